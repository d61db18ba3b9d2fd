/*
 * Backs a wizard step in which a user assigns host credentials to the targets of a patch plan.
 * init loads the plan's target-credential data, wires up to three region layouts (region one is
 * the parent of region two) and fills them, or shows blank default regions for patch templates.
 * showPopupActionListener records which region, row and credential were picked, both in fields and
 * in the session map, and opens the credential popup. saveCredentials(DialogEvent) writes the
 * chosen credential GUID into the matching rows, saves it to the plan, reloads the regions and
 * recomputes the unanswered-question markers. The getters that read the selection fall back to the
 * session map when their fields are null.
 */
package oracle.sysman.mos.patchauto.bean.model.credentials;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.faces.component.UIComponent;
import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichDialog;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelBox;
import oracle.adf.view.rich.component.rich.output.RichMessage;
import oracle.adf.view.rich.component.rich.output.RichMessages;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.render.ClientEvent;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.mos.view.patch.backing.ui.taskflow.patch.plans.Step;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue.CredentialMode;
import oracle.sysman.emInternalSDK.core.patch.common.DeploymentOption;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialRegionInfo;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.exception.PatchingCentralFwkException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForNewCred;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.bean.model.EMPatchAutoBeanInterface;
import oracle.sysman.mos.patchauto.bean.model.credentials.FwkCredentialRegionLayout.FwkRegionType;
import oracle.sysman.mos.patchauto.bean.model.deploymentOptions.DeploymentOptionsStep;
import oracle.sysman.mos.patchauto.model.context.EditDeployablePlanContext;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.entities.UnAnsweredQuestion;
import oracle.sysman.mos.patchauto.model.enums.DeployablePlanSubsetType;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.uifwk.parsers.DeploymentOptionWrapperFactory;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.CredentialUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.component.UIXIterator;

/**
 * View-scoped model for the credentials option of a deployment-options step; most methods act on
 * the three region layouts and the deployable plan details cached in deplDetails.
 */
public class CredentialModel extends EMPatchAutoBeanInterface
{
  private static final transient Logger LOGGER               = Logger.getLogger(CredentialModel.class);
  private String                        planGuid             = null;
  private String                        planName             = null;
  private PlanType                      planType             = null;
  private String                        selectedUsage        = null;
  /**
   * Selection fields are set from the page; when null, their getters read the copies that
   * showPopupActionListener put in the session map.
   */
  private String                        selectedCredentialGuid =
    null;
  private String                        selectedRegion       = null;
  private String                        selectedTargetRowGuid =
                                          null;

  private EmPlanHandler                 emPlanHandler        = null;
  /**
   * Target-credential subset of the plan, reloaded by populateDeploymentDetails after each save so
   * that the regions show what the server stored.
   */
  private DeployablePlanDetails         deplDetails          =
    null;

  private RichPopup                     credPopup;
  private RichPopup                     helpPopup;
  /**
   * Parent component id under which refreshMessages looks up the messages component.
   */
  private String                        COMPONENT_NAME       = "credentialsComponent";
  /**
   * Key in the credential mode map that isShowUseParent checks.
   */
  private final String                  CLUSTER              = "cluster";

  /**
   * Deployment options fetched from the plan handler when isUpdate is true; passed on to the
   * unanswered-question refresh.
   */
  private DeploymentOption              deplOpt;

  private CredentialsOptionValue        parser;
  private RichTable                     ctb1;
  private RichTable                     ctb2;
  private RichTable                     ctb3;
  /**
   * False until reloadUi or a save runs. After that, getCredentialDeploymentOption reads the
   * options from the server instead of from the step.
   */
  private boolean                       isUpdate             = false;

  /**
   * Credential selector bean taken from pageFlowScope each time the popup opens or a new
   * credential is saved, so the field holds the last one fetched.
   */
  private EMCredsSegmentBean            m_credsSegmentBean   = null;
  private RichPanelBox                  regionOnePanelBox    = null;
  private RichPanelBox                  regionTwoPanelBox    = null;
  private RichPanelBox                  regionThreePanelBox  = null;
  /**
   * Region one is linked as parent of region two in init. Each init call replaces all three layout
   * objects.
   */
  private FwkCredentialRegionLayout     regionLayoutOne      = null;
  private FwkCredentialRegionLayout     regionLayoutTwo      = null;
  private FwkCredentialRegionLayout     regionLayoutThree    = null;

  private String                        unansweredTxt        = "";

  private RichOutputText                unansweredTxtComp;

  /**
   * Guards getUnansweredTxt so that populateUnansweredData runs once until something resets the
   * flag to false.
   */
  private boolean                       unansweredSet        =
    false;

  private List<UnAnsweredQuestion>      unansweredList;

  private UIXIterator                   itd2;

  private UIXIterator                   itd1;

  private UIXIterator                   itd3;


  private RichPopup                     busyPopup;
  private RichPopup                     errorPopup;
  private String                        errorMsg;
  private String                        messageType;

  private boolean                       validationErrorPresent;
  private String                        errorPopupStyle;
  private List<UITargetError>           uiErrorList           =
    new ArrayList<UITargetError>();
  private RichDialog                    credDialog;
  /**
   * Credential mode per key as read from the credentials option. It is null when reading the
   * option failed.
   */
  private Map<String, CredentialMode>   modeMap                =
    null;
  private EMExecutionContext            execCtx;


  /**
   * No-argument constructor for bean creation by the framework; the step and option fields stay
   * unset.
   */
  public CredentialModel()
  {
  }
  
  public CredentialModel(Step step, String compName,
                         String optionName,
                         List<String> affectedUiComponents)
  {
    // The Step must actually be a DeploymentOptionsStep, or this cast throws ClassCastException.
    super((DeploymentOptionsStep)step, compName, optionName,
          affectedUiComponents);
    // The execution context is taken from the thread that builds the bean.
    execCtx = EMExecutionContext.getExecutionContext();
  }

  /**
   * Runs init on a thread that lacks the request's security context: it installs one built from
   * the stored secCtxt user and context type, then clears it in the finally block, even if init
   * fails.
   */
  public void run()
  {
    try
    {
      EMUserInfo emUserInfo = new EMUserInfo();
      emUserInfo.setEMUser(secCtxt.getEMUser());
      emUserInfo.setContextType(secCtxt.getContextType());
      EMSecurityContext
        .setSecurityContext(new EMSecurityContext(emUserInfo));
      
      // bBackgroundRequest is the stored flag, not a parameter, so it tells init whether this is a
      // background load.
      init(bBackgroundRequest);
    }
    finally
    {
      // Clearing in finally keeps the pooled or background thread from keeping this user's context
      // after the call.
      EMSecurityContext.clearSecurityContext();
    }
  }
  

