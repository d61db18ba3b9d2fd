package oracle.sysman.vi.iaasconsole.ui.home.user;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.adf.view.rich.component.rich.data.RichListView;
import oracle.adf.view.rich.component.rich.layout.RichShowDetailItem;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.Util;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.common.ResourceProviderComboEventHandler;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.nimbulatenancymanagement.ui.user.view.UserHomeRegionModelBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * The UserView class contains the formatting and selecting logic for the 
 * ViTenancyUserSummary Item List View.
 */

public class UserView implements ResourceProviderComboEventHandler {
    /**
     * Backing bean for the tenancy user list region. It also handles selection, create, edit and
     * delete callbacks.
     */
    public static final String LIST_FORMAT = "list";
    public static final String TABLE_FORMAT = "table";
    public static final String SCROLL_LAYOUT = "scroll";
    public static final String VERTICAL_LAYOUT = "vertical";
        
    private String selectedSite;    
    private String format = LIST_FORMAT;
    private StringBuffer nimbulaResourceProvider;
    private boolean siteRegistered = false;
    private boolean preferredCredentialsValid = false;
    private boolean iaasMode = true;
    private UserHomeRegionModelBean userModelBean;
        private RichShowDetailItem userDetailItems; 
    private RichListView userList;
    
    private static final Logger logger = Logger.getLogger(UserView.class);

    // Constructor for testing
    public UserView(boolean uiTest) { 
    }
    
    /**
     * Same default-site logic as the storage view: the first provider is used, credentials are
     * checked without a dialog, and with no providers nothing renders.
     */
    public UserView() {
        List<IaaSResourceProvider> providers = null;
        try {
            providers = ResourceProviderService.getResourceProviders();
            if (providers.size() > 0) {
                selectedSite = providers.get(0).getName();
                nimbulaResourceProvider = new StringBuffer(selectedSite);
                siteRegistered = true;
                preferredCredentialsValid = checkCredentialSetAndValid(false);
            }
        } catch (SQLException e) {
            logger.severe("Faild to get Resource Provider.", e);
        } catch (CfwException e) {
            logger.severe("Faild to get Resource Provider.", e);
        }
    }
    

    @Override
    public void processEvent(Object eventPayload) {       
        // The payload must be the provider name as a String.
        selectedSite = (String) eventPayload;
        nimbulaResourceProvider = new StringBuffer (selectedSite);
        
        // Check if credentials are set and valid
        preferredCredentialsValid = checkCredentialSetAndValid(true);
        // reset the view.
        if (this.userModelBean != null) {
            // Clears the old site's state before initializing the bean for the new site, passing
            // the fresh credential result so the bean knows whether it may query users.
            this.userModelBean.clearVars();
            // initialize the bean
            this.userModelBean.initializeData(selectedSite, "oracle_nimbula_site", null, null, null,
                    preferredCredentialsValid, true, null);
        }
        if (this.userDetailItems != null) {
            AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
            adfFacesContext.addPartialTarget(this.userDetailItems);
        }
    }    
    
    /**
     * True only if a preferred credential exists and validates. Lookup exceptions count as "not
     * set", and validation exceptions give false. A dialog appears only when showMessage is true.
     */
    private boolean checkCredentialSetAndValid(boolean showMessage) {
        
        boolean credSetAndValid = false;
        
        // Check for null creds        
        ViCredential prefCred = null;
        try {
            prefCred = Util.getNimbulaPreferredCredential(nimbulaResourceProvider.toString());              
        } catch (Exception e) {
            logger.info("Failed to get preferred credential", new Object [] {e});
        }
        
        if (prefCred == null) {
            String message = oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getStringFromResourceBundle(
                    "ORCHESTRATION_NOT_SET_ERROR");
            if (showMessage) {
                AdfUtil.showMessageDialog(
                        AdfUtil.MESSAGE_TYPE.ERROR, 
                        message, 
                        message, 
                        true);
            }
            logger.info(message);
        } else {
            // Check if valid
            try {
                credSetAndValid = Utils.validateCredential(nimbulaResourceProvider.toString());
                if (!credSetAndValid) {
                    String message = oracle.sysman.vi.iaasconsole.ui.target.vserver.Util.getStringFromResourceBundle(
                            "INVALID_NIMBULA_SITE_CREDENTIALS");
                    if (showMessage) {
                        AdfUtil.showMessageDialog(
                                AdfUtil.MESSAGE_TYPE.ERROR, 
                                message, 
                                message, 
                                true);
                    }
                    logger.info(message);                    
                }
            } catch (ViServiceException e) {
                logger.severe("Unable to validate preferred credential. Check the provided user name and password.", e);
            } 
        }
    return credSetAndValid;
}
    

    public void setFormat(String format) {  
        this.format = format;           
    }
    
    public String getFormat() { 
        return this.format;         
    }
    
