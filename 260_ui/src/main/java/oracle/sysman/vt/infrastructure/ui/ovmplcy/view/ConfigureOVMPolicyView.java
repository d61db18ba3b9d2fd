/*
 * Backs a train wizard that edits a server pool's policy control: its mode, CPU threshold,
 * included networks and list of virtual servers. Every accessor resolves the model from page-flow
 * scope on each call and works through the pool's policy control, falling back to a default
 * whenever a link in that chain is null. doNext copies the network choices into the model before
 * each step change, and doFinish submits the job and prepares the data for the confirmation
 * dialog. Servers are added through a target selector narrowed by a hidden SQL filter on the
 * model's target name. They are removed by mapping the selected table rows back to positions in
 * the model's server list.
 */
package oracle.sysman.vt.infrastructure.ui.ovmplcy.view;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyControl;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.ovmplcy.model.ConfigureOVMPolicyModel;
import oracle.sysman.vt.infrastructure.ui.ovmplcy.pojo.Network;
import oracle.sysman.vt.infrastructure.ui.ovmplcy.pojo.VirtualServerTarget;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class ConfigureOVMPolicyView extends AbstractTrainViewBean
{
	private static Logger LOGGER = Logger.getLogger(ConfigureOVMPolicyView.class);
	
	/**
	 * Bound to the virtual server table; removeVirtualServers reads its selected row keys, and
	 * removal does nothing while it is unbound.
	 */
	private RichTable m_oVirtualServerTable;
	private RichTable m_oNetworkTable;
	

	/** Default constructor */
	public ConfigureOVMPolicyView()
	{
	}

	/**
	 * @return the VirtualServerTable
	 */
	public RichTable getVirtualServerTable()
	{
		return m_oVirtualServerTable;
	}

	/**
	 * @param table the VirtualServerTable to set
	 */
	public void setVirtualServerTable(RichTable table)
	{
		m_oVirtualServerTable = table;
	}


	/**
	 * @return the NetworkTable
	 */
	public RichTable getNetworkTable()
	{
		return m_oNetworkTable;
	}

	/**
	 * @param table the NetworkTable to set
	 */
	public void setNetworkTable(RichTable table)
	{
		m_oNetworkTable = table;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emSDK.view.train.TrainViewBean#getResult()
	 */
	@Override
	public Object getResult() {
		return null;  // not used in managed bean implementation
	}


	/* (non-Javadoc)
	 * @see oracle.sysman.emSDK.view.train.AbstractTrainViewBean#getProcessName()
	 */
	@Override
	public String getProcessName() {
		// The localized name wins; only a null or empty lookup falls back to the model's target
		// name, and with no model the null or empty value is returned as is.
		String retval = UIUtils.getResourceValue(
			"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
			"POLICY_CONFIGURE_DRS_DPM_PROCESS_NAME");
		if (null == retval || retval.length() == 0) {
			ConfigureOVMPolicyModel modelBean = this.getModelBean();
			if (null != modelBean)
				retval = modelBean.getTargetName();
		}
		return retval;
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emSDK.view.train.AbstractTrainViewBean#getTargetContextTargetName()
	 */
	@Override
	public String getTargetContextTargetName() {
		// Uses the model's target when one is resolvable, otherwise the base class value;
		// setTargetContext passes this on to the next page.
		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean)
			return modelBean.getTargetName();
		return super.getTargetContextTargetName();
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emSDK.view.train.AbstractTrainViewBean#getTargetContextTargetType()
	 */
	@Override
	public String getTargetContextTargetType() {
		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean)
			return modelBean.getTargetType();
		return super.getTargetContextTargetType();
	}

	@Override
	public String doNext() {
		// Network selections are pushed into the policy control before the step changes so later
		// steps and the submitted job see them; the base navigation runs even without a model.
		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean)
			modelBean.updateNetworksIncludedInPolicyControl();

		return super.doNext();
	}

	/* (non-Javadoc)
	 * @see oracle.sysman.emSDK.view.train.AbstractTrainViewBean#processCancel(javax.faces.event.ActionEvent)
	 */
	@Override
	public void processCancel(ActionEvent actionEvent)
	{
		// Cancel only sets the parameters that lead back to the target home page.
		setTargetContext();
	}

	@Override
	public void processSubmit(ActionEvent actionEvent)
	{
		// empty implementation
	}

	@Override
	public String doFinish()
	{
		// Runs before the submit so the navigation parameters are set whichever outcome follows.
		setTargetContext();
		
		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean)
		{
			try {
				// A failed submit is logged and reported on the page; the confirmation dialog is
				// not opened.
				EMJobInfoBean jobInfo = modelBean.submitJob();
				// A null job info still reaches the dialog outcome below, but without
				// jobConfirmDataInput being set.
				if (null != jobInfo )
				{
					setupJobConfirmationData(jobInfo);
				}
			}
			catch (Exception e)
			{
				LOGGER.severe("Unable to update OVM policies for server pool", e);
				UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
				// A null outcome keeps the user on the current page with the error message shown.
				return null;
			}
		}

		// Also returned when no model was resolved, so the dialog opens without a submitted job.
		return "dialog:goto_vt-job-confirm";
	}

	@Override
	public void jobConfirmationDialogListener(ReturnEvent returnEvent)
	{
		try {

			VtJobConfirmationData jobData = (VtJobConfirmationData) returnEvent.getReturnValue();
			// Only the OK action replaces the default navigateToLogicalActivity outcome set in
			// setupJobConfirmationData; a null return value throws, which is caught and shown as
			// the navigation error dialog.
			if ("OK".equals(jobData.getDialogAction()))
				jobData.setReturnOutcome("exitToLogicalActivity");

			// Navigate to the OK/proper jobreturn page based on which button is clicked.
			VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);

		} catch (Exception ex) {
			LOGGER.severe("Unexpected Error!", ex);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
		}
	}

	private void setTargetContext()
	{
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

		// These three parameters tell the next page which target to show and that it is a target
		// home activity.
		ipmBean.getParams().put("target", this.getTargetContextTargetName());
		ipmBean.getParams().put("type",   this.getTargetContextTargetType());
		ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
	}

	private void setupJobConfirmationData(EMJobInfoBean jobInfo)
	{
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
		// Combines a success message in the client's locale, the default outcome, the current
		// parameter map and the job page URL built from the job name; it is then stored under
		// jobConfirmDataInput for the dialog to read.
		VtJobConfirmationData jobData =
			new VtJobConfirmationData(
				UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "UPDATE_OVM_POLICY_JOB_HAS_BEEN_SUBMITTED_SUCCESS", null, AdfUtil.getClientLocale()),
				"navigateToLogicalActivity", ipmBean.getParams(),
				VtCentralUiUtil.getJobPageUrlByJobName(jobInfo.getJobName(), false));
		ipmBean.getParams().put("jobConfirmDataInput", jobData);
	}

	public String getPolicyControlMode()
	{
		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
		 && null != modelBean.getServerPool().getPolicyControl()
		 && null != modelBean.getServerPool().getPolicyControl().getMode())
		{
			return modelBean.getServerPool().getPolicyControl().getMode().toString();
		}
		// OFF is reported whenever any link is missing, so the page always has a mode to select.
		return PolicyControl.PolicyMode.OFF.toString();
	}

	public void setPolicyControlMode(String mode)
	{
		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
		 && null != modelBean.getServerPool().getPolicyControl())
		{
			// The string must be the name of a PolicyMode constant; valueOf throws for any other
			// value and for null.
			modelBean.getServerPool().getPolicyControl().setMode(PolicyControl.PolicyMode.valueOf(mode));
		}
	}

	public boolean getCpuThresholdEnabled()
	{
		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
		 && null != modelBean.getServerPool().getPolicyControl())
		{
			return modelBean.getServerPool().getPolicyControl().isCPUEnabled();
		}
		// Without a policy control the checkbox shows unchecked.
		return false;
	}

	public void setCpuThresholdEnabled(boolean isEnabled)
	{
		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
		 && null != modelBean.getServerPool().getPolicyControl())
		{
			modelBean.getServerPool().getPolicyControl().setCPUEnabled(isEnabled);
		}
	}

	public int getCpuThreshold()
	{
		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
		 && null != modelBean.getServerPool().getPolicyControl())
		{
			return modelBean.getServerPool().getPolicyControl().getCPUThreshold();
		}
		// -1 stands for no policy control being available.
		return -1;
	}

	public void setCpuThreshold(int threshold)
	{
		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
		 && null != modelBean.getServerPool().getPolicyControl())
		{
			// No range check is made here; the value goes straight to the policy control.
			modelBean.getServerPool().getPolicyControl().setCPUThreshold(threshold);
		}
	}

	public List<Network> getNetworks()
	{
		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getNewNetworkList())
		{
			// New Network wrappers are built from the model's new network list on each call rather
			// than being kept between calls.
			List<Network> networks = new ArrayList<Network>();
			for (PolicyNetworkControl pnc : modelBean.getNewNetworkList())
			{
				networks.add(new Network(pnc));
			}
			return networks;
		}
		return Collections.EMPTY_LIST;
	}

	public List<VirtualServerTarget> getVirtualServers()
	{
		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
		 && null != modelBean.getServerPool().getPolicyControl()
		 && null != modelBean.getServerPool().getPolicyControl().getServers())
		{
			List<VirtualServerTarget> servers = new ArrayList<VirtualServerTarget>();
			// A server whose target lookup throws SQLException is logged and skipped, so the table
			// can be shorter than the model's list; getVirtualServerModelIndices repeats this
			// skipping.
			for (Server s : modelBean.getServerPool().getPolicyControl().getServers())
			{
				try
				{
					servers.add(VirtualServerTarget.getInstance(s));
				}
				catch (SQLException sqle)
				{
					LOGGER.warning("Unable to get EM targer information for OVM server object " + s.getDisplayName() + " (UUID=" + s.getUUID() + ")", sqle);
				}
			}
			return servers;
		}
		return Collections.EMPTY_LIST;
	}

	public boolean getDisableRemoveVirtualServers()
	{
		// Rebuilds the list, running every lookup again; the remove action is disabled only when
		// no server is displayed.
		List<VirtualServerTarget> vs = getVirtualServers();
		if (null != vs
		 && vs.size() > 0)
		{
			return false;
		}
		return true;
	}

	public void prepareTargetSelector(ActionEvent event)
	{
		// Create the TargetSelectorUIBean and set some initial filters/configurations
		TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
		TargetSelectorSearchBean tssb = new TargetSelectorSearchBean();
		tssb.setIncludeSimpleSearch(true);	
		targetSelectorUIBean.setSimpleSearchFilters(3);
		
		// Set the columns to be displayed in the target selector table
		List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
		columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName(),TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME));
		TargetSelectorColumn typeColumn = new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName(),TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE);
		columns.add(typeColumn);
		columns.add(new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS.getDisplayName(),TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS));
		targetSelectorUIBean.setColumns(columns);
		
		//Populate (shortlist) the tgt selector searchbar info: tgt types, tgts and filters
		List<String> targetTypes = new ArrayList<String>();
		// The same single-type list both preselects and limits the types the user can choose.
		targetTypes.add("oracle_vm_server");
		tssb.setTargetTypes(targetTypes);
		tssb.setTargetTypesToChooseFrom(targetTypes);

		List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();

		ConfigureOVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getTargetName())
		{
			// Matches target GUIDs whose parent is the model's target name; without a target name
			// no hidden filter is added and the search is limited only by type.
			SQLTargetFilter vsInVspFilter = new SQLTargetFilter();
			// Single quotes are doubled so a pool name containing a quote stays one SQL string
			// literal, e.g. pool'a becomes 'pool''a'. The name is matched exactly.
			vsInVspFilter.setSql(
				"select target_guid"
			  + " from vt_vs_vsp_assoc"
			  + " where parent_target_name = '"
			  + modelBean.getTargetName().replace("'", "''")
			  + "'");
			filters.add(vsInVspFilter);
		}		
		// Hidden filters restrict the search without being shown to the user
		tssb.setHiddenFilters(filters);
		
		targetSelectorUIBean.setSearchBean(tssb);
		
		// Invoke the OOTB OEM Util method
		TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);		
	}
	
	public void returnFromTargetSelector(ReturnEvent event)
	{
		boolean isAdded = false;
		
		// A null return value or an empty selection changes nothing and triggers no refresh.
		TargetSelectorUIBean bean = (TargetSelectorUIBean) event.getReturnValue();
		
		if (null != bean)
		{
			List<TargetSelectorTarget> targets = bean.getSelectedTargets();

			if (null != targets)
			{
				if (targets.size() > 0)
				{
					ConfigureOVMPolicyModel modelBean = this.getModelBean();
					if (null != modelBean)
					{
						for (TargetSelectorTarget tst : targets)
						{
							// The call is made before the OR so short-circuiting never skips
							// adding a target; one refresh then covers every addition.
							boolean tempAdded = modelBean.addVirtualServerIfNeeded(tst.getTargetName());
							isAdded = isAdded || tempAdded;
						}
					}
				}
			}
		}
		
		if (isAdded)
		{
			// Partially refreshes emT:pc2 only when the model actually changed.
			AdfUtil.addPartialTarget("emT:pc2");
		}
	}
	
	public void removeVirtualServers(ActionEvent event)
	{
		boolean isRemoved = false;
		
		if (null != m_oVirtualServerTable)
		{
			RowKeySet rks = m_oVirtualServerTable.getSelectedRowKeys();
			if (null != rks)
			{
				Iterator iter = rks.iterator();				
				List<Integer> indices= new ArrayList<Integer>();
				while (iter.hasNext())
				{
					Object rowKey = iter.next();
					// Row keys that are not Integers are ignored.
					if (rowKey instanceof Integer)
						indices.add((Integer)rowKey);
				}
				if (indices.size() > 0)
				{
					// Remove from the highest index down so earlier removals don't shift later rows
					Collections.sort(indices);
					Collections.reverse(indices);
					// Built once before any removal; it stays valid because rows are handled in
					// descending order, and that order also gives descending model positions.
					List<Integer> modelIndices = getVirtualServerModelIndices(this.getModelBean());
					for (Integer i : indices)
					{
						// Example: model servers A, B, C where B's lookup failed show rows A, C,
						// giving modelIndices [0, 2], so row 1 removes model index 2. A row
						// outside the map falls back to its own index.
						int row = (i >= 0 && i < modelIndices.size()) ? modelIndices.get(i) : i;
						ConfigureOVMPolicyModel modelBean = this.getModelBean();
						if (null != modelBean)
						{
							// Called before the OR so every selected row is removed even after an
							// earlier success.
							boolean tempRemoved = modelBean.removeVirtualServerAt(row);
							isRemoved = isRemoved || tempRemoved;
						}
					}
				}
			}
		}
		
		if (isRemoved)
		{
			AdfUtil.addPartialTarget("emT:pc2");
		}
	}
	
	private List<Integer> getVirtualServerModelIndices(ConfigureOVMPolicyModel modelBean)
	{
		// Maps each table row to the position of its server in the model's server list,
		// skipping servers that getVirtualServers leaves out.
		List<Integer> modelIndices = new ArrayList<Integer>();
		if (null != modelBean
		 && null != modelBean.getServerPool()
		 && null != modelBean.getServerPool().getPolicyControl()
		 && null != modelBean.getServerPool().getPolicyControl().getServers())
		{
			int index = 0;
			for (Server s : modelBean.getServerPool().getPolicyControl().getServers())
			{
				try
				{
					// The result is discarded; only whether the lookup throws matters, matching
					// getVirtualServers.
					VirtualServerTarget.getInstance(s);
					modelIndices.add(index);
				}
				catch (SQLException sqle)
				{
					// left out of the table, as in getVirtualServers
				}
				// Counts every server, skipped or not, so index always equals the server's
				// position in the model's list.
				index++;
			}
		}
		return modelIndices;
	}

	private ConfigureOVMPolicyModel getModelBean()
	{
		// Resolved afresh from pageFlowScope on each call; every caller handles a null result.
		return (ConfigureOVMPolicyModel)AdfUtil.resolveVariable("pageFlowScope.modelBean");
	}
	
}
