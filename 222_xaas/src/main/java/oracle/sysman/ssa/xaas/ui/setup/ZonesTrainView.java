/*
 * Runs a multi-step wizard that creates or edits a zone, with general, member-target, roles and
 * review steps. Leaving a step runs validateGeneralStep and validateTargetsStep, either from
 * doNext or from processTrainListener. Both read the model bean that is looked up again from
 * pageFlowScope.trainBeanModel on every call. Finishing calls doSubmit, which opens a progress
 * dialog whose worker, submitZone, runs submitZoneTask: it copies the model's fields, credential
 * and member and role changes into a ZoneOperation and calls the zone application module's create
 * or update. A credential segment bean lets the user enter a new host named credential, which
 * returnFromCredsDialog saves and selects.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceZoneAM;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.ZoneOperation;
import oracle.sysman.emInternalSDK.ssa.pojo.service.TargetCredsOperation;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.uifwk.ui.progress.ProgressHandler;
import oracle.sysman.emSDK.model.cnfdlg.ConfirmationData;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.cnfdlg.AdvConfirmationDlgListener;
import oracle.sysman.emSDK.view.cnfdlg.util.ConfirmationDlgUtil;
import oracle.sysman.emSDK.view.train.AbstractTrainViewBean;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.cloud.model.util.PrivilegesUtil;
import oracle.sysman.ssa.xaas.model.common.ManagedEntityBean;
import oracle.sysman.ssa.xaas.ui.util.Utils;

public class ZonesTrainView extends AbstractTrainViewBean implements AdvConfirmationDlgListener
{
  private static final Logger LOGGER = Logger.getLogger(ZonesTrainView.class);

  private RichPanelLabelAndMessage   credField;
  private RichSelectOneChoice        credSelectorChoice;
  private RichInputText nameUI;
  private EMCredsSegmentBean         credsSegmentBean;
  /**
   * Starts true. loadFromRow clears it when the loaded zone has no selected credential, and
   * submitZoneTask then leaves an unchanged credential out of an edit.
   */
  private boolean isCredAccessible;

  private List<TargetCredsOperation> targetCredsStatusList;

  /**
   * Built lazily by getMemberTypes and kept for the life of this bean.
   */
  private List<SelectItem>           memberTypes;
  /**
   * Member type that needs a credential. Credentials are only required and only tested for members
   * of this type.
   */
  private final String               HOST_TARGET_TYPE         = "host";
  private final String               OVM_ZONE_TARGET_TYPE     = "oracle_vm_zone";

  private RichSelectOneRadio         memberTypeUi;
  /**
   * Flipped by memberTypeChangedListener, and set back to false whenever the general step is left
   * through doNext or processTrainListener, even when validation fails.
   */
  private boolean                    memberTypeChanged        = false;

  public static final String SSA_XAAS_UI_PROPERTIES_FILE =
    "oracle.sysman.ssa.xaas.ui.SsaXaasUiMsg";

  public ZonesTrainView()
  {
    super();
    // Builds the credential segment bean at construction, so getCredsSegmentBean returns a
    // configured bean before the credential popup first opens.
    updateCredSegmentBean();
    isCredAccessible = true;
  }

  private boolean isCreate()
  {
    // Any result that is not a Boolean, such as an unset flag, gives false, so a missing flag
    // means edit mode everywhere in this class.
    Object obj = AdfUtil.evaluateExpression("#{pageFlowScope.isCreate}", boolean.class);
    return (obj instanceof Boolean) ? ((Boolean)obj).booleanValue() : false;
  }

  public Object getResult()
  {
    return null;
  }
  
  public String getProcessName()
  {
    String baseTitle = "XAAS_SETUP_OBJECT_CREATE_DLG_BASE_TITLE";
    if (!isCreate())
    {
      baseTitle = "XAAS_SETUP_OBJECT_EDIT_DLG_BASE_TITLE";
    }
    // The create or edit base title is formatted with the localized zones label as its argument.
    return Utils.getResourceString(baseTitle, Utils.getResourceString("XAAS_SETUP_ZONES_CAMELCAPS"));
  }

  public void processCancel(ActionEvent actionEvent)
  {
  }

  public void processSubmit(ActionEvent actionEvent)
  {
  }

  /**
   * Makes submitZone the method the progress handler runs. The task name is the create or edit
   * message with the zone name as its first argument. The dialog closes when the task completes
   * and then navigates with the given action. Returning null keeps JSF on the current view while
   * the progress runs.
   */
  public String launchProgress(String action)
  {
    ProgressHandler ph = new ProgressHandler();
    ph.setMethod("#{pageFlowScope.trainBean.submitZone}");
    String message = null;
    if (isCreate())
    {
      message = Utils.getResourceString("XAAS_SETUP_ZONES_CREATE_MSG");
    }
    else
    {
      message = Utils.getResourceString("XAAS_SETUP_ZONES_EDIT_MSG");
    }
    String[] args = { "" };
    args[0] = getModelBean().getObjectName();
    // The one-element String array is cast to Object[] so MessageFormat takes its element as
    // argument {0}.
    message = MessageFormat.format(message, (Object[])args);
    ph.setTaskName(message);
    ph.setCloseDlgBehavior(ProgressHandler.CloseDlgBehavior.CLOSE_ON_COMPLETE);
    ph.setSuccessAction(action);
    ph.launchProgress();
    return null;
  }

  /**
   * Must be called through the progress handler that launchProgress stored, because it reads that
   * handler back. A status of "commit" means success. Any other string is the localized error text
   * from submitZoneTask and becomes the failure message.
   */
  public void submitZone()
  {
    ProgressHandler ph = ProgressHandler.getStoredProgressHandler();
    String status = submitZoneTask();
    String successMessageForCreate =
      Utils.getResourceString("XAAS_SETUP_ZONES_CREATE_CONFIRMATION_SUC_MSG");
    String successMessageForEdit =
      Utils.getResourceString("XAAS_SETUP_ZONES_EDIT_CONFIRMATION_SUC_MSG");
    String[] args = { "" };
    args[0] = getModelBean().getObjectName();
    if ("commit".equals(status))
    {
      if (isCreate())
      {
        successMessageForCreate = MessageFormat.format(successMessageForCreate, (Object[])args);
        ph.setCurrentMessage(successMessageForCreate);
        ph.setSuccessMessage(successMessageForCreate);
      }
      else
      {
        successMessageForEdit = MessageFormat.format(successMessageForEdit, (Object[])args);
        ph.setCurrentMessage(successMessageForEdit);
        ph.setSuccessMessage(successMessageForEdit);
      }
      // The value is reset to 0 in both branches. Completion is signalled by the status, not by
      // the value.
      ph.setValue(0);
      ph.setStatus(ProgressHandler.Status.COMPLETED);
    }
    else
    {
      ph.setCurrentMessage(status);
      ph.setValue(0);
      ph.setStatus(ProgressHandler.Status.FAILED);
      ph.setFailureMessage(status);
      // On failure the base page is not refreshed, so the wizard stays as the user left it.
      ph.setRefreshBasePage(false);
    }
  }

  /**
   * Create and edit fill the same operation fields. Edit also sends member and role removals and
   * the override-credentials flag. Any exception is logged and shown in an error dialog, and the
   * localized error text is returned instead of "commit", which is how submitZone tells failure
   * from success.
   */
  public String submitZoneTask()
  {
    try
    {
      ZonesTrainViewModel model = getModelBean();
      String credentialGUID = model.getSelectedCredentialGUID();
      SdkssaServiceZoneAM am = Utils.getZoneAppModule();
      HandlerProxy handler = model.getZoneHandler();
      // The zone target type comes from the current handler proxy, which memberTypeChangedListener
      // switches between physical and virtual.
      ZoneOperation operation = new ZoneOperation(am.getZoneTargetType(handler));

      if (isCreate())
      {

        operation.setName(model.getObjectName());
        operation.setDescription(LocalizableString.getConstant(model.getObjectDescription()));
        operation.setCredential(credentialGUID);
        operation.setServiceFamily(handler.getServiceFamily());
        operation.setServiceType(handler.getServiceType());

        // Each placement constraint is keyed by its value descriptor id, so two holders with the
        // same id leave only the later value.
        for (JSFValueHolder value : model.getConstraintValues())
        {
          operation.putPlacementConstraintValue(value.getValueDescriptor().getId(), value.getValue());
        }

        for (JSFValueHolder value : model.getMemberFilterValues())
        {
          operation.putMemberFilterValue(value.getValueDescriptor().getId(), value.getValue());
        }

        // A new zone has no original members, so only additions are sent.
        for (ManagedEntityBean bean : getManagedEntitySupport().getEntityAdditions())
        {
          operation.addAddedMember(bean.getGUID());
        }

        for (String role : getRoleSupport().getRoleAdditions())
        {
          operation.addAddedRole(role);
        }

        operation.setMemberType(model.getObjectMemberType());

        am.createZone(operation);
      }
      else
      {
        String orgGuid = model.getOriginalSelectedCredentialGUID();
        // The override flag is sent as is. The credential GUID below may still be dropped when the
        // original credential is not accessible.
        operation.setOverrideCred(model.getOverrideCreds());
        //If editing and the original credential is not accessible and was not changed, don't
        //send anything - which will mean don't change zone credential
        if (!isCredAccessible && orgGuid != null && !orgGuid.isEmpty() && orgGuid.equals(credentialGUID))
          credentialGUID = null;

        // Reaching here with a null credentialGUID means the existing zone credential is kept. A
        // new selection that differs from the original GUID is always sent.
        operation.setName(model.getObjectName());
        operation.setDescription(LocalizableString.getConstant(model.getObjectDescription()));
        operation.setCredential(credentialGUID);
        operation.setServiceFamily(handler.getServiceFamily());
        operation.setServiceType(handler.getServiceType());

        for (JSFValueHolder value : model.getConstraintValues())
        {
          operation.putPlacementConstraintValue(value.getValueDescriptor().getId(), value.getValue());
        }

        for (JSFValueHolder value : model.getMemberFilterValues())
        {
          operation.putMemberFilterValue(value.getValueDescriptor().getId(), value.getValue());
        }

        for (ManagedEntityBean bean : getManagedEntitySupport().getEntityAdditions())
        {
          operation.addAddedMember(bean.getGUID());
        }

        for (ManagedEntityBean bean : getManagedEntitySupport().getEntityRemovals())
        {
          operation.addRemovedMember(bean.getGUID());
        }

        for (String role : getRoleSupport().getRoleAdditions())
        {
          operation.addAddedRole(role);
        }

        for (String role : getRoleSupport().getRoleRemovals())
        {
          operation.addRemovedRole(role);
        }
        
        operation.setMemberType(model.getObjectMemberType());

        am.updateZone(operation);
      }
      // This literal is the success marker that submitZone checks.
      return "commit";
    }
    catch (Exception e)
    {
      LOGGER.severe("Failed trying to edit/create zone.", e);

      String message = null;
      if (isCreate())
      {
        message = Utils.getResourceString("XAAS_SETUP_ZONES_CREATE_CONFIRMATION_ERROR_MSG");
      }
      else
      {
        message = Utils.getResourceString("XAAS_SETUP_ZONES_EDIT_CONFIRMATION_ERROR_MSG");
      }
      // The error is shown inline under the emT:inlineMsgParentLayout component, and the same text
      // is used as both summary and detail.
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true,
                                "emT:inlineMsgParentLayout");
      return message;
    }
  }

  /**
   * Uses "commit" as the action to take after a successful submit. Navigation comes from the
   * progress handler, so this method returns null.
   */
  public String doSubmit()
  {
    launchProgress("commit");
    return null;
  }

  @Override
  public String doNext()
  {
    // Only the step being left is validated: targets or general. Any other step goes forward with
    // no checks.
    boolean hasError = false;

    if (getTargetsStep().equals(getCurrentStepName()))
    {
      if (!validateTargetsStep())
        hasError = true;
    }
    else if (getGeneralStep().equals(getCurrentStepName()))
    {
      if (!validateGeneralStep())
        hasError = true;

      if (isMemberTypeChanged())
      {
        setMemberTypeChanged(false);
      }
    }

    // Null keeps the user on the current step. Error dialogs were already raised by the
    // validators.
    return hasError ? null : super.doNext();
  }

  /**
   * Handles jumps made by clicking a train stop. The action is matched by suffix against the step
   * titles, lowercased in the user's locale. For example, from General to Review both the general
   * and targets validations run, and each failure shows its own message.
   */
  public void processTrainListener(boolean componentValidationInvoked)
  {
    Locale locale = EMExecutionContext.getExecutionContext().getLocale();
    // Resets the stop flag first so a stop from an earlier click does not block this jump.
    setStopTrain(false);
    String currentStep = getCurrentStepName();
    String trainAction = getTrainAction();

    // Jumping back to targets from a later step needs no check. Only leaving General toward
    // Targets validates the general step.
    if (trainAction.endsWith(getTargetsStep().toLowerCase(locale)))
    {
      if (getGeneralStep().equals(currentStep))
      {
        if (!validateGeneralStep())
          setStopTrain(true);
        if (isMemberTypeChanged())
        {
          setMemberTypeChanged(false);
        }
      }
    }
    else if (trainAction.endsWith(getRolesStep().toLowerCase(locale)) ||
             trainAction.endsWith(getReviewStep().toLowerCase(locale)))
    {
      if (getGeneralStep().equals(currentStep))
      {
        if (!validateGeneralStep())
          setStopTrain(true);
        if (!validateTargetsStep())
          setStopTrain(true);

        if (isMemberTypeChanged())
        {
          setMemberTypeChanged(false);
        }
      }
      else if (getTargetsStep().equals(currentStep))
      {
        if (!validateTargetsStep())
          setStopTrain(true);
      }
    }
  }

  /**
   * Only create mode checks the name, so edit mode always passes this step.
   */
  private boolean validateGeneralStep()
  {
    boolean isValid = true;

    if (isCreate())
    {
      ZonesTrainViewModel modelBean = getModelBean();

      if (modelBean != null && !modelBean.isValidName())
      {
        // The error goes on the name field when it is bound. Otherwise it falls back to a
        // page-level message.
        if (nameUI != null)
        {
          AdfUtil.showMessageDialog("emT:" + nameUI.getId(), AdfUtil.MESSAGE_TYPE.ERROR, null,
                                    Utils.getResourceString("XAAS_SETUP_INVALID_NAME_DETAIL", getGeneralStep()));
        }
        else
        {
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                    Utils.getResourceString("XAAS_SETUP_INVALID_NAME_DETAIL", getGeneralStep()),
                                    false);
        }
        isValid = false;
      }
    }
    return isValid;
  }

  /**
   * Fails when no members are chosen. For a host member type it needs a credential, tested through
   * testCredentials(true). It then requires every member to have the chosen member type. Each
   * failure shows its own dialog and returns at once, so at most one message comes from here.
   */
  private boolean validateTargetsStep()
  {
    boolean isValid = true;

    Set<String> targets = getManagedEntitySupport().getEntityNames();
    // A null or empty name set shows the members-not-specified error in the else branch.
    if (targets != null && targets.size() != 0)
    {
      ZonesTrainViewModel modelBean = getModelBean();
      if (modelBean != null && modelBean.getObjectMemberType().equals(HOST_TARGET_TYPE))
      {
        if (modelBean.getSelectedCredentialGUID() == null)
        {
          // In edit mode without the credentials override, a missing credential passes this check.
          if (isCreate() || (!isCreate() && modelBean.getOverrideCreds()))
          {
            if (credSelectorChoice != null)
            {

              AdfUtil.showMessageDialog("emT:" + credSelectorChoice.getId(), AdfUtil.MESSAGE_TYPE.ERROR, null,
                                        Utils.getResourceString("XAAS_SETUP_ZONES_NO_CRED_SET_ERR_MSG",
                                                                getTargetsStep()));
            }
            else
            {
              AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                        Utils.getResourceString("XAAS_SETUP_ZONES_NO_CRED_SET_ERR_MSG",
                                                                getTargetsStep()), false);
            }
            isValid = false;
            return isValid;
          }
        }
        else
        //Credentials are set, test them
        {
          // testCredentials shows its own error dialog, so no second message is raised here.
          isValid = testCredentials(true);
          if (!isValid)
          {
            // failure message is displayed from test credential method
            // so we dont display another failure with generic message in error stack so return here directly.
            return isValid;
          }
        }
      }

      /*
       * Validate targets being added
       */
      List<String> invalidTargets = new ArrayList<>();
      // Example: member type host with members h1 of type host and z1 of type oracle_vm_zone. z1
      // is collected and listed in the error.
      for (ManagedEntityBean me : getManagedEntitySupport().getEntities())
      {
        if (!modelBean.getObjectMemberType().equals(me.getType()))
        {
          invalidTargets.add(me.getName());
        }
      }

      if (invalidTargets.size() > 0)
      {
        isValid = false;

        String htmlStartTags = "<html><head></head><body>";
        String htmlEndTags = "</body></html>";
        String nl = "<br/>";

        // HTML message with a bold localized heading, then one target name per line break.
        String message = htmlStartTags + "<b>" +
          Utils.getResourceString(
                                  "XAAS_SETUP_ZONES_CREATE_ERROR_TARGETS_NOT_HOMOGENEOUS") +
          ": </b>" + nl;

        for (String targetName : invalidTargets)
        {
          message = message + targetName + nl;
        }

        message = message + htmlEndTags;
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, message, false);
        isValid = false;
        return isValid;
      }

      return isValid;
    }
    else
    {
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                Utils.getResourceString("XAAS_SETUP_ZONES_OH_NOT_SPECIFIED", getTargetsStep()),
                                false);
      isValid = false;
      return isValid;
    }
  }

  public void loadDefaults()
  {
    getModelBean().loadDefaults();
  }

  /**
   * If loading fails, the defaults are loaded instead and a page-level error is shown. The
   * credential check below runs after either path.
   */
  public void loadFromRow()
  {
    try
    {
      getModelBean().loadFromRow();
    }
    catch (Exception e)
    {
      loadDefaults();
      LOGGER.severe("Failed trying to load selected database zone.", e);
      SetupViewHelper.showPageLevelErrorMesaage("XAAS_SETUP_GENERIC_ERROR", null);
    }
    // No selected credential after loading marks the credential as not accessible. submitZoneTask
    // uses this to leave an unchanged credential out of the edit.
    if(getModelBean().getSelectedCred() == null)
    {
      this.isCredAccessible = false;
    }
  }

  public boolean isFinishButtonDisabled()
  {
    // Finish stays disabled until the current step number reaches the train model's row count.
    return getCurrentStep() < getTrainModel().getRowCount();
  }

  public String getNameStep()
  {
    return Utils.getResourceString("XAAS_SETUP_ZONES_CREATE_DLG_NAME_TITLE");
  }

  public String getGeneralStep()
  {
    // Step titles are localized strings, and doNext and processTrainListener also compare them
    // against the current step name and train action. Changing a resource text changes that
    // matching.
    return Utils.getResourceString("XAAS_SETUP_ZONES_CREATE_DLG_GENERAL_TITLE");
  }

  public String getTargetsStep()
  {
    return Utils.getResourceString("XAAS_SETUP_ZONES_CREATE_DLG_MEMBER_TITLE");
  }

  public String getRolesStep()
  {
    return Utils.getResourceString("XAAS_SETUP_ZONES_CREATE_DLG_ROLES_TITLE");
  }

  public String getReviewStep()
  {
    return Utils.getResourceString("XAAS_SETUP_ZONES_CREATE_DLG_REVIEW_TITLE");
  }

  // ------------------------
  // Common code
  // ------------------------
  public RoleSupport getRoleSupport()
  {
    return getModelBean().getRoleSupport();
  }

  public ServerSupport getManagedEntitySupport()
  {
    return getModelBean().getEntitySupport();
  }

  protected ZonesTrainViewModel getModelBean()
  {
    // Not cached. It is looked up again on each call and gives null when the page flow has no such
    // variable.
    return (ZonesTrainViewModel)AdfUtil.resolveVariable("pageFlowScope.trainBeanModel");
  }

  public void onTargetFilterChange(ValueChangeEvent vce)
  {
    // Clears the member support state when the target filter changes, then re-renders the target
    // table through a partial page update.
    getManagedEntitySupport().reset();
    AdfUtil.addPartialTarget(getManagedEntitySupport().getTargetTableUI());
  }

  public boolean getCredAccessible()
  {
    return isCredAccessible;
  }

  public RichPanelLabelAndMessage getCredFieldLabel()
  {
    return credField;
  }

  public void setCredFieldLabel(RichPanelLabelAndMessage panelLabel)
  {
    credField = panelLabel;
  }

  public EMCredsSegmentBean getCredsSegmentBean()
  {
    return credsSegmentBean;
  }

  public RichSelectOneChoice getCredSelectorChoice()
  {
    return credSelectorChoice;
  }

  public void setCredSelectorChoice(RichSelectOneChoice credSelectorChoice)
  {
    this.credSelectorChoice = credSelectorChoice;
  }

  public void setCredsSegmentBean(EMCredsSegmentBean credsSegmentBean)
  {
    this.credsSegmentBean = credsSegmentBean;
  }

  public List<EMCredentialInfo> getNamedCredentials()
  {
    ZonesTrainViewModel model = getModelBean();
    // Named credentials of the current user, as the model returns them for the argument true.
    return model.getNamedCredentialsForCurrentUser(true);
  }

  public boolean getRenderNamedCredSelector()
  {
    // The selector renders only when there is at least one named credential. A null list counts as
    // empty.
    List<EMCredentialInfo> nc = getNamedCredentials();
    if (nc != null && nc.size() != 0)
    {
      return true;
    }
    else
    {
      return false;
    }
  }

  public void popupLaunchListener(PopupFetchEvent popupFetchEvent)
  {
    // Reconfigures the segment bean and clears its selection each time the credential popup is
    // fetched, so earlier input does not carry over.
    updateCredSegmentBean();
  }

  public void testCredentials(ActionEvent actionEvent)
  {
    // The test-credentials button reports every tested target, passing and failing.
    testCredentials(false);
  }

  /**
   * Builds a list of host targets to test against the selected credential and shows the results.
   * With validateOnNext true it tests a single target and reports only failure, with a generic
   * message. Otherwise it tests every host member and lists passing and failing names. An empty
   * test list leaves the result true.
   */
  public boolean testCredentials(boolean validateOnNext)
  {
    boolean isValid = true;
    List<TargetCredsOperation> targetCredsList = new ArrayList<TargetCredsOperation>();
    ManagedEntityBean bean = null;

    // In create mode there must be at least one added member before anything is tested.
    if (isCreate() && getManagedEntitySupport().getEntityAdditions().size() == 0)
    {
      String message = Utils.getResourceString("XAAS_SETUP_ZONE_TARGETNAMEDCREDS_EMPTY");
      AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, message, message);
      isValid = false;
      return isValid;
    }

    // Net member count is original plus added minus removed. For example, an edit with 2 original,
    // 0 added and 2 removed gives 0 and fails here.
    if ((getManagedEntitySupport().getOriginalEntities().size() +
         getManagedEntitySupport().getEntityAdditions().size() -
         getManagedEntitySupport().getEntityRemovals().size()) == 0)
    {
      String message = Utils.getResourceString("XAAS_SETUP_ZONE_TARGETNAMEDCREDS_EMPTY");
      AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, message, message);
      isValid = false;
      return isValid;
    }

    String credGUID = getModelBean().getSelectedCredentialGUID();

    if (isCreate())
    {
      if (validateOnNext)
      {
        for (ManagedEntityBean meBean : getManagedEntitySupport().getEntityAdditions())
        {
          // Only the first added member whose status equals 1 is taken, and it is tested only if
          // it is a host.
          if (meBean.getStatus() == 1)
          {
            bean = meBean;
            break;
          }
        }

        if ((null != bean) && bean.getType().equals(HOST_TARGET_TYPE))
        {
          TargetCredsOperation targetCred =
            new TargetCredsOperation(bean.getName(), bean.getType(), credGUID);
          targetCredsList.add(targetCred);
        }
      }
      else
      {
        for (ManagedEntityBean meBean : getManagedEntitySupport().getEntityAdditions())
        {
          if (meBean.getType().equals(HOST_TARGET_TYPE))
          {
            TargetCredsOperation targetCred =
              new TargetCredsOperation(meBean.getName(), meBean.getType(), credGUID);
            targetCredsList.add(targetCred);
          }
        }
      }
    }
    else
    {
      if (validateOnNext)
      {
        // When there are additions on edit, only added members are looked at. Original members are
        // searched only when nothing was added.
        if (getManagedEntitySupport().getEntityAdditions().size() > 0)
        {
          for (ManagedEntityBean meBean : getManagedEntitySupport().getEntityAdditions())
          {
            if (meBean.getStatus() == 1)
            {
              bean = meBean;
              break;
            }
          }

          if ((null != bean) && bean.getType().equals(HOST_TARGET_TYPE))
          {
            TargetCredsOperation targetCred =
              new TargetCredsOperation(bean.getName(), bean.getType(), credGUID);
            targetCredsList.add(targetCred);
          }
        }
        else
        {
          for (ManagedEntityBean meBean : getManagedEntitySupport().getOriginalEntities())
          {
            // Removal is found with contains, so it depends on how ManagedEntityBean defines
            // equality.
            if (!getManagedEntitySupport().getEntityRemovals().contains(meBean) &&
                (meBean.getStatus() == 1))
            {
              bean = meBean;
              break;
            }
          }

          if (bean != null)
          {
            if (bean.getType().equals(HOST_TARGET_TYPE))
            {
              TargetCredsOperation targetCred =
                new TargetCredsOperation(bean.getName(), bean.getType(), credGUID);
              targetCredsList.add(targetCred);
            }
          }
        }
      }
      else
      {
        // The button test on edit covers every host member that remains: originals not removed,
        // then additions.
        for (ManagedEntityBean meBean : getManagedEntitySupport().getOriginalEntities())
        {
          if (!getManagedEntitySupport().getEntityRemovals().contains(meBean) &&
              meBean.getType().equals(HOST_TARGET_TYPE))
          {
            TargetCredsOperation targetCred =
              new TargetCredsOperation(meBean.getName(), meBean.getType(), credGUID);
            targetCredsList.add(targetCred);
          }
        }

        for (ManagedEntityBean meBean : getManagedEntitySupport().getEntityAdditions())
        {
          if (meBean.getType().equals(HOST_TARGET_TYPE))
          {
            TargetCredsOperation targetCred =
              new TargetCredsOperation(meBean.getName(), meBean.getType(), credGUID);
            targetCredsList.add(targetCred);
          }
        }
      }
    }


    StringBuilder sbSuccess = new StringBuilder();
    StringBuilder sbError = new StringBuilder();
    String nl = "<br/>";

    String htmlStartTags = "<html><head></head><body>";
    String htmlEndTags = "</body></html>";

    StringBuilder sbMsg =
      new StringBuilder(htmlStartTags);

    if (targetCredsList.size() > 0)
    {
      // Each operation in the list is tested, and its result is read back from the same objects in
      // the loop below.
      PrivilegesUtil.testCredentialsForTargets(targetCredsList);

      for (TargetCredsOperation targetCredOps : targetCredsList)
      {
        if (targetCredOps.isCredsValidationstatus())
        {
          sbSuccess.append(targetCredOps.getTargetName() + nl);
        }
        else
        {
          sbError.append(targetCredOps.getTargetName() + nl);
        }
      }

      if (sbError.toString().length() > 0)
      {
        if (!validateOnNext)
        {
          String message = Utils.getResourceString("XAAS_SETUP_ZONE_TARGETNAMEDCREDS_ERROR_MSG");
          sbMsg.append(message + ":" + nl);
          sbMsg.append(sbError.toString());
          sbMsg.append(nl);
        }
        else
        {
          String message =
            Utils.getResourceString("XAAS_SETUP_ZONE_TARGETNAMEDCREDS_ERROR_MSG_NO_TARGET_NAME");
          // On Next the builder is replaced by the plain generic message, dropping the HTML
          // opening tags and the failing target names.
          sbMsg = new StringBuilder(message);
        }

        isValid = false;
      }
      if (sbSuccess.toString().length() > 0)
      {
        if (!validateOnNext)
        {
          String message = Utils.getResourceString("XAAS_SETUP_ZONE_TARGETNAMEDCREDS_SUCC_MSG");
          sbMsg.append(message + ":" + nl);
          sbMsg.append(sbSuccess.toString());
          sbMsg.append(nl);
        }
      }
    }

    // Closing tags are appended only on the button path, which is the one that opened them.
    if (!validateOnNext)
    {
      sbMsg.append(htmlEndTags);
      if (isValid)
      {
        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.INFORMATION, sbMsg.toString(),
                                  sbMsg.toString());
      }
      else
      {
        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, sbMsg.toString(), sbMsg.toString());
      }
    }
    else
    {
      // Show dialog only of failure if validating on Next
      if (!isValid)
      {
        AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, sbMsg.toString(), sbMsg.toString());
      }
    }

    return isValid;
  }

  /**
   * Creates the segment bean once, then resets its selection and settings on every call. It is
   * limited to host authentication with the HostCreds and HostSSHCreds types. A failure on either
   * try block is only logged, and the other settings still stand.
   */
  private void updateCredSegmentBean()
  {
    if (credsSegmentBean == null)
    {
      credsSegmentBean = EMCredentialObjectFactory.createCredsSegmentBean("cloudZoneCreation");
    }

    credsSegmentBean.clearCurrentSelection();
    credsSegmentBean.setTitle("");
    credsSegmentBean.setMode(EMCredsSegmentBean.CredSegmentMode.CREDS_SEGMENT_MODE_EDIT_MODE);
    credsSegmentBean.setAlwaysSaveNewCred(true);
    credsSegmentBean.setSearchByCredName(false);
    credsSegmentBean.setSearchByCredSet(false);
    credsSegmentBean.setInstruction(Utils.getResourceString("XAAS_SETUP_ZONES_CREATE_CRED_MSG"));
    credsSegmentBean.setPasswordVerificationAllowed(true);
    try
    {
      credsSegmentBean.setAuthenticatingTargetType(HOST_TARGET_TYPE);
      String[] credTypeList = new String[] {"HostCreds","HostSSHCreds"};
      credsSegmentBean.setSupportedCredTypes(credTypeList);
    }
    catch (EMCredentialException emce)
    {
      LOGGER.warning("Unable to set authenticating target type", emce);
    }
    credsSegmentBean.setNewCredAllowed(true);
    credsSegmentBean.setStripeName("TARGETS");

    try
    {
      // Applied last so every setting made above takes effect together.
      credsSegmentBean.applyInputSettings();
    }
    catch (EMCredentialException emce)
    {
      LOGGER.warning("Unable to apply new input settings to credential region", emce);
    }
  }

  /**
   * Acts only on the OK outcome. It saves the entered credential reference as a new named
   * credential through the model, selects it and re-renders the credential field. A save failure
   * shows an error and leaves the selection unchanged.
   */
  public void returnFromCredsDialog(DialogEvent dialogEvent)
  {
    if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok)
    {
      ZonesTrainViewModel model = getModelBean();
      String guid = null;
      try
      {
        EMCredentialReference credentialReference = getCredsSegmentBean().getCredentialReference();
        guid = model.saveNewNamedCredential(credentialReference);
      }
      catch (EMCredentialException emce)
      {
        LOGGER.warning("Unable to save new Named Credential: " +
                       emce.getMessage(NLSUtil.getClientLocale()), emce);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "", emce.getMessage(NLSUtil.getClientLocale()));
        return;
      }
      catch (SQLException sqle)
      {
        LOGGER.warning("Unable to get connection while saving Named Credential", sqle);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, "",
                                  Utils.getResourceString("XAAS_SETUP_GENERIC_ERROR"));
        return;
      }

      // A null GUID from the save leaves the current selection as it was.
      if (guid != null)
      {
        try
        {
          model.setSelectedCred(model.getEMCredentialInfo(guid));
          if (credField != null)
          {
            AdfUtil.addPartialTarget(credField);
          }
        }
        catch (EMCredentialException emce)
        {
          LOGGER.warning("Unable to retrieve EMCredentialInfo for cred with GUID=" + guid, emce);
        }
      }
    }
  }

  public void setNameUI(RichInputText nameUI)
  {
    this.nameUI = nameUI;
  }

  public RichInputText getNameUI()
  {
    return nameUI;
  }

  public String getLaunchingPageName()
  {
    return Utils.getResourceString("XAAS_SETUP_ZONES_CREATE_DLG_HEADER");
  }

  public boolean isRolesSet()
  {
    // True when at least one role is set.
    return getRoleSupport().getRoles().length > 0;
  }

  public void setTargetCredsStatusList(List<TargetCredsOperation> targetCredsStatusList)
  {
    this.targetCredsStatusList = targetCredsStatusList;
  }

  public List<TargetCredsOperation> getTargetCredsStatusList()
  {
    return targetCredsStatusList;
  }

  /**
   * Host comes first, then virtual machine zone. The labels are resolved on the first call and
   * kept after that.
   */
  public List<SelectItem> getMemberTypes()
  {
    if (null == memberTypes)
    {
      memberTypes = new ArrayList<SelectItem>();
      memberTypes.add(new SelectItem(HOST_TARGET_TYPE,
                                     Utils.getResourceString("XAAS_SETUP_ZONES_HOST_MEMBER_TYPE")));
      memberTypes.add(new SelectItem(OVM_ZONE_TARGET_TYPE,
                                     Utils.getResourceString("XAAS_SETUP_ZONES_OVMZONE_MEMBER_TYPE")));
    }

    return memberTypes;
  }

  public boolean isMemberTypeHost()
  {
    ZonesTrainViewModel model = getModelBean();
    if (model.getObjectMemberType().equals(HOST_TARGET_TYPE))
    {
      return true;
    }

    return false;
  }

  public void setMemberTypeUi(RichSelectOneRadio memberTypeUi)
  {
    this.memberTypeUi = memberTypeUi;
  }

  public RichSelectOneRadio getMemberTypeUi()
  {
    return memberTypeUi;
  }

  public void setMemberTypeChanged(boolean memberTypeChanged)
  {
    this.memberTypeChanged = memberTypeChanged;
  }

  public boolean isMemberTypeChanged()
  {
    return memberTypeChanged;
  }

  /**
   * Toggles the flag instead of setting it, so two changes before leaving the general step leave
   * it false. A host choice switches the model to the "Physical" handler proxy and any other
   * choice to "Virtual", which changes the target type that submitZoneTask uses.
   */
  public void memberTypeChangedListener(ValueChangeEvent valueChangeEvent)
  {
    setMemberTypeChanged(!memberTypeChanged);

    String chosenMemberType = (String)valueChangeEvent.getNewValue();
    ZonesTrainViewModel modelBean = getModelBean();
    if (HOST_TARGET_TYPE.equals(chosenMemberType))
    {
      modelBean.changeHandlerProxy("Physical");
    }
    else
    {
      modelBean.changeHandlerProxy("Virtual");
    }
  }

  /**
   * Cancel Confirmation Dialog,show the dialog with customized message
   * @param actionEvent
   */
   public void showCancelConfirmationDialog(ActionEvent actionEvent){    
    ConfirmationData data = null;
    // The create or edit resource keys are taken from the UI properties bundle in the client
    // locale.
    if(isCreate()){
      data = new ConfirmationData(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
              SSA_XAAS_UI_PROPERTIES_FILE,"XAAS_SETUP_ZONES_CREATE_CANCEL_CONFIRM_TEXT", "XAAS_SETUP_ZONES_CREATE_CANCEL_CONFIRM_DETAIL_TEXT",
                                NLSUtil.getClientLocale());
    }
    else{
      data = new ConfirmationData(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
              SSA_XAAS_UI_PROPERTIES_FILE,"XAAS_SETUP_ZONES_EDIT_CANCEL_CONFIRM_TEXT", "XAAS_SETUP_ZONES_EDIT_CANCEL_CONFIRM_DETAIL_TEXT",
                                NLSUtil.getClientLocale());
    }      
    // Registers pageFlowScope.trainBean as the listener, so the dialog's buttons come back to
    // handleConfirmation.
    ConfirmationDlgUtil.showConfirmationDlg(data,"pageFlowScope.trainBean");    
  } 
  /**
   * Returns a map with ACTION set to cancel only for the component with id sdk_cnf_yes_id. Any
   * other button gets an empty map, and the wizard stays open.
   */
  public HashMap handleConfirmation(ActionEvent event, HashMap confirmData) {
    HashMap action = new HashMap();
    if (event.getComponent().getId().equals("sdk_cnf_yes_id"))
      action.put("ACTION", "cancel");
    return action;
  }
}
