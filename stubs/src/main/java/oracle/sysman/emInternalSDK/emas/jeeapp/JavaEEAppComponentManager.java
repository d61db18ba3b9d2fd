// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.emas.jeeapp;

public class JavaEEAppComponentManager {
    public JavaEEAppComponentManager() {}
    public java.lang.String createComponent(java.lang.String componentName, java.lang.String componentDescription, java.lang.String a2, java.lang.String appVersion, java.util.HashMap<java.lang.String, oracle.sysman.emInternalSDK.emas.jeeapp.common.FileEntryBean> files, java.lang.Object a5) { return null; }
    public void deleteComponent(java.lang.String compUrn) {}
    public java.lang.String getAppVersionFromArchiveBytes(java.lang.String a0, byte[] archiveBytes) { return null; }
    public java.lang.String getAppVersionFromZipBytes(java.lang.String a0, byte[] bytes) { return null; }
}
