// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMVirtualNic {
    public GuestVMVirtualNic() {}
    public java.lang.String getIfName() { return null; }
    public java.lang.String getIpAddress() { return null; }
    public java.lang.String getMacAddress() { return null; }
    public void setIfName(java.lang.String a0) {}
    public void setIpAddress(java.lang.String a0) {}
    public void setMacAddress(java.lang.String a0) {}
}
