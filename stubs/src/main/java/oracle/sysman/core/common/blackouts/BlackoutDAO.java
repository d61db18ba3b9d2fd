// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.blackouts;

public class BlackoutDAO {
    public BlackoutDAO() {}
    public oracle.sysman.core.common.blackouts.model.internal.BlackoutGetGropsInfo getGroupsInfo(java.sql.Connection conn, java.lang.String a1, java.lang.String a2) { return new oracle.sysman.core.common.blackouts.model.internal.BlackoutGetGropsInfo(); }
    public static oracle.sysman.core.common.blackouts.BlackoutDAO getInstance() { return new oracle.sysman.core.common.blackouts.BlackoutDAO(); }
    public java.util.List<oracle.sysman.core.common.blackouts.model.internal.BlackoutDetails> getSummaryDetails(oracle.jdbc.OracleConnection connection, java.lang.String a1, java.lang.String a2) { return new java.util.ArrayList<>(); }
}
