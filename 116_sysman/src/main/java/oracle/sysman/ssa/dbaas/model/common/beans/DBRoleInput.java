package oracle.sysman.ssa.dbaas.model.common.beans;

import java.util.ArrayList;
import java.util.List;

/**
 * Input bean class for schema roles used in pages.
 */
public class DBRoleInput {

	/**
	 * Starts as an empty list, but the setter stores any list, including null, as given.
	 */
	private List<RoleInput> rolesList = new ArrayList<RoleInput>();

	/**
	 * Set RoleList for display in schema
	 * @param rolesList 
	 */
	public void setRolesList(List<RoleInput> rolesList) {
		this.rolesList = rolesList;
	}
	/**
	 * Get RoleList for display in schema
	 */
	public List<RoleInput> getRolesList() {
		return rolesList;
	}
	
}
