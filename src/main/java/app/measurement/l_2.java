package app.measurement;

/**
 * Where a consent setting came from; q is the character that stands for it in a consent code.
 */
public enum l_2 {
    UNSET('0'),
    API('1'),
    TCF('2'),
    MANIFEST('3'),
    INITIALIZATION('4');

    public final char q;

    l_2(char q) {
        this.q = q;
    }
}
