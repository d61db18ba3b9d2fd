package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for SLA details. Its query is filtered by the three named bind parameters below.
 */
public class SlaDetailsVOImpl extends EMViewObjectImpl {
    
  /**This is the default constructor.
   */
  public SlaDetailsVOImpl() {
  }

  //============================================================================
  //====================     NAMED BIND PARAMETERS     =========================
  //============================================================================
  /**Gets the NamedWhere Clause variable called slaName
   */
  public String getslaName() {
    // The key string must match the bind variable name exactly, including case. This one is
    // "slaName", while other SLA view objects use "SlaName".
    return (String)getNamedWhereClauseParam("slaName");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called slaName to bind.
   */
  public void setslaName(String value) {
    // The new value is only used when the query next runs, not by rows already fetched.
    setNamedWhereClauseParam("slaName", value);
  }

  /**Gets the NamedWhere Clause variable called TargetName
   */
  public String getTargetName() {
    // The cast assumes the bind variable is declared as a String. Any other type fails here with
    // ClassCastException.
    return (String)getNamedWhereClauseParam("TargetName");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called TargetName to bind.
   */
  public void setTargetName(String value) {
    setNamedWhereClauseParam("TargetName", value);
  }

  /**Gets the NamedWhere Clause variable called TargetType
   */
  public String getTargetType() {
    return (String)getNamedWhereClauseParam("TargetType");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called TargetType to bind.
   */
  public void setTargetType(String value) {
    setNamedWhereClauseParam("TargetType", value);
  }
}
