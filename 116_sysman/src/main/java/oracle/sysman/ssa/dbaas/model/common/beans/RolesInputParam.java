package oracle.sysman.ssa.dbaas.model.common.beans;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cfw.core.common.Role;

/**
 * Input bean class for roles used in pages.
 */
public class RolesInputParam extends AbstractTableInputParam
{

	private List<Role> roleList = null;
	private List<oracle.sysman.emInternalSDK.cloud.xaas.Role> oldRoleList;

	/**
	 * Set RoleList for display in page
	 * @param roleList 
	 */
	public void setRoleList(List<Role> roleList){
		this.roleList = roleList;
	}
	/**
	 * Get RoleList for display in page
	 * @return roleList
	 */
	public List<Role> getRoleList() {
		return roleList;
	}

    /**
     * Convert the ui roles to the old Role type.
     * @return List<Role> roles
     */
    public List<oracle.sysman.emInternalSDK.cloud.xaas.Role> getOldRoleList() {
		// Builds a fresh list on every call from the display name and description of each role; a
		// null roleList gives an empty list, not null.
		oldRoleList = new ArrayList<oracle.sysman.emInternalSDK.cloud.xaas.Role>();
		if( roleList != null ){
			for (final Role role : roleList) {
				oldRoleList.add( new oracle.sysman.emInternalSDK.cloud.xaas.Role(role
							.getDisplayName(), role.getDescription()));
			}
		}
		return oldRoleList;
	}
}
