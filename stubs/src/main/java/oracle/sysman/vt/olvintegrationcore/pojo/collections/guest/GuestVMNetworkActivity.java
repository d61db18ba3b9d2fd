// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMNetworkActivity {
    public GuestVMNetworkActivity() {}
    public java.lang.String getGuestId() { return null; }
    public java.lang.String getIfName() { return null; }
    public java.lang.Object getReads() { return null; }
    public java.lang.Object getRxData() { return null; }
    public java.lang.Object getRxErrors() { return null; }
    public java.lang.Object getTxData() { return null; }
    public java.lang.Object getTxErrors() { return null; }
    public java.lang.Object getWrites() { return null; }
    public void setGuestId(java.lang.String a0) {}
    public void setIfName(java.lang.String a0) {}
    public void setReads(long a0) {}
    public void setRxData(long a0) {}
    public void setRxErrors(long a0) {}
    public void setTxData(long a0) {}
    public void setTxErrors(long a0) {}
    public void setWrites(long a0) {}
}
