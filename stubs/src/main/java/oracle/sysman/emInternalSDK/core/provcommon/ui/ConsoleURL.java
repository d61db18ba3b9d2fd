// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui;

public class ConsoleURL {
    public ConsoleURL() {}
    public static java.lang.String getEditPermURL() { return null; }
    public static java.lang.String getEditProcURL() { return null; }
    public static java.lang.String getViewProcURL() { return null; }
}
