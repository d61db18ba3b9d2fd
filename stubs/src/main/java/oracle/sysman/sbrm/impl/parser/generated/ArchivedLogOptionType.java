// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class ArchivedLogOptionType {
    private java.math.BigInteger numberOfBackups;
    public ArchivedLogOptionType() {}
    public oracle.sysman.sbrm.impl.parser.generated.ArchivedLogRetention getArchivedLogRetention() { return new oracle.sysman.sbrm.impl.parser.generated.ArchivedLogRetention(); }
    public java.math.BigInteger getNumberOfBackups() { return numberOfBackups; }
    public void setArchivedLogRetention(oracle.sysman.sbrm.impl.parser.generated.ArchivedLogRetentionType retention) {}
    public void setNumberOfBackups(java.math.BigInteger a0) { this.numberOfBackups = a0; }
}
