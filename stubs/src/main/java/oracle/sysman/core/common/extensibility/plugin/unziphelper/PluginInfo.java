// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.extensibility.plugin.unziphelper;

public class PluginInfo {
    public PluginInfo() {}
    public void checkCoreCompatible(java.lang.String a0, java.lang.String a1, java.lang.Object a2, oracle.sysman.core.common.extensibility.plugin.unziphelper.CompatibleStatus cs, boolean a4) {}
    public void checkOptPlugCompatible(java.lang.String pluginname, java.lang.String pluginversionExists, java.lang.Object a2, java.lang.Object a3, oracle.sysman.core.common.extensibility.plugin.unziphelper.CompatibleStatus cs, boolean a5) {}
    public void checkReqPlugCompatible(java.lang.String pluginname, java.lang.String pluginversionExists, java.lang.Object a2, java.lang.Object a3, oracle.sysman.core.common.extensibility.plugin.unziphelper.CompatibleStatus cs, boolean a5) {}
    public static java.lang.Object getDeprecationMessage(java.util.Locale a0) { return null; }
    public oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginLifecycleStatus getLifecycleStatus(java.lang.String a0) { return new oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginLifecycleStatus(); }
    public static java.lang.Object getObsoleteMessage(java.util.Locale a0) { return null; }
    public java.util.HashMap getOptionalDependentPlugins() { return new java.util.HashMap<>(); }
    public java.lang.String getPluginDescription() { return null; }
    public java.lang.String getPluginId() { return null; }
    public java.lang.String getPluginName() { return null; }
    public java.lang.String[] getPluginRevision() { return new java.lang.String[0]; }
    public java.lang.String getPluginType() { return null; }
    public java.lang.String getPluginVersion() { return null; }
    public java.util.HashMap getRequiredDependentPlugins() { return new java.util.HashMap<>(); }
    public java.lang.Object getRequiredOMSVersions() { return null; }
    public boolean isAgentCompatible(java.lang.String a0) { return false; }
    public boolean isVersionRevisionCompatible(java.lang.String a0, java.lang.String a1) { return false; }
}
