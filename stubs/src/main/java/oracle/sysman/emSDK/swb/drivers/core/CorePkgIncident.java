// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses keeps the incident id it is made with, and does no other work.
package oracle.sysman.emSDK.swb.drivers.core;

public class CorePkgIncident {
    private java.lang.Long incidentId;
    public CorePkgIncident() {}
    public CorePkgIncident(java.lang.Long incidentId) { this.incidentId = incidentId; }
    public java.lang.Long getIncidentId() { return incidentId; }
}
