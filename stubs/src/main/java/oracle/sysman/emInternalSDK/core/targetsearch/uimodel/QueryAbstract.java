// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.targetsearch.uimodel;

public class QueryAbstract {
    private oracle.sysman.emInternalSDK.core.targetsearch.uimodel.QueryManager m_queryManager = new oracle.sysman.emInternalSDK.core.targetsearch.uimodel.QueryManager();
    public QueryAbstract() {}
    public void cursorFindColumns(oracle.jdbc.OracleResultSet explicitcursor) throws java.sql.SQLException {}
    public oracle.sysman.emInternalSDK.core.targetsearch.uimodel.QueryManager getQueryManager() { return m_queryManager; }
    public void setQueryManager(oracle.sysman.emInternalSDK.core.targetsearch.uimodel.QueryManager queryManager) { this.m_queryManager = queryManager; }
}
