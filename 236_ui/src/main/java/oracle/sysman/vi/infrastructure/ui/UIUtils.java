// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; isEmptyString tests its argument.
package oracle.sysman.vi.infrastructure.ui;

public class UIUtils {
    public UIUtils() {}
    public static java.util.List<javax.faces.model.SelectItem> buildSelectItems(java.util.List<java.lang.String> a0) { return new java.util.ArrayList<>(); }
    public static java.lang.String getLocalizedMsg(java.lang.String a0) { return null; }
    public static java.lang.String getLocalizedMsg(java.lang.String a0, java.lang.Object targetName) { return null; }
    public static java.lang.Object getLocalizedMsg(java.lang.String a0, java.lang.String a1, java.lang.String finalVolumeName) { return null; }
    /** True for null or a string without characters. */
    public static boolean isEmptyString(java.lang.String value) { return value == null || value.isEmpty(); }
    public static void showMessageDialog(java.lang.Object a0, oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) {}
    public static void showMessageDialog(java.lang.String a0, oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE a1, java.lang.String a2, java.lang.String a3, java.lang.String a4, java.lang.Object a5) {}
}
