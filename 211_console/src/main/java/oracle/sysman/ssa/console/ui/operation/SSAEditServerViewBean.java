/*
 * Backs the edit-server page. Each handler resolves the view-scoped model bean, hands the data
 * change to it, then asks for a partial refresh of page regions found by client ID. Submitting
 * runs UI validation and a quota check, then either submits the request and shows a confirmation
 * or opens a quota popup, whose yes answer submits. Failure paths clear the model's action outcome
 * and show an error dialog. Disk and NIC tables drive the enabled state of their delete buttons
 * through the model bean.
 */
package oracle.sysman.ssa.console.ui.operation;

import java.text.MessageFormat;

import javax.faces.component.UIComponent;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Vnet;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualDiskConfiguration;
import oracle.sysman.emInternalSDK.vt.service.provisioning.edit.common.api.VirtualNicConfiguration;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.ViewParam;
import oracle.sysman.ssa.console.ui.request.SSAAssemblyNetworkDetails;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

public class SSAEditServerViewBean
{
	private static Logger logger = Logger.getLogger(SSAEditServerViewBean.class);

	/**
	 * Resource bundle name that showMessageDialog uses to look up the summary and detail keys
	 * passed with it.
	 */
	private static String SSA_CONSOLE_UI_PROPERTIES_FILE = "oracle.sysman.ssa.console.ui.SsaConsoleUiMsg";
	private static String PAGE_TEMPLATE_ID = "emT";
	/**
	 * These IDs must match the client IDs in the page, since findComponent and addPartialTarget
	 * locate components only by these strings under the template prefix.
	 */
	private static String NIC_BACKEND = PAGE_TEMPLATE_ID + ":pc1:backend-net";
	private static String VNC_PASSWORD_COMPONENT_ID = PAGE_TEMPLATE_ID + ":confvncpwd";
	private static String CONFIRM_VNC_PASSWORD_COMPONENT_ID = PAGE_TEMPLATE_ID + ":confirmvncpwd";
	private static String EDIT_SERVER_SERVER_SIZE = PAGE_TEMPLATE_ID+":confph-size";
	private static String EDIT_SERVER_STORAGE = PAGE_TEMPLATE_ID + ":confph-st";
	private static String EDIT_SERVER_NETWORK = PAGE_TEMPLATE_ID + ":confph3";	
	private static String EDIT_SERVER_STORAGE_TABLE = PAGE_TEMPLATE_ID + ":pc2:confsto";
	private static String EDIT_SERVER_ATTACH_STORAGE_TABLE = PAGE_TEMPLATE_ID + ":pc2:attab1";
	private static String EDIT_SERVER_NETWORK_TABLE = PAGE_TEMPLATE_ID + ":pc1:confnw";
	private static String ADD_ATTACH_DISK_POPUP_ID = PAGE_TEMPLATE_ID + ":pc2:attdisk";
	private static String NIC_POPUP_ID = PAGE_TEMPLATE_ID+":pc1:addnic";
	private static String QUOTA_ERROR_POPUP_ID = PAGE_TEMPLATE_ID+":qpop";
	private final String GOTO_SSA_HOME = "goto_ssa-console-home";

	public Object getResult()
	{
		return null;
	}

	public void processCancel(ActionEvent actionEvent)
	{
	}


	public void processSubmit(ActionEvent actionEvent)
	{
	}

	private boolean arePasswordsValid(
		final String password,
		final String confirmPassword)
	{
		return true;
	}

	/**
	 * Submits only when the outcome is yes. Any other outcome does nothing, and any Throwable from
	 * submitting clears the action outcome and shows the submit-failure dialog.
	 */
	public void handleQuotaWarningDialog(DialogEvent event)
	{
		SSAEditServerModelBean modelBean = getModelBean();
		try
		{
			if(event.getOutcome().equals(DialogEvent.Outcome.yes))
			{
				modelBean.submitRequest();
				showConfirmationMessage();
			}
		}
		catch(Throwable th)
		{
			modelBean.setActionOutcome(null);
			AdfUtil.showMessageDialog(
				AdfUtil.MESSAGE_TYPE.ERROR,
				SSA_CONSOLE_UI_PROPERTIES_FILE,
				"SSA_EDIT_SERVER_REQUEST_SUBMIT_FAILURE_SUMMARY",
				"SSA_EDIT_SERVER_REQUEST_SUBMIT_FAILURE_DETAIL");
		}
	}

