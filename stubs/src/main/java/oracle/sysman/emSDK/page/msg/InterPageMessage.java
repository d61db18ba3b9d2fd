// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.page.msg;

public class InterPageMessage {
    private java.lang.Object body;
    public InterPageMessage() {}
    public java.lang.Object getBody() { return body; }
    public void setBody(java.lang.Object rfsMsgData) { this.body = rfsMsgData; }
}