  /**
   * Builds fresh region layouts and fills them. Patch templates get three empty default regions
   * with only region one visible and a PREFERRED credential type. Other plan types load the real
   * regions through populateCredentialRegions. Any exception is caught: every created region is
   * hidden, flagged as an error and given the localized message followed by the exception text.
   */
  public void init(boolean bBackgroundRequest)
  {
    // With the start time at 0, the start and end metric calls both pass the same base value.
    long beginTimeMillis = 0;
    PerformanceUtil
      .printPerformanceMetric("CredentialModel",
                              "Start of init(): ",
                              beginTimeMillis);
    try
    {
      // The plan handler is created lazily and kept across init calls, while the layouts are
      // rebuilt each time.
      if (emPlanHandler == null)
        emPlanHandler = new EmPlanHandler();
      planName = step.getPlanWizard().getPlanDetails().getName();
      planGuid = step.getPlanWizard().getPlanId();
      planType = step.getPlanWizard().getPlanType();
      // Only a non-null PATCH_TEMPLATE plan type takes the template branch; a null type falls into
      // the else branch.
      if ((planType != null)
          && PlanType.PATCH_TEMPLATE.equals(planType))
      {
        regionLayoutOne =
            new FwkCredentialRegionLayout(emPlanHandler, FwkCredentialRegionLayout.FwkRegionType.ONE, planGuid,
                                          planName);
        regionLayoutTwo =
            new FwkCredentialRegionLayout(emPlanHandler, FwkCredentialRegionLayout.FwkRegionType.TWO, planGuid,
                                          planName);
        regionLayoutThree =
            new FwkCredentialRegionLayout(emPlanHandler, FwkCredentialRegionLayout.FwkRegionType.THREE, planGuid,
                                          planName);
        // Links region two to region one. Saving region one then also copies its credentials into
        // region two, and reloading refreshes both.
        regionLayoutOne.setChildRegion(regionLayoutTwo);
        regionLayoutTwo.setParentRegion(regionLayoutOne);
        // Plan details must be loaded before the mode map is read, because
        // getCredentialDeploymentOption and the later refreshes rely on deplDetails and the step.
        populateDeploymentDetails(bBackgroundRequest);
        Map<String, CredentialMode> modeMap = getCredentialDeploymentOption();
        this.modeMap = modeMap;
        // A template has no concrete targets, so region one shows only the preferred choice and
        // hides the "specified for" part.
        regionLayoutOne.setCredentialType("PREFERRED");
        regionLayoutOne.setRegionInfo(getDefaultCredentialRegion());
        regionLayoutOne.setCredentialSelectionType(modeMap);
        regionLayoutOne.setSpecifiedForVisible(false);
        regionLayoutOne.setIsVisible(true);
        // The hidden regions still get a CredentialModel reference and a default region info, so
        // bindings to them find non-null data.
        regionLayoutTwo.setIsVisible(false);
        regionLayoutTwo.setCredModel(this);
        regionLayoutTwo.setRegionInfo(getDefaultCredentialRegion());
        regionLayoutThree.setIsVisible(false);
        regionLayoutThree.setCredModel(this);
        regionLayoutThree.setRegionInfo(getDefaultCredentialRegion());
      }
      else
      {
        regionLayoutOne =
            new FwkCredentialRegionLayout(emPlanHandler, FwkCredentialRegionLayout.FwkRegionType.ONE, planGuid,
                                          planName);
        regionLayoutTwo =
            new FwkCredentialRegionLayout(emPlanHandler, FwkCredentialRegionLayout.FwkRegionType.TWO, planGuid,
                                          planName);
        regionLayoutThree =
            new FwkCredentialRegionLayout(emPlanHandler, FwkCredentialRegionLayout.FwkRegionType.THREE, planGuid,
                                          planName);
        regionLayoutOne.setChildRegion(regionLayoutTwo);
        regionLayoutTwo.setParentRegion(regionLayoutOne);
        
        // Loads the target-credential subset. If this throws, the catch below turns every region
        // into the error state.
        populateDeploymentDetails(bBackgroundRequest);
        // Fills all regions from the server data. An empty region list throws
        // TARGET_NOT_AVAILABLE, which also ends in the catch.
        populateCredentialRegions(FwkCredentialRegionLayout.FwkRegionType.ALL);
      }
    }
    catch (Exception e)
    {
      // Failure path: the message takes the plan name as its argument and then gets the raw
      // exception text appended.
      LOGGER
        .severe("CredentialModel.initialize: Error getting Credentials",
                e);
      String[] msgArgs = new String[] { planName };
      String msgCtrmsg =
          ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                        "empatch.credentials.error.setcredentials",
                                        msgArgs);
      // A region may be null if the exception came before its layout was built. Each region is
      // checked on its own.
      if (regionLayoutOne != null)
      {
        regionLayoutOne.setIsVisible(false);
        regionLayoutOne.setIsError(true);
        regionLayoutOne.setErrorMsg(msgCtrmsg + e.getMessage());        
        // A default region info gives the error region a header and labels to render when loading
        // failed before real data was set.
        if(regionLayoutOne.getRegionInfo()==null)
        {
          regionLayoutOne.setRegionInfo(getDefaultCredentialRegion());
        }
        
      }
      if (regionLayoutTwo != null)
      {
        regionLayoutTwo.setIsVisible(false);
        regionLayoutTwo.setIsError(true);
        regionLayoutTwo.setErrorMsg(msgCtrmsg + e.getMessage());
        if(regionLayoutTwo.getRegionInfo()==null)
        {
          regionLayoutTwo.setRegionInfo(getDefaultCredentialRegion());
        }
      }
      if (regionLayoutThree != null)
      {
        regionLayoutThree.setIsVisible(false);
        regionLayoutThree.setIsError(true);
        regionLayoutThree.setErrorMsg(msgCtrmsg + e.getMessage());
        if(regionLayoutThree.getRegionInfo()==null)
        {
          regionLayoutThree.setRegionInfo(getDefaultCredentialRegion());
        }
      }
    }
    PerformanceUtil
      .printPerformanceMetric("CredentialModel",
                              "End of init(): ",
                              beginTimeMillis);
  }
  
  /**
   * Returns a new empty host-credential region: no rows, a localized header and preferred label,
   * and two columns. Every call builds a separate instance, so regions never share a row list.
   */
  public static FwkTargetCredentialRegionInfo getDefaultCredentialRegion()
  {
    Locale locale = ResourceBundleUtil.getLocale();
    FwkTargetCredentialRegionInfo hostTargetCredRegInfo = new FwkTargetCredentialRegionInfo();
    List<FwkTargetCredentialTableRow> rows = new ArrayList<FwkTargetCredentialTableRow>();
    hostTargetCredRegInfo.setTgtCredentialListRows(rows);
    hostTargetCredRegInfo.setCredentialRegionHeader(PCHelper.getString(locale, "HOST_CREDS"));
    hostTargetCredRegInfo.setPreferredLabel(PCHelper.getString(locale, "HOST_PREFERRED_CRED_LABEL"));
    // Column count used by the region layout when it draws this default region.
    hostTargetCredRegInfo.setNoOfColumns(2);
    return hostTargetCredRegInfo;    
  }

  /**
   * Reads the credential mode map from the credentials option named by optionName. Before any
   * update, it wraps the step's in-memory deployment options. Once isUpdate is true, it fetches
   * the plan's deployment options from the server and caches them in deplOpt and parser. Any
   * exception is logged and gives null, which isShowUseParent treats as "no cluster mode".
   */
  private Map<String, CredentialMode> getCredentialDeploymentOption()
  {

    try
    {
      // After a save or reload the step's copy may be out of date, so the options are read again
      // from the plan.
      if (isUpdate)
      {
        // Both branches fetch the DEPLOYMENT_OPTIONS subset and read the same option; the template
        // branch passes PATCH_TEMPLATE explicitly.
        if ((planType != null)
            && PlanType.PATCH_TEMPLATE.equals(planType))
        {
          deplOpt =
              emPlanHandler
                     .getDeployablePlanDetails(planGuid,
                                               DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,
                                               PlanType.PATCH_TEMPLATE)
                     .getDeployablePlanDetails()
                     .getDeploymentOptions();
        parser =
            ((CredentialsOptionValue)DeploymentOptionWrapperFactory
                                                                   .getOptionValue(deplOpt,
                                                                                   optionName));
      }
      else
      {
        deplOpt =
            emPlanHandler
                   .getDeployablePlanDetails(planGuid,
                                             DeployablePlanSubsetType.DEPLOYMENT_OPTIONS,
                                             planType)
                   .getDeployablePlanDetails()
                   .getDeploymentOptions();
        parser =
            ((CredentialsOptionValue)DeploymentOptionWrapperFactory
                                                                   .getOptionValue(deplOpt,
                                                                                   optionName));
      }
    }
    else
    {
      // The first load uses getDOWrapper on the step's deployment options and does not touch
      // deplOpt.
      parser =
          ((CredentialsOptionValue)DeploymentOptionWrapperFactory
                                                                 .getDOWrapper(step.getDeploymentOptions(),
                                                                               optionName));
    }
    // A null parser, when the option is not found, throws here and is caught below, giving null.
    return parser.getTargetCredsMode();
  }
  catch (Exception e)
  {
    // The localized message is built, but only the log entry is written; callers see just the null
    // result.
    String message =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                      "FETCH_PARSER_EXCEPTION",
                                      null)
        + e.getMessage();
    LOGGER
      .severe("CredentialModel.populateDeploymentDetails: Error getting deployable plan details",
              e);
    return null;
  }


}

