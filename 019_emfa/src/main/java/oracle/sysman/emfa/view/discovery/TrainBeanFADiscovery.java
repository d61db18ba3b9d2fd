/*
 * Drives a five-step ADF train that either discovers a new Fusion Apps instance or refreshes one
 * already in the repository. The use case is chosen once, in the constructor, from the target
 * named in the inter-page message parameters or the page context. The first step's connection
 * input reaches every product family's input bean, and an FADiscovery model then discovers and
 * saves the selected product families domain by domain. doNext picks the work for the step being
 * left and hands long tasks to a ProgressHandler, whose stored value drives discoverPFInfo,
 * discoverPFSelected and savePFSelected as stage machines across repeated calls. Tree models and
 * node lists are cached per domain key for the review and agent pages.
 */
package oracle.sysman.emfa.view.discovery;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.sysman.emInternalSDK.as.fmw.discovery.util.JUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.ModelUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.AdminGrpPropsBean;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.DiscoveryInputOMSBeanBase;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWDiscoveryBaseUtil;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.FMWExternalComMngr;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.LogHelper;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.util.FMWSrvcForDisc;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.wls.WLSUtils;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.progress.MessageStore;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.view.discovery.FMWViewUtilForDisc;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.view.discovery.SelectItemComparator;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.pagemodel.ContextObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emfa.discovery.FADiscovery;
import oracle.sysman.emfa.discovery.FADiscoveryUtil;
import oracle.sysman.emfa.discovery.ProductFamilyInfoBean;

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetTreeImpl;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Train model for discovering a Fusion Apps instance or refreshing an
 * existing one.  This train has 5 steps:
 * +  Specifying the connection details (e.g. hostname, username and password)
 *    of the 1st domain of the Fusion Apps instance
 * +  Choosing the product families to discover
 * +  Reviewing the targets found
 * +  Assigning agents to the targets
 * +  The result of the Product Family discovery
 */
public class TrainBeanFADiscovery extends AbstractTrainViewBean {
  /**
   * logger
   */
  private static final Logger slog =
    Logger.getLogger(TrainBeanFADiscovery.class);

  /**
   * our class
   */
  private static String sCls =
          TrainBeanFADiscovery.class.getName();

  // Train stops (i.e. mapped to the viewIDs of the pages) current 5 steps:
  public static final String TRAIN_STOP_FS5 =
    "funcSetup5";
  /**
   * View ids of the later train stops, in train order. trainAction compares against the unsuffixed
   * ids in m_trainViewIds, not against these constants.
   */
  public static final String TRAIN_STOP_PF10 =
    "prodFmly10";
  public static final String TRAIN_STOP_TRGT_FND15 =
    "trgtsFound15";
  public static final String TRAIN_STOP_ASSN_AGNT_20 =
    "assnTrgtAgnt20";
  public static final String TRAIN_STOP_RESULT = "result";

  /**
   * Numeric id of the result stop. It equals STEP_RESULT_25, so the result page can be recognised
   * by step number instead of by view name.
   */
  public static final int TRAIN_STOP_RESULT_ID =
    5; // use the id instead of trainName.

  /**
   * Navigation outcome to the fusion apps discovery page
   */
  public static final String GO_TO_FA_INST_REFRESH_PAGE =
          "goto-fa-discovery";

  private static Object m_faDomainsMAp;

  /**
   * Srore the feature for which the model is used.
   */
  private String m_feature = "discovery";

  /**
   * First domain input details
   */
  private DiscoveryInputOMSBeanBase m_diFirstDomain;


  /**
   * The Product Family discovery model
   */
  protected FADiscovery m_FADiscovery;

  /**
   * List of selected Product Families
   */
  private List<ProductFamilyInfoBean> m_selectedPFList = null;

  /**
   * The selected Product Family row
   */
  private ProductFamilyInfoBean m_selectedRow = null;


  /**
   * Tree models per domain key
   */
  private Map<String, TreeModel> m_masterDetails = null;

  /**
   * Target node lists per domain key
   */
  private Map<String, List<TargetNodeDisc>> m_masterDetailsPOJO = null;

  /**
   * Set when the train is submitted
   */
  private boolean m_submit = false;


  /**
   * Progress increment per Product Family discovered
   */
  private int m_discPFNum = -1;


  /**
   * Caches the current discover PF Index for partial recovery
   */
  private int m_discPFIndex = -1;


  /**
   * Progress increment per Product Family saved
   */
  private int m_savePFNum = -1;

  /**
   * Caches the current save PF Index for partial recovery
   */
  private int m_savePFIndex = -1;


  /**
   * If it is discovery use case
   */
  private static final int USE_CASE_DISCOVERY = 10;

  /**
   * If it is refresh use case
   */
  private static final int USE_CASE_REFRESH = 20;


  /**
   * The current use case
   */
  private int m_useCase = USE_CASE_DISCOVERY;


  /**
   * Refresh use case only. Contain the Fusion Applications Instance TargetInstance.
   */
  private TargetInstance m_fusInstForRefresh = null;


  /**
   * hold the process name string to display
   */
  private String m_processName = null;

  /**
   * Replaced by the client locale at the end of the constructor. Code that runs before that line
   * sees the English default.
   */
  protected Locale m_Locale = Locale.ENGLISH;

