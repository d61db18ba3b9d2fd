package oracle.sysman.emmos.mos.patch.da;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import model.BaseClass;

import oracle.jdbc.OracleCallableStatement;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.mos.patch.dao.PlanDaoCommon;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PatchInclusionReason;
import oracle.mos.patch.model.entities.enums.PlanReturnCode;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.patch.model.entities.plans.CreatePlanContext;
import oracle.mos.patch.model.entities.plans.PatchPlan;
import oracle.mos.patch.model.entities.plans.PlanResult;
import oracle.sql.ARRAY;
import oracle.sql.RAW;
import oracle.sysman.core.patch.PCPlanHelper;
import oracle.sysman.emInternalSDK.core.patch.PAUtils;
import oracle.sysman.emInternalSDK.core.patch.common.Option;
import oracle.sysman.emInternalSDK.core.patch.common.OptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.OracleHome;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.SubPatch;
import oracle.sysman.emInternalSDK.core.patch.common.SystemPatchDeploy;
import oracle.sysman.emInternalSDK.core.patch.common.SystemTargetTreeNode;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.common.TargetMaintenanceOperation;
import oracle.sysman.emInternalSDK.core.patch.hostpatch.api.AdvisoryData;
import oracle.sysman.emInternalSDK.core.patch.util.ExaModelUtil;
import oracle.sysman.emInternalSDK.core.patch.util.PCSubPatchUtilities;
import oracle.sysman.emInternalSDK.core.patch.util.SystemPatchUtil;
import oracle.sysman.emInternalSDK.core.patch.util.SystemPlanUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.mos.patchauto.model.context.EmCreatePlanContext;
import oracle.sysman.mos.patchauto.model.entities.PackageData;
import oracle.sysman.mos.patchauto.util.ConnectionUtils;

/**
 * Repository access for patch plans. Connections are taken from PCHelper or ConnectionUtils.
 * Failures are either logged and turned into a neutral result or rethrown, depending on the
 * method.
 */
public class EmPlanDao extends PlanDaoCommon {

	private static final ILogger LOGGER = Maf.getLogger(EmPlanDao.class);

	/**
	 * True only when there is at most one target, that target (if any) has a SystemPatchDeploy,
	 * and the patch list holds exactly one patch that SystemPatchUtil reports as a system patch.
	 * Every failure is logged and yields false.
	 */
	public boolean isSystemPatch(CreatePlanContext context) {
			try {
				Connection conn = PCHelper.getConnection();
				List<String> targets = context.getTargetList();
				if (targets != null) {
					// More than one target never counts as a system patch. An empty or null target
					// list skips the deploy check entirely.
					if (targets.size() > 1)
						return false;
					else if (targets.size() > 0) {
						SystemPatchDeploy spd = PCHelper.getSystemPatchDeploy(
								conn, context.getTargetList().get(0));
						if (spd == null)
							return false;
					}
				}

				List<PatchPlan> list = context.getPatchList();
				// A list of zero or several patches falls through to false. The loop below
				// therefore runs at most once.
				if (list != null && list.size() == 1) {

					Map<String, String> productID2ProductFamilyID = new HashMap<String, String>();
					Map<String, String> productID2ProductName = new HashMap<String, String>();
					for (PatchPlan patchPlan : list) {
						boolean isSystemPatch = false;

						oracle.sysman.emInternalSDK.core.patch.common.Patch patch = getPatch(
								conn, patchPlan, productID2ProductFamilyID,
								productID2ProductName);

						try {
							isSystemPatch = SystemPatchUtil.isSystemPatch(conn,
									patch);
							// The result is stored on the plan so later getPatch calls carry it
							// into the detailed Patch.
							patchPlan.setIsSystemPatch(isSystemPatch);
							if (!isSystemPatch) {
								return false;
							}
						} catch (Exception e) {
                                                LOGGER.log(ILogger.Level.SEVERE, "Error while getting SystemPatchBundleXML for patch " + patch.getPatchID(), e);
							return false;
						}
					}
					return true;
				}

			} catch (Exception e) {
				LOGGER.log(ILogger.Level.SEVERE, "Error while getting SystemPatchBundleXML", e);
			}
		return false;
	}
	
