/*
 * Backs the setup page that lists test drivers and lets a user register, edit and remove them, and
 * shows the deployment plan and assembly details of the selected driver. OLT and OFT register and
 * edit flows are forwarded to two handler objects built with this view, while custom drivers are
 * validated and saved here through the shared TestDriverManager. The page binds its components
 * through the setters, and this class wraps each one in a ComponentReference. Form data comes from
 * managed beans and the view model from view scope, both through EL. After each create, edit or
 * delete, the code resets the view model, reselects the driver's row, queues a selection event and
 * adds partial targets to redraw the table, buttons, menu and details pane. Privilege and software
 * library calls are each wrapped in a context that is set first and cleared in a finally block.
 */
package oracle.sysman.ssa.taas.ui.setup.td;

import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectItem;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.adf.view.rich.component.rich.input.RichSelectOneRadio;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.component.rich.layout.RichPanelLabelAndMessage;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.agent.OltTestDriverDecorator;
import oracle.sysman.ssa.taas.model.common.SwlibProvisionContextImpl;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.TaasPrivilege;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.exception.VTWrapperException;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverInstance;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taas.model.tdm.service.TDMServiceHelper;
import oracle.sysman.ssa.taas.model.testconsole.pojo.TestConsoleAccessManager;
import oracle.sysman.ssa.taas.ui.common.EntityDetailParam;
import oracle.sysman.ssa.taas.ui.common.IDeploymentplanValidator;
import oracle.sysman.ssa.taas.ui.setup.AbstractSetupView;
import oracle.sysman.ssa.taas.ui.testconsole.util.TcUiMsgUtil;
import oracle.sysman.ssa.taas.ui.util.StringUtil;
import oracle.sysman.ssa.taas.ui.util.SwLibUtil;

import org.apache.myfaces.trinidad.component.UIXComponentBase;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * The package-private constants, accessors and wrapper methods are reachable from other classes in
 * this package, including the OLT and OFT handlers, which are referenced here without an import.
 */
public class SetupTestDriverView extends AbstractSetupView
{

   /**
    * Returned by getViewId so the base class can identify this page.
    */
   private static final String VIEW_ID                                                       = "/ssa-taas-setup-test-drivers";

   /**
    * This constant and most of those below are resource bundle keys, not text. getMsg turns them
    * into localized messages, substituting any extra arguments such as a driver name.
    */
   private static final String ASSEMBLY_NAME_ERROR_MESSAGE_REQUIRED                         = "ASSEMBLY_NAME_ERROR_MESSAGE_REQUIRED";

   /**
    * Package-private rather than private, so classes in this package can pass it to getMsgWrapper.
    */
   static final String         TEST_DRIVER_NAME_ERROR_MESSAGE_REQUIRED                       = "TEST_DRIVER_NAME_ERROR_MESSAGE_REQUIRED";

   private static final String TARGET_ERROR_MESSAGE_REQUIRED                                 = "TEST_DRIVER_TARGET_ERROR_MESSAGE_REQUIRED";

   /**
    * The required and in-use keys for deployment plans; isDeploymentPlanInUse, further down, is
    * the check that the in-use message reports on.
    */
   static final String         DEPLOYMENT_PLAN_ERROR_MESSAGE_REQUIRED                        = "TEST_DRIVER_DEPLOYMENT_PLAN_ERROR_MESSAGE_REQUIRED";
   static final String         DEPLOYMENT_PLAN_ERROR_MESSAGE_IN_USE                          = "TEST_DRIVER_DEPLOYMENT_PLAN_ERROR_MESSAGE_IN_USE";

   private static final String START_ASSEMBLY_DP_ERROR_MESSAGE_REQUIRED                      = "START_ASSEMBLY_DP_ERROR_MESSAGE_REQUIRED";

   private static final String STOP_ASSEMBLY_DP_ERROR_MESSAGE_REQUIRED                       = "STOP_ASSEMBLY_DP_ERROR_MESSAGE_REQUIRED";

   private static final String DELETE_ASSEMBLY_DP_ERROR_MESSAGE_REQUIRED                     = "DELETE_ASSEMBLY_DP_ERROR_MESSAGE_REQUIRED";

   /**
    * Prefix of the inline error shown by refreshTestDriverDetailsPane when the plan details can't
    * be built; for a VTWrapperException the cause's message is appended to it.
    */
   private static final String DP_DISPLAY_ERROR_MESSAGE                                      = "TAAS_COMMON_DEPLOYMENT_PLAN_ERROR";

   /**
    * Takes two arguments, the plan or agent location name and the assembly instance name, and
    * getDeploymentPlanInfoLabel passes an empty string as the second when there is no assembly
    * request.
    */
   private static final String DEP_PLAN_DETAILS_LABEL_MSG                                    = "TAAS_COMMON_ASSEMBLY_INFO_LABEL";

   static final String         TEST_DRIVER_ADD_CONFIRMATION                                  = "TEST_DRIVER_ADD_CONFIRMATION";

   static final String         TEST_DRIVER_EDIT_CONFIRMATION                                 = "TEST_DRIVER_EDIT_CONFIRMATION";

   private static final String TEST_DRIVER_DEL_CONFIRMATION                                  = "TEST_DRIVER_DEL_CONFIRMATION";

   /**
    * Dialog titles; validateRegisterCustom and validateEditCustom use the register and edit titles
    * as the summary of their error popups, and the remove title heads deletion errors.
    */
   static final String         REGISTER_TEST_DRIVER                                          = "TAAS_SETUPPAGE_REGISTER_DIRVER_DLG_TITLE";

   static final String         EDIT_TEST_DRIVER                                              = "TAAS_SETUPPAGE_EDIT_DIRVER_DLG_TITLE";

   static final String         REMOVE_TEST_DRIVER                                            = "TAAS_SETUPPAGE_REMOVE_DIRVER_DLG_TITLE";

   private static final String COMPONENT_ERROR_MSG                                           = "COMPONENT_ERROR_MSG";

   private static final String SWLIB_SQL_ERROR_MSG                                           = "SWLIB_SQL_ERROR_MSG";

   private static final String INVALID_URN_ERROR_MSG                                         = "INVALID_URN_ERROR_MSG";

   static final String         REGISTER_DRIVER_ERROR_MSG                                     = "TAAS_SETUPPAGE_REGISTER_DIRVER_ERROR";

   static final String         EDIT_DRIVER_ERROR_MSG                                         = "TAAS_SETUPPAGE_EDIT_DIRVER_ERROR";

   static final String         TEST_DRIVER_TYPE_NOT_FOUND_OLT                                = "TEST_DRIVER_TYPE_NOT_FOUND_OLT";

   private static final String TEST_DRIVER_TYPE_NOT_FOUND_CUSTOM                             = "TEST_DRIVER_TYPE_NOT_FOUND_CUSTOM";

   /**
    * EL expressions evaluated through AdfUtil.evaluateExpression each time a form bean is needed,
    * so every call returns whatever bean instance the expression currently resolves to.
    */
   private static final String REGISTER_CUSTOM_TEST_DRIVER_FORM_EXP                          = "#{ssa_taas_registerCustomTestDriverForm}";

   private static final String EDIT_CUSTOM_TEST_DRIVER_FORM_EXP                              = "#{ssa_taas_editCustomTestDriverForm}";

   /**
    * The view model lives in view scope and is looked up on every getViewModel call rather than
    * being cached in a field.
    */
   private static final String SETUP_TEST_DRIVER_VIEW_MODEL_EXP                              = "#{viewScope.ssa_taas_setupTestDriverViewModel}";

   /**
    * Shown when isTestDriverNameExisted finds another driver with that name that is not marked
    * deleted.
    */
   static final String         TEST_DRIVER_NAME_DUPLICATED                                   = "TEST_DRIVER_NAME_ERROR_MESSAGE_DUPLICATED";

   private static final String TEST_DRIVER_CANNOT_REMOVE                                     = "TEST_DRIVER_CANNOT_REMOVE";

   /**
    * Label keys for the OLT details view, split between the driver plan and the agent plan.
    */
   private static final String TAAS_SETUPPAGE_TEST_DRIVER_OLT_VIEW_TEST_DRIVER_AGENT_DP_LABEL =

   "TAAS_SETUPPAGE_TEST_DRIVER_OLT_VIEW_TEST_DRIVER_AGENT_DP_LABEL";

   private static final String TAAS_SETUPPAGE_TEST_DRIVER_OLT_VIEW_TEST_DRIVER_DP_LABEL      =

   "TAAS_SETUPPAGE_TEST_DRIVER_OLT_VIEW_TEST_DRIVER_DP_LABEL";

   

   /**
    * Public so the OFT flow and the page can share the RFS required message key.
    */
   public static final String  ERROR_MESSAGE_RFS_REQUIRED                                    = "TAAS_SETUPPAGE_REGISTER_DIRVER_ERROR_MESSAGE_RFS_REQUIRED";
   
   public static final String TEST_DRIVER_TYPE_NOT_FOUND_OFT = "TEST_DRIVER_TYPE_NOT_FOUND_OFT";
       

   /**
    * Also returned by getLogger, which refreshTestDriverDetailsPane uses for its warnings.
    */
   private static final Logger _logger                                                       = Logger.getLogger(SetupTestDriverView.class);

   /**
    * Static, so every instance of this view shares one manager for create, update, delete and
    * lookup calls.
    */
   private static TestDriverManager tdm = TestDriverManager.getInstance();

   /**
    * Each bound component is stored as a Trinidad ComponentReference made by setCompRef and read
    * back through getComp, never as a direct component field.
    */
   private ComponentReference<RichTable>            rtDriversList;

   /**
    * One edit popup and one register popup per driver kind (OLT, OFT, custom); editDriverAction
    * picks the popup from the selected driver's type.
    */
   private ComponentReference<RichPopup>            rpEditOltDriver;
   private ComponentReference<RichPopup>            rpEditOftDriver;
   private ComponentReference<RichPopup>            rpEditCustomDriver;

   private ComponentReference<RichPopup>            rpRegisterOltDriver;
   private ComponentReference<RichPopup>            rpRegisterOftDriver;
   private ComponentReference<RichPopup>            rpRegisterCustomDriver;

   private DriverTableModel                         driverTableModel;

   private ComponentReference<RichPanelGroupLayout> pglDriverButtons;

   /**
    * Name, version and description inputs for the register popups; OLT also has a separate agent
    * version field.
    */
   private ComponentReference<RichInputText>        itNewOltDriverName;
   private ComponentReference<RichInputText>        itNewOftDriverName;
   private ComponentReference<RichInputText>        itNewCustomDriverName;
   
   private ComponentReference<RichInputText>        itNewOltDriverVersion;
   private ComponentReference<RichInputText>        itNewOftDriverVersion;
   private ComponentReference<RichInputText>        itNewOltAgentDriverVersion;
   private ComponentReference<RichInputText>        itNewCustomDriverVersion;
   
