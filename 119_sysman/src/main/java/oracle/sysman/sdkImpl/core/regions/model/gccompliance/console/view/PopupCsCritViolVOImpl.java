package oracle.sysman.sdkImpl.core.regions.model.gccompliance.console.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object filtered by a single named bind parameter, rootCsGuid; the name must match the query
 * definition.
 */
public class PopupCsCritViolVOImpl extends EMViewObjectImpl {
  public PopupCsCritViolVOImpl() {
  }

  // BEGIN WHERE CLAUSE PARAMETER ACCESSORS
  /** 
   * Get via getNamedWhereClauseParam("rootCsGuid");
   */
  public oracle.jbo.domain.Raw getrootCsGuid() {
    return (oracle.jbo.domain.Raw)getNamedWhereClauseParam("rootCsGuid");
  }
  
  /** 
   * Set via setNamedWhereClauseParam("rootCsGuid", rootCsGuid);
   */
  public void setrootCsGuid(oracle.jbo.domain.Raw value) {
    setNamedWhereClauseParam("rootCsGuid", value);
  }

  // END WHERE CLAUSE PARAMETER ACCESSORS
}
