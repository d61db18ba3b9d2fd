// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui;

public class GsmDataBean {
    public GsmDataBean() {}
    public java.lang.Object getTargetName() { return null; }
    public java.lang.Object getTargetType() { return null; }
    public void setDiscovered(boolean a0) {}
    public void setDiscoveredHost(java.lang.Object a0) {}
    public void setHost(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setOracleHome(java.lang.String a0) {}
    public void setRegion(java.lang.String a0) {}
    public void setTargetName(java.lang.String targetName) {}
    public void setTargetType(java.lang.String targetType) {}
}
