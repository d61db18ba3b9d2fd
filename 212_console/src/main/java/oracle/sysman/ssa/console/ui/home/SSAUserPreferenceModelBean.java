/*
 * Backs the My Preferences page of the self-service portal. After construction it reads the
 * logged-in user's row from the SsaUserPreferences1 view object into its fields, the page edits
 * those fields through the getters and setters, and processSave writes them back. Root and VNC
 * passwords are not kept in the row: the row holds credential-store guids, which
 * getUserPreferences resolves to password values and processSave creates, updates or deletes
 * through the private credential helpers. The guid fields set at load time are the ones
 * processSave updates or deletes, so a save relies on a prior load, while the cloud-zone and
 * locale choice lists are built lazily on first access and then kept.
 */
package oracle.sysman.ssa.console.ui.home;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.annotation.PostConstruct;
import javax.faces.model.SelectItem;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewObject;
import oracle.jbo.domain.Raw;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.notification.EmailDeliveryException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;
import oracle.sysman.ssa.console.model.view.SsaUserPreferencesVORowImpl;
import oracle.sysman.ssa.console.service.SSAServiceHelper;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.service.SwlibProvisionContextImpl;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;
import oracle.sysman.ssa.service.notifications.email.SsaEmailService;
import oracle.sysman.ssa.service.notifications.email.SsaFormatEmailMsg;
import oracle.sysman.ssa.xaas.ui.util.Utils;

/***
 * SSAUserPreferenceModelBean
 * Class to handle all user preferences related taskes
 */
public class SSAUserPreferenceModelBean extends EMObject {
    /**
     * Copied from the stored row on load; processSave never writes it to an existing row, and a
     * new row takes the security context's user instead of this field.
     */
    private String             userName;
    /**
     * Day counts for the two notifications, kept as oracle.jbo Number values so they go back to
     * the row unchanged; processSave compares them with equals, so a stored null always counts as
     * a change.
     */
    private oracle.jbo.domain.Number  firstNotification;
    private oracle.jbo.domain.Number  secondNotification;
    /**
     * Software-library URN of the default assembly; when non-empty on load it is resolved to
     * assemblyDisplayName, which processSave never stores.
     */
    private String             assemblyUrn;
    private String             assemblyDisplayName;
    private String             email;
    private String             userLocale;
    /**
     * Holds only "true" or "false" because setSaveToLibrary normalizes input; it is stored in the
     * row as 1 or 0.
     */
    private String             saveToLibrary                   = "false";
    /**
     * Only this zone's target guid is saved; nothing in this class assigns it on load, so it keeps
     * whatever the page last set.
     */
    private SSAUserZone     selectedZone;
    /**
     * Guid of the chosen cloud zone, matching a SelectItem value from allAvailCloudZones.
     */
    private String             selectedCloudZone;
    private List<SSAUserZone> allAvailZones                   = null;
    /**
     * Filled by the first getAllAvailCloudZones call that finds it empty; the list object is also
     * the lock for that fill, so it must not be replaced.
     */
    private List<SelectItem>   allAvailCloudZones             = new ArrayList<SelectItem>();
    /**
     * Password values, not guids: loaded by resolving the row's guids through
     * SSAServiceHelper.fetchPasswordForGuid and then edited by the page, with the confirm copies
     * set equal to them on load.
     */
    private String             encRootPwd;
    private String             encRootPwdConfirm;
    private String             encVncPwd;
    private String             encVncPwdConfirm;
    /**
     * Credential-store guids from the loaded row; processSave updates or deletes the credential
     * under these and replaces them when it creates a new one.
     */
    private String             rootPwdGuid;
    private String             vncPwdGuid;
    /**
     * Same "true"/"false" convention as saveToLibrary; while it is "false", getQuotaThreshold
     * returns null and processSave stores a null threshold.
     */
    private String             quotaNotification               = "false";
    private Integer            quotaThreshold;
    private EntitySelParam      entitySelParam;
    /**
     * Built once by getAvailableLocalemaps unless a list is supplied through the setter.
     */
    private List<SelectItem>  availableLocalemaps;

    private static Logger logger = Logger.getLogger(SSAUserPreferenceModelBean.class);

    /***
     * This method loads the user preference data from the DB during the loading of
     * user preference tab on uix page
     */
    @PostConstruct
    public void initializeUserPreferenceData() {
        // Runs after construction and again from reset. Failures are logged, not rethrown, so the
        // page still renders with whatever fields were filled before the failure; the zone step
        // receives the default zone guid that the read returns.
        try {
            // get user preference for logged in user
            String userPrefZoneGuid = getUserPreferences();
            // get zones based on the zone target guid fetched from user preference
            getZonesForUser(userPrefZoneGuid);
        }
        catch (EMApplicationException emExp) {
            logger.severe("An EMApplicationException occrred while loading the My Preferences tab on the SSA portal in the method initializeUserPreferenceData",
                    emExp);
        }
        catch (Throwable ex) {
            logger.severe("An exception occrred while loading the My Preferences tab on the SSA portal in the method initializeUserPreferenceData",
                    ex);
        }
    }

