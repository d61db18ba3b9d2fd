/*
 * Static helpers for the FA discovery pages. Two pairs of methods open a single-select target
 * selector (agent or host) and then copy the chosen target into an input field and into a
 * TargetInstance. validateAgent checks an agent name first against the repository and then by
 * contacting the agent through its EMD URL. launchProgressPopup registers a message store, queues
 * the background method through WorkManager and opens the progress pop-up, and showProgress then
 * posts messages to that store. The setFromFADReturnContext and getFromFADReturnContext methods
 * share state through the params map of the inter page message bean, which holds the target to
 * show and a nested return-context map.
 */
package oracle.sysman.emfa.view.discovery;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.validator.ValidatorException;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBaseUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWExternalComMngr;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressMessage;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.ProgressRegionParam;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.WorkManager;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.WorkWrapper;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.view.ProgressRegionView;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.discovery.FADiscoveryUtil;

import org.apache.myfaces.trinidad.component.UIXCommand;
import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * The unchecked suppression covers the raw List and Map types used throughout; the private
 * constructor below keeps the class static-only.
 */
@SuppressWarnings("unchecked")
public class FADiscoveryViewUtil {
   /**
    * Bundle that validateAgent reads for the AGENT_NOT_FOUND and AGENT_UNREACHABLE messages.
    */
   public static final String  MSG_BUNDLE_EMAS_DISC_SDK     = "oracle.sysman.emas.sdk.rsc.DiscoverySDKMsg";
   public static final String  MSG_BUNDLE_FA_DISC_POJO     = "oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg";
   
   /**
    * Names the same bundle as MSG_BUNDLE_FA_DISC_POJO; getValidateExceptionFAExist loads it with
    * the execution-context locale.
    */
   public static final String  MSG_BUNDLE_FA_DISC_UI     = "oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg";
   /**
    * Key in the page flow scope where launchProgressPopup stores the map it also hands to the
    * background method.
    */
   public final static String PROGRESS_POP_UP_PAGE_PARAM = "pageParam";
   
   private FADiscoveryViewUtil(){
	   // private constructor
   }

   /**
    * Collects the row data of each selected row, in the order the key set iterates, and returns an
    * empty list when the table or its key set is null.
    */
   static List getSelectedObjects(SelectionEvent selAdfEvent)
   {

     List retu = new ArrayList();

     RichTable table = (RichTable) selAdfEvent.getComponent();
     if (table != null)
     {
       RowKeySet rowKeySet = table.getSelectedRowKeys();

       if (rowKeySet != null)
       {

         Iterator it = rowKeySet.iterator();
         while (it.hasNext())
         {
           Object rowKey = it.next();

           if (rowKey != null)
           {

             // getRowData reads the row at the table's current key, so the key must be set first;
             // after the loop the table stays positioned on the last selected row.
             table.setRowKey(rowKey);

             Object lPF = table.getRowData();
             retu.add(lPF);
           }

         }

       }
     }

     return retu;
   }
   
  /**
   * The same text is used as summary and detail, and the null client id adds the message globally
   * rather than to one component.
   */
  public static void setFacesMessage(FacesMessage.Severity pSeverity , String pMsg , Throwable pTh ){
	   
	   FacesMessage message = new FacesMessage(pSeverity, pMsg  , pMsg );
	   FacesContext.getCurrentInstance().addMessage(null, message);

   }
  
  /**
   * Builds a single-select selector limited to the "oracle_emd" type and registers it with
   * TargetSelectorUtils, so the selector opened by this action uses it; returnAgent then reads the
   * choice.
   */
  static void prpareTargetSelectorAgent(ActionEvent ae)
  {
    // Include only the agent target type

    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();

    List<String> tgtSelTypes = new ArrayList<String>();

    UIXCommand source = (UIXCommand) ae.getSource();

    // Specify the target type to restrict the listing of targets. 
    tgtSelTypes.add("oracle_emd");
    // Select a single target.
    targetSelectorUIBean.setSingleSelect(true);

    // Provide the target types.
    targetSelectorUIBean.getSearchBean().setTargetTypes(tgtSelTypes);
    // Passing the same one-element list as both the searched types and the choosable types keeps
    // the user from switching to another type.
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(tgtSelTypes);

    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }

