// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class Progress extends oracle.sysman.emSDK.swlib.component.UploadStatusType {
    public Progress() {}
    public java.lang.Object getCode() { return null; }
}
