/*
 * Reads and updates patch plan rows in the repository through JDBC, picks the targets that have
 * failed prerequisite results, and builds the UI layout options that are saved with a plan's
 * deployment options. The static query helpers look up a single plan row by name or by a guid
 * given as hex text and converted with hextoraw, and close their own statement and result set.
 * Methods that receive a connection leave it open for the caller, while isPlanDeployable(String)
 * and getPlanDetails open and close their own repository connection. The instance method
 * addUIDeploymentOptions scans a plan's existing common and custom options, turns the rendered
 * ones into group and member options whose values are UIDeploymentOptionParser XML, fills the
 * caller's map with them and writes the new option set back through PlanDeployerManager.
 * updatePlanStatus is the helper here that commits on the connection it is given.
 */
package oracle.sysman.mos.patchauto.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jdbc.OraclePreparedStatement;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanStatus;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OracleHome;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployStatus;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployerManager;
import oracle.sysman.emInternalSDK.core.patch.prereq.PrereqResult;
import oracle.sysman.emInternalSDK.core.patch.prereq.PrereqStatus;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanStatus;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.UIDeploymentOptionParser;

/**
 * Class contains plan utility methods
 */
public class PlanUtils {
    /**
     * Shared by the static helpers and the instance method; several methods below log a failure
     * here and return a default instead of rethrowing.
     */
    private static final Logger LOGGER = Logger.getLogger(PlanUtils.class);
    /**
     * Takes the guid as hex text through hextoraw and returns it again through rawtohex, so
     * getPlanDetails also reads the guid back as hex text; the four columns are in the order name,
     * guid, type, status that getPlanDetails reads by index 1 to 4.
     */
    private static final String GET_PLAN_DETAILS = "SELECT name, rawtohex(plan_guid), plan_type, plan_status FROM em_pc_plans WHERE plan_guid = hextoraw(?) ";

    /**
     * Checks if the input string is null or empty
     *
     * @param str
     * @return boolean status
     */
    public static boolean isNull(final String str) {
        // Also treats the literal text "null" in any letter case as empty, so "NULL" and "Null"
        // give true; a string of spaces such as " " has a nonzero length and gives false.
        return str == null || str.length() == 0 || str.equalsIgnoreCase("null");
    }//isNull

    /**
     * This method retrieves the plan guid, given the plan name
     *
     * @param planName
     * @param conn
     * @return String planId
     * @throws SQLException
     */
    public static String getPlanGuid(final String planName, final Connection conn) throws SQLException {
        // Stays null when no plan has the given name; if several rows share the name, only the
        // first row the database returns is read.
        String planGuid = null;

        // Prepared before the try, so a failure here propagates as SQLException with nothing yet
        // to close.
        PreparedStatement ps = conn.prepareStatement("select hextoraw(plan_guid) from gc$em_pc_plans where name=? ");
        ResultSet rs = null;
        try {
            ps.setString(1, planName);
            rs = ps.executeQuery();
            if (rs.next()) {
                planGuid = rs.getString(1);
            }
        }//try
        finally {
            // Closes the statement and result set but not the connection, which stays with the
            // caller.
            JDBCUtil.close(ps, rs);
        }//finally

        return planGuid;
    }//getPlanGuid

    /**
     * Checks whether a Plan/Schedule is deployable or not
     *
     * @param planId
     * @return Boolean status
     */
    public static boolean isPlanDeployable(final String planId) {
        // For callers without a connection: opens a repository connection, delegates to the
        // two-argument overload and closes the connection in finally on every path.
        Connection conn = null;

        try {
            conn = ConnectionUtils.getRepositoryConnection();
            return isPlanDeployable(planId, conn);
        }//try
        catch (Exception ex) {
            // Any failure, from getting the connection to running the query, is reported as not
            // deployable, so a false result cannot tell an error apart from a plan that really is
            // not deployable.
            return false;
        }//catch (Exception ex)
        finally {
            JDBCUtil.close(conn);
        }//finally
    }//isPlanDeployable

    /**
     * Reads the is_deployable flag of the plan whose hex guid is given; the caller owns the
     * connection and must close it, and SQL errors propagate.
     */
    public static boolean isPlanDeployable(final String planId, final Connection conn) throws SQLException {
        boolean isDeployable = false;

        PreparedStatement ps = conn.prepareStatement("select is_deployable from gc$em_pc_plans where plan_guid=hextoraw(?) ");
        ResultSet rs = null;
        try {
            ps.setString(1, planId);
            rs = ps.executeQuery();
            if (rs.next()) {
                int deployable = rs.getInt(1);
                // Only the value 1 means deployable; 0, any other number, a SQL NULL (which getInt
                // reads as 0) or no matching row all give false.
                isDeployable = (deployable == 1) ? true : false;
            }//if
        }//try
        finally {
            JDBCUtil.close(ps, rs);
        }//finally

        return isDeployable;
    }//isPlanDeployable

    public static PlanType getPlanType(final String planId, final Connection conn) throws SQLException {
        // Stays null when no row matches the guid, because the conversion below is then skipped.
        PlanType type = null;

        PreparedStatement ps = conn.prepareStatement("select plan_type from gc$em_pc_plans where plan_guid=hextoraw(?) ");
        ResultSet rs = null;
        try {
            ps.setString(1, planId);
            rs = ps.executeQuery();
            if (rs.next()) {
                String planType = rs.getString(1);
                // Turning the stored text into a PlanType is left entirely to PlanType.fromString.
                type = PlanType.fromString(planType);
            }//if
        }//try
        finally {
            JDBCUtil.close(ps, rs);
        }//finally

        return type;
    }//getPlanType

    /**
     * Returns the job status of the most recently created execution instance of the plan, or null
     * when the plan has no instances.
     */
    public static String getInstanceJobStatus(final String planId, final Connection conn) throws SQLException {
        String status = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        try {
            // The inner query sorts by created descending and the outer rownum = 1 keeps the
            // newest row; rownum has to be applied outside the sort, because in a single query it
            // is assigned before ORDER BY and would pick an arbitrary row.
            ps = conn.prepareStatement("select job_status from  (select job_status from GC_PC_EXECUTION_INSTANCES where plan_guid = hextoraw(?) order by created desc) where rownum = 1");
            ps.setString(1, planId);
            rs = ps.executeQuery();
            // The query yields at most one row, and the break stops after the first one in any
            // case.
            while (rs.next()) {
                status = rs.getString(1);
                break;
            }
        }//try
        finally {
            JDBCUtil.close(ps, rs);
        }//finally

        return status;
    }//getInstanceJobStatus

