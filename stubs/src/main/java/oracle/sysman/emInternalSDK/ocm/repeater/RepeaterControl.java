// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ocm.repeater;

public class RepeaterControl {
    public RepeaterControl() {}
    public static java.lang.String getRepeaterUrl(java.sql.Connection connection, java.util.Locale a1) { return null; }
}
