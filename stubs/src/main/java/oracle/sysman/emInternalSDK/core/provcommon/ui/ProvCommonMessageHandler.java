// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui;

public class ProvCommonMessageHandler {
    public ProvCommonMessageHandler() {}
    public static void addErrorMsg(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2) {}
    public static void addErrorMsg(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2, java.lang.Object[] a3) {}
}
