// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.logmgmt.ipmbean;

public class LogMessagesIpmBean {
    public LogMessagesIpmBean() {}
    public static java.util.HashMap getIpmBeanParamsMap() { return new java.util.HashMap<>(); }
    public void setPersonalityToDisplay(java.lang.Object a0) {}
    public void setTargets(java.util.ArrayList<oracle.sysman.emSDK.logmgmt.TargetInstance> targetList) {}
    public void setUISearchCriteria(oracle.sysman.emSDK.logmgmt.ipmbean.UISearchCriteria uiSearchCriteria) {}
    public static class PagePersonality {
        public static final java.lang.Object MESSAGES_PAGE_PERSONALITY = null;
        public PagePersonality() {}
    }
}
