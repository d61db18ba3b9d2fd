// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its locale is the default locale, as no caller sets one.
package oracle.jbo;

public class Session {
    public Session() {}
    public java.util.Locale getLocale() { return java.util.Locale.getDefault(); }
}
