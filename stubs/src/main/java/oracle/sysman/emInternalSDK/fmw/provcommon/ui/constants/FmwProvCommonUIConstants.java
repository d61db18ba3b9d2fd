// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.fmw.provcommon.ui.constants;

public class FmwProvCommonUIConstants {
    public static final java.lang.Object SAVE = null;
    public static final oracle.sysman.emInternalSDK.fmw.provcommon.ui.constants.FmwProvCommonUIConstants SAVE_ACTIONS = new oracle.sysman.emInternalSDK.fmw.provcommon.ui.constants.FmwProvCommonUIConstants();
    public FmwProvCommonUIConstants() {}
}
