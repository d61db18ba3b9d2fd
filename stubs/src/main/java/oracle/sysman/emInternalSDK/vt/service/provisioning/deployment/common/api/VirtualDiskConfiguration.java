// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VirtualDiskConfiguration extends oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyVirtualDiskConfiguration {
    public VirtualDiskConfiguration() {}
    public VirtualDiskConfiguration(boolean fromDefinition, boolean isMaster, boolean followsMaster, oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration masterObj) {}
    public void _setDiskName(java.lang.String diskName) {}
    public void _setShared(boolean ss) {}
    public void _setSizeInMB(java.lang.Long sizeInMB) {}
    public void becomeMaster() {}
    public void configureNew(boolean forMaster) {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration getInstance() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VirtualDiskConfiguration(); }
    public void setDiskName(java.lang.String a0) {}
    public void setSizeInMB(java.lang.Object a0) {}
    public void unFollowMaster() {}
    public enum Mode {
        ReadOnly, ReadWrite;
        public java.lang.String getValue() { return null; }
        public static class ReadOnly {
            public ReadOnly() {}
            public static java.lang.Object getValue() { return null; }
        }
        public static class ReadWrite {
            public ReadWrite() {}
            public static java.lang.String getValue() { return null; }
        }
    }
    public enum QoSPriorityClass {
        NOT_ENABLED;
        public static java.lang.Object fromValue(java.lang.Integer a0) { return null; }
        public java.lang.Object getValue() { return null; }
    }
}
