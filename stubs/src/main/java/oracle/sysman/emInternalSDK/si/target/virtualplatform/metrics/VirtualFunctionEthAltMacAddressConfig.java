// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualplatform.metrics;

public class VirtualFunctionEthAltMacAddressConfig {
    private java.lang.String mACAddress;
    public VirtualFunctionEthAltMacAddressConfig() {}
    public java.lang.String getMACAddress() { return mACAddress; }
    public void setMACAddress(java.lang.String mACAddress) { this.mACAddress = mACAddress; }
}
