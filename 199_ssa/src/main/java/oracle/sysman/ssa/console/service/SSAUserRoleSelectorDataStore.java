/*
 * Builds the users and roles to offer in a selector. fetchSSARolesList first records the current
 * EM user and the given beans, keyed by upper-cased name, in per-instance user and role maps. It
 * then asks the EM user-role service for USER and ROLE principals for SSA_ACCESS. It returns new
 * beans only for principals not already recorded under their own type. The maps are instance
 * fields that are never cleared, so a later call on the same instance also skips names recorded by
 * earlier calls.
 */
package oracle.sysman.ssa.console.service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalTypeInfo;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.pojo.SsaUserRoleBean;

public class SSAUserRoleSelectorDataStore {
	
	private static Logger logger = Logger.getLogger(SSAUserRoleSelectorDataStore.class);
	private Map<String, SsaUserRoleBean> userMap = new HashMap<String, SsaUserRoleBean>();
	private Map<String, SsaUserRoleBean> roleMap = new HashMap<String, SsaUserRoleBean>();

	public SSAUserRoleSelectorDataStore() {
	}
	
	public List<SsaUserRoleBean> fetchSSARolesList(List<SsaUserRoleBean> inputSsaUserRoles){
		String name = null;
		String desc = null;
		EMPrincipalType principleType = null;
		EMPrincipalTypeInfo pricTypeInfo = null;
		String type = null;
		SsaUserRoleBean userRoleBean = null;
		List<SsaUserRoleBean> userRoleBeanList = new ArrayList<SsaUserRoleBean>();
		
				
		try {
			String currentEMUser = EMExecutionContext.getExecutionContext().getEMUser();
			// The current user's name is stored as returned, with an empty bean, so any USER
			// principal whose upper-cased name equals it is left out.
			userMap.put(currentEMUser, new SsaUserRoleBean());
			
			for( SsaUserRoleBean inputBean : inputSsaUserRoles ) {
				name = inputBean.getName();
				type = inputBean.getType();
				// Keys are upper-cased with Locale.US, so "admin" and "ADMIN" share one entry and
				// the later bean replaces the earlier one; beans of any other type are ignored.
				if("User".equals(type)) userMap.put(name.toUpperCase(Locale.US), inputBean);
				else if ("Role".equals(type)) roleMap.put(name.toUpperCase(Locale.US), inputBean);
			}
			
			
			EMSecurityContext sc = EMSecurityContext.getSecurityContext();
			EMUserRoleService service = sc.getUserRoleService();
			
			List<EMPrincipalTypeInfo> grantees = new ArrayList<EMPrincipalTypeInfo>();
			grantees.add(EMPrincipalTypeInfo.USER);
			grantees.add(EMPrincipalTypeInfo.ROLE);
			
			List<EMUserRolePrincipal> allPrincipalsList = service.getPrincipals(grantees, 
																"SSA_ACCESS", 
																null,
																null,
																false);
			
			for(EMUserRolePrincipal userRolePrinciple : allPrincipalsList) {
				
				name = userRolePrinciple.getPrincipalName();
				desc =  userRolePrinciple.getPrincipalDescription();
				pricTypeInfo  = userRolePrinciple.getPrincipalTypeInfo();
				
				if(EMPrincipalTypeInfo.USER.equals(pricTypeInfo)) type = "User";
				else if(EMPrincipalTypeInfo.ROLE.equals(pricTypeInfo)) type = "Role";
				
				// Example: given an input User "jsmith", a USER principal "JSMITH" maps to the key
				// "JSMITH", is found in userMap and is skipped, but a ROLE principal "JSMITH" is
				// still added because only roleMap is checked for it.
				if(!containsInUserRoleMap(name.toUpperCase(Locale.US),type) ) {
					userRoleBean = new SsaUserRoleBean();
					userRoleBean.setName(name);
					userRoleBean.setDesc(desc);
					userRoleBean.setType(type);
					userRoleBeanList.add(userRoleBean);
				}
			}
			
		}catch (Exception e) {
			logger.severe("An Exception occurred while fetching the list of SSA roles in the User-Role selector",e);
		}
		
		return userRoleBeanList;
	}
	
	private boolean containsInUserRoleMap(String name, String type) {

		boolean containsInUserRoleMap = false;
		// Any type other than User or Role yields false, so such principals are never filtered
		// out.
		if("User".equals(type)) containsInUserRoleMap = userMap.containsKey(name);
		else if("Role".equals(type)) containsInUserRoleMap = roleMap.containsKey(name);
		
		return containsInUserRoleMap;
	}

}
