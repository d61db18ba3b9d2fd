// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb.drivers.core;

public class CoreIncident {
    public CoreIncident() {}
    public oracle.sysman.emSDK.swb.drivers.core.CreationTime getCreationTime() { return new oracle.sysman.emSDK.swb.drivers.core.CreationTime(); }
    public long getIncidentId() { return 0; }
    public java.lang.Object getProblem() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
}