    /**
     * Reads the same plan_status column as getPlanStatus but maps it to the model's PlanStatus
     * enum; null when the guid matches no row.
     */
    public static PlanStatus getPlanStatusFromDB(final String planId, final Connection conn) throws SQLException {
        PlanStatus planStatus = null;

        PreparedStatement ps = conn.prepareStatement("select plan_status from gc$em_pc_plans where plan_guid=hextoraw(?) ");
        ResultSet rs = null;

        try {
            ps.setString(1, planId);
            rs = ps.executeQuery();
            if (rs.next()) {
                String status = rs.getString(1);
                planStatus = PlanStatus.fromString(status);
            }//if
        }//try
        finally {
            JDBCUtil.close(ps, rs);
        }//finally

        return planStatus;
    }//getPlanStatusFromDB

    /**
     * Same query as getPlanStatusFromDB, mapped instead to the DeployablePlanStatus enum used by
     * this package; null when no row matches.
     */
    public static DeployablePlanStatus getPlanStatus(final String planId, final Connection conn) throws SQLException {
        DeployablePlanStatus planStatus = null;

        PreparedStatement ps = conn.prepareStatement("select plan_status from gc$em_pc_plans where plan_guid=hextoraw(?) ");
        ResultSet rs = null;

        try {
            ps.setString(1, planId);
            rs = ps.executeQuery();
            if (rs.next()) {
                String status = rs.getString(1);
                planStatus = DeployablePlanStatus.fromString(status);
            }//if
        }//try
        finally {
            JDBCUtil.close(ps, rs);
        }//finally

        return planStatus;
    }//getPlanStatus

