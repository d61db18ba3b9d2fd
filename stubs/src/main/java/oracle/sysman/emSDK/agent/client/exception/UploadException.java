// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.client.exception;

public class UploadException extends oracle.sysman.emSDK.agent.client.TMExchangeException {
    public UploadException() {}
    public UploadException(oracle.sysman.gcagent.upload.UploadException ux) { super(ux); }
    public void setReasonWhy(java.lang.Object a0) {}
    public void setScope(java.lang.Object a0) {}
    public static class Reason {
        public static final java.lang.Object TIMEOUT = null;
        public Reason() {}
    }
    public static class Scope {
        public static final java.lang.Object METRIC = null;
        public Scope() {}
    }
}