	/**
	 * Runs UI validation first and records a failure in noErrorInUIValidation instead of
	 * returning, so the quota check still runs. Submission happens only when both checks pass.
	 */
	public void onClickSubmitButton(ActionEvent actionEvent)
	{
		SSAEditServerModelBean modelBean = getModelBean();
		boolean noErrorInUIValidation = true;

		try
		{
			if(arePasswordsValid(modelBean.getVncPassword(), modelBean.getConfirmVncPassword()))
			{
				try
				{
					SSAModelUtil.validateUIData(modelBean.getVmBasicConfig());
				}
				catch(Throwable th)
				{
					SSAModelUtil.addValidationErrorMessages(th, false);
					modelBean.setActionOutcome(null);
					noErrorInUIValidation = false;
				}
					
				// When UI validation has already failed, this result is not used: neither the
				// submit branch nor the quota popup branch runs.
				boolean retVal = modelBean.validateUserQuota();
				if(retVal && noErrorInUIValidation){
					modelBean.setActionOutcome(modelBean.submitRequest());
					showConfirmationMessage();
				}
				else if(noErrorInUIValidation){
					UIComponent component = AdfUtil.findComponent(QUOTA_ERROR_POPUP_ID);
					if(component instanceof RichPopup)
					{
						RichPopup popup = (RichPopup) component;
						RichPopup.PopupHints hints = new RichPopup.PopupHints();
						popup.show(hints);
						modelBean.setActionOutcome(null);
					}
				}
			}
			else
			{
				modelBean.setActionOutcome(null);
			}
		}
		catch(RequestMgmtException e)
		{
			// This catch must come before the Throwable catch, because Java rejects a catch for a
			// subclass placed after one for its superclass.
			modelBean.setActionOutcome(null);
			String submitReqStatus;
			submitReqStatus = String.valueOf(e.getErrorCode());

			logger.severe("Error occurred when click on submit button for edit server",e);

			// The numeric error code is compared as a string. Code 8007 gets its own bundle
			// message, used as both summary and detail, and every other code goes to generic
			// handling.
			if("8007".equals(submitReqStatus))
			{
				String errorMsg = SSAModelUtil.getStringFromResourceBundle("SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_8007_ERROR");
				AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR , errorMsg, errorMsg, false);
			}
			else
			{
				    SSAModelUtil.handleApplicationException(e, "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");
			}
		} 
		catch (Throwable e)
		{
			modelBean.setActionOutcome(null);
			logger.severe("Error occurred when click on submit button for edit server",e);
			SSAModelUtil.handleApplicationException(e, "SSA_REQUEST_WIZARD_REQUEST_SUBMISSION_FAILED_ERROR");
		}
	}

	/**
	 * MessageFormat puts the request name into placeholder {0} and the home tab name into {1}.
	 * With request "r1" and tab "Home", each placeholder is replaced in the bundle text.
	 */
	public void showConfirmationMessage()
	{
		SSAEditServerModelBean modelBean = getModelBean();
		String successMsg = SSAModelUtil.getStringFromResourceBundle("SSA_GENERIC_SUBMISSION_SUCCESS_MSG");
		String homeTabName = SSAModelUtil.getStringFromResourceBundle("SSA_HOMEPAGE_HOME_TAB_NAME");
		String formattedMessage = MessageFormat.format(successMsg, modelBean.getRequestName(), homeTabName);

		AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true, "emT:inlineMsgParentLayout");
	}

	/**
	 * A new instance type can change both the size and the storage sections, so both regions are
	 * re-rendered.
	 */
	public void instanceTypeSelectionChanged(ValueChangeEvent event)
	{
		AdfUtil.addPartialTarget(EDIT_SERVER_SERVER_SIZE);
		AdfUtil.addPartialTarget(EDIT_SERVER_STORAGE);
	}

	/**
	 * Acts only on ok. The duplicate-name check runs before adding, so a clash shows an error and
	 * leaves the disk list unchanged.
	 */
	public void handleAddNewDiskEvent(DialogEvent dialogEvent)
	{	
		SSAEditServerModelBean modelBean = getModelBean();
		if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok))
		{
			if(!modelBean.isNewDiskNameDuplicate()) 
			{
				modelBean.addNewDisk();
				AdfUtil.addPartialTarget(EDIT_SERVER_STORAGE);
			}
			else
			{
					AdfUtil.showMessageDialog(
							AdfUtil.MESSAGE_TYPE.ERROR,
							SSA_CONSOLE_UI_PROPERTIES_FILE,
							"SSA_EDIT_SERVER_DISK_DUP_ERR_SUMM",
							"SSA_EDIT_SERVER_DISK_DUP_ERR_DETAIL");
			}
		}
	}

	/**
	 * The selected row of the attach table is cast to SharedDisk. The popup is hidden and storage
	 * is refreshed whether or not a row was selected.
	 */
	public void handleAttachDiskOKEvent(ActionEvent actionEvent)
	{
		SSAEditServerModelBean modelBean = getModelBean();
		RichTable rTable = (RichTable) AdfUtil.findComponent(EDIT_SERVER_ATTACH_STORAGE_TABLE);
		SharedDisk vDisk = (SharedDisk) rTable.getSelectedRowData();
		if(null != vDisk)
		{
			modelBean.attachSharedDisk(vDisk.getVDisk());
		}
		hidePopup(ADD_ATTACH_DISK_POPUP_ID);
		AdfUtil.addPartialTarget(EDIT_SERVER_STORAGE);
	}

	public void handleCancelAttachDiskEvent(ActionEvent actionEvent)
	{
		hidePopup(ADD_ATTACH_DISK_POPUP_ID);
	}

	/**
	 * Does nothing when the ID does not resolve to a RichPopup.
	 */
	private void hidePopup(String popupID)
	{
		UIComponent component = AdfUtil.findComponent(popupID);
		if(component instanceof RichPopup)
		{
			RichPopup popup = (RichPopup) component;
			popup.cancel();
		}
	}

	/**
	 * Returns true when the attach table has no selected row. It reads the table on every call, so
	 * the result follows the current selection.
	 */
	public boolean isDisableAttachDlgOkBtn()
	{
		RichTable rTable = (RichTable) AdfUtil.findComponent(EDIT_SERVER_ATTACH_STORAGE_TABLE);
		SharedDisk vDisk = (SharedDisk) rTable.getSelectedRowData();
		return (vDisk == null);
	}

	public void handleAddNewNicEvent(DialogEvent dialogEvent)
	{
		SSAEditServerModelBean modelBean = getModelBean();
		if(dialogEvent.getOutcome().equals(DialogEvent.Outcome.ok))
		{
			if(!modelBean.isNewNicNameDuplicate())
			{
				modelBean.addNewNic();
				AdfUtil.addPartialTarget(EDIT_SERVER_NETWORK);
			}
			else
			{
				AdfUtil.showMessageDialog(
						AdfUtil.MESSAGE_TYPE.ERROR,
						SSA_CONSOLE_UI_PROPERTIES_FILE,
						"SSA_EDIT_SERVER_NIC_DUP_ERR_SUMM",
						"SSA_EDIT_SERVER_NIC_DUP_ERR_DETAIL");
			}
		}
	}

	/**
	 * Enables the delete-storage button only while a row is selected. If the table cannot be
	 * found, it returns without any refresh.
	 */
	public void selectDiskTargetListener(SelectionEvent selectionEvent)
	{
		SSAEditServerModelBean modelBean = getModelBean();
		RichTable rTable = (RichTable) AdfUtil.findComponent(EDIT_SERVER_STORAGE_TABLE);
		if(null == rTable)
		{
			return;
		}
		VirtualDiskConfiguration vDisk =
					(VirtualDiskConfiguration) rTable.getSelectedRowData();
		if(vDisk != null)
		{
			modelBean.setDisableDeleteStorageBtn(false);
		}
		else
		{
			modelBean.setDisableDeleteStorageBtn(true);
		}
		AdfUtil.addPartialTarget(EDIT_SERVER_STORAGE);
	}


	public void selectSharedDiskTargetListener(SelectionEvent selectionEvent)
	{
	}

	/**
	 * Enables the delete-network button on any selection event, without reading the selected row.
	 */
	public void selectNicTargetListener(SelectionEvent selectionEvent)
	{
		SSAEditServerModelBean modelBean = getModelBean();
		modelBean.setDisableDeleteNetworkBtn(false);
		AdfUtil.addPartialTarget(EDIT_SERVER_NETWORK);
	}

	/**
	 * Resolves the EL expression on each call, so all handlers share the one view-scoped model
	 * instance instead of caching it here.
	 */
	private SSAEditServerModelBean getModelBean()
	{
		return (SSAEditServerModelBean) AdfUtil.resolveVariable("viewScope.ssa_iaas_editServerModel");
	}
	
	/**
	 * Deletes the selected disk by its name. The delete button is then disabled, since no
	 * remaining row is selected for it.
	 */
	public void handleConfirmDiskDeleteEvent(DialogEvent dialogEvent)
	{
		SSAEditServerModelBean modelBean = getModelBean();
		RichTable rTable = (RichTable) AdfUtil.findComponent(EDIT_SERVER_STORAGE_TABLE);
		VirtualDiskConfiguration vDisk =
					(VirtualDiskConfiguration) rTable.getSelectedRowData();
		if(vDisk != null)
		{
			String diskName = vDisk.getDiskName();
			modelBean.deleteSelectedDisk(diskName);
		}
		modelBean.setDisableDeleteStorageBtn(true);
		AdfUtil.addPartialTarget(EDIT_SERVER_STORAGE);
	}

	/**
	 * Popup data is prepared before the popup is shown, so its table has rows to display. Any
	 * exception shows an error dialog and the popup is not opened.
	 */
	public void attachButtonClicked(ActionEvent event)
	{
		SSAEditServerModelBean modelBean = getModelBean();
		try
		{
			modelBean.prepareAttachDiskPopupData();
			showPopup(event, getAttachDiskPopup());
		}
		catch(Exception e)
		{
				AdfUtil.showMessageDialog(
					AdfUtil.MESSAGE_TYPE.ERROR,
					SSA_CONSOLE_UI_PROPERTIES_FILE,
					"SSA_EDIT_SERVER_ATT_DISK_FAIL_SUMM",
					"SSA_EDIT_SERVER_ATT_DISK_FAIL_DETAIL");
		}
	}

	private RichPopup getAttachDiskPopup()
	{
		return (RichPopup) AdfUtil.findComponent(ADD_ATTACH_DISK_POPUP_ID);
	}
	
	/**
	 * Deletes the selected NIC by its name, then disables the delete-network button and refreshes
	 * the network region.
	 */
	public void handleConfirmNicDeleteEvent(DialogEvent dialogEvent)
	{
		SSAEditServerModelBean modelBean = getModelBean();
		RichTable rTable = (RichTable) AdfUtil.findComponent(EDIT_SERVER_NETWORK_TABLE);
		VirtualNicConfiguration vNic = (VirtualNicConfiguration) rTable.getSelectedRowData();
		if(vNic != null)
		{
			String nicName = vNic.getNicName();
			modelBean.deleteSelectedNic(nicName);
		}
		modelBean.setDisableDeleteNetworkBtn(true);
		AdfUtil.addPartialTarget(EDIT_SERVER_NETWORK);
	}

	/**
	 * Uses the clicked component as both the launch source and the alignment anchor, placing the
	 * popup after its end edge.
	 */
	private void showPopup(ActionEvent event, RichPopup popup)
	{
		UIComponent source = (UIComponent) event.getSource();
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		hints
		.add(RichPopup.PopupHints.HintTypes.HINT_ALIGN_ID, source).add(
			RichPopup.PopupHints.HintTypes.HINT_LAUNCH_ID, source).add(
			RichPopup.PopupHints.HintTypes.HINT_ALIGN,
			RichPopup.PopupHints.AlignTypes.ALIGN_AFTER_END);
		popup.show(hints);
	}

        /**
         * This method get called when user clicks on Cancel button
         */
        public String onCancel()
        {
                // Goes back to the view recorded in the model bean rather than to a fixed page.
                ViewParam previous = getModelBean().getPreviousViewParam();
                return SSAModelUtil.navigateToView( previous);
        }

    /**
     * A null return value leaves the assembly network's vnet unchanged and skips the refresh.
     */
    public void physicalNetworkSelectorReturnListener(ReturnEvent re)
    {
      Vnet selectedVnet = (Vnet) re.getReturnValue();
      if (selectedVnet != null)
      {
	SSAEditServerModelBean modelBean = getModelBean();
	modelBean.setVnetForAssemblyNetwork(selectedVnet);	        
	AdfUtil.addPartialTarget(NIC_BACKEND);
      }
    }

    /**
     * Clears the chosen vnet and refreshes the backend network field so it shows the empty value.
     */
    public void clearSelectedAssemblyNetworkVnet(ActionEvent re)
    {
      SSAEditServerModelBean modelBean = getModelBean();
      modelBean.setVnetForAssemblyNetwork(null);        
      AdfUtil.addPartialTarget(NIC_BACKEND);
    }

    /**
     * Task-flow parameters are prepared before the popup opens, so the flow inside it starts with
     * current data.
     */
    public void addNicButtonClicked(ActionEvent event)
    {
      getModelBean().prepareAddNicTaskFlowParam();		
      RichPopup popup =(RichPopup) AdfUtil.findComponent(NIC_POPUP_ID);
      UIComponent source = (UIComponent) event.getSource();
      RichPopup.PopupHints hints = new RichPopup.PopupHints();
      popup.show(hints);		
    }

	/**
	 * The clear button is hidden whenever the assembly network has a network restriction and shown
	 * otherwise.
	 */
	public boolean isClearButtonRendered()
	{
	  boolean buttonRendered = true;
	  SSAAssemblyNetworkDetails network = getModelBean().getSsaAssemblyNetworkDetails();
	  if (network.isNetworkRestriction())
	    buttonRendered=false;
	  return buttonRendered;
	}
}
