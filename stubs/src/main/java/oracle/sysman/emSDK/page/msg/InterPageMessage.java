// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.page.msg;

public class InterPageMessage {
    public InterPageMessage() {}
    public java.lang.Object getBody() { return null; }
    public void setBody(java.lang.Object rfsMsgData) {}
}
