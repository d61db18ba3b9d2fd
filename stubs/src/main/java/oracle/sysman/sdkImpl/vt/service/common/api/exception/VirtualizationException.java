// Stand-in for a class of the project's own package sdkImpl.vt.service.common.api.exception (part 259) that is not in this source tree: it holds only the members this code uses; it keeps its message and cause, and the job logs it is made with.
package oracle.sysman.sdkImpl.vt.service.common.api.exception;

public class VirtualizationException extends java.lang.RuntimeException {
    private java.util.List<java.lang.String> jobs = new java.util.ArrayList<>();
    public VirtualizationException() {}
    public VirtualizationException(java.io.Serializable message) { super(message == null ? null : message.toString(), message instanceof java.lang.Throwable ? (java.lang.Throwable) message : null); }
    @SuppressWarnings("unchecked")
    public VirtualizationException(java.io.Serializable message, java.lang.Object saxe) { super(message == null ? null : message.toString(), saxe instanceof java.lang.Throwable ? (java.lang.Throwable) saxe : message instanceof java.lang.Throwable ? (java.lang.Throwable) message : null); if (saxe instanceof java.util.List) jobs = (java.util.List<java.lang.String>) saxe; }
    public java.util.List<java.lang.String> getJobs() { return jobs; }
}
