package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision;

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

/**
 * Helpers for deleting a guest VM target from EM, optionally cleaning up the targets of its agent
 * first. Query failures in the private helpers are recorded in the warning map and never thrown.
 */
public class DeleteGvmUtil {

  /**
   * Targets on the GVM's agent are cleaned up only when exactly one agent/host pair maps to the
   * GVM and no other GVM shares that host; in every case the GVM entity itself is deleted
   * afterwards. Warning keys are the message text, so a repeated message replaces the earlier
   * entry instead of adding a new one.
   */
  public static void deleteEMGvm(String gvmName, Connection conn, LinkedHashMap<String, Exception> warningMessages)
      throws SQLException, InvalidEntityException, InsufficientPrivilegesException, InvalidPropertyException,
      EntityException {

    // A null map is replaced locally, so the warnings written here are not visible to the caller;
    // pass a map to receive them.
    if (warningMessages == null)
      warningMessages = new LinkedHashMap<String, Exception>();

    /****************************************************************************
     ***** Get list of agents associated with the GVM, skipping the deletion of
     ***** running targets on the agents if the Host is associated with other
     ***** GVMs
     *****************************************************************************/

    // get list of Agents and their hosts. That list is supposed to contain a
    // single pair of agent/host name.
    ArrayList<String[]> gvmAgentsAndHosts = new ArrayList<String[]>();
    // An empty list covers both "no association rows" and a failed query, so either way the
    // cleanup is skipped and only the entity delete runs.
    gvmAgentsAndHosts = getGVMAgentsAndHosts(gvmName, conn, warningMessages);

    if (gvmAgentsAndHosts != null && gvmAgentsAndHosts.size() != 0) {
      // get number of host/agent pairs
      int nbGvmAgents = gvmAgentsAndHosts.size();

      // Several agents hosting GVM name -> raise a warning message
      // and skip deletion of running targets
      if (nbGvmAgents >= 2) {
        // Two or more pairs mean the agent cannot be identified with certainty; running
        // cleanup_agent on the wrong agent would remove targets of unrelated machines.
        warningMessages.put("Guest VM " + gvmName + " has too many (" + nbGvmAgents + ") host associations", null);
        warningMessages.put("Skipping deletion of EM targets running inside the Guest VM", null);
        dumpAgentsAndHostsAssocs(gvmName, gvmAgentsAndHosts, warningMessages);
      }

      // a single host/agent pair, the supposed to be the normal case situation
      // check the GVM/Host relationship
      else if (nbGvmAgents == 1) {
        String gvmAgent = gvmAgentsAndHosts.get(0)[0];
        String gvmHost = gvmAgentsAndHosts.get(0)[1];

        // get list of GVM associated to that host other than our GVM name
        ArrayList<String> otherGvmAssocs = new ArrayList<String>();
        // Stays 0 when the lookup fails; a failed lookup returns null and the cleanup is then
        // skipped.
        int nbOtherGvmAssoc = 0;

        // A host shared with other GVMs may serve targets that still belong to those GVMs, so any
        // extra association blocks the cleanup.
        otherGvmAssocs = getOtherGvmAssociations(gvmHost, gvmName, conn, warningMessages);
        if (otherGvmAssocs != null)
          nbOtherGvmAssoc = otherGvmAssocs.size();

        // the other GVM associations could not be read -> skip deletion of
        // running targets
        if (otherGvmAssocs == null) {
          warningMessages.put("Skipping deletion of EM targets running inside the Guest VM", null);
        }
        // this host has more than one GVM associated -> skip deletion of
        // running targets
        else if (nbOtherGvmAssoc > 0) {
          warningMessages.put("The Host " + gvmHost + " has too many extra (" + nbOtherGvmAssoc
              + ") Guest VM associations other than with " + gvmName, null);
          warningMessages.put("Skipping deletion of EM targets running inside the Guest VM", null);
          dumpGvmAssocs(gvmHost, gvmName, otherGvmAssocs, warningMessages);
        }
        // this host is associated with only 1 GVM (the one being deleted), can
        // delete all running targets that belongs to the agent
        else {
          // delete all running targets
          deleteAllTargetsOnAgent(gvmAgent, conn, warningMessages);
        }
      }
    }

    // call EM API to delete the GVM
    ManageableEntity gvmTarget = new ManageableEntity("oracle_vm_guest", gvmName);

    // Runs after the agent cleanup so that the targets inside the guest are removed before the
    // guest itself.
    EntityManager entityManager = EntityManager.instance();
    entityManager.deleteEntity(conn, gvmTarget, false);

  }

