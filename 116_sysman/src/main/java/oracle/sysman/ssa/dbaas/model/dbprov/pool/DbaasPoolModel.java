/*
 * Reads pool data for database provisioning from three sources: a resource provider's
 * characteristics through the cloud framework, credential references named by the pool's zone
 * target properties, and host names from a repository table over JDBC. The methods share no state
 * but the logger, so they can be called in any order. getPoolConstraintValues must set up a
 * framework context before asking for a ResourceProviderManager and releases it in finally.
 * getHostsFromPool runs on a caller-supplied connection and closes only the statement and result
 * set it opened.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.pool;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;

public class DbaasPoolModel
{
  private Logger m_Logger;

  public DbaasPoolModel()
  {
    m_Logger = Logger.getLogger(DbaasPoolModel.class);
  }

  public String getPoolConstraintValues(Connection conn, String poolName, String poolType, String constraintName) throws SQLException
  {
    m_Logger.info("Pool name :" + poolName + " pool type : " + poolType + " constraint name :" + constraintName);
    // Stays null when a CfwException is raised or when no characteristic carries the requested
    // name.
    String constraintRetValue = null;
    ResourceProviderManagerFactory rsrcProvMngrFactory = ResourceProviderManagerFactory.getFactoryInstance();
    // Starts as true so that, if setCfwContext does not complete, the finally block still has a
    // value to pass to removeCfwContext.
    boolean isContextSetAlready = true;
    try {
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      ResourceProviderManager rsrcProvManager = rsrcProvMngrFactory.getResourceProviderManager(CfwContext.getContext());
      ResourceProvider resourceProvider = rsrcProvManager.getResourceProviderDetail(poolName, poolType);
      List<Characteristic> characteristicList = resourceProvider.getCharacteristics();
      // The loop never stops early, so if two characteristics share constraintName, the value of
      // the later one is returned.
      for (Characteristic characteristic : characteristicList) {
        String name = characteristic.getSummary().getName();
        if (constraintName.equals(name)) {
          constraintRetValue = characteristic.getSimpleValue().getSingleValue();
        }
      }
    } catch (CfwException e) {
      // The framework error is logged and not rethrown; the caller sees only a null result.
      m_Logger.severe("Unable to retrieve the pool constraint" + e.getMessage(), e);
    } finally {
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }
    return constraintRetValue;
  }

  public EMCredentialReference getCredsFromPool(String selectedPoolName, String hostName, String credType)
    throws ProcedureException, TargetException, EMCredentialException
  {
    EMCredentialReference hostCredRef = null;
    // A null pool name skips every lookup and returns null.
    if (null != selectedPoolName) {
      // The pool is read as a target of type oracle_cloud_zone; credType names the target property
      // that holds a credential GUID.
      TargetInstance tgtInst = TargetManager.getInstance().getTargetInstance(selectedPoolName, "oracle_cloud_zone");

      String guid = tgtInst.getProperty(credType);
      if (SsaCommonUtil.isNullOrEmpty(guid)) {
        // A null or empty property means the pool has no credential of this kind.
        return null;
      }if ((guid.equalsIgnoreCase("pref_creds")) && (credType.toString().equalsIgnoreCase("root_credential_guid")))
        try
        {
          // Only the pair pref_creds and root_credential_guid, both compared ignoring case,
          // reaches this branch, which fetches the host's HostCredsPriv preferred credential. A
          // pref_creds value under any other credType goes to the credential service as a GUID.
          hostCredRef = SsaCommonUtil.getCredentialReference("", hostName, "host", "HostCredsPriv");
        }
        catch (SQLException e) {
          m_Logger.severe("Error Occurred while fetching Preferred Credential for the host " + hostName, new Object[] { e.getMessage() });
          // The SQL failure is logged, then rethrown wrapped in ProcedureException, which the
          // signature declares.
          throw new ProcedureException("Error Occurred while fetching Preferred Credential for the host " + hostName, e);
        }
      else
        hostCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
    }
    return hostCredRef;
  }

  public List<String> getHostsFromPool(Connection conn, String poolName) throws SQLException
  {
    m_Logger.info("Pool name :" + poolName);
    // Created only when the first row arrives, so a query with no rows returns null, while rows
    // holding only null or empty names return an empty list.
    List<String> hostList = null;
    String query = "select distinct host_name from dbaas_cloud_zone_oh_assoc where host_status=1 and parent_target_name=?";

    m_Logger.info("Query : " + query);
    ResultSet rs = null;
    PreparedStatement stmt = null;
    String hostVal = null;
    try {
      stmt = conn.prepareStatement(query);
      stmt.clearParameters();
      stmt.setString(1, poolName);
      rs = stmt.executeQuery();
      if (rs != null)
        while (rs.next()) {
          if (null == hostList) {
            hostList = new ArrayList<>();
          }
          hostVal = rs.getString(1);
          m_Logger.info("Constraint value : " + hostVal);
          // Rows of hostA, null and an empty string yield a list holding hostA alone.
          if ((null != hostVal) && (!hostVal.isEmpty())) {
            m_Logger.info("host: " + hostVal);
            hostList.add(hostVal);
          }
        }
    }
    finally {
      JDBCUtil.close(stmt, rs);
    }
    return hostList;
  }

  /**
   * Same statement text that getHostsFromPool prepares: distinct host names with host_status 1
   * under the named parent target.
   */
  private static final String FETCH_HOST_FROM_POOL = "select distinct host_name from dbaas_cloud_zone_oh_assoc where host_status=1 and parent_target_name=?";
}
