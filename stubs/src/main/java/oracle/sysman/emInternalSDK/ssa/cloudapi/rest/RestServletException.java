// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.rest;

public class RestServletException extends java.lang.RuntimeException {
    public RestServletException() {}
    public RestServletException(java.lang.Object a0, java.lang.Object errMsg) {}
    public RestServletException(java.lang.Object a0, java.lang.Object msg, java.lang.Throwable exception) {}
    public void appendMessage(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource a0) {}
    public java.lang.Object getCode() { return null; }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessagesResource getMessagesResource() { return new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessagesResource(); }
}
