package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object whose named where-clause parameters plang and pcountry are exposed read-only.
 */
public class ConsoleCSGSummaryVOImpl extends EMViewObjectImpl {
	
  /**
   * This is the default constructor (do not remove)
   */
  public ConsoleCSGSummaryVOImpl() {
  }
  
  /**
   * Returns the variable value for plang
   *
   * @return variable value for plang
   */
  public String getplang() {
    return (String)getNamedWhereClauseParam("plang");
  }
  
  /**
   * Returns the variable value for pcountry
   *
   * @return variable value for pcountry
   */
  public String getpcountry() {
    return (String)getNamedWhereClauseParam("pcountry");
  }
  
}
