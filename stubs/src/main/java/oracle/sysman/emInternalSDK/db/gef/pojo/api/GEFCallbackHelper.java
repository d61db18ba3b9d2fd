// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.gef.pojo.api;

public class GEFCallbackHelper {
    public static final java.lang.Object ERROR = null;
    public static final java.lang.Object INFO = null;
    public GEFCallbackHelper() {}
    public void done(oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFCallbackHelper.CallbackResult result) {}
    public java.lang.String getAction() { return null; }
    public java.lang.String getAnalyticsId() { return null; }
    public java.sql.Connection getConnection() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getDataForCallback() { return new java.util.HashMap<>(); }
    public void log(oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFCallbackHelper.LEVEL level, java.lang.String msg) {}
    public static class CallbackResult {
        public CallbackResult() {}
        public void setCallbackStatus(java.lang.Object a0) {}
        public void setMessage(java.lang.String a0) {}
    }
    public static class CallbackStatus {
        public static final java.lang.Object ERROR = null;
        public static final java.lang.Object SUCCESS = null;
        public CallbackStatus() {}
    }
    public static class LEVEL {
        public static final oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFCallbackHelper.LEVEL ERROR = new oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFCallbackHelper.LEVEL();
        public static final oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFCallbackHelper.LEVEL INFO = new oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFCallbackHelper.LEVEL();
        public LEVEL() {}
    }
}
