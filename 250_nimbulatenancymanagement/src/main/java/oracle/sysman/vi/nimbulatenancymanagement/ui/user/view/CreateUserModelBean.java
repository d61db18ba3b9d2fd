package oracle.sysman.vi.nimbulatenancymanagement.ui.user.view;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Group;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.GroupManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.User.UserRoleType;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.UserManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.AdfUtil.MESSAGE_TYPE;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * Backing bean for create/edit User model page.
 *
 */
public class CreateUserModelBean
{
    private static final Logger _logger = Logger.getLogger(CreateUserModelBean.class);

    private static final String CLOUD_ADMIN_USER_PREFIX = "cloud";

    private RichTable groupTable;

    List<User> userList = new ArrayList<User>();

    private List<Group> groups = new ArrayList<Group>();
    private List<SelectItem> customerItems = new ArrayList<SelectItem>();
    private List<Group> selectedGroupsToRemove = new ArrayList<Group>();

    private String targetName;
    private String targetType;
    private String selectedUserName;
    private String mode;
    private boolean preferredCredentialsValid;
    private String name;
    private String role;
    private String fullName;
    private String password;
    private String confirmPassword;
    private String email;
    private boolean blackListed = true;
    private User selectedUser;
    private User createEditUser;
    private String customerName;
    private boolean enableRemoveButton = false;
    private boolean loginEnabled = true;
    private boolean createSuc = false;
    private boolean changePassword;
    private boolean exalogicNimbula;
    private boolean cloudAdminUser;
    private List<SelectItem> roleTypes;
    private String userRole;

    public CreateUserModelBean()
    {
    }

    /**
     * set changePassword field
     * @param changePassword boolean flag to indicate if password is modified
     */
    public void setChangePassword(boolean changePassword)
    {
        this.changePassword = changePassword;

    }

    /**
     * get changePassword field
     *
     * @return the changePassword flag indicating if password is modified
     */
    public boolean isChangePassword()
    {
        return changePassword;
    }

    /**
     * Initialize model bean data based on jspx parameters
     */
    public void initializeData(String targetName, String targetType, String actionMode, String selectedUserName)
    {
        this.targetName = targetName;
        this.targetType = targetType;
        mode = actionMode;
        // The role defaults to tenant user. This makes getFormedName use the customer path until a
        // cloud admin picks another role.
        userRole = User.UserRoleType.TENANT_USER.getName();

        try
        {
            // A failed validation is reported as an error dialog instead of being thrown.
            // preferredCredentialsValid is then set to false.
            setPreferredCredentialsValid(ViServiceUtil.validateNimbulaCredentials(getTargetName(), getTargetType()));
        }
        catch (Exception e)
        {
            setPreferredCredentialsValid(false);
            _logger.info("Provided Nimbula credentials are not valid.", new Object[]{e});

            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, message, message, true);
        }
        try
        {
            // Going to get the Exalogic property from the database
            exalogicNimbula = SdkViTargetUtil.isManagedByExalogic(ViNimbulatenancymanagementUtil.getConnection(),
                                                                  getTargetName());
        }
        catch (Exception e)
        {
            // Leaving the exalogicNimbula property at its initialized value (false)
            _logger.warning("Exception while retrieving IsExalogic property for Nimbula Site", e);
        }

