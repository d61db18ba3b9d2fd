/*
 * Backs the first page of the VM import flow and owns the ImportVMRequestInitMetadata that later
 * pages fetch from page flow scope and fill in. The constructor creates that metadata, names the
 * request, reads the selected target from the inter-page message parameters, and resolves the
 * manager name and deployment target through DeploymentUtil. It then derives feature flags from
 * the plug-in, manager and server agent versions. For a recognised target type it finally sets the
 * virtualization and OMS read contexts and asks the ServerManager whether the VM role is enabled;
 * the remaining methods are accessors the page binds to.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pagemodel.importvm;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.importvm.api.ImportVMRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;

/**
 * PageModel for Import VM page model.
 */
public class ImportVMPageModel  extends EMObject {
	private String targetName;
	private String targetGuid;
	private String targetType;
	private String ovmmName;
	private String importVMURL;
	private String requestName;
	private DeploymentTarget.TargetType depTargetType;
	private static Logger logger = Logger.getLogger(ImportVMPageModel.class);
	/**
	 * Each gt121 flag is true when the plug-in version for the manager is at least the named
	 * release.
	 */
	private boolean gt121030 = false;
	private boolean gt121040 = false;
	private boolean gt121050 = false;
	private boolean enable311Feature = false;
	private boolean enable321Feature = false;
	private boolean ovmVersionGT3_2_1 = false;
	private ImportVMRequestInitMetadata requestMetadata;
	private ImportVMRequest importVMRequest;
	/**
	 * Starts true and is recomputed only when the target is a server, so pools and zones keep
	 * true.
	 */
	private boolean ovsAgentVersionGT3_2_1 = true;
	/**
	 * Starts true and stays so when no target type is resolved or the role check throws.
	 */
	private boolean VMRoleEnabled =true;
    /**
     * Standard constructor
     */
    public ImportVMPageModel() {
        super();
        // Must exist before setDepTargetFromInputParams runs, because setImportTargetInfo stores
        // the deployment target in it.
        requestMetadata = new ImportVMRequestInitMetadata();
        this.requestName = DeploymentUtil.generateRequestName(getRequestType());
        // Sets ovmmName, which every version comparison below is made against.
        setDepTargetFromInputParams();
		try {
			if (VtServiceUtil.compareAgentVtPluginVersion(ovmmName, "oracle_vm_manager", "12.1.0.3.0") >= 0) {
				this.gt121030 = true;
			}
			else {
				this.gt121030 = false;
			}
			if (VtServiceUtil.compareAgentVtPluginVersion(ovmmName, "oracle_vm_manager", "12.1.0.4.0") >= 0) {
				this.gt121040 = true;
			}
			else {
				this.gt121040 = false;
			}
			if (VtServiceUtil.compareAgentVtPluginVersion(ovmmName, "oracle_vm_manager", "12.1.0.5.0") >= 0) {
				this.gt121050 = true;
			}
			else {
				this.gt121050 = false;
			}
		}
		catch (Exception scex) {
			// A failure shows a generic error; flags not yet assigned keep their initial false.
			UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
			logger.severe(scex.getMessage(), scex);
		}
		// -2 remains if the lookups fail; it passes neither the == 1 nor the >= 0 tests below, so
		// all three manager-based flags end up false.
		int versionCompare303 = -2;
		int versionCompare311 = -2;
		int versionCompare321 = -2;
		try {
			versionCompare303 = VtServiceUtil.compareOVMManagerVersion(ovmmName, "oracle_vm_manager", "3.0.3");
			versionCompare311 = VtServiceUtil.compareOVMManagerVersion(ovmmName, "oracle_vm_manager", "3.1.1");
			versionCompare321 = VtServiceUtil.compareOVMManagerVersion(ovmmName, "oracle_vm_manager", "3.2.1");
		}
		catch (Exception ex) {
			UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
			logger.severe("Error getting ovm manager version", new Object[]{ex.getMessage()});
		}
		//check for Feature enabling based on Version
		if (versionCompare303 == 1 && this.gt121030 == true) {
			this.enable311Feature = true;

		}
		else {
			this.enable311Feature = false;

		}

        // Unlike the feature checks, >= 0 lets a result of 0 count.
        if (versionCompare321 >= 0) {
            this.ovmVersionGT3_2_1 = true;
        }
       else {
            this.ovmVersionGT3_2_1 = false;
        }
		// This flag is gated on the 3.1.1 comparison together with a plug-in of at least
		// 12.1.0.4.0.
		if (versionCompare311 == 1 && this.gt121040 == true) {
			this.enable321Feature = true;

		}
		else {
			this.enable321Feature = false;

		}
		// depTargetType stays null when no selected target was passed or the type is not one of
		// the three handled.
		if (DeploymentTarget.TargetType.oracle_vm_server.equals(this.depTargetType)) {
    		try {
    			// Compares the server agent version by the target name, not by ovmmName; a failure
    			// is logged and leaves the flag true.
    			if (VtServiceUtil.compareOVSAgentVersion(this.targetName, "oracle_vm_server", "3.2.1") >= 0) {
			        ovsAgentVersionGT3_2_1 = true;
    			      }
    	         else {
		     	    ovsAgentVersionGT3_2_1  = false;
    		        }
	          }
	           catch (Exception e) {
		        logger.severe(e.getMessage(), e);
	   	     }
        }
		// Without a recognised target type the VM role check is skipped and VMRoleEnabled keeps
		// true.
		if (depTargetType == null) {
			return;
		}
		try {
			// Both contexts are set before the ServerManager is obtained and queried; either
			// exception is only logged.
			VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
			EMOVMIntegrationContext.setOMSReadContext(targetName, depTargetType.toString());
			ServerManager serverMgr = ServerManagerFactory.getInstance().getServerManager();
			this.VMRoleEnabled =serverMgr.checkVMRole(targetName, depTargetType.toString());

		}
		catch (VirtualizationException ve) {
			logger.severe(ve.getMessage(), ve);
		}
		catch (EMOVMCommunicationServiceException e) {
			logger.severe(e.getMessage(), e);
		}
    }
    

