// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.errPopup;

public class ErrorPopupData {
    public ErrorPopupData() {}
    public ErrorPopupData(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Exception ex, java.util.Locale loc) {}
    public void setCompleteId(java.lang.String a0) {}
    public void setEmErrorDetailMsg(java.lang.String msg) {}
}
