// Stand-in for a class of the project's own package sdkImpl.core.regions.ui.jobs.procedure (part 133) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sdkImpl.core.regions.ui.jobs.procedure;

public class BeansUtil {
    public BeansUtil() {}
    public static void addMessage(javax.faces.application.FacesMessage.Severity a0, java.lang.Object a1, java.lang.Object a2) {}
    public static java.lang.Object getLocalizedString(java.lang.String a0) { return null; }
    public static java.lang.Object getLocalizedString(java.lang.String a0, java.lang.String[] a1) { return null; }
}
