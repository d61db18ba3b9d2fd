// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb;

public class BaseUiProvider {
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_CHECK_SR = new oracle.sysman.emSDK.swb.console.TaskLink();
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_MANAGE_PROBLEM_RESOLUTION = new oracle.sysman.emSDK.swb.console.TaskLink();
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_PACKAGE_PROBLEM = new oracle.sysman.emSDK.swb.console.TaskLink();
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_SEARCH_MOS_KNOW_BASE = new oracle.sysman.emSDK.swb.console.TaskLink();
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_VIEW_DIAGNOSTIC_DUMPS = new oracle.sysman.emSDK.swb.console.TaskLink();
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_VIEW_PACKAGES = new oracle.sysman.emSDK.swb.console.TaskLink();
    public static final oracle.sysman.emSDK.swb.console.TaskLink TASKLINK_VIEW_RELATED_PROBLEMS = new oracle.sysman.emSDK.swb.console.TaskLink();
    public BaseUiProvider() {}
    public oracle.sysman.emSDK.nav.Link getDownloadFilesLink(oracle.sysman.emSDK.svlt.PageInfo pi) { return new oracle.sysman.emSDK.nav.Link(); }
    public java.lang.Object getDriver(oracle.sysman.emSDK.svlt.PageInfo pi) { return null; }
    public oracle.sysman.emSDK.nav.Link getIpsConfigLink(javax.servlet.http.HttpServletRequest request, java.lang.String bc) { return new oracle.sysman.emSDK.nav.Link(); }
    public java.util.Map<java.lang.String, java.lang.String> getProblemTaskLinkValues(oracle.sysman.emSDK.svlt.PageInfo pi, oracle.sysman.emSDK.swb.console.ISwbPageView view, oracle.sysman.emSDK.swb.drivers.core.CoreProblem problem, java.lang.String queryStr) { return new java.util.HashMap<>(); }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public java.lang.String redirectIfNotLoggedIn(oracle.sysman.emSDK.svlt.PageInfo pi, oracle.sysman.emSDK.swb.console.PageId pageId) { return null; }
    public void setHomeSummary(oracle.sysman.emSDK.svlt.PageInfo pi, oracle.sysman.emSDK.swb.drivers.common.DiagSummary sum, oracle.sysman.emSDK.swb.ISummarySection[] sections) {}
}
