/*
 * Backs the edit-server page: it reads the target name, target type and manager name from page
 * flow scope, looks up the target's OVMTargetUuid property, and loads the matching Server into a
 * VirtualServerBean. The page's getters and setters mostly delegate to that bean. It also compares
 * plugin, manager and server agent versions to set two feature gates, enable321Feature and
 * enable331Feature. EditVirtualServerView.doFinish later reads the held Server, the bean and both
 * gates, copies the edited values onto the Server and submits the edit job.
 */
package oracle.sysman.vt.infrastructure.ui;

import java.util.List;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerRole;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.infrastructure.ui.job.EMJobConfirmationBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;

/**
 * @description  Page Model for server edit functionality
 */
public class EditVirtualServerPageModel extends EMObject
{

	private static final Logger LOGGER = Logger.getLogger(EditVirtualServerPageModel.class);
	private String title;
	private String ovmMgrName = null;
	private boolean checkOwnership;
	/**
	 * Both gates start false and stay false if any version comparison throws, because they are
	 * assigned only after all six comparisons succeed.
	 */
	private boolean enable321Feature;
	private boolean enable331Feature;
	/**
	 * Each version flag starts true and is overwritten in initializeData; it only feeds the two
	 * enable flags below.
	 */
	private boolean pluginGT12_10_4 = true;
	private boolean pluginGT12_10_7 = true;
	private boolean ovmVersionGT3_2_1 = true;
	private boolean ovmVersionGT3_3_1 = true;
	private boolean ovsAgentVersionGT3_2_1 = true;
	private boolean ovsAgentVersionGT3_3_1 = true;

	private List<ServerRole> serverRoles;
	/**
	 * The Server as loaded by UUID; doFinish mutates this same instance with the edited values and
	 * submits it, so it must be loaded before the page is finished.
	 */
	private Server server;
	/**
	 * Holds the form state; most accessors below read and write through this bean rather than
	 * through fields of their own.
	 */
	private VirtualServerBean virtualserver = new VirtualServerBean();

	private String targetName;
	private String targetType;
	private EMJobConfirmationBean confirmationBean = new EMJobConfirmationBean() ;
	private RichPopup popup;
	/**
	 * Not set by the constructor; setIpmBean must be called before setIPMBeanParams.
	 */
	InterPageMessageBean ipmBean;

	public EditVirtualServerPageModel()
	{
		// All loading happens here, so a new page model always reflects the server as it was when
		// the model was created.
		initializeData();
	}

