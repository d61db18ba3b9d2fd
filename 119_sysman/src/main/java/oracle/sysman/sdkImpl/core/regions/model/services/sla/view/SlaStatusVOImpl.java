package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for SLA status. Its query is filtered by SlaName, EndTime, TargetName and
 * TargetType.
 */
public class SlaStatusVOImpl extends EMViewObjectImpl {

  /**This is the default constructor.
   */
  public SlaStatusVOImpl() {
  }

  //============================================================================
  //====================     NAMED BIND PARAMETERS     =========================
  //============================================================================
  /**Gets the NamedWhere Clause variable called SlaName
   */
  public String getSlaName() {
    // The name is "SlaName" with a capital S. It must match the bind variable declared for this
    // view object.
    return (String)getNamedWhereClauseParam("SlaName");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called SlaName to bind.
   */
  public void setSlaName(String value) {
    setNamedWhereClauseParam("SlaName", value);
  }

  /**Gets the NamedWhere Clause variable called EndTime
   */
  public Date getEndTime() {
    // The cast assumes EndTime is bound as an oracle.jbo.domain.Date, not a java.util.Date.
    return (Date)getNamedWhereClauseParam("EndTime");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called EndTime to bind.
   */
  public void setEndTime(Date value) {
    // The new value only takes effect when the query is next executed.
    setNamedWhereClauseParam("EndTime", value);
  }

  /**Gets the NamedWhere Clause variable called TargetName
   */
  public String getTargetName() {
    // The TargetName and TargetType strings must match the bind variable names exactly, including
    // case.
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
