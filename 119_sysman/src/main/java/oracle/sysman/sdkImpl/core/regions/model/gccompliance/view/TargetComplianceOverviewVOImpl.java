package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * TargetComplianceOverviewVOImpl - Custom view object
 */
public class TargetComplianceOverviewVOImpl extends EMViewObjectImpl {

  /**
   * Gets the bind parameter named targetGuid
   * @return the bind parameter named targetGuid
   */
  public Raw gettargetGuid() {
      // Cast assumes the targetGuid bind variable holds a Raw value.
      return (Raw)getNamedWhereClauseParam("targetGuid");
  }


  /**
   * Sets <code>value</code> for the bind parameter named targetGuid
   * @param value the value to bind
   */
  public void settargetGuid(Raw value) {
      // Name must match the bind variable in this view's query.
      setNamedWhereClauseParam("targetGuid", value);
  }


  /**
   * Gets the bind parameter named keywords
   * @return the bind parameter named keywords
   */
  public String getkeywords() {
      // Cast assumes the keywords bind variable holds a String.
      return (String)getNamedWhereClauseParam("keywords");
  }


  /**
   * Sets <code>value</code> for the bind parameter named keywords
   * @param value the value to bind
   */
  public void setkeywords(String value) {
      // Binds keywords; takes effect on the next query execution.
      setNamedWhereClauseParam("keywords", value);
  }


  /**
   * Gets the bind parameter named targetName
   * @return the bind parameter named targetName
   */
  public String gettargetName() {
      return (String)getNamedWhereClauseParam("targetName");
  }


  /**
   * Sets <code>value</code> for the bind parameter named targetName
   * @param value the value to bind
   */
  public void settargetName(String value) {
      // Binds targetName; takes effect on the next query execution.
      setNamedWhereClauseParam("targetName", value);
  }


  /**
   * Gets the bind parameter named targetType
   * @return the bind parameter named targetType
   */
  public String gettargetType() {
      return (String)getNamedWhereClauseParam("targetType");
  }


  /**
   * Sets <code>value</code> for the bind parameter named targetType
   * @param value the value to bind
   */
  public void settargetType(String value) {
      // Binds targetType; takes effect on the next query execution.
      setNamedWhereClauseParam("targetType", value);
  }
}