  /**
   * 
   * @param e
   * @param pComp id of the component to which the returned target name needs to be set
   * @return the target instance
   */
  public static TargetInstance returnAgent(ReturnEvent e, String pComp)
  {
    // A null return value or an empty selection returns null and leaves the input field unchanged.
    TargetSelectorUIBean ret = (TargetSelectorUIBean) e.getReturnValue();
    if (ret == null)
    {
      return null;
    }
    List<TargetSelectorTarget> tgtList = ret.getSelectedTargets();
    if (tgtList == null || tgtList.isEmpty())
    {
      return null;
    }

    boolean tgtChanged = false;
    // The selector is single-select, so only the first selected target is used.
    TargetSelectorTarget tgt = tgtList.get(0);
    String tgtAgent = tgt.getTargetName();
    if (tgtAgent != null)
    {
      RequestContext adfContext = RequestContext.getCurrentInstance();
      FacesContext facesContext = FacesContext.getCurrentInstance();
      // findComponent resolves pComp relative to the naming container of the event source.
      RichInputText comp1 = (RichInputText) ((UIComponent) e.getSource()).findComponent(pComp);
      if (comp1 != null)
      {
        comp1.setSubmittedValue(tgtAgent);
        // Registering the field as a partial target re-renders it in the partial response, so the
        // submitted agent name appears without a full page refresh.
        adfContext.addPartialTarget(comp1);
      }

    }

    // Copies the same five attributes as toTargetInstance.
    TargetInstance lInstance = new TargetInstance(tgt.getTargetType(), tgt.getTargetName());
    lInstance.setHost(tgt.getHostName());
    lInstance.setDisplayName(tgt.getDisplayName());
    lInstance.setEmdUrl(tgt.getEmdUrl());

    return lInstance;
  }

  /**
   * populate the target selector host
   * @param ae
   */
  public static void prpareTargetSelectorHost(ActionEvent ae)
  {
    // Include only the host target type

    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();

    List<String> tgtSelTypes = new ArrayList<String>();

    UIXCommand source = (UIXCommand) ae.getSource();

    // Specify the target type to restrict the listing of targets.
    tgtSelTypes.add("host");
    // Select a single target.
    targetSelectorUIBean.setSingleSelect(true);

    // Provide the target types.
    targetSelectorUIBean.getSearchBean().setTargetTypes(tgtSelTypes);
    targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(tgtSelTypes);

    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }

  /**
   * sets the selected host name in the component {@code pComp}
   * @param e
   * @param pComp id of the component to which the returned host  name needs to be set
   * @return the target instance
   */
  public static TargetInstance returnHost(ReturnEvent e, String pComp)
  {
    // Works like returnAgent for a host selection, and builds the result through toTargetInstance.
    TargetSelectorUIBean ret = (TargetSelectorUIBean) e.getReturnValue();
    if (ret == null)
    {
      return null;
    }
    List<TargetSelectorTarget> tgtList = ret.getSelectedTargets();
    if (tgtList == null || tgtList.isEmpty())
    {
      return null;
    }

    boolean tgtChanged = false;
    TargetSelectorTarget tgt = tgtList.get(0);
    String lHost = tgt.getTargetName();
    if (lHost != null)
    {
      RequestContext adfContext = RequestContext.getCurrentInstance();
      FacesContext facesContext = FacesContext.getCurrentInstance();
      RichInputText comp1 = (RichInputText) ((UIComponent) e.getSource()).findComponent(pComp);
      if (comp1 != null)
      {
        comp1.setSubmittedValue(lHost);
        adfContext.addPartialTarget(comp1);
      }

    }
    return toTargetInstance(tgt);
  }

