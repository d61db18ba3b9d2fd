// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api;

public class VirtualDiskConfiguration {
    public VirtualDiskConfiguration() {}
    public java.lang.Object getCloneType() { return null; }
    public java.lang.String getDiskName() { return null; }
    public java.lang.String getDiskUuid() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.Mode getMode() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.Mode(); }
    public java.util.List<java.lang.String> getQosList() { return new java.util.ArrayList<>(); }
    public java.lang.String getReposName() { return null; }
    public java.lang.String getReposUuid() { return null; }
    public java.lang.String getSaName() { return null; }
    public java.lang.String getSaUuid() { return null; }
    public java.lang.Long getSizeInMB() { return 0L; }
    public java.lang.Object getStorageType() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.Type getType() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.Type(); }
    public boolean isCreatedByVmSize() { return false; }
    public java.lang.Object isIsoFile() { return null; }
    public boolean isNewCreated() { return false; }
    public void setCloneType(java.lang.String a0) {}
    public void setCreatedByVmSize(boolean a0) {}
    public void setDiskName(java.lang.String a0) {}
    public void setDiskUuid(java.lang.String a0) {}
    public void setIsoFile(boolean a0) {}
    public void setMode(java.lang.Object a0) {}
    public void setNewCreated(boolean a0) {}
    public void setQosList(java.util.List<java.lang.String> a0) {}
    public void setReposName(java.lang.String a0) {}
    public void setReposUuid(java.lang.String a0) {}
    public void setSaName(java.lang.String a0) {}
    public void setSaUuid(java.lang.String a0) {}
    public void setSizeInMB(java.lang.Object a0) {}
    public void setStorageType(java.lang.String a0) {}
    public void setType(oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration.Type a0) {}
    public enum Mode {
        ReadOnly, ReadWrite;
        public java.lang.String getValue() { return null; }
        public static class ReadOnly {
            public ReadOnly() {}
            public static java.lang.String getValue() { return null; }
        }
        public static class ReadWrite {
            public ReadWrite() {}
            public static java.lang.String getValue() { return null; }
        }
    }
    public enum QoSPriorityClass {
        ;
        public java.lang.String getValue() { return null; }
    }
    public enum Type {
        Local, Shared;
        public java.lang.String getValue() { return null; }
        public static class Local {
            public Local() {}
            public static java.lang.String getValue() { return null; }
        }
        public static class Shared {
            public Shared() {}
            public static java.lang.String getValue() { return null; }
        }
    }
}
