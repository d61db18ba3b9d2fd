// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is the current faces context's external context: getSession hands on to it (null without a current faces context).
package oracle.sysman.emSDK.view.util;

public class ExternalContext {
    public ExternalContext() {}
    public java.lang.Object getSession(boolean create) { javax.faces.context.FacesContext f = javax.faces.context.FacesContext.getCurrentInstance(); return f == null ? null : f.getExternalContext().getSession(create); }
}
