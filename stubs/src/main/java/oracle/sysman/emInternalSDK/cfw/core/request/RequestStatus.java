// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public enum RequestStatus {
    CANCELLED, ENDED, ENDING, ERROR_ENDING, ERROR_SCHEDULING, EXECUTING, EXECUTION_ERROR, INCOMPLETE, IN_PROGRESS, NO_QUOTA_ERROR, NO_RESOURCE_ERROR, PARTIAL_SUCCEEDED, SCHEDULED, SCHEDULING, SUCCESS;
    public static final oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus CLEANING_UP = null;
    public java.lang.String getDisplayName() { return null; }
    public static oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus getRequestStatusFromString(java.lang.String delStatus) { return null; }
}
