// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.rest;

public class MessageResource {
    public MessageResource() {}
    public static oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource generateSingleMessageFromException(java.lang.Exception exception, java.lang.String text) { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource(); }
    public java.lang.String getContentType() { return null; }
    public void setAttribute(java.lang.Object text, java.lang.Object msg1) {}
    public static class Attr {
        public static final java.lang.Object hint = null;
        public static final java.lang.Object stack_trace = null;
        public static final java.lang.Object text = null;
        public static final java.lang.Object uri = null;
        public Attr() {}
    }
}