  /**
   * 
   * @param value
   * @param conn
   * @param pLocale
   * @return the target instance object
   */
  public static TargetInstance validateAgent(Object value, Connection conn , Locale pLocale)
  {
    // The value is trimmed before lookup, so " a1 " is looked up as "a1".
    String lAgentName = (String) value;
    lAgentName = lAgentName.trim();

    TargetInstance retu = null;

    String lAgentType = "";
    String lEMDURL = null;

    ResourceBundle lEMASbundle = ResourceBundle.getBundle(MSG_BUNDLE_EMAS_DISC_SDK, pLocale);

    try
    {
      TargetManager lTMngr = TargetManager.getInstance();

      try
      {
        // First check: the agent must exist in the repository under this name with type
        // "oracle_emd".
        retu = FMWDiscoveryBase.getTargetInstance(lTMngr, lAgentName, "oracle_emd", conn);
        // JSF's ValidatorException is unchecked, so the one thrown here is caught by the catch
        // just below and rebuilt with the AGENT_NOT_FOUND_DETAILS text as its detail.
        if (retu == null)
        {
          String summaryMsg = MessageFormat.format(lEMASbundle.getString("AGENT_NOT_FOUND"), lAgentName);
          throw getValidationException(summaryMsg, summaryMsg);
        }

      }
      catch (Exception th)
      {
        String summaryMsg = MessageFormat.format(lEMASbundle.getString("AGENT_NOT_FOUND"), lAgentName);
        String detailMsg =
          MessageFormat.format(lEMASbundle.getString("AGENT_NOT_FOUND_DETAILS"), lAgentName, th.getMessage());

        throw getValidationException(summaryMsg, detailMsg);
      }

      // Second check: the EMD URL from the repository record is used to reach the live agent, and
      // the instance the agent returns replaces the repository one as the result.
      lEMDURL = retu.getEmdUrl();
      // make sure that the agent is up - use the EMD URL to fetch the agent target;
      // if the agent is not up then it throws an exception, which is wrapped below
      FMWExternalComMngr lComMgr = new FMWExternalComMngr();
      retu = lComMgr.getAgentTargetInstance(lEMDURL);

    }
    catch (ValidatorException ex)
    {
      // already built as a validation exception
      throw ex;
    }
    catch (Throwable th)
    {

      // Any other failure, including one from TargetManager.getInstance or from contacting the
      // agent, is reported as AGENT_UNREACHABLE with the cause's message in the detail.
      String summaryMsg = MessageFormat.format(lEMASbundle.getString("AGENT_UNREACHABLE"), lAgentName);
      String detailMsg =
        MessageFormat.format(lEMASbundle.getString("AGENT_UNREACHABLE_DETAILS"), lAgentName, th.getMessage());

      throw getValidationException(summaryMsg, detailMsg);

    }

    return retu;

  }

  /**
   * Builds a warning-severity message so that failures appear as validation warnings on the field.
   */
  private static ValidatorException getValidationException(String pSummaryMsg, String pDtlMsg)
  {

    FacesMessage message = new FacesMessage();
    message.setSummary(pSummaryMsg);
    message.setDetail(pDtlMsg);
    message.setSeverity(FacesMessage.SEVERITY_WARN);
    return new ValidatorException(message);
  }

