// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.gef.pojo.api;

public interface GEFCallbackExecutor {
    default oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFCallbackHelper getHelper() { return new oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFCallbackHelper(); }
    default void setHelper(oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFCallbackHelper helper) {}
}
