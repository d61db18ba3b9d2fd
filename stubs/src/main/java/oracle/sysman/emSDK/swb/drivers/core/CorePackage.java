// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses keeps the ids of the incidents added to it and answers them as its incidents, and does no other work.
package oracle.sysman.emSDK.swb.drivers.core;

public class CorePackage {
    private final java.util.List<java.lang.Long> incidentIds = new java.util.ArrayList<>();
    public CorePackage() {}
    public void addExternalFile(long incidentId, java.lang.String hostMetricsReportName) {}
    public void addIncidents(java.util.List<java.lang.Long> incidentsToAdd, boolean a1) { incidentIds.addAll(incidentsToAdd); }
    public void finalizePackage(int a0) {}
    public java.util.List<oracle.sysman.emSDK.swb.drivers.core.CorePkgIncident> getIncidents(int a0) { java.util.List<oracle.sysman.emSDK.swb.drivers.core.CorePkgIncident> l = new java.util.ArrayList<>(); for (java.lang.Long id : incidentIds) l.add(new oracle.sysman.emSDK.swb.drivers.core.CorePkgIncident(id)); return l; }
    public java.lang.Object getMainProblem() { return null; }
    public long getPackageId() { return 0; }
}
