// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegration.pojo.beans.storage;

public class EMStorageDisk {
    public EMStorageDisk() {}
    public long getActualSizeGB() { return 0; }
    public java.lang.String getDescription() { return null; }
    public java.util.List<java.lang.String> getJobs() { return new java.util.ArrayList<>(); }
    public java.lang.String getName() { return null; }
    public java.lang.String getStatus() { return null; }
    public java.lang.String getType() { return null; }
    public java.lang.String getUUID() { return null; }
    public long getVirtualSizeGB() { return 0; }
    public boolean isIsShareable() { return false; }
    public void setActualSizeGB(long a0) {}
    public void setDescription(java.lang.String a0) {}
    public void setIsShareable(boolean a0) {}
    public void setName(java.lang.String a0) {}
    public void setStatus(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
    public void setUUID(java.lang.String a0) {}
    public void setVirtualSizeGB(long a0) {}
}
