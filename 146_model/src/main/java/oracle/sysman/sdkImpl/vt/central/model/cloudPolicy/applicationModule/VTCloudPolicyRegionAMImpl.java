package oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.applicationModule;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

import oracle.sysman.emSDK.core.adfext.bc.EMApplicationModuleImpl;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.applicationModule.common.VTCloudPolicyRegionAM;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view.VTPolicyActiveCountVOImpl;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view.VTPolicyCountsVOImpl;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view.VTPolicyEvalCountVOImpl;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view.VTPolicyExecCountVOImpl;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view.VTPolicyTopEvaluationsVOImpl;
import oracle.sysman.sdkImpl.vt.central.model.cloudPolicy.view.VTPolicyTopFailedExecutionsVOImpl;

/**
 * Implementation of the application module for Cloud Policies
 *
 */
public class VTCloudPolicyRegionAMImpl
    extends EMApplicationModuleImpl
    implements VTCloudPolicyRegionAM
{
  /**
   * default constructor
   */
  public VTCloudPolicyRegionAMImpl()
  {
  }

  /**
   * Accesor for VTPolicyTopEvaluations1
   */
  public VTPolicyTopEvaluationsVOImpl getVTPolicyTopEvaluations1()
  {
        return (VTPolicyTopEvaluationsVOImpl) findViewObject("VTPolicyTopEvaluations1");
  }

  /**
   * Accesor for VTPolicyActiveCount1
   */
  public VTPolicyActiveCountVOImpl getVTPolicyActiveCount1()
  {
        return (VTPolicyActiveCountVOImpl) findViewObject("VTPolicyActiveCount1");
  }

  /**
   * Accesor for VTPolicyEvalCount1
   */
  public VTPolicyEvalCountVOImpl getVTPolicyEvalCount1()
  {
        return (VTPolicyEvalCountVOImpl) findViewObject("VTPolicyEvalCount1");
  }

  /**
    Accesor for VTPolicyTopFailedExecutions1
    */
  public VTPolicyTopFailedExecutionsVOImpl getVTPolicyTopFailedExecutions1()
  {
        return (VTPolicyTopFailedExecutionsVOImpl) findViewObject("VTPolicyTopFailedExecutions1");
  }

  /**
   * Accesor for VTPolicySucExecCount1
   */
  public VTPolicyExecCountVOImpl getVTPolicySucExecCount1()
  {
        return (VTPolicyExecCountVOImpl) findViewObject("VTPolicySucExecCount1");
  }

 /**
   * Accesor for VTPolicyFailedExecCount1
   */
  public VTPolicyExecCountVOImpl getVTPolicyFailedExecCount1()
  {
        return (VTPolicyExecCountVOImpl) findViewObject("VTPolicyFailedExecCount1");
  }

  /**
   * @param  lastXDays: time duration
   * @param  serverPoolNames: A List of server pool names or null for all server pools
   * @param  zoneNames: A List of zone names or null for all zones
   * @param  ovmMgrNames: A List of OVM manager names or null for all OVM managers
   * @param  topCount: query for top X for policy evaluations
   */

  public void filterVOs(int lastXDays, List<String> serverPoolNames,
      List<String> zoneNames, List<String> ovmMgrNames, int topCount)
  {
    getVTPolicyCounts1().filterVO(lastXDays, serverPoolNames, zoneNames, ovmMgrNames,
                        topCount, true);
  }

  /**
   * Accessor for returning the current connection
   */
  public Connection getCurrentConnection()
    throws SQLException
  {
    // The statement exists only to reach the transaction's JDBC connection. Closing it leaves the
    // connection open, and the connection stays owned by the transaction, so callers must not
    // close it.
    Statement st = getDBTransaction().createStatement(-1);
    Connection conn = st.getConnection();
    st.close();
    return conn;
  }

  /**
   * Container's getter for VTPolicyCounts1
   */
  public VTPolicyCountsVOImpl getVTPolicyCounts1() {
    return (VTPolicyCountsVOImpl) findViewObject("VTPolicyCounts1");
  }
}
