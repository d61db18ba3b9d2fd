/*
 * Handles the selector dialog's events: dialog returns add components or roles, delete actions
 * remove the rows picked in each table, and selection events record those picks. Each handler
 * reaches the model through getModel, which looks it up in page-flow scope. After a change the
 * handler clears the table's row selection if the model's picked list is empty, then queues
 * partial refreshes of the affected table and related components by id. The boolean getters derive
 * whether publish and the delete actions are enabled from the same model state.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jbo.ApplicationModule;
import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSAToPublishAssemblyData;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaRole;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * 
 * Class to handle view layer duties for entity & roles selector dialog
 * 
 */

public class SSAAssemblyRoleSelectorView
{
	// -------------- EVENT HANDLERS -------------------------
	public SSAAssemblyRoleSelectorView()
	{

	}

	public void entitySelDialogReturn(ReturnEvent re)
	{
		List<ComponentSummary> seldComps = null;
		SSAAssemblyRoleSelectorModelBean model = null;
		// A null return value, or one with no selected components, changes nothing.
		EntitySelParam param = (EntitySelParam) (re.getReturnValue());
		if (param != null)
		{
			seldComps = param.getSelectedComponents();
			if ((seldComps != null) && (!seldComps.isEmpty()))
			{
				model = getModel();
				model.procesNewComps(seldComps);
				// Runs after procesNewComps because that may clear the picked components, and the
				// table selection should match.
				resetEntitySeldRows();
				AdfUtil.addPartialTarget("pc1:tswen1");
				AdfUtil.addPartialTarget("pub");
				AdfUtil.addPartialTarget("pc1:ctbb2");
			}
		}
	}

	public void roleSeltrDialogReturn(ReturnEvent re)
	{
		// Raw List because the return value is untyped; every element is cast to SsaRole below, so
		// any other element type fails with ClassCastException.
		List seldSsaRoles = (List) (re.getReturnValue());
		SSAAssemblyRoleSelectorModelBean model = null;
		List<SsaRole> roles = null;
		/* Are we getting selected Roles in return value? */

		if ((seldSsaRoles == null) || (seldSsaRoles.isEmpty()))
		{
			/* Try fetching selected roles for return parameters */
			Map certainResultMap = re.getReturnParameters();
			// When the return value is null or empty, the roles are read from the return parameter
			// "seldSsaRoles" instead.
			seldSsaRoles = (List) (certainResultMap.get("seldSsaRoles"));
		}

		if ((seldSsaRoles != null) && (!seldSsaRoles.isEmpty()))
		{
			roles = new ArrayList<SsaRole>();
			/* pick selected roles */
			for (Object o : seldSsaRoles)
			{
				roles.add((SsaRole) o);
			}

			/* Pass selected roles to model */
			model = getModel();
			model.processNewRoles(roles);
			resetRoelsSeldRows();
			AdfUtil.addPartialTarget("pc2:trol1");
			AdfUtil.addPartialTarget("pub");
			AdfUtil.addPartialTarget("pc2:ctbb4");
		}

		/* reset the cache of the roles view object */

		ApplicationModule am = SSASetupViewHelper.getSSASetupApplicationModule();
		// The "Roles1" view object cache is cleared whether or not roles were added, so its rows
		// are fetched again on next access.
		ViewObject rolesObj = am.findViewObject("Roles1");
		if (rolesObj != null)
		{
			rolesObj.clearCache();
		}
	}

	public void removeSeldEntitys(ActionEvent ae)
	{
		ae.getSource();
		SSAAssemblyRoleSelectorModelBean model = getModel();
		// Acts on the rows recorded by handleCompSelection; the model clears that record, so the
		// reset below empties the table selection.
		model.processDeleteComps();
		resetEntitySeldRows();
		AdfUtil.addPartialTarget("pc1:tswen1");
		AdfUtil.addPartialTarget("pub");
		AdfUtil.addPartialTarget("pc1:ctbb2");
	}

	public void removeSeldRoles(ActionEvent ae)
	{
		ae.getSource();
		SSAAssemblyRoleSelectorModelBean model = getModel();
		model.procesDeleteRoles();
		resetRoelsSeldRows();
		AdfUtil.addPartialTarget("pc2:trol1");
		AdfUtil.addPartialTarget("pub");
		AdfUtil.addPartialTarget("pc2:ctbb4");
	}

