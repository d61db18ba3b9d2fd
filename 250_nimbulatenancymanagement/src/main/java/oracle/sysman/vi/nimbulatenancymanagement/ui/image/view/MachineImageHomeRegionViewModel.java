/*
 * Backs a page region that lists the machine images of one target, filters them, deletes one, and
 * removes an image's agent configuration. regionPreTask calls refresh only while initModel is
 * true. refresh clears all state, applies the arguments, reads the Exalogic flag and three
 * privileges, and loads images when credentials are valid. It then sorts the images by name and
 * wraps them in a RowKeyPropertyModel keyed on "name". Loading, deleting and agent removal each
 * build their own VirtualizationContext from a connection, a credential and an EMTarget made from
 * targetName and targetType. processTableFilter narrows the list with QBEImpl, then
 * filterImagesByTemplateType rebuilds tableModel, which is what the table shows.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListManager;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageManager;
import oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.ImageSelectorBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.MachineImageUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.QBEImpl;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.model.RowKeyPropertyModel;

public class MachineImageHomeRegionViewModel
{

  private static Logger s_logger = Logger.getLogger(MachineImageHomeRegionViewModel.class);

  // The home region is (re)initialized in regionPreTask only while
  // this flag is true.
  private boolean initModel = true;

  /**
   * Full list from the last refresh, sorted by name; query filtering always starts again from this
   * list.
   */
  private List<MachineImageUIBean> uiMachineImages;

  /**
   * After refresh this is the same list object as uiMachineImages. After processTableFilter it
   * holds the query result before template-type filtering. getMachineImage and getListSize read
   * it.
   */
  private List<MachineImageUIBean> filteredUiMachineImages;

  /**
   * Set by the page. getDeleteConfirmationMsg and the delete success message read its name without
   * a null check, so it must be set before either runs.
   */
  private MachineImageUIBean selectedImage;

  /**
   * Created anew on each refresh; processTableFilter needs refresh to have run first.
   */
  private QBEImpl qbeImpl;

  @SuppressWarnings("rawtypes")
  private CustomQueryDescriptor queryDescriptor;

  /**
   * Rebuilt from targetName and targetType on each load, delete and agent removal.
   */
  protected EMTarget nimbulaTarget;
  
  private String targetName;
  
  private String targetType;

  private ImageSelectorBean imageSelectorBean;

  // selectorMode for image home page,
  // true means should bring up in image selector
  // mode, false otherwise.
  private String selectorMode;

  /**
   * Set true after a successful delete; only resetVars sets it back to false.
   */
  private boolean deleteSuc = false;

  /**
   * When false, refresh fetches nothing and the table is empty.
   */
  private boolean preferredCredentialsValid;

  /**
   * Rows are keyed by each bean's "name" property, so image names serve as row keys.
   */
  private RowKeyPropertyModel tableModel;

  /**
   * Selects the agent-configuration lookup and template deletion instead of machine image
   * deletion. Stays false if the lookup throws.
   */
  private boolean exalogicNimbula;

  private static final String REGION_PRETASK_RETURN = "machineImageHomeRegion";

  /**
   * Joined with TemplateType.getType() to form translation keys, for example
   * "VI_NIMBULA_TEMPLATE_TYPE_" + "Public".
   */
  private static final String VI_NIMBULA_TEMPLATE_TYPE = "VI_NIMBULA_TEMPLATE_TYPE_";

  /**
   * Holds an enum constant name such as "TEMPLATE_PUBLIC". Values that are not constant names are
   * read as TEMPLATE_ALL.
   */
  private String templateType = "TEMPLATE_ALL";

  private boolean hasDeletePrivilge;

  private boolean hasUploadPrivilge;

  /**
   * Overwritten from the selected image whenever isEmAgentConfigured runs with a selection.
   */
  private boolean emAgentConfigured = false;

  private boolean iaasMode;

  /**
   * A non-null value switches loading from the per-user listing to path-based listings.
   */
  private String filteredCustomerName;

  /**
   * "PUBLIC" or "PRIVATE" picks one path-based listing; any other value loads both.
   */
  private String filteredTemplateType;

  private boolean hasConfigureAgentPrivilege;

  /**
   * Restores every field except initModel to its declared default, so regionPreTask's gating is
   * unaffected by a refresh.
   */
  private void resetVars()
  {
    uiMachineImages = null;

    filteredUiMachineImages = null;

    selectedImage = null;

    qbeImpl = null;

    queryDescriptor = null;

    nimbulaTarget = null;

    targetName = null;

    targetType = null;

    imageSelectorBean = null;

    selectorMode = null;

    deleteSuc = false;

    preferredCredentialsValid = false;

    tableModel = null;

    exalogicNimbula = false;

    templateType = "TEMPLATE_ALL";

    hasDeletePrivilge = false;

    hasUploadPrivilge = false;
    
    emAgentConfigured = false;
    
    iaasMode = false;
    
    filteredCustomerName = null;
    
    filteredTemplateType = null;
    
    hasConfigureAgentPrivilege = false;
  }

  /**
   * Always returns the same outcome string, whether or not a refresh happened.
   */
  public String regionPreTask(String targetName, String targetType, String selectorMode,
      ImageSelectorBean imageSelectorBean, Boolean credentialsValid, Boolean iaasMode,
      String filteredCustomerName, String filteredTemplateType)
  {
    if (initModel) {
      refresh(targetName, targetType, selectorMode, imageSelectorBean, credentialsValid, iaasMode,
          filteredCustomerName, filteredTemplateType);
    }
    return REGION_PRETASK_RETURN;
  }

  public void refresh(String targetName, String targetType, String selectorMode,
      ImageSelectorBean imageSelectorBean, Boolean credentialsValid, Boolean iaasMode,
      String filteredCustomerName, String filteredTemplateType)
  {
    // Every field goes back to its default before the new arguments are applied, so nothing from
    // an earlier target or filter survives a refresh.
    resetVars();

    if (targetName != null) {
      setTargetName(targetName);
    }
    if (targetType != null) {
      setTargetType(targetType);
    }
    if (selectorMode != null) {
      setSelectorMode(selectorMode);
    }
    if (imageSelectorBean != null) {
      setImageSelectorBean(imageSelectorBean);
    }
    // A null flag counts as valid, so images are fetched unless the caller passes false.
    if (credentialsValid != null) {
      setPreferredCredentialsValid(credentialsValid);
    }
    else {
      setPreferredCredentialsValid(true);
    }
    if (iaasMode != null) {
      setIaasMode(iaasMode);
    }
    else {
      setIaasMode(false);
    }
    
    this.filteredCustomerName = filteredCustomerName;
    this.filteredTemplateType = filteredTemplateType;

    // Reads the field rather than the argument; the field is only set when the argument is
    // non-null.
    try {
      exalogicNimbula = SdkViTargetUtil.isManagedByExalogic(
          ViNimbulatenancymanagementUtil.getConnection(), getTargetName());
    }
    catch (Exception e) {
      s_logger.warning("Exception while retrieving IsExalogic property for Nimbula Site", e);
    }
    
    // Privileges are checked against the raw arguments, not the fields set above.
    setHasDeletePrivilge(ViNimbulatenancymanagementUtil.checkHasPrivilege(
        targetName, targetType, PrivilegeManager.ViAction.DELETE_IMAGE));

    setHasUploadPrivilge(ViNimbulatenancymanagementUtil.checkHasPrivilege(
        targetName, targetType, PrivilegeManager.ViAction.UPLOAD_IMAGE));
    
    setHasConfigureAgentPrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(
        targetName, targetType, PrivilegeManager.ViAction.CONFIGURE_AGENT));
    
    // Starting with an empty list lets the sort and the table model work when credentials are
    // invalid.
    uiMachineImages = new ArrayList<MachineImageUIBean>();

    if (this.isPreferredCredentialsValid()) {
      // show the data only when credentials is valid
      uiMachineImages = getMachineImagesFromNimbula();
    }
    // Both fields share one list, so the sort below reorders uiMachineImages too. Names are
    // compared ignoring case, so "alpha" sorts before "Beta".
    filteredUiMachineImages = uiMachineImages;
    Collections.sort(filteredUiMachineImages,
        new Comparator<MachineImageUIBean>() {
          @Override
          public int compare(MachineImageUIBean bean1, MachineImageUIBean bean2)
          {
            return bean1.getName().compareToIgnoreCase(bean2.getName());
          }
        });
    tableModel = new RowKeyPropertyModel(filteredUiMachineImages, "name");

    qbeImpl = new QBEImpl();
    queryDescriptor = new CustomQueryDescriptor();
    // Each refresh resets the template-type filter to show all images.
    setTemplateType(TemplateType.TEMPLATE_ALL.toString());
  }

  public List<MachineImageUIBean> getUiMachineImages()
  {
    return uiMachineImages;
  }

  public String getTargetName()
  {
    return targetName;
  }

  public String getTargetType()
  {
    return targetType;
  }

  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }

  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }

  public EMTarget getNimbulaTarget()
  {
    return nimbulaTarget;
  }

  /**
   * Builds the context, lists images according to the customer and template filters, and for
   * Exalogic targets looks up which images have agent configuration. Service errors are shown to
   * the user and yield an empty or partial list rather than an exception.
   */
  @SuppressWarnings("unchecked")
  private List<MachineImageUIBean> getMachineImagesFromNimbula()
  {
    Connection conn = null;
    try {
      // If this fails, the error is logged and conn stays null for the context below.
      conn = EMExecutionContext.getExecutionContext().getConnection();
    }
    catch (SQLException e) {
      s_logger.severe("Unable to get connection", e);
    }
    
    ViCredential cred = null;
    try {
      // On failure an error dialog is shown and loading continues with a null credential.
      cred = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
    }
    catch (Exception e) {
      s_logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] {e});
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
    }
    
    nimbulaTarget = new EMTarget(targetName, targetType);
    VirtualizationContext ctx = new VirtualizationContext(conn,nimbulaTarget,cred);

    ArchiveManagerFactory fact = ArchiveManagerFactory.getInstance();
    ImageManager mgr = null;
    ImageListManager ilmgr = null;
    List<MachineImage> allMachineImages = null;
    List<MachineImageUIBean> allUIMachineImages = new ArrayList<MachineImageUIBean>();
    List<String> machineImageNames = new ArrayList<String>();
    Set<String> agentConfiguredMachineImages = new HashSet<String>();

    // If the factory throws, an error is shown and no machine image is returned.
    try {
      mgr = fact.getImageManager();
      ilmgr = fact.getImageListManager();
    }
    catch (ViServiceException e) {
      s_logger.severe("Unable to get ImageManager from factory", e);
      ViNimbulatenancymanagementUtil.showErrorMessage(e, "USER_MANAGEMENT_RESOURCES_FETCH_ERROR",
          ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_MACHINE_IMAGES"));
      // Returns the empty list built above, so the table shows no rows.
      return allUIMachineImages;
    }

    try {
      // With customer "tenantA" and filter "PRIVATE", the path listed is "tenantA/public/". With
      // "PUBLIC" it is "/oracle/public/".
      if (filteredCustomerName != null) {
        if ("PUBLIC".equals(filteredTemplateType)) { // to handle Public and Private filter
          allMachineImages = populatePublicMachineImages(ctx, mgr);
        }
        else if ("PRIVATE".equals(filteredTemplateType)) {
          allMachineImages = populatePrivateMachineImages(ctx, mgr);
        }
        else { // any other filter: public and private templates
          allMachineImages = populatePublicMachineImages(ctx, mgr);
          // Appends the private listing to the list returned by the public listing.
          allMachineImages.addAll(populatePrivateMachineImages(ctx, mgr));
        }
      }
      else {
        allMachineImages = mgr.listAllMachineImageForUser(ctx);
      }

      if (exalogicNimbula) {
        machineImageNames = getMachineImageNames(allMachineImages);
        // The agent lookup is skipped for an empty name list, leaving the set empty.
        if (machineImageNames != null && !machineImageNames.isEmpty()) {
          agentConfiguredMachineImages = ilmgr.getEmAgentConfiguredImageLists(ctx, machineImageNames);
        }
      }
    }
    catch (ViServiceException e) {
      s_logger.severe("Error fetching MachineImages", e);
      ViNimbulatenancymanagementUtil.showErrorMessage(e, "USER_MANAGEMENT_RESOURCES_FETCH_ERROR",
          ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_MACHINE_IMAGES"));
    }

    if (exalogicNimbula) {
      allUIMachineImages = populateMachineImageUIBean(allMachineImages, agentConfiguredMachineImages);
    }
    else {
      allUIMachineImages = populateMachineImageUIBeanWOAgentConfig(allMachineImages);
    }

    return allUIMachineImages;
  }

  private List<MachineImage> populatePublicMachineImages(VirtualizationContext ctx,
      ImageManager mgr) throws ViServiceException
  {
    return mgr.listMachineImage(ctx, "/oracle/public/");
  }

  private List<MachineImage> populatePrivateMachineImages(VirtualizationContext ctx,
      ImageManager mgr) throws ViServiceException
  {
    return mgr.listMachineImage(ctx, filteredCustomerName+"/public/");
  }

  /**
   * An empty set gives every bean a false flag through the builder without agent configuration.
   * Otherwise each image is flagged when its exact name is in the set. For example, the set
   * {"/oracle/public/img1"} marks only that image.
   */
  private List<MachineImageUIBean> populateMachineImageUIBean(List<MachineImage> machineImages, Set<String> agentConfiguredMachineImages)
  {
    if (agentConfiguredMachineImages.isEmpty()) {
      return populateMachineImageUIBeanWOAgentConfig(machineImages);
    }
    
    List<MachineImageUIBean> machineImageUIBeanList = new ArrayList<MachineImageUIBean>();
    MachineImageUIBean machineImageUIBean = null;
    if (machineImages != null && machineImages.size() > 0) {
      for (MachineImage machineImage : machineImages) {
        machineImageUIBean = new MachineImageUIBean(machineImage, agentConfiguredMachineImages.contains(machineImage.getName()));
        machineImageUIBeanList.add(machineImageUIBean);
      }
    }

    return machineImageUIBeanList;
  }

  /**
   * Every bean is flagged false; null or empty input yields an empty list.
   */
  private List<MachineImageUIBean> populateMachineImageUIBeanWOAgentConfig(List<MachineImage> machineImages)
  {
    List<MachineImageUIBean> machineImageUIBeanList = new ArrayList<MachineImageUIBean>();
    MachineImageUIBean machineImageUIBean = null;
    if (machineImages != null && machineImages.size() > 0) {
      for (MachineImage machineImage : machineImages) {
        machineImageUIBean = new MachineImageUIBean(machineImage, false);
        machineImageUIBeanList.add(machineImageUIBean);
      }
    }

    return machineImageUIBeanList;
  }

  /**
   * Scans filteredUiMachineImages in order and returns the first bean whose name equals the
   * argument exactly, case-sensitively. Returns null when nothing matches or the list is null or
   * empty. Rows hidden only by the template-type filter are still found.
   */
  public MachineImageUIBean getMachineImage(String machineImageName)
  {
    if (filteredUiMachineImages != null && !filteredUiMachineImages.isEmpty()) {
      int size = filteredUiMachineImages.size();
      for (int i = 0; i < size; i++) {
        MachineImageUIBean machineImage = filteredUiMachineImages.get(i);
        if (machineImage != null && machineImage.getName() != null &&
            machineImage.getName().equals(machineImageName)) {
          return machineImage;
        }
      }
    }
    return null;
  }

  public RowKeyPropertyModel getRowKeyPropertyModel()
  {
    return tableModel;
  }

  public List<MachineImageUIBean> getFilteredUiMachineImages()
  {
    return filteredUiMachineImages;
  }

  @SuppressWarnings("unused")
  public int getListSize()
  {
    // Counts the query-filtered list, ignoring the template-type filter. It needs refresh to have
    // run, since the list is null before that.
    return filteredUiMachineImages.size();
  }

  @SuppressWarnings("rawtypes")
  public CustomQueryDescriptor getQueryDescriptor()
  {
    return queryDescriptor;
  }

  /**
   * Always filters from the full list, so successive queries do not narrow each other. A null
   * result from processQuery means all images are shown.
   */
  public void processTableFilter(QueryEvent event)
  {
    filteredUiMachineImages = qbeImpl.processQuery(event, uiMachineImages);
    if (filteredUiMachineImages == null) {
      filteredUiMachineImages = uiMachineImages;
    }
    filterImagesByTemplateType(filteredUiMachineImages);
  }

  public void setSelectedImage(MachineImageUIBean selectedImage)
  {
    this.selectedImage = selectedImage;
  }

  public MachineImageUIBean getSelectedImage()
  {
    return selectedImage;
  }

  public String getDeleteConfirmationMsg()
  {
    // Needs selectedImage to be set; its name fills the confirmation text.
    return ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(
        "IMAGE_MANAGEMENT_DELETE_CONFIRM", new Object[] { selectedImage.getName() });
  }

  /**
   * Deletes a template on Exalogic targets, otherwise a machine image, and shows a confirmation or
   * error dialog. The image lists are not reloaded; deleteSuc signals success to the page.
   */
  public void deleteImage(String imageName)
  {
    ViCredential credential = null;
    try {
      // On failure an error dialog is shown and the delete still proceeds with a null credential.
      credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
    }
    catch (Exception e) {
      s_logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] {e});
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
    }
    Connection conn = null;
    try {
      EMSecurityContext.getSecurityContext();
      // Unlike loading, this takes its connection from EMSecurityContext; on failure conn stays
      // null.
      conn = EMSecurityContext.getConnection();
    }
    catch (Exception e) {
      s_logger.severe("Failed getting the connection", e);
    }
    nimbulaTarget = new EMTarget(targetName, targetType);
    VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);
    ArchiveManagerFactory factory = ArchiveManagerFactory.getInstance();
    ImageManager imageManager = null;
    try {
      // The message key is chosen before the service call and used only if that call returns
      // normally.
      String deleteMsgKey = "";
      imageManager = factory.getImageManager();
      if (isExalogicNimbula()) {
        deleteMsgKey = "IMAGE_MANAGEMENT_DELETE_TEMPLATE_SUCCESS";
        imageManager.deleteTemplate(context, imageName);      
      }
      else {
        deleteMsgKey = "IMAGE_MANAGEMENT_DELETE_IMAGE_SUCCESS";
        imageManager.deleteMachineImage(context, imageName);      
      }

      setDeleteSuc(true);
      String successMsg = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(deleteMsgKey,
          new Object[] { selectedImage.getName() });
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);
    }
    catch (ViServiceException e) {
      String msg = null;
      String formattedMessage = null;
      if (isExalogicNimbula()) {
        s_logger.severe("Unable to delete the Template", e);
        msg = ViNimbulatenancymanagementUtil
          .getStringFromResourceBundle("IMAGE_MANAGEMENT_DELETE_TEMPLATE_FAILED_ERROR");
      }
      else {
        s_logger.severe("Unable to delete the Machine Image", e);
        msg = ViNimbulatenancymanagementUtil
          .getStringFromResourceBundle("IMAGE_MANAGEMENT_DELETE_IMAGE_FAILED_ERROR");
      }
      // The bundle text is formatted with the root cause message as its argument, or with a fixed
      // hint to check the log when there is none.
      if (e.getRootCauseMessage() == null) {
        formattedMessage = MessageFormat.format(msg, "Check the log file for details.");
      }
      else {
        formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
      }
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
    }
  }

  @SuppressWarnings("unused")
  public void setImageSelectorBean(ImageSelectorBean imageSelectorBean)
  {
    this.imageSelectorBean = imageSelectorBean;
  }

  @SuppressWarnings("unused")
  public ImageSelectorBean getImageSelectorBean()
  {
    return imageSelectorBean;
  }

  @SuppressWarnings("unused")
  public void setSelectorMode(String selectorMode)
  {
    this.selectorMode = selectorMode;
  }

  @SuppressWarnings("unused")
  public String getSelectorMode()
  {
    return selectorMode;
  }

  @SuppressWarnings("unused")
  public boolean isSelectorMode()
  {
    // Only the exact string "true" enables selector mode; null, "TRUE" or any other value disables
    // it.
    return "true".equals(selectorMode);
  }

  @SuppressWarnings("unused")
  public boolean isMultiSelectEnalbled()
  {
    // Without a selector bean, multi-select is off.
    if (imageSelectorBean != null) {
      return imageSelectorBean.getMultiSelect();
    }
    return false;
  }

  public void setDeleteSuc(boolean deleteSuc)
  {
    this.deleteSuc = deleteSuc;
  }

  public boolean isDeleteSuc()
  {
    return deleteSuc;
  }

  public void setPreferredCredentialsValid(boolean preferredCredentialsValid)
  {
    this.preferredCredentialsValid = preferredCredentialsValid;
  }

  public boolean isPreferredCredentialsValid()
  {
    return preferredCredentialsValid;
  }

  @SuppressWarnings("unused")
  public boolean isExalogicNimbula()
  {
    return exalogicNimbula;
  }

  /**
   * @param templateType the templateType to set
   */
  public void setTemplateType(String templateType)
  {
    this.templateType = templateType;
  }

  /**
   * @return the templateType
   */
  public String getTemplateType()
  {
    return templateType;
  }

  /**
   * @param hasDeletePrivilge the hasDeletePrivilge to set
   */
  public void setHasDeletePrivilge(boolean hasDeletePrivilge)
  {
    this.hasDeletePrivilge = hasDeletePrivilge;
  }

  public boolean isHasDeletePrivilge()
  {
    return hasDeletePrivilge;
  }

  /**
   * @param hasUploadPrivilge the hasUploadPrivilge to set
   */
  public void setHasUploadPrivilge(boolean hasUploadPrivilge)
  {
    this.hasUploadPrivilge = hasUploadPrivilge;
  }
  
  public boolean isHasUploadPrivilge()
  {
    return hasUploadPrivilge;
  }
  
  private List<String> getMachineImageNames(List<MachineImage> allMachineImages)
  {
    List<String> machineImageNames = new ArrayList<String>();
    // Assumes a non-null list; called only after a listing call returned without exception.
    for (MachineImage machineImage : allMachineImages) {
      machineImageNames.add(machineImage.getName());
    }
    return machineImageNames;
  }
  
  @SuppressWarnings("unused")
  public void setIaasMode(boolean iaasMode)
  {
    this.iaasMode = iaasMode;
  }

  /**
   * @return the iaasMode
   */
  public boolean isIaasMode()
  {
    return iaasMode;
  }
  
  /**
   * Uses the preferred credential object rather than the connection-pool credential used by
   * loading and deleting. Errors are shown with the image name. Neither the image list nor
   * emAgentConfigured is updated afterwards.
   */
  public void removeAgentConfigforImage(String machineImageName) 
  {
    Connection conn = null;
    try {
      conn = EMExecutionContext.getExecutionContext().getConnection();
    }
    catch (SQLException e) {
      s_logger.severe("Unable to get connection", e);
    }
  
    // The credential is taken without a try block, unlike the connection above.
    ViCredential cred = ViCredential.getPreferredViCredentialObject();
    nimbulaTarget = new EMTarget(targetName, targetType);
    VirtualizationContext ctx = new VirtualizationContext(conn,nimbulaTarget,cred);
  
    ArchiveManagerFactory fact = ArchiveManagerFactory.getInstance();
    ImageListManager mgr = null;
  
    try {
      mgr = fact.getImageListManager();
    }
    catch (ViServiceException e) {
      s_logger.severe("Unable to get ImageListManager from factory", e);
      ViNimbulatenancymanagementUtil.showErrorMessage(e, "MACHINEIMAGE_DELETE_CONFIG_ERROR", machineImageName);
      return;
    }
  
    try {
      mgr.deleteEmAgentConfiguration(ctx, machineImageName);
    }
    catch (ViServiceException e) {
      s_logger.severe("Error occurred while deleting agent configuration for template", e);
      ViNimbulatenancymanagementUtil.showErrorMessage(e, "MACHINEIMAGE_DELETE_CONFIG_ERROR", machineImageName);
    }
  }

  public void setHasConfigureAgentPrivilege(boolean hasConfigureAgentPrivilege)
  {
    this.hasConfigureAgentPrivilege = hasConfigureAgentPrivilege;
  }

  public boolean isHasConfigureAgentPrivilege()
  {
    return hasConfigureAgentPrivilege;
  }

  /**
   * Rebuilds only tableModel; filteredUiMachineImages is left unchanged. Names starting with
   * "/oracle/public/" are Public, and all others are Tenant. For example, "/oracle/public/OL6" is
   * Public and "tenantA/public/web" is Tenant.
   */
  public void filterImagesByTemplateType(
      List<MachineImageUIBean> listMachineImages)
  {
    List<MachineImageUIBean> tempImageList = new ArrayList<MachineImageUIBean>();
    TemplateType type = TemplateType.getTemplateType(getTemplateType());

    switch (type) {
    case TEMPLATE_ALL:
      // Shares the caller's list instead of copying it.
      tempImageList = listMachineImages;
      break;
    case TEMPLATE_PUBLIC:
      for (MachineImageUIBean imageBean : listMachineImages) {
        if (imageBean.getName().startsWith("/oracle/public/")) {
          tempImageList.add(imageBean);
        }
      }
      break;
    case TEMPLATE_TENANT:
      for (MachineImageUIBean imageBean : listMachineImages) {
        if (!imageBean.getName().startsWith("/oracle/public/")) {
          tempImageList.add(imageBean);
        }
      }
      break;
    default:
      break;
    }

    tableModel = new RowKeyPropertyModel(tempImageList, "name");
  }

  /**
   * The constant name is the value stored in templateType; the type field is only a
   * translation-key suffix.
   */
  private enum TemplateType
  {
    TEMPLATE_ALL("All"), TEMPLATE_PUBLIC("Public"), TEMPLATE_TENANT("Tenant");

    private static final long serialVersionUID = 1L;
    String type;

    private TemplateType(String type) {
      this.type = type;
    }

    String getType() {
      return type;
    }

    /**
     * Parse the template type, falling back to TEMPLATE_ALL.
     * 
     * @param type
     */
    static TemplateType getTemplateType(String type) {

      for (TemplateType s : TemplateType.values()) {

        // Matches the constant name, such as "TEMPLATE_TENANT", not the label "Tenant"; a null
        // argument matches nothing.
        if (s.toString().equals(type)) {
          return s;
        }
      }
      return TemplateType.TEMPLATE_ALL;
    }
  }

  /**
   * Builds one item per constant, in declaration order. The item value is the constant name that
   * setTemplateType later receives, and the label is translated from the prefixed key.
   */
  public List<SelectItem> getAllTemplateTypes()
  {
    List<SelectItem> templateTypes = new ArrayList<SelectItem>();
    SelectItem item = null;
    for (TemplateType templateType : TemplateType.values()) {
      item = new SelectItem(templateType.toString(),
          ViNimbulatenancymanagementUtil.getTranslatedString(
              VI_NIMBULA_TEMPLATE_TYPE + templateType.getType()));
      templateTypes.add(item);
    }
    return templateTypes;
  }

  public void setEmAgentConfigured(boolean emAgentConfigured)
  {
    this.emAgentConfigured = emAgentConfigured;
  }

  public boolean isEmAgentConfigured()
  {
    // With a selection, the selected image's flag replaces the stored value. Without one, the last
    // stored value is returned.
    if (getSelectedImage() != null) {
      emAgentConfigured = getSelectedImage().isEmAgentConfigured();
    }
    return emAgentConfigured;
  }
  
  public String getVersion() 
  {
    // Always "0", whatever image is selected.
    return "0";
  }
  
  public Boolean getTemplate() 
  {
    // Always true, whatever image is selected.
    return true;
  }
  
  public String getEmAgentConfiguredString() 
  {
    // Reads the stored field without consulting the selection, so it matches the selected image
    // only after isEmAgentConfigured has run.
    return String.valueOf(emAgentConfigured);
  }

  public String getFilteredCustomerName()
  {
    return filteredCustomerName;
  }

  /**
   * Setting false stops regionPreTask from refreshing, so the current list, filters and selection
   * persist when the region is entered again.
   */
  public void setInitModel(Boolean initModel)
  {
    this.initModel = initModel;
  }

  public boolean isInitModel()
  {
    return initModel;
  }
}
