package oracle.sysman.vt.commonjob.pojo.jobs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Class that gathers a subset of useful queries that are performed inside jobs
 * related with VT objects, such virtual machines, pools, etc.
 *
 */
public class DbUtil {
    /**
     * SQL statement that retrieves the number of Oracle VM manager targets
     * that have the name provided as argument
     */
    private static final String       UNIQ_TGT_NAME_SQL = "SELECT count(*) FROM mgmt_targets WHERE target_name=:1 AND target_type='oracle_vm_manager'";
    /**
     * SQL statement that retrieves the target guids of the agents that have
     * the VT plugin deployed.
     */
    public static final String        VT_ENABLED_AGENTS_SQL = "SELECT target_guid FROM gc_current_deployed_plugin p, mgmt_targets t  WHERE p.destination_type='Agent' AND p.plugin_id='oracle.sysman.vt' AND  p.content_type='Plugin' AND  t.target_type='oracle_emd' AND  p.destination_name=t.target_name";
    /**
     * SQL statement used for determining if a plugin deployed with oracle.sysman.vt id is deployed to the agent received as argument
     */
    private static final String       IS_AGENT_VT_ENABLED_SQL = "SELECT count(*) FROM gc_current_deployed_plugin p, mgmt_targets t  WHERE p.destination_type='Agent' AND p.plugin_id='oracle.sysman.vt' AND  p.content_type='Plugin' AND  t.target_type='oracle_emd' AND t.emd_url=:1 AND  p.destination_name=t.target_name";
    /**
     * SQL statement for retrieving the Agent status based on the emd URL
     * provided as argument.
     */
    private static final String       AGENT_STATUS_SQL = "SELECT a.current_status FROM mgmt_targets t,mgmt_current_availability a  WHERE t.emd_url=:1 AND t.target_type='oracle_emd' AND t.target_guid=a.target_guid";
    /**
     * General error message for database errors.
     */
    private static final String       DATABASE_ERROR = "Database error: Error performing the requested operation.";
    /**
     * Error message used when no agent status can be found for an emd URL.
     */
    private static final String       AGENT_NOT_FOUND = "Agent not found";
    /**
     * SQL statement for retrieving the Agent target name and type based on the
     * emd URL provided as argument.
     */
    private static final String       GET_AGENT_TARGET = "SELECT target_name, target_type " + " FROM mgmt_targets " + " WHERE emd_url = ? "
            + " AND target_type = 'oracle_emd'";
    /**
     * SQL statement that gets the emd URL for a given target name and type.
     */
    private static final String       GET_EMD_URL = "SELECT emd_url " + " FROM mgmt_targets " + " WHERE target_name = ? "
            + " AND target_type = ? ";

    /** Logger */
    private static final Logger       LOGGER      = Logger.getLogger(DbUtil.class);

    /**
     * Method that checks if another ovm manager is already present in the installation with the same name
     * @param conn connection
     * @param targetName ovm manager target name which we want to check if it is unique
     * @return true if the provided target name is unique among the other ovm manager targets of the installation,
     * false otherwise
     * @throws SQLException
     */
    public static boolean isTargetNameUnique(final Connection conn, final String targetName) throws SQLException
    {
      PreparedStatement stmt = null;
      ResultSet resultSet = null;
      try
      {
        /*
         * check if another ovm manager is already present in the installation with the same name
         */
        stmt = conn.prepareStatement(UNIQ_TGT_NAME_SQL);
        // Only targets of type oracle_vm_manager are counted, so a target of another type with the
        // same name does not make the name non-unique.
        stmt.setString(1, targetName);
        resultSet = stmt.executeQuery();
        // If no result set comes back, the name is treated as not unique.
        if (resultSet == null)
        {
          /* No result set: uniqueness cannot be confirmed */
          return false;
        }
        // count(*) always returns exactly one row, so the result of next() is not checked.
        resultSet.next();
        /*
         * count the number of ovm managers that have the given name. if this
         * count is different from zero, it means that there is already an ovm
         * manager with the given target name, thus it is NOT unique
         */
        int count = resultSet.getInt(1);
        if (count != 0)
        {
          return false;
        }
      }
      catch (SQLException sqle)
      {
        // The database error text is prefixed to the driver message and the original exception is
        // kept as the cause.
        throw new SQLException(DATABASE_ERROR + sqle.getMessage(), sqle);
      }
      finally
      {
        // Runs on every path, including the early returns, so the statement and result set are
        // always closed.
        JDBCUtil.close(stmt, resultSet);
      }
      return true;
    }

