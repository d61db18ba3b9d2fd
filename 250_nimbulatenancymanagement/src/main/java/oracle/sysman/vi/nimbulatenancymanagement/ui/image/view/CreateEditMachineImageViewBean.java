/*
 * Backs the create machine image dialog. It validates the target's Nimbula credentials, checks the
 * chosen source, starts the upload and sets navigation outcomes. Every handler reads and writes
 * its state through the page-flow-scoped model bean from getModelBean, so the view bean keeps no
 * fields of its own between requests. The create action branches on the model's swlib flag. A
 * software library source needs a component chosen through the entity selector. A file source
 * needs the file and input stream that the file-change listener stores, plus well-formed
 * attributes. Results reach the page through createSuc, preferredCredentialsValid and createAction
 * on the model.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.UploadedFile;

public class CreateEditMachineImageViewBean
{

  private static final Logger _logger = Logger.getLogger(CreateEditMachineImageViewBean.class);
  /**
   * Each comma-separated entry must be word characters, '=', then word characters, with either
   * side allowed to be empty. So "cpu=2" and "=" match, while "cpu = 2" and "a.b=1" fail.
   */
  private static final String ATTRIBUTES_REGEX = "^[\\w]*\\=[\\w]*$";
  /**
   * Id of the popup shown after a software library upload reports success.
   */
  private static final String VI_UPLOAD_IMAGE_JOB_CONF_POPUP_ID = "p4";

  // Create New Machine Image Action
  public void handleCreateAssembly(ActionEvent event)
  {
    boolean preferredCredsSet = false;

    try {
      // check if Nimbula credentials provided by user are valid
      preferredCredsSet = ViServiceUtil.validateNimbulaCredentials(getModelBean().getTargetName(),
          getModelBean().getTargetType());
    } catch (Exception e) {
      _logger.info("Provided Nimbula credentials are not valid.", new Object[] { e });
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
      // A thrown validation error clears both flags, the same as a false result below, but uses
      // the "invalid" message rather than the "missing" one.
      getModelBean().setCreateSuc(false);
      getModelBean().setPreferredCredentialsValid(false);
      return;
    }

    // This is reached when validation returns false. After a throw, only the invalid dialog is
    // shown and the method has already returned.
    if (!preferredCredsSet) {
      getModelBean().setCreateSuc(false);
      getModelBean().setPreferredCredentialsValid(preferredCredsSet);
      // The missing-credentials text is a pattern whose argument is the target name.
      String message = MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"), getModelBean().getTargetName());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
      return;
    }

    CreateEditMachineImageModelBean modelBean = getModelBean();
    if (modelBean.isSwlib()) {
      // Source is SW Lib
      if(null == modelBean.getSelComponentURN()) {
        // A software library source needs a selected component URN; the required-file message is
        // reused for this case.
        String errorMsg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("MACHINEIMAGE_UPLOAD_FILE_RQD_ERR");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg, false);
        modelBean.setCreateAction(null);
        return;
      }
      // Go ahead and upload the machine Image
      modelBean.uploadImage(null, true);
      if (modelBean.isCreateSuc()) {
        // launch the VI_UPLOAD_IMAGE_JOB_CONF_POPUP_ID popup
          UIComponent uiComponent = event.getComponent();
          ViNimbulatenancymanagementUtil.showPopup(uiComponent,VI_UPLOAD_IMAGE_JOB_CONF_POPUP_ID);
      }
    } else {
      // Source is file
      UploadedFile file = modelBean.getMachineImageFile();
      // Both the file and its stream are needed; the stream is stored by
      // machineImageFileNameChangedListener.
      InputStream in = modelBean.getMachineImageInputStream();
      if ((file == null) || (in == null)) {
        String errorMsg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("MACHINEIMAGE_UPLOAD_FILE_RQD_ERR");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg, false);
        modelBean.setCreateAction(null);
        return;
      }

      // A null attribute string counts as valid, so only a non-null, badly formed value stops the
      // upload here.
      if (!areAttributesValid(modelBean.getImage().getImageAttributes())) {
        String errorMsg = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("IMAGE_MANAGEMENT_ATTRIBUTES_INVALID_ERROR");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg, true);
        return;
      }

      // The upload runs only when the model reports a valid name.
      if (modelBean.isNameValid() && in!=null) {
        modelBean.uploadImage(file, false);
      }

      if (modelBean.isCreateSuc()) {
        // if create succeeded, navigate to job detail home page.
        modelBean.setCreateAction("okFromCreateDlg");
      }
    }
  }

  // Machine image file name changed
  public void machineImageFileNameChangedListener(ValueChangeEvent valueChangeEvent)
  {
    try {
      UploadedFile fileObj = (UploadedFile)valueChangeEvent.getNewValue();
      getModelBean().setMachineImageFile(fileObj);
      // The previous stream is closed before the new one replaces it, so re-choosing a file does
      // not leave the earlier stream open.
      closeMachineImageInputStream();
      getModelBean().setMachineImageInputStream(fileObj.getInputStream());
      getModelBean().setFileLength(fileObj.getLength());
    } catch (Exception e) {
      FacesMessage message =
          new FacesMessage(FacesMessage.SEVERITY_ERROR, null, e.getMessage());
      FacesContext context = FacesContext.getCurrentInstance();
      context.addMessage(null, message);
    }
  }

  /**
   * Closes the stream the model currently holds; a close failure is only logged, and the model's
   * reference is left for the caller to overwrite.
   */
  private void closeMachineImageInputStream() {
    InputStream old = getModelBean().getMachineImageInputStream();
    if (old != null) {
      try {
        old.close();
      } catch (IOException e) {
        _logger.info("Unable to close machine image input stream", new Object[] { e });
      }
    }
  }

  // check if attributes are well formed: a comma separated list of name=value,
  // where either side of the '=' may be empty.
  private boolean areAttributesValid(String attributes) {
    boolean retVal = true;
    if (attributes != null) {
      // Trailing empty entries are dropped by split, so "a=1," is valid, but "" becomes one empty
      // entry, which fails because '=' is required.
      String[] attributesArr = attributes.split(",");
      for (String string : attributesArr) {
        // Once one entry fails, && stops further regex matching and the result stays false. For
        // example, "a=1,b" gives true and then false.
        retVal = retVal && string.matches(ATTRIBUTES_REGEX);
      }
    }
    return retVal;
  }

  public void handleImageSelctor(ValueChangeEvent vce)
    {
      Boolean result = (Boolean) vce.getNewValue();
      // Switching source type resets both the software library selection and the file state,
      // closing any open stream, so the create action never sees leftovers from the other source.
      getModelBean().setSwlib(result);
      getModelBean().setSelComponentSummary(null);
      getModelBean().setSelComponentName(null);
      getModelBean().setSelComponentURN(null);
      getModelBean().setMachineImageFile(null);
      closeMachineImageInputStream();
      getModelBean().setMachineImageInputStream(null);
      getModelBean().setFileLength(0L);
    }

  public void entitySelectorButtonClicked(ActionEvent event)
    {
      CreateEditMachineImageModelBean modelBean = getModelBean();
      // The selector parameters are built on the model before the entity selector opens and
      // returns to entitySelectorReturned.
      modelBean.prepareEntitySelectorParam();
    }

  public void entitySelectorReturned(ReturnEvent event)
    {
      CreateEditMachineImageModelBean modelBean =
        getModelBean();
      EntitySelParam param = (EntitySelParam)event.getReturnValue();
      // A null return, such as from a cancelled selector, is ignored; when components come back,
      // only the first one is used.
      if (param != null) {
        try {
          List<ComponentSummary> selectedComponents =
            param.getSelectedComponents();
          if (!ViNimbulatenancymanagementUtil.isEmpty(selectedComponents)) {
            modelBean.handleSourceSelection(selectedComponents.get(0));
          }
        } catch (Exception ex) {
          _logger.info("Unable to fetch software library components from software library",
                       new Object[] { ex });
          FacesMessage message =
              new FacesMessage(FacesMessage.SEVERITY_ERROR, null, ex.getMessage());
          FacesContext.getCurrentInstance().addMessage(null, message);
        }
      }
    }

  public void navigateToJobActivityPage(ActionEvent event)
    {
      CreateEditMachineImageModelBean modelBean =
        getModelBean();
      // This outcome is stored on the model for the job confirmation popup's navigation.
      modelBean.setCreateAction("okFromJobDlg");
    }

    public String navigateToHomePage() {
      CreateEditMachineImageModelBean modelBean =
        getModelBean();
      // Clears the model's return value, then returns the job data's close outcome as the
      // navigation string.
      modelBean.setReturnValue(null);
      return getModelBean().getJobData().getCloseOutcome();
  }

  private CreateEditMachineImageModelBean getModelBean()
  {
        // The model lives in pageFlowScope under this name and is looked up again on every call.
        return (CreateEditMachineImageModelBean)AdfUtil.resolveVariable("pageFlowScope.vi_tenancymanagementui_create_edit_image_model");
  }

    public void selectGroupReturn(ReturnEvent returnEvent) {
        String retGroup = (String)returnEvent.getReturnValue();
        CreateEditMachineImageModelBean model = getModelBean();
        // A null or empty selection leaves the group unchanged; otherwise only the second-level
        // group name is stored.
        if (retGroup != null && !retGroup.isEmpty()) {
            String groupName =
                ViNimbulatenancymanagementUtil.getSecondLevelGroupName(retGroup);
            model.setGroupName(groupName);
        }
    }

  public void handleTemplateTypeSelctor(ValueChangeEvent vce)
  {
    Boolean result = (Boolean) vce.getNewValue();
    // Changing the template type clears the image name and defaults the customer to the label of
    // the first customer item, when there is one.
    getModelBean().setCloudPublicTemplate(result);
    getModelBean().setImageName(null);
    List<SelectItem> customerItems = getModelBean().getCustomerItems();
    if (customerItems != null && !customerItems.isEmpty())
      getModelBean().setCustomerName(customerItems.get(0).getLabel());
    
  }

}
