// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses.
// A label's mnemonic is marked by an '&' before its character ("&&" stands for a plain '&').
package oracle.bali.share.nls;

public class StringUtils {
    public StringUtils() {}

    /** Index of the mnemonic character in the label without its marker, or -1 when there is none. */
    public static int getMnemonicIndex(java.lang.String finishButtonText) {
        if (finishButtonText == null) return -1;
        int stripped = 0;
        for (int i = 0; i < finishButtonText.length() - 1; i++, stripped++) {
            if (finishButtonText.charAt(i) != '&') continue;
            if (finishButtonText.charAt(i + 1) != '&') return stripped;
            i++;
        }
        return -1;
    }

    /** The label as shown: the mnemonic marker taken out, "&&" made a plain '&'. */
    public static java.lang.String stripMnemonic(java.lang.String a0) {
        if (a0 == null) return null;
        StringBuilder sb = new StringBuilder(a0.length());
        for (int i = 0; i < a0.length(); i++) {
            char c = a0.charAt(i);
            if (c == '&' && i + 1 < a0.length()) c = a0.charAt(++i);
            sb.append(c);
        }
        return sb.toString();
    }
}
