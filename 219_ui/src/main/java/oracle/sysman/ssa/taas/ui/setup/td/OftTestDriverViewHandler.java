/*
 * Drives the register and edit dialogs for OFT test drivers on behalf of a SetupTestDriverView.
 * Each confirm handler reads its form bean through an EL expression, validates it, builds or
 * updates a test driver, and saves it through the shared TestDriverManager before refreshing the
 * view. Selector dialogs return a deployment plan or result file system through a ReturnEvent, and
 * the handlers copy the chosen values into the view's input fields with partial refresh.
 * getTestDriverForm fills the edit form from a stored driver, and getDPValidator supplies the
 * check that a chosen plan is a usable OFT plan.
 */
package oracle.sysman.ssa.taas.ui.setup.td;

import java.sql.SQLException;
import java.util.Date;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.model.common.SwlibProvisionContextImpl;
import oracle.sysman.ssa.taas.model.common.TaasContext;
import oracle.sysman.ssa.taas.model.common.VTWrapper;
import oracle.sysman.ssa.taas.model.rfs.RFSManager;
import oracle.sysman.ssa.taas.model.rfs.ResultFileSystem;
import oracle.sysman.ssa.taas.model.tdm.pojo.OftTestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.service.TDMServiceHelper;
import oracle.sysman.ssa.taas.ui.common.IDeploymentplanValidator;
import oracle.sysman.ssa.taas.ui.util.StringUtil;
import oracle.sysman.ssa.taas.ui.util.SwLibUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * The view handler for OFT test drivers in SetupTestDriverView
 *
 */
public class OftTestDriverViewHandler
{
  /**
   * EL expressions that resolve the register and edit form beans; every method evaluates them
   * again instead of caching the bean.
   */
  static final String       REGISTER_OFT_TEST_DRIVER_FORM_EXP = "#{ssa_taas_registerOftTestDriverForm}";
  static final String       EDIT_OFT_TEST_DRIVER_FORM_EXP     = "#{ssa_taas_editOftTestDriverForm}";
  /**
   * Deployment plan property read by the validator; for versions after 12.2 its value must equal
   * "OFT".
   */
  private static final String ORACLE_ASSEMBLY_TYPE = "custom:agent:ORACLE_ASSEMBLY_TYPE";
  /**
   * One message key serves both failures: an unknown plan version and a wrong assembly type.
   */
  private static final String TAAS_SETUPPAGE_TEST_DRIVER_OFT_ASSEMBLY_NOT_SUPPORT = "TAAS_SETUPPAGE_TEST_DRIVER_OFT_ASSEMBLY_NOT_SUPPORT";
  private static final Logger               _logger                          = Logger.getLogger(OftTestDriverViewHandler.class);
  /**
   * Static, so one manager instance is shared by every handler and used for both create and
   * update.
   */
  private static TestDriverManager               tdm                          = TestDriverManager.getInstance();

  /**
   * Supplies every component, message and model this handler touches; it is set once in the
   * constructor.
   */
  private SetupTestDriverView view;

  public OftTestDriverViewHandler(SetupTestDriverView view)
  {
    this.view = view;
  }

