// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swlib.component;

public class UploadStatusType {
    public UploadStatusType() {}
    public java.lang.Object getCode() { return null; }
    public java.lang.Object getKey() { return null; }
    public static oracle.sysman.emSDK.swlib.component.Done getDone() { return new oracle.sysman.emSDK.swlib.component.Done(); }
    public static oracle.sysman.emSDK.swlib.component.Error getError() { return new oracle.sysman.emSDK.swlib.component.Error(); }
    public static oracle.sysman.emSDK.swlib.component.NotRequired getNotRequired() { return new oracle.sysman.emSDK.swlib.component.NotRequired(); }
    public static oracle.sysman.emSDK.swlib.component.Pending getPending() { return new oracle.sysman.emSDK.swlib.component.Pending(); }
    public static oracle.sysman.emSDK.swlib.component.Progress getProgress() { return new oracle.sysman.emSDK.swlib.component.Progress(); }
}
