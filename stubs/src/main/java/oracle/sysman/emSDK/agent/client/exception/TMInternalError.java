// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause, and the agent's message is the text it is given.
package oracle.sysman.emSDK.agent.client.exception;

public class TMInternalError extends java.lang.RuntimeException {
    public TMInternalError() {}
    public TMInternalError(java.lang.String message) { super(message); }
    public TMInternalError(java.lang.Object a0, java.lang.Object a1) { super(java.lang.String.valueOf(a1 instanceof java.lang.Throwable ? a0 : a1), a1 instanceof java.lang.Throwable ? (java.lang.Throwable) a1 : null); }
    public TMInternalError(java.lang.Object a0, java.lang.String message, java.lang.Exception x) { super(message, x); }
    public static java.lang.Object getMessageFromAgent(java.lang.Object a0, java.lang.String a1) { return a1; }
    public static class Tier {
        public static final java.lang.Object AGENT = null;
        public static final java.lang.Object CLIENT = null;
        public Tier() {}
    }
}
