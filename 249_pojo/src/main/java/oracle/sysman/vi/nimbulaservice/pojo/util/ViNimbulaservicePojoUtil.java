/*
 * Repository helpers for relocation. Each method opens a connection through the security context.
 * One resolves agent target names from agent URLs and hands the targets to TargetRelocate. The
 * other two read the members of an aggregate target from mgmt$target_flat_members, returning
 * either target instances with the cluster prepended or ManageableEntity objects. Error handling
 * differs: the first two rethrow SQLException, while the last logs and swallows every exception.
 */
package oracle.sysman.vi.nimbulaservice.pojo.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Vector;

import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.agent.client.TMTargetInstance;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.target.TargetRelocate;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class ViNimbulaservicePojoUtil
{
    private static final Logger LOGGER = Logger.getLogger(ViNimbulaservicePojoUtil.class);
    /**
     * Binds the aggregate name first and the aggregate type second. The selected columns are
     * member name and then member type, and both readers fetch them by those column positions.
     */
    private static final String CHILDREN_MEMBER_QUERY = "select member_target_name, member_target_type from mgmt$target_flat_members where aggregate_target_name = ? and aggregate_target_type = ? ";
    private static final String EM_USER = "SYSMAN";

    /**
     * Get database connection through security context
     * @return  database connection
     * @throws SQLException on error
     */
    
    public static Connection getConnection()
        throws SQLException
    {
        // The returned security context is not kept; only the connection from the static
        // getConnection is used.
        EMSecurityContext.getSecurityContext();
        return EMSecurityContext.getConnection();
    }
    
    /**
     * Converts both agent URLs to agent target names over one connection, then passes them with
     * the job owner and the default locale to relocateTarget. The messages it returns are passed
     * back to the caller.
     */
    public static Vector relocateMonitoringAgent(TMTargetInstance[] targets, String jobOwner, String oldEmdUrl, String newEmdUrl)
        throws SQLException
    {
        Vector errMsg = null;
        TargetRelocate targetRelocate = new TargetRelocate();
        Locale locale = Locale.getDefault();

        try
        {
            Connection conn = ViNimbulaservicePojoUtil.getConnection();
            String oldAgentName = SdkViTargetUtil.getAgentTargetName(conn, oldEmdUrl);
            String newAgentName = SdkViTargetUtil.getAgentTargetName(conn, newEmdUrl);
            errMsg = targetRelocate.relocateTarget(targets, oldAgentName, newAgentName, jobOwner, conn, locale);
        } catch (SQLException sqe)
        {
            LOGGER.severe("Failed to modify the monitoring agent from cluster target !", sqe);
            throw sqe;
        } catch (Exception e)
        {
             // Non-SQL failures are only logged, and null is returned because errMsg is assigned
             // only after relocateTarget succeeds.
             LOGGER.severe("relocateMonitoringAgent() failed!", e);
        }

        return errMsg;
    }

    
    /**
     * Get the members of cluster
     * @param clusterName the cluster target name
     * @return  the cluster target followed by its members
     * @throws SQLException on error
    */
    public static List<TMTargetInstance> getClidrenInstanceFromCluster( String clusterName ) throws SQLException
    {
        // Builds the cluster target first, then appends one target per member row. For example, a
        // cluster with two members gives a list of three, with the cluster at index 0.
        ResultSet rs = null;
        PreparedStatement stmt = null;
        List<TMTargetInstance> memberTargets = new ArrayList<TMTargetInstance>();
        // always add cluster target itself
        TargetInstance cltInstance = new TargetInstance(); 
        cltInstance.setName(clusterName);
        cltInstance.setType("oracle_nimbula_cluster");
        // The cluster is added before the query runs, so the list holds at least this element
        // whenever it is returned.
        memberTargets.add(cltInstance.toTMTargetInstance());
        
        try
        {
            Connection conn = ViNimbulaservicePojoUtil.getConnection();
            stmt = conn.prepareStatement(CHILDREN_MEMBER_QUERY);
            stmt.setString(1, clusterName);
            stmt.setString(2, "oracle_nimbula_cluster");
            rs = stmt.executeQuery();
            
            while ( rs.next() )
            {
                TargetInstance intance = new TargetInstance(); 
                intance.setName(rs.getString(1));
                // The type comes straight from the member row, so members may be of any type the
                // repository lists.
                intance.setType(rs.getString(2));
                memberTargets.add(intance.toTMTargetInstance());
            }
        }
        catch (SQLException sqe)
        {
            LOGGER.severe("Failed to get the clidren members from cluster targets !", sqe);
            throw sqe;
        }
        catch (Exception e)
        {
            // Non-SQL exceptions are logged and the list built so far is returned instead of being
            // thrown.
            LOGGER.severe("getClidrenInstanceFromCluster() failed!", e);
        }
        finally
        {
            // Runs on every path, including the SQLException rethrow, so the statement and result
            // set are released either way.
            JDBCUtil.close(stmt, rs);
        }

        return memberTargets;
    }
    
    
    
    
    /**
     * Runs the same member query, but for a caller-chosen aggregate type. Because every exception,
     * SQLException included, is logged and swallowed, callers get an empty or partial list and
     * never an exception.
     */
    public static List<ManageableEntity> getChildManageableEntitysFromParentTarget(String targetName, String targetType)
    {
        ResultSet rs = null;
        PreparedStatement stmt = null;
        List<ManageableEntity> entities = new ArrayList<ManageableEntity>();

        try
        {
            Connection conn = ViNimbulaservicePojoUtil.getConnection();
            stmt = conn.prepareStatement(CHILDREN_MEMBER_QUERY);
            
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            rs = stmt.executeQuery();
            while (rs.next())
            {
                // The constructor receives column 2 (type) before column 1 (name), the reverse of
                // the query's column order.
                ManageableEntity entity = new ManageableEntity(rs.getString(2), rs.getString(1));
                entities.add(entity);
            }
        } catch (SQLException sqe)
        {
            LOGGER.severe("Failed to get the child ManageableEntitys from " + targetName + "(" + targetType + ")!", sqe);
        } catch (Exception e)
        {
            LOGGER.severe("getChildManageableEntitysFromParentTarget() failed!", e);
        } finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return entities;
    }

}
