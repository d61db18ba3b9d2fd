/*
 * Builds the list of roles shown for self service access. It looks up role principals under the
 * SSA_ACCESS filter and keeps those whose principal type is ROLE. It then drops any that also come
 * back under SSA_ADMINISTRATION. A failure in the first lookup reaches the caller, while failures
 * during exclusion are ignored.
 */
package oracle.sysman.ssa.xaas.model.common;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emSDK.core.sec.userrole.EMPrincipalType;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRolePrincipal;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class RoleSelectionModel {
	
	/**
	 * Return list of SSA Roles
	 * 
	 * @return List<Role>
	 * @throws Exception
	 */
	public static List<Role> getSSARoles() 
	throws Exception {
		List<Role> roles = new ArrayList<Role>();
		List<EMUserRolePrincipal> defRoles = null;
		EMPrincipalType type = null;
		
		EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		EMUserRoleService service = sc.getUserRoleService();
		// The result may be null or empty, and then an empty list is returned.
		defRoles = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.ROLE, "SSA_ACCESS", null);
		
		if( defRoles != null && ! defRoles.isEmpty()) {
			for(EMUserRolePrincipal definedRole : defRoles) {
				type = definedRole.getPrincipalType();
				
				// Other principal kinds, such as users, are skipped.
				if(EMPrincipalType.ROLE.equals(type)) {
					roles.add(new Role(definedRole.getPrincipalName(), definedRole.getPrincipalDescription()));
				}
			}
			
			// Skips the second lookup when nothing is left to filter.
			if(! roles.isEmpty()) {
				excludeAdmins(service, roles);
			}
		}
		
		return roles;
	}
	
	private static void excludeAdmins(EMUserRoleService service, List<Role> roles) {
		List<EMUserRolePrincipal> defRoles = null;
		EMPrincipalType type = null;
		
		try {
			// If this call or the loop fails, roles already removed stay out, the rest stay in,
			// and nothing is reported.
			defRoles = service.getPrincipals(EMUserRoleService.EMPrincipalTypeFilter.ROLE, "SSA_ADMINISTRATION", null);
			
			if(defRoles != null && ! defRoles.isEmpty()) {
				for(EMUserRolePrincipal definedRole : defRoles) {
					type = definedRole.getPrincipalType();
					
					if(EMPrincipalType.ROLE.equals(type)) {
						// List.remove drops the first element equal to a new Role built from the
						// admin role's name and description, so exclusion depends on how Role
						// defines equality.
						roles.remove(new Role(definedRole.getPrincipalName(), definedRole.getPrincipalDescription()));
					}
				}
			}
		}
		catch (Exception exp){
			//don't care. Even if an error occurs skip.
		}
	}
}