/**
 * Loads the TARGET_CREDENTIALS subset of the plan into deplDetails through ADFUtil. Any failure is
 * logged and rethrown as PatchingCentralFwkException with the original as cause, so deplDetails
 * keeps its previous value.
 */
public void populateDeploymentDetails(boolean bBackgroundRequest)
                                                                 throws PatchingCentralFwkException
{
  try
  {
    deplDetails = ADFUtil.getDeployablePlanDetails(
      emPlanHandler, step.getPlanWizard(),
      DeployablePlanSubsetType.TARGET_CREDENTIALS, bBackgroundRequest);
    
  }
  catch (Exception e)
  {
    LOGGER
      .severe("CredentialModel.populateDeploymentDetails: Error getting deployable plan details",
              e);
    throw new PatchingCentralFwkException(e.getMessage(), e);

  }

}

/**
 * Spreads the server's region list over the three layouts by position: entry 0 to region one,
 * entry 1 to region two, entry 2 to region three. regionType limits which layouts are touched, and
 * ALL fills every one that has data. A list of four or more entries matches none of the size
 * branches and changes nothing. Each filled region needs at least one row, because the first row
 * gives the column data.
 */
public void populateCredentialRegions(FwkRegionType regionType)
                                                               throws Exception
{
  Locale locale = ResourceBundleUtil.getLocale();
  // Reads the mode map again on every call, so it reflects the current isUpdate source.
  Map<String, CredentialMode> modeMap = getCredentialDeploymentOption();
  this.modeMap = modeMap;
  List<FwkTargetCredentialRegionInfo> credRegionsList =
      new ArrayList<FwkTargetCredentialRegionInfo>();
  credRegionsList = deplDetails.getListTargetCrdentialRegInfo();
  // Null or empty means the plan has no targets needing credentials, which is reported as an
  // exception rather than as empty regions.
  if (credRegionsList == null || credRegionsList.size() == 0)
  {
    String message =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                      "TARGET_NOT_AVAILABLE",
                                      null);
    throw new Exception(message);
  }
  else if (credRegionsList != null && credRegionsList.size() == 3)
  {
    // With three entries, for example a regionType of TWO, only region two is refilled from entry
    // 1; regions one and three keep their data.
    if (regionType == FwkRegionType.ALL
        || regionType == FwkRegionType.ONE)
    {
      FwkTargetCredentialRegionInfo targetCredentialRegionInfo1 =
          credRegionsList.get(0);
      List<FwkTargetCredentialTableRow> fwkCredTableList1 =
          targetCredentialRegionInfo1.getTgtCredentialListRows();
      regionLayoutOne.setTargetCredentialList(fwkCredTableList1);
      // get(0) throws IndexOutOfBoundsException on an empty row list, so a region without rows
      // fails here.
      regionLayoutOne.setColumnsData(fwkCredTableList1.get(0));
      regionLayoutOne.setIsVisible(true);
      regionLayoutOne.setRegionInfo(targetCredentialRegionInfo1);
      regionLayoutOne.setCredentialSelectionType(modeMap);
      regionLayoutOne.setCredModel(this);
    }
    if (regionType == FwkRegionType.ALL
        || regionType == FwkRegionType.TWO)
    {

      FwkTargetCredentialRegionInfo targetCredentialRegionInfo2 =
          credRegionsList.get(1);
      List<FwkTargetCredentialTableRow> fwkCredTableList2 =
          targetCredentialRegionInfo2.getTgtCredentialListRows();
      regionLayoutTwo.setTargetCredentialList(fwkCredTableList2);
      regionLayoutTwo.setColumnsData(fwkCredTableList2.get(0));
      regionLayoutTwo.setIsVisible(true);
      regionLayoutTwo.setCredModel(this);
      regionLayoutTwo.setRegionInfo(targetCredentialRegionInfo2);
      regionLayoutTwo.setCredentialSelectionType(modeMap);
    }
    if (regionType == FwkRegionType.ALL
        || regionType == FwkRegionType.THREE)
    {
      FwkTargetCredentialRegionInfo targetCredentialRegionInfo3 =
          credRegionsList.get(2);
      List<FwkTargetCredentialTableRow> fwkCredTableList3 =
          targetCredentialRegionInfo3.getTgtCredentialListRows();
      regionLayoutThree.setTargetCredentialList(fwkCredTableList3);
      regionLayoutThree.setColumnsData(fwkCredTableList3.get(0));
      regionLayoutThree.setIsVisible(true);
      regionLayoutThree.setCredModel(this);
      regionLayoutThree.setRegionInfo(targetCredentialRegionInfo3);
      regionLayoutThree.setCredentialSelectionType(modeMap);
    }
  }
  // The size checks exclude each other, so starting this as a new if after the size-3 block still
  // runs at most one branch.
  if (credRegionsList != null && credRegionsList.size() == 2)
  {
    if (regionType == FwkRegionType.ALL
        || regionType == FwkRegionType.ONE)
    {
      FwkTargetCredentialRegionInfo targetCredentialRegionInfo1 =
          credRegionsList.get(0);
      List<FwkTargetCredentialTableRow> fwkCredTableList1 =
          targetCredentialRegionInfo1.getTgtCredentialListRows();
      regionLayoutOne.setTargetCredentialList(fwkCredTableList1);
      regionLayoutOne.setColumnsData(fwkCredTableList1.get(0));
      regionLayoutOne.setIsVisible(true);
      regionLayoutOne.setRegionInfo(targetCredentialRegionInfo1);
      regionLayoutOne.setCredentialSelectionType(modeMap);
      regionLayoutOne.setCredModel(this);
    }
    if (regionType == FwkRegionType.ALL
        || regionType == FwkRegionType.TWO)
    {
      FwkTargetCredentialRegionInfo targetCredentialRegionInfo2 =
          credRegionsList.get(1);
      List<FwkTargetCredentialTableRow> fwkCredTableList2 =
          targetCredentialRegionInfo2.getTgtCredentialListRows();
      regionLayoutTwo.setTargetCredentialList(fwkCredTableList2);
      regionLayoutTwo.setColumnsData(fwkCredTableList2.get(0));
      regionLayoutTwo.setIsVisible(true);
      regionLayoutTwo.setCredModel(this);
      regionLayoutTwo.setRegionInfo(targetCredentialRegionInfo2);
      regionLayoutTwo.setCredentialSelectionType(modeMap);
      // With two entries region three is hidden but still gets entry 1's info and a model
      // reference, so its bindings are not null.
      regionLayoutThree.setIsVisible(false);
      regionLayoutThree.setCredModel(this);
      // Region three is updated only when regionType is ALL or TWO, because it sits inside region
      // two's branch.
      regionLayoutThree.setRegionInfo(targetCredentialRegionInfo2);
    }
  }
  else if (credRegionsList != null && credRegionsList.size() == 1)
  {
    if (regionType == FwkRegionType.ALL
        || regionType == FwkRegionType.ONE)
    {
      FwkTargetCredentialRegionInfo targetCredentialRegionInfo1 =
          credRegionsList.get(0);
      List<FwkTargetCredentialTableRow> fwkCredTableList1 =
          targetCredentialRegionInfo1.getTgtCredentialListRows();
      regionLayoutOne.setTargetCredentialList(fwkCredTableList1);
      regionLayoutOne.setColumnsData(fwkCredTableList1.get(0));
      regionLayoutOne.setIsVisible(true);
      regionLayoutOne.setCredentialSelectionType(modeMap);
      regionLayoutOne.setCredModel(this);
      // For a PATCH plan whose single region has a null or empty header, the host-credential
      // header and preferred label are filled in.
      if (PlanType.PATCH.equals(planType)
          && (targetCredentialRegionInfo1.getCredentialRegionHeader() == null || targetCredentialRegionInfo1
            .getCredentialRegionHeader()
            .isEmpty()))
      {
        targetCredentialRegionInfo1.setCredentialRegionHeader(PCHelper
          .getString(locale, "HOST_CREDS"));
        targetCredentialRegionInfo1.setPreferredLabel(PCHelper
          .getString(locale, "HOST_PREFERRED_CRED_LABEL"));
      }
      regionLayoutOne.setRegionInfo(targetCredentialRegionInfo1);
      // With one entry, regions two and three are hidden but share region one's info, so their
      // bindings are not null.
      regionLayoutTwo.setIsVisible(false);
      regionLayoutTwo.setCredModel(this);
      regionLayoutTwo.setRegionInfo(targetCredentialRegionInfo1);
      regionLayoutThree.setIsVisible(false);
      regionLayoutThree.setCredModel(this);
      regionLayoutThree.setRegionInfo(targetCredentialRegionInfo1);
    }
  }
}

