// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.common.rest;

public class ServiceUnavailableException extends java.lang.Exception {
    public ServiceUnavailableException() {}
    public ServiceUnavailableException(java.lang.String a0) {}
    public ServiceUnavailableException(java.lang.String a0, java.lang.Exception restClientException) {}
}
