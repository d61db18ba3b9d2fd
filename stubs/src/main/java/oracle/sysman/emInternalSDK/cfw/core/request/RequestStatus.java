// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getRequestStatusFromString finds the status by its name, getDisplayName gives its text as 199's own RequestStatus does; the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public enum RequestStatus {
    CANCELLED, CLEANING_UP, ENDED, ENDING, ERROR_ENDING, ERROR_SCHEDULING, EXECUTING, EXECUTION_ERROR, INCOMPLETE, IN_PROGRESS, NO_QUOTA_ERROR, NO_RESOURCE_ERROR, PARTIAL_SUCCEEDED, SCHEDULED, SCHEDULING, SUCCESS;
    /** The status's text in the execution context's locale, from the console model bundle under its name, as 199's own RequestStatus reads it. */
    public java.lang.String getDisplayName() {
        return java.util.ResourceBundle.getBundle("oracle.sysman.ssa.console.model.SsaConsoleModelMsg", oracle.sysman.emSDK.app.EMExecutionContext.getExecutionContext().getLocale()).getString(name());
    }
    /** The status of that name (as the repository stores it), null for none. */
    public static oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus getRequestStatusFromString(java.lang.String delStatus) {
        for (RequestStatus s : values()) if (s.name().equalsIgnoreCase(delStatus)) return s;
        return null;
    }
}