public void clickCtxBar(ClientEvent event)
{
  
}

public void
  changeCredentialMode(ValueChangeEvent valueChangeEvent)
{

}


public DeploymentOptionsStep getDeplStep()
{
  return step;
}

/**
 * Opens the credential popup for the row the user clicked. It resolves the selected region
 * (anything other than REGION_ONE or REGION_TWO, null included, means region three), saves the
 * selection in the session map and sets up the credential selector bean. It loads the chosen
 * credential in edit mode, clears the old validation message and shows the popup. Any failure
 * shows an inline error dialog instead.
 */
public void showPopupActionListener(ActionEvent event)
{
  FacesContext fctx = FacesContext.getCurrentInstance();
  ExternalContext ectx = fctx.getExternalContext();
  Map vScope = ectx.getSessionMap();
  // Writes the string "false" under refreshSetting in the session map each time the popup opens.
  vScope.put("refreshSetting", "false");
  // The selector bean lives in pageFlowScope, so it is fetched on each open rather than injected.
  m_credsSegmentBean =
      (EMCredsSegmentBean)ADFUtil
                                 .getValueObject("#{pageFlowScope.credentialSegmentBean.credsSegmentBean}",
                                                 Object.class);
  FwkCredentialRegionLayout region = null;
  try
  {
    if ("REGION_ONE".equalsIgnoreCase(getSelectedRegion()))
    {
      region = regionLayoutOne;
    }
    else if ("REGION_TWO".equalsIgnoreCase(getSelectedRegion()))
    {
      region = regionLayoutTwo;
    }
    else
    {
      region = regionLayoutThree;
    }
    // Both selectedUsage and selectedRegion are stored with the region value. saveCredentials
    // reads them back when the fields are null on a later request.
    vScope.put("selectedUsage", getSelectedRegion());
    vScope.put("selectedTargetRowGuid", getSelectedTargetRowGuid());
    vScope.put("selectedCredentialGuid", getSelectedCredentialGuid());
    vScope.put("selectedRegion", getSelectedRegion());

    // The bean is given the target type, the row's target, all targets needing credentials,
    // whether the row is an Oracle home, the usage and the region mode.
    Set<Target> tgtList = deplDetails.getTargetForCredList();
    CredentialUtil
      .setCredsSegmentBean(m_credsSegmentBean, region.getTargetType(),
                           getTarget(getSelectedTargetRowGuid(),
                                     region),
                           tgtList,
                           isOracleHomeTarget(getSelectedTargetRowGuid(),
                                              region),
                           getSelectedUsage(), region.getMode());
    // A null or empty credential GUID means nothing was picked yet, so the bean opens in edit mode
    // with no reference.
    if (null != getSelectedCredentialGuid()
        && !"".equalsIgnoreCase(getSelectedCredentialGuid()))
    {
      try
      {
        EMCredentialReference ref =
            CredentialUtil
                          .createReferenceUsingCredGuid(getSelectedCredentialGuid());
        m_credsSegmentBean
          .setCredentialReference(ref,
                                  EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      }
      catch (Exception e)
      {
        // If the stored GUID can't be turned into a reference, the popup still opens in edit mode,
        // just without it.
        m_credsSegmentBean
          .setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
      }
    }
    else
    {
      m_credsSegmentBean
        .setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
    }

    // Align the popup with whatever launched it.
    UIComponent source = (UIComponent)event.getSource();
    RichPopup.PopupHints hints = new RichPopup.PopupHints();
    hints.add(RichPopup.PopupHints.HintTypes.HINT_ALIGN_ID, source)
         .add(RichPopup.PopupHints.HintTypes.HINT_LAUNCH_ID, source)
         .add(RichPopup.PopupHints.HintTypes.HINT_ALIGN,
              RichPopup.PopupHints.AlignTypes.ALIGN_OVERLAP);
    // The validation message from an earlier failed save is hidden, so a reopened popup starts
    // clean.
    RichMessage validateResult =
        (RichMessage)ADFUtil
                            .findDeclCompChild(compName,
                                               "validateResultMsg");
    validateResult.setRendered(false);
    validateResult.setMessageType("none");
    // credPopup must already be bound from the page; a null popup raises an exception here, which
    // the catch below reports.
    credPopup.show(hints);
  }
  catch (Exception e)
  {
    LOGGER
      .severe("CredentialModel.initialize: Error getting Credentials",
              e);
    // The message arguments are the plan name and the exception text, and the same text serves as
    // summary and detail.
    String[] msgArgs = new String[] { planName, e.getMessage() };
    String msgCtrmsg =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                      "empatch.credentials.error.getcredentials",
                                      msgArgs);
    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                              msgCtrmsg, msgCtrmsg, true,
                              "emT:inlineMsgParentLayout");
  }


}


/**
 * Shows the help popup over the component that fired the event, with the same alignment hints as
 * the credential popup.
 */
public void showHintPopupActionListener(ActionEvent event)
{
  // Align the popup with whatever launched it.
  UIComponent source = (UIComponent)event.getSource();
  RichPopup.PopupHints hints = new RichPopup.PopupHints();
  hints.add(RichPopup.PopupHints.HintTypes.HINT_ALIGN_ID, source)
       .add(RichPopup.PopupHints.HintTypes.HINT_LAUNCH_ID, source)
       .add(RichPopup.PopupHints.HintTypes.HINT_ALIGN,
            RichPopup.PopupHints.AlignTypes.ALIGN_OVERLAP);
  helpPopup.show(hints);

}

/**
 * Rebuilds everything after the step's data changed. It forces server reads (isUpdate), reruns
 * init, clears the unanswered cache and recomputes unanswered questions from the new region data.
 * It then redraws the messages, the three panel boxes and, if bound, the unanswered-text
 * component.
 */