    /**
     * This method updates the status of the given plan and commits.
     *
     * @param conn
     * @param planGuid
     * @param planStatus
     */
    public static void updatePlanStatus(final Connection conn, final String planGuid, final String planStatus) {

        // SQL errors are logged as warnings and not rethrown, so a caller cannot tell from this
        // method whether the status was written.
        OraclePreparedStatement ps = null;

        try {
            // The leading SQL line comment is only part of the statement text; the row is chosen
            // by the hex guid through hextoraw. If the connection hands back a statement that is
            // not an OraclePreparedStatement, the cast throws ClassCastException, which the catch
            // below does not handle.
            ps = (OraclePreparedStatement) conn.prepareStatement("-- MOS:Patch\n" + "update em_pc_plans set plan_status = ? where plan_guid = hextoraw(?)");
            ps.setString(1, planStatus);
            ps.setString(2, planGuid);
            ps.executeUpdate();
            // Commits the whole transaction on the caller's connection, including any earlier
            // uncommitted work on it, not only this update; a guid that matches no row updates
            // nothing and still commits.
            conn.commit();
            ps.close();
        }//try
        catch (SQLException e) {
            final String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "UPDATE_PLAN_STATUS_EXCEPTION", null) + e.getMessage();
            LOGGER.log(Level.WARNING, message, e);
        }//catch
        finally {
            JDBCUtil.close(ps);
        }//finally

    }//updatePlanStatus

    /**
     * This method takes in the pre req result map and returns a new map which has only failed targets
     *
     * @param results
     * @return
     */
    public static Map<Target, Map<OracleHome, List<PrereqResult>>> getFailedPreReqResults(final Map<Target, Map<OracleHome, List<PrereqResult>>> results) {
        // A null or empty input returns null rather than an empty map, so callers must check for
        // null.
        if (results != null && !results.isEmpty()) {
            // A target goes into this map when any result under any of its Oracle homes has
            // failed.
            final Map<Target, Map<OracleHome, List<PrereqResult>>> failedResults = new HashMap<Target, Map<OracleHome, List<PrereqResult>>>();
            for (final Map.Entry<Target, Map<OracleHome, List<PrereqResult>>> result : results.entrySet()) {
                final Map<OracleHome, List<PrereqResult>> resultValue = result.getValue();

                // Skip targets without any results
                if (resultValue != null) {
                    for (final Map.Entry<OracleHome, List<PrereqResult>> targetPreReq : resultValue.entrySet()) {
                        final List<PrereqResult> lsPrereqResult = targetPreReq.getValue();
                        for (final PrereqResult prereqResult : lsPrereqResult) {
                            // Statuses are compared by their string form against the string form
                            // of FAILED.
                            if (prereqResult.getStatus().toString().equals(PrereqStatus.FAILED.toString())) {
                                // The whole per-home map of the target is stored, including homes
                                // whose results passed; for example a target with home A holding
                                // one FAILED result and home B with all results passed appears
                                // with both A and B. Further failures for the same target put the
                                // same entry again and add nothing.
                                failedResults.put(result.getKey(), result.getValue());
                                // Logs the map built so far, so at fine level it is printed once
                                // for every failed result found.
                                if (LOGGER.isFineEnabled()) {
                                    // dump the result values
                                    LOGGER.fine("failedPreReqResults:" + failedResults);
                                }//if
                            }//if
                        }//for
                    }//for
                }//if
            }//for
            return failedResults;
        }//if

        return null;
    }//getFailedPreReqResults

    /**
     * This method initializes appropriate values to the UI deployment options based on the options applicable to the target
     */
    public void addUIDeploymentOptions(final String planGuid, final DeploymentOption deploymentOptions, final Map<String, Option> uiOptionMap)
            throws PatchBusinessException {
        // Builds the UI group and member options only when none exist yet: if any custom option
        // name starts with "ui", those options are copied into uiOptionMap and nothing is rebuilt
        // or saved. Otherwise it records which known options are rendered, creates groups and
        // members in a fixed order, puts each into uiOptionMap under its option name and saves the
        // common options plus the new UI options to the plan deployer. Every performance metric
        // below is measured from beginTimeMillis.
        final long beginTimeMillis = System.currentTimeMillis();
        Connection conn = null;

        PerformanceUtil.printPerformanceMetric("PlanUtils", "Start of optimized addUIDeploymentOptions: ", beginTimeMillis);

        boolean uiOptionFound = false;

        List<Option> commonOpts = deploymentOptions.getCommonOptions();
        final List<Option> existingCustomOpts = deploymentOptions.getCustomOptions();
        final List<Option> customOpts = new ArrayList<Option>();

        // The size is read once; this loop only reads the list and never changes it.
        int size = existingCustomOpts.size();

        for (int i = 0; i < size; i++) {
            final Option opt = existingCustomOpts.get(i);

            // Every option generated below is named with the prefix "uifwk_", which also starts
            // with "ui", so a later call whose custom options include them takes this branch and
            // skips the whole rebuild.
            if (opt.getName().startsWith("ui")) {
                uiOptionFound = true;
                // Existing UI options are copied into the caller's map keyed by name; on this path
                // the map is the method's only output.
                uiOptionMap.put(opt.getName(), opt);
            }//if
        }//for

        PerformanceUtil.printPerformanceMetric("PlanUtils", "Custom Option iteration Completed: ", beginTimeMillis);

        // First time when options are being created
        if (!uiOptionFound) {
            // groupOrderNo numbers groups in the order they are created, starting at 1.
            // memberOrderNo numbers members; it is reset to 1 before the rollback group, so
            // members of the later groups start their count again.
            int groupOrderNo = 1;
            int memberOrderNo = 1;

            // These four strings and the dependent id list describe the single what-to-patch
            // member; they stay empty unless howToPatchGIRAC, cloneAndPatch or the common option
            // PatchingMode is rendered.
            String whatToPatchMemberViewId = "";
            String whatToPatchMemberValueOpt = "";
            String whatToPatchMemberBeanName = "";
            String whatToPatchMemberBeanClass = "";

            boolean shutdownFound = false;
            boolean sqlFound = false;
            boolean unboundVarFound = false;
            boolean rollbackFound = false;
            boolean weblogicParFound = false;
            boolean backupFound = false;
            boolean opatchupgradeFound = false;
            boolean performAruAnalysisFound = false;
            boolean renderStatusForNotification = false;
            boolean deplProcedureFound = false;
            boolean advOpatchFound = false;

            PerformanceUtil.printPerformanceMetric("PlanUtils", "Begin Iteration all options to determine applicability to target: ", beginTimeMillis);

            final List<String> whatToPatchMemberDependentCompIds = new ArrayList<String>();

            // Names are matched exactly and the branches form an else-if chain, so each option
            // sets at most one flag; for the options from shutdownTimeout to deploymentProcedure
            // an option that is not rendered sets nothing.
            for (Option opt : existingCustomOpts) {
                // howToPatchGIRAC and cloneAndPatch fill the what-to-patch fields only when
                // rendered; if both are present, whichever comes later in the list overwrites the
                // view, bean and value fields, while the dependent ids of both accumulate in one
                // list.
                if (opt.getName().equals("howToPatchGIRAC")) {
                    if (opt.IsRendered()) {
                        whatToPatchMemberViewId = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/HowToPatchGiRac.jspx";
                        whatToPatchMemberValueOpt = "howToPatchGIRAC";
                        whatToPatchMemberBeanName = "howToPatchGiRacBean";
                        whatToPatchMemberBeanClass = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.HowToPatchGiRacBean";

                        // These component ids are handed to the parser as the member's affected
                        // component list.
                        whatToPatchMemberDependentCompIds.add("deplProcComponent");
                        whatToPatchMemberDependentCompIds.add("credentialsComponent");
                        whatToPatchMemberDependentCompIds.add("advOPatchOptsComponent");
                        whatToPatchMemberDependentCompIds.add("RollbackComp");

                    }//if
                }//if
                else if (opt.getName().equals("cloneAndPatch")) {
                    if (opt.IsRendered()) {
                        whatToPatchMemberViewId = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/WhatToPatch.jspx";
                        whatToPatchMemberValueOpt = "cloneAndPatch";
                        whatToPatchMemberBeanName = "whatToPatchBean";
                        whatToPatchMemberBeanClass = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.WhatToPatchBean";

                        whatToPatchMemberDependentCompIds.add("deplProcComponent");
                        whatToPatchMemberDependentCompIds.add("credentialsComponent");
                        whatToPatchMemberDependentCompIds.add("RollbackComp");
                    }//if
                }//else if (opt.getName().equals("cloneAndPatch"))
                else if (opt.getName().equals("shutdownTimeout") && opt.IsRendered()) {
                    shutdownFound = true;
                }//if
                else if (opt.getName().equals("SQLPatchMetadata") && opt.IsRendered()) {
                    sqlFound = true;
                }//else if (opt.getName().equals("SQLPatchMetadata") && opt.IsRendered())
                else if (opt.getName().equals("UnboundVariables") && opt.IsRendered()) {
                    unboundVarFound = true;
                }//else if (opt.getName().equals("UnboundVariables") && opt.IsRendered())
                else if (opt.getName().equals("rollbackMode") && opt.IsRendered()) {
                    rollbackFound = true;
                }//else if (opt.getName().equals("rollbackMode") && opt.IsRendered() )
                else if (opt.getName().equals("TreatManagedHomeAtPar") && opt.IsRendered()) {
                    weblogicParFound = true;
                }//else if (opt.getName().equals("TreatManagedHomeAtPar") && opt.IsRendered())
                else if (opt.getName().equals("backupDatabase") && opt.IsRendered()) {
                    backupFound = true;
                }//if
                else if (opt.getName().equals("deploymentProcedure") && opt.IsRendered()) {
                    deplProcedureFound = true;

                }//else if (opt.getName().equals("deploymentProcedure") && opt.IsRendered()) {
            }//for

            PerformanceUtil.printPerformanceMetric("PlanUtils", "Completion of Custom Option Iteration: ", beginTimeMillis);

            // Traverse through all common options
            for (Option opt : commonOpts) {
                // These checks are separate ifs rather than an else-if chain, though one option
                // name can only match one of them.
                if (opt.getName().equals("opatchUpgrade") && opt.IsRendered()) {
                    opatchupgradeFound = true;
                }//if
                if (opt.getName().equals("notify") && opt.IsRendered()) {
                    renderStatusForNotification = true;
                }//if
                if (opt.getName().equals("performAruAnalysis") && opt.IsRendered()) {
                    performAruAnalysisFound = true;
                }//if
                // A rendered PatchingMode replaces whatever the custom loop chose for the
                // what-to-patch member and appends two more dependent ids; with howToPatchGIRAC
                // also rendered the list ends with six ids, deplProcComponent and
                // credentialsComponent each appearing twice.
                if (opt.getName().equals("PatchingMode") && opt.IsRendered()) {
                    whatToPatchMemberViewId = "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/HowToPatchRacCrs.jspx";
                    whatToPatchMemberValueOpt = "PatchingMode";
                    whatToPatchMemberBeanName = "howToPatchCrsRacBean";
                    whatToPatchMemberBeanClass = "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.HowToPatchCrsRacBean";
                    whatToPatchMemberDependentCompIds.add("deplProcComponent");
                    whatToPatchMemberDependentCompIds.add("credentialsComponent");
                }//if
                if (opt.getName().equals("AdvancedOPatchOptions") && opt.IsRendered()) {
                    advOpatchFound = true;
                }//if
            }//for

            PerformanceUtil.printPerformanceMetric("PlanUtils", "Completion of Common Option Iteration: ", beginTimeMillis);

            // Prepare what to patch group value object, based on the values applicable for target

            if (!(whatToPatchMemberViewId.isEmpty()) && !(whatToPatchMemberValueOpt.isEmpty()) && !(whatToPatchMemberBeanName.isEmpty()) && !(whatToPatchMemberBeanClass
                    .isEmpty()) && !(whatToPatchMemberDependentCompIds.isEmpty())) {
                // Reached only when all four strings and the dependent list are non-empty; the
                // branches above set all five together, so the group is built when any of the
                // three what-to-patch sources was rendered, and it takes group order 1. Group
                // elements use the eight-argument overload, which has no bean and no required
                // flag.
                final UIDeploymentOptionParser whatToPatchGroupValueObject =
                        processUIDeploymentOptionValue("GROUP", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/WhatToPatchGroup.jspx",
                                "whatToPatchGroupComponent", Integer.toString(groupOrderNo), null, "", "", "fwk");
                final String whatToPatchValueXML = whatToPatchGroupValueObject.toXML();
                final Option uiWhatToPatchGroup = new Option("uifwk_grp_what_to_patch", whatToPatchValueXML, true, true);
                uiOptionMap.put("uifwk_grp_what_to_patch", uiWhatToPatchGroup);
                groupOrderNo++;

                // Prepare what-to-patch group member object, based on the values applicable for target
                final UIDeploymentOptionParser whatToPatchMemberValueObject =
                        processUIDeploymentOptionValue("MEMBER", whatToPatchMemberViewId, "whatToPatchDbComponent", whatToPatchMemberBeanName,
                                whatToPatchMemberBeanClass, Integer.toString(memberOrderNo), whatToPatchMemberDependentCompIds, "uifwk_grp_what_to_patch",
                                whatToPatchMemberValueOpt, "fwk", "true");
                // The member points back to its group through the option name
                // uifwk_grp_what_to_patch and is marked required; memberOrderNo is not advanced
                // after it, so the first staging member below also receives order 1.
                final String whatToPatchMemberValueXML = whatToPatchMemberValueObject.toXML();
                final Option uiWhatToPatchMember = new Option("uifwk_mem_what_to_patch", whatToPatchMemberValueXML, true, true);
                uiOptionMap.put("uifwk_mem_what_to_patch", uiWhatToPatchMember);

                // Add What to patch group and group member to custom option
                customOpts.add(uiWhatToPatchGroup);
                customOpts.add(uiWhatToPatchMember);
            }//if

            // Prepare where to stage group value object
            final UIDeploymentOptionParser stageGroupValueObject =
                    processUIDeploymentOptionValue("GROUP", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/WhereToStage.jspx", "stageComponent",
                            Integer.toString(groupOrderNo), null, "", "", "fwk");
            // The where-to-stage group is always built; its order is 1 when no what-to-patch group
            // was created and 2 otherwise.
            final String stageGroupValueXML = stageGroupValueObject.toXML();
            final Option uiStageGroup = new Option("uifwk_grp_where_to_stage", stageGroupValueXML, true, true);
            uiOptionMap.put("uifwk_grp_where_to_stage", uiStageGroup);
            groupOrderNo++;

            // Prepare StagePatches group member object
            final UIDeploymentOptionParser stagePatchesValueObject =
                    processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/StagePatches.jspx",
                            "stagePatchesComponent", "stagePatchesBean", "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.StagePatchesBean",
                            Integer.toString(memberOrderNo), null, "uifwk_grp_where_to_stage", "StagePatches", "fwk", "false");
            // Each staging member takes the current memberOrderNo and then advances it, so
            // StagePatches through SharedDispatcher get orders 1 to 6 and the counter ends at 7.
            final String stagePatchesValueXML = stagePatchesValueObject.toXML();
            final Option uiStagePatches = new Option("uifwk_mem_stage_patches", stagePatchesValueXML, true, true);
            uiOptionMap.put("uifwk_mem_stage_patches", uiStagePatches);
            memberOrderNo++;

            // Prepare stageLocation group member object
            final UIDeploymentOptionParser stageLocationValueObject =
                    processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/StageLocation.jspx",
                            "stageLocationComponent", "stageLocationBean",
                            "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.StageLocationBean", Integer.toString(memberOrderNo), null,
                            "uifwk_grp_where_to_stage", "StageLocation", "fwk", "true");
            // StageLocation and DispatcherLocation are the only staging members passed "true" for
            // required; the other four pass "false".
            final String stageLocationValueXML = stageLocationValueObject.toXML();
            final Option uiStageLocation = new Option("uifwk_mem_stage_location", stageLocationValueXML, true, true);
            uiOptionMap.put("uifwk_mem_stage_location", uiStageLocation);
            memberOrderNo++;

            // Prepare SharedStage group member object
            final UIDeploymentOptionParser sharedStageValueObject =
                    processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/SharedStage.jspx",
                            "sharedStageComponent", "sharedStageBean",
                            "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.SharedStageBean", Integer.toString(memberOrderNo), null,
                            "uifwk_grp_where_to_stage", "isStageLocationShared", "fwk", "false");
            final String sharedStageValueXML = sharedStageValueObject.toXML();
            final Option uiSharedStage = new Option("uifwk_mem_is_shared_stage", sharedStageValueXML, true, true);
            uiOptionMap.put("uifwk_mem_is_shared_stage", uiSharedStage);
            memberOrderNo++;

            // Prepare StageRootComp group member object
            final UIDeploymentOptionParser stageRootCompValueObject =
                    processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/StageRootComp.jspx",
                            "stageRootCompComponent", "stageRootCompBean",
                            "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.StageRootCompBean", Integer.toString(memberOrderNo), null,
                            "uifwk_grp_where_to_stage", "isDispatcherEnabled", "fwk", "false");
            final String stageRootCompValueXML = stageRootCompValueObject.toXML();
            final Option uiStageRootComp = new Option("uifwk_mem_stage_root_comp", stageRootCompValueXML, true, true);
            uiOptionMap.put("uifwk_mem_stage_root_comp", uiStageRootComp);
            memberOrderNo++;

            // Prepare Dispatcher Location group member object
            final UIDeploymentOptionParser dispatcherLocationValueObject =
                    processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/DispatcherLocation.jspx",
                            "dispatcherLocationComponent", "dispatcherLocationBean",
                            "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DispatcherLocationBean", Integer.toString(memberOrderNo), null,
                            "uifwk_grp_where_to_stage", "DISPATCHER_LOC", "fwk", "true");
            final String dispatcherLocationValueXML = dispatcherLocationValueObject.toXML();
            final Option uiDispatcherLocation = new Option("uifwk_mem_dispatcher_location", dispatcherLocationValueXML, true, true);
            uiOptionMap.put("uifwk_mem_dispatcher_location", uiDispatcherLocation);
            memberOrderNo++;

            // Prepare SharedDispatcher Group Member Object
            final UIDeploymentOptionParser sharedDispatcherValueObject =
                    processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/SharedDispatcher.jspx",
                            "sharedDispatcherComponent", "sharedDispatcherBean",
                            "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.SharedDispatcherBean", Integer.toString(memberOrderNo), null,
                            "uifwk_grp_where_to_stage", "isDispatcherLocShared", "fwk", "false");
            final String sharedDispatcherValueXML = sharedDispatcherValueObject.toXML();
            final Option uiSharedDispatcher = new Option("uifwk_mem_is_shared_dispatcher", sharedDispatcherValueXML, true, true);
            uiOptionMap.put("uifwk_mem_is_shared_dispatcher", uiSharedDispatcher);
            memberOrderNo++;

            // Add stage group and group member to custom option
            customOpts.add(uiStageGroup);
            // The list order here differs from the order values: StageLocation is listed before
            // StagePatches and DispatcherLocation before StageRootComp, so list position and order
            // number do not agree for these members.
            customOpts.add(uiStageLocation);
            customOpts.add(uiStagePatches);
            customOpts.add(uiSharedStage);
            customOpts.add(uiDispatcherLocation);
            customOpts.add(uiStageRootComp);
            customOpts.add(uiSharedDispatcher);

            // Prepare Credentials group object
            final UIDeploymentOptionParser credentialGroupValueObject =
                    processUIDeploymentOptionValue("GROUP", "/WEB-INF/mos/patchauto/declarativeComponents/credentials/CredentialsGroup.jspx",
                            "credentialsGrpComponent", Integer.toString(groupOrderNo), null, "", "", "fwk");
            // The credentials group always follows the stage group, so its order is 2 without a
            // what-to-patch group and 3 with one.
            final String credentialGroupValueXML = credentialGroupValueObject.toXML();
            final Option uiCredentialGroup = new Option("uifwk_grp_credentials", credentialGroupValueXML, true, true);
            uiOptionMap.put("uifwk_grp_credentials", uiCredentialGroup);
            groupOrderNo++;

            // Starts empty so that the credentials member option is still created, with an empty
            // value, when building its parser fails.
            String credentialValueXML = "";
            // Prepare credentials group member object
            try {
                final UIDeploymentOptionParser credentialValueObject =
                        processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/credentials/Credentials.jspx",
                                "credentialsComponent", "credentialsBean", "oracle.sysman.mos.patchauto.bean.model.credentials.CredentialModel",
                                Integer.toString(memberOrderNo), null, "uifwk_grp_credentials", "TargetCredentialsMode", "fwk", "true");
                // The credentials member takes order 7 and memberOrderNo is not advanced
                // afterwards, so the next member created also receives 7.
                credentialValueXML = credentialValueObject.toXML();
            }//try
            catch (Exception e) {
                // A failure for this member is only logged, unlike the other elements, whose
                // parser failures propagate as PatchBusinessException.
                LOGGER.log(Level.SEVERE, "Error while getting plan deployer : " + e.getMessage());
            }//catch

            final Option uiCredentialOption = new Option("uifwk_mem_credentials", credentialValueXML, true, true);
            uiOptionMap.put("uifwk_mem_credentials", uiCredentialOption);

            // Add credentials group and group member to custom option
            customOpts.add(uiCredentialGroup);
            customOpts.add(uiCredentialOption);

            // Handling customization group. Customization group needs the below members.
            // 1. Deployment procedure 2. Shutdown timeout 3. SQL locaion 4. unbound variable
            // The visibility of customization depends on the availability of the above options

            if (deplProcedureFound || shutdownFound || sqlFound || unboundVarFound) {
                // Prepare customization group object
                final UIDeploymentOptionParser customizationGroupValueObject =
                        processUIDeploymentOptionValue("GROUP", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/Customization.jspx",
                                "customizationComponent", Integer.toString(groupOrderNo), null, "", "", "fwk");
                // The customization group is created when any of its four possible members is
                // present. Example: with deploymentProcedure, notify and shutdownTimeout rendered
                // and no what-to-patch group, the groups are stage 1, credentials 2, customization
                // 3 and notify 4, and the deployment procedure, notify and shutdown timeout
                // members get orders 7, 8 and 9.
                final String customizationValueXML = customizationGroupValueObject.toXML();
                final Option uiCustomizationGroup = new Option("uifwk_grp_customization", customizationValueXML, true, true);
                uiOptionMap.put("uifwk_grp_customization", uiCustomizationGroup);
                groupOrderNo++;

                // Add customization group to custom opts
                customOpts.add(uiCustomizationGroup);
            }//if

            // Preparing the deployment procedure member
            if (deplProcedureFound) {
                // This member belongs to the customization group, which the condition above has
                // always created whenever deploymentProcedure was found.
                final UIDeploymentOptionParser deplProcValueObject =
                        processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/DeploymentProcedure.jspx",
                                "deplProcComponent", "deplProcBean",
                                "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentProcedureModel", Integer.toString(memberOrderNo), null,
                                "uifwk_grp_customization", "deploymentProcedure", "fwk", "false");
                final String deplProcValueXML = deplProcValueObject.toXML();
                final Option uiDeplProc = new Option("uifwk_mem_deployment_procedure", deplProcValueXML, true, true);
                uiOptionMap.put("uifwk_mem_deployment_procedure", uiDeplProc);
                memberOrderNo++;
                // Add deployment procedure to custom opts
                customOpts.add(uiDeplProc);
            }//if

            // The notify group is numbered after the customization group, yet its member takes the
            // running memberOrderNo, so member numbering carries on across these two groups.
            if (renderStatusForNotification) {
                //preparing the group value of status for notification

                final UIDeploymentOptionParser notifyGroupValueObject =
                        processUIDeploymentOptionValue("GROUP", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/NotifyGroup.jspx", "NotifyComp",
                                Integer.toString(groupOrderNo), null, "", "", "fwk");
                final String notifyGroupValueXML = notifyGroupValueObject.toXML();
                final Option notifyGroup = new Option("uifwk_grp_notify", notifyGroupValueXML, true, true);
                uiOptionMap.put("uifwk_grp_notify", notifyGroup);
                groupOrderNo++;

                //preparing the member object of status for notification
                final UIDeploymentOptionParser statusForNotifyObject =
                        processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/StatusForNotify.jspx",
                                "statusForNotifyComp", "statusForNotifyBean",
                                "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.StatusForNotifyBean", Integer.toString(memberOrderNo), null,
                                "uifwk_grp_notify", "notify", "fwk", "false");
                final String statusForNotifyXML = statusForNotifyObject.toXML();
                final Option uiStatusForNotify = new Option("uifwk_mem_status_for_notification", statusForNotifyXML, true, true);
                uiOptionMap.put("uifwk_mem_status_for_notification", uiStatusForNotify);

                //add statusForNotification opts to custom opts
                customOpts.add(notifyGroup);
                customOpts.add(uiStatusForNotify);
                memberOrderNo++;
            }

            // Preparing shutdown timeout member value object
            if (shutdownFound) {
                // Shutdown timeout, SQL location and unbound variable members all attach to
                // uifwk_grp_customization, which was created whenever any of their flags is set.
                final UIDeploymentOptionParser shutdownTimeoutUiValueObject =
                        processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/ShutdownTimeout.jspx",
                                "TimeoutComp", "timeoutBean", "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.TimeoutBean", Integer.toString(memberOrderNo),
                                null, "uifwk_grp_customization", "shutdownTimeout", "fwk", "false");

                final String shutdownTimeoutUiXml = shutdownTimeoutUiValueObject.toXML();
                final Option uiShutdownTimeout = new Option("uifwk_mem_shutdown_timeout", shutdownTimeoutUiXml, true, true);
                uiOptionMap.put("uifwk_mem_shutdown_timeout", uiShutdownTimeout);
                customOpts.add(uiShutdownTimeout);
                memberOrderNo++;
            }//if (shutdownFound)

            // Preparing sql location member value object
            if (sqlFound) {
                final UIDeploymentOptionParser sqlPatchMetadataUiValueObject =
                        processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/SqlLocation.jspx",
                                "SqlLocComp", "sqlLocBean", "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.SqlLocation", Integer.toString(memberOrderNo),
                                null, "uifwk_grp_customization", "SQLPatchMetadata", "fwk", "false");
                final String sqlPatchMetadataUiXml = sqlPatchMetadataUiValueObject.toXML();
                final Option uiSqlPatchMetadata = new Option("uifwk_mem_sql_location", sqlPatchMetadataUiXml, true, true);
                customOpts.add(uiSqlPatchMetadata);
                // Here the option is added to the list before the map, the reverse of most other
                // elements; it ends up in both either way.
                uiOptionMap.put("uifwk_mem_sql_location", uiSqlPatchMetadata);
                memberOrderNo++;
            }//if (sqlFound)

            // Preparing Unbounded Variables member value object
            if (unboundVarFound) {
                final UIDeploymentOptionParser unboundVarUiValueObject =
                        processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/UnboundVariable.jspx",
                                "UnboundVariableComp", "unboundedVariableBean",
                                "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.UnboundVariableBean", Integer.toString(memberOrderNo), null,
                                "uifwk_grp_customization", "UnboundVariables", "fwk", "false");
                final String unboundVarUiXml = unboundVarUiValueObject.toXML();
                final Option uiUnboundVar = new Option("uifwk_mem_unbound_variable", unboundVarUiXml, true, true);
                customOpts.add(uiUnboundVar);
                uiOptionMap.put("uifwk_mem_unbound_variable", uiUnboundVar);
                memberOrderNo++;
            }//if (unboundVarFound)

            // Reinitialize member order to 1
            memberOrderNo = 1;

            // Preparing rollback option for value group object
            if (rollbackFound) {
                // Prepare rollback group object
                final UIDeploymentOptionParser rollbackGroupValueObject =
                        processUIDeploymentOptionValue("GROUP", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/RollbackGroup.jspx",
                                "rollbackGrpComp", Integer.toString(groupOrderNo), null, "", "", "fwk");
                // memberOrderNo was reset to 1 just above, and the rollback, weblogic homes and
                // backup members do not advance it, so each of those members has order 1 within
                // its own group.
                final String rollbackGroupValueXML = rollbackGroupValueObject.toXML();
                final Option uiRollbackGroup = new Option("uifwk_grp_rollback", rollbackGroupValueXML, true, true);
                uiOptionMap.put("uifwk_grp_rollback", uiRollbackGroup);
                groupOrderNo++;

                // Preparing rollback member object
                final UIDeploymentOptionParser rollbackValueObject =
                        processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/RollbackPatching.jspx",
                                "RollbackComp", "rollbackBean", "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.RollbackBean",
                                Integer.toString(memberOrderNo), new ArrayList<String>(Arrays.asList("deplProcComponent")), "uifwk_grp_rollback",
                                "rollbackMode", "fwk", "false");
                // The rollback member names deplProcComponent as affected, passed in a new mutable
                // list.
                final String rollbackValueXML = rollbackValueObject.toXML();
                final Option uiRollbackOption = new Option("uifwk_mem_rollback", rollbackValueXML, true, true);
                uiOptionMap.put("uifwk_mem_rollback", uiRollbackOption);

                // Add Rollback group and rollback to custom option list
                customOpts.add(uiRollbackGroup);
                customOpts.add(uiRollbackOption);

            }//if

            // Preparing weblogic homes at par option for value group object

            if (weblogicParFound) {
                // Prepare weblogic homes at par group object
                final UIDeploymentOptionParser weblogicHomesParGroupValueObject =
                        processUIDeploymentOptionValue("GROUP", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/WeblogicHomesParGroup.jspx",
                                "weblogicHomesParGrpComp", Integer.toString(groupOrderNo), null, "", "", "fwk");

                // Group numbers keep rising through these optional groups; for example with no
                // what-to-patch, customization or notify group and both rollback and weblogic
                // homes rendered, rollback is group 3 and weblogic homes group 4.
                final String weblogicHomesParGroupValueXML = weblogicHomesParGroupValueObject.toXML();
                final Option uiWeblogicHomesParGroup = new Option("uifwk_grp_treat_home_at_par", weblogicHomesParGroupValueXML, true, true);
                uiOptionMap.put("uifwk_grp_treat_home_at_par", uiWeblogicHomesParGroup);
                groupOrderNo++;

                // Preparing weblogic homes at par member object
                final UIDeploymentOptionParser weblogicHomesParValueObject =
                        processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/WeblogicHomesPar.jspx",
                                "WeblogicHomesParComp", "weblogicHomesPar",
                                "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.WeblogicHomesAtParBean", Integer.toString(memberOrderNo), null,
                                "uifwk_grp_treat_home_at_par", "TreatManagedHomeAtPar", "fwk", "false");

                final String weblogicHomesParValueXML = weblogicHomesParValueObject.toXML();
                final Option uiWeblogicHomesParOption = new Option("uifwk_mem_treat_home_at_par", weblogicHomesParValueXML, true, true);
                uiOptionMap.put("uifwk_mem_treat_home_at_par", uiWeblogicHomesParOption);

                // Add weblogic group and weblogic conf to custom option list
                customOpts.add(uiWeblogicHomesParGroup);
                customOpts.add(uiWeblogicHomesParOption);

            }//if

            // Preparing backup and recovery option for value group object
            if (backupFound) {
                // Prepare backup and recovery group object
                final UIDeploymentOptionParser backupGroupValueObject =
                        processUIDeploymentOptionValue("GROUP", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/BackupGroup.jspx",
                                "backupGrpComp", Integer.toString(groupOrderNo), null, "", "", "fwk");
                // The backup group follows weblogic homes when both are present; its member is not
                // required.
                final String backupGroupValueXML = backupGroupValueObject.toXML();
                final Option backupGroup = new Option("uifwk_grp_backup", backupGroupValueXML, true, true);
                uiOptionMap.put("uifwk_grp_backup", backupGroup);
                groupOrderNo++;

                // Preparing backup and recovery member object
                final UIDeploymentOptionParser backupValueObject =
                        processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/BackupAndRecovery.jspx",
                                "BackupAndRecComp", "backupBean",
                                "oracle.sysman.mos.patchauto.ui.view.deploymentOptions.BackupAndRecoveryBean", Integer.toString(memberOrderNo), null,
                                "uifwk_grp_backup", "backupDatabase", "fwk", "false");
                final String backupValueXML = backupValueObject.toXML();
                final Option backupOption = new Option("uifwk_mem_backup", backupValueXML, true, true);
                uiOptionMap.put("uifwk_mem_backup", backupOption);

                // Add backup group and backup to custom option list
                customOpts.add(backupGroup);
                customOpts.add(backupOption);

            }//if

            // The OPatch upgrade member is required and uses order 1; memberOrderNo is set back to
            // 1 after it, so the ARU analysis member below also starts at 1.
            if (opatchupgradeFound) {


                // Preparing OPatchUpdateOption for value group object
                final UIDeploymentOptionParser OPatchUpgradeValueObject =
                        processUIDeploymentOptionValue("GROUP", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/OPatchUpgradeGroup.jspx",
                                "opatchUpgradeGroupComponent", Integer.toString(groupOrderNo), null, "", "", "fwk");

                final String opatchupgradeValueXML = OPatchUpgradeValueObject.toXML();
                final Option uiOPatchUpgradeGroup = new Option("uifwk_grp_opatch_upgrade", opatchupgradeValueXML, true, true);
                uiOptionMap.put("uifwk_grp_opatch_upgrade", uiOPatchUpgradeGroup);
                groupOrderNo++;

                // Preparing OPatchUpdateOption for value member object
                final UIDeploymentOptionParser opatchUpgradeValueObject =
                        processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/OPatchUpgrade.jspx",
                                "opatchUpgradeComponent", "OPatchUpgradeBean",
                                "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.OPatchUpgradeBean", Integer.toString(memberOrderNo), null,
                                "uifwk_grp_opatch_upgrade", "opatchUpgrade", "fwk", "true");
                final String opatchUpgradeValueXML = opatchUpgradeValueObject.toXML();

                final Option uiOPatchUpgrade = new Option("uifwk_mem_opatch_upgrade", opatchUpgradeValueXML, true, true);
                uiOptionMap.put("uifwk_mem_opatch_upgrade", uiOPatchUpgrade);

                memberOrderNo = 1;

                customOpts.add(uiOPatchUpgradeGroup);
                customOpts.add(uiOPatchUpgrade);

            }//if

            // Prepare perform aru analysis group object

            if (performAruAnalysisFound) {
                // Preparing performAruAnalysis object
                final UIDeploymentOptionParser performAruAnalysisValueObject =
                        processUIDeploymentOptionValue("GROUP", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/PerformAruAnalysisGroup.jspx",
                                "performAruAnalysisGroupComponent", Integer.toString(groupOrderNo), null, "", "", "fwk");

                // The ARU analysis group exists only when performAruAnalysis is rendered; its
                // member takes order 1 and advances the count to 2.
                final String performAruAnalysisValueXML = performAruAnalysisValueObject.toXML();
                final Option uiPerformAruAnalysisGroup = new Option("uifwk_grp_perform_aru_analysis", performAruAnalysisValueXML, true, true);
                uiOptionMap.put("uifwk_grp_perform_aru_analysis", uiPerformAruAnalysisGroup);
                groupOrderNo++;

                // Preparing performAruAnalysisOption for value member object
                final UIDeploymentOptionParser performAruAnalysisObject =
                        processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/PerformAruAnalysis.jspx",
                                "performAruAnalysisComponent", "PerformAruAnalysisBean",
                                "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.PerformAruAnalysisBean", Integer.toString(memberOrderNo), null,
                                "uifwk_grp_perform_aru_analysis", "performAruAnalysis", "fwk", "true");

                final String performAruAnalysisXml = performAruAnalysisObject.toXML();
                final Option uiPerformAruAnalysis = new Option("uifwk_mem_perform_aru_analysis", performAruAnalysisXml, true, true);
                uiOptionMap.put("uifwk_mem_perform_aru_analysis", uiPerformAruAnalysis);
                memberOrderNo++;

                customOpts.add(uiPerformAruAnalysisGroup);
                customOpts.add(uiPerformAruAnalysis);

                // The advanced OPatch options member is built only inside the ARU analysis group,
                // so a rendered AdvancedOPatchOptions without a rendered performAruAnalysis
                // produces no UI member; when built it has order 2 and names
                // performAruAnalysisComponent as affected.
                if (advOpatchFound) {
                    List<String> affectedComponents = new ArrayList<String>();
                    affectedComponents.add("performAruAnalysisComponent");
                    final UIDeploymentOptionParser advOptsValueObject =
                            processUIDeploymentOptionValue("MEMBER", "/WEB-INF/mos/patchauto/declarativeComponents/deploymentOptions/AdvancedOPatchOptions.jspx",
                                    "advOPatchOptsComponent", "advOptsBean",
                                    "oracle.sysman.mos.patchauto.bean.model.deploymentOptions.AdvancedOPatchOptionsModel",
                                    Integer.toString(memberOrderNo), affectedComponents, "uifwk_grp_perform_aru_analysis", "AdvancedOPatchOptions", "fwk", "false");

                    final String advOptsValueXML = advOptsValueObject.toXML();
                    final Option uiAdvOPatchOpts = new Option("uifwk_mem_advanced_opatch_options", advOptsValueXML, true, true);
                    uiOptionMap.put("uifwk_mem_advanced_opatch_options", uiAdvOPatchOpts);

                    customOpts.add(uiAdvOPatchOpts);
                }//if

            }//if

            PerformanceUtil.printPerformanceMetric("Deployment Options Step", "Updating Plan Deployer with UI options: ", beginTimeMillis);

            try {
                // The repository connection is opened only after all parser work is done, and the
                // finally below closes it on every path.
                conn = ConnectionUtils.getRepositoryConnection();
                // The saved options are the original common options plus only the UI options built
                // here; the custom options read at the start are not in this list.
                final DeploymentOption deplOpt = new DeploymentOption(commonOpts, customOpts);

                final PlanDeployer pd = PlanDeployerManager.getPlanDeployer(conn, planGuid);

                // The deploy state is captured before the update so that it can be put back if the
                // update changes it.
                final PlanDeployStatus statusPreUpdate = pd.getStatus();
                final String planStatuspreUpdate = statusPreUpdate.getState().name();

                PlanDeployerManager.updatePlanDeployer(conn, planGuid, null, deplOpt.toXML(), pd);

                final PlanDeployStatus statusPostUpdate = pd.getStatus();
                final String planStatuspostUpdate = statusPostUpdate.getState().name();

                // Restore the deploy status if the update changed it
                if (!(planStatuspostUpdate.equalsIgnoreCase(planStatuspreUpdate))) {
                    // If the update moved the plan to a different state (names compared ignoring
                    // case), the earlier status object is saved back, so adding UI options leaves
                    // the deploy state as it was.
                    pd.saveStatus(statusPreUpdate);
                }//if
            }//try
            catch (Exception e) {
                LOGGER.log(Level.SEVERE, "Error while updating plan deployer : " + e.getMessage());
                // Any failure while getting the connection, the deployer or the status is logged
                // and rethrown with the original as cause; by then uiOptionMap has already been
                // filled with the new options.
                throw new PatchBusinessException(e.getMessage(), e);
            }//catch
            finally {
                JDBCUtil.close(conn);
            }//finally

            PerformanceUtil.printPerformanceMetric("PlanUtils", "Plan Deployer Updated: ", beginTimeMillis);
        }//if(!uiOptionFound)

        // Logged on both paths, including when existing UI options were found and nothing was
        // rebuilt.
        PerformanceUtil.printPerformanceMetric("PlanUtils", "End of optimized addUIDeploymentOptions: ", beginTimeMillis);
    }//addUIDeploymentOptions

    /**
     * Method to add UI values to the group element
     *
     * @param uiElem
     * @param viewId
     * @param componentId
     * @param order
     * @param affectedComponentIdList
     * @param groupDoName
     * @param correspondingDo
     * @param comesFrom
     * @return UIDeploymentOptionParser Value object for the group
     * @throws PatchBusinessException
     */
    private UIDeploymentOptionParser processUIDeploymentOptionValue(final String uiElem, final String viewId, final String componentId, final String order,
                                                                    final List<String> affectedComponentIdList, final String groupDoName,
                                                                    final String correspondingDo, final String comesFrom) throws PatchBusinessException {
        // Builds the value object for a group element from an empty source string and sets only
        // the group fields; bean name, bean class and required stay unset. Failure to create the
        // parser is logged with a bundle message and rethrown as PatchBusinessException.
        UIDeploymentOptionParser parser = null;

        try {
            parser = new UIDeploymentOptionParser("");
        }//try
        catch (Exception e) {
            final String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
            LOGGER.log(Level.SEVERE, message, e);
            throw new PatchBusinessException(e.getMessage(), e);
        }//catch

        parser.setUiElem(uiElem);
        parser.setViewId(viewId);
        parser.setComponentId(componentId);
        parser.setOrder(order);
        // May be null; every group built in addUIDeploymentOptions passes null here.
        parser.setAffectedComponentIdList(affectedComponentIdList);
        parser.setGroupDoName(groupDoName);

        // Group callers pass empty strings for both the group name and the corresponding option,
        // since a group does not belong to another group.
        parser.setCorrespondingDo(correspondingDo);

        parser.setComesFrom(comesFrom);

        return parser;
    }//processUIDeploymentOptionValue

    /**
     * Method to add UI values to the group member elements
     *
     * @param uiElem
     * @param viewId
     * @param componentId
     * @param beanName
     * @param beanClass
     * @param order
     * @param affectedComponentIdList
     * @param groupDoName
     * @param correspondingDo
     * @param comesFrom
     * @param required
     * @return UIDeploymentOptionParser Value object for the group member
     * @throws PatchBusinessException
     */
    private UIDeploymentOptionParser processUIDeploymentOptionValue(final String uiElem, final String viewId, final String componentId, final String beanName,
                                                                    final String beanClass, final String order, final List<String> affectedComponentIdList,
                                                                    final String groupDoName, final String correspondingDo, final String comesFrom,
                                                                    final String required) throws PatchBusinessException {
        // Same construction as the group overload, with bean name, bean class and the required
        // flag added; required is passed as the text "true" or "false".
        UIDeploymentOptionParser parser = null;

        try {
            parser = new UIDeploymentOptionParser("");
        }//try
        catch (Exception e) {
            final String message = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "FETCH_PARSER_EXCEPTION", null) + e.getMessage();
            LOGGER.log(Level.SEVERE, message, e);
            throw new PatchBusinessException(e.getMessage(), e);
        }//catch

        parser.setUiElem(uiElem);
        parser.setViewId(viewId);
        parser.setComponentId(componentId);
        parser.setBeanName(beanName);
        parser.setBeanClassName(beanClass);
        // order is the decimal text of the caller's counter, such as "3" for the third member.
        parser.setOrder(order);
        parser.setAffectedComponentIdList(affectedComponentIdList);
        // groupDoName is the option name of the owning group, for example
        // uifwk_grp_where_to_stage, which ties the member to that group.
        parser.setGroupDoName(groupDoName);

        parser.setCorrespondingDo(correspondingDo);
        parser.setComesFrom(comesFrom);
        parser.setRequired(required);

        return parser;
    }//processUIDeploymentOptionValue

    /**
     * Keys of the map returned by getPlanDetails, one for each selected column in query order.
     */
    public static enum PlanProperties {
        NAME, GUID, TYPE, STATUS
    }//enum PlanProperties

    /**
     * Opens its own repository connection, reads the plan by hex guid and returns name, hex guid,
     * type and status as strings; returns null when no row matches or on any error, which is only
     * logged.
     */
    public static Map<PlanProperties, String> getPlanDetails(final String planGuid) {
        Connection conn = null;
        PreparedStatement stmt = null;
        ResultSet rs = null;
        try {
            conn = ConnectionUtils.getRepositoryConnection();
            stmt = conn.prepareStatement(GET_PLAN_DETAILS);
            stmt.setString(1, planGuid);
            rs = stmt.executeQuery();

            if (rs.next()) {
                // An EnumMap keeps its keys in declaration order, NAME, GUID, TYPE, STATUS; a SQL
                // NULL column is stored as a null value.
                final Map<PlanProperties, String> map = new EnumMap<PlanUtils.PlanProperties, String>(PlanProperties.class);

                map.put(PlanProperties.NAME, rs.getString(1));
                map.put(PlanProperties.GUID, rs.getString(2));
                map.put(PlanProperties.TYPE, rs.getString(3));
                map.put(PlanProperties.STATUS, rs.getString(4));

                return map;
            }//if
        }//try
        catch (Exception e) {
            LOGGER.log(Level.SEVERE, "Error while getting plan details : " + e.getMessage());
        }//catch
        finally {
            // Statement and result set are closed before the connection; this also runs after the
            // early return inside the try.
            JDBCUtil.close(stmt, rs);
            JDBCUtil.close(conn);
        }//finally

        return null;
    }//getPlanDetails

    /**
     * Returns the value specified by user for Advanced OPatch Options -- null value is considered as not specified.
     */
    public static String getAdvancedOPatchOptionValueSpecified(final PlanDeployer pd) throws Exception {
        // Looks only at the common options and takes the first one named AdvancedOPatchOptions;
        // exceptions from reading the deployer propagate to the caller.
        final DeploymentOption deplopt = pd.getDeploymentOptions();
        // A plan with no deployment options gives null, the same as a missing, unrendered or blank
        // option.
        if (deplopt != null) {
            Option advOPatchOption = null;
            for (final Option opt : deplopt.getCommonOptions()) {
                if ("AdvancedOPatchOptions".equals(opt.getName())) {
                    advOPatchOption = opt;
                    break;
                }//if
            }//for

            // The value counts only when the option is rendered and contains more than whitespace;
            // it is returned untrimmed, so "  -x " comes back with its spaces while "   " gives
            // null.
            if (advOPatchOption != null && advOPatchOption.IsRendered()) {
                final String value = advOPatchOption.getValue();
                if (value != null && !value.trim().isEmpty()) {
                    return value;
                }//if
            }//if
        }//if

        return null;
    }//getAdvancedOPatchOptionValueSpecified

}//class PlanUtils
