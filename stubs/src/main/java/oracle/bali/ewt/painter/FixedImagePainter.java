// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.painter;

public class FixedImagePainter {
    public FixedImagePainter() {}
    public FixedImagePainter(java.awt.Image a0, int a1) {}
}
