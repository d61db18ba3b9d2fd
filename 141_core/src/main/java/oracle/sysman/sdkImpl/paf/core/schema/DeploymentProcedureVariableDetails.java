package oracle.sysman.sdkImpl.paf.core.schema;

/**
 * A single name and value pair. Both are plain strings with no check for null or duplicate names.
 */
public class DeploymentProcedureVariableDetails
{
 private String variableName;
 private String variableValue;

 /**
   * Set variable name
   * @param variableName
   */
 public void setVariableName(String variableName) { this.variableName = variableName; }
  
 /**
   * Get variable name
   * @return variableName
   */
 public String getVariableName() { return variableName; }

 /**
   * Set variable value
   * @param variableValue
   */
 public void setVariableValue(String variableValue) { this.variableValue = variableValue; }
  
 /**
   * Get variable value
   * @return variableValue
   */
 public String getVariableValue() { return variableValue; }
}