@Override
public void reloadUi()
{
  long beginTimeMillis = 0;
  PerformanceUtil
    .printPerformanceMetric("CredentialModel",
                            "Start of reloadUi(): ",
                            beginTimeMillis);
  isUpdate = true;
  // init(false) replaces the three region layout objects, so partial targets must be added for the
  // panel boxes that show them.
  init(false);
  // The next getUnansweredTxt call recomputes the unanswered markers for the new layouts.
  setUnansweredSet(false);
  List<FwkTargetCredentialRegionInfo> listTargetCredentialRegInfo =
      deplDetails.getListTargetCrdentialRegInfo();
  // Uses deplOpt and parser, which getCredentialDeploymentOption just refreshed during init
  // because isUpdate is true.
  ADFUtil
         .refreshFwkCredentialsUnanswered(step,
                                          listTargetCredentialRegInfo,
                                          deplOpt, parser,
                                          optionName);
  refreshMessages();
  AdfFacesContext.getCurrentInstance()
                 .addPartialTarget(getRegionOnePanelBox());
  AdfFacesContext.getCurrentInstance()
                 .addPartialTarget(getRegionTwoPanelBox());
  AdfFacesContext.getCurrentInstance()
                 .addPartialTarget(getRegionThreePanelBox());
  if (unansweredTxtComp != null)
    AdfFacesContext.getCurrentInstance()
                   .addPartialTarget(unansweredTxtComp);
  PerformanceUtil
    .printPerformanceMetric("CredentialModel",
                            "End of reloadUi(): ",
                            beginTimeMillis);

}

public void setCredPopup(RichPopup credPopup)
{
  this.credPopup = credPopup;
}

public RichPopup getCredPopup()
{
  return credPopup;
}

public void setRegionOnePanelBox(RichPanelBox regionOnePanelBox)
{
  this.regionOnePanelBox = regionOnePanelBox;
}

public RichPanelBox getRegionOnePanelBox()
{
  return regionOnePanelBox;
}

public void setRegionTwoPanelBox(RichPanelBox regionTwoPanelBox)
{
  this.regionTwoPanelBox = regionTwoPanelBox;
}

public RichPanelBox getRegionTwoPanelBox()
{
  return regionTwoPanelBox;
}

public void setRegiontOne(FwkCredentialRegionLayout regionLayout)
{
  this.regionLayoutOne = regionLayout;
}

public FwkCredentialRegionLayout getRegionOne()
{
  return regionLayoutOne;
}

public void setRegionTwo(FwkCredentialRegionLayout regionLayout)
{
  this.regionLayoutTwo = regionLayout;
}

public FwkCredentialRegionLayout getRegionTwo()
{
  return regionLayoutTwo;
}

public void setRegionThree(FwkCredentialRegionLayout regionLayout)
{
  this.regionLayoutThree = regionLayout;
}

public FwkCredentialRegionLayout getRegionThree()
{
  return regionLayoutThree;
}


public void setSelectedUsage(String usage)
{
  this.selectedUsage = usage;
}

/**
 * When no usage is set, this falls back to the session's selectedRegion entry;
 * showPopupActionListener stores the same value under both keys.
 */
public String getSelectedUsage()
{
  if (selectedUsage == null)
    return getSessionValue("selectedRegion");
  return selectedUsage;
}

public void setSelectedRegion(String selectedRegion)
{
  this.selectedRegion = selectedRegion;
}

public String getSelectedRegion()
{
  if (selectedRegion == null)
    return getSessionValue("selectedRegion");
  return selectedRegion;
}

/**
 * Reads a value from the session map and casts it to String; a missing key gives null.
 */
private String getSessionValue(String value)
{
  FacesContext fctx = FacesContext.getCurrentInstance();
  ExternalContext ectx = fctx.getExternalContext();
  Map vScope = ectx.getSessionMap();
  return (String)vScope.get(value);
}

public void setSelectedTargetRowGuid(String selectedTargetRowGuid)
{
  this.selectedTargetRowGuid = selectedTargetRowGuid;
}

public String getSelectedTargetRowGuid()
{
  if (selectedTargetRowGuid == null)
    return getSessionValue("selectedTargetRowGuid");
  return selectedTargetRowGuid;
}

public void setSelectedCredentialGuid(String selectedCredentialGuid)
{
  this.selectedCredentialGuid = selectedCredentialGuid;
}

public String getSelectedCredentialGuid()
{
  if (selectedCredentialGuid == null)
    return getSessionValue("selectedCredentialGuid");
  return selectedCredentialGuid;
}

/**
 * Finds the target that the selector bean works on. For the row whose GUID matches (ignoring case)
 * it takes that row's last instance. With no match, a null id or an instance-less matching row, it
 * takes the last instance of the last row that has instances. For example, rows A{t1,t2} and
 * B{t3}: id "a" gives t2, and id "zz" gives t3.
 */
private Target
  getTarget(String targetRowId, FwkCredentialRegionLayout region)
{
  List<FwkTargetCredentialTableRow> rows =
      region.getTargetCredentialList();
  // Stays null only when no row has any instance.
  Target tgt = null;
  for (FwkTargetCredentialTableRow row : rows)
  {
    if (targetRowId != null
        && targetRowId.equalsIgnoreCase(row.getGuid()))
    {
      for (Target tgt1 : row.getInstances())
      {
        tgt = tgt1;
      }
    }
  }
  if (tgt == null)
  {
    for (FwkTargetCredentialTableRow row : rows)
    {
      for (Target tgt1 : row.getInstances())
      {
        tgt = tgt1;
      }
    }
  }
  return tgt;
}

/**
 * Tells whether the clicked row holds Oracle home credentials. It uses the row whose GUID matches
 * ignoring case; otherwise it uses the first row. An empty row list gives false.
 */
private boolean
  isOracleHomeTarget(String targetRowId, FwkCredentialRegionLayout region)
{
  List<FwkTargetCredentialTableRow> rows =
      region.getTargetCredentialList();
  for (FwkTargetCredentialTableRow row : rows)
  {
    if (targetRowId != null
        && targetRowId.equalsIgnoreCase(row.getGuid()))
    {
      return row.isHomeCreds();
    }
  }
  // This loop returns on its first pass, so it only reads the first row.
  for (FwkTargetCredentialTableRow row : rows)
  {
    return row.isHomeCreds();
  }
  return false;
}

/**
 * Handles the credential popup's dialog outcome. "yes" saves or reuses a named credential and
 * assigns its GUID. "no" assigns a null GUID, which selects the preferred credential. Any other
 * outcome does nothing. After saving, it reloads plan details, refills the region and its child,
 * hides the popup, resets the selector and recomputes unanswered questions. Errors show the
 * exception text in an inline dialog and leave the popup open.
 */
public void saveCredentials(DialogEvent event)
{

  if (event.getOutcome().equals(DialogEvent.Outcome.yes)
      || event.getOutcome().equals(DialogEvent.Outcome.no))
  {
    try
    {
      // From now on, mode lookups read the saved plan from the server instead of the step's cached
      // options.
      isUpdate = true;
      FwkCredentialRegionLayout region = null;
      // Same region resolution as showPopupActionListener; the getters fall back to the session
      // when the fields are null.
      if ("REGION_ONE".equalsIgnoreCase(getSelectedRegion()))
      {
        region = regionLayoutOne;
      }
      else if ("REGION_TWO".equalsIgnoreCase(getSelectedRegion()))
      {
        region = regionLayoutTwo;
      }
      else
      {
        region = regionLayoutThree;
      }

      String credGuid = null;
      if (event.getOutcome().equals(DialogEvent.Outcome.yes))
      {
        // Creating Named Credential
        credGuid = saveNewCredentialAndFetchGuid();
        // If saveNewCredentialAndFetchGuid throws, nothing is saved and control goes to the catch,
        // so the popup stays open with its validation message.
        saveCredentials(credGuid, region);

      }
      else
      {
        // Creating Preferred Credential
        saveCredentials(credGuid, region);
      }
      // saveCredentials catches its own errors, so this reload runs even after a failed edit and
      // shows whatever the server holds.
      populateDeploymentDetails(false);
      populateCredentialRegions(region.getRegionType());
      // The popup is hidden only after the region has been refilled, so the redraw shows the saved
      // values.
      credPopup.hide();
      region.addPartialTarget();
      // Region one's child, region two, had parent credentials copied during saveCredentials, so
      // it is refilled and redrawn too.
      if (region.getChildRegion() != null)
      {
        populateCredentialRegions(region.getChildRegion()
                                        .getRegionType());
        region.getChildRegion().addPartialTarget();
      }

      // Reset unanswered questions
      setUnansweredSet(false);
      // Clears the selector so the next popup does not start with this credential.
      m_credsSegmentBean.clearCurrentSelection();
      ADFUtil
             .refreshFwkCredentialsUnanswered(step,
                                              deplDetails.getListTargetCrdentialRegInfo(),
                                              deplOpt, parser,
                                              optionName);
      refreshMessages();
    }
    catch (Exception e)
    {
      LOGGER
        .severe("CredentialModel.save: Error Saving Credentials", e);
      String[] msgArgs = new String[] { planName };
      String msgCtrmsg =
          ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                        "empatch.credentials.error.savecredentials",
                                        msgArgs);
      // The dialog uses the exception's own message as both summary and detail.
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                e.getMessage(), e.getMessage(),
                                true,
                                "emT:inlineMsgParentLayout");
    }
  }
}

