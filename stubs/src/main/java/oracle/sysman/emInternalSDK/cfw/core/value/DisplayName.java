// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it answers the text it is made with (a value descriptor's description), in any locale, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.value;

public class DisplayName {
    private java.lang.String text;
    public DisplayName() {}
    DisplayName(java.lang.String text) { this.text = text; }
    public java.lang.String getLocalizedString() { return text; }
    public java.lang.Object getLocalizedString(java.util.Locale locale) { return text; }
}
