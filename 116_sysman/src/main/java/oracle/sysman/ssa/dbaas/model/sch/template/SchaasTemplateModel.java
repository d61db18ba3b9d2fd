/*
 * Loads an existing or new service template from its template context into editable fields, and
 * later writes edited values back to the same context to create or update it. The constructor
 * reads the operation type into the create and createLike flags and takes the procedure
 * configuration. loadData fills the name, description, pool and zone pairs, roles, payload strings
 * and workloads. saveTemplate compares its arguments with the roles and workloads that loadData
 * kept, so on the update path loadData has to run first. Both setPoolsAndZones and saveTemplate
 * open a CFW context before calling the managers and release it in a finally block.
 */
package oracle.sysman.ssa.dbaas.model.sch.template;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.common.Property;
import oracle.sysman.emInternalSDK.cfw.core.common.Role;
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
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.sec.userrole.EMUserRoleServiceException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.common.model.workload.beans.ResourceAttributeInput;
import oracle.sysman.ssa.common.model.workload.beans.WorkLoadInput;
import oracle.sysman.ssa.dbaas.model.common.beans.ZonesAndPools;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasResourceAttributeInput;
import oracle.sysman.ssa.dbaas.model.sch.template.beans.SchaasWorkLoadInput;
import oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateNameState;
import oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateScriptsState;

/**
 * Holds all of the SCHaas template's details.
 */
public class SchaasTemplateModel
{

  /**
   * Boolean to indicate of this is a create*/
  private boolean create;
  
  /**
   * When true, loadData copies the loaded template into a new one: it switches create on and
   * prefixes the display name, so saveTemplate creates a template instead of updating the source.
   */
  private boolean createLike = false;
  
  /**
   * The handler proxy.*/
  private HandlerProxy handlerProxy = null;
  
  /**
   * The template name.*/
  private String  templateName  = null;
  
  /**
   * The template Description.*/
  private String  templateDesc  = null;
  
  /**
   * The procedure configuration for script.*/
  private ProcedureConfiguration procConfig =  null;
  
  /**
   * The RROp Roles.*/
  private List<Role> roles = null;

  /**
   * A list of zones and pools.*/
  private List<ZonesAndPools> zones = null;
  
  /**
   * List of all of the workloads.*/
  private List<SchaasWorkLoadInput> workLoads = null;
  
  /**
   * List of all of the workload names.*/
  private Set<String> workloadNames  = null;
  
  /**
   * Filled by loadData only when the operation is not a create, so it stays null for a new
   * template and is passed as null to the workload lookup.
   */
  private String          serviceTemplateGuid  = null;
  private static final Logger  s_logger                 = Logger.getLogger(SchaasTemplateModel.class);   
  private boolean  clientMode                 = false;
  
  /**
   * Supplies the current template, the operation type and the custom map that saveTemplate fills
   * with workload changes.
   */
  private ServiceTemplateContext serviceTemplateContext;
  /**
   * Maps each payload name to the toString of its value; payloads whose value is null are left
   * out. It stays null until loadData runs.
   */
  private Map<String,String> templatePayloadMap;
  