	/**
	 * Handles selection event from roles table
	 * @param se selection event
	 * Pushes selected roles into model
	 */
	public void handleRoleSelection(SelectionEvent se)
	{
		SSAAssemblyRoleSelectorModelBean model = null;
		List seldRows = null;
		List<SsaRole> ssaRoles = null;
		// Only non-empty selections are stored, so deselecting every row leaves the previous pick
		// in the model.
		seldRows = TableUtilBean.getSelectedRowData(se);
		if ((seldRows != null) && (!seldRows.isEmpty()))
		{
			ssaRoles = new ArrayList<SsaRole>();
			for (Object o : seldRows)
			{
				ssaRoles.add((SsaRole) o);
			}
			/* Store selected roles */
			model = getModel();
			model.setSeldRolesFromTab(ssaRoles);
		}
	}

	/**
	 * Handles selection event from component table
	 * @param se selection event
	 * Pushes selected components into model
	 */
	public void handleCompSelection(SelectionEvent se)
	{
		SSAAssemblyRoleSelectorModelBean model = null;
		List seldRows = null;
		List<SSAToPublishAssemblyData> comps = null;
		seldRows = TableUtilBean.getSelectedRowData(se);
		if ((seldRows != null) && (!seldRows.isEmpty()))
		{
			comps = new ArrayList<SSAToPublishAssemblyData>();
			for (Object o : seldRows)
			{
				comps.add((SSAToPublishAssemblyData) o);
			}
			/* Store selected components */
			model = getModel();
			model.setSeldCompsFromTab(comps);
		}
	}

	public void cancelClicked(ActionEvent ae)
	{
		SSAAssemblyRoleSelectorModelBean model = getModel();
		// After this the model's methods that read the parameter cannot be used until a new
		// parameter is set.
		model.setAssemblyRoleSelectorParam(null);
	}

	public boolean isPublishDisabled()
	{
		SSAAssemblyRoleSelectorModelBean model = getModel();
		// Publish needs at least one component and one role; e.g. 2 components and 0 roles leaves
		// it disabled.
		return model.getSeldVtComponents().isEmpty() || model.getSeldSsaRoles().isEmpty();
	}

	public boolean isCompDeleteDisabled()
	{
		SSAAssemblyRoleSelectorModelBean model = getModel();
		List<SSAToPublishAssemblyData> comps = model.getSeldCompsFromTab();
		// In edit mode components cannot be deleted, whatever is selected.
		return model.isEditMode() || (comps == null) || comps.isEmpty();
	}

	public boolean isRolesDeleteDisabled()
	{
		SSAAssemblyRoleSelectorModelBean model = getModel();
		List<SsaRole> roles = model.getSeldRolesFromTab();
		return (roles == null) || roles.isEmpty();
	}

	public void resetEntitySeldRows()
	{
		RowKeySet roleSeldRows = null;
		SSAAssemblyRoleSelectorModelBean model = getModel();
		List<SSAToPublishAssemblyData> seldEntites = null;
		RichTable table = (RichTable) AdfUtil.findComponent("pc1:tswen1");
		if (table != null)
		{
			// A null key set is replaced with an empty one, and the selection is cleared only when
			// the model holds no picked components, keeping the table highlight in step with the
			// model.
			roleSeldRows = table.getSelectedRowKeys();
			if (roleSeldRows == null)
			{
				roleSeldRows = new RowKeySetImpl();
			}
			seldEntites = model.getSeldCompsFromTab();
			if ((seldEntites == null) || seldEntites.isEmpty())
			{
				roleSeldRows.clear();
				table.setSelectedRowKeys(roleSeldRows);
			}
		}
	}

	public void resetRoelsSeldRows()
	{
		RowKeySet rks = null;
		SSAAssemblyRoleSelectorModelBean model = getModel();
		RichTable table = (RichTable) AdfUtil.findComponent("pc2:trol1");
		List<SsaRole> seldRoles = null;
		if (table != null)
		{
			rks = table.getSelectedRowKeys();
			if (rks == null)
			{
				rks = new RowKeySetImpl();
			}
			seldRoles = model.getSeldRolesFromTab();
			if ((seldRoles == null) || seldRoles.isEmpty())
			{
				rks.clear();
				table.setSelectedRowKeys(rks);
			}
		}
	}

	public SSAAssemblyRoleSelectorModelBean getModel()
	{
		SSAAssemblyRoleSelectorModelBean model = null;
		// Tries EMObjectUtil first, then EL resolution of the same expression; the result can
		// still be null.
		model = (SSAAssemblyRoleSelectorModelBean) (EMObjectUtil.getEMObject("pageFlowScope.assemblyRoleSelectorModel"));
		if (model == null)
		{
			model = (SSAAssemblyRoleSelectorModelBean) (AdfUtil
					.resolveVariable("pageFlowScope.assemblyRoleSelectorModel"));
		}
		return model;
	}
}
