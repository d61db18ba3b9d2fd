// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.share.nls;

public class StringUtils {
    public StringUtils() {}
    public static int getMnemonicIndex(java.lang.String finishButtonText) { return 0; }
    public static java.lang.String stripMnemonic(java.lang.String a0) { return a0; }
}
