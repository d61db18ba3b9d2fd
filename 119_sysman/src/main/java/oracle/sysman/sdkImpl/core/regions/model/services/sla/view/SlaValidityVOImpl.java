package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for SLA validity. Its query is filtered only by target name and type.
 */
public class SlaValidityVOImpl extends EMViewObjectImpl {

  /**This is the default constructor.
   */
  public SlaValidityVOImpl() {
  }

  //============================================================================
  //====================     NAMED BIND PARAMETERS     =========================
  //============================================================================
  /**Gets the NamedWhere Clause variable called TargetName
   */
  public String getTargetName() {
    // The key must match the bind variable name "TargetName" exactly, including case.
    return (String)getNamedWhereClauseParam("TargetName");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called TargetName to bind.
   */
  public void setTargetName(String value) {
    // The new value is used on the next query execution.
    setNamedWhereClauseParam("TargetName", value);
  }

  /**Gets the NamedWhere Clause variable called TargetType
   */
  public String getTargetType() {
    // The cast assumes TargetType is declared as a String.
    return (String)getNamedWhereClauseParam("TargetType");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called TargetType to bind.
   */
  public void setTargetType(String value) {
    setNamedWhereClauseParam("TargetType", value);
  }
}
