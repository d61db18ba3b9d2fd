// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.rest;

public class MessagesResource {
    public MessagesResource() {}
    public void addMessage(oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource message) {}
    public java.lang.String getContentType() { return null; }
    public java.util.List<oracle.sysman.emInternalSDK.ssa.cloudapi.rest.MessageResource> getMessages() { return new java.util.ArrayList<>(); }
}