  /**
   * The popup is hidden only on success, through updateAfterNewOftTD, so a validation or save
   * failure leaves the register dialog open. The version is not taken from the form; it is derived
   * from the selected plan URN through view.getOftVersion.
   */
  public void registerOftDriverConfirmed(DialogEvent dialogEvent)
  {
    OftTestDriverForm fb = (OftTestDriverForm) AdfUtil.evaluateExpression(REGISTER_OFT_TEST_DRIVER_FORM_EXP, TestDriverForm.class);
    // The OFT type id marks the new driver as an OFT driver; showNewOftDriverPopup will not open
    // the dialog when this id is 0.
    long oftId = TDMServiceHelper.getOFTTestDriverTypeId();
    String name = fb.getName();
    String deploymentPlanUrn = fb.getDeploymentPlanUrn();
    String description = fb.getDescription();

    if (!validateRegisterOft())
    {
      return;
    }
    String version = view.getOftVersion(deploymentPlanUrn);
    OftTestDriver td = new OftTestDriver();
    td.setName(name);
    td.setVersion(version);
    td.setExecUrn(deploymentPlanUrn);
    td.setTestDriverTypeId(oftId);
    td.setDescription(description);
    td.setCreatedBy(TaasContext.getEMUser());
    td.setCreationDate(new Date());
    td.setRfsId(fb.getRfsId());
    try
    {
      tdm.createTestDriver(td);
    }
    catch (SQLException se)
    {
      // On a save failure, nothing is reset and no refresh is done, so the user can correct the
      // input and confirm again.
      view.displayPopupThrowableWrapper(AdfUtil.MESSAGE_TYPE.ERROR, "", view.getMsgWrapper("TAAS_SETUPPAGE_REGISTER_DIRVER_ERROR"), se);
      return;
    }
    String msg = view.getMsgWrapper("TEST_DRIVER_ADD_CONFIRMATION", name);
    view.displayTopInlineMessageWrapper(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);
    // The model is reset before the follow-up refresh, so the table and buttons reflect the
    // cleared state.
    view.getViewModel().reset();
    updateAfterNewOftTD(td);
  }

  /**
   * Checks run in a fixed order: name present, name unique, plan present, then RFS chosen if RFS
   * is in use. Each later check is skipped once one fails, so at most one popup appears. For
   * example, a blank name with no plan shows only the name-required message.
   */
  private boolean validateRegisterOft( )
  {
    boolean valid = true;
    String errorTitle = view.getMsgWrapper("TAAS_SETUPPAGE_REGISTER_DIRVER_DLG_TITLE");
    OftTestDriverForm fb = (OftTestDriverForm) AdfUtil.evaluateExpression(REGISTER_OFT_TEST_DRIVER_FORM_EXP, TestDriverForm.class);

    if (StringUtil.isNullOrEmpty(fb.getName()))
    {
      valid = false;
      view.displayPopupMessageWrapper(view.getItNewOftDriverName(), 
          AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, view.getMsgWrapper("TEST_DRIVER_NAME_ERROR_MESSAGE_REQUIRED"));
    }
    if (!valid)
    {
      return valid;
    }

    if(view.isTestDriverNameExisted(fb.getName()))
    {
      valid = false;
      view.displayPopupMessageWrapper(view.getItNewOftDriverName(), 
          AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, view.getMsgWrapper("TEST_DRIVER_NAME_ERROR_MESSAGE_DUPLICATED"));
    }
    if (!valid)
    {
      return valid;
    }

    if (StringUtil.isNullOrEmpty(fb.getDeploymentPlanUrn()))
    {
      valid = false;
      view.displayPopupMessageWrapper("", AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, 
          view.getMsgWrapper("TEST_DRIVER_DEPLOYMENT_PLAN_ERROR_MESSAGE_REQUIRED"));
    }

    // An RFS id of 0 or less means none was picked; showNewOftDriverPopup sets the id field to 0
    // when the dialog opens.
    if (valid && view.getViewModel().isRfsUsed() && fb.getRfsId() <= 0)
    {
      valid = false;
      view.displayPopupMessageWrapper("", AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, 
          view.getMsgWrapper("TAAS_SETUPPAGE_REGISTER_DIRVER_ERROR_MESSAGE_RFS_REQUIRED"));
    }

    return valid;

  }

  /**
   * Returns the same dialog outcome in register and edit mode; this opens the deployment plan
   * selector as a dialog.
   */
  public String getDepPlanSelectorAction( )
  {
    TestDriverForm fb = (TestDriverForm) AdfUtil.evaluateExpression(REGISTER_OFT_TEST_DRIVER_FORM_EXP, TestDriverForm.class);

    if (view.getViewModel().isEditmode())
    {
      fb = (TestDriverForm) AdfUtil.evaluateExpression(EDIT_OFT_TEST_DRIVER_FORM_EXP, TestDriverForm.class);
    }

    return "dialog:ssa-taas-tdm-dp-selector";
  }