    /***
     * Loads the zones for the user; currently does nothing
     * @param userPrefZoneGuid
     */
    private void getZonesForUser(String userPrefZoneGuid) {
    }

    /***
     * return the zone for user preference zone target guid
     * @param zoneTargetGuid
     * @return
     */
    private SSAUserZone getSSAUserZoneForGuid(String zoneTargetGuid) {
        // A null guid or an empty zone list yields null; otherwise the first zone whose target
        // guid matches exactly is returned.
        if (zoneTargetGuid != null && !SSAModelUtil.isEmpty(allAvailZones)) {
            for (SSAUserZone zone : allAvailZones) {
                if (zone.getZoneTargetGuid().equals(zoneTargetGuid)) {
                    return zone;
                }
            }
        }
        return null;
    }

    /**
     * Reads the logged-in user's preference row into the bean and returns that row's default zone
     * guid, or null when the user has no row yet, in which case no field is changed. Credential
     * lookups may throw EMCredentialException to the caller, and the finally block closes the
     * iterator on every path.
     */
    public String getUserPreferences() throws EMCredentialException {
        RowSetIterator rowIter = null;
        String userPrefZoneTargetGuid = null;
        try {
            SsaConsoleModelAM ssaAppModule =
                SSASetupViewHelper.getSSASetupApplicationModule();
            ViewObject ssaPrefViewObject =
                ssaAppModule.findViewObject("SsaUserPreferences1");
            EMSecurityContext sc = EMSecurityContext.getSecurityContext();
            String loggedInUser = sc.getEMUser();
            //Execute the query against the DB like below
            ssaPrefViewObject.setNamedWhereClauseParam("puser_name",
                    loggedInUser);
            // The named bind parameter limits the query to the user from the security context, not
            // to the userName field.
            ssaPrefViewObject.executeQuery();
            // Iterate through the rows received from the view object and populate
            // the same in the bean attributes
            rowIter = ssaPrefViewObject.createRowSetIterator(null);
            // Only the first row is read, so one row per user is expected.
            if (rowIter.getRowCount() > 0) {
                SsaUserPreferencesVORowImpl viewRow =
                    (SsaUserPreferencesVORowImpl)rowIter.next();
                userName = viewRow.getUserName();
                firstNotification = viewRow.getNotificationDays1();
                secondNotification = viewRow.getNotificationDays2();
                assemblyUrn = viewRow.getDefaultAssemblyUrn();
                // A failed display-name lookup is logged and does not stop the rest of the row
                // from loading; assemblyDisplayName then keeps its earlier value.
                if (!isEmptyString(assemblyUrn)) {
                    try {
                        fetchAssemblyDispName();
                    } catch (Throwable th) {
                        logger.severe("An exception occurred while fetching the assembly display name on the My Preferences page in the method getUserPreferences:fetchAssemblyDispName", th);
                    }
                }
                email = viewRow.getEmail();
                userLocale = viewRow.getUserLocale();
                saveToLibrary =
                        getBooleanStringForInt(viewRow.getSaveServersToLibrary());
                quotaNotification = getBooleanStringForInt(viewRow.getQuotaNotification());
                quotaThreshold = viewRow.getQuotaThreshold();
                // Select cloud zone from zone list
                selectedCloudZone = null;
                // The stored cloud zone guid is kept only if it equals one of the listed values;
                // otherwise the first listed zone is chosen. For example a stored guid missing
                // from a list [A, B] selects A, and an empty list leaves null.
                userPrefZoneTargetGuid = viewRow.getDefaultCloudZone();
                for(SelectItem item : getAllAvailCloudZones()){
                    if(item.getValue().equals(userPrefZoneTargetGuid)){
                        selectedCloudZone = userPrefZoneTargetGuid;
                        break;
                    }
                }
                // select first availiable cloudzone by default
                if(selectedCloudZone == null && !getAllAvailCloudZones().isEmpty()){
                    // Item values are the guid strings built in getAllAvailCloudZones, so this
                    // cast holds.
                    selectedCloudZone = (String)getAllAvailCloudZones().get(0).getValue();
                }
                // The same local is reused, so the method returns the default zone guid, not the
                // cloud zone guid read above.
                userPrefZoneTargetGuid = viewRow.getDefaultZone();
                //The passwords are kept in the credential store,
                //the table holds only their guids
                rootPwdGuid = viewRow.getRootPasswordGuid();
                vncPwdGuid = viewRow.getVncPasswordGuid();
                // A null guid means no password is stored, so the value and its confirm copy are
                // both null.
                if (rootPwdGuid != null) {
                    encRootPwd =
                            SSAServiceHelper.fetchPasswordForGuid(rootPwdGuid);
                }
                else {
                    encRootPwd = null;
                }
                encRootPwdConfirm = encRootPwd;

                if (vncPwdGuid != null) {
                    encVncPwd = SSAServiceHelper.fetchPasswordForGuid(vncPwdGuid);
                }
                else {
                    encVncPwd = null;
                }
                encVncPwdConfirm = encVncPwd;
            }
        } finally {
            if (rowIter != null) {
                rowIter.closeRowSetIterator();
            }
        }

        return userPrefZoneTargetGuid;
    }


