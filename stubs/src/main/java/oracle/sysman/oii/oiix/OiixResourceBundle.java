// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getString gives the text of the key in the named resource bundle (ResourceBundle.getBundle), its {n} placeholders filled with the arguments, and null when the bundle or key is not here.
package oracle.sysman.oii.oiix;

public class OiixResourceBundle {
    public OiixResourceBundle() {}
    public static java.lang.Object getString(java.lang.String baseName, java.lang.String key) { return getString(baseName, key, null); }
    public static java.lang.String getString(java.lang.String baseName, java.lang.String key, java.lang.String[] args) {
        java.lang.String text;
        try {
            text = java.util.ResourceBundle.getBundle(baseName).getString(key);
        } catch (java.util.MissingResourceException e) {
            return null;
        }
        return args == null || args.length == 0 ? text : java.text.MessageFormat.format(text, (java.lang.Object[]) args);
    }
}
