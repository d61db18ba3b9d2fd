// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getDisplayNameString reads the status's text from 199's request-status bundle; the rest does no real work.
package oracle.sysman.emInternalSDK.cloud.request;

public enum RequestStatus {
    ENDED, ENDING, ERROR_ENDING, ERROR_SCHEDULING, EXECUTING, EXECUTION_ERROR, INCOMPLETE, IN_PROGRESS, NO_QUOTA_ERROR, NO_RESOURCE_ERROR, PARTIAL_SUCCEEDED, SCHEDULED, SUCCESS;
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getDisplayName() { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    /** The status's text in the context's locale from 199's request-status bundle (as 199 RequestStatus.getDisplayName), its name where the bundle has none. */
    public java.lang.String getDisplayNameString() {
        java.util.ResourceBundle bundle = java.util.ResourceBundle.getBundle("oracle.sysman.ssa.console.model.SsaConsoleModelMsg", oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getLocale());
        return bundle.containsKey(name()) ? bundle.getString(name()) : name();
    }
}
