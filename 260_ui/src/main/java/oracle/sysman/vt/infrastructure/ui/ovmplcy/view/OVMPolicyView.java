/*
 * Read-only display of a server pool's policy control. Each getter resolves the model from view
 * scope and reads the pool's policy control, returning a default (disabled, NA key, -1, null or an
 * empty list) when any link is missing.
 */
package oracle.sysman.vt.infrastructure.ui.ovmplcy.view;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.ovmplcy.model.OVMPolicyModel;
import oracle.sysman.vt.infrastructure.ui.ovmplcy.pojo.Network;
import oracle.sysman.vt.infrastructure.ui.ovmplcy.pojo.VirtualServerTarget;

public class OVMPolicyView
{
	private static Logger LOGGER = Logger.getLogger(OVMPolicyView.class);

	/**
	 * Default constructor
	 */
	public OVMPolicyView()
	{
	}


	/**
	 * Configure stays disabled unless a server pool exists and the user has operator privilege.
	 */
	public boolean getConfigureButtonDisabled()
	{
		OVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
		 && modelBean.isUserHasOperatorPrivilege())
		{
			return false;
		}
		return true;
	}

	public String getPolicyControlModeRscId()
	{
		OVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
  		 && null != modelBean.getServerPool().getPolicyControl()
		 && null != modelBean.getServerPool().getPolicyControl().getMode())
		{
			// Builds a resource key from the mode, e.g. mode OFF gives POLICY_CONTROL_OFF;
			// POLICY_CONTROL_NA is returned when the mode is unknown.
			return "POLICY_CONTROL_" + modelBean.getServerPool().getPolicyControl().getMode().toString();
		}
		return "POLICY_CONTROL_NA";
	}

	public boolean getCpuThresholdEnabled()
	{
		OVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
   		 && null != modelBean.getServerPool().getPolicyControl())
		{
			return modelBean.getServerPool().getPolicyControl().isCPUEnabled();
		}
		return false;
	}

	public int getCpuThreshold()
	{
		OVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
  		 && null != modelBean.getServerPool().getPolicyControl())
		{
			return modelBean.getServerPool().getPolicyControl().getCPUThreshold();
		}
		return -1;
	}

	public String getCpuThresholdString()
	{
		int threshold = getCpuThreshold();
		// Zero or below, including the -1 default, yields null so no value is shown; a threshold
		// of 80 gives "80".
		if (threshold > 0)
			return Integer.valueOf(threshold).toString();
		return null;
	}

	public List<Network> getNetworks()
	{
		OVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
  		 && null != modelBean.getServerPool().getPolicyControl()
		 && null != modelBean.getServerPool().getPolicyControl().getNetworks())
		{
			List<Network> networks = new ArrayList<Network>();
			// Reads the networks stored on the policy control itself, not an edited list.
			for (PolicyNetworkControl pnc : modelBean.getServerPool().getPolicyControl().getNetworks())
			{
				networks.add(new Network(pnc));
			}
			return networks;
		}
		return Collections.EMPTY_LIST;
	}

	public List<VirtualServerTarget> getVirtualServers()
	{
		OVMPolicyModel modelBean = this.getModelBean();
		if (null != modelBean
		 && null != modelBean.getServerPool()
  		 && null != modelBean.getServerPool().getPolicyControl()
		 && null != modelBean.getServerPool().getPolicyControl().getServers())
		{
			List<VirtualServerTarget> servers = new ArrayList<VirtualServerTarget>();
			// Servers whose target lookup throws SQLException are logged and left out of the list.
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

	private OVMPolicyModel getModelBean()
	{
		// The model lives in view scope under this key and is resolved again on every call.
		return (OVMPolicyModel)AdfUtil.resolveVariable("viewScope.vt_infrastructure_OVMPolicyModel");
	}

}
