// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.request;

public enum RequestStatus {
    ;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus ENDED = null;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus ENDING = null;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus ERROR_ENDING = null;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus ERROR_SCHEDULING = null;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus EXECUTING = null;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus EXECUTION_ERROR = null;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus INCOMPLETE = null;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus IN_PROGRESS = null;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus NO_QUOTA_ERROR = null;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus NO_RESOURCE_ERROR = null;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus PARTIAL_SUCCEEDED = null;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus SCHEDULED = null;
    public static final oracle.sysman.emInternalSDK.cloud.request.RequestStatus SUCCESS = null;
    public static oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString getDisplayName() { return new oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString(); }
    public java.lang.String getDisplayNameString() { return null; }
}
