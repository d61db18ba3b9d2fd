/*
 * Backs the image-list home region. regionPreTask stores the target and flags, resolves four
 * privileges, loads the image lists visible to the user and builds a name-keyed table model over a
 * case-insensitively sorted list. Loading builds a VirtualizationContext from a repository
 * connection, pooled credentials and an EMTarget, then asks an ImageListManager for the lists and
 * for which of them have agent configuration, and wraps each list in an ImageListUIBean.
 * processTableFilter replaces the filtered list and table model, the selection-driven getters read
 * selectedImageList, and delete and agent-config removal rebuild their own context on each call.
 * regionPreTask must run before getListSize, because filteredImageLists is null until then.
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

import oracle.adf.view.rich.event.QueryEvent;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListManager;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.ImageListSelectorBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.ImageListUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.QBEImpl;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.model.RowKeyPropertyModel;

public class ImageListHomeRegionViewModel
{
  private static Logger         s_logger                    = Logger.getLogger(ImageListHomeRegionViewModel.class);
  /**
   * Full list from the last load, and the source that every table filter runs against.
   */
  private List<ImageListUIBean> imageLists;
  /**
   * Starts as the same list object as imageLists, so the sort in regionPreTask reorders both;
   * processTableFilter later replaces it with the query result.
   */
  private List<ImageListUIBean> filteredImageLists;
  /**
   * Rows of filteredImageLists keyed by their name property; rebuilt each time filteredImageLists
   * is replaced so that the table shows the new rows.
   */
  private RowKeyPropertyModel   tableModel;
  QBEImpl                       qbeImpl; 
  CustomQueryDescriptor         queryDescriptor;
  
  /**
   * Rebuilt from targetName and targetType by each fetch, delete and agent-config removal, so it
   * reflects the last such call.
   */
  protected EMTarget            nimbulaTarget;
  private String                targetName;
  private String                targetType;
  private ImageListUIBean       selectedImageList;
  /**
   * Cache of the selection's entries; when nothing is selected the getter returns the last cached
   * value, which is null if no list was ever selected.
   */
  private List<ImageListEntry>  imageListEntries;
  /**
   * Cache of the selection's default entry; 0 until a selection has been read through the getter.
   */
  private int                   imageListDefaultValue;
  /**
   * Refreshed from the selected bean only by isEmAgentConfigured; getEmAgentConfiguredString reads
   * this field without refreshing it.
   */
  private boolean               emAgentConfigured           = false;
  /**
   * When false, regionPreTask skips the fetch and the table shows an empty list.
   */
  private boolean               preferredCredentialsValid;
  private boolean               iaasMode;
  
  private ImageListSelectorBean imagelistSelectorBean;
  
  // Flag to check if image list delete is successful or not
  private boolean               deleteSuc                   = false;
  
  /**
   * These four flags are set only by regionPreTask, from privilege checks against the stored
   * target name and type.
   */
  private boolean               hasConfigureAgentPrivilege;
  private boolean               hasCreatePrivilege;
  private boolean               hasDeletePrivilege;
  private boolean               hasEditPrivilege;
  
  
  /**
   * Null arguments leave target name and type unchanged, default credentials-valid to true and
   * IaaS mode to false. Privileges are checked with the stored target name and type.
   */
  public String regionPreTask(String targetName, String targetType, Boolean credentialsValid, Boolean iaasMode, ImageListSelectorBean imagelistSelectorBean)
  {
    if(targetName != null)
      setTargetName(targetName);
    
    if(targetType != null)
      setTargetType(targetType);
    
    if(credentialsValid != null)
      setPreferredCredentialsValid(credentialsValid.booleanValue());
    else
      setPreferredCredentialsValid(true);
    
    if(iaasMode != null)
      setIaasMode(iaasMode.booleanValue());
    else
      setIaasMode(false);
      
    if(imagelistSelectorBean !=null){
    	this.imagelistSelectorBean = imagelistSelectorBean;
    }

    //set permissions
    setHasCreatePrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(getTargetName(), getTargetType(), PrivilegeManager.ViAction.CREATE_IMAGE_LIST));
    setHasEditPrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(getTargetName(), getTargetType(), PrivilegeManager.ViAction.EDIT_IMAGE_LIST));
    setHasDeletePrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(getTargetName(), getTargetType(), PrivilegeManager.ViAction.DELETE_IMAGE_LIST));
    setHasConfigureAgentPrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(getTargetName(), getTargetType(), PrivilegeManager.ViAction.CONFIGURE_AGENT));

    // Starting with an empty list means invalid credentials give an empty table rather than a null
    // list.
    imageLists = new ArrayList<ImageListUIBean>();
    if (isPreferredCredentialsValid())
      imageLists = getImageListsFromNimbula();
    filteredImageLists = imageLists;
    // Orders by name ignoring case, so "beta", "Alpha" and "gamma" become "Alpha", "beta",
    // "gamma". Every bean must have a non-null name, or the comparator throws.
    Collections.sort(filteredImageLists,new Comparator<ImageListUIBean>() {
                      public int compare(ImageListUIBean bean1, ImageListUIBean bean2) {
                        return (bean1.getName().compareToIgnoreCase(bean2.getName()));
                      }
    });
    
    tableModel = new RowKeyPropertyModel(filteredImageLists, "name");
    
    // A new query object and descriptor on each region entry mean that any earlier filter state is
    // dropped.
    qbeImpl = new QBEImpl<ImageListUIBean>();
    queryDescriptor = new CustomQueryDescriptor();
    // Outcome string returned to the region's task flow.
    return "imageListHomeRegion";
  }
  
  public List<ImageListUIBean> getImageLists()
  {
    return this.imageLists;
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
   * Returns an empty list if the manager cannot be obtained. If listing fails, allImageLists stays
   * empty and so does the result. If only the agent lookup fails, every list is still returned,
   * each with its agent flag false.
   */
  private List<ImageListUIBean> getImageListsFromNimbula()
  {
    Connection conn = null;
    try
    {
      // On SQLException the connection stays null and is still passed to the context below.
      conn = EMExecutionContext.getExecutionContext().getConnection();
    }
    catch (SQLException e)
    {
      s_logger.severe("Unable to get connection", e);
    }
    // If the credential lookup fails, the dialog is shown but the load goes on with a null
    // credential.
    ViCredential cred = null;
    try
    {
      cred = ViServiceUtil.getCredentialsFromTargetConnectionPool(this.targetName, this.targetType);
    }
    catch (Exception e)
    {
      s_logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] {
        e
      });
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
    }
    
    nimbulaTarget = new EMTarget(targetName, targetType);

    VirtualizationContext ctx = new VirtualizationContext(conn,nimbulaTarget, cred);
    ArchiveManagerFactory fact = ArchiveManagerFactory.getInstance(); 
    ImageListManager mgr = null;
    List<ImageList> allImageLists = new ArrayList<ImageList>();
    List<ImageListUIBean> allUIImageLists = new ArrayList<ImageListUIBean>();
    List<String> imagelistNames = new ArrayList<String>();
    // Starts empty so that contains() answers false for every list when the agent lookup is
    // skipped or fails.
    Set<String> agentConfiguredImageLists = new HashSet<String>();
    try
    {
      // If the factory fails, an error is shown and no image list is returned.
      mgr = fact.getImageListManager();
    }
    catch (ViServiceException e)
    {
      s_logger.severe("Unable to get ImageListManager from factory", e);
      ViNimbulatenancymanagementUtil.showErrorMessage(e, "USER_MANAGEMENT_RESOURCES_FETCH_ERROR", 
              ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_IMAGELISTS"));
      return allUIImageLists;
    }

    try {

      allImageLists = mgr.listAllImageListForUser(ctx );
      imagelistNames=getImageListNames(allImageLists);
      // The agent lookup is skipped when there are no lists, so the manager is never asked about
      // an empty name list.
      if (imagelistNames != null && !imagelistNames.isEmpty()){
        agentConfiguredImageLists=mgr.getEmAgentConfiguredImageLists(ctx, imagelistNames);
      }
    } catch (ViServiceException e) {
        s_logger.severe("Error fetching ImageLists", e);
        ViNimbulatenancymanagementUtil.showErrorMessage(e, "USER_MANAGEMENT_RESOURCES_FETCH_ERROR", 
                ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_IMAGELISTS"));
      }

      // Runs after a fetch failure as well, turning whatever was loaded into beans.
      allUIImageLists = populateImageListUIBeans(allImageLists, agentConfiguredImageLists);
    return allUIImageLists;
     
  }

  public RowKeyPropertyModel getRowKeyPropertyModel() {
    return tableModel;
}

  public List<ImageListUIBean> getFilteredImageLists() {
    return filteredImageLists;
}
  
  public CustomQueryDescriptor getQueryDescriptor() {
    return queryDescriptor;
}
  
  /** Process search/filter in table.
   *  @param event
   */
  public void processTableFilter(QueryEvent event) {
      
      // Queries the full list, not the previous filtered result, so each search starts from all
      // rows; a null result falls back to the full list.
      filteredImageLists = (List<ImageListUIBean>)qbeImpl.processQuery(event, imageLists);
      if (filteredImageLists == null) {
          filteredImageLists = imageLists;
      }
      tableModel = new RowKeyPropertyModel(filteredImageLists, "name");
  }
  
  /**
   * Counts the filtered rows, not every loaded list.
   */
  public int getListSize() { 
	    return filteredImageLists.size(); 
  }
  
  
  public void setSelectedImageList(ImageListUIBean selectedImageList)
  {
    this.selectedImageList = selectedImageList;
  }
  
  public ImageListUIBean getSelectedImageList()
  {
    return this.selectedImageList;
  }
  
  /**
   * True when selectedImageList is null.
   */
  public boolean isImageListSelected()
  {
    return null == this.selectedImageList;
  }
  
  /**
   * Refreshes the cache from the selected bean's ImageList when one is selected; otherwise it
   * returns the previous value.
   */
  public List<ImageListEntry> getImageListEntries()
  {
    if(selectedImageList != null)
      this.imageListEntries = selectedImageList.getImageList().getEntries();
    return this.imageListEntries;
  }
  
  public int getImageListDefaultValue()
  {
    if(selectedImageList != null)
      this.imageListDefaultValue = selectedImageList.getImageList().getDefaultEntry();
    return this.imageListDefaultValue;
  }
  
  /**
   * Null when nothing is selected, whereas getSelectedImageListName returns an empty string in
   * that case.
   */
  public String getImageListName()
  {
    String imageListName = null;      
    if(selectedImageList != null)
      imageListName = selectedImageList.getName();
    return imageListName;
  }
  
  public String getEmAgentConfiguredString()
  {
    return String.valueOf(emAgentConfigured);
  }
  
  public String getSelectedImageListName(){
    if(selectedImageList != null){
      return selectedImageList.getName();
    }
    return "";
  }

  /**
   * Needs a selected list; the bundle pattern is filled with its name through MessageFormat.
   */
  public String getDeleteUserMessage(){
    String deleteMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGE_MANAGEMENT_DELETE_CONFIRM");
    return MessageFormat.format(deleteMessage, getSelectedImageList().getName());
  }

  /**
   * Deletes the list held in selectedImageList, read through getSelectedImageList, using a
   * connection from EMSecurityContext rather than the execution context. A credential failure
   * shows a dialog and the call goes on with a null credential.
   */
  public void deleteImageList(ImageListUIBean selectedImageList)
  {
    ViCredential credential = null;
    try
    {
      credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(this.targetName, this.targetType);
    }
    catch (Exception e)
    {
      s_logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] {
        e
      });
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
      
    }
    Connection conn = null;
    try
    {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
    }
    catch (Exception e)
    {
      s_logger.severe("Failed getting the connection", e);
    }
    
    nimbulaTarget = new EMTarget(targetName, targetType);

    VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);
    ArchiveManagerFactory factory = ArchiveManagerFactory.getInstance();
    ImageListManager imageListManager = null;
    try
    {
      imageListManager = factory.getImageListManager();
      // Passes the list's current entries so that the manager removes the list together with them.
      imageListManager.deleteImageListWithEntries(context,getSelectedImageList().getName(),getSelectedImageList().getImageList().getEntries());
      // deleteSuc becomes true only once the manager call returns without throwing; nothing in
      // this class sets it back to false.
      setDeleteSuc(true);
      String successMsg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGE_MANAGEMENT_DELETE_IMAGELIST_SUCCESS");
      String formattedMessage = MessageFormat.format(successMsg, getSelectedImageList().getName());
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true);
    }
    catch(ViServiceException e){
      s_logger.severe("Unable to delete the Image List", e);
      String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGE_MANAGEMENT_DELETE_IMAGELIST_FAILED_ERROR");
      String formattedMessage = null;
      // A null root-cause message is replaced with a fixed hint, so the failure text always has an
      // argument.
      if (e.getRootCauseMessage() == null){
       formattedMessage = MessageFormat.format(msg, "Check the log file for details."); 
      }else {
        formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
      }
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
    }
  }
  
  public void setDeleteSuc(boolean deleteSuc) {
    this.deleteSuc = deleteSuc;
  }

  public boolean isDeleteSuc() {
    return deleteSuc;
  }

  /**
   * A null or empty input gives an empty list. Otherwise agentConfiguredImageLists must be
   * non-null, and each bean is flagged by membership of its name: lists A and B with the set {B}
   * give A false and B true.
   */
  public List<ImageListUIBean> populateImageListUIBeans(
                  List<ImageList> allImageLists , Set<String> agentConfiguredImageLists) {
    List<ImageListUIBean>  imageListUIBeanList = new ArrayList<ImageListUIBean>();
    ImageListUIBean imageListUIBean = null;
    if(allImageLists != null && allImageLists.size()>0)
      for (ImageList imageList: allImageLists)
      {
        imageListUIBean = new ImageListUIBean(imageList, agentConfiguredImageLists.contains(imageList.getName()));
        imageListUIBeanList.add(imageListUIBean);
      }
    return imageListUIBeanList;
  }

  /**
   * Searches only the filtered rows, using an exact, case-sensitive name match. It returns the
   * first match, or null when the list is empty, when no row matches or before regionPreTask.
   */
  public ImageListUIBean getImageList(String imageListName){
    if(this.filteredImageLists != null && !this.filteredImageLists.isEmpty()){
      int size = this.filteredImageLists.size();
      for (int i = 0; i < size; i++){
        ImageListUIBean imageList = this.filteredImageLists.get(i);
        if(imageList != null && imageList.getName() != null &&
            imageList.getName().equals(imageListName)){
          return imageList;
        }
      }
    }
    return null;
  }

  public void setEmAgentConfigured(boolean emAgentConfigured)
  {
    this.emAgentConfigured = emAgentConfigured;
  }

  /**
   * Refreshes the cached flag from the selection when there is one, so a later
   * getEmAgentConfiguredString call sees the same value.
   */
  public boolean isEmAgentConfigured()
  {
    if (selectedImageList != null)
      this.emAgentConfigured = selectedImageList.isEmAgentConfigured();
    return emAgentConfigured;
  }
  /**
   * Keeps the input order; the caller must pass a non-null list.
   */
  private List<String> getImageListNames(List<ImageList> allImageLists){
    List<String> imageListNames = new ArrayList<String>();
    for(ImageList imagelist :allImageLists){
      imageListNames.add(imagelist.getName());
    }
    return imageListNames;
  }
  
  /**
   * Follows the same connection and credential steps as the fetch, and shows an error without
   * removing anything if the factory fails.
   */
  public void removeAgentConfigforImageList(String imagelistName)
  {
    Connection conn = null;
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
    }
    catch (SQLException e)
    {
      s_logger.severe("Unable to get connection", e);
    }
    ViCredential cred = null;
    try
    {
      cred = ViServiceUtil.getCredentialsFromTargetConnectionPool(this.targetName, this.targetType);
    }
    catch (Exception e)
    {
      s_logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e });
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
    }

    nimbulaTarget = new EMTarget(targetName, targetType);

    VirtualizationContext ctx = new VirtualizationContext(conn, nimbulaTarget, cred);
    ArchiveManagerFactory fact = ArchiveManagerFactory.getInstance();
    ImageListManager mgr = null;
    try
    {
      mgr = fact.getImageListManager();
    }
    catch (ViServiceException e)
    {
      s_logger.severe("Unable to get ImageListManager from factory", e);
      // A failure to get the manager and a failure of the delete itself both report under the same
      // message key, with the image list name as the argument.
      ViNimbulatenancymanagementUtil.showErrorMessage(e, "IMAGELIST_DELETE_CONFIG_ERROR", imagelistName);
      return;
    }
    try
    {
      mgr.deleteEmAgentConfiguration(ctx, imagelistName);
    }
    catch (ViServiceException e)
    {
      s_logger.severe("Error occurred while deleting agent configuration for ImageList", e);
      ViNimbulatenancymanagementUtil.showErrorMessage(e, "IMAGELIST_DELETE_CONFIG_ERROR", imagelistName);
    }
  }
  
  /**
   * Always returns "0".
   */
  public String getVersion()
  {
    return "0";
  }
  
  /**
   * Always returns false.
   */
  public Boolean getTemplate()
  {
    return Boolean.valueOf(false);
  }

  public void setPreferredCredentialsValid(boolean preferredCredentialsValid)
  {
    this.preferredCredentialsValid = preferredCredentialsValid;
  }

  public boolean isPreferredCredentialsValid()
  {
    return preferredCredentialsValid;
  }

  public void setIaasMode(boolean iaasMode)
  {
    this.iaasMode = iaasMode;
  }

  public boolean isIaasMode()
  {
    return iaasMode;
  }

  public void setImagelistSelectorBean(ImageListSelectorBean imagelistSelectorBean)
  {
    this.imagelistSelectorBean = imagelistSelectorBean;
  }

  public ImageListSelectorBean getImagelistSelectorBean()
  {
    return imagelistSelectorBean;
  }

  public void setHasConfigureAgentPrivilege(boolean hasConfigureAgentPrivilege)
  {
    this.hasConfigureAgentPrivilege = hasConfigureAgentPrivilege;
  }

  public boolean isHasConfigureAgentPrivilege()
  {
    return hasConfigureAgentPrivilege;
  }

  public void setHasCreatePrivilege(boolean hasCreatePrivilege)
  {
    this.hasCreatePrivilege = hasCreatePrivilege;
  }

  public boolean isHasCreatePrivilege()
  {
    return hasCreatePrivilege;
  }

  public void setHasDeletePrivilege(boolean hasDeletePrivilege)
  {
    this.hasDeletePrivilege = hasDeletePrivilege;
  }

  public boolean isHasDeletePrivilege()
  {
    return hasDeletePrivilege;
  }

  public void setHasEditPrivilege(boolean hasEditPrivilege)
  {
    this.hasEditPrivilege = hasEditPrivilege;
  }

  public boolean isHasEditPrivilege()
  {
    return hasEditPrivilege;
  }
}