    /**
     * {@inheritDoc}
     */
    @Override
	public void initializeData() {
    }


	/**
     * {@inheritDoc}
     */
    @Override
	public String getPageHeader() {
        return DeploymentUtil.getLocalizedString("IMPORT_VM_HEADER", null);
    }

    /**
     * Retrieves deployment target passed to page as a input parameter.
     */
    private void setDepTargetFromInputParams() {
    	InterPageMessageBean ipmb = InterPageMessageBean.getCurrentInstance();
        Map ipmbMap = ipmb.getParams();
		// Only the first target in the list is used.
		if (ipmbMap.get("SELECTED_TARGET") != null) {
			List<VTTarget> targets = (List<VTTarget>) ipmbMap.get("SELECTED_TARGET");
			VTTarget tt = targets.get(0);
			setImportTargetInfo(tt.getTargetName(), tt.getTargetType(), tt.getTargetGuid().toString());
		}
 		try {
			// Runs whether or not a target was passed; a failure is only logged.
			EMOVMIntegrationContext.setOMSReadContext(this.targetName, this.targetType);
		}
		catch (EMOVMCommunicationServiceException scex) {
			logger.severe(scex.getMessage(), scex);
		}
    }

    private void setImportTargetInfo(String targetName, String targetType, String targetGuid) {
    	this.targetName = targetName;
        // targetType keeps the localized display string, while the type checks below use the raw
        // argument.
        this.targetType = DeploymentUtil.getTargetTypeNLSString(targetType);
    	this.targetGuid = targetGuid;
        // Types other than these three leave depTargetType null, which later skips the VM role
        // check.
        if (DeploymentTarget.TargetType.oracle_vm_server.toString().equals(targetType)) {
    		this.depTargetType = DeploymentTarget.TargetType.oracle_vm_server;
    	}
    	else if (DeploymentTarget.TargetType.oracle_vm_server_pool.toString().equals(targetType)) {
    		this.depTargetType = DeploymentTarget.TargetType.oracle_vm_server_pool;
    	}
    	else if (DeploymentTarget.TargetType.oracle_vm_zone.toString().equals(targetType)) {
    		this.depTargetType = DeploymentTarget.TargetType.oracle_vm_zone;
    	}

    	// The first element becomes ovmmName; the second is passed with the GUID and type into the
    	// DeploymentTarget stored in the metadata; on null neither is set.
    	String[] ovmmInfo = DeploymentUtil.retrieveOvmMgrName(targetGuid, targetType);
		if (ovmmInfo != null) {
			this.ovmmName = ovmmInfo[0];
			DeploymentTarget dt = new DeploymentTarget(ovmmInfo[1], targetGuid, this.depTargetType);
			this.requestMetadata.setDeploymentTarget(dt);
		}
    }
    
    /**
     * Retrieve targetName for creating target.
     * @return Name of the Target
     */
    public String getTargetName() {
    	return targetName;
    }

    /**
     * Retrieve targetType of the target.
     * @return Target Type of the target
     */
    public String getTargetType() {
    	return targetType;
    }

    public void setImportVMURL(String url) {
        this.importVMURL = url;
    }

    public String getImportVMURL() {
        return importVMURL;
    }

    public void setRequestName(String requestName) {
        this.requestName = requestName;
    }

    public String getRequestName() {
        return requestName;
    }

    public DeploymentTarget.TargetType getDepTargetType() {
        return depTargetType;
    }

    /**
     * Also called from the constructor to generate the default request name.
     */
    public RequestType getRequestType() {
        return RequestType.IMPORT_GVM;
    }

	public boolean isEnable311Feature() {
		return enable311Feature;
	}

	public boolean isEnable321Feature() {
		return enable321Feature;
	}

    public boolean isOvmVersionGT3_2_1() {
        return ovmVersionGT3_2_1;
    }

    public void setRequestMetadata(ImportVMRequestInitMetadata requestMetadata) {
        this.requestMetadata = requestMetadata;
    }

    public ImportVMRequestInitMetadata getRequestMetadata() {
        return requestMetadata;
    }

    public void setImportVMRequest(ImportVMRequest importVMRequest) {
        this.importVMRequest = importVMRequest;
    }

    public ImportVMRequest getImportVMRequest() {
        return importVMRequest;
    }
    
    public boolean isVMRoleEnabled() {
		return this.VMRoleEnabled;
	}

    public void setVMRoleEnabled(boolean VMRoleEnabled) {
        this.VMRoleEnabled = VMRoleEnabled;
    }
    public void setOvsAgentVersionGT3_2_1(boolean ovsAgentVersionGT3_2_1) {
        this.ovsAgentVersionGT3_2_1 = ovsAgentVersionGT3_2_1;
    }

    public boolean isOvsAgentVersionGT3_2_1() {
        return ovsAgentVersionGT3_2_1;
    }

	public void setGt121050(boolean gt121050) {
		this.gt121050 = gt121050;
	}

	public boolean isGt121050() {
		return gt121050;
	}

}
