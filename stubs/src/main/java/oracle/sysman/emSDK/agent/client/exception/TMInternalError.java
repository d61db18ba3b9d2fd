// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.client.exception;

public class TMInternalError extends java.lang.RuntimeException {
    public TMInternalError() {}
    public TMInternalError(java.lang.String a0) {}
    public TMInternalError(java.lang.Object a0, java.lang.Object a1) {}
    public TMInternalError(java.lang.Object a0, java.lang.String a1, java.lang.Exception x) {}
    public static java.lang.Object getMessageFromAgent(java.lang.Object a0, java.lang.String a1) { return null; }
    public static class Tier {
        public static final java.lang.Object AGENT = null;
        public static final java.lang.Object CLIENT = null;
        public Tier() {}
    }
}
