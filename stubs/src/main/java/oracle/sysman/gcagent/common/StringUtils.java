// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its emptiness checks test their argument; breakQuotedStr breaks a text at the separators outside quotes and brackets; md5ToHex hashes its text; join joins the elements of an array or collection with the separator; isPrintableChar tells the characters XML text holds as they are; nonNullString answers its text, an empty one for null; nonEmptyString the first of its texts that is not empty, else its default.
package oracle.sysman.gcagent.common;

public class StringUtils {
    public static final java.lang.Object NL = null;
    public StringUtils() {}
    public static java.lang.String[] breakQuotedStr(java.lang.String value, char a1) { return breakQuotedStr(value, a1, false).toArray(new java.lang.String[0]); }
    public static java.util.List<java.lang.String> breakQuotedStr(java.lang.String part, char a1, boolean a2) { return breakQuotedStr(part, a1, a2, '\0', '\0'); }
    /** The parts of the text between separators that stand outside quotes ('...' or "...") and outside the open/close brackets, quotes and brackets kept; with skipEmpty, no empty parts (051's DiagEventsManager breaks an event's syntax so). */
    public static java.util.List<java.lang.String> breakQuotedStr(java.lang.String syntax, char a1, boolean skipEmpty, char a3, char a4) {
        java.util.List<java.lang.String> parts = new java.util.ArrayList<>();
        if (syntax == null) return parts;
        StringBuilder part = new StringBuilder();
        char quote = 0;
        int depth = 0;
        for (char c : syntax.toCharArray()) {
            if (quote != 0) { if (c == quote) quote = 0; }
            else if (c == '"' || c == '\'') quote = c;
            else if (a3 != 0 && c == a3) depth++;
            else if (a3 != 0 && c == a4 && depth > 0) depth--;
            else if (c == a1 && depth == 0) {
                if (!skipEmpty || part.length() > 0) parts.add(part.toString());
                part.setLength(0);
                continue;
            }
            part.append(c);
        }
        if (!skipEmpty || part.length() > 0) parts.add(part.toString());
        return parts;
    }
    public static boolean checkBoolean(java.lang.Object a0) { return false; }
    public static boolean checkBoolean(java.lang.String a0, boolean defVal) { return false; }
    public static void checkEmpty(java.lang.String proxyHost, java.lang.String a1) {}
    public static boolean checkFalse(java.lang.String value) { return false; }
    public static boolean checkTrue(java.lang.String value) { return false; }
    /** True for null, an empty string, collection, map or array. */
    public static boolean isEmpty(java.lang.Object value) {
        if (value == null) return true;
        if (value instanceof java.lang.CharSequence) return ((java.lang.CharSequence) value).length() == 0;
        if (value instanceof java.util.Collection) return ((java.util.Collection<?>) value).isEmpty();
        if (value instanceof java.util.Map) return ((java.util.Map<?, ?>) value).isEmpty();
        if (value.getClass().isArray()) return java.lang.reflect.Array.getLength(value) == 0;
        return false;
    }
    /** True for a character XML text holds as it is: tab, line feed, carriage return and any character from space up but U+FFFE and U+FFFF (053's CxlUtils escapes the others and checks unpaired surrogates itself). */
    public static boolean isPrintableChar(char oChar) { return oChar == '\t' || oChar == '\n' || oChar == '\r' || (oChar >= 0x20 && oChar < 0xFFFE); }
    /** The elements of an array or collection as text, separated by the separator. */
    public static java.lang.String join(java.lang.Object onHost, java.lang.String delimiter) {
        java.lang.Iterable<?> items = onHost instanceof java.lang.Iterable ? (java.lang.Iterable<?>) onHost : java.util.Arrays.asList((java.lang.Object[]) onHost);
        java.util.StringJoiner joined = new java.util.StringJoiner(delimiter);
        for (java.lang.Object item : items) joined.add(java.lang.String.valueOf(item));
        return joined.toString();
    }
    /** The MD5 digest of the text's UTF-8 bytes, in lower-case hex. */
    public static java.lang.String md5ToHex(java.lang.String fileName) throws java.security.NoSuchAlgorithmException {
        StringBuilder sb = new StringBuilder();
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest(fileName.getBytes(java.nio.charset.StandardCharsets.UTF_8))) sb.append(java.lang.String.format("%02x", b));
        return sb.toString();
    }
    /** The first of the texts that is not empty, else the default (049's TargetInstance: a property's value attribute, else its content). */
    public static java.lang.String nonEmptyString(java.lang.String a0, java.lang.String[] a1) {
        for (java.lang.String text : a1) if (!isEmpty(text)) return text;
        return a0;
    }
    public static java.lang.String nonNullString(java.lang.String a0) { return a0 == null ? "" : a0; }
}
