// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class Pending extends oracle.sysman.emSDK.swlib.component.UploadStatusType {
    public Pending() {}
    public java.lang.Object getCode() { return null; }
    public java.lang.Object getKey() { return null; }
}
