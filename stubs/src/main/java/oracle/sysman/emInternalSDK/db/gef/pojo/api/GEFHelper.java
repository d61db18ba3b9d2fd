// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.db.gef.pojo.api;

public class GEFHelper {
    public static final java.lang.Object ERROR = null;
    public static final java.lang.Object FAILURE = null;
    public static final java.lang.Object INFO = null;
    public static final oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper LEVEL = new oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper();
    public static final java.lang.Object SUCCESS = null;
    public GEFHelper() {}
    public void done(oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper.ExtractResult res) {}
    public void failure(java.lang.String failureMsg, java.lang.String a1) {}
    public java.lang.String getAnalyticsId() { return null; }
    public java.lang.String getEMId() { return null; }
    public java.lang.Object getRootDir() { return null; }
    public java.sql.Connection getSourceConnection() { return null; }
    public java.lang.String getTargetGuid() { return null; }
    public java.lang.String getTargetName() { return null; }
    public java.lang.String getTargetType() { return null; }
    public void log(java.lang.Object a0, java.lang.String message) {}
    public static class ExtractResult {
        public ExtractResult() {}
        public void setAnalyticsId(java.lang.String analyticsId) {}
        public void setDestName(java.lang.String fileName) {}
        public void setFileSize(long fileSize) {}
        public void setHostName(java.lang.String hostName) {}
        public void setMessage(java.lang.String message) {}
        public void setSourceId(java.lang.String srcId) {}
        public void setSourcePath(java.lang.String a0) {}
        public void setStatus(oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper.STATUS status) {}
    }
    public static class STATUS {
        public static final oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper.STATUS FAILURE = new oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper.STATUS();
        public static final oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper.STATUS SUCCESS = new oracle.sysman.emInternalSDK.db.gef.pojo.api.GEFHelper.STATUS();
        public STATUS() {}
    }
}
