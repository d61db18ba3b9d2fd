/*
 * Manages the software library component choices for each target picked in a single-select
 * selector. Each picked target gets one value slot per software library component descriptor,
 * keyed by the descriptor's localized description. Each slot holds a cloned descriptor whose
 * selector is given a hidden search filter. That filter limits components to those whose
 * destination property is one of the VM zones associated with the target. The per-target maps are
 * flattened into the table model and converted into GUID-to-descriptor-id value maps for saving. A
 * target removed during creation keeps a copy of its slots so they can be reported as removals.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.cloud.util.SwlibCompUtil;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.xaas.model.common.ManagedEntityBean;
import oracle.sysman.ssa.xaas.model.common.SwlibCompValueDescriptor;
import oracle.sysman.ssa.xaas.model.common.SwlibCompValueSelector;

import org.apache.myfaces.trinidad.event.ReturnEvent;

/**
 * This class is responsible for determining when to trigger an update of the
 * component table select list for the Swlib Components
 */
public class SwlibCompSupport extends ManagedEntitySupport
{		
	private Logger LOGGER = Logger.getLogger(SwlibCompSupport.class);
	
	/**
	 * Name of the component entity property matched against VM zone GUIDs in the hidden filter.
	 */
	private static final String ENTITY_PROP_TGT_GUID = "DESTINATION_ID";
	
	protected String templateGuid;
	protected Set<ValueDescriptor> descriptors = new HashSet<ValueDescriptor>();
	/**
	 * Per-target slots: target bean to (localized description to value holder); TreeMap ordering
	 * fixes the table row order.
	 */
	protected TreeMap<ManagedEntityBean, TreeMap<String, JSFValueHolder>> comps = new TreeMap<ManagedEntityBean, TreeMap<String, JSFValueHolder>>();
	/**
	 * Copies of the slots of targets removed during creation, read by getCompRemovals.
	 */
	protected TreeMap<ManagedEntityBean, TreeMap<String, JSFValueHolder>> removedComps = new TreeMap<ManagedEntityBean, TreeMap<String, JSFValueHolder>>();
	
	/**
	 * Initializes a new instance of this class.
	 * 
	 * @param provider Instance of {@link TargetFilterProvider}
	 * @param descriptors Instance of Set<{@link ValueDescriptor}>
	 */
	public SwlibCompSupport(TargetFilterProvider provider, Set<ValueDescriptor> descriptors)
	{
		super(provider);
		
		// The descriptors are copied into this instance's own set, so later changes to the
		// caller's set don't reach it.
		this.descriptors.addAll(descriptors);
	}
	
	/**
	 * Gets the service template guid.
	 * 
	 * @return String.
	 */
	public String getServiceTemplate()
	{
		return this.templateGuid;
	}
	
	/**
	 * Sets the service template guid
	 * 
	 * @param guid String
	 */
	public void setServiceTemplate(String guid)
	{
		this.templateGuid = guid;
	}
	
	/**
	 * Gets the map of component key/value additions to be included 
	 * with service template during creation.
	 * 
	 * @return Map<String, ? extends Map<BigDecimal, Serializable>>
	 */
	public Map<String, ? extends Map<BigDecimal, Serializable>> getCompAdditions()
	{
		Map<String, HashMap<BigDecimal, Serializable>> additions = new HashMap<String, HashMap<BigDecimal,Serializable>>();
		ManagedEntityBean[] beans = getEntities();
		
		for(ManagedEntityBean bean : beans)
		{
			TreeMap<String, JSFValueHolder> localized = comps.get(bean);
			HashMap<BigDecimal, Serializable> raw = new HashMap<BigDecimal, Serializable>();
			
			for(Map.Entry<String, JSFValueHolder> entry : localized.entrySet())
			{
				JSFValueHolder value = entry.getValue();
				
				// Re-keys each slot by descriptor id, which is cast to BigDecimal. For example
				// {"OS Image" -> holder(id 12, value v)} becomes {12 -> v}, stored under the
				// entity's GUID.
				raw.put((BigDecimal) value.getValueDescriptor().getId(), value.getValue());
			}
			
			additions.put(bean.getGUID(), raw);
		}
		
		return additions;
	}
	
