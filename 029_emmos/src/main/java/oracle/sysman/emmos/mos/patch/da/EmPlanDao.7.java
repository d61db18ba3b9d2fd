package oracle.sysman.emmos.mos.patch.da;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanSubsetType;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanDetailsResult;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.SubPatch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.util.PCSubPatchUtilities;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.mos.patchauto.model.entities.ChannelData;
import oracle.sysman.mos.patchauto.model.entities.ComputeNodeTargetData;
import oracle.sysman.mos.patchauto.model.entities.PrivUser;
import oracle.sysman.mos.patchauto.model.entities.SubPatchProperty;
import oracle.sysman.mos.patchauto.model.enums.PlanPrivilege;
import oracle.sysman.mos.patchauto.model.results.AddPrivInfoResult;
import oracle.sysman.mos.patchauto.model.results.ComputeNodeTargetResult;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

public class EmPlanDao extends PlanDaoCommon
{
    private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);

    /**
     * Builds the target-to-patches map for every patch in the plan. SQL errors are logged as
     * SEVERE before being wrapped, while other errors are wrapped without logging.
     */
    public Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getExistingTargetPatchMap(
            Connection conn, String planId)
            throws PatchBusinessException
    {
        List<PatchPlan> existingPatchList = getPatchPlanList (conn, planId);
        Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch = null;

        try
        {
            existingTargetToPatch = getTargetPatchMap (conn, existingPatchList);

            return existingTargetToPatch;
        }
        catch (SQLException e)
        {
            String message = "***PATCH*** getExistingTargetPatchMap: ";
            LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
            throw new PatchBusinessException(e.getMessage(), e);
        } catch (Exception ex)
          {
               throw new PatchBusinessException(ex.getMessage(), ex);
          }
    }


    /**
     * Same as getExistingTargetPatchMap, but restricted to the plan's conflict-free patches, and
     * nothing is logged on failure.
     */
    public Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getExistingConflictFreeTargetPatchMap(
            Connection conn, String planId)
            throws PatchBusinessException
    {
        List<PatchPlan> existingPatchList = this.getConflictFreePatchPlanList (conn, planId);
        Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> existingTargetToPatch = null;
        try
        {
            existingTargetToPatch = getTargetPatchMap (conn, existingPatchList);
        }
        catch (SQLException e)
        {
            throw new PatchBusinessException(e.getMessage(), e);
        } catch (Exception ex)
        {
            throw new PatchBusinessException(ex.getMessage(), ex);
        }
        return existingTargetToPatch;
    }

    /**
     * The targets are the keys of the deployer's target-to-patches map. The impacted list comes
     * from the deployer and can include more targets than those keys.
     */
    private List<Target> getImpactedTargets(PlanDeployer deployer, Connection conn) throws Exception
    {
        List<Target> impactedTargets = null;

        Set<Target> targets = deployer.getTargetPatchesMap().keySet();
        List<Target> targetList = new ArrayList<Target>(targets);

        DeploymentOption deploymentOptions = deployer.getDeploymentOptions();
        List<Option> customOpts = deploymentOptions.getCustomOptions();
        String howToPatchGIRACXML = null;
        String cloneAndPatchXML= null;

        // Names are matched case-insensitively. If an option name repeats, the last one seen
        // overwrites earlier ones.
        for (Option opt : customOpts)
        {
           if (opt.getName().equalsIgnoreCase("howToPatchGIRAC"))
              howToPatchGIRACXML = opt.toXML();
           if (opt.getName().equalsIgnoreCase("cloneAndPatch"))
              cloneAndPatchXML = opt.toXML();
        }

        // When a custom option named howToPatchGIRAC is present, its XML wins over cloneAndPatch.
        // If neither is present, null is passed as the option XML.
        if(howToPatchGIRACXML != null)
           impactedTargets = deployer.getAllImpactedTargets(conn, targetList, howToPatchGIRACXML);
        else
           impactedTargets = deployer.getAllImpactedTargets(conn, targetList, cloneAndPatchXML);

        return impactedTargets;
    }


    public ComputeNodeTargetResult getComputeNodeTargets(String planId) throws PatchBusinessException
    {
        ComputeNodeTargetResult result = new ComputeNodeTargetResult();
        List<ComputeNodeTargetData> targets = new ArrayList<ComputeNodeTargetData>();

        Connection reposConn = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        try
        {
            reposConn = ConnectionUtils.getRepositoryConnection();
            // hosts of the targets in the plan
            ps = reposConn.prepareStatement("select h.target_guid, h.host  from em_pc_plan_targets pt, " +
                    "mgmt$os_summary h  where h.target_guid = pt.target_guid AND pt.plan_guid = hextoraw(?)");
            ps.setString(1, planId);
            rs = ps.executeQuery();

            while (rs.next())
            {
                String target_guid = rs.getString(1);
                String target_name = rs.getString(2);
                targets.add(new ComputeNodeTargetData(target_guid, target_name));
            }
        } catch (Exception e)
        {
            throw new PatchBusinessException(e.getMessage());
        } finally
        {
            // Closes whichever of connection, statement and result set were opened. Some may still
            // be null if an earlier step failed.
            JDBCUtil.close(reposConn, ps, rs);
        }

        result.setTargets(targets);
        return result;
    }
    
    public List<ChannelData> getInfoToAddChannel(String planId) throws SQLException{
        Connection conn = ConnectionUtils.getRepositoryConnection();
        try {
        List<SubPatch> channelsPatch = PCSubPatchUtilities.getSubPatchesByType(conn, planId, null, "CHANNEL");
        List<ChannelData> finalChannels = new ArrayList<ChannelData>();
        for (SubPatch sp : channelsPatch) {
            // "-" is the value shown when the property is absent from the subpatch.
            String type = "-";
            String packagesInChannel = "-";
            String advisoriesInChannel = "-";
            String systemPatchIDVal;
            // A negative system patch id marks a user-created channel. Otherwise the label is
            // built from the id, e.g. 42 gives "Patch: 42".
            systemPatchIDVal = sp.getSystemPatchID()<0 ? "User" : "Patch: " + sp.getSystemPatchID();
            List<SubPatch.Property> props = sp.getProperties();
            for (SubPatch.Property property : props) {
                String propName = property.getName();
                if ("PACKAGES_IN_CHANNEL".equals(propName)) {
                    packagesInChannel = property.getValue();
                } else if ("ADVISORIES_IN_CHANNEL".equals(propName)) {
                    advisoriesInChannel = property.getValue();
                } else if ("TYPE".equals(propName)) {
                    type = property.getValue();
                }
            }
            finalChannels.add(new ChannelData(sp.getName(), type, systemPatchIDVal, sp.getID()+"", packagesInChannel, advisoriesInChannel));
        }
        return finalChannels;
        } finally {
            // The connection opened here is closed even if loading the subpatches throws.
            JDBCUtil.close(conn, null, null);
        }
    }
    
    public List<SubPatchProperty> getProperties (String subPatchId)
          throws PatchBusinessException
      {
        List<SubPatchProperty> properties = new ArrayList<>();
        Connection reposConn = null;
        ResultSet prop_rs = null;
        PreparedStatement props_ps = null;

          try
          {
              reposConn = ConnectionUtils.getRepositoryConnection();
              // Column 1, the system patch id, is selected but never read. Only name and value
              // (columns 2 and 3) are copied.
              props_ps = reposConn.prepareStatement("Select hp.SYSTEM_PATCH_ID, props.property_name ,props.property_value "
                      + "from EM_PC_HIERARCHICAL_PATCH HP, EM_PC_HIER_PATCH_PROPS props "
                      + "WHERE props.hierarchical_patch_id = ? AND hp.HIERARCHICAL_PATCH_ID = props.HIERARCHICAL_PATCH_ID");
              SubPatchProperty prop = null;
              
              props_ps.setString(1, subPatchId);
              prop_rs=props_ps.executeQuery();
              
              while (prop_rs.next()){
                  prop = new SubPatchProperty();
                  prop.setPropertyName(prop_rs.getString(2));
                  prop.setPropertyValue(prop_rs.getString(3));
                properties.add(prop);
             }
              
          }catch (Exception e)
        {
            throw new PatchBusinessException(e.getMessage());
        } finally
        {
            JDBCUtil.close(reposConn, props_ps, prop_rs);
        }
        return properties;
      }
    
    public AddPrivInfoResult getInfoToAddPriv(String planId, String searchName)
            throws PatchBusinessException
    {
        AddPrivInfoResult result = new AddPrivInfoResult();

        List<PlanPrivilege> privs = result.getPlanPrivs();
        privs.add(PlanPrivilege.VIEW_PATCH_PLAN);
        privs.add(PlanPrivilege.FULL_PATCH_PLAN);

        List<PrivUser> users = result.getUsers();
        Connection reposConn = null;
        ResultSet rs = null;
        PreparedStatement ps = null;
        try
        {
            reposConn = ConnectionUtils.getRepositoryConnection();

            // A null search becomes an empty string, so the pattern is "%%" and matches every
            // name.
            if (searchName == null)
            {
                searchName = "";
            }
            // Lists users who can still be granted access. Super users, out-of-box roles, the
            // caller and anyone already holding a privilege on this plan are excluded. PUBLIC is
            // shown only when the caller is a super user.
            ps = reposConn
                    .prepareStatement(" with current_user as   "
                            + "( select GC$USER.get_current_em_user as cu_name, "
                            + "           GC$USER.check_priv('SUPER_USER') as cu_is_super_user "
                            + "      from dual)"
                            + "    select name, type , description, email "
                            + "       from gc_pc_plan_users gu , current_user "
                            + "   where is_super_user = 0 "
                            + "       and is_oob_role = 'N' "
                            + "       and name <> cu_name "
                            + "       and (cu_is_super_user = 1 or name <> 'PUBLIC') " + " and not exists "
                            + "( select 1 from TABLE(em_patch_central.get_plan_user_privs(:1)) "
                            + "up where up.name= gu.name) " + " and upper(name) like upper(:2)"
                            + " order by name ");

            ps.setString(1, planId);
            // Search is a case-insensitive substring match. For example "adm" becomes "%adm%",
            // which matches "SYSADMIN". Any % or _ typed by the user acts as a wildcard.
            ps.setString(2, "%" + searchName + "%");
            rs = ps.executeQuery();

            while (rs.next())
            {
                String name = rs.getString(1);
                String type = rs.getString(2);
                String description = rs.getString(3);
                String email = rs.getString(4);
                users.add(new PrivUser(name, type, description, email));
            }
        } catch (Exception e)
        {
            throw new PatchBusinessException(e.getMessage());
        } finally
        {
            JDBCUtil.close(reposConn, ps, rs);
        }
        return result;
    }

    public java.util.List<PrivUser> getPrivilegeList(Connection conn, String planId)
            throws SQLException
    {
        List<PrivUser> users = new ArrayList<PrivUser>();
        // Binds planId twice: once for the privilege table function and once for the hex plan_guid
        // match. Reordering the placeholders means updating both setString calls.
        PreparedStatement ps = conn.prepareStatement(""
                + "  with up as ( select name , is_editable, is_full from TABLE(em_patch_central.get_plan_user_privs(?)))"
                + "  ,  plan_info as "
                + "(select  u.name, u.type,  u.description as description, u.email as email, u.is_super_user , p.CREATED_BY from  em_pc_plans p,gc_pc_plan_users u"
                + "  where  p.plan_guid = hextoraw(?)) "
                + "select  plan_info.name as name, "
                + "DECODE(plan_info.type, 'ADMIN', DECODE(plan_info.is_super_user, 1, 'SUPER_USER', 'ADMIN'), 'ROLE') as type, "
                + " DECODE(is_full, 1, 'FULL_PATCH_PLAN' , 'VIEW_PATCH_PLAN') ,  plan_info.description as description, "
                + " plan_info.email as email, "
                + " DECODE(is_editable, 1, 'TRUE', 'FALSE') as editable, "
                + "DECODE(plan_info.name, (select sys_context('userenv', 'session_user') from dual),'true',null) as is_logged_in, "
                + "DECODE(lower(plan_info.name), lower(plan_info.created_by), 'true', null) as is_owner "
                + " from plan_info, up " + " where up.name = plan_info.name"
                + " order by name");

        ps.setString(1, planId);
        ps.setString(2, planId);

        // If executeQuery throws, the statement is not closed here, because the try starts after
        // it. The caller owns conn and must close it.
        ResultSet rs = ps.executeQuery();
        try
        {
            while (rs.next())
            {
                String name = rs.getString(1);
                String type = rs.getString(2);
                String priv = rs.getString(3);
                String description = rs.getString(4);
                String email = rs.getString(5);
                String editableStr = rs.getString(6);
                String isLoggedInStr = rs.getString(7);
                String isOwnerStr = rs.getString(8);

                boolean editable = false;
                boolean isLoggedIn = false;
                boolean isOwner = false;
                // The SQL DECODEs yield 'TRUE'/'true' or null, so null and any other value map to
                // false.
                if (editableStr != null)
                {
                    editable = editableStr.equalsIgnoreCase("true");
                }
                if (isLoggedInStr != null)
                {
                    isLoggedIn = isLoggedInStr.equalsIgnoreCase("true");
                }
                if (isOwnerStr != null)
                {
                    isOwner = isOwnerStr.equalsIgnoreCase("true");
                }
                boolean isUserAlreadyAdded = false;

                // Rows are ordered by name, so the same user can come back more than once (for
                // example once per plan_info row). Only the first row for a name is kept, and
                // later rows with a different privilege are dropped.
                for (PrivUser user : users)
                {
                    if (user.getName().equals(name))
                    {
                        isUserAlreadyAdded = true;
                    }
                }

                if (!isUserAlreadyAdded)
                {
                    users.add(new PrivUser(name, type, description, email, PlanPrivilege
                            .fromString(priv), editable, isLoggedIn, isOwner));
                }
            }
        }
        finally
        {
            JDBCUtil.close(ps, rs);
        }
        return users;
    }

    /**
     * Always returns the same two privileges: view, then full.
     */
    public List<PlanPrivilege> getPrivilegeAccessList() throws PatchBusinessException
    {
        List<PlanPrivilege> privs = new ArrayList<PlanPrivilege>();
        privs.add(PlanPrivilege.VIEW_PATCH_PLAN);
        privs.add(PlanPrivilege.FULL_PATCH_PLAN);
        return privs;
    }

    /**
     * conn is not used. Plan details are loaded through the parent class's own access path.
     */
    public List<PatchPlan> getPatchPlanList (Connection conn, String planGuid)
            throws PatchBusinessException
    {
        List<PatchPlan> existingPatchList = null;

        try
        {
            PlanDetailsResult result = super.getPlanDetails (planGuid,
                    PlanSubsetType.PATCH_LIST, PlanType.PATCH);
            existingPatchList = result.getPlanDetails().getPatchList();
        }
        catch (Exception e)
        {
            throw new PatchBusinessException(e.getMessage(), e);
        }

        return existingPatchList;
    }

    private List<PatchPlan> getConflictFreePatchPlanList (Connection conn, String planGuid)
            throws PatchBusinessException
    {
        List<PatchPlan> existingPatchList = null;

        try
        {
            PlanDetailsResult result = super.getPlanDetails (planGuid,
                    PlanSubsetType.CONFLICT_FREE, PlanType.PATCH);
            existingPatchList = result.getPlanDetails().getConflictFreeList();
        }
        catch (Exception e)
        {
            throw new PatchBusinessException(e.getMessage(), e);
        }

        return existingPatchList;
    }

    /**
     * Delegates with null as the third argument to the parent overload.
     */
    public Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> getTargetPatchMap (
            Connection conn, List<PatchPlan> patchList)
            throws SQLException, PatchBusinessException
    {
        return getTargetPatchMap (conn, patchList, null);
    }
}
