/*
 * Static helpers shared by the tenancy management UI pages. They resolve localized text from one
 * resource bundle, pass navigation parameters through the InterPageMessageBean, read and write
 * credentials through the credential service, look up target details over JDBC, build the entity
 * selector for ready template components, and show error dialogs through AdfUtil. The class holds
 * no per-call state; the only shared pieces are the bundle name constants, the credential
 * attribute names and the logger. Most helpers need a live JSF request, because they read
 * FacesContext, InterPageMessageBean or EMSecurityContext. Error text is usually built by
 * resolving a bundle key, formatting it with MessageFormat, and then showing it in a dialog or
 * wrapping it in an EMApplicationException.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.util;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.component.UIViewRoot;
import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManagerFactory;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.generic.GenericPassword;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.ui.JobSearchFields;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.ORFilter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.train.TrainNavigationUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.model.SwlibProvisionContextImpl;
import oracle.sysman.vi.nimbulatenancymanagement.model.ViewParam;

import org.apache.myfaces.trinidad.component.UIXEditableValue;
import org.apache.myfaces.trinidad.context.RequestContext;

public class ViNimbulatenancymanagementUtil
{
  /**
   * Bundle read by getStringFromResourceBundle. VI_TENANCY_MANAGEMENT_UI_PROPERTIES_FILE holds the
   * same name and feeds the getRscMsg path, so both lookup paths read the same properties.
   */
  private static final String VI_NIMBULA_MGMT_UI_PROPERTIES_FILE = "oracle.sysman.vi.nimbulatenancymanagement.ui.VinimbulatenancymanagementUiMsg";
  /**
   * 1,048,576 bytes. It is the divisor used by bytesToMegabytes.
   */
  private static final long MEGABYTE = 1024L * 1024L;
  public static final String VI_TENANCY_MANAGEMENT_UI_PROPERTIES_FILE = "oracle.sysman.vi.nimbulatenancymanagement.ui.VinimbulatenancymanagementUiMsg";
  /**
   * Credential set name used by the one-argument getPreferredCredentialInfo, which is the path
   * behind isRootUser.
   */
  public static final String NIMBULA_ADMIN_CRED_SET_NAME = "NimbulaCredsAdmin";
  /**
   * Credential set name checked by validateOVABDPreferredCredentials.
   */
  public static final String OVABD_ADMIN_CRED_SET_NAME = "OVABDCredsAdmin";
  /**
   * Attribute names read from the stored credential in getCredentialsFromGuid: the user name comes
   * from "Alias" and the secret from "Password".
   */
  public final static String NIMBULA_CRED_USER_ATTR = "Alias";
  public final static String NIMBULA_CRED_PASS_ATTR = "Password";
  /**
   * isRootUser treats any preferred-credential user name that starts with this prefix as root.
   */
  public static final String ROOT_USER_PREFIX = "/root/";
  public static final String ROOT_USER = "POLICY";
  public static final String OBJECT_TYPE_USER = "user";
  public static final String OBJECT_TYPE_GROUP = "group";

  private final static Logger LOGGER = Logger.getLogger(ViNimbulatenancymanagementUtil.class);

  /**
   * Captures the current view id and the raw request parameters, so a later page can send the user
   * back here through navigateToView.
   */
  public static ViewParam getViewParam()
  {
    ViewParam viewParam = new ViewParam();
    FacesContext fc = FacesContext.getCurrentInstance();
    String viewId = fc.getViewRoot().getViewId();
    Map parameters = fc.getExternalContext().getRequestParameterMap();
    viewParam.setViewId(viewId);
    viewParam.setValidParams(parameters);
    
    // Records the current URL for train navigation before the ViewParam is returned.
    TrainNavigationUtil.storeCurrentURL();
    
    return viewParam;
  }
  
  /**
   * Returns the outcome stored in the ViewParam and copies its parameters into the
   * InterPageMessageBean, where the target page reads them.
   */
  public static String navigateToView(ViewParam viewParam)
  {
    if (viewParam == null)
    {
      // With no ViewParam the navigation falls back to this fixed outcome, and no parameters are
      // copied.
      return "goto_vi-tenancy-user";
    }
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    Map parameters = viewParam.getParams();
    // A null parameter map is skipped. Otherwise the entries are merged into the bean's existing
    // parameters, and matching keys are overwritten.
    if (parameters != null)
      ipmBean.getParams().putAll(parameters);
    viewParam.getOutcome();
    return viewParam.getOutcome();
  }

  /**
   * Used to get Resource String from the UI ResourceBundle using the given Message ID.
   * @param rbKey
   * @return
   */
  public static String getStringFromResourceBundle(String rbKey)
  {
    // The locale comes from the EM execution context, unlike getRscMsg, which uses the client
    // locale. A missing key throws MissingResourceException instead of returning null.
    ResourceBundle resourceBundle = ResourceBundle.getBundle(VI_NIMBULA_MGMT_UI_PROPERTIES_FILE, EMExecutionContext.getExecutionContext().getLocale());
    return  resourceBundle.getString(rbKey);
  }
  
  public static String getStringFromResourceBundle(String rbKey,Object[] args)
  {
    // The text goes through MessageFormat, so a single apostrophe in the bundle text opens a
    // quoted section, and {0}, {1} take args by position.
    return MessageFormat.format(ViNimbulatenancymanagementUtil.getStringFromResourceBundle(rbKey), args);
  }
  
  public static boolean isEmpty(String str)
  {
    // Whitespace-only counts as empty, so "  " returns true.
    if(str == null || str.trim().isEmpty())
    {
      return true;
    }
    return false;
  }
  
  public static boolean isEmpty(Object obj)
  {
    if(obj == null)
    {
      return true;
    }
    // Any object whose toString() is blank also counts as empty, not just null.
    return isEmpty(obj.toString());
  }
  
  public static Locale getCurrentUserLocale()
  {
    return NLSUtil.getClientLocale();
  }
  
  public static boolean isEmptyString(String str)
  {
    // Same test as isEmpty(String), written with length().
    return (str == null || str.trim().length() == 0);
  }
  
  public static String getViNimbulaTenancyMgmtUIRsc()
  {
    return VI_TENANCY_MANAGEMENT_UI_PROPERTIES_FILE;
  }
  
  public static String getViNimbulaTenancyMgmtUIMsg(String msgId)
  {
    // Resolves through getRscMsg, so a missing key gives null rather than an exception.
    return getRscMsg(getCurrentUserLocale(), getViNimbulaTenancyMgmtUIRsc(), msgId);
  }

  public static String getViNimbulaTenancyMgmtUIMsg(String msgId, Object[] args)
  {
    return getRscMsg(getCurrentUserLocale(), getViNimbulaTenancyMgmtUIRsc(), msgId, args);
  }
  
  public static String getRscMsg(String fullyQualifiedClass, String msgId)
  {
    return getRscMsg(getCurrentUserLocale(), fullyQualifiedClass, msgId);
  }

  public static String getRscMsg(String fullyQualifiedClass, String msgId, Object[] args)
  {
    return getRscMsg(getCurrentUserLocale(), fullyQualifiedClass, msgId, args);
  }
  
  
  /**
   * Returns null for a null locale or a blank msgId. Any failure, such as a missing bundle or key,
   * is also caught and gives null.
   */
  public static String getRscMsg(Locale locale, String fullyQualifiedClass, String msgId)
  {
    String msgVal = null;

    try
    {
      if (locale != null && !isEmptyString(msgId))
      {
        ResourceBundle rb = ResourceBundle.getBundle(fullyQualifiedClass, locale);
        msgVal = rb.getString(msgId);
      }
    }
    catch (Exception ex)
    {
      msgVal = null;
    }

    return msgVal;
  }
  /**
   * Formatting variant of getRscMsg. A result comes back only when args is non-empty; with null or
   * empty args msgVal stays null, even when the key exists.
   */
  public static String getRscMsg(Locale locale, String fullyQualifiedClass, String msgId, Object[] args)
  {
    String msgVal = null;
    try
    {
      if (locale != null && !isEmptyString(msgId))
      {
        ResourceBundle rb = ResourceBundle.getBundle(fullyQualifiedClass, locale);
        String msg = rb.getString(msgId);
        if (args != null && args.length != 0)
        {
          msgVal = MessageFormat.format(msg, args);
        }
      }
    }
    catch (Exception ex)
    {
      msgVal = null;

    }
    return msgVal;
  }
  
  public static Connection getConnection() throws SQLException
  {
    EMSecurityContext.getSecurityContext();
    return EMSecurityContext.getConnection();
  }
  
  /**
   * Generic getter used to get Translated String from ResourceBundle 
   * using Resource Id
   * @param resourceId
   */
  public static String getTranslatedString(String resourceId)
  {
    // Starts with the key itself, so a failed lookup returns the key unchanged. For example, a
    // missing "FOO_KEY" yields "FOO_KEY".
    String translatedString = resourceId;
    try
    {
      final ResourceBundle rscBundle = NLSUtil.getBundle(ViNimbulatenancymanagementUtil.getCurrentUserLocale(), ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIRsc());
      translatedString = rscBundle.getString(resourceId);
    }
    catch(Exception e)
    {
      // The failure goes to System.out rather than the class logger, and the call carries on with
      // the fallback value.
      e.printStackTrace(System.out);
    }
    return translatedString;
  }
  
  /**
   * Sets the parameters the logical-activity navigation reads (target type, target name and
   * activity TARGET_HOME), then returns the outcome that triggers it.
   */
  public static String navigateToTargetHome(String targetName, String targetType)
  {
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();

    ipmBean.getParams().put("type", targetType);
    ipmBean.getParams().put("target", targetName);
    ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
    return "navigateToLogicalActivity";
  }
  
  /**
   * Never returns normally. It always throws an EMApplicationException whose summary and detail
   * are the same message, and whose cause is the original throwable.
   */
  public static void handleApplicationException(Throwable th, String errorRBKey)
  {
    LocalizedMessage message = createLocalizedMessage(th, errorRBKey);
    EMApplicationException emAppEx = new EMApplicationException(MessageType.ERROR, message, message, th);
    throw emAppEx;
  }
  
  private static LocalizedMessage createLocalizedMessage(Throwable th, String errorRBKey)
  {
    return new LocalizedMessage(createMessageString(th, errorRBKey));
  }
  
  /**
   * Builds "<translated key> : <detail>". Example: key text "Create failed", th message "timeout",
   * cause "java.io.IOException: reset" gives "Create failed : timeout : java.io.IOException:
   * reset". th must not be null; a null errorRBKey leaves the prefix empty, so the result starts
   * with " : ".
   */
  public static String createMessageString(Throwable th, String errorRBKey)
  {
    String messageStr = "";
    if (errorRBKey != null)
    {
      messageStr = getTranslatedString(errorRBKey);

    }
    String detailMsgStr = "";

    // For an EMApplicationException the detail comes from its exception message's detail part, not
    // from getLocalizedMessage.
    if (th instanceof EMApplicationException)
    {
      EMApplicationExceptionMessage msg = ((EMApplicationException) th).getExceptionMessage();

      if (msg != null)
      {
        LocalizedMessage localMsg = msg.getDetailMessage();
        if (localMsg != null)
        {
          detailMsgStr = localMsg.getLocalizedMessage();
        }
      }
    }
    else
    {
      detailMsgStr = th.getLocalizedMessage();
    }

    Throwable cause = th.getCause();
    if (!isEmptyString(detailMsgStr))
    {
      // The cause is appended only when a detail already exists, separated by " : ".
      if (cause != null && !isEmptyString(cause.toString()))
      {
        detailMsgStr = detailMsgStr + " : " + cause;
      }
    }
    else
    {
      // With no detail, the cause's toString() becomes the whole detail, with no separator.
      if (cause != null && !ViNimbulatenancymanagementUtil.isEmptyString(cause.toString()))
      {
        detailMsgStr = detailMsgStr + cause;
      }
    }
    // If neither detail nor cause has text, only the translated key text is returned, with no
    // trailing separator.
    if (!ViNimbulatenancymanagementUtil.isEmptyString(detailMsgStr))
    {
      messageStr = messageStr + " : " + detailMsgStr;
    }
    return messageStr;
  }
  
  /**
   * Converts the given number in Mega Bytes
   * 
   * @param bytes
   * @return
   */
  public static Long bytesToMegabytes(Long bytes)
  {
    Long bytesinMB = null;
    if (bytes != null)
    {
      // Integer division truncates. For example, 1,572,864 bytes (1.5 MB) gives 1, and any value
      // under 1,048,576 gives 0. A null input gives null.
      long val = bytes / (MEGABYTE);
      bytesinMB = new Long(val);
    }
    return bytesinMB;
  }

  /**
   * Root only when a preferred credential exists and its user name starts with "/root/". For
   * example, "/root/admin" gives true; a null or blank name gives false.
   */
  public static boolean isRootUser(VirtualizationContext context) throws Exception
  {
    boolean rootUser = false;
    String userName = getPreferredCredentialUserName(context);
    if (!isEmpty(userName) && userName.startsWith(ROOT_USER_PREFIX))
    {
      rootUser = true;
    }
    return rootUser;
  }

  public static String getPreferredCredentialUserName(VirtualizationContext context) throws Exception
  {
    // Validating the passed Nimbula Credentials.
    context.getNimbulaSiteCredential();
    // The target name and type from the context select which credential in the set applies.
    String targetName = context.getNimbulaSiteTarget().getName();
    String targetType = context.getNimbulaSiteTarget().getType();

    ViCredential returnCred = null;

    // get the EM Credential GUID for this Nimbula Target.
    EMCredentialInfo credInfo = getPreferredCredentialInfo(targetName);
    // No preferred credential is set for this target, so the user name is null. isRootUser then
    // treats the user as not root.
    if (credInfo == null)
    {
      return null;
    }

    // Obtaining the Nimbula Credentials from EM Creds for this Nimbula Target
    returnCred = getCredentialsFromGuid(targetName, targetType, credInfo.getCredentialGuid());
    // getCredentialsFromGuid either returns a credential or throws, so this call is not reached
    // with a null credential.
    return returnCred.getUserName();
  }

  /**
   * Looks up the credential set NIMBULA_ADMIN_CRED_SET_NAME for the "oracle_nimbula_site" target
   * type, then takes the named credential associated with this target. A credential-store failure
   * is logged at info level and yields null.
   */
  public static EMCredentialInfo getPreferredCredentialInfo(String targetName)
  {
    EMCredentialInfo returnCred = null;
    try
    {
      EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();

      // Obtain the ref for the credential from the credstore
      EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName("oracle_nimbula_site", NIMBULA_ADMIN_CRED_SET_NAME, null, activity);
      
      credRefForCredSet.setTargetName(targetName);
      if (credRefForCredSet != null)
      {
        // Reads the info of the named credential bound to this specific target within the set.
        returnCred = credRefForCredSet.getAssociatedNamedCredentialReference(targetName, "oracle_nimbula_site").getCredentialInfo();
      }
    }
    catch (EMCredentialException e)
    {
      LOGGER.info("No Preferred credential was found", new Object[] { e });
    }
    return returnCred;
  }

  /**
   * Same lookup as the one-argument overload, but resourceType is used as the credential set name;
   * validateOVABDPreferredCredentials passes OVABD_ADMIN_CRED_SET_NAME here.
   */
  public static EMCredentialInfo getPreferredCredentialInfo(String targetName, String resourceType)
  {
    EMCredentialInfo returnCred = null;
    try
    {
      EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();

      // Obtain the ref for the credential from the credstore
      EMCredentialReferenceForCredSet credRefForCredSet = EMCredentialObjectFactory.createCredentialReferenceUsingSetName("oracle_nimbula_site", resourceType, null, activity);
      
      credRefForCredSet.setTargetName(targetName);
      if (credRefForCredSet != null)
      {
        returnCred = credRefForCredSet.getAssociatedNamedCredentialReference(targetName, "oracle_nimbula_site").getCredentialInfo();
      }
    }
    catch (EMCredentialException e)
    {
      LOGGER.info("No Preferred credential was found", new Object[] { e });
    }
    return returnCred;
  }

  /**
   * Resolves a credential GUID to a ViCredential. The checks run in order: the credential service
   * must exist, the target name must not be blank, the GUID must resolve to a reference, and the
   * credential must be non-null with a non-empty user and password. Each failure is logged as
   * severe and then thrown as a plain Exception.
   */
  public static ViCredential getCredentialsFromGuid(String targetName, String targetType, String emCredentialGuid) throws Exception
  {
    EMCredential nimCred = null;

    EMCredentialService emCredentialService = EMSecurityContext.getCredentialService();

    if (emCredentialService == null)
    {
      LOGGER.severe("Failed to create an instance of EM Credential Service");
      throw (new Exception("Failed to create an instance of EM Credential Service"));
    }

    if (isEmpty(targetName))
    {
      LOGGER.severe("Target name passed is null or empty.");
      throw (new Exception("Target name passed is null or empty."));
    }

    EMCredentialReference credRef = emCredentialService.getCredentialReference(emCredentialGuid);

    if (credRef == null)
    {
      LOGGER.severe("Invalid credential guid passed");
      throw (new Exception("Invalid credential guid passed"));
    }

    // A set reference needs the target name and type to pick the concrete credential; other
    // reference types hold one credential directly.
    if (credRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
    {
      EMCredentialReferenceForCredSet setRef = (EMCredentialReferenceForCredSet) credRef;
      nimCred = setRef.getCredential(targetName, targetType);
    }
    else
    {
      nimCred = credRef.getCredential();
    }

    if (nimCred != null)
    {
      // The user name comes from the "Alias" attribute and the password from "Password" (see the
      // constants above).
      String username = new String(nimCred.getAttributeValue(NIMBULA_CRED_USER_ATTR));
      String password = new String(nimCred.getAttributeValue(NIMBULA_CRED_PASS_ATTR));

      if (username == null || "".equals(username) || password == null || "".equals(password))
      {
        LOGGER.severe("Null username or password recieved from EMCRedential object.");
        throw (new Exception("Null username or password recieved from EMCRedential object."));
      }
      ViCredential returnCred = new ViCredential(username, password);
      return returnCred;
    }
    else
    {
      LOGGER.severe("EMCredential recieved from CRedential Service is null.");
      throw (new Exception("EMCredential recieved from CRedential Service is null."));
    }
  }
  
  /**
   * Utility to format log messages using the passed params. The passed message is used as a pattern, while the passed params array is used
   * to perform the substitution. Use this function before logging so as to avoid performing the string substitution manually.
   *
   * @param message
   * @param params
   * @return
   */
   
  public static String formatMessageForLogging(String message, Object[] params)
  {
    // Locale.ENGLISH fixes number and date formatting in the pattern, whatever the user's locale.
    // For example, "Failed {0} on {1}" with {"stop", "t1"} gives "Failed stop on t1".
    MessageFormat msgFormat = new MessageFormat(message, Locale.ENGLISH);
    String errMsg = msgFormat.format(params);
    return errMsg;
  }
  
  /**
   * Prepares the Entity Selector parameters for choosing a ready Nimbula Template
   */
  public static EntitySelParam prepareEntitySelectorParam() throws ComponentException, SQLException, Exception
  {
    // The provisioning context is set before the search manager is used, and each call replaces it
    // with a new instance.
    ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
    List<UIFilter> filters = new ArrayList<UIFilter>();
    
    // Setting Cloud Target type filter
    SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
    ComponentType vtComponentType = ComponentType.fromInternalName("Cloud"); //$NON-NLS-1$
    // The type filter keeps only components of type "Cloud". Its subtype below narrows this to
    // templates.
    Filter typeFilter = sm.createTypeFilter(Arrays.asList(vtComponentType));

    // Setting Nimbula Template Subtype filter
    ComponentSubtype templateSubType = vtComponentType.getSubtypeFromInternalName("Nimbula Template");
    List<ComponentSubtype> allTemplateTypes = new ArrayList<ComponentSubtype>();
    allTemplateTypes.add(templateSubType);

    // Hidden Filter
    ORFilter hiddenFilters = sm.createORFilter();
    ANDFilter templateComponentFilter = sm.createANDFilter();
    Filter templateTypeFilter = sm.createSubTypeFilter(allTemplateTypes);
    List<StateType> statusTypes = new ArrayList<StateType>();
    statusTypes.add(StateType.READY);
    Filter statusFilter = sm.createStatusFilter(statusTypes);

    ANDFilter basicFilter = sm.createANDFilter();
    basicFilter.addFilter(typeFilter);
    basicFilter.addFilter(statusFilter);
    templateComponentFilter.addFilter(basicFilter);
    templateComponentFilter.addFilter(templateTypeFilter);
    hiddenFilters.addFilter(templateComponentFilter);

    // Name filter
    SearchProperty sp = sm.createSearchProperty(BasicPropertiesEnum.NAME);
    // The visible name, description and owner filters start with a null value, so the first search
    // runs on the hidden filter alone.
    Filter f = sm.createMatchesFilter(sp, null, false);
    UIFilter uf = new UIFilter(f);
    filters.add(uf);

    // Description filter
    sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
    f = sm.createMatchesFilter(sp, null, false);
    filters.add(new UIFilter(f));

    // Owner filter
    sp = sm.createSearchProperty(BasicPropertiesEnum.OWNER);
    f = sm.createMatchesFilter(sp, null, false);
    filters.add(new UIFilter(f));

    BasicSearchContext basicContext = new BasicSearchContext(filters);
    AdvanceSearchContext advContext = new AdvanceSearchContext(filters);
    // Basic and advanced search share the same filter list, so both show name, description and
    // owner.
    EntitySelParam entitySelectorParam = new EntitySelParam(basicContext, advContext);

    // Title
    String title = getStringFromResourceBundle("VI_UPLOAD_IMAGE_ENTITY_SELECTOR_TITLE");
    entitySelectorParam.setPageTitle(title);
    
    // execute the search on load
    entitySelectorParam.setExecuteOnLoad(true);

    // multiselect.
    entitySelectorParam.setMultiSelect(false);

    // hidden filters.
    entitySelectorParam.setHiddenFilters(hiddenFilters, true);

    // Hide title field
    entitySelectorParam.hideTitleField(true);

    // columns
    entitySelectorParam.setRowsColumns(1, 1);

    // pass the map of columnDescriptors to be shown.
    Map<ColumnDescriptor, ColumnDescriptor> columnsToBeShown = new HashMap<ColumnDescriptor, ColumnDescriptor>();
    columnsToBeShown.put(ColumnDescriptor.DESCRIPTION, ColumnDescriptor.DESCRIPTION);
    columnsToBeShown.put(ColumnDescriptor.SUBTYPE, ColumnDescriptor.SUBTYPE);
    columnsToBeShown.put(ColumnDescriptor.FOLDER, ColumnDescriptor.FOLDER);
    columnsToBeShown.put(ColumnDescriptor.REVISION, ColumnDescriptor.REVISION);
    columnsToBeShown.put(ColumnDescriptor.OWNER, ColumnDescriptor.OWNER);
    entitySelectorParam.setColumnDescriptors(columnsToBeShown);

    return entitySelectorParam;
  }
  
  /**
   * Method to get Target name and type for given GUID
   * 
   * @param targetGuid
   * @return
   * @throws SQLException
   */
  public static String[] getTargetNameFromGuid(String targetGuid) throws SQLException
  {
    // Index 0 holds the target name and index 1 the type. Both stay null when the GUID is blank or
    // no row matches.
    String[] targetDetails = new String[2];    
    PreparedStatement stmt = null;
    ResultSet rs = null;
    if (!ViNimbulatenancymanagementUtil.isEmptyString(targetGuid))
    {
      try
      {
        // HEXTORAW turns the hex GUID string into the RAW value stored in TARGET_GUID.
        String query = "SELECT TARGET_NAME,TARGET_TYPE FROM MGMT_TARGETS WHERE TARGET_GUID = HEXTORAW(?)";
        Connection conn = getConnection();
        stmt = conn.prepareStatement(query);
        stmt.setString(1, targetGuid);
        rs = stmt.executeQuery();
        // Only the first row is read; at most one row is expected per GUID.
        if (rs.next())
        {
          targetDetails[0] =rs.getString(1);
          targetDetails[1] =rs.getString(2);
        }
      }
      finally
      {
        // The result set is closed before the statement, even when the query throws.
        JDBCUtil.close(rs);
        JDBCUtil.close(stmt);
      }      
    }
    return targetDetails;
  }
  
  /**
   * Add partial trigger so as to refersh UI
   * @param componentName
   */
  public static void addPartialTarget(String componentName)
  {
    // Looks the component up by id from the view root. Nothing happens when there is no view root
    // or no match.
    FacesContext facesContext = FacesContext.getCurrentInstance();
    UIViewRoot viewRoot = facesContext.getViewRoot();
    if (viewRoot != null)
    {
      UIComponent comp = viewRoot.findComponent(componentName);
      if (comp != null)
      {
        // Editable components are reset first, so they redraw from their model instead of the
        // previously submitted value.
        if (comp instanceof UIXEditableValue)
        {
          ((UIXEditableValue) comp).resetValue();
        }
        // The component is registered as a partial target both with the Trinidad request context
        // and through AdfUtil.
        RequestContext.getCurrentInstance().addPartialTarget(comp);
        AdfUtil.addPartialTarget(comp);
      }
    }
  }
  
  /**
   * Method to validate OVABD preferred credentials existance
   * @param targetName
   */
  public static boolean validateOVABDPreferredCredentials(String targetName)
  {
    // Returns false and shows an error dialog when no credential from the
    // OVABD_ADMIN_CRED_SET_NAME set is associated with the target. The target name fills {0} of
    // the message.
    EMCredentialInfo credInfo = getPreferredCredentialInfo(targetName, OVABD_ADMIN_CRED_SET_NAME);
    if(credInfo == null)
    {
      String message = MessageFormat.format(getStringFromResourceBundle("USER_MANAGEMENT_OVABD_PREFERRED_CREDS_MISSING_MSG"), targetName);
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
      return false;
    }
    return true;
  }
  
  /**
   * Generic Error message display routine for service invocation failure.
   * 
   * @param e
   */
  public static void showErrorMessage(ViServiceException e, String rBKey, Object... params)
  {
    // params fill the placeholders of the bundle text for rBKey.
    String errorMessage = ViNimbulatenancymanagementUtil.getStringFromResourceBundle(rBKey, params);

    String finalMessage;
    // A root cause message is appended after a space with a closing period. For example, "Create
    // failed" and "timeout" give "Create failed timeout.".
    if (e.getRootCauseMessage() != null)
    {
      finalMessage = errorMessage + " " + e.getRootCauseMessage() + ".";
    }
    else
    {
      finalMessage = errorMessage;
    }

    AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, finalMessage, finalMessage, false);
  }
  
  /**
   * 
   * @param password
   * @param stripeName
   * @param stripeUsageName
   * @return
   * @throws EMCredentialException
   * @throws SQLException
   */
  public static String saveCredentialInfo(String password, String stripeName, String stripeUsageName) throws EMCredentialException, SQLException
  {
    String credentialGUID = null;
    Connection conn = null;
    EMSecurityContext.getSecurityContext();
    conn = EMSecurityContext.getConnection();
    EMCredentialService cs = EMSecurityContext.getCredentialService();

    // Wraps the plain password as a generic password credential. The stripe name and usage name on
    // the info identify the caller's storage area.
    GenericPassword cred = GenericPassword.createGenericPassword(password);
    EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();

    info.setStripeName(stripeName);
    info.setStripeUsageName(stripeUsageName);
    // The credential service creates the credential on the security context's connection and
    // returns its GUID, which updateCredentialInfo and deleteCredentialInfo later use.
    credentialGUID = cs.createCredential(EMSecurityContext.getConnection(), info, cred);

    return credentialGUID;
  }
  
  /**
   * 
   * @param password
   * @param guid
   * @throws EMCredentialException
   * @throws SQLException
   */
  public static void updateCredentialInfo(String password, String guid) throws EMCredentialException, SQLException
  {
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();

    // The GUID must refer to a named credential reference; another reference type fails the cast
    // with ClassCastException.
    EMCredentialReferenceForCredName ref = (EMCredentialReferenceForCredName) cs.getCredentialReference(guid);
    // The existing info, including stripe names, is reused, so only the secret changes.
    EMCredentialInfo info = ref.getCredentialInfo();

    GenericPassword cred = GenericPassword.createGenericPassword(password);

    cs.updateCredential(EMSecurityContext.getConnection(), guid, info, cred);

  }
  
  /**
   * 
   * @param guid
   * @throws EMCredentialException
   * @throws SQLException
   */
  public static void deleteCredentialInfo(String guid) throws EMCredentialException, SQLException
  {
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();

    // Deletes the credential stored under this GUID through the credential service.
    cs.deleteCredential(EMSecurityContext.getConnection(), guid);

  }
  
  public static String getSecondLevelGroupName(String retGroup)
  {
    // Drops the leading character, then everything up to and including the next "/". For example,
    // "/tenant/groupA/sub" becomes "tenant/groupA/sub" and then "groupA/sub". A name with no
    // further "/" is returned without its first character; an empty input throws
    // StringIndexOutOfBoundsException.
    String temp = retGroup.substring(1);
    String groupName = temp.substring(temp.indexOf("/") + 1);
    return groupName;
  }
  public static String getJobPageUrl(String jobName, boolean targetLess, String targetType)
  {
    String jobPageUrl = null;
    JobSearchFields jobSearch = new JobSearchFields();
    jobSearch.setJobName(jobName);
    // Filters the job search to the current EM user's jobs with the given name.
    jobSearch.setOwner(EMExecutionContext.getExecutionContext().getEMUser());
    jobSearch.setStatusCode(new Integer(-999).toString());
    if (targetLess)
    {
      // Target-less jobs are searched under the TARGETLESS_CATEGORY code instead of a target type.
      jobSearch.setTargetType(new Integer(JobSearchFields.TARGETLESS_CATEGORY).toString());
    }
    else
    {
      jobSearch.setTargetType(targetType);
    }
    
    FacesContext ctx = FacesContext.getCurrentInstance();
    ServletContext servletContext = (ServletContext) ctx.getExternalContext().getContext();
    // The URL is built against the servlet context of the current JSF request.
    jobPageUrl = jobSearch.getJobActivityPageURL(servletContext );
    
    return jobPageUrl;
  }
  public static void setJobActivityPageParams(String jobPageURL) throws Exception
  {
    // set the scope parameters.
    InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
    Map ipmParams = ipmBean.getParams();
    if (ipmParams != null)
    {
      // Tells the logical-activity navigation to open the given URL as an old-style page. If the
      // bean has no parameter map, nothing is set.
      ipmParams.put("sdk_navi_param_activity_type", "OLD_PAGE");
      ipmParams.put("sdk_navi_param_oldpage_path", jobPageURL);
    }
  }
  
  
  public static void showPopup(UIComponent uiComponent,String popupId)
  {
    // The popup id is resolved relative to uiComponent. A null result or a non-RichPopup component
    // is ignored silently.
    UIComponent popUpComponent = uiComponent.findComponent(popupId);
    if (popUpComponent instanceof RichPopup)
    {
      RichPopup popup = (RichPopup)popUpComponent;
      RichPopup.PopupHints hints = new RichPopup.PopupHints();
      popup.show(hints);
    }
  }
  
  public static void displayMessage( AdfUtil.MESSAGE_TYPE type,
                                     String messageKey,
                                     Object[] params,
                                     boolean requestInlineMsg )
  {
    // The key is resolved with getStringFromResourceBundle, so a missing key throws instead of
    // showing a dialog.
    String message = getStringFromResourceBundle(messageKey);
    String formattedMessage = null;
    if(params != null && params.length != 0)
    {
      formattedMessage = MessageFormat.format(message, params);
    }
    else
    {
      // With no params the text is still passed through MessageFormat, with "" as {0}. Apostrophes
      // are therefore handled the same way in both branches, and a {0} placeholder renders empty.
      formattedMessage = MessageFormat.format(message, "");
    }
    AdfUtil.showMessageDialog( type, formattedMessage, formattedMessage, requestInlineMsg );
  }
  
  /**
   * Builds the message telling that the given feature is unavailable for the given Exalogic target.
   */
  public static String getFeatureUnavailableForExalogicMessage(String featureKey, String targetName)
  {
    String feature = getStringFromResourceBundle(featureKey);
    String message = getStringFromResourceBundle("VI_EXALOGIC_FEATURE_UNAVAILABLE_MESSAGE");
    // The feature text fills {0} and the target name fills {1} of the bundle pattern.
    String formattedMessage = ViNimbulatenancymanagementUtil.formatMessageForLogging(message,new Object[] { feature, targetName });
    return formattedMessage;
  }
  
  /**
   * Method to check has privilege.
   * @param targetName
   * @param targetType
   * @param viAction
   * @return
   */
  public static boolean checkHasPrivilege(String targetName,String targetType,PrivilegeManager.ViAction viAction)
  {
    // Returns false unless the privilege manager confirms the action on the target. A failed check
    // shows an error dialog and is logged, and the method still returns false.
    boolean hasPrivilege = false;
    Connection conn = null;
    String emUser = null;
    
    try
    {
      EMSecurityContext.getSecurityContext();
      conn = EMSecurityContext.getConnection();
      emUser = EMSecurityContext.getSecurityContext().getEMUser();
    }
    catch(Exception e)
    {
      // A failure here is only logged, and the privilege check below still runs with whatever
      // connection was obtained.
      LOGGER.severe("Failed getting the connection",  e);
    }
    
    PrivilegeManagerFactory factory = PrivilegeManagerFactory.getInstance();
    PrivilegeManager privilegeManager = null;
    try
    {
      privilegeManager = factory.getPrivilegeManager();
      hasPrivilege = privilegeManager.hasActionPriv(viAction, targetName, targetType , conn);
    }
    catch(Exception e)
    {
      String rbKey1 = "PRIVILEGE_MANAGEMENT_CHECK_PRIVILEGE_FAILED_ERROR";
      String rbKey2 = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CHECK_LOG_FOR_DETAILS_MESSAGE");
      // The "check log" text is itself translated and inserted as {0} of the failure message.
      String formattedMessage = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(rbKey1, new Object[]{rbKey2});
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
      LOGGER.info("Unable to check privilege ", new Object[]{e});
    }
    return hasPrivilege;
  }
}
