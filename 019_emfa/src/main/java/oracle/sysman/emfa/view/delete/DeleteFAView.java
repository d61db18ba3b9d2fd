package oracle.sysman.emfa.view.delete;

import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.event.ActionEvent;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressRegionParam;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.WorkManager;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.WorkWrapper;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.view.ProgressRegionView;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.model.delete.DeleteFAModel;

import org.apache.myfaces.trinidad.context.RequestContext;

/**
 * Encapsulate delete targets page UI processing.
 * 
 */
public class DeleteFAView
{
	public static final String PROGRESS_POP_UP_PAGE_PARAM = "pageParam";

	/**
	 * Process cancelation and navigate back to home page.
	 * 
	 * @return navigation value string
	 */
	public String cancel()
	{
		  if(WLSUtils.shouldShowSimpleTargetListPage("oracle.sysman.emfa.FApageChoice"))
		  {
		    return "goto_fa-fa-faHomeBasic";
		  }
		  else
		  {
		    return "goto_fa-fa-faHome";
		  }		
	}

	/**
	 * Check whether delete all is enabled base on the enableDelete flag from model
	 *
	 * @return true if delete all is enabled
	 */
	public boolean isDeleteAllowed()
	{
		DeleteFAModel deleteModel = (DeleteFAModel) EMObjectUtil.getEMObject("viewScope.emfa_model_delete_DeleteFAModel");
		return deleteModel.isDeleteEnabled();
	}

	/**
	 * Trigger removal of all existing targets
	 *
	 * @param actionEvent
	 */
	public void deleteTargets(ActionEvent actionEvent)
	{
		launchProgressPopupDeleteTargets();
	}

	/**
	 * Launch the progress popup and do the work to remove targets.
	 *
	 * @return empty navigation string
	 */
	public String launchProgressPopupDeleteTargets()
	{
		String					lSuccessAction		= "";
		try
		{
			EMSecurityContext securityContext = EMSecurityContext.getSecurityContext();
			String userName = securityContext.getEMUser();
			// This must be the same view-scoped model that isDeleteAllowed reads, because the
			// background work runs on this instance.
			DeleteFAModel deleteModel = (DeleteFAModel) EMObjectUtil.getEMObject("viewScope.emfa_model_delete_DeleteFAModel");

			ResourceBundle bundle = deleteModel.getBundle();
			// The message store id ties this run's progress messages to the current user, and the
			// popup polls by this id.
			String lMessageStoreId = MessageStore.getInstance().register("faDeleteTargets", userName);

			String	lTaskName			= bundle.getString("REMOVE_TARGET");
			// The success action uses the same page choice as cancel, so the user returns to the
			// same home page either way.
			if(WLSUtils.shouldShowSimpleTargetListPage("oracle.sysman.emfa.FApageChoice"))
			{
			  lSuccessAction = "goto_fa-fa-faHomeBasic";
			}
			else
			{
			  lSuccessAction = "goto_fa-fa-faHome";
			}

			ProgressRegionParam		lProgParam			=
							getProgressRegionParam(lTaskName, lMessageStoreId,
							                       lSuccessAction);

			// The same map goes into page flow scope and into the work's arguments, so the popup
			// and deleteTargets share one object.
			Map<String, Object>	lMap				= new HashMap<String, Object>();
			lMap.put("progressRegionParam", lProgParam);

			RequestContext.getCurrentInstance().getPageFlowScope().put(PROGRESS_POP_UP_PAGE_PARAM, lMap);

			WorkWrapper				lWW					= new WorkWrapper();
			lWW.setProcessingObject(deleteModel);
			lWW.setMethod("deleteTargets");
			// Argument types must match the signature of deleteTargets on the model in both order
			// and class, or the method cannot be found.
			lWW.setArgTypes(new Class[] { Map.class, String.class });
			lWW.setArgs(new Object[] { lMap, lMessageStoreId });

			launchProgressPopup(lProgParam, lWW);
		}
		catch(Throwable e)
		{
			// Do nothing
		}

		// An empty outcome keeps the user on the current page while the popup tracks progress.
		return "";
	}
	
	/**
	   * Put all ProgressRegionParam values here for easy change of the defaults.
	   *
	   * @param pTaskName
	   * @param pMessageStoreId
	   * @param pSuccessAction
	   * @return {@link ProgressRegionParam}
	   */
	  public static ProgressRegionParam getProgressRegionParam(String pTaskName, String pMessageStoreId,
	                                                           String pSuccessAction)
	  {
	    ProgressRegionParam lProgParam = new ProgressRegionParam();
	
	    lProgParam.setTaskName(pTaskName);
	    // The cancel button is hidden because the delete work cannot be stopped from the popup
	    // once it has been queued.
	    lProgParam.setCancelButtonVisible(false);
	    // The poll interval is in milliseconds, so the popup refreshes about once a second.
	    lProgParam.setPollInterval(1000);
	    lProgParam.setMessageStoreId(pMessageStoreId);
	    lProgParam.setWindowHeight(300);
	    lProgParam.setRows(9);
	    lProgParam.setColumns(90);
	    lProgParam.setWindowWidth(512);
	    lProgParam.setDisplayAllProgressTexts(true);
	    lProgParam.setSuccessAction(pSuccessAction);
	    
	    return lProgParam;
	  }
	

	  /**
	   * Launch the progress popup processing using the provided parameters.
	   *
	   * @param pParam	The object holding the progress popup parameters
	   * @param pWrapper	The wrapped method invocation to be executed in the background
	   */
	  protected static void launchProgressPopup(ProgressRegionParam pParam, WorkWrapper pWrapper)
	  {
	    //  Reset the task complete field to false for the progress region view
	    ProgressRegionView lProgView = (ProgressRegionView) AdfUtil.resolveVariable("emas_view_sdk_progress_ProgressRegionView");
	    // The flag must be cleared before the work is queued, otherwise a finished earlier run
	    // could make the popup close at once.
	    lProgView.setTaskComplete(false);
	
	    //  Put the progress parameters in page flow scope after resetting task complete to false
	    RequestContext.getCurrentInstance().getPageFlowScope().put("progressRegionParam", pParam);
	
	    //  Add the work to the worklist
	    WorkManager.getInstance().addWork(pWrapper);
	
	    //  Show the progress popup window
	    ProgressRegionView.showProgressRegionPopup();
	  }
}
