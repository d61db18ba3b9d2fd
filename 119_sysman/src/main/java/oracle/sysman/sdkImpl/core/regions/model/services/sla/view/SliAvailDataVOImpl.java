package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for SLI availability data. The bind variable names here start with a lower-case
 * letter, and so do the accessor names.
 */
public class SliAvailDataVOImpl extends EMViewObjectImpl {

  /**This is the default constructor.
   */
  public SliAvailDataVOImpl() {
  }

  //============================================================================
  //====================     NAMED BIND PARAMETERS     =========================
  //============================================================================
  /**Gets the NamedWhere Clause variable called targetName
   */
  public String gettargetName() {
    // The key "targetName" is case-sensitive and is different from the "TargetName" used by the
    // SLA view objects.
    return (String)getNamedWhereClauseParam("targetName");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called targetName to bind.
   */
  public void settargetName(String value) {
    setNamedWhereClauseParam("targetName", value);
  }

  /**Gets the NamedWhere Clause variable called targetType
   */
  public String gettargetType() {
    return (String)getNamedWhereClauseParam("targetType");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called targetType to bind.
   */
  public void settargetType(String value) {
    setNamedWhereClauseParam("targetType", value);
  }

  /**Gets the NamedWhere Clause variable called startDate
   */
  public Date getstartDate() {
    // The cast requires the bound value to be an oracle.jbo.domain.Date.
    return (Date)getNamedWhereClauseParam("startDate");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called startDate to bind.
   */
  public void setstartDate(Date value) {
    // The start and end dates take effect only when the query is next executed.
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
}
