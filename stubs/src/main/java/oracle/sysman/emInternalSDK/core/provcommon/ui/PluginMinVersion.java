// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui;

public class PluginMinVersion {
    public PluginMinVersion() {}
    public static java.lang.String getVersionByTagName(java.lang.String a0) { return null; }
}