  /**
   * A null target gives null; otherwise copies type, name, host, display name and EMD URL.
   */
  public static TargetInstance toTargetInstance(TargetSelectorTarget tgt)
  {
    if (tgt == null)
    {
      return null;
    }
    TargetInstance retu = new TargetInstance(tgt.getTargetType(), tgt.getTargetName());
    retu.setHost(tgt.getHostName());
    retu.setDisplayName(tgt.getDisplayName());
    retu.setEmdUrl(tgt.getEmdUrl());

    return retu;

  }
  /**
   * Locale of the current EM execution context, used here for resource bundle lookups.
   */
  public static Locale getLocale(){
	  
	  return  EMExecutionContext.getExecutionContext().getLocale();
  }
  /**
   * Settings for the progress pop-up: cancel is hidden, it polls the given message store every
   * 1000 units, and pSuccessAction is the outcome used when the task succeeds.
   */
  public static ProgressRegionParam getProgressRegionParam(String pTaskName, String pMessageStoreId, String pSuccessAction) {
		ProgressRegionParam param = new ProgressRegionParam();
		param.setTaskName(pTaskName);
		param.setCancelButtonVisible(false);
		param.setPollInterval(1000);
		param.setMessageStoreId(pMessageStoreId);

		/* 
		 * Size of the progress pop up and of its message area
		 */

		param.setWindowHeight(300);
		// Rows and columns size the message text area inside the 512 by 300 window.
		param.setRows(9);
		param.setColumns(90);
		
		param.setWindowWidth(512);
		/* 
		 * Display all the progress texts
		 */
		param.setDisplayAllProgressTexts(true);

		/*
		 * Add success action for the progress popup
		 */
		param.setSuccessAction(pSuccessAction);
		return param;
	}
	/**
	 * 
	 * @param pObject
	 * @param pNextStepURL
	 * @param pTaskname
	 * @param pMethod
	 * @throws Exception
	 */
    static void launchProgressPopup(Object pObject, String pNextStepURL, String pTaskname, String pMethod) throws Exception
    {
      EMSecurityContext securityContext = EMSecurityContext.getSecurityContext();
      String userName = securityContext.getEMUser();
      String lTaskName = pTaskname;
      // Registering the store under the task and current user yields the id that both the pop-up
      // and the background method use for messages.
      String lMessageStoreId = MessageStore.getInstance().register(lTaskName, userName);
      String lSuccessAction = pNextStepURL;
      
      ProgressRegionParam param = FADiscoveryViewUtil.getProgressRegionParam(lTaskName, lMessageStoreId, lSuccessAction);
      
      Map<String, Object> lMap = new HashMap<String, Object>();
      
      // The same map instance goes into the page flow scope and into the work arguments, so
      // entries the background method puts into it can later be read from the page.
      RequestContext.getCurrentInstance().getPageFlowScope().put(PROGRESS_POP_UP_PAGE_PARAM, lMap);

      WorkWrapper wrapper = new WorkWrapper();
      wrapper.setProcessingObject(pObject);
      wrapper.setMethod(pMethod);
      
      
      // pMethod on pObject must accept exactly (Map, String); it receives the shared map and the
      // message store id.
      wrapper.setArgTypes(new Class[] { Map.class, String.class });
      wrapper.setArgs(new Object[] { lMap, lMessageStoreId });
      
      launchProgressPopup(param, wrapper);
    }
    
	/**
	 * Marks the view as not complete and publishes the parameters before queueing the work, so the
	 * pop-up opened last reads the new parameters and a fresh state.
	 */
	static void launchProgressPopup(	ProgressRegionParam pParam , WorkWrapper pWrapper	){
		
		ProgressRegionView view =(ProgressRegionView)AdfUtil.resolveVariable("emas_view_sdk_progress_ProgressRegionView");
		view.setTaskComplete(false);

		RequestContext.getCurrentInstance().getPageFlowScope().put("progressRegionParam", pParam);

		WorkManager.getInstance().addWork(pWrapper);
		
		ProgressRegionView.showProgressRegionPopup();
	    
		
		
	}
	
	 /**
	  * A value of -1 for status or messageType leaves that field unset; the info text gets a
	  * trailing newline, so "Done" is stored as "Done\n".
	  */
	 static void showProgress(MessageStore store, String messageStoreId,String info,
		      int lifecycle, int status,  int messageType) {

		        ProgressMessage progMsg = new ProgressMessage();
		        progMsg.setMessageStoreIdentifier(messageStoreId);
		        progMsg.setInfo(info + "\n");
		        progMsg.setTaskLifeCycle(lifecycle);
		        if(status!=-1)
		            progMsg.setTaskStatus(status);
		        if(messageType!=-1)
		            progMsg.setMessageType(messageType);

		        store.addMessage(progMsg);
		    }
		
