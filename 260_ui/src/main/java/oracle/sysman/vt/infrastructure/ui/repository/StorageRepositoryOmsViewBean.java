/*
 * Backs the storage repository page of a virtualization manager target in an ADF/JSF application,
 * where every handler reads or updates one StorageRepositoryOmsBean model held in page flow scope.
 * To create a repository, the page first picks a repository type, then a free file system or
 * storage element, and then a server pool through the target selector, whose UUID is read from the
 * pool's OVMTargetUuid property. handleCreateJob then validates the form fields, submits a job
 * through the model's proxy and returns the outcome of the job confirmation dialog. Editing relies
 * on repositorySelectionListener or showDetailAction having set the selected repository first;
 * prepareForEditRepository and the two checkbox listeners then set which edit controls are enabled
 * before handleEditRepositoryJob submits. Delete and auto-refresh follow the same pattern: submit
 * a job, then navigate to the confirmation dialog.
 */
package oracle.sysman.vt.infrastructure.ui.repository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import javax.faces.event.ActionEvent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.nav.RichCommandImageLink;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api.PeriodicJob;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystem;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.FileSystemType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageElement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMSystemException;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.infrastructure.ui.UIUtils;
import oracle.sysman.vt.infrastructure.ui.importcomp.pojo.ReposParamBean;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;

/**
 * doFind and setupVtJobConfirmationDialogData are not declared here, so they come from
 * StorageRepositoryBaseViewBean or one of its ancestors.
 */
public class StorageRepositoryOmsViewBean extends StorageRepositoryBaseViewBean 
{
  /**
   * Static, so one logger serves every instance; it records warnings from server pool UUID lookups
   * and severe entries when a job submission fails.
   */
  private static Logger logger = Logger.getLogger(StorageRepositoryOmsViewBean.class);

  // Get access to the StorageRepositoryOmsBean
  private StorageRepositoryOmsBean modelBean = 
      (StorageRepositoryOmsBean)AdfUtil.resolveVariable("pageFlowScope.storageRepositoryOmsBean");
  
  /**
   * Component ids given to doFind or findComponent; each must match an id on the page, or the
   * lookups below will not find the component they cast and update.
   */
  private static final String SR_EDIT_COMPONENT = "srEdit";
  private static final String SR_DESTROY_COMPONENT = "srDestroy";
  private static final String SR_IMPORT_COMPONENT = "importComponent";
  /**
   * The field that shows the chosen file system carries the id selectedDisk.
   */
  private static final String CREATE_REPOSITORY_SELECTED_FS = "selectedDisk";
  private static final String CREATE_REPOSITORY_SHARE_PATH = "repositorySharePath";
  private static final String CREATE_REPOSITORY_SELECTED_SE = "selectedStorageElement";
  private static final String CREATE_REPOSITORY_NAME = "repositoryName";
  private static final String EDIT_REPOSITORY_NAME = "editRepositoryName";
  private static final String EDIT_REPOSITORY_DESCRIPTION = "editRepositoryDescription";

  private static final String CREATE_REPOSITORY_DESCRIPTION = "repositoryDescription";
  
  public StorageRepositoryOmsViewBean() 
  {
    super();
  }
  
  /**
     *  createRepoTypeChangeListener
     */
  public void createRepoTypeChangeListener(ValueChangeEvent vce) 
  {

    // Branches on the model's isCreateRepoFileSystem flag and not on the new value carried by vce,
    // so the flag must already hold the intended state when this listener runs.
    if(modelBean.isCreateRepoFileSystem())
    {
      // With the file-system flag set, the storage-element flag is switched on and any chosen file
      // system, together with its text field, is cleared; the else branch does the mirror image
      // for the storage element.
      modelBean.setCreateRepoStorageElement(true);
      modelBean.setSelectedFreeFileSystem(null);
      RichInputText text = (RichInputText)doFind(CREATE_REPOSITORY_SELECTED_FS);
      text.setValue(null);
      // Partial targets make the cleared field and the share path field re-render without a full
      // page submit.
      AdfUtil.addPartialTarget(doFind(CREATE_REPOSITORY_SELECTED_FS));
      AdfUtil.addPartialTarget(doFind(CREATE_REPOSITORY_SHARE_PATH));

    }
    else
    {
      // Clears the storage element choice and its field so that handleCreateJob no longer sees an
      // earlier storage element selection.
      modelBean.setCreateRepoStorageElement(false);
      modelBean.setSelectedFreeStorageElement(null);
      RichInputText text = (RichInputText)doFind(CREATE_REPOSITORY_SELECTED_SE);
      text.setValue(null);
      AdfUtil.addPartialTarget(doFind(CREATE_REPOSITORY_SELECTED_SE));
    }
  }


