package oracle.sysman.vt.infrastructure.ui.ovmcfg.view;

import java.sql.Connection;
import java.util.Iterator;
import java.util.List;

import javax.faces.application.FacesMessage;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.input.RichSelectOneChoice;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManagerFactory;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.YumRepository;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.ui.JobResultsURLCreator;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.ovmcfg.model.YumRepositoryPageModelBackingBean;
import oracle.sysman.vt.infrastructure.ui.ovmcfg.model.YumRepositoryPageModelBean;
import oracle.sysman.vt.service.infrastructure.server.impl.YumRepositoryImpl;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * Request handlers for the yum repository page. The repository list, the pending deletions and the
 * edit defaults live in the page-flow scoped model bean. Nothing reaches the server until a job is
 * submitted by createYUMRepository or handleSaveYumRepositoriesEvent.
 */
public class YumRepositoryViewBean
{
  private static final Logger LOGGER = Logger.getLogger(YumRepositoryViewBean.class);

  //These are PageFlowScoped
  private YumRepositoryPageModelBean modelBean = getModelBean();
  
  //These are BackingBeanScoped
  private YumRepositoryPageModelBackingBean backingBean = getBackingBean();
    
  //gpg field states
  private boolean gpgSelectedFlag = false;
  

  //Vt job confirm fields
  private String jobName;
  private String jobUrl;
  private boolean showJobConfirmation;

