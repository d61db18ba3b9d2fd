/*
 * Backs the service template wizard for this middleware service. It supplies the software library
 * filter for profile payloads and the SQL target filter for resource providers. It validates the
 * general, resource provider and configuration steps, blocks editing of templates that lack the
 * load balancer characteristic, and grants privileges on named credentials after a template is
 * created or updated. Each validator gathers localized messages into a list and throws them
 * together as one CfwException. The general step stores the profile's server version in the
 * profWlsVersion field, and the resource provider step reads it later, so the two steps share
 * state across calls on the same handler instance.
 */
package oracle.sysman.emas.mwc.wlaas.model.handler;

import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
import oracle.sysman.emInternalSDK.cfw.core.common.Localizable;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizeUtil;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutablePayload;
import oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType;
import oracle.sysman.emInternalSDK.cfw.core.executable.ResourceProviderLookupCharacteristics;
import oracle.sysman.emInternalSDK.cfw.core.security.PrivilegesUtil;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.handler.AbstractServiceTemplateHandler;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.payload.CfwSwlibPayloadFilter;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emInternalSDK.core.patch.util.ProvisionContextImpl;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMTestResult;
import oracle.sysman.emSDK.core.sec.credstore.TestHostCredential;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.mwc.wlaas.model.util.BaseUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.ModelMsgUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.ProfileIntrospectionUtil;
import oracle.sysman.emas.mwc.wlaas.model.util.WlaasUtil;

public class WlaasServiceTemplateHandler extends AbstractServiceTemplateHandler
{

  /**
   * Internal name of the template characteristic that switches load balancing on. Both the
   * resource provider filter and the upgrade check in handleLoadContext look it up by a
   * case-insensitive match.
   */
  private static final String ENABLE_LBR_ID = "oracle.sysman.emas.mwc.wlaas.enableLbr";
  /**
   * Internal name of the characteristic whose single value validateProfile sets to Yes or No from
   * the profile's JRF flag.
   */
  private static final String IS_JRF_ENABLED = "oracle.sysman.emas.mwc.wlaas.isJrfEnabled";

  private static final Logger LOGGER = Logger.getLogger(WlaasServiceTemplateHandler.class);

  /**
   * Resource bundle for every message id that the addToErrorMsgList helpers and the thrown
   * CfwExceptions refer to.
   */
  private static final String MW_BUNDLE = "oracle.sysman.emas.mwc.wlaas.model.MwcWlaasModelMsg";

  /**
   * Internal name of the resource lookup characteristic whose values are the pool GUIDs chosen for
   * the template.
   */
  private static final String POOL_CHARS = "oracle.sysman.emas.mwaas_zone";

  /**
   * Set on each validateProfile call and read by validateTemplateResourceProviderStep. It stays
   * null if the general step has not run on this instance, and it holds whatever the last profile
   * reported, even when that value was empty.
   */
  private String profWlsVersion;

  /**
   * Create and update share the same post-processing, which grants privileges on the named
   * credentials held in the procedure configuration.
   */
  public void handlePostCreate(ServiceTemplateContext serviceTemplateContext)
  {
    processOuterDpParams(serviceTemplateContext);
  }

  public void handlePostUpdate(ServiceTemplateContext serviceTemplateContext)
  {
    processOuterDpParams(serviceTemplateContext);
  }

  /**
   * Nothing needs undoing before a template is deleted, so this does nothing.
   */
  public void handlePreDelete(ServiceTemplate serviceTemplate)
  {
  }

  /**
   * Builds one AND filter that holds a single "matches" filter on the PRODUCTS entity property.
   * Any failure during setup is logged and rethrown as a CfwException with the same text.
   */
  @Override
  public CfwSwlibPayloadFilter fetchPayloadFilter(String purposeName, ValueHolder seldExecutable, ExecutablePayload execPayload)
      throws CfwException
  {
    CfwSwlibPayloadFilter cfwPayloadFilter = new CfwSwlibPayloadFilter();
    try {
      ProvisionContext provContext = new ProvisionContextImpl(EMSecurityContext.getConnection(), EMExecutionContext
          .getExecutionContext().getEMUser());
      // Registers a provisioning context built from the current connection and EM user before the
      // search manager is obtained and used.
      ProvisioningRequest.setContext(provContext);
      SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
      SearchProperty sp = sm.createEntityPropertySearchProperty("PRODUCTS");
      Filter wlsProfileFilter = sm.createMatchesFilter(sp, "WebLogic", false);
      ANDFilter filter = sm.createANDFilter();
      filter.addFilter(wlsProfileFilter);
      List<Filter> filters = new ArrayList<Filter>();
      filters.add(filter);
      cfwPayloadFilter.setFilters(filters);
      return cfwPayloadFilter;
    }
    catch (Exception e)
    {
      LOGGER.warning("Error while fetching profile filter", e);
      throw new CfwException("Error while fetching profile filter", e);
    }

  }

  /**
   * Returns exactly one SQL target filter. Without load balancing it selects every mwaas_zone
   * target. With load balancing it selects only zones whose GUID appears as a pool_guid in the
   * load balancer mapping table.
   */
  public List<AbstractTargetFilter> fetchRscProvFilters(String purposeName,
      ServiceTemplateConfiguration serviceTemplateConfiguration, List<ValueHolder> valueHolders)
  {
    List<AbstractTargetFilter> result = new ArrayList<AbstractTargetFilter>();
    StringBuilder sql = new StringBuilder();
    boolean isLBR = false;
    List<Characteristic> chars = serviceTemplateConfiguration.getDefinition().getExecutable().getCharacteristics();
    // There is no break, so if several characteristics carry the load balancer name, the last one
    // decides. Only a value equal to "Yes", ignoring case, turns load balancing on.
    for (Characteristic ch : chars)
    {
      if (ch.getSummary().getInternalName().equalsIgnoreCase(ENABLE_LBR_ID))
      {
        isLBR = ch.getSimpleValue().getSingleValue().equalsIgnoreCase("Yes");
      }
    }
    if (!isLBR)
    {
      sql.append("select target_guid from MGMT$TARGET where target_type='mwaas_zone'");
    }
    else
    {
      sql.append("select t.target_guid from MGMT$TARGET_PROPERTIES t,").append(" MWC_LBR_TARGET_MAPPING m")
          .append(" where t.target_type='mwaas_zone'").append(" and t.target_guid=m.pool_guid");
    }

    result.add(new SQLTargetFilter(sql.toString()));
    return result;
  }

