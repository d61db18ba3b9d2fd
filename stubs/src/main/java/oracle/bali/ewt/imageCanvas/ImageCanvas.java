// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.bali.ewt.imageCanvas;

public class ImageCanvas extends java.awt.Component {
    public ImageCanvas() {}
    public ImageCanvas(java.lang.Object a0) {}
    public void add(java.awt.Component maincontent, java.lang.String a1) {}
    public void setFill(oracle.bali.ewt.painter.FixedImagePainter a0) {}
    public void setLayout(java.awt.BorderLayout a0) {}
}
