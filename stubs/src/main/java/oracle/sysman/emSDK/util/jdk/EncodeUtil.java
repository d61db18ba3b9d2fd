// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; escapeText escapes the XML/HTML markup characters.
package oracle.sysman.emSDK.util.jdk;

public class EncodeUtil {
    public EncodeUtil() {}
    /** The text with &, <, >, " and ' written as character references, for markup; null stays null. */
    public static java.lang.String escapeText(java.lang.Object value) {
        if (value == null) return null;
        java.lang.String text = value.toString();
        java.lang.StringBuilder sb = new java.lang.StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
