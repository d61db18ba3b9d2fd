// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.view.graph;

public class StackedCigar {
    public static final java.lang.Object IMAGE_EMPTY_BORDER = null;
    public static final java.lang.Object IMAGE_GREEN = null;
    public static final java.lang.Object IMAGE_NAVY = null;
    public static final java.lang.Object IMAGE_NEUTRAL_BORDER = null;
    public static final java.lang.Object IMAGE_RED = null;
    public StackedCigar() {}
    public void addElement(oracle.sysman.emSDK.view.graph.StackedCigar.CigarElement a0) {}
    public java.util.List<java.util.Map<java.lang.String, java.lang.String>> getChartData() { return new java.util.ArrayList<>(); }
    public void setHeight(int a0) {}
    public void setUseBorder(boolean a0) {}
    public void setWidthInPixel(int width) {}
    public void setWidthNotInPixel(int a0) {}
    public static class CigarElement {
        public CigarElement() {}
        public CigarElement(java.lang.Object a0, java.lang.String a1, java.lang.Object a2) {}
    }
}
