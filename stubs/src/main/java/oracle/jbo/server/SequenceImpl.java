// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it draws the next value of the named database sequence ("SELECT <seq>.NEXTVAL FROM DUAL", as 040's LBRUtil builds it) through the transaction it is given.
package oracle.jbo.server;

public class SequenceImpl {
    private java.lang.String seq;
    private java.lang.Object transaction;
    public SequenceImpl(java.lang.String seq, java.lang.Object transaction) { this.seq = seq; this.transaction = transaction; }
    public oracle.jbo.domain.Number getSequenceNumber() {
        java.lang.String sql = "SELECT " + seq + ".NEXTVAL FROM DUAL";
        try (java.sql.PreparedStatement ps = transaction instanceof oracle.jbo.server.DBTransaction
                ? ((oracle.jbo.server.DBTransaction) transaction).createPreparedStatement(sql, 1)
                : ((oracle.sysman.emSDK.core.adfext.bc.DBTransaction) transaction).createPreparedStatement(sql, 1);
             java.sql.ResultSet rs = ps.executeQuery()) {
            rs.next();
            return new oracle.jbo.domain.Number(rs.getBigDecimal(1));
        } catch (java.sql.SQLException e) {
            throw new oracle.jbo.JboException(e);
        }
    }
}
