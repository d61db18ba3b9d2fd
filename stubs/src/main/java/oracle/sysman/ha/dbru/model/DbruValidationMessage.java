// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.dbru.model;

public class DbruValidationMessage {
    public DbruValidationMessage() {}
    public DbruValidationMessage(java.lang.Object a0, java.lang.String a1) {}
    public DbruValidationMessage(java.lang.Object a0, java.lang.String a1, boolean a2) {}
    public boolean getIsDisplayedOnUi() { return false; }
    public java.lang.Object getMessageType() { return null; }
    public java.lang.Object getValidationMessage() { return null; }
    public void setIsDisplayedOnUi(boolean a0) {}
    public static class MessageType {
        public static final java.lang.Object ERROR = null;
        public static final java.lang.Object WARNING = null;
        public MessageType() {}
    }
}
