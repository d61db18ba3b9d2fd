// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class StaticNicConfiguration {
    public StaticNicConfiguration() {}
    public java.lang.String getDefaultGateway() { return null; }
    public java.util.List<java.lang.String> getDnsList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getDnsListAsString() { return null; }
    public java.lang.String getHostname() { return null; }
    public java.lang.String getStaticIp() { return null; }
    public java.lang.String getSubnet() { return null; }
    public void setDefaultGateway(java.lang.Object a0) {}
    public void setDnsList(java.lang.Object a0) {}
    public void setHostname(java.lang.Object a0) {}
    public void setStaticIp(java.lang.Object a0) {}
    public void setSubnet(java.lang.Object a0) {}
}
