/*
 * Backs a test page that opens a service template selector, a template details dialog and share
 * and unshare dialogs for a service instance, and shows what they return. The container calls init
 * after construction; it seeds the fields that the getters and action handlers then read and
 * update. The selected template GUID is shared state: the selector's return handler overwrites it,
 * and its getter substitutes a default when it is blank. The share and unshare parameter objects
 * are built lazily from serviceInstanceShare_tname on their first get, so that name must be set
 * before then.
 */
package oracle.sysman.sdkImpl.ssa.console.ui.view;

import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.cloud.model.view.common.SdkssaServiceTemplatesVORow;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceInstanceShareParam;
import oracle.sysman.emInternalSDK.ssa.pojo.service.ServiceTemplateFilterParam;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.ssa.console.ui.util.SSAConsolePublicUiUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class SsaTestPageView
{
	/**
	 * Shows the selected template; after a selector return it holds name, description, owner and
	 * GUID joined by " - ".
	 */
	public String seldSrvcTemplateName;
	public ServiceTemplateFilterParam inputFilterParam;
	public String inputServiceTemplateGuid;
	
	public String serviceInstanceShare_tname;
	public SSAServiceInstanceShareParam serviceInstanceShare_shareParam;
	public SSAServiceInstanceShareParam serviceInstanceShare_unshareParam;
	public String serviceInstanceShare_shareBtnText,serviceInstanceShare_unshareBtnText;
	
	
	/**
	 * Runs once after construction, before any getter is used by the page, so every field read by
	 * the handlers starts non-null except the two share parameter objects.
	 */
	@PostConstruct public void init()
	{
		this.seldSrvcTemplateName = "This is test page";
		
		this.inputFilterParam = new ServiceTemplateFilterParam();
		this.inputFilterParam.setServiceTemplateFamilyType("MWAAS");
		
		this.inputServiceTemplateGuid = "D7F6A002F05D32BCE040F00A9DB14A79";
		
		this.serviceInstanceShare_tname = "Service Instance 1";
		
		// Both labels are looked up in the resource bundle only here, so they are fixed for the
		// life of this bean.
		this.serviceInstanceShare_shareBtnText = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_SERVICE_INSTANCE_SHARE_SHARE");
		this.serviceInstanceShare_unshareBtnText = SSAConsolePublicUiUtil.getSsaPublicUiRscBundleMsgFromId("SSA_SERVICE_INSTANCE_SHARE_STOP_SHARING");
	}
	
	
	public void setSeldSrvcTemplateName(String seldSrvcTemplate)
	{
		this.seldSrvcTemplateName = seldSrvcTemplate;
	}
	
	public String getSeldSrvcTemplateName()
	{
		return this.seldSrvcTemplateName;
	}
	
	
	public void setInputFilterParam(ServiceTemplateFilterParam inputFilterParam)
	{
		this.inputFilterParam = inputFilterParam;
	}
	
	public ServiceTemplateFilterParam getInputFilterParam()
	{
		return this.inputFilterParam;
	}
	
	public void launchSrvcTemplateDetailsDlg(ActionEvent ae)
	{
		ae.getSource(); 
		
		// init already sets this field, so the default is applied only if the setter stored null
		// in the meantime.
		if(this.inputServiceTemplateGuid==null)
			this.inputServiceTemplateGuid = "B6FE2309EAFC3AADE040E50A625A488F";
	}
	
	
	public void launchSrvcTemplateSelector(ActionEvent ae)
	{
		ae.getSource(); 
		
		// Recreates the filter if the setter cleared it; the family type is reset on every launch,
		// even on a filter the page supplied.
		if(this.inputFilterParam==null)
		{
			this.inputFilterParam = new ServiceTemplateFilterParam();
		}
		
		this.inputFilterParam.setServiceTemplateFamilyType("MWAAS");
	}
	
	public void returnFromSrvcTemplateSelector(ReturnEvent re)
	{
		Map<Object, Object> map = re.getReturnParameters();
		// A null or empty map means nothing was selected, so the displayed name and GUID are left
		// unchanged.
		if(map!=null && !map.isEmpty())
		{
			SdkssaServiceTemplatesVORow selSrvcTemplateRow = (SdkssaServiceTemplatesVORow)map.get("selectedServiceTemplateRow");
			String owner = selSrvcTemplateRow.getOwner();
			String templateGuid = selSrvcTemplateRow.getServiceTemplateGuid();
			// For example, name "A", description "B", owner "C" and GUID "G" give "A - B - C - G";
			// a null part appears as the text "null".
			this.seldSrvcTemplateName = selSrvcTemplateRow.getServiceTemplateName() + " - " + selSrvcTemplateRow.getServiceTemplateDescription() + " - " + owner + " - " + templateGuid;
			
			// Later calls to getInputServiceTemplateGuid then return the chosen template instead
			// of the default.
			this.inputServiceTemplateGuid = templateGuid;
			
			// Queues the two components for partial-page refresh so they re-render with the new
			// values.
			AdfUtil.addPartialTarget("emT:pb1");
			AdfUtil.addPartialTarget("emT:itr1");
		}
	}
	
	public void setInputServiceTemplateGuid(String inputServiceTemplateGuid)
	{
		this.inputServiceTemplateGuid = inputServiceTemplateGuid;
	}
	
	
	/**
	 * Whitespace-only text also counts as blank, and the default is written back to the field, so
	 * this getter changes state.
	 */
	public String getInputServiceTemplateGuid()
	{
		// fall back to a default template GUID when none is set
		if(this.inputServiceTemplateGuid==null || this.inputServiceTemplateGuid.trim().isEmpty())
			this.inputServiceTemplateGuid = "B6FE2309EAFC3AADE040E50A625A488F";
		
		return this.inputServiceTemplateGuid;
	}
	
	
	
	
	public String getServiceInstanceShare_tname()
	{
		return this.serviceInstanceShare_tname;
	}
	
	/**
	 * Built on the first call only; the target name is copied from serviceInstanceShare_tname at
	 * that moment. Passing null to the setter makes the next call rebuild it.
	 */
	public SSAServiceInstanceShareParam getServiceInstanceShare_shareParam()
	{
		if(this.serviceInstanceShare_shareParam==null)
		{
			this.serviceInstanceShare_shareParam = new SSAServiceInstanceShareParam();
			this.serviceInstanceShare_shareParam.setShareOperation(true);
			this.serviceInstanceShare_shareParam.setShowUsers(true);
			this.serviceInstanceShare_shareParam.setShowRoles(true);
			this.serviceInstanceShare_shareParam.setInputTargetName(this.serviceInstanceShare_tname);
			this.serviceInstanceShare_shareParam.setInputTargetType("oracle_database");
		}
		
		return this.serviceInstanceShare_shareParam;
	}
	
	
	/**
	 * Same lazy, one-time construction as the share parameter, but flagged as an unshare
	 * operation.
	 */
	public SSAServiceInstanceShareParam getServiceInstanceShare_unshareParam()
	{
		if(this.serviceInstanceShare_unshareParam==null)
		{
			this.serviceInstanceShare_unshareParam = new SSAServiceInstanceShareParam();
			this.serviceInstanceShare_unshareParam.setUnshareOperation(true);
			this.serviceInstanceShare_unshareParam.setShowUsers(true);
			this.serviceInstanceShare_unshareParam.setShowRoles(true);
			this.serviceInstanceShare_unshareParam.setInputTargetName(this.serviceInstanceShare_tname);
			this.serviceInstanceShare_unshareParam.setInputTargetType("oracle_database");
		}
		
		return this.serviceInstanceShare_unshareParam;
	}
	
	public void serviceInstanceShare_dlgReturn(ReturnEvent re)
	{
		// The dialog's return value takes precedence; the return parameter map is consulted only
		// when it is null.
		SSAServiceInstanceShareParam returnParam = (SSAServiceInstanceShareParam)re.getReturnValue();
		if(returnParam==null)
			returnParam = (SSAServiceInstanceShareParam)re.getReturnParameters().get("ssaServiceInstanceShareReturnParam");
		
		// A dialog closed with neither a return value nor the "ssaServiceInstanceShareReturnParam"
		// parameter is ignored.
		if(returnParam==null)
			return;
		
		boolean success = returnParam.isOperationSuccessful();
		String message = returnParam.getOutputMessage();
		
		// A cancelled dialog shows nothing, whatever its success flag or message.
		if(!returnParam.isCancelClicked())
		{
			if(success)
			{
				// The message is used as both summary and detail and is shown even when null.
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, message, message, true, "emT:inlineMsgParentLayout");
			}
			else
			{
				// A failure with no output message shows no dialog at all.
				if(message != null)
					AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
			}
		}
	}
	
	public void setServiceInstanceShare_tname(String serviceInstanceShare_tname)
	{
		this.serviceInstanceShare_tname = serviceInstanceShare_tname;
	}
	
	public void setServiceInstanceShare_shareParam(SSAServiceInstanceShareParam serviceInstanceShare_shareParam)
	{
		this.serviceInstanceShare_shareParam = serviceInstanceShare_shareParam;
	}
	
	public void setServiceInstanceShare_unshareParam(SSAServiceInstanceShareParam serviceInstanceShare_unshareParam)
	{
		this.serviceInstanceShare_unshareParam = serviceInstanceShare_unshareParam;
	}
	
	
	public void setServiceInstanceShare_shareBtnText(String serviceInstanceShare_shareBtnText)
	{
		this.serviceInstanceShare_shareBtnText = serviceInstanceShare_shareBtnText;
	}
	public String getServiceInstanceShare_shareBtnText()
	{
		return this.serviceInstanceShare_shareBtnText;
	}
	
	
	public void setServiceInstanceShare_unshareBtnText(String serviceInstanceShare_unshareBtnText)
	{
		this.serviceInstanceShare_unshareBtnText = serviceInstanceShare_unshareBtnText;
	}
	
	public String getServiceInstanceShare_unshareBtnText()
	{
		return this.serviceInstanceShare_unshareBtnText;
	}
}
