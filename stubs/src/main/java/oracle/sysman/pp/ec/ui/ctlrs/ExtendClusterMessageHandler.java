// Stand-in for a class of the project's own package pp.ec.ui.ctlrs (part 110) that is not in this source tree: its members hand on to 108's DeleteNodeMessageHandler (the same class for Delete Node), each key read first from Extend Cluster's bundle (ExtendClusterUtil.getResourceBundle), as 108 reads its keys from Delete Node's.
package oracle.sysman.pp.ec.ui.ctlrs;

public class ExtendClusterMessageHandler {
    private static final oracle.sysman.pp.dn.ui.ctlrs.DeleteNodeMessageHandler HANDLER = oracle.sysman.pp.dn.ui.ctlrs.DeleteNodeMessageHandler.getInstance();
    public ExtendClusterMessageHandler() {}
    public void addErrorMsg(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2) { HANDLER.addErrorMsg(request, nls(request, a1), nls(request, a2)); }
    public void addErrorMsg(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) { HANDLER.addErrorMsg(request, nls(request, a1), nls(request, a2), nls(request, a3)); }
    public void addInfoMsg(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2) { HANDLER.addInfoMsg(request, nls(request, a1), nls(request, a2)); }
    public void addInfoMsg(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) { HANDLER.addInfoMsg(request, nls(request, a1), nls(request, a2), nls(request, a3)); }
    public void addWarningMsg(javax.servlet.http.HttpServletRequest a0, java.lang.String a1, java.lang.String a2) { HANDLER.addWarningMsg(a0, nls(a0, a1), nls(a0, a2)); }
    public void addWarningMsg(javax.servlet.http.HttpServletRequest request, java.lang.String a1, java.lang.String a2, java.lang.String[] a3) { HANDLER.addWarningMsg(request, nls(request, a1), nls(request, a2), nls(request, a3)); }
    public static oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler getInstance() { return new oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler(); }
    public void handleDetailErrorMessageEvent(oracle.sysman.emSDK.svlt.PageInfo pageInfo) { HANDLER.handleDetailErrorMessageEvent(pageInfo); }
    public void showMessageWithDetails(javax.servlet.http.HttpServletRequest a0, java.lang.String a1, java.lang.String a2, java.lang.String faultMessage, java.lang.String a4, java.lang.String a5) { HANDLER.showMessageWithDetails(a0, a1, nls(a0, a2), faultMessage, nls(a0, a4), nls(a0, a5)); }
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