    public void switchToList() {    
        this.format = LIST_FORMAT;
    }
    
    public void switchToTable() {   
        this.format = TABLE_FORMAT;
    }
    
    public boolean isTableFormat() {
        return TABLE_FORMAT.equals(format);
    }
    
    public boolean isListFormat() {
        return LIST_FORMAT.equals(format);
    }   
    
    public boolean isRenderTable() {
        return isTableFormat() && siteRegistered;
    }

    public boolean isRenderList() {
        return isListFormat() && siteRegistered;
    }
    
    public String getLayout() {
        if (isListFormat()) {
            return SCROLL_LAYOUT;
        } else {
            return VERTICAL_LAYOUT;
        }
    }    
    
    private UserHomeRegionModelBean getUserModelBean () {
        if (userModelBean == null) {
            try {
                userModelBean = 
                       (UserHomeRegionModelBean)AdfUtil.resolveVariable(
                               "pageFlowScope.vi_tenancy_userHomeModelBean");
            } catch (Exception e) {
                logger.severe("Failed to get UserHomeRegionModelBean.", e);
            }
        }
        return userModelBean;
    }
    
    /**
     * Called on itemList select event, updates the UserModelBean's references to the 
     * currently selected User object and its name.
     * Expects an event which contains one selected row in the itemList
     * 
     * @param event
     */
    public void handleListSelection (SelectionEvent event) {
        
        // Called for its caching side effect. If resolution fails, userModelBean is null and the
        // next line throws.
        getUserModelBean();
        
        List<User> users = this.userModelBean.getUserList();
        
        // Only the first added key is used. The key is assumed to be an Integer index into the
        // bean's user list, so with multiple selection only one user is recorded.
        Object[] keys = event.getAddedSet().toArray();
        if (keys.length == 0) {
            return;
        }
        int listKey = (Integer) keys[0];
        
        // Throws IndexOutOfBoundsException if the list was reloaded and is now shorter than the
        // stale key.
        User user = users.get(listKey);
        
        // Set the selected user object & the user name in ModelBean.        
        this.userModelBean.setSelectedUser(user);
        this.userModelBean.setSelectedUserName(user.getName());
    }
    

    /**
     * Refresh the Tenancy User Summary ListView after User has been created.
     * @param returnEvent
     */
    
