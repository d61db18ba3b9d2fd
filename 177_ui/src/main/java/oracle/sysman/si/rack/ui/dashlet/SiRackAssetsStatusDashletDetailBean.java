/*
 * Backs an assets-status dashlet detail view whose selected status lives in an injected
 * UIStateManager, so setStateManager must be called before getStatus or setStatus. When the status
 * control changes, the listener stores the new value, then refreshes table "t1" by clearing its
 * local cache, re-running the "findTargetsStatusDetailIterator" binding and adding the table as a
 * partial-page target.
 */
package oracle.sysman.si.rack.ui.dashlet;

import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.si.uifwk.UIStateManager;
import oracle.sysman.si.uiutils.ADFHelper;

public class SiRackAssetsStatusDashletDetailBean {
	private static final ADFLogger logger = ADFLogger.createADFLogger(SiRackAssetsStatusDashletDetailBean.class);
	private UIStateManager stateManager;
	
	public SiRackAssetsStatusDashletDetailBean() {
	}
	
	public void setStateManager(UIStateManager stateManager) {
		this.stateManager = stateManager;
	}
	
	public UIStateManager getStateManager() {
		return this.stateManager;
	}
	
	public void setStatus(String status) {
		stateManager.setStatus(status);
	}
	
	public String getStatus() {
		return stateManager.getStatus();
	}
	
	public void onValueChange(ValueChangeEvent valueChangeEvent) {
		Object newValue = valueChangeEvent.getNewValue();
		// A null new value leaves the stored status alone and skips the refresh.
		if (newValue == null)
			return;
		String status = newValue.toString();
		setStatus(status);
		
		// The status is stored before this block, so a failure here still keeps it; any exception
		// from the lookup, cast or query is logged as a warning and not rethrown.
		try {
			RichTable table = (RichTable) ADFHelper.getUIComponentById(FacesContext.getCurrentInstance().getViewRoot(), "t1");
			// Clearing the cached rows before re-executing the iterator keeps the table from
			// showing data held from the earlier query.
			table.clearLocalCache();
			DCBindingContainer bindings = (DCBindingContainer) BindingContext.getCurrent().getCurrentBindingsEntry();
			DCIteratorBinding dcItteratorBindings = bindings.findIteratorBinding("findTargetsStatusDetailIterator");
			dcItteratorBindings.executeQuery();
			AdfFacesContext.getCurrentInstance().addPartialTarget(table);
		} catch (Exception ex) {
			logger.warning("Failed to refresh Assets Status table !", ex);
		}
	}
}
