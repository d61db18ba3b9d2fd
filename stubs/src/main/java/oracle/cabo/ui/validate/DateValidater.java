// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui.validate;

public class DateValidater {
    public DateValidater() {}
    public DateValidater(int a0, int a1) {}
    public java.lang.Object parseString(java.lang.String value, oracle.cabo.share.nls.LocaleContext a1) { return null; }
}
