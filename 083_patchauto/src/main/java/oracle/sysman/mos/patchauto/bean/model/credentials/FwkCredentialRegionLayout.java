/*
 * Backs one credential region of an ADF patch-deployment page. It holds the target credential
 * rows, column descriptors and current credential mode of region ONE, TWO or THREE, and maps the
 * region to its own table, iterator and child component ids. A choice made on the page goes
 * through updateCredentialDeploymentOption. That method updates the shared parser in the
 * credential model, adjusts this region's and any child region's display state, and copies parent
 * credentials when asked. It then stores the parser's XML as the deployment option, after which
 * the unanswered data is rebuilt and the region re-rendered. Validation pairs every instance with
 * every selected credential, collects failures in the model's UI error list and shows a success or
 * issues popup. The credential model must be set before nearly any method runs, and parent and
 * child regions are linked only through their setters.
 */
package oracle.sysman.mos.patchauto.bean.model.credentials;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.output.RichMessages;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.mos.patch.exception.PatchBusinessException;
import oracle.mos.patch.model.entities.enums.PlanType;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialInfo;
import oracle.sysman.emInternalSDK.core.patch.common.CredentialsOptionValue;
import oracle.sysman.emInternalSDK.core.patch.common.FwkColumnData;
import oracle.sysman.emInternalSDK.core.patch.common.FwkCredentialTypes;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialRegionInfo;
import oracle.sysman.emInternalSDK.core.patch.common.FwkTargetCredentialTableRow;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.deploy.PlanDeployer;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emmos.patchauto.handlers.EmPlanHandler;
import oracle.sysman.mos.patchauto.model.entities.DeployablePlanDetails;
import oracle.sysman.mos.patchauto.model.entities.UnAnsweredQuestion;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ADFUtil;
import oracle.sysman.mos.patchauto.util.CredentialUtil;
import oracle.sysman.mos.patchauto.util.PerformanceUtil;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.apache.myfaces.trinidad.component.UIXIterator;
import org.apache.myfaces.trinidad.component.html.HtmlRowLayout;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * One instance serves one region of the page, so every component lookup uses the ids chosen in the
 * constructor for that region rather than fixed ids.
 */
public class FwkCredentialRegionLayout {

  private boolean isError = false;
  /**
   * Row layout ids, one per region; the constructor copies one into ROWLAYOUT, which the
   * value-change handlers look up to re-render the region's rows.
   */
  private String ROWLAYOUT_ONE = "specifyForRowLayoutOne";
  private String ROWLAYOUT_TWO = "specifyForRowLayoutTwo";
  private String ROWLAYOUT_THREE = "specifyForRowLayoutThree";
  private String ROWLAYOUT = null;

  /**
   * Region whose display mode is forced to OVERRIDE_DIFF_FOR_EACH when this region is a cluster
   * region switched to preferred while the child used its parent's credentials.
   */
  private FwkCredentialRegionLayout childRegion;

  public void setChildRegion(FwkCredentialRegionLayout childRegion) {
    this.childRegion = childRegion;
  }

  public FwkCredentialRegionLayout getChildRegion() {
    return childRegion;
  }

  /**
   * Credential source for OVERRIDE_USE_PARENT mode; copyAndSaveFromParentCredentials reads it
   * without a null check, so it must be linked before that mode can be chosen.
   */
  private FwkCredentialRegionLayout parentRegion;

  public void setParentRegion(FwkCredentialRegionLayout parentRegion) {
    this.parentRegion = parentRegion;
  }

  public FwkCredentialRegionLayout getParentRegion() {
    return parentRegion;
  }

  /**
   * ONE, TWO and THREE select per-region ids, tables and iterators; ALL matches none of those
   * branches, so every such lookup yields null for it.
   */
  public enum FwkRegionType {
    ONE, TWO, THREE, ALL 
  }


  private boolean showPriv = true;
  /**
   * Cleared for preferred mode and set for both override modes; use-parent mode leaves whatever
   * value it had before.
   */
  private boolean specifiedForVisible = true;
  private String planGuid = null;
  private String planName = null;
  private String errorMsg = null;
  private PlanType planType = null;
  /**
   * Replaced with the current wizard plan's deployer on each validateCredentialForTarget call.
   */
  private PlanDeployer planDeployer = null;
  private EmPlanHandler emPlanHandler = null;
  /**
   * Declarative component under which every child component lookup in this class is made.
   */
  private String COMPONENT_NAME = "credentialsComponent";
  private String SELECT_CHOICE = null;
  private String ONE_SELECT_CHOICE = "regiononeselectionType";
  private String TWO_SELECT_CHOICE = "regiontwoselectionType";
  private String THREE_SELECT_CHOICE = "regionthreeselectionType";
  /**
   * Last mode applied by setCredentialModeValue; it is null when the mode map had no entry for the
   * region's last target type.
   */
  private CredentialsOptionValue.CredentialMode mode;
  private String ONE_PG_LAYOUT = "regiononepglayout";
  private String TWO_PG_LAYOUT = "regiontwopglayout";
  private String THREE_PG_LAYOUT = "regionthreepglayout";
  private String SUCCESS_INLINE_STYLE = "border: 2px solid #66CC00; background-color: #D9F3E6";
  private String ERROR_INLINE_STYLE = "border: 2px solid #CC3300; background-color: #F8F8FF";
  private String PG_LAYOUT = null;
  /**
   * Package-visible empty string used to start message builders and, in showErrorMessages, to test
   * whether any failure text was gathered.
   */
  static final String EMPTY = "";

  private static final String OVERRIDECREDENTIALS = "OVERRIDE";

