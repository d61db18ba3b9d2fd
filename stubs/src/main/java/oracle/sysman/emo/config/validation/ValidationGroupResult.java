// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.config.validation;

public class ValidationGroupResult {
    public ValidationGroupResult() {}
    public java.lang.String getStatus() { return null; }
    public java.lang.Object getValidationName() { return null; }
    public java.lang.Iterable<oracle.sysman.emo.config.validation.ValidationResultSet> getValidationTaskResults() { return new java.util.ArrayList<>(); }
}
