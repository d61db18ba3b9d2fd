// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.ec.ui.ctlrs;

public class ExtendClusterMessageHandler {
    public ExtendClusterMessageHandler() {}
    public void addErrorMsg(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2) {}
    public void addErrorMsg(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) {}
    public void addInfoMsg(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2) {}
    public void addInfoMsg(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) {}
    public void addWarningMsg(javax.servlet.http.HttpServletRequest a0, java.lang.String a1, java.lang.String a2) {}
    public void addWarningMsg(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) {}
    public static oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler getInstance() { return new oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler(); }
    public void handleDetailErrorMessageEvent(oracle.sysman.emSDK.svlt.PageInfo pageInfo) {}
    public void showMessageWithDetails(javax.servlet.http.HttpServletRequest a0, java.lang.String a1, java.lang.String a2, java.lang.String faultMessage, java.lang.String a4, java.lang.String a5) {}
}
