// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.json;

public interface Jsonable {
    default void addMessage(java.lang.Object a0) {}
    static java.lang.Object getResourceStateBasedOnRequestSummary(oracle.sysman.emInternalSDK.vt.service.request.api.Request request) { return null; }
}
