// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. It gives the text of a key of the bundle (the key itself when the bundle lacks it), its {0}-style placeholders filled.
package oracle.sysman.emSDK.emCLI;

public class MessageUtil {
    public MessageUtil() {}
    public static java.lang.String getMessage(java.util.ResourceBundle m_orb, java.lang.String msgKey) { return getMessage(m_orb, msgKey, null); }
    public static java.lang.String getMessage(java.util.ResourceBundle rb, java.lang.String key, java.lang.Object a2) {
        java.lang.String text = key;
        try {
            if (rb != null) text = rb.getString(key);
        } catch (java.util.MissingResourceException e) {
            text = key;
        }
        if (a2 == null) return text;
        java.lang.Object[] args = a2 instanceof java.lang.Object[] ? (java.lang.Object[]) a2 : new java.lang.Object[] { a2 };
        return java.text.MessageFormat.format(text, args);
    }
}