  /**
   * Picks this region's component ids from its type; for ALL the ids PG_LAYOUT, SELECT_CHOICE,
   * ROWLAYOUT and VALIDATE_BUTTON stay null. The VALIDATE_BUTTON_REGION_* fields are declared
   * further down, but Java runs every field initializer before a constructor body, so they already
   * hold their ids here.
   */
  public FwkCredentialRegionLayout(EmPlanHandler emPlanHandler, FwkRegionType regionType, String planGuid, String planName) {
    this.regionType = regionType;
    this.planGuid = planGuid;
    this.planName = planName;
    this.emPlanHandler = emPlanHandler;
    if (this.regionType == FwkRegionType.ONE) {
      PG_LAYOUT = ONE_PG_LAYOUT;
        ROWLAYOUT = ROWLAYOUT_ONE;  
      SELECT_CHOICE = ONE_SELECT_CHOICE;
      VALIDATE_BUTTON = VALIDATE_BUTTON_REGION_ONE;
    }
    if (this.regionType == FwkRegionType.TWO) {
      PG_LAYOUT = TWO_PG_LAYOUT;
      SELECT_CHOICE = TWO_SELECT_CHOICE;
      ROWLAYOUT = ROWLAYOUT_TWO;
      VALIDATE_BUTTON = VALIDATE_BUTTON_REGION_TWO;
    }
    if (this.regionType == FwkRegionType.THREE) {
      PG_LAYOUT = THREE_PG_LAYOUT;
      SELECT_CHOICE = THREE_SELECT_CHOICE;
      ROWLAYOUT = ROWLAYOUT_THREE;
      VALIDATE_BUTTON = VALIDATE_BUTTON_REGION_THREE;
    }
  }

  /**
   * Same id selection as the other constructor, with the plan type also recorded.
   */
  public FwkCredentialRegionLayout(EmPlanHandler emPlanHandler, FwkRegionType regionType, String planGuid, String planName,
                                   PlanType planType) {
    this.regionType = regionType;
    this.planGuid = planGuid;
    this.planName = planName;
    this.planType = planType;
    this.emPlanHandler = emPlanHandler;
    if (this.regionType == FwkRegionType.ONE) {
      PG_LAYOUT = ONE_PG_LAYOUT;
      SELECT_CHOICE = ONE_SELECT_CHOICE;
      ROWLAYOUT = ROWLAYOUT_ONE;
      VALIDATE_BUTTON = VALIDATE_BUTTON_REGION_ONE;
    }
    if (this.regionType == FwkRegionType.TWO) {
      PG_LAYOUT = TWO_PG_LAYOUT;
      SELECT_CHOICE = TWO_SELECT_CHOICE;
      ROWLAYOUT = ROWLAYOUT_TWO;
      VALIDATE_BUTTON = VALIDATE_BUTTON_REGION_TWO;
    }
    if (this.regionType == FwkRegionType.THREE) {
      PG_LAYOUT = THREE_PG_LAYOUT;
      SELECT_CHOICE = THREE_SELECT_CHOICE;
      ROWLAYOUT = ROWLAYOUT_THREE;
      VALIDATE_BUTTON = VALIDATE_BUTTON_REGION_THREE;
    }
  }
  //CredentialModel to get credentials 


  private CredentialModel credModel;

  /**
   * The shared page model holds the tables, iterators, popups, parser and error list this region
   * reads and writes; most methods dereference it without a check.
   */
  public void setCredModel(CredentialModel credModel) {
    this.credModel = credModel;
  }

  public CredentialModel getCredModel() {
    return credModel;
  }

  public void setShowPriv(boolean showPriv) {
    this.showPriv = showPriv;
  }

  public boolean isShowPriv() {
    return showPriv;
  }

  public void setMode(CredentialsOptionValue.CredentialMode mode) {
    this.mode = mode;
  }

  public CredentialsOptionValue.CredentialMode getMode() {
    return mode;
  }

  public void setErrorMsg(String errorMsg) {
    this.errorMsg = errorMsg;
  }

  public String getErrorMsg() {
    return errorMsg;
  }

  /**
   * Its credential mode decides how a plain OVERRIDE choice is mapped in
   * updateCredentialDeploymentOption, and getTablewidth returns 0 while it is null.
   */
  private FwkTargetCredentialRegionInfo regionInfo;

  public void setRegionInfo(FwkTargetCredentialRegionInfo regionInfo) {
    this.regionInfo = regionInfo;
  }

  public FwkTargetCredentialRegionInfo getRegionInfo() {
    return regionInfo;
  }
  //--------------------Columns-----------------------------------------------------
  private FwkColumnData col1;
  private FwkColumnData col2;
  private FwkColumnData col3;
  private FwkColumnData col4;
  private FwkColumnData col5;
  private FwkColumnData col6;

  /**
   * Caches the six column descriptors of one row; getTablewidth reads all six without null checks,
   * so this must have run before it.
   */
  void setColumnsData(FwkTargetCredentialTableRow targetCredsTableRow) {
    this.col1 = targetCredsTableRow.getCol1();
    this.col2 = targetCredsTableRow.getCol2();
    this.col3 = targetCredsTableRow.getCol3();
    this.col4 = targetCredsTableRow.getCol4();
    this.col5 = targetCredsTableRow.getCol5();
    this.col6 = targetCredsTableRow.getCol6();
  }

  public FwkColumnData getCol1() {
    return col1;
  }

  public FwkColumnData getCol2() {
    return col2;
  }

  public FwkColumnData getCol3() {
    return col3;
  }

  public FwkColumnData getCol4() {
    return col4;
  }

  public FwkColumnData getCol5() {
    return col5;
  }

  public FwkColumnData getCol6() {
    return col6;
  }
  //-----------------------------------------------------------------------------


  private List<FwkTargetCredentialTableRow> targetCredentialList = null;

  /**
   * Rows of this region; setUnAnswered* and copyAndSaveFromParentCredentials read it directly, so
   * it must be set before them.
   */
  public void setTargetCredentialList(List<FwkTargetCredentialTableRow> targetCredentialList) {
    this.targetCredentialList = targetCredentialList;
  }

  public List<FwkTargetCredentialTableRow> getTargetCredentialList() {
    return targetCredentialList;
  }

