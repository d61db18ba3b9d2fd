// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.extensibility.plugin.unziphelper;

public class EMValidator {
    public EMValidator() {}
    public EMValidator(java.sql.Connection dbconnection, java.util.List<oracle.sysman.core.common.extensibility.plugin.unziphelper.PluginInfo> pluginsforvalidation, java.lang.Object a2, java.io.File oldOmsHome, java.io.File oldMWHome, int a5, java.lang.String a6, java.util.logging.Logger a7, java.lang.Object a8) {}
    public oracle.sysman.core.common.extensibility.plugin.unziphelper.EMMessage[] getErrors() { return new oracle.sysman.core.common.extensibility.plugin.unziphelper.EMMessage[0]; }
    public oracle.sysman.core.common.extensibility.plugin.unziphelper.EMMessage[] getWarnings() { return new oracle.sysman.core.common.extensibility.plugin.unziphelper.EMMessage[0]; }
    public void validate() {}
}
