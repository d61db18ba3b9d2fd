// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.config.validation;

public class ValidationResponse {
    public ValidationResponse() {}
    public java.lang.String getResponseXML() { return null; }
    public java.util.ArrayList<oracle.sysman.emo.config.validation.ValidationStep> getValidationSteps() { return new java.util.ArrayList<>(); }
    public boolean isAllSuccess() { return false; }
    public void parseXML() {}
}
