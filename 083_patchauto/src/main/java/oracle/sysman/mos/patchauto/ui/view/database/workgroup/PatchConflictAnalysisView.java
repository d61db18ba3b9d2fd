/*
 * Runs an ARU patch conflict check from a page and shows the results once they arrive. The check
 * starts either from a button through the SDK progress dialog, or by itself the first time the
 * page reads invokePopup, which also opens a progress popup. A poll listener then watches the
 * page-flow model for a response and, when one appears, hides the popup and rebuilds the view. The
 * state of the check lives in PatchConflictAnalysisModel; this class holds only the popup binding.
 */
package oracle.sysman.mos.patchauto.ui.view.database.workgroup;

import javax.faces.application.ViewHandler;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.mos.patchauto.database.model.PatchConflictAnalysisModel;
import oracle.sysman.mos.patchauto.exadata.database.DatabasePatchCommonUtil;
import oracle.sysman.mos.patchauto.util.CorePatchautoUiUtil;
import oracle.sysman.sdkImpl.core.uifwk.ui.progress.ProgressBackingBean;

import org.apache.myfaces.trinidad.event.PollEvent;
import org.apache.myfaces.trinidad.render.ExtendedRenderKitService;
import org.apache.myfaces.trinidad.util.Service;

public class PatchConflictAnalysisView
{
	/**
	 * logger
	 */
	private static Logger						LOGGER		= Logger.getLogger (PatchConflictAnalysisView.class);

	private RichPopup conflictCheckProgressPopup;

	public void setConflictCheckProgressPopup (RichPopup conflictCheckProgressPopup)
	{
		this.conflictCheckProgressPopup = conflictCheckProgressPopup;
	}

	public RichPopup getConflictCheckProgressPopup ()
	{
		return conflictCheckProgressPopup;
	}

	/**
	 * Sets up the progress dialog instead of running the check: the handler names the model's
	 * performARUConflictCheck as the task, closes on completion, gives no success message or
	 * action, and goes into view scope before the script that opens the dialog is queued.
	 */
	public void doConflictCheck (ActionEvent ae)
	{
		if (ae == null)
			return;
		ProgressBackingBean progressBean = (ProgressBackingBean) AdfUtil.resolveVariable ("viewScope.sdkImpl_core_uifwk_progress_bean");
		ProgressHandler ph = new ProgressHandler ();
		ph.setMethod ("#{pageFlowScope.core_patchauto_patch_conflict_model.performARUConflictCheck}");
		ph.setTaskName (CorePatchautoUiUtil.getResourceString ("PATCH_CONFLICT_CHECK"));
		ph.setCloseDlgBehavior (ProgressHandler.CloseDlgBehavior.CLOSE_ON_COMPLETE);
		ph.setFailureMessage (CorePatchautoUiUtil.getResourceString ("CONFLICT_CHECK_FAILED"));
		ph.setSuccessMessage (null);
		ph.setSuccessAction (null);
		AdfFacesContext.getCurrentInstance ().getViewScope ().put ("sdk_core_uifwk_progressParams", ph);
		FacesContext fc = FacesContext.getCurrentInstance ();
		ExtendedRenderKitService service = Service.getRenderKitService (fc, ExtendedRenderKitService.class);
		service.addScript (fc, "showProgDlg('emT');");
	}

	public void setInvokePopup(String val)
	{
	}

	/**
	 * A getter with side effects that always returns an empty string; the check starts only while
	 * there is no response and the model is not marked as submitted.
	 */
	public String getInvokePopup()
	{
		PatchConflictAnalysisModel modelBean = getModelBean();
		if (DatabasePatchCommonUtil.isNullOrEmpty(modelBean.getConflictCheckResponse()) && !modelBean.isSubmittedForConflictCheck())
		{
			try{
				// On failure, polling stops and the progress popup is not shown.
				getModelBean ().performARUConflictCheck ();
			}
			catch(PatchBusinessException e)
			{
				LOGGER.severe ("Exception while doing aru patch conflict check", e);
				modelBean.setRefreshFreqSelected ("-1");
				return "";
			}
			// Reached only when the check call returned without a PatchBusinessException.
			RichPopup.PopupHints hints = new RichPopup.PopupHints ();
			conflictCheckProgressPopup.show(hints);
		}
		return "";
	}

	private PatchConflictAnalysisModel getModelBean()
	{
		return (PatchConflictAnalysisModel) AdfUtil.evaluateExpression ("#{pageFlowScope.core_patchauto_patch_conflict_model}", PatchConflictAnalysisModel.class);
	}

	public void pollEventListener(PollEvent event)
	{
		if (event == null)
		return;

		PatchConflictAnalysisModel modelBean = getModelBean();
		// Each poll does nothing until the model holds a response; the first poll that sees one
		// sets the refresh frequency to -1, hides the popup and rebuilds the page.
		if (!DatabasePatchCommonUtil.isNullOrEmpty(modelBean.getConflictCheckResponse()))
		{
			modelBean.setRefreshFreqSelected ("-1");
			conflictCheckProgressPopup.hide();
			//show conflict check results
			refreshPage();
		}
	}
	private void refreshPage()
	{
		FacesContext fctx = FacesContext.getCurrentInstance();
		String refreshPage = fctx.getViewRoot().getViewId();
		ViewHandler viewHandler = fctx.getApplication().getViewHandler();
		// A new root for the same view id replaces the current component tree, so the page renders
		// again from the model's current state.
		UIViewRoot root = viewHandler.createView(fctx, refreshPage);
		root.setViewId(refreshPage);
		fctx.setViewRoot(root);
	}
}