        // If the credentials are invalid, no user, customer, role or group data is loaded. The
        // page keeps only the error dialog shown above.
        if (isPreferredCredentialsValid())
        {
            if (isEditMode())
            {
                this.selectedUserName = selectedUserName;
                try
                {
                    User user = getUserByLiveCall(getSelectedUserName());
                    setSelectedUser(user);
                    // Login-enabled is the inverse of the blacklist flag. It is inverted back with
                    // !loginEnabled when the user is saved.
                    loginEnabled = !selectedUser.isBlackListed();

                    // Need to display the correct role in the drop-down.
                    if(exalogicNimbula)
                    {
                        // On Exalogic sites the dropdown must show the user's current role.
                        // Without this line it would keep the tenant user default set above.
                        setUserRole(user.getRoleType().getName());
                    }
                }
                catch (ViServiceException e)
                {
                    _logger.severe("Unable to fetch the user", e);
                    ViNimbulatenancymanagementUtil.showErrorMessage(e, "USER_MANAGEMENT_SELECTED_RESOURCE_FETCH_ERROR",
                                                                    ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_SINGLE_USER"),
                                                                    getSelectedUserName());
                }
            }
            else
            {
                initCustomerList();
                if (customerItems != null && !customerItems.isEmpty())
                {
                    // The default customer is the first entry after the case-insensitive sort. For
                    // example, with "beta" and "Acme" discovered, "Acme" is preselected.
                    customerName = customerItems.get(0).getLabel();
                }
            }

            // get cloud admin user name, if it exists
            if(exalogicNimbula == true)
            {
                ViCredential credential = null;
                try
                {
                    credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
                    if(credential != null)
                    {
                        User user = getUserByLiveCall(credential.getUserName());
                        if(User.UserRoleType.CLOUD_ADMINISTRATOR.equals(user.getRoleType()))
                        {
                            setCloudAdminUser(true);
                            buildRoleTypeList();
                        }
                    }
                }
                catch (Exception e)
                {
                    _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[]{e});

                    String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
                    AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, message, message, true);
                }
            }
            else if (this.isEditMode() && selectedUser != null)
            {
                // Initialise the groups list if the selected user is present
                groups = getGroupListByLiveCall(getGroupStringList(selectedUser.getGroups()));
            }
        }
    }

    // role types visible to the user
    private void buildRoleTypeList()
    {
        roleTypes = new ArrayList<SelectItem>();
        for (UserRoleType roleType : UserRoleType.values())
        {
            // In edit mode the cloud administrator role is not offered. In create mode every role
            // type is listed. isRoleTypeRendered hides the selector entirely when the edited user
            // already holds that role.
            if (!isEditMode() || !UserRoleType.CLOUD_ADMINISTRATOR.equals(roleType))
            {
                roleTypes.add(new SelectItem(roleType.getName(), roleType.getDescription(
                        EMExecutionContext.getExecutionContext().getLocale())));
            }
        }
    }

    private VirtualizationContext getVirtualizationContext()
    {

        Connection conn = null;
        try
        {
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
        }
        catch (Exception e)
        {
            _logger.severe("Failed getting the connection", e);
        }

        ViCredential credential = null;
        try
        {
            credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(getTargetName(), getTargetType());
        }
        catch (Exception e)
        {
            _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[]{e});

            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
            AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, message, message, true);
        }
        EMTarget nimbulaTarget = new EMTarget(targetName, targetType);
        // The context is still built when the connection or credential lookup failed above. In
        // that case it carries a null value for that part.
        return new VirtualizationContext(conn, nimbulaTarget, credential);
    }

    private void initCustomerList()
    {
        VirtualizationContext context = getVirtualizationContext();
        TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
        CustomerManager customerManager = null;
        // If discovery fails, customers stays an empty list. The dropdown is then left empty and
        // no default customer is chosen.
        List<String> customers = Collections.emptyList();
        try
        {
            customerManager = factory.getCustomerManager();
            customers = customerManager.discoverCustomers(context, "/");
        }
        catch (ViServiceException e)
        {
            ViNimbulatenancymanagementUtil.showErrorMessage(e, "USER_MANAGEMENT_RESOURCES_FETCH_ERROR",
                                                            ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_CUSTOMERS"));

            _logger.info("Unable to list the customers", new Object[]{e});
        }

        if (customers != null)
        {
            for (String customer : customers)
            {
                // Discovered customer names are queried under "/" and begin with a separator that
                // is dropped here, so "/acme" is listed as "acme". getFormedName puts the slash
                // back, giving "/acme/jdoe".
                customerItems.add(new SelectItem(customer.substring(1)));
            }

            // This sort compares the item values and ignores case, so the dropdown order does not
            // depend on the order returned by discoverCustomers.
            Collections.sort(customerItems, new Comparator<SelectItem>()
            {
                @Override
                public int compare(SelectItem o1, SelectItem o2)
                {
                    return o1.getValue().toString().compareToIgnoreCase(o2.getValue().toString());
                }
            });
        }

    }

    /**
     * Fetch user by live/on-demand call
     *
     * @return User
     * @throws ViServiceException
     */
    private User getUserByLiveCall(String username) throws ViServiceException
    {
        VirtualizationContext context = getVirtualizationContext();
        TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
        UserManager userManager = null;
        userManager = factory.getUserManager();
        User user = null;
        user = userManager.getUser(context, username);
        return user;
    }

    /**
     * Returns the list of groups fetched using live call
     *
     * @param groupNames list of group names (not required for Exalogic Nimbula)
     * @return list of groups
     */
    private List<Group> getGroupListByLiveCall(List<String> groupNames)
    {
        VirtualizationContext context = getVirtualizationContext();
        List<Group> groupList = new ArrayList<Group>();
        TenancyManagerFactory factory = TenancyManagerFactory.getInstance();

        GroupManager groupManager = null;
        Group group = null;
        try
        {
            groupManager = factory.getGroupManager();
            // Null or empty names give an empty list. If a lookup throws, the groups fetched
            // before it are still returned.
            if (groupNames != null && !groupNames.isEmpty())
            {
                for (String groupname : groupNames)
                {
                    group = groupManager.getGroup(context, groupname);
                    groupList.add(group);
                }
            }
        }
        catch (ViServiceException e)
        {
            _logger.info("Unable to fetch all the group info for user", new Object[]{e});
            ViNimbulatenancymanagementUtil.showErrorMessage(e, "USER_MANAGEMENT_RESOURCES_FETCH_ERROR",
                                                            ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_GROUPS"));
        }

        return groupList;
    }

    /**
     * Processes the apply button event for both create and update user operations
     */
    public void processCreateUpdate()
    {
        VirtualizationContext context = getVirtualizationContext();
        TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
        UserManager userManager = null;
        String successMsg = null;
        try
        {
            userManager = factory.getUserManager();
            if (isExalogicNimbula())
            {
                UserRoleType roleType = null;
                if (isCloudAdminUser())
                {
                    // The role is read from the form only when the signed-in credential is a cloud
                    // administrator. In every other case, null is passed as the role type.
                    roleType = UserRoleType.fromValue(getUserRole());
                }

                if (isEditMode())
                {
                    // A password is sent only when the change-password flag is set. Otherwise null
                    // is passed, so the password field is not read at all.
                    char[] passwordChar = changePassword ? password.toCharArray() : null;
                    createEditUser = userManager.updateUserOnExalogicNimbula(context, selectedUser.getName(), roleType,
                                                                             selectedUser.getFullName(), selectedUser.getEmail(), passwordChar, !loginEnabled);
                    successMsg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_UPDATE_USER_SUCCESS");
                }
                else
                {
                    createEditUser = userManager.addUserOnExalogicNimbula(context, getFormedName(), roleType,
                                                                          fullName, email, password.toCharArray(), !loginEnabled);
                    successMsg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_CREATE_USER_SUCCESS");
                }
            }
            else
            {
                List<String> groups = null;
                if(!isExalogicNimbula())
                {
                    groups = getGroupStringList(this.groups);
                }
                if (isEditMode())
                {
                    char[] passwordChar = changePassword ? password.toCharArray() : null;
                    createEditUser = userManager.updateUser(context, selectedUser.getName(), selectedUser.getFullName(),
                                                            selectedUser.getEmail(), passwordChar, groups, !loginEnabled);
                    successMsg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_UPDATE_USER_SUCCESS");
                }
                else
                {
                    createEditUser = userManager.addUser(context, getFormedName(), fullName, email, password.toCharArray(), groups, !loginEnabled);
                    successMsg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_CREATE_USER_SUCCESS");
                }
            }
            // createSuc is set only after the service call returns without throwing. On failure it
            // keeps its previous value.
            setCreateSuc(true);
            // The success text is a MessageFormat pattern whose {0} is filled with the formed
            // name, for example "/acme/jdoe", or in edit mode with the edited user's own name.
            String formattedMessage = MessageFormat.format(successMsg, isEditMode() ? getName() : getFormedName());

            AdfUtil.showMessageDialog(MESSAGE_TYPE.CONFIRMATION, formattedMessage, formattedMessage, true);
        }
        catch (ViServiceException e)
        {
            String checkLogFileMsg = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CHECK_LOG_FOR_DETAILS_MESSAGE");
            if (isEditMode())
            {
                _logger.info("Unable to update the User", new Object[]{e});
                String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_UPDATE_USER_FAILED_ERROR");
                String formattedMessage = null;
                // When the exception carries no root cause message, the user is pointed to the log
                // instead. In both cases the text fills {0} of the failure pattern.
                if (e.getRootCauseMessage() == null)
                {
                    formattedMessage = MessageFormat.format(msg, checkLogFileMsg);
                }
                else
                {
                    formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
                }
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
            }
            else
            {
                _logger.info("Unable to create the User", new Object[]{e});
                String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_CREATE_USER_FAILED_ERROR");
                String formattedMessage = null;
                if (e.getRootCauseMessage() == null)
                {
                    formattedMessage = MessageFormat.format(msg, checkLogFileMsg);
                }
                else
                {
                    formattedMessage = MessageFormat.format(msg, e.getRootCauseMessage());
                }
                AdfUtil.showMessageDialog(MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
            }
        }
    }

    /**
     * Add the non-null groups of the parameter to the group list.
     *
     * @param groups groups to add
     */
    public void addGroupsToList(List<Group> groups)
    {
        if (groups != null && !groups.isEmpty())
        {
            for (Group group : groups)
            {
                // Null entries are dropped, so the group list never holds null.
                if (group != null)
                {
                    this.groups.add(group);
                }
            }
        }
    }

    private List<String> getGroupStringList(List<Group> groups)
    {
        // For null or empty input this returns the immutable Collections.emptyList(), so callers
        // must not add to the result. Null groups are skipped.
        List<String> groupStringList = Collections.emptyList();
        if (groups != null && !groups.isEmpty())
        {
            groupStringList = new ArrayList<String>();
            for (Group group : groups)
            {
                if (group != null)
                {
                    groupStringList.add(group.getName());
                }
            }
        }

        return groupStringList;
    }

    /**
     * target name
     *
     * @param targetName
     */
    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    /**
     * get target name
     *
     * @return targetName
     */
    public String getTargetName()
    {
        return targetName;
    }

    /**
     * target type
     *
     * @param targetType
     */
    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    /**
     * get target type
     *
     * @return targetType
     */
    public String getTargetType()
    {
        return targetType;
    }

    /**
     * edit mode. The possible values for action mode are either create or edit
     *
     * @param mode
     */
    public void setMode(String mode)
    {
        this.mode = mode;
    }

    /**
     * get edit mode.
     *
     * @return edit mode
     */
    public String getMode()
    {
        return mode;
    }

    /**
     * check if in edit mode
     *
     * @return true if in edit mode
     */
    public boolean isEditMode()
    {
        return "edit".equals(mode);
    }

    /**
     * user name of the selected user
     *
     * @param selectedUserName
     */
    public void setSelectedUserName(String selectedUserName)
    {
        this.selectedUserName = selectedUserName;
    }

    /**
     * get selected user name
     *
     * @return selected user name
     */
    public String getSelectedUserName()
    {
        return selectedUserName;
    }

    /**
     * set preferredCredentialsValid field
     * @param preferredCredentialsValid boolean flag to indicate if nimbula credentials are valid
     */
    public void setPreferredCredentialsValid(boolean preferredCredentialsValid)
    {
        this.preferredCredentialsValid = preferredCredentialsValid;

    }

    /**
     * get preferredCredentialsValid field
     * @return preferredCredentialsValid boolean flag to indicate if nimbula credentials are valid
     */
    public boolean isPreferredCredentialsValid()
    {
        return preferredCredentialsValid;
    }

    /**
     * set selected user
     * @param selectedUser selected user
     */
    public void setSelectedUser(User selectedUser)
    {
        this.selectedUser = selectedUser;
    }

    /**
     * get selected user
     * @return selected user
     */
    public User getSelectedUser()
    {
        return selectedUser;
    }

    /**
     * set customer name field
     * @param customerName
     */
    public void setCustomerName(String customerName)
    {
        this.customerName = customerName;
    }

    /**
     * get customer name field
     * @return customerName
     */
    public String getCustomerName()
    {
        return customerName;
    }

    /**
     * get selected group list
     * @return selected group list
     */
    public List<Group> getGroupList()
    {
        return groups;
    }

    /**
     * get customer items
     * @return customerItems
     */
    public List<SelectItem> getCustomerItems()
    {
        return customerItems;
    }
    /**
     * set user name field
     * @param name
     */
    public void setName(String name)
    {
        this.name = name;
    }

    /**
     * get user name field
     * @return userName
     */
    public String getName()
    {
        // In edit mode the name comes from the loaded user, not from the form field. It is null if
        // that user could not be fetched.
        if (isEditMode())
        {
            return selectedUser == null ? null : selectedUser.getName();
        }
        else
        {
            return name;
        }
    }

    /**
     * To get the formed name of the user based on the Nimbula platform.
     * cloud/username implies the admin roles,
     * customer/username implies normal users
     *
     * @return userName
     */
    public String getFormedName()
    {
        // This formed the name of tha cloud admin users
        if (exalogicNimbula && userRole.equals(UserRoleType.CLOUD_ADMINISTRATOR.getName()))
        {
            // Cloud administrators sit under the fixed "cloud" prefix instead of a customer. For
            // example, user "jdoe" becomes "/cloud/jdoe". This applies only on Exalogic sites, and
            // only when the chosen role is cloud administrator.
            return "/" + CLOUD_ADMIN_USER_PREFIX + "/" + getName();
        }
        // The user is either a tenant admin or tenant user
        // Name is /customer/username
        else
        {
            // Tenant admins and tenant users are named under the selected customer. For example,
            // customer "acme" and user "jdoe" give "/acme/jdoe".
            return "/" + getCustomerName() + "/" + getName();
        }
    }

    /**
     * set full name field
     * @param fullName
     */
    public void setFullName(String fullName)
    {
        // In edit mode the value is written straight into the loaded user, so selectedUser must
        // not be null here. processCreateUpdate later sends these edited fields.
        if (isEditMode())
        {
            selectedUser.setFullName(fullName);
        }
        else
        {
            this.fullName = fullName;
        }
    }

    /**
     * get full name field
     * @return full name
     */
    public String getFullName()
    {
        if (isEditMode())
        {
            return selectedUser == null ? null : selectedUser.getFullName();
        }
        else
        {
            return fullName;
        }
    }

    /**
     * set password field
     * @param password
     */
    public void setPassword(String password)
    {
        this.password = password;
    }

    /**
     * get password field
     * @return password
     */
    public String getPassword()
    {
        return password;
    }

    /**
     * set confirm password field
     * @param confirmPassword
     */
    public void setConfirmPassword(String confirmPassword)
    {
        this.confirmPassword = confirmPassword;
    }

    /**
     * get confirm password field
     * @return confirmPassword
     */
    public String getConfirmPassword()
    {
        return confirmPassword;
    }

    /**
     * set email field
     * @param email
     */
    public void setEmail(String email)
    {
        // In edit mode the value is written into the loaded user, so selectedUser must be
        // non-null.
        if (isEditMode())
        {
            selectedUser.setEmail(email);
        }
        else
        {
            this.email = email;
        }
    }

    /**
     * get email field
     * @return email
     */
    public String getEmail()
    {
        if (isEditMode())
        {
            return selectedUser == null ? null : selectedUser.getEmail();
        }
        else
        {
            return email;
        }
    }

    /**
     * set black listed field
     * @param blackListed
     */
    public void setBlackListed(boolean blackListed)
    {
        // In edit mode the value is written into the loaded user, so selectedUser must be
        // non-null.
        if (isEditMode())
        {
            selectedUser.setBlackListed(blackListed);
        }
        else
        {
            this.blackListed = blackListed;
        }
    }

    /**
     * get black listed field
     * @return boolean
     */
    public boolean getBlackListed()
    {
        if (isEditMode())
        {
            return selectedUser == null ? false : selectedUser.isBlackListed();
        }
        else
        {
            return blackListed;
        }
    }

    /**
     * set login enabled field
     * @param loginEnabled
     */
    public void setLoginEnabled(boolean loginEnabled)
    {
        this.loginEnabled = loginEnabled;
    }

    /**
     * get login enabled field
     * @return boolean loginEnabled
     */
    public boolean getLoginEnabled()
    {
        return loginEnabled;
    }

    /**
     * set selected groups to remove field
     * @param selectedGroupsToRemove
     */
    public void setSelectedGroupsToRemove(List<Group> selectedGroupsToRemove)
    {
        this.selectedGroupsToRemove = selectedGroupsToRemove;
    }

    /**
     * get selected groups to remove field
     * @return selectedGroupsToRemove
     */
    public List<Group> getSelectedGroupsToRemove()
    {
        return selectedGroupsToRemove;
    }

    /**
     * set enable remove button field
     * @param enableRemoveButton
     */
    public void setEnableRemoveButton(boolean enableRemoveButton)
    {
        this.enableRemoveButton = enableRemoveButton;
    }

    /**
     * get enableRemoveButton
     * @return boolean enableRemoveButton
     */
    public boolean getEnableRemoveButton()
    {
        return enableRemoveButton;
    }

    /**
     * set groupTable rich table
     * @param groupTable
     */
    public void setGroupTable(RichTable groupTable)
    {
        this.groupTable = groupTable;
    }

    /**
     * get groupTable rich table
     * @return RichTable groupTable
     */
    public RichTable getGroupTable()
    {
        return groupTable;
    }

    /**
     * get multiselect param for subject selector
     * @return Boolean true
     */
    public Boolean getMultiSelectParamForSubjectSelector()
    {
        return true;
    }

    /**
     * Sets the value to indicate whether the user is created successfully or not
     * @param createSuc The flag indicating if the operation was sucessful or not
     */
    public void setCreateSuc(boolean createSuc)
    {
        this.createSuc = createSuc;
    }

    /**
     * Gets the flag indicating if the create user was successful or not
     * @return createSuc Flag indicating the status of create user operation
     */
    public boolean isCreateSuc()
    {
        return createSuc;
    }

    /**
     * Gets the exalogicNimbula flag
     * @return exalogicNimbula The flag indicating if the nimbula site is a exalogic one
     */
    public boolean isExalogicNimbula()
    {
        return exalogicNimbula;
    }

    /**
     * Returns the role types that needs to be rendered
     * @return roleTypes List of role types to be rendered
     */
    public List<SelectItem> getRoleTypes()
    {
        return roleTypes;
    }

    /**
     * Sets the user role
     * @param userRole The role of the user
     */
    public void setUserRole(String userRole)
    {
        this.userRole = userRole;
    }

    /**
     * Gets the user role
     * @return userRole The role of the user
     */
    public String getUserRole()
    {
        // This lazily falls back to tenant user, so it never returns null.
        if (userRole == null)
        {
            // Default to tenant user
            userRole = UserRoleType.TENANT_USER.getName();
        }
        return userRole;
    }

    /**
     * Gets the user that is created/edited
     * @return createEditUser The created/edited user
     */
    public User getCreateEditUser()
    {
        return createEditUser;
    }

    /**
     * Gets the cloud admin prefix
     * @return cloudAdminPrefix The cloud admin prefix
     */
    public String getCloudAdminUserPrefix()
    {
        return CLOUD_ADMIN_USER_PREFIX;
    }

    /**
     * set role field
     * @param role
     */
    public void setRole(String role)
    {
            this.role = role;
    }

    /**
     * get role field
     * @return role
     */
    public String getRole()
    {
        if (isEditMode())
        {
            return selectedUser == null ? null : selectedUser.getRole();
        }
        else
        {
            return role;
        }
    }

    /**
     * Set cloud admin user flag
     *
     * @param cloudAdminUser
     */
    public void setCloudAdminUser(boolean cloudAdminUser)
    {
            this.cloudAdminUser = cloudAdminUser;
    }

    /**
     * Get cloud admin user flag
     *
     * @return cloudAdminUser
     */
    public boolean isCloudAdminUser()
    {
        return cloudAdminUser;
    }

    /**
     * Get cloud admin role flag
     *
     * @return cloudAdminRole
     */
    public boolean isCloudAdminRole()
    {
        // This compares against the stored role string, so null simply yields false.
        return UserRoleType.CLOUD_ADMINISTRATOR.getName().equals(userRole);
    }

    /**
     * Gets the flag indicating whether Role Type needs to be rendered or not
     *
     * @return retVal The rendered flag
     */
    public boolean isRoleTypeRendered()
    {
        boolean retVal = false;
        if (isCloudAdminUser())
        {
            retVal = true;
            // Editing an existing cloud administrator hides the role selector. This matches
            // buildRoleTypeList, which leaves that role out in edit mode.
            if (isEditMode() && isCloudAdminRole())
            {
                retVal = false;
            }
        }
        return retVal;
    }

    /**
     * Get description of user role
     * @return user role description
     */
    public String getUserRoleDesc()
    {
        // This parses the current userRole string, which initializeData sets to tenant user by
        // default.
        UserRoleType roleType = UserRoleType.fromValue(userRole);
        return roleType.getDescription(EMExecutionContext.getExecutionContext().getLocale());
    }
}
