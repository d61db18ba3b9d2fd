package oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view;

import java.util.List;

import oracle.jbo.domain.Array;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.util.CloudPolicyUtil;

/*
 * Description: Implementation of the view object for VTPolicyCounts
 *
 */
public class VTPolicyCountsVOImpl extends EMViewObjectImpl
{
  /**
     * Standard constructor
     */
  public VTPolicyCountsVOImpl()
  {
  }

  /**
   * Accessor for pTopCount
   */
  public Integer getpTopCount()
  {
    return (Integer)getNamedWhereClauseParam("pTopCount");
  }

  /**
   * Mutator for pTopCount
   * @param value number of policies to consider for the top policies list
   */
  public void setpTopCount(Integer value)
  {
    setNamedWhereClauseParam("pTopCount", value);
  }

  /**
   * Accessor for pLastXDays
   */
  public Integer getpLastXDays()
  {
    return (Integer)getNamedWhereClauseParam("pLastXDays");
  }

  /**
   * Mutator for pLastXDays
   * @param value number of pollover days for this query
   */
  public void setpLastXDays(Integer value)
  {
    setNamedWhereClauseParam("pLastXDays", value);
  }

  /**
   * Accessor for pServerPoolNames
   */
  public Array getpServerPoolNames()
  {
    // The arrays live in the variable manager rather than as named where-clause params. The row
    // class reads them back from here to build its own SQL.
    return (Array)ensureVariableManager().getVariableValue("pServerPoolNames");
  }

  /**
   * Mutator for pServerPoolNames
   * @param value Array of PServerPoolNames
   */
  public void setpServerPoolNames(Array value)
  {
    ensureVariableManager().setVariableValue("pServerPoolNames", value);
  }

  /**
   * Accessor for pZoneNames
   */
  public Array getpZoneNames()
  {
    return (Array)ensureVariableManager().getVariableValue("pZoneNames");
  }

  /**
   * Mutator for pZoneNames
   * @param value Array of PZoneNames
   */
  public void setpZoneNames(Array value)
  {
    ensureVariableManager().setVariableValue("pZoneNames", value);
  }

  /**
   * Accessor for pOVMMgrNames
   */
  public Array getpOVMMgrNames()
  {
    return (Array)ensureVariableManager().getVariableValue("pOVMMgrNames");
  }

  /**
   * Mutator for pOVMMgrNames
   * @param value Array of OVMMgrNames
   */
  public void setpOVMMgrNames(Array value)
  {
    ensureVariableManager().setVariableValue("pOVMMgrNames", value);
  }

  /**
   * Filter this VO
   * @param lastXDays: time duration
   * @param serverPoolNames: A List of server pool names or null for all server pools
   * @param zoneNames: A List of zone names or null for all zones
   * @param ovmMgrNames: A List of OVM manager names or null for all OVM managers
   * @param topCount: query for top X for policy evaluations
   * @param isExecuteQuery: if set execute query
   */
  public void filterVO(int lastXDays, List<String> serverPoolNames,
      List<String> zoneNames, List<String> ovmMgrNames, int topCount,
      boolean isExecuteQuery)
  {
    // Zero or negative days fall back to 7, so the stored pLastXDays is always positive.
    if( lastXDays> 0)
    {
        setpLastXDays(lastXDays);
    } else
    {
        setpLastXDays(7);  //defaults to 7 days
    }

    // A null or empty list stores null, which buildWhereClause treats as no restriction on that
    // column.
    setpServerPoolNames(CloudPolicyUtil.createArray(serverPoolNames));
    setpZoneNames(CloudPolicyUtil.createArray(zoneNames));
    setpOVMMgrNames(CloudPolicyUtil.createArray(ovmMgrNames));

    /*
    Adding filter for topCount to support the case where the
    top policies list might have to change as a result of this change event  (filter change)
    */
    if( topCount > 0)
    {
        setpTopCount(topCount);
    } else
    {
        setpTopCount(3);  //defaults to 3
    }
    // The parameters are stored even when the query is skipped, so later row getters read the new
    // values.
    if (isExecuteQuery)
    {
        executeQuery();
    }
  }
}
