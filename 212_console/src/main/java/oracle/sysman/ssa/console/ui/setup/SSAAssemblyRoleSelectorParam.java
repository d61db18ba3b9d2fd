/*
 * Carries the state passed into the assembly and role selector: the entity-selector parameter,
 * role names, selected roles, selected components and a mode string. The constructor starts all
 * three lists empty and the mode at "CREATE", so a fresh instance can be read and appended to
 * without null checks. Setters replace a list wholesale, possibly with null, and getters hand out
 * the live lists, which SSAAssemblyRoleSelectorModelBean edits in place.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaRole;

/**
 * Simple POJO bean to pass data from assembly extension to assembly & role selector
 * 
 */

public class SSAAssemblyRoleSelectorParam
{

	private EntitySelParam entitySelectorParam;

	private List<String> allRoleNames;

	private List<SsaRole> selectedRoleNames;

	private List<ComponentSummary> seldVtComponents;

	private String mode;

	public SSAAssemblyRoleSelectorParam()
	{
		allRoleNames = new ArrayList<String>();
		selectedRoleNames = new ArrayList<SsaRole>();
		seldVtComponents = new ArrayList<ComponentSummary>();
		// The model bean recognises only "CREATE" and "EDIT"; in edit mode the view disables
		// component deletion.
		mode = "CREATE";
	}

	public void setEntitySelectorParam(EntitySelParam m_selParam)
	{
		this.entitySelectorParam = m_selParam;
	}

	public EntitySelParam getEntitySelectorParam()
	{
		return entitySelectorParam;
	}

	public void setAllRoleNames(List<String> allRoleNames)
	{
		this.allRoleNames = allRoleNames;
	}

	public List<String> getAllRoleNames()
	{
		return allRoleNames;
	}

	public void setSelectedRoleNames(List<SsaRole> selectedRoleNames)
	{
		this.selectedRoleNames = selectedRoleNames;
	}

	public List<SsaRole> getSelectedRoleNames()
	{
		return selectedRoleNames;
	}

	public List<ComponentSummary> getSelectedComponents()
	{
		return this.seldVtComponents;
	}

	public void setSelectedComponents(List<ComponentSummary> comps)
	{
		this.seldVtComponents = comps;
	}

	public void setMode(String mode)
	{
		this.mode = mode;
	}

	public String getMode()
	{
		return mode;
	}

}
