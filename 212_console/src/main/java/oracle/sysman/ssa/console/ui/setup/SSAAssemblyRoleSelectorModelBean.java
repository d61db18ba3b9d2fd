/*
 * Adapts the selector parameter's lists of ComponentSummary and SsaRole for the dialog's two
 * tables and applies additions and removals to them. The add and delete methods edit the lists
 * held by the parameter in place, so whoever passed the parameter sees the changes without any
 * copy-back. Rows the user has picked in each table are stored separately and cleared after a
 * delete, and after an add only when the parameter already held entries. Methods that read the
 * parameter dereference it, so setAssemblyRoleSelectorParam must have been given a non-null value
 * first.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.ssa.console.model.SSAToPublishAssemblyData;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaRole;

/**
 * 
 * Model bean implementation for entity &role selector dialog
 * This is a converter between SsaRole,SSAToPublishAssemblyData and Rolenames,ComponentSummary
 * 
 */

public class SSAAssemblyRoleSelectorModelBean
{

	/**
	 * Shared with the caller; its component and role lists are the ones mutated below.
	 */
	private SSAAssemblyRoleSelectorParam selectorParam;

	/**
	 * Rows currently picked in the component table, set by the view's selection handler and
	 * consumed by processDeleteComps.
	 */
	private List<SSAToPublishAssemblyData> seldCompsFromTab;

	private List<SsaRole> seldRolesFromTab;

	//----------------- ACCESORS ----------

	public void setAssemblyRoleSelectorParam(SSAAssemblyRoleSelectorParam selectorParam)
	{
		this.selectorParam = selectorParam;
	}

	public SSAAssemblyRoleSelectorParam getAssemblyRoleSelectorParam()
	{
		return selectorParam;
	}

	/**
	 * Builds a new wrapper list on each call, so changes to the returned list do not reach the
	 * parameter; with no components it returns an empty list.
	 */
	public List<SSAToPublishAssemblyData> getSeldVtComponents()
	{
		List<ComponentSummary> components = selectorParam.getSelectedComponents();
		List<SSAToPublishAssemblyData> selectedComponents = new ArrayList<SSAToPublishAssemblyData>();
		SSAToPublishAssemblyData toPublishcomp = null;

		for (ComponentSummary comp : components)
		{
			toPublishcomp = new SSAToPublishAssemblyData(comp);
			selectedComponents.add(toPublishcomp);
		}
		return selectedComponents;
	}

	public List<SsaRole> getSeldSsaRoles()
	{
		// Returns the parameter's own list, so the view sees additions and deletions immediately.
		return selectorParam.getSelectedRoleNames();
	}

	public boolean isCreateMode()
	{
		// The constant is compared first, so a null mode gives false here and in isEditMode.
		return "CREATE".equals(selectorParam.getMode());
	}

	public boolean isEditMode()
	{
		return "EDIT".equals(selectorParam.getMode());
	}

	public void setSeldCompsFromTab(List<SSAToPublishAssemblyData> seldCompsFromTab)
	{
		this.seldCompsFromTab = seldCompsFromTab;
	}

	public List<SSAToPublishAssemblyData> getSeldCompsFromTab()
	{
		return seldCompsFromTab;
	}

	public void setSeldRolesFromTab(List<SsaRole> seldRolesFromTab)
	{
		this.seldRolesFromTab = seldRolesFromTab;
	}

	public List<SsaRole> getSeldRolesFromTab()
	{
		return seldRolesFromTab;
	}

	public EntitySelParam getEntitySelParam()
	{
		return selectorParam.getEntitySelectorParam();
	}

	public void procesNewComps(List<ComponentSummary> comps)
	{
		List<ComponentSummary> existingComps = selectorParam.getSelectedComponents();

		// An empty list takes every new component as given, duplicates within comps included;
		// otherwise a component is added only if no existing entry has the same URN.
		if (existingComps.isEmpty())
		{
			existingComps.addAll(comps);
		}
		else
		{/* filter existing components from selected components */
			for (ComponentSummary comp : comps)
			{
				if (!doesCompListContain(existingComps, comp))
				{
					existingComps.add(comp);
				}
			}
			/* Remember to clear seld components from UI */
			if ((seldCompsFromTab != null) && (!seldCompsFromTab.isEmpty()))
			{
				// Reached only when components already existed, so the first add leaves any picked
				// rows as they were.
				seldCompsFromTab.clear();
			}
		}
	}

	/**
	 * @param comps  list of components represented by ComponentSummary type
	 * @param searchComp  component to search
	 * @return  true if comps has searchComp false otherwise
	 */
	private boolean doesCompListContain(List<ComponentSummary> comps, ComponentSummary searchComp)
	{
		URN srchUrn = null;
		boolean found = false;
		// A null component or null URN counts as not found, so procesNewComps appends it; matching
		// is by URN, e.g. existing URNs u1, u2 and a search URN u2 gives true.
		if (searchComp != null)
		{
			srchUrn = searchComp.getUrn();
			if (srchUrn != null)
			{
				for (ComponentSummary comp : comps)
				{
					if (srchUrn.equals(comp.getUrn()))
					{
						found = true;
						break;
					}
				}
			}
		}
		return found;
	}

	/**
	 * @param comps  list of components represented by ComponentSummary type
	 * @param searchComp  component to search
	 */
	private void removeCompFromList(List<ComponentSummary> comps, ComponentSummary searchComp)
	{
		URN srchUrn = null;
		int size = 0;
		if (searchComp != null)
		{
			srchUrn = searchComp.getUrn();
			if (srchUrn != null)
			{
				// Only the first entry with a matching URN is removed, and the loop breaks right
				// after, so the cached size is never used on the shortened list.
				size = comps.size();
				for (int i = 0; i < size; i++)
				{
					if (srchUrn.equals(comps.get(i).getUrn()))
					{
						comps.remove(i);
						break;
					}
				}
			}
		}
	}

	public void processDeleteComps()
	{
		List<ComponentSummary> existingComps = selectorParam.getSelectedComponents();

		if ((seldCompsFromTab != null) && (!seldCompsFromTab.isEmpty()))
		{/* We have something to delete */
			for (SSAToPublishAssemblyData comp : seldCompsFromTab)
			{
				// Each table row wraps a ComponentSummary, and its parent summary is matched by
				// URN against the parameter's list.
				removeCompFromList(existingComps, comp.getParentComponentSummary());
			}
			seldCompsFromTab.clear();
		}
	}

	public void processNewRoles(List<SsaRole> ssaRoles)
	{
		List<SsaRole> existingRoles = selectorParam.getSelectedRoleNames();
		// Roles are matched with List.contains, that is by SsaRole.equals, unlike components,
		// which compare URNs.
		if (existingRoles.isEmpty())
		{
			existingRoles.addAll(ssaRoles);
		}
		else
		{
			for (SsaRole ssaRole : ssaRoles)
			{
				if (!existingRoles.contains(ssaRole))
				{
					existingRoles.add(ssaRole);
				}
			}
			if ((seldRolesFromTab != null) && (!seldRolesFromTab.isEmpty()))
			{
				seldRolesFromTab.clear();
			}
		}
	}

	public void procesDeleteRoles()
	{
		List<SsaRole> existingRoles = selectorParam.getSelectedRoleNames();
		if ((seldRolesFromTab != null) && (!seldRolesFromTab.isEmpty()))
		{
			for (SsaRole ssaRole : seldRolesFromTab)
			{
				// List.remove(Object) drops only the first equal entry for each picked role.
				existingRoles.remove(ssaRole);
			}
			seldRolesFromTab.clear();
		}

	}
}