	/**
	 * Get System Patch Components
	 * @param context
	 * @return String of Components delimited by "\n"(new line)
	 */
	public String getComponents(CreatePlanContext context) {
		StringBuilder sb = new StringBuilder();
		Connection conn = null;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
			SystemPatchDeploy spd = PCHelper.getSystemPatchDeploy(conn, context.getTargetList().get(0));
			List<String> list = spd.getSystemPatchComponents(getSystemPatchDeployContext(conn, context));
			if (list != null && list.size() > 0) {
				// Example: components [A, B, C] produce "A\nB\nC", with no trailing newline.
				sb.append(list.get(0));
				for (int i=1;i<list.size(); i++) {
					sb.append("\n").append(list.get(i));
				}
			}
		} catch(Exception e) {
			LOGGER.log(ILogger.Level.SEVERE, "[getComponents] " + e.getMessage(), e);
		} finally {
			 JDBCUtil.close(conn);
		}
		return sb.toString();
	}
	
	/**
	 * Returns null if the context is null, if targets or patches can't be resolved, or if any step
	 * throws. Note that this has side effects on the context: it fills in the patch list and marks
	 * it as a system plan context.
	 */
	private SystemPatchDeploy.Context getSystemPatchDeployContext(Connection conn, 
			CreatePlanContext context) {
		if (context == null)
			return null;
		java.util.List<Target> targets =null;
		try {
			targets = getTargetList(conn, context.getTargetList());
			List<PatchPlan> patchList = context.getPatchList();

			// With no patches given, the patches of the existing plan are loaded instead, and then
			// written back into the context.
			if(patchList == null || patchList.isEmpty()){
				patchList = querySourcePlanPatches(conn,context.getExistingPlanId(),context.getPlanType());
			}
			context.setPatchList(patchList);

			List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patches = getPatchList(conn, patchList);
			
			if (targets == null || patches == null){
				return null;
			}else{
				Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> map = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
				for (Target target : targets) {
					// Each target gets its own copy of the patch list, so changes made for one
					// target don't show up on another.
					map.put(target,new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Patch>(patches));
				}
				List<Option> options = new ArrayList<Option>(3);
				options.add(new Option("PatchingMode",new OptionValue(context.getRolling() ? "Rolling" : "AllNodes")));
              	options.add(new Option("includeDatabasePatches",
                                           new OptionValue(String.valueOf(context.getIncludeDatabasePatches()))));
              	// Set before the option is built so the option value reads "true".
              	context.setIsSystemPlanContext(true);
              	options.add(new Option("isSystemPlanContext",
                                           new OptionValue(String.valueOf(context.isSystemPlanContext()))));
				SystemPatchDeploy.Context spdc = new SystemPatchDeploy.Context(
						null, map);
				spdc.setOptions(options);
				return spdc;
			}
		} catch (Exception e) {
			LOGGER.log(ILogger.Level.SEVERE, "[getSystemPatchDeployContext] " + e.getMessage(),e);
		}
		return null;
	}
	
	/**
	 * Looks up the given target GUIDs in one query by binding them as a single array. An empty or
	 * null input returns an empty list without touching the database. Because of "distinct", a
	 * duplicate GUID yields one row.
	 */
	private List<Target> getTargetList(Connection conn, List<String> guids) throws Exception {
		List<Target> targets = new ArrayList<Target>();
		if (guids == null || guids.isEmpty())
			return targets;
		String[] targetGuidArray = guids.toArray(new String[0]);
		ARRAY targetGuidARRAY = JDBCUtil.getArray(conn, "MGMT_SHORT_STRING_ARRAY", targetGuidArray);
		java.sql.PreparedStatement stmt = null;
		java.sql.ResultSet rs = null;
		// The GUIDs arrive as hex strings and are matched through hextoraw. Oracle home comes from
		// the target properties, or, for oracle_home targets, from the home info view.
		stmt = conn.prepareStatement("with targets as ( "+
                                     "select tab.column_value as target_guid "+
                                     "    from (TABLE(CAST( ? AS MGMT_SHORT_STRING_ARRAY))) tab "+
                                     ") select distinct t.target_guid, t.target_name, t.target_type, t.host_name, "+
                                     "nvl((case when t.target_type != 'oracle_home' then "+
                                     "(select tp.property_value from mgmt$target_properties tp where tp.target_guid = t.target_guid "+
                                     "and tp.property_name = 'OracleHome' and tp.property_type = 'INSTANCE') "+
                                     "else (select h.home_location from mgmt$oh_home_info h where h.target_guid = t.target_guid) "+
                                     "end), '') oracle_home, "+
                                     "nvl((select oh_target_name from mgmt$oh_installed_targets oh where oh.inst_target_name = t.target_name and "+
                                     "oh.inst_target_type = t.target_type), '') oh_target_name "+
                                     "from targets tg, mgmt_targets t where t.target_guid = hextoraw(tg.target_guid)");
		stmt.setArray(1, targetGuidARRAY);
		rs = stmt.executeQuery();
		while (rs.next()) {
			String targetGuid = rs.getString(1);
			String targetName = rs.getString(2);
			String targetType = rs.getString(3);
			String hostName = rs.getString(4);

			String homePath = rs.getString(5);
			OracleHome oh = new OracleHome(homePath, hostName);

			Target target = new Target(targetName,targetType,targetGuid,null,null,oh,hostName);
			targets.add(target);
		}
		// This is reached only on success. If the query throws, the statement and result set are
		// left to the caller's connection close.
		JDBCUtil.close(stmt, rs);
		return targets;
	}

	private List<oracle.sysman.emInternalSDK.core.patch.common.Patch> getPatchList(Connection conn, 
			List<PatchPlan> patchPlans) throws Exception {
		List<oracle.sysman.emInternalSDK.core.patch.common.Patch> list = new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Patch>();
		if (patchPlans == null || patchPlans.isEmpty())
			return list;
		Map<String, String> productID2ProductFamilyID = new HashMap<String, String>();
		Map<String, String> productID2ProductName = new HashMap<String, String>();
		for (PatchPlan pObj : patchPlans) {
			oracle.sysman.emInternalSDK.core.patch.common.Patch detailedPatch = getPatch(
					conn, pObj, productID2ProductFamilyID,
					productID2ProductName);
			list.add(detailedPatch);
		}
		return list;
	}

	/**
	 * Builds the Patch that the deploy layer uses from a plan entry. The two maps are caches
	 * shared across one batch, keyed by product ID and by product family ID, so repeated products
	 * cost one lookup each.
	 */
	private oracle.sysman.emInternalSDK.core.patch.common.Patch getPatch(
			Connection conn,
			PatchPlan pObj,
			Map<String, String> productID2ProductFamilyID,
			Map<String, String> productID2ProductName) throws Exception {
		oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom addedFrom = oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom.OTHERS;
		// Only the recommendation inclusion reason maps to RECOMMENDED. Null and every other flag
		// map to OTHERS.
		if (pObj.getAddedFromFlag() != null
				&& pObj.getAddedFromFlag().equals(
						PatchInclusionReason.ADD_FROM_RECOMMENDATION.getId()))
			addedFrom = oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchAddedFrom.RECOMMENDED;
		String productFamilyID = null;
		String productFamily = null;
		String prodID = pObj.getProductId();
		if (prodID != null && !prodID.isEmpty()) {
			if (productID2ProductFamilyID.containsKey(prodID))
				productFamilyID = productID2ProductFamilyID.get(prodID);
			else {
				productFamilyID = PAUtils.getProductFamilybyProduct(conn,
						prodID);
				productID2ProductFamilyID.put(prodID, productFamilyID);
			}
			// The second cache is keyed by family ID, not product ID, despite the map's name.
			if (productID2ProductName.containsKey(productFamilyID))
				productFamily = productID2ProductName.get(productFamilyID);
			else {
				productFamily = PAUtils.getProductName(conn, productFamilyID);
				productID2ProductName.put(productFamilyID, productFamily);
			}
			
		}
		oracle.sysman.emInternalSDK.core.patch.common.Patch detailedPatch = 
				new oracle.sysman.emInternalSDK.core.patch.common.Patch(
				pObj.getPatchId(), pObj.getPatchUpi(), pObj.getPatchName(),
				pObj.getAbstract(), pObj.getPlatformId(), pObj.getPlatform(),
				productFamilyID, productFamily,
				pObj.getProductId(), pObj.getProduct(), pObj.getReleaseId(), 
				pObj.getRelease(), "", "", pObj.getPatchType(),
				pObj.getLanguageId(), pObj.getLanguage(), pObj.getClassificationId(),
				pObj.getClassificationId(), oracle.sysman.emInternalSDK.core.patch.common.Patch.PatchSource.MY_ORACLE_SUPPORT, addedFrom);
		detailedPatch.setIsSystemPatch(pObj.isIsSystemPatch());
		// Without a product ID the family stays null here, and the patch details are taken from
		// metadata instead.
		if (prodID == null || prodID.isEmpty())
			updatePatchInfoFromMetadata(detailedPatch, conn);
		return detailedPatch;
	}
	
    /**
     * Errors are logged and rethrown wrapped, unlike getComponents(CreatePlanContext), which
     * swallows them.
     */
    public List<Map<String,String>> getComponents(String planGuid) throws PatchBusinessException {
		Connection conn = null;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
            return SystemPlanUtil.getAllMembersForAMember(conn, planGuid);
		} catch (Exception e) {
			String message = "***PATCH*** : getComponents";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw new PatchBusinessException(message, e);
		} finally {
			 JDBCUtil.close(conn);
		}
	}
    
    /**
     * Groups sub-patch packages by advisory. VERSION, RELEASE and ARCH properties fill the package
     * fields. Any that are missing stay "-".
     */
    public Map<AdvisoryData, List<PackageData>> getHierarchyAdvPkgs(String hier_patch_id, String channelName) throws SQLException {
    	Connection conn = ConnectionUtils.getRepositoryConnection();
    	Map<AdvisoryData, List<SubPatch>> subPatches = PCSubPatchUtilities.getHierarchyAdvPkgs(conn, hier_patch_id);
    	Map<AdvisoryData, List<PackageData>> ret = new HashMap<AdvisoryData, List<PackageData>>();
    	for (AdvisoryData adv : subPatches.keySet()) {
    		List<SubPatch> subPatchPkgs = subPatches.get(adv);
    		List<PackageData> pkgs = new ArrayList<PackageData>();
    		for (SubPatch sp : subPatchPkgs) {
    			String version = "-";
	    		String release = "-";
	    		String arch = "-";
	    		for (SubPatch.Property property : sp.getProperties()) {
	    			String propName = property.getName();
	    			if ("VERSION".equals(propName))
	    				version = property.getValue();
	    			else if ("RELEASE".equals(propName))
	    				release = property.getValue();
	    			else if ("ARCH".equals(propName))
	    				arch = property.getValue();
	    		}
	    		PackageData pd = new PackageData(sp.getName(), version, release, arch);
	    		pd.setChannel(channelName);
	    		String adv_id = adv.getAdvisoryID();
	    		// an advisory id of "-1" is shown as "-"
	    		pd.setAdvisory(adv_id.equals("-1") ? "-" : adv_id);
	    		pkgs.add(pd);
    		}
    		ret.put(adv, pkgs);    		
    	}
    	return ret;
    } 
    
    /**
     * The connection obtained here is not closed in this method.
     */
    public void updateHierarchicalPatches(String planGuid, List<SubPatch> subPatchList) throws Exception {
    	Connection conn = ConnectionUtils.getRepositoryConnection();
    	PCSubPatchUtilities.updateHierarchicalPatches(conn, planGuid, subPatchList);
	}
    
	/**
	 * Maps the database privilege to "FULL" or "VIEW". Any other value, including null, gives "".
	 * The plan GUID must be a hex string. The caller owns conn, and only the statement is closed.
	 */
	public String getUserPriv(Connection conn, String planGuid)
			throws java.sql.SQLException {
		OracleCallableStatement stmt = null;
		String userPriv = "";
		try {
			RAW rPlanGuid = new RAW(RAW.hexString2Bytes(planGuid));
			stmt = (OracleCallableStatement) conn
					.prepareCall("BEGIN ?:=em_patch_central.get_user_priv(?);END;");
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.setObject(2, rPlanGuid);
			stmt.execute();
			String userPrivilege = stmt.getString(1);
			if ("FULL_PATCH_PLAN".equals(userPrivilege))
				userPriv = "FULL";
			else if ("VIEW_PATCH_PLAN".equals(userPrivilege))
				userPriv = "VIEW";
		} finally {
			JDBCUtil.close(stmt);
		}
		return userPriv;
	}

	/**
	 * True only when the function returns the string "1". The caller owns conn.
	 */
	public boolean getGrantPriv(Connection conn, String planGuid)
			throws java.sql.SQLException {
		OracleCallableStatement stmt = null;
		boolean hasGrantPriv = false;
		try {
			RAW rPlanGuid = new RAW(RAW.hexString2Bytes(planGuid));
			stmt = (OracleCallableStatement) conn
					.prepareCall("BEGIN ?:=em_patch_central.has_grant_priv(?);END;");
			stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
			stmt.setObject(2, rPlanGuid);
			stmt.execute();
			String hasGrantPrivilege = stmt.getString(1);
			if ("1".equals(hasGrantPrivilege))
				hasGrantPriv = true;
		} finally {
			JDBCUtil.close(stmt);
		}
		return hasGrantPriv;
	}
    
 // for Exadata
    public Map<String, String> getTargetPreferenceComponentPlanMap(String systemTargetGuid) throws Exception {
    	// An empty component means every component of the system gets a setup plan.
    	return getTargetPreferenceComponentPlanMap(systemTargetGuid, "");
    }
	
    /**
     * Creates one setup plan per matching component, each for that component's targets and a
     * single representative system patch. The component-to-plan-GUID map is then stored against
     * the system target. Errors are logged and rethrown.
     */
    public Map<String, String> getTargetPreferenceComponentPlanMap(String systemTargetGuid, String component) throws Exception {
    	Map<String, String> result = new HashMap<String, String>();
    	Connection conn = null;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
			SystemPatchDeploy spd = PCHelper.getSystemPatchDeploy(conn, systemTargetGuid);
			Map<String, List<Target>> ctm = spd.getComponentsForSetupPreference(systemTargetGuid);
			List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patches = new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Patch>(1);
			patches.add(SystemPatchUtil.getRepresentativeSystemPatch());
			for (String c : ctm.keySet()) {
				// A null or empty component matches all components. Otherwise only the exact name
				// is kept.
				if(!(component == null || component.isEmpty() ||
                                     component.equals(c)))
		  	       continue;   
				Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
				for (Target target : ctm.get(c)) {
					// All targets share the same one-element patch list instance.
					targetPatchMap.put(target,patches);
				}
				result.putAll(createPlanPerComponent(c,systemTargetGuid, result, targetPatchMap));
			}
			ExaModelUtil.insertTargetPreferencePlanGuid(conn, systemTargetGuid, result);
			return result;
		} catch (Exception e) {
			String message = "getTargetPreferencePlanGuid ["
					+ systemTargetGuid + "]";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw e;
		}
    }
    
    // for Exadata
    public Map<String, String> getTargetPreferenceComponentPlanMap(String systemTargetGuid,
                                                                                                                               SystemTargetTreeNode selectedNode) throws Exception {
    	Map<String, String> result = new HashMap<String, String>();
    	Connection conn = null;
		try {
			conn = ConnectionUtils.getRepositoryConnection();
			String component = selectedNode.getComponentType();
			List<oracle.sysman.emInternalSDK.core.patch.common.Patch> patches = new ArrayList<oracle.sysman.emInternalSDK.core.patch.common.Patch>(1);
			patches.add(SystemPatchUtil.getRepresentativeSystemPatch());
			if (component != null) {	       
                      
				Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap = new HashMap<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>>();
                List<Target> targetList = new ArrayList<Target>();
                for(BaseClass tgt : selectedNode.getSubTarget()){
                    Target tgtObj = PCPlanHelper.getTargetObject(tgt.getGUID());
                    targetList.add(tgtObj);
                }
				for (Target target : targetList) {
					targetPatchMap.put(target,patches);
				}
				result.putAll(createPlanPerComponent(component, systemTargetGuid, result, targetPatchMap));
			}
			ExaModelUtil.insertTargetPreferencePlanGuid(conn, systemTargetGuid, result);
			return result;
		} catch (Exception e) {
			String message = "getTargetPreferencePlanGuid ["
					+ systemTargetGuid + "]";
			LOGGER.log(ILogger.Level.SEVERE, message + e.getMessage(), e);
			throw e;
		}
    }
    /**
     * Creates a Setup plan for one component and records its GUID in result, which is also the
     * returned map. The plan name is made unique by the system GUID plus the current time in
     * milliseconds. Any result other than SUCCESS, including null, throws.
     */
    private Map<String, String> createPlanPerComponent(String component,
    		String systemTargetGuid, Map<String, String> result,
    		Map<Target, List<oracle.sysman.emInternalSDK.core.patch.common.Patch>> targetPatchMap)
    				throws PatchBusinessException, Exception {
    	EmCreatePlanContext ecpc = getCreatePlanContext(
    			systemTargetGuid + "_Setup_" + System.currentTimeMillis(),
    			PlanType.PATCH, targetPatchMap);
    	ecpc.setIsSystemPlanContext(true);
    	ecpc.setTargetMaintenanceOperation(TargetMaintenanceOperation.Setup);
    	ecpc.setComponentType(component);
    	PlanResult planResult = createPlanForTargetSetup(ecpc);
    	if (planResult != null && planResult.getReturnCode().equals(PlanReturnCode.SUCCESS)) {
    		String planGuid = planResult.getPlanId();
    		result.put(component, planGuid);
    		return result;
    	}
    	throw new Exception("Error while creating plan for Component " + component);
    }
}
