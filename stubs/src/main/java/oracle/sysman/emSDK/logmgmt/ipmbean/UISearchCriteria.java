// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.logmgmt.ipmbean;

public class UISearchCriteria {
    public UISearchCriteria() {}
    public void setMessageTypes(java.util.ArrayList<oracle.sysman.emSDK.logmgmt.MessageType> messageTypes) {}
    public void setMostRecent(int a0) {}
    public void setMostRecentPeriod(java.lang.Object a0) {}
    public void setUseMostRecentPeriod(boolean a0) {}
    public static class MostRecentChoices {
        public static final java.lang.Object HOURS = null;
        public MostRecentChoices() {}
    }
}
