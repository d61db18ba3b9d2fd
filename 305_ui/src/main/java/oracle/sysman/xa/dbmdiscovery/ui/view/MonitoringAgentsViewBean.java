/*
 * Backs the monitoring-agents step of the discovery wizard. It holds component bindings for seven
 * agent tables and works on the wizard model obtained statically from DbmDiscoveryWizardPageModel.
 * prepareDiscoveryAgentSelector configures a multi-select target selector limited to the
 * "oracle_emd" type. returnFromDiscoveryAgentSelector replaces the model's custom agent choices
 * with the EMD URLs of the selected targets, rebuilds the agent list, and refreshes a page
 * component. restoreToAutoDiscoveredAgents asks the same model to reset its list.
 */
package oracle.sysman.xa.dbmdiscovery.ui.view;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.xa.dbmdiscovery.model.DbmDiscoveryWizardModel;
import oracle.sysman.xa.dbmdiscovery.ui.pageModel.DbmDiscoveryWizardPageModel;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class MonitoringAgentsViewBean
{
	// Data members
	private RichTable m_systemAgentTable;

	private RichTable m_cellAgentTable;

	private RichTable m_ibSwitchAgentTable;

	private RichTable m_ethernetSwitchAgentTable;

	private RichTable m_kvmAgentTable;

	private RichTable m_ilomAgentTable;

	private RichTable m_pduAgentTable;

	// Locale and message bundle
	private Locale m_locale = EMExecutionContext.getExecutionContext().getLocale();

	/**
	 * The locale is read from the EM execution context when the bean is built, so messages use
	 * that locale for the bean's whole life.
	 */
	private ResourceBundle m_msgBundle = ResourceBundle.getBundle(
			"oracle.sysman.xa.dbmdiscovery.ui.rsc.XaDbmDiscoveryUiMsg",
			m_locale);

	/**
	 * Key of the selector header text in m_msgBundle; getString throws MissingResourceException if
	 * the bundle lacks it.
	 */
	public static final String MONITORING_AGENTS_SEARCH_HEADER_MSG_ID = "MONITORING_AGENTS_SEARCH_HEADER";

	// Methods
	public void setSystemAgentTable(RichTable mSystemAgentTable)
	{
		this.m_systemAgentTable = mSystemAgentTable;
	}

	public RichTable getSystemAgentTable()
	{
		return m_systemAgentTable;
	}

	public void setCellAgentTable(RichTable mCellAgentTable)
	{
		this.m_cellAgentTable = mCellAgentTable;
	}

	public RichTable getCellAgentTable()
	{
		return m_cellAgentTable;
	}

	public void setIbSwitchAgentTable(RichTable mIbSwitchAgentTable)
	{
		this.m_ibSwitchAgentTable = mIbSwitchAgentTable;
	}

	public RichTable getIbSwitchAgentTable()
	{
		return m_ibSwitchAgentTable;
	}

	public void setEthernetSwitchAgentTable(RichTable mEthernetSwitchAgentTable)
	{
		this.m_ethernetSwitchAgentTable = mEthernetSwitchAgentTable;
	}

	public RichTable getEthernetSwitchAgentTable()
	{
		return m_ethernetSwitchAgentTable;
	}

	public void setKvmAgentTable(RichTable mKvmAgentTable)
	{
		this.m_kvmAgentTable = mKvmAgentTable;
	}

	public RichTable getKvmAgentTable()
	{
		return m_kvmAgentTable;
	}

	public void setIlomAgentTable(RichTable mIlomAgentTable)
	{
		this.m_ilomAgentTable = mIlomAgentTable;
	}

	public RichTable getIlomAgentTable()
	{
		return m_ilomAgentTable;
	}

	public void setPduAgentTable(RichTable mPduAgentTable)
	{
		this.m_pduAgentTable = mPduAgentTable;
	}

	public RichTable getPduAgentTable()
	{
		return m_pduAgentTable;
	}

	// Action method for reset to auto-discovered set of Monitoring Agents
	public String restoreToAutoDiscoveredAgents()
	{
		DbmDiscoveryWizardModel wizardModel = DbmDiscoveryWizardPageModel
				.getDbmDiscoveryWizardModel();

		// Returns null so JSF stays on the same page after the model resets its list.
		wizardModel.resetMonitoringAgentsList();

		return null;
	}

	public void prepareDiscoveryAgentSelector(ActionEvent ae)
	{
		TargetSelectorUIBean tgtSelUIBean = new TargetSelectorUIBean();

		String pageHeader = m_msgBundle.getString(MONITORING_AGENTS_SEARCH_HEADER_MSG_ID);

		// Two columns, target name and current status, each headed by its enum constant's display
		// name.
		List<AbstractTargetSelectorColumn> columns = Arrays.asList(
				createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME),
				createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));

		TargetSelectorSearchBean searchBean = new TargetSelectorSearchBean();
		ArrayList<String> types = new ArrayList<String>();
		// One list serves as both the search filter and the set of types the user may choose from,
		// so only this type is offered.
		types.add("oracle_emd");

		searchBean.setTargetTypes(types);
		searchBean.setIncludeSimpleSearch(true);
		searchBean.setTargetTypesToChooseFrom(types);

		// All of the configuration below is applied to this second instance, which is the one
		// passed to TargetSelectorUtils.
		tgtSelUIBean = new TargetSelectorUIBean();

		TargetSelectorUIBean bean = tgtSelUIBean;

		// Allows one simple search filter and multiple selected targets.
		tgtSelUIBean.setSimpleSearchFilters(1);

		tgtSelUIBean.setSingleSelect(false);

		tgtSelUIBean.setPageHeader(pageHeader);

		tgtSelUIBean.setColumns(columns);

		tgtSelUIBean.setSearchBean(searchBean);

		// Every setting above must be in place before this call hands the bean over.
		TargetSelectorUtils.setTargetSelectorParameters(tgtSelUIBean);
	}

	public void returnFromDiscoveryAgentSelector(ReturnEvent re)
	{
		TargetSelectorUIBean bean = (TargetSelectorUIBean) re.getReturnValue();
		if (bean == null)
			return;
		List<TargetSelectorTarget> targets = bean.getSelectedTargets();

		DbmDiscoveryWizardModel wizardModel = DbmDiscoveryWizardPageModel
				.getDbmDiscoveryWizardModel();

		// A null or empty selection keeps the current assignments; only a non-empty one replaces
		// them.
		if (targets != null && targets.size() > 0)
		{
			// Assignments and old choices are cleared before any new choices are added. Three
			// selected agents therefore give exactly three choices, each valued by that agent's
			// EMD URL.
			wizardModel.clearAgentAssignments();

			wizardModel.getCustomMonAgentChoices().clear();

			SelectItem item;

			for (TargetSelectorTarget t : targets)
			{
				item = new SelectItem(t.getEmdUrl());

				wizardModel.getCustomMonAgentChoices().add(item);
			}

			// Rebuilt only after every new choice is in place, so the list reflects the full
			// selection.
			wizardModel.buildMonitoringAgentList();
		}

		// Runs for any non-null return, even when no targets were selected.
		AdfUtil.addPartialTarget("emT:pfl1");
	}

	private AbstractTargetSelectorColumn createColumnFromProperty(TargetSelectorUIBean.TABLE_COLUMN col)
	{
		return new TargetSelectorColumn(col.getDisplayName(), col);
	}

}
