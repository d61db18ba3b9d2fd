package oracle.sysman.si.discovery.ui.bean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 ** Abstract base class for UI beans that need to select the monitored target for
 ** behavior that is shared between wizard and UI beans.
 **
 **/
public abstract class SiDiscoveryTargetSelectorBean {
	
	/**
	 * Prepare the Target Selector UI bean prior to showing it
	 * Instantiates a targetSelectorUIBean from UI bean's getTargetSelectorUIBean()
	 * Sets instance's search bean from UI bean's getsearchBean() 
	 * @param event
	 */
	public final void prepareListener(ActionEvent event) {
		// The search bean has to be attached before the selector parameters are published, so the
		// dialog opens with the subclass's target types.
		TargetSelectorUIBean tgtSelUIBean = getTargetSelectorUIBean(event);
		TargetSelectorSearchBean searchBean = getTargetSelectorSearchBean();
		tgtSelUIBean.setSearchBean(searchBean);
		TargetSelectorUtils.setTargetSelectorParameters(tgtSelUIBean);
	}
	
	/**
	 * Build a TargetSelectorUIBean from columns, search bean and various other information
	 * @param event
	 */
	private TargetSelectorUIBean getTargetSelectorUIBean(ActionEvent event) {
		TargetSelectorUIBean tgtSelUIBean = new TargetSelectorUIBean();
		tgtSelUIBean.setSingleSelect(isSingleSelect());
		tgtSelUIBean.setSimpleSearchFilters(getSimpleSearchFilters());
		tgtSelUIBean.setPageHeader(getPageHeader());
		List<AbstractTargetSelectorColumn> columns = getColumns();
		tgtSelUIBean.setColumns(columns);
		return tgtSelUIBean;
	}

	private TargetSelectorSearchBean getTargetSelectorSearchBean() {
		TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
		// The same list drives both the types searched and, unless overridden, the types offered
		// for choice.
		searchBean.setTargetTypes(getTargetTypes());
		searchBean.setIncludeSimpleSearch(isIncludeSimpleSearch());
		searchBean.setTargetTypesToChooseFrom(getTargetTypesToChooseFrom());
		return searchBean;
	}
	
	/**
	 * Create a List of TargetSelectorColumn's from UI bean's getTableColumns()
	 */
	private List<AbstractTargetSelectorColumn> getColumns() {
		List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
		// Each column uses its own display name as its header.
		for (TargetSelectorUIBean.TABLE_COLUMN column : getTableColumns()) {
			columns.add(new TargetSelectorColumn(column.getDisplayName(), column));
		}
		return columns;
	}

	/**
	 * Defaults to Target Name and Current Status columns
	 * Can be overriden by UI bean
	 */
	protected List<TargetSelectorUIBean.TABLE_COLUMN> getTableColumns() {
		// The list returned is fixed in size, so callers must not add or remove columns.
		return Arrays.asList(new TargetSelectorUIBean.TABLE_COLUMN[] {TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME, TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS});
	}

	protected boolean isIncludeSimpleSearch() {
		return true;
	}

	/**
	 * Defaults to 1 search filter
	 * Can be overriden by UI bean
	 */
	protected int getSimpleSearchFilters() {
		return 1;
	}

	/**
	 * Defaults to single target selection
	 * Can be overriden by UI bean
	 */
	protected boolean isSingleSelect() {
		return true;
	}

	/**
	 * Returns a list of concrete target type names that should be shown to the user for selection in the target selector search dialog.
	 * Returns an empty list if the list of target types should not be restricted to any particular target type.
	 * @return a list of concrete target type names.
	 */
	protected List<String> getTargetTypesToChooseFrom() {
		// An empty list here leaves the choice open to any target type.
		return getTargetTypes();
	}

	/**
	 * Handles what is done when OK button is clicked in Target Selector dialog
	 * Handles Cancel button when no targets are selected - DOES NOTHING
	 * @param event
	 */
	public final void returnListener(ReturnEvent event) {
		Object retVal = event.getReturnValue();
		// Any other return value, including null when the dialog was cancelled, is ignored.
		if(retVal instanceof TargetSelectorUIBean) {
			TargetSelectorUIBean bean = (TargetSelectorUIBean)retVal;
			if (bean == null) {
				return;
			}

			List<TargetSelectorTarget> targets = bean.getSelectedTargets();

			// handleSelectedTargets is called only with a non-empty selection, so subclasses need
			// not check for one.
			if(targets != null && targets.size() > 0 ) {
				handleSelectedTargets(bean, targets);
			}  
		}
	}
	
	/**
	 * Returns list of target types to search
	 */
	protected abstract List<String> getTargetTypes();

	/**
	 * Handles list of targets selected
	 * @param selectorBean
	 * @param selectedTargets
	 */
	protected abstract void handleSelectedTargets(TargetSelectorUIBean selectorBean, List<TargetSelectorTarget> selectedTargets);
	
	/**
	 * Returns page header
	 */
	protected abstract String getPageHeader();
}
