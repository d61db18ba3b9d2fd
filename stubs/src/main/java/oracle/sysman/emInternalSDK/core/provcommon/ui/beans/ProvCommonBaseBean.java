// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its request (or page) constructors create the bean's table (m_table, block size 10 unless one is given) and take the provisioning common bundle of the request (m_paRB, as ProvCommonUtil.getResourceBundle answers it), the rest does no real work. It keeps the values set on it and gives them back; setStart sets the first row of its table's shown block and getCurrentValue answers it; getRowValuesForColumn answers the column's value in each row of its table, in row order.
package oracle.sysman.emInternalSDK.core.provcommon.ui.beans;

public class ProvCommonBaseBean {
    private java.lang.String tableName;
    public java.util.ResourceBundle m_paRB;
    public oracle.sysman.emSDK.core.util.table.GenDataObjectList m_table;
    public ProvCommonBaseBean() {}
    public ProvCommonBaseBean(java.lang.Object request) { this(request, 10); }
    public ProvCommonBaseBean(java.lang.Object request, int blockSize) {
        m_table = new oracle.sysman.emSDK.core.util.table.GenDataObjectList(true, blockSize);
        m_paRB = oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil.getResourceBundle(request instanceof oracle.sysman.emSDK.svlt.PageInfo ? ((oracle.sysman.emSDK.svlt.PageInfo) request).getServletRequest() : (javax.servlet.http.HttpServletRequest) request);
    }
    public void clearRowsData() {}
    public oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanCommon getAsmSegBean() { return new oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanCommon(); }
    public oracle.cabo.ui.data.DataObjectList getColumnHeaders() { return null; }
    public java.lang.String getColumnValue(java.lang.String a0, java.lang.String hostName, java.lang.String a2) { return null; }
    /** The first row of the shown block, as setStart sets it (as 111's AdvisorBaseBean answers it). */
    public int getCurrentValue() { return m_table.getStart(); }
    public oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanCommon getDbSegBean() { return new oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanCommon(); }
    public oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanCommon getHomesSegBean() { return new oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanCommon(); }
    public oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanCommon getLsSegBean() { return new oracle.sysman.emInternalSDK.core.provcommon.ui.creds.beans.ProvCommonCredentialsSegBeanCommon(); }
    public java.util.List getRowValuesForColumn(java.lang.String key) {
        java.util.List values = new java.util.ArrayList<>();
        for (int i = 0; i < m_table.getMax(); i++) values.add(m_table.getActualItem(i).selectValue(null, key));
        return values;
    }
    public oracle.cabo.ui.data.DataObjectList getRows() { return null; }
    public java.lang.String getTableName() { return tableName; }
    public void handleTableSort(java.lang.String sortState, java.lang.String colIdxStr) {}
    public void removeItem(java.lang.String a0, java.lang.String hostForRemoval) {}
    public void setColHeaders() {}
    public void setSingleSelectedIndex(java.lang.String a0) {}
    public void setStart(int startIdx) { m_table.setStart(startIdx); }
    public void setTableName(java.lang.String tableName) { this.tableName = tableName; }
}
