// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.swb.drivers.core;

public class CorePackage {
    public CorePackage() {}
    public void addExternalFile(long incidentId, java.lang.String hostMetricsReportName) {}
    public void addIncidents(java.util.List<java.lang.Long> incidentsToAdd, boolean a1) {}
    public void finalizePackage(int a0) {}
    public java.util.List<oracle.sysman.emSDK.swb.drivers.core.CorePkgIncident> getIncidents(int a0) { return new java.util.ArrayList<>(); }
    public java.lang.Object getMainProblem() { return null; }
    public long getPackageId() { return 0; }
}
