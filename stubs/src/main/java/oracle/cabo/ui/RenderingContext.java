// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.ui;

public class RenderingContext {
    public RenderingContext() {}
    public oracle.cabo.ui.ErrorLog getErrorLog() { return new oracle.cabo.ui.ErrorLog(); }
    public oracle.cabo.share.nls.LocaleContext getLocaleContext() { return new oracle.cabo.share.nls.LocaleContext(); }
}