  /******************************************************************************
   * Get list of agents for a given GVM target
   ******************************************************************************/
  @Deprecated
  private static ArrayList<String> getGVMAgents(String gvmName, Connection conn,
      LinkedHashMap<String, Exception> warningMessages) {
    // init empty result
    ArrayList<String> gvmAgents = new ArrayList<String>();

    // init agent name
    String agentName = null;

    // misc variables
    ResultSet rs = null;
    PreparedStatement stmt = null;

    try {
      String query =
          "select a.target_name from VT_GVM_HOST_ASSOC g, mgmt_targets a "
              + "where g.gvm_target_name=? and g.gvm_target_type='oracle_vm_guest' "
              + "and g.host_emd_url = a.emd_url and a.target_type='oracle_emd'";

      stmt = conn.prepareStatement(query);
      stmt.setString(1, gvmName);
      rs = stmt.executeQuery();

      if (rs != null) {
        while (rs.next()) {
          agentName = null;

          agentName = rs.getString(1);

          if (agentName != null)
            gvmAgents.add(agentName);
        }

      }
    }

    catch (Exception e) {
      // The map value holds the exception, so the caller can log the cause next to the message.
      warningMessages.put("Error getting agents on deleting guest VM " + gvmName + " . " + e.getMessage(), e);
    }

    finally {
      JDBCUtil.close(stmt, rs);
    }

    return gvmAgents;
  }

  /******************************************************************************
   * Get list of agent/host name pairs for a given GVM target
   ******************************************************************************/
  private static ArrayList<String[]> getGVMAgentsAndHosts(String gvmName, Connection conn,
      LinkedHashMap<String, Exception> warningMessages) {
    // init result
    ArrayList<String[]> gvmAgentsAndHosts = new ArrayList<String[]>();

    // misc variables
    ResultSet rs = null;
    PreparedStatement stmt = null;

    try {
      String query =
          "SELECT a.target_name, g.host_target_name FROM vt_gvm_host_assoc g, mgmt_targets a "
              + "WHERE g.gvm_target_name=? AND g.gvm_target_type='oracle_vm_guest' "
              + "AND g.host_emd_url = a.emd_url AND a.target_type='oracle_emd'";

      stmt = conn.prepareStatement(query);
      stmt.setString(1, gvmName);
      rs = stmt.executeQuery();

      if (rs != null) {
        while (rs.next()) {
          // get agent and host names
          String[] agentAndHostRow = new String[2];

          agentAndHostRow[0] = rs.getString(1);
          agentAndHostRow[1] = rs.getString(2);

          // Rows with a null agent name are dropped, but a null host name is kept; the caller then
          // passes that null host to getOtherGvmAssociations, which returns an empty list, so the
          // cleanup goes ahead.
          if (agentAndHostRow[0] != null)
            gvmAgentsAndHosts.add(agentAndHostRow);
        }
      }
    }

    catch (Exception e) {
      warningMessages.put("Error getting agents and hosts on deleting guest VM " + gvmName + " . " + e.getMessage(), e);
    }

    finally {
      JDBCUtil.close(stmt, rs);
    }

    return gvmAgentsAndHosts;
  }

