// Stand-in for a class of the project's own package pp.racprov.ui.databeans (part 111) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.pp.racprov.ui.databeans;

public class HostDataBean {
    private java.lang.String m_hostName;
    public HostDataBean() {}
    public java.lang.String getAgentVersion() { return null; }
    public java.lang.Object getHostName() { return m_hostName; }
    public java.lang.Object getPublicNodeName() { return null; }
    public java.lang.Object getTgtOSVendor() { return null; }
    public java.lang.Object getTgtOSVersion() { return null; }
    public java.lang.String getTgtPlatformId() { return null; }
    public void setAttributes(java.lang.Object hostBean) {}
    public void setHostName(java.lang.String hostName) { this.m_hostName = hostName; }
    public void setPrivateInetAddress(java.lang.String a0) {}
    public void setPrivateNodeName(java.lang.String a0) {}
    public void setVipInetAddress(java.lang.String a0) {}
    public void setVipNodeName(java.lang.String a0) {}
    public void update(oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean hostBean) {}
}