/**
 * Returns the GUID of the credential chosen in the selector bean. A newly entered credential is
 * saved through the credential service, but only if the user ticked save; otherwise "Save is not
 * selected" is thrown. An existing reference just gives its GUID. On failure the message is shown
 * inside the dialog and the exception is rethrown.
 */
public String saveNewCredentialAndFetchGuid() throws Exception
{
  m_credsSegmentBean =
      (EMCredsSegmentBean)ADFUtil
                                 .getValueObject("#{pageFlowScope.credentialSegmentBean.credsSegmentBean}",
                                                 Object.class);
  Connection conn = null;
  String guid = null;
  try
  {

    EMSecurityContext secCtx = EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    conn = EMSecurityContext.getConnection();
    String msg = "";

    // The reference type tells a newly entered credential apart from an existing named one.
    EMCredentialReference c =
        m_credsSegmentBean.getCredentialReference();
    if (c instanceof EMCredentialReferenceForNewCred)
    {
      // A new credential can't be assigned by GUID unless it is stored first, so an unsaved one is
      // rejected.
      if (!m_credsSegmentBean.isSaveCredSelected())
        throw new Exception("Save is not selected");
      guid = cs.saveCredentialReference(conn, c);
    }
    else
    {
      guid = c.getReferenceGuid();
    }

    return guid;
  }
  catch (Exception e)
  {
    RichMessage validateResult =
        (RichMessage)ADFUtil
                            .findDeclCompChild(compName,
                                               "validateResultMsg");
    String failMsgName = e.getMessage();
    // A null or empty exception message leaves the message component as it was; the dialog is
    // still redrawn.
    if (failMsgName != null && !failMsgName.equals(""))
    {
      validateResult.setRendered(true);
      validateResult.setMessage(failMsgName);
      validateResult.setMessageType("error");
    }
    AdfFacesContext.getCurrentInstance().addPartialTarget(credDialog);
    // Rethrown so saveCredentials(DialogEvent) skips saving and keeps the popup open.
    throw e;
  }
}

/**
 * Puts credGuid into the selected rows of the region and sends only that region's
 * target-credential list as a plan edit. Then it has the child region, if any, copy its parent's
 * credentials in its own mode. Errors are logged and shown in a dialog, not thrown, and the result
 * is always null.
 */
public String
  saveCredentials(String credGuid, FwkCredentialRegionLayout region)
{
  try
  {
    // Runs before the edit context is built, because the edit sends the same row objects this call
    // changes.
    setTargetCredentials(credGuid, region);
    EditDeployablePlanContext editPlanContext =
        new EditDeployablePlanContext();
    editPlanContext.setPlanId(planGuid);
    // An empty impacted-target list with IMPACT_NOT_SHOWN submits the edit without asking about
    // affected targets.
    editPlanContext
                   .setImpactedTargets(new ArrayList<>());
    editPlanContext
                   .setImpactedTargetsResponse(Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN,
                                               null);
    DeployablePlanDetails editDet = new DeployablePlanDetails();
    editDet.setFwkTargetCredentials(region
                                          .getTargetCredentialList());
    editPlanContext.setDeplDetails(editDet);
    step.editPlan(editPlanContext);
    // The child copy runs only after the parent's edit succeeded, because an exception above skips
    // to the catch.
    if (region.getChildRegion() != null)
    {
      region.getChildRegion()
            .copyAndSaveFromParentCredentials(region.getChildRegion()
                                                    .getMode());
    }
  }
  catch (Exception e)
  {
    LOGGER
      .severe("CredentialModel.save: Error Saving Credentials", e);
    String[] msgArgs = new String[] { planName };
    String msgCtrmsg =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                      "empatch.credentials.error.savecredentials",
                                      msgArgs);
    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                              msgCtrmsg, msgCtrmsg, true,
                              "emT:inlineMsgParentLayout");
  }
  return null;
}

/**
 * Sends the region's current target-credential rows as a plan edit, with no GUID assignment and no
 * child copy. It reports errors the same way and always returns null.
 */
public String saveCredentials(FwkCredentialRegionLayout region)
{
  try
  {
    EditDeployablePlanContext editPlanContext =
        new EditDeployablePlanContext();
    editPlanContext.setPlanId(planGuid);
    editPlanContext
                   .setImpactedTargets(new ArrayList<>());
    editPlanContext
                   .setImpactedTargetsResponse(Target.ImpactedTargetsResponseValue.IMPACT_NOT_SHOWN,
                                               null);
    DeployablePlanDetails editDet = new DeployablePlanDetails();
    editDet.setFwkTargetCredentials(region
                                          .getTargetCredentialList());
    editPlanContext.setDeplDetails(editDet);
    step.editPlan(editPlanContext);
    
  }
  catch (Exception e)
  {
    LOGGER
      .severe("CredentialModel.save: Error Saving Credentials", e);
    String[] msgArgs = new String[] { planName };
    String msgCtrmsg =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                      "empatch.credentials.error.savecredentials",
                                      msgArgs);
    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                              msgCtrmsg, msgCtrmsg, true,
                              "emT:inlineMsgParentLayout");
  }
  return null;
}

/**
 * Marks which rows of the region take the new credential. A null or empty selected-row GUID
 * applies it to every row; otherwise only rows whose GUID matches ignoring case are changed.
 */
private void setTargetCredentials(String credGuid,
                                  FwkCredentialRegionLayout region)
{
  List<FwkTargetCredentialTableRow> rows =
      region.getTargetCredentialList();
  for (FwkTargetCredentialTableRow row : rows)
  {
    boolean isSetCred = false;
    // The selection is read again on each pass, so a session fallback is looked up once per row.
    if (getSelectedTargetRowGuid() == null
        || "".equalsIgnoreCase(getSelectedTargetRowGuid()))
    {
      isSetCred = true;
    }
    else if (getSelectedTargetRowGuid() != null
             && !"".equalsIgnoreCase(getSelectedTargetRowGuid())
             && getSelectedTargetRowGuid().equalsIgnoreCase(row
                                                               .getGuid()))
    {
      isSetCred = true;
    }
    if (isSetCred)
    {
      setCredential(row.getSelectedCreds(), getSelectedUsage(),
                    credGuid);
    }
  }
}

/**
 * Sets referenceGuid on every credential entry whose usage matches ignoring case; a null GUID
 * clears it. The usage must not be null, because it is the receiver of equalsIgnoreCase.
 */
