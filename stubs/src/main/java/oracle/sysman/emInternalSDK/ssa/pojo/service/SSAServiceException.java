// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emInternalSDK.ssa.pojo.service;

public class SSAServiceException extends java.lang.RuntimeException {
    public SSAServiceException() {}
    public SSAServiceException(java.lang.String message, java.lang.Throwable t) { super(message, t); }
}
