/*
 * Tracks the zones chosen for a service template, with one pool selection per zone and pool
 * purpose, and turns them into the rows of a zone/pool table and the add and remove maps used when
 * saving. setEntities loads the stored pool GUIDs of existing zones through a query view object.
 * targetsAdded gives newly picked zones selections with no value, and onRemoveTarget drops a zone;
 * if that zone was not added in this session, a copy of its selections is kept in removedPools.
 * For each zone, the descriptor's selector is narrowed by an SQL filter over the zone's member
 * pools and by filters from the app module. The shared state is the pools map keyed by zone and
 * localized purpose, and setServiceTemplate must run before setEntities because the query criteria
 * use the template GUID.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.jbo.Row;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServiceTemplateAM;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutable;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.xaas.model.common.GUIDValueDescriptor;
import oracle.sysman.ssa.xaas.model.common.GUIDValueSelector;
import oracle.sysman.ssa.xaas.model.common.ManagedEntityBean;
import oracle.sysman.ssa.xaas.ui.util.Utils;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * Adds per-purpose pool selections on top of the inherited zone add/remove bookkeeping (originals,
 * additions, removals).
 */
public class ZoneSupport extends ManagedEntitySupport
{
  private Logger LOGGER = Logger.getLogger(ZoneSupport.class);

  /**
   * Template GUID placed into the ServiceTemplateGuidCriteria row; a null value still produces the
   * text "= null".
   */
  protected String templateGuid;

  /**
   * Value descriptors, used to produce pool selectors.
   */
  protected Set<ValueDescriptor> descriptors = new HashSet<ValueDescriptor>();

  /**
   * Pool settings for each zone, the first key is for zone and 
   * the second key is the localized pool purpose description.
   */
  protected TreeMap<ManagedEntityBean, TreeMap<String, JSFValueHolder>> pools = 
    new TreeMap<ManagedEntityBean, TreeMap<String, JSFValueHolder>>();
  /**
   * Copies of the pool maps of zones that existed before this session and were then removed, keyed
   * by zone; getPoolRemovals reads them.
   */
  protected TreeMap<ManagedEntityBean, TreeMap<String, JSFValueHolder>> removedPools= 
          new TreeMap<ManagedEntityBean, TreeMap<String, JSFValueHolder>>();

  public ZoneSupport(ManagedEntitySupport.TargetFilterProvider provider, Set<ValueDescriptor> descriptors)
  {
    super(provider);
    // The descriptors are copied into this object's own set, so later changes to the caller's set
    // do not reach it.
    this.descriptors.addAll(descriptors);
  }
  
  /**
   * Accessor method for Service Template GUID.
   */
  public String getServiceTemplate()
  {
    return templateGuid;
  }
  
  /**
   * setter method for Service Template GUID.
   */
  public void setServiceTemplate(String guid)
  {
    templateGuid = guid;
  }  

  /**
   * Provides access to new pool settings for all zones.
   * The key is the zone GUID, and each value maps a pool ID to the associated pool GUID. 
   * 
   * @return the Map of pool ID/GUID pairs, serving as new pool settings for all available zones.
   */
  public Map<String, ? extends Map<BigDecimal, Serializable>> getPoolAdditions()
  {
    HashMap<String, HashMap<BigDecimal, Serializable>> additions = 
      new HashMap<String, HashMap<BigDecimal, Serializable>>();
    
    // Expects every bean returned by getEntities to have an entry in pools, as setEntities and
    // targetsAdded create.
    for (ManagedEntityBean bean : getEntities())
    {
      TreeMap<String, JSFValueHolder> localized = pools.get(bean);
      HashMap<BigDecimal, Serializable> raw = new HashMap<BigDecimal, Serializable>();
      for (Map.Entry<String, JSFValueHolder> entry : localized.entrySet())
      {
        JSFValueHolder value = entry.getValue();
        // Re-keys each selection from its localized purpose text to the descriptor id; e.g. zone
        // GUID G with a holder whose descriptor id is 1 and value P yields {G: {1: P}}, and a zone
        // added without a choice yields a null value.
        raw.put((BigDecimal) value.getValueDescriptor().getId(), value.getValue());
      }
      additions.put(bean.getGUID(), raw);
    }
    
    return additions;
  }
  
