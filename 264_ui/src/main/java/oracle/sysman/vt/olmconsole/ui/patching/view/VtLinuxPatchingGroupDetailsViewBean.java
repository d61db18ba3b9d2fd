/*
 * JSF action listeners for the group details page. Each one looks up the details bean in page flow
 * scope, adjusts its search state, reloads it, and asks for a partial refresh of the search panel
 * and the hosts table. A null event is logged as severe with a fresh exception so the log carries
 * a stack trace.
 */
package oracle.sysman.vt.olmconsole.ui.patching.view;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.olmconsole.ui.util.VtOlmconsoleUiUtils;

public class VtLinuxPatchingGroupDetailsViewBean
{
	private static final Logger m_logger = Logger.getLogger(VtLinuxPatchingGroupDetailsViewBean.class);
	private static final String SRCH_PANEL_ID = "emT:pgsrch";
	private static final String LINUX_PATCHING_HOSTS_TABLE_ID = "emT:pfl";

	public void handleHostNameSubmit(ActionEvent ae)
	{
		if(ae != null) {
			VtLinuxPatchingGroupDetailsBean bean = (VtLinuxPatchingGroupDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingGroupDetails");

			bean.setSearchType("1");
			populateLPHTable(bean);
		} else {
			m_logger.severe("Unexpected null ActionEvent!", new Exception());
		}
	}

	public void handleAdvanceSubmit(ActionEvent ae)
	{
		if(ae != null) {
			VtLinuxPatchingGroupDetailsBean bean = (VtLinuxPatchingGroupDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingGroupDetails");

			bean.setSearchType("2");
			populateLPHTable(bean);
		} else {
			m_logger.severe("Unexpected null ActionEvent!", new Exception());
		}
	}

	/**
	 * resetBean sets the search type to "1", so "2" is set after it; the group name survives the
	 * reset, so the reload shows the whole group again.
	 */
	public void handleResetSubmit(ActionEvent ae)
	{
		if(ae != null) {
			VtLinuxPatchingGroupDetailsBean bean = (VtLinuxPatchingGroupDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingGroupDetails");

			bean.resetBean();
			bean.setSearchType("2");
			populateLPHTable(bean);
		} else {
			m_logger.severe("Unexpected null ActionEvent!", new Exception());
		}
	}

	/**
	 * Toggles the advanced compliance filter and sets it back to -1, so the reloaded list is
	 * unfiltered; a null event is ignored without logging.
	 */
	public void handleCompliantASFVisible(ActionEvent ae)
	{
		if(ae != null) {
			VtLinuxPatchingGroupDetailsBean bean = (VtLinuxPatchingGroupDetailsBean) EMObjectUtil.getEMObject("pageFlowScope.vt_linux_patchingGroupDetails");
			
			bean.setIsCompliantASFVisible(!bean.getIsCompliantASFVisible());
			bean.setCompliant(-1);
			populateLPHTable(bean);
		}
	}

	/**
	 * init runs before the triggers so the refreshed components render the new list.
	 */
	private void populateLPHTable(VtLinuxPatchingGroupDetailsBean bean)
	{
		bean.init();
		VtOlmconsoleUiUtils.doPartialTrigger(SRCH_PANEL_ID);
		VtOlmconsoleUiUtils.doPartialTrigger(LINUX_PATCHING_HOSTS_TABLE_ID);
	}	
}
