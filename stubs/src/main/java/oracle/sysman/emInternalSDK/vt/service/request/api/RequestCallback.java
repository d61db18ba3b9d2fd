// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.request.api;

public interface RequestCallback {
    default void statusChange(oracle.sysman.emInternalSDK.vt.service.request.api.Request request, oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestStatus oldRequestStatus, oracle.sysman.emInternalSDK.vt.service.request.api.Request.RequestStatus newRequestStatus, java.lang.StringBuilder jobOutputMsg) throws oracle.sysman.emInternalSDK.vt.service.RequestCallbackException {}
}