  /**
     *  ReturnEvent Handler to capture the File System Selection Returns
     */
  public void handleSelectFileSystem(final ReturnEvent event) 
  {
    // A null return value leaves the model and the field as they were.
    FileSystem fileSystem = (FileSystem)event.getReturnValue();
    if(null != fileSystem)
    {
      // The model keeps the whole FileSystem, because handleCreateJob later sends its UUID; the
      // text field only shows the name.
      modelBean.setSelectedFreeFileSystem(fileSystem);

      RichInputText text = (RichInputText)doFind(CREATE_REPOSITORY_SELECTED_FS);
      text.setValue(fileSystem.getName());   
      AdfUtil.addPartialTarget(doFind(CREATE_REPOSITORY_SELECTED_FS));
      // The share path field is re-rendered together with the file system field whenever a file
      // system is picked or cleared.
      AdfUtil.addPartialTarget(doFind(CREATE_REPOSITORY_SHARE_PATH));

    }
    
  }
  /**
     *  ReturnEvent Handler to capture the Storage Element Selection Returns
     */
  public void handleSelectStorageElement(final ReturnEvent event) 
  {
    // Same flow as handleSelectFileSystem, except that the field shows the storage element's
    // display name and the share path field is not refreshed.
    StorageElement storageElement = (StorageElement)event.getReturnValue();
    if(null != storageElement)
    {
      modelBean.setSelectedFreeStorageElement(storageElement);
      RichInputText text = (RichInputText)doFind(CREATE_REPOSITORY_SELECTED_SE);
      text.setValue(storageElement.getDisplayName());   
      AdfUtil.addPartialTarget(doFind(CREATE_REPOSITORY_SELECTED_SE));

    }
  }
  
  /**
     * Handle the prepare create server pool target selector
     */
  public void prepareCreateRepositoryPoolTargetSelector(ActionEvent ae)
  {
    // Setup a target selector bean for server pool types
    TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
    // Simple search is switched on in the search bean, and the UI bean is told to use simple
    // search filters by default.
    TargetSelectorSearchBean tssb = new TargetSelectorSearchBean();
    tssb.setIncludeSimpleSearch(true);

    // Use simple search by default
    targetSelectorUIBean.setSimpleSearchFilters(1);
    // Setup table columns
    List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
    columns.add(new TargetSelectorColumn(
      TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME));    
    TargetSelectorColumn typeColumn = new TargetSelectorColumn(TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName(), TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE);
    columns.add(typeColumn);
    
    // Only server pool targets can be chosen
    List<String> applicableTargetTypes = new ArrayList<String>();
    // One list, holding only the server pool type, serves both as the searched types and as the
    // types the user may choose from.
    applicableTargetTypes.add("oracle_vm_server_pool");
    tssb.setTargetTypes(applicableTargetTypes);
    tssb.setTargetTypesToChooseFrom(applicableTargetTypes);

    targetSelectorUIBean.setSearchBean(tssb);
    // Single selection matches the return handlers, which act only when exactly one target comes
    // back.
    targetSelectorUIBean.setSingleSelect(true);
    
    // This hidden filter limits candidates to server pools that are flat members of the manager
    // target named by modelBean.getTarget(), so pools belonging to other managers never show up.
    String sql = 
      "select distinct member_target_guid as target_guid from mgmt$target_flat_members " +
      "where member_target_type = 'oracle_vm_server_pool'";

    // quotes in the target name are doubled so the literal stays closed
    sql += 
        " and aggregate_target_type = 'oracle_vm_manager'" +
        " and aggregate_target_name = '" +  String.valueOf(modelBean.getTarget()).replace("'", "''") +  "'";

    SQLTargetFilter filter = new SQLTargetFilter();
    filter.setSql(sql);
    List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
    filters.add(filter);
    tssb.setHiddenFilters(filters);

    // Hands the configured bean to the target selector; the two returnFrom...PoolTargetSelector
    // handlers cast the dialog's return value back to TargetSelectorUIBean.
    TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
  }
  
  /**
   * Editing uses the same selector configuration as creation; only the return handler that
   * receives the result is different.
   */
  public void prepareEditRepositoryPoolTargetSelector(ActionEvent ae)
  {
    // Setup a target selector bean for server pool types
    prepareCreateRepositoryPoolTargetSelector(ae);
  }

