package app.measurement;

/**
 * Where a consent setting came from; symbol is the character that stands for it in a consent code.
 */
public enum ConsentSource {
    UNSET('0'),
    API('1'),
    TCF('2'),
    MANIFEST('3'),
    INITIALIZATION('4');

    public final char symbol;

    ConsentSource(char symbol) {
        this.symbol = symbol;
    }
}