  private boolean isVisible = false;

  public void setIsVisible(boolean isVisible) {
    this.isVisible = isVisible;
  }

  public boolean getIsVisible() {
    return isVisible;
  }

  //Credential Selection Type
  private String specifiedFor = null;
  private String credentialType = null;
  private FwkRegionType regionType;


  /**
   * Applies the mode of each target type in turn, and each call overwrites the last, so the type
   * listed last decides the final state. Example: one rac_database row gives [oracle_database,
   * rac_database], so the rac_database mode ends as the region's mode. A null or empty row list
   * leaves the state untouched.
   */
  public void setCredentialSelectionType(Map<String, CredentialsOptionValue.CredentialMode> modeMap) {
    if ((targetCredentialList == null) || (targetCredentialList.size() == 0)) {
      return;
    } else {
      List<String> targetTypes = getTargetTypes(targetCredentialList);
      for (String tgtType : targetTypes) {
        CredentialsOptionValue.CredentialMode mode = modeMap.get(tgtType);
        setCredentialModeValue(mode);
      }

    }
  }

  /**
   * Collects each row's type in row order, keeping duplicates, and inserts oracle_database once
   * ahead of the first rac_database row unless it is already present. Example: rows rac_database,
   * rac_database, host give [oracle_database, rac_database, rac_database, host].
   */
  public List<String> getTargetTypes(List<FwkTargetCredentialTableRow> targetCredentialList) {
    List<String> targetTypes = new ArrayList<String>();
    if ((targetCredentialList == null) || (targetCredentialList.size() == 0)) {
      return targetTypes;
    }

    for (FwkTargetCredentialTableRow row : targetCredentialList) {
      String tgtType = row.getTargetType();
      if ((tgtType.equals(RACDBTARGETTYPE)) && (!targetTypes.contains(COMDBTARGETTYPE))) {
        targetTypes.add(COMDBTARGETTYPE);
      }
      targetTypes.add(tgtType);
    }
    return targetTypes;
  }

  /**
   * Mode to display state: PREFERRED gives EACH_HOME with the specified-for choice hidden;
   * SAME_FOR_ALL gives ALL_HOME and DIFF_FOR_EACH gives EACH_HOME, both shown and typed OVERRIDE;
   * USE_PARENT gives USE_PARENT typed OVERRIDE. A null or other mode only updates the mode field.
   */
  private void setCredentialModeValue(CredentialsOptionValue.CredentialMode mode) {
    setMode(mode);
    if (CredentialsOptionValue.CredentialMode.PREFERRED == mode) {
      //Preferred Credential
      setSpecifiedFor(EACHHOME);
      setCredentialType(FwkCredentialRegionLayout.PREFERREDCREDENTIALS);
      setSpecifiedForVisible(false);

    } else if (CredentialsOptionValue.CredentialMode.OVERRIDE_SAME_FOR_ALL == mode) {
      setSpecifiedFor(ALLHOME);
      setSpecifiedForVisible(true);
      setCredentialType(OVERRIDECREDENTIALS);
    } else if (CredentialsOptionValue.CredentialMode.OVERRIDE_DIFF_FOR_EACH == mode) {
      setSpecifiedFor(EACHHOME);
      setCredentialType(OVERRIDECREDENTIALS);
      setSpecifiedForVisible(true);
    } else if (CredentialsOptionValue.CredentialMode.OVERRIDE_USE_PARENT == mode) {
      setSpecifiedFor(PARENTSHOME);
      setCredentialType(OVERRIDECREDENTIALS);
    }
  }




  public void setCredentialType(String credentialType) {
    this.credentialType = credentialType;
  }

  public String getCredentialType() {
    return credentialType;
  }

  public void setSpecifiedForVisible(boolean specifiedForVisible) {
    this.specifiedForVisible = specifiedForVisible;
  }

  public boolean getSpecifiedForVisible() {
    return specifiedForVisible;
  }

  public void setSpecifiedFor(String specifiedFor) {
    this.specifiedFor = specifiedFor;
  }

  public String getSpecifiedFor() {
    return specifiedFor;
  }

  /**
   * Only the first row's type is returned, because the loop returns on its first pass; an empty
   * list gives null.
   */
  public String getTargetType() {

    for (FwkTargetCredentialTableRow row : targetCredentialList) {
      return row.getTargetType();
    }
    return null;
  }

  public void setRegionType(FwkRegionType regionType) {
    this.regionType = regionType;
  }

  public FwkRegionType getRegionType() {
    return regionType;
  }

  /*Methods to access component from adf page using declarative ID

  */
  public void addPartialTarget() {
    // Re-renders this region's panel group layout through partial page rendering.
    RichPanelGroupLayout pglayout = (RichPanelGroupLayout)ADFUtil.findDeclCompChild(COMPONENT_NAME, this.PG_LAYOUT);
    AdfFacesContext.getCurrentInstance().addPartialTarget(pglayout);

  }

  /**
   * The client id fetched here is discarded; the selection is handled by the table overload on
   * this region's table.
   */
  public void onCredentialSelected(SelectionEvent selectionEvent) {
    RichTable credTable = null;
    credTable = getTableValue();
    ADFUtil.getClientId(COMPONENT_NAME, "credtable");
    onCredentialSelected(credTable);
  }

  /**
   * With a selection set present, clears isCredEnabled and steps the table's current row through
   * each selected key, leaving it on the last one; then re-renders the validate button when it is
   * found.
   */
  public void onCredentialSelected(RichTable credTable) {
    if (credTable != null && credTable.getSelectedRowKeys() != null) {
      this.isCredEnabled = false;
      Iterator it = credTable.getSelectedRowKeys().iterator();
      while (it.hasNext()) {
        credTable.setRowKey(it.next());
      }
    }
    RichCommandToolbarButton validateButton =
      (RichCommandToolbarButton)ADFUtil.findDeclCompChild(COMPONENT_NAME, VALIDATE_BUTTON);
    AdfFacesContext ctx = AdfFacesContext.getCurrentInstance();
    if (validateButton != null) {
      ctx.addPartialTarget(validateButton);
    }
  }