    /**
     * Method that returns whether an agent is up or not given its emd URL
     * 
     * @param conn connection
     * @param emdUrl emd URL of the agent on which we're interested to know its status
     * @return true if the given agent is up, false otherwise
     * @throws SQLException
     * @throws Exception
     */
    public static boolean isAgentUp(final Connection conn, final String emdUrl) throws SQLException, Exception
    {
      PreparedStatement stmt = null;
      ResultSet resultSet = null;
      try
      {
        // Joins the agent target to its current availability row by target guid.
        stmt = conn.prepareStatement(AGENT_STATUS_SQL);
        stmt.setString(1, emdUrl);
        resultSet = stmt.executeQuery();
        if (resultSet == null)
        {
          return false;
        }
        // No matching row is reported as an exception, not as false, so callers can tell "agent
        // down" apart from "agent unknown".
        if (!resultSet.next())
        {
          /*
           * if no rows are returned, means that either the retrieved url is not
           * correct or there is no agent on that machine. Throw an exception.
           */
          throw new Exception(AGENT_NOT_FOUND);
        }

        int status = resultSet.getInt(1);
        // Only a status value of exactly 1 counts as up; every other value returns false.
        if (status != 1)
        {
          return false;
        }
        return true;
      }
      catch (SQLException sqle)
      {
        // Only SQLException is rewrapped; the AGENT_NOT_FOUND exception passes through this catch
        // unchanged.
        throw new SQLException(DATABASE_ERROR + sqle.getMessage(), sqle);
      }
      finally
      {
        JDBCUtil.close(stmt, resultSet);
      }
    }

    /**
     * Determines if an agent is VT enabled or not (meaning if it is deployed
     * with the VT plug-in or not).
     * 
     * @param conn connection
     * @param emdUrl emd URL of the agent on which we're interested to know if it is vt enabled
     * @return true if the agent with the provided emd URL is vt enabled, false otherwise
     * @throws SQLException
     */
    public static boolean isAgentVtEnabled(final Connection conn, final String emdUrl) throws SQLException
    {
      PreparedStatement stmt = null;
      ResultSet resultSet = null;
      try
      {
        /*
         * check if the agent is deployed with oracle.sysman.vt plugin. if yes, return true, otherwise return false
         */
        stmt = conn.prepareStatement(IS_AGENT_VT_ENABLED_SQL);
        stmt.setString(1, emdUrl);
        resultSet = stmt.executeQuery();
        if (resultSet == null)
        {
          return false;
        }
        /*
         * obtain the number of plugins deployed with  oracle.sysman.vt id to the agent received as argument
         */
        resultSet.next();
        int count = resultSet.getInt(1);
        // Any count above zero, including more than one matching deployment, means the agent is
        // enabled.
        if (count == 0)
        {
          /*
           * if we reach this point it means that no VT plugin is deployed to
           * the agent, thus the agent is not vt enabled
           */
          return false;
        }
      }
      catch (SQLException sqle)
      {
        throw new SQLException(DATABASE_ERROR + sqle.getMessage(), sqle);
      }
      finally
      {
        JDBCUtil.close(stmt, resultSet);
      }
      return true;
    }

    /**
     * Returns the agent target that has the emd URL provided as argument (if
     * any).
     * 
     * @param conn connection
     * @param emdUrl emd URL of the agent on which we're interested to get its associated Target object
     * 
     * @return a Target that corresponds to the agent with the provided emd URL,
     *         if any, null otherwise.
     * @throws java.sql.SQLException
     */
    public static Target getAgentTarget(final Connection conn, final String emdUrl) throws SQLException
    {
      PreparedStatement pStmt = null;
      ResultSet rSet = null;
      try
      {
        // Unlike the methods above, SQLExceptions here are not rewrapped and reach the caller as
        // thrown.
        pStmt = conn.prepareStatement(GET_AGENT_TARGET);
        pStmt.setString(1, emdUrl);
        rSet = pStmt.executeQuery();

        // No agent for this URL gives null instead of an exception; only the first row is used if
        // several match.
        if (!rSet.next())
        {
          return null;
        }

        return new Target(rSet.getString(1), rSet.getString(2));
      }
      finally
      {
        JDBCUtil.close(pStmt, rSet);
      }
    }

