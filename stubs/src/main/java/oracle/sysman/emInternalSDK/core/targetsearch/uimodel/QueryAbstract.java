// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class QueryAbstract {
    public QueryAbstract() {}
    public void cursorFindColumns(oracle.jdbc.OracleResultSet explicitcursor) throws java.sql.SQLException {}
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.QueryManager getQueryManager() { return new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.QueryManager(); }
    public void setQueryManager(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.QueryManager queryManager) {}
}
