/*
 * Holds the state behind the Nimbula permissions region: the target, the chosen permission type
 * and subject, the fetched permissions wrapped as PermissionUIBean rows, and the selected row.
 * regionPreTask must run first, because it stores the target and creates the lists and query
 * helpers; it fetches at once only when credentials count as valid. populatePermissions calls
 * populateAssignee to default the subject parameter, lists permissions through PermissionManager,
 * tags each row with the current type and sorts the rows by subject. processTableFilter narrows
 * the shown rows, and deletePermission removes the selected row remotely, using the type tag to
 * pick the call. Credential, connection and service failures are logged or shown as dialogs rather
 * than thrown.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Permission;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.PermissionManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view.bean.PermissionType;
import oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view.bean.PermissionUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.QBEImpl;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class PermissionRegionViewModelBean 
  {
    
    private static final Logger _logger = Logger.getLogger(PermissionRegionViewModelBean.class);
    
    /**
     * Overwritten by populatePermissions and deletePermission with the target they last used; null
     * until one of them runs.
     */
    private EMTarget nimbulaTarget;
    
    /**
     * Both helpers stay null until regionPreTask creates them.
     */
    private QBEImpl qbeImpl = null;
    private QueryDescriptor queryDescriptor = null;
    
    private String targetName;
    private String targetType;
    
    // Nimbula permissions fetched for the target.
    private List<Permission> permissions;
    
    // UI wrappers for the permissions.
    private List<PermissionUIBean> permissionBeans;
    
    // list of filtered permissions to be shown in UI.
    private List<PermissionUIBean> filteredPermissions;
    private PermissionUIBean selectedPermission;
    /**
     * These defaults must match a PermissionType constant name and a subject item value, since
     * populatePermissions passes permissionType to PermissionType.valueOf and getSubjectItems
     * offers "group" and "user".
     */
    private String permissionType = "USER";
    private String subject = "group";
    /**
     * While empty, populateAssignee fills it from the pooled credential's user name before each
     * fetch.
     */
    private String subjectParam; 
    private boolean preferredCredentialsValid;
    
    /**
     * Initializes data required for the initial placement of this region.
     * @param targetName
     * @param targetType
     * @return
     */
    public String regionPreTask(String targetName, String targetType,Boolean defaultCredentialsEnabled)
      {
        // Invoked from the pretask activity
        this.targetName = targetName;
        this.targetType = targetType;
        
        // A null flag counts as valid, so the first fetch still happens when the caller passes
        // nothing.
        if(defaultCredentialsEnabled!=null){
           setPreferredCredentialsValid(defaultCredentialsEnabled);
        }
        else{
          setPreferredCredentialsValid(true);
        }
        
        // New lists on every call drop rows from an earlier target. filteredPermissions starts as
        // the same list object as permissionBeans, so the table shows everything until a filter
        // runs.
        this.permissions = new ArrayList<Permission>();
        this.permissionBeans = new ArrayList<PermissionUIBean>();
        this.qbeImpl = new QBEImpl<PermissionUIBean>();
        this.queryDescriptor = new CustomQueryDescriptor();
        this.filteredPermissions = this.permissionBeans;
        if(isPreferredCredentialsValid())
        {
          populatePermissions(); 
        }  
        return "init_model";  // Task flow outcome
      }
    
    
    /**
     * Event Listener that calls the QBEImpl to process the table QBE query.
     * @param event
     */
    public void processTableFilter(QueryEvent event)
      {
        // Filtering always starts from the full permissionBeans list, not from the previous
        // filtered result, so filters do not stack.
        this.filteredPermissions = qbeImpl.processQuery(event, permissionBeans);
        // Under error condition null is returned. Reset it to original.
        if (this.filteredPermissions == null) {
          filteredPermissions = permissionBeans;
        }
      }

    public List<PermissionUIBean> getPermissionBeans()
    {
      return permissionBeans;
    }

    public EMTarget getNimbulaTarget() {
      return nimbulaTarget;
    }

    public void setTargetName(String targetName)
      {
        this.targetName = targetName;
      }

    public String getTargetName()
      {
        return targetName;
      }
    
    public void setTargetType(String targetType)
    {
      this.targetType = targetType;
    }

    public String getTargetType()
    {
      return targetType;
    }

    /**
     * Call back method for getNumberOfPermissions caption for permissions table.
     * @return
     */
    public int getNumberOfPermissions()
    {
      // Counts the filtered list, so the caption follows the active filter rather than the total
      // fetched.
      return this.filteredPermissions.size();
    }

    /**
     * Fetch the permissions for this target Nimbula target
     * 
     */
    public void populatePermissions()
      {
        PermissionUIBean uiBean = null;

        ViCredential  credential = null;
 try
    {
        // On failure credential stays null, an error dialog is shown and the fetch still carries
        // on with that null credential.
        credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName,targetType);

    }
    catch (Exception e)
    {
      _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[]{e});
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,true);
    }
    
      
              

        Connection conn = null;

        try
        {
          // The returned security context is not kept; the connection comes from the static
          // getConnection, and on SQLException conn stays null and is still put into the context.
          EMSecurityContext.getSecurityContext();

          conn = EMSecurityContext.getConnection();

        } catch (SQLException e1)
        {
          _logger.severe("Error getting SQL Connection", e1);

        }

        // Stored in the field so that getNimbulaTarget reports the target of the latest fetch.
        nimbulaTarget = new EMTarget(targetName, targetType);

        VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);
        TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
           PermissionManager permissionManager = null;
           
           
           Map<String, String> queryParams = new HashMap<String, String>();
           
        try
        {
          // subjectParam can be empty string when the manage permissions page is loaded initially.
          // Therefore fetch the preferred credentials to set the right default value of subject param.
          populateAssignee();
          
          // Example: subject "group" with subjectParam "/tenant1" sends subject=group:/tenant1.
          queryParams.put("subject", getSubject()+":"+getSubjectParam());
          
          permissionManager=factory.getPermissionManager();
          // valueOf needs an exact constant name such as USER or OBJECT; any other string throws
          // IllegalArgumentException, which this catch block does not handle.
          PermissionType type = PermissionType.valueOf(getPermissionType());
          switch (type) {
            case OBJECT:
                permissions = permissionManager.listObjectPermission(context, "/", queryParams);
            break;
            case USER:
                permissions = permissionManager.listUserPermission(context, "/", queryParams);
            break;
          }
        } catch (ViServiceException ex)
        {
             _logger.info("Unable to fetch all the permissions for user {0}", new Object[0]);
            // On a service error the table is emptied instead of keeping stale rows, and an error
            // message naming the permissions resource is shown.
            permissions = new ArrayList<Permission>();
            ViNimbulatenancymanagementUtil.showErrorMessage(ex, "USER_MANAGEMENT_RESOURCES_FETCH_ERROR", ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_PERMISSIONS"));            
        }
        //Converting data into model bean for display
        permissionBeans = new ArrayList<PermissionUIBean>();
        
        
        // Each row is tagged with the current permissionType, and deletePermission later reads
        // that tag to choose between the object and user delete calls, so the tag must stay a
        // PermissionType name.
        for (Permission permission : permissions)
        {
          
          uiBean = new PermissionUIBean(permission.getAction(), permission.getAuthorizer(), permission.getSubject(), permission.getObject());
          permissionBeans.add(uiBean);
          
          uiBean.setId(permission.getId());
          uiBean.setUri(permission.getUri());
          uiBean.setType(permissionType.toString());
          
        }
        
        // permissionBeans was just replaced by a new list, so any earlier QBE filter is dropped
        // and the full result is shown.
        filteredPermissions = permissionBeans;
        
        // Sort the permissions ascending based on the subject
        Collections.sort(filteredPermissions, new Comparator<PermissionUIBean>()
          {
            // Sorts case-insensitively by subject, for example "group:/a" before "Group:/B".
            // filteredPermissions is the same object as permissionBeans, so both lists end up
            // sorted.
            public int compare(PermissionUIBean bean1, PermissionUIBean bean2)
            {
              return bean1.getSubject().compareToIgnoreCase(bean2.getSubject());
            }
          });
      }        
    
    /**
     * Sets the default subject param from the preferred credentials when it is empty.
     * 
     * This function is called during initial loading of access policies page or
     * when the subject type changes as a result of value change listener. 
     */
    public void populateAssignee() throws ViServiceException
    {
        // A credential failure here only shows a dialog; the null credential then makes
        // getUserName throw, and the generic catch below turns that into the site credential error
        // dialog.
        Connection conn = null;
        ViCredential  credential = null;
      try
    {
        credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName,targetType);

    }
    catch (Exception e)
    {
      _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[]{e});
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,true);
    }      
        try
        {
          EMSecurityContext.getSecurityContext();

          conn = EMSecurityContext.getConnection();

        } catch (SQLException e1)
        {
          _logger.severe("Error getting SQL Connection", e1);
        }

        EMTarget nimbulaTarget = new EMTarget(getTargetName(), getTargetType());

        new VirtualizationContext(conn, nimbulaTarget, credential);
        
        try
        {
          
          String prefCredsUserName = credential.getUserName();
          // Only an empty subjectParam is replaced, so a value picked in a selector dialog
          // survives later fetches. Example: user name "/tenant1/user1" gives "/tenant1" for a
          // group subject and the full "/tenant1/user1" for a user subject.
          if(ViNimbulatenancymanagementUtil.isEmptyString(getSubjectParam()))
          {
            setSubjectParam("/"+getTeanantName(prefCredsUserName));
            if("user".equals(getSubject()))
            {  
              // For a user subject, use the preferred credential user name
              setSubjectParam(prefCredsUserName);              
            }            
            
          }
          
        }
        catch (Exception e)
        {
          String errorMsg = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("NIMBULA_SITE_PREF_CRED_FETCH_ERROR", new String[]
                                                                                         { getTargetName() });
          AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errorMsg, errorMsg,true);
        }
    }    

  /**
   * Extracts the tenant name from the nimbula user name 
   * @param userName
   * @return
   */
  private String getTeanantName(String userName){
    // Expects the form "/tenant/rest": "/tenant1/user1" becomes "tenant1/user1" and is cut at
    // index 7, giving "tenant1". A name with no second slash makes indexOf return -1 and substring
    // throw, which populateAssignee's catch reports.
    String nameWithoutLeadingSlash = userName.substring(1);
    return nameWithoutLeadingSlash.substring(0, nameWithoutLeadingSlash.indexOf("/"));
  }
  
  
    public QueryDescriptor getQueryDescriptor()
    {
      return queryDescriptor;
    }

    public List<PermissionUIBean> getFilteredPermissions()
    {
      return filteredPermissions;
    }

    public void setSelectedPermission(PermissionUIBean selectedPermission)
    {
      this.selectedPermission = selectedPermission;
    }

    public PermissionUIBean getSelectedPermission()
    {
      return selectedPermission;
    }
    
    public void setPermissionType(String permissionType)
    {
      this.permissionType = permissionType;
    }

    public String getPermissionType()
    {
      return permissionType;
    }
    
    /**
     * Requires selectedPermission to be set, because its type tag picks the delete call and its id
     * names the permission to remove.
     */
    void deletePermission(String permissionId){
      
      ViCredential  credential = null;
      
      try
    {
        credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName,targetType);

    }
    catch (Exception e)
    {
      _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[]{e});
      String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,true);
    }
      
     Connection conn = null;
      try
      {
        EMSecurityContext.getSecurityContext();
        conn = EMSecurityContext.getConnection();
      } catch (Exception e)
      {
        _logger.severe("Failed getting the connection", e);
      }
      
      // Updates the shared nimbulaTarget field, as populatePermissions does.
      nimbulaTarget = new EMTarget(targetName, targetType);
      VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);
      
      TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
      PermissionManager permissionManager = null;
     try
     {
       permissionManager = factory.getPermissionManager();
       PermissionType type = PermissionType.valueOf(selectedPermission.getType());
       switch (type) {
         case OBJECT:
           permissionManager.deleteObjectPermission(context, selectedPermission.getId());
           break;
         case USER:
           permissionManager.deleteUserPermission(context, selectedPermission.getId());
           break;
       }
       
       // Show  a success message on delete 
       String successMsg=ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("PERMISSION_MANAGEMENT_DELETE_PERMISSION_SUCCESS");
       AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg,true);

     }
    
      catch (ViServiceException vise)
      {
        _logger.severe("Unable to fetch permission resources", vise);
        String msg=ViNimbulatenancymanagementUtil.getStringFromResourceBundle("PERMISSION_MANAGEMENT_DELETE_FAILED_ERROR");
        String formattedMessage=null;
        // Falls back to an empty argument when the exception has no root cause message.
        if(vise.getRootCauseMessage()==null){
          formattedMessage=MessageFormat.format(msg, "");
        }
        else
            formattedMessage = MessageFormat.format(msg, vise.getRootCauseMessage());
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage,false); 
      } 
    }
    

    public void setSubject(String subject)
      {
        this.subject = subject;
      }

    public String getSubject()
      {
        return subject;
      }
    
   
    /**
     * Built anew on each call. "group" and "user" are the same strings compared in subjectSelector
     * and populateAssignee.
     */
    public List<SelectItem> getSubjectItems()
      {
        List<SelectItem> subjectItems = new ArrayList<SelectItem>();

        subjectItems.add(new SelectItem("group", 
          ViNimbulatenancymanagementUtil.getTranslatedString("VI_PERMISSION_TBL_SUB_TYPE_GROUP")));

        subjectItems.add(new SelectItem("user", 
          ViNimbulatenancymanagementUtil.getTranslatedString("VI_PERMISSION_TBL_SUB_TYPE_USER")));
        
        return subjectItems;
      }

    public void setSubjectParam(String subjectParam)
    {
      this.subjectParam = subjectParam;
    }

    public String getSubjectParam()
    {
      return subjectParam;
    }
    
    /**
     * Only "user" opens the user selector; "group", null or any other value opens the group
     * selector.
     */
    public String subjectSelector()
    {
      String selector = null;
      if ("user".equals(getSubject()))
      {
        selector = "dialog:open-user-selector";
      }
      else
      {
        selector = "dialog:open-group-selector";
      }
      return selector;
    }
    
    public List<SelectItem> getAllPermissionTypes()
    { 
      return PermissionType.getAllPermissionTypesSelectUI();
    }

    /**
     * This is used in the Quick Search mode i.e. Selector dialogs to make it single select.
     * @return False, if single select mode, else True. 
     */
    public Boolean getMultiSelectParamForSubjectSelector()
    {
      // Always false, so the selector dialogs allow a single choice, which matches the view bean
      // reading only the first returned item.
      return false;
    }

    /**
     * Enables the edit button when a permission row is selected.
     * @return 
     */
    public boolean isEditAllowed()
    {
      // Follows the selection set by the table listener; the view bean clears it after a delete.
      return (selectedPermission != null);
    } 
    
    /**
     * Returns delete confirmation message, retrieved from bundle.
     */
    public String getDeleteConfirmationMsg()
    {
      // Needs a selected permission, because the message is built from its action.
      return ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("PERMISSION_MANAGEMENT_DELETE_CONFIRM", 
        new Object[]{selectedPermission.getAction()});
    }

    public void setPreferredCredentialsValid(boolean preferredCredentialsSet)
    {
      this.preferredCredentialsValid = preferredCredentialsSet;
    }

    public boolean isPreferredCredentialsValid()
    {
      return preferredCredentialsValid;
    }  
  }
