/*
 * Builds one SQL text in steps and runs it alongside a count over that text: setQuery starts a new
 * builder, and sort, filter and offset strings are appended in the order they are called.
 * setFilter copies the text built so far into the count query, so anything appended later, such as
 * paging, stays out of the count. Both statements and result sets stay in fields until closeAll.
 */
package oracle.sysman.ha.restfulapi.dataguard.svc;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ha.restfulapi.dataguard.util.ResultSetPair;

public class DGDAO {

    OracleConnection m_conn;

    StringBuilder queryBuilder;

    String baseQuery;

    PreparedStatement pstmt;

    PreparedStatement pstmt2;

    ResultSet rset;

    ResultSet rset2;

    private static final Logger logger = Logger.getLogger("oracle.sysman.ha.restfulapi.dataguard.svc.DGConfigService");

    public DGDAO(
        OracleConnection conn
        ) {
        m_conn = conn;

    }

    public void setQuery(String query) {
        queryBuilder = new StringBuilder();
        queryBuilder.append(query);
    }

    public void setSortOrder(String sort) {
        queryBuilder.append(sort);
    }

    public void setFilter(String filter) {
        queryBuilder.append(filter);
        // With query "SELECT a FROM t" and filter " WHERE b=1", this gives "SELECT count(*) FROM (
        // SELECT a FROM t WHERE b=1) ", and a later " OFFSET 10" reaches only the main query.
        baseQuery = "SELECT count(*) FROM ( " + queryBuilder + ") ";
    }

    public void setOffsetAndLimit(String offsetAndLimit) {
        queryBuilder.append(offsetAndLimit);
    }

    /**
     * Needs setQuery and setFilter called first; the caller reads both result sets in the returned
     * pair and must then call closeAll.
     */
    public ResultSetPair executeQuery() throws SQLException {

        pstmt = m_conn.prepareStatement(new String(queryBuilder));
        logger.fine("Executing query " + queryBuilder);
        rset = pstmt.executeQuery();

        pstmt2 = m_conn.prepareStatement(baseQuery);
        rset2 = pstmt2.executeQuery();

        return new ResultSetPair(rset, rset2);
    }

    /**
     * Closes only the statements from the latest executeQuery, since each call overwrites these
     * fields.
     */
    public void closeAll() {
        JDBCUtil.close(pstmt, rset);
        JDBCUtil.close(pstmt2, rset2);
    }
}