  /**
   * Gives null when the model or table is missing, as for region ALL.
   */
  public String getCredTableId() {
    String clientId = null;
    RichTable credTable = null;
    credTable = getTableValue();
    if (credTable != null) {
      clientId = credTable.getClientId(FacesContext.getCurrentInstance());
    }
    return clientId;
  }


  /**
   * The validate button is shown only while the credential type is OVERRIDE.
   */
  public boolean isValidateButtonRendered() {
    String credType = getCredentialType();
    if (OVERRIDECREDENTIALS.equals(credType)) {
      return true;
    }
    return false;
  }
 private RichTable credtable;

  /**
   * Clears isCredEnabled when any selected row has at least one selected credential; nothing here
   * sets it back to true. Row keys are cast to Integer to fetch row data. Any exception is logged
   * and the current flag returned. Each evaluation also re-renders the region panel.
   */
  public boolean getValidateButtonEnabled() {
        try {
          RichTable credTable = null;
          credTable = getTableValue();
          if (credTable != null && credTable.getSelectedRowKeys() != null && credTable.getSelectedRowKeys().size() !=0) {
             RowKeySet rks = credTable.getSelectedRowKeys();
             for(Object rowKey:rks){
              FwkTargetCredentialTableRow rowKey1 = (FwkTargetCredentialTableRow)credTable.getRowData((Integer)rowKey);
              List<CredentialInfo> creds = rowKey1.getSelectedCreds();
              for(CredentialInfo cred:creds){
              this.isCredEnabled = false;
               }
             }
          }
        } catch (Exception e) {
          LOGGER.severe("getButtonEnabled: error in Evaluation of enabling the button", e);
        }
        addPartialTarget();
        return isCredEnabled;
      }
    /**
     * Returns the flag without re-checking the selection.
     */
    public boolean getButtonEnabled() {
    return isCredEnabled;
  }

  /**
   * Validate button ids per region; the constructor copies one into VALIDATE_BUTTON.
   */
  private String VALIDATE_BUTTON_REGION_TWO = "validateButton2";
  private String VALIDATE_BUTTON_REGION_ONE = "validateButton1";
  private String VALIDATE_BUTTON_REGION_THREE = "validateButton3";
  private String VALIDATE_BUTTON = null;
  
  /**
   * Validates each selected row with its own validateCredentials call. Each call clears the shared
   * error list and shows the popup, so after several rows the list holds the last row's failures.
   * Returning null keeps the page in place.
   */
  public String onValidateCredentials() {
    RichTable credTable = null;
    credTable = getTableValue();
    RowKeySet rks = credTable.getSelectedRowKeys();
    for(Object rowKey:rks){
     FwkTargetCredentialTableRow rowKey1 = (FwkTargetCredentialTableRow)credTable.getRowData((Integer)rowKey);
      validateCredentials(rowKey1);
      }
    return null;
  }

  private static final Logger LOGGER = Logger.getLogger(CredentialModel.class);

  /**
   * Starts true; only the selection handling above sets it to false.
   */
  boolean isCredEnabled = true;

