// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; its request constructor takes the page bundle (m_paRB) for the request's locale from RacProvisioningUtil, as 111's eleven2 beans do; it does no other work.
package oracle.sysman.pp.racprov.ui.beans;

public class AdvisorBaseBean {
    private java.lang.String m_tableName;
    public java.util.ResourceBundle m_paRB;
    public oracle.sysman.emSDK.core.util.table.GenDataObjectList m_table;
    public AdvisorBaseBean() {}
    public AdvisorBaseBean(javax.servlet.http.HttpServletRequest request) { m_paRB = oracle.sysman.pp.racprov.ui.RacProvisioningUtil.getResourceBundle(request); }
    public void clearPriorSelection() {}
    public void clearRowsData() {}
    public int getBlockSize() { return 0; }
    public int getCurrentValue() { return 0; }
    public int getMaxValue() { return 0; }
    public java.lang.String getTableName() { return m_tableName; }
    public void setColHeaders() {}
    public void setStart(int startIdx) {}
    public void setTableName(java.lang.String tableName) { this.m_tableName = tableName; }
}