  /**
   * Constructor.
   * @param serviceTemplateContext The service template context*/
  public SchaasTemplateModel(ServiceTemplateContext serviceTemplateContext)
  {
    // Must be assigned before initializeProcedureConfiguration, which reads the current template
    // through this context.
    this.serviceTemplateContext = serviceTemplateContext;
    initializeProcedureConfiguration();
    OperationContext.OPERATION_TYPE opType = (serviceTemplateContext.getOperationContext()).getOperationType();
    // Both flags come from one operation type, so at most one of them is true; for any other type
    // both are false and saveTemplate updates.
    this.create = OperationContext.OPERATION_TYPE.CREATE.equals(opType);
    this.createLike = OperationContext.OPERATION_TYPE.CREATE_LIKE.equals(opType);
  }
  
  
  /**
   * Load up all the data for the template.*/
  @SuppressWarnings("unchecked")
  public void loadData(Connection conn, Locale locale) throws SQLException,
                                                                                         EMUserRoleServiceException,
                                                                                         PAFException, CfwException, TargetException
  {
       ServiceTemplate template = serviceTemplateContext.getCurrentTemplate();
       templateName = template.getSummary().getDisplayName().getLocalizedString();
       templateDesc = template.getSummary().getDescription().getLocalizedString();
       
       // A template being created has no saved identity yet, so the GUID is read only for other
       // operations.
       if (!create) serviceTemplateGuid = template.getSummary().getGuid();
       
       // If no pool characteristic exists, this empty list stays and setPoolsAndZones builds no
       // zones; if several match, the last one wins.
       List<String> poolGuidList = new ArrayList();
       ResourceProviderLookupCharacteristics resourceProviderLookupCharacteristics = template.getResourceLookUpCharactersitics();
       List<Characteristic> characteristicList = resourceProviderLookupCharacteristics.getCharacteristics();
       for (Characteristic characteristic : characteristicList) {
         String characteristicName = characteristic.getSummary().getName();
         if("ORACLE.SYSMAN.SSA.SCHAAS_POOL".equals(characteristicName)){
           // The characteristic value is read as a list of pool GUID strings, the same shape
           // saveTemplate writes back into it.
           poolGuidList  = (List<String>) characteristic.getSimpleValue().getValue();
         }
       }
       
       templatePayloadMap = new HashMap();
       Map<String,ValueHolder> payloads = template.getPayloads();
       for (String payloadName : payloads.keySet()) {
         Object value = payloads.get(payloadName).getValue();
         
         if(value != null ) {
           templatePayloadMap.put(payloadName,payloads.get(payloadName).getValue().toString());
         }
       }
       
       // setPoolsAndZones runs before the createLike switch below, so the zones come from the
       // source template.
       setPoolsAndZones(poolGuidList); 
       roles = template.getRoles();
       // Workloads are fetched by the GUID read above, which is null on create.
       setWorkloads(conn,serviceTemplateGuid, locale);
       // This runs after everything is loaded from the source template. Switching create on makes
       // saveTemplate add every workload and skip removals. For example, a template named "Gold"
       // is shown as "Copy of Gold".
       if(createLike){
    	     create = true;
    	     templateName = "Copy of "+templateName;
       }
  }
    
  /**
   * Sets up the workloads.
   * @param conn A connection
   * @param guid The template Guid
   * @param locale The locale
   *
   * @throws SQLException If something goes wrong*/
  private void setWorkloads(Connection conn, String guid, Locale locale) throws SQLException
  {
    // If nothing is returned, workLoads and workloadNames keep their earlier values, which are
    // null on a first load.
    List<WorkLoad> workloads = WorkLoadFactory.instance().fetchWorkloadsofServiceTemplate(conn,guid,locale);
    
    if(workloads != null && workloads.size() != 0) {
      WorkLoad workload = null;
      SchaasWorkLoadInput input = null;
      workLoads = new ArrayList<SchaasWorkLoadInput>(workloads.size());
      workloadNames  = new HashSet<String>(workloads.size());
      
      Iterator<WorkLoad> iter = workloads.iterator();
      
      while(iter.hasNext()) {
        workload  = iter.next();
        // Each loaded workload is wrapped with its display name, description and attributes and
        // given the save action "N". The name set drops duplicate names, but the list keeps every
        // entry.
        input = new SchaasWorkLoadInput(workload.getDisplayName(),workload.getDescription(),"N",workload.getAttributes());
        workLoads.add(input);
        workloadNames.add(input.getName());
      }
    }
  }
  
  
  /**
   * Sets up the list of pools and zones.
   * @param poolGuidList A list of pool Guids associated with this service template *
   * @throws CfwException, SQLException, TargetException */
  private void setPoolsAndZones(List<String> poolGuidList) throws CfwException, SQLException, TargetException {

    // Replaces any earlier zone list, so each call rebuilds it from the GUIDs given.
    zones = new ArrayList();
    String poolGuid;
    TargetInstance poolTargetInstance;
    ResourceProvider resourceProvider;
    ResourceProvider parentResourceProvider;
    ZonesAndPools zone;

    // The flag returned by setCfwContext is passed to removeCfwContext in finally. If
    // setCfwContext itself throws, the initial true is passed instead.
    boolean isContextSetAlready = true;
    try{
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      ResourceProviderManagerFactory rsrcProvMngrFactory = ResourceProviderManagerFactory.getFactoryInstance();
      ResourceProviderManager rsrcProvManager = rsrcProvMngrFactory.getResourceProviderManager(CfwContext.getContext());
          
      for(String pool: poolGuidList){
        poolGuid              = pool;
        poolTargetInstance     = SsaCommonUtil.getTargetInstance(poolGuid);
        // Each pool is resolved to its target and then to its resource provider. The provider's
        // parent gives the zone name and GUID. This yields one entry per pool, so two pools in one
        // zone give two entries with the same zone.
        resourceProvider      = rsrcProvManager.getResourceProviderDetail(poolTargetInstance.getName(), poolTargetInstance.getType());
            
        parentResourceProvider = rsrcProvManager.getResourceProviderDetail(resourceProvider.getParentRsrcProvId());
        zone                   = new ZonesAndPools(parentResourceProvider.getSummary().getTargetName(),
                                                                                                  parentResourceProvider.getSummary().getTargetGuid());
        zone.setPoolId(poolGuid);
        zone.setPoolName(poolTargetInstance.getName());
        
        zones.add(zone);
      }
    }finally {
      SsaCommonUtil.removeCfwContext(isContextSetAlready);
    }
  }
  
