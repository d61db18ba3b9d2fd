/*
 * Backs an NTP servers page for an OVM manager target. After construction it reads the target name
 * and type from request parameters, checks operator privilege, and compares the agent plug-in and
 * OVM manager versions against minimums. Only when both minimums are met does it load the
 * manager's NTP servers, keeping the loaded list as a baseline and a separate copy for editing;
 * otherwise it sets a localized upgrade message. The other methods derive button states and
 * display text from the edited list, the baseline, the privilege flag and the current table
 * selection.
 */
package oracle.sysman.vt.infrastructure.ui.ovmcfg.model;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.sdkImpl.vt.service.target.api.PrivilegeType;
import oracle.sysman.sdkImpl.vt.service.target.api.exception.InvalidTargetException;
import oracle.sysman.vt.infrastructure.ui.UIUtils;

public class NtpServersPageModelBean {
	private static Logger logger = Logger.getLogger(NtpServersPageModelBean.class);
	/**
	 * Stays null unless the feature is supported and loading succeeds; while null, the save button
	 * stays disabled.
	 */
	private List<String> originalNtpServers;
	private List<String> ntpServers = new ArrayList<String>();
	private static final Logger LOGGER = Logger.getLogger(NtpServersPageModelBean.class);
	private String versionMsg;
	private boolean featureSupported = false;
	/**
	 * Set only by checkAndSetOperatorPrivilege; false until that check succeeds.
	 */
	private boolean hasOperatorPriv = false;
	private String ovmMgrName;
	private String ovmMgrType;
	private String selectedNtpServer;
	private List<String> selectedNtpServers;