  /**
   * A null summary, meaning nothing was selected, leaves the fields unchanged. Otherwise the
   * display name, the URN string and the version field go to view.updateEntitySelection.
   */
  public void selectNewOftDeploymentPlan(ReturnEvent returnEvent)
  {
    ComponentSummary cs = SetupTestDriverView.getSelectedCompSummary(returnEvent);
    if (cs == null)
    {
      return;
    }
    URN urn = cs.getUrn();
    String name = cs.getDisplayName();
    view.updateEntitySelection(view.getItNewOftDeploymentPlanName(), name, view.getItNewOftDeploymentPlanUrn(), urn.toString(), view.getItNewOftDriverVersion());
  }
  
  /**
   * A return value that is not a ResultFileSystem, including null, fails the instanceof test and
   * leaves the fields untouched. Partial targets re-render only the name and id fields.
   */
  public void selectNewOftRfs(ReturnEvent returnEvent) {
  	ResultFileSystem rfs = null;
		if(returnEvent.getReturnValue() instanceof ResultFileSystem)
		{
			rfs = (ResultFileSystem) returnEvent.getReturnValue();
		}
		if(rfs == null)
		{
			return; 
		}
		view.getItNewOftRfsName().setValue(rfs.getName());
		view.getItNewOftRfsId().setValue(rfs.getId());
		AdfUtil.addPartialTarget(view.getItNewOftRfsName());
		AdfUtil.addPartialTarget(view.getItNewOftRfsId());
  }
  
	/**
	 * Mirrors selectNewOftRfs, but writes into the edit dialog's RFS name and id fields.
	 */
	public void selectEditOftRfs(ReturnEvent returnEvent)
	{
		ResultFileSystem rfs = null;
		if(returnEvent.getReturnValue() instanceof ResultFileSystem)
		{
			rfs = (ResultFileSystem) returnEvent.getReturnValue();
		}
		if(rfs == null)
		{
			return; 
		}
		view.getItEditOftRfsName().setValue(rfs.getName());
		view.getItEditOftRfsId().setValue(rfs.getId());
		AdfUtil.addPartialTarget(view.getItEditOftRfsName());
		AdfUtil.addPartialTarget(view.getItEditOftRfsId());
	}

  /**
   * Edit-dialog counterpart of selectNewOftDeploymentPlan, writing into the edit plan name, URN
   * and version fields.
   */
  public void selectEditOftDeploymentPlan(ReturnEvent returnEvent)
  {
    ComponentSummary cs = SetupTestDriverView.getSelectedCompSummary(returnEvent);
    if (cs == null)
    {
      return;
    }
    URN urn = cs.getUrn();
    String name = cs.getDisplayName();
    view.updateEntitySelection(view.getItEditOftDeploymentPlanName(), name, view.getItEditOftDeploymentPlanUrn(), urn.toString(), view.getItEditOftDriverVersion());
  }

