/*
 * Table view for the plan's servers that gives each new server computed default numbers and drives
 * two popups. One popup edits the start parameters of the server that launched it, the other
 * reorders the server list. Each popup's changes are saved only on an ok or yes outcome.
 */
package oracle.sysman.fmw.provisioning.ui.prov.view.regions;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.fmw.provisioning.model.prov.bean.ConfigPlan;
import oracle.sysman.fmw.provisioning.model.prov.bean.plan.WebLogicServer;

public class ServersView extends AbstractProvisioningTableView {

	private String serverId = null;
	
	@Override
	public ConfigPlan.ENTITY_TYPE getEntityType() {
		return ConfigPlan.ENTITY_TYPE.SERVER;
	}

	@Override
	public void addRow (ActionEvent ae) {
		// The count is taken before super.addRow runs. Each existing server shifts the first two
		// numbers by two and the third by one, so with 2 servers the new one gets 8005, 8006 and
		// 9003.
		int size = state.getPlan ().getServers ().size ();
		int increment = size * 2;
		super.addRow (ae);
		WebLogicServer server = (WebLogicServer) createdEntity;
		server.initializeValues (state.isEnableNonSslPort (), state.isEnableSslPort (),
				state.isAskForCoherence (), 8001 + increment, 8001 + increment + 1,
				9001 + size, state.getHostAliases ());
	}
	
	public void launchServerStartPopup (PopupFetchEvent pfe) {
		// Kept in a field so the return listener saves parameters for the same server, which means
		// the launch must come before the return.
		serverId = pfe.getLaunchSourceClientId ();
		state.launchServerStartPopup (serverId);
	}
	
	public void returnFromServerStartPopup (DialogEvent de) {
		if (de.getOutcome () != null && (de.getOutcome ().equals (DialogEvent.Outcome.ok) || de.getOutcome ().equals (DialogEvent.Outcome.yes))) {
			state.saveServerStartParams (serverId);
		}
	}
	
	public void launchReorderServerPopup (PopupFetchEvent pfe) {
		if (pfe != null) {
			state.prepareServerList ();
		}
	}
	
	public void returnFromReorderServerPopup (DialogEvent de) {
		if (de.getOutcome () != null && (de.getOutcome ().equals (DialogEvent.Outcome.ok) || de.getOutcome ().equals (DialogEvent.Outcome.yes))) {
			state.saveReorderedServerList ();
		}
	}
}