  /**
   * Mirrors getPoolAdditions for removed zones, using the copies saved in removedPools instead of
   * the live pools map.
   */
  public Map<String, ? extends Map<BigDecimal, Serializable>> getPoolRemovals()
  {
     HashMap<String, HashMap<BigDecimal, Serializable>> removals = 
             new HashMap<String, HashMap<BigDecimal, Serializable>>();
     for (ManagedEntityBean bean : getEntityRemovals())
     {
        // Each bean from getEntityRemovals is expected to have a saved copy here, which
        // onRemoveTarget stores when it records a removal.
        TreeMap<String, JSFValueHolder> localized = removedPools.get(bean);
        HashMap<BigDecimal, Serializable> raw = new HashMap<BigDecimal, Serializable>();
        for (Map.Entry<String, JSFValueHolder> entry : localized.entrySet())
        {
          JSFValueHolder value = entry.getValue();
          raw.put((BigDecimal) value.getValueDescriptor().getId(), value.getValue());
        }
        removals.put(bean.getGUID(), raw);
     }
      return removals;
  }

  @Override
  public void reset()
  {
    super.reset();
    // removedPools is left as it is; only the live selections are dropped.
    pools.clear();
  }
  
  /**
   * Sets the initial list of zones, owned by a service, and loads the pool
   * selections stored for each of them.
   * 
   *  @param zones the Array of zones.
   */
  @Override
  public void setEntities(ManagedEntityBean[] zones)
  {
    SdkssaServiceTemplateAM appModule=null;
    ViewObject vo=null;
    ViewCriteria vcTemplate;
    ViewCriteria vcZone;
    ViewCriteria vcPurpose;
    ViewCriteriaRow vcr;
    GUIDValueSelector selector=null;
    GUIDValueDescriptor poolDescriptor=null;
    TreeMap<String, JSFValueHolder> map=null;
    AbstractTargetFilter filter=null;
    List<AbstractTargetFilter> poolFilters=null;
    ValueDescriptor.Selector desSelector;
    
    // reset runs first, so previous selections are discarded before the new originals are
    // recorded.
    reset();
    originals.addAll(Arrays.asList(zones));
    
    appModule = Utils.getServiceTemplateAppModule();

     // One query view object serves all zones and purposes; its criteria are rebuilt and
     // re-applied for every zone/purpose pair.
     vo = appModule.findViewObject("SdkssaServiceTemplatePools1");
     vcTemplate = vo.getViewCriteriaManager().getViewCriteria("ServiceTemplateGuidCriteria");
     vcZone = null;
     vcPurpose = null;
     vcr = null;
     
     vcTemplate.clear();
     vcr=vcTemplate.createViewCriteriaRow();
     // The template criterion is built once, because the template stays the same for every zone in
     // the loop.
     vcr.setAttribute("ServiceTemplateGuid", "= " + templateGuid);
     vcTemplate.add(vcr);

    for (ManagedEntityBean bean:zones)
    {
      // reset has just cleared pools, so this lookup finds an earlier map only when the same zone
      // appears twice in the array.
      map=pools.get(bean);
      if (map == null)
      {
        map = new TreeMap<String, JSFValueHolder>();
      }
      
      vcZone = vo.getViewCriteriaManager().getViewCriteria("ZoneGuidCriteria");
      vcZone.clear();

      vcr=vcZone.createViewCriteriaRow();
      // The zone criterion is replaced for each zone, and each purpose pass below re-applies it.
      vcr.setAttribute("ZoneGuid", "= " + bean.getGUID());
      
      vcZone.add(vcr);

      for (ValueDescriptor descriptor:descriptors)
      {
        vcPurpose = vo.getViewCriteriaManager().getViewCriteria("PurposeCriteria");
        vcPurpose.clear();

        vcr=vcPurpose.createViewCriteriaRow();
        // Narrows the query to one purpose id, so at most the first matching row supplies that
        // purpose's pool.
        vcr.setAttribute("PurposeId", "= " + descriptor.getId());
        vcPurpose.add(vcr);
        
        // Applying null first clears earlier criteria; the zone criterion is then applied without
        // append, and the template and purpose criteria are appended (the true flag) so all three
        // combine.
        vo.applyViewCriteria(null);
        vo.applyViewCriteria(vcZone);
        vo.applyViewCriteria(vcTemplate, true);
        vo.applyViewCriteria(vcPurpose,true);
        vo.executeQuery();
        
        // A null row means no pool is stored for this zone and purpose, so no entry is created for
        // it below.
        Row row= vo.first();
        poolDescriptor = null;

        if (descriptor instanceof GUIDValueDescriptor)
         {
            try {
              // The descriptor is cloned before its selector receives this zone's filters; if
              // clone throws, the shared descriptor from descriptors is used and receives them.
              poolDescriptor = (GUIDValueDescriptor)((GUIDValueDescriptor)descriptor).clone();
            }
            catch(Exception exp) {
              poolDescriptor = (GUIDValueDescriptor)descriptor;
            }
           desSelector = poolDescriptor.getSelector();
           if (desSelector instanceof GUIDValueSelector)
           {
              selector = (GUIDValueSelector)(desSelector);
              
              //filter on zone dynamic group
              filter = createPoolFilters(bean.getGUID(), selector);
              // The SQL filter over the zone's member pools is applied first.
              if (filter != null )
                selector.setTargetFilters(Arrays.asList(filter));
           
               //filter on zone member pools
              poolFilters = fetchZoneMemberFilter(bean.getGUID());
              // Member-pool filters from the app module are passed after it, only when the list is
              // non-empty.
              if((poolFilters != null) && !poolFilters.isEmpty())
                selector.setTargetFilters(poolFilters);
           }                                 
         }
        
        // poolDescriptor is null for a descriptor of another type, so that purpose gets no entry.
        if ((poolDescriptor != null)&&(poolDescriptor.getDescription()!=null) && (row != null) )
        {
          // Keyed by localized description, so two descriptors with the same text share one slot
          // and the later one wins.
          map.put(poolDescriptor.getDescription().getLocalizedString(), 
            new JSFValueHolder<String>(poolDescriptor, (String) row.getAttribute("PoolGuid")));
        }
      }

      // The map is stored even when empty, which keeps getPoolAdditions from meeting a missing
      // zone.
      pools.put(bean, map);
    }
  }
  
  
  /** utility method to fetch software pool filters associated the zone's pool
   * 
   * @param zoneTargetGuid the zone target GUID
   * @return the pool filters, or null when the provider is not a TemplatesTrainViewModel
   */
  private List<AbstractTargetFilter> fetchZoneMemberFilter(String zoneTargetGuid)
  {
    TemplatesTrainViewModel model = null;
    List<AbstractTargetFilter> memFilters=null;
    // Only a TemplatesTrainViewModel provider can supply the template handler and service
    // executable the app-module lookup needs.
    if (this.provider !=null && this.provider instanceof TemplatesTrainViewModel)
    {
        model= (TemplatesTrainViewModel)provider;
        memFilters=Utils.getServiceTemplateAppModule().fetchSoftwarePoolFilters(model.getTemplateHandler(), 
                                    zoneTargetGuid, (ServiceExecutable)model.getServiceExecutableValue().getValue());
    }
    return memFilters;
  }
  
  
  /**
   * This method create Zone member filters based on  zone (dynamic group) target guid
   * @param zoneTargetGuid the zone target GUID
   * @param selector the selector providing the pool target types
   * @return the SQL filter, or null when no zone target GUID is given
   */
  private AbstractTargetFilter  createPoolFilters(String zoneTargetGuid, GUIDValueSelector selector)
  {
    SQLTargetFilter sqlFilter=null;
    String serviceFamily ="";
    HandlerProxy handler=null;
    // With a null or empty zone GUID no query is built and null is returned, which callers treat
    // as having no zone filter.
    if (zoneTargetGuid != null && !zoneTargetGuid.isEmpty())
    {
            // The service family comes from the page-flow template handler; without a handler it
            // stays empty and the service_name clause is skipped.
            handler = (HandlerProxy)AdfUtil.evaluateExpression("#{pageFlowScope.templateHandler}" , HandlerProxy.class);
            if (handler != null)
                 serviceFamily= handler.getServiceFamily();
     
            //Create filter on all the zone members pools matching the service family and pool type (pillar)
            StringBuilder sb = new StringBuilder("select pool_guid as target_guid from SSA_XAAS_POOL_ZONE_ASSOC where parent_zone_guid = '");
            // Example: zone Z, family F and types a and b produce "... where parent_zone_guid =
            // 'Z' and service_name = 'F' and  pool_type in ('a','b')".
            sb.append(escapeSqlLiteral(zoneTargetGuid)).append("'");
            if (serviceFamily != null && !serviceFamily.trim().isEmpty())
                sb.append(" and service_name = '").append(escapeSqlLiteral(serviceFamily)).append("'");
    
            //now add pool type (pillar) to the query
            List<String> types = selector.getTargetTypes();
            // A null or empty type list adds no pool_type clause, so pools of every type in the
            // zone match.
            if (types != null && !types.isEmpty())
            {
             String delim = "";
                sb.append(" and  pool_type in (");
                for (String type : types)
                {
                    sb.append(delim).append("'").append(escapeSqlLiteral(type)).append("'");
                    delim = ",";
                }
                sb.append(")");
            }
            // The query must return a column named target_guid, which the alias on pool_guid
            // provides.
            sqlFilter = new SQLTargetFilter(sb.toString());               
        }
      return sqlFilter;
  }  

