// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.vt.service.ovm;

public class OVMJobResult {
    private java.util.List jobs = new java.util.ArrayList<>();
    public OVMJobResult() {}
    public OVMJobResult(java.util.List jobs) { this.jobs = jobs; }
    public java.util.List<java.lang.String> getJobs() { return (java.util.List<java.lang.String>) jobs; }
}
