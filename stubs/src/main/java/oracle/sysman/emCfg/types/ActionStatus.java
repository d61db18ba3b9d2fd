// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emCfg.types;

public class ActionStatus {
    public static final java.lang.Object NOT_PERFORMED = null;
    public static final java.lang.Object PERFORMED_FAILED = null;
    public static final java.lang.Object PERFORMED_SUCCESS = null;
    public static final java.lang.Object UNRESOLVED_PLUGIN = null;
    public static final java.lang.Object WAS_ABORTED = null;
    public ActionStatus() {}
}