  /**
   * Doubles single quotes so the value can be placed inside a quoted SQL literal.
   */
  private static String escapeSqlLiteral(String value)
  {
    // Example: a'b becomes a''b; null passes through unchanged.
    return (value == null) ? null : value.replace("'", "''");
  }
 
  /**
   * Overrides the onAddTargets event to open a single-select target selector
   * restricted by the provider, selection and zone filters.
   */
  @Override
  public void onAddTargets(ActionEvent ae)
  {
    // The provider's target types both limit the search and fill the type chooser when the list is
    // non-empty.
    List<String> targetTypes = provider.getTargetTypes();
    List<AbstractTargetFilter> filters = 
      new ArrayList<AbstractTargetFilter>();

    filters.addAll(provider.getTargetFilters());
    
    // The inherited selected-targets filter is added to the provider's filters, and zone filters
    // from the app module are added after it.
    filters.add(createSelectedFilter());

    List<AbstractTargetFilter> zoneFilters = fetchZoneFilters();
    if(zoneFilters != null  && !zoneFilters.isEmpty())
        filters.addAll(zoneFilters);
    
    // A fresh selector bean is created for each open, so filters from earlier searches do not
    // carry over.
    targetParams = new TargetSelectorUIBean();
    targetParams.setSingleSelect(true);
    targetParams.getSearchBean().setHiddenFilters(filters);

    if (targetTypes != null && !targetTypes.isEmpty())
    {
      targetParams.getSearchBean().setTargetTypes(targetTypes);
      targetParams.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
    }
    
    TargetSelectorUtils.setTargetSelectorParameters(targetParams);
  }

