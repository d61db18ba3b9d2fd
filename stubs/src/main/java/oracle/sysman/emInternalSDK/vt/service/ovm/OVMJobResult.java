// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.ovm;

public class OVMJobResult {
    public OVMJobResult() {}
    public OVMJobResult(java.util.List a0) {}
    public java.util.List<java.lang.String> getJobs() { return new java.util.ArrayList<>(); }
}
