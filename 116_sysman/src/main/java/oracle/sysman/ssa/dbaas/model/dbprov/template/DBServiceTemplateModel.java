/*
 * Reads a database service template from a template context into editable fields (name,
 * description, executable, pool-to-zone list, payload strings and roles), and later writes
 * user-edited wizard state back into that same context before creating or updating the template
 * through the service template manager. The constructor uses the context's operation type to
 * choose between create, create-like and update. saveTemplate uses the roles field filled by
 * loadData as the baseline for removing roles. Framework lookups in setPoolsAndZones and
 * saveTemplate run between SsaCommonUtil.setCfwContext and removeCfwContext, with the removal in a
 * finally block.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.common.Property;
import oracle.sysman.emInternalSDK.cfw.core.common.Role;
import oracle.sysman.emInternalSDK.cfw.core.executable.Executable;
import oracle.sysman.emInternalSDK.cfw.core.executable.ResourceProviderLookupCharacteristics;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProvider;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManager;
import oracle.sysman.emInternalSDK.cfw.core.resourceprovider.instance.ResourceProviderManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManager;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cloud.exception.ServiceExecutableException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.sec.authz.EMAccessPolicyException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateGenState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateRoleSelectionState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateScriptsState;

public class DBServiceTemplateModel
{
    /**
     * Filled from the template definition in loadData and only handed out through getExecutable.
     */
    private Executable executable;
    /**
     * Starts true but the constructor overwrites it from the operation type, and loadData forces
     * it back to true for create-like. In saveTemplate it decides whether the internal name, the
     * characteristics and the source-type property are written, and whether createTemplate or
     * updateServiceTemplate is called.
     */
    private boolean create = true;
    private HandlerProxy handlerProxy = null;
    private boolean createLike = false;
    private String templateName = null;
    private String templateDesc = null;

    public void setTemplateDesc( String templateDesc ) {
        this.templateDesc = templateDesc;
    }

    /**
     * Only set and read through its accessors.
     */
    private boolean clientMode = false;

    /**
     * Stays null unless the template's configuration data object is a ProcedureConfiguration.
     */
    private ProcedureConfiguration procConfig = null;
    /**
     * Roles as loaded from the template. saveTemplate removes any of them the user no longer
     * selected, so when this is null no role is ever removed.
     */
    private List<Role> roles = null;
    /**
     * One entry per pool GUID, holding the pool and its parent provider as the zone.
     */
    private List<ZonesAndPools> zones = null;
    private String serviceTemplateGuid = null;
    private ServiceTemplateContext serviceTemplateContext;

    /**
     * String form of each payload whose value was non-null at load time.
     */
    private Map<String, String> templatePayloadMap;

    private final static Logger m_Logger = Logger.getLogger(DBServiceTemplateModel.class);

    public DBServiceTemplateModel( ServiceTemplateContext serviceTemplateContext )
    {
        this.serviceTemplateContext = serviceTemplateContext;
        // Must run after the context field is assigned, because it reads the current template from
        // that context.
        initializeProcedureConfiguration();
        OperationContext.OPERATION_TYPE opType = serviceTemplateContext.getOperationContext().getOperationType();
        // Any operation type other than CREATE or CREATE_LIKE leaves both flags false, so
        // saveTemplate takes the update path.
        create = OperationContext.OPERATION_TYPE.CREATE.equals(opType);
        createLike = OperationContext.OPERATION_TYPE.CREATE_LIKE.equals(opType);

    }

    private void initializeProcedureConfiguration(){
        Object configDataObject =  serviceTemplateContext.getCurrentTemplate().getConfiguration().getConfigDataObject();
        if(configDataObject != null && configDataObject instanceof ProcedureConfiguration)
            procConfig = (ProcedureConfiguration)configDataObject;
    }

    /**
     * Must be called before saveTemplate so the roles baseline exists. It also reads the pool
     * GUIDs from the zone lookup characteristic and resolves them into zones.
     */
    public void loadData() throws
                           EMUserRoleServiceException,
                           CfwException,
                           SQLException, TargetException
    {
        ServiceTemplate template = serviceTemplateContext.getCurrentTemplate();

        templateName = template.getSummary().getDisplayName().getLocalizedString();
        m_Logger.finest("In database template init: name = " + templateName);

        String refType = template.getServiceType();
        m_Logger.finest("In database template init: type = " + refType);

        templateDesc = template.getSummary().getDescription().getLocalizedString();
        m_Logger.finest("In database template init: desc = " + templateDesc);

        serviceTemplateGuid = template.getSummary().getGuid();
        executable = template.getConfiguration().getDefinition().getExecutable();

        //
        // Get Pools information
        //
        List<String> poolGuidList = new ArrayList<String>();
        // Pools are stored on the resource-provider lookup characteristics, not on the template's
        // ordinary characteristics.
        ResourceProviderLookupCharacteristics resourceProviderLookupCharacteristics = template.getResourceLookUpCharactersitics();
        List<Characteristic> characteristicList = resourceProviderLookupCharacteristics.getCharacteristics();

        for ( Characteristic characteristic : characteristicList )
        {
            String characteristicName = characteristic.getSummary().getName();

            // If the zone characteristic is missing, the list stays empty and zones ends up empty.
            // If it appears more than once, the last match wins.
            if ( "ORACLE.SYSMAN.SSA.ORACLE_CLOUD_ZONE".equals(characteristicName) )
            {
                // The values are treated as pool target GUIDs by setPoolsAndZones.
                poolGuidList = characteristic.getSimpleValue().getValue();
            }
        }

        //
        // Get Payload Information
        //
        templatePayloadMap = new HashMap<String, String>();
        Map<String, ValueHolder> payloads = template.getPayloads();

        for ( String payloadName : payloads.keySet() )
        {
            Object value =  payloads.get(payloadName).getValue();

            // Null payload values are skipped, so such a payload has no key in the map rather than
            // a "null" entry.
            if ( value != null )
            {
                templatePayloadMap.put(payloadName, payloads.get(payloadName).getValue().toString());
            }
        }

        setPoolsAndZones( poolGuidList );
        roles = template.getRoles();

        // A create-like load becomes a new template. Setting create makes saveTemplate set the
        // internal name and call createTemplate. For example, "Gold DB" is shown as "Copy of Gold
        // DB".
        if ( createLike )
        {
            create = true;
            templateName = "Copy of " + templateName;
        }
    }

    /**
     * For each pool GUID it resolves the target instance and then the pool's resource provider by
     * target name and type. It takes the parent provider of that pool, and the parent's target
     * name and GUID become the zone, with the pool's GUID and name attached.
     */
    private void setPoolsAndZones( List<String> poolGuidList ) throws
                                                               CfwException,
                                                               SQLException, TargetException
    {
        // Kept true so that, if setCfwContext throws before returning, the finally block still
        // passes true.
        boolean isContextSetAlready = true;

        try
        {
            isContextSetAlready = SsaCommonUtil.setCfwContext();
            // Recreated on each call, so loading again does not accumulate entries.
            zones = new ArrayList<ZonesAndPools>();

            ResourceProviderManagerFactory rsrcProvMngrFactory = ResourceProviderManagerFactory.getFactoryInstance();
            // The manager is built from the current CfwContext, which is why the context is set
            // first.
            ResourceProviderManager rsrcProvManager = rsrcProvMngrFactory.getResourceProviderManager(CfwContext.getContext());


            for (String poolGuid : poolGuidList) {
                TargetInstance poolTargetInstance = SsaCommonUtil.getTargetInstance(poolGuid);
                ResourceProvider resourceProvider = rsrcProvManager.getResourceProviderDetail(poolTargetInstance.getName(), poolTargetInstance.getType());

                // A second lookup, by the pool provider's parent id, supplies the zone.
                ResourceProvider parentResourceProvider = rsrcProvManager.getResourceProviderDetail(resourceProvider.getParentRsrcProvId());

                ZonesAndPools zone =
                    new ZonesAndPools(parentResourceProvider.getSummary().getTargetName(), parentResourceProvider.getSummary()
                                                                                                                 .getTargetGuid());
                zone.setPoolId(poolGuid);
                zone.setPoolName(poolTargetInstance.getName());

                zones.add(zone);
            }
        }
        finally
        {
            SsaCommonUtil.removeCfwContext(isContextSetAlready);
        }
    }

    /**
     * Applies wizard state in a fixed order: summary, characteristics (create only), properties,
     * payloads, and the pool lookup characteristic. It then updates roles, syncs the configuration
     * and persists. Every change is made on the shared current template before syncConfiguration
     * and createTemplate or updateServiceTemplate read it.
     */
    public void saveTemplate(
                              ServiceTemplateGenState nameState,
                              ServiceTemplateScriptsState scriptsState,
                              ServiceTemplateRoleSelectionState rolesState)
                              throws
                              SQLException,
                              ServiceExecutableException,
                              PAFException,
                              EMAccessPolicyException,
                              CfwException
    {

        //
        // Update current template based on user input
        //
        if (create)
            serviceTemplateContext.getCurrentTemplate().getSummary().setName(nameState.getSrvTemplateName());
        // The internal name (previous line) is written only when creating, while the display name
        // and description are updated on every save.
        serviceTemplateContext.getCurrentTemplate().getSummary().setDisplayName(nameState.getSrvTemplateName());
        serviceTemplateContext.getCurrentTemplate().getSummary().setDescription(nameState.getSrvTemplateDesc());
        String provSrcType = nameState.getEntityType();

        //
        // Update characteristic
        //
        if(create)
        {
            String contentMode = nameState.getContentMode();
            // Gives "true" or "false", which is stored below as the list value "TRUE" or "FALSE",
            // while the single value keeps the lowercase form.
            String isCreateCDB = String.valueOf(nameState.isCreateCDB());

            List<Characteristic> characteristicList = serviceTemplateContext.getCurrentTemplate().getCharacteristics();

            for (Characteristic characteristic : characteristicList)
            {
                String characteristicName = characteristic.getSummary().getName();

                if ("ORACLE.SYSMAN.SSA.PROVISIONING_TYPE".equals(characteristicName))
                {
                    m_Logger.fine("The content mode that will stored as characteristic ORACLE.SYSMAN.SSA.PROVISIONING_TYPE is "
                                  + contentMode);

                    // A new simple value replaces the old one, holding a one-element list with the
                    // content mode.
                    ReferencedSimpleValue simpleValue = new ReferencedSimpleValue();
                    simpleValue.setValue(Arrays.asList(contentMode));
                    characteristic.setSimpleValue(simpleValue);
                }
                
                if ("ORACLE.SYSMAN.SSA.ISCDB".equals(characteristicName))
                {
                    m_Logger.fine("The Create CDB  that will stored as characteristic ORACLE.SYSMAN.SSA.ISCDB is "
                                  + isCreateCDB.toUpperCase());

                    ReferencedSimpleValue simpleValue = new ReferencedSimpleValue();
                    simpleValue.setValue(Arrays.asList(isCreateCDB.toUpperCase()));
                    simpleValue.setSingleValue(isCreateCDB);
                    characteristic.setSimpleValue(simpleValue);
                }
            }
        }

        // Properties are written before payloads. Both read the same source type from nameState.
        setTemplateproperties(nameState);

        // Store the provisioning source and delete script properties as payloads
        setPayloads(nameState, scriptsState, provSrcType);

        //
        // Set Pools
        //
        List<String> poolGuidList = new ArrayList<String>();

        // Pool ids are taken in the order the wizard lists the zones, and duplicates are kept.
        for (ZonesAndPools zone : nameState.getZoneInputParam().getZoneList())
        {
            poolGuidList.add(zone.getPoolId());
        }

        ResourceProviderLookupCharacteristics resourceProviderLookupCharacteristics = serviceTemplateContext.getCurrentTemplate().getResourceLookUpCharactersitics();
        List<Characteristic> rsrcProvCharacteristicList = resourceProviderLookupCharacteristics.getCharacteristics();

        for ( Characteristic characteristic : rsrcProvCharacteristicList )
        {
            String characteristicName = characteristic.getSummary().getName();

            // The existing zone characteristic gets a fresh value with the new pool list. Nothing
            // is added if the template has no such characteristic.
            if ( "ORACLE.SYSMAN.SSA.ORACLE_CLOUD_ZONE".equals(characteristicName) )
            {
                ReferencedSimpleValue simpleValue = new ReferencedSimpleValue();
                simpleValue.setValue(poolGuidList);
                characteristic.setSimpleValue(simpleValue);
            }
        }

        serviceTemplateContext.getCurrentTemplate().setRscProvInstanceAssociated(true);

        //This path should be used only for UI flow
        serviceTemplateContext.getCustomMap().put("IS_EMCLI", Boolean.FALSE);

        //
        // Update roles
        //
        List<Role> rolesToBeAdded = rolesState.getInputParam().getRoleList();

        boolean isContextSetAlready = true;
        try
        {
            // Role changes, syncing and persisting all need the framework context that is set
            // here.
            isContextSetAlready = SsaCommonUtil.setCfwContext();

            if (roles != null && !roles.isEmpty())
            {
                List<Role> rolesToBeRemoved = new ArrayList<Role>();

                for (Role role : roles)
                {
                    // Any loaded role missing from the new selection is removed, using Role
                    // equality. For example, loaded [A, B] with selected [B, C] removes [A], and
                    // then addRoles receives [B, C]. When the selection is null, every loaded role
                    // is removed.
                    if (rolesToBeAdded == null || !rolesToBeAdded.contains(role))
                    {
                        rolesToBeRemoved.add(role);
                    }
                }

                // Called even when the removal list is empty, as long as roles were loaded.
                serviceTemplateContext.removeRoles( rolesToBeRemoved );
            }

            if (rolesToBeAdded != null && !rolesToBeAdded.isEmpty())
            {
                serviceTemplateContext.addRoles( rolesToBeAdded );
            }

            // Sync the configuration changes done from UI.
            ServiceTemplateManagerFactory svcTemplateMgrFactory = ServiceTemplateManagerFactory.getFactoryInstance();
            ServiceTemplateManager serviceTemplateManager = svcTemplateMgrFactory.getServiceTemplateManager(CfwContext.getContext());
            // Syncing comes after all in-memory edits and before create or update, so the
            // persisted template includes them.
            serviceTemplateManager.syncConfiguration( serviceTemplateContext );

            //
            // Create/Update Template
            //
            if (create)
            {
                // Create Template
                serviceTemplateManager.createTemplate(serviceTemplateContext);
            }
            else
            {
                // Update Template
                serviceTemplateManager.updateServiceTemplate( serviceTemplateContext );
            }
        }
        finally
        {
            // Pairs with the setCfwContext call above and runs even when creating or updating
            // throws.
            SsaCommonUtil.removeCfwContext(isContextSetAlready);
        }
    }

    public Executable getExecutable() {
        return executable;
    }

    public void setCreate(boolean create) {
        this.create = create;
    }

    public boolean isCreate() {
        return create;
    }

    public void setHandlerProxy(HandlerProxy handlerProxy) {
        this.handlerProxy = handlerProxy;
    }

    public HandlerProxy getHandlerProxy() {
        return handlerProxy;
    }

    public String getTemplateName() {
        return templateName;
    }

    public String getTemplateDesc() {
        return templateDesc;
    }

    public ProcedureConfiguration getProcConfig() {
        return procConfig;
    }

    public List<Role> getRoles() {
        return roles;
    }

    public List<ZonesAndPools> getZones() {
        return zones;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public void setProcConfig(ProcedureConfiguration procConfig) {
        this.procConfig = procConfig;
    }

    public void setServiceTemplateGuid(String serviceTemplateGuid) {
        this.serviceTemplateGuid = serviceTemplateGuid;
    }

    public String getServiceTemplateGuid() {
        return serviceTemplateGuid;
    }

    public void setClientMode(boolean clientMode) {
        this.clientMode = clientMode;
    }

    public boolean isClientMode() {
        return clientMode;
    }

    public void setCreateLike(boolean createLike) {
        this.createLike = createLike;
    }

    public boolean isCreateLike() {
        return createLike;
    }

    /**
     * Replacing the context does not recompute the create flags or procConfig, which the
     * constructor derived from the original context.
     */
    public void setServiceTemplateContext(ServiceTemplateContext serviceTemplateContext) {
        this.serviceTemplateContext = serviceTemplateContext;
    }

    /**
     * Builds the new payload set from the delete-script properties plus a provisioning-source
     * entry, then replaces the template's payloads with it. provSrcType must be non-null, because
     * equals is called on it.
     */
    private void setPayloads(ServiceTemplateGenState nameState, ServiceTemplateScriptsState scriptsState,
                             String provSrcType) throws
                                                SQLException, EMAccessPolicyException
    {

        Map<String, String> payloadMap = scriptsState.getDeleteScriptProperties();
        //saving PROFILE URN or DATABASE GUID as a payload
        String provSrcComp = null;
        // Any type other than USE_PROFILE or USE_DATABASE adds no source entry.
        if ( provSrcType.equals("USE_PROFILE") )
        {
            //saving PROFILE URN as PROFILE_COMPONENT_URN payload
            provSrcComp = nameState.getProfUrn().toString();
            // The profile URN is stored as its string form.
            payloadMap.put("PROFILE_COMPONENT_URN", provSrcComp);
        }
        else if ( provSrcType.equals("USE_DATABASE") )
        {
            //saving DATABASE GUID as SERVICE_TEMPLATE_PROV_SOURCE payload
            provSrcComp = nameState.getLiveCloneDBGuid();
            payloadMap.put("SERVICE_TEMPLATE_PROV_SOURCE", provSrcComp);
            //Granting privileges for the selected host and DB Cred
            EMCredentialInfo hostCred = nameState.getSelectedHostCred();
            EMCredentialInfo dbCred = nameState.getSelectedDBCred();
            // Privileges are granted only when both a host and a database credential were
            // selected, and never on the profile path.
            if ((null != hostCred) && (null != dbCred))
            {
                m_Logger.fine("Retrieved host and DB Cred");
                List<String> credGuids =  new ArrayList<String>();
                credGuids.add(hostCred.getCredentialGuid());
                credGuids.add(dbCred.getCredentialGuid());
                // The grant runs on the connection of the current execution context.
                SsaCommonUtil.grantPrivilegesToCredentials(EMExecutionContext.getExecutionContext().getConnection(),
                                                           credGuids);
            }
        }

        // Only keys in payloadMap make it into the new map, so setPayloads drops any existing
        // payload not listed there. If payloadMap is null or empty, the template's payloads are
        // left untouched.
        Map<String, ValueHolder> newPayloads = new HashMap<String, ValueHolder>();
        if ((payloadMap != null) && (!payloadMap.isEmpty()))
        {

            Map<String, ValueHolder> vhs = serviceTemplateContext.getCurrentTemplate().getPayloads();

            for (String propertyName : payloadMap.keySet())
            {
                // Each key must already exist as a payload on the template, because its value
                // descriptor is reused for the new value.
                ValueHolder vh = vhs.get(propertyName);
                newPayloads.put(propertyName, new ValueHolder(vh.getValueDescriptor(), payloadMap.get(propertyName)));
            }

            serviceTemplateContext.getCurrentTemplate().setPayloads(newPayloads);
        }

    }

    /**
     * Properties of the current, possibly edited template.
     */
    public List<Property> getServiceTemplateProperyList()
    {
        return serviceTemplateContext.getCurrentTemplate().getProperties();
    }

    public List<Property> getOrigServiceTemplateProperyList()
    {
        // Properties as the context kept them from the original template, usable for comparison
        // with the current list.
        return serviceTemplateContext.getOrigTemplateProperties();
    }

    public Map<String, String> getTemplatePayloadMap() {
        return templatePayloadMap;
    }

    /**
     * Takes the property additions from the wizard, or an empty list if there are none. When
     * creating, it appends SERVICE_TEMPLATE_PROV_SRC_TYPE with the entity type. The result
     * replaces the template's whole property list, so on an update only the wizard's additions
     * remain.
     */
    public void setTemplateproperties(ServiceTemplateGenState nameState)
    {
        String provSrcType = nameState.getEntityType();
        List<Property> templatePropertyList = nameState.getPropAdditions();
        
        if ( templatePropertyList == null )
        {
            templatePropertyList = new ArrayList<Property>();
        }
        
        if(create)
        {
        	
        	m_Logger.fine("The provisioning source type that will stored in the property SERVICE_TEMPLATE_PROV_SRC_TYPE is "
                    + provSrcType);
        	
        	Property templateProperty = new Property("SERVICE_TEMPLATE_PROV_SRC_TYPE", provSrcType);
        	templatePropertyList.add(templateProperty);
        }
        serviceTemplateContext.getCurrentTemplate().setProperties(templatePropertyList);

    }

}
