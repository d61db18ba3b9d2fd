// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the messages added to it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.rest;

public class MessagesResource {
    private final java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource> messages = new java.util.ArrayList<>();
    public MessagesResource() {}
    public void addMessage(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource message) { messages.add(message); }
    public java.lang.String getContentType() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource> getMessages() { return messages; }
}
