// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.swlib.pojo;

public class UploadFilesView {
    public UploadFilesView() {}
    public java.lang.Object getDefaultUploadMechanism() { return null; }
    public java.util.List<oracle.sysman.emSDK.swlib.storage.StoragePluginType> getStorageTypes() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.sysman.emSDK.core.swlib.pojo.UploadFilesView.UploadMechanism> getUploadMechanisms() { return new java.util.ArrayList<>(); }
    public static class UploadMechanism {
        public static final java.lang.Object AGENT_MACHINE = null;
        public static final java.lang.Object LOCAL_MACHINE = null;
        public UploadMechanism() {}
    }
}