  /**
   * The task flow path is the constant defined at the end of the class.
   */
  public String getPayloadSummaryRegionId()
  {
    return payloadTaskFlow;
  }

  /**
   * Only UPDATE is checked; every other operation type passes without action. A template whose
   * characteristics do not include the load balancer entry is rejected with a localized error
   * before it can be edited.
   */
  public void handleLoadContext(ServiceTemplateContext templateContext) throws CfwException
  {
    OperationContext oper = templateContext.getOperationContext();
    switch (oper.getOperationType())
    {
      case UPDATE:
        // Templates without the load balancer characteristic come from an upgrade and cannot be edited
        boolean upgradedTemplate = true;
        List<Characteristic> chars = templateContext.getCurrentTemplate().getCharacteristics();
        for (Characteristic ch : chars)
        {
          if (ch.getSummary().getInternalName().equalsIgnoreCase(ENABLE_LBR_ID))
          {
            upgradedTemplate = false;
            break;
          }
        }
        if (upgradedTemplate)
        {
          throw new CfwException(MW_BUNDLE, "WLAAS_TEMPLATE_EDIT_UPGRADED_ERROR", null);
        }
        break;
    }

  }

  /**
   * Reads a variable's actual value from procedure config data. It returns null when the variable
   * is absent and assumes the value is a ScalarValue.
   */
  private String getScalarVarValueAsString(String varName, ConfigData configData)
  {
    Variable var = configData.getVar(varName);
    if (var != null)
    {
      return ((ScalarValue) var.getValue()).getActualValue();
    }
    return null;
  }

  /**
   * Unlike isNullOrEmpty, this does not trim, so a value of " " counts as present here but as
   * empty there.
   */
  private boolean isNotNullOrEmpty(String str)
  {
    return (str != null && !"".equals(str));
  }

  /**
   * Writes a scalar value in place and returns the updated value object. If the variable or its
   * value is missing, nothing changes and null comes back. The cast requires the value to be a
   * ScalarValue.
   */
  private ValueObject setScalarData(String sVarName, String sValue, ConfigData cData) throws LockedVariableException
  {
    ValueObject retObj = null;
    Variable v = cData.getVar(sVarName);
    if (null != v && null != v.getValue())
    {
      ((ScalarValue) v.getValue()).setActualValue(sValue);
      retObj = v.getValue();
    }
    return retObj;
  }

  /**
   * Finds the profile URN among the template payloads and validates that profile. Any problem
   * surfaces as a CfwException from validateProfile.
   */
  public void validateTemplateGeneralStep(ServiceTemplateContext serviceTemplateContext) throws CfwException
  {
    Map<String, ValueHolder> map = serviceTemplateContext.getCurrentTemplate().getPayloads();
    String profUrn = null;
    // Only payloads of software library type with a non-null value count. If several match, the
    // last one in map iteration order wins; if none match, a null URN is passed on.
    for (ValueHolder v : map.values())
    {
      if (v.getValue() != null && ValueType.SWLIB.equals(v.getValueDescriptor().getValueType()))
      {
        profUrn = (String) v.getValue();
      }
    }
    validateProfile(profUrn, serviceTemplateContext);
  }

