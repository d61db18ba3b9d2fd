// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi;

public class ServiceType {
    public ServiceType() {}
    public void addExceptionToMessages(java.lang.String a0, oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException exception) {}
    public void setAttribute(java.lang.String a0, java.lang.Object vmSizeOptions) {}
}