  /******************************************************************************
   * Get list of other GVM associations to that host, other than our GVM
   ******************************************************************************/
  private static ArrayList<String> getOtherGvmAssociations(String gvmHost, String gvmName, Connection conn,
      LinkedHashMap<String, Exception> warningMessages) {
    // init result
    ArrayList<String> otherGvmAssocs = new ArrayList<String>();

    // misc variables
    ResultSet rs = null;
    PreparedStatement stmt = null;
    String query;

    // check tricky cases
    if (gvmHost == null || gvmName == null)
      return otherGvmAssocs;

    try {
      query =
          "SELECT g.gvm_target_name FROM vt_gvm_host_assoc g "
              + "WHERE g.gvm_target_type = 'oracle_vm_guest' " + "AND g.host_target_name = ? "
              + "AND g.gvm_target_name != ?";

      stmt = conn.prepareStatement(query);
      stmt.setString(1, gvmHost);
      stmt.setString(2, gvmName);

      rs = stmt.executeQuery();

      if (rs != null) {
        while (rs.next()) {
          // get row for a given GVM associated to the host
          String oneGvmAssoc = rs.getString(1);

          if (oneGvmAssoc != null)
            otherGvmAssocs.add(oneGvmAssoc);
        }
      }
    }

    catch (Exception e) {
      warningMessages.put("Error getting list of Guest VM associated with host " + gvmHost + " on deleting guest VM "
          + gvmName + " . " + e.getMessage(), e);
      otherGvmAssocs = null;
    }

    finally {
      JDBCUtil.close(stmt, rs);
    }

    return otherGvmAssocs;
  }

  /*************************************************************************************
   * In the event that there are two or more agent/host associations related to the
   * guest VM that is getting deleted, that method dumps in warning messages a list of
   * all associated agent/host pairs.
   **************************************************************************************/

  private static void dumpAgentsAndHostsAssocs(String gvmName, ArrayList<String[]> gvmAgentsAndHosts,
      LinkedHashMap<String, Exception> warningMessages) {
    // wrong parameters
    if (gvmName == null || gvmAgentsAndHosts == null || warningMessages == null)
      return;

    // add some spaces
    warningMessages.put("  ", null);

    warningMessages.put("Agent and Host targets associated with Guest VM target " + gvmName, null);

    // start each pairs of agent host
    for (String[] hostAgent : gvmAgentsAndHosts) {
      String oneAgent = hostAgent[0];
      String oneHost = hostAgent[1];

      // Pairs with a null part are left out of the dump but are still counted in the warning
      // above.
      if (oneAgent != null && oneHost != null) {
        warningMessages.put("- " + oneAgent + " / " + oneHost, null);
      }

    }
  }

  /*************************************************************************************
   * In the event that the host associated with the guest VM is also associated with
   * other Guest VMs, that method dumps in warning messages a list of those other
   * Guest VMs associated with the host
   **************************************************************************************/

  private static void dumpGvmAssocs(String gvmHost, String gvmName, ArrayList<String> otherGvmAssocs,
      LinkedHashMap<String, Exception> warningMessages) {
    // wrong parameters
    if (gvmHost == null || gvmName == null || otherGvmAssocs == null || warningMessages == null)
      return;

    // add some spaces
    warningMessages.put("  ", null);

    warningMessages.put("Guest VM targets (other than " + gvmName + ") associated with Host target " + gvmHost, null);

    for (String oneGvm : otherGvmAssocs) {
      if (oneGvm != null) {
        warningMessages.put("- " + oneGvm, null);
      }
    }
  }

  /*************************************************************************************
   * Delete all running targets that reside on a given agent name
   **************************************************************************************/
  private static void deleteAllTargetsOnAgent(String agentName, Connection conn,
      LinkedHashMap<String, Exception> warningMessages) {
    // misc DB variables
    OracleCallableStatement stmt = null;
    // The agent name is bound as a parameter of the PL/SQL block rather than concatenated into it.
    String query = "begin mgmt_admin.cleanup_agent(?);" + "end;";

    try {
      stmt = (OracleCallableStatement) conn.prepareCall(query);

      stmt.clearParameters();
      stmt.setString(1, agentName);
      stmt.execute();
    }

    catch (Exception e) {
      // A failure is only a warning; deleteEMGvm still goes on to delete the GVM entity.
      warningMessages.put("Error deleting running targets on deleted " + agentName + " . " + e.getMessage(), e);
    }

    finally {
      JDBCUtil.close(stmt);
    }
  }
}
