// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.nimbulaservice.pojo.discovery.exception;

public class DiscoveryServiceException extends java.lang.RuntimeException {
    public DiscoveryServiceException() {}
    public DiscoveryServiceException(java.lang.Exception e) {}
    public DiscoveryServiceException(java.lang.String a0, oracle.sysman.emSDK.core.sec.credstore.EMCredentialException e) {}
}
