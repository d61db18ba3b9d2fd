// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a message made from a plain text keeps that text and gives it back.
package oracle.sysman.emSDK.app.exception;

public class LocalizedMessage {
    private java.lang.String text;
    public LocalizedMessage() {}
    public LocalizedMessage(java.lang.String a0) { text = a0; }
    public LocalizedMessage(java.lang.String a0, java.lang.String id) {}
    public LocalizedMessage(java.lang.String a0, java.lang.String id, java.lang.Object[] args) {}
    public java.lang.Object getBundleKey() { return null; }
    public java.lang.String getLocalizedMessage() { return text; }
    public java.lang.String getValue(java.util.Locale a0) { return text; }
}
