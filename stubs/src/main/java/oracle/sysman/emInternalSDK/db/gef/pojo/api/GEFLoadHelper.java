// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.gef.pojo.api;

public class GEFLoadHelper {
    public static final java.lang.Object ERROR = null;
    public static final java.lang.Object INFO = null;
    public static final oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper LEVEL = new oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper();
    public GEFLoadHelper() {}
    public java.lang.String getAnalyticsId() { return null; }
    public oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper.OCIBridge getOCIBridge() { return new oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFLoadHelper.OCIBridge(); }
    public java.sql.Connection getWarehouseConnection() { return null; }
    public java.lang.Object getWarehouseName() { return null; }
    public java.lang.String getWarehouseType() { return null; }
    public void log(java.lang.Object a0, java.lang.String message) {}
    public static class OCIBridge {
        public OCIBridge() {}
        public java.lang.String getBaseURL() { return null; }
    }
}
