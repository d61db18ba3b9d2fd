// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.controller;

public class ControllerContext {
    public ControllerContext() {}
    public oracle.adf.controller.CurrentRootViewPort getCurrentRootViewPort() { return new oracle.adf.controller.CurrentRootViewPort(); }
    public oracle.adf.controller.CurrentViewPort getCurrentViewPort() { return new oracle.adf.controller.CurrentViewPort(); }
    public java.lang.String getGlobalViewActivityURL(java.lang.String a0) { return null; }
    public static oracle.adf.controller.ControllerContext getInstance() { return new oracle.adf.controller.ControllerContext(); }
}
