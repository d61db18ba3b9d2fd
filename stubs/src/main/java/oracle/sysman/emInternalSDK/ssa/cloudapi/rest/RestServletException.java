// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message, cause and code, and the messages appended to it.
package oracle.sysman.emInternalSDK.ssa.cloudapi.rest;

public class RestServletException extends java.lang.RuntimeException {
    public RestServletException() {}
    private java.lang.Object code;
    private final oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessagesResource messagesResource = new oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessagesResource();
    public RestServletException(java.lang.Object code, java.lang.Object errMsg) { this(code, errMsg, null); }
    public RestServletException(java.lang.Object code, java.lang.Object msg, java.lang.Throwable exception) { super(msg == null ? null : msg.toString(), exception); this.code = code; }
    public void appendMessage(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource message) { messagesResource.addMessage(message); }
    public java.lang.Object getCode() { return code; }
    public oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessagesResource getMessagesResource() { return messagesResource; }
}
