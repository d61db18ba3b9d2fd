package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for SLI violations. It mixes capitalised and lower-case bind names: SlaName,
 * startDate, endDate, TargetName and TargetType.
 */
public class SliViolationsVOImpl extends EMViewObjectImpl {

  /**This is the default constructor.
   */
  public SliViolationsVOImpl() {
  }

  //============================================================================
  //====================     NAMED BIND PARAMETERS     =========================
  //============================================================================
  /**Gets the NamedWhere Clause variable called SlaName
   */
  public String getSlaName() {
    // The key is "SlaName" here, but "startDate" and "endDate" below are lower-case. Each key must
    // match its declared name exactly.
    return (String)getNamedWhereClauseParam("SlaName");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called SlaName to bind.
   */
  public void setSlaName(String value) {
    setNamedWhereClauseParam("SlaName", value);
  }

  /**Gets the NamedWhere Clause variable called startDate
   */
  public Date getstartDate() {
    // The cast requires an oracle.jbo.domain.Date.
    return (Date)getNamedWhereClauseParam("startDate");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called startDate to bind.
   */
  public void setstartDate(Date value) {
    setNamedWhereClauseParam("startDate", value);
  }

  /**Gets the NamedWhere Clause variable called endDate
   */
  public Date getendDate() {
    return (Date)getNamedWhereClauseParam("endDate");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called endDate to bind.
   */
  public void setendDate(Date value) {
    setNamedWhereClauseParam("endDate", value);
  }

  /**Gets the NamedWhere Clause variable called TargetName
   */
  public String getTargetName() {
    // "TargetName" is capitalised in this view object, unlike in SliAvailDataVOImpl.
    return (String)getNamedWhereClauseParam("TargetName");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called TargetName to bind.
   */
  public void setTargetName(String value) {
    // The value is only used when the query next executes.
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
