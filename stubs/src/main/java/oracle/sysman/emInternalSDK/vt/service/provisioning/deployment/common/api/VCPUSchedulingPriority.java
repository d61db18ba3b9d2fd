// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a custom type keeps the value it is made with and answers it, a predefined type the value of its constant (MEDIUM: 50, as 291's default deployment plan gives it; no file shows another constant); the rest does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VCPUSchedulingPriority implements java.io.Serializable {
    private java.lang.Integer value;
    private boolean custom;
    public VCPUSchedulingPriority() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority getCustomType(java.lang.Integer value) { VCPUSchedulingPriority t = new VCPUSchedulingPriority(); t.value = value; t.custom = true; return t; }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority getPredefinedType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingPriority.PreDefined preDefined) { VCPUSchedulingPriority t = new VCPUSchedulingPriority(); t.value = preDefined.getValue(); return t; }
    public java.lang.Integer getValue() { return value; }
    public boolean isCustom() { return custom; }
    public enum PreDefined {
        MEDIUM(50);
        private final int predefinedValue;
        PreDefined(int value) { this.predefinedValue = value; }
        public int getValue() { return predefinedValue; }
    }
}