    /**
     * Installs a fresh provisioning context before asking the software-library component manager
     * for the component named by assemblyUrn; any exception, including a malformed URN, goes to
     * the caller, which logs it.
     */
    private void fetchAssemblyDispName() throws SQLException, ComponentException, UrnException {
        ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
        ComponentManager compMgr =
            ComponentManagerFactory.getInstance().getComponentManager();
        URN compUrn = URN.fromString(assemblyUrn);
        Component comp = compMgr.getComponent(compUrn);
        assemblyDisplayName = comp.getDisplayName();
    }

    /* 
     * saveCredentialInfo
     * @param password
     * @returns credentialGuid in String
     */
    private String saveCredentialInfo(String password) throws EMCredentialException,
                                                              SQLException {
        // Creates a new generic-password credential in the fixed user-preference stripe over the
        // security context's connection and returns the guid the service assigns; each call makes
        // a new credential, so the caller must keep the guid in the row to find it again.
        String guid = null;
        EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        GenericPassword cred =
            GenericPassword.createGenericPassword(password);
        EMCredentialInfo info =
            EMCredentialObjectFactory.createCredentialInfo();
        info.setStripeName("Ssa_User_Preference_stripe");
        info.setStripeUsageName("Ssa_User_Preference_stripe_usage");
        guid =
                cs.createCredential(EMSecurityContext.getConnection(), info, cred);
        return guid;
    }

    /* 
     * updateCredentialInfo
     * @param password, guid
     * @returns void
     */
    private void updateCredentialInfo(String password,
                                      String guid) throws EMCredentialException,
                                                          SQLException {
        EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        // The reference is cast to the by-name type to read its existing info, so the update keeps
        // the stripe and usage settings and only replaces the password under the same guid, which
        // must name an existing credential.
        EMCredentialReferenceForCredName ref = (EMCredentialReferenceForCredName)cs.getCredentialReference(guid);
        EMCredentialInfo info = ref.getCredentialInfo();
        GenericPassword cred =
            GenericPassword.createGenericPassword(password);
        cs.updateCredential(EMSecurityContext.getConnection(), guid, info, cred);
    }

    /* 
     * deleteCredentialInfo
     * @param guid
     * @returns void
     */
    private void deleteCredentialInfo(String guid) throws EMCredentialException,
                                                          SQLException {
        EMSecurityContext.getSecurityContext();
        EMCredentialService cs = EMSecurityContext.getCredentialService();
        // Removes the credential by guid; callers clear the guid in the row right after so the row
        // does not point at a removed entry.
        cs.deleteCredential(EMSecurityContext.getConnection(), guid);
    }
    
