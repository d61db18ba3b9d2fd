// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMDisk {
    public GuestVMDisk() {}
    public java.lang.String getContentType() { return null; }
    public java.lang.String getDiskInterface() { return null; }
    public java.lang.String getId() { return null; }
    public java.lang.String getIsActive() { return null; }
    public java.lang.String getIsBootable() { return null; }
    public java.lang.String getIsReadOnly() { return null; }
    public java.lang.String getIsShareable() { return null; }
    public java.lang.String getIsSparse() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getStatus() { return null; }
    public java.lang.String getStorageType() { return null; }
    public java.lang.String getUsesScsiReservation() { return null; }
    public java.lang.Object getVirtualSizeGB() { return null; }
    public void setContentType(java.lang.String a0) {}
    public void setDiskInterface(java.lang.String a0) {}
    public void setId(java.lang.String a0) {}
    public void setIsActive(java.lang.Object a0) {}
    public void setIsBootable(java.lang.Object a0) {}
    public void setIsReadOnly(java.lang.Object a0) {}
    public void setIsShareable(java.lang.Object a0) {}
    public void setIsSparse(java.lang.Object a0) {}
    public void setName(java.lang.String a0) {}
    public void setStatus(java.lang.String a0) {}
    public void setStorageType(java.lang.String a0) {}
    public void setUsesScsiReservation(java.lang.Object a0) {}
    public void setVirtualSizeGB(double a0) {}
}
