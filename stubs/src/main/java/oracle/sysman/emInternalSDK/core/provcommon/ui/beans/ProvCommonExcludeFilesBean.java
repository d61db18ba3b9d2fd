// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.beans;

public class ProvCommonExcludeFilesBean {
    public ProvCommonExcludeFilesBean() {}
    public ProvCommonExcludeFilesBean(javax.servlet.http.HttpServletRequest request, java.util.List listOfDataBeans) {}
    public oracle.sysman.emInternalSDK.core.provcommon.ui.beans.FileExclusions getFileExclusions(java.lang.String oracleHomeType) { return new oracle.sysman.emInternalSDK.core.provcommon.ui.beans.FileExclusions(); }
    public void updateTableValues(java.lang.String fileExclusionPattern, int i) {}
}
