/*
 * Page model for cloning a guest VM. The constructor prepares CloneVMRequestInitMetadata with a
 * generated request name and one instance. initializeData then reads the first selected target
 * from the inter-page parameters. For a guest VM target, it flags hot clone when the guest is up,
 * makes the guest's server pool the deployment target, and records the guest as an imported source
 * binary. Any other target type goes straight to the base target setup. The overrides hide
 * component and plan selection and report the CLONE_GVM request type and the CLONE_VM deployment
 * type.
 */
package oracle.sysman.vt.provisioning.ui.deployment.pagemodel.clonevm;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.clonevm.api.CloneVMRequestInitMetadata;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.region.view.VTTarget;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.provisioning.ui.deployment.pagemodel.TargetAndSourceBasePageModel;
import oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.provisioning.deployment.common.impl.DeploymentRequestConfigDataImpl;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

public class TargetAndSourceVMPageModel extends TargetAndSourceBasePageModel
{
	/**
	 * Hides the base class logger, so messages from this class are logged under this class.
	 */
	Logger logger = Logger.getLogger(TargetAndSourceVMPageModel.class);

	private String sourceVMName;
	private String sourceVMUuid;
	/**
	 * Stays false unless initializeData finds the source guest's status up; isHotClone returns it.
	 */
	private boolean hotClone;


	public TargetAndSourceVMPageModel()
	{
		setCreationModeIsProfile(false);
        // getRequestType is called during construction; this works because it returns a constant
        // without reading any fields.
        requestName = DeploymentUtil.generateRequestName(getRequestType());
		// Must come before setDefaultInstanceNum, which writes the instance count into this
		// object.
		coreMetadata = new CloneVMRequestInitMetadata();
		setDefaultInstanceNum();
	}

    public void initializeData()
	{
		InterPageMessageBean ipmb = InterPageMessageBean.getCurrentInstance();

		Map ipmbMap = ipmb.getParams();

		if (ipmbMap.get("SELECTED_TARGET") != null)
		{
			List<VTTarget> targets = (List<VTTarget>)ipmbMap.get("SELECTED_TARGET");
			// only the first selected target is used
			VTTarget tt = targets.get(0);
			// A guest VM is not a deployment target itself, so its server pool is used instead.
			if ("oracle_vm_guest".equals(tt.getTargetType()))
			{
				try
				{
					try
					{
						VirtualizationContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), "VT", AdfUtil.getClientLocale());
						// A SQLException is handled by the inner catch: an error is shown,
						// hotClone stays false, and the pool lookup still runs.
						int gvmStatus = VtEntityManagerUtil.getTargetStatus(tt.getTargetName(), tt.getTargetType(), EMExecutionContext.getExecutionContext().getConnection());
						if(gvmStatus == VTTargetStatus.STATUS_UP.getStatusValue()){
							this.hotClone = true;
						}

					}catch (SQLException ex)
					{
						UIUtils.showErrorMessage(null, "oracle.sysman.vt.provisioning.ui.VtProvisioningUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_FAILED_TO_CHECK_GVM_STATUS");
						logger.severe(ex.getMessage(), ex);
					}

					// Element 0 is the pool name and element 1 is passed as the target GUID. Any
					// failure from here on is caught by the outer catch, which logs it, shows a
					// generic error and can leave the source VM unset.
					String poolInfo[] = VtServiceUtil.getPoolInfoForGVM(tt.getTargetGuid().toString());
					setDeploymentTargetInfo(poolInfo[0], "oracle_vm_server_pool", poolInfo[1]);

					// The GUID is turned into a string by concatenating it with "".
					this.setSourceVMInfo(tt.getTargetName(), tt.getTargetGuid()+"");
				}
				catch(Exception e)
				{
					logger.severe(e.getMessage(), e);
					DeploymentUtil.showErrorMessage(null, "UNEXPECTED_ERROR", "UNEXPECTED_ERROR");
				}
			}
			else
			{
				setDeploymentTargetInfo(tt.getTargetName(), tt.getTargetType(), tt.getTargetGuid().toString());
			}

		}
	}

	@Override
	public boolean isTemplate()
	{
		// Returns true, so the page is treated as template-based.
		return true;
	}

	@Override
	public String getPageHeader()
	{
		return DeploymentUtil.getLocalizedString("CLONE_VM_PAGR_HDADER", null);
	}


	@Override
	public boolean isDisplayCompSelection()
	{
		return false;
	}

	@Override
	public boolean isDisplayDepPlanSelection()
	{
		return false;
	}

	@Override
	public boolean isDisplaySourceGVMSelection()
	{
		return false;
	}

	public void setSourceVMName(String sourceVMName)
	{
		this.sourceVMName = sourceVMName;
	}

	public String getSourceVMName()
	{
		return sourceVMName;
	}


	public void setSourceVMUuid(String sourceVMUuid)
	{
		this.sourceVMUuid = sourceVMUuid;
	}

	public String getSourceVMUuid()
	{
		return sourceVMUuid;
	}




	/**
	 * The guest's GUID becomes a TYPE_IMPORTED source binary. The cast relies on the constructor
	 * having set CloneVMRequestInitMetadata. sourceVMUuid is not set here.
	 */
	public void setSourceVMInfo(String gvmName, String guid)
	{
		this.setSourceVMName(gvmName);

		Request.SourceBinary sourceType = Request.SourceBinary.getInstance(Request.SourceBinary.Type.TYPE_IMPORTED, guid);
		((CloneVMRequestInitMetadata)this.getCoreMetadata()).setSourceBinary(sourceType);
	}

    @Override
    public RequestType getRequestType()
    {
        return RequestType.CLONE_GVM;
    }

    @Override
    public DeploymentRequestConfigDataImpl.DeploymentType getDeploymentType()
	{
		return DeploymentRequestConfigDataImpl.DeploymentType.CLONE_VM;
	}

    //support For Hot Clone
    @Override
    public boolean isHotClone(){
        return this.hotClone;
    }
}
