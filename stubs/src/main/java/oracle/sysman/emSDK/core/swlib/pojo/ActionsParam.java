// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class ActionsParam {
    public ActionsParam() {}
    public java.lang.Object getAdditionalParameters() { return null; }
    public java.util.List<oracle.sysman.emSDK.core.swlib.pojo.MyLibraryCustomAction> getCustomActionList() { return new java.util.ArrayList<>(); }
    public java.lang.Object getDefaultFolder() { return null; }
    public boolean getDisableCustomActions() { return false; }
    public boolean getDisableFrameworkActions() { return false; }
    public java.lang.String getLocName() { return null; }
    public oracle.sysman.emSDK.swlib.storage.StoragePluginType getStoragePluginType() { return new oracle.sysman.emSDK.swlib.storage.StoragePluginType(); }
}
