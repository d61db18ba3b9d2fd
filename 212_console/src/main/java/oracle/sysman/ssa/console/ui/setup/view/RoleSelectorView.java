package oracle.sysman.ssa.console.ui.setup.view;

import java.util.List;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.ui.setup.RoleSelectorModel;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaRole;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;

/**
 * Role selector view has functions which corresponds to invoke functions from the model,
 * for eg : functions corresponding to handle role search, role selection etc. This class
 * also has functions to keep the selected row in the table always highlighted for better understanding.
 */

/**
 * Description : RoleSelectorView is the ViewBean that corresponds to the Role Selector Dialog. This handles the view
 * part of the role selector dialog box. Views will not have any control to execute any
 * DB operations. The Models must be defined with the logic to talk to the Persistence
 * layer.
 * 
 */
public class RoleSelectorView
{
	// Selected role name.
	private String m_SelectedRoleName;



	public RoleSelectorView()
	{
	}

	/**
	 * Set the selected roles.
	 * @param selectedRole the selected role.
	 */
	public void setSelectedRoles(String selectedRole)
	{
		m_SelectedRoleName = selectedRole;
	}

	/**
	 * Get the selected role name.
	 * @return the selected role name.
	 */
	public String getSelectedRoleName()
	{
		return m_SelectedRoleName;
	}

	
	/**
	 * Checks to see if there is any row highlighted or not, if there is no row highlighted in the roles table
	 * it means that no role is selected, hence returns true. If there is any row which is selected then return 
	 * false.
	 */
	public boolean isSelectBtnDisabled() {
		return !SSASetupViewHelper.isAnyRowSelected("roltab1");
	}

	/**
	 * This function is invoked when the user clicks okay from the role selector dialog box. The name of
	 * the role selected in the model is stored as the selected role name.
	 * @param ae
	 */
	public void onSelectClickAction(ActionEvent ae)
	{
		// The name is reset first so a click with no role chosen in the model leaves null instead
		// of the previous choice.
		m_SelectedRoleName = null;
		SsaRole role = getModel().getSeldRole();
		
		if (role != null)
		{
			m_SelectedRoleName = role.getRoleName();
		}

	}

	/**
	 * This function is registered as action listener to the search button, this function corresponds to
	 * submitting the search string for roles satisfying the search expression 
	 * 
	 * @param ae
	 *            Action event
	 */
	public void handleRoleSearch(ActionEvent ae) {

		// Get the component
		UIComponent source = (UIComponent) ae.getSource();

		RoleSelectorModel model = getModel();
		// The search must run before setSelectedRows(), which reads the filtered list that the
		// search produces.
		model.processRoleSearch();

		// Call the method to select a role.
		setSelectedRows();

		// Find the component.
		UIComponent component = source.findComponent("roltab1");
		UIComponent componentSel =source.findComponent("cbrole");
		
		// Both the table and the "cbrole" component are repainted so the new rows and the select
		// button state show without a full page refresh.
		AdfUtil.addPartialTarget(component);
		AdfUtil.addPartialTarget(componentSel);
	}

	/**
	 * This function is registered as the selection listerner to the table which contains the roles list. On clicking 
	 * a row/checkbox this function will be invoked, the current selected role will be stored in the model.
	 * @param se
	 */
	public void handleRoleSelection(SelectionEvent se)
	{
		SsaRole seldRole = null;

		List seldRows = TableUtilBean.getSelectedRowData(se);

		// Only the first selected row is used; an empty selection leaves the model's role
		// unchanged.
		if (seldRows != null && !seldRows.isEmpty())
		{
			seldRole = (SsaRole) seldRows.get(0);
			getModel().setSeldRole(seldRole);
		}

	}

	/*
	 * Set the "roltab1" selected rows based on the model's selected role.
	 */
	public void setSelectedRows()
	{
		RowKeySet seldRows = null;
		List<SsaRole> dispList = null;
		SsaRole bean = null;
		RoleSelectorModel  model = getModel();
		
		// Nothing is done when the table is not in the current view tree; the model selection is
		// then left as it was.
		RichTable table = (RichTable)AdfUtil.findComponent("roltab1");

		if (table != null)
		{
			dispList = model.getSsaFilterdRoles();
			bean = model.getSeldRole();

			// Get selected row keys
			seldRows = table.getSelectedRowKeys();
			if (seldRows == null)
			{
				seldRows = new RowKeySetImpl();
			}

			// An empty or null result list clears both the table highlight and the model's role,
			// so no stale role survives a search that matched nothing.
			if (dispList == null || dispList.isEmpty())
			{
				// Clear selections.
				seldRows.clear();
				table.setSelectedRowKeys(seldRows);
				model.setSeldRole(null);
				return;
			}
			// Set this selected row
			seldRows.clear();

			// With no role chosen yet, the first displayed role becomes the selection, so after a
			// non-empty search exactly one row is always highlighted.
			if (bean == null)
			{
				 bean = dispList.get(0);
				model.setSeldRole(bean);
				// Add current row
				seldRows.add(0);

			}
			else
			{
				// Get index of the selected role.
				int idx = dispList.indexOf(bean);

				if (idx != -1)
				{
					// Add this to selected list.
					seldRows.add(idx);
				}
				else
				{
					bean = dispList.get(0);
					model.setSeldRole(bean);
					// Add current row.
					seldRows.add(0);
				}
			}
			// Set selected rows back to table.
			table.setSelectedRowKeys(seldRows);
		}
	}
	
	/**
	 * The model is looked up in page flow scope each call, first through EMObjectUtil and then
	 * through ADF variable resolution; it may still be null.
	 */
	private RoleSelectorModel getModel()
	{
			 RoleSelectorModel  model = null;

		//	First try with EM object utils.
		model = (RoleSelectorModel) EMObjectUtil
				.getEMObject("pageFlowScope.roleSelectorModel");

		if (model == null)	{
			// Try with ADF resolve variable.
			model = (RoleSelectorModel) AdfUtil
					.resolveVariable("pageFlowScope.roleSelectorModel");
		}
		return model;
	}


}
