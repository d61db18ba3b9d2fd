package oracle.sysman.emgc.provision;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * 
 * Class for returning validation results
 *
 */

public class ValidationResults {
    /**
     * Both lists are never null; constructors and helpers always keep an ArrayList here.
     */
    private ArrayList _validationErrors;
    private ArrayList _validationWarnings;

    /**
     * Constructor of ValidationResults
     */
    public ValidationResults() {
        _validationErrors = new ArrayList();
        _validationWarnings = new ArrayList();
    }

    /**
     * Constructor of ValidationResults
     * @param errors the list of errors
     * @param warnings the list of warnings
     */
    public ValidationResults(ValidationError[] errors, String[] warnings) {
        _validationErrors = new ArrayList();
        _validationWarnings = new ArrayList();
        addArrayToList(_validationErrors, errors);
        addArrayToList(_validationWarnings, warnings);
    }

    /**
     * 
     * @return true if no errors are found
     */
    public boolean isValid() {
        if (_validationErrors.size() > 0)
            return false;
        return true;
    }

    /**
     * Gets the validation errors
     * @return ValidationError[]
     */
    public ValidationError[] getValidationErrors() {
        return (ValidationError[]) _validationErrors.toArray(new ValidationError[0]);
    }

    public HashMap getValidationErrorsMap(Locale locale) {
        HashMap errorMap = new HashMap();
        for (int i=0; i<_validationErrors.size(); i++) {
            ValidationError error = (ValidationError) _validationErrors.get(i);
            // Keyed by message text, so errors with the same localized message collapse into one
            // entry, keeping the last path.
            errorMap.put(error.getErrorMessage(locale), error.getPathToFixError());
        }
        for (int i=0; i<_validationWarnings.size(); i++) {
            // Warnings are added after errors with a null path; a warning whose text equals an
            // error message replaces that error's path with null.
            errorMap.put((String)_validationWarnings.get(i), null);
        }
        return errorMap;
    }

    /**
     * Adds an error
     * @param error A ValidationError
     */ 
    public void addError(ValidationError error) {
        _validationErrors.add(error);
    }

    /**
     * Adds an array of errors
     * @param errors array of ValidationError
     */ 
    public void addErrors(ValidationError[] errors) {
        addArrayToList(_validationErrors, errors);
    }

    /**
     * @Description Gets the validation warnings
     * @return String[]
     */
    public String[] getValidationWarnings() {
        return (String[]) _validationWarnings.toArray(new String[0]);
    }

    /**
     * Adds a warning
     * @param A String warning
     */ 
    public void addWarning(String warning) {
        _validationWarnings.add(warning);
    }

    /**
     * Adds an array of warnings
     * @param An array of Strings warnings
     */ 
    public void addWarnings(String[] warnings) {
        addArrayToList(_validationWarnings, warnings);
    }

    /**
     * Appends ValidationResults to this one
     * @param A ValidationResults
     */ 
    public void appendValidationResults(ValidationResults results) {
        // Copies element references, not the elements; the appended results object is not changed.
        addArrayToList(_validationErrors, results.getValidationErrors());
        addArrayToList(_validationWarnings, results.getValidationWarnings());
    }

    /**
     * Private helper for adding arrays to a list, null safe
     * @param list An ArrayList
     * @param array An object array
     */
    private void addArrayToList(ArrayList list, Object[] array) {
        // A null array is ignored, but null elements inside an array are added as they are.
        if (array != null) {
            for (int i=0; i<array.length; i++) {
                list.add(array[i]);
            }
        }
    }
}
