// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses. Each colour constant is a colour of its own: the three threshold colours are the green, yellow and red that 116's UserHomeModel names them; no file shows the others, so they are distinct greys of this stand-in, and the palette is 16 distinct hues (147's DiskgroupInfoPageModel reads up to its 16th).
package oracle.sysman.emSDK.view.graph;

public interface GraphConstants {
    java.util.List<java.awt.Color> COLOR_PALETTE = java.util.Collections.unmodifiableList(java.util.Arrays.asList(java.util.stream.IntStream.range(0, 16).mapToObj(i -> java.awt.Color.getHSBColor(i / 16f, 1f, 1f)).toArray(java.awt.Color[]::new)));
    java.awt.Color CRITICAL_LINE_COLOR = new java.awt.Color(0x10, 0x10, 0x10);
    java.awt.Color CRITICAL_THRESHOLD_COLOR = java.awt.Color.RED;
    java.lang.Object IMAGE_BACKGROUND_COLOR = new java.awt.Color(0x20, 0x20, 0x20);
    java.awt.Color NORMAL_THRESHOLD_COLOR = java.awt.Color.GREEN;
    java.awt.Color STATE_COLOR_AGENTDOWN = new java.awt.Color(0x30, 0x30, 0x30);
    java.awt.Color STATE_COLOR_BLACKOUT = new java.awt.Color(0x40, 0x40, 0x40);
    java.awt.Color STATE_COLOR_DOWN = new java.awt.Color(0x50, 0x50, 0x50);
    java.awt.Color STATE_COLOR_ERROR = new java.awt.Color(0x60, 0x60, 0x60);
    java.awt.Color STATE_COLOR_STATUSPENDING = new java.awt.Color(0x70, 0x70, 0x70);
    java.awt.Color STATE_COLOR_UNKNOWN = new java.awt.Color(0x80, 0x80, 0x80);
    java.awt.Color STATE_COLOR_UNREACHABLE = new java.awt.Color(0x90, 0x90, 0x90);
    java.awt.Color STATE_COLOR_UP = new java.awt.Color(0xa0, 0xa0, 0xa0);
    java.awt.Color WARNING_BAND_COLOR = new java.awt.Color(0xb0, 0xb0, 0xb0);
    java.awt.Color WARNING_THRESHOLD_COLOR = java.awt.Color.YELLOW;
    static java.lang.Object colorToHex(java.lang.Object a0) { return null; }
    static java.awt.Color get(int a0) { return null; }
}
