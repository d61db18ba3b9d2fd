// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class SystemPatchDeploy {
    public SystemPatchDeploy() {}
    public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.SystemPatchDeploy.Context> getComponentCreatePlanContexts(oracle.sysman.emInternalSDK.core.patch.common.SystemPatchDeploy.Context spdc) { return new java.util.ArrayList<>(); }
    public java.util.Map<java.lang.String, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Target>> getComponentsForSetupPreference(java.lang.String systemTargetGuid) { return new java.util.HashMap<>(); }
    public java.util.List<java.lang.String> getSystemPatchComponents(oracle.sysman.emInternalSDK.core.patch.common.SystemPatchDeploy.Context a0) { return new java.util.ArrayList<>(); }
    public java.lang.Object isSoftwareUpdateMenuDisabled(java.sql.Connection conn, java.lang.String systemTargetGuid) { return null; }
    public static class Context extends oracle.mos.patch.model.entities.plans.CreatePlanContext {
        private java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> m_options = new java.util.ArrayList<>();
        public Context() {}
        private java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap = new java.util.HashMap<>();
        public Context(java.lang.Object a0, java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> map) { this.targetPatchMap = map; }
        public java.lang.String get(java.lang.Object a0) { return null; }
        public java.lang.String getComponentType() { return null; }
        public java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> getOptions() { return m_options; }
        public java.util.Map<oracle.sysman.emInternalSDK.core.patch.common.Target, java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getTargetPatchMap() { return targetPatchMap; }
        public void setOptions(java.util.List<oracle.sysman.emInternalSDK.core.patch.common.Option> options) { this.m_options = options; }
    }
}