	@Override
	public void initializeData()
	{

		// A failure in one step is logged or shown as an error message and the next step still
		// runs, so later steps may see null values from earlier ones.
		checkOwnership = false;
		String uuid = null;
		TargetManager targetManager = TargetManager.getInstance();
		if (targetManager == null)
		{
			LOGGER.severe("Error getting target manager", new Object[]{});
			UIUtils.showErrorMessage(null,
										 "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
										 "MSG_SUMMANY_EDIT_VIRTUAL_SERVER",
										 "MSG_FAILED_EDIT_VIRTUAL_SERVER_ERROR");
		}
		// These three page flow values drive everything below: the target pair locates the UUID
		// and the agent version, and ovmMgrName locates the manager and plugin versions.
		targetName = (String)AdfUtil.resolveVariable("pageFlowScope.targetName");
		targetType = (String)AdfUtil.resolveVariable("pageFlowScope.targetType");
		ovmMgrName = (String)AdfUtil.resolveVariable("pageFlowScope.ovmMgrName");
		TargetInstance tInst = null;
	try	{
		// The UUID comes from the target's OVMTargetUuid property; if this lookup throws, uuid
		// stays null for the server lookup below.
		tInst = targetManager.getTargetInstance(targetName, targetType);
		uuid = tInst.getProperty("OVMTargetUuid");
	}catch(Exception e)	{
		LOGGER.severe(e.getMessage(), e);
		e.printStackTrace();
	}
		try
		{
			// Establishes the read context for this target before the version checks and the
			// server lookup that follow.
			EMOVMIntegrationContext.setOMSReadContext(targetName, targetType);
		}
		catch (EMOVMCommunicationServiceException scex)
		{
			LOGGER.severe(scex.getMessage(), scex);
			UIUtils.showErrorMessage(null,
										 "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
										 "MSG_SUMMANY_EDIT_VIRTUAL_SERVER",
										 "MSG_FAILED_EDIT_VIRTUAL_SERVER_ERROR");
		}
		ServerManager serverMgr = ServerManagerFactory.getInstance().getServerManager();
		try
		{
			// A comparison result of zero or more means the installed version is at least the
			// given one; for example, a plugin at exactly 12.1.0.4.0 returns 0 and sets the flag
			// to true.
			if (VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName,"oracle_vm_manager","12.1.0.4.0") >= 0)
			{
				pluginGT12_10_4 = true;
			}
			else
			{
				pluginGT12_10_4 = false;
			}
			
			if (VtServiceUtil.compareAgentVtPluginVersion(ovmMgrName,"oracle_vm_manager","12.1.0.7.0") >= 0)
			{
				pluginGT12_10_7 = true;
			}
			else
			{
				pluginGT12_10_7 = false;
			}
			if (VtServiceUtil.compareOVMManagerVersion(ovmMgrName,"oracle_vm_manager","3.2.1") >= 0)
			{
				ovmVersionGT3_2_1 = true;
			}
			else
			{
				ovmVersionGT3_2_1 = false;
			}
			if (VtServiceUtil.compareOVMManagerVersion(ovmMgrName,"oracle_vm_manager","3.3.1") >= 0)
			{
				ovmVersionGT3_3_1 = true;
			}
			else
			{
				ovmVersionGT3_3_1 = false;
			}
			if (VtServiceUtil.compareOVSAgentVersion(targetName,targetType,"3.2.1") >= 0)
			{
				ovsAgentVersionGT3_2_1 = true;
			}
			else
			{
				ovsAgentVersionGT3_2_1 = false;
			}
			if (VtServiceUtil.compareOVSAgentVersion(targetName,targetType,"3.3.1") >= 0)
			{
				ovsAgentVersionGT3_3_1 = true;
			}
			else
			{
				ovsAgentVersionGT3_3_1 = false;
			}
			// Every flag in a group must hold. For example, plugin 12.1.0.5.0 and manager 3.3.0
			// with agent 3.3.0 enable the 3.2.1 group, but fail the 3.3.1 group on the plugin,
			// manager and agent checks.
			enable321Feature = pluginGT12_10_4 && ovmVersionGT3_2_1 && ovsAgentVersionGT3_2_1;
			enable331Feature = pluginGT12_10_7 && ovmVersionGT3_3_1 && ovsAgentVersionGT3_3_1;
		}
		catch (Exception scex)
		{
			UIUtils.showErrorMessage(null,
									 "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
									 "MSG_ERROR_SUMMARY",
									 "MSG_ERROR_MSG");
			LOGGER.severe(scex.getMessage(), scex);
		}
		try
		{
			// Copies the server's current values into the form bean; the management password is
			// not loaded, so it is empty until the user enters one.
			server = serverMgr.getServerByUUID(uuid);
			virtualserver.setUuid(uuid);
			setVirtualServerName(server.getHostname());
			virtualserver.setServerName(server.getHostname());
			virtualserver.setDescription(server.getDescription());
			if (server.hasVirtualMachines()) {
				setVirtualMachines(true);
			}
			else {
				setVirtualMachines(false);
			}
			serverRoles = server.getServerRoles();
			// Only the UTILITY and VIRTUAL_MACHINE roles are reflected as checkboxes; doFinish
			// rebuilds the role list from just these two.
			if (serverRoles.contains(ServerRole.UTILITY)) {
				virtualserver.setUtilityRole(true);
			} else {
				virtualserver.setUtilityRole(false);
			}
			if (serverRoles.contains(ServerRole.VIRTUAL_MACHINE)) {
				virtualserver.setVirtualMachineRole(true);
			} else {
				virtualserver.setVirtualMachineRole(false);
			}
			// Ownership is stored on the bean as the string "True" or "False" and converted back
			// by isHaveOwnership.
			if(server.isIsOwnedServer()) {
				virtualserver.setHaveOwnership("True");
			} else {
				virtualserver.setHaveOwnership("False");
			}
			virtualserver.setInboundMigrationLocked(server.isInboundMigrationLocked());
			// The user name and IP address are copied only when management control is on;
			// otherwise they keep whatever the bean already held.
			if (server.isManagementControl()) {
				virtualserver.setManagementControl(true);
				virtualserver.setManagementUserName(server.getManagementUserName());
				virtualserver.setManagementIPAddress(server.getManagementIPAddress());
			} else {
				virtualserver.setManagementControl(false);
			}
		}
		catch (VirtualizationException e)
		{
			// Only VirtualizationException is caught here.
			LOGGER.severe(e.getMessage(), e);
		}
	}

	public void setVirtualServerName(String virtualServerName)
	{
		this.virtualserver.setServerName(virtualServerName);
	}

	public String getVirtualServerName()
	{
		return virtualserver.getServerName();
	}

	public void setDescription(String description)
	{
		this.virtualserver.setDescription(description);
	}

	public String getDescription()
	{
		return virtualserver.getDescription();
	}

	/**
	 * @param checkOwnership the checkOwnership to set
	 */
	public void setCheckOwnership(boolean checkOwnership)
	{
		this.checkOwnership = checkOwnership;
	}

	/**
	 * @return the checkOwnership
	 */
	public boolean isCheckOwnership()
	{
		return checkOwnership;
	}

	public void setInboundMigrationLocked(boolean inboundMigrationLocked) {
		this.virtualserver.setInboundMigrationLocked(inboundMigrationLocked);
	}

	public boolean isInboundMigrationLocked() {
		return virtualserver.isInboundMigrationLocked();
	}

	public void setHaveOwnership(boolean haveOwnership)
	{
		// Maps the checkbox value to the "True"/"False" strings the bean stores.
		virtualserver.setHaveOwnership((haveOwnership == true) ? "True" : "False" );
	}

	public boolean isHaveOwnership()
	{
		// Compares without regard to case, so both "True" and "true" read as owned; any other
		// string reads as not owned.
		return virtualserver.isHaveOwnership().equalsIgnoreCase("true");
	}

	/**
	 * @param title the title to set
	 */
	public void setTitle(String title)
	{
		this.title = title;
	}

	/**
	 * @return the title
	 */
	public String getTitle()
	{
		return title;
	}

	/**
	 * @param virtualserver the virtualserver to set
	 */
	public void setVirtualserver(VirtualServerBean virtualserver)
	{
		// Replacing the bean redirects every delegating accessor on this model to the new
		// instance.
		this.virtualserver = virtualserver;
	}

	/**
	 * @return the virtualserver
	 */
	public VirtualServerBean getVirtualserver()
	{
		return virtualserver;
	}

	/**
	 * @param server the server to set
	 */
	public void setServer(Server server)
	{
		this.server = server;
	}

	/**
	 * @return the server
	 */
	public Server getServer()
	{
		return server;
	}

	public void setOvmMgrName(String ovmMgrName)
	{
		this.ovmMgrName = ovmMgrName;
	}

	public String getOvmMgrName()
	{
		return ovmMgrName;
	}

	/**
	 * @param confirmationBean the confirmationBean to set
	 */
	public void setConfirmationBean(EMJobConfirmationBean confirmationBean)
	{
		this.confirmationBean = confirmationBean;
	}

	/**
	 * @return the confirmationBean
	 */
	public EMJobConfirmationBean getConfirmationBean()
	{
		return confirmationBean;
	}

	/**
	 * @param popup the popup to set
	 */
	public void setPopup(RichPopup popup)
	{
		this.popup = popup;
	}

	/**
	 * @return the popup
	 */
	public RichPopup getPopup()
	{
		return popup;
	}
	/**
	 * Management control is exposed to the page under the name checkMgmtCtrl but stored as the
	 * bean's managementControl.
	 */
	public void setCheckMgmtCtrl(boolean checkMgmtCtrl)
	{
		virtualserver.setManagementControl(checkMgmtCtrl);
	}

	public boolean isCheckMgmtCtrl()
	{
		return virtualserver.isManagementControl();
	}

	public void setManagementUserName(String userName)
	{
		virtualserver.setManagementUserName(userName);
	}

	public String getManagementUserName()
	{
		return virtualserver.getManagementUserName();
	}

	public void setManagementPassword(String password)
	{
		// Only set from the page; doFinish sends it to the server when management control is on.
		virtualserver.setManagementPassword(password);
	}

	public String getManagementPassword()
	{
		return virtualserver.getManagementPassword();
	}
	
	public void setManagementIPAddress(String ipaddress)
	{
		virtualserver.setManagementIPAddress(ipaddress);
	}

	public String getManagementIPAddress()
	{
		return virtualserver.getManagementIPAddress();
	}

	/**
	 * Fills the ipmBean parameters for navigating to the target home page.
	 */
	public void setIPMBeanParams()
	{
		// The target type and name saved at load time, plus the TARGET_HOME activity type, make up
		// the navigation parameters.
		ipmBean.getParams().put("type",targetType);
		ipmBean.getParams().put("target",targetName);
		ipmBean.getParams().put("sdk_navi_param_activity_type","TARGET_HOME");
        
	}

	/**
	 * @param ipmBean the ipmBean to set
	 */
	public void setIpmBean(InterPageMessageBean ipmBean)
	{
		this.ipmBean = ipmBean;
	}

	/**
	 * @return the ipmBean
	 */
	public InterPageMessageBean getIpmBean()
	{
		return ipmBean;
	}

	public void setUtilityRole(boolean utilityRole) {
		this.virtualserver.setUtilityRole(utilityRole);
	}

	public boolean isUtilityRole() {
		return virtualserver.isUtilityRole();
	}
	
	public void setVirtualMachineRole(boolean virtualMachineRole) {
		this.virtualserver.setVirtualMachineRole(virtualMachineRole);
	}

	public boolean isVirtualMachineRole() {
		return virtualserver.isVirtualMachineRole();
	}
	
	/**
	 * Read by doFinish to decide whether role changes are sent.
	 */
	public boolean isEnable321Feature() {
		return enable321Feature;
	}
	
	/**
	 * Read by doFinish to decide whether the inbound migration lock is sent.
	 */
	public boolean isEnable331Feature() {
		return enable331Feature;
	}

	public void setVirtualMachines(boolean virtualMachines) {
		this.virtualserver.setVirtualMachines(virtualMachines);
	}

	public boolean isVirtualMachines() {
		return virtualserver.isVirtualMachines();
	}
}