private void setCredential(List<CredentialInfo> creds, String usage,
                           String referenceGuid)
{
  for (CredentialInfo c : creds)
  {
    if (usage.equalsIgnoreCase((String)c.getUsage()))
    {
      c.setCredentialGUID(referenceGuid);
    }
  }
}

/**
 * Only hides the popup; the selector bean and the selection are left as they are.
 */
public void cancelCredentials()
{
  credPopup.hide();
}

public void setCredtableRegionOne(RichTable ctb1)
{
  this.ctb1 = ctb1;
}

public RichTable getCredtableRegionOne()
{
  return ctb1;
}

public void setParser(CredentialsOptionValue parser)
{
  this.parser = parser;
}

public CredentialsOptionValue getParser()
{
  return parser;
}

public void setOptionName(String optionName)
{
  this.optionName = optionName;
}

public String getOptionName()
{
  return optionName;
}

public void setCredTableRegionTwo(RichTable ctb2)
{
  this.ctb2 = ctb2;
}

public RichTable getCredTableRegionTwo()
{
  return ctb2;
}

public void setCredTableRegionThree(RichTable ctb3)
{
  this.ctb3 = ctb3;
}

public RichTable getCredTableRegionThree()
{
  return ctb3;
}


public void setUnansweredTxtComp(RichOutputText unansweredTxtComp)
{
  this.unansweredTxtComp = unansweredTxtComp;
}

public RichOutputText getUnansweredTxtComp()
{
  return unansweredTxtComp;
}


public void setUnansweredSet(boolean unansweredSet)
{
  this.unansweredSet = unansweredSet;
}

public boolean isUnansweredSet()
{
  return unansweredSet;
}

public void setUnansweredTxt(String unansweredTxt)
{
  this.unansweredTxt = unansweredTxt;
}

/**
 * Computes the unanswered-question markers once, before the first read after a reset. A failure
 * shows an error dialog, and the text stored through setUnansweredTxt is returned either way.
 */
public String getUnansweredTxt()
{
  try
  {
    if (!unansweredSet)
      populateUnansweredData();
  }
  catch (Exception e)
  {
    LOGGER
      .severe("CredentialModel.getUnansweredTxt: Error getting Credentials",
              e);
    String[] msgArgs = new String[] { planName };
    String msgCtrmsg =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                      "empatch.credentials.error.setcredentials",
                                      msgArgs);
    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                              msgCtrmsg, msgCtrmsg, true,
                              "emT:inlineMsgParentLayout");
  }
  return unansweredTxt;
}

public void populateUnansweredData()
{
  // Set before any work, so a failure below still stops every later getter call from retrying.
  unansweredSet = true;
  unansweredList = step.getUnansweredList();
  // With no unanswered questions the region markers are left as they are.
  if (unansweredList != null && unansweredList.size() > 0)
  {
    setUnAnsweredQuestionsForOverrideSameforAll();
    setUnAnsweredForPrefAndOverrideEach();
  }

  // Registers the text component with the step so the step can refresh it; the contains check
  // prevents duplicates across repeated calls.
  if (step != null && unansweredTxtComp != null)
  // Add component to the list
  {
    List<UIComponent> compList = step.getUnansweredTxtCompList();
    if (compList != null && !compList.contains(unansweredTxtComp))
    {
      compList.add(unansweredTxtComp);
    }
  }

}

/**
 * Only visible regions get markers, each with the page component ids of its own columns.
 */
private void setUnAnsweredForPrefAndOverrideEach()
{
  if (regionLayoutOne != null && regionLayoutOne.getIsVisible())
    regionLayoutOne
      .setUnAnsweredForPrefAndOverrideEach(unansweredList,
                                           getCredentialComponentsForRegionOne());
  if (regionLayoutTwo != null && regionLayoutTwo.getIsVisible())
    regionLayoutTwo
      .setUnAnsweredForPrefAndOverrideEach(unansweredList,
                                           getCredentialComponentsForRegionTwo());
  if (regionLayoutThree != null && regionLayoutThree.getIsVisible())
    regionLayoutThree
      .setUnAnsweredForPrefAndOverrideEach(unansweredList,
                                           getCredentialComponentsForRegionThree());
}

/**
 * Column keys and their page component ids for region one; regions two and three use separate id
 * sets, so markers go on the right region's components.
 */
public Map<String, String> getCredentialComponentsForRegionOne()
{
  Map<String, String> map = new HashMap<String, String>();
  map.put("col1", "dcpg1");
  map.put("col2", "dcpg2");
  map.put("col3", "dcpg3");
  map.put("col4", "dcpg4");
  map.put("col5", "dcpg5");
  map.put("col6", "dcpg6");
  map.put("allHomeCompId", "dcpg13");
  return map;
}

public Map<String, String> getCredentialComponentsForRegionTwo()
{
  Map<String, String> map = new HashMap<String, String>();
  map.put("col1", "dcpg7");
  map.put("col2", "dcpg8");
  map.put("col3", "dcpg9");
  map.put("col4", "dcpg10");
  map.put("col5", "dcpg11");
  map.put("col6", "dcpg12");
  map.put("allHomeCompId", "dcpg14");
  return map;

}

/**
 * Region three's ids are region two's with a "_3" suffix.
 */
public Map<String, String> getCredentialComponentsForRegionThree()
{
  Map<String, String> map = new HashMap<String, String>();
  map.put("col1", "dcpg7_3");
  map.put("col2", "dcpg8_3");
  map.put("col3", "dcpg9_3");
  map.put("col4", "dcpg10_3");
  map.put("col5", "dcpg11_3");
  map.put("col6", "dcpg12_3");
  map.put("allHomeCompId", "dcpg14_3");
  return map;

}


// UNAnswered Question Methods
private void setUnAnsweredQuestionsForOverrideSameforAll()
{
  // Same visibility rule as the preferred/override-each pass; populateUnansweredData runs this
  // override-same-for-all pass first.
  if (regionLayoutOne != null && regionLayoutOne.getIsVisible())
    regionLayoutOne
      .setUnAnsweredForOverrideSameForAll(unansweredList,
                                          getCredentialComponentsForRegionOne());
  if (regionLayoutTwo != null && regionLayoutTwo.getIsVisible())
    regionLayoutTwo
      .setUnAnsweredForOverrideSameForAll(unansweredList,
                                          getCredentialComponentsForRegionTwo());
  if (regionLayoutThree != null && regionLayoutThree.getIsVisible())
    regionLayoutThree
      .setUnAnsweredForOverrideSameForAll(unansweredList,
                                          getCredentialComponentsForRegionThree());
}


public void setItd2(UIXIterator itd2)
{
  this.itd2 = itd2;
}

public UIXIterator getItd2()
{
  return itd2;
}

public void setItd1(UIXIterator itd1)
{
  this.itd1 = itd1;
}

public UIXIterator getItd1()
{
  return itd1;
}

public void setItd3(UIXIterator itd3)
{
  this.itd3 = itd3;
}

public UIXIterator getItd3()
{
  return itd3;
}

public void setDeplDetails(DeployablePlanDetails deplDetails)
{
  this.deplDetails = deplDetails;
}

public DeployablePlanDetails getDeplDetails()
{
  return deplDetails;
}

/**
 * Clears the inline style of the messages component found under COMPONENT_NAME and redraws it;
 * nothing happens if the component is not found.
 */
private void refreshMessages()
{
  RichMessages messages =
      (RichMessages)ADFUtil.findDeclCompChild(COMPONENT_NAME,
                                              "dc_m2");
  if (messages != null)
  {
    messages.setInlineStyle("");
    AdfFacesContext.getCurrentInstance()
                   .addPartialTarget(messages);
  }

}

/**
 * Lighter than populateCredentialRegions: only rows and region info are replaced, and visibility,
 * columns, mode and model links are left alone. A null list or four or more entries change
 * nothing. Two entries leave region three as it was, and one entry updates only region one.
 */
