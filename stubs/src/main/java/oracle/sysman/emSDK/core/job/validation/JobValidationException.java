// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause, and each error added (bundle, NLS id, parameters); its message is the errors' texts, read from their bundles in the default locale with the parameters put in, one a line (none added: the message it was made with).
package oracle.sysman.emSDK.core.job.validation;

public class JobValidationException extends java.lang.Exception {
    private final java.util.List<oracle.sysman.emSDK.app.exception.LocalizedMessage> errors = new java.util.ArrayList<>();
    public JobValidationException() {}
    public JobValidationException(java.lang.String s_rscBundle) { super(s_rscBundle); }
    public void addError(java.lang.Object a0, java.lang.String s_rscBundle, java.lang.String errNlsId, java.lang.Object[] messageParams) { errors.add(new oracle.sysman.emSDK.app.exception.LocalizedMessage(s_rscBundle, errNlsId, messageParams)); }
    public java.lang.String getMessage() {
        if (errors.isEmpty()) return super.getMessage();
        java.util.StringJoiner text = new java.util.StringJoiner("\n");
        for (oracle.sysman.emSDK.app.exception.LocalizedMessage error : errors) text.add(error.getLocalizedMessage());
        return text.toString();
    }
}
