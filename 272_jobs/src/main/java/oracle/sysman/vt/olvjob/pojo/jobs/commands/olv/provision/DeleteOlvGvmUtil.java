package oracle.sysman.vt.olvjob.pojo.jobs.commands.olv.provision;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.InvalidPropertyException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.vt.olvjob.pojo.jobs.VtOlvjobsPojoUtils;

/**
 * Helpers for deleting an OLV guest VM target. Problems found along the way are added to a warning
 * map instead of being thrown.
 */
public class DeleteOlvGvmUtil {

  /**
   * Removes the guest VM target and, when it is the only guest on exactly one agent's host, also
   * cleans up that agent. With two or more agents, or other guests sharing the host, the agent is
   * left alone and the reasons are added as warnings. The guest target itself is deleted in every
   * case.
   */
  public static void deleteOLVGvm(String gvmName, Connection conn,
      LinkedHashMap<String, Exception> warningMessages) throws SQLException,
      InvalidEntityException, InsufficientPrivilegesException,
      InvalidPropertyException, EntityException {
    // A null map is replaced with a local one, so warnings can still be recorded but the caller
    // will not see them.
    if (warningMessages == null) {
      warningMessages = new LinkedHashMap<String, Exception>();
    }

    // 1- Get Host / Agents assigned to Guest VM being deleted

    ArrayList<String[]> gvmAgentsAndHosts = new ArrayList<String[]>();

    // Query errors come back as an empty list plus a warning, so agent cleanup is skipped and the
    // guest target is still deleted.
    gvmAgentsAndHosts = getGVMAgentsAndHosts(gvmName, conn, warningMessages);

    if ((gvmAgentsAndHosts != null) && (gvmAgentsAndHosts.size() != 0)) {
      int nbGvmAgents = gvmAgentsAndHosts.size();

      // With several agents it is unclear which one belongs to the guest, so none of them is
      // cleaned up.
      if (nbGvmAgents >= 2) {
        Object[] params = { gvmName, nbGvmAgents };
        String logMsg = VtOlvjobsPojoUtils.getVtOlvjobsPojoMsg(
            "GVM_TOO_MANY_HOST_ASSOC", params);
        warningMessages.put(logMsg, null);

        logMsg = VtOlvjobsPojoUtils.getVtOlvjobsPojoMsg(
            "SKIPPING_EM_TARGET", null);
        warningMessages.put(logMsg, null);

        dumpAgentsAndHostsAssocs(gvmName, gvmAgentsAndHosts, warningMessages);
      } else if (nbGvmAgents == 1) {
        String gvmAgent = gvmAgentsAndHosts.get(0)[0];
        String gvmHost = gvmAgentsAndHosts.get(0)[1];
        ArrayList<String> otherGvmAssocs = new ArrayList<String>();
        int nbOtherGvmAssoc = 0;

        otherGvmAssocs = getOtherGvmAssociations(gvmHost, gvmName, conn,
            warningMessages);

        if (otherGvmAssocs != null) {
          nbOtherGvmAssoc = otherGvmAssocs.size();
        }

        // Another guest on the same host means the agent is still in use, so it must not be
        // cleaned up.
        if (nbOtherGvmAssoc > 0) {
          Object[] params = { gvmHost, nbOtherGvmAssoc, gvmName };
          String logMsg = VtOlvjobsPojoUtils.getVtOlvjobsPojoMsg(
              "GVM_TOO_MANY_EXTRA_ASSOC", params);
          warningMessages.put(logMsg, null);

          logMsg = VtOlvjobsPojoUtils.getVtOlvjobsPojoMsg(
              "SKIPPING_EM_TARGET", null);
          warningMessages.put(logMsg, null);

          dumpGvmAssocs(gvmHost, gvmName, otherGvmAssocs, warningMessages);
        } else if (otherGvmAssocs != null) {
          // Cleanup errors are recorded as warnings and do not stop the guest target deletion
          // below.
          deleteAllTargetsOnAgent(gvmAgent, conn, warningMessages);
        }
      }
    }

    ManageableEntity gvmTarget = new ManageableEntity("oracle_vt_olv_guest", gvmName);

    EntityManager entityManager = EntityManager.instance();

    // false means member targets are not deleted along with the guest target.
    entityManager.deleteEntity(conn, gvmTarget, false);
  }

