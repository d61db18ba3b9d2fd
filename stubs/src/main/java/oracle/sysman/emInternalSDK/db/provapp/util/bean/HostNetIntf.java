// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.provapp.util.bean;

public class HostNetIntf {
    public HostNetIntf() {}
    public java.lang.String getIp() { return null; }
    public java.lang.String getMask() { return null; }
    public java.lang.String getNicName() { return null; }
    public java.lang.String getPreferredHostAlias() { return null; }
    public java.lang.String getSubNet() { return null; }
}