  /**
   * Bundle for every step label, progress text and error message of this bean. It is loaded once
   * per instance in the client locale; launchValidateProductFamilySelection loads its own copy
   * with the locale from FADiscoveryViewUtil.
   */
  protected ResourceBundle m_RBDisco = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg",
                 NLSUtil.getClientLocale());

  /**
   * repository connection
   */
  private Connection m_connection;


  /**
   * Used to resolve the agents configured on target nodes
   */
  private FMWExternalComMngr m_extComMgr = new FMWExternalComMngr();

  /**
   * Data Structure for Target Property logic
   */
  private AdminGrpPropsBean m_AdminGrpPropsBean;


  /*
   * Internal Step ID to track current step
   */
  private static final int STEP_FUNCT_SETUP_5 = 1;
  /**
   * Step numbers as returned by getCurrentStep. Each one equals the position of its view id in
   * m_trainViewIds plus one, which trainAction relies on when it decides whether a click moves
   * exactly one step forward.
   */
  private static final int STEP_PROD_FMLY_10 = 2;
  private static final int STEP_TRGTS_FOUND_15 = 3;
  private static final int STEP_ASSN_TRGT_AGNT_20 = 4;
  private static final int STEP_RESULT_25 = 5;


  /**
   * Return context restored on cancel
   */
  private Map m_returnContext = null;

  /**
   * Whether the advanced section is disclosed
   */
  private boolean m_isAdvSectionDisclosed = false;

  /**
   * Track selected items
   */
  private List m_selectedItems = new ArrayList();

  /**
   * Available Target Type Items
   */
  private List m_availableItems = new ArrayList();

  /**
   * Track current selected Types
   */
  private List<String> m_selectedDisplayTypes = new ArrayList<String>();

  /**
   * View ids of the train stops in order
   */
  private static List<String> m_trainViewIds = new ArrayList<String>();

  /**
   * Bean names tried by getTrainBean: the page-flow-scoped name first, and the bare name only as a
   * fallback.
   */
  private static final String BEAN_NAME_TRAIN1 = "trainBean";
  private static final String BEAN_NAME_TRAIN = "pageFlowScope.trainBean";

  /**
   * Constructor
   */
  public TrainBeanFADiscovery() {

    // The view id list is static and shared by every instance, so it is filled once under the
    // class lock. Without the lock, two beans built at the same time could both see the list empty
    // and add the five ids twice, which would break the position lookup in trainAction.
    synchronized (TrainBeanFADiscovery.class) {
      if (m_trainViewIds.isEmpty()) {
        populateTrainsIds();
      }
    }
    // first domain
    m_diFirstDomain = new DiscoveryInputOMSBeanBase();
    // The protocol is set only when the new input bean has none, so a value already provided by
    // DiscoveryInputOMSBeanBase is kept; otherwise t3 is used.
    if (JUtil.isNullOrEmpty(m_diFirstDomain.getProtocol())) {
      m_diFirstDomain.setProtocol("t3"); // default value
    }

    // Decides between refresh and discovery and, for refresh, may replace m_diFirstDomain with the
    // stored settings of the instance. It therefore has to run after the default input bean above
    // is built, or the stored settings would be overwritten.
    initUseCase();
    m_Locale = NLSUtil.getClientLocale();

    // When the train was opened from the instance home page and the simple target list page choice
    // is active, the stored launch URL is rewritten to the basic home page. Later readers of that
    // parameter then get the basic page.
    Object launchPageURL =
            InterPageMessageBean.getCurrentInstance().getParams().get("EM_TRAIN_LAUNCH_PAGE_URL");

    if ("/em/faces/fa-fa-faHome".equals(launchPageURL) &&
        WLSUtils.shouldShowSimpleTargetListPage("oracle.sysman.emfa.FApageChoice")) {

      InterPageMessageBean.getCurrentInstance().getParams().put("EM_TRAIN_LAUNCH_PAGE_URL",
                                                                "/em/faces/fa-fa-faHomeBasic");

    }
  }

  /**
   * Refresh use case when a target is in context, using the defaults
   * of the fusion apps instance; discovery use case otherwise.
   */
  private void initUseCase() {

    try {

      // The use case and the later cancel handling both read the parameters of this same
      // inter-page message bean.
      InterPageMessageBean ipmBean = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");

      //
      // First use the launching target name and type
      // than try the page context
      //
      Map params = ipmBean.getParams();

      String lTargetName1 = (String)params.get("target");
      String lTargetType1 = (String)params.get("type");

      // Name and type come from the FA-specific parameters first. The page context is consulted
      // only when no name was passed, so a name passed without a type selects the discovery use
      // case.
      String lTargetName =
        (String)params.get(FADiscoveryViewUtil.CTX_FA_TARGET_NAME);
      String lTargetType =
        (String)params.get(FADiscoveryViewUtil.CTX_FA_TARGET_TYPE);
      if (lTargetName == null) {
        EMContext emcontext =
          EMContext.getCurrentEMContext();
        ContextObject contextObject = emcontext.getPageContext();
        lTargetType = contextObject.getType();
        lTargetName = contextObject.getName();
      }

      // Refresh use case: the model is built from the existing instance, and the return context is
      // kept so doCancel can restore it. The first-domain input is rebuilt from the instance's
      // stored domain settings, and the header names the instance.
      if (lTargetName != null && lTargetType != null) {
        m_returnContext = FADiscoveryViewUtil.getFromFADReturnContext(ipmBean);
        m_FADiscovery = new FADiscovery(lTargetName, getRepoConnection());
        m_FADiscovery.setLocale(this.m_Locale);
        m_fusInstForRefresh = m_FADiscovery.getFusionInstanceTarget();
        m_useCase = USE_CASE_REFRESH;

        String lTargetArg = getHeaderSuffixTargetInfo(m_fusInstForRefresh);
        // One argument for the header, with one matching flag set to false, as in every
        // getRBMessage call in this class.
        String[] lArgs = new String[]
        { String.valueOf(lTargetArg) };
        boolean[] lShallTrArray =
        { false };
        m_processName = FADiscoveryUtil.getRBMessage(m_RBDisco,"REFRESH_FUSION_INSTANCE_HEADER",
                                                                    lArgs, lShallTrArray);

        // A fresh empty list goes to getDiscoveryInputBean here. The refresh retries in
        // discoverPFInfo instead keep one list across calls, in m_lListFirstStepCache.
        Connection lCon = getRepoConnection();
        ArrayList lList = new ArrayList();
        m_diFirstDomain =
                FADiscoveryUtil.getDiscoveryInputBean(m_fusInstForRefresh,
                                                                                    lList,
                                                                                    m_FADiscovery.getFMWExternalComMngr(),
                                                                                    lCon);

      } else {

        // Discovery use case: an empty model and the discover header. m_fusInstForRefresh stays
        // null, and m_returnContext is not read.
        m_FADiscovery = new FADiscovery();
        m_FADiscovery.setLocale(m_Locale);
        m_processName = m_RBDisco.getString("DISCOVER_FUSION_INSTANCE_HEADER");
        m_useCase = USE_CASE_DISCOVERY;
      }
    } catch (Throwable th) {

      // Any failure, including a missing page context, is rethrown as an EMSystemException. It
      // carries the localized FAIL_INIT_TRAIN_BEAN summary, the cause's message as detail, and the
      // cause itself, so bean creation fails as a whole.
      LocalizedMessage lMsgSum = new LocalizedMessage("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg",  "FAIL_INIT_TRAIN_BEAN");
      LocalizedMessage lMsgDetails =  new LocalizedMessage(th.getLocalizedMessage());
      throw new EMSystemException(MessageType.ERROR, lMsgSum, lMsgDetails, th);
    }
  }

  /**
   * Return the Display Name and display type Label of the target.
   * @param pInstance
   * @return
   */
  protected String getHeaderSuffixTargetInfo(TargetInstance pInstance) {

    // Builds a suffix such as "myInst(Label)": the display name, then the localized label of the
    // target type in parentheses, with no space between them.
    String lDisplayTypeName =
      TargetMetricUtil.getLocalizedTargetTypeLabel(pInstance.getType());
    return pInstance.getDisplayName() + "(" + lDisplayTypeName + ")";

  }


  /**
   * True If current use Case is refreshing deal with Fusion Apps Instance
   * @return 
   */
  public boolean getIsUsecaseRefresh() {

    // m_useCase is written only by initUseCase, so this answer stays the same for the life of the
    // bean.
    return m_useCase == USE_CASE_REFRESH;
  }


  /**
   * True If use Case is discovering new Fusion Apps Instance
   * @return 
   */
  public boolean getIsUsecaseDiscovery() {

    return m_useCase == USE_CASE_DISCOVERY;
  }



  /**
   * Return an open connection from this user session.
   * @return repo connection.
   * @throws Exception Any error
   */
  public Connection getRepoConnection() throws Exception {

    // Asks the current execution context for a connection on every call and overwrites
    // m_connection with it. Callers therefore get the connection of the request they run in, not
    // one kept from an earlier request.
    m_connection =
        EMExecutionContext.getExecutionContext().getConnection();
    return m_connection;
  }



  /**
   * Resets the selected row, the cached tree models and the first step cache.
   */
  private void clearForNextStep() {
      
       // The tree table state of the selected domain is reset before its cached model is dropped.
       // m_selectedRow is cleared so the next page starts with no product family chosen.
       if (m_selectedRow != null) {
         String lDomaiNkey = m_selectedRow.getDiscoInput().getKey();
         TreeModel lTreeModel = m_masterDetails.get(lDomaiNkey);
         this.resetDisclosedAndSelectedTableStates(lTreeModel);
         m_selectedRow = null;
       }
       // reset the current state after exit any next or prev
       if (m_masterDetails != null) {
         // Only the TreeModel cache is cleared. The node lists in m_masterDetailsPOJO are kept:
         // updateNodesAgent walks them when the agent step is left, and getTargetsTreeData
         // rebuilds models from them without fetching again.
         m_masterDetails.clear();
       }
       // Dropping this list makes the next domain retry sequence in discoverPFInfo start with a
       // new one, created in its value-40 stage.
       m_lListFirstStepCache = null;
  }
  // ======================================
  // Train Model
  // ======================================

  /**
   * Get train result
   */
  public Object getResult() {
    return null;
  }


  /**
   * Get the process name to display
   * @return 
   */
  public String getProcessName() {

    return m_processName;
  }


  /**
   * Marks the train as submitted.
   */
  public void processSubmit(ActionEvent actionEvent) {
    m_submit = true;
  }

  /**
   * Marks the train as not submitted.
   */
  public void processCancel(ActionEvent actionEvent) {
    m_submit = false;
  }


  /**
   * This method is desied here so we can use it in the sub-classes
   * as the doCancel is overriden here
   */
  protected String doCancelOfAbstractTrainViewBean() {

    // Gives subclasses the base cancel navigation without the refresh context handling that
    // doCancel below adds.
    return super.doCancel();
  }

  /**
   * Cancel the train.
   * @return 
   */
  @Override
  public String doCancel() {
     InterPageMessageBean ipmBean1 = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");
        
    // Refresh only: the page parameters are pointed back at the refreshed instance before the base
    // cancel runs. The saved return context is tried first, and type and target are written only
    // when it was absent or could not be applied.
    if (this.getIsUsecaseRefresh()) {
      String lTargetType = null;
      String lTargetName = null;
      if (m_fusInstForRefresh != null) {
          lTargetName = m_fusInstForRefresh.getName();
          lTargetType = m_fusInstForRefresh.getType();
      }else{
          // Falls back to the page context when no instance target was obtained from the model.
          EMContext emcontext =
          EMContext.getCurrentEMContext();
        ContextObject contextObject = emcontext.getPageContext();
        lTargetType = contextObject.getType();
        lTargetName = contextObject.getName();
      }

      if (lTargetName != null && lTargetType != null) {
          // we try with  return context
        InterPageMessageBean ipmBean = (InterPageMessageBean)AdfUtil.resolveVariable("sdk_ipmbean");

          boolean lIsCtxSet = false ;
            if(m_returnContext != null){
                 lIsCtxSet = FADiscoveryViewUtil.setFromFADReturnContext(m_returnContext, ipmBean);
            }
            
                if(!lIsCtxSet){
                    Map params = ipmBean.getParams();
                    params.put("type", lTargetType);
                    params.put("target", lTargetName);
                }
      }

    }
    
    return super.doCancel();
  }


  /**
   * Step labels come straight from the bundle. A missing key throws MissingResourceException, as
   * ResourceBundle.getString does.
   */
  private String getStepDName(String pKey) {
    return this.m_RBDisco.getString(pKey);
  }

  public String getStepDNameFunctSetup() {
    return this.getStepDName("TRAIN_STOP_FUNCT_SETUP");
  }

  public String getStepDNamePrdFmly() {
    return this.getStepDName("TRAIN_STOP_PRD_FMLY");
  }

  public String getStepDNameTrgtFound() {
    return this.getStepDName("TRAIN_STOP_TRGT_FOUND");
  }

  public String getStepDNameAsnAgent() {
    return this.getStepDName("TRAIN_STOP_ASSN_AGENT");
  }

  public String getStepDNameResult() {
    return this.getStepDName("TRAIN_STOP_RESULT");

  }


  /**
   * True only on the fifth step, so result-only parts of a page can depend on it.
   */
  public boolean getIsResultPage(){
      boolean retu = false;
      int lCurrentStep = this.getCurrentStep();
      if(lCurrentStep ==STEP_RESULT_25){
          retu = true;
      }
  return retu;
  }

  /** Method is invoked on next step.
   *  Code is performed on entering the next step.
   */
  @Override
  public String doNext() {
    String lMthd = "doNext";
    // The base class navigation runs first. Its outcome is either returned as it is, or handed to
    // a progress dialog as the action to run on success.
    String retu = super.doNext();
    try {

      // Tree state and cached models are reset before the switch, whichever step is being handled.
      this.clearForNextStep();
      int lStepId = this.getCurrentStep();
      String lTaskId = null;
      String lMethodName = null;
      
      switch (lStepId) {
      // First step: refuses domains that already belong to an instance in the repository, then
      // resolves the EMD URL of the chosen discovery agent. The product family lookup that follows
      // needs that URL.
      case STEP_FUNCT_SETUP_5: {

        Connection lCon = getRepoConnection();
        List<DiscoveryInputOMSBeanBase> lList =
          new ArrayList<DiscoveryInputOMSBeanBase>();
        lList.add(m_diFirstDomain);
        this.validateFAInstanceNotExist(lList, lCon);
        String lAgentName = m_diFirstDomain.getDiscoAgentTargetName();
        String lEMDURL =
          TargetManager.getInstance().getAgentEmdUrl(lAgentName, "oracle_emd",
                                                     lCon);
        m_diFirstDomain.setEmdURLDisco(lEMDURL);
        lTaskId = "TASK_FIND_PF";
        lMethodName = "popUpAPIDiscoverPFInfo";

        break;
      }
      // Product family step: throws when nothing is selected. The catch below turns the exception
      // into an error message, and navigation stays where it is.
      case STEP_PROD_FMLY_10: {
        
        retu = launchValidateProductFamilySelection(retu);
        break;
      }
      // Targets step: builds the admin group properties for the instance. When discovery has not
      // produced an instance target yet, a new fusion_apps_instance TargetInstance named by the
      // instance identifier is used instead.
      case STEP_TRGTS_FOUND_15: {

        // now show the Admin Props page
        TargetInstance lInst = m_FADiscovery.getFusionInstanceTarget();
        if(lInst==null){
            lInst = new TargetInstance("fusion_apps_instance",this.m_FADiscovery.getInstIdentifier());
        }
        m_AdminGrpPropsBean = new AdminGrpPropsBean(lInst,NLSUtil.getClientLocale(),getRepoConnection());
        
        lTaskId = "TASK_DISCO_PF";
        lMethodName = "popUpAPIDiscoverPFSelected";
        
        // The discovery service is bound to the current servlet context before the selected
        // families are discovered in the progress task.
        if (this.m_FADiscovery != null) {
                 ServletContext lSvltCtx =
                   (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
                 FMWSrvcForDisc lSrvc =
                   FMWViewUtilForDisc.createFMWSrvcForDisc(lSvltCtx);
                 m_FADiscovery.setFMWSrvcForDisc(lSrvc);
               }

        break;
      }

      // Agent step: each cached node's configured agent is resolved and set before the save task
      // starts.
      case STEP_ASSN_TRGT_AGNT_20: {
        lTaskId = "TASK_SAVE_PF";
        this.updateNodesAgent();
        lMethodName = "popUpAPISavePFSelected";
        break;
      }
      default:
        break;
      }

      // There is a progress to launch
      if (lTaskId != null) {
        String lTaskName = m_RBDisco.getString(lTaskId);
          
        if(lTaskId.equals("TASK_FIND_PF")){
            this.launchInfoProgress(lTaskName, retu);
        }else if(lTaskId.equals("TASK_DISCO_PF")){
            this.launchSelectedProgress(lTaskName, retu);
        }else if(lTaskId.equals("TASK_SAVE_PF")){
            this.launchSaveProgress(lTaskName, retu);
        }else{
            // other tasks use the progress popup
            FADiscoveryViewUtil.launchProgressPopup(this, retu, lTaskName,
                                                    lMethodName);
        }
        retu = "";
      }
      return retu;


    } catch (Throwable th) {
      // Any failure is logged and shown as an error FacesMessage, and null is returned, so JSF
      // keeps the current page.
      LogHelper.log(slog, Level.SEVERE, sCls, lMthd, "", th);
      FADiscoveryViewUtil.setFacesMessage(FacesMessage.SEVERITY_ERROR,
                                          th.getLocalizedMessage(), th);
    }
    return null;
  }


  /** Method is invoked on previous step.
   *  Code is performed on entering the previous step.
   */
  @Override
  public String doPrev() {
    String lMthd = "doPrev";
    String retu = super.doPrev();
    try {

      this.clearForNextStep();
      int lStepId = this.getCurrentStep();
      String lTaskId = null;
      String lMethodName = null;
      // On the targets step, every discovered domain and the selected family list are cleared, so
      // the families are discovered again when the user moves forward.
      if(lStepId==this.STEP_TRGTS_FOUND_15){
          // reset the Domains so they are discovered again
          m_FADiscovery.clearAllFADomains();
          
          m_selectedPFList.clear();
      }
      return retu;

    } catch (Throwable th) {
      LogHelper.log(slog, Level.SEVERE, sCls, lMthd, "", th);
      FADiscoveryViewUtil.setFacesMessage(FacesMessage.SEVERITY_ERROR,
                                          th.getLocalizedMessage(), th);
    }
    return null;
  }

  /**
   * Set the 1st step discovery input bean
   * @param pDiFirstDomain
   */
  public void setDiscoveryInputFirstDomain(DiscoveryInputOMSBeanBase pDiFirstDomain) {
    this.m_diFirstDomain = pDiFirstDomain;
  }

  /**
   * Return the first domain connection details as a pojo
   * @return 
   */
  public DiscoveryInputOMSBeanBase getDiscoveryInputFirstDomain() {
    return this.m_diFirstDomain;
  }


  /**
   *  Set the FAD Discovery modal
   * @param pFADiscovery
   */
  public void setFADiscovery(FADiscovery pFADiscovery) {
    this.m_FADiscovery = pFADiscovery;
  }

  /**
   * Return the FADiscovery modal
   * @return 
   */
  public FADiscovery getFADiscovery() {
    return this.m_FADiscovery;

  }


  /**
   * Throws if the domains belong to a fusion apps instance that already exists
   * in the repository. In the refresh use case only a different instance fails.
   * @param pList
   * @param pCon
   * @throws Throwable
   */
  public void validateFAInstanceNotExist(List<DiscoveryInputOMSBeanBase> pList,
                                         Connection pCon) throws Throwable {

    // Looks up the instance, if any, that the repository already ties to the given domains.
    TargetInstance lInst =
      FADiscoveryUtil.getFusionAppsInstance(pList, pCon);

    boolean lValidationPassed = true;
    // Example: refreshing instance A passes when the domains resolve to A and fails when they
    // resolve to B. In discovery, any match fails. When no instance is found, the check always
    // passes.
    if (lInst != null) {
      if (this.getIsUsecaseRefresh()) {
        String lTargetName = m_fusInstForRefresh.getName();
        String lNewInst = lInst.getName();
        if (!lTargetName.equals(lNewInst)) {
          lValidationPassed = false;
        }
      } else {
        lValidationPassed = false;
      }
    }

    if (!lValidationPassed) {
      // The exception is built from the first-domain input and the instance that was found, not
      // from the list passed in.
      Throwable thThwn = FADiscoveryViewUtil.getValidateExceptionFAExist(m_diFirstDomain,
                                                              lInst, pCon);
      throw thThwn;
    }

    return;
  }


  /**
   * Validate the fusion apps instance association through the SWB targets.
   * @param pDiscInputBean The discovery input bean
   * @param pList the list of all discovered SWB target from servers
   * @param pCon repo conn
   * @return the check result of FADiscoveryUtil
   */
  public int validateFAInstanceNotExistVIASWB(DiscoveryInputOMSBeanBase pDiscInputBean,
                                               List<TargetInstance> pList,
                                               Connection pCon) throws Throwable {
    boolean lIsUsecaseRefresh = this.getIsUsecaseRefresh();
        // Returns FADiscoveryUtil's check result unchanged. Callers fall back to
        // validateFAInstanceNotExist only when the result is CHECK_UNKNOWN.
        int lValidationPassed =
          FADiscoveryUtil.validateFAInstanceNotExistVIASWB(pList,
                                                      m_fusInstForRefresh,
                                                      pDiscInputBean,
                                                      lIsUsecaseRefresh,
                                                      m_RBDisco,
                                                      pCon);
 
    return lValidationPassed;
  }

  private void setSelectedPFList(List pList) {
    
    // Always starts a new list, so a null or empty selection leaves an empty list rather than
    // null. Null entries from the event are dropped.
    m_selectedPFList = new ArrayList<ProductFamilyInfoBean>();
    if (pList != null && pList.size() > 0) {
      for (Object lObj : pList) {
        if (lObj != null) {
          m_selectedPFList.add((ProductFamilyInfoBean)lObj);
        }
      }
    }

  }

  /**
   * The list of selected Produc Family discovered
   * @return 
   */
  public List<ProductFamilyInfoBean> getSelectedPFList() {

    return m_selectedPFList;
  }


  /**
   * Stores the Product Families selected by the user
   */
  public void processSelection(SelectionEvent selAdfEvent) {

    // The whole selection is replaced on each event, so the list mirrors the table's current
    // selection.
    List lSelection = FADiscoveryViewUtil.getSelectedObjects(selAdfEvent);
    setSelectedPFList(lSelection);

  }

  /**
   * Select a PF row, listen to any event
   * @param selAdfEvent
   */
  public void processSingleRowSelection(SelectionEvent selAdfEvent) {


    List lSelection = FADiscoveryViewUtil.getSelectedObjects(selAdfEvent);

    // Only the first selected object is used. An empty selection leaves the previous row, filter
    // lists and tree state unchanged.
    if (lSelection != null && !lSelection.isEmpty()) {
      m_selectedRow = (ProductFamilyInfoBean)lSelection.get(0);
      String lDomainKey = m_selectedRow.getDiscoInput().getKey();
      // refresh list of available   
      m_availableItems.clear();
      addAvailableTargetTypes(lDomainKey);
        // get filter the displays for the tree targets  
      m_selectedItems = m_FADiscovery.setSelectedDisplayTypes(lDomainKey);
      resetDisclosedAndSelectedTableStates(null);
    }

  }

  /**
   * Return the selected row processed in {@link #processSingleRowSelection}
   * @return 
   */
  private ProductFamilyInfoBean getSelectedRow() {
    return this.m_selectedRow;
  }


  /**
   * Returns the target tree of the selected row, building and caching it on first use
   * @return 
   */
  public TreeModel getTargetsTreeData() {
    String lMthd = "getTargetsTreeData";
    LogHelper.logIn(slog, Level.FINEST, sCls, lMthd, "");
    String lErrMessage = null;
    TreeModel retu = null;
    try {
      // Returns null until a product family row has been selected.
      if (m_selectedRow == null) {
        return null;
      }

      if (this.m_masterDetails == null) {
        m_masterDetails = new HashMap<String, TreeModel>();
      }

      String lDomaiNkey = m_selectedRow.getDiscoInput().getKey();
      // TreeModels are cached per domain key. The node lists behind them are cached separately and
      // outlive clearForNextStep.
      retu = this.m_masterDetails.get(lDomaiNkey);
      if (retu == null) {


        if (this.m_masterDetailsPOJO == null) {
          m_masterDetailsPOJO = new HashMap<String, List<TargetNodeDisc>>();
        }
        List<TargetNodeDisc> lList =
          this.m_masterDetailsPOJO.get(lDomaiNkey);
        // Nodes are fetched only when no list is cached, or the cached one is empty. The type
        // filter choices are rebuilt at the same time, so they always describe the domain whose
        // nodes were just loaded.
        if(JUtil.isNullOrEmpty(lList)){
             lList = this.getTargetsTree(m_selectedRow);
            this.m_masterDetailsPOJO.put(lDomaiNkey,lList);
            m_availableItems.clear();
            addAvailableTargetTypes(lDomaiNkey);
            // get filter the displays for the tree targets  
            m_selectedItems = m_FADiscovery.setSelectedDisplayTypes(lDomaiNkey);
        }

        lErrMessage = "Constructing Tree";
        // The first node is the root, and children are read through its childNodes property. A
        // null or empty node list makes this line throw, which ends in the catch below.
        retu = new ChildPropertyTreeModel(lList.get(0), "childNodes");
        this.m_masterDetails.put(lDomaiNkey, retu);
        // need to reset all the server and disclose state
        resetDisclosedAndSelectedTableStates(retu);
      }
    } catch (Exception ex) {
      // Errors are logged and shown as an error FacesMessage with the raw exception text. The
      // method returns whatever model was assigned before the failure, which is null when
      // construction itself failed.
      LogHelper.log(slog, Level.SEVERE, sCls, lMthd, "", ex);
      String[] lArgs = new String[]
      { ModelUtil.getExceptionMessage(ex) };
      boolean[] lShallTrArray =
      { false };
      String lMsg = "Error: " + ex.getMessage();
      FacesMessage message =
        new FacesMessage(FacesMessage.SEVERITY_ERROR, lMsg, lMsg);
      FacesContext.getCurrentInstance().addMessage(null, message);
      LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "");
      return retu;
    }
    return retu;
  }


  /** Clears the disclosed and selected rows of the tree table
   *  of the current step
   */
  private void
    resetDisclosedAndSelectedTableStates(TreeModel model) {

    int lStepId = getCurrentStep();

    // The targets page and the result page hold their tree tables under different component ids.
    // Only the result step uses the result table id.
    String lTreeTableCompId = "emT:addWeblogicStep2TreeTable";
    if (lStepId == this.STEP_RESULT_25) {
      lTreeTableCompId = "emT:resultStepTreeTable";
    }
    RichTreeTable browser =
      (RichTreeTable)AdfUtil.findComponent(lTreeTableCompId);

    RowKeySet treeState = new RowKeySetTreeImpl();
    slog.info("DomainFindingsSummaryView: Clearing Disclosed state for tree table",
              new Object[] { });
    // If the component is not on the current page, nothing is reset. An existing disclosed key set
    // is emptied in place; otherwise an empty one is installed.
    if (browser != null) {

      if (browser.getDisclosedRowKeys() != null) {
        browser.getDisclosedRowKeys().removeAll();
      } else {
        browser.setDisclosedRowKeys(treeState);
      }
    }

    // clear any selected rwo  
    RowKeySet selectedState = new RowKeySetTreeImpl();
    slog.info("DomainFindingsSummaryView: Clearing Selelcted state for tree table",
              new Object[] { });
    if (browser != null) {

      // Selected rows are handled the same way as disclosed rows: emptied in place, or replaced by
      // a new empty set.
      if (browser.getSelectedRowKeys() != null) {
        browser.getSelectedRowKeys().removeAll();
      } else {
        browser.setSelectedRowKeys(selectedState);
      }
    }

  }


  /** Call the API to get the tree structure
   * @return 
   */
  private List<TargetNodeDisc>
    getTargetsTree(ProductFamilyInfoBean pPF) throws Exception {
    List<TargetNodeDisc> retu = null;
    
    // A null family yields null, and so does a domain for which the model returns no nodes.
    if(pPF == null){
        return retu;
    }
    String lKey = pPF.getDiscoInput().getKey();
    Connection lCon = getRepoConnection();
    // Model nodes for the domain are wrapped into view nodes in the same order. One agent cache
    // map is passed to every node built in this call, and none is shared with other calls.
    List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.TargetNodeDisc> lList =
      m_FADiscovery.getTargetsTree(lKey,lCon);


      HashMap lAgentCache = new HashMap<String,TargetInstance>();
    if (lList != null && lList.size() > 0) {
      // convert
      int lSize = lList.size();
      retu = new ArrayList<TargetNodeDisc>(lSize);
      for (int ii = 0; ii < lSize; ii++) {
        TargetNodeDisc lTND =
          new TargetNodeDisc((MWTargetNodeDisc)lList.get(ii),this.m_feature,lCon,this.m_extComMgr,lAgentCache);
        retu.add(lTND);
      }
    }
    return retu;
  }

    /**
     * Uncached variant: builds a new tree for the given product family without touching the
     * selected row or the per-domain caches. Errors become an error FacesMessage, and the result
     * is then null.
     */
    public TreeModel getTargetsTreeData(ProductFamilyInfoBean pPFBean) {
   
       String lErrMessage = null;
       TreeModel retu = null;
       try {
          
         lErrMessage = "Constructing Tree"; 
         List<TargetNodeDisc>  lList = this.getTargetsTree(pPFBean);
         retu = new ChildPropertyTreeModel(lList.get(0), "childNodes");
       } catch (Exception ex) {
         String[] lArgs = new String[]
         { ModelUtil.getExceptionMessage(ex) };
         boolean[] lShallTrArray =
         { false };
        
         String lMsg = "Error: " + ex.getMessage();
         FacesMessage message =
           new FacesMessage(FacesMessage.SEVERITY_ERROR, lMsg, lMsg);
         FacesContext.getCurrentInstance().addMessage(null, message);
         return retu;
       }
       return retu; 
   }
    /**
     * Discovers the selected Product Families
     * @param pNextStepURL 
     * @return 
     */
    private String launchPopUpDiscovery(String pNextStepURL) {
    
        String lMthd = "launchPopUpDiscovery";
        String retu = pNextStepURL;
    try {
    
      Connection lCon = getRepoConnection();
    
      for (ProductFamilyInfoBean lPFI : m_selectedPFList) {
        DiscoveryInputOMSBeanBase lDIB = lPFI.getDiscoInput();
          
        String lAgentName = lDIB.getDiscoAgentTargetName();
        String lEMDURL =  TargetManager.getInstance().getAgentEmdUrl(lAgentName, "oracle_emd",lCon);
        lDIB.setEmdURLDisco(lEMDURL);
    
        // add it again so can be discovered
        String lDomainKey = m_FADiscovery.addFADomain(lPFI.getDiscoInput(), lCon);
    
    
        m_FADiscovery.discoverDomain(lCon, lDomainKey);
      }
    
      m_selectedPFList = null;
    
      m_selectedPFList = m_FADiscovery.getProductFamilyiesListDiscovered();
    } catch (Exception ex) {
      LogHelper.log(slog, Level.SEVERE, sCls, lMthd, "", ex);
    }
          
    return retu;
    }


  private void retriveAllFaDomainsRefresh(Connection pCon, ArrayList pCache) throws Exception {
      
    String lTargetName = m_fusInstForRefresh.getName();
    m_FADiscovery = new FADiscovery(lTargetName,pCon);
    m_FADiscovery.setLocale(m_Locale);
    m_fusInstForRefresh = m_FADiscovery.getFusionInstanceTarget();

    List<DiscoveryInputOMSBeanBase> lDomainsList = new ArrayList<DiscoveryInputOMSBeanBase>();

    boolean lDone = false;
    while (!lDone) {
      try {
        m_diFirstDomain =
                        FADiscoveryUtil.getDiscoveryInputBean(m_fusInstForRefresh,
                                                                                    pCache,
                                                                                    m_FADiscovery.getFMWExternalComMngr(),
                                                                                    pCon);
        if (m_diFirstDomain != null) {
          m_FADiscovery.retriveAllFaDomains(pCon, m_diFirstDomain);
        } else {
          throw new Exception("Failed to connect to all the domains of this fusion apps instance.");
        }
      } catch (Throwable th) {
        slog.warning("", th);
      }
    }

  }


  
  /**
   * Single-run counterpart of discoverPFInfo. It does all the work in one call and reports
   * progress through the MessageStore under pMessageStoreId, not through a ProgressHandler.
   */
  public void popUpAPIDiscoverPFInfo( Map<String,Object> pMap, String pMessageStoreId){
    
    String lMthd = "discoverPFInfo";
    LogHelper.logIn(slog, Level.FINEST, sCls, lMthd,  "");
    long lTimeStartDisc = System.currentTimeMillis();
    
      MessageStore lMessageStore  = MessageStore.getInstance();
      ResourceBundle bundle = m_RBDisco;
      String lProgressMsg = "" ;
    
      // The store entry is opened with an empty message before any work starts.
      FADiscoveryViewUtil.showProgress(lMessageStore,pMessageStoreId,lProgressMsg, 102, -1, 3);
     try {
    
              Connection lCon = this.getRepoConnection();
              TargetManager lAppTgtMngr = TargetManager.getInstance();
    
                // Refresh: the model is rebuilt from the stored instance. The user's first-step
                // input is tried first, and each failure moves on to the next domain that
                // getDiscoveryInputBean offers for the instance.
                if (this.getIsUsecaseRefresh()) {
    
                  DiscoveryInputOMSBeanBase lUserInput = m_diFirstDomain;
                  String lTargetName = m_fusInstForRefresh.getName();
                  m_FADiscovery = new FADiscovery(lTargetName, lCon);
                  m_FADiscovery.setLocale(this.m_Locale);
                  m_fusInstForRefresh = m_FADiscovery.getFusionInstanceTarget();
    
                  ArrayList lList = new ArrayList();
                  // try the user input first, then each domain of the instance
                  boolean lShallContinue = true;
                  boolean lHasTriedUserInput = false;
                // The loop ends on the first domain whose product family info can be read. When
                // getDiscoveryInputBean offers no more domains, the user's input is restored and
                // FAILED_ALL_GET_PF_INFO_REFRESH is thrown to the outer catch.
                while (lShallContinue) {
                        if (!lHasTriedUserInput) {
                          
                          String lAgentName = m_diFirstDomain.getDiscoAgentTargetName();
                          String lEMDURL =  TargetManager.getInstance().getAgentEmdUrl(lAgentName, "oracle_emd",lCon);
                          m_diFirstDomain.setEmdURLDisco(lEMDURL);
                      
                          lHasTriedUserInput = true;
                        } else {
                          m_diFirstDomain = FADiscoveryUtil.getDiscoveryInputBean(m_fusInstForRefresh, lList, m_FADiscovery.getFMWExternalComMngr(),
                                                                                  lCon);
                        }
                      
                        if (m_diFirstDomain != null) {
                          try {
                            String[] lArgs =
                                                  new String[] { m_diFirstDomain.getHostname(), m_diFirstDomain.getPort() };
                            boolean[] lShallTrArray = new boolean[] { false, false };
                            lProgressMsg  =FADiscoveryUtil.getRBMessage(bundle, "GET_PF_INFO_REFRESH", lArgs, lShallTrArray);
                            FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,102,-1,3);

                            m_FADiscovery.retriveAllFaDomains(lCon, m_diFirstDomain);
                            lShallContinue= false;
                      
                          } catch (Throwable th) {
                            // A failed domain is reported with its exception text, and the loop
                            // goes on to the next candidate.
                            LogHelper.log(slog, Level.SEVERE, sCls, lMthd, "", th);
                            String[] lArgs =
                                                  new String[] { FMWDiscoveryBaseUtil.getExMessage(th, this.m_Locale) } ;
                            boolean[] lShallTrArray = new boolean[] { false };
                            lProgressMsg = FADiscoveryUtil.getRBMessage(bundle, "FAILED_GET_PF_INFO_REFRESH", lArgs, lShallTrArray);
                            FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,102,-1,3);

                            continue;
                          }
                        } else {
                              m_diFirstDomain = lUserInput; // to avoid showing first record.
                          String lMsg = bundle.getString("FAILED_ALL_GET_PF_INFO_REFRESH");
                          throw new Exception(lMsg);
                        }
                }
    
              } else {
    
                // Discovery: the user's input is the only entry point. The instance identifier
                // becomes its farm prefix before all domains are read.
                String lAgentName = m_diFirstDomain.getDiscoAgentTargetName();
                String lEMDURL =  TargetManager.getInstance().getAgentEmdUrl(lAgentName, "oracle_emd",lCon);
                m_diFirstDomain.setEmdURLDisco(lEMDURL);
                m_diFirstDomain.setFarmPrefix(m_FADiscovery.getInstIdentifier());
                m_FADiscovery.retriveAllFaDomains(lCon, m_diFirstDomain);
              }
    
       
            // pass 1st step info
           List<ProductFamilyInfoBean> lPFList = m_FADiscovery.getProductFamiliesList();
    
            // create a new DomainInfo for eaxh for user input setup
            List<DiscoveryInputOMSBeanBase> lDBIList =
                              new ArrayList<DiscoveryInputOMSBeanBase>();
            // Protocol, credentials, EMD URL and discovery agent of the first domain are copied
            // onto every product family's input. Node manager credentials are copied only when
            // both name and password are set.
            for (ProductFamilyInfoBean lPFI : lPFList) {
                         
                          DiscoveryInputOMSBeanBase lDBI = lPFI.getDiscoInput();
                          lDBI.setProtocol(m_diFirstDomain.getProtocol());
                          lDBI.setUsername(m_diFirstDomain.getUsername());
                          lDBI.setPassword(m_diFirstDomain.getPassword());
                          if(!JUtil.isNullOrEmpty(m_diFirstDomain.getNMUsername()) &&
                                                                     !JUtil.isNullOrEmpty(m_diFirstDomain.getNMPassword())) {
                            lDBI.setNMUsername(m_diFirstDomain.getNMUsername());
                            lDBI.setNMPassword(m_diFirstDomain.getNMPassword());
                          }
                          lDBI.setEmdURLDisco(m_diFirstDomain.getEmdURLDisco());
                          lDBI.setDiscoAgentTargetName(m_diFirstDomain.getDiscoAgentTargetName());
                          lDBIList.add(lDBI);
    
                        }  

            // check the instance association through the SWB targets
            List<TargetInstance> lSWBList = m_FADiscovery.getSWBTargets();
            // Instance ownership is decided through the SWB targets first. Only an unknown result
            // falls back to the check by domain input, which throws when the instance already
            // exists.
            int lCheckValue = this.validateFAInstanceNotExistVIASWB(m_diFirstDomain, lSWBList,lCon);
    
            if (lCheckValue == FADiscoveryUtil.CHECK_UNKNOWN) {
              this.validateFAInstanceNotExist(lDBIList, lCon);
            }

            // Example: four families found gives the FOUND_PF_N text with "4", followed by the
            // hint to continue.
            int lFoundTargetsCount =  lPFList.size();
            String[] lArgs =
                                  new String[] { String.valueOf(lFoundTargetsCount) };
            boolean[] lShallTrArray = new boolean[] { false };
            lProgressMsg  = FADiscoveryUtil.getRBMessage(bundle, "FOUND_PF_N", lArgs, lShallTrArray  );
            FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,102,-1,3);
            lProgressMsg = bundle.getString("CLICK_CONT_TO_ASN_TGT");
            FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,103, 11,3);
    
              LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "");
    
    
          } catch (Throwable th) {
            // Any failure, including a rejected instance, is reported as the support note followed
            // by the FOUND_TARGETS_N text that carries the exception message.
            slog.severe("", th);
              
            lProgressMsg = bundle.getString("REFER_FA_SUPPORT_NOTE");
            FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,102,-1,3);
            String[] lArgs =
                new String[] { FMWDiscoveryBaseUtil.getExMessage(th, this.m_Locale) } ;
            boolean[] lShallTrArray = new boolean[] { false };
            lProgressMsg = FADiscoveryUtil.getRBMessage(bundle, "FOUND_TARGETS_N", lArgs, lShallTrArray );
            FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,103, 12,3);
          
          }
     long lTimeEndDisc = System.currentTimeMillis();
  
      LogHelper.log(slog, Level.INFO, sCls, lMthd,  " time(mili Sec)="+FMWDiscoveryBaseUtil.toDiffInSec(lTimeStartDisc,lTimeEndDisc) );
   
  }
    
   /**
     * Discovers the selected Product Families and reports progress to the message store.
     * @param pMap
     * @param pMessageStoreId
     */
    public void popUpAPIDiscoverPFSelected( Map<String,Object> pMap, String pMessageStoreId){
      
      String lMthd = "popUpAPIDiscoverPFSelected";
      LogHelper.logIn(slog, Level.FINEST, sCls, lMthd,  "");
      long lTimeStartDisc = System.currentTimeMillis();
      
        MessageStore lMessageStore  = MessageStore.getInstance();
        ResourceBundle bundle = m_RBDisco;
        String lProgressMsg = "" ;
      
        FADiscoveryViewUtil.showProgress(lMessageStore,pMessageStoreId,lProgressMsg, 102, -1, 3);
       try {
      
                    Connection lCon = this.getRepoConnection();

                    // Each family is added to the model again and discovered on its own. A failure
                    // is reported for that family only, and the loop moves on.
                    for (ProductFamilyInfoBean lPFI : this.m_selectedPFList) {
                      try {
                      
                        DiscoveryInputOMSBeanBase lDIB = lPFI.getDiscoInput();
                 
                        String lAgentName = lDIB.getDiscoAgentTargetName();
                        String lEMDURL =  TargetManager.getInstance().getAgentEmdUrl(lAgentName, "oracle_emd",lCon);
                        lDIB.setEmdURLDisco(lEMDURL);
                        
                        String lDomainKey = this.m_FADiscovery.addFADomain(lPFI.getDiscoInput(), lCon);
                          String[] lArgs =
                                              new String[] { lPFI.getDisplayName() };
                           boolean[] lShallTrArray = new boolean[] { false };
                           lProgressMsg =FADiscoveryUtil.getRBMessage(bundle,"DISCOVERING_PF_1ARG",lArgs,lShallTrArray);
                       
                         FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,102,-1,3);
                        // The DISCOVERED_PF_ARGS2 message uses the name and target count of the
                        // discovered family returned by the model, not those of the input bean.
                        ProductFamilyInfoBean lPFDisc = m_FADiscovery.discoverDomain(lCon, lDomainKey);
                    
                    m_FADiscovery.getTargetsTree(lDomainKey, lCon);
                      lArgs =
                                          new String[] { lPFDisc.getDisplayName() ,String.valueOf(lPFDisc.getCountDiscoveredTargets())};
                       lShallTrArray = new boolean[] { false,false };
                       lProgressMsg =FADiscoveryUtil.getRBMessage(bundle,"DISCOVERED_PF_ARGS2",lArgs,lShallTrArray);
                    FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,102,-1,3);
                    FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,"",102,-1,3);

                      } catch (Throwable th) {
                         slog.severe("",th); 
                         
                         String lMsgEx =   FMWDiscoveryBaseUtil.getExMessage(th,this.m_Locale);
                         String[] lArgs =
                                             new String[] { lPFI.getDisplayName() ,lMsgEx};
                          boolean[] lShallTrArray = new boolean[] { false,false };
                          lProgressMsg =FADiscoveryUtil.getRBMessage(bundle,"DISCOVERY_FAILED_PF_ARGS2",lArgs,lShallTrArray);
                        FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,102, -1,1);

                      }
                      
                    }
  
    
                // Only families the model reports as discovered are kept. None at all aborts with
                // FAILED_FIND_TARGET_FA_ALL; otherwise they replace the selection for the agent
                // and save steps.
                List<ProductFamilyInfoBean> lPFList = m_FADiscovery.getProductFamilyiesListDiscovered();  
                if(lPFList == null || lPFList.size() == 0){
                    String lMSgEx = bundle.getString("FAILED_FIND_TARGET_FA_ALL");
                    throw new Exception(lMSgEx);
                }
                // pass 1st step info
               this.m_selectedPFList = lPFList;
         
                 lProgressMsg = bundle.getString("CLICK_CONT_TO_ASN_TGT");
                  FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,103,11,3);

                  LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "");
      
      
            } catch (Throwable th) {
              slog.severe("", th);
              lProgressMsg = bundle.getString("REFER_FA_SUPPORT_NOTE");
              FADiscoveryViewUtil.showProgress(lMessageStore,pMessageStoreId,lProgressMsg,102, -1,3);
              lProgressMsg =   FMWDiscoveryBaseUtil.getExMessage(th,this.m_Locale);
              FADiscoveryViewUtil.showProgress(lMessageStore,pMessageStoreId, lProgressMsg,103, 12,3);
              
            } 
         long lTimeEndDisc = System.currentTimeMillis();
      
          LogHelper.log(slog, Level.INFO, sCls, lMthd,  " time(mili Sec)="+FMWDiscoveryBaseUtil.toDiffInSec(lTimeStartDisc,lTimeEndDisc) );
      
    }
    
    public void popUpAPISavePFSelected( Map<String,Object> pMap, String pMessageStoreId){
      
        String lMthd = "popUpAPISavePFSelected";
        LogHelper.logIn(slog, Level.FINEST, sCls, lMthd,  "");
        long lTimeStartDisc = System.currentTimeMillis();
        
        MessageStore lMessageStore  = MessageStore.getInstance();
        ResourceBundle bundle = m_RBDisco;
        String lProgressMsg = "" ;
        
        FADiscoveryViewUtil.showProgress(lMessageStore,pMessageStoreId,lProgressMsg, 102, -1, 3);
        try {
            
            // The admin group settings built when the targets step was left must reach the model
            // before any domain is saved.
            this.m_FADiscovery.setAdminGrpPropsBean(this.getAdminGrpPropsBean());
        Connection lCon = this.getRepoConnection();
        
        
        for (ProductFamilyInfoBean lPFI : this.m_selectedPFList) {
           try {
                        
          String[] lArgs =
                            new String[] { lPFI.getDisplayName() };
             boolean[] lShallTrArray = new boolean[] { false };
             lProgressMsg =FADiscoveryUtil.getRBMessage(bundle,"SAVING_PF_1ARG", lArgs,lShallTrArray);
             FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,102,-1,3);
             String lDomainKey  = lPFI.getDiscoInput().getKey();
            
            // Each domain is saved and committed on its own, so a failure in a later family does
            // not undo earlier ones. The counts read back from the family bean drive the saved and
            // failed messages; a zero failed count adds no failure line.
            this.m_FADiscovery.saveDomain(lCon,lDomainKey);
             int lContErrorSave = lPFI.getCountErrorToSave();
            int lCountSave = lPFI.getCountSaved();
             lArgs =
                                      new String[] { String.valueOf(lCountSave)  };
             lShallTrArray = new boolean[] { false };
            lProgressMsg = FADiscoveryUtil.getRBMessage(bundle,"SAVED_PF_ARGS1", lArgs,lShallTrArray);
            
            FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,102,-1,3);
                
            if (lContErrorSave > 0) {
                     lArgs =
                                          new String[] { String.valueOf(lContErrorSave)  };
                      lShallTrArray = new boolean[] { false };
                     lProgressMsg = FADiscoveryUtil.getRBMessage(bundle,"SAVED_FAILED_PF_ARGS1", lArgs,lShallTrArray);
                  
                    FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,102,-1,3);

            }
         FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,"",102,-1,3);
         
         lCon.commit();
           } catch (Throwable th) {
               slog.severe("",th); 
            
               String lMsgEx =   FMWDiscoveryBaseUtil.getExMessage(th,this.m_Locale);
               String[] lArgs =
                                   new String[] { lPFI.getDisplayName() ,lMsgEx};
                boolean[] lShallTrArray = new boolean[] { false,false };
                lProgressMsg =FADiscoveryUtil.getRBMessage(bundle,"DISCOVERY_FAILED_PF_ARGS2", lArgs,lShallTrArray);
                FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,102, -1,1);

            }
            
        }
        
        
        // Finalization runs once, after all families. Then the discovered list replaces the
        // selection, and a last commit follows.
        m_FADiscovery.saveFinalize(lCon);
       
        m_selectedPFList = null;
       
        m_selectedPFList = m_FADiscovery.getProductFamilyiesListDiscovered();
   
        lProgressMsg = bundle.getString("CLICK_CONT_TO_ASN_TGT");
            FADiscoveryViewUtil.showProgress(lMessageStore, pMessageStoreId,lProgressMsg,103, 11,3);

        LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "");
        lCon.commit();
        
        } catch (Throwable th) {
          slog.severe("", th);
            lProgressMsg = bundle.getString("REFER_FA_SUPPORT_NOTE");
            FADiscoveryViewUtil.showProgress(lMessageStore,pMessageStoreId,lProgressMsg,102, -1,3);
            lProgressMsg =   FMWDiscoveryBaseUtil.getExMessage(th,this.m_Locale);
            FADiscoveryViewUtil.showProgress(lMessageStore,pMessageStoreId, lProgressMsg,103, 12,3);
         
        } 

         long lTimeEndDisc = System.currentTimeMillis();
        
            LogHelper.log(slog, Level.INFO, sCls, lMthd,  " time(mili Sec)="+FMWDiscoveryBaseUtil.toDiffInSec(lTimeStartDisc,lTimeEndDisc) );
        
    }
    
    /**
     * Sets the configured agent on all cached target nodes
     */
    private void updateNodesAgent() throws Exception {
      
        String lMthd = "updateNodesAgent";
        // Nothing to do when no node list was ever built for any domain.
        if(m_masterDetailsPOJO == null || m_masterDetailsPOJO.size() == 0){
            return;
        }
        Set<String> lKeySets = this.m_masterDetailsPOJO.keySet();
        // One error map is shared across all domains, so an agent that could not be resolved is
        // skipped everywhere after its first failure.
        Map<String,Throwable> lErrorMap = new HashMap<String,Throwable>();
        Connection lCon = getRepoConnection();
        for(String lDomainKey: lKeySets){
            List<TargetNodeDisc> lList = m_masterDetailsPOJO.get(lDomainKey);
            if(!JUtil.isNullOrEmpty(lList)){
                int lSize = lList.size();
                
                for(int ii=0; ii < lSize; ii++){
                    TargetNodeDisc lNode = lList.get(ii);
                    // Top-level nodes get level ids "0", "1" and so on. These ids only label the
                    // log lines.
                    this.setAgentConfiguredNodeToLeaf(ii+"",lNode,lCon,lErrorMap);
                }
            }
        }
      
    }
    
    private void setAgentConfiguredNodeToLeaf(String pLevelId,TargetNodeDisc pNode,Connection pCon, Map<String,Throwable> pErrorMap){
        String lMthd = "setAgentConfiguredNodeToLeaf";
        TargetNodeDisc lNode = pNode;
        String lAgentName = lNode.getAgentConfiguredName();
        String lMsg = lNode.getTargetType() + " "+ lNode.getTargetName()+ " Agent Name="+ lAgentName;
        LogHelper.log(slog, Level.FINEST, sCls, lMthd,pLevelId+" " + lMsg );
        if(lNode==null){
            return;
        }
        // A node whose agent already failed is skipped together with its whole subtree, because
        // the method returns before it recurses.
        if(pErrorMap.containsKey(lAgentName)){
             lMsg = " Failed to set emdurl on node " + lMsg + " Unable to access agent target";
            LogHelper.log(slog, Level.FINEST, sCls, lMthd,lMsg);
            return;
        }
        // The agent target is resolved through m_extComMgr with the shared error map. A null
        // result also skips the node and its subtree.
        TargetInstance lAgInst = m_extComMgr.getEMDUrlForAgentName(pCon,lAgentName,pErrorMap);
        if(lAgInst == null){
              lMsg = " Failed to set emdurl on node " + lMsg + " Unable to access agent target";
              LogHelper.log(slog, Level.FINEST, sCls, lMthd,lMsg);
            return;
        }
        // Only after the node itself is updated are its children visited, depth first.
        lNode.setAgentConfiguredNodeToLeaf(lAgInst);
        List<TargetNodeDisc> lChildList = lNode.getChildNodes();
        if(JUtil.isNullOrEmpty(lChildList)){
            return;
        }
        int lChildSize =  lChildList.size();
        for(int jj=0; jj < lChildSize; jj++){
            // Child level ids extend the parent's. Example: child 2 of child 0 of top node 1 is
            // "1.0.2".
            String lLevel = pLevelId+"."+jj;
            TargetNodeDisc lCNode = lChildList.get(jj);
            this.setAgentConfiguredNodeToLeaf(lLevel,lCNode,pCon,pErrorMap);
        }
    }
  /**
   * Throw an exception if not selected products found
   * @throws Exception exception
     * @param pNextStepURL 
     * @return 
   */
  private String launchValidateProductFamilySelection(String pNextStepURL)
          throws Exception {

    String lMthd = "validateStepProductFamily";
    LogHelper.logIn(slog, Level.FINEST, sCls, lMthd,  "");
     String retu = pNextStepURL;
    // A null or empty selection throws with the localized STEP_PF_NO_PF_SELECTED text, which
    // doNext shows as an error. Otherwise the outcome passes through unchanged.
    if (m_selectedPFList == null || m_selectedPFList.size() == 0) {

      ResourceBundle lBundle =
                ResourceBundle.getBundle("oracle.sysman.emfa.rsc.discovery.EMFADiscoveryMsg",
                           FADiscoveryViewUtil.getLocale());
      String lMsg = lBundle.getString("STEP_PF_NO_PF_SELECTED");
      throw new Exception(lMsg);
    } 

    return retu;
  }


    /**
     * Saves the selected Product Families
     * @param pNextStepURL 
     * @return 
     */
    private String launchPopUpSaveTargets(String pNextStepURL) {
    
        String lMthd = "launchPopUpSaveTargets";
        String retu = pNextStepURL;
    try {
    
        Connection lCon = getRepoConnection();
        for(ProductFamilyInfoBean lPFI: m_selectedPFList){ 
            String lDomainKey  = lPFI.getDiscoInput().getKey();
            this.m_FADiscovery.saveDomain(lCon,lDomainKey);
        }
        m_FADiscovery.saveFinalize(lCon);
    } catch (Exception ex) {
      LogHelper.log(slog, Level.SEVERE, sCls, lMthd, "", ex);
    }
    return retu;
    }
    
    public AdminGrpPropsBean getAdminGrpPropsBean(){
         return  m_AdminGrpPropsBean;
    }
    
    public String getMessageAdminGroup() throws Exception{
        String lID = null;
        int lStepId = this.getCurrentStep();
        // Refresh gives ADMIN_GP_MSG_REFRESH on the agent step and ADMIN_GP_MSG_SAVE_DISC on the
        // result step. On the result step it gives ADMIN_GP_MSG_SAVE_NEW instead when the admin
        // group bean is not set to update all targets. Discovery gives ADMIN_GP_MSG_DISC and
        // ADMIN_GP_MSG_SAVE_DISC. All other steps return null.
        if(this.getIsUsecaseRefresh()){
            if (lStepId==this.STEP_ASSN_TRGT_AGNT_20) {
                lID = "ADMIN_GP_MSG_REFRESH";
            }else if(lStepId == this.STEP_RESULT_25){
                lID = "ADMIN_GP_MSG_SAVE_DISC";
                 // The admin group bean is created when the targets step is left in doNext. The
                 // result-step check reads it from there.
                 AdminGrpPropsBean lAGB = this.getAdminGrpPropsBean();
                if(!lAGB.getShallUpdateAllTargets()){
                    lID = "ADMIN_GP_MSG_SAVE_NEW";
                }
            }
        }else{   
            if (lStepId==this.STEP_ASSN_TRGT_AGNT_20) {
                lID = "ADMIN_GP_MSG_DISC";
            }else if(lStepId == this.STEP_RESULT_25){
                lID = "ADMIN_GP_MSG_SAVE_DISC";
            }
        }
        String retu = null;
        if(lID != null){
            retu = this.m_RBDisco.getString(lID);
        }
        return retu;
    }

    /**
     * Get the list of hosts formated 
     * @return 
     */
      public String getMissingHosts(){
        // Wraps the model's host list in the MSG_HOST_MISSING text. A null or empty list is
        // returned as it is, which getShallRenderMissingHosts treats as nothing to show.
        String retu = this.m_FADiscovery.getMissingHostsAsString();
      
          if(!JUtil.isNullOrEmpty(retu)){
              boolean[] lShallTrArray = new boolean[] { false };
              String[] lArgs = new String[] { retu };
              retu = FADiscoveryUtil.getRBMessage(this.m_RBDisco,"MSG_HOST_MISSING", lArgs, lShallTrArray);
          }
        return retu;
      }

    /***
     * Wither or not render the missing host information
     * @return 
     */
        public boolean getShallRenderMissingHosts(){
          boolean retu = false;
            // The full message is built only to test whether it is empty.
            String lMissingHost = this.getMissingHosts();
          if(!JUtil.isNullOrEmpty(lMissingHost)){
              retu = true;
          }
          return retu;
        }

    public String getDBInfoIcon(){
        String retu = "info";
        // The icon name switches from info to warning as soon as one SWB target has no database
        // target.
        List<TargetInstance> lMissingDB = m_FADiscovery.getSWBTargetsHasNoDbTarget();
        if (!JUtil.isNullOrEmpty(lMissingDB )) {
             retu = "warning";
        }
        
        return retu;
    }

    /**
     * Wither or not render the disabled target types
     * @return 
     */
    public boolean getShallRenderDisabledTargetTypes(){
      boolean retu = false;
        // Renders only when the first step named target types to disable.
        List<String> lMissingDB = this.m_diFirstDomain.getTargetTypesToDisable();
      if(!JUtil.isNullOrEmpty(lMissingDB)){
          retu = true;
      }
      return retu;
    }

  public String getDbInfoMessage(){
      String retu = "";
      List<TargetInstance> lMissingDB = m_FADiscovery.getSWBTargetsHasNoDbTarget();
      List<TargetInstance> lFoundDB = m_FADiscovery.getSWBTargetsHasDbTarget();
      
        boolean[] lShallTrArray = new boolean[] { false };

        // Found databases give FOUND_DB_INST with their list, and none gives WARNING_MISSING_DB.
        // Missing ones are then put in front with NOT_FOUND_DB_INST, separated by a space.
        // Example: db1 found on h1 and db2 missing on h2 gives the NOT_FOUND text for "db2(h2)",
        // then the FOUND text for "db1(h1)".
        if(!JUtil.isNullOrEmpty(lFoundDB )){
             String lDBInfo = this.toDisplayDBInfo(lFoundDB);
             String lArgs[] = new String[] { lDBInfo };
             retu = FADiscoveryUtil.getRBMessage(this.m_RBDisco, "FOUND_DB_INST", lArgs, lShallTrArray);
             
        }else{
         
            retu = this.m_RBDisco.getString("WARNING_MISSING_DB");
            
        }
        if(!JUtil.isNullOrEmpty(lMissingDB )){
            String lMissingDBInfo = this.toDisplayDBInfo(lMissingDB);
             String lArgs[] = new String[] { lMissingDBInfo };
            retu =  FADiscoveryUtil.getRBMessage(this.m_RBDisco, "NOT_FOUND_DB_INST", lArgs, lShallTrArray)      
            + " "+retu
            ;
        }
        
      return retu;
  
  } 
  public String getRepoDisabledTargetTypeMsg(){
     String retu = "";
      List<String> repoTypes = this.m_diFirstDomain.getTargetTypesToDisable();
      boolean[] lShallTrArray = new boolean[] { false };

        // Type names become localized labels joined with ", ", so two types give "LabelA, LabelB".
        // With no types, the result is an empty string.
        if(!JUtil.isNullOrEmpty(repoTypes)){
            String displayTypesMsg = "";
            for (int i = 0; i < repoTypes.size(); i++) {
                String typeStr = repoTypes.get(i);
                String displayType = TargetMetricUtil.getLocalizedTargetTypeLabel(typeStr);
                if(JUtil.isNullOrEmpty(displayTypesMsg)){
                    displayTypesMsg = displayType;
                }else{
                    displayTypesMsg = displayTypesMsg + ", " + displayType;
                }
            }
             
             String lArgs[] = new String[] { displayTypesMsg };
             retu = 
             FADiscoveryUtil.getRBMessage(this.m_RBDisco, "TIP_DISABLED_TARGET_TYPES_REPO", lArgs, lShallTrArray);
             
        }
      return retu;
  } 
    
    private static String toDisplayDBInfo(List<TargetInstance> pList){
        String retu = null;
        if(JUtil.isNullOrEmpty(pList)){
            return retu;
        }
        
        // Each entry is the DBInstance property followed by the host in parentheses, joined with
        // ", ". Example: "db1(h1), db2(h2)". A null or empty list gives null.
        for(TargetInstance lSWBInst : pList){
            String lHost = lSWBInst.getHost();
            String lDBName = lSWBInst.getProperty("DBInstance");
            if(JUtil.isNullOrEmpty(retu)){
                 retu = lDBName+"("+lHost+")";
            }else{
                 retu = retu+", "+lDBName+"("+lHost+")";
            }
            
        }
        return retu;
    }


     static TrainBeanFADiscovery getTrainBean() {
 // The page-flow-scoped name is tried first, and the bare name only when that yields null. Lookup
 // failures are logged as warnings, and null comes back when neither name resolves.
 String lBeanName = BEAN_NAME_TRAIN1;
TrainBeanFADiscovery retu = null;
try{
    retu =
       (TrainBeanFADiscovery)AdfUtil.resolveVariable(BEAN_NAME_TRAIN);
}catch(Exception ex){
    slog.log(Level.WARNING, "", ex);
 
}
 try{
    if(retu==null){
                  retu =
                     (TrainBeanFADiscovery)AdfUtil.resolveVariable(lBeanName);
        
    }
 }catch(Exception ex){
    slog.log(Level.WARNING, "", ex);
 
}
return retu;
}


    /**
     * Builds a farm instance for the selected row; the returned list stays empty.
     * @return 
     */
    private List<TargetNodeDisc> getTargetsTree() {
        if (m_selectedRow == null) {
          return null;
        }
        String lPFName = m_selectedRow.getDisplayName();
        List<TargetNodeDisc> retu = new ArrayList<TargetNodeDisc>();
        String lFeature = "discovery";
        TargetInstance lInstance = null;
        TargetNodeDisc lNode = null;
        String lfarmName = lPFName + "_Farm";
            lInstance = new TargetInstance("oracle_ias_farm", lfarmName);
            lInstance.setDisplayName(lfarmName);
            lInstance.setTypeDisplayName("Oracle Fusion Middleware Farm");

      return retu;
    }
    
    
    /**
     * Runs only the base class step change, skipping the validation and progress work of this
     * class's doNext.
     */
    protected String getNextStepID(){
        return super.doNext();
    }
    
     protected TargetInstance getFusInstForRefresh(){
        return m_fusInstForRefresh;
    }

    // ==============================================
    // Progress Handler launch
    // ==============================================
     
     public String launchInfoProgress(String lTaskName,String action) {
       // The handler calls discoverPFInfo through the page-flow bean expression. Its value starts
       // at 0 of a maximum of 100, which is the value at which that method runs its first stage.
       // The given action is kept as the success action, and every progress text is displayed.
       ProgressHandler ph = new ProgressHandler();
       ph.setMethod("#{pageFlowScope.trainBean.discoverPFInfo}");
       ph.setTaskName(lTaskName);
       ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.NONE);
       ph.setSuccessAction(action);
       ph.setDisplayAllProgressTexts(true);
       ph.setValue(0L);
       ph.setMaximum(100L);
       ph.launchProgress();
       return null;
     }
     
     public String launchSelectedProgress(String lTaskName,String action) {
       // Same setup as launchInfoProgress, but bound to discoverPFSelected, whose first stage also
       // expects value 0.
       ProgressHandler ph = new ProgressHandler();
       ph.setMethod("#{pageFlowScope.trainBean.discoverPFSelected}");
       ph.setTaskName(lTaskName);
       ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.NONE);
       ph.setSuccessAction(action);
       ph.setDisplayAllProgressTexts(true);
       ph.setValue(0L);
       ph.setMaximum(100L);
       ph.launchProgress();
       return null;
     }
     
     public String launchSaveProgress(String lTaskName,String action) {
       // Same setup again, bound to savePFSelected.
       ProgressHandler ph = new ProgressHandler();
       ph.setMethod("#{pageFlowScope.trainBean.savePFSelected}");
       ph.setTaskName(lTaskName);
       ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.NONE);
       ph.setSuccessAction(action);
       ph.setDisplayAllProgressTexts(true);
       ph.setValue(0L);
       ph.setMaximum(100L);
       ph.launchProgress();
       return null;
     }
     
     
    /**
     * Domains already tried in the refresh flow of discoverPFInfo
     */
    private ArrayList m_lListFirstStepCache = new ArrayList();
    
    /**
     * Progress method that finds the Product Families of the instance
     */
    public void discoverPFInfo() {
       
        // Each call runs one stage, chosen by the stored handler's value, and sets the value of
        // the next stage. 0 shows the task name and moves to 1. From 1, discovery reads all
        // domains and moves to 80, while refresh moves to 20. 20 and 60 read all domains from the
        // current input, moving to 80 on success or 40 on failure. 40 picks the next candidate
        // domain and moves to 60. 80 finishes.
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        Connection lCon = null;
            
            String lMthd="discoverPFInfo";
            ResourceBundle bundle = m_RBDisco;
           
            String lProgressMsg  = "" ;
          long lTimeStartDisc = System.currentTimeMillis();
          
          if (ph.getValue() == 0) {
             
            LogHelper.logIn(slog, Level.FINEST, sCls, lMthd,  "");
            ph.setCurrentMessage(bundle.getString("TASK_FIND_PF"));
            ph.setValue(1L);
          } else if (ph.getValue() == 1) {
              try{

               lCon = this.getRepoConnection();

            // Discovery: the user's input is the only way in, so a failure here fails the whole
            // task through the catch below.
            if (!this.getIsUsecaseRefresh()) {
                String lAgentName = m_diFirstDomain.getDiscoAgentTargetName();
                String lEMDURL =  TargetManager.getInstance().getAgentEmdUrl(lAgentName, "oracle_emd",lCon);
                m_diFirstDomain.setEmdURLDisco(lEMDURL);
                m_diFirstDomain.setFarmPrefix(m_FADiscovery.getInstIdentifier());
                m_FADiscovery.retriveAllFaDomains(lCon, m_diFirstDomain);
                ph.setValue(80L);
                return;
            }else{
                
                  DiscoveryInputOMSBeanBase lUserInput = m_diFirstDomain;
                  String lTargetName = m_fusInstForRefresh.getName();
                  // Refresh rebuilds the model from the stored instance, so domains read in an
                  // earlier run are not reused.
                  m_FADiscovery = new FADiscovery(lTargetName, lCon);
                  m_FADiscovery.setLocale(this.m_Locale);
                  m_fusInstForRefresh = m_FADiscovery.getFusionInstanceTarget();
                
                // This check runs before the input bean is used.
                if (m_diFirstDomain == null) {
                  m_diFirstDomain = lUserInput;
                  String lMsg = bundle.getString("FAILED_ALL_GET_PF_INFO_REFRESH");
                  throw new Exception(lMsg);
                }

                String lAgentName = m_diFirstDomain.getDiscoAgentTargetName();
                String lEMDURL =  TargetManager.getInstance().getAgentEmdUrl(lAgentName, "oracle_emd",lCon);
                m_diFirstDomain.setEmdURLDisco(lEMDURL);
                
                String[] lArgs =
                                      new String[] { m_diFirstDomain.getHostname(), m_diFirstDomain.getPort() };
                boolean[] lShallTrArray = new boolean[] { false, false };
                lProgressMsg = FADiscoveryUtil.getRBMessage(bundle, "GET_PF_INFO_REFRESH", lArgs, lShallTrArray);
                ph.setCurrentMessage(lProgressMsg);
                // This call only announces the host and port to be tried. The read itself happens
                // in the next call, at value 20.
                ph.setValue(20L);
                return;
            }
                 
              } catch (Throwable th) {
                  slog.severe("",th);
                          String[] lArgs =
                                                new String[] { FMWDiscoveryBaseUtil.getExMessage(th, this.m_Locale) } ;
                          boolean[] lShallTrArray = new boolean[] { false };
                          lProgressMsg = FADiscoveryUtil.getRBMessage(bundle, "FOUND_TARGETS_N", lArgs, lShallTrArray );
                          
                        // A failure before any domain is read ends the task as FAILED at 100, with
                        // the support note and the exception text.
                        ph.setCurrentMessage( bundle.getString("REFER_FA_SUPPORT_NOTE")+"\n"+lProgressMsg);
                        ph.setValue(100L);
                        ph.setStatus(ProgressHandler.Status.FAILED);
                    
                      long lTimeEndDisc = System.currentTimeMillis();
    
                      LogHelper.log(slog, Level.INFO, sCls, lMthd,  " time(mili Sec)="+FMWDiscoveryBaseUtil.toDiffInSec(lTimeStartDisc,lTimeEndDisc) );
    
                return;
              }

        } else if (ph.getValue() == 20) { // refresh

                try {
                    lCon = this.getRepoConnection();
                    // First attempt with the user's input. On failure the message reports it, and
                    // value 40 moves on to the instance's other domains instead of failing the
                    // task.
                    m_FADiscovery.retriveAllFaDomains(lCon, m_diFirstDomain);
                    
                } catch (Throwable th) {
                    LogHelper.log(slog, Level.SEVERE, sCls, lMthd, "", th);
                    
                    String[] lArgs =
                                          new String[] { FMWDiscoveryBaseUtil.getExMessage(th, this.m_Locale) } ;
                    boolean[] lShallTrArray = new boolean[] { false };
                    lProgressMsg = FADiscoveryUtil.getRBMessage(bundle, "FAILED_GET_PF_INFO_REFRESH", lArgs, lShallTrArray);
                    ph.setCurrentMessage(lProgressMsg);
                    ph.setValue(40L);
                    return;
                }
         ph.setValue(80L);
        } else if (ph.getValue() == 40) { // refresh
                try {
                    
                  lCon = this.getRepoConnection();
                    // The cache is kept across calls and passed to getDiscoveryInputBean on every
                    // pass, so each pass through 40 gets the same list. clearForNextStep drops it
                    // when the step changes.
                    if(m_lListFirstStepCache == null){
                        m_lListFirstStepCache = new ArrayList();
                    }
                      DiscoveryInputOMSBeanBase lDIOBB =
                        FADiscoveryUtil.getDiscoveryInputBean(m_fusInstForRefresh,
                                                              m_lListFirstStepCache,
                                                              m_FADiscovery.getFMWExternalComMngr(),
                                                              lCon);
                    // A new candidate replaces the first-domain input and is tried at 60. When no
                    // candidate is left, the task ends as FAILED with a blank message.
                    if (lDIOBB != null) {
                            m_diFirstDomain = lDIOBB;
                            String[] lArgs =
                                                  new String[] { m_diFirstDomain.getHostname(), m_diFirstDomain.getPort() };
                            boolean[] lShallTrArray = new boolean[] { false, false };
                            lProgressMsg = FADiscoveryUtil.getRBMessage(bundle, "GET_PF_INFO_REFRESH", lArgs, lShallTrArray);
                            ph.setCurrentMessage(lProgressMsg);
                            ph.setValue(60L);
                            
                    }else{
                        
                        ph.setCurrentMessage(" ");
                        ph.setValue(100L);
                        ph.setStatus(ProgressHandler.Status.FAILED);
                    }
           } catch (Throwable th) {
                      slog.severe("",th);
                              String[] lArgs =
                                                    new String[] { FMWDiscoveryBaseUtil.getExMessage(th, this.m_Locale) } ;
                              boolean[] lShallTrArray = new boolean[] { false };
                              lProgressMsg = FADiscoveryUtil.getRBMessage(bundle, "FOUND_TARGETS_N", lArgs, lShallTrArray);
                            ph.setCurrentMessage(lProgressMsg+"\n"+bundle.getString("REFER_FA_SUPPORT_NOTE"));
                            ph.setValue(100L);
                            ph.setStatus(ProgressHandler.Status.FAILED);
                            
                      return;
                  }

        } else if (ph.getValue() == 60) { // refresh

                try {
                   lCon = this.getRepoConnection();
                    // A failure returns to 40 for the next candidate, so stages 40 and 60
                    // alternate until one domain answers or none is left.
                    m_FADiscovery.retriveAllFaDomains(lCon, m_diFirstDomain);
                } catch (Throwable th) {
                    LogHelper.log(slog, Level.SEVERE, sCls, lMthd, "", th);
                    
                    String[] lArgs =
                                          new String[] { FMWDiscoveryBaseUtil.getExMessage(th, this.m_Locale) } ;
                    boolean[] lShallTrArray = new boolean[] { false };
                    lProgressMsg = FADiscoveryUtil.getRBMessage(bundle, "FAILED_GET_PF_INFO_REFRESH", lArgs, lShallTrArray);
                    ph.setCurrentMessage(lProgressMsg);
                    ph.setValue(40L);
                    return;
                }
                ph.setValue(80L);
            
        } else if (ph.getValue() == 80) {
             try{
                 lCon = this.getRepoConnection();
             // pass 1st step info
           List<ProductFamilyInfoBean> lPFList = m_FADiscovery.getProductFamiliesList();
    
            // create a new DomainInfo for eaxh for user input setup
            List<DiscoveryInputOMSBeanBase> lDBIList =
                              new ArrayList<DiscoveryInputOMSBeanBase>();
            // Besides protocol, credentials and agent, this stage also copies the down-server,
            // application-version and disabled-type options onto every family's input, so every
            // domain is discovered with the first step's settings.
            for (ProductFamilyInfoBean lPFI : lPFList) {
                         
                          DiscoveryInputOMSBeanBase lDBI = lPFI.getDiscoInput();
                          lDBI.setProtocol(m_diFirstDomain.getProtocol());
                          lDBI.setUsername(m_diFirstDomain.getUsername());
                          lDBI.setPassword(m_diFirstDomain.getPassword());
                          if(!JUtil.isNullOrEmpty(m_diFirstDomain.getNMUsername()) &&
                                                                     !JUtil.isNullOrEmpty(m_diFirstDomain.getNMPassword())) {
                            lDBI.setNMUsername(m_diFirstDomain.getNMUsername());
                            lDBI.setNMPassword(m_diFirstDomain.getNMPassword());
                          }
                          lDBI.setEmdURLDisco(m_diFirstDomain.getEmdURLDisco());
                          lDBI.setDiscoAgentTargetName(m_diFirstDomain.getDiscoAgentTargetName());
                          // we pass these settings to all Domains for each of the discovery run
                          lDBI.setDiscoverDownServers(m_diFirstDomain.isDiscoverDownServers());
                            lDBI.setDiscoverAppVersions(m_diFirstDomain.isDiscoverAppVersions());
                            lDBI.setTargetTypesToDisable(m_diFirstDomain.getTargetTypesToDisable());
                          lDBIList.add(lDBI);
    
                        }  

            // check the instance association through the SWB targets
            List<TargetInstance> lSWBList = m_FADiscovery.getSWBTargets();
            // Ownership is checked through SWB targets first. Only an unknown result falls back to
            // the domain-input check, and a rejection lands in the catch below as a FAILED task.
            int lCheckValue = this.validateFAInstanceNotExistVIASWB(m_diFirstDomain, lSWBList,lCon);
    
            if (lCheckValue == FADiscoveryUtil.CHECK_UNKNOWN) {
              this.validateFAInstanceNotExist(lDBIList, lCon);
            }

            int lFoundTargetsCount =  lPFList.size();
            String[] lArgs =
                                  new String[] { String.valueOf(lFoundTargetsCount) };
            boolean[] lShallTrArray = new boolean[] { false };
            // Example: four families found shows the FOUND_PF_N text with "4", then the hint to
            // continue on a new line.
            lProgressMsg  = FADiscoveryUtil.getRBMessage(bundle, "FOUND_PF_N", lArgs, lShallTrArray  );
            ph.setCurrentMessage(lProgressMsg+"\n"
                                 + bundle.getString("CLICK_CONT_TO_ASN_TGT")
                    );
            
             ph.setValue(100L);
             ph.setStatus(ProgressHandler.Status.COMPLETED);
              LogHelper.logOut(slog, Level.FINEST, sCls, lMthd, "");
            
             } catch (Throwable th) {
                 slog.severe("",th);
                     String[] lArgs =
                                           new String[] { FMWDiscoveryBaseUtil.getExMessage(th, this.m_Locale) } ;
                     boolean[] lShallTrArray = new boolean[] { false };
                     lProgressMsg = FADiscoveryUtil.getRBMessage(bundle, "FOUND_TARGETS_N", lArgs, lShallTrArray);
                     ph.setCurrentMessage(lProgressMsg+"\n"+bundle.getString("REFER_FA_SUPPORT_NOTE") );
                     ph.setValue(100L);
                     ph.setStatus(ProgressHandler.Status.FAILED);
             } 

          long lTimeEndDisc = System.currentTimeMillis();

          LogHelper.log(slog, Level.INFO, sCls, lMthd,  " time(mili Sec)="+FMWDiscoveryBaseUtil.toDiffInSec(lTimeStartDisc,lTimeEndDisc) );
          }
        }
    /**
     * Progress method that discovers the selected Product Families, one per call
     */
    public void discoverPFSelected() {
        
         ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
        String lMthd="discoverPFSelected";
        LogHelper.logIn(slog, Level.FINEST, sCls, lMthd,  "");
        long lTimeStartDisc = System.currentTimeMillis();
        ResourceBundle bundle = m_RBDisco;
        String lProgressMsg = "";
       if (ph.getValue() == 0){
           // The step size is 100 divided by the family count plus two, in integer math. Example:
           // 3 families give 20, so the values run 20, 40 and 60 for the three families, and 80
           // for the end check.
           m_discPFNum = 100/(this.m_selectedPFList.size()+2);
           m_discPFIndex = 1;
           ph.setCurrentMessage(bundle.getString("TASK_DISCO_PF"));
           ph.setValue(1*m_discPFNum*m_discPFIndex);
               
       }else if( ph.getValue() == 1*this.m_discPFNum*m_discPFIndex){
           // Once the index passes the last family the value becomes 99. With 3 families this
           // happens at value 80, index 4.
           if(this.m_discPFIndex  > this.m_selectedPFList.size() ){
                 ph.setValue(99L); 
                 return; 
           }
         
           try{
                         Connection lCon = getRepoConnection();

               // The index is one-based, so family i sits at list position i-1.
               ProductFamilyInfoBean lPFI = this.m_selectedPFList.get(m_discPFIndex-1);
               try {

                 DiscoveryInputOMSBeanBase lDIB = lPFI.getDiscoInput();
             
                 String lAgentName = lDIB.getDiscoAgentTargetName();
                 String lEMDURL =  TargetManager.getInstance().getAgentEmdUrl(lAgentName, "oracle_emd",lCon);
                 lDIB.setEmdURLDisco(lEMDURL);

                 // add it again so can be discovered
                 String lDomainKey = this.m_FADiscovery.addFADomain(lPFI.getDiscoInput(), lCon);
                 
                 String[] lArgs =
                                       new String[] { lPFI.getDisplayName() };
                  boolean[] lShallTrArray = new boolean[] { false };
                  lProgressMsg =FADiscoveryUtil.getRBMessage(bundle,"DISCOVERING_PF_1ARG",lArgs,lShallTrArray);
                ProductFamilyInfoBean lPFDisc = m_FADiscovery.discoverDomain(lCon, lDomainKey);
                 lArgs =
                              new String[] { lPFDisc.getDisplayName() ,String.valueOf(lPFDisc.getCountDiscoveredTargets())};
                  lShallTrArray = new boolean[] { false,false };
                  lProgressMsg =FADiscoveryUtil.getRBMessage(bundle,"DISCOVERED_PF_ARGS2",lArgs,lShallTrArray);
                  ph.setCurrentMessage(lProgressMsg+ "\n");

               } catch (Throwable th) {
                  slog.severe("",th); 

                  String lMsgEx =   FMWDiscoveryBaseUtil.getExMessage(th,this.m_Locale);
                  String[] lArgs =
                                      new String[] { lPFI.getDisplayName() ,lMsgEx};
                   boolean[] lShallTrArray = new boolean[] { false,false };
                   lProgressMsg =FADiscoveryUtil.getRBMessage(bundle,"DISCOVERY_FAILED_PF_ARGS2",lArgs,lShallTrArray);
                   ph.setCurrentMessage(lProgressMsg);

               }
               this.m_discPFIndex++;
               ph.setValue(1*this.m_discPFNum*m_discPFIndex);
 
           }catch (Throwable th) {
               // Only failures outside a single family, such as getting the connection, end the
               // whole task as FAILED.
               slog.severe("",th);
               lProgressMsg = bundle.getString("REFER_FA_SUPPORT_NOTE");
          
               ph.setCurrentMessage( FMWDiscoveryBaseUtil.getExMessage(th,this.m_Locale)+"\n"+lProgressMsg);
               ph.setValue(100L);
               ph.setStatus(ProgressHandler.Status.FAILED);

               long lTimeEndDisc = System.currentTimeMillis();

              LogHelper.log(slog, Level.INFO, sCls, lMthd,  " time(mili Sec)="+FMWDiscoveryBaseUtil.toDiffInSec(lTimeStartDisc,lTimeEndDisc) );

             } 
       }else if( ph.getValue() == 99){
           try{ 
              // Final stage: only families the model reports as discovered go on to the next
              // steps. When there are none, the task fails with FAILED_FIND_TARGET_FA_ALL.
              List<ProductFamilyInfoBean> lPFList = m_FADiscovery.getProductFamilyiesListDiscovered();  
              if(lPFList == null || lPFList.size() == 0){
                  String lMSgEx = bundle.getString("FAILED_FIND_TARGET_FA_ALL");
                  throw new Exception(lMSgEx);
              }
              // pass 1st step info
             this.m_selectedPFList = lPFList;
            
              lProgressMsg = bundle.getString("CLICK_CONT_TO_ASN_TGT");
              ph.setCurrentMessage(lProgressMsg);
              ph.setValue(100L);
              ph.setStatus(ProgressHandler.Status.COMPLETED);
              LogHelper.logOut(slog, Level.FINEST, sCls, lMthd,  "");
              
           }catch (Throwable th) {
               slog.severe("",th);
               lProgressMsg = bundle.getString("REFER_FA_SUPPORT_NOTE");
               ph.setCurrentMessage( FMWDiscoveryBaseUtil.getExMessage(th,this.m_Locale)+"\n"+lProgressMsg);
               ph.setValue(100L);
               ph.setStatus(ProgressHandler.Status.FAILED);
    
             } 
            long lTimeEndDisc = System.currentTimeMillis();

           LogHelper.log(slog, Level.INFO, sCls, lMthd,  " time(mili Sec)="+FMWDiscoveryBaseUtil.toDiffInSec(lTimeStartDisc,lTimeEndDisc) );
       }
         
    }
    
    
    /**
     * Progress method that saves the selected Product Families, one per call
     */
    public void savePFSelected() {
        ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
               String lMthd="savePFSelected";
               LogHelper.logIn(slog, Level.FINEST, sCls, lMthd,  "");
               long lTimeStartDisc = System.currentTimeMillis();
               ResourceBundle bundle = m_RBDisco;
               String lProgressMsg = "";
               
             if (ph.getValue() == 0){
                 // Same stepping as discoverPFSelected, with its own step size and index, so the
                 // two runs never read each other's counters.
                 m_savePFNum = 100/(this.m_selectedPFList.size()+2);
                 m_savePFIndex = 1;
                 ph.setCurrentMessage(bundle.getString("TASK_SAVE_PF"));
                 
                 ph.setValue(1*m_savePFNum*m_savePFIndex);
                     
             }else if( ph.getValue() == 1*this.m_savePFNum*m_savePFIndex){
                
                 if(this.m_savePFIndex  > this.m_selectedPFList.size() ){
                       ph.setValue(99L); 
                       return; 
                 }
                 
               try{
                    // The admin group settings are pushed to the model before each family is
                    // saved.
                    m_FADiscovery.setAdminGrpPropsBean(this.getAdminGrpPropsBean());
                  Connection lCon = this.getRepoConnection();
                  ProductFamilyInfoBean lPFI = this.m_selectedPFList.get(m_savePFIndex-1);
                   try {
    
                   String[] lArgs =
                                         new String[] { lPFI.getDisplayName() };
                    boolean[] lShallTrArray = new boolean[] { false };
                    lProgressMsg =FADiscoveryUtil.getRBMessage(bundle,"SAVING_PF_1ARG", lArgs,lShallTrArray);
                    String lDomainKey  = lPFI.getDiscoInput().getKey();
                   
                    m_FADiscovery.saveDomain(lCon,lDomainKey);
                    
                    int lContErrorSave = lPFI.getCountErrorToSave();
                    int lCountSave = lPFI.getCountSaved();
                    lArgs =
                                           new String[] { String.valueOf(lCountSave)  };
                    lShallTrArray = new boolean[] { false };
                     // The progress text gathers the saving, saved and failed-count lines for this
                     // family before it is shown. The failed-count line appears only when the
                     // count is above zero.
                     lProgressMsg += "\n"+ FADiscoveryUtil.getRBMessage(bundle,"SAVED_PF_ARGS1", lArgs,lShallTrArray);
                            
                    if (lContErrorSave > 0) {
                        lArgs =
                                              new String[] { String.valueOf(lContErrorSave)  };
                         lShallTrArray = new boolean[] { false };
                        lProgressMsg += "\n"+FADiscoveryUtil.getRBMessage(bundle,"SAVED_FAILED_PF_ARGS1", lArgs,lShallTrArray);
                    }
                    lProgressMsg+="\n";
                    ph.setCurrentMessage(lProgressMsg);
                    
                    // Each family is committed on its own. A failure is reported, and the index
                    // still advances.
                    lCon.commit();
                      } catch (Throwable th) {
                        slog.severe("",th); 

                        String lMsgEx =   FMWDiscoveryBaseUtil.getExMessage(th,this.m_Locale);
                           String[] lArgs =
                                               new String[] { lPFI.getDisplayName() ,lMsgEx};
                            boolean[] lShallTrArray = new boolean[] { false,false };
                        lProgressMsg =FADiscoveryUtil.getRBMessage(bundle,"DISCOVERY_FAILED_PF_ARGS2", lArgs,lShallTrArray);
                           ph.setCurrentMessage(lProgressMsg);
                    }
                   m_savePFIndex++;
                   ph.setValue(1*m_savePFNum*m_savePFIndex);
     
               }catch (Throwable th) {
                   slog.severe("",th);
                        
                      lProgressMsg = bundle.getString("REFER_FA_SUPPORT_NOTE");
                   
                      ph.setCurrentMessage( FMWDiscoveryBaseUtil.getExMessage(th,this.m_Locale)+"\n"+lProgressMsg);
                      ph.setValue(100L);
                      ph.setStatus(ProgressHandler.Status.FAILED);
                        
                      long lTimeEndDisc = System.currentTimeMillis();
     
                     LogHelper.log(slog, Level.INFO, sCls, lMthd,  " time(mili Sec)="+FMWDiscoveryBaseUtil.toDiffInSec(lTimeStartDisc,lTimeEndDisc) );
 
                    } 
              }else if( ph.getValue() == 99){
                  try{ 
                    Connection lCon = this.getRepoConnection();
                    // Finalization runs once, after every family. Then the discovered list
                    // replaces the selection, and the work is committed.
                    this.m_FADiscovery.saveFinalize(lCon);
                    
                   m_selectedPFList = null;
                   
                   m_selectedPFList = m_FADiscovery.getProductFamilyiesListDiscovered();
                      lProgressMsg = bundle.getString("CLICK_CONT_TO_ASN_TGT");
                      ph.setCurrentMessage(lProgressMsg);
                      ph.setValue(100L);
                      ph.setStatus(ProgressHandler.Status.COMPLETED);
                      LogHelper.logOut(slog, Level.FINEST, sCls, lMthd,  "");
                       lCon.commit();
                  }catch (Throwable th) {
                      slog.severe("",th);
                      lProgressMsg = bundle.getString("REFER_FA_SUPPORT_NOTE");
                      ph.setCurrentMessage( FMWDiscoveryBaseUtil.getExMessage(th,this.m_Locale)+"\n"+lProgressMsg);
                      ph.setValue(100L);
                      ph.setStatus(ProgressHandler.Status.FAILED);
                    } 
                   long lTimeEndDisc = System.currentTimeMillis();

                  LogHelper.log(slog, Level.INFO, sCls, lMthd,  " time(mili Sec)="+FMWDiscoveryBaseUtil.toDiffInSec(lTimeStartDisc,lTimeEndDisc) );
              }
        
    }

    /**
     * Set whether the advanced section is disclosed
     * @param pValue
     */
    public void setIsAdvSectionDisclosed(boolean pValue) {

        m_isAdvSectionDisclosed = pValue;
    }


    public boolean getIsAdvSectionDisclosed() {
        return m_isAdvSectionDisclosed;
    }

    public  List getAvailableItems() {
        // Sorted in place with SelectItemComparator on every read, so the backing list stays
        // sorted for every later caller too.
        if(!JUtil.isNullOrEmpty(m_availableItems)){
             Collections.sort(m_availableItems,new SelectItemComparator());
            
        }
        
        return m_availableItems;
    }

    public List getSelectedItems() {
        // Holds the display types chosen in the filter. processSingleRowSelection and
        // getTargetsTreeData replace it with the model's choice for the domain.
        return m_selectedItems;
    }

    public void setSelectedItems(List pSelectedItems) {
        this.m_selectedItems = pSelectedItems;
    }

    /**
     * Adds the internal types of the selected display types, skipping those
     * listed as their own child types, plus the types disabled in the first step,
     * to the disabled target types of the selected domain and filters its targets.
     * @throws Exception
     */
    public void refreshFilteredTargets() throws Exception {
        String lMthd = "refreshFilteredTargets";
        List lTypes = new ArrayList();
        // Needs a selected row. m_selectedDisplayTypes is rebuilt from scratch on each call.
        String lDomainkey = m_selectedRow.getDiscoInput().getKey();
        m_selectedDisplayTypes.clear();
        List<String> repoTypes = this.m_diFirstDomain.getTargetTypesToDisable();
        if(!JUtil.isNullOrEmpty(m_selectedItems)){
            for(int i = 0; i< m_selectedItems.size(); i++){
                String displayType = (String)m_selectedItems.get(i);
                // A display type is dropped when the model lists it among its own child types, and
                // a type already kept is not added twice.
                List<String> lChildTypes = m_FADiscovery.getChildTargetTypes(lDomainkey,displayType);
                boolean lisChildTypeOfExisting = false;
               
                if(!JUtil.isNullOrEmpty(lChildTypes)){
                    for(String lChildType:lChildTypes){
                        if(lChildType.equals(displayType)){
                            lisChildTypeOfExisting = true;
                            break;
                        }
                    } 
                }else{
                    lisChildTypeOfExisting = false;
                }
                if(!lisChildTypeOfExisting && !m_selectedDisplayTypes.contains(displayType)){
                    m_selectedDisplayTypes.add(displayType);
                }
            }
        }

       // Each kept display type is mapped to its internal type. Example: kept "A" with A mapped to
       // a_type, plus first-step types [x], gives [a_type, x]. First-step types are appended
       // without a duplicate check.
       Map lAvailableTypes = m_FADiscovery.getAavailableTargetTypes(lDomainkey);
        for(String displayType:m_selectedDisplayTypes){

                String lIntType =(String) lAvailableTypes.get(displayType);
                if(!lTypes.contains(lIntType)){
                    lTypes.add(lIntType);
                }
        }
         if (repoTypes != null) {
            lTypes.addAll(repoTypes);
        }

        // The domain's disabled types are extended first, and then its targets are filtered
        // against them with the current repository connection.
        m_FADiscovery.addTargetTypesToDisable(lDomainkey, lTypes);
        m_FADiscovery.filterTargetsByDisabledTargetTypes(lDomainkey,getRepoConnection());            
    }

    private void addAvailableTargetTypes(String pDomainKey) {
        // Appends one SelectItem per display type key without clearing the list, so callers clear
        // m_availableItems first. A null map adds nothing.
        Map lMap =m_FADiscovery.getAavailableTargetTypes(pDomainKey);
        if(lMap != null){
              Iterator it = lMap.keySet().iterator();
             while (it.hasNext()) { 
                  String lTypeKey = (String)it.next();
                 m_availableItems.add(new SelectItem(lTypeKey));
              }  
        }
    }
    
    /**
     * Moves forward one step only through doNext; moving back uses the
     * default train action.
     * @return 
     */
     @Override
     public String trainAction() {
         // A pending stop request cancels this one action and resets the flag.
         if (getStopTrain()) {
             setStopTrain(false);
             return null;
            }
         int currentStep = super.getCurrentStep();
       
        String trainAction = getTrainAction();
        // The view id is the text after the last "@". Its position in m_trainViewIds plus one
        // gives a step number comparable with getCurrentStep. Example: on step 2, "@trgtsFound"
        // gives 3, one step ahead, so doNext runs with its checks and tasks. "@funcSetup" gives 1,
        // and the base train action moves back. An id not in the list gives 0.
        int viewIdIndex = trainAction.lastIndexOf("@");
        String viewName = trainAction.substring(viewIdIndex + 1);
        int nextActionOrder = m_trainViewIds.indexOf(viewName.trim()) + 1;
        if (((nextActionOrder - currentStep) == 1)) {
            return doNext();
        } else if ((nextActionOrder - currentStep) <= 0) {
            super.trainAction(); // don't call doPrev()
            return null;
        } else {
            // jumps of more than one step forward are ignored
            return null;
        }
     }


     private static void populateTrainsIds() {
         // The order matters: trainAction maps each id to its position plus one, matching
         // STEP_FUNCT_SETUP_5 through STEP_RESULT_25.
         m_trainViewIds.add(0, "funcSetup");
         m_trainViewIds.add(1, "prodFmly");
         m_trainViewIds.add(2, "trgtsFound");
         m_trainViewIds.add(3, "assnTrgtAgnt");
         m_trainViewIds.add(4, "result");
     }
}
