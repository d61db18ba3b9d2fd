// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.cabo.servlet.ui;

public class BajaRenderingContext {
    public BajaRenderingContext() {}
    public static oracle.cabo.servlet.BajaContext getBajaContext(oracle.cabo.ui.RenderingContext rc) { return new oracle.cabo.servlet.BajaContext(); }
}
