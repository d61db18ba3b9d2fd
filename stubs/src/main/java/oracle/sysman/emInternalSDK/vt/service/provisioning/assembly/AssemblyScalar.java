// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; it finds no tier, so making one for a tier id throws VtServiceException.
package oracle.sysman.emInternalSDK.vt.service.provisioning.assembly;

public class AssemblyScalar {
    public AssemblyScalar() {}
    public AssemblyScalar(java.lang.String tierID) { throw new oracle.sysman.emInternalSDK.vt.service.VtServiceException("no tier " + tierID, new java.lang.Object[] { tierID }); }
    public oracle.sysman.emInternalSDK.vt.service.request.api.Request createScalingRequest(java.lang.String a0, java.lang.String a1) { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.vt.service.target.EMTarget> getCurrentVMs() { return new java.util.ArrayList<>(); }
    public java.lang.String getKnownVMStatus(oracle.sysman.emInternalSDK.vt.service.target.EMTarget vm) { return null; }
    public java.lang.String getMaxNodes() { return null; }
    public java.lang.String getMinNodes() { return null; }
    public int getNumCurrentStartedVMs() { return 0; }
    public java.lang.String getOvfElementId() { return null; }
    public java.lang.Object getTarget() { return null; }
    public void setDesiredNumberOfNodes(int intCount) {}
    public oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary submitRequest() { return null; }
    public oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary submitRequest(oracle.sysman.emInternalSDK.vt.service.request.api.Request scalingRequest) { return null; }
}
