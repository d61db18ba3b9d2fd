// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb;

public class FmwUiProvider {
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_CHECK_SR = new oracle.sysman.emSDK.swb.console.TaskLink();
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_MANAGE_PROBLEM_RESOLUTION = new oracle.sysman.emSDK.swb.console.TaskLink();
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_PACKAGE_PROBLEM = new oracle.sysman.emSDK.swb.console.TaskLink();
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_SEARCH_MOS_KNOW_BASE = new oracle.sysman.emSDK.swb.console.TaskLink();
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_VIEW_DIAGNOSTIC_DUMPS = new oracle.sysman.emSDK.swb.console.TaskLink();
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_VIEW_PACKAGES = new oracle.sysman.emSDK.swb.console.TaskLink();
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_VIEW_RELATED_PROBLEMS = new oracle.sysman.emSDK.swb.console.TaskLink();
    public FmwUiProvider() {}
    public java.lang.String generateIncidentConsoleUrl(oracle.sysman.emSDK.svlt.PageInfo pageInfo, oracle.sysman.emSDK.swb.drivers.core.CoreProblem problem) { return null; }
    public oracle.sysman.emSDK.nav.Link[] getRelatedLinks(oracle.sysman.emSDK.svlt.PageInfo pageInfo, oracle.sysman.emSDK.swb.console.PageId pageId, java.lang.String currentUrl) throws oracle.sysman.emSDK.swb.DiagException { return new oracle.sysman.emSDK.nav.Link[0]; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.String getTargetVersion(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String a1) { return null; }
    public boolean isTargetAvailable(oracle.sysman.emSDK.svlt.PageInfo pageInfo, java.lang.String targetName, java.lang.String targetType) { return false; }
}
