// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.beans.message;

public class MessageBoxBean {
    public MessageBoxBean() {}
    public void setMessage(java.lang.String message) {}
    public void setMessageType(java.lang.String a0) {}
    public void setText(java.lang.String a0) {}
}
