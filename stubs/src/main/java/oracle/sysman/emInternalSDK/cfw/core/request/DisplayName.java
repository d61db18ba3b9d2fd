// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses it keeps the text it is made with and answers it (as its text too); it is the localizable display name of an action's display data.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class DisplayName extends oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString {
    private java.lang.String text;
    public DisplayName() {}
    DisplayName(java.lang.String text) { this.text = text; }
    public java.lang.String getLocalizedString() { return text; }
    public java.lang.String toString() { return text; }
}
