// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its upload mechanisms are the two constants the code names (each answering its name); the rest does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class UploadFilesView {
    public UploadFilesView() {}
    public java.lang.Object getDefaultUploadMechanism() { return null; }
    public java.util.List<oracle.sysman.emSDK.swlib.storage.StoragePluginType> getStorageTypes() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.swlib.pojo.UploadFilesView.UploadMechanism> getUploadMechanisms() { return new java.util.ArrayList<>(); }
    public enum UploadMechanism {
        AGENT_MACHINE, LOCAL_MACHINE
    }
}