  /**
   * Overrides the targetsAdded handler to assign pool selections to rows added to the 
   * zones table.
   */
  @Override
  public void targetsAdded(ReturnEvent re)
  {
    TargetSelectorUIBean params = (TargetSelectorUIBean) re.getReturnValue();    
    AbstractTargetFilter filter = null;
    List<AbstractTargetFilter> poolFilters=null;
    GUIDValueSelector selector=null;
    GUIDValueDescriptor cloneDescriptor=null;
    ValueDescriptor.Selector desSelector=null;
    TreeMap<String, JSFValueHolder> map=null;

    // Exit when the return event carries no selector parameters.
    if (params == null)
    {
      return;
    }

    List<TargetSelectorTarget> selection = params.getSelectedTargets();
    
    ManagedEntityBean bean;

    // An empty or null selection leaves the state unchanged and skips the table refresh.
    if ((selection != null) && (selection.size() > 0))
    {
    
    for (TargetSelectorTarget selected:selection)
    {
      bean = new ManagedEntityBean(selected.getTargetGUID(), selected.getTargetName(), 
        selected.getTargetType());
      
      // A zone that was removed earlier in this session is only taken off the removal list;
      // otherwise it is recorded as an addition.
      if (!removals.remove(bean))
      {
        additions.add(bean);
      }
       
      // An existing map is reused, so selections already made for a re-added zone are overwritten
      // only for the purposes processed below.
      map=pools.get(bean);
      if (map == null)
      {
        map = new TreeMap<String, JSFValueHolder>();
      }
      
      
      // Each GUID descriptor gets a per-zone clone with zone filters and an entry with a null
      // pool, which the user fills in later.
      for (ValueDescriptor descriptor:descriptors)
      {
        cloneDescriptor = null;
        if (descriptor instanceof GUIDValueDescriptor)
         {
            try {
              cloneDescriptor = (GUIDValueDescriptor)((GUIDValueDescriptor)descriptor).clone();
            }
            catch(Exception exp) {
              cloneDescriptor = (GUIDValueDescriptor)descriptor;
            }
           desSelector = cloneDescriptor.getSelector();
           if (desSelector instanceof GUIDValueSelector)
           {
              selector = (GUIDValueSelector)(desSelector);
              
              //filter on zone dynamic group
              filter = createPoolFilters(selected.getTargetGUID(), selector);
              if (filter != null )
                selector.setTargetFilters(Arrays.asList(filter));
           
               //filter on zone member pools
              poolFilters = fetchZoneMemberFilter(bean.getGUID());
              if((poolFilters != null) && !poolFilters.isEmpty())
                selector.setTargetFilters(poolFilters);
           }                                 
         }
                        
        // cloneDescriptor is null for a non GUID descriptor, so that purpose gets no entry.
        if (cloneDescriptor != null)
          map.put(cloneDescriptor.getDescription().getLocalizedString(), 
                  new JSFValueHolder<String>(cloneDescriptor, null));
      }

      // Stored even when no GUID descriptors exist, so the zone still appears in getPoolAdditions,
      // with an empty map.
      pools.put(bean, map);
    }

    // Refreshes the zones table so the new zone/purpose rows appear.
    AdfUtil.addPartialTarget(getTargetTableUI());
    }
  }
  /**Derive zone filters from Train set function and service definition
   * 
   * @return the zone filters, or null when the provider is not a TemplatesTrainViewModel
   */
  private List<AbstractTargetFilter> fetchZoneFilters()
  {
     List<AbstractTargetFilter> filters=null;
     TemplatesTrainViewModel model = null;
     
       // Returns null for any other provider; onAddTargets then adds no zone filters.
       if (this.provider !=null && this.provider instanceof TemplatesTrainViewModel)
       {
            model= (TemplatesTrainViewModel)provider;
            filters=Utils.getServiceTemplateAppModule().fetchZoneFilters(model.getTemplateHandler(), 
                                                    (ServiceExecutable)model.getServiceExecutableValue().getValue()) ;
       }
       return filters;
  }

  
  /**
   * Overrides the onRemoveTarget handler to flag pool selections made
   * for removed zones as removed, clears the table selection and
   * refreshes the table and the remove button.
   */
  @Override
  public void onRemoveTarget(ActionEvent ae)
  {   
    RichTable rt = getTargetTableUI();
      
    Object selection = rt.getSelectedRowData();
    
    // Only rows produced by getTableModel are handled; any other selection just refreshes the
    // table and the remove button.
    if (selection instanceof InternalTableRow)
    {
       InternalTableRow row = (InternalTableRow) selection;
      
      ManagedEntityBean zone = row.getZone();
       String st_guid = getServiceTemplate();
       String zone_guid = zone.getGUID();       
       // The pool value of the selected row is sent to validation; it can be null for a zone added
       // without a choice.
       Serializable pool_guid = row.getValue().getValue();

    // In create mode nothing is stored yet, so removal skips server validation; otherwise
    // isRemovable can veto it and show an error.
    if(isCreate() || isRemovable(st_guid,zone_guid,pool_guid))
    { 
      // Removing a zone added in this session simply undoes the addition, so no removal or saved
      // pools are recorded for it.
      if (!additions.remove(zone))
      {
        removals.add(zone);
        TreeMap<String, JSFValueHolder> removedEnt = pools.get(zone);
        // A copy is saved because the pools entry is removed next, and getPoolRemovals still needs
        // these selections.
        TreeMap<String, JSFValueHolder> dupEnt = new TreeMap<String, JSFValueHolder>(removedEnt);
        removedPools.put(zone, dupEnt);
      }
      // Drops every purpose row of the zone, not just the selected row.
      pools.remove(zone);
    }
    
      
      if (rt != null)
      {
        // Clearing the selected row keys keeps a stale selection from pointing at a row that is
        // gone.
        RowKeySet rks = rt.getSelectedRowKeys();
          if (rks != null)
          {
            rks.clear();
          }
      }
    }
    
    AdfUtil.addPartialTarget(getTargetTableUI());
    AdfUtil.addPartialTarget(getRemoveTargetUI());
  }  
  
