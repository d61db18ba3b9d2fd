/*
 * Holds the shared state of a wizard page that pairs a deployment target with a source, and turns
 * the chosen target into request metadata. Subclasses supply the metadata object, the deployment
 * type, the request type and the page header. setDeploymentTargetInfo looks up the manager for the
 * chosen target and writes a DeploymentTarget into coreMetadata; if a template or ISO subclass
 * holds an imported image, it clears that image. seDepTargetFromInputParams reads the first
 * selected target from the inter-page parameters and then sets the OMS read context from the
 * resulting name and type. isVMRoleEnabled maps the stored display type name back to a type key,
 * asks the server manager for the VM role check, and answers true when that check fails.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pagemodel;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.common.api.DeploymentTarget;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.iso.api.IsoRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.template.api.TemplateRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.iso.TargetAndIsoSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.template.TargetAndTemplateSelectionPageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;

public abstract class TargetAndSourceBasePageModel extends EMObject
{
	/**
	 * Non-static and package-private; the clone VM subclass declares its own field with this name,
	 * so code in each class logs under its own class.
	 */
	Logger logger = Logger.getLogger(TargetAndSourceBasePageModel .class);

	protected String depTargetDescription;
	/**
	 * Holds the localized display name returned by getTargetTypeNLSString, not the raw type key,
	 * which is why isVMRoleEnabled has to map it back.
	 */
	protected String depTargetTypeName;
	protected String requestName;
	protected String depTargetName;
	protected String ovmManagerName;
	/**
	 * setDeploymentTargetInfo sets this to true only when the manager lookup succeeded and the
	 * target name is not blank.
	 */
	protected boolean depTargetSelected = false;
	/**
	 * Assigned by subclass constructors; setDeploymentTargetInfo and setDefaultInstanceNum
	 * dereference it, so it must exist before either runs.
	 */
	protected DeploymentRequestInitMetadata coreMetadata;
	protected boolean creationModeIsProfile;
	protected String profileName;
	protected String profileDesc;
	protected String profileType;
	protected DeploymentRequestConfigDataImpl.DeploymentType deploymentType;
	private EntitySelParam entitySelParam;
	protected DeploymentRequest deploymentRequest;
	protected boolean allowDeploymentPlanSelection;
	protected boolean swlibConfigured;
	protected boolean applyPlanSuccess = true;

	public void setApplyPlanSuccess(boolean applyPlanSuccess)
	{
		this.applyPlanSuccess = applyPlanSuccess;
	}

	public boolean isApplyPlanSuccess()
	{
		return applyPlanSuccess;
	}


	public void setDepTargetDescription(String depTargetDescription)
	{
		this.depTargetDescription = depTargetDescription;
	}

	public String getDepTargetDescription()
	{
		return depTargetDescription;
	}

	public void setDepTargetTypeName(String depTargetTypeName)
	{
		this.depTargetTypeName = depTargetTypeName;
	}

	public String getDepTargetTypeName()
	{
		return depTargetTypeName;
	}

	public void setDepTargetName(String depTargetName)
	{
		this.depTargetName = depTargetName;
	}

	public String getDepTargetName()
	{
		return this.depTargetName;
	}

	public void setOvmManagerName(String ovmManagerName)
	{
		this.ovmManagerName = ovmManagerName;
	}

	public String getOvmManagerName()
	{
		return ovmManagerName;
	}

	public void setDepTargetSelected(boolean depTargetSelected)
	{
		this.depTargetSelected = depTargetSelected;
	}

	public boolean isDepTargetSelected()
	{
		return depTargetSelected;
	}


	public void setCoreMetadata(DeploymentRequestInitMetadata coreMetadata)
	{
		this.coreMetadata = coreMetadata;
	}

	public DeploymentRequestInitMetadata getCoreMetadata()
	{
		return coreMetadata;
	}

	public void setDeploymentRequest(DeploymentRequest deploymentRequest)
	{
		this.deploymentRequest = deploymentRequest;
	}

	public DeploymentRequest getDeploymentRequest()
	{
		return deploymentRequest;
	}

	public void setCreationModeIsProfile(boolean creationModeIsProfile)
	{
		this.creationModeIsProfile = creationModeIsProfile;
	}

	public boolean isCreationModeIsProfile()
	{
		return creationModeIsProfile;
	}

	public void setProfileName(String profileName)
	{
		this.profileName = profileName;
	}

	public String getProfileName()
	{
		return profileName;
	}

	public void setProfileDesc(String profileDesc)
	{
		this.profileDesc = profileDesc;
	}

	public String getProfileDesc()
	{
		return profileDesc;
	}

	public void setProfileType(String profileType)
	{
		this.profileType = profileType;
	}

	public String getProfileType()
	{
		return profileType;
	}

	public abstract DeploymentRequestConfigDataImpl.DeploymentType getDeploymentType();

	public void setEntitySelParam(EntitySelParam entitySelParam)
	{
		this.entitySelParam = entitySelParam;
	}

	public EntitySelParam getEntitySelParam()
	{
		return entitySelParam;
	}

	public abstract boolean isTemplate();

	public abstract String getPageHeader();

	public boolean isDisplayCompSelection()
	{
		return true;
	}

	public boolean isDisplayDepPlanSelection()
	{
		return true;
	}

	/**
	* whether to display Source Guest VM Selection
	* @return default: false
	*/
	public boolean isDisplaySourceGVMSelection()
	{
		return false;
	}


	/**
	 * targetType is the raw type key, for example "oracle_vm_server_pool"; the name and display
	 * type are stored even when the manager lookup below returns null.
	 */
	public void setDeploymentTargetInfo(String targetName, String targetType, String selectedTargetGuid)
	{
		this.setDepTargetName(targetName);
		this.setDepTargetTypeName(DeploymentUtil.getTargetTypeNLSString(targetType));

		// Any type string other than the three matched here leaves depTargetType null, and the
		// DeploymentTarget is then built with a null type.
		DeploymentTarget.TargetType depTargetType = null;
		if (DeploymentTarget.TargetType.oracle_vm_server.toString().equals(targetType))
		{
			depTargetType = DeploymentTarget.TargetType.oracle_vm_server;
		}
		else if (DeploymentTarget.TargetType.oracle_vm_server_pool.toString().equals(targetType))
		{
			depTargetType = DeploymentTarget.TargetType.oracle_vm_server_pool;
		}
		else if (DeploymentTarget.TargetType.oracle_vm_zone.toString().equals(targetType))
		{
			depTargetType = DeploymentTarget.TargetType.oracle_vm_zone;
		}

		// Index 0 becomes the manager name shown on the page, and index 1 is the first
		// DeploymentTarget argument. When the lookup returns null, coreMetadata, the image
		// selection and depTargetSelected all keep their previous values.
		String ovmmInfo[] = DeploymentUtil.retrieveOvmMgrName(selectedTargetGuid, targetType);
		DeploymentTarget dT = null;

		if (ovmmInfo != null)
		{
			setOvmManagerName(ovmmInfo[0]);

			dT = new DeploymentTarget(ovmmInfo[1], selectedTargetGuid, depTargetType);
			this.getCoreMetadata().setDeploymentTarget(dT);

			// An imported image is cleared together with the metadata source binary and the
			// component name, so all three are reset. A selected image that is not imported is
			// kept.
			if (this instanceof TargetAndTemplateSelectionPageModel)
			{
				if ((((TargetAndTemplateSelectionPageModel)this).getSelectedImage() != null) && ((TargetAndTemplateSelectionPageModel)this).getSelectedImage().isImported())
				{
					((TemplateRequestInitMetadata)this.getCoreMetadata()).setSourceBinary(null);
					((TargetAndTemplateSelectionPageModel)this).setSelectedImage(null);
					((TargetAndTemplateSelectionPageModel)this).setSourceComponentName("");
				}
			}
			else if (this instanceof TargetAndIsoSelectionPageModel)
			{
				if ((((TargetAndIsoSelectionPageModel)this).getSelectedImage() != null) && ((TargetAndIsoSelectionPageModel)this).getSelectedImage().isImported())
				{
					((IsoRequestInitMetadata)this.getCoreMetadata()).setSourceBinary(null);
					((TargetAndIsoSelectionPageModel)this).setSelectedImage(null);
					((TargetAndIsoSelectionPageModel)this).setSourceComponentName("");
				}
			}

			// A name that is empty or only whitespace counts as no selection.
			if ((getDepTargetName() != null) && (!getDepTargetName().trim().equals("")))
			{
				setDepTargetSelected(true);
			}
			else
			{
				setDepTargetSelected(false);
			}
		}
	}


	public void setRequestName(String requestName)
	{
		this.requestName = requestName;
	}

	public String getRequestName()
	{
		return requestName;
	}

	/**
	 * Only applies a target when SELECTED_TARGET is present, but the read context below is set in
	 * either case.
	 */
	protected void seDepTargetFromInputParams()
	{
		InterPageMessageBean ipmb = InterPageMessageBean.getCurrentInstance();

		Map ipmbMap = ipmb.getParams();

		// deployment target
		if (ipmbMap.get("SELECTED_TARGET") != null)
		{
			// Unchecked cast of the parameter value; an empty list fails at get(0) with
			// IndexOutOfBoundsException.
			List<VTTarget> targets = (List<VTTarget>)ipmbMap.get("SELECTED_TARGET");
			// only the first selected target is used
			VTTarget tt = targets.get(0);
			setDeploymentTargetInfo(tt.getTargetName(), tt.getTargetType(), tt.getTargetGuid().toString());
		}

		try
		{
			// Uses whatever name and display type name are held at this point, which may be null
			// if no target was passed in.
			EMOVMIntegrationContext.setOMSReadContext(depTargetName, depTargetTypeName);
		}
		catch (EMOVMCommunicationServiceException scex)
		{
			// A communication failure is only logged, and the method returns normally.
			logger.severe(scex.getMessage(), scex);
		}
	}


   /**
   * sets the number of instances to 1 by default
   */
    protected void setDefaultInstanceNum()
    {
        // coreMetadata must already be assigned, otherwise this throws NullPointerException.
        coreMetadata.setNumInstances(1);
    }

    /**
     * Request Type
     */
    public abstract RequestType getRequestType();

    public void setAllowDeploymentPlanSelection(boolean allowDeploymentPlanSelection)
    {
        this.allowDeploymentPlanSelection = allowDeploymentPlanSelection;
    }

    public boolean isAllowDeploymentPlanSelection()
    {
        return allowDeploymentPlanSelection;
    }

    /**
     * Queries the software library state on every call and overwrites the field, so the field only
     * holds the last answer.
     */
    public boolean isSwlibConfigured()
    {
        swlibConfigured = VtServiceUtil.isSwLibConfigured();
        return swlibConfigured;
    }

	public boolean isVMRoleEnabled()
	{
		// Starts as true, so any VirtualizationException caught below still yields true.
		boolean vmRole = true;

		try
		{
			// Maps the display names back to type keys before the lookup. The key is kept in a
			// local, so depTargetTypeName keeps the display name.
			String targetTypeKey = depTargetTypeName;
			// Each branch matches either the English literal or the localized string. For example,
			// "Oracle VM Zone" becomes the oracle_vm_zone key. A name that matches no branch is
			// passed through unchanged. depTargetTypeName must be set before this runs: a null
			// value throws NullPointerException, which the catch does not handle.
			if (depTargetTypeName.equals("Oracle VM Zone") || depTargetTypeName.equals(DeploymentUtil.getTargetTypeNLSString(DeploymentTarget.TargetType.oracle_vm_zone.toString())))
			{
				targetTypeKey = DeploymentTarget.TargetType.oracle_vm_zone.toString();
			}
			else if (depTargetTypeName.equals("Oracle VM Server Pool") || depTargetTypeName.equals(DeploymentUtil.getTargetTypeNLSString(DeploymentTarget.TargetType.oracle_vm_server_pool.toString())))
			{
				targetTypeKey = DeploymentTarget.TargetType.oracle_vm_server_pool.toString();
			}
			else if (depTargetTypeName.equals("Oracle VM Server") || depTargetTypeName.equals(DeploymentUtil.getTargetTypeNLSString(DeploymentTarget.TargetType.oracle_vm_server.toString())))
			{
				targetTypeKey = DeploymentTarget.TargetType.oracle_vm_server.toString();
			}

			// The context is set with the page's connection and an English locale before the
			// factory is asked for a manager.
			VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
			ServerManager serverMgr = ServerManagerFactory.getInstance().getServerManager();

			if (serverMgr == null)
			{
				// A missing manager is turned into the exception caught below, so the method
				// returns true.
				throw new VirtualizationException("Error retrieving Server Manager instance. Either the context is not set or has expired.");
			}

			vmRole = serverMgr.checkVMRole(depTargetName, targetTypeKey);
		}
		catch (VirtualizationException ve)
		{
			logger.severe(ve.getMessage(), ve);
		}

		return vmRole;

	}

    //To support Hot Clone
    public boolean isHotClone(){
        // The base default; subclasses that support hot clone override this.
        return false;
    }

}
