/*
 * Backs an environment picker page: it lists environments from a view model in page-flow scope,
 * runs searches through that model, and tracks which table rows are selected. The table and the OK
 * button are looked up by fixed client ids each time they are used, and after a search or a
 * selection change they are added as partial targets so only they re-render. OK copies the
 * selected rows into selectedEnvList and selectedEnvironment, while Cancel sets both to null; both
 * clear the table selection, so the picker starts empty the next time. Errors the model recorded
 * while being constructed are shown when this bean is constructed.
 */
package oracle.sysman.ssa.taas.ui.environment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.AbortProcessingException;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;

/*! The <code>EnvironmentSelectorView</code> provides the view bean for the View jspx page.
 * It is responsible to provider aux. functions that are needed by the view. The main function should be delegated to
 * the {@link EnvironmentSelectorViewModel}
 *
**/
public class EnvironmentSelectorView extends AbstractViewBean
{
	private static Logger LOGGER = Logger.getLogger(EnvironmentSelectorView.class);
	
	private static final String PAGE_TEMPLATE_ID = "emT";
	private static final String PANEL_COLLECTION_ID = "emT:pcEnv";
	/**
	 * Client ids are colon-separated paths through the naming containers, from page template to
	 * panel collection to table, and must match the page's component tree.
	 */
	private static final String ENVIRONMENT_TABLE_ID = "emT:pcEnv:tblEnv";
	private static final String OK_BUTTON_ID = "emT:cbenv";
	private static final String VIEW_MODEL_BEAN_ID =  "pageFlowScope.envSelectorViewModel";

	/**
	 * After OK this holds the first selected row, or null when nothing was selected or Cancel was
	 * pressed.
	 */
	private Environment selectedEnvironment;
	
	private List<Environment> selectedEnvList;
	
	private String queryInput;
	
	/**
	 * initialize runs here, so the view model must already be resolvable in page-flow scope when
	 * this bean is created.
	 */
	public EnvironmentSelectorView() {
		initialize();
	}

	private void initialize() {
		// Only the first error is logged and shown.
		List<Throwable> initExceptions = getViewModel().getInitExceptions();
		if (initExceptions!=null && initExceptions.size()>0) {
			Throwable e = initExceptions.get(0);
			LOGGER.severe("initialize", e);
			displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR,
					getMsg("TAAS_COMMON_ERROR_SUMMARY"),e.getLocalizedMessage(), e);
		}
	}

	@Override
	public Logger getLogger() {
		return LOGGER;
	}

	public List<Environment> getEnvironmentList()
	{
		return getViewModel().getEnvList();
	}
	
	/**
	 * Order matters: the model list is replaced first, then the old selection is cleared because
	 * its keys referred to the previous rows, and then the OK button is refreshed so it
	 * re-evaluates its now-disabled state.
	 */
	public void processQuery(QueryEvent event) throws AbortProcessingException{
		try {
			getViewModel().queryEnvironment(queryInput);
			deselectUpdateEnvironmentTableDisplay();
			updateOkButtonDisplay();
		} catch (Exception e) {
			LOGGER.severe("processQuery", e);
			displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR,
					getMsg("TAAS_COMMON_ERROR_SUMMARY"),e.getLocalizedMessage(), e);
		}
	}

	public void rowSelected(SelectionEvent selectionEvent)
	{
		updateOkButtonDisplay();
	}


	/**
	 * Evaluated when the page renders; the button is also disabled when the table cannot be found,
	 * because the helper then returns null.
	 */
	public boolean isOkBtnDisabled()
	{
		List<Environment> selectedList = getSelectedEnvironmentFromTable();
		return selectedList == null || selectedList.isEmpty();
	}

	public void onOkClickAction(ActionEvent ae) {
		selectedEnvList = getSelectedEnvironmentFromTable();
		// Only the first entry becomes the single selection; for rows A and B selected, the list
		// is [A, B] and selectedEnvironment is A.
		selectedEnvironment = (selectedEnvList==null || selectedEnvList.isEmpty())? null : selectedEnvList.get(0);
		getEnvironmentTable().getSelectedRowKeys().clear();
	}

	public void onCancelClickAction(ActionEvent ae) {
		selectedEnvironment = null;
		selectedEnvList = null;
		getEnvironmentTable().getSelectedRowKeys().clear();	
	}

	public void setQueryInput(String queryInput) {
		this.queryInput = queryInput;
	}

	public String getQueryInput() {
		return queryInput;
	}

	private RichTable getEnvironmentTable() {
		return (RichTable) AdfUtil.findComponent(ENVIRONMENT_TABLE_ID);
	}

	private void updateEnvironmentTableDisplay() {
		AdfUtil.addPartialTarget( getEnvironmentTable());
	}

	private void deselectUpdateEnvironmentTableDisplay() {
		if (getEnvironmentTable().getSelectedRowKeys() != null) {
			getEnvironmentTable().getSelectedRowKeys().clear();
		}
		updateEnvironmentTableDisplay();
	}
	
	private void updateOkButtonDisplay() {
		AdfUtil.addPartialTarget( AdfUtil.findComponent(OK_BUTTON_ID));
	}

	/**
	 * For each selected key the table's current row is moved to that key to read its data and then
	 * restored, so the row currency used for rendering is unchanged. Rows whose data is not an
	 * Environment are skipped. The result is empty when nothing is selected and null only when the
	 * table cannot be found.
	 */
	private List<Environment> getSelectedEnvironmentFromTable()
	{
		RichTable envTable = getEnvironmentTable();
		if (envTable == null) {
			return null;
		}
		List<Environment> selectedList = new ArrayList<Environment>();
		Iterator selection = envTable.getSelectedRowKeys().iterator();
		while(selection.hasNext()) {
			Object key = selection.next();
			Object origKey = envTable.getRowKey();
			envTable.setRowKey(key);
			Object obj = envTable.getRowData();
			envTable.setRowKey(origKey);
			if (obj instanceof Environment) {
				selectedList.add((Environment) obj);
			}
		}
		return selectedList;
	}
	
	private EnvironmentSelectorViewModel getViewModel() {
		return ((EnvironmentSelectorViewModel)(AdfUtil.resolveVariable(VIEW_MODEL_BEAN_ID)));
	}
	
	public void setSelectedEnv(Environment selectedEnv) {
		this.selectedEnvironment  = selectedEnv;
	}

	public Environment getSelectedEnv() {
		return selectedEnvironment;
	}
	
	public void setSelectedEnvList(List<Environment> selectedEnvList) {
		this.selectedEnvList = selectedEnvList;
	}

	public List<Environment> getSelectedEnvList() {
		return selectedEnvList;
	}

}