   private ComponentReference<RichInputText>        itNewOltDriverDescription;
   private ComponentReference<RichInputText>        itNewOftDriverDescription;
   private ComponentReference<RichInputText>        itNewCustomDriverDescription;
   
   /**
    * The matching inputs for the edit popups, cleared or filled by currentDriver2EditForm before
    * an edit popup is fetched.
    */
   private ComponentReference<RichInputText>        itEditOltDriverName;
   private ComponentReference<RichInputText>        itEditOftDriverName;
   private ComponentReference<RichInputText>        itEditCustomDriverName;
   
   private ComponentReference<RichInputText>        itEditOltDriverVersion;
   private ComponentReference<RichInputText>        itEditOftDriverVersion;
   private ComponentReference<RichInputText>        itEditOltAgentDriverVersion;
   private ComponentReference<RichInputText>        itEditCustomDriverVersion;
   
   private ComponentReference<RichInputText>        itEditOltDriverDescription;
   private ComponentReference<RichInputText>        itEditOftDriverDescription;
   private ComponentReference<RichInputText>        itEditCustomDriverDescription;
   
   /**
    * Confirmation popup shown by removeTestDriver; the removal itself runs in
    * removeDriverConfirmed.
    */
   private ComponentReference<RichPopup>            rpRemoveDriver;

   private ComponentReference<RichPanelLabelAndMessage>         plmNewOltDeploymentPlan;
   private ComponentReference<RichPanelLabelAndMessage>         plmNewOftDeploymentPlan;
   private ComponentReference<RichPanelLabelAndMessage>         plmNewCustomDeploymentPlan;
   /**
    * Name and URN field pairs filled together by updateEntitySelection after a plan is picked in a
    * selector, and cleared by passing null name and URN.
    */
   private ComponentReference<RichInputText>        itNewOltDeploymentPlanName;
   private ComponentReference<RichInputText>        itNewOftDeploymentPlanName;
   private ComponentReference<RichInputText>        itNewOltAgentDeploymentPlanName;
   private ComponentReference<RichInputText>        itNewCustomDeploymentPlanName;
   private ComponentReference<RichInputText>        itNewOltDeploymentPlanUrn;
   private ComponentReference<RichInputText>        itNewOftDeploymentPlanUrn;
   private ComponentReference<RichInputText>        itNewOltAgentDeploymentPlanUrn;
   private ComponentReference<RichInputText>        itNewCustomDeploymentPlanUrn;
   
   private ComponentReference<RichPanelLabelAndMessage>         plmEditOltDeploymentPlan;
   private ComponentReference<RichPanelLabelAndMessage>         plmEditOftDeploymentPlan;
   private ComponentReference<RichPanelLabelAndMessage>         plmEditCustomDeploymentPlan;
   /**
    * Edit counterparts; currentDriver2EditForm clears all four kinds before it loads a driver, so
    * values from an earlier edit don't show through.
    */
   private ComponentReference<RichInputText>        itEditOltDeploymentPlanName;
   private ComponentReference<RichInputText>        itEditOftDeploymentPlanName;
   private ComponentReference<RichInputText>        itEditOltAgentDeploymentPlanName;
   private ComponentReference<RichInputText>        itEditCustomDeploymentPlanName;
   private ComponentReference<RichInputText>        itEditOltDeploymentPlanUrn;
   private ComponentReference<RichInputText>        itEditOftDeploymentPlanUrn;
   private ComponentReference<RichInputText>        itEditOltAgentDeploymentPlanUrn;
   private ComponentReference<RichInputText>        itEditCustomDeploymentPlanUrn;

   /**
    * The test drivers menu link, added as a partial target by refreshTestDriversMenu after a
    * create or delete changes the list of drivers.
    */
   private ComponentReference<RichCommandImageLink> cilTestDrivers;

   /**
    * Details pane for the selected driver's plan and assembly; refreshTestDriverDetailsPane
    * redraws it only when the binding exists.
    */
   private ComponentReference<RichPanelStretchLayout> testDriverDetailsPane;


   /**
    * Type drop-downs for the register and edit popups.
    */
   private ComponentReference<RichSelectOneChoice> newTestDriverTypeChoice;
   
   private ComponentReference<RichSelectOneChoice> editTestDriverTypeChoice;
   
   /**
    * Warnings box redrawn along with the table so that the errors list in the view model shows up
    * right after a change.
    */
   private ComponentReference<RichPanelGroupLayout> warningsGroup;
   
   //oft rfs test driver fields
   private ComponentReference<RichInputText>   itNewOftRfsName;
   /**
    * RFS fields for OFT drivers, one set for the register popup and one for the edit popup, each
    * with a name, an id, a not-needed option and a used/not-used radio.
    */
   private ComponentReference<RichInputText>   itNewOftRfsId;
   private ComponentReference<RichSelectItem>  siNewOftRfsNotNeeded;
   private ComponentReference<RichSelectOneRadio>  sorNewOftRfsUsed;
   
   private ComponentReference<RichInputText>   itEditOftRfsName;
   private ComponentReference<RichInputText>   itEditOftRfsId;
   private ComponentReference<RichSelectItem>  siEditOftRfsNotNeeded;
   private ComponentReference<RichSelectOneRadio>  sorEditOftRfsUsed;
   
   /*Contains carved functionalities pertaining to OLT test driver*/
   private OltTestDriverViewHandler olt = new OltTestDriverViewHandler(this);
   /*Contains carved functionalities pertaining to OFT test driver*/
   private OftTestDriverViewHandler oft = new OftTestDriverViewHandler(this);
   
   /**
    * 
    * Register OLT Test driver confirmation handler
    * 
    */
   public void registerOltDriverConfirmed(DialogEvent dialogEvent)
   {
      // OLT validation, persistence and popup handling all live in the handler; this method only
      // forwards the dialog event.
      olt.registerOltDriverConfirmed(dialogEvent);
   }

   /**
    * 
    * Register OFT Test driver confirmation handler
    * 
    */
   public void registerOftDriverConfirmed(DialogEvent dialogEvent)
   {
      // OFT registration is forwarded the same way to its handler.
      oft.registerOftDriverConfirmed(dialogEvent);
   }