    public void returnFromCreateUser(ReturnEvent returnEvent) {
        // "createEditUser" is the return parameter key shared by create and edit. A null value
        // means the dialog was cancelled, so nothing is refreshed.
        Map<Object, Object> returnMap = returnEvent.getReturnParameters();
        User createdUser = (User) returnMap.get("createEditUser");
        if (createdUser != null) {
            //A real user was returned, need to refresh the Home List and select the new user
            refreshListAfterCreateEdit(createdUser);
            ViNimbulatenancymanagementUtil.displayMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                                       "USER_MANAGEMENT_CREATE_USER_SUCCESS",
                                                       new Object[] { createdUser.getName() }, true);
        }
    }


    public void returnFromEditUser(ReturnEvent returnEvent) {
        Map<Object, Object> returnMap = returnEvent.getReturnParameters();
        User modifiedUser = (User) returnMap.get("createEditUser");
        if (modifiedUser != null) {
            //A real user was returned, need to refresh the Home List and select the modified user
            refreshListAfterCreateEdit(modifiedUser);
            ViNimbulatenancymanagementUtil.displayMessage(AdfUtil.MESSAGE_TYPE.CONFIRMATION,
                                                       "USER_MANAGEMENT_UPDATE_USER_SUCCESS",
                                                       new Object[] { modifiedUser.getName() }, true);
        }
    }
    
    /**
     * Refresh the User ListView after User has been created/modified. Refresh the
     * userList, and then update the selection to point to the given user.
     */
    
    private void refreshListAfterCreateEdit(User user) {
        getUserModelBean();
        // Reloads users first, so the row index found below matches the refreshed list.
        this.userModelBean.initializeUserList();
        this.userModelBean.setSelectedUserName(user.getName());
        List<User> users = this.userModelBean.getUserList();
        // userList must already be bound through setUserList; otherwise this throws
        // NullPointerException.
        RowKeySet userRowKeySet = this.userList.getSelectedRowKeys();
        // Starts at -1 because the index is incremented before comparing. For example, a match on
        // the third user adds key 2. With no match, the selection stays cleared.
        int userIndex = -1;
        userRowKeySet.clear();
        for (User u : users) {
            userIndex++;
            if (u.getName().equals(user.getName())) {
                userRowKeySet.add(userIndex);
                break;
            }
        }
        AdfUtil.addPartialTarget(this.userList);
    }
    /**
     * Handle an onDelete dialog event called on a dialogEvent of intent Delete on the delete
     * itemAction button of the utilityButtonBar of the ViHomeUserSummary Item View. Dialog should 
     * present user with a warning message before firing this event
     * 
     * @param dialogEvent : A dialogEvent of intent Delete from the 'Delete' itemAction button 
     * of the utilityButtonBar of the ViHomeUserSummary Item View
     */
    public void onDelete(DialogEvent dialogEvent) {
        // Anything other than "yes" leaves the data unchanged.
        if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
            getUserModelBean();
            String userName="";
            userName = this.userModelBean.getSelectedUserName();
            this.userModelBean.deleteUser(userName);
            // The local list and selection are updated only when the backend delete succeeded.
            if(userModelBean.isDeleteSuc()){
                // Removes rows by the list's current selection, not by userName, so this must run
                // before refreshListAfterDelete clears that selection.
                removeDeletedRowFromUserCollection(this.userModelBean.getUserList());
                this.userModelBean.setSelectedUserName(null);
                refreshListAfterDelete();
            }
           
        }
    }
    /**
     * Removes the selected row(s) from the User Collection Model
     * @param userCollectionModel: The collection model containing the users
     */
    private void removeDeletedRowFromUserCollection(List<User> userCollectionModel) {
        RowKeySet rks = this.userList.getSelectedRowKeys();
        Iterator iter = rks.iterator();
        Object oldRowKey = null;
        while (iter.hasNext()) {
            try {
                // remember current row key and switch to required row key
                oldRowKey = this.userList.getRowKey();
                this.userList.setRowKey(iter.next());
                User user = (User)this.userList.getRowData();
                userCollectionModel.remove(user);
            } finally {
                //restore the old current row
                this.userList.setRowKey(oldRowKey);
            }
        }
    }    
    
    /**
     * Refreshes the User ListView after a user has been deleted.
     */
    private void refreshListAfterDelete() {
        //remove deleted selection
        RowKeySet rks = this.userList.getSelectedRowKeys();
        // Writes the cleared set back so the component sees an empty selection.
        if (rks != null) {
            rks.clear();
            this.userList.setSelectedRowKeys(rks);
        }
        AdfUtil.addPartialTarget(this.userList);
    }

    /**
     * Set the selected site on the UI
     * 
     * @param selectedSite 
     */
    public void setSelectedSite(String selectedSite) {  
        this.selectedSite = selectedSite;           
    }
    
    /**
     * Get the currently selected site from the UI
     * 
     * @return String this.selectedSite 
     */
    public String getSelectedSite() {   
        return this.selectedSite;           
    }


    /**
     * Set the String representation of the Nimbula Oracle Resource Provider
     * 
     * @param nimbulaResourceProvider
     */
    public void setNimbulaResourceProvider(StringBuffer nimbulaResourceProvider) {
        this.nimbulaResourceProvider = nimbulaResourceProvider;
    }


    /**
     * Get the String representation of the Nimbula Oracle Resource Provider
     */
    public StringBuffer getNimbulaResourceProvider() {
        return nimbulaResourceProvider;
    }


    /**
     * Set the boolean representation of the existence of a Nimbula Resource Provider
     * registered for the currently selectedSite
     * 
     * @param siteRegistered
     */
    public void setSiteRegistered(boolean siteRegistered) {
        this.siteRegistered = siteRegistered;
    }


    /**
     * Check the existence of a Nimbula Resource Provider registered for the currently
     * selectedSite
     */
    public boolean isSiteRegistered() {
        return siteRegistered;
    }


    /**
     *  Boolean representation of whether the preferred Nimbula credentials for the 
     *  selected site are valid.
     *      
     * @param preferredCredentialsValid A Boolean value set to indicate the validity
     *        of the user preferred credentials for the selected site's Nimbula 
     *        Resource Provider
     */
    public void setPreferredCredentialsValid(boolean preferredCredentialsValid) {
        this.preferredCredentialsValid = preferredCredentialsValid;
    }


    /**
     * Check whether preferred Nimbula credentials for the selected site are valid.
     */
    public boolean isPreferredCredentialsValid() {
        return preferredCredentialsValid;
    }
    /**
     * Sets the show detail item for users.
     * @param userDetailItems 
     */
    public void setUserDetailItems(RichShowDetailItem userDetailItems) {
        // Resolves and caches the model bean so that processEvent can reset it on later site
        // changes.
        getUserModelBean();
        this.userDetailItems = userDetailItems;
    }

    public RichShowDetailItem getUserDetailItems() {
        return userDetailItems;
    }
    
    /**
     * Sets whether the view runs in IaaS mode.
     * @param iaasMode 
     */
    public void setIaasMode(boolean iaasMode) {
        this.iaasMode = iaasMode;
    }

    public boolean isIaasMode() {
        return iaasMode;
    }

    public void setUserList(RichListView userList) {
        this.userList = userList;
    }

    public RichListView getUserList() {
        return userList;
    }
}
