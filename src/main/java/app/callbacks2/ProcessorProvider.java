package app.callbacks2;

/**
 * Its single abstract method lets a lambda or method reference implement it.
 */
public interface ProcessorProvider {
    i0.s0_2 getProcessor();
}
