// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers the text it is made with (a role's name), and does no other work.
package oracle.sysman.emInternalSDK.cloud.xaas;

public class DisplayName {
    private java.lang.String text;
    public DisplayName() {}
    public DisplayName(java.lang.String text) { this.text = text; }
    public java.lang.String getDefault() { return text; }
    public java.lang.String getLocalizedString() { return text; }
}