  /**
   * Call this to save the template.
   * @param nameState The Name state fragment
   * @param workLoads The list of workloads
   * @param zones The list of zones and pools
   * @param roles The list of roles
   * @param scriptsState The the Scripts state fragment *
   * @throws SQLException, ServiceExecutableException, CfwException*/
  public void saveTemplate(SchaasTemplateNameState nameState, List<SchaasWorkLoadInput> workLoads,
                           List<ZonesAndPools> zones, List<Role> roles, SchaasTemplateScriptsState scriptsState)
                           throws SQLException, ServiceExecutableException, CfwException
  {
    // The internal name is set only on create. Both create and update set the display name to the
    // same value, along with the description.
    if(create) serviceTemplateContext.getCurrentTemplate().getSummary().setName(nameState.getName());
      
    serviceTemplateContext.getCurrentTemplate().getSummary().setDisplayName(nameState.getName());
    serviceTemplateContext.getCurrentTemplate().getSummary().setDescription(nameState.getDescription());
    
    //set latest payload values from the scripts state
    Map<String,String> payloadMap  = scriptsState.getDeleteScriptProperties();
    // Collects a fresh payload map that holds only the property names supplied by the scripts
    // state.
    Map<String,ValueHolder> newPayloads = new HashMap<String,ValueHolder>();;
    // With no script properties, the template's payloads are left untouched.
    if(payloadMap != null && !payloadMap.isEmpty()) {
      Map<String,ValueHolder> vhs = serviceTemplateContext.getCurrentTemplate().getPayloads();
      ValueHolder vh;
      Iterator<String> scriptPropIter = payloadMap.keySet().iterator();
      String propertyName = null;
      while(scriptPropIter.hasNext()) {
        propertyName = scriptPropIter.next();
        vh = vhs.get(propertyName);
        // Each new value keeps the value descriptor of the existing payload with the same name, so
        // every name in payloadMap must already be a payload of the template.
        newPayloads.put(propertyName,new ValueHolder(vh.getValueDescriptor(), payloadMap.get(propertyName)));
      }
      serviceTemplateContext.getCurrentTemplate().setPayloads(newPayloads);
    }
    // Fills the custom map with the workloads to add and, on update, the workloads to remove. The
    // cast assumes the custom map has String keys.
    setWorkloads(workLoads,(Map<String, Object>) serviceTemplateContext.getCustomMap());
    
    (serviceTemplateContext.getCurrentTemplate()).setProperties(nameState.getPropAdditions());
    
    ((Map<String, Object>)serviceTemplateContext.getCustomMap()).put("IS_EMCLI", Boolean.FALSE);
    
    // Pool GUIDs are taken from the zones in order and replace the value of the pool
    // characteristic below.
    List<String> poolGuidList = new ArrayList();
    for(ZonesAndPools zone:zones) {
      poolGuidList.add(zone.getPoolId());
    }
    
    ResourceProviderLookupCharacteristics resourceProviderLookupCharacteristics = serviceTemplateContext.getCurrentTemplate().getResourceLookUpCharactersitics();
    List<Characteristic> characteristicList = resourceProviderLookupCharacteristics.getCharacteristics();
    
    for (Characteristic characteristic : characteristicList) {
      String characteristicName = characteristic.getSummary().getName();
      if("ORACLE.SYSMAN.SSA.SCHAAS_POOL".equals(characteristicName)){
        ReferencedSimpleValue simpleValue = new ReferencedSimpleValue();
        simpleValue.setValue(poolGuidList);
        characteristic.setSimpleValue(simpleValue);
      }
    }
       
    
    serviceTemplateContext.getCurrentTemplate().setRscProvInstanceAssociated(true);
    
    boolean isContextSetAlready = true;
    try{
      isContextSetAlready = SsaCommonUtil.setCfwContext();
      // The roles parameter shadows the field; this.roles holds the roles that loadData read. A
      // loaded role missing from the new list is removed. For example, loaded [A, B] and new [B,
      // C] removes A and then adds [B, C].
      if(this.roles != null && !this.roles.isEmpty()){
        List<Role> rolesToBeRemoved = new ArrayList();
        for(Role role: this.roles ) {
          if(!roles.contains(role)) rolesToBeRemoved.add(role);
        }
        serviceTemplateContext.removeRoles(rolesToBeRemoved);
      }
      if(roles != null && !roles.isEmpty()) serviceTemplateContext.addRoles(roles);
          
      ServiceTemplateManagerFactory svcTemplateMgrFactory = ServiceTemplateManagerFactory.getFactoryInstance();
      ServiceTemplateManager serviceTemplateManager = svcTemplateMgrFactory.getServiceTemplateManager(CfwContext.getContext());
           
      // The configuration is synced into the context before the create or update call.
      serviceTemplateManager.syncConfiguration(serviceTemplateContext);
      s_logger.fine("About to create the template");
      // create is also true after a create-like load, because loadData switches it on.
      if(create) {
        s_logger.fine("About to call ST manager API");
        serviceTemplateManager.createTemplate(serviceTemplateContext);
      }else {
        serviceTemplateManager.updateServiceTemplate(serviceTemplateContext);
      }
      
      s_logger.fine("Template created successfully.");
      
    }finally{
         SsaCommonUtil.removeCfwContext(isContextSetAlready);
       }
  }
  