  /**
   * Checks the profile's server version and cluster layout, copies the version into config data,
   * and sets the JRF characteristic from the profile. Problems found by these checks are added
   * through addToErrorMsgListGenStep, so the list starts with a common heading message. An
   * unexpected exception adds a single generic message instead, and any collected messages are
   * thrown together at the end.
   */
  private void validateProfile(String profileUrn, ServiceTemplateContext templateContext) throws CfwException
  {
    List<LocalizableString> errorMsgList = new ArrayList<LocalizableString>();
    ConfigData configData = getConfigData(templateContext);
    try
    {
      Integer topology = null;
      ProfileIntrospectionUtil prof = new ProfileIntrospectionUtil(profileUrn, false);
      // The field keeps this value for the later resource provider step, including a null or blank
      // result.
      profWlsVersion = prof.getWlsVersion();
      if (isNullOrEmpty(profWlsVersion))
      {

        addToErrorMsgListGenStep("WLAAS_TEMPLATE_GNRL_NULL_VERSION", errorMsgList);
      }
      else
      {
        setScalarData("wlsVersionFromProfile", profWlsVersion, configData);
      }

      // One cluster with three servers passes. Two clusters give MULTICLUSTER. No managed servers
      // give ZERO_MS. No cluster with three servers gives CLUSTERLESS_MS. No cluster with one
      // server passes. The checks are independent, so several can fire at once.
      topology = prof.getNumberOfClusters();
      int numberOfServers = prof.getNumberOfManagedServers();
      if (topology > 1)
      {
        addToErrorMsgListGenStep("WLAAS_TEMPLATE_GNRL_MULTICLUSTER", errorMsgList);
      }
      if (numberOfServers == 0)
      {
        addToErrorMsgListGenStep("WLAAS_TEMPLATE_GNRL_ZERO_MS", errorMsgList);
      }
      if (topology == 0 && numberOfServers > 1)
      {
        addToErrorMsgListGenStep("WLAAS_TEMPLATE_GNRL_CLUSTERLESS_MS", errorMsgList);
      }

      ReferencedSimpleValue simpleValue = null;
      List<Characteristic> chars = templateContext.getCurrentTemplate().getCharacteristics();
      List<Localizable> possibleValues = new ArrayList<Localizable>();
      // These two localizables become both the stored value, through their internal names, and the
      // full list of allowed values for the JRF characteristic.
      Localizable yes = LocalizeUtil.getLocalizable("Yes", "", "oracle.sysman.emas.mwc.wlaas.model.MwcWlaasModelMsg",
          "CHAR_VALUE_YES", null, null);
      Localizable no = LocalizeUtil.getLocalizable("No", "", "oracle.sysman.emas.mwc.wlaas.model.MwcWlaasModelMsg",
          "CHAR_VALUE_NO", null, null);
      possibleValues.add(yes);
      possibleValues.add(no);

      // Only the first characteristic with the JRF name is updated. Any profile answer other than
      // exactly "true", null included, yields No.
      for (Characteristic ch : chars)
      {
        if (ch.getSummary().getInternalName().equalsIgnoreCase(IS_JRF_ENABLED))
        {
          simpleValue = ch.getSimpleValue();
          String isJrfEnabled = prof.getJrfEnabled();

          if ("true".equals(isJrfEnabled))
          {
            simpleValue.setSingleValue(yes.getInternalName());

          }
          else
          {
            simpleValue.setSingleValue(no.getInternalName());
          }
          simpleValue.setPossibleValues(possibleValues);
          break;
        }
      }
    }
    catch (Exception ex)
    {
      LOGGER.warning("Exception while validating WLAAS Service Executable", ex);
      errorMsgList.add(LocalizableString.getLocalizableString("WLAAS_TEMPLATE_CONFIG_VALIDATION_ERROR", MW_BUNDLE));
    }
    // An empty list means the profile passed. Otherwise every message is thrown at once so the
    // wizard can show them together.
    if (!errorMsgList.isEmpty())
    {
      throw new CfwException(errorMsgList);
    }
  }

  /**
   * Collects the external host list credential and the resource provisioning host credential,
   * skipping null or empty names, and grants privileges on them. Any failure, such as config data
   * missing for a non-DP template, is only logged, so create and update still succeed.
   */
  private void processOuterDpParams(ServiceTemplateContext templateCtx)
  {
    try
    {
      ConfigData configData = getConfigData(templateCtx);
      List<String> creds = new ArrayList<String>();
      String namedCred = getScalarVarValueAsString("namedCredforExternalHostList", configData);
      if (isNotNullOrEmpty(namedCred))
      {
        creds.add(namedCred);
      }
      namedCred = getScalarVarValueAsString("namedCredforRsrcProvHost", configData);
      if (isNotNullOrEmpty(namedCred))
      {
        creds.add(namedCred);
      }
      grantPrivToCreds(creds);
    }
    catch (Exception e)
    {
      LOGGER.warning("Failed to grant Privilege ", e);
    }
  }

  /**
   * Returns the procedure's config data only when a configuration object exists, the executable is
   * of DP type and the object is a ProcedureConfiguration. Otherwise it returns null, which
   * callers then pass into lookups.
   */
  private ConfigData getConfigData(ServiceTemplateContext templateCtx)
  {
    ServiceTemplate servTemp = templateCtx.getCurrentTemplate();
    ConfigData configData = null;
    Object obj = servTemp.getConfiguration().getConfigDataObject();
    if ((obj != null) && (servTemp.getExecutable().getExecutableType() == ExecutableType.DP) && (obj instanceof ProcedureConfiguration))
    {
      configData = ((ProcedureConfiguration) obj).getConfigData();
    }
    return configData;
  }

  /**
   * Resolves each non-empty credential name, given as "name" or "name:owner", to its credential
   * GUID. It then grants privileges on all of them in one call. An empty or null list, or one with
   * only empty names, grants nothing. Resolution errors propagate to the caller.
   */
  private void grantPrivToCreds(List<String> creds) throws Exception
  {
    if ((creds != null) && !(creds.isEmpty()))
    {
      List<String> credGuids = new ArrayList<String>();
      for (String namedCred : creds)
      {
        if (isNotNullOrEmpty(namedCred))
        {
          EMCredentialReferenceForCredName credRef = getEMCredentialfromNamedCred(namedCred);
          EMCredentialInfo credInfo = credRef.getCredentialInfo();
          credGuids.add(credInfo.getCredentialGuid());
        }
      }
      if (!(credGuids.isEmpty()))
      {
        PrivilegesUtil.grantPrivilegesOnCredentials(EMSecurityContext.getConnection(), credGuids);
      }
    }
  }