    // getter and setter methods of attributes in user preference
    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }

    public void setFirstNotification(oracle.jbo.domain.Number firstNotification) {
        this.firstNotification = firstNotification;
    }

    public oracle.jbo.domain.Number getFirstNotification() {
        return firstNotification;
    }

    public void setSecondNotification(oracle.jbo.domain.Number secondNotification) {
        this.secondNotification = secondNotification;
    }

    public oracle.jbo.domain.Number getSecondNotification() {
        return secondNotification;
    }

    public void setAssemblyUrn(String assemblyUrn) {
        this.assemblyUrn = assemblyUrn;
    }

    public String getAssemblyUrn() {
        return assemblyUrn;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public void setSaveToLibrary(String saveToLibrary) {
        // Any value other than a case-insensitive "true", including null, becomes "false", so the
        // field holds only those two strings.
        if(Boolean.parseBoolean(saveToLibrary)) {
            this.saveToLibrary = "true";
        }
        else {
            this.saveToLibrary = "false";
        }
    }

    public String getSaveToLibrary() {
        return saveToLibrary;
    }

    public void setSelectedZone(SSAUserZone zone) {
        selectedZone = zone;
    }

    public SSAUserZone getSelectedZone() {
        return selectedZone;
    }
    
    /* Select cloud zone from zone list
     * @param zone
     * 
     * */
    public void setSelectedCloudZone(String  zone) {
        selectedCloudZone = zone;
    }

    public String getSelectedCloudZone() {
        return selectedCloudZone;
    }

    /***
     * This method is called when the  save action
     has been performed
     */
    public void processSave() {
        SsaConsoleModelAM ssaAppModule =
            null;
        // Reconciles the bean with the stored row: an existing row is rewritten and committed only
        // when some value differs, a missing row is created and committed, and any failure rolls
        // back the transaction and is rethrown as an EMApplicationException carrying the cause's
        // message.
        try {
            boolean isSaveRequired = false;
            ssaAppModule =
                    SSASetupViewHelper.getSSASetupApplicationModule();
            ViewObject ssaPrefViewObject =
                ssaAppModule.findViewObject("SsaUserPreferences1");
            EMSecurityContext sc = EMSecurityContext.getSecurityContext();
            String loggedInUser = sc.getEMUser();
            //Execute the query against the DB like below
            ssaPrefViewObject.setNamedWhereClauseParam("puser_name",
                    loggedInUser);
            ssaPrefViewObject.executeQuery();
            // Iterate through the rows received from the view object and populate
            // the same in the bean attributes
            RowSetIterator rowIter = null;
            rowIter =
                    ssaPrefViewObject.createRowSetIterator(null);
            // Only the first row is used; the iterator is closed right away, but the row object
            // stays usable for the updates below.
            SsaUserPreferencesVORowImpl viewRow =
                (SsaUserPreferencesVORowImpl)rowIter.next();
            rowIter.closeRowSetIterator();
                if(null != viewRow){
                    String emailView = viewRow.getEmail();
                    String userLocaleView = viewRow.getUserLocale();
                    String saveToLibraryView = getBooleanStringForInt(viewRow.getSaveServersToLibrary());
                    String quotaNotificationView = getBooleanStringForInt(viewRow.getQuotaNotification());
                    Integer quotaThresholdView = viewRow.getQuotaThreshold();
                    oracle.jbo.domain.Number firstNotificationView = viewRow.getNotificationDays1();
                    oracle.jbo.domain.Number secondNotificationView = viewRow.getNotificationDays2();
                    String assemblyUrnView = viewRow.getDefaultAssemblyUrn();
                    String zoneGuidView = viewRow.getDefaultZone();
                    String cloudZoneGuidView = viewRow.getDefaultCloudZone();
                    // Stored guids are resolved to password values so they can be compared with
                    // the bean's password fields, which hold values.
                    String encRootPwdView = viewRow.getRootPasswordGuid() != null ? SSAServiceHelper.fetchPasswordForGuid(viewRow.getRootPasswordGuid()) : null;
                    String encVncPwdView = viewRow.getVncPasswordGuid() != null ? SSAServiceHelper.fetchPasswordForGuid(viewRow.getVncPasswordGuid()) : null;
                    // Save only if a value differs from the stored row
                    if(isSaveNeeded(encRootPwdView, encRootPwd)){
                        isSaveRequired = true;
                    } else if(isSaveNeeded(encVncPwdView, encVncPwd)){
                        isSaveRequired = true;
                    } else if(isSaveNeeded(emailView, email)){
                        isSaveRequired = true;
                    } else if(isSaveNeeded(userLocaleView, userLocale)){
                        isSaveRequired = true;
                    } else if(isSaveNeeded(saveToLibraryView, saveToLibrary)){
                        isSaveRequired = true;
                    } else if(isSaveNeeded(quotaNotificationView, quotaNotification)){
                        isSaveRequired = true;
                    } else if(isSaveNeeded(quotaThresholdView, quotaThreshold)){
                        isSaveRequired = true;
                    } else if(firstNotificationView == null || !firstNotificationView.equals(firstNotification)){
                        isSaveRequired = true;
                    } else if(secondNotificationView == null || !secondNotificationView.equals(secondNotification)){
                        isSaveRequired = true;
                    } else if(isSaveNeeded(assemblyUrnView, assemblyUrn)){
                        isSaveRequired = true;
                    } else if(isSaveNeeded(zoneGuidView, selectedZone != null ? selectedZone.getZoneTargetGuid() : null)){
                        isSaveRequired = true;
                    } else if(isSaveNeeded(cloudZoneGuidView, selectedCloudZone)){
                        isSaveRequired = true;
                    }
                    
                    // The password cases are tested in order, so by case 4 both values are
                    // non-empty and encRootPwd cannot be null at the equals call; cases 3 and 4
                    // act on rootPwdGuid as loaded by getUserPreferences.
                    if(isSaveRequired){
                        // Password
                        // Handle 4 cases for the root password field
                        //Case 1: User clicks save but newEncRootPwd is null as well
                        // as oldEncrootPwd is null, so the password guid
                        // should be saved as null in the db
                        if (isEmptyString(encRootPwdView) &&
                            isEmptyString(encRootPwd)) {
                            viewRow.setRootPasswordGuid(null);
                        }
                        //Case 2 : User clicks on save but newEncRootPwd is not null
                        // and oldEncRootPwd is null, so we need to save the values
                        // in the CredentialStore
                        else
                            if (isEmptyString(encRootPwdView) &&
                                !isEmptyString(encRootPwd)) {
                                String rootCredGuid =
                                    saveCredentialInfo(encRootPwd);
                                viewRow.setRootPasswordGuid(rootCredGuid);
                                rootPwdGuid = rootCredGuid;
                            }
                            //Case 3 : User clicks on save but newEncRootPwd is null but
                            // oldEncRootPwd is not null, so we need to delete
                            //the values in the CredentialStore for the old value
                            //but we also need to store the guid as null in the db
                            else
                                if (isEmptyString(encRootPwd) &&
                                    !isEmptyString(encRootPwdView)) {
                                    deleteCredentialInfo(rootPwdGuid);
                                    viewRow.setRootPasswordGuid(null);
                                    rootPwdGuid = null;
                                }
                                //Case 4 : User clicks on save with newEncRootPwd
                                // and  oldEncRootPwd is not null but they do not
                                // match, so we need to update the values
                                // in the CredentialStore
                                else
                                    if (!encRootPwd.equals(encRootPwdView)) {
                                        // For example a stored value a and an entered value b
                                        // update the existing credential in place, while an
                                        // entered a changes neither the credential nor the row's
                                        // guid.
                                        updateCredentialInfo(encRootPwd,
                                                             rootPwdGuid);
                                        viewRow.setRootPasswordGuid(rootPwdGuid);
                                    }
                    
                    
                    // Password_vnc
                    //Case 1: User clicks save but  EncvncPwd is null as well
                    // as oldEncvncPwd is null, so the current password guid
                    // is kept in the db
                    if (isEmptyString(encVncPwdView) &&
                        isEmptyString(encVncPwd)) {
                        viewRow.setVncPasswordGuid(vncPwdGuid);
                    }
                    //Case 2 : User clicks on save but newEncvncPwd is not null
                    // and oldEncvncPwd is null, so we need to save the values
                    // in the CredentialStore
                    else if (isEmptyString(encVncPwdView) &&
                             !isEmptyString(encVncPwd)) {
                        String vncCredGuid = saveCredentialInfo(encVncPwd);
                        viewRow.setVncPasswordGuid(vncCredGuid);
                        vncPwdGuid = vncCredGuid;
                    }
                    //Case 3 : User clicks on save but EncvncPwd is null but
                    // oldEncvncPwd is not null, so we need to delete
                    //the values in the CredentialStore for the old value
                    //but we also need to store the guid as null in the db
                    else if (!isEmptyString(encVncPwdView) &&
                             isEmptyString(encVncPwd)) {
                        deleteCredentialInfo(vncPwdGuid);
                        viewRow.setVncPasswordGuid(null);
                        vncPwdGuid = null;
                    }
                    //Case 4 : User clicks on save with newEncvncPwd
                    // and oldEncvncPwd is not null but they do not
                    // match, so we need to update the values
                    // in the CredentialStore
                    else if (!encVncPwd.equals(encVncPwdView)) {
                        // As with the root password, the earlier cases leave encVncPwd non-empty
                        // here, and equal values skip the update.
                        updateCredentialInfo(encVncPwd,
                                             vncPwdGuid);
                        viewRow.setVncPasswordGuid(vncPwdGuid);
                    }        
                    
                    // Email
                    viewRow.setEmail(email);
                    // User Locale
                    viewRow.setUserLocale(userLocale);
                    // save to library
                    int saveToLib = "true".equals(saveToLibrary)? 1:0;
                    // Stored as 1 or 0; getBooleanStringForInt maps it back on load, where any
                    // value other than 1 reads as false.
                    viewRow.setSaveServersToLibrary(saveToLib);
                    
                    //Quota email notification
                    int quotaNotify = "true".equals(quotaNotification)? 1:0;
                    viewRow.setQuotaNotification(quotaNotify);
                    
                    //Quota threshold
                    if(quotaNotify == 1){
                        // A threshold is stored only while notification is on, so turning
                        // notification off clears the stored threshold.
                        viewRow.setQuotaThreshold(quotaThreshold);
                    }
                    else{
                        viewRow.setQuotaThreshold(null);
                    }
                    
                    viewRow.setNotificationDays1(firstNotification);
                    viewRow.setNotificationDays2(secondNotification);
                    // Software assembly
                    viewRow.setDefaultAssemblyUrn(assemblyUrn);
                    // Only the zone's target guid is stored; with no selection the default zone is
                    // cleared.
                    viewRow.setDefaultZone(selectedZone != null ? selectedZone.getZoneTargetGuid() : null);
                    // Select cloud zone from zone list
                    viewRow.setDefaultCloudZone(selectedCloudZone);
                    // One commit writes all row changes made above; if anything before or during
                    // it throws, the catch rolls the transaction back.
                    ssaAppModule.getTransaction().commit();
                } 
                }else {
                    // No stored row means a first save, so the row is built from every bean field
                    // without any comparison.
                    isSaveRequired = true;
                    // Create row in case the user comes for the first time
                    SsaUserPreferencesVORowImpl newRow =
                        (SsaUserPreferencesVORowImpl)ssaPrefViewObject.createRow();
                    //Set the value of the newly created row
                    newRow.setUserName(loggedInUser);
                    newRow.setDefaultAssemblyUrn(assemblyUrn);
                    newRow.setNotificationDays1(firstNotification);
                    newRow.setNotificationDays2(secondNotification);
                    newRow.setEmail(email);
                    newRow.setUserLocale(userLocale);
                    newRow.setSaveServersToLibrary("true".equals(saveToLibrary) ? 1 :
                                                   0);
                    newRow.setQuotaNotification("true".equals(quotaNotification) ? 1 :
                                                   0);
                    if("true".equals(quotaNotification)){
                      newRow.setQuotaThreshold(quotaThreshold);
                    }else{
                        newRow.setQuotaThreshold(null);
                    }
                    newRow.setDefaultZone(selectedZone != null ? selectedZone.getZoneTargetGuid() : null);
                    // Select cloud zone from zone list
                    newRow.setDefaultCloudZone(selectedCloudZone);
                    // Save the credential info in the case when this guid
                    //is to be set for the first time 
                    if (encRootPwd != null) {
                        // Here a password is stored whenever it is non-null; the new guid is also
                        // kept in the field so a later save from this bean updates that
                        // credential.
                        rootPwdGuid = saveCredentialInfo(encRootPwd);
                        newRow.setRootPasswordGuid(rootPwdGuid);
                    } else {
                        newRow.setRootPasswordGuid(null);
                    }
                    
                    if (encVncPwd != null) {
                        vncPwdGuid = saveCredentialInfo(encVncPwd);
                        newRow.setVncPasswordGuid(vncPwdGuid);
                    }
                    
                    else{
                        newRow.setVncPasswordGuid(null);
                    }
                    //Add the created row to the result set returned from the view object
                    ssaPrefViewObject.insertRow(newRow);
                    ssaAppModule.getTransaction().commit();
                }
             

        }
        catch (Throwable ex) {
            // The module is null only when fetching it failed, and then there is no transaction to
            // roll back.
            if (ssaAppModule != null) {
                ssaAppModule.getTransaction().rollback();
            }
            LocalizedMessage summaryMsg =
                new LocalizedMessage("Error occured in saving the changes");
            LocalizedMessage detailMsg =
                new LocalizedMessage(ex.getLocalizedMessage());
            EMApplicationExceptionMessage emAppExMsg =
                new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg,
                        detailMsg);
            EMApplicationException emAppEx =
                new EMApplicationException(emAppExMsg, ex);
            // Every failure, checked or not, leaves as this unchecked application exception with
            // the cause attached and its localized message as the detail.
            throw emAppEx;
        }
    }
    
    /**This method is to test the notification email service 
     * @throws EmailDeliveryException 
     */
    public void processEmailTest() throws EmailDeliveryException{
        // Sends a test message to the bean's current email value, which may not be saved yet, with
        // subject and body taken from the resource bundle in the chosen locale.
        String emailId = getEmail();
         // Set default locale for the email and message
         Locale locale = null;
         
        // With no chosen locale the client's locale is used. A value such as zh_CN splits into
        // language zh and country CN, and a plain value such as en becomes a language-only locale;
        // these forms match what getAvailableLocalemaps offers, and only the first two parts of a
        // longer value are used.
        if(userLocale == null) {
            locale = NLSUtil.getClientLocale();
        }
        else {
            if(userLocale.indexOf("_") != -1) {
                String[] localeString = userLocale.split("_");
                locale = new Locale(localeString[0] , localeString[1]);
            }
            else {
                locale = new Locale(userLocale);
            }
        }
         
          String user = EMExecutionContext.getExecutionContext().getEMUser();
          String[] receipents = {emailId};

          String msg = SSAModelUtil.getStringFromResourceBundle("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_MSG", locale);
          String sub = SSAModelUtil.getStringFromResourceBundle("SSA_HOMEPAGE_MY_PREFERENCES_EMAIL_SUB", locale);
          new SsaEmailService();
          SsaEmailService.sendSsaNotification(emailId, user, receipents, null, null, sub, msg,
                                              SsaFormatEmailMsg.MsgFormat.TEXT, null, locale);
    }
    
    //For comparing strings
    public boolean isSaveNeeded(String oldValue, String newValue){
        // Null, empty and whitespace-only values all count as empty and equal to each other;
        // otherwise the comparison is exact and case-sensitive. For example null and "  " give
        // false, while "a" and "A" give true.
        if(isEmptyString(oldValue) && isEmptyString(newValue)){
            return false;
        } else if(isEmptyString(oldValue) && !isEmptyString(newValue)){
            return true;
        } else if(!isEmptyString(oldValue) && isEmptyString(newValue)){
            return true;
        } else if(!oldValue.equals(newValue)){
            return true;
        }
        return false;
    }
    
    //For comparing integers
    public boolean isSaveNeeded(Integer oldValue, Integer newValue){
        // Nulls match only each other, and two non-null values compare by equals, so 5 and 5 give
        // false while null and 0 give true.
        if(oldValue == null && newValue == null){
            return false;
        } else if(oldValue == null && newValue != null){
            return true;
        } else if(oldValue != null && newValue == null){
            return true;
        } else if(!oldValue.equals(newValue)){
            return true;
        }
        return false;
    }
    
    public List<SSAUserZone> getAllAvailZones() {
        return allAvailZones;
    }

    public List<SelectItem> getAllAvailCloudZones() {
    	// The list is filled only while it is empty: the call reads every row of the SdkssaZones1
    	// view object into value and label pairs of entity guid and entity name. Any exception
    	// ends the fill and keeps what was added so far, and if nothing was added the next call
    	// tries again. Locking on the list stops two callers from filling it at once.
    	synchronized(allAvailCloudZones){
	        if(allAvailCloudZones.isEmpty()){
	    		try {
		    		ApplicationModule am;
					am = Utils.getZoneAppModule();
		    		ViewObject vo = am.findViewObject("SdkssaZones1");
					for(Row row=vo.first(); row != null; row = vo.next()){
					    allAvailCloudZones.add(new SelectItem(((Raw)row.getAttribute("EntityGuid")).stringValue(), (String)row.getAttribute("EntityName")));
					}
				} catch (Exception e1) {
					//do nothing
				}
	        }
    	}
        return allAvailCloudZones;
    }
    
    /***
     * Checks if the string passed is null or empty
     * @param str
     * @return
     */
    public static boolean isEmptyString(String str) {
        // Whitespace-only strings count as empty, so "  " gives true.
        return str == null || str.trim().length() == 0;
    }

    public void setEncRootPwd(String encRootPwd) {
        this.encRootPwd = encRootPwd;
    }

    public String getEncRootPwd() {
        return encRootPwd;
    }

    public void setEncVncPwd(String encVncPwd) {
        this.encVncPwd = encVncPwd;
    }

    public String getEncVncPwd() {
        return encVncPwd;
    }

    public void setEncRootPwdConfirm(String encRootPwdConfirm) {
        this.encRootPwdConfirm = encRootPwdConfirm;
    }

    public String getEncRootPwdConfirm() {
        return encRootPwdConfirm;
    }

    public void setEncVncPwdConfirm(String encVncPwdConfirm) {
        this.encVncPwdConfirm = encVncPwdConfirm;
    }

    public String getEncVncPwdConfirm() {
        return encVncPwdConfirm;
    }

    public void setQuotaNotification(String quotaNotification) {
        if(Boolean.parseBoolean(quotaNotification)) {
            this.quotaNotification = "true";
        }
        else {
            this.quotaNotification = "false";
        }
    }

    public String getQuotaNotification() {
        return quotaNotification;
    }

    public void setQuotaThreshold(Integer quotaThreshold) {
        this.quotaThreshold = quotaThreshold;
    }

    public Integer getQuotaThreshold() {
        // While notification is off the threshold is hidden from the page, though the field keeps
        // its value for when notification is turned back on.
        if("true".equals(quotaNotification)) {
            return quotaThreshold;
        }
        return null;
    }

    public void setAssemblyDisplayName(String assemblyDisplayName) {
        this.assemblyDisplayName = assemblyDisplayName;
    }

    /* 
     * getAssemblyDisplayName
     * 
     * @return assemblyDisplayName in String
     */
    public String getAssemblyDisplayName() {

        return assemblyDisplayName;
    }
    
    public EntitySelParam getEntitySelParam() {
      // A fresh selector parameter is built on every call, replacing the previous one; a failure
      // is rethrown as an unchecked EMApplicationException.
      try {
        entitySelParam = SSAModelUtil.prepareEntitySelectorParam();
      } catch (Exception exp) {
        LocalizedMessage summaryMsg =
          new LocalizedMessage("Could not initialize values for assembly selection");
        LocalizedMessage detailMsg =
          new LocalizedMessage(exp.getLocalizedMessage());
        EMApplicationExceptionMessage emAppExMsg =
          new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg,
                                            detailMsg);
        EMApplicationException emAppEx =
          new EMApplicationException(emAppExMsg, exp);
        throw emAppEx;
      }
      return entitySelParam;
    }

    /* reset
     * 
     * @return void
     */
    public void reset() {
        // Reloads from the database, overwriting unsaved edits to every field the stored row
        // provides; if the user has no row yet, the fields keep their current values.
        initializeUserPreferenceData();
    }

    /* getBooleanStringForInt
     * Private method to convert Integer to String
     * @return string
     */
    private static String getBooleanStringForInt(Integer number){
        // Null and any value other than 1 read as "false", so 1 gives "true" while 0 or 2 give
        // "false".
        if(number == null) {
            return "false";
        }
        return number.intValue() == 1 ? "true" : "false";
    }

    public void setUserLocale(String userLocale) {
        this.userLocale = userLocale;
    }

    public String getUserLocale() {
        return userLocale;
    }
    
    public void setAvailableLocalemaps(List<SelectItem> availableLocalemaps) {
        this.availableLocalemaps = availableLocalemaps;
    }
    
    public List<SelectItem> getAvailableLocalemaps() {
        // Built once: ten entries, each using a Locale string such as en, zh_CN, zh_TW, pt_BR or
        // es_ES as its value and a bundle label as both label and description. These strings are
        // what gets stored as userLocale and later split on the underscore by processEmailTest.
        if(this.availableLocalemaps == null ){
            this.availableLocalemaps = new ArrayList<SelectItem>();
            

            String label =
                SSAModelUtil.getStringFromResourceBundle("SSA_PREFERENCES_EN_LOCALE");
                this.availableLocalemaps.add(new SelectItem(Locale.ENGLISH.toString(), label, label));
                        
            label =
                SSAModelUtil.getStringFromResourceBundle("SSA_PREFERENCES_ZHCN_LOCALE");
                this.availableLocalemaps.add(new SelectItem(Locale.SIMPLIFIED_CHINESE.toString(), label, label));
                        
            label =
                SSAModelUtil.getStringFromResourceBundle("SSA_PREFERENCES_ZHTW_LOCALE");
                this.availableLocalemaps.add(new SelectItem(Locale.TRADITIONAL_CHINESE.toString(), label, label));
                        
            label =
                SSAModelUtil.getStringFromResourceBundle("SSA_PREFERENCES_JA_LOCALE");
                this.availableLocalemaps.add(new SelectItem(Locale.JAPANESE.toString(), label, label));
                        
            label =
                SSAModelUtil.getStringFromResourceBundle("SSA_PREFERENCES_KO_LOCALE");
                this.availableLocalemaps.add(new SelectItem(Locale.KOREAN.toString(), label, label));
                        
            label =
                SSAModelUtil.getStringFromResourceBundle("SSA_PREFERENCES_IT_LOCALE");
                this.availableLocalemaps.add(new SelectItem(Locale.ITALIAN.toString(), label, label));
                        
            label =
                SSAModelUtil.getStringFromResourceBundle("SSA_PREFERENCES_FR_LOCALE");
                this.availableLocalemaps.add(new SelectItem(Locale.FRENCH.toString(), label, label));
                        
     
            label =
                SSAModelUtil.getStringFromResourceBundle("SSA_PREFERENCES_PTBR_LOCALE");
                // Locale has no constant for this language and country pair, so it is built by
                // hand; its toString gives pt_BR.
                Locale BRAZILIAN_PORTUGUESE = new Locale("pt","BR") ;
                this.availableLocalemaps.add(new SelectItem(BRAZILIAN_PORTUGUESE.toString(), label, label));
                        
            label =
                SSAModelUtil.getStringFromResourceBundle("SSA_PREFERENCES_DE_LOCALE");
                this.availableLocalemaps.add(new SelectItem(Locale.GERMAN.toString(), label, label));
                        
            label =
                SSAModelUtil.getStringFromResourceBundle("SSA_PREFERENCES_ES_LOCALE");
                Locale Spanish = new Locale("es","ES");
                this.availableLocalemaps.add(new SelectItem(Spanish.toString(), label, label));
            
            
        }           

        return this.availableLocalemaps;
    }
}