		/**
		 * Deploys the "oracle.sysman.emfa" discovery plugin to the agent only when no plugin home
		 * is found; each failure is rethrown with a message from pRBDiscoFA that carries the
		 * plugin, agent and cause text.
		 */
		static void deployDiscoveryPlugin(String pAgentName, String pEMDUrl,Connection pCon, ResourceBundle pRBDiscoFA) throws Exception{

			String lPluginName             = "oracle.sysman.emfa";                                                     
			String lConType = "Discovery"; 
			String lPluginHome = null; 

			try{
				lPluginHome =  FMWDiscoveryBaseUtil.getPluginHomesLatest(lPluginName, pAgentName, lConType, pCon);

			}catch(Throwable th){
				// throw wrapped with a translated message
				String [] lArgs = new String [] {lPluginName,pAgentName,th.getMessage()};
				// Every flag is false, so the three arguments go into the message as they are,
				// untranslated.
				boolean [] lShallTrArray = {false, false, false};

				String lFullMsg = getRBMessage(pRBDiscoFA, "FAIL_TO_CHECK_DISCO_PLUGIN", lArgs, lShallTrArray);
				throw new Exception(lFullMsg,th);
			}

			// deploy plugin 
			try{
				
				// A null home means the plugin is absent on that agent, so the content is pushed
				// through the agent's EMD URL.
				if(lPluginHome==null){
					EMSecurityContext lSecCtx = EMSecurityContext.getSecurityContext();
					DiscoveryUtils.deployDiscoveryContentToAgent(lSecCtx , lPluginName, pEMDUrl);
				}
				
			}catch(Throwable th){
				// throw wrapped with a translated message
				String [] lArgs = new String [] {lPluginName,pAgentName,th.getMessage()};
				boolean [] lShallTrArray = {false, false, false};

				String lFullMsg = getRBMessage(pRBDiscoFA, "FAIL_TO_DEPLOY_DISCO_PLUGIN", lArgs, lShallTrArray);
				throw new Exception(lFullMsg,th);
				
			}

		}
		/**
		 * 
		 * @param pRB
		 * @param pMsg
		 * @param pArgs  list of parameters
		 * @param lShallTranslate  flags for each of the list of parameters, it tells which of them needs a translation from the resource file
		 *      
		 * @return
		 */
		public static String getRBMessage(ResourceBundle pRB, String pMsg, String[] pArgs , boolean[] lShallTranslate){
			// Builds the format arguments in order; a null flag array means no argument is
			// translated, and otherwise it needs at least as many entries as pArgs.
			Object[] lArgs = new Object[pArgs.length];

			for(int ii =0 ; ii< pArgs.length ; ii++){
				String lArg = pArgs[ii];

				// For example, pArgs {"K", "a1"} with flags {true, false} replaces "K" by its
				// bundle text and keeps "a1", then both fill {0} and {1} of the pattern stored
				// under pMsg.
				if(lShallTranslate!=null && lShallTranslate[ii]==true){
					lArg = pRB.getString(lArg);
				}


				lArgs[ii] =  lArg;
			}


			// A missing key for pMsg or for a translated argument makes getString throw
			// MissingResourceException.
			String retu = MessageFormat.format(pRB.getString(pMsg), lArgs);   

			return retu;
		}

		
		/**
		 * Loads the FA discovery bundle for the execution-context locale and hands the check to
		 * FADiscoveryUtil.
		 */
		protected static Throwable getValidateExceptionFAExist(DiscoveryInputOMSBeanBase pUserInput, TargetInstance pFAInst,  Connection pCon) {

			ResourceBundle lRB = ResourceBundle.getBundle(MSG_BUNDLE_FA_DISC_UI, getLocale());

			return FADiscoveryUtil.getValidateExceptionFAExist(pUserInput , pFAInst ,  lRB);
			
		}
		
    
		/**
		 * Params key under which the nested map of CTX_TARGET_NAME and CTX_TARGET_TYPE is stored.
		 */
		public static String FROM_FA_RETURN_CONTEXT = "FROM_FA_RETURN_CONTEXT"; 
		public static String CTX_TARGET_TYPE = "CTX_TARGET_TYPE"; 
		public static String CTX_TARGET_NAME = "CTX_TARGET_NAME"; 
		/**
		 * Params keys for the FA target; they are written only when both name and type are
		 * non-empty.
		 */
		public static String CTX_FA_TARGET_TYPE = "oracle.sysman.emfa.targetType"; 
		public static String CTX_FA_TARGET_NAME = "oracle.sysman.emfa.targetName"; 
		
