/*
 * Fixes a core count and a threads-per-core count for each listed CPU model, passed to the
 * constructor in that order; for T5, 16 cores times 8 threads per core gives 128.
 */
package oracle.sysman.si.extension.model.server;

public enum  CPUSPec {
    T4(8,8),
    T5(16,8),
    T6(32,8),
    T7(32,8),
    M6(32,8),
    M7(32,8);

    private final int numberOfCores;
    private final int numberOfThreadPerCore;

    private CPUSPec(final int numCores, final int numThreads) {
        this.numberOfCores = numCores;
        this.numberOfThreadPerCore = numThreads;
    }

    public int getNumberOfCores() {
        return numberOfCores;
    }

    public int getNumberOfThreadsPerCore() {
        return numberOfThreadPerCore;
    }
};
