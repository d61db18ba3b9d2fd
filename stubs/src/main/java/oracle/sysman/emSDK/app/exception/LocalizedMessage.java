// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a message made from a plain text keeps that text and gives it back; one made from a resource bundle's name and a key gives the bundle's text for the key in the locale asked for (the default one for getLocalizedMessage), with its arguments put in.
package oracle.sysman.emSDK.app.exception;

public class LocalizedMessage {
    private java.lang.String text;
    private java.lang.String bundle;
    private java.lang.String id;
    private java.lang.Object[] args;
    public LocalizedMessage() {}
    public LocalizedMessage(java.lang.String text) { this.text = text; }
    public LocalizedMessage(java.lang.String bundle, java.lang.String id) { this(bundle, id, null); }
    public LocalizedMessage(java.lang.String bundle, java.lang.String id, java.lang.Object[] args) { this.bundle = bundle; this.id = id; this.args = args; }
    public java.lang.Object getBundleKey() { return id; }
    public java.lang.String getLocalizedMessage() { return getValue(java.util.Locale.getDefault()); }
    public java.lang.String getValue(java.util.Locale locale) {
        if (bundle == null) {
            return text;
        }
        java.lang.String s = java.util.ResourceBundle.getBundle(bundle, locale).getString(id);
        return args == null ? s : java.text.MessageFormat.format(s, args);
    }
}
