// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMDiskActivity {
    public GuestVMDiskActivity() {}
    public java.lang.String getDiskName() { return null; }
    public java.lang.Object getFlushLatency() { return null; }
    public java.lang.String getGuestId() { return null; }
    public java.lang.Object getReadLatency() { return null; }
    public java.lang.Object getReads() { return null; }
    public java.lang.Object getWriteLatency() { return null; }
    public java.lang.Object getWrites() { return null; }
    public void setDiskName(java.lang.String a0) {}
    public void setFlushLatency(double a0) {}
    public void setGuestId(java.lang.String a0) {}
    public void setReadLatency(double a0) {}
    public void setReads(long a0) {}
    public void setWriteLatency(double a0) {}
    public void setWrites(long a0) {}
}