  /**
   * Returns silently when no driver is current. Deployment plan privileges are moved from the old
   * plan to the new one before the driver is saved. If the save then fails, they are moved back so
   * the plan privileges keep matching the stored driver.
   */
  public void editOftDriverConfirmed(DialogEvent dialogEvent)
  {
    OftTestDriverForm tdf = (OftTestDriverForm) AdfUtil.evaluateExpression(EDIT_OFT_TEST_DRIVER_FORM_EXP,
        TestDriverForm.class);
    TestDriver current = view.getCurrentDriver();
    if (current == null)
    {
      return;
    }
    String name = tdf.getName();
    String deploymentPlanUrn = tdf.getDeploymentPlanUrn();
    String description = tdf.getDescription();

    if (!validateEditOft())
    {
      return;
    }
    String version = view.getOftVersion(deploymentPlanUrn);
    current.setName(name);
    current.setVersion(version);
    // This runs before setExecUrn so that it still receives the old plan URN from getExecUrn
    // alongside the new one. The old URN is kept to move the privileges back if the update fails.
    String oldPlanUrn = current.getExecUrn();
    // If the privilege move fails, nothing is saved. The model is reset and the table refreshed,
    // and the edit popup is not hidden.
    if (!view.updateDeployemtnPlanPrivilege(current, oldPlanUrn, deploymentPlanUrn))
    {
      view.getViewModel().reset();
      view.refreshDriversTable();
      return;
    }
    current.setExecUrn(deploymentPlanUrn);
    current.setDescription(description);
    // The RFS id is stored as a generic property under "RFS_ID", the same key that
    // getTestDriverForm reads back with getLong.
    current.setProperty("RFS_ID", tdf.getRfsId());
    try
    {
      tdm.updateTestDriver(current);
    }
    catch (SQLException se)
    {
      view.displayPopupThrowableWrapper(AdfUtil.MESSAGE_TYPE.ERROR, "", view.getMsgWrapper("TAAS_SETUPPAGE_EDIT_DIRVER_ERROR"), se);
      // The rollback swaps the two URNs, moving the privileges from the new plan back to the old
      // one. Its result is not checked.
      view.updateDeployemtnPlanPrivilege(current, deploymentPlanUrn, oldPlanUrn);
      view.getViewModel().reset();
      view.refreshDriversTable();
      return;
    }
    String msg = view.getMsgWrapper("TEST_DRIVER_EDIT_CONFIRMATION", name);
    view.displayTopInlineMessageWrapper(AdfUtil.MESSAGE_TYPE.CONFIRMATION, msg, null);
    view.getViewModel().reset();
    updateAfterEditOftTD(current);
  }

  /**
   * An OFT type id of 0 shows the type-not-found message and opens nothing. Otherwise the plan
   * fields, the RFS model state and the RFS id and name fields are cleared, so a new dialog never
   * shows the previous selection.
   */
  public void showNewOftDriverPopup( )
  {
    long oftId = TDMServiceHelper.getOFTTestDriverTypeId();
    if (oftId == 0)
    {
      view.displayPopupMessageWrapper("", AdfUtil.MESSAGE_TYPE.ERROR, 
          view.getMsgWrapper("TAAS_SETUPPAGE_REGISTER_DIRVER_DLG_TITLE"), view.getMsgWrapper("TEST_DRIVER_TYPE_NOT_FOUND_OFT"));
      return;
    }

    view.updateEntitySelection(view.getItNewOftDeploymentPlanName(), null, view.getItNewOftDeploymentPlanUrn(), null, view
        .getItNewOftDriverVersion());
    view.getViewModel().resetRfs();
    view.getItNewOftRfsId().setValue(0);
    view.getItNewOftRfsName().setValue(null);
    AdfUtil.addPartialTarget(view.getItNewOftRfsId());
    AdfUtil.addPartialTarget(view.getItNewOftRfsName());
    RichPopup.PopupHints ph = new RichPopup.PopupHints();
    view.getRpRegisterOftDriver().show(ph);
  }

  /**
   * Shows the edit popup as it is; this method does not fill the edit form.
   */
  public void showEditOftDriverPopup( )
  {
    RichPopup.PopupHints ph = new RichPopup.PopupHints();
    view.getRpEditOftDriver().show(ph);
  }

