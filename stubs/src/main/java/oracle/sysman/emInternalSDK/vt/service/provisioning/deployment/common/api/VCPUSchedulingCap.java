// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VCPUSchedulingCap implements java.io.Serializable {
    public VCPUSchedulingCap() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap getCustomType(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap(); }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap getPredefinedType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap.PreDefined a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap(); }
    public java.lang.Integer getValue() { return null; }
    public boolean isCustom() { return false; }
    public enum PreDefined {
        ;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap.PreDefined HIGH = null;
        public static int getValue() { return 0; }
    }
}
