// Stand-in for a class of the project's own package pp.ec.ui.ctlrs (part 110) that is not in this source tree: its members hand on to 108's DeleteNodeMessageHandler (the same class for Delete Node), each key read first from Extend Cluster's bundle (ExtendClusterUtil.getResourceBundle), as 108 reads its keys from Delete Node's.
package oracle.sysman.pp.ec.ui.ctlrs;

public class ExtendClusterMessageHandler {
    private static final oracle.sysman.pp.dn.ui.ctlrs.DeleteNodeMessageHandler HANDLER = oracle.sysman.pp.dn.ui.ctlrs.DeleteNodeMessageHandler.getInstance();
    public ExtendClusterMessageHandler() {}
    public void addErrorMsg(javax.servlet.http.HttpServletRequest request, java.lang.String errMsgtitle, java.lang.String errMsgLongDesc) { HANDLER.addErrorMsg(request, nls(request, errMsgtitle), nls(request, errMsgLongDesc)); }
    public void addErrorMsg(javax.servlet.http.HttpServletRequest request, java.lang.String errMsgtitle, java.lang.String errMsgLongDesc, java.lang.String[] params) { HANDLER.addErrorMsg(request, nls(request, errMsgtitle), nls(request, errMsgLongDesc), nls(request, params)); }
    public void addInfoMsg(javax.servlet.http.HttpServletRequest request, java.lang.String infoMsgtitle, java.lang.String infoMsgLongDesc) { HANDLER.addInfoMsg(request, nls(request, infoMsgtitle), nls(request, infoMsgLongDesc)); }
    public void addInfoMsg(javax.servlet.http.HttpServletRequest request, java.lang.String infoMsgtitle, java.lang.String infoMsgLongDesc, java.lang.String[] params) { HANDLER.addInfoMsg(request, nls(request, infoMsgtitle), nls(request, infoMsgLongDesc), nls(request, params)); }
    public void addWarningMsg(javax.servlet.http.HttpServletRequest request, java.lang.String warningMsgtitle, java.lang.String warningMsgLongDesc) { HANDLER.addWarningMsg(request, nls(request, warningMsgtitle), nls(request, warningMsgLongDesc)); }
    public void addWarningMsg(javax.servlet.http.HttpServletRequest request, java.lang.String warningMsgtitle, java.lang.String warningMsgLongDesc, java.lang.String[] params) { HANDLER.addWarningMsg(request, nls(request, warningMsgtitle), nls(request, warningMsgLongDesc), nls(request, params)); }
    public static oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler getInstance() { return new oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler(); }
    public void handleDetailErrorMessageEvent(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { HANDLER.handleDetailErrorMessageEvent(pageInfo); }
    public void showMessageWithDetails(javax.servlet.http.HttpServletRequest request, java.lang.String msgType, java.lang.String msg, java.lang.String faultMessage, java.lang.String disclosedText, java.lang.String undisclosedText) { HANDLER.showMessageWithDetails(request, msgType, nls(request, msg), faultMessage, nls(request, disclosedText), nls(request, undisclosedText)); }
    /** The text of the key in Extend Cluster's bundle, the key itself where it holds none (as 108 falls back). */
    private static java.lang.String nls(javax.servlet.http.HttpServletRequest request, java.lang.String key) {
        try { return key == null ? null : oracle.sysman.pp.ec.ui.ExtendClusterUtil.getResourceBundle(request).getString(key); } catch (java.util.MissingResourceException e) { return key; }
    }
    private static java.lang.String[] nls(javax.servlet.http.HttpServletRequest request, java.lang.String[] keys) {
        java.lang.String[] texts = keys == null ? null : new java.lang.String[keys.length];
        for (int i = 0; texts != null && i < keys.length; i++) texts[i] = nls(request, keys[i]);
        return texts;
    }
}