  /**
   * Helper method to convert SchaasWorkloadInput to WorkloadInputs and save them(for add/modify)/removed(for modify)
   * @param workLoads
   * @param customMap*/
  public void setWorkloads(List<SchaasWorkLoadInput> workLoads, Map<String,Object> customMap) {
    
    // Every input is kept in the same order. Its attribute values are rewritten in place, so the
    // caller's objects change too.
    List<SchaasWorkLoadInput> newinputs = new ArrayList<SchaasWorkLoadInput>();
    
    for(SchaasWorkLoadInput input : workLoads) {
      // setWorkloadInput is called before the attribute lists are read. The loop is sized by
      // getAttributes but also indexes getWorkloadAttributes, so both lists must be at least that
      // long.
      input.setWorkloadInput();
      int noOfElements = input.getAttributes().size();
      String workLoadVal = null;
      for(int ctr=0; ctr < noOfElements; ++ctr) {
        workLoadVal   = input.getWorkloadAttributes().get(ctr).getValue();
        double d_workloadValue = 0;
        // Values are parsed in the client locale and stored back in Double form. For example, in a
        // German locale "1,5" becomes "1.5", and "10" becomes "10.0". NumberFormat.parse reads the
        // leading number, so "12abc" becomes "12.0". Text that does not start with a number is
        // logged and kept as it was.
        NumberFormat format   = DecimalFormat.getInstance(NLSUtil.getClientLocale());
        try {
          Number number   = format.parse(workLoadVal);
          d_workloadValue = number.doubleValue();
          workLoadVal     = new Double(d_workloadValue).toString();
        }catch(ParseException pe) {
          s_logger.severe(pe.getMessage(), new Object[0]);
        }

        // Both attribute lists get the same normalized string, so they stay in step.
        input.getWorkloadAttributes().get(ctr).setValue(workLoadVal);
        input.getAttributes().get(ctr).setValue(workLoadVal);
      }
      newinputs.add(input);
    }
    
    // Removals are computed only on update, by comparing the loaded workLoads field with the list
    // passed in.
    if (!create) setWorkLoadsTobeRemoved(customMap,workLoads);
    
    setWorkloadToBeAdded(customMap,newinputs);
  }
  
  /**
   * Helper method to set the workloads to be added to templateServiceContext*/
  private void setWorkloadToBeAdded(Map<String, Object> customMap,List<SchaasWorkLoadInput> currList) {
    // On create every current workload is added. Otherwise only those whose save action equals
    // SAVE are added.
    List<WorkLoadInput> workloadTobeAdded = new ArrayList();
    
    Iterator<SchaasWorkLoadInput> currIter = null;
    
    if(create) { //add all
      currIter = currList.iterator();
      while(currIter.hasNext()){
        workloadTobeAdded.add(currIter.next());
      }
    }else { //do only those with saveaction=save
        currIter         = currList.iterator();
        SchaasWorkLoadInput wl;
      
        while(currIter.hasNext()){
           wl = currIter.next();
           if(wl.getSaveAction().equals(SchaasWorkLoadInput.SAVE_ACTIONS.SAVE)) workloadTobeAdded.add(wl);
       }
    }
    // The list is stored under "WORKLOADS_TO_BE_ADDED" for the template manager call in
    // saveTemplate.
    customMap.put("WORKLOADS_TO_BE_ADDED",workloadTobeAdded);
  }
  