  public boolean isRemovable(String serviceTemplateGuid, String zoneGuid, Serializable poolGuid)
  {
              boolean isRemovable=true; 
              SdkssaServiceTemplateAM am = Utils.getServiceTemplateAppModule();
              
     try{
             // Success is shown only by the absence of SSADataValidationException; any other
             // exception reaches the caller. The pool value is cast to String.
             am.validateZonePoolRemoval(serviceTemplateGuid, zoneGuid, (String)poolGuid ); 
     }
     catch(SSADataValidationException e)
     {
                  // Only the first localized message is shown, as both the title and the text of
                  // the error dialog.
                  AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
                                           ((LocalizableString)e.getOLocalizableMessageList().get(0)).getLocalizedString(),
                                           ((LocalizableString)e.getOLocalizableMessageList().get(0)).getLocalizedString()
                                           );
                  isRemovable=false;
     }
     return isRemovable;
  }
  private boolean isCreate()
    {
        Object obj = AdfUtil.evaluateExpression("#{pageFlowScope.isCreate}", boolean.class);
        // Any non-Boolean result, such as null, counts as edit mode.
        return (obj instanceof Boolean ) ? ( ((Boolean)obj).booleanValue()) : false ;
    }
  public void resetPoolTargetFilters(){
      try
      {

          // Rebuilds the selector filters of every zone/purpose descriptor held in pools; a
          // failure stops the walk and is only logged.
          for (Map.Entry<ManagedEntityBean, TreeMap<String, JSFValueHolder>> zoneEntry : pools.entrySet())
          {
              for (Map.Entry<String, JSFValueHolder> purposeEntry : zoneEntry.getValue().entrySet())
              {
                  resetPoolTargetFilter(purposeEntry.getValue().getValueDescriptor(),
                                        zoneEntry.getKey().getGUID());
              }
          }
      } catch (Exception e){
         LOGGER.warning("Failed to resetPoolTargetFilters",e);
      }
    
  }
  private void resetPoolTargetFilter(ValueDescriptor descriptor,String zoneGuid){
      try {
          if (descriptor == null || zoneGuid == null) {
              return;
          }
          ValueDescriptor.Selector desSelector = descriptor.getSelector();
          if (desSelector instanceof GUIDValueSelector) {
              GUIDValueSelector selector = (GUIDValueSelector) (desSelector);

              //filter on zone dynamic group
              AbstractTargetFilter filter = createPoolFilters(zoneGuid, selector);
              //filter on zone member pools
              List<AbstractTargetFilter> poolFilters = fetchZoneMemberFilter(zoneGuid);
              // Existing filters are cleared only when a replacement is present, so a zone with no
              // filters keeps its old ones; unlike setEntities, an empty member list still counts.
              if ((poolFilters != null) || (filter != null)) {
                  selector.clearTargetFilters();
                  if (filter != null)
                      selector.setTargetFilters(Arrays.asList(filter));
                  if ((poolFilters != null))
                      selector.setTargetFilters(poolFilters);
              }
          }
      } catch (Exception e){
          LOGGER.warning("Error while resetting pool filter",e);
      }
    }

    /**
     * Flattens pools into one row per zone and purpose, ordered by zone and then by purpose text;
     * e.g. zone A with two purposes and zone B with one give three rows.
     */
    public List<InternalTableRow> getTableModel()
    {
        ArrayList<InternalTableRow> result= new ArrayList<InternalTableRow>();
        try {
            for (Map.Entry<ManagedEntityBean, TreeMap<String, JSFValueHolder>> zoneEntry : pools.entrySet())
            {
                for (Map.Entry<String, JSFValueHolder> purposeEntry : zoneEntry.getValue().entrySet())
                {
                    result.add(new InternalTableRow(zoneEntry.getKey(), purposeEntry.getKey(),
                                                    purposeEntry.getValue()));
                }
            }
        } catch (Exception e){
            LOGGER.warning("Failed to produce zone/pool selection table", e);
        }
        return result;
    }
    
    /**
     * Each row holds the same JSFValueHolder stored in pools, so a pool picked through the table
     * updates the selection that getPoolAdditions reports.
     */
    public static class InternalTableRow
    {
        private ManagedEntityBean zone;
        private String purpose;
        private JSFValueHolder value;
        
        InternalTableRow(ManagedEntityBean zone, String purpose, JSFValueHolder value) {
            this.zone = zone;
            this.purpose = purpose;
            this.value = value;
        }
        
        public ManagedEntityBean getZone() { return zone; }
        public String getPurpose() { return purpose; }
        public JSFValueHolder getValue() { return value; }
    }
}
