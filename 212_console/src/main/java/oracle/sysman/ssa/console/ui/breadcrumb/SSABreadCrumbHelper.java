/*
 * Finds the breadcrumb parent page for a target by climbing its parent chain in the repository,
 * then lets a test-service type override that page. getParamMap resets the static parentNode and
 * runs the recursive climb under a class-wide lock, because every level reads and writes that one
 * field. Each level picks a query by target type, chooses one parent row, stores the parent's name
 * and type under prefixed keys, and recurses upward. The map finally carries the chosen page under
 * pageId.
 */
package oracle.sysman.ssa.console.ui.breadcrumb;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class SSABreadCrumbHelper {


	private static String SSA_PARENT_TARGET_QUERY = 
	"select " +
	"PARENT_TARGET_NAME, " +
	"PARENT_TARGET_TYPE " +
	"from " +
	"SSA_TARGETS_SUMMARY " +
	"where " +
	"TARGET_NAME =? and TARGET_TYPE = ?";
	
	private static String SSA_ASSEMBLY_PARENT_TARGET_QUERY =
		" select " +
		"zone_name as PARENT_TARGET_NAME, " +
		"zone_type as PARENT_TARGET_TYPE \n" + 
		" from\n" +
		"  gp_vt_zone_assemb_inst_assoc \n" +
		" where assemb_inst_name=? and assemb_inst_type=? \n";
		
	private static String SSA_TIER_PARENT_TARGET_QUERY = "select ASSEMB_INST_NAME as PARENT_TARGET_NAME, " +
		"ASSEMB_INST_TYPE as PARENT_TARGET_TYPE from GP_VT_ASSEMB_INST_TIER_ASSOC where TIER_NAME=? and TIER_TYPE=? ";
	
	//parents of guest vm targets are looked up through the flat members view
	private static String SSA_GVM_PARENT_TARGET_QUERY = "select " + "aggregate_target_name as PARENT_TARGET_NAME, " + 
    "aggregate_target_type as PARENT_TARGET_TYPE from mgmt$target_flat_members where MEMBER_TARGET_NAME =? and MEMBER_TARGET_TYPE = ?";
	
	
	/**
	 * Shared by every call on every instance and touched only inside getParamMap's class-level
	 * synchronized block. The empty string means no page has been chosen yet in the current climb.
	 */
	private static String parentNode = null;
	
	private static String SSA_TAAS_DEPLOYMENT_SERVICE_TYPE = "TAAS_DEPLOYMENT";
	private static String SSA_TAAS_TRIAL_SERVICE_TYPE = "TAAS_TRIAL";
	private static String PARENT_ID_SSA_TAAS_DEPLOYMENT = "ssa_taas_my_deployment_node";

	private static String PARENT_ID_SSA_TAAS_TRIAL = "ssa_taas_trial_node";
	private static String PARENT_ID_SSA_TAAS_TEST = "ssa_taas_my_test_node";

	public HashMap<String,Object> getParamMap(String targetName, String targetType, String serviceType) {

		HashMap<String,Object> parameters = new HashMap<String, Object>();
		synchronized (SSABreadCrumbHelper.class) {
			parentNode = "";
			parameters = getAndSetParentParams(targetName, targetType, parameters);
		}
		// A recognised service type replaces the pageId chosen from the parent chain.
		parameters = updateParentParamsFromServiceType(serviceType, parameters);
		
		return parameters;
	}
	
	/**
	 * Returns the same map it was given, so recursive calls ignore their return values. Example: a
	 * guest VM in tier T, T in assembly A, and A in zone Z yields ti_*, ai_* and zi_* keys and
	 * pageId ssa_console_tier_instance_a. That page is set at the first level and kept, because
	 * later levels see a non-empty parentNode.
	 */
	private HashMap<String,Object> getAndSetParentParams(String targetName, String targetType, HashMap<String,Object> parameters) {
		
		Connection conn =null;
		PreparedStatement pstmt=null;
		ResultSet rs=null;
		

		String parentTargetName=null;
		String parentTargetType = null;
		

		// With a null name or type no query runs, and the target is treated as having no parent.
		if (targetName != null && targetType != null) {

			try {
				conn= EMExecutionContext.getExecutionContext().getConnection();
				String query = SSA_PARENT_TARGET_QUERY;
				
				if ("oracle_vm_guest".equals(targetType))
				{
					query = SSA_GVM_PARENT_TARGET_QUERY;
				} else if ("oracle_assembly_instance".equals(targetType))
				{
					query = SSA_ASSEMBLY_PARENT_TARGET_QUERY;
				}
				else if ("oracle_tier_instance".equals(targetType))
				 {
					query = SSA_TIER_PARENT_TARGET_QUERY;
				}
				pstmt = conn.prepareStatement(query);
				pstmt.setString(1, targetName);
				pstmt.setString(2, targetType);
				rs = pstmt.executeQuery();
				//the first tier found is taken as the parent.
				parentTargetType= null;
				parentTargetName=null;
				// A guest VM may have several aggregate parents: a tier wins at once, an assembly
				// replaces any earlier pick, and a zone counts only if nothing was picked yet.
				// Rows zone Z and assembly A give A; adding tier T in any position gives T. For
				// other types the last row wins.
				while (rs.next()) {
					if ("oracle_vm_guest".equals(targetType)) {
						String pTargetType = rs.getString("PARENT_TARGET_TYPE");
						String pTargetName = rs.getString("PARENT_TARGET_NAME");
						if ("oracle_tier_instance".equals(pTargetType)) {
							//parent tier is given priority so quit looping
							parentTargetType = pTargetType;
							parentTargetName = pTargetName;
							break;
						} else if ("oracle_assembly_instance".equals(pTargetType)) {
							//make assembly as parent in case we dont get a parent tier.
							parentTargetType = pTargetType;
							parentTargetName = pTargetName;
						} else if ("oracle_vm_zone".equals(pTargetType)) {
							if (parentTargetType == null) {
								parentTargetType = pTargetType;
								parentTargetName = pTargetName;
							}
						}
					} else {
						parentTargetName = rs.getString("PARENT_TARGET_NAME");
						parentTargetType = rs.getString("PARENT_TARGET_TYPE");
					}
				}
			}catch(Exception ex) {
				// Any failure, SQL errors included, is rethrown as an unchecked EMSystemException.
				throw new EMSystemException(MessageType.ERROR, null, null, ex);
			}finally {
				JDBCUtil.close(pstmt, rs);
			}
		}
		// A missing parent picks a home page only at the first level. In a recursive call
		// parentNode is already set, so a missing parent matches none of the branches below and
		// the climb ends.
		if (parentTargetType == null && "".equals(parentNode)) {
			if  ( "oracle_vm_zone".equals(targetType)) {
				parentNode = "ssa_console_home_a";
				parameters.put("disclosedTabName", "ssa-my-servers");
			} else {
				parentNode = "ssa_console_home";
				parameters.put("disclosedTabName", "ssa-user-home");
			}
		}  else {
			//change pageid accrding to the type of the parent
			
			//also the name and type of the parent needs to be put
			if  ( "oracle_vm_zone".equals(parentTargetType) )  {
				parameters.put("zi_targetName", parentTargetName);
				parameters.put("zi_targetType", parentTargetType);
				parameters.put("disclosedTabName", "ssa-my-servers");
				if  ("".equals(parentNode)) {
					parentNode = "ssa_console_zone_instance_a";
				}
			} else if  ( "oracle_assembly_instance".equals(parentTargetType))  {
				parameters.put("ai_targetName", parentTargetName);
				parameters.put("ai_targetType", parentTargetType);
				if  ("".equals(parentNode)) {
					parentNode = "ssa_console_assembly_instance_a";
				}
				parameters.put("disclosedTabName", "ssa-my-servers");
				//recursively call the method with the new parent.
				getAndSetParentParams(parentTargetName, parentTargetType, parameters);
			} else if  ( "oracle_tier_instance".equals(parentTargetType))  {
				// A tier whose parent is a tier records ti_* and the tier page only if nothing was
				// chosen yet, then keeps climbing.
				if ("oracle_tier_instance".equals(targetType)) {
					//a tier whose parent is a tier 
					//a middle tier
					if ("".equals(parentNode)) {
						parameters.put("ti_targetName", parentTargetName);
						parameters.put("ti_targetType", parentTargetType);
						//parent node of tier is the tier inst page.
						parentNode = "ssa_console_tier_instance_a";
						parameters.put("disclosedTabName", "ssa-my-servers");
					}
					getAndSetParentParams(parentTargetName, parentTargetType, parameters);
				} else if ("oracle_vm_guest".equals(targetType)) {
					//incoming targettype is gvm.
					//parent tier is a leaf tier
					parameters.put("ti_targetName", parentTargetName);
					parameters.put("ti_targetType", parentTargetType);
					parameters.put("disclosedTabName", "ssa-my-servers");
					//parentnode is always tier_instance if a tier is found as parnt.
					parentNode = "ssa_console_tier_instance_a";
					getAndSetParentParams(parentTargetName, parentTargetType, parameters);
				}
			} else if ("oracle_vm_guest".equals(targetType))  {
				//make zone, pool and server as parent for the page for gvm.
				if ( "oracle_vm_zone".equals(parentTargetType) || 
				   "oracle_vm_server_pool".equals(parentTargetType)  ||
				   "oracle_vm_server".equals(parentTargetType)) {
					parameters.put("disclosedTabName", "ssa-user-home");
					parentNode = "ssa_console_home";
				}
			}  else if ( "oracle_vm_zone".equals(parentTargetType) ||
					   "oracle_vm_server_pool".equals(parentTargetType)  ||
					   "oracle_vm_server".equals(parentTargetType)) {
				//make tier and assembly go up to the zone.
				//an assembly goes to the my servers tab of the home page.
					if ("oracle_assembly_instance".equals(targetType)) {
						parentNode = "ssa_console_home_a";
						parameters.put("disclosedTabName", "ssa-my-servers");
					} else {
						parentNode = "ssa_console_home";
						parameters.put("disclosedTabName", "ssa-user-home");
					}
					
				}
		}
		// Every level writes pageId, and the outermost call writes it last, so the map ends with
		// the final parentNode.
		parameters.put("pageId", parentNode);

		return parameters;
	}
	
	
	
	
	/**
	 * "TAAS_DEPLOYMENT" maps to the deployment node, exactly "TAAS_TRIAL" to the test node, and
	 * "TAAS_TRIAL" plus a number to the trial node with a Long trialId; for example "TAAS_TRIAL42"
	 * gives trialId 42. Any other type, null included, leaves the map unchanged.
	 */
	private HashMap<String,Object> updateParentParamsFromServiceType(String serviceType, HashMap<String,Object> parameters) {
		//if serviceType is null, we wont overwrite any parameters set earlier.
		if (parameters == null) {
			parameters = new HashMap<String, Object>();
		}
		if (SSA_TAAS_DEPLOYMENT_SERVICE_TYPE.equals(serviceType)) {
			parameters.put("pageId", PARENT_ID_SSA_TAAS_DEPLOYMENT);
		} else if (SSA_TAAS_TRIAL_SERVICE_TYPE.equals(serviceType)) {
			parameters.put("pageId", PARENT_ID_SSA_TAAS_TEST);
		} else if ( serviceType != null && serviceType.startsWith(SSA_TAAS_TRIAL_SERVICE_TYPE)) {
			try {
				parameters.put("pageId", PARENT_ID_SSA_TAAS_TRIAL);

				long trialId = Long.parseLong(serviceType.substring(SSA_TAAS_TRIAL_SERVICE_TYPE.length()));
				parameters.put("trialId",trialId );
			} catch (Exception e) {
				// A non-numeric suffix such as "TAAS_TRIALx" falls back to the test node, and
				// trialId stays unset.
				parameters.put("pageId", PARENT_ID_SSA_TAAS_TEST);
			}
		}
		return parameters;
	}
	
}