  /**
   * Runs the base class checks first, then requires every chosen pool to sit in a different parent
   * zone. For profiles that report createMWHCapable as "false", it looks up a common middleware
   * home for a pool using the server version saved by the general step. Any exception is rethrown
   * wrapped in a CfwException before collected messages are considered.
   */
  @Override
  public void validateTemplateResourceProviderStep(ServiceTemplateContext templateContext) throws CfwException
  {
    super.validateTemplateResourceProviderStep(templateContext);
    List<LocalizableString> errorMsgList = new ArrayList<LocalizableString>();
    try
    {
      Map<String, ValueHolder> map = templateContext.getCurrentTemplate().getPayloads();
      String profUrn = null;
      // Same payload scan as the general step: the last non-null software library payload supplies
      // the URN.
      for (ValueHolder v : map.values())
      {
        if (v.getValue() != null && ValueType.SWLIB.equals(v.getValueDescriptor().getValueType()))
        {
          profUrn = (String) v.getValue();
        }
      }
      ServiceTemplate template = templateContext.getCurrentTemplate();
      ResourceProviderLookupCharacteristics lookupCharactersitics = template.getResourceLookUpCharactersitics();
      if (lookupCharactersitics != null)
      {
        Set<String> poolGuids = new HashSet<String>();
        List<Characteristic> charactersitics = lookupCharactersitics.getCharacteristics();
        // Every characteristic with the pool name adds its values, and the set removes duplicate
        // GUIDs picked in more than one of them.
        for (Characteristic ch : charactersitics)
        {
          if (POOL_CHARS.equalsIgnoreCase(ch.getSummary().getInternalName()))
          {
            List<String> selectedPools = ch.getSimpleValue().getValue();
            poolGuids.addAll(selectedPools);
          }
        }
        if (poolGuids.size() > 0)
        {
          // The pool count must equal the number of distinct parent zones. For example, two pools
          // in the same zone give a count of 1 against 2 and an error, while two pools in two
          // zones give 2 against 2 and pass.
          int zoneCount = WlaasUtil.getDistinctParentZoneCount(poolGuids, EMSecurityContext.getConnection());
          if (poolGuids.size() != zoneCount)
          {
            addToErrorMsgList("WLAAS_TEMPLATE_NO_MULTIPLE_POOLS_SUPPORT", errorMsgList);
          }
          else
          {
            ProfileIntrospectionUtil profIntro = new ProfileIntrospectionUtil(profUrn, false);
            String createMWHCapable = profIntro.getCreateMWHCapable();
            if ("false".equals(createMWHCapable))
            {
              // Only the first GUID in the set's iteration order is used, because of the break.
              // Whether this call throws is what matters here, since an exception becomes a
              // CfwException below.
              for (String poolGuid : poolGuids)
              {
                BaseUtil.getCommonMWHomeLoc(poolGuid, profWlsVersion, profUrn);
                break;
              }
            }
          }
        }

      }
    }
    catch (Exception ex)
    {
      throw new CfwException(ex);
    }
    if (!errorMsgList.isEmpty())
    {
      throw new CfwException(errorMsgList);
    }
  }

  /**
   * Gathers the configuration map, the DP config data, when the executable is DP and carries a
   * ProcedureConfiguration, and the profile URN, then hands them to validateConfigData. The config
   * data lookup repeats getConfigData inline.
   */
  public void validateTemplateConfigStep(ServiceTemplateContext serviceTemplateContext) throws CfwException
  {
    ServiceTemplate servTemp = serviceTemplateContext.getCurrentTemplate();
    ConfigData configdata = null;
    Map<String, ValueHolder> map = servTemp.getConfiguration().getConfigurationMap();
    Object obj = servTemp.getConfiguration().getConfigDataObject();
    if ((obj != null) && (servTemp.getExecutable().getExecutableType() == ExecutableType.DP) && (obj instanceof ProcedureConfiguration))
    {
      configdata = ((ProcedureConfiguration) obj).getConfigData();
    }
    Map<String, ValueHolder> payloads = serviceTemplateContext.getCurrentTemplate().getPayloads();
    String profUrn = null;
    for (ValueHolder v : payloads.values())
    {
      if (v.getValue() != null && ValueType.SWLIB.equals(v.getValueDescriptor().getValueType()))
      {
        profUrn = (String) v.getValue();
      }
    }
    validateConfigData(configdata, map, profUrn);
  }

