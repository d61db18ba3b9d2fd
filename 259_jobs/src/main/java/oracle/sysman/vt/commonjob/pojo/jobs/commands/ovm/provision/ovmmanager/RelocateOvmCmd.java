/*
 * Moves an OVM Manager target and every entity associated to it as "managedBy" from one agent to
 * another. executeVTCommand checks four job parameters and loads the member entities from the
 * repository through getMembers. It appends the manager itself, resolves the source and
 * destination agent names from their EMD URLs, and passes the whole array to
 * TargetRelocate.relocateTargetCreate in one call. A missing required parameter returns {4, 2},
 * and a non-null error vector or any exception returns {4, 1}. Success and the case with no target
 * name both return {5, 0}.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.ovm.provision.ovmmanager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emSDK.core.target.TargetRelocate;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.vt.commonjob.pojo.jobs.DbUtil;
import oracle.sysman.vt.commonjob.pojo.jobs.commands.AbstractVTCommand;

public class RelocateOvmCmd extends AbstractVTCommand
{

  @Override
  protected int[] executeVTCommand(HashMap cmdParams)
  {
    // Declared outside the try block so that the catch block can also report any messages gathered
    // before an exception.
    Vector errMsg = null;
    try
    {
      String paramEmdUrl = (String) cmdParams.get("emd_url");
      if (paramEmdUrl == null)
      {
        writeOutput("EMD URL cannot be null");
        LOGGER.error("EMD URL cannot be null");
        return new int[]
        { 4, 2 };
      }
      String paramCurrEmdUrl = (String) cmdParams.get("curr_emd_url");
      if (paramCurrEmdUrl == null)
      {
        writeOutput("Current EMD URL cannot be null");
        LOGGER.error("Current EMD URL cannot be null");
        return new int[]
        { 4, 2 };
      }
      String paramTargetName = (String) cmdParams.get("targetName");
      if (paramTargetName == null)
      {
        writeOutput("No targets to relocate");
        LOGGER.info("No targets to relocate");
        // A missing target name counts as nothing to do and returns the success pair {5, 0},
        // unlike the other missing parameters, which return {4, 2}.
        return new int[]
        { 5, 0 };
      }
      String paramTargetType = (String) cmdParams.get("targetType");
      if (paramTargetType == null)
      {
        writeOutput("Target Type cannot be null");
        LOGGER.error("Target Type cannot be null");
        return new int[]
        { 4, 2 };
      }
      Connection conn = getConnection();
      // getMembers returns a mutable list, so the manager's own TargetInstance can be appended
      // after its members and ends up last in the array handed to the relocation.
      List<TargetInstance> memberTargets = this.getMembers(paramTargetName,
          conn);
      TargetInstance target = new TargetInstance();
      target.setName(paramTargetName);
      target.setType(paramTargetType);
      LOGGER.debug("OVM Manager added for relocate:ovm mgr name "
          + paramTargetName + " ovmmgrType:" + paramTargetType);
      memberTargets.add(target);
      writeOutput("List of entities to be relocated.");
      writeOutput("Number of targets=" + memberTargets.size());
      for (TargetInstance t : memberTargets)
      {
        writeOutput("Targetname: " + t.getName() + " Target Type: "
            + t.getTypeDisplayName());
      }
      TargetRelocate targetRelocate = new TargetRelocate();
      // The source agent is looked up from curr_emd_url and the destination from emd_url; if a
      // lookup returns null, the matching agent name passed on is null.
      Target agent = DbUtil.getAgentTarget(conn, paramCurrEmdUrl);
      String srcAgent = agent != null ? agent.getName() : null;
      agent = DbUtil.getAgentTarget(conn, paramEmdUrl);
      String destAgent = agent != null ? agent.getName() : null;
      // The relocation always runs as the fixed user "SYSMAN" with the JVM's default locale.
      String emUser = "SYSMAN";
      Locale locale = Locale.getDefault();
      writeOutput("Relocating targets from agent " + srcAgent
          + " to destination agent " + destAgent);
      errMsg = targetRelocate.relocateTargetCreate(
          getConnection(),
          memberTargets.toArray(new TargetInstance[memberTargets.size()]),
          false, emUser, srcAgent, destAgent, locale);
      // Any non-null vector, even an empty one, is treated as a failed relocation.
      if (errMsg != null)
      {
        writeError(errMsg.toString());
        LOGGER.error(errMsg.toString());
        return new int[]
        { 4, 1 };
      }
      else
      {
        writeOutput("Relocation succeeded.");
      }
    }
    catch (Exception e)
    {
      writeError("Error relocating targets." + e.getMessage());
      LOGGER.error("Error relocating targets." + e.getMessage(), e);
      if (errMsg != null)
      {
        writeError(errMsg.toString());
        LOGGER.error(errMsg.toString());
      }
      return new int[]
      { 4, 1 };
    }

    return new int[]
    { 5, 0 };
  }

  /**
   * Joins the manager's entity row (d) through gc_agent_assoc_instances to each source entity (s)
   * whose association of the given type points at it, and returns their names and types as new
   * TargetInstances; the list is empty when nothing matches.
   */
  private List<TargetInstance> getMembers(String ovmMgrName, Connection conn)
      throws SQLException
  {
    List<TargetInstance> memberList = new ArrayList<TargetInstance>();
    // ovm manager targetname example : OVM-203.0.113.10:54322
    final String OVMM_MEMBERS_SQL = "SELECT s.entity_name, s.entity_type"
        + " FROM gc_manageable_entities d, gc_agent_assoc_instances i,"
        + " gc_manageable_entities s"
        + " WHERE d.entity_type   =?"
        + " AND d.entity_name=?"
        + " AND i.assoc_type  =?"
        + " AND i.dest_me_guid  =d.entity_guid"
        + " AND i.source_me_guid=s.entity_guid";
    PreparedStatement stmt = null;
    ResultSet rSet = null;
    try
    {
      stmt = conn.prepareStatement(OVMM_MEMBERS_SQL);
      // The bind order must match the placeholders: destination entity type, destination entity
      // name, association type.
      stmt.setString(1, "oracle_vm_manager");
      stmt.setString(2, ovmMgrName);
      stmt.setString(3, "managedBy");
      rSet = stmt.executeQuery();
      while (rSet.next())
      {
        String memberName = rSet.getString(1);
        String memberType = rSet.getString(2);
        LOGGER.debug("Member to add for relocate: member name " + memberName
            + " MemberType:" + memberType);
        TargetInstance ti = new TargetInstance();
        ti.setName(memberName);
        ti.setType(memberType);
        memberList.add(ti);
      }
    }
    catch (SQLException e)
    {
      LOGGER.error(e.getMessage());
      writeError(e.getMessage());
      // The SQL error is logged and written to the job's error output before being rethrown
      // wrapped, and the caller's catch then turns it into {4, 1}.
      throw new SQLException("Error getting ovm manager uuid.", e);
    }
    finally
    {
      // Closes the statement and result set whether or not the query succeeded; the connection
      // stays open because the caller keeps using it.
      JDBCUtil.close(stmt, rSet);
    }
    LOGGER.debug("Members added for ovm manager " + ovmMgrName + " Members: "
        + memberList.toString());
    return memberList;
  }
}
