// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.ppc.ui.view.region.param;

public class PolicyRegionParam {
    public PolicyRegionParam() {}
    public void addIpmBeanParam(java.lang.String a0, java.lang.String a1) {}
    public void addTargetType(java.lang.String a0) {}
    public void setActionsToHide(java.lang.String a0) {}
    public void setDisableLinksToJobs(boolean a0) {}
    public void setHideGracePeriodInSchedule(boolean a0) {}
    public void setHideTargetTypeInfo(boolean a0) {}
    public void setIncludingPageToSSA() {}
    public void setTabsPositioning(java.lang.String a0) {}
}
