// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.emd.comm;

public class PDPRuntime {
    public PDPRuntime() {}
    public java.lang.String getPDPPropValue(java.lang.String a0) { return null; }
    public java.lang.String getRunas() { return null; }
    public void setPDPName(java.lang.String pdpType) {}
    public void setRunAs(java.lang.String runas) {}
    public void setTrusted(boolean a0) {}
}
