// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui;

public class GdsCloudDataBean {
    public oracle.sysman.ha.gds.ui.M_gdsRB m_gdsRB;
    public oracle.sysman.ha.gds.ui.S_log s_log;
    public GdsCloudDataBean() {}
    public oracle.sysman.ha.gds.ui.CatalogDataBean getCatalogDataBean() { return new oracle.sysman.ha.gds.ui.CatalogDataBean(); }
    public void setEnableVNCR(boolean a0) {}
    public void setName(java.lang.String a0) {}
    public void setTargetName(java.lang.String gdsTargetName) {}
}