   /**
    * 
    * Register Custom Test driver confirmation handler
    * 
    */
   public void registerCustomDriverConfirmed(DialogEvent dialogEvent)
   {
      // Reads the values the register popup has bound into the form bean; nothing is read from the
      // components directly.
      TestDriverForm fb =
         (TestDriverForm) AdfUtil.evaluateExpression(REGISTER_CUSTOM_TEST_DRIVER_FORM_EXP, TestDriverForm.class);
      // A null type id means no type was set. showNewCustomDriverPopup fills it only when at least
      // one custom type exists, so with no types the dialog does nothing and leaves no message.
      if (fb.getTestDriverTypeId() == null)
      {
         return;
      }
      // The id was written with Long.toString by showNewCustomDriverPopup or the type choice, so
      // it parses back to the same long.
      long testDriverTypeId = Long.parseLong(fb.getTestDriverTypeId());
      String name = fb.getName();
      String version = fb.getVersion();
      String deploymentPlanUrn = fb.getDeploymentPlanUrn();
      String description = fb.getDescription();

      // The type chosen in this popup can still be an OLT type, and then the OLT register rules
      // apply instead of the custom ones.
      if (getViewModel().isOLTTestDriverType(testDriverTypeId))
      {
         // validate OLT test driver registration
         if (!olt.validateRegisterOlt())
         {
            return;
         }
      }
      else
      {
         // validate custom test driver registration
         if (!validateRegisterCustom())
         {
            return;
         }
      }
      // A fresh driver object built only after validation, so a rejected form creates nothing.
      TestDriver td = new TestDriver();

      td.setName(name);
      td.setVersion(version);
      td.setExecUrn(deploymentPlanUrn);
      td.setTestDriverTypeId(testDriverTypeId);
      td.setDescription(description);
      // The audit fields come from the current user in TaasContext and the time of this request.
      td.setCreatedBy(TaasContext.getEMUser());
      td.setCreationDate(new Date());
      try
      {
         // When the insert fails, an error popup is shown and the method returns before reset, so
         // the register popup stays open with the user's input.
         tdm.createTestDriver(td);
      }
      catch (SQLException se)
      {
         displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsg(REGISTER_DRIVER_ERROR_MSG), se);
         return;
      }
      // The view model is reset before updateSelectedDriverRow, which searches the view model's
      // driver table model for a row whose id equals td.getId().
      getViewModel().reset();
      String msg = getMsg(TEST_DRIVER_ADD_CONFIRMATION, name);
      displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);
      // The register popup is hidden only after a successful insert.
      getRpRegisterCustomDriver().hide();

      // Reselects the new driver's row and queues a selection event, then redraws the table, the
      // toolbar buttons and the drivers menu.
      updateSelectedDriverRow(td);
      refreshDriversTable();
      refreshDriverButtonStatus();
      refreshTestDriversMenu();
   }

   /**
    * 
    * Edit OLT test driver confirmation handler
    * 
    */
   public void editOltDriverConfirmed(DialogEvent dialogEvent)
   {
      olt.editOltDriverConfirmed(dialogEvent);
   }

   /**
    * 
    * Edit OFT test driver confirmation handler
    * 
    */
   public void editOftDriverConfirmed(DialogEvent dialogEvent)
   {
      oft.editOftDriverConfirmed(dialogEvent);
   }

   /**
    * 
    * Edit Custom test driver confirmation handler
    * 
    */
   public void editCustomDriverConfirmed(DialogEvent dialogEvent)
   {
      TestDriverForm tdf =
         (TestDriverForm) AdfUtil.evaluateExpression(EDIT_CUSTOM_TEST_DRIVER_FORM_EXP, TestDriverForm.class);
      // The target of the edit is the driver of the selected table row; with no selection the
      // dialog is ignored.
      TestDriver current = getCurrentDriver();
      if (current == null)
      {
         return;
      }

      if (tdf.getTestDriverTypeId() == null)
      {
         return;
      }

      // Same parse as in registration; the edit form's type id comes from Long.toString in
      // currentDriver2EditForm.
      long testDriverTypeId = Long.parseLong(tdf.getTestDriverTypeId());
      String name = tdf.getName();
      String version = tdf.getVersion();
      String deploymentPlanUrn = tdf.getDeploymentPlanUrn();
      String description = tdf.getDescription();
      // validates custom test driver deployment plan
      if (!validateEditCustom())
      {
         return;
      }

      // From here on current holds the new values. If a later step fails, reset and
      // refreshDriversTable are the only cleanup, and the name and version already set on current
      // are not restored here.
      current.setName(name);
      current.setTestDriverTypeId(testDriverTypeId);
      current.setVersion(version);
      // Must run before setExecUrn below. It reads the old URN from current, and it also sets the
      // new URN itself. The old URN is kept to move the privileges back if the update fails.
      String oldPlanUrn = current.getExecUrn();
      // When the privileges can't be moved, the database update is skipped and the popup stays
      // open; updateDeployemtnPlanPrivilege has already shown its own error.
      if (!updateDeployemtnPlanPrivilege(current, oldPlanUrn, deploymentPlanUrn))
      {
         getViewModel().reset();
         refreshDriversTable();
         return;
      }
      current.setExecUrn(deploymentPlanUrn);
      current.setDescription(description);
      try
      {
         // When the update fails, the privilege move is undone by calling
         // updateDeployemtnPlanPrivilege with the URNs swapped. For example, old plan A and new
         // plan B: the first call revoked on A and granted on B, and this call revokes on B and
         // grants on A.
         tdm.updateTestDriver(current);
      }
      catch (SQLException t)
      {
         displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsg(EDIT_DRIVER_ERROR_MSG), t);
         updateDeployemtnPlanPrivilege(current, deploymentPlanUrn, oldPlanUrn);
         getViewModel().reset();
         refreshDriversTable();
         return;
      }
      // The confirmation uses the new name taken from the form, not the one the driver had before.
      String msg = getMsg(TEST_DRIVER_EDIT_CONFIRMATION, name);
      displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);
      getViewModel().reset();
      getRpEditCustomDriver().hide();
      updateSelectedDriverRow(current);
      refreshDriversTable();
      // The pane is refreshed with the driver's new exec URN, so changing the plan rebuilds the
      // assembly details.
      refreshTestDriverDetailsPane(current, current.getExecUrn());
   }

   /**
    * Moves the deployment-plan view privileges from the old plan URN to the new one for every role
    * that holds VIEW_TAAS_TD on the driver. Privileges are removed only when an old URN exists and
    * differs from the new one. They are granted only when a new URN exists and differs from the
    * old one, so an unchanged URN leaves them untouched. Returns false when a revoke or grant
    * fails.
    */
   public boolean updateDeployemtnPlanPrivilege(TestDriver td, String oldDPlanUrn, String newDPlanUrn)
   {
      // A null driver counts as success, so callers go on with their own update.
      if (td == null)
         return true;
      try
      {
         // The grantee list is fetched lazily, at most once per call, and the grant step reuses
         // the list the revoke step loaded.
         List<String> grantees = null;
         // The security connection and client locale are set for the privilege calls, and the
         // finally block always clears them, including after a failure.
         TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
         if (oldDPlanUrn != null && !oldDPlanUrn.equals(newDPlanUrn))
         {
            // Roles that hold VIEW_TAAS_TD are read before the revoke so the grant step can give
            // the same roles access to the new plan.
            grantees = TaasPrivilege.retrieveRolesForTestDriver(td, "VIEW_TAAS_TD");
            TaasPrivilege.removeDepplanViewPrivilegesForTestDriver(td, grantees);
         }
         // The URN is switched between revoke and grant, so the revoke runs while td still holds
         // the URN it came in with and the grant runs on newDPlanUrn. Old A and new null revokes
         // only and leaves td with a null URN; old null and new B grants only.
         td.setExecUrn(newDPlanUrn);
         if (newDPlanUrn != null && !newDPlanUrn.equals(oldDPlanUrn))
         {
            if (grantees == null)
            {
               grantees = TaasPrivilege.retrieveRolesForTestDriver(td, "VIEW_TAAS_TD");
            }
            TaasPrivilege.grantDepplanViewPrivilegesForTestDriver(td, grantees);
         }
      }
      catch (Exception t)
      {
         _logger.severe(getMsg(EDIT_DRIVER_ERROR_MSG), t);
         displayPopupThrowable(AdfUtil.MESSAGE_TYPE.ERROR, "", getMsg(EDIT_DRIVER_ERROR_MSG), t);
         return false;
      }
      finally
      {
         TaasContext.clearContext();
      }
      return true;
   }

   /**
    * 
    * When driver selection is changed, the handler will get called. Refresh the details pane is needed here.
    * 
    */
   public void driverSelectionChange(SelectionEvent selectionEvent)
   {
      // With no row selected, td and urn stay null and the details pane is cleared.
      TestDriver td = getCurrentDriver();
      String urn = null;
      if (td != null)
      {
         urn = td.getExecUrn();
      }
      refreshDriverButtonStatus();
      refreshTestDriverDetailsPane(td, urn);
      // Each new selection resets the plan toggle to "TD", so the pane shows the driver's own plan
      // and not the agent plan. refreshDeploymentPlan treats every value other than "Agent" the
      // same way.
      getViewModel().setSelectAgentDeployment(false);
      getViewModel().setSelectDPType("TD");
   }

   /**
    * 
    * Shows the remove test driver confirmation popup
    * 
    */
   public void removeTestDriver(ActionEvent actionEvent)
   {
      // Only opens the confirmation popup; nothing is deleted until removeDriverConfirmed runs.
      getRpRemoveDriver().show(new RichPopup.PopupHints());

   }

   /**
    * 
    * Returns true if Edit and Remove buttons should be disabled
    * 
    */
   public boolean getToolbarButtonsDisabled()
   {
      // Depends only on whether a row is selected, so the buttons are enabled for any driver,
      // referenced or not.
      return getSelectedDriverRow() == null;
   }

  
   /**
    * 
    * Returns a dep plan selector action expression against which
    * a deployment plan component will be shown that reflects the current
    * selection on the test driver page
    * 
    */
   public String getDepPlanSelectorAction()
   {
      // The OLT handler builds the selector action expression; this getter just exposes it to the
      // page.
      return olt.getDepPlanSelectorAction();
   }

   /**
    * 
    * Returns a agent dep plan selector action expression against which
    * a deployment plan component will be shown that reflects the current 
    * agent selection on the test driver page
    * 
    */
   public String getAgentDepPlanSelectorAction()
   {      
      return olt.getAgentDepPlanSelectorAction();
   }

   /**
    * OFT deployment plan selector action expression against which a deployment plan component will 
    * be shown that reflects the current selection on the test driver page
    */
   public String getOftDepPlanSelectorAction()
   {
      return oft.getDepPlanSelectorAction();
   }

   /**
    * 
    * Agent deployment plan remover action method
    * 
    */
   public void removeAgentDepPlanAction()
   {
      // Removing the agent plan is handled entirely by the OLT handler.
      olt.removeAgentDepPlanAction();
   }

   /**
    * 
    * Action handler handles the newly selected OLT deployment plan
    * when a selection is made near the New OLT Test Driver pop up
    * 
    */
   public void selectNewOltDeploymentPlan(ReturnEvent returnEvent)
   {
      olt.selectNewOltDeploymentPlan(returnEvent);
   }

   /**
    * 
    * Action handler handles the newly selected OLT Agent deployment plan. Agent deployment is a
    * subset of certain test drivers.
    * 
    */
   public void selectAgentNewOltDeploymentPlan(ReturnEvent returnEvent)
   {
      olt.selectAgentNewOltDeploymentPlan(returnEvent);
   }

   /**
    * Select new OFT deployment plan during OFT test driver create phase
    */
   public void selectNewOftDeploymentPlan(ReturnEvent returnEvent)
   {
      oft.selectNewOftDeploymentPlan(returnEvent);
   }

   /**
    * Select new oft requirements file - during OFT test driver create mode
    */
   public void selectNewOftRfs(ReturnEvent returnEvent)
   {
      oft.selectNewOftRfs(returnEvent);
   }

   /**
    * Select new oft requirements file - during OFT test driver edit mode
    */
   public void selectEditOftRfs(ReturnEvent returnEvent)
   {
      oft.selectEditOftRfs(returnEvent);
   }

   /**
    * 
    * Action handler handles the newly selected custom test driver deployment plan
    * when a selection is made near the New Custom Deployment Plan
    * 
    */
   public void selectNewCustomDeploymentPlan(ReturnEvent returnEvent)
   {
      // With no component in the selector's return event, the fields keep their current values.
      ComponentSummary cs = getSelectedCompSummary(returnEvent);
      if (cs == null)
      {
         return;
      }
      URN urn = cs.getUrn();
      String name = cs.getDisplayName();
      // Passes null for the version field because custom drivers get no version lookup from the
      // plan URN.
      updateEntitySelection(getItNewCustomDeploymentPlanName(), name, getItNewCustomDeploymentPlanUrn(),
         urn.toString(), null);
   }

   /**
    * 
    * Action handler handles the newly selected OLT test driver deployment plan
    * when a selection is made near the Edit OLT Deployment Plan
    * 
    */
   public void selectEditOltDeploymentPlan(ReturnEvent returnEvent)
   {
      olt.selectEditOltDeploymentPlan(returnEvent);
   }

   /**
    * 
    * Action handler handles the newly selected OLT agent deployment plan
    * when a selection is made near the Edit OLT Agent Deployment Plan
    * 
    */
   public void selectAgentEditOltDeploymentPlan(ReturnEvent returnEvent)
   {
      olt.selectAgentEditOltDeploymentPlan(returnEvent);

   }

   /**
    * Selects new OFT deployment plan during edit mode
    */
   public void selectEditOftDeploymentPlan(ReturnEvent returnEvent)
   {
      oft.selectEditOftDeploymentPlan(returnEvent);
   }

   /**
    * 
    * Action handler handles the newly selected custom test deployment plan
    * when a selection is made near the Edit Custom Deployment Plan
    * 
    */
   public void selectEditCustomDeploymentPlan(ReturnEvent returnEvent)
   {
      ComponentSummary cs = getSelectedCompSummary(returnEvent);
      if (cs == null)
      {
         return;
      }
      URN urn = cs.getUrn();
      String name = cs.getDisplayName();
      // Same as the register case, but it writes to the edit popup's custom plan fields.
      updateEntitySelection(getItEditCustomDeploymentPlanName(), name, getItEditCustomDeploymentPlanUrn(),
         urn.toString(), null);
   }

   /**
    * 
    * Action handler for Register OLT test driver in the menu or in the toolbar
    * 
    */
   public void registerOltDriverAction(ActionEvent actionEvent)
   {
      // Edit mode is turned off before the OLT register popup is shown, so the handler sees
      // register mode.
      getViewModel().setEditmode(false);
      olt.showNewOltDriverPopup();
   }

   
   /**
    * Action handler for Register OFT test driver in the menu or in the toolbar
    */
   public void registerOftDriverAction(ActionEvent actionEvent)
   {
      getViewModel().setEditmode(false);
      oft.showNewOftDriverPopup();
   }
   
   /**
    * 
    * Action handler for Register Custom test driver in the menu or the toolbar
    * 
    */
   public void registerCustomDriverAction(ActionEvent actionEvent)
   {
      // The custom type list is reloaded before the popup opens, because showNewCustomDriverPopup
      // preselects the first entry of that list.
      getViewModel().refreshCustomTestDriverTypes();
      showNewCustomDriverPopup();
   }

   /**
    * 
    * Action handler for Edit test driver in the menu or the toolbar
    * 
    */
   public void editDriverAction(ActionEvent actionEvent)
   {
      TestDriver current = getCurrentDriver();
      if (current == null)
      {
         return;
      }

      // The type is checked in this order: OLT type first, then equality with the OFT type id from
      // TDMServiceHelper, and any other type id is treated as a custom driver.
      if (getViewModel().isOLTTestDriverType(current))
      {
         showEditOltDriverPopup();
      }
      else if(current.getTestDriverTypeId() == TDMServiceHelper.getOFTTestDriverTypeId())
      {
         // Only the OFT branch sets edit mode here; showEditOltDriverPopup sets it for OLT, and
         // the custom branch leaves it as it is.
         getViewModel().setEditmode(true);
         oft.showEditOftDriverPopup();
      }
      else
      {
         getViewModel().refreshCustomTestDriverTypes();
         showEditCustomDriverPopup();
      }
   }

   /**
    * 
    * No-op
    * 
    */

   public void refreshDeploymentPlan()
   {
   }

   /**
    * 
    * Method is used to Refresh the current Deployment plan when Test Driver or Agent Deployment is selected
    * 
    */
   public void refreshDeploymentPlan(ValueChangeEvent valueChangeEvent)
   {
      TestDriver current = getCurrentDriver();
      if (current == null)
      {
         return;
      }

      // Only OLT drivers react to the toggle; for any other driver type the value change is
      // ignored.
      if (getViewModel().isOLTTestDriverType(current))
      {
         if (getViewModel() != null)
         {
            // The new toggle value is cast to String, and a null value leaves the view model and
            // the pane unchanged.
            String newvalue = (String) valueChangeEvent.getNewValue();

            if (newvalue != null)
            {
               getViewModel().setSelectDPType(newvalue);
               String urn = current.getExecUrn();
               // "Agent" switches the pane to the agent plan URN read through
               // OltTestDriverDecorator, and any other value shows the driver's exec URN.
               if ("Agent".equals(newvalue))
               {
                  getViewModel().setSelectAgentDeployment(true);
                  OltTestDriverDecorator tdd = new OltTestDriverDecorator(current);
                  urn = tdd.getAgentDeploymentPlan();
               }
               else
               {
                  getViewModel().setSelectAgentDeployment(false);
               }
               // A null agent URN clears the pane's details, because refreshTestDriverDetailsPane
               // maps a null urn to a null detail parameter.
               refreshTestDriverDetailsPane(current, urn);
            }
         }
      }

   }

   /**
    * 
    * Label for the test driver details panel; currently always null
    * 
    */
   public String getTestDriverorAgentLabel()
   {
      return null;
   }

   /**
    * 
    * Method determines if olt test driver has an agent associated to it
    * 
    */
   public boolean isSelectedOltTestDriver()
   {
      TestDriver current = getCurrentDriver();
      if (current == null)
      {
         return false;
      }
      // True only for an OLT driver whose decorator reports a non-null agent deployment plan; any
      // other driver type returns false.
      if (getViewModel().isOLTTestDriverType(current))
      {
         OltTestDriverDecorator tdd = new OltTestDriverDecorator(current);
         boolean bAgent = tdd.getAgentDeploymentPlan() != null;
         if (bAgent)
         {
            return true;

         }
      }
      return false;
   }

   /**
    * 
    * Removes the selected test driver once the removal is confirmed
    * 
    */
   public void removeDriverConfirmed(DialogEvent dialogEvent)
   {
      // With no selection the confirmation does nothing.
      TestDriver current = getCurrentDriver();

      if (current != null)
      {
         String name = current.getName();

         try
         {
            // References are checked before anything changes, so a referenced driver keeps its
            // privileges and its row.
            TestConsoleAccessManager tcAM = new TestConsoleAccessManager();
            if (tcAM.canDeleteTestDriver(current.getId()))
            {
               // remove privilege
               removeTestDriverPrivilege(current);

               tdm.deleteTestDriver(current);
               String msg = getMsg(TEST_DRIVER_DEL_CONFIRMATION, name);
               displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);
               // After deletion the view model is reset and the selection is set to no row. The
               // pane is cleared with null arguments and the menu is redrawn because the list of
               // drivers shrank.
               getViewModel().reset();
               updateSelectedDriverRow(null);
               refreshDriversTable();
               refreshDriverButtonStatus();
               refreshTestDriverDetailsPane(null, null);
               refreshTestDriversMenu();
            }
            else
            {
               // Referenced drivers get a warning dialog instead of deletion.
               TcUiMsgUtil.showMessageDialogByKey(AdfUtil.MESSAGE_TYPE.WARNING,
                  "TAAS_SETUPPAGE_TEST_DRIVER_IS_REFERENCED",
                  TcUiMsgUtil.getString("TAAS_SETUPPAGE_TEST_DRIVER_REMOVE_BTN_DESC"), "");
            }
         }
         catch (Exception ex)
         {
            // A failure in the reference check or in the delete shows the error and hides the
            // remove popup.
            super.displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, getMsg(REMOVE_TEST_DRIVER),
               ex.getLocalizedMessage());
            getRpRemoveDriver().hide();
         }
      }
   }

   /**
    * 
    * Removes the view privileges granted on the given test driver
    * 
    */
   private void removeTestDriverPrivilege(TestDriver td)
   {
      try
      {
         // Roles are read and revoked under the security connection; the finally block clears the
         // context even when revoke fails.
         TaasContext.setContext(EMSecurityContext.getConnection(), NLSUtil.getClientLocale());
         List<String> grantees = TaasPrivilege.retrieveRolesForTestDriver(td, "VIEW_TAAS_TD");
         TaasPrivilege.removeTestDriverPrivileges(td, "VIEW_TAAS_TD", grantees);
      }
      catch (Exception e)
      {
         _logger.severe(getMsg(REMOVE_TEST_DRIVER), e);
         super.displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, getMsg(REMOVE_TEST_DRIVER), e.getLocalizedMessage());
      }
      finally
      {
         TaasContext.clearContext();
      }
   }

   /**
    * 
    * Returns true if the current test driver is referenced and cannot be deleted
    * 
    */

   public boolean isHasReference()
   {
      boolean rtn = false;
      try
      {
         TestDriver curr = getCurrentDriver();
         if (curr != null)
         {
            curr.getName();
            // Uses the execution context connection rather than the security connection used by
            // the privilege methods.
            TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());

            TestConsoleAccessManager tcAM = new TestConsoleAccessManager();
            // A driver counts as referenced when it can't be deleted.
            rtn = !tcAM.canDeleteTestDriver(curr.getId());
         }
      }
      catch (Exception e)
      {
         // Any exception leaves rtn false, so a failed check reports no reference.
         return rtn;
      }
      finally
      {
         TaasContext.clearContext();
      }
      return rtn;
   }

   /**
    * 
    * Hide or show the warnings panel box depending on if there are any errors
    * 
    */
   public boolean getHasWarning()
   {
      // Calls getErrors twice, so the view model is asked for its errors twice per evaluation.
      return getErrors() != null && getErrors().size() > 0;
   }

   /**
    * 
    * @return the warning messages so they can be displayed to the user
    */
   public List<Exception> getErrors()
   {
      return getViewModel().getErrors();
   }

   /**
    * 
    * @return the driver table model of the view model, or null if there is no view model
    */
   public DriverTableModel getDriverTableModel()
   {
      // Reads the table model from the view model each time.
      SetupTestDriverViewModel viewModel = getViewModel();
      if (viewModel != null)
      {
         return viewModel.getDriverTableModel();
      }
      return null;
   }

   @Override
   public Logger getLogger()
   {
      return _logger;
   }

   public void beforeFetchEditDriverDialog(PopupFetchEvent popupFetchEvent)
   {
      // before editing, put current driver's new value into form beans
      currentDriver2EditForm();

   }

   @Override
   protected String getViewId()
   {
      return VIEW_ID;
   }

   /**
    * 
    * @return the entity detail parameter of the view model, or null if there is no view model
    */
   public EntityDetailParam getEntityDetailParam()
   {
      SetupTestDriverViewModel viewModel = getViewModel();
      // Null-safe: without a view model there is no detail parameter to show.
      if (getViewModel() != null)
      {
         return viewModel.getEntityDetailParam();
      }
      return null;
   }

   /**
    * 
    * Returns the URN of the current deployment plan
    * 
    */
   public String getCurrentUrn()
   {
      // Requires a selected driver; with none, getCurrentDriver returns null and this call throws
      // NullPointerException.
      return getCurrentDriver().getExecUrn();
   }

   /**
    * Display string from resource bundle to show deployment plan and assembly info.
    * 
    */
   public String getDeploymentPlanInfoLabel()
   {

      EntityDetailParam param = getEntityDetailParam();
      // Starts with the exec name of the selected row, which must exist; the label names the
      // driver's own plan unless the agent branch below replaces it.
      String dpName = getSelectedDriverRow().getExecName();
      SetupTestDriverViewModel viewModel = getViewModel();
      TestDriver td = getCurrentDriver();
      // The agent branch runs only for an OLT driver while the toggle is on "Agent", which sets
      // isSelectAgentDeployment.
      if (viewModel != null && td != null && viewModel.isOLTTestDriverType(td)
         && getViewModel().isSelectAgentDeployment())
      {
         OltTestDriverDecorator tdd = new OltTestDriverDecorator(getCurrentDriver());

         String addUrn = tdd.getAgentDeploymentPlan();
         // get agent from urn
         try
         {
            TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
               NLSUtil.getClientLocale());

            // Builds the location label, a colon and the software library path of the agent plan;
            // for a label "Location" and path "/a/b" the result would be "Location:/a/b".
            dpName = getMsg("TAAS_SETUPPAGE_TEST_DRIVER_LOCATION_LABEL") + ":" +

            SwLibUtil.getEntityPathByUrn(URN.fromString(addUrn));

         }
         catch (Exception e)
         {
            // In case there is exception, just dp name here. So swallow the exception here.
            _logger.warning("get path of agent error:", e);
         }
         finally
         {
            TaasContext.clearContext();
         }

      }

      // The second message argument is the assembly instance name, or an empty string when there
      // is no detail parameter or no assembly request.
      if (param == null)
      {
         return getMsg(DEP_PLAN_DETAILS_LABEL_MSG, dpName, "");
      }
      AssemblyDeploymentRequest ar = param.getAssemblyRequest();
      if (ar == null)
      {
         return getMsg(DEP_PLAN_DETAILS_LABEL_MSG, dpName, "");
      }
      else
      {
         String assemblyName = ar.getRequestConfigData().getAssemblyInstanceName();
         return getMsg(DEP_PLAN_DETAILS_LABEL_MSG, dpName, assemblyName);
      }

   }

   /*
    * get selected test driver row.
    */
   DriverTableRow getSelectedDriverRow()
   {
      DriverTableRow ret = null;
      // The table binding can be missing, for example before the page has bound it; then no row is
      // selected.
      if (getRtDriversList() != null)
      {
         RowKeySet rks = getRtDriversList().getSelectedRowKeys();

         if (rks == null || rks.getSize() <= 0)
         {
            return ret;
         }
         // Only the first selected key is used, so with several keys the rest are ignored.
         Object temp = rks.iterator().next();
         Integer rowKey = null;
         // Keys that are not Integer are treated as no selection.
         if (temp instanceof Integer)
         {
            rowKey = (Integer) temp;
         }
         // isRowAvailable filters out keys that no longer point to a row, such as the -1 that
         // updateSelectedDriverRow sets when no driver matches.
         if (rowKey != null && getRtDriversList().isRowAvailable(rowKey))
         {
            Object tempTd = getRtDriversList().getRowData(rowKey);

            if (tempTd instanceof DriverTableRow)
            {
               DriverTableRow row = (DriverTableRow) tempTd;
               ret = row;
            }
         }
      }

      return ret;
   }

   /*
    * get the first selected component summary from the selector's return event
    */
   static ComponentSummary getSelectedCompSummary(ReturnEvent returnEvent)
   {
      ComponentSummary ret = null;
      EntitySelParam param = null;
      // The dialog's return value is taken first.
      if (returnEvent.getReturnValue() instanceof EntitySelParam)
      {
         param = (EntitySelParam) returnEvent.getReturnValue();
      }

      // A "selectedEntityParam" entry in the return parameters overrides the return value when
      // both are present.
      if (returnEvent.getReturnParameters() != null && returnEvent.getReturnParameters().keySet() != null
         && returnEvent.getReturnParameters().keySet().size() > 0)
      {
         Object retObject = returnEvent.getReturnParameters().get("selectedEntityParam");
         if (retObject != null && retObject instanceof EntitySelParam)
         {
            param = (EntitySelParam) retObject;
         }
      }

      if (param != null)
      {
         List<ComponentSummary> selectedComponents = param.getSelectedComponents();
         if (selectedComponents != null && !selectedComponents.isEmpty())
         {
            // Selectors may return several components; only the first is used.
            ret = selectedComponents.get(0); // Only get the first one
         }
      }

      return ret;
   }

   /**
    * 
    * Refreshes the driver buttons group
    * 
    */

   void refreshDriverButtonStatus()
   {
      // Adds the button group as a partial target so ADF redraws it on this request, which
      // evaluates the button bindings again.
      AdfUtil.addPartialTarget(getPglDriverButtons());
   }

   /**
    * 
    * Method for the Edit deployment plan button tool-tip
    * 
    */
   public String getDeploymentplanEditButtonTip()
   {
      String rtn = getMsg("TAAS_SETUPPAGE_REGISTER_DIRVER_SELECT_DEPLOYMENT_PLAN_DESC");

      // Each tooltip evaluation calls isHasReference, which opens a context and queries the access
      // manager.
      if (isHasReference())
      {
         rtn = getMsg("TAAS_SETUPPAGE_REGISTER_DIRVER_SELECT_DEPLOYMENT_PLAN_DESC_HASREF");
      }
      return rtn;
   }

   /**
    * 
    * Method for the Remove button tool-tip
    * 
    */
   public String getDeploymentplanRemoveButtonTip()
   {
      String rtn = getMsg("TAAS_SETUPPAGE_REGISTER_DIRVER_REMOVE_DEPLOYMENT_PLAN_DESC");
      if (isHasReference())
      {
         rtn = getMsg("TAAS_SETUPPAGE_REGISTER_DIRVER_REMOVE_DEPLOYMENT_PLAN_DESC_HASREF");
      }
      return rtn;
   }

   /*
    * Methods refresh the details pane in which deployment plans and assemblies are shown
    */
   void refreshTestDriverDetailsPane(TestDriver td, String urn)
   {
      // The wrapper is built before the view model check, although only the branches that have a
      // URN use it.
      VTWrapper wrapper = new VTWrapper();
      SetupTestDriverViewModel viewModel = getViewModel();
      if (viewModel == null)
      {
         return;
      }
      try
      {
         // Uses the execution context's own locale, whereas the privilege methods use the client
         // locale from NLSUtil.
         TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(),
            EMExecutionContext.getExecutionContext().getLocale());
         EntityDetailParam oldParam = viewModel.getEntityDetailParam();
         // With no current detail parameter, a driver with a non-null URN gets a new parameter; no
         // driver, or a driver with no URN, sets it to null.
         if (oldParam == null)
         {
            if (td == null)
            {
               viewModel.setEntityDetailParam(null);
            }
            else if (urn != null)
            {
               // createAssemblyDeploymentPlanRequest can throw VTWrapperException and
               // URN.fromString can throw UrnException; both are caught below and clear the
               // parameter.
               AssemblyDeploymentRequest ar = wrapper.createAssemblyDeploymentPlanRequest(urn, null);
               EntityDetailParam param = new EntityDetailParam(URN.fromString(urn), ar, false, td.getDescription(), "");
               viewModel.setEntityDetailParam(param);
            }
            else
            {
               viewModel.setEntityDetailParam(null);
            }
         }
         else if (td == null)
         {
            viewModel.setEntityDetailParam(null);
         }
         else
         {
            // The pane is rebuilt only when the URN differs from the one already shown. For
            // example, if the shown plan is U and U is passed again, the method returns with no
            // partial refresh; if V or null is passed, the parameter is rebuilt or cleared.
            if (urn == null || !urn.equals(oldParam.getDepPlanUrn().toString()))
            {
               AssemblyDeploymentRequest ar = null;
               if (urn != null)
               {
                  ar = wrapper.createAssemblyDeploymentPlanRequest(urn, null);
                  EntityDetailParam param =
                     new EntityDetailParam(URN.fromString(urn), ar, false, td.getDescription(), "");
                  viewModel.setEntityDetailParam(param);
               }
               else
               {
                  viewModel.setEntityDetailParam(null);
               }
            }
            else
            {
               // deployment plan unchanged, nothing to refresh
               return;
            }
         }
      }
      catch (UrnException ue)
      {
         getLogger().warning("Failed to parse urn", ue);
         viewModel.setEntityDetailParam(null);
         displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(DP_DISPLAY_ERROR_MESSAGE), null);
      }
      catch (VTWrapperException ve)
      {
         getLogger().warning("VTWrapperException occured ", ve);
         viewModel.setEntityDetailParam(null);
         // Prefers the cause's localized message, which is appended directly after the prefix
         // text.
         String msg = ve.getCause() == null ? ve.getLocalizedMessage() : ve.getCause().getLocalizedMessage();
         displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(DP_DISPLAY_ERROR_MESSAGE) + msg, null);
      }
      catch (SQLException se)
      {
         getLogger().warning("SQLException occured ", se);
         viewModel.setEntityDetailParam(null);
         displayTopInlineMessage(AdfUtil.MESSAGE_TYPE.ERROR, getMsg(DP_DISPLAY_ERROR_MESSAGE), null);
      }
      finally
      {
         TaasContext.clearContext();
      }

      // The inline message area "emT:inlineMsgView" is redrawn together with the pane so that
      // errors set above appear right away. The early return for an unchanged plan skips both.
      if (getTestDriverDetailsPane() != null)
      {
         AdfUtil.addPartialTarget("emT:inlineMsgView");
         AdfUtil.addPartialTarget(getTestDriverDetailsPane());
      }
   }

   /**
    * 
    * method to refresh when driver display label is updated
    * 
    */

   void refreshTestDriversMenu()
   {
      AdfUtil.addPartialTarget(getCilTestDrivers());
   }

   /**
    * 
    * Refreshes the drivers table and the warnings group
    * 
    */

   void refreshDriversTable()
   {
      // The warnings group is redrawn with the table because both read from the view model that
      // callers have just reset.
      AdfUtil.addPartialTarget(getRtDriversList());
      AdfUtil.addPartialTarget(getWarningsGroup());
   }

   /**
    * 
    * For the supplied Test Driver, find its position in the driver table and update driver table selection
    * 
    */

   void updateSelectedDriverRow(TestDriver td)
   {

      // Linear search over the view model's rows, comparing ids. For example, with rows of ids 7,
      // 12 and 30 and td id 12, idx becomes 1.
      int size = getViewModel().getDriverTableModel().getRowCount();
      int idx = -1;

      // The old keys are kept only to build the SelectionEvent below.
      RowKeySet oldSelRows = getRtDriversList().getSelectedRowKeys();
      RowKeySet newSelRows = new RowKeySetImpl();

      if (size > 0 && td != null)
      {
         for (int i = 0; i < size; i++)
         {
            DriverTableRow row = getViewModel().getDriverTableModel().getRow(i);
            if (td.getId() == row.getId())
            {
               idx = i;
               break;
            }
         }
      }
      // When td is null or no row matches, the key -1 is selected, which getSelectedDriverRow then
      // treats as no selection.
      newSelRows.add(idx);
      // The new keys are set directly, and then a SelectionEvent is queued on the table so its
      // selection listeners run as if the user had clicked the row.
      getRtDriversList().setSelectedRowKeys(newSelRows);
      SelectionEvent selectionEvent = new SelectionEvent(oldSelRows, newSelRows, getRtDriversList());
      getRtDriversList().queueEvent(selectionEvent);
   }

   private long getType(RichInputText text)
   {
      if (text != null)
      {
         try
         {
            // String.valueOf turns a null value into the text "null", which fails to parse, so a
            // null value, a null component or non-numeric text all give -1.
            return Long.parseLong(String.valueOf(text.getValue()));
         }
         catch (Exception e)
         {
         }
      }
      return -1;
   }

   /**
    * 
    * validate registering custom test driver
    * 
    */

   private boolean validateRegisterCustom()
   {
      boolean valid = true;
      String errorTitle = getMsg(SetupTestDriverView.REGISTER_TEST_DRIVER);
      TestDriverForm fb =
         (TestDriverForm) AdfUtil.evaluateExpression(REGISTER_CUSTOM_TEST_DRIVER_FORM_EXP, TestDriverForm.class);

      // Both name checks always run, so a name can trigger two error popups in one pass.
      if (StringUtil.isNullOrEmpty(fb.getName()))
      {
         valid = false;
         displayPopupMessage(getItNewCustomDriverName(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle,
            getMsg(TEST_DRIVER_NAME_ERROR_MESSAGE_REQUIRED));
      }
      if (isTestDriverNameExisted(fb.getName()))
      {
         valid = false;
         displayPopupMessage(getItNewCustomDriverName(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle,
            getMsg(TEST_DRIVER_NAME_DUPLICATED));
      }
      // Don't move these validations above the validation for the name. The above
      // validations take precedence.
      if (!valid)
      {
         // The plan check is reached only when the name passes.
         return valid;
      }
      if (StringUtil.isNullOrEmpty(fb.getDeploymentPlanUrn()))
      {
         valid = false;
         // An empty component id is passed, so this message isn't attached to a field.
         displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, errorTitle,
            getMsg(DEPLOYMENT_PLAN_ERROR_MESSAGE_REQUIRED));
      }

      return valid;

   }

   /**
    * Action handler for editing custom test driver. Validates the name
    */
   private boolean validateEditCustom()
   {
      boolean valid = true;
      String errorTitle = getMsg(SetupTestDriverView.EDIT_TEST_DRIVER);
      TestDriverForm tdf =
         (TestDriverForm) AdfUtil.evaluateExpression(EDIT_CUSTOM_TEST_DRIVER_FORM_EXP, TestDriverForm.class);

      if (StringUtil.isNullOrEmpty(tdf.getName()))
      {
         valid = false;
         super.displayPopupMessage(getItEditCustomDriverName(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle,
            getMsg(TEST_DRIVER_NAME_ERROR_MESSAGE_REQUIRED));
      }
      // The duplicate check runs only for a non-empty name that differs from the selected row's
      // name, so keeping the same name never matches the driver itself. It needs a selected row.
      if (valid && !getSelectedDriverRow().getName().equals(tdf.getName()) && isTestDriverNameExisted(tdf.getName()))
      {
         valid = false;
         displayPopupMessage(getItEditCustomDriverName(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle,
            getMsg(TEST_DRIVER_NAME_DUPLICATED));
      }
      // Don't move these validations above the validation for the name. The above
      // validations take precedence.
      if (!valid)
      {
         return valid;
      }
      if (StringUtil.isNullOrEmpty(tdf.getDeploymentPlanUrn()))
      {
         valid = false;
         displayPopupMessage("", AdfUtil.MESSAGE_TYPE.ERROR, errorTitle,
            getMsg(DEPLOYMENT_PLAN_ERROR_MESSAGE_REQUIRED));
      }
      return valid;
   }

   /**
    * 
    * Check if deployment plan is being used already - "in use" clause
    * 
    */
   static boolean isDeploymentPlanInUse(long tdId, String urn)
   {
      // A null or empty URN is never in use.
      if (StringUtil.isNullOrEmpty(urn))
      {
         return false;
      }
      // Loads every driver and checks each one's exec URN and agent plan URN.
      TestDriverManager tdm = TestDriverManager.getInstance();
      List<TestDriver> drivers = tdm.listTestDriver();
            
      for (TestDriver td : drivers)
      {
         OltTestDriverDecorator tdd = new OltTestDriverDecorator(td);
         String addUrn = tdd.getAgentDeploymentPlan();
         // A tdId of 0 means a new driver, so any match counts. Otherwise the driver being edited
         // is skipped. For example, if driver 5 uses U: (5, U) gives false, and (0, U) or (9, U)
         // gives true.
         if (tdId != 0)
         {
            if (tdId != td.getId() && (urn.equals(td.getExecUrn()) || urn.equals(addUrn)))
            {
               return true;
            }
         }
         else
         {
            // Registering new test driver
            if ((urn.equals(td.getExecUrn()) || urn.equals(addUrn)))
            {
               return true;
            }
         }
      }
      return false;
   }

   /*
    * Defines and sets the named bind variable on the view object
    */
   private void setNamedWhereClauseParam(ViewObjectImpl vo, String paramName, Object paramValue)
   {
      // Defines the bind variable with null default and null kind before setting it, so the set
      // finds a defined name.
      vo.defineNamedWhereClauseParam(paramName, null, null);
      vo.setNamedWhereClauseParam(paramName, paramValue);
   }

   /**
    * 
    * Returns true if a test driver with the given name exists and is not marked deleted
    * 
    */

   boolean isTestDriverNameExisted(String name)
   {
      // Looks the driver up by name; a record with status -1 doesn't block the name, as the
      // comment below explains.
      TestDriver td = tdm.getTestDriver(name);

      if (td == null || td.getStatus() == -1)
      {
         // It is either test driver doesn't exist or be marked deleted.
         // The test driver already deleted can be used. So return false.
         return false;
      }
      else
      {
         return true;
      }
   }

   /**
    * Shows the new custom test driver pop up menu
    */
   private void showNewCustomDriverPopup()
   {
      // Reads the list that registerCustomDriverAction refreshed just before this call.
      List<TestDriverType> types = getViewModel().getCustomTestDriverTypes();

      // The first custom type is preselected; with none, the form keeps whatever type id it held
      // before.
      if (types.size() > 0)
      {
         TestDriverForm tdf =
            (TestDriverForm) AdfUtil.evaluateExpression(REGISTER_CUSTOM_TEST_DRIVER_FORM_EXP, TestDriverForm.class);

         tdf.setTestDriverTypeId(Long.toString(types.get(0).getId()));
      }
      // The plan name and URN fields are cleared before the popup opens, so a plan picked in an
      // earlier attempt isn't shown.
      updateEntitySelection(getItNewCustomDeploymentPlanName(), null, getItNewCustomDeploymentPlanUrn(), null, null);

      RichPopup.PopupHints ph = new RichPopup.PopupHints();
      getRpRegisterCustomDriver().show(ph);
   }

   /**
    * Shows the edit OLT test driver pop up menu
    * 
    */

   private void showEditOltDriverPopup()
   {
      // Edit mode is set before the OLT edit popup opens, so the handler sees edit mode.
      getViewModel().setEditmode(true);
      RichPopup.PopupHints ph = new RichPopup.PopupHints();
      getRpEditOltDriver().show(ph);
   }

   /**
    * Shows the edit Custom test driver pop up menu
    * 
    */

   private void showEditCustomDriverPopup()
   {

      RichPopup.PopupHints ph = new RichPopup.PopupHints();
      getRpEditCustomDriver().show(ph);
   }

   /**
    * Updates the name, urn and version fields with the selected entity
    * 
    */
   void updateEntitySelection(RichInputText nameText, String name, RichInputText urnText, String urn,
      RichInputText verText)
   {
      // Each field is optional; null components are skipped, and each field that is written is
      // added as a partial target so it redraws on this request.
      if (nameText != null)
      {
         nameText.setValue(name);
         AdfUtil.addPartialTarget(nameText);
      }

      if (urnText != null)
      {
         urnText.setValue(urn);
         AdfUtil.addPartialTarget(urnText);
      }

      // The version always comes from getOltVersion, whichever form the field belongs to; a null
      // URN clears the version.
      if (verText != null)
      {
         if (urn != null)
         {
            String version = getOltVersion(urn);
            verText.setValue(version);
            AdfUtil.addPartialTarget(verText);
         }
         else
         {
            verText.setValue(null);
            AdfUtil.addPartialTarget(verText);
         }
      }
   }

   /**
    * 
    * Used to obtain the number of attached driver instances
    * 
    */
   private int getDriverInstances(long testDriverId)
   {
      // A null list from the manager counts as zero instances.
      List<TestDriverInstance> listDrvInst = tdm.listTestDriverInstance(testDriverId);
      return listDrvInst == null ? 0 : listDrvInst.size();
   }

   /**
    * 
    * Returns the Test Driver of the selected row, null if no row is selected.
    * 
    */
   TestDriver getCurrentDriver()
   {
      TestDriver ret = null;
      DriverTableRow row = getSelectedDriverRow();
      if (row != null)
      {
         // The row's wrapped TestDriver is returned, or null when nothing is selected.
         ret = row.getWrappedObject();

      }
      return ret;
   }

   /**
    * 
    * This method moves, option by option, the current test driver's setup data to the edit form beans.
    * 
    */
   private void currentDriver2EditForm()
   {
      // Clears the plan fields and versions of all four edit forms before loading, so fields of
      // the other driver types start empty.
      updateEntitySelection(getItEditOltDeploymentPlanName(), null, getItEditOltDeploymentPlanUrn(), null, getItEditOltDriverVersion());
      updateEntitySelection(getItEditOftDeploymentPlanName(), null, getItEditOftDeploymentPlanUrn(), null, getItEditOftDriverVersion());
      updateEntitySelection(getItEditOltAgentDeploymentPlanName(), null, getItEditOltAgentDeploymentPlanUrn(), null, getItEditOltAgentDriverVersion());
      updateEntitySelection(getItEditCustomDeploymentPlanName(), null, getItEditCustomDeploymentPlanUrn(), null, null);

      TestDriverForm tdf = null;
      TestDriver current = getCurrentDriver();

      // The same type order as editDriverAction: OLT first, then the OFT id, then custom; the OLT
      // and OFT handlers fill their own form beans.
      if (getViewModel().isOLTTestDriverType(current))
      {
         tdf = olt.getTestDriverForm(current);
      }
      else if(current.getTestDriverTypeId() == TDMServiceHelper.getOFTTestDriverTypeId())
      {
         tdf = oft.getTestDriverForm(current);
      }
      else
      {
         // custom test driver: handles name, description, version and deployment plan
         tdf = (TestDriverForm) AdfUtil.evaluateExpression(EDIT_CUSTOM_TEST_DRIVER_FORM_EXP, TestDriverForm.class);

         // Without a current driver, the custom form is reset rather than filled.
         if (current == null)
         {
            tdf.reset();
         }
         else
         {
            tdf.setId(current.getId());
            tdf.setName(current.getName());
            tdf.setVersion(current.getVersion());
            tdf.setTestDriverTypeId(Long.toString(current.getTestDriverTypeId()));
            tdf.setDescription(current.getDescription());

            String deploymentPlanName = null;
            try
            {
               // The plan name is looked up only when a software library context is available;
               // without it, or on any failure, the name stays null while the URN is still filled.
               SwlibProvisionContextImpl context = SwLibUtil.getSwlibProvisionContext();
               if (context != null)
               {
                  ProvisioningRequest.setContext(context);
                  deploymentPlanName = SwLibUtil.getEntityNameByUrn(current.getExecUrn());
               }
            }
            catch (Exception e)
            {

            }
            finally
            {
               // Always clears the provisioning context, including when no context was set.
               ProvisioningRequest.clearContext();
            }

            tdf.setDeploymentPlanName(deploymentPlanName);
            tdf.setDeploymentPlanUrn(current.getExecUrn());
            tdf.setTestDriverTypeId(Long.toString(current.getTestDriverTypeId()));

         }
      }

   }

   /**
    * Returns view model
    * 
    */
   SetupTestDriverViewModel getViewModel()
   {
      // Evaluated on every call, so callers that call it twice may get the view-scope bean twice
      // over.
      return (SetupTestDriverViewModel) AdfUtil.evaluateExpression(SETUP_TEST_DRIVER_VIEW_MODEL_EXP,
         SetupTestDriverViewModel.class);
   }

   /**
    * Returns the OLT version for the given deployment plan urn
    * 
    */
   String getOltVersion(String urn)
   {
      // A null URN returns null without asking the view model; otherwise the view model reads the
      // version.
      if (urn == null)
         return null;

      SetupTestDriverViewModel viewModel = getViewModel();
      if (viewModel != null)
      {
         return viewModel.getOltVersion(urn);
      }
      return null;
   }

   /**
    * Returns the OFT version for the given deployment plan urn
    * 
    */
   String getOftVersion(String urn)
   {
      // Same pattern as getOltVersion, but uses the OFT version lookup.
      if (urn == null)
         return null;
      
      SetupTestDriverViewModel viewModel = getViewModel();
      if (viewModel != null)
      {
         return viewModel.getOftVersion(urn);
      }
      return null;
   }

   /**
    * Package-private wrappers let other classes in this package, which are not subclasses of
    * AbstractSetupView, call getMsg and the inherited display methods on this view.
    */
   String getMsgWrapper(String key, Object... args)
   {
      return getMsg(key, args);
   }

   void displayPopupThrowableWrapper(AdfUtil.MESSAGE_TYPE type, String summary, String detailMessage, Throwable t)
   {
      // super makes each call go to the AbstractSetupView version.
      super.displayPopupThrowable(type, summary, detailMessage, t);
   }

   void displayTopInlineMessageWrapper(AdfUtil.MESSAGE_TYPE type, String summary, String detail)
   {
      super.displayTopInlineMessage(type, summary, detail);
   }
   
   void displayPopupMessageWrapper(UIXComponentBase comp, AdfUtil.MESSAGE_TYPE type, String summary, String detail)
   {
      super.displayPopupMessage(comp, type, summary, detail);
   }
   
   void displayPopupMessageWrapper(String compId, AdfUtil.MESSAGE_TYPE type, String summary, String detail)
   {
      super.displayPopupMessage(compId, type, summary, detail);
   }

   /**
    * The page's component bindings call these setters; each wraps the component with setCompRef,
    * and the matching getter resolves it with getComp.
    */
   public void setRtDriversList(RichTable rtDriversList)
   {
      this.rtDriversList = setCompRef(rtDriversList);
   }

   public RichTable getRtDriversList()
   {
      return getComp(rtDriversList);
   }

   public void setRpEditOltDriver(RichPopup comp)
   {
      this.rpEditOltDriver = setCompRef(comp);
   }

   public RichPopup getRpEditOltDriver()
   {
      return getComp(rpEditOltDriver);
   }

   public void setRpEditCustomDriver(RichPopup comp)
   {
      this.rpEditCustomDriver = setCompRef(comp);
   }

   public RichPopup getRpEditCustomDriver()
   {
      return getComp(rpEditCustomDriver);
   }

   public void setRpRegisterOltDriver(RichPopup comp)
   {
      this.rpRegisterOltDriver = setCompRef(comp);
   }

   public RichPopup getRpRegisterOltDriver()
   {
      return getComp(rpRegisterOltDriver);
   }

   public void setRpRegisterCustomDriver(RichPopup comp)
   {
      this.rpRegisterCustomDriver = setCompRef(comp);
   }

   public RichPopup getRpRegisterCustomDriver()
   {
      return getComp(rpRegisterCustomDriver);
   }

   public void setPglDriverButtons(RichPanelGroupLayout pglDriverButtons)
   {
      this.pglDriverButtons = setCompRef(pglDriverButtons);
   }

   public RichPanelGroupLayout getPglDriverButtons()
   {
      return getComp(pglDriverButtons);
   }

   public void setItNewOltDriverName(RichInputText comp)
   {
      this.itNewOltDriverName = setCompRef(comp);
   }

   public RichInputText getItNewOltDriverName()
   {
      return getComp(itNewOltDriverName);
   }

   public void setItNewCustomDriverName(RichInputText comp)
   {
      this.itNewCustomDriverName = setCompRef(comp);
   }

   public RichInputText getItNewCustomDriverName()
   {
      return getComp(itNewCustomDriverName);
   }

   public void setItNewOltDriverVersion(RichInputText comp)
   {
      this.itNewOltDriverVersion = setCompRef(comp);
   }

   public RichInputText getItNewOltDriverVersion()
   {
      // Some getters go through this.field and others through the bare field; both read the same
      // reference.
      return getComp(this.itNewOltDriverVersion);
   }

   public void setItNewCustomDriverVersion(RichInputText comp)
   {
      this.itNewCustomDriverVersion = setCompRef(comp);
   }

   public RichInputText getItNewCustomDriverVersion()
   {
      return getComp(this.itNewCustomDriverVersion);
   }

   public void setItNewOltDriverDescription(RichInputText comp)
   {
      this.itNewOltDriverDescription = setCompRef(comp);
   }

   public RichInputText getItNewOltDriverDescription()
   {
      return getComp(this.itNewOltDriverDescription);
   }

   public void setItNewCustomDriverDescription(RichInputText comp)
   {
      this.itNewCustomDriverDescription = setCompRef(comp);
   }

   public RichInputText getItNewCustomDriverDescription()
   {
      return getComp(this.itNewCustomDriverDescription);
   }

   public void setItEditOltDriverName(RichInputText comp)
   {
      this.itEditOltDriverName = setCompRef(comp);
   }

   public RichInputText getItEditOltDriverName()
   {
      return getComp(itEditOltDriverName);
   }

   public void setItEditCustomDriverName(RichInputText comp)
   {
      this.itEditCustomDriverName = setCompRef(comp);
   }

   public RichInputText getItEditCustomDriverName()
   {
      return getComp(itEditCustomDriverName);
   }

   public void setItEditOltDriverVersion(RichInputText comp)
   {
      this.itEditOltDriverVersion = setCompRef(comp);
   }

   public RichInputText getItEditOltDriverVersion()
   {
      return getComp(this.itEditOltDriverVersion);
   }

   public void setItEditCustomDriverVersion(RichInputText comp)
   {
      this.itEditCustomDriverVersion = setCompRef(comp);
   }

   public RichInputText getItEditCustomDriverVersion()
   {
      return getComp(this.itEditCustomDriverVersion);
   }

   public void setItEditOltDriverDescription(RichInputText comp)
   {
      this.itEditOltDriverDescription = setCompRef(comp);
   }

   public RichInputText getItEditOltDriverDescription()
   {
      return getComp(this.itEditOltDriverDescription);
   }

   public void setItEditCustomDriverDescription(RichInputText comp)
   {
      this.itEditCustomDriverDescription = setCompRef(comp);
   }

   public RichInputText getItEditCustomDriverDescription()
   {
      return getComp(this.itEditCustomDriverDescription);
   }

   public void setRpRemoveDriver(RichPopup rpRemoveDriver)
   {
      this.rpRemoveDriver = setCompRef(rpRemoveDriver);
   }

   public RichPopup getRpRemoveDriver()
   {
      return getComp(rpRemoveDriver);
   }

   public void setPlmNewOltDeploymentPlan(RichPanelLabelAndMessage comp)
   {
      this.plmNewOltDeploymentPlan = setCompRef(comp);
   }

   public RichPanelLabelAndMessage getPlmNewOltDeploymentPlan()
   {
      return getComp(this.plmNewOltDeploymentPlan);
   }
   
   public void setPlmNewCustomDeploymentPlan(RichPanelLabelAndMessage comp)
   {
      this.plmNewCustomDeploymentPlan = setCompRef(comp);
   }

   public RichPanelLabelAndMessage getPlmNewCustomDeploymentPlan()
   {
      return getComp(this.plmNewCustomDeploymentPlan);
   }

   public void setItNewOltDeploymentPlanName(RichInputText comp)
   {
      this.itNewOltDeploymentPlanName = setCompRef(comp);
   }

   public RichInputText getItNewOltDeploymentPlanName()
   {
      return getComp(this.itNewOltDeploymentPlanName);
   }

   public void setItNewCustomDeploymentPlanName(RichInputText comp)
   {
      this.itNewCustomDeploymentPlanName = setCompRef(comp);
   }

   public RichInputText getItNewCustomDeploymentPlanName()
   {
      return getComp(itNewCustomDeploymentPlanName);
   }

   public void setItNewOltDeploymentPlanUrn(RichInputText comp)
   {
      this.itNewOltDeploymentPlanUrn = setCompRef(comp);
   }

   public RichInputText getItNewOltDeploymentPlanUrn()
   {
      return getComp(this.itNewOltDeploymentPlanUrn);
   }

   public void setItNewCustomDeploymentPlanUrn(RichInputText comp)
   {
      this.itNewCustomDeploymentPlanUrn = setCompRef(comp);
   }

   public RichInputText getItNewCustomDeploymentPlanUrn()
   {
      return getComp(itNewCustomDeploymentPlanUrn);
   }

   public void setPlmEditOltDeploymentPlan(RichPanelLabelAndMessage comp)
   {
      this.plmEditOltDeploymentPlan = setCompRef(comp);
   }

   public RichPanelLabelAndMessage getPlmEditOltDeploymentPlan()
   {
      return getComp(this.plmEditOltDeploymentPlan);
   }

   public void setPlmEditCustomDeploymentPlan(RichPanelLabelAndMessage comp)
   {
      this.plmEditCustomDeploymentPlan = setCompRef(comp);
   }

   public RichPanelLabelAndMessage getPlmEditCustomDeploymentPlan()
   {
      return getComp(this.plmEditCustomDeploymentPlan);
   }

   public void setItEditOltDeploymentPlanName(RichInputText comp)
   {
      this.itEditOltDeploymentPlanName = setCompRef(comp);
   }

   public RichInputText getItEditOltDeploymentPlanName()
   {
      return getComp(this.itEditOltDeploymentPlanName);
   }

   public void setItEditCustomDeploymentPlanName(RichInputText comp)
   {
      this.itEditCustomDeploymentPlanName = setCompRef(comp);
   }

   public RichInputText getItEditCustomDeploymentPlanName()
   {
      return getComp(itEditCustomDeploymentPlanName);
   }

   public void setItEditOltDeploymentPlanUrn(RichInputText comp)
   {
      this.itEditOltDeploymentPlanUrn = setCompRef(comp);
   }

   public RichInputText getItEditOltDeploymentPlanUrn()
   {
      return getComp(this.itEditOltDeploymentPlanUrn);
   }

   public void setItEditCustomDeploymentPlanUrn(RichInputText comp)
   {
      this.itEditCustomDeploymentPlanUrn = setCompRef(comp);
   }

   public RichInputText getItEditCustomDeploymentPlanUrn()
   {
      return getComp(itEditCustomDeploymentPlanUrn);
   }

   public void setCilTestDrivers(RichCommandImageLink cilTestDrivers)
   {
      this.cilTestDrivers = setCompRef(cilTestDrivers);
   }

   public RichCommandImageLink getCilTestDrivers()
   {
      return getComp(cilTestDrivers);
   }

   public void setTestDriverDetailsPane(RichPanelStretchLayout testDriverDetailsPane)
   {
      this.testDriverDetailsPane = setCompRef(testDriverDetailsPane);
   }

   public RichPanelStretchLayout getTestDriverDetailsPane()
   {
      return getComp(testDriverDetailsPane);
   }

   public void setNewTestDriverTypeChoice(RichSelectOneChoice testDriverTypeChoice)
   {
      this.newTestDriverTypeChoice = setCompRef(testDriverTypeChoice);
   }

   public RichSelectOneChoice getNewTestDriverTypeChoice()
   {
      return getComp(newTestDriverTypeChoice);
   }

   public void setEditTestDriverTypeChoice(RichSelectOneChoice testDriverTypeChoice)
   {
      this.editTestDriverTypeChoice = setCompRef(testDriverTypeChoice);
   }

   public RichSelectOneChoice getEditTestDriverTypeChoice()
   {
      return getComp(editTestDriverTypeChoice);
   }

   public void setWarningsGroup(RichPanelGroupLayout warningsGroup)
   {
      this.warningsGroup = setCompRef(warningsGroup);
   }

   public RichPanelGroupLayout getWarningsGroup()
   {
      return getComp(warningsGroup);
   }

   /**
    * The agent fields list the getter before the setter, but they work the same way as the other
    * pairs.
    */
   public RichInputText getItNewOltAgentDriverVersion()
   {
      return getComp(itNewOltAgentDriverVersion);
   }

   public void setItNewOltAgentDriverVersion(RichInputText itAgentNewOltDriverVersion)
   {
      this.itNewOltAgentDriverVersion = setCompRef(itAgentNewOltDriverVersion);
   }

   public RichInputText getItNewOltAgentDeploymentPlanName()
   {
      return getComp(itNewOltAgentDeploymentPlanName);
   }

   public void setItNewOltAgentDeploymentPlanName(RichInputText itAgentNewOltDeploymentPlanName)
   {
      this.itNewOltAgentDeploymentPlanName = setCompRef(itAgentNewOltDeploymentPlanName);
   }

   public RichInputText getItNewOltAgentDeploymentPlanUrn()
   {
      return getComp(itNewOltAgentDeploymentPlanUrn);
   }

   public void setItNewOltAgentDeploymentPlanUrn(RichInputText itAgentNewOltDeploymentPlanUrn)
   {
      this.itNewOltAgentDeploymentPlanUrn = setCompRef(itAgentNewOltDeploymentPlanUrn);
   }

   public RichInputText getItEditOltAgentDriverVersion()
   {
      return getComp(itEditOltAgentDriverVersion);
   }

   public void setItEditOltAgentDriverVersion(RichInputText itEditOltAgentDriverVersion)
   {
      this.itEditOltAgentDriverVersion = setCompRef(itEditOltAgentDriverVersion);
   }

   public RichInputText getItEditOltAgentDeploymentPlanName()
   {
      return getComp(itEditOltAgentDeploymentPlanName);
   }

   public void setItEditOltAgentDeploymentPlanName(RichInputText itEditOltAgentDeploymentPlanName)
   {
      this.itEditOltAgentDeploymentPlanName = setCompRef(itEditOltAgentDeploymentPlanName);
   }

   public RichInputText getItEditOltAgentDeploymentPlanUrn()
   {
      return getComp(itEditOltAgentDeploymentPlanUrn);
   }

   public void setItEditOltAgentDeploymentPlanUrn(RichInputText itEditOltAgentDeploymentPlanUrn)
   {
      this.itEditOltAgentDeploymentPlanUrn = setCompRef(itEditOltAgentDeploymentPlanUrn);
   }
   
   /**
    * method to return Agent DP Validator to test selector
    */
   public IDeploymentplanValidator getOltAgentDeploymentPlanValidator()
   {
      // The deployment plan validators come from the handlers and are exposed for the page's plan
      // selectors.
      return olt.getAgentDPValidator();
   }
   
   /**
    * method to return OLT DP Validator to test selector
    */
   public IDeploymentplanValidator getOltDeploymentPlanValidator()
   {
      return olt.getDPValidator();
   }
   
   /**
    * method to return OFT DP Validator to test selector
    */
   public IDeploymentplanValidator getOftDeploymentPlanValidator()
   {
      // OFT has a single plan validator and no agent validator.
      return oft.getDPValidator();
   }

   /**
    * Bindings for the OFT popups and fields, used by the OFT handler and by editDriverAction
    * through getRpEditOftDriver.
    */
   public void setRpEditOftDriver(RichPopup rpEditOftDriver)
   {
       this.rpEditOftDriver = setCompRef(rpEditOftDriver);
   }

   public RichPopup getRpEditOftDriver()
   {
       return getComp(rpEditOftDriver);
   }

   public void setRpRegisterOftDriver(RichPopup rpRegisterOftDriver)
   {
       this.rpRegisterOftDriver = setCompRef(rpRegisterOftDriver);
   }

   public RichPopup getRpRegisterOftDriver()
   {
       return getComp(rpRegisterOftDriver);
   }

   public void setItNewOftDriverName(RichInputText itNewOftDriverName)
   {
       this.itNewOftDriverName = setCompRef(itNewOftDriverName);
   }

   public RichInputText getItNewOftDriverName()
   {
       return getComp(itNewOftDriverName);
   }

   public void setItNewOftDriverVersion(RichInputText itNewOftDriverVersion)
   {
       this.itNewOftDriverVersion = setCompRef(itNewOftDriverVersion);
   }

   public RichInputText getItNewOftDriverVersion()
   {
       return getComp(itNewOftDriverVersion);
   }

   public void setItNewOftDriverDescription(RichInputText itNewOftDriverDescription)
   {
       this.itNewOftDriverDescription = setCompRef(itNewOftDriverDescription);
   }

   public RichInputText getItNewOftDriverDescription()
   {
       return getComp(itNewOftDriverDescription);
   }

   public void setItEditOftDriverName(RichInputText itEditOftDriverName)
   {
       this.itEditOftDriverName = setCompRef(itEditOftDriverName);
   }

   public RichInputText getItEditOftDriverName()
   {
       return getComp(itEditOftDriverName);
   }

   public void setItEditOftDriverVersion(RichInputText itEditOftDriverVersion)
   {
       this.itEditOftDriverVersion = setCompRef(itEditOftDriverVersion);
   }

   public RichInputText getItEditOftDriverVersion()
   {
       return getComp(itEditOftDriverVersion);
   }

   public void setItEditOftDriverDescription(RichInputText itEditOftDriverDescription)
   {
       this.itEditOftDriverDescription = setCompRef(itEditOftDriverDescription);
   }

   public RichInputText getItEditOftDriverDescription()
   {
       return getComp(itEditOftDriverDescription);
   }

   public void setPlmNewOftDeploymentPlan(RichPanelLabelAndMessage plmNewOftDeploymentPlan)
   {
       this.plmNewOftDeploymentPlan = setCompRef(plmNewOftDeploymentPlan);
   }

   public RichPanelLabelAndMessage getPlmNewOftDeploymentPlan()
   {
       return getComp(plmNewOftDeploymentPlan);
   }

   public void setItNewOftDeploymentPlanName(RichInputText itNewOftDeploymentPlanName)
   {
       this.itNewOftDeploymentPlanName = setCompRef(itNewOftDeploymentPlanName);
   }

   public RichInputText getItNewOftDeploymentPlanName()
   {
       return getComp(itNewOftDeploymentPlanName);
   }

   public void setItNewOftDeploymentPlanUrn(RichInputText itNewOftDeploymentPlanUrn)
   {
       this.itNewOftDeploymentPlanUrn = setCompRef(itNewOftDeploymentPlanUrn);
   }

   public RichInputText getItNewOftDeploymentPlanUrn()
   {
       return getComp(itNewOftDeploymentPlanUrn);
   }

   public void setPlmEditOftDeploymentPlan(RichPanelLabelAndMessage plmEditOftDeploymentPlan)
   {
       this.plmEditOftDeploymentPlan = setCompRef(plmEditOftDeploymentPlan);
   }

   public RichPanelLabelAndMessage getPlmEditOftDeploymentPlan()
   {
       return getComp(plmEditOftDeploymentPlan);
   }

   public void setItEditOftDeploymentPlanName(RichInputText itEditOftDeploymentPlanName)
   {
       this.itEditOftDeploymentPlanName = setCompRef(itEditOftDeploymentPlanName);
   }

   public RichInputText getItEditOftDeploymentPlanName()
   {
       return getComp(itEditOftDeploymentPlanName);
   }

   public void setItEditOftDeploymentPlanUrn(RichInputText itEditOftDeploymentPlanUrn)
   {
       this.itEditOftDeploymentPlanUrn = setCompRef(itEditOftDeploymentPlanUrn);
   }

   public RichInputText getItEditOftDeploymentPlanUrn()
   {
       return getComp(itEditOftDeploymentPlanUrn);
   }

   /**
    * RFS name and id fields for OFT drivers; selectNewOftRfs and selectEditOftRfs are forwarded to
    * the handler that fills them.
    */
   public void setItNewOftRfsId(RichInputText itNewOftRfsId)
   {
       this.itNewOftRfsId = setCompRef(itNewOftRfsId);
   }

   public RichInputText getItNewOftRfsId()
   {
       return getComp(itNewOftRfsId);
   }

   public void setItNewOftRfsName(RichInputText itNewOftRfsName)
   {
       this.itNewOftRfsName = setCompRef(itNewOftRfsName);
   }

   public RichInputText getItNewOftRfsName()
   {
       return getComp(itNewOftRfsName);
   }

   public void setItEditOftRfsId(RichInputText itEditOftRfsId)
   {
       this.itEditOftRfsId = setCompRef(itEditOftRfsId);
   }

   public RichInputText getItEditOftRfsId()
   {
       return getComp(itEditOftRfsId);
   }

   public void setItEditOftRfsName(RichInputText itEditOftRfsName)
   {
       this.itEditOftRfsName = setCompRef(itEditOftRfsName);
   }

   public RichInputText getItEditOftRfsName()
   {
       return getComp(itEditOftRfsName);
   }

   /**
    * The not-needed option of the RFS choice, bound separately from its radio group.
    */
   public void setSiNewOftRfsNotNeeded(RichSelectItem siNewOftRfsNotNeeded)
   {
       this.siNewOftRfsNotNeeded = setCompRef(siNewOftRfsNotNeeded);
   }

   public RichSelectItem getSiNewOftRfsNotNeeded()
   {
       return getComp(siNewOftRfsNotNeeded);
   }

   public void setSiEditOftRfsNotNeeded(RichSelectItem siEditOftRfsNotNeeded)
   {
       this.siEditOftRfsNotNeeded = setCompRef(siEditOftRfsNotNeeded);
   }

   public RichSelectItem getSiEditOftRfsNotNeeded()
   {
       return getComp(siEditOftRfsNotNeeded);
   }

   /**
    * Radio group that records whether an RFS is used, for the register and edit OFT popups.
    */
   public void setSorNewOftRfsUsed(RichSelectOneRadio sorNewOftRfsUsed)
   {
       this.sorNewOftRfsUsed = setCompRef(sorNewOftRfsUsed);
   }

   public RichSelectOneRadio getSorNewOftRfsUsed()
   {
       return getComp(sorNewOftRfsUsed);
   }

   public void setSorEditOftRfsUsed(RichSelectOneRadio sorEditOftRfsUsed)
   {
       this.sorEditOftRfsUsed = setCompRef(sorEditOftRfsUsed);
   }

   /**
    * The last binding getter; like the others, it returns whatever getComp resolves from the
    * stored reference.
    */
   public RichSelectOneRadio getSorEditOftRfsUsed()
   {
       return getComp(sorEditOftRfsUsed);
   }
}
