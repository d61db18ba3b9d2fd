package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for SLO information. It is filtered by SLA name, a time window and the target.
 */
public class SloInfoVOImpl extends EMViewObjectImpl {

  /**This is the default constructor.
   */
  public SloInfoVOImpl() {
  }

  //============================================================================
  //====================     NAMED BIND PARAMETERS     =========================
  //============================================================================
  /**Gets the NamedWhere Clause variable called SlaName
   */
  public String getSlaName() {
    // The key "SlaName" is case-sensitive and must match the view object's bind variable.
    return (String)getNamedWhereClauseParam("SlaName");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called SlaName to bind.
   */
  public void setSlaName(String value) {
    setNamedWhereClauseParam("SlaName", value);
  }

  /**Gets the NamedWhere Clause variable called StartTime
   */
  public Date getStartTime() {
    // The StartTime and EndTime casts require oracle.jbo.domain.Date values.
    return (Date)getNamedWhereClauseParam("StartTime");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called StartTime to bind.
   */
  public void setStartTime(Date value) {
    // The new time bounds take effect on the next query execution.
    setNamedWhereClauseParam("StartTime", value);
  }

  /**Gets the NamedWhere Clause variable called EndTime
   */
  public Date getEndTime() {
    return (Date)getNamedWhereClauseParam("EndTime");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called EndTime to bind.
   */
  public void setEndTime(Date value) {
    setNamedWhereClauseParam("EndTime", value);
  }

  /**Gets the NamedWhere Clause variable called TargetName
   */
  public String getTargetName() {
    // "TargetName" and "TargetType" must match the declared names exactly, including case.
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
