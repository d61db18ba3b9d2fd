// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.extensibility.plugin.unziphelper;

public class UnzipHelper {
    public UnzipHelper() {}
    public static boolean checkMinSupportedVersionForPlugin(java.io.InputStream minSupVersionsStream, java.lang.String a1, java.lang.String a2) { return false; }
    public static oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginInfo getPluginInfo(java.io.File a0, java.io.File a1) { return new oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginInfo(); }
    public static oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginInfo getPluginInfo(java.io.File a0, java.io.File a1, boolean a2) { return new oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginInfo(); }
    public static oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginInfo getPluginInfo(java.io.File pluginFile, java.io.File a1, boolean a2, java.io.File a3) throws java.io.FileNotFoundException, java.io.IOException { return new oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginInfo(); }
    public static int versionCompare(java.lang.Object a0, java.lang.String a1) { return 0; }
}
