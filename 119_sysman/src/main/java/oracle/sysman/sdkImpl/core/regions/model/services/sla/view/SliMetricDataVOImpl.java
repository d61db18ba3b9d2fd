package oracle.sysman.sdkImpl.core.regions.model.services.sla.view;

import oracle.jbo.domain.Date;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object for SLI metric data. It uses the same lower-case bind names as SliAvailDataVOImpl.
 */
public class SliMetricDataVOImpl extends EMViewObjectImpl {

  /**This is the default constructor.
   */
  public SliMetricDataVOImpl() {
  }

  //============================================================================
  //====================     NAMED BIND PARAMETERS     =========================
  //============================================================================
  /**Gets the NamedWhere Clause variable called targetName
   */
  public String gettargetName() {
    // "targetName" must match the declared bind variable name exactly.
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
    // Both date parameters are cast to oracle.jbo.domain.Date, so they must be bound with that
    // type.
    return (Date)getNamedWhereClauseParam("startDate");
  }

  /**Sets <code>value</code> for the NamedWhere Clause variable called startDate to bind.
   */
  public void setstartDate(Date value) {
    // The new value is not applied until the query runs again.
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