	@PostConstruct
	public void initializeData() {
		try
		{
			ovmMgrName = UIUtils.getTargetNameFromParam();
			ovmMgrType = UIUtils.getTargetTypeFromParam();

			// Must run after ovmMgrName is assigned, because the privilege check tests the field,
			// not its argument, for null.
			checkAndSetOperatorPrivilege(ovmMgrName);

			// The -1 defaults make a failed comparison count as below the minimum.
			int pluginCompareVersion = -1;
			int ovmCompareVersion = -1;

			try {
				pluginCompareVersion = VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName, ovmMgrType, "12.1.0.5.0");
				ovmCompareVersion = VtServiceUtil.compareOVMManagerVersion(ovmMgrName, "oracle_vm_manager", "3.2.1");
			} catch (Exception ex) {
				LOGGER.severe(ex.getMessage(), ex);
			}

			// A comparison of zero or more means the installed version equals or exceeds the
			// minimum.
			if((pluginCompareVersion >=0) && (ovmCompareVersion >= 0)) {
				featureSupported = true;
				ServerManagerFactory serverFactory = ServerManagerFactory.getInstance();
				ServerManager serverMgr = serverFactory.getServerManager();
				// get ntp servers from ovm target

				originalNtpServers=serverMgr.getNtpServers(ovmMgrName);
				// Copying element by element keeps edits to ntpServers from changing the baseline
				// that save-button state is compared against.
				for(String serv : originalNtpServers)
					ntpServers.add(serv);
			}
			// output error message saying the ovm needs to be at minimum version 3.2.1
			else if (ovmCompareVersion < 0){
				String[] ovmVer = new String[1];
				ovmVer[0] = "3.2.1";
				versionMsg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
						"NTP_OVM_UPGRADE",ovmVer, null);
			}
			else if (pluginCompareVersion < 0){
				// Reached only when the OVM version passed, so when both are too old, or when the
				// comparison threw, only the OVM upgrade message is set.
				String[] agentVer = new String[1];
				agentVer[0] = "12.1.0.5.0";
				versionMsg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
						"VT_PLUGIN_UPGRADE",agentVer, null);
			}
		} catch (Exception e) {
			// Catches failures in reading parameters, the privilege check or loading servers;
			// versionMsg may then stay null.
			UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "NTP_SERVERS_ERROR_MSG");
			LOGGER.severe(e.getMessage(), e);
		}
	}


	public void setVersionMsg(String versionMsg) {
		this.versionMsg = versionMsg;
	}

	public String getVersionMsg() {
		return versionMsg;
	}

	public void setNtpServers(List<String> ntpServers) {
		this.ntpServers = ntpServers;
	}

	public List<String> getNtpServers() {
		return ntpServers;
	}
	/**
	 * True whenever the feature is unsupported, including when the version comparison failed.
	 */
	public boolean isDefaultVTPlugin() {
		return !featureSupported;
	}
	public void setOvmMgrName(String ovmMgrName) {
		this.ovmMgrName = ovmMgrName;
	}
	public String getOvmMgrName() {
		return ovmMgrName;
	}
	public void setOvmMgrType(String ovmMgrType) {
		this.ovmMgrType = ovmMgrType;
	}
	public String getOvmMgrType() {
		return ovmMgrType;
	}

	/**
	 * Returns the first selected server, also storing it in selectedNtpServer, or null when
	 * nothing is selected.
	 */
	public String getSelectedNtpServer() {
		if (isNtpServerSelected()){
			selectedNtpServer = selectedNtpServers.get(0);
			return selectedNtpServer;
		}
		else
			return null;
	}

	public boolean isNtpServerSelected() {
		if(selectedNtpServers != null && selectedNtpServers.size() > 0)
			return true;
		else
			return false;
	}

	/**
	 * Editing is enabled only for exactly one selected server; none or several disable it.
	 */
	public boolean isDisableEditButton(){
		if(selectedNtpServers != null && selectedNtpServers.size() == 1)
			return false;
		else
			return true;
	}

	public void setSelectedNtpServers(List<String> selectedNtpServers) {
		this.selectedNtpServers = selectedNtpServers;
	}

	public List<String> getSelectedNtpServers() {
		return selectedNtpServers;
	}

	/**
	 * Joins the selected servers with ", "; for example, ["a", "b", "c"] gives "a, b, c", and a
	 * null or empty selection gives "".
	 */
	public String getSelectedNtpServersNames(){
		StringBuffer sb=new StringBuffer();

		if (isNtpServerSelected()){
			for(int i = 0; i<selectedNtpServers.size(); i++)
			{
				sb.append(selectedNtpServers.get(i));
				if(i != selectedNtpServers.size() -1)
					sb.append(", ");
			}
		}
		return sb.toString();
	}

	/**
	 * Saving is enabled only when there is privilege, the feature is supported and a baseline
	 * exists, and the edited list differs from it in size or at any position. For example,
	 * reordering ["x", "y"] to ["y", "x"] counts as a change.
	 */
	public boolean isDisableSaveNtpConfigBtn()
	{
		if(!hasOperatorPriv)
			return true;
		if(!featureSupported || this.originalNtpServers == null)
			return true;
		else if(this.ntpServers.size() != this.originalNtpServers.size())
			return false;

		for(int i=0; i<this.ntpServers.size(); i++)
		{
			if (!this.ntpServers.get(i).equals(this.originalNtpServers.get(i)))
				return false;
		}
		return true;
	}

	/**
	 * Pushing needs privilege, support and at least one server, but no unsaved change.
	 */
	public boolean isDisablePushNtpConfigBtn(){
		if(!hasOperatorPriv)
			return true;
		if(!featureSupported)
			return true;
		else if(this.ntpServers.size() == 0)
			return true;
		else
			return false;
	}

	/**
	 * SQL, invalid-target and virtualization failures are logged and leave hasOperatorPriv
	 * unchanged, so it stays false on first use; other exceptions reach initializeData's catch.
	 */
	private void checkAndSetOperatorPrivilege(String ovmMgrName)
	{
		// determine whether the user has operator privilege on the OVM manager target
		if(this.ovmMgrName != null)
		{
			try {

				// get connection to repository
				Connection conn=EMExecutionContext.getExecutionContext().getConnection();
				PrivilegeType[] priv= new PrivilegeType[1];
				priv[0] = PrivilegeType.OPERATOR_TARGET;

				hasOperatorPriv = oracle.sysman.vt.service.common.util.VtServiceUtil.privilegeCheck(ovmMgrName, "oracle_vm_manager", priv,conn);
			}catch(SQLException sqle) {
				logger.warning("Unable to get connection from EMExecutionContext to check for privilege", sqle);
			}catch(InvalidTargetException ite) {
				logger.warning("Cannot check privilege. Target " + ovmMgrName + " (" + "oracle_vm_manager" + ") is not valid.", ite);
			}catch(VirtualizationException ve){
				logger.warning("Error while checking privilege for target " + ovmMgrName + " (" + "oracle_vm_manager" + ")", ve);
			}
		}
	}
}
