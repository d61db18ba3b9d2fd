// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.vt.service.common.api.exception;

public class VirtualizationException extends java.lang.RuntimeException {
    public VirtualizationException() {}
    public VirtualizationException(java.io.Serializable a0) {}
    public VirtualizationException(java.io.Serializable a0, java.lang.Object saxe) {}
    public java.util.List<java.lang.String> getJobs() { return new java.util.ArrayList<>(); }
}