  /**
   * This method allows to retrieve list of associated Guest VM / Host from
   * VT_OLV_GVM_HOST_ASSOC OLV table
   * 
   * @param gvmName
   *          Guest VM name
   * @param conn
   *          Job connection
   * @param warningMessages
   *          string warning messages
   * @return ArrayList of String arrays (one items corresponds to one assoc
   *         Agent/Host). Each String array has 2 elements:
   *         - agent name (1st element), assigned to GVM
   *         - host name (2nd element) assigned to GVM
   */

  private static ArrayList<String[]> getGVMAgentsAndHosts(final String gvmName,
      final Connection conn, final LinkedHashMap<String, Exception> warningMessages)
  {
    // Returns an empty list, never null, even when the query fails.
    ArrayList<String[]> gvmAgentsAndHosts = new ArrayList<String[]>();
    ResultSet rs = null;
    PreparedStatement stmt = null;

    try
    {
      String query =
          "SELECT a.target_name, g.host_target_name "+
          "  FROM VT_OLV_GVM_HOST_ASSOC g, mgmt_targets a "+
          "  WHERE g.gvm_target_name=? AND "+
          "        g.gvm_target_type='oracle_vt_olv_guest' AND "+
          "        g.host_emd_url = a.emd_url AND "+
          "        a.target_type='oracle_emd'";
      stmt = conn.prepareStatement(query);
      stmt.setString(1, gvmName);
      rs = stmt.executeQuery();

      if(rs != null)
      {
        while(rs.next())
        {
          String[] agentAndHostRow = new String[2];

          agentAndHostRow[0] = rs.getString(1);
          agentAndHostRow[1] = rs.getString(2);

          // Rows with no agent name are dropped, so the size used by the caller counts only named
          // agents.
          if(agentAndHostRow[0] != null)
          {
            gvmAgentsAndHosts.add(agentAndHostRow);
          }
        }
      }
    }
    catch(final Exception e)
    {
        warningMessages.put("Error getting agents and hosts on deleting guest VM " +
                gvmName + " . " + e.getMessage(), e);
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return gvmAgentsAndHosts;
  }

  /**
   * This method allows to list all agent / hosts assoc in a string form
   *
   * @param gvmName
   *          Guest VM name
   * @param gvmAgentsAndHosts
   *          ArrayList of String arrays (one items corresponds to one assoc
   *          Agent/Host).
   * @param warningMessages
   *          string warning messages
   */
  private static void dumpAgentsAndHostsAssocs(String gvmName,
                                               ArrayList<String[]> gvmAgentsAndHosts,
                                               LinkedHashMap<String, Exception> warningMessages)
  {
    // Does nothing when any argument is null, and adds no warning in that case.
    if((gvmName == null) || (gvmAgentsAndHosts == null) || (warningMessages == null))
    {
      return;
    }

    // A blank-line warning separates the association list from the messages before it. Because
    // warnings are map keys, a second blank separator replaces the first.
    warningMessages.put("  ", null);

    Object[] params = { gvmName };
    String logMsg = VtOlvjobsPojoUtils.getVtOlvjobsPojoMsg(
                                                           "AGENT_HOST_ASSCO_WITH_GVM", params);
    warningMessages.put(logMsg, null);

    for(String[] hostAgent: gvmAgentsAndHosts)
    {
      String oneAgent = hostAgent[0];
      String oneHost = hostAgent[1];

      if((oneAgent != null) && (oneHost != null))
      {
        // Rows with a null agent or host are left out of the listing.
        warningMessages.put("- " + oneAgent + " / " + oneHost, null);
      }

    }
  }

  /**
   * This method allows to retrieve list of extra GVM associated with Host
   * excluding the current GVM being deleted
   * 
   * @param gvmHost
   *          Host associated with GVM
   * @param gvmName
   *          Guest VM name
   * @param conn
   *          Job connection
   * @param warningMessages
   *          string warning messages
   * @return ArrayList of associated GVM. If an item is found, we do not really
   *         care about content.
   * 
   */
  private static ArrayList<String> getOtherGvmAssociations(final String gvmHost,
      final String gvmName, final Connection conn,
      final LinkedHashMap<String, Exception> warningMessages) {
    ArrayList<String> otherGvmAssocs = new ArrayList<String>();
    ResultSet rs = null;
    PreparedStatement stmt = null;

    // With a null host or guest name the query is not run and the result is empty, which the
    // caller treats as no other guests.
    if ((gvmHost == null) || (gvmName == null)) {
      return otherGvmAssocs;
    }

    try {
      String query = "SELECT g.gvm_target_name "
          + "FROM VT_OLV_GVM_HOST_ASSOC g "
          + "  WHERE g.gvm_target_type = 'oracle_vt_olv_guest' "
          + "    AND g.host_target_name = ? " + "    AND g.gvm_target_name != ?";
      stmt = conn.prepareStatement(query);
      stmt.setString(1, gvmHost);
      stmt.setString(2, gvmName);
      rs = stmt.executeQuery();

      if (rs != null) {
        while (rs.next()) {
          String oneGvmAssoc = rs.getString(1);

          if (oneGvmAssoc != null) {
            otherGvmAssocs.add(oneGvmAssoc);
          }
        }
      }
    } catch (final Exception e) {
      otherGvmAssocs = null;
      warningMessages.put(
          "Error getting list of Guest VM associated with host " + gvmHost
              + " on deleting guest VM " + gvmName + " . " + e.getMessage(), e);
    } finally {
      JDBCUtil.close(stmt, rs);
    }
    return otherGvmAssocs;
  }

  /**
   * This method allows to display all the GVM assoc with host in the job log
   * 
   * @param gvmHost
   *          Host associated with GVM
   * @param gvmName
   *          Guest VM name
   * @param otherGvmAssocs
   *          ArrayList of associated GVM. If an item is found, we do not really
   *          care about content.
   * @param warningMessages
   *          string warning messages
   */

  private static void dumpGvmAssocs(String gvmHost, String gvmName,
                                    ArrayList<String> otherGvmAssocs,
                                    LinkedHashMap<String, Exception> warningMessages)
  {
    if((gvmHost == null) || (gvmName == null) || (otherGvmAssocs == null)
       || (warningMessages == null))
    {
      return;
    }

    // Same blank-line separator as in the agent listing; duplicate keys collapse into one entry.
    warningMessages.put("  ", null);

    Object[] params = { gvmName, gvmHost };

    String logMsg = VtOlvjobsPojoUtils.getVtOlvjobsPojoMsg(
         "AGENT_HOST_ASSCO_WITH_GVM", params);

    warningMessages.put(logMsg, null);

    for(String oneGvm: otherGvmAssocs)
    {
      if(oneGvm != null)
      {
        warningMessages.put("- " + oneGvm, null);
      }

    }
  }

  /**
   * This method cleans up the given agent and the targets on it through
   * mgmt_admin.cleanup_agent.
   * 
   * @param agentName
   *          Agent to clean
   * @param conn
   *          Job connection
   * @param warningMessages
   *          string warning messages
   */

  private static void deleteAllTargetsOnAgent(String agentName, Connection conn,
      LinkedHashMap<String, Exception> warningMessages) {
    OracleCallableStatement stmt = null;

    // Cleans up the agent through a PL/SQL block; any failure becomes a warning with its
    // exception.
    String query = "begin mgmt_admin.cleanup_agent(?);end;";

    try {
      stmt = (OracleCallableStatement) conn.prepareCall(query);
      stmt.clearParameters();
      stmt.setString(1, agentName);
      stmt.execute();
    } catch (final Exception e) {
      warningMessages.put("Error deleting running targets on deleted " + agentName + " . " + e.getMessage(), e);

    } finally {
      JDBCUtil.close(stmt);
    }

  }

}