  /**
   * Validates user-entered values from the configuration map together with procedure variables
   * from config data, adding one message per problem. Some checks also write normalized values
   * back: memory into config data, and credential names into the map or config data. All collected
   * messages are thrown together. The JVM argument checks only run when nothing else failed, and
   * they throw on the first bad argument string.
   */
  private void validateConfigData(ConfigData configData, Map<String, ValueHolder> map, String profUrn) throws CfwException
  {
    List<LocalizableString> errorMsgList = new ArrayList<LocalizableString>();
    try
    {
      // A name that is null or only whitespace is required. An empty name also fails the pattern
      // check further down, so both messages appear.
      String wlsUserName = getScalarVariableValueAsString("wlsUserName", map);
      if (wlsUserName == null || wlsUserName.trim().length() == 0)
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_USERNAME_REQ", errorMsgList);
      }
      String wlsUserPassword = getScalarVariableValueAsString("wlsUserPassword", map);
      boolean isWlsUserPasswordError = false;

      // A blank password gets the required message. A non-blank one shorter than 8 characters,
      // counted without trimming, gets the length message. Either case suppresses the confirmation
      // checks below.
      if (wlsUserPassword != null && wlsUserPassword.trim().length() != 0)
      {
        if (wlsUserPassword.length() < 8)
        {
          addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_PASSWD", errorMsgList);
          isWlsUserPasswordError = true;
        }

      }
      else
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_PASSWD_REQ", errorMsgList);
        isWlsUserPasswordError = true;
      }
      String wlsUserPassword2 = getScalarVariableValueAsString("wlsUserPassword2", map);
      // A confirmation that is present but differs from the password is a mismatch. A null
      // confirmation skips this check and is caught by the next one as missing.
      if (!isWlsUserPasswordError && wlsUserPassword2 != null && !wlsUserPassword2.equals(wlsUserPassword))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_PASSWD_MATCH", errorMsgList);
      }

      // An empty confirmation for a valid password gives both the mismatch message above and this
      // required message.
      if (!isWlsUserPasswordError && (wlsUserPassword2 == null || wlsUserPassword2.trim().length() == 0))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_PASSWD_REQ", errorMsgList);
      }

      // A JDK home is required only when the profile reports "true" for createMWHCapable; any
      // other answer skips the check.
      ProfileIntrospectionUtil profIntro = new ProfileIntrospectionUtil(profUrn, false);
      String createMWHCapable = profIntro.getCreateMWHCapable();
      if ("true".equals(createMWHCapable))
      {
        String jdkHome = getScalarVariableValueAsString("jdkHome", map);
        if (jdkHome == null || jdkHome.trim().length() == 0)
        {
          addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_JDK_HOME_REQ", errorMsgList);
        }
      }

      // Topology comes from config data, not from the map, and must parse as exactly 0 or 1. For
      // example, " 1" fails because parseInt does not trim.
      String topology = getScalarVariableValueAsString("topology", configData);
      boolean validTopology = true;
      if (isNullOrEmpty(topology) || !isOneorZero(topology))
      {
        validTopology = false;
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_TOPOLOGY", errorMsgList);
      }
      if (validTopology)
      {
        // When config data holds no profile topology, the profile's cluster count is used. For
        // example, topology "0" against a profile with one cluster compares "0" with "1" and adds
        // a message that names both layouts.
        String topologyProfile = getScalarVariableValueAsString("topologyFromProfile", configData);
        if (isNullOrEmpty(topologyProfile))
        {
          topologyProfile = String.valueOf(profIntro.getNumberOfClusters());
        }
        if (!topology.equalsIgnoreCase(topologyProfile))
        {
          String topologyParam1 = getTopologyDescription(topology);
          String topologyParam2 = getTopologyDescription(topologyProfile);
          addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_TOPOLOGY_PROFILE", new String[] { topologyParam1,
              topologyParam2 }, errorMsgList);
        }
      }

      // Ports are optional, but when given they must be whole numbers from 1 to 65535. The start
      // is not compared with the end.
      String portRangeStart = getScalarVariableValueAsString("portRangeStart", map);
      if (portRangeStart != null && portRangeStart.trim().length() != 0 && !isValidPort(portRangeStart))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_PORT_START", errorMsgList);
      }
      String portRangeEnd = getScalarVariableValueAsString("portRangeEnd", map);
      if (portRangeEnd != null && portRangeEnd.trim().length() != 0 && !isValidPort(portRangeEnd))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_PORT_END", errorMsgList);
      }
      String memoryUsagePerInstance = getScalarVariableValueAsString("memoryUsagePerInstance", map);
      if (!isNullOrEmpty(memoryUsagePerInstance))
      {
        // Parses with the user's locale and grouping turned off, and requires the parse to consume
        // the whole string. "512" stops at index 3, equal to its length, and is stored back as
        // "512". "512MB" stops at 3 out of 5 and is rejected. A comma-decimal locale would store
        // "1,5" as "1.5".
        NumberFormat format = NumberFormat.getInstance(EMExecutionContext.getExecutionContext().getLocale());
        format.setGroupingUsed(false);
        ParsePosition p = new ParsePosition(0);
        Number number = format.parse(memoryUsagePerInstance, p);
        if (number != null && p.getIndex() == memoryUsagePerInstance.length())
        {
          setScalarData("memoryUsagePerInstance", number.toString(), configData);
        }
        else
        {
          addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_MEMORY", errorMsgList);
        }
      }
      
      
      // CPU usage is optional but must parse as an int, so "4" passes and "1.5" is rejected.
      String cpuUsagePerInstance = getScalarVariableValueAsString("cpuUsagePerInstance", map);
      if (cpuUsagePerInstance != null && cpuUsagePerInstance.trim().length() != 0 && !isInteger(cpuUsagePerInstance))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_CPU", errorMsgList);
      }

      // When a resource provisioning script is set, its host must be named, known as an
      // agent-monitored host, and reachable with the given named credential. A TargetException
      // from the lookup means the host was not found.
      boolean isRsrcScript = checkScript("resourceProvisioningScript", "RSRC_PROV", map, errorMsgList);
      if (isRsrcScript)
      {
        String rsrcHost = getScalarVariableValueAsString("hostForResourceProvisioningScript", map);
        if (isNullOrEmpty(rsrcHost))
        {
          addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_RSRC_SCRIPT_HOST_EMPTY", errorMsgList);
        }
        else
        {
          TargetManager tgtManager = TargetManager.getInstance();
          try
          {
            // Only whether this call throws is used; its return value is ignored.
            tgtManager.isAgentMonitored(rsrcHost, "host");
            validateCredentialForHosts("namedCredforRsrcProvHost", "hostForResourceProvisioningScript", map, configData,
                errorMsgList);
          }
          catch (TargetException e)
          {
            addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_RSRC_SCRIPT_HOST_NOT_FOUND", errorMsgList);
          }
        }
      }
      // Either a pre-creation or a post-creation script counts as "scripts present" for the host
      // list and admin server rules below.
      boolean isPreScriptUrn1 = checkScript("preScriptForInstance", "PRE_CREATION", map, errorMsgList);
      boolean isPostScriptUrn1 = checkScript("postScriptForInstance", "POST_CREATION", map, errorMsgList);
      boolean isScriptUrn = (isPreScriptUrn1 || isPostScriptUrn1);
      // Error codes shared with checkHosts: 0 means no error, 1 means the map value is non-blank
      // but not 0 or 1, and 2 means the config data variable is missing or not 0 or 1. Code 2
      // overwrites code 1 when both checks fail, which adds the message twice.
      int isAdminServerError = 0;
      int isManagedServerError = 0;
      String isScriptExecuteOnAdminServer = getScalarVariableValueAsString("isScriptExecuteOnAdminServer", map);
      if (isScriptExecuteOnAdminServer != null && isScriptExecuteOnAdminServer.trim().length() != 0
          && !isOneorZero(isScriptExecuteOnAdminServer))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_ADMIN_SERVER", errorMsgList);
        isAdminServerError = 1;
      }
      String isScriptExecuteOnManagedServer = getScalarVariableValueAsString("isScriptExecuteOnManagedServer", map);
      if (isScriptExecuteOnManagedServer != null && isScriptExecuteOnManagedServer.trim().length() != 0
          && !isOneorZero(isScriptExecuteOnManagedServer))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_MANAGED_SERVER", errorMsgList);
        isManagedServerError = 1;
      }
      String isScriptExecuteOnManagedServerVar = getScalarVariableValueAsString("isScriptExecuteOnManagedServer", configData);

      if (isNullOrEmpty(isScriptExecuteOnManagedServerVar) || !isOneorZero(isScriptExecuteOnManagedServerVar))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_MANAGED_SERVER", errorMsgList);
        isManagedServerError = 2;
      }
      String isScriptExecuteOnAdminServerVar = getScalarVariableValueAsString("isScriptExecuteOnAdminServer", configData);
      if (isNullOrEmpty(isScriptExecuteOnAdminServerVar) || !isOneorZero(isScriptExecuteOnAdminServerVar))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_ADMIN_SERVER", errorMsgList);
        isAdminServerError = 2;
      }

      // Expose-admin-URLs, and later load balancer and high availability, are optional flags that
      // must be 0 or 1 when given.
      String exposeAdminURL = getScalarVariableValueAsString("exposeAdminURLs", map);
      if (!isNullOrEmpty(exposeAdminURL) && !isOneorZero(exposeAdminURL))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_EXPOSE_ADMIN_URL", errorMsgList);
      }
      String hostListForScripts = getScalarVariableValueAsString("externalHostListForScripts", map);
      // checkHosts returns true whenever the host list is blank, so the credential test below runs
      // only for a non-blank list whose hosts were all found.
      boolean isCheckHostError = checkHosts(hostListForScripts, map, errorMsgList, isAdminServerError, isManagedServerError,
          isScriptUrn);
      if (!isCheckHostError)
      {
        String namedCred = getScalarVariableValueAsString("namedCredforExternalHostList", map);
        if (namedCred != null && namedCred.trim().length() != 0)
        {
          EMCredential cred = null;
          try
          {

            // Tests the named credential against each host in the comma-separated list after
            // trimming. Any non-zero exit code adds a message naming that host. A missing
            // credential and any other failure map to separate messages.
            EMCredentialReferenceForCredName credRef = getEMCredentialfromNamedCred(namedCred);
            cred = credRef.getCredential();
            String[] hosts = hostListForScripts.split(",");
            for (String host : hosts)
            {
              host = host.trim();
              TestHostCredential hostCred = new TestHostCredential();
              EMTestResult result = hostCred.testCredential(host, "host", cred);
              if (result.getExitCode() != 0)
              {
                String hostParam[] = { host };
                addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_FOR_HOST", hostParam, errorMsgList);
              }
            }
            // A credential name without an owner is rewritten in the map holder as
            // "name:currentUser", so the stored value carries its owner explicitly.
            if (namedCred.indexOf(':') == -1)
            {
              String emUser = EMExecutionContext.getExecutionContext().getEMUser();
              String namedCredforExternalHostList = namedCred + ":" + emUser;
              ValueHolder vh = map.get("namedCredforExternalHostList");
              if (vh != null)
              {
                vh.setValue(namedCredforExternalHostList);
              }
            }
          }
          catch (EMCredentialException e)
          {
            addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_NOT_FOUND", errorMsgList);
          }
          catch (Exception e)
          {
            addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_PRIV_GRANT", errorMsgList);
          }
        }
        else
        {
          addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_NULL", errorMsgList);
        }
      }
      // A named credential for external hosts needs a host list, and a host list with a credential
      // also needs at least one pre or post script. Only one of these two messages can appear.
      String namedCred = getScalarVariableValueAsString("namedCredforExternalHostList", map);
      if (namedCred != null && namedCred.trim().length() != 0)
      {
        if (hostListForScripts == null || hostListForScripts.trim().length() == 0)
        {
          addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_WITHOUT_HOSTLIST", errorMsgList);
        }
        else if (!isScriptUrn)
        {
          addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_HOSTLIST_WITHOUT_SCRIPTS", errorMsgList);
        }
      }

      // isAdminServerError is 0 here only when the map value was blank or valid; a blank or
      // missing value does not match "1".
      if (!isScriptUrn && isAdminServerError == 0 && "1".equalsIgnoreCase(isScriptExecuteOnAdminServer))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_ADMIN_SERVER_WITHOUT_SCRIPTS", errorMsgList);
      }

      // The whole name must match. The first character may not be #, a double quote, ;, comma, +
      // or =, and later characters may not be ;, comma, + or =. For example, "admin1" passes,
      // while "#admin" and "a,b" fail.
      if (wlsUserName != null && !wlsUserName.matches("^[^#\";,+=][^;,+=]*"))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_USERNAME_REGEX", errorMsgList);
      }
      String enableLBR = getScalarVariableValueAsString("enableLoadBalancer", map);
      if (!isNullOrEmpty(enableLBR) && !isOneorZero(enableLBR))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_ENABLE_LBR", errorMsgList);
      }
      String requireHighAvailability = getScalarVariableValueAsString("requireHighAvailability", map);
      if (!isNullOrEmpty(requireHighAvailability) && !isOneorZero(requireHighAvailability))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_ENABLE_HA", errorMsgList);
      }

    }
    catch (Exception ex)
    {
      LOGGER.warning("Exception while validating WLAAS Service Executable", ex);
      errorMsgList.add(LocalizableString.getLocalizableString("WLAAS_TEMPLATE_CONFIG_VALIDATION_ERROR", MW_BUNDLE));
    }
    // Throwing here means the JVM argument checks below run only for a configuration that passed
    // every earlier check.
    if (!errorMsgList.isEmpty())
    {
      throw new CfwException(errorMsgList);
    }
    
    // Errors from the argument validation are wrapped in a new CfwException, for the managed
    // server arguments first and then for the admin server ones.
    String startupArguments = getScalarVariableValueAsString("startupArguments", map);
    try{
      WlaasUtil.validateJvmArgs(startupArguments);    
    }catch(CfwException cfwe){
      throw new CfwException(cfwe);
    }
    
    String startupArgumentsAdmin = getScalarVariableValueAsString("startupArgumentsAdmin", map);
    try{
      WlaasUtil.validateJvmArgs(startupArgumentsAdmin);    
    }catch(CfwException cfwe){
      throw new CfwException(cfwe);
    }
    
  }

  /**
   * Maps "0" to the no-cluster text and "1" to the single-cluster text from the model messages.
   * Any other value gives an empty string.
   */
  private String getTopologyDescription(String topology)
  {
    if ("0".equals(topology))
    {
      return ModelMsgUtil.getResourceString("TOPOLOGY_NO_CLUSTER");
    }
    else if ("1".equals(topology))
    {
      return ModelMsgUtil.getResourceString("TOPOLOGY_SINGLE_CLUSTER");
    }
    return "";
  }

  /**
   * Tests one named credential against each host in a comma-separated parameter. Credential names
   * given without an owner are written back to config data as "name:currentUser". An empty
   * credential adds a message that uses the host names as its parameters.
   */
  private void validateCredentialForHosts(String credentialParamName, String hostsParamName, Map<String, ValueHolder> map,
      ConfigData configData, List<LocalizableString> errorMsgList)
  {
    String hostList = getScalarVariableValueAsString(hostsParamName, map);
    // The host list is split before the credential is checked, so the host array is ready for the
    // empty-credential message at the end.
    String[] hosts = hostList.split(",");
    String namedCred = getScalarVariableValueAsString(credentialParamName, map);
    if (!isNullOrEmpty(namedCred))
    {
      EMCredential cred = null;
      try
      {
        EMCredentialReferenceForCredName credRef = getEMCredentialfromNamedCred(namedCred);
        cred = credRef.getCredential();
        for (String host : hosts)
        {
          host = host.trim();
          TestHostCredential hostCred = new TestHostCredential();
          EMTestResult result = hostCred.testCredential(host, "host", cred);
          if (result.getExitCode() != 0)
          {
            String hostParam[] = { host };
            addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_FOR_HOST", hostParam, errorMsgList);
          }
        }
        if (namedCred.indexOf(':') == -1)
        {
          String emUser = EMExecutionContext.getExecutionContext().getEMUser();
          String namedCredforExternalHostList = namedCred + ":" + emUser;
          setScalarData(credentialParamName, namedCredforExternalHostList, configData);
        }
      }
      catch (EMCredentialException e)
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_NOT_FOUND", errorMsgList);
      }
      catch (Exception e)
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_NAMED_CRED_PRIV_GRANT", errorMsgList);
      }
    }
    else
    {
      addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_RSRC_SCRIPT_CRED_NULL", hosts, errorMsgList);
    }
  }

  // Named credentials are given as "name:owner"; without an owner the current EM user is used
  private EMCredentialReferenceForCredName getEMCredentialfromNamedCred(String credName) throws EMCredentialException
  {
    String sCredName = null;
    String sCredOwner = null;
    EMCredentialReferenceForCredName emCredRef = null;
    // Only the first two parts of the split are used. "cred1:user1" gives name cred1 and owner
    // user1, and "a:b:c" gives name a and owner b. A name without a colon takes the current EM
    // user as owner.
    if (credName.indexOf(':') != -1)
    {
      String[] credList = credName.split(":");
      sCredName = credList[0];
      sCredOwner = credList[1];
    }
    else
    {
      sCredName = credName;
      sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
    }
    emCredRef = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null,
        EMCredentialObjectFactory.createDefaultActivity());

    return emCredRef;

  }

  /**
   * Returns true for a blank host list and true after the first unknown host. It returns false
   * only when every listed host is found. For a blank list with scripts present, it reports an
   * empty host list unless a valid map flag asks to run the scripts on the admin or managed
   * server.
   */
  private boolean checkHosts(String hostsList, Map<String, ValueHolder> map, List<LocalizableString> errorMsgList,
      int isAdminServerError, int isManagedServerError, boolean isScriptUrn)
  {
    boolean isCheckHostError = false;
    if (hostsList == null || hostsList.trim().length() == 0)
    {

      boolean executeOnAdminServer = false;
      boolean executeOnManagedServer = false;
      // Code 1 skips the flag entirely, and code 2 leaves it false, so only an error-free flag
      // that equals 1 can excuse the empty host list.
      if (isAdminServerError != 1)
      {
        if (isScriptUrn)
        {
          if (isAdminServerError == 0)
          {
            // Reached only when the map value passed the 0/1 check or was blank; a blank or
            // missing value is treated as not set.
            String isScriptExecuteOnAdminServer = getScalarVariableValueAsString(
                "isScriptExecuteOnAdminServer", map);
            if (!isNullOrEmpty(isScriptExecuteOnAdminServer) && Integer.parseInt(isScriptExecuteOnAdminServer) == 1)
            {
              executeOnAdminServer = true;
            }
          }
        }

      }
      if (isManagedServerError != 1)
      {
        if (isScriptUrn)
        {
          if (isManagedServerError == 0)
          {
            String isScriptExecuteOnManagedServer = getScalarVariableValueAsString(
                "isScriptExecuteOnManagedServer", map);
            if (!isNullOrEmpty(isScriptExecuteOnManagedServer) && Integer.parseInt(isScriptExecuteOnManagedServer) == 1)
            {
              executeOnManagedServer = true;
            }
          }
        }
      }
      // Example: a pre-creation script, no hosts, and both flags 0 or blank adds HOST_LIST_EMPTY.
      // The same setup with the admin flag at 1 adds nothing.
      if (isScriptUrn)
      {
        if (!executeOnAdminServer && !executeOnManagedServer)
        {
          addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_HOST_LIST_EMPTY", errorMsgList);
        }
      }
      // A blank list returns true even when no message was added, and that also skips the
      // credential check in the caller.
      return true;
    }
    // Hosts are trimmed after splitting. Checking stops at the first host the target manager
    // rejects, so only one not-found message is added however many hosts are unknown.
    String[] hosts = hostsList.split(",");
    TargetManager tgtManager = TargetManager.getInstance();
    for (String host : hosts)
    {
      host = host.trim();
      try
      {
        tgtManager.isAgentMonitored(host, "host");
      }
      catch (TargetException e)
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_HOST_NOT_FOUND", errorMsgList);
        isCheckHostError = true;
        break;
      }
    }
    return isCheckHostError;
  }

  /**
   * Returns true for any non-blank script URN, even one of the wrong type. A URN that does not
   * contain "COMP_Directives" adds a message whose id is built from msgName, for example
   * PRE_CREATION gives WLAAS_TEMPLATE_CONFIG_VALIDATION_PRE_CREATION_COMP_TYPE.
   */
  private boolean checkScript(String scriptName, String msgName, Map<String, ValueHolder> map,
      List<LocalizableString> errorMsgList)
  {
    String scriptUrn = (String) getScalarVariableValue(scriptName, map);
    boolean isScriptUrn = false;
    if (scriptUrn != null && scriptUrn.trim().length() > 0)
    {
      isScriptUrn = true;
      if (!scriptUrn.contains("COMP_Directives"))
      {
        addToErrorMsgList("WLAAS_TEMPLATE_CONFIG_VALIDATION_" + msgName + "_COMP_TYPE", errorMsgList);
      }
    }

    return isScriptUrn;
  }

  /**
   * Adds a parameterless message from this handler's bundle.
   */
  private void addToErrorMsgList(String msgID, List<LocalizableString> errorMsgList)
  {
    errorMsgList.add(LocalizableString.getLocalizableString(msgID, MW_BUNDLE));
  }

  /**
   * The first general-step message is preceded by a common heading message. For example,
   * multicluster then zero servers gives the list heading, MULTICLUSTER, ZERO_MS.
   */
  private void addToErrorMsgListGenStep(String msgID, List<LocalizableString> errorMsgList)
  {
    if (errorMsgList.size() == 0)
    {
      String genMsgID = "WLAAS_TEMPLATE_GNRL_COMMOM_MSG";
      errorMsgList.add(LocalizableString.getLocalizableString(genMsgID, MW_BUNDLE));
    }
    errorMsgList.add(LocalizableString.getLocalizableString(msgID, MW_BUNDLE));
  }

  /**
   * Adds a message whose placeholders are filled from params, such as a host name or two topology
   * descriptions.
   */
  private void addToErrorMsgList(String msgID, String[] params, List<LocalizableString> errorMsgList)
  {
    errorMsgList.add(LocalizableString.getLocalizableStringWithParams(msgID, MW_BUNDLE, params));
  }

  /**
   * Same lookup as getScalarVarValueAsString: null for a missing variable and a cast that requires
   * a ScalarValue.
   */
  private String getScalarVariableValueAsString(String varName, ConfigData configData)
  {
    Variable var = configData.getVar(varName);
    if (var != null)
    {
      ScalarValue svalObj = ((ScalarValue) var.getValue());
      return svalObj.getActualValue();
    }
    return null;
  }

  /**
   * Any non-String value, as well as a missing entry, comes back as null, so callers treat it as
   * blank.
   */
  private String getScalarVariableValueAsString(String varName, Map<String, ValueHolder> map)
  {
    Object obj = getScalarVariableValue(varName, map);
    if (obj instanceof String)
    {
      return (String) obj;
    }
    else
    {
      return null;
    }
  }

  /**
   * Returns the raw value held in the map, or null when the parameter has no holder.
   */
  private Object getScalarVariableValue(String paramName, Map<String, ValueHolder> map)
  {
    ValueHolder var = map.get(paramName);
    if (var != null)
    {
      return var.getValue();
    }
    else
    {
      return null;
    }
  }

  /**
   * Accepts only whole numbers from 1 to 65535 without surrounding spaces. "80" passes, while "0",
   * "70000" and "abc" fail.
   */
  private boolean isValidPort(String portString)
  {
    boolean result = false;
    try
    {
      int portNum = Integer.parseInt(portString);
      if (portNum >= 1 && portNum <= 65535)
      {
        result = true;
      }
    }
    catch (NumberFormatException e)
    {
    }
    return result;
  }

  /**
   * True only for strings that parseInt reads as 0 or 1. "01" passes, and "2", " 1" and "yes"
   * fail.
   */
  private boolean isOneorZero(String intString)
  {
    boolean result = true;
    try
    {
      int num = Integer.parseInt(intString);
      if (num == 1 || num == 0)
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    catch (NumberFormatException nfe)
    {
      result = false;
    }
    return result;
  }

  /**
   * True for anything parseInt accepts, including negative values such as "-3". Values outside the
   * int range fail.
   */
  private boolean isInteger(String intString)
  {
    boolean result = true;
    try
    {
      Integer.parseInt(intString);
    }
    catch (NumberFormatException nfe)
    {
      result = false;
    }
    return result;
  }

  /**
   * Treats null and whitespace-only strings as empty.
   */
  private boolean isNullOrEmpty(String str)
  {
    return (str == null || str.trim().length() == 0);
  }

  /**
   * Always turns on the advanced characteristic configuration for templates handled here.
   */
  public boolean enableAdvancedCharConfig()
  {
    return true;
  }

  /**
   * Task flow path handed back by getPayloadSummaryRegionId.
   */
  private static final String payloadTaskFlow = "/WEB-INF/mwc/wlaas/template/service-template-payload-summary-task-flow.xml#service-template-payload-summary-task-flow";
}
