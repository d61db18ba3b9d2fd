// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.xa.csdiscovery.exception;

public class ServiceException extends java.lang.Exception {
    public ServiceException() {}
    public ServiceException(java.io.Serializable a0) {}
    public ServiceException(java.lang.String a0, java.lang.Throwable e) {}
}