	/**
	 * Gets the map of component key/value to be removed from 
	 * service template during edit.
	 * 
	 * @return Map<String, ? extends Map<BigDecimal, Serializable>>
	 */
	public Map<String, ? extends Map<BigDecimal, Serializable>> getCompRemovals()
	{
		Map<String, HashMap<BigDecimal, Serializable>> removals = new HashMap<String, HashMap<BigDecimal,Serializable>>();		
		Set<ManagedEntityBean> beans = getEntityRemovals();
		
		
		for(ManagedEntityBean bean : beans)
		{
			// Reads the copies saved by onRemoveTarget, because the entries in comps were already
			// deleted.
			TreeMap<String, JSFValueHolder> localized = removedComps.get(bean);			
			HashMap<BigDecimal, Serializable> raw = new HashMap<BigDecimal, Serializable>();
			
			for(Map.Entry<String, JSFValueHolder> entry : localized.entrySet())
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
		// Drops all per-target slots after the inherited reset.
		comps.clear();
	}	
	
	@Override
	public void setEntities(ManagedEntityBean[] entities)
	{
		//prevent JSF from calling this method
	}	
	
	@Override
	public void onAddTargets(ActionEvent ae)
	{
		List<String> targetTypes = provider.getTargetTypes();
		List<AbstractTargetFilter> filters = new ArrayList<AbstractTargetFilter>();
		
		filters.addAll(this.provider.getTargetFilters());
		// Hidden filters combine the provider's filters with the one from createSelectedFilter.
		filters.add(createSelectedFilter());
		
		targetParams = new TargetSelectorUIBean();
		targetParams.setSingleSelect(true);
		targetParams.getSearchBean().setHiddenFilters(filters);
		
		// Target types are narrowed only when the provider returns a non-empty list.
		if(targetTypes != null && !targetTypes.isEmpty())
		{
			targetParams.getSearchBean().setTargetTypes(targetTypes);
			targetParams.getSearchBean().setTargetTypesToChooseFrom(targetTypes);
		}
		
		TargetSelectorUtils.setTargetSelectorParameters(targetParams);		
	}
	
	@Override 
	public void targetsAdded(ReturnEvent re)
	{		
		TargetSelectorUIBean params = (TargetSelectorUIBean) re.getReturnValue();
		List<Filter> hiddenFilters = null;
		SwlibCompValueSelector compSelector = null;
		SwlibCompValueDescriptor cloneDescriptor = null;
		ValueDescriptor.Selector selector = null;		
		
		TreeMap<String, JSFValueHolder> map = null;
		
		if(params == null)
			return;		
			
		List<TargetSelectorTarget> selection = params.getSelectedTargets();
		if(selection != null && selection.size() > 0)
		{
			for(TargetSelectorTarget selected : selection)
			{
				ManagedEntityBean bean = new ManagedEntityBean(selected.getTargetGUID(),
															   selected.getTargetName(),
															   selected.getTargetType());
				
				// A target that matches a pending removal cancels it; otherwise it is queued as an
				// addition.
				if(!removals.remove(bean))
				{
					additions.add(bean);
				}			
				
				// An existing map is reused, but every descriptor's entry is replaced with a new
				// holder whose value is null, so re-selecting a target clears its earlier choices.
				map = comps.get(bean);
				
				if(map == null)
					map = new TreeMap<String, JSFValueHolder>();
				
				for(ValueDescriptor descriptor : descriptors)
				{
					cloneDescriptor = null;
					//each row gets a clone of the descriptor whose selector carries
					//a hidden filter based on the VM Zones associated with the selected target
					if(descriptor instanceof SwlibCompValueDescriptor)
					{
						
						try 
						{
							cloneDescriptor = (SwlibCompValueDescriptor ) ((SwlibCompValueDescriptor) descriptor).clone();
						} 
						catch (Exception exp) 
						{
							// If cloning throws, the shared descriptor is used, and the hidden
							// filter below is set on that shared descriptor's selector.
							cloneDescriptor = (SwlibCompValueDescriptor) descriptor;
						}
						selector = cloneDescriptor.getSelector();
						
						if(selector instanceof SwlibCompValueSelector)
						{
							compSelector = (SwlibCompValueSelector) selector;
							// The repository is queried once per descriptor for the same target.
							hiddenFilters = fetchHiddenFilters(selected.getTargetGUID());
							
							// With no associated zones, or on failure, the selector's existing
							// filters are left as they are.
							if(hiddenFilters != null && !hiddenFilters.isEmpty())
							{
								compSelector.setHiddenFilters(hiddenFilters);
							}
						}
					}					
					// cloneDescriptor is null for a descriptor that is not a SwlibCompValueDescriptor,
					// so that descriptor gets no entry.
					if(cloneDescriptor != null)
						map.put(cloneDescriptor.getDescription().getLocalizedString(), new JSFValueHolder<String>(cloneDescriptor, null));					
				}
				
				comps.put(bean, map);
			}
			
			AdfUtil.addPartialTarget(getTargetTableUI());			
		}
	}
	
	private List<Filter> fetchHiddenFilters(String targetGuid)
	{
		// Returns null when the GUID is null, when the target has no associated VM zones, or when
		// the lookup fails (the failure is logged).
		List<Filter> filters = null;		
		List<ManageableEntity> vmZones = null;
		Connection conn = null;
		List<String> filterValues = null;
		
		try
		{
			if(targetGuid != null)
			{
				conn = EMExecutionContext.getExecutionContext().getConnection();	
				vmZones = ManageableEntityUtil.fetchAssocVmZones(conn, targetGuid);
				
				if(vmZones != null && !vmZones.isEmpty())
				{
					//this code handles multiple OvmZone support as well
					filterValues = new ArrayList<String>();
					for(ManageableEntity vmzone : vmZones)
					{
						filterValues.add(vmzone.getEntityGuid());
					}
					
					// One IN filter covers all zones; with two zones, components whose
					// DESTINATION_ID equals either GUID match.
					Filter filter = createEntityPropFilter(conn, filterValues);
					filters = new ArrayList<Filter>();
					filters.add(filter);
				}
			}
		}
		catch (Exception exp)
		{
			LOGGER.severe("Error fetching OVMZones for PaaS Zones for Entity selector", exp);
		}
		
		return filters;
	}
	
	private Filter createEntityPropFilter(Connection conn, List<String> filterValues) throws Exception
	{
		
		// Sets the provisioning context on the connection, then builds a string IN filter on the
		// destination entity property through the search manager.
		SwlibCompUtil.setSwlibProvisionContext(conn);
		SearchManager sm = ComponentManagerFactory.getInstance().getSearchManager();
		SearchProperty entitySrchProp = sm.createEntityPropertySearchProperty(ENTITY_PROP_TGT_GUID);
		
		return sm.createStringInFilter(entitySrchProp, filterValues);
	}
	
	@Override
	public void onRemoveTarget(ActionEvent actionEvent)
	{
		RichTable rt = getTargetTableUI();		
		Object selection = rt.getSelectedRowData();
		
		// Selections that are not table rows are ignored, but both refreshes still run.
		if(selection instanceof InternalSwlibTableRow)
		{
			InternalSwlibTableRow row = (InternalSwlibTableRow) selection;
			ManagedEntityBean zone = row.getZone();
			
			// Only creation changes state; in edit mode nothing is removed.
			if(isCreate())
			{
				// A pending addition is simply dropped. Otherwise the removal is recorded, and its
				// slots are copied before the comps entry is deleted so getCompRemovals can still
				// report them.
				if(!additions.remove(zone))
				{
					removals.add(zone);
					
					TreeMap<String, JSFValueHolder> removedEnt = comps.get(zone);
					TreeMap<String, JSFValueHolder> dupEnt = new TreeMap<String, JSFValueHolder>(removedEnt); 
					removedComps.put(zone, dupEnt);					
				}
				
				comps.remove(zone);					
			}
		}
		
		AdfUtil.addPartialTarget(getTargetTableUI());		
		AdfUtil.addPartialTarget(getRemoveTargetUI());		
	}
	
	public List<InternalSwlibTableRow> getSwlibTableModel()
	{
		ArrayList<InternalSwlibTableRow> result = new ArrayList<InternalSwlibTableRow>();
		
		try
		{
			if(comps == null || comps.isEmpty())
				return result;
				
			//one row per zone and component purpose
			for(Map.Entry<ManagedEntityBean, TreeMap<String, JSFValueHolder>> zoneEntry : comps.entrySet())
			{
				for(Map.Entry<String, JSFValueHolder> purposeEntry : zoneEntry.getValue().entrySet())
				{
					result.add(new InternalSwlibTableRow(zoneEntry.getKey(), purposeEntry.getKey(), purposeEntry.getValue()));					
				}
			}
		}
		catch(Exception e)
		{
			// On failure, the rows built so far are returned.
			LOGGER.warning("Failed to produce zone/pool selection table", e);
		}
		
		return result;
	}
	
	private boolean isCreate()
	{
		// Any result other than a Boolean is read as edit mode.
		Object obj = AdfUtil.evaluateExpression("#{pageFlowScope.isCreate}", boolean.class);
		return obj instanceof Boolean ? (Boolean)obj : false;
	}
	
	/**
	 * A flattened table row that pairs a target with one component purpose and its value holder.
	 */
	public static class InternalSwlibTableRow
	{
		private ManagedEntityBean zone;
		private String purpose;
		private JSFValueHolder value;
		
		InternalSwlibTableRow(ManagedEntityBean zone, String purpose, JSFValueHolder value)
		{
			this.zone = zone;
			this.purpose = purpose;
			this.value = value;
		}
		
		public ManagedEntityBean getZone()
		{
			return zone;
		}
		
		public String getPurpose()
		{
			return purpose;
		}
		
		public String getVmZoneName()
		{
			// Looks up the chosen component by its value string, then that component's VM zone.
			// Returns "" when there is no holder, no component, or an error, and "NA" when the
			// component has no VM zone.
			try
			{
				if(value == null)
					return "";
				Connection conn = EMExecutionContext.getExecutionContext().getConnection();
				ComponentSummary comp = SwlibCompUtil.getComponentSummary(conn, value.getValueAsString());
				if(comp == null)
					return "";
				ManageableEntity me = SwlibCompUtil.getVmZone(conn, comp);
				return me == null ? "NA" : me.getName();
			}
			catch(Exception e)
			{
				return "";
			}
		}
	}
}
