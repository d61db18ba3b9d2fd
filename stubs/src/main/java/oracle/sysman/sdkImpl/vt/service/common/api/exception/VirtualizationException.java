// Stand-in for a class of the project's own package sdkImpl.vt.service.common.api.exception (part 259) that is not in this source tree: it holds only the members this code uses; it keeps its message and cause, and the job logs it is made with.
package oracle.sysman.sdkImpl.vt.service.common.api.exception;

public class VirtualizationException extends java.lang.RuntimeException {
    private java.util.List<java.lang.String> jobs = new java.util.ArrayList<>();
    public VirtualizationException() {}
    public VirtualizationException(java.io.Serializable a0) { super(a0 == null ? null : a0.toString(), a0 instanceof java.lang.Throwable ? (java.lang.Throwable) a0 : null); }
    @SuppressWarnings("unchecked")
    public VirtualizationException(java.io.Serializable a0, java.lang.Object saxe) { super(a0 == null ? null : a0.toString(), saxe instanceof java.lang.Throwable ? (java.lang.Throwable) saxe : a0 instanceof java.lang.Throwable ? (java.lang.Throwable) a0 : null); if (saxe instanceof java.util.List) jobs = (java.util.List<java.lang.String>) saxe; }
    public java.util.List<java.lang.String> getJobs() { return jobs; }
}
