// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.core.job.validation;

public class JobValidationException extends java.lang.Exception {
    public JobValidationException() {}
    public JobValidationException(java.lang.String s_rscBundle) { super(s_rscBundle); }
    public void addError(java.lang.Object a0, java.lang.String s_rscBundle, java.lang.String errNlsId, java.lang.Object[] messageParams) {}
}
