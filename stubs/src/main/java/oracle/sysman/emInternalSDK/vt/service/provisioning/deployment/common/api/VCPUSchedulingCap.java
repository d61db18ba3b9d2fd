// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a custom type keeps the value it is made with and answers it, a predefined type the value of its constant (HIGH: 100, as 291's default deployment plan gives it; no file shows another constant); the rest does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api;

public class VCPUSchedulingCap implements java.io.Serializable {
    private java.lang.Integer value;
    private boolean custom;
    public VCPUSchedulingCap() {}
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap getCustomType(java.lang.Integer value) { VCPUSchedulingCap t = new VCPUSchedulingCap(); t.value = value; t.custom = true; return t; }
    public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap getPredefinedType(oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.VCPUSchedulingCap.PreDefined preDefined) { VCPUSchedulingCap t = new VCPUSchedulingCap(); t.value = preDefined.getValue(); return t; }
    public java.lang.Integer getValue() { return value; }
    public boolean isCustom() { return custom; }
    public enum PreDefined {
        HIGH(100);
        private final int predefinedValue;
        PreDefined(int value) { this.predefinedValue = value; }
        public int getValue() { return predefinedValue; }
    }
}
