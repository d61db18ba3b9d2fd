// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.request;

public enum RequestStatus {
    ENDED, ENDING, ERROR_ENDING, ERROR_SCHEDULING, EXECUTING, EXECUTION_ERROR, INCOMPLETE, IN_PROGRESS, NO_QUOTA_ERROR, NO_RESOURCE_ERROR, PARTIAL_SUCCEEDED, SCHEDULED, SUCCESS;
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getDisplayName() { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public java.lang.String getDisplayNameString() { return null; }
}
