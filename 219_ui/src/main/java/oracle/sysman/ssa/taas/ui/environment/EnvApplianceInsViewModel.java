/*
 * Holds the current appliance selection and builds a tree model for it only when needed.
 * getTreeModel sets a TaasContext from the current execution context for the length of the call
 * and clears it in finally. It rebuilds only when no tree is cached or the selection asks for a
 * refresh, and it records in refreshed whether it rebuilt. Retrieval errors are gathered by the
 * shared ApplianceRetriever and read back through getApplianceListExceptions.
 */
package oracle.sysman.ssa.taas.ui.environment;

import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.ui.environment.appliance.ApplianceInstanceProvider;
import oracle.sysman.ssa.taas.ui.environment.appliance.ApplianceRetriever;
import oracle.sysman.ssa.taas.ui.environment.appliance.SelectedAppliance;

import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * A Data Model POJO used by the appliance page fragment to display a tree.
 */
public class EnvApplianceInsViewModel {
	private SelectedAppliance selectedAppliance;
	/**
	 * Reused for every rebuild; its error list is reset before each rebuild so it holds only
	 * errors from the latest one.
	 */
	private ApplianceRetriever eau = new ApplianceRetriever();
	private TreeModel tm = null;
	/**
	 * True only when the most recent getTreeModel call rebuilt the tree; a later call that serves
	 * the cached tree sets it back to false.
	 */
	private boolean refreshed;

	public EnvApplianceInsViewModel()
	{
		super();
	}

	public TreeModel getTreeModel() throws Exception {
		try {
			TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale() );
			
			// With no selection the method returns null without changing the cached tree or the
			// refreshed flag.
			if (this.selectedAppliance == null) {
				return null;
			}
			if (tm == null || selectedAppliance.isNeedRefresh())
			{
			 	eau.setApplianceListExceptions(null);
				ApplianceInstanceProvider pro = ApplianceInstanceProvider.getProvider(selectedAppliance.getSelectedItemType(),
						selectedAppliance.getSelectedItemId(), eau);
				// A null provider leaves the cached tree null, so the next call builds again.
				tm = pro==null? null:pro.generateTreeModel();
				selectedAppliance.setNeedRefresh(false);
				refreshed = true;
			} else {
				refreshed = false;
			}
			return tm;
		} finally {
			// Runs on the early return and on exceptions as well, so the context never outlives
			// the call.
			TaasContext.clearContext();
		}

	}

	public List<Throwable> getApplianceListExceptions() {
		List<Throwable> exceptions = null;

		if (eau != null) {
			exceptions = eau.getApplianceListExceptions();
		}

		return exceptions;
	}

	public SelectedAppliance getSelectedAppliance() {
		return selectedAppliance;
	}

	public void setSelectedAppliance(SelectedAppliance selectedAppliance) {
		this.selectedAppliance = selectedAppliance;
		// force the tree model to be regenerated for the new selection
		tm = null;

	}

	public boolean getRefreshed() {
		return refreshed;
	}

}
