// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its key and code are those of the same upload status of the project's own UploadStatusType (027), the same status under its older name.
package oracle.sysman.emSDK.swlib.component;

public class Progress extends oracle.sysman.emSDK.swlib.component.UploadStatusType {
    public Progress() {}
    public java.lang.Object getCode() { return oracle.sysman.emgc.provision.component.UploadStatusType.getProgress().getCode(); }
    public java.lang.Object getKey() { return oracle.sysman.emgc.provision.component.UploadStatusType.getProgress().getKey(); }
}