  /**
   * Pairs every instance of the row with every selected credential. Failure text accumulates, but
   * isSuccess keeps only the last pair's result, and with no pairs it stays false, which leads to
   * the issues popup.
   */
  void validateCredentials(FwkTargetCredentialTableRow targetCredRow) {
    boolean isSuccess = false;
    List errorMessageList = null;
    credModel.getUiErrorList().clear();
    StringBuilder allErrorMsg = new StringBuilder(EMPTY);

    try {
      // A missing row, instance list or credential list becomes an exception, which the catch
      // below reports as an error dialog naming the plan.
      if (targetCredRow == null || targetCredRow.getInstances() == null || targetCredRow.getSelectedCreds() == null) {
        LOGGER.severe("validateCredentials: Target are not available for validation", new Object[] { });
        throw new PatchBusinessException("Target are not available for validation");
      }

      for (Target t : targetCredRow.getInstances()) {
        for (CredentialInfo cred : targetCredRow.getSelectedCreds()) {
          Object[] obj = validateCredentialForTarget(t, cred);
          if (obj != null) {
            allErrorMsg.append(obj[0].toString());
            isSuccess = (Boolean)obj[1];
          }
        }
      }

      //Show Pop up with success/error message
      if (regionType == FwkRegionType.ONE) {
        // Region ONE is recorded as REGION_ONE; every other type, THREE included, is recorded as
        // REGION_TWO.
        credModel.setSelectedRegion("REGION_ONE");
      } else {
        credModel.setSelectedRegion("REGION_TWO");
      }
      showErrorMessages(allErrorMsg, isSuccess);
    } catch (Exception e) {
      // The busy popup is hidden before the error dialog is shown, so the page is not left
      // blocked.
      LOGGER.severe("validateCredentials: Error Validating Credentials", e);
      credModel.getBusyPopup().hide();
      String[] msgArgs = { planName };
      String msgCtrmsg =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.credentials.error.validatecredentials", msgArgs);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");
    }
  }

  /**
   * Asks the deployer of the handler's PATCH_TEMPLATE plan details for this plan GUID; any
   * exception adds its message to errorMsg and gives false.
   */
  private boolean validateCredential(Target t, CredentialInfo cred, StringBuilder errorMsg) {
    try {
      return (emPlanHandler.getDeployablePlanDetails(planGuid, null,
                                                     PlanType.PATCH_TEMPLATE)).getDeployablePlanDetails().getPlanDeployer().validateCredential(t,
                                                                                                                                               cred,
                                                                                                                                               errorMsg);
    } catch (Exception e) {
      errorMsg.append(e.getMessage());
    }

    return false;
  }

  /**
   * Returns a two-element array: the localized failure text (empty on success) and the Boolean
   * result. On failure it also adds a UITargetError to the model's list. It hides the busy popup
   * even when validation passes.
   */
  private Object[] validateCredentialForTarget(Target t, CredentialInfo cred) {
    boolean isSuccess = false;
    StringBuilder allErrorMsg = new StringBuilder(EMPTY);
    StringBuilder errorMsg = new StringBuilder(EMPTY);
    Object[] returnObj = new Object[2];
    DeployablePlanDetails deplDetails =
      (DeployablePlanDetails)credModel.getDeplStep().getPlanWizard().getDeployablePlanDetails();
    // The deployer is taken from the current wizard plan each time, not from the handler used by
    // validateCredential.
    this.planDeployer = deplDetails.getPlanDeployer();
    isSuccess = CredentialUtil.validateCredential(planDeployer, t, cred, errorMsg);

    if (!isSuccess) {
      String[] msgArgs = { t.getName(), CredentialUtil.getCredNameFromReference(cred.getCredentialGUID()), errorMsg.toString() };
      allErrorMsg.append(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.validation.error", msgArgs));
      UITargetError errorObj = new UITargetError();
      // With a credential reference, the entry names the credential and carries the deployer's
      // text, or a not-supported message when that text is empty; without one, placeholder name
      // and null-credential messages are used.
      if (cred.getCredentialGUID() != null) {
        errorObj.setTargetName(t.getName());
        errorObj.setCredentialName(CredentialUtil.getCredNameFromReference(cred.getCredentialGUID()));
        if (errorMsg != null && !errorMsg.toString().equals(EMPTY)) {
          errorObj.setErrorMsg(errorMsg.toString());
        } else {
          errorObj.setErrorMsg(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.validation.error.notsupported",
                                                             null));
        }
      } else {
        // error scenario when null credentials found
        errorObj.setTargetName(t.getName());
        errorObj.setCredentialName(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.validation.crednotpresent",
                                                                 null));
        errorObj.setErrorMsg(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE,
                                                           "empatch.validation.error.nullcredential", null));
      }
      credModel.getUiErrorList().add(errorObj);
    }
    returnObj[0] = allErrorMsg;
    returnObj[1] = isSuccess;
    credModel.getBusyPopup().hide();
    return returnObj;
  }

  private String MESSAGE_TYPE_INFO = "info";
  private String MESSAGE_TYPE_ERROR = "error";
  private String ERROR_POPUP_STYLE = "width:900px; height:auto;";
  private String ERROR_POPUP_STYLE_SUCCES = "width:500px; height:auto;";
 

  /**
   * Success needs isSuccess true and no gathered text. Example: first pair fails and second passes
   * gives isSuccess true but non-empty text, so the issues branch runs. Success shows a 500px info
   * popup with a success message. Issues show a 900px error popup with a generic heading; the
   * details are in the model's UI error list.
   */
  public void showErrorMessages(StringBuilder allErrorMsg, Boolean isSuccess) {
    if (isSuccess && (allErrorMsg.toString()).equals(EMPTY)) {
      //success scenario
      String[] msgArgs = new String[] { };
      allErrorMsg.append(ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.validation.successful", msgArgs));
      credModel.setErrorMsg(allErrorMsg.toString());
      credModel.setMessageType(MESSAGE_TYPE_INFO);
      credModel.setValidationErrorPresent(false);
      credModel.setErrorPopupStyle(ERROR_POPUP_STYLE_SUCCES);

    } else {
      String ValidationIssue = ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.validation.issues", null);
      credModel.setErrorMsg(ValidationIssue); //when you have validation errors
      credModel.setMessageType(MESSAGE_TYPE_ERROR);
      credModel.setValidationErrorPresent(true);
      credModel.setErrorPopupStyle(ERROR_POPUP_STYLE);
    }
    credModel.getErrorPopup().show(new RichPopup.PopupHints());
  }


  public void setIsError(boolean isError) {
    this.isError = isError;
  }

  public boolean getIsError() {
    return isError;
  }
  private static final String PREFERREDCREDENTIALS = "PREFERRED";

  /**
   * Order matters: the deployment option is rewritten first, the unanswered data is rebuilt from
   * it, and then the rows and panel are re-rendered. A null new value only logs timings, all
   * measured from the same start time.
   */
  public void changeCredentialMode(ValueChangeEvent valueChangeEvent) throws Exception {
    long beginTimeMillis = System.currentTimeMillis();
    PerformanceUtil.printPerformanceMetric("CredentialRegionInfo", "Start of changeCredentialMode(): ", beginTimeMillis);
    if (valueChangeEvent.getNewValue() != null) {
      updateCredentialDeploymentOption(valueChangeEvent.getNewValue().toString());
      PerformanceUtil.printPerformanceMetric("CredentialRegionInfo", "End of updateCredentialDeploymentOption(): ",
                                             beginTimeMillis);

      refreshUnAnsweredFwk();
      PerformanceUtil.printPerformanceMetric("CredentialRegionInfo", "End of refreshUnansweredUi(): ", beginTimeMillis);

      // Re-rendering happens only when the row layout is found; ROWLAYOUT is null for region ALL.
      HtmlRowLayout rowLayout = (HtmlRowLayout)ADFUtil.findDeclCompChild(COMPONENT_NAME, ROWLAYOUT);
      if (rowLayout != null) {
        AdfFacesContext.getCurrentInstance().addPartialTarget(rowLayout);
        addPartialTarget();

      }
    }
    PerformanceUtil.printPerformanceMetric("CredentialRegionInfo", "End of changeCredentialMode(): ", beginTimeMillis);

  }

  /**
   * Marks the unanswered set stale, repopulates deployment details and this region's credential
   * rows, recomputes the unanswered credential questions from the region infos, then resets the
   * message area. Nothing happens without a credential model.
   */
  public void refreshUnAnsweredFwk() throws Exception {
    if (credModel != null) {
      credModel.setUnansweredSet(false);
      credModel.populateDeploymentDetails(true);
      credModel.setIsUpdate(true);
      credModel.populateCredentialRegions(this.regionType);
      ADFUtil.refreshFwkCredentialsUnanswered(credModel.getDeplStep(),
                                              credModel.getDeplDetails().getListTargetCrdentialRegInfo(), null,
                                              credModel.getParser(), credModel.getOptionName());
      refreshMessages();
    }
  }


  /**
   * Same steps as changeCredentialMode, except that the rows are re-rendered before the unanswered
   * data is rebuilt and the panel is re-rendered again after it.
   */
  public void changeCredentialSpecifiedFor(ValueChangeEvent valueChangeEvent) throws Exception {

    if (valueChangeEvent.getNewValue() != null) {
      updateCredentialDeploymentOption(valueChangeEvent.getNewValue().toString());
      HtmlRowLayout rowLayout = (HtmlRowLayout)ADFUtil.findDeclCompChild(COMPONENT_NAME, ROWLAYOUT);
      if (rowLayout != null) {
        AdfFacesContext.getCurrentInstance().addPartialTarget(rowLayout);
        addPartialTarget();
      }
      refreshUnAnsweredFwk();
      addPartialTarget();
    }
  }
  /**
   * Values submitted by the specified-for choice, matched case-insensitively in
   * updateCredentialDeploymentOption.
   */
  private static final String ALLHOME = "ALL_HOME";
  private static final String EACHHOME = "EACH_HOME";
  private static final String PARENTSHOME = "USE_PARENT";
  private static final String OVERRIDECREDENTIAL = "OVERRIDE";

  /**
   * Maps the submitted value to a mode. PREFERRED, ALL_HOME, EACH_HOME and USE_PARENT map
   * directly; OVERRIDE takes the region info's current override mode. Example: "override" with
   * region info mode OVERRIDE_SAME_FOR_ALL gives OVERRIDE_SAME_FOR_ALL. Any other value, or
   * OVERRIDE with another region info mode, leaves the mode null.
   */
  private void updateCredentialDeploymentOption(String mode) {
    CredentialsOptionValue.CredentialMode credMode = null;
    if (mode.equalsIgnoreCase(FwkCredentialRegionLayout.PREFERREDCREDENTIALS)) {
      credMode = CredentialsOptionValue.CredentialMode.PREFERRED;
    } else if (mode.equalsIgnoreCase(FwkCredentialRegionLayout.OVERRIDECREDENTIAL)) {
      if (FwkCredentialTypes.CredentialMode.OVERRIDE_DIFF_FOR_EACH.equals(this.regionInfo.getCredentialMode()))
        credMode = CredentialsOptionValue.CredentialMode.OVERRIDE_DIFF_FOR_EACH;
      else if (FwkCredentialTypes.CredentialMode.OVERRIDE_SAME_FOR_ALL.equals(this.regionInfo.getCredentialMode()))
        credMode = CredentialsOptionValue.CredentialMode.OVERRIDE_SAME_FOR_ALL;
    } else if (mode.equalsIgnoreCase(FwkCredentialRegionLayout.ALLHOME)) {
      credMode = CredentialsOptionValue.CredentialMode.OVERRIDE_SAME_FOR_ALL;
    } else if (mode.equalsIgnoreCase(FwkCredentialRegionLayout.EACHHOME)) {
      credMode = CredentialsOptionValue.CredentialMode.OVERRIDE_DIFF_FOR_EACH;

    } else if (mode.equalsIgnoreCase(FwkCredentialRegionLayout.PARENTSHOME)) {
      credMode = CredentialsOptionValue.CredentialMode.OVERRIDE_USE_PARENT;
    }

    credModel.getParser().getTargetCredsMode().keySet();
    // Every target type of the region is updated, including the oracle_database type added for RAC
    // rows.
    List<String> targetTypesToUpdate = getTargetTypes(targetCredentialList);
    credModel.getParser().update(targetTypesToUpdate, credMode);
    //Child Scenario  
    if ((getTargetType().equalsIgnoreCase("cluster")) &&
        (credMode == CredentialsOptionValue.CredentialMode.PREFERRED)) {
      // When a cluster region switches to preferred, each non-cluster type that was using its
      // parent's credentials is moved to different-for-each in the parser, and the child region's
      // display follows.
      for (Map.Entry<String, CredentialsOptionValue.CredentialMode> entry : credModel.getModeMap().entrySet()) {
        if ((!entry.getKey().equalsIgnoreCase("cluster"))) {
          if (entry.getValue() == CredentialsOptionValue.CredentialMode.OVERRIDE_USE_PARENT) {
            credModel.getParser().update(entry.getKey(),
                                         CredentialsOptionValue.CredentialMode.OVERRIDE_DIFF_FOR_EACH);
            if (getChildRegion() != null) {
              getChildRegion().setCredentialModeValue(CredentialsOptionValue.CredentialMode.OVERRIDE_DIFF_FOR_EACH);
            }
          }
        }
      }
    }
    // This region's display state and any parent copy follow the parser update; then the whole
    // parser is serialized to XML, stored as the deployment option, and the page flow scope map is
    // updated.
    setCredentialModeValue(credMode);
    copyAndSaveFromParentCredentials(credMode);
    credModel.getDeplStep().editDeploymentOption(credModel.getOptionName(), credModel.getParser().toXML());
    ADFUtil.updatePageFlowScopeMap();
  }

  /**
   * Only for OVERRIDE_USE_PARENT: takes the selected credentials of the parent's first row (null
   * if the parent has no rows) and passes them to every row of this region before saving this
   * region through the model.
   */
  public void copyAndSaveFromParentCredentials(CredentialsOptionValue.CredentialMode credMode) {
    if (credMode == CredentialsOptionValue.CredentialMode.OVERRIDE_USE_PARENT) {
      List<FwkTargetCredentialTableRow> parentTargetCredentialList = this.getParentRegion().getTargetCredentialList();
      List<CredentialInfo> parentCreds = null;
      for (FwkTargetCredentialTableRow targetCredentialRow : parentTargetCredentialList) {
        parentCreds = targetCredentialRow.getSelectedCreds();
        break;
      }
      for (FwkTargetCredentialTableRow targetCredentialRow : getTargetCredentialList()) {
        targetCredentialRow.setSelectedCreds(parentCreds);
      }
      credModel.saveCredentials(this);

    }
  }
  private static final String RACDBTARGETTYPE = "rac_database";
  private static final String COMDBTARGETTYPE = "oracle_database";

  /**
   * Each region reads its own table from the model; a null model or region ALL gives null.
   */
  public RichTable getTableValue() {
    RichTable credTable = null;
    if (credModel != null) {
      if (this.regionType == FwkRegionType.ONE) {
        credTable = credModel.getCredtableRegionOne();
      }
      if (this.regionType == FwkRegionType.TWO) {
        credTable = credModel.getCredTableRegionTwo();
      }
      if (this.regionType == FwkRegionType.THREE) {
        credTable = credModel.getCredTableRegionThree();
      }
    }

    return credTable;
  }

  /**
   * Same region-to-component choice as getTableValue, for the row iterators.
   */
  public UIXIterator getIterator() {
    UIXIterator iterator = null;
    if (credModel != null) {
      if (this.regionType == FwkRegionType.ONE) {
        iterator = credModel.getItd1();
      }
      if (this.regionType == FwkRegionType.TWO) {
        iterator = credModel.getItd2();
      }
      if (this.regionType == FwkRegionType.THREE) {
        iterator = credModel.getItd3();
      }
    }
    return iterator;
  }

  /**
   * Sums the parsed widths of the six cached columns, skipping null widths. Example: widths "100",
   * "150" and four nulls give 250. A width that is not an integer string makes Integer.parseInt
   * throw.
   */
  public int getTablewidth() {
    int tableWidth = 0;
    int column1Width = 0;
    int column2Width = 0;
    int column3Width = 0;
    int column4Width = 0;
    int column5Width = 0;
    int column6Width = 0;
    if (this.regionInfo != null) {
      this.regionInfo.getNoOfColumns();
      if (col1.getColumnWidth() != null) {
        column1Width = Integer.parseInt(col1.getColumnWidth().getString());
      }
      if (col2.getColumnWidth() != null) {
        column2Width = Integer.parseInt(col2.getColumnWidth().getString());
      }
      if (col3.getColumnWidth() != null) {
        column3Width = Integer.parseInt(col3.getColumnWidth().getString());
      }
      if (col4.getColumnWidth() != null) {
        column4Width = Integer.parseInt(col4.getColumnWidth().getString());
      }
      if (col5.getColumnWidth() != null) {
        column5Width = Integer.parseInt(col5.getColumnWidth().getString());
      }
      if (col6.getColumnWidth() != null) {
        column6Width = Integer.parseInt(col6.getColumnWidth().getString());
      }
      tableWidth =
          column1Width + column2Width + column3Width + column4Width + column5Width + column6Width;
    }
    return tableWidth;
  }

  /**
   * False as soon as any selected credential of any row lacks a credential reference; an empty row
   * list gives true. On an exception the flag is logged and returned as it stood.
   */
  public boolean isValidateCredentialsEnabled() {
    boolean isEnabled = true;
    try {
      for (FwkTargetCredentialTableRow targetCredRow : getTargetCredentialList()) {
        for (Target t : targetCredRow.getInstances()) {
          for (CredentialInfo cred : targetCredRow.getSelectedCreds()) {
            if(cred.getCredentialGUID() == null){
              isEnabled = false;
            }
          }
        }
      }
    } catch (Exception e) {
      LOGGER.severe("isValidateCredentialsEnabled: error in Evaluation of enabling the button", e);
    }
    return isEnabled;
  }

  /**
   * Same validation and popup as the row overload, but across all rows of the region; a missing
   * instance or credential list surfaces through the catch as the error dialog.
   */
  public String validateCredentials() {
    StringBuilder allErrorMsg = new StringBuilder(EMPTY);
    boolean isSuccess=false;
    try {
      credModel.getUiErrorList().clear();
      for (FwkTargetCredentialTableRow targetCredRow : getTargetCredentialList()) {
        for (Target t : targetCredRow.getInstances()) {
          for (CredentialInfo cred : targetCredRow.getSelectedCreds()) {
            Object[] obj = validateCredentialForTarget(t, cred);
            if (obj != null) {
              allErrorMsg.append(obj[0].toString());
              isSuccess= (Boolean)obj[1];
            }
          }
        }
      }
      //Show Pop up with success/error message
      if (regionType == FwkRegionType.ONE) {
        credModel.setSelectedRegion("REGION_ONE");
      } else {
        credModel.setSelectedRegion("REGION_TWO");
      }
      showErrorMessages(allErrorMsg, isSuccess);
      
      
    } catch (Exception e) {
      LOGGER.severe("validateCredentials: Error validating Credentials", e);
      credModel.getBusyPopup().hide();
      String[] msgArgs = { planName };
      String msgCtrmsg =
        ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, "empatch.credentials.error.validatecredentials", msgArgs);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, msgCtrmsg, msgCtrmsg, true, "emT:inlineMsgParentLayout");
    }     
    return null;
  }

  /**
   * Column layout comes from the first row of the region info, so at least one row is required.
   */
  public List<FwkColumnData> getColumnDataList() {
    List<FwkTargetCredentialTableRow> tgtCredRowList = regionInfo.getTgtCredentialListRows();
    FwkTargetCredentialTableRow row1 = tgtCredRowList.get(0);
    return row1.getColumnDataList();
  }

  /**
   * For the same-for-all mode, one shared first row stands for the region. Client ids are built
   * from the iterator's client id, a counter of credential columns and the allHomeCompId entry.
   * Example: iterator id r1:it, columns text, normal credential, privileged credential, entry c1
   * give r1:it:0:c1 (normal) and r1:it:1:c1 (privileged).
   */
  public void setUnAnsweredForOverrideSameForAll(List<UnAnsweredQuestion> unansweredList,
                                                 Map<String, String> regionCompMap) {
    String normalClientId = null;
    String privclientId = null;
    for (UnAnsweredQuestion question : unansweredList) {
      if (UnAnsweredQuestion.CREDENTIAL.equalsIgnoreCase(question.getQuestionType())) {
        FwkTargetCredentialTableRow row = targetCredentialList.get(0);
        // Counts credential columns only, and only while an iterator exists; a later column of the
        // same usage overwrites the earlier id.
        int iteratorId = 0;
        List<FwkColumnData> columnList = row.getColumnDataList();
        for (int i = 0; i < columnList.size(); i++) {
          FwkColumnData column = columnList.get(i);
          if (FwkColumnData.CredentialColumnType.CREDENTIAL.equals(column.getType())) {
            FacesContext fctx = FacesContext.getCurrentInstance();
            // Outside a request there is no current FacesContext, so ADFUtil supplies one for
            // building client ids.
            if (fctx == null)
              fctx = ADFUtil.getFacesCtx();
            if (this.getIterator() != null) {
              String clientIdRegion = this.getIterator().getClientId(fctx);
              if (FwkCredentialTypes.CredentialUsage.HOME_CREDS_PRIV.equals(column.getCredentialUsage())) {
                privclientId = clientIdRegion + ":" + iteratorId + ":" + regionCompMap.get("allHomeCompId");
              } else {
                normalClientId = clientIdRegion + ":" + iteratorId + ":" + regionCompMap.get("allHomeCompId");
              }
              iteratorId++;
            }
          }
        }
        // Questions are matched on the first row's target name and the current mode; the same ids
        // are set again for each further credential question in the list.
        UnAnsweredQuestion normalQuestion =
          ADFUtil.getUnQuestion(unansweredList, row.getTargetName(), UnAnsweredQuestion.CREDENTIAL,
                                UnAnsweredQuestion.NORMAL, this.getMode());
        UnAnsweredQuestion privQuestion =
          ADFUtil.getUnQuestion(unansweredList, row.getTargetName(), UnAnsweredQuestion.CREDENTIAL,
                                UnAnsweredQuestion.PRIVILEGED, this.getMode());
        if (privQuestion != null && privclientId != null) {
          privQuestion.setComponentId(privclientId);
        }
        if (normalQuestion != null && normalClientId != null) {
          normalQuestion.setComponentId(normalClientId);
        }
      }
    }
  }

  private void refreshMessages() {
    // Clears the inline style of the message component and re-renders it.
    RichMessages messages = (RichMessages)ADFUtil.findDeclCompChild(COMPONENT_NAME, "dc_m2");
    if (messages != null) {
      messages.setInlineStyle(EMPTY);
      AdfFacesContext.getCurrentInstance().addPartialTarget(messages);   
    }
  }
  //setting componentId for preferred and override

  public void setUnAnsweredForPrefAndOverrideEach(List<UnAnsweredQuestion> unansweredList,
                                                  Map<String, String> regionCompMap) {
    // The same-for-all mode is handled by setUnAnsweredForOverrideSameForAll, so this method
    // returns early for it.
    if (this.getMode() == CredentialsOptionValue.CredentialMode.OVERRIDE_SAME_FOR_ALL) {
      return;
    }

    // Counts rows of targetCredentialList and becomes the row segment of each client id.
    int rowid = 0;

    for (FwkTargetCredentialTableRow row : targetCredentialList) {

      UnAnsweredQuestion normalQuestion =
        ADFUtil.getUnQuestion(unansweredList, row.getTargetName(), UnAnsweredQuestion.CREDENTIAL,
                              UnAnsweredQuestion.NORMAL, this.getMode());
      UnAnsweredQuestion privQuestion =
        ADFUtil.getUnQuestion(unansweredList, row.getTargetName(), UnAnsweredQuestion.CREDENTIAL,
                              UnAnsweredQuestion.PRIVILEGED, this.getMode());

      List<FwkColumnData> columnList = row.getColumnDataList();
      String normalcompId = null;
      String privCompId = null;
      // Column keys are 1-based, col1 to colN, to match the region component map; the last
      // credential column of each usage wins.
      for (int i = 1; i <= columnList.size(); i++) {
        FwkColumnData column = columnList.get(i - 1);
        if (FwkColumnData.CredentialColumnType.CREDENTIAL.equals(column.getType())) {
          if (FwkCredentialTypes.CredentialUsage.HOME_CREDS_PRIV.equals(column.getCredentialUsage())) {
            String columnKey = "col" + i;
            privCompId = regionCompMap.get(columnKey);
          } else {
            String columnKey = "col" + i;
            normalcompId = regionCompMap.get(columnKey);
          }
        }
      }
      RichTable table = null;
      table = getTableValue();
      FacesContext fctx = FacesContext.getCurrentInstance();
      if (fctx == null)
        fctx = ADFUtil.getFacesCtx();
      // A client id is tableId:rowid:componentId. Example: table id t1, row 2, privileged
      // credential in the third column with col3 mapped to cp gives t1:2:cp.
      if (table != null && normalQuestion != null && normalcompId != null) {
        String tableId = table.getClientId(fctx);
        String clientId = tableId + ":" + rowid + ":" + normalcompId;
        normalQuestion.setComponentId(clientId);
      }
      if (table != null && privQuestion != null && privCompId != null) {
        String tableId = table.getClientId(fctx);
        String clientId = tableId + ":" + rowid + ":" + privCompId;
        privQuestion.setComponentId(clientId);
      }
      rowid++;
    }
  }
  
}
