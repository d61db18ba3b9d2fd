// Stand-in for a class of the project's own package sdkImpl.vt.pcaservice.common.api.exception (part 288) that is not in this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.sdkImpl.vt.pcaservice.common.api.exception;

public class PcaVirtualizationException extends java.lang.Exception {
    public PcaVirtualizationException() {}
    public PcaVirtualizationException(java.lang.Exception e) { super(e); }
}