  /**
   * Helper method to find the workloads to be removed*/
  private void setWorkLoadsTobeRemoved(Map<String, Object> customMap,List<SchaasWorkLoadInput> currList) {
    
    List<WorkLoadInput> workloadTobeRemoved = new ArrayList();
    // The loaded workLoads field is the original set. If loadData found no workloads, the field is
    // null, the iterator is empty and nothing is removed.
    Iterator<SchaasWorkLoadInput> orgIter = workLoads != null ? workLoads.iterator() : new ArrayList<SchaasWorkLoadInput>().iterator();
    Iterator<SchaasWorkLoadInput> currIter = null;
    SchaasWorkLoadInput wl;
    boolean exists = false;
    while(orgIter.hasNext()) { //looping through all original workloads
      wl = orgIter.next();
      exists = false;
      currIter = currList.iterator();
      while (currIter.hasNext()) { //check against currentworkloads
        SchaasWorkLoadInput cwl = currIter.next();
        // Workloads match by name only, in a nested scan. For example, originals [w1, w2] and
        // current [w2, w3] mark only w1 for removal.
        if(wl.getName().equals(cwl.getName())) {  //did we find the workload?
          exists = true; // if this guy exists set flag
          break;
        }
      }//end inner while
      if(!exists) {
        s_logger.fine("Removed workload: "+ wl.getName());
        workloadTobeRemoved.add(wl);
      }
      
    }
    // Always stored, even when empty, under "WORKLOADS_TO_BE_REMOVED".
    customMap.put("WORKLOADS_TO_BE_REMOVED",workloadTobeRemoved);
  }



  /**
   * Set the create flag*/
  public void setCreate(boolean create)
  {
    // Changing this after loading decides whether saveTemplate creates or updates and whether
    // workload removals are computed.
    this.create = create;
  }

  /**
   * Returns the create flag.*/
  public boolean isCreate()
  {
    return create;
  }

  /**
   * Set the handerProxy.*/
  public void setHandlerProxy(HandlerProxy handlerProxy)
  {
    this.handlerProxy = handlerProxy;
  }


  /**
   * Gets the the HandlerProxy.*/
  public HandlerProxy getHandlerProxy()
  {
    return handlerProxy;
  }

  /**
   * Gets the TemplateName.*/
  public String getTemplateName()
  {
    return templateName;
  }

  /**
   * Gets the TemplateDesc.*/
  public String getTemplateDesc()
  {
    return templateDesc;
  }


  /**
   * Gets the ProcConfig.*/
  public ProcedureConfiguration getProcConfig()
  {
    return procConfig;
  }


  /**
   * Gets the Roles.*/
  public List<Role> getRoles()
  {
    return roles;
  }

  /**
   * Gets the Zones.*/
  public List<ZonesAndPools> getZones()
  {
    return zones;
  }
  
  /**
   * Gets the list of workloads*/
  public List<SchaasWorkLoadInput> getWorkLoads()
  {
    return this.workLoads;
  }
  
  /**
   * The list of all the workload names*/
  public Set<String> getWorkLoadNames()
  {
    return this.workloadNames;
  }
  
  /**
   * Sets the templateName.*/
  public void setTemplateName(String templateName) {
    this.templateName = templateName;
  }
  /**
   * Null on create or before loadData has run.
   */
  public String getServiceTemplateGuid()
  {
    return serviceTemplateGuid;
  }
  public void setClientMode(boolean clientMode) {
  this.clientMode = clientMode;
}
  public boolean isClientMode() {
  return clientMode;
}

  /**
   * Takes the ProcedureConfiguration from the current template's configuration, if it has one.
   */
  private void initializeProcedureConfiguration()
  {
        // procConfig stays null when the template's configuration object is not a
        // ProcedureConfiguration.
        Object configDataObject = serviceTemplateContext.getCurrentTemplate().getConfiguration().getConfigDataObject();
        if (configDataObject instanceof ProcedureConfiguration) {
          procConfig =  (ProcedureConfiguration) configDataObject;
        }
  }


public void setCreateLike(boolean createLike)
{
  this.createLike = createLike;
}

public boolean isCreateLike()
{
  return createLike;
}

/**
 * Replacing the context does not recompute create, createLike or procConfig, which the constructor
 * took from the first context.
 */
public void setServiceTemplateContext(ServiceTemplateContext serviceTemplateContext)
{
  this.serviceTemplateContext = serviceTemplateContext;
}

public Map<String, String> getTemplatePayloadMap()
{
  return templatePayloadMap;
}
  
/**
 * Reads the original template properties from the current context, so the result follows any
 * context set later.
 */
public List<Property> getOrigServiceTemplateProperyList()
{
  return serviceTemplateContext.getOrigTemplateProperties();
}

}
