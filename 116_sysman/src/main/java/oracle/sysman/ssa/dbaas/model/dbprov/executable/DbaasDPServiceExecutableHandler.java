/*
 * Resolves a provisioning type for a database provisioning service executable and converts values
 * between the procedure's ConfigData and the framework's map of ValueHolders.
 * fetchUserConfiguration and syncConfiguration build that map from the nested config data of the
 * resolved type, through getValueHolders and getValueDescriptor. transformConfiguration writes
 * user values back into the procedure configuration through setValuesToDpConfigData, which
 * recurses into nested config data. The type is looked up first in the provisioning-type
 * characteristic, then in a profile URN, with a software library provision context set around the
 * profile lookup and removed in a finally block. Each public method first calls the superclass,
 * and each returns early for request entities.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.executable;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.common.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.request.executor.CfwConfigData;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emInternalSDK.core.provapp.datahandler.exception.ProvAppMissingDataException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.UrnException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.util.SsaSwlibManager;
import oracle.sysman.ssa.dbaas.model.common.executable.DbaasCommonDPExecutableHandler;
import oracle.sysman.ssa.dbaas.model.dbprov.SsaDbProvisioningFactory;
import oracle.sysman.ssa.dbaas.model.dbprov.exception.SsaDbProvisioningException;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

public class DbaasDPServiceExecutableHandler extends DbaasCommonDPExecutableHandler
{
  private static final Logger logger = Logger.getLogger(DbaasDPServiceExecutableHandler.class);

  /**
   * Constructor.
   * @param exec the executable
   */
  public DbaasDPServiceExecutableHandler(Executable exec)
  {
    super(exec);
  }

  /**
   * Prepares user configuration object which specifies what inputs are needed by procedure (variables names expressed
   * in CFW way - payload and configuration variables with all properties, such as type, default value etc.) In other
   * words, transforms inputs expressed in procedure form (ConfigData object) into procedure-neutral form of user
   * configuration (Map of ValueHolders)
   * @param payLoads Map of payload, can be null
   * @param configxmlData configuration XML data
   * @param procConfig procedure configuration
   * @param opInfo operation/request info
   * @return user configuration so GUI engine can generate input form based on it
   * @throws CfwException exception
   */
  @Override
  public Map<String, ValueHolder> fetchUserConfiguration(Map<String, ValueHolder> payLoads, CfwConfigData configxmlData, ProcedureConfiguration procConfig, CfwExecutableOperationInfo opInfo) throws CfwException
  {
    // The superclass map is the base of the result; the putAll and the overrides further down
    // replace any entries that share a key with it.
    Map<String, ValueHolder> userConfigMap = super.fetchUserConfiguration(payLoads, configxmlData, procConfig, opInfo);
    // Request entities, and views of a service template, get the superclass map unchanged, so the
    // missing-type error further down is never raised for them.
    if (CfwEntityType.REQUEST.equals(opInfo.getEntityType()) || (OperationContext.OPERATION_TYPE.VIEW == opInfo.getOpType()
        && CfwEntityType.SERVICE_TEMPLATE.equals(opInfo.getEntityType()))) {
      // no need to calculate further inputs for request or service template view
      return userConfigMap;
    }
    SsaDbProvisioningFactory dbProvFactory = new SsaDbProvisioningFactory();
    // provType is resolved in order from the characteristic, the payload profile URN, the
    // configuration profile URN and then the live clone choice; each later source is used only
    // while provType is still null or empty.
    String provType = null;
    // ctxSet records whether a provision context was set, so that the finally block removes it
    // only in that case.
    boolean ctxSet = false;
    SsaSwlibManager swlibManager = new SsaSwlibManager();
    try {
      List<Characteristic> characteristicList = opInfo.getCharacteristics();
      if (characteristicList != null) {
        for (Characteristic characteristic : characteristicList) {
          // If several characteristics carry this name, the value of the last one wins.
          if ("ORACLE.SYSMAN.SSA.PROVISIONING_TYPE".equals(characteristic.getSummary().getName())) {
            provType = characteristic.getSimpleValue().getSingleValue();
          }
        }
      }
      // payLoads may be null, and then only the configuration map and the live clone choice can
      // supply the type.
      if (null != payLoads) {
        ValueHolder vh = payLoads.get("PROFILE_COMPONENT_URN");
        if (SsaCommonUtil.isNullOrEmpty(provType) && vh != null && vh.getValue() != null && !SsaCommonUtil.isNullOrEmpty(vh.getValue().toString())) {
          // The provision context is set before getDataTypeFromProfile reads the profile through
          // the context's connection and user name, and it stays set until the finally block.
          ctxSet = swlibManager.setProvisionContext(CfwContext.getContext().getConnection(), CfwContext.getContext()
              .getUserName());
          String profileUrn = (String) vh.getValue();
          provType = (new SsaDbProvisioningFactory()).getDataTypeFromProfile(CfwContext.getContext().getConnection(),
              CfwContext.getContext().getUserName(), URN.fromString(profileUrn));
        }
      }
      // This repeats the payload lookup, but reads the profile URN from the user configuration
      // that the superclass produced.
      ValueHolder vhConfig = userConfigMap.get("PROFILE_COMPONENT_URN");
      if (SsaCommonUtil.isNullOrEmpty(provType) && vhConfig != null && vhConfig.getValue() != null && !SsaCommonUtil
          .isNullOrEmpty(vhConfig.getValue().toString())) {
        ctxSet = swlibManager.setProvisionContext(CfwContext.getContext().getConnection(), CfwContext.getContext()
            .getUserName());
        String profileUrn = (String) vhConfig.getValue();
        provType = (new SsaDbProvisioningFactory()).getDataTypeFromProfile(CfwContext.getContext().getConnection(),
            CfwContext.getContext().getUserName(), URN.fromString(profileUrn));
      }
      // When ENTITY_TYPE is USE_DATABASE, LIVE_CLONE_TYPE maps USE_SNAPCLONE to THIN_PROVISIONING,
      // USE_FULLCLONE to RMAN_DUPLICATE and USE_SPARSECLONE to DNFS, ignoring case; any other
      // value leaves provType empty.
      ValueHolder liveVh = userConfigMap.get("ENTITY_TYPE");
      if (SsaCommonUtil.isNullOrEmpty(provType) && liveVh != null && liveVh.getValue() != null && !SsaCommonUtil.isNullOrEmpty(
          liveVh.getValue().toString())) {
        String entityType = (String) liveVh.getValue();
        if ("USE_DATABASE".equalsIgnoreCase(entityType)) {
          ValueHolder liveCloneTypeVh = userConfigMap.get("LIVE_CLONE_TYPE");
          if (liveCloneTypeVh != null && liveCloneTypeVh.getValue() != null && !SsaCommonUtil.isNullOrEmpty(
              liveCloneTypeVh.getValue().toString())) {
            String liveCloneType = (String) liveCloneTypeVh.getValue();
            if ("USE_SNAPCLONE".equalsIgnoreCase(liveCloneType)) {
              provType = "THIN_PROVISIONING";
            }
            if ("USE_FULLCLONE".equalsIgnoreCase(liveCloneType)) {
              provType = "RMAN_DUPLICATE";
            }
            if ("USE_SPARSECLONE".equalsIgnoreCase(liveCloneType)) {
              provType = "DNFS";
            }
          }
        }
      }
      // This exception is thrown inside the try block, so the CfwException handler logs it and
      // rethrows it unchanged, and the finally block still runs.
      if (SsaCommonUtil.isNullOrEmpty(provType)) {
        throw new CfwException(
            "Please specify either the Profile URN payload or the provisioning type characteristic.");
      }
      // The resolved type is stored into every characteristic that has the provisioning-type name,
      // so a type taken from a profile or a clone choice is recorded in opInfo; if no such
      // characteristic exists, nothing is stored.
      if (characteristicList != null) {
        for (Characteristic characteristic : characteristicList) {
          if ("ORACLE.SYSMAN.SSA.PROVISIONING_TYPE".equals(characteristic.getSummary().getName())) {
            ReferencedSimpleValue val = new ReferencedSimpleValue();
            val.setSingleValue(provType);
            characteristic.setSimpleValue(val);
          }
        }
      }
      ConfigData innerData;
      // On CREATE, the nested config data comes from the factory for provType; for any other
      // operation it is read from the DYNAMIC_CONFIG_DATA variable of the existing procedure
      // configuration.
      if (OperationContext.OPERATION_TYPE.CREATE.equals(opInfo.getOpType())) {
        innerData = dbProvFactory.getProcedureConfigurationData(provType);
      } else {
        innerData = (ConfigData) procConfig.getConfigData().getVar("DYNAMIC_CONFIG_DATA").getValue();
      }
      // Keys carry the type as a prefix, so with provType DNFS a nested variable X is stored as
      // DNFS:X and sits beside the superclass's unprefixed entries.
      userConfigMap.putAll(getValueHolders(innerData, false, false, provType));

      //variables which are private in the procedure are overridden as public
      overridePrivateVariable(userConfigMap, "STAGE_LOCATION", "Stage location for Database creation scripts");
      overridePrivateVariable(userConfigMap, "SRC_HOST_CREDS", "Source host credentials used for Live clone");
      overridePrivateVariable(userConfigMap, "SRC_DB_CREDS", "Source host credentials used for Live clone");
    } catch (SsaDbProvisioningException e) {
      logger.severe(e.getMessage(), e);
      throw new CfwException("Error fetching the configuration. " + e.getMessage(), e);
    } catch (CfwException e) {
      logger.severe(e.getMessage(), e);
      throw e;
    } catch (Exception e) {
      logger.severe(e.getMessage(), e);
      throw new CfwException("Error fetching the configuration. " + e.getMessage(), e);
    } finally {
      // The context is removed only if one of the profile lookups set it.
      if (ctxSet) {
        swlibManager.removeProvisionContext();
      }
    }
    return userConfigMap;
  }

  /**
   * The new holder goes under the descriptor's name, which equals variableName, so an existing
   * entry under that key is replaced and its value is dropped.
   */
  private void overridePrivateVariable(Map<String, ValueHolder> userConfigMap, String variableName,
      String variableDescription)
  {
    ValueDescriptor valueDescriptor = new ValueDescriptor(variableName, variableDescription, true, false, null,
        ValueType.STRING);
    ValueHolder custConfigholder = new ValueHolder(valueDescriptor, null);
    //overwriting the private variable as public
    userConfigMap.put(custConfigholder.getValueDescriptor().getName(), custConfigholder);
  }

  /**
   * Returns null when dpConfigData is null or the procedure has no variable definitions; otherwise
   * it returns a map keyed by descriptor name. With unlockedOnly, locked variables are skipped,
   * and with publicOnly, getVariableDefs(true) is used; both callers here pass false for both
   * flags.
   */
  private Map<String,ValueHolder> getValueHolders(ConfigData dpConfigData, boolean unlockedOnly, boolean publicOnly, String parentParam) throws Exception
  {
    //1) Check if ConfigData object is not empty
    //2) Get procedure from ConfigData object
    //3) From the procedure get the VariablesDefs list
    //4) For each VariableDef in that list, check if it has been locked in the ConfigData object
    //5) If variable has not been locked, get the corresponding ValueObject from ConfigData object
    //6) Create a ValueDescriptor object from VariableDef and populate ValueHolder using ValueObject
    //7) Put the VarName, ValueHolder pair into the holdersMap and return it

    Map<String,ValueHolder> holdersMap = null;
    Procedure proc = null;
    List<VariableDef> dpVars = null;
    ValueDescriptor valDescptr = null;
    ValueHolder valHolder = null;
    String varName = null;
    ValueObject dpValObj = null;

    try {
      if(dpConfigData != null)
      {
        proc = dpConfigData.getProcedure();
        dpVars = publicOnly ? proc.getVariableDefs(true) : proc.getVariableDefs();
        if(dpVars != null && !dpVars.isEmpty())
        {
          holdersMap = new HashMap<String,ValueHolder>();
          for(VariableDef dpVar : dpVars)
          {
            valHolder = null;
            valDescptr = null;
            varName = dpVar.getName();

            // Equivalent to !unlockedOnly || !locked: with the flag off, every variable passes.
            if(!unlockedOnly || (unlockedOnly && !dpConfigData.isVariableLocked(varName)))
            {
              dpValObj = dpConfigData.getValue(dpVar);
              // Variables with no stored value are left out of the map.
              if(dpValObj != null)
              {
                // The stored value's type decides the descriptor shape; for a type that yields a
                // null descriptor, the variable is skipped.
                valDescptr = getValueDescriptor(dpVar, parentParam, dpValObj.getValueType());
                if(valDescptr != null)
                {
                  // Each holder pairs the descriptor with the procedure's stored ValueObject.
                  valHolder = getValueHolder(valDescptr, dpValObj);
                  holdersMap.put(valDescptr.getName(), valHolder);
                }
              }
            }
          }
        }
      }
    }
    catch(Exception exp)
    {
      // The same exception is logged and rethrown, so callers see the original failure.
      logger.warning("Error parsing the configData", exp);
      throw exp;
    }

    return holdersMap;
  }

  /**
   * The name is the variable name with parertParam and a colon in front, so DNFS and X give
   * DNFS:X, and a null parertParam gives X. SCALAR keeps the localizable display name and
   * description. LIST keeps only the description's default text and is typed as a vector of
   * strings. Any other type returns null.
   */
  private ValueDescriptor getValueDescriptor(VariableDef dpVar, String parertParam,
      oracle.sysman.emSDK.core.job.procedure.configuration.ValueType dpValueType)
  {
    ValueDescriptor valDescptr = null;
    LocalizableString dispName = null;
    LocalizableString dispDesc = null;

    String varName = dpVar.getName();
    String finalVarName = (parertParam == null) ? varName : parertParam + ":" + varName;
    if(dpVar.getDisplayName() != null)
      dispName = LocalizableString.getLocalizableString(dpVar.getDisplayName());
    if(dpVar.getDescription() != null)
      dispDesc = LocalizableString.getLocalizableString(dpVar.getDescription());

    switch(dpValueType)
    {
    case SCALAR:
      valDescptr = new ValueDescriptor(finalVarName, dispName, dispDesc, dpVar.isRequired(), dpVar.isSecret(), null);
      break;
    case LIST:
      valDescptr = new ValueDescriptor(finalVarName, (dispDesc == null) ? null : dispDesc.getDefault(),
          dpVar.isRequired(), dpVar.isSecret(), null, ValueType.VECTOR, ValueType.STRING);
      break;
    default:
      break;
    }

    return valDescptr;
  }

  /**
   * The reverse of getValueHolders: it copies user values into ConfigData. It returns silently on
   * an empty or null map, on null config data or on a null procedure.
   */
  private void setValuesToDpConfigData(Connection conn, Map<String, ValueHolder> userConfigMap, ConfigData configData,
      boolean publicOnly, String parentParamName, String provType) throws Exception
  {
    Procedure proc = null;
    String varName = null;
    String finalVarName = null;
    List<VariableDef> dpVars = null;
    ValueObject dpValObj = null;
    ValueHolder cfwVh = null;

    if (userConfigMap == null || userConfigMap.isEmpty()) {
      return;
    }

    if(configData == null)
    {
      return;
    }

    proc = configData.getProcedure();
    if(proc == null)
    {
      return;
    }

    dpVars = publicOnly ? proc.getVariableDefs(true) : proc.getVariableDefs();
    if(dpVars != null && !dpVars.isEmpty())
    {
      for(VariableDef dpVar : dpVars)
      {
        varName = dpVar.getName();
        // parentParamName is joined to the name without a separator, so the recursive call passes
        // provType + ":" to match the keys that getValueDescriptor builds, for example DNFS: + X
        // giving DNFS:X; at the top level it is null and plain names are used.
        finalVarName = (parentParamName == null) ? varName : parentParamName + varName;;

        // Locked variables keep their procedure values whatever the user map holds.
        if(!configData.isVariableLocked(varName))
        {
          dpValObj = configData.getValue(dpVar);
          if(dpValObj != null)
          {
            // A nested CONFIGDATA value is replaced by fresh config data for provType, filled
            // recursively under the prefixed keys. The recursion passes a null provType, so
            // CONFIGDATA values inside the inner data go to the plain-value branch instead of
            // being expanded again.
            if(!SsaCommonUtil.isNullOrEmpty(provType) && oracle.sysman.emSDK.core.job.procedure.configuration.ValueType.CONFIGDATA.equals(dpValObj.getValueType()))
            {
              // nested config data: fill it from the provisioning type's own configuration
              SsaDbProvisioningFactory dbProvFactory =  new SsaDbProvisioningFactory();
              ConfigData innerConfigData = dbProvFactory.getProcedureConfigurationData(provType);
              setValuesToDpConfigData(conn, userConfigMap, innerConfigData, publicOnly, provType + ":",null);
              Variable cVar = configData.getVar(varName);
              if(null != cVar && null != innerConfigData)
              {
                // The filled inner data is stored only when both the variable and the factory
                // result are non-null.
                cVar.setValue(innerConfigData);
              }
            }else
            {
            // cfwVh is null when the user map has no entry under this key, and it is passed on as
            // it is.
            cfwVh = userConfigMap.get(finalVarName);
            setDataToDpValueObj(conn, dpValObj, cfwVh);
            }
          }
        }
      }
    }
  }

  /**
   * Transforms user configuration object to procedure specific ones (like ConfigData object in case of Job Service)
   * @param procConfig procedure configuration object in case of Job Service to be populated
   * @param userConfiguration map of ValueHolders corresponding to values entered by users
   * @param opInfo operation/request info
   * @throws CfwException exception
   */
  @Override
  public void transformConfiguration(ProcedureConfiguration procConfig, Map<String, ValueHolder> userConfiguration, CfwExecutableOperationInfo opInfo) throws CfwException
  {
    // The superclass transform always runs, including for request entities, which return straight
    // after it.
    super.transformConfiguration(procConfig, userConfiguration, opInfo);
    if (CfwEntityType.REQUEST.equals(opInfo.getEntityType())) {
      //nothing to transform for request entity type
      return;
    }
    
    Connection conn = null;
    String provType = null;
    boolean ctxSet = false;
    SsaSwlibManager swlibManager = new SsaSwlibManager();
    try {
      List<Characteristic> characteristicList = opInfo.getCharacteristics();
      if (characteristicList != null) {
        for (Characteristic characteristic : characteristicList) {
          if ("ORACLE.SYSMAN.SSA.PROVISIONING_TYPE".equals(characteristic.getSummary().getName())) {
            provType = characteristic.getSimpleValue().getSingleValue();;
          }
        }
      }
      // Unlike fetchUserConfiguration, there is no payload map here, so only the user
      // configuration's profile URN is consulted.
      ValueHolder vh = userConfiguration.get("PROFILE_COMPONENT_URN");
      if (SsaCommonUtil.isNullOrEmpty(provType) && vh != null && vh.getValue() != null && !SsaCommonUtil.isNullOrEmpty(
          vh.getValue().toString())) {
        ctxSet = swlibManager.setProvisionContext(CfwContext.getContext().getConnection(), CfwContext.getContext()
            .getUserName());
        String profileUrn = (String) vh.getValue();
        provType = (new SsaDbProvisioningFactory()).getDataTypeFromProfile(CfwContext.getContext().getConnection(),
            CfwContext.getContext().getUserName(), URN.fromString(profileUrn));
      }
      ValueHolder liveVh = userConfiguration.get("ENTITY_TYPE");
      if (SsaCommonUtil.isNullOrEmpty(provType) && liveVh != null && liveVh.getValue() != null && !SsaCommonUtil.isNullOrEmpty(
          liveVh.getValue().toString())) {
        String entityType = (String) liveVh.getValue();
        if ("USE_DATABASE".equalsIgnoreCase(entityType)) {
          ValueHolder liveCloneTypeVh = userConfiguration.get("LIVE_CLONE_TYPE");
          if (liveCloneTypeVh != null && liveCloneTypeVh.getValue() != null && !SsaCommonUtil.isNullOrEmpty(
              liveCloneTypeVh.getValue().toString())) {
            String liveCloneType = (String) liveCloneTypeVh.getValue();
            if ("USE_SNAPCLONE".equalsIgnoreCase(liveCloneType)) {
              provType = "THIN_PROVISIONING";
            }
            if ("USE_FULLCLONE".equalsIgnoreCase(liveCloneType)) {
              provType = "RMAN_DUPLICATE";
            }
            if ("USE_SPARSECLONE".equalsIgnoreCase(liveCloneType)) {
              provType = "DNFS";
            }
          }
        }
      }
      if (SsaCommonUtil.isNullOrEmpty(provType)) {
        throw new CfwException(	
            "Provisioning type characteristic is missing. " + "Please specify the provisioning type characteristic.");
      }
      // As in fetchUserConfiguration, the resolved type is written into the matching
      // characteristics.
      if (characteristicList != null) {
        for (Characteristic characteristic : characteristicList) {
          if ("ORACLE.SYSMAN.SSA.PROVISIONING_TYPE".equals(characteristic.getSummary().getName())) {
            ReferencedSimpleValue val = new ReferencedSimpleValue();
            val.setSingleValue(provType);
            characteristic.setSimpleValue(val);
          }
        }
      }
      // With a null procConfig, no values are copied, but the characteristic has already been
      // updated.
      if(procConfig != null)
      {
        conn = CfwContext.getContext().getConnection();
        // The top-level call uses no prefix, so top-level variables are matched by their plain
        // names, while nested config data is filled under provType-prefixed keys.
        setValuesToDpConfigData(conn, userConfiguration, procConfig.getConfigData(), false, null, provType);
      }
    }
    catch(CfwException exp)
    {
      // A CfwException passes through unchanged, while any other failure is wrapped; neither is
      // logged here.
      throw exp;
    }
    catch(Exception exp)
    {
      throw new CfwException("Error copying data to CDP from userConfig", exp);
    } finally {
      if (ctxSet) {
        swlibManager.removeProvisionContext();
      }
    }
    
  }

  /**
   * This method updates the configuration object after procConfig gets refreshed at runtime
   * @param configuration user configuration to update
   * @param payloadMap payload values
   * @param procConfig procedure configuration
   * @param customData custom data
   * @param opInfo operation/request info
   * @throws CfwException
   */
  @Override
  public void syncConfiguration(Map<String, ValueHolder> configuration, Map<String, ValueHolder> payloadMap,
      ProcedureConfiguration procConfig, Map<String, Object> customData, CfwExecutableOperationInfo opInfo)
      throws CfwException
  {
    // The superclass sync always runs first; the nested values are then merged into the same
    // configuration map.
    super.syncConfiguration(configuration, payloadMap, procConfig, customData, opInfo);
    if (CfwEntityType.REQUEST.equals(opInfo.getEntityType())) {
      //nothing to sync for request entity type
      return;
    }
    ConfigData innerData = null;
    String provType = null;
    try{
      List<Characteristic> characteristicList = opInfo.getCharacteristics();
      if (characteristicList != null) {
        for (Characteristic characteristic : characteristicList) {
          if ("ORACLE.SYSMAN.SSA.PROVISIONING_TYPE".equals(characteristic.getSummary().getName())) {
            provType = characteristic.getSimpleValue().getSingleValue();
            logger.info("Provisioning Type is : " + provType + "\n");
          }
        }
      }
      // The fallback reads PROFILE_COMPONENT_URN from the procedure's own config data; sync does
      // not use the live clone mapping.
      if (SsaCommonUtil.isNullOrEmpty(provType)) {
        logger.info("Unable to fetch the provisioning type from characteristic. Fetching from profile...");
        provType = getProvTypeFromDP(procConfig.getConfigData());
        logger.info("Provisioning type fetched from DP is: " + provType);
      }
      // If no type is found, the configuration is left as the superclass produced it, with no
      // error, and the characteristic is not updated here.
      if (!SsaCommonUtil.isNullOrEmpty(provType)) {
        // DYNAMIC_CONFIG_DATA is read whatever the operation type, and its keys get the same
        // provType prefix as in fetchUserConfiguration.
        innerData = (ConfigData) procConfig.getConfigData().getVar("DYNAMIC_CONFIG_DATA").getValue();
        configuration.putAll(getValueHolders(innerData, false, false, provType));
      }
    } catch(CfwException e)
    {
      logger.severe(e.getMessage(), e);
      throw e;
    }catch(Exception e)
    {
      logger.severe(e.getMessage(), e);
      throw new CfwException("Error fetching the configuration. " + e.getMessage(), e);
    }
  }

  /**
   * Sets a provision context around the profile lookup and returns null when the profile URN is
   * empty. Lookup exceptions propagate, and the finally block removes the context only if it was
   * set.
   */
  private String getProvTypeFromDP(ConfigData configData) 
      throws ProvAppMissingDataException, ProvAppMetadataNotFoundException, ProvAppIllegalDataFormatException, UrnException
  {
    String provType = null;
    boolean ctxSet = false;
    SsaSwlibManager swlibManager = new SsaSwlibManager();
    try {
      ctxSet = swlibManager.setProvisionContext(CfwContext.getContext().getConnection(), CfwContext.getContext()
          .getUserName());
      String profileUrn = SsaDbProvCommonProcedureUtil.getVariableValueAsString(configData, "PROFILE_COMPONENT_URN");
      if (!SsaCommonUtil.isNullOrEmpty(profileUrn)) {
        provType = (new SsaDbProvisioningFactory()).getDataTypeFromProfile(CfwContext.getContext().getConnection(),
            CfwContext.getContext().getUserName(), URN.fromString(profileUrn));
      }
    } finally {
      if (ctxSet) {
        swlibManager.removeProvisionContext();
      }
    }
    return provType;
  }
}
