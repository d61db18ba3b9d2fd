// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.graph;

public interface GraphConstants {
    java.util.List<java.awt.Color> COLOR_PALETTE = new java.util.ArrayList<>();
    java.awt.Color CRITICAL_LINE_COLOR = null;
    java.awt.Color CRITICAL_THRESHOLD_COLOR = null;
    java.lang.Object IMAGE_BACKGROUND_COLOR = null;
    java.awt.Color NORMAL_THRESHOLD_COLOR = null;
    java.awt.Color STATE_COLOR_AGENTDOWN = null;
    java.awt.Color STATE_COLOR_BLACKOUT = null;
    java.awt.Color STATE_COLOR_DOWN = null;
    java.awt.Color STATE_COLOR_ERROR = null;
    java.awt.Color STATE_COLOR_STATUSPENDING = null;
    java.awt.Color STATE_COLOR_UNKNOWN = null;
    java.awt.Color STATE_COLOR_UNREACHABLE = null;
    java.awt.Color STATE_COLOR_UP = null;
    java.awt.Color WARNING_BAND_COLOR = null;
    java.awt.Color WARNING_THRESHOLD_COLOR = null;
    static java.lang.Object colorToHex(java.lang.Object a0) { return null; }
    static java.awt.Color get(int a0) { return null; }
}
