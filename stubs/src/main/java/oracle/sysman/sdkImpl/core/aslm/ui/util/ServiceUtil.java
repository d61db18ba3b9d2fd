// Stand-in for a class of the project's own package sdkImpl.core.aslm.ui.util (part 126) that is not in this source tree: it holds only the members this code uses; getBean resolves a scoped bean name ("pageFlowScope.x" ...) as AdfUtil.resolveVariable does (the host's ADFContext scopes), getMessage formats the text of that key of 126's ServiceResourceMsg bundle in the execution context's locale with the arguments given; the rest does no real work.
package oracle.sysman.sdkImpl.core.aslm.ui.util;

public class ServiceUtil {
    public ServiceUtil() {}
    public static java.lang.Object getBean(java.lang.String scopeBeanName) { return oracle.sysman.emSDK.view.util.AdfUtil.resolveVariable(scopeBeanName); }
    public static java.lang.Object getCurrentRequest() { return null; }
    public static java.lang.String getMessage(java.lang.String key, java.lang.Object[] arguments) {
        return java.text.MessageFormat.format(java.util.ResourceBundle.getBundle(oracle.sysman.sdkImpl.core.aslm.rsc.ServiceResourceMsg.class.getName(), oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getLocale()).getString(key), arguments);
    }
    public static java.lang.String getSdkcoreAslmPublicUiMsg(java.lang.String a0, java.lang.Object[] a1) { return null; }
    public static oracle.sysman.sdkImpl.core.aslm.ui.util.SdkcoreAslmPublicUiMsgBundle getSdkcoreAslmPublicUiMsgBundle() { return new oracle.sysman.sdkImpl.core.aslm.ui.util.SdkcoreAslmPublicUiMsgBundle(); }
    public static void refreshUIById(java.lang.String a0) {}
    public static void showErrorMessage(java.lang.String a0) {}
    public static void showWarnMessage(java.lang.String a0) {}
}
