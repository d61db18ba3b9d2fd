/*
 * JSF action listeners for the groups page. Each one fetches the groups bean from page flow scope,
 * updates its search state, reloads it through init, and requests a partial refresh of the groups
 * table and the search panel. A null event is logged as severe with a new exception so the stack
 * is recorded.
 */
package oracle.sysman.vt.olmconsole.ui.patching.view;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.home.members.view.VtLinuxHomeMembersViewBean;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

public class VtLinuxPatchingGroupsViewBean
{
	private static final Logger m_logger = Logger.getLogger(VtLinuxPatchingGroupsViewBean.class);
	public static final String SRCH_PANEL_ID = "emT:pgsrch";
	public static final String LINUX_PATCHING_GROUPS_TABLE_ID = "emT:AHPC:lpgTab";

	public void handleGroupNameSubmit(ActionEvent ae)
	{
		if(ae != null) {
			VtLinuxPatchingGroupsBean bean = (VtLinuxPatchingGroupsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingGroups");

			bean.setSearchType("1");
			populateLPGTable(bean);
		} else {
			m_logger.severe("Unexpected null ActionEvent!", new Exception());
		}
	}

	public void handleAdvanceSubmit(ActionEvent ae)
	{
		if(ae != null) {
			VtLinuxPatchingGroupsBean bean = (VtLinuxPatchingGroupsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingGroups");

			bean.setSearchType("2");
			populateLPGTable(bean);
		} else {
			m_logger.severe("Unexpected null ActionEvent!", new Exception());
		}
	}

	/**
	 * resetASF clears the group name and the advanced filter but leaves m_compliantIp, so the
	 * reloaded list can still be narrowed by it.
	 */
	public void handleResetSubmit(ActionEvent ae)
	{
		if(ae != null) {
			VtLinuxPatchingGroupsBean bean = (VtLinuxPatchingGroupsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingGroups");

			bean.setLinuxPatchingGroups(null);
			bean.setSearchType("2");
			bean.resetASF();
			populateLPGTable(bean);
		} else {
			m_logger.severe("Unexpected null ActionEvent!", new Exception());
		}
	}

	/**
	 * setCompliant(-1) already reloads the bean; populateLPGTable then loads again and refreshes
	 * the components. A null event is ignored without logging.
	 */
	public void handleCompliantASFVisible(ActionEvent ae)
	{
		if(ae != null) {
			VtLinuxPatchingGroupsBean bean = (VtLinuxPatchingGroupsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingGroups");
			
			bean.setIsCompliantASFVisible(!bean.getIsCompliantASFVisible());
			bean.setCompliant(-1);
			populateLPGTable(bean);
		}
	}
	
	private void populateLPGTable(VtLinuxPatchingGroupsBean bean)
	{
		bean.init();
		VtOlmconsoleUiUtils.doPartialTrigger(LINUX_PATCHING_GROUPS_TABLE_ID);
		VtOlmconsoleUiUtils.doPartialTrigger(SRCH_PANEL_ID);
	}	
}
