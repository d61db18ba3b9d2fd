// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb.drivers.core;

public class CoreProblem {
    public CoreProblem() {}
    public oracle.sysman.emSDK.swb.drivers.core.CoreIncident getFirstIncident() { return new oracle.sysman.emSDK.swb.drivers.core.CoreIncident(); }
    public java.util.List<oracle.sysman.emSDK.swb.drivers.core.CoreIncident> getIncidents() { return new java.util.ArrayList<>(); }
    public java.util.List getPackages() { return new java.util.ArrayList<>(); }
    public long getProblemId() { return 0; }
    public java.lang.String getProblemKey() { return null; }
    public java.lang.String getServiceRequest() { return null; }
}
