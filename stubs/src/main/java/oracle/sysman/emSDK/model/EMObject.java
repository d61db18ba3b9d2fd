// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model;

public class EMObject {
    public EMObject() {}
    public java.sql.Connection getConnection() { return null; }
    public java.util.Locale getLocale() { return null; }
    public java.lang.String getPageHeader() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void initializeData() {}
    public boolean isColumnKeyPresent(java.lang.Object a0) { return false; }
    public boolean isColumnVisible(java.lang.Object a0) { return false; }
    public boolean isInitialized() { return false; }
    public boolean isVisible() { return false; }
    public void reset() {}
    public void setAssemblyInstance(int a0) {}
    public void setEmAgentTargetName(int a0) {}
    public void setHost(int a0) {}
    public void setInitialized(boolean a0) {}
    public void setNewSSPlugin(oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StoragePlugin sp) {}
    public void setTargetName(java.lang.String targetName) {}
    public void setTargetType(java.lang.String targetType) {}
}
