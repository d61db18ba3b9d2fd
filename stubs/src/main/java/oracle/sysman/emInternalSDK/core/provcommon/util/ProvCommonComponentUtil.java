// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.util;

public class ProvCommonComponentUtil {
    public ProvCommonComponentUtil() {}
    public static oracle.sysman.emSDK.swlib.component.Component checkIfCompExist(java.sql.Connection conn, java.lang.String patchFolderPath, java.lang.String componentName, java.lang.String emUser) { return new oracle.sysman.emSDK.swlib.component.Component(); }
    public static void createNewComponent(java.lang.String mimeType, java.io.InputStream is, java.lang.String componentURN, java.lang.String componentName, java.lang.String compDesc, java.lang.String binaryPath, java.sql.Connection conn, java.lang.String connUserName, java.lang.String subtype, java.lang.String productVersion, java.lang.String filename, java.lang.String[][] a11) {}
    public static void createNewComponent(java.lang.String mimeType, java.io.InputStream config, java.lang.Object a2, java.lang.String a3, java.lang.String a4, java.lang.Object a5, java.sql.Connection conn, java.lang.String emUser, java.lang.String a8, java.lang.String a9, java.lang.String filename, java.lang.String[][] componentProps, java.util.Map<java.lang.String, java.lang.Object> a12, java.lang.String a13) {}
    public static oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData getComponentData(java.sql.Connection conn, java.lang.String componentName, java.lang.String reposUser) { return new oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.bean.ComponentData(); }
    public static java.lang.String getPlatformId(oracle.sysman.emSDK.swlib.component.properties.PropertyGetter propgetter) { return null; }
    public static java.util.Map<java.lang.String, java.lang.Object> getUserDefinedValues(oracle.sysman.emSDK.swlib.component.properties.PropertyGetter pg, java.lang.String a1) { return new java.util.HashMap<>(); }
}
