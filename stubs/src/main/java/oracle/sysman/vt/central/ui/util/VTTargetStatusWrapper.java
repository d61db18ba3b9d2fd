// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vt.central.ui.util;

public class VTTargetStatusWrapper {
    public static final oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper WRAPPED_STATUS_AGENT_DOWN = new oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper();
    public static final oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper WRAPPED_STATUS_BLACKOUT = new oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper();
    public static final oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper WRAPPED_STATUS_DOWN = new oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper();
    public static final oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper WRAPPED_STATUS_METRIC_ERROR = new oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper();
    public static final oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper WRAPPED_STATUS_UNREACHABLE = new oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper();
    public static final oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper WRAPPED_STATUS_UP = new oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper();
    public VTTargetStatusWrapper() {}
    public static java.lang.String getDesc() { return null; }
    public static java.lang.String getIconPath() { return null; }
    public java.lang.String getImagePath(oracle.sysman.vt.central.model.home.view.VTTarget vtTarget) { return null; }
    public static oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper getWrappedStatus(oracle.sysman.vt.central.model.home.view.VTTargetStatus a0) { return new oracle.sysman.vt.central.ui.util.VTTargetStatusWrapper(); }
    public boolean isIconAvailable() { return false; }
}
