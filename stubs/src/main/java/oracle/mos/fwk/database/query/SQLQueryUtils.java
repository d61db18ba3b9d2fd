// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.database.query;

public class SQLQueryUtils {
    public SQLQueryUtils() {}
    public static javax.persistence.Query applyLimits(javax.persistence.Query query, int firstRow, int lastRow) { return null; }
    public static java.sql.Connection getConnectionFromEM(javax.persistence.EntityManager emconn) { return null; }
    public static java.sql.Array getEMSQLArray(java.sql.Connection conn, java.lang.Object targetTypeListFilter, java.lang.String a2) { return null; }
    public static java.lang.String[] getFlattenedGuidList(oracle.mos.fwk.model.User user, javax.persistence.EntityManager emconn, java.lang.String[] a2) { return new java.lang.String[0]; }
    public static javax.persistence.Query getQuery(javax.persistence.EntityManager emconn, java.lang.String a1) { return null; }
    public static javax.persistence.Query getQueryWithParams(javax.persistence.EntityManager emconn, java.lang.String sql, java.util.List sqlParams) { return null; }
    public static java.sql.Array getSQLArray(javax.persistence.EntityManager emconn, java.lang.Object a1, java.lang.String a2) { return null; }
    public static void setFavAndGuidListToConnection(oracle.mos.fwk.model.User user, javax.persistence.EntityManager emconn, java.util.HashMap queryMap) {}
    public static void setFavAndGuidListToConnection(oracle.mos.fwk.model.User user, oracle.mos.fwk.model.services.config.ConfigService configService, javax.persistence.EntityManager emconn, java.util.HashMap queryMap) {}
    public static void setFavAndGuidListToEMConnection(oracle.mos.fwk.model.User user, java.sql.Connection conn, java.util.HashMap queryMap) {}
    public static void setFavAndGuidListToEMConnection(oracle.mos.fwk.model.User user, oracle.mos.fwk.model.services.config.ConfigService configService, java.sql.Connection conn, java.util.HashMap queryMap) {}
}