  /**
   * Submits the job that adds the yum repository.
   * 
   * @return navigation 
   */
  public String createYUMRepository() 
  {
    try 
    {
      ServerManagerFactory serverFactory = ServerManagerFactory.getInstance();
      ServerManager serverMgr = serverFactory.getServerManager();
      
      String ovmMgrName = UIUtils.getTargetNameFromParam();
      String repoName = getModelBean().getRepoName();
      String repoURL = getModelBean().getRepoURL();
      Boolean enableGPGKey = getModelBean().getEnableGPGKey();
      String gpgKey = getModelBean().getGpgKey();
      
      // The checks short-circuit, so only the first failing check posts its error message. An
      // empty outcome keeps the user on the page.
      if (!validateYumRepositoryName(repoName) || !validateYumRepositoryURL(repoURL) || !validateAccessKeyValue(enableGPGKey, gpgKey))
        return "";

      // Replace a missing access key with an empty string
      gpgKey = (gpgKey == null) ? "" : gpgKey;

      // gpgKey is never null here because of the replacement above, so the job always receives a
      // string.
      EMJobInfoBean jobInfo = serverMgr.submitServerYumRepositoryJob(ovmMgrName, repoName, repoURL, enableGPGKey, gpgKey);
      
      jobName = jobInfo.getJobName();
      ServletContext servletContext;
      servletContext = (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
      JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobInfo.getJobID());
	  // Drops the first three characters of the URL returned by createJobsRunPageURL before
	  // storing it in jobUrl.
	  String jobUrl = jobresultURL.createJobsRunPageURL(servletContext).substring(3);
      this.jobUrl = jobUrl;
      showJobConfirmation = true;
      // Must run before navigating. The confirmation dialog reads its data from the inter-page
      // message bean parameters.
      setupVtJobConfirmationDialogData(jobInfo); //call this so ipmBean has required parameters

      // Commit the job submission, roll back on failure
      Connection conn = null;
      try
      {
   	   // The commit runs after the job was submitted and the confirmation data was set up. A
   	   // failed commit is logged, rolled back and reported instead of the confirmation dialog.
   	   conn = EMExecutionContext.getExecutionContext().getConnection();
   	   conn.commit();
      }
      catch (Exception ex)
      {
   	   LOGGER.severe(ex.getMessage(), ex);
   	   if (null != conn)
   	   {
   		   try
   		   {
   			   conn.rollback();
   		   }
   		   catch (Exception e)
   		   {
   			   LOGGER.severe(e.getMessage(), e);
   		   }
   	   }
   	   UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
   	   return "";
      }

      return "dialog:goto_vt-job-confirm";
    }
    catch (VirtualizationException e)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
      LOGGER.severe(e.getMessage(), e);

      // Roll back the failed submission
      Connection conn = null;
      try
      {
    	  // On a submission failure the connection is only rolled back, never committed. Failures
    	  // while getting the connection or rolling back are logged and swallowed.
    	  conn = EMExecutionContext.getExecutionContext().getConnection();
    	  if (null != conn)
    	  {
    		  try
    		  {
    			  conn.rollback();
    		  }
    		  catch (Exception ex)
    		  {
    			  LOGGER.severe(ex.getMessage(), ex);
    		  }
    	  }
      }
      catch (Exception ce)
      {
    	  LOGGER.severe(ce.getMessage(), ce);
      }

      return "";
    }
  }
  
  /**
   * Function to save the OVM repositories as per user requirement. 
   * 
   * @return navigation 
   */
  public String handleSaveYumRepositoriesEvent()
  {
    try 
    {
      ServerManagerFactory serverFactory = ServerManagerFactory.getInstance();
      ServerManager serverMgr = serverFactory.getServerManager();
            
      String ovmMgrName = UIUtils.getTargetNameFromParam();
      EMJobInfoBean jobInfo = serverMgr.submitUpdateServerYumRepositoriesJob(ovmMgrName, modelBean.getDeleteUuids(), modelBean.getYumRepositories());
      // Pending deletions are cleared only once the job has been submitted. If submission throws,
      // they stay in the list and are sent again on the next save.
      modelBean.getDeleteUuids().clear();

      jobName = jobInfo.getJobName();
      ServletContext servletContext;
      servletContext = (ServletContext)FacesContext.getCurrentInstance().getExternalContext().getContext();
      JobResultsURLCreator jobresultURL = new JobResultsURLCreator(jobInfo.getJobID());
	  String jobUrl = jobresultURL.createJobsRunPageURL(servletContext).substring(3);
      this.jobUrl = jobUrl;
      showJobConfirmation = true;
      setupVtJobConfirmationDialogData(jobInfo); // call this so ipmBean has required parameters

      // Commit the job submission, roll back on failure
      Connection conn = null;
      try
      {
   	   conn = EMExecutionContext.getExecutionContext().getConnection();
   	   conn.commit();
      }
      catch (Exception ex)
      {
   	   LOGGER.severe(ex.getMessage(), ex);
   	   if (null != conn)
   	   {
   		   try
   		   {
   			   conn.rollback();
   		   }
   		   catch (Exception e)
   		   {
   			   LOGGER.severe(e.getMessage(), e);
   		   }
   	   }
   	   UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
   	   return null;
      }

      return "dialog:goto_vt-job-confirm";
    }
    catch (VirtualizationException e)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_ERROR_MSG");
      LOGGER.severe(e.getMessage(), e);
      
      // Roll back the failed submission
      Connection conn = null;
      try
      {
    	  conn = EMExecutionContext.getExecutionContext().getConnection();
    	  if (null != conn)
    	  {
    		  try
    		  {
    			  conn.rollback();
    		  }
    		  catch (Exception ex)
    		  {
    			  LOGGER.severe(ex.getMessage(), ex);
    		  }
    	  }
      }
      catch (Exception ce)
      {
    	  LOGGER.severe(ce.getMessage(), ce);
      }

      // After a failed save the table selection and the model's selected list are cleared, so edit
      // and delete act only on a fresh selection.
      if (backingBean.getYumRepositoriesTable() != null)
      {

        if (backingBean.getYumRepositoriesTable().getSelectedRowKeys() != null)
        {
          backingBean.getYumRepositoriesTable().getSelectedRowKeys().clear();
        }

        if (modelBean.getSelectedYumRepositories() != null)
        {
          modelBean.getSelectedYumRepositories().clear();
        }

        if (backingBean.getYumRepositoriesPanelCollection() != null)
        {
          AdfUtil.addPartialTarget(backingBean.getYumRepositoriesPanelCollection());
        }
      }

      return null;
    }
  }
  
  /**
   * 
   * This function adds the yum repository to the model list.
   * This yum repository will not be part of actual VM till the save button is clicked.
   *
   */
  public void handleAddYumRepositoryToTableEvent()
  {
    // Builds a new repository from the add-popup fields and appends it to the model list. The
    // server is not contacted.
    RichPopup addRepoPopup = backingBean.getAddYumRepositoryPopup();

    // Repository related input fields
    RichInputText yumNameRich = (RichInputText) addRepoPopup.findComponent("yumNameInputText");
    RichInputText yumRepoNameRich = (RichInputText) addRepoPopup.findComponent("yumRepoNameInputText");
    RichInputText yumRepoDescriptionRich = (RichInputText) addRepoPopup.findComponent("yumRepoDescriptionInputText");
    RichInputText yumBaseUrlRich = (RichInputText) addRepoPopup.findComponent("yumBaseUrlInputText");
    RichSelectOneChoice yumPackageSignatureTypeNamesRich = (RichSelectOneChoice) addRepoPopup.findComponent("yumPackageSignatureTypeNamesSelectOne");
    RichInputText yumPackageSignatureKeyRich = (RichInputText) addRepoPopup.findComponent("yumPackageSignatureKeyInputText");

    // Getting the input values from fields
    String yumName = ((String) yumNameRich.getValue()).trim();
    String yumRepoName = ((String) yumRepoNameRich.getValue()).trim();
    String yumRepoDescription = (String) yumRepoDescriptionRich.getValue();
    yumRepoDescription = (yumRepoDescription == null) ? "" : yumRepoDescription.trim();
    String yumBaseUrl = ((String) yumBaseUrlRich.getValue()).trim();
    String yumPackageSignatureTypeName = (String) yumPackageSignatureTypeNamesRich.getValue();

    // A missing selection means no signature
    yumPackageSignatureTypeName = (yumPackageSignatureTypeName == null) ? "NONE" : yumPackageSignatureTypeName;

    String yumPackageSignatureKey = (String) yumPackageSignatureKeyRich.getValue();
    yumPackageSignatureKey = (yumPackageSignatureKey == null) ? "" : yumPackageSignatureKey.trim();

    // Has signature?
    boolean hasSignature = !yumPackageSignatureTypeName.equals("NONE");

    // The repository name, not yumName, is checked against the name rules. The key is checked only
    // when a signature type other than "NONE" is chosen.
    if (validateYumRepositoryName(yumRepoName) && validateYumRepositoryURL(yumBaseUrl) && validateAccessKeyValue(hasSignature, yumPackageSignatureKey))
    {
      YumRepository yumRepository = new YumRepositoryImpl();

      yumRepository.setRepoName(yumRepoName);
      yumRepository.setName(yumName);
      // Repositories added here carry a null UUID until the save job runs. If such a repository is
      // deleted before saving, a null goes into the deletion list.
      yumRepository.setUuid(null); // A new repository has no UUID yet
      yumRepository.setDescription(yumRepoDescription);
      yumRepository.setBaseUrl(yumBaseUrl);
      yumRepository.setEnabled(true); // Always enabled
      yumRepository.setPackageSignatureKey(yumPackageSignatureKey);
      yumRepository.setPackageSignatureType(yumPackageSignatureTypeName);

      List<YumRepository> yumRepositories = modelBean.getYumRepositories();
      yumRepositories.add(yumRepository);

      AdfUtil.addPartialTarget(backingBean.getYumRepositoriesTable());
      // Any change to the list enables Save, and the button is refreshed so the change shows
      // without a full page reload.
      modelBean.setDisabledSaveRepositoriesButton(false);
      AdfUtil.addPartialTarget(backingBean.getSaveYumRepositoriesButton());

      // Reset all input fields
      yumRepoNameRich.setValue(null);
      yumNameRich.setValue(null);
      yumRepoDescriptionRich.setValue(null);

      yumPackageSignatureTypeNamesRich.setValue("NONE");
      yumPackageSignatureKeyRich.setValue(null);

      yumBaseUrlRich.setValue(null);

      // Hide the dialog
      backingBean.getAddYumRepositoryPopup().cancel();
    }
  }

  /**
   * When user press save in edit repository, 
   * this function stores the edited repository details into the selected model entry.
   * 
   * @return
   */
  public String handleEditYumRepositoryEvent()
  {
	  // Just only one selected repository exists
	  YumRepository repository = modelBean.getSelectedYumRepositories().get(0);

	  // Uses get(0), so it needs exactly one selected repository. That is also the only case where
	  // handleRepositoryTableSelectionEvent loads these edit defaults.
	  repository.setName(modelBean.getEditableDefaultYumName());
	  // The UUID is copied back unchanged, which keeps the entry tied to the same server-side
	  // repository.
	  repository.setUuid(modelBean.getUneditableYumRepoUuid());
	  repository.setRepoName(modelBean.getEditableDefaultYumRepoName());
	  repository.setDescription(modelBean.getEditableDefaultYumDescription());
	  repository.setBaseUrl(modelBean.getEditableDefaultYumRepoBaseUrl());
	  repository.setPackageSignatureType(modelBean.getEditableDefaultYumPackageSignatureType());
	  repository.setPackageSignatureKey(modelBean.getEditableDefaultYumPackageSignatureKey());

	  // Refresh table and enable "Save" button
	  AdfUtil.addPartialTarget(backingBean.getYumRepositoriesTable());
	  modelBean.setDisabledSaveRepositoriesButton(false);
	  AdfUtil.addPartialTarget(backingBean.getSaveYumRepositoriesButton());

	  // Close the dialog
	  backingBean.getEditYumRepositoryPopup().cancel();

	  // No navigation
	  return null;
  }
  
  /**
   * When user confirm delete Yum Repository, 
   * this function stores repository uuids before the deletion, 
   * deletes the selected model entries and refresh the table.
   * 
   * @param actionEvent
   * @return
   */
  public String handleDeleteYumRepositoryEvent(ActionEvent actionEvent)
  {
    // UUIDs are recorded before the entries are removed from the list. The save job needs them to
    // delete the repositories on the server.
    for (YumRepository yumRepository : modelBean.getSelectedYumRepositories())
    {
      modelBean.getDeleteUuids().add(yumRepository.getUuid());
    }

    // removeAll matches entries by YumRepository.equals.
    modelBean.getYumRepositories().removeAll(modelBean.getSelectedYumRepositories());

    AdfUtil.addPartialTarget(backingBean.getYumRepositoriesTable());
    modelBean.setDisabledSaveRepositoriesButton(false);
    AdfUtil.addPartialTarget(backingBean.getSaveYumRepositoriesButton());

    // Close the dialog
    backingBean.getDeleteYumRepositoryPopup().cancel();

    // No navigation
    return null;
  }

  /**
   * Updates the repository package signature field
   * depending on the user selection on the
   * signature type drop down.
   * @param valueChangeEvent
   */
  public void signatureSelectionChanged(ValueChangeEvent valueChangeEvent)
  {    
    // Get the source of the event
    RichSelectOneChoice selectOneChoiceRich = (RichSelectOneChoice) valueChangeEvent.getComponent();
    // Pushes the new selection into the model right away, during the value-change event, rather
    // than waiting for the update phase.
    selectOneChoiceRich.processUpdates(FacesContext.getCurrentInstance());

    RichInputText signatureKeyInputTextRich = null;

    // Is popup add repository
    if (selectOneChoiceRich.getId().equals("yumPackageSignatureTypeNamesSelectOne"))
    {
      signatureKeyInputTextRich = (RichInputText) backingBean.getAddYumRepositoryPopup().findComponent("yumPackageSignatureKeyInputText");
    }
    // Is popup edit repository
    else if (selectOneChoiceRich.getId().equals("editYumPackageSignatureTypeNamesSelectOne"))
    {
      signatureKeyInputTextRich = (RichInputText) backingBean.getEditYumRepositoryPopup().findComponent("editYumPackageSignatureKeyInputText");
    }
    else
    {
      return;
    }

    String selectedValue = (String) valueChangeEvent.getNewValue();

    // Disable and hide the required red star
    // depending on signature type chosen
    if ((selectedValue == null) || selectedValue.equals("NONE"))
    {
      signatureKeyInputTextRich.setShowRequired(false);
      signatureKeyInputTextRich.setDisabled(true);
    }
    // Enable and show red the required red star 
    // depending on signature type chosen
    else
    {
      signatureKeyInputTextRich.setShowRequired(true);
      signatureKeyInputTextRich.setDisabled(false);
    }
    AdfUtil.addPartialTarget(signatureKeyInputTextRich);
  }

  /**
   * When user change the yum repository status via check-box,
   * save button is enabled 
   * and a partial submit is triggered to refresh just that button
   * 
   * @param valueChangeEvent
   */
  public void yumRepoCheckboxChangeListener(ValueChangeEvent valueChangeEvent)
  {
    modelBean.setDisabledSaveRepositoriesButton(false);
    AdfUtil.addPartialTarget(backingBean.getSaveYumRepositoriesButton());
  }
  
  /**
   * Selects the repository when the user selects it from the repositories
   * table. Populates the selected Yum Repository list.
   * @param selectionEvent
   */
  public void handleRepositoryTableSelectionEvent(SelectionEvent selectionEvent)
  {
    RichTable yumRepositoriesTable = backingBean.getYumRepositoriesTable();
    // Row keys are taken as Integer row indexes into the table. The selected list is rebuilt from
    // scratch on every selection change.
    Iterator rowIterator = yumRepositoriesTable.getSelectedRowKeys().iterator();
    List<YumRepository> selectedYumRepositories = modelBean.getSelectedYumRepositories();
    selectedYumRepositories.clear();
    while (rowIterator.hasNext())
    {
      YumRepository yumRepository;
      yumRepository = (YumRepository) yumRepositoriesTable.getRowData(((Integer) rowIterator.next()).intValue());
      selectedYumRepositories.add(yumRepository);
    }

    // Edit repository pre-loading
    if (getModelBean().getSelectedYumRepositories().size() == 1)
    {
      // Just only one selected repository exists
      YumRepository yumRepository = modelBean.getSelectedYumRepositories().get(0);

      // Update default values for the edit dialog
      modelBean.setUneditableYumRepoUuid(yumRepository.getUuid());
      modelBean.setEditableDefaultYumName(yumRepository.getName());
      modelBean.setEditableDefaultYumRepoName(yumRepository.getRepoName());
      modelBean.setEditableDefaultYumDescription(yumRepository.getDescription());
      modelBean.setEditableDefaultYumRepoBaseUrl(yumRepository.getBaseUrl());
      // A null signature type is shown as "NONE" in the edit dialog, to match the selector's "no
      // signature" value.
      modelBean.setEditableDefaultYumPackageSignatureType((yumRepository.getPackageSignatureType() == null) ? "NONE" : yumRepository.getPackageSignatureType());
      modelBean.setEditableDefaultYumPackageSignatureKey(yumRepository.getPackageSignatureKey());
    }

    // Refresh action buttons
    AdfUtil.addPartialTarget(getBackingBean().getEditYumRepositoryButton());
    AdfUtil.addPartialTarget(getBackingBean().getDeleteYumRepositoriesButton());
  }
  
  /**
   * When signature type changes to "NONE" in edit repository dialog,
   * signature key is disabled because do not require information.
   * 
   * @param valueChangeEvent
   */
  public void editSignatureSelectionChanged(ValueChangeEvent valueChangeEvent)
  {
	// Get the source of the event
	valueChangeEvent.getComponent().processUpdates(FacesContext.getCurrentInstance());

	RichPopup editRepoPopup = this.backingBean.getEditYumRepositoryPopup();
	// This looks up a different key field id ("yumPackageSignatureKeyNew") than the one
	// signatureSelectionChanged uses for the edit popup.
	RichInputText signatureKeyInputTextRich = (RichInputText) editRepoPopup.findComponent("yumPackageSignatureKeyNew");
	 
	String selectedValue = (String) valueChangeEvent.getNewValue();

	// Disable and hide the required red star
	// depending on signature type chosen
	if ((selectedValue == null) || selectedValue.equals("NONE"))
	{
	  signatureKeyInputTextRich.setShowRequired(false);
	  signatureKeyInputTextRich.setDisabled(true);
	}
	// Enable and show red the required red star 
	// depending on signature type chosen
	else
	{
	  signatureKeyInputTextRich.setShowRequired(true);
	  signatureKeyInputTextRich.setDisabled(false);
	}
	AdfUtil.addPartialTarget(signatureKeyInputTextRich);
  }

  /**
   * Handles the return from the job confirmation dialog and navigates accordingly.
   *
   * @param returnEvent
   */
  public void jobConfirmationDialogListener(ReturnEvent returnEvent)
  {
    try
    {
      VtJobConfirmationData jobData = (VtJobConfirmationData)returnEvent.getReturnValue();
      // Both action names are compared as constants first, so a null dialog action matches
      // neither. In that case navigation goes ahead with the data unchanged.
      if ("OK".equals(jobData.getDialogAction()))
      {
        jobData.setReturnOutcome("exitToLogicActivity");
      }
      else if ("CANCEL".equals(jobData.getDialogAction()) && jobData != null)
      {
        // On cancel, these parameters send the user to the home page of the current target.
        jobData.getIpmBeanParams().put("type", UIUtils.getTargetTypeFromParam());
        jobData.getIpmBeanParams().put("target", UIUtils.getTargetNameFromParam());
        jobData.getIpmBeanParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
      }
      VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
    }
    catch (Exception ex)
    {
      // Any navigation failure is logged and shown as an error dialog; it is not rethrown.
      LOGGER.severe("Unexpected Error!", ex);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, VtCentralUiUtil.getVtCentralUIRsc(), "VT_JOB_CONFIRM_NAV_ERROR_SUMM",
        "VT_JOB_CONFIRM_NAV_ERROR_DET");
    }
  }

  /**
   * Utility method for setting up VtJobConfirmationData data obj to IPM bean.
   * NOTE: Employing this method in all the handlers that submit jobs.
   * 
   * @param jobInfoBean
   */
  public void setupVtJobConfirmationDialogData(final EMJobInfoBean jobInfoBean)
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    String msg = UIUtils.getLocalizedString("oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "CREATE_YUM_REPO_JOB_HAS_BEEN_SUBMITTED_SUCCESS", null,
      AdfUtil.getClientLocale());
    // The outcome comes from getReturnOutcome(), so a subclass can change where the dialog returns
    // to.
    VtJobConfirmationData jobData = new VtJobConfirmationData(msg, getReturnOutcome(), ipmBean.getParams(), VtCentralUiUtil.getJobPageUrlByJobName(
      jobInfoBean.getJobName(), false));
    ipmBean.getParams().put("jobConfirmDataInput", jobData);
  }

  /**
   * Extension point for subclass.
   * 
   * @return
   */
  public String getReturnOutcome()
  {
    // Subclasses can override this to return a different outcome after the job confirmation.
    return "goToTargetHome";
  }

  //
  // Helper method for loading ovm model bean. All flows should load this via this method.
  //
  private YumRepositoryPageModelBean getModelBean()
  {
    return (YumRepositoryPageModelBean) AdfUtil.resolveVariable("pageFlowScope.yumRepositoryPageModelBean");
  }

  //
  // Helper method for loading the backing bean. All flows should load this via this method.
  //
  private YumRepositoryPageModelBackingBean getBackingBean()
  {
    return (YumRepositoryPageModelBackingBean) AdfUtil.resolveVariable("backingBeanScope.yumRepositoryPageModelBackingBean");
  }

  // Shows an info message
  private void popup(final String msg)
  {
    FacesContext.getCurrentInstance().addMessage(null, new FacesMessage(FacesMessage.SEVERITY_INFO, "popup", msg));
  }

  /**
   * @param jobName the jobName to set
   */
  public void setJobName(String jobName)
  {
    this.jobName = jobName;
  }

  /**
   * @return the jobName
   */
  public String getJobName()
  {
    return jobName;
  }

  /**
   * @param jobUrl the jobUrl to set
   */
  public void setJobUrl(String jobUrl)
  {
    this.jobUrl = jobUrl;
  }

  /**
   * @return the jobUrl
   */
  public String getJobUrl()
  {
    return jobUrl;
  }

  /**
   * @param showJobConfirmation the showJobConfirmation to set
   */
  public void setShowJobConfirmation(boolean showJobConfirmation)
  {
    this.showJobConfirmation = showJobConfirmation;
  }

  /**
   * @return the showJobConfirmation
   */
  public boolean isShowJobConfirmation()
  {
    return showJobConfirmation;
  }

  /**
   * @param gpgSelectedFlag the gpgSelectedFlag to set
   */
  public void setGpgSelectedFlag(boolean gpgSelectedFlag)
  {
    this.gpgSelectedFlag = gpgSelectedFlag;
  }

  /**
   * @return the gpgSelectedFlag
   */
  public boolean isGpgSelectedFlag()
  {
    return gpgSelectedFlag;
  }

  public void resetGPGSelection(ValueChangeEvent valueChangeEvent)
  {
    // The flag is true only when the new value equals Boolean TRUE.
    gpgSelectedFlag = valueChangeEvent.getNewValue().equals(true);
  }

  /**
   * Validates if the OK button should be enabled or disabled depending on the input
   * fields.
   * 
   * @return
   */
  public boolean isOKButtonEnabled()
  {
    try
    {
      String repoName = modelBean.getRepoName();
  
      if ((repoName == null) || repoName.equals(""))
        return false;
  
      String repoURL = modelBean.getRepoURL();
  
      if ((repoURL == null) || repoURL.equals(""))
        return false;
  
      // Uses the same four scheme prefixes as validateYumRepositoryURL. If a check throws, the
      // button is enabled by default.
      if ((repoURL != null) && (!repoURL.startsWith("http://")) && (!repoURL.startsWith("https://")) && (!repoURL.startsWith("file://")) && (!repoURL.startsWith("ftp://")))
        return false;
      
  
      return true;
      
    }
    catch (Exception e)
    {
      LOGGER.warning(e.getMessage(), e);
    }
    return true;
  }

  
  /**
   * Function to validate whether the repository name provided by the user is correct, according to the needs. 
   * 
   * @param repoName
   * @return Boolean value, true or false
   */
  public boolean validateYumRepositoryName(String repoName)
  {
    try
    {
      // The repository name must not be empty
      if ((repoName == null) || repoName.trim().equals(""))
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_YUM_REPO_MANDATORY");
        return false;
      }

      repoName = repoName.trim();

      // Check for the first character (not allowed to be a digit)
      if (Character.isDigit(repoName.charAt(0)))
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_YUM_REPO_CONDITION");
        return false;
      }

      // Check for any other character (must be alphanumeric or '_')
      if (repoName.matches("[A-Za-z0-9_]+"))
      {
        return true;
      }
      else
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_YUM_REPO_NAME_CHARACTERS");
        return false;
      }
    }
    catch (Exception e)
    {
      LOGGER.warning(e.getMessage(), e);
    }

    // Accepted by default
    return true;
  }

  /**
   * Function to validate whether the repository URL provided by the user is correct, according to the needs.
   * 
   * @param repoURL
   * @return Boolean value, true or false
   */
  public boolean validateYumRepositoryURL(String repoURL)
  {
    if (repoURL != null)
      repoURL = repoURL.trim();

    try
    {
      // The repository URL must not be empty
      if ((repoURL == null) || repoURL.equals(""))
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_YUM_URL_MANDATORY");
        return false;
      }

      // The repository URL must start with at least one of the following ways "http://", "https://", "file://" or "ftp://"
      if ((repoURL != null) && (!repoURL.startsWith("http://")) && (!repoURL.startsWith("https://")) && (!repoURL.startsWith("file://"))
          && (!repoURL.startsWith("ftp://")))
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_YUM_URL_CONDITION");
        return false;
      }

      return true;
    }
    catch (Exception e)
    {
      LOGGER.warning(e.getMessage(), e);
    }

    // Accepted by default
    return true;
  }

  /**
   * Validates the given access key according to the needs.
   * 
   * @param enableGPGKey
   * @param gpgKey
   * @return Boolean value, true or false
   */
  public boolean validateAccessKeyValue(Boolean enableGPGKey, String gpgKey)
  {
    // A null key is treated as an empty key. An empty key is rejected only when
    // the flag is set.
    if (gpgKey == null)
      gpgKey = "";

    gpgKey = gpgKey.trim();

    try
    {
      // When gpg check box is checked, the key must not be null and it must start with at least one of the following ways 
      // "http://", "https://", "file://" or "ftp://"
      if (enableGPGKey)
      {
        if (gpgKey.equals(""))
        {
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_YUM_KEY_CONDITION");
          return false;
        }
        else if ((!gpgKey.startsWith("http://")) && (!gpgKey.startsWith("https://")) && (!gpgKey.startsWith("file://")) && (!gpgKey.startsWith("ftp://")))
        {
          UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg", "MSG_ERROR_SUMMARY", "MSG_YUM_KEY_URL_CONDITION");
          return false;
        }
        else
        {
          return true;
        }
      }
      else
      {
        return true;
      }
    }
    catch (Exception e)
    {
      LOGGER.warning(e.getMessage(), e);
    }

    // Accepted by default
    return true;
  }
}
