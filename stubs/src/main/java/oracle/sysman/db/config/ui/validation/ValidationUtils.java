// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.config.ui.validation;

public class ValidationUtils {
    public ValidationUtils() {}
    public static java.lang.String getSeverity(java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> a0) { return null; }
}
