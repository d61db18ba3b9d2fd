// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.olvintegrationcore.pojo.collections.guest;

public class GuestVMConfigSoftware {
    public GuestVMConfigSoftware() {}
    public java.lang.String getArchitecture() { return null; }
    public java.lang.String getClusterCompatibilityVersion() { return null; }
    public java.lang.String getClusterUuid() { return null; }
    public java.lang.String getDatacenterUuid() { return null; }
    public java.lang.String getGuestUuid() { return null; }
    public java.lang.String getKernalVersion() { return null; }
    public java.lang.String getOlvDisplayName() { return null; }
    public java.lang.String getOlvmUuid() { return null; }
    public java.lang.String getOsType() { return null; }
    public java.lang.String getOsVersion() { return null; }
    public java.lang.String getServerUuid() { return null; }
    public java.lang.String getTags() { return null; }
    public void setArchitecture(java.lang.String a0) {}
    public void setClusterCompatibilityVersion(java.lang.String version) {}
    public void setClusterUuid(java.lang.String a0) {}
    public void setDatacenterUuid(java.lang.String a0) {}
    public void setGuestUuid(java.lang.String a0) {}
    public void setKernalVersion(java.lang.String a0) {}
    public void setOlvDisplayName(java.lang.String a0) {}
    public void setOlvmUuid(java.lang.String a0) {}
    public void setOsType(java.lang.String a0) {}
    public void setOsVersion(java.lang.String a0) {}
    public void setServerUuid(java.lang.String a0) {}
    public void setTags(java.lang.String a0) {}
}