  /**
     * Returns after executing the server pool target selector for editing
     * the previously selected server pool
     */
  public void returnFromEditRepositoryPoolTargetSelector(ReturnEvent re) 
  {
    TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
      
    if (re != null && bean != null) 
    {
      List<TargetSelectorTarget> targets = bean.getSelectedTargets();
      // Zero or several selected targets leave the model untouched; only exactly one selection
      // updates it.
      if (targets != null && targets.size() == 1) 
      {
        TargetSelectorTarget serverpool = targets.get(0);
        // The UUID is cleared before the name is set, so if no OVMTargetUuid property is found the
        // model holds the new name with a null UUID rather than the previous pool's UUID.
        modelBean.setSelectedEditRepositoryServerPoolUuid(null);
        modelBean.setSelectedEditRepositoryServerPoolName(serverpool.getTargetName());
        // now get the server pool UUID
        try
        {
          ManageableEntity me = new ManageableEntity(serverpool.getTargetType(), serverpool.getTargetName());
          // Reads the target's properties over the current execution context's connection; the
          // first property named OVMTargetUuid supplies the UUID and the loop stops there.
          TargetProperty[] props = EntityManager.instance().getProperties(EMExecutionContext.getExecutionContext().getConnection(), me);
          
          for (TargetProperty property : props) 
          {
            if (property.getName().equals("OVMTargetUuid")) 
            {
              modelBean.setSelectedEditRepositoryServerPoolUuid(property.getValue()); 
              break;
            }
          }
        }
        catch(Exception ex)
        {
          // Any failure while reading properties is logged and rethrown as EMSystemException, so
          // the name field below is not re-rendered on that path.
          LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to refresh file system, " +
                  "Please see log for detail.");
          EMSystemException ese = 
            new EMSystemException(MessageType.ERROR, 
                                  msg, 
                                  msg, 
                                  ex);
          
          logger.warning(msg.getBundleKey(), ex);
          throw ese;
        }   
        
        // Re-renders the edit popup's pool name field so it shows the name just stored in the
        // model.
        AdfUtil.addPartialTarget(doFind("selectedEditRepositoryServerPoolName"));
      }
    }
  
  }

    
  /**
     * Returns after executing the server pool target selector for setting
     * the server pool of a new repository
     */
  public void returnFromCreateRepositoryPoolTargetSelector(ReturnEvent re) 
  {
    TargetSelectorUIBean bean = (TargetSelectorUIBean)re.getReturnValue();
      
    if (re != null && bean != null) 
    {
      List<TargetSelectorTarget> targets = bean.getSelectedTargets();
      if (targets != null && targets.size() == 1) 
      {
        TargetSelectorTarget server = targets.get(0);
        // Resetting to null matters here: handleCreateJob refuses a storage element repository
        // when this UUID stays null, for example when the pool target has no OVMTargetUuid
        // property.
        modelBean.setSelectedCreateRepositoryServerPoolUuid(null);
        modelBean.setSelectedCreateRepositoryServerPoolName(server.getTargetName());
        // now get the server pool UUID
        try
        {
          // The selected target's type and name identify the entity whose properties are read,
          // just as in the edit variant above.
          ManageableEntity me = new ManageableEntity(server.getTargetType(), server.getTargetName());
          TargetProperty[] props = EntityManager.instance().getProperties(EMExecutionContext.getExecutionContext().getConnection(), me);
          
          for (TargetProperty property : props) 
          {
            if (property.getName().equals("OVMTargetUuid")) 
            {
              modelBean.setSelectedCreateRepositoryServerPoolUuid(property.getValue()); 
              break;
            }
          }
        }
        catch(Exception ex)
        {
          LocalizedMessage msg = new LocalizedMessage("An error was encountered while attempting to refresh file system, " +
                  "Please see log for detail.");
          EMSystemException ese = 
            new EMSystemException(MessageType.ERROR, 
                                  msg, 
                                  msg, 
                                  ex);
          
          logger.warning(msg.getBundleKey(), ex);
          throw ese;
        }   
        
        // Re-renders the create form's pool name field.
        AdfUtil.addPartialTarget(doFind("selectedCreateRepositoryServerPoolName"));
      }
    }
    
  }

  /**
   * @return goto result
   */
  public String handleCreateJob() 
  {
    // Name, description and share path are read directly from the input components, not from the
    // model; only the location and the pool come from the model.
    RichInputText nameComponent = (RichInputText)doFind(CREATE_REPOSITORY_NAME);
    String name = (String)nameComponent.getValue();

    RichInputText descriptionComponent = (RichInputText)doFind(CREATE_REPOSITORY_DESCRIPTION);
    String description = (String)descriptionComponent.getValue();
    
    RichInputText sharePathComponent = (RichInputText)doFind(CREATE_REPOSITORY_SHARE_PATH);
    String sharePath = (String)sharePathComponent.getValue();


    // A failed check shows the error dialog and returns null, so navigation does not happen and
    // the create popup stays open.
    if (!InfrastructureUtil.validateNameFormat(name, InfrastructureUtil.Type.REPOSITORY)) 
    {
      UIUtils.showMessageDialog("emT:tgtRepo:0:emT:pc2:repositoryName", AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                "REPOSITORY_CREATE_REPOSITORY", "MSG_FAILED_REPOSITORY_NAME_INVALID");
      return null;
    }

    if (!InfrastructureUtil.validateDescription(description, InfrastructureUtil.Type.REPOSITORY))     
    {
      UIUtils.showMessageDialog("emT:tgtRepo:0:emT:pc2:repositoryDescription", AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                "REPOSITORY_CREATE_REPOSITORY", "MSG_FAIELD_REPOSITORY_DESC");

      return null;
    }

    // Reached only after validateDescription accepted the value; a null description is then sent
    // to the job as an empty string.
    if (description == null)
    {
      description = "";
    }

    // A repository needs a location, so at least one of a free file system or a free storage
    // element must be selected.
    if(modelBean.getSelectedFreeFileSystem() == null && modelBean.getSelectedFreeStorageElement() == null)
    {
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                               "MSG_ERROR_SUMMARY",
                               "MSG_ERROR_EMPTY_LOCATION");
	    return null;
    }

    String serverPoolUuid = modelBean.getSelectedCreateRepositoryServerPoolUuid();
    String serverUuid = null;
    String fsUuid = null;
    String seUuid = null;
    
    // If both happen to be set, the file system wins, so at most one of fsUuid and seUuid is
    // non-null.
    if(modelBean.getSelectedFreeFileSystem() != null)
    {
      fsUuid = modelBean.getSelectedFreeFileSystem().getUUID();    
    }
    else if(modelBean.getSelectedFreeStorageElement() != null)
    {
      seUuid = modelBean.getSelectedFreeStorageElement().getUUID();    
    }
        
    // Runs whenever a storage element is selected, even if a file system is also set. A server
    // pool is then mandatory, and a server UUID is sent only when the element lists exactly one
    // server; with two servers, serverUuid stays null.
    if(modelBean.getSelectedFreeStorageElement() != null)
    {
      if(serverPoolUuid == null)
      {
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                 "MSG_ERROR_SUMMARY",
                                 "MSG_FAILED_EMPTY_SERVER_POOL");
        return null;
      }
      else if(modelBean.getSelectedFreeStorageElement().getServers().size() == 1)
      {
        serverUuid = ((Server)modelBean.getSelectedFreeStorageElement().getServers().get(0)).getUUID();    
      }
    }
    
    try 
    {      
      // The proxy's job result is passed to the confirmation dialog setup together with the
      // success message key.
      setupVtJobConfirmationDialogData(modelBean.getProxy()
           .createRepositoryJob(modelBean.getTarget(), 
                  name,
                  description,
                  fsUuid,  // uuid of the filesysytem or null
                  seUuid,  // uuid of the storage element or null
                  serverUuid, // server uuid or null unless the storage element has a single server
                  serverPoolUuid, // server pool UUID
                  sharePath),   // selected share path
         "CREATE_REPO_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      // After a successful submit only the file system selection is cleared; the storage element
      // and pool choices stay in the model.
      modelBean.setSelectedFreeFileSystem(null);
    } 
    catch (Exception e) 
    {
      // On failure the error is shown and then rethrown, so the popup cancel and the navigation
      // below are skipped.
      UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                               "MSG_SUMMARY_CREATE_REPOSITORY",
                               e.getLocalizedMessage());
      logger.severe("job error ", e);
      throw new EMSystemException(MessageType.ERROR, 
                                  new LocalizedMessage(
                                    "An error was encountered while attempting to create a repository. " + 
                                    "Please see logs for detail."), 
                                  new LocalizedMessage("handleCreateRepositoryJob failure for repository " + name),
                                  e);
     }
    
    // need to close the create popup
    modelBean.getCreatePopup().cancel();
    
    return "dialog:goto_vt-job-confirm";
  }

  /**
     * Handle the DESTROY job
     * @return goto job results
     */
  public String handleDestroyJob() 
  {
    // Collects the UUIDs of every selected repository; a null selection or an empty list returns
    // null and submits nothing.
    if (modelBean.getSelectedRepositories() != null) 
    {
      List<String> repositories = new ArrayList<String>();
      for (Repository repos : modelBean.getSelectedRepositories()) 
      {
        repositories.add(repos.getUUID());
      }
      if (repositories.size() > 0) 
      {
        try 
        {
          // One job deletes all selected repositories together, rather than one job per
          // repository.
          setupVtJobConfirmationDialogData(modelBean.getProxy().deleteRepositoriesJob(modelBean.getTarget(), repositories),
                                           "DELETE_REPO_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
          return "dialog:goto_vt-job-confirm";
        } 
        catch (Exception e) 
        {

          UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                   "MSG_SUMMARY_DELETE_REPOSITORY",
                                   e.getLocalizedMessage());
          logger.severe("job error ", e);
          throw new EMSystemException(MessageType.ERROR, 
                                      new LocalizedMessage(
                                        "An error was encountered while attempting to delete " +
                                        "repository. Please see logs for detail."), 
                                      new LocalizedMessage("handleDeleteRepositoriesJob failure"),
                                      e);
         }
      }
    }
    return null;
  }

  /**
     * @return goto job results
     */
  public String handleEditRepositoryJob() 
    {
      // Relies on repositorySelectionListener or showDetailAction having stored the selected
      // repository beforehand.
      Repository repository = modelBean.getSelectedRepository();
      try 
      {
        String key = repository.getUUID();
        String name = "";
        String description = "";
        RichInputText nameComponent = (RichInputText)doFind(EDIT_REPOSITORY_NAME);
        RichInputText descComponent = (RichInputText)doFind(EDIT_REPOSITORY_DESCRIPTION);
        
        // The typed values are used only when both edit fields are found; otherwise the
        // repository's current name and description are validated and resent unchanged.
        if(nameComponent != null && descComponent != null)
        {
          name = (String)nameComponent.getValue();
          description = (String)descComponent.getValue();
        }
        else
        {
          name = repository.getName();
          description = repository.getDescription();
        }

        if (!InfrastructureUtil.validateNameFormat(name, InfrastructureUtil.Type.REPOSITORY)) 
        {
          UIUtils.showMessageDialog("emT:tgtRepo:0:emT:pc2:repositoryName", AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                    "REPOSITORY_CREATE_REPOSITORY", "MSG_FAILED_REPOSITORY_NAME_INVALID");
          return null;
        }

        if (!InfrastructureUtil.validateDescription(description, InfrastructureUtil.Type.REPOSITORY)) 
        {
          UIUtils.showMessageDialog("emT:tgtRepo:0:emT:pc2:repositoryDescription", AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                    "REPOSITORY_CREATE_REPOSITORY", "MSG_FAIELD_REPOSITORY_DESC");

          return null;
        }

        // Chooses the job overload. An owned repository sends the pool UUID only when ownership is
        // not being changed and the pool is displayed, and that UUID is not checked first. A
        // repository not owned by the user with the pool displayed must have a non-blank pool
        // UUID. Example: not owned, pool shown, UUID "  " gives the error dialog and null.
        if (repository.isOwnedByYou()) 
        {
          // Changing ownership takes precedence over the pool display setting, so no pool UUID is
          // passed in that case.
          if(modelBean.isChangeOwnership())
          {
            setupVtJobConfirmationDialogData(modelBean.getProxy()
                    .setRepositoryAttributesJob(
                            modelBean.getTarget(),
                            key,
                            name,
                            description,
                            modelBean.isChangeOwnership()),
                        "EDIT_REPO_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
                return "dialog:goto_vt-job-confirm";          
          }
          else if(!modelBean.isDisplayRepositoryPool())
          {
            setupVtJobConfirmationDialogData(modelBean.getProxy()
                    .setRepositoryAttributesJob(
                            modelBean.getTarget(),
                            key,
                            name,
                            description,
                            modelBean.isChangeOwnership()),
                        "EDIT_REPO_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
                return "dialog:goto_vt-job-confirm";
          }
          else
          {
            setupVtJobConfirmationDialogData(modelBean.getProxy()
                .setRepositoryAttributesJob(
                        modelBean.getTarget(),
                        key,
                        name,
                        description,
                        modelBean.isChangeOwnership(),
                        modelBean.getSelectedEditRepositoryServerPoolUuid()),
                    "EDIT_REPO_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
                return "dialog:goto_vt-job-confirm";
          } 
        }
        else
        {
          if(!modelBean.isDisplayRepositoryPool())
          {
            setupVtJobConfirmationDialogData(modelBean.getProxy()
                    .setRepositoryAttributesJob(
                            modelBean.getTarget(),
                            key,
                            name,
                            description,
                            modelBean.isChangeOwnership()),
                        "EDIT_REPO_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
                return "dialog:goto_vt-job-confirm";          
          }
          else
          {
            // a server pool must be selected
            String serverPoolUuid = modelBean.getSelectedEditRepositoryServerPoolUuid();
            
            // trim() makes a whitespace-only UUID count as empty, just like null.
            if(null == serverPoolUuid || serverPoolUuid.trim().equals(""))
            {
              UIUtils.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                    "REPOSITORY_CREATE_REPOSITORY", "MSG_FAIELD_REPOSITORY_SERVER_POOL");
              return null;          
            }
            else 
            {
              setupVtJobConfirmationDialogData(modelBean.getProxy()
                      .setRepositoryAttributesJob(
                              modelBean.getTarget(),
                              key,
                              name,
                              description,
                              modelBean.isChangeOwnership(),
                              modelBean.getSelectedEditRepositoryServerPoolUuid()),
                          "EDIT_REPO_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
                  return "dialog:goto_vt-job-confirm";          
            } 
          }
          
        } 

      } 
      catch (Exception e) 
      {
        // Any failure, including one thrown by the proxy, is shown, logged and then rethrown with
        // the repository's name and UUID in the detail message.
        UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                 "MSG_SUMMARY_EDIT_REPOSITORY",
                                 e.getLocalizedMessage());
        logger.severe("job error ", e);
        throw new EMSystemException(MessageType.ERROR, 
                                    new LocalizedMessage(
                                      "An error was encountered while attempting to edit " +
                                      "repository. Please see logs for detail."), 
                                    new LocalizedMessage(
                                      "handleEditRepositoryJob" +
                                      " failure for repository " +
                                      repository.getName() +
                                      " [" +
                                      repository.getUUID() +
                                      "]"),
                                    e);
       }
    }
    

  /**
     * @return Job Submission Results, Navigates to the Confirmation Dialog
     */
  public String handleAutoRefreshRepositoriesJob() 
  {
    try 
    {
      // Sends the enable flag and the interval hours from the auto-refresh bean, which
      // prepareAutoRefreshRepositories filled when the popup opened, together with the manager
      // target.
      setupVtJobConfirmationDialogData(modelBean.getPeriodicJobMgr()
       .setAutoRefreshRepositoriesJob(modelBean.getAutoRefreshBean()
                                        .getEnable(),
                                        modelBean.getAutoRefreshBean()
                                                .getIntervalHours(),
                                                modelBean.getTarget()),
         "AUTO_REFRESH_REPO_JOB_HAS_BEEN_SUBMITTED_SUCCESS");
      return "dialog:goto_vt-job-confirm";
     } 
     catch (Exception e) 
     {
         UIUtils.showErrorMessage(null, "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
                                  "MSG_SUMMARY_AUTO_REFRESH_REPOSITORIES",
                                  e.getLocalizedMessage());
         logger.severe("job error ", e);
         throw new EMSystemException(MessageType.ERROR, 
                                     new LocalizedMessage(
                                       "An error was encountered while attempting to config " +
                                       "Auto-Refresh for Storage Repositories. " +
                                       "Please see logs for detail."), 
                                     new LocalizedMessage(
                                       "handleAutoRefreshRepositoriesJob" +
                                       " failure for Storage repository of OVM Manager " +
                                       modelBean.getTarget()),
                                     e);
      }
    }

  public void repositorySelectionListener(SelectionEvent event) 
  {
    // Starts from a fresh list on every selection event, so the model reflects only the rows
    // selected now.
    modelBean.setSelectedRepositories(new ArrayList<Repository>());
    RichTable table = (RichTable)event.getComponent();
    // The single selected repository is the table's selected row data, while the loop below
    // collects every selected row.
    Repository repos = (Repository)table.getSelectedRowData();
    modelBean.setSelectedRepository(repos);
    table.getSelectedRowKeys();
    Iterator i = table.getSelectedRowKeys().iterator();
    while (i.hasNext()) 
    {
      Object key = i.next();
      // Set the rowKey indicator on the table
      table.setRowKey(key);
      // Access the EL to get the row
      Repository reposit = (Repository)table.getRowData();
      // The contains check keeps a repository from being added twice if it shows up under more
      // than one key.
      if(!modelBean.getSelectedRepositories().contains(reposit))
      {
        modelBean.getSelectedRepositories().add(reposit);
      }
    }
      
    // Rebuilds the name and UUID pairs, one per collected repository and in the same order.
    modelBean.setSelectedRepositoryListData(new ArrayList<ReposParamBean>());
    for (Repository repo : modelBean.getSelectedRepositories()) 
    {
      ReposParamBean bean = new ReposParamBean();
      bean.setReposName(repo.getName());
      bean.setReposUUID(repo.getUUID());    
      
      modelBean.getSelectedRepositoryList().add(bean);
    }
    
    // The edit, delete and import controls are re-rendered so they reflect the new selection.
    AdfUtil.addPartialTarget(doFind(SR_EDIT_COMPONENT));
    AdfUtil.addPartialTarget(doFind(SR_DESTROY_COMPONENT));
    AdfUtil.addPartialTarget(doFind(SR_IMPORT_COMPONENT));  
  }

  /**
     * Prepares the edit popup for the selected repository: fills in its
     * name/description and sets the enabled state of the server pool
     * selector and the name/desc input text fields.
     */
  public void prepareForEditRepository(PopupFetchEvent popupFetchEvent) 
  { 
    // Each time the popup opens, the ownership change flag is reset and the name and description
    // are copied from the selected repository.
    modelBean.setChangeOwnership(false);
    modelBean.setEditRepoName(modelBean.getSelectedRepository().getName());
    modelBean.setEditRepoDescription(modelBean.getSelectedRepository().getDescription());
    FileSystem fs = modelBean.getSelectedRepositoryDetail().getFileSystem();
    // The pool is prefilled only for a LOCAL file system that has a server pool; otherwise
    // whatever pool name and UUID the model already held stay in place.
    if(fs != null &&
       fs.getFileSystemType().equals(FileSystemType.LOCAL) &&
       fs.getServerPool() != null)
    {
      modelBean.setSelectedEditRepositoryServerPoolName(fs.getServerPool().getServerPoolName()); 
      modelBean.setSelectedEditRepositoryServerPoolUuid(fs.getServerPool().getUUID()); 
    }
        
    // Looked up relative to the popup; if the selector is not found, its enabled state is left
    // unchanged.
    RichCommandImageLink serverPoolSelector = 
      (RichCommandImageLink)popupFetchEvent.getComponent().findComponent("editReposServerPoolSelector");
    if(null != serverPoolSelector)
    {  
      if(modelBean.isDisableRepositoryPoolSelector())
      {
        serverPoolSelector.setDisabled(true);      
      }
      else
      {
        serverPoolSelector.setDisabled(false);      
      }
    
      AdfUtil.addPartialTarget(serverPoolSelector);
    }
  
    RichInputText repositoryName = (RichInputText)popupFetchEvent.getComponent().findComponent(EDIT_REPOSITORY_NAME);
    RichInputText repositoryDescription = (RichInputText)popupFetchEvent.getComponent().findComponent(EDIT_REPOSITORY_DESCRIPTION);
  
    if(null != repositoryName && null != repositoryDescription)
    {  
      // One model flag controls both fields, so name and description are always enabled or
      // disabled together.
      if(modelBean.isDisableEditRepositoryName())
      {
        repositoryName.setDisabled(true);   
        repositoryDescription.setDisabled(true);   
     }
      else
      {
        repositoryName.setDisabled(false);      
        repositoryDescription.setDisabled(false);      
      }
      
      AdfUtil.addPartialTarget(repositoryName);
      AdfUtil.addPartialTarget(repositoryDescription);
    }
   
  }

  /**
     * Selects the repository of the current row and refreshes its detail data
     */
  public void showDetailAction(ActionEvent event) 
  {   
      // Invoked from a table row; the row is identified by the model's current row UUID, not by
      // the event.
      logger.fine("showDetailAction " + event.getSource().toString());
          
      for(Repository repos : modelBean.getRepositories())
      {
        // Objects.equals lets a null UUID match without throwing, and the first repository that
        // matches ends the search; when nothing matches, the model is left unchanged.
        if(Objects.equals(repos.getUUID(), modelBean.getCurrentRowUuid()))
        {
          modelBean.setSelectedRepository(repos);
          ReposParamBean bean = new ReposParamBean();
          bean.setReposName(repos.getName());
          bean.setReposUUID(repos.getUUID());    
          List<ReposParamBean> reposList = new ArrayList<ReposParamBean>();
          reposList.add(bean);
          // The model is refreshed after the repository is selected and before the single-entry
          // list is stored.
          modelBean.refresh();
          modelBean.setSelectedRepositoryListData(reposList);
   
          break;
        }
      }
  }

  /**
     * Loads the current Auto-Refresh configuration into the popup
     */
  public void prepareAutoRefreshRepositories(PopupFetchEvent popupFetchEvent) 
  {    
    try
    {
        // Sets the read context to the manager target before the periodic job configuration is
        // read.
        EMOVMIntegrationContext.setOMSReadContext(modelBean.getTarget(), "oracle_vm_manager");
        PeriodicJob periodicBean = modelBean.getPeriodicJobMgr()
                                            .getAutoRefreshRepositoriesConfiguration();
        // Without an existing configuration, the auto-refresh bean keeps the values it already
        // had.
        if (null != periodicBean) 
        {
          modelBean.getAutoRefreshBean().setEnable(periodicBean.getEnable());
          modelBean.getAutoRefreshBean()
                   .setIntervalHours(periodicBean.getIntervalHours());
        }
    }
    catch(Exception ve) 
    {     
      // Failures are only logged, so the popup still opens, showing whatever values the
      // auto-refresh bean held.
      logger.severe("Error getting Auto-Refresh Repositories data ",
                       new Object[] { ve.getMessage() });
    }
  }
 
  /**
     * Disables the server pool selector and, unless already disabled, the
     * name/desc fields when checked; enables them again when unchecked
     */
  public void handleReleaseValueChangeEvent(ValueChangeEvent valueChangeEvent) 
  {
    // When checked, the server pool selector is always disabled. The name and description fields
    // are disabled too, unless the model already keeps them disabled, in which case they are left
    // alone. Lookups start from the checkbox's parent, so the ids must resolve from there.
    if ((Boolean)valueChangeEvent.getNewValue()) {
      RichCommandImageLink serverPoolSelector =
          (RichCommandImageLink)valueChangeEvent.getComponent().getParent().findComponent("editReposServerPoolSelector");
      serverPoolSelector.setDisabled(true);
      AdfUtil.addPartialTarget(serverPoolSelector);      
      
      if(!modelBean.isDisableEditRepositoryName())
      {
        RichInputText repositoryName =
            (RichInputText)valueChangeEvent.getComponent().getParent().findComponent(EDIT_REPOSITORY_NAME);
        repositoryName.setDisabled(true);
        AdfUtil.addPartialTarget(repositoryName);
  
        RichInputText repositoryDescription =
            (RichInputText)valueChangeEvent.getComponent().getParent().findComponent(EDIT_REPOSITORY_DESCRIPTION);
        repositoryDescription.setDisabled(true);
        AdfUtil.addPartialTarget(repositoryDescription);      
      }
    } 
    else 
    {
      // Unchecking enables the pool selector again, and it re-enables name and description only
      // when the model flag does not keep them disabled.
      RichCommandImageLink serverPoolSelector =
          (RichCommandImageLink)valueChangeEvent.getComponent().getParent().findComponent("editReposServerPoolSelector");
      serverPoolSelector.setDisabled(false);
      AdfUtil.addPartialTarget(serverPoolSelector);    
      
      if(!modelBean.isDisableEditRepositoryName())
      {
        RichInputText repositoryName =
            (RichInputText)valueChangeEvent.getComponent().getParent().findComponent(EDIT_REPOSITORY_NAME);
        repositoryName.setDisabled(false);
        AdfUtil.addPartialTarget(repositoryName);
  
        RichInputText repositoryDescription =
            (RichInputText)valueChangeEvent.getComponent().getParent().findComponent(EDIT_REPOSITORY_DESCRIPTION);
        repositoryDescription.setDisabled(false);
        AdfUtil.addPartialTarget(repositoryDescription);  
      }
    }
  }

  /**
     * Enables the server pool selector when checked, disables it when unchecked
     */
  public void handleTakeValueChangeEvent(ValueChangeEvent valueChangeEvent) 
  {
    // Mirror of the release checkbox for the pool selector only: checking enables the selector and
    // unchecking disables it, while the name and description fields are never touched.
    if ((Boolean)valueChangeEvent.getNewValue()) {
      RichCommandImageLink serverPoolSelector =
          (RichCommandImageLink)valueChangeEvent.getComponent().getParent().findComponent("editReposServerPoolSelector");
      serverPoolSelector.setDisabled(false);
      AdfUtil.addPartialTarget(serverPoolSelector);      
    } 
    else 
    {
      RichCommandImageLink serverPoolSelector =
          (RichCommandImageLink)valueChangeEvent.getComponent().getParent().findComponent("editReposServerPoolSelector");
      serverPoolSelector.setDisabled(true);
      AdfUtil.addPartialTarget(serverPoolSelector);      
    }
  }
}
