// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; its view is the view root of the current faces context.
package oracle.adf.controller;

public class CurrentRootViewPort {
    public CurrentRootViewPort() {}
    public java.lang.Object getViewId() {
        javax.faces.context.FacesContext fc = javax.faces.context.FacesContext.getCurrentInstance();
        return fc == null || fc.getViewRoot() == null ? null : fc.getViewRoot().getViewId();
    }
}
