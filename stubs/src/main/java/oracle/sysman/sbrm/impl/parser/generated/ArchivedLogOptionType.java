// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.sbrm.impl.parser.generated;

public class ArchivedLogOptionType {
    private oracle.sysman.sbrm.impl.parser.generated.ArchivedLogRetentionType m_archivedLogRetention = new oracle.sysman.sbrm.impl.parser.generated.ArchivedLogRetentionType();
    private java.math.BigInteger numberOfBackups;
    public ArchivedLogOptionType() {}
    public oracle.sysman.sbrm.impl.parser.generated.ArchivedLogRetentionType getArchivedLogRetention() { return m_archivedLogRetention; }
    public java.math.BigInteger getNumberOfBackups() { return numberOfBackups; }
    public void setArchivedLogRetention(oracle.sysman.sbrm.impl.parser.generated.ArchivedLogRetentionType retention) { this.m_archivedLogRetention = retention; }
    public void setNumberOfBackups(java.math.BigInteger numberOfBackups) { this.numberOfBackups = numberOfBackups; }
}