  /**
   * A null driver only resets the edit form bean. Otherwise the fields are copied across, and the
   * plan name and RFS are resolved under temporary contexts. Any lookup exception is logged, and
   * the form is still returned with the plan URN but a null plan name or RFS name.
   */
  public TestDriverForm getTestDriverForm(TestDriver td)
  {
    OftTestDriverForm tdf = null;
    tdf = (OftTestDriverForm) AdfUtil.evaluateExpression(EDIT_OFT_TEST_DRIVER_FORM_EXP, TestDriverForm.class);
    if (td == null)
    {
      tdf.reset();
    }
    else
    {
      tdf.setId(td.getId());
      tdf.setName(td.getName());
      tdf.setVersion(td.getVersion());
      tdf.setTestDriverTypeId(String.valueOf(td.getTestDriverTypeId()));
      tdf.setDescription(td.getDescription());

      String deploymentPlanName = null;
      ResultFileSystem rfs = null;
      
      Long rfsId = td.getLong("RFS_ID");
      // A missing RFS_ID maps to 0, meaning no RFS. intValue narrows the stored long to the form's
      // int.
      tdf.setRfsId(rfsId == null ? 0 : rfsId.intValue());
      try
      {
        // The contexts set here exist only for the lookups below; the finally block clears both of
        // them even when a lookup throws.
        TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), 
            NLSUtil.getClientLocale(), TaasContext.getEMUser());
        SwlibProvisionContextImpl context = SwLibUtil.getSwlibProvisionContext();
        // Without a provisioning context the plan name stays null, but the RFS lookup still runs.
        if (context != null)
        {
          ProvisioningRequest.setContext(context);
          deploymentPlanName = SwLibUtil.getEntityNameByUrn(td.getExecUrn());
        }
        // This lookup runs even when the id is 0; a null result leaves the RFS name null below.
        rfs = RFSManager.getInstance().getResultFileSystem(tdf.getRfsId());
      }
      catch (Exception e)
      {
        _logger.severe("getTestDriverForm", e);
      }
      finally
      {
        TaasContext.clearContext();
        ProvisioningRequest.clearContext();
      }
      tdf.setDeploymentPlanName(deploymentPlanName);
      tdf.setDeploymentPlanUrn(td.getExecUrn());
      tdf.setTestDriverTypeId(String.valueOf(td.getTestDriverTypeId()));
      tdf.setRfsName(rfs == null ? null : rfs.getName());
      // Both flags are always set together, so rfsUsed and rfsNotUsed stay opposite;
      // validateEditOft relies on isRfsUsed.
      if(tdf.getRfsId() > 0)
      {
      	view.getViewModel().setRfsUsed(true);
      	view.getViewModel().setRfsNotUsed(false);
      }
      else
      {
      	view.getViewModel().setRfsUsed(false);
      	view.getViewModel().setRfsNotUsed(true);
      }
    }
    return tdf;
  }

  /**
   *  An OFT DP should fulfill following requirements:
   *  A. be a valid DP
   *  B. have a supported version
   *  C. for versions after 12.2, have the OFT assembly type
   *  
   * @return the deployment plan validator for OFT test drivers
   */
  IDeploymentplanValidator getDPValidator( )
  {
    // An invalid plan returns false without throwing. A valid plan with no known version throws,
    // as does a plan after 12.2 whose assembly type is not "OFT". For example, version "12.2.1"
    // skips the assembly check, while "12.3.0" requires it.
    return new IDeploymentplanValidator()
    {
      // The view model is captured once, when the validator is created.
      private SetupTestDriverViewModel model = view.getViewModel();
      // OFT DP needs an additional assembly property check for versions after 12.2
      @Override
      public boolean validate(String urn) throws Exception
      {
        VTWrapper vt = new VTWrapper();
        boolean validate = false;
         // Validate the deployment plan
        validate = vt.isValidateDeploymentPlan(urn);
        if(validate)
        {
          // validate version supported
          String version = model.getOftVersion(urn.toString());
          if(version == null)
          {
            throw new Exception(view.getMsgWrapper(TAAS_SETUPPAGE_TEST_DRIVER_OFT_ASSEMBLY_NOT_SUPPORT));
          }

          if(is123MoreVersion(version))
        	{
        	  // validate the assembly property
        	  try
        	  {
        	    // The context is set only around the property read and is cleared in finally, even
        	    // when the assembly-type exception is thrown.
        	    TaasContext.setContext(EMExecutionContext.getExecutionContext().getConnection(), NLSUtil.getClientLocale());
        	    String assType = vt.getDeploymentplanProperty(urn, ORACLE_ASSEMBLY_TYPE);
        	    if(!"OFT".equals(assType))
        	    {
        	      throw new Exception(view.getMsgWrapper(TAAS_SETUPPAGE_TEST_DRIVER_OFT_ASSEMBLY_NOT_SUPPORT));
        	    }
        	  }
        	  finally
        	  {
        	    TaasContext.clearContext();
        	  }
        	}
        }
        return validate;
      }
    };
  }
  
  private static boolean is123MoreVersion( String version )
  {
    if ((version != null) && version.startsWith("12.")
        && (!version.startsWith("12.1")) && !version.startsWith("12.2") && !version.startsWith("12.0"))
    {
      return true;
    }
    return false;
  }

  /**
   * Uses the same check order as validateRegisterOft, with each check guarded by valid so at most
   * one message shows. The duplicate-name check runs only when the name differs from the selected
   * row's, so saving driver "A" as "A" passes. A selected row must exist here.
   */
  private boolean validateEditOft( )
  {
    boolean valid = true;
    String errorTitle = view.getMsgWrapper("TAAS_SETUPPAGE_EDIT_DIRVER_DLG_TITLE");
    OftTestDriverForm tdf = (OftTestDriverForm) AdfUtil.evaluateExpression(EDIT_OFT_TEST_DRIVER_FORM_EXP,
        TestDriverForm.class);

    if (StringUtil.isNullOrEmpty(tdf.getName()))
    {
      valid = false;
      view.displayPopupMessageWrapper(view.getItEditOftDriverName(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, view
          .getMsgWrapper("TEST_DRIVER_NAME_ERROR_MESSAGE_REQUIRED"));
    }

    if (valid && !view.getSelectedDriverRow().getName().equals(tdf.getName())
        && view.isTestDriverNameExisted(tdf.getName()))
    {
      valid = false;
      view.displayPopupMessageWrapper(view.getItEditOftDriverName(), AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, view
          .getMsgWrapper("TEST_DRIVER_NAME_ERROR_MESSAGE_DUPLICATED"));
    }

    if (valid && StringUtil.isNullOrEmpty(tdf.getDeploymentPlanUrn()))
    {
      valid = false;
      view.displayPopupMessageWrapper("", AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, view
          .getMsgWrapper("TEST_DRIVER_DEPLOYMENT_PLAN_ERROR_MESSAGE_REQUIRED"));
    }

    if (valid && view.getViewModel().isRfsUsed() && (tdf.getRfsId() <= 0))
    {
      valid = false;
      view.displayPopupMessageWrapper("", AdfUtil.MESSAGE_TYPE.ERROR, errorTitle, view
          .getMsgWrapper("TAAS_SETUPPAGE_REGISTER_DIRVER_ERROR_MESSAGE_RFS_REQUIRED"));
    }

    return valid;
  }

  /**
   * Hides the popup before selecting and refreshing, so the table re-renders with the new driver
   * selected.
   */
  private void updateAfterNewOftTD(TestDriver td)
  {
    // Hide registerOftDriverPopup
    view.getRpRegisterOftDriver().hide();

    // Select the newly added driver
    view.updateSelectedDriverRow(td);

    // Refresh driver table
    view.refreshDriversTable();

    // Refresh buttons enable status
    view.refreshDriverButtonStatus();

    // Only the register path refreshes the test drivers menu; the edit path does not.
    view.refreshTestDriversMenu();
  }

  /**
   * Unlike the register path, this refreshes the details pane instead of the button status and the
   * menu.
   */
  private void updateAfterEditOftTD(TestDriver curr)
  {
    // Close edit OFT driver popup
    view.getRpEditOftDriver().hide();

    // Update selected driver row
    view.updateSelectedDriverRow(curr);

    // Refresh driver table
    view.refreshDriversTable();

    // Refresh driver details
    AdfUtil.addPartialTarget(view.getTestDriverDetailsPane());
  }
}
