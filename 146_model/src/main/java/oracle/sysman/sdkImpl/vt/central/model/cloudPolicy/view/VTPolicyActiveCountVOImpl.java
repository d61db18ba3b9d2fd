package oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view;

import java.util.List;

import oracle.jbo.domain.Array;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.util.CloudPolicyUtil;

/**
 * Holds its filter arrays as named where-clause params, unlike VTPolicyCountsVOImpl, which keeps
 * them in its variable manager.
 */
public class VTPolicyActiveCountVOImpl
    extends EMViewObjectImpl
{
  /**
     * Standard constructor
     */
  public VTPolicyActiveCountVOImpl()
  {
  }

  /**
   * Accessor for pServerPoolNames
   */
  public Array getpServerPoolNames()
  {
    return (Array)getNamedWhereClauseParam("pServerPoolNames");
  }

  /**
   * Mutator for pServerPoolNames
   * @param value Array of PServerPoolNames
   */
  public void setpServerPoolNames(Array value)
  {
    setNamedWhereClauseParam("pServerPoolNames", value);
  }

  /**
   * Accessor for pZoneNames
   */
  public Array getpZoneNames()
  {
    return (Array)getNamedWhereClauseParam("pZoneNames");
  }

  /**
   * Mutator for pZoneNames
   * @param value Array of PZoneNames
   */
  public void setpZoneNames(Array value)
  {
    setNamedWhereClauseParam("pZoneNames", value);
  }

  /**
   * Accessor for pOVMMgrNames
   */
  public Array getpOVMMgrNames()
  {
    return (Array)getNamedWhereClauseParam("pOVMMgrNames");
  }

  /**
   * Mutator for pOVMMgrNames
   * @param value Array of OVMMgrNames
   */
  public void setpOVMMgrNames(Array value)
  {
    setNamedWhereClauseParam("pOVMMgrNames", value);
  }

  /**
   * Filter this VO
   * @param serverPoolNames: A List of server pool names or null for all server pools
   * @param zoneNames: A List of zone names or null for all zones
   * @param ovmMgrNames: A List of OVM manager names or null for all OVM managers
   */
  public void filterVO(List<String> serverPoolNames,
      List<String> zoneNames, List<String> ovmMgrNames)
  {
    // Always requeries.
    filterVO(serverPoolNames, zoneNames, ovmMgrNames, true);
  }

  /**
   * Filter this VO
   * @param serverPoolNames: A List of server pool names or null for all server pools
   * @param zoneNames: A List of zone names or null for all zones
   * @param ovmMgrNames: A List of OVM manager names or null for all OVM managers
   * @param isExecuteQuery: if true, run the query
   */
  public void filterVO(List<String> serverPoolNames,
      List<String> zoneNames, List<String> ovmMgrNames, boolean isExecuteQuery)
  {
    // A null or empty list sets a null param, meaning no filter on that column.
    setpServerPoolNames(CloudPolicyUtil.createArray(serverPoolNames));
    setpZoneNames(CloudPolicyUtil.createArray(zoneNames));
    setpOVMMgrNames(CloudPolicyUtil.createArray(ovmMgrNames));
    if (isExecuteQuery)
    {
        executeQuery();
    }
  }
}