    /**
     * Returns the emd URL for the target that has the name and type provided as
     * arguments.
     * 
     * @param conn connection
     * @param targetName name of the target for which we want to get the emd URL
     * @param targetType type of the target for which we want to get the emd URL
     *
     * @return a String that corresponds to the emd URL of the target that has
     *         the provided arguments, null otherwise.
     * @throws java.sql.SQLException
     */
    public static String getEmdUrl(final Connection conn, final String targetName, final String targetType) throws SQLException
    {
      PreparedStatement pStmt = null;
      ResultSet rSet = null;
      try
      {
        pStmt = conn.prepareStatement(GET_EMD_URL);
        pStmt.setString(1, targetName);
        pStmt.setString(2, targetType);

        rSet = pStmt.executeQuery();

        // If nothing matches, null is returned; if several rows match, only the first URL is used.
        if (!rSet.next())
        {
          return null;
        }
        else
        {
          return rSet.getString(1);
        }
      }
      finally
      {
        JDBCUtil.close(pStmt, rSet);
      }
    }

    /**
     * Returns the guid of the target with the given name and type, or null if
     * it cannot be found or a database error occurs.
     */
    public static String getTargetGuidByName(OracleConnection conn, String target, String type)
    {
        // Stays null when no row matches or when a database error occurs, so callers cannot tell
        // the two cases apart.
        String rtnVal = null;
        ResultSet rs1 = null;
        PreparedStatement stmt = null;
        try{
        stmt = (conn.prepareStatement("select target_guid from mgmt_targets where target_name=? and target_type=?"));
        stmt.setString(1,target);
        stmt.setString(2,type);
        rs1 = stmt.executeQuery();
        if (rs1.next())
        {
            rtnVal = rs1.getString("target_guid");
        }
        }catch (SQLException sqex){
        LOGGER.severe("Error when connecting to DB",sqex);
        // The error is logged and swallowed; the caller only sees a null return.
        return rtnVal;
        }
        finally
        {
            // Closes the result set before the statement.
            JDBCUtil.close(rs1);
            JDBCUtil.close(stmt);
        }
        return(rtnVal);
    }

    /**
     * Stores a QoS mapping for a network. The insert runs on the connection of
     * the current execution context, not on the connection passed in.
     */
    public static void AddNetworkQosMapping(OracleConnection conn, String networkUuid,String qosName,
            String ovmManagerGuid)
    {
        OracleConnection conn2;
        PreparedStatement stmt = null;
        // The insert uses the connection of the current execution context, and the conn argument
        // is never used.
        EMExecutionContext eCtx = EMExecutionContext.getExecutionContext();
        try{
        conn2 = (OracleConnection)eCtx.getConnection();
        // Values bind in column order (QOS_NAME, OVM_MANAGER_TARGET_GUID, NETWORK_UUID), which
        // differs from the method's parameter order.
        String query = "insert into vt_network_qos_mapping(QOS_NAME,OVM_MANAGER_TARGET_GUID,NETWORK_UUID) values(?,?,?)";
        stmt = (conn2.prepareStatement(query));

        stmt.setString(1,qosName);
        stmt.setString(2,ovmManagerGuid);
        stmt.setString(3,networkUuid);
        stmt.executeUpdate();
        }catch (SQLException sqex){
            // Failures are logged and rethrown unchecked, so callers see that the mapping was
            // not stored.
            LOGGER.severe("Error when connecting to DB",sqex);
            throw new RuntimeException(DATABASE_ERROR + sqex.getMessage(), sqex);
        }
        finally
        {
        JDBCUtil.close(stmt);
        }
    }
}
