// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back; its NODES_ATTR and TEXT_ATTR are the UIConstants keys of those names; made with a request, it takes the request's provisioning common bundle (m_paRB, as ProvCommonUtil.getResourceBundle answers it); it does no other work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.beans;

public class ProvCommonHGridBean {
    private oracle.cabo.ui.data.tree.ClientStateHGridDataProxy m_hGridProxy = new oracle.cabo.ui.data.tree.ClientStateHGridDataProxy();
    public java.lang.Object NODES_ATTR = oracle.cabo.ui.UIConstants.NODES_ATTR;
    public java.lang.Object TEXT_ATTR = oracle.cabo.ui.UIConstants.TEXT_ATTR;
    public oracle.cabo.ui.data.DictionaryData m_hgrid;
    public java.util.ResourceBundle m_paRB;
    public ProvCommonHGridBean() {}
    public ProvCommonHGridBean(java.lang.Object aServletRequest) { m_paRB = oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil.getResourceBundle((javax.servlet.http.HttpServletRequest) aServletRequest); }
    public java.lang.String getColumnValue(java.lang.String a0, java.lang.String oracleHome, java.lang.String a2) { return null; }
    public java.util.List getColumnValues(java.lang.String a0, java.lang.String oracleHome, java.lang.String a2) { return new java.util.ArrayList<>(); }
    public oracle.cabo.ui.data.tree.ClientStateHGridDataProxy getHGridProxy() { return m_hGridProxy; }
    public java.lang.Object getRowSelected() { return null; }
    public java.lang.String getRowSelectedField(java.lang.String a0) { return null; }
    public void setHGridProxy(oracle.cabo.ui.data.tree.ClientStateHGridDataProxy newProxy) { this.m_hGridProxy = newProxy; }
    public void sort(int a0, boolean a1) {}
    public void updateExpandedStatus(boolean a0, boolean a1, java.lang.String node) {}
    public void updateRowSelections(int a0) {}
}
