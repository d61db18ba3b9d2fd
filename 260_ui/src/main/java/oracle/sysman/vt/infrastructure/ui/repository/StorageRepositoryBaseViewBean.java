/*
 * Gives repository pages shared job-confirmation plumbing. setupVtJobConfirmationDialogData builds
 * a VtJobConfirmationData with a localized message and the job page URL, and caches it in the
 * InterPageMessageBean params. Both return listeners set the outcome "exitToLogicActivity" when
 * the dialog action is "OK", then navigate. Either listener shows an error dialog if anything
 * fails. doFind locates a view component by id suffix.
 */
package oracle.sysman.vt.infrastructure.ui.repository;

import java.util.Iterator;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;

import org.apache.myfaces.trinidad.event.ReturnEvent;

public class StorageRepositoryBaseViewBean
{
	public StorageRepositoryBaseViewBean()
	{

	}

	/**
	 * jobSubmitString is a resource key in the infrastructure UI bundle, resolved in the client
	 * locale. The return outcome comes from getReturnOutcome, which is null here.
	 */
	public void setupVtJobConfirmationDialogData(EMJobInfoBean jobInfoBean, String jobSubmitString)
	{
		InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

		String msg =
			UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", jobSubmitString, null,
								AdfUtil.getClientLocale());

		// Create VtJobConfirmationData and cache it in InterPageMessageBean.
		VtJobConfirmationData
			jobData =
			new VtJobConfirmationData(msg, getReturnOutcome(), ipmBean.getParams(),
								VtCentralUiUtil
									.getJobPageUrlByJobName(jobInfoBean.getJobName(), false));
		// The data is stored in the same params map that was handed to its constructor, under the
		// key "jobConfirmDataInput".
		ipmBean.getParams().put("jobConfirmDataInput", jobData);
	}

	// Outcome handed to the job confirmation data; null by default.
	public String getReturnOutcome()
	{
		return null;
	}

	public void jobConfirmationDialogListener(ReturnEvent returnEvent)
	{
		try
		{
			VtJobConfirmationData jobData = (VtJobConfirmationData) returnEvent.getReturnValue();
			// The outcome is set on the event's own return object before navigating. The helper
			// receives that same event, so it sees the updated object.
			if ("OK".equals(jobData.getDialogAction()))
				jobData.setReturnOutcome("exitToLogicActivity");

			VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
		}
		catch (Exception ex)
		{
			// Any failure shows the error dialog instead of navigating, including a return value
			// that is null or not a VtJobConfirmationData.
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
								"VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
		}
	}

	// Handle the value returned from the import flow the same way as jobConfirmationDialogListener.
	public void handleReturnFromImportFlow(ReturnEvent returnEvent)
	{
		// A null return value skips navigation and shows no error dialog.
		if (returnEvent.getReturnValue() != null)
		{
			try
			{
				VtJobConfirmationData jobDataFromImportCompFlow = (VtJobConfirmationData) returnEvent.getReturnValue();
				if ("OK".equals(jobDataFromImportCompFlow.getDialogAction()))
				{
					jobDataFromImportCompFlow.setReturnOutcome("exitToLogicActivity");
				}
				VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
			}
			catch (Exception ex)
			{
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(),
									"VT_JOB_CONFIRM_NAV_ERROR_SUMM", "VT_JOB_CONFIRM_NAV_ERROR_DET");
			}
		}
	}

	public UIComponent doFind(String id)
	{
		FacesContext context = FacesContext.getCurrentInstance();
		UIComponent root = context.getViewRoot();
		UIComponent component = null;
		// The search covers the whole current view from its root and yields null when nothing
		// matches.
		component = findComponent(root, id);
		return component;
	}

	public UIComponent findComponent(UIComponent base, String id)
	{
		// A component matches when its id ends with the given id, so "Table1" matches
		// "repoTable1". The search is depth-first over facets and children, and the first match
		// wins.
		if (base.getId() != null && base.getId().endsWith(id))
		{
			return base;
		}
		// Search through children
		UIComponent result = null;

		Iterator children = base.getFacetsAndChildren();
		while (children.hasNext() && result == null)
		{
			UIComponent child = (UIComponent) children.next();
			if (child.getId() != null && child.getId().endsWith(id))
			{
				return child;
			}
			// The child's whole subtree is searched before the next sibling is tried, which keeps
			// the first-match order depth-first.
			result = findComponent(child, id);
			if (result != null)
			{
				break;
			}
		}
		return result;
	}

}
