// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.aslm.ui.util;

public class ServiceUtil {
    public ServiceUtil() {}
    public static java.lang.Object getBean(java.lang.String scopeBeanName) { return null; }
    public static java.lang.Object getCurrentRequest() { return null; }
    public static java.lang.String getMessage(java.lang.String a0, java.lang.Object[] a1) { return null; }
    public static java.lang.String getSdkcoreAslmPublicUiMsg(java.lang.String a0, java.lang.Object[] a1) { return null; }
    public static oracle.sysman.sdkImpl.core.aslm.ui.util.SdkcoreAslmPublicUiMsgBundle getSdkcoreAslmPublicUiMsgBundle() { return new oracle.sysman.sdkImpl.core.aslm.ui.util.SdkcoreAslmPublicUiMsgBundle(); }
    public static void refreshUIById(java.lang.String a0) {}
    public static void showErrorMessage(java.lang.String a0) {}
    public static void showWarnMessage(java.lang.String a0) {}
}
