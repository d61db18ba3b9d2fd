// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMConfig {
    public GuestVMConfig() {}
    public java.lang.Object getAllocDiskGB() { return null; }
    public java.lang.String getBallooningFlag() { return null; }
    public java.lang.Object getCpuCount() { return null; }
    public java.lang.String getCpuType() { return null; }
    public java.lang.Object getDefinedMemGB() { return null; }
    public java.lang.String getGraphicsProtocol() { return null; }
    public java.lang.Object getGuaranteedMemGB() { return null; }
    public java.lang.String getHaFlag() { return null; }
    public java.lang.Object getHaPriority() { return null; }
    public java.lang.Object getMonitorCount() { return null; }
    public java.lang.String getOptimizedFor() { return null; }
    public java.lang.String getOrigin() { return null; }
    public java.lang.String getTimeZone() { return null; }
    public java.lang.String getUsbPolicy() { return null; }
    public void setAllocDiskGB(double a0) {}
    public void setBallooningFlag(java.lang.Object a0) {}
    public void setCpuCount(int a0) {}
    public void setCpuType(java.lang.String a0) {}
    public void setDefinedMemGB(double a0) {}
    public void setGraphicsProtocol(java.lang.String a0) {}
    public void setGuaranteedMemGB(double a0) {}
    public void setHaFlag(java.lang.Object a0) {}
    public void setHaPriority(int a0) {}
    public void setMonitorCount(int a0) {}
    public void setOptimizedFor(java.lang.String a0) {}
    public void setOrigin(java.lang.String a0) {}
    public void setTimeZone(java.lang.String a0) {}
    public void setUsbPolicy(java.lang.Object a0) {}
}