		/**
		 * 
		 * @param pCtxObj
		 * @param pBean
		 */
		static boolean setFromFADReturnContext(ContextObject pCtxObj, InterPageMessageBean pBean ,  String pFAName ,String pFAType ){
			
			boolean retu = false;
			
			// The nested return-context map is stored only when the page context has a name, and
			// its type is stored even if null; the FA keys are set on their own condition, so
			// either part can be written without the other.
			Map lCtxMap = new HashMap();
			
			String lCtxTName = pCtxObj.getName();
			String lCtxTType = pCtxObj.getType();
			
			Map params =   pBean.getParams();
			
			if(lCtxTName!=null){
				lCtxMap.put(CTX_TARGET_NAME, lCtxTName);
				lCtxMap.put(CTX_TARGET_TYPE, lCtxTType);
				params.put(FROM_FA_RETURN_CONTEXT, lCtxMap);

			}
			
			if(!JUtil.isNullOrEmpty(pFAName ) && !JUtil.isNullOrEmpty(pFAType)){
				params.put(CTX_FA_TARGET_TYPE, pFAType);
				params.put(CTX_FA_TARGET_NAME, pFAName );
			}
			
			return retu;
			
		}
		/**
		 * Same as the ContextObject variant, but takes the return target's name and type directly,
		 * as getRefreshCommandResult does with the domain's name and type.
		 */
		static boolean setFromFADReturnContext(String lCtxTName, String lCtxTType, InterPageMessageBean pBean ,  String pFAName ,String pFAType ){
			
			boolean retu = false;
			
			Map lCtxMap = new HashMap();
			
			
			Map params =   pBean.getParams();
			
			if(lCtxTName!=null){
				lCtxMap.put(CTX_TARGET_NAME, lCtxTName);
				lCtxMap.put(CTX_TARGET_TYPE, lCtxTType);
				params.put(FROM_FA_RETURN_CONTEXT, lCtxMap);

			}
			
			if(!JUtil.isNullOrEmpty(pFAName ) && !JUtil.isNullOrEmpty(pFAType)){
				params.put(CTX_FA_TARGET_TYPE, pFAType);
				params.put(CTX_FA_TARGET_NAME, pFAName );
			}
			
			return retu;
			
		}
		
		
		
		// set the return context target in the ipm bean  
		
		static boolean  setFromFADReturnContext(Map pFaRetunCtx, InterPageMessageBean pBean){
			
			boolean retu = false;
			
			// Reverses what setFromFADReturnContext stored: a map from getFromFADReturnContext
			// becomes the "target" and "type" params again.
			if(pFaRetunCtx==null || pBean==null){
				return retu;
			}
			
			
			String lCtxTName = (String) pFaRetunCtx.get(CTX_TARGET_NAME);
			String lCtxTType = (String) pFaRetunCtx.get(CTX_TARGET_TYPE);
			
			
			// Both values must be non-empty; for example, a name with a null type leaves params
			// unchanged and returns false.
			if(!JUtil.isNullOrEmpty(lCtxTName)  && ! JUtil.isNullOrEmpty(lCtxTType)  ){
				Map params =   pBean.getParams();
				
				params.put("target", lCtxTName);
				params.put("type", lCtxTType);
				
				retu = true;
			}
			
			return retu ;
			
			
		}
		
		/**
		 * Returns null when the bean is null or no return context was stored.
		 */
		static Map getFromFADReturnContext(InterPageMessageBean pBean){
			Map retu = null;
			
			if(pBean!=null){
				Map params = pBean.getParams();
				retu = (Map) params.get(FROM_FA_RETURN_CONTEXT);
			}

			return retu;
		
		}

		
		/**
		 * Resolves the shared "sdk_ipmbean", sets "target" and "type" in its params, and writes
		 * the map back through setParams.
		 */
		public static void  updateIPMBean(String pTargetName, String pTargetType){
			
			InterPageMessageBean lIpmBean = (InterPageMessageBean )AdfUtil.resolveVariable("sdk_ipmbean");

			Map lParams = lIpmBean.getParams();
			
			lParams.put("target", pTargetName);
			lParams.put("type", pTargetType);
			
			lIpmBean.setParams(lParams);
		}
		
	   
		private static final  Logger  slog = Logger.getLogger(FADiscoveryViewUtil.class);
		private static String sCls = "oracle.sysman.emfa.view.discovery.FADiscoveryViewUtil";
	   
   
   

}