public void
  refreshCredentialRegions(FwkRegionType regionType)
{
  List<FwkTargetCredentialRegionInfo> credRegionsList =
      new ArrayList<FwkTargetCredentialRegionInfo>();
  // The new list is replaced at once by the plan's list, and deplDetails must already be loaded.
  credRegionsList = deplDetails.getListTargetCrdentialRegInfo();
  if (credRegionsList != null && credRegionsList.size() == 3)
  {
    if (regionType == FwkRegionType.ALL
        || regionType == FwkRegionType.ONE)
    {
      FwkTargetCredentialRegionInfo targetCredentialRegionInfo1 =
          credRegionsList.get(0);
      List<FwkTargetCredentialTableRow> fwkCredTableList1 =
          targetCredentialRegionInfo1.getTgtCredentialListRows();
      regionLayoutOne.setTargetCredentialList(fwkCredTableList1);
      regionLayoutOne.setRegionInfo(targetCredentialRegionInfo1);
    }
    if (regionType == FwkRegionType.ALL
        || regionType == FwkRegionType.TWO)
    {

      FwkTargetCredentialRegionInfo targetCredentialRegionInfo2 =
          credRegionsList.get(1);
      List<FwkTargetCredentialTableRow> fwkCredTableList2 =
          targetCredentialRegionInfo2.getTgtCredentialListRows();
      regionLayoutTwo.setTargetCredentialList(fwkCredTableList2);
      regionLayoutTwo.setRegionInfo(targetCredentialRegionInfo2);
    }
    if (regionType == FwkRegionType.ALL
        || regionType == FwkRegionType.THREE)
    {
      FwkTargetCredentialRegionInfo targetCredentialRegionInfo3 =
          credRegionsList.get(2);
      List<FwkTargetCredentialTableRow> fwkCredTableList3 =
          targetCredentialRegionInfo3.getTgtCredentialListRows();
      regionLayoutThree.setTargetCredentialList(fwkCredTableList3);
      regionLayoutThree.setRegionInfo(targetCredentialRegionInfo3);
    }
  }
  if (credRegionsList != null && credRegionsList.size() == 2)
  {
    if (regionType == FwkRegionType.ALL
        || regionType == FwkRegionType.ONE)
    {
      FwkTargetCredentialRegionInfo targetCredentialRegionInfo1 =
          credRegionsList.get(0);
      List<FwkTargetCredentialTableRow> fwkCredTableList1 =
          targetCredentialRegionInfo1.getTgtCredentialListRows();
      regionLayoutOne.setTargetCredentialList(fwkCredTableList1);
      regionLayoutOne.setRegionInfo(targetCredentialRegionInfo1);
    }
    if (regionType == FwkRegionType.ALL
        || regionType == FwkRegionType.TWO)
    {
      FwkTargetCredentialRegionInfo targetCredentialRegionInfo2 =
          credRegionsList.get(1);
      List<FwkTargetCredentialTableRow> fwkCredTableList2 =
          targetCredentialRegionInfo2.getTgtCredentialListRows();
      regionLayoutTwo.setTargetCredentialList(fwkCredTableList2);
      regionLayoutTwo.setRegionInfo(targetCredentialRegionInfo2);
    }
  }
  else if (credRegionsList != null && credRegionsList.size() == 1)
  {
    if (regionType == FwkRegionType.ALL
        || regionType == FwkRegionType.ONE)
    {
      FwkTargetCredentialRegionInfo targetCredentialRegionInfo1 =
          credRegionsList.get(0);
      List<FwkTargetCredentialTableRow> fwkCredTableList1 =
          targetCredentialRegionInfo1.getTgtCredentialListRows();
      regionLayoutOne.setTargetCredentialList(fwkCredTableList1);
      regionLayoutOne.setRegionInfo(targetCredentialRegionInfo1);
    }
  }
}

/**
 * Setting this to true makes later mode lookups read the options from the server.
 */
public void setIsUpdate(boolean isUpdate)
{
  this.isUpdate = isUpdate;
}

public boolean isIsUpdate()
{
  return isUpdate;
}

public void setBusyPopup(RichPopup busyPopup)
{
  this.busyPopup = busyPopup;
}

public RichPopup getBusyPopup()
{
  return busyPopup;
}

public void setErrorPopup(RichPopup errorPopup)
{
  this.errorPopup = errorPopup;
}

public RichPopup getErrorPopup()
{
  return errorPopup;
}

public void setErrorMsg(String errorMsg)
{
  this.errorMsg = errorMsg;
}

public String getErrorMsg()
{
  return errorMsg;
}

public void setMessageType(String messageType)
{
  this.messageType = messageType;
}

public String getMessageType()
{
  return messageType;
}

public void setUiErrorList(List<UITargetError> uiErrorList)
{
  this.uiErrorList = uiErrorList;
}

public List<UITargetError> getUiErrorList()
{
  return uiErrorList;
}

public void
  setValidationErrorPresent(boolean validationErrorPresent)
{
  this.validationErrorPresent = validationErrorPresent;
}

public boolean isValidationErrorPresent()
{
  return validationErrorPresent;
}

public void setErrorPopupStyle(String errorPopupStyle)
{
  this.errorPopupStyle = errorPopupStyle;
}

public String getErrorPopupStyle()
{
  return errorPopupStyle;
}

public void setCredDialog(RichDialog credDialog)
{
  this.credDialog = credDialog;
}

public RichDialog getCredDialog()
{
  return credDialog;
}

public void setHelpPopup(RichPopup helpPopup)
{
  this.helpPopup = helpPopup;
}

public RichPopup getHelpPopup()
{
  return helpPopup;
}

/**
 * Builds the validation popup title for the selected region as its header, a space and the
 * localized validation label; for example, header "H" and label "L" give "H L". Any selection
 * other than REGION_ONE or REGION_TWO uses region three.
 */
public String getErrorPopupHeader()
{
  FwkCredentialRegionLayout region = null;
  String errorPopupHeader = "";
  if ("REGION_ONE".equalsIgnoreCase(getSelectedRegion()))
  {
    region = regionLayoutOne;
  }
  else if ("REGION_TWO".equalsIgnoreCase(getSelectedRegion()))
  {
    region = regionLayoutTwo;
  }
  else
  {
    region = regionLayoutThree;
  }
  // Empty when the chosen layout is null, for example before init has run.
  if (region != null)
  {
    FwkTargetCredentialRegionInfo regInfo = region.getRegionInfo();
    String validationLabel =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                      "empatch.validation.popup.title",
                                      null);
    errorPopupHeader =
        regInfo.getCredentialRegionHeader() + " "
            + validationLabel;
  }
  return errorPopupHeader;
}

/**
 * Tells the page whether to offer "use parent". It is true only when the mode map has a cluster
 * entry whose mode is not PREFERRED. A null map, which is what a failed option read gives, or a
 * missing cluster entry gives false.
 */
public boolean isShowUseParent()
{
  // Reads the option again on each call instead of using the cached modeMap field.
  Map<String, CredentialMode> modeMap =
      getCredentialDeploymentOption();
  if (modeMap != null && modeMap.get(CLUSTER) != null
      && modeMap.get(CLUSTER) != CredentialMode.PREFERRED)
    return true;
  return false;
}

public void setModeMap(Map<String, CredentialMode> modeMap)
{
  this.modeMap = modeMap;
}

public Map<String, CredentialMode> getModeMap()
{
  return modeMap;
}


public void setRegionThreePanelBox(RichPanelBox regionThreePanelBox)
{
  this.regionThreePanelBox = regionThreePanelBox;
}

public RichPanelBox getRegionThreePanelBox()
{
  return regionThreePanelBox;
}

}
