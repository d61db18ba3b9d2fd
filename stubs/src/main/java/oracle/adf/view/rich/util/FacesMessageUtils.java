// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.util;

public class FacesMessageUtils {
    public FacesMessageUtils() {}
    public static javax.faces.application.FacesMessage getConfirmationMessage(java.lang.String summaryMsg, java.lang.String detailMsg) { return null; }
}
