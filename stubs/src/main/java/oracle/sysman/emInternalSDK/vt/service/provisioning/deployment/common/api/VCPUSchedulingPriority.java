// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VCPUSchedulingPriority implements java.io.Serializable {
    public VCPUSchedulingPriority() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority getCustomType(java.lang.Object a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority(); }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority getPredefinedType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority.PreDefined a0) { return new oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority(); }
    public java.lang.Integer getValue() { return null; }
    public boolean isCustom() { return false; }
    public enum PreDefined {
        ;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority.PreDefined MEDIUM = null;
        public static int getValue() { return 0; }
    }
}
