// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.tgt.sel;

public class TargetSelectionUtil {
    public TargetSelectionUtil() {}
    public static java.lang.String getCallingPageURL(oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean targetSelectionUiBean, javax.servlet.http.HttpServletRequest request, java.lang.String url) { return null; }
    public static java.lang.Object getOnClick() { return null; }
    public static oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean getTargetSelectionUIBean(javax.servlet.http.HttpServletRequest a0) { return new oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean(); }
    public static java.lang.String getTargetSelectionURL(javax.servlet.http.HttpServletRequest request, oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean targetBean) { return null; }
    public static oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean processWebtesterRequest(javax.servlet.http.HttpServletRequest request) { return new oracle.sysman.emSDK.tgt.sel.TargetSelectionUIBean(); }
}
