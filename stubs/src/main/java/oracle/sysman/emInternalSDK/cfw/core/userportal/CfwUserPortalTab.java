// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.userportal;

public class CfwUserPortalTab {
    public CfwUserPortalTab() {}
    public CfwUserPortalTab(oracle.sysman.emInternalSDK.cfw.core.common.action.CfwTaskflow taskflow, java.lang.String a1, java.lang.String a2) {}
}
