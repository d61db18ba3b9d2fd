package oracle.sysman.sdkImpl.core.regions.model.gccompliance.view;

import java.sql.ResultSet;

import oracle.jbo.Row;
import oracle.jbo.server.ViewRowImpl;
import oracle.jbo.server.ViewRowSetImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;

/**
 * SystemOverviewVOImpl - Custom view object
 */
public class SystemOverviewVOImpl extends EMViewObjectImpl {

  /**
   * Gets the bind parameter named keywords
   * @return the bind parameter named keywords
   */
  public String getkeywords() {
      // The cast assumes the keywords bind variable holds a String; an unset parameter returns
      // whatever the framework stores for it.
      return (String)getNamedWhereClauseParam("keywords");
  }


  /**
   * Sets <code>value</code> for the bind parameter named keywords
   * @param value the value to bind
   */
  public void setkeywords(String value) {
      // The name must match a bind variable declared for this view's query, or the framework
      // rejects it.
      setNamedWhereClauseParam("keywords", value);
  }


  /**
   * Gets the bind parameter named memberTargetType
   * @return the bind parameter named memberTargetType
   */
  public String getmemberTargetType() {
      return (String)getNamedWhereClauseParam("memberTargetType");
  }


  /**
   * Sets <code>value</code> for the bind parameter named memberTargetType
   * @param value the value to bind
   */
  public void setmemberTargetType(String value) {
      setNamedWhereClauseParam("memberTargetType", value);
  }


  /**
   * Gets the bind parameter named tgtType
   * @return the bind parameter named tgtType
   */
  public String gettgtType() {
      return (String)getNamedWhereClauseParam("tgtType");
  }


  /**
   * Sets <code>value</code> for the bind parameter named tgtType
   * @param value the value to bind
   */
  public void settgtType(String value) {
      setNamedWhereClauseParam("tgtType", value);
  }


  /**
   * Gets the bind parameter named tgtName
   * @return the bind parameter named tgtName
   */
  public String gettgtName() {
      return (String)getNamedWhereClauseParam("tgtName");
  }


  /**
   * Sets <code>value</code> for the bind parameter named tgtName
   * @param value the value to bind
   */
  public void settgtName(String value) {
      setNamedWhereClauseParam("tgtName", value);
  }

    /**
     * Overrides here only delegate to the superclass and change no behaviour; they are hooks
     * around query execution.
     */
    @Override
    protected void executeQueryForCollection(Object qc, Object[] params, int noUserParams) {
        super.executeQueryForCollection(qc, params, noUserParams);
    }

    @Override
    protected boolean hasNextForCollection(Object qc) {
        return super.hasNextForCollection(qc);
    }

    @Override
    protected ViewRowImpl createRowFromResultSet(Object qc, ResultSet resultSet) {
        return super.createRowFromResultSet(qc, resultSet);
    }

    @Override
    public long getQueryHitCount(ViewRowSetImpl viewRowSet) {
        return super.getQueryHitCount(viewRowSet);
        }

    @Override
    public long getCappedQueryHitCount(ViewRowSetImpl viewRowSet, Row[] masterRows, long oldCap, long cap) {
        return super.getCappedQueryHitCount(viewRowSet, masterRows, oldCap, cap);
    }
}
