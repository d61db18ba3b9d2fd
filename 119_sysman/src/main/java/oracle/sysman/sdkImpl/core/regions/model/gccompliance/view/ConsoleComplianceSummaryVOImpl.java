package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import java.sql.ResultSet;

import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * View object with a keywords where-clause parameter; the overrides below only delegate to the
 * superclass.
 */
public class ConsoleComplianceSummaryVOImpl extends EMViewObjectImpl {
  /**
   * This is the default constructor (do not remove)
   */
  public ConsoleComplianceSummaryVOImpl() {
  }
  
  /**
   * Returns the variable value for keywords
   *
   * @return variable value for keywords
   */
  public String getkeywords() {
    return (String)getNamedWhereClauseParam("keywords");
  }
  
  /**
   * Sets <code>value</code> for variable keywords
   *
   * @param value value to bind as keywords
   */
  public void setkeywords(String value) {
    // The value is bound on the next query execution, not applied to rows already fetched.
    setNamedWhereClauseParam("keywords", value );
  }
    
    /**
     * Pure pass-through; left as a hook point around query execution.
     */
    @Override
  protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
      super.executeQueryForCollection(qc, params, noUserParams);
    }

    @Override
  protected boolean hasNextForCollection(Object qc) {
    return super.hasNextForCollection(qc);
  }
    
    /**
     * Each fetched row is built by the superclass unchanged.
     */
    @Override
  protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet) { 
    return super.createRowFromResultSet(qc, resultSet);
  }

    /**
     * Returns the superclass count unchanged.
     */
    @Override
    public long getQueryHitCount(ViewRowSetImpl viewRowSet)
    {
      return super.getQueryHitCount(viewRowSet);
    }
}
