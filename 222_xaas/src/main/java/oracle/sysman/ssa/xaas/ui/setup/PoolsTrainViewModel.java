/*
 * Backs a pool create or edit page: it holds the pool name and description fields it inherits, the
 * chosen zone, the member target type, the placement constraint and member filter values, and the
 * member and infrastructure selections. Most holders are built on first access from descriptors
 * that the pool application module returns for the handler in page-flow scope, and are then
 * cached. loadDefaults clears the state and resets those cached holders in place. loadFromRow
 * calls loadDefaults first and then fills everything from the pool in the current SdkssaPools1
 * row. As the filter provider for the member selector, it turns the filter values and the zone
 * into target filters and limits selection to the chosen member type.
 */
package oracle.sysman.ssa.xaas.ui.setup;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.jbo.ApplicationModule;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.jbo.domain.Raw;
import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.HandlerProxy;
import oracle.sysman.emInternalSDK.cloud.model.applicationModule.common.SdkssaServicePoolAM;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.value.ValueHolder;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.Pool;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.PropertyTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean.TABLE_COLUMN;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.xaas.model.common.ManagedEntityBean;
import oracle.sysman.ssa.xaas.ui.util.Utils;

public class PoolsTrainViewModel extends BaseTrainViewModel
  implements ManagedEntitySupport.TargetFilterProvider
{
  private static final Logger LOGGER = Logger.getLogger(PoolsTrainViewModel.class);
  private static final String VALUE_DESC_ZONE = "zone";

  private TargetSelectorTarget zone;
  private List<SelectItem> zones;
  private JSFValueHolder<String> targetType;
  private JSFValueHolder[] constraints;
  private ManagedEntitySupport members;
  private JSFValueHolder[] filters;
  private ManagedEntitySupport infrastructure;
  
  /**
   * Filled by loadFromRow only when the selected row carries a GUID; loadDefaults does not clear
   * it, so otherwise it keeps its earlier contents.
   */
  Map<String,List<String>> poolMembersToSvcInsts = new HashMap<String,List<String>>();
  
  /**
   * Cached by getPoolHandler; loadDefaults nulls it so that the next call reads the handler from
   * page-flow scope again.
   */
  private HandlerProxy proxy = null;
  /**
   * Once it holds non-empty text, getConstrInstr returns it as is; setConstrInstr can override it.
   */
  protected String constrInstr; 

  public PoolsTrainViewModel()
  {
  }

  /**
   * A name is valid only when it is non-empty and no entity of the pool target type with that name
   * has a GUID. Any exception during the lookup makes the name count as valid rather than blocking
   * the user.
   */
  public boolean isValidName()
  {
	String name = getObjectName();

	if (name == null || name.isEmpty())
	{
	  return false;
    }

    // The name is valid if get returns no results for the name
	try
	{
      // Construct a variation of this pool to test whether the entity exists
      SdkssaServicePoolAM am = Utils.getPoolAppModule();
      EntityManager em = EntityManager.instance();
      ManageableEntity me = new ManageableEntity(am.getPoolTargetType(getPoolHandler()), name);

      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      String guid = em.getEntityGuid(conn, me);

      return guid == null;
	}
	catch (Exception e)
	{
	  return true;
	}
  }

  /**
   * Built once from the handler's placement constraint descriptors, with each holder seeded with
   * its descriptor's default. Later calls return the same array, so values the user enters
   * persist, and loadDefaults and loadFromRow update these same objects.
   */
  public JSFValueHolder[] getConstraintValues()
  {
	if (constraints == null)
	{
      ArrayList<JSFValueHolder> list = new ArrayList<JSFValueHolder>();

      for (@SuppressWarnings("rawtypes") ValueDescriptor<? extends Serializable> constraint : Utils.getPoolAppModule().getPlacementConstraintDescriptors(getPoolHandler()))
	  {
        list.add(new JSFValueHolder(constraint, constraint.getDefaultValue()));
	  }

      constraints = new JSFValueHolder[list.size()];
      list.toArray(constraints);
	}

	return constraints;
  }

  /**
   * Cached like the constraint values, but built from the member filter descriptors;
   * getTargetFilters reads these holders every time the member selector asks for filters.
   */
  public JSFValueHolder[] getMemberFilterValues()
  {
	if (filters == null)
	{
      ArrayList<JSFValueHolder> list = new ArrayList<JSFValueHolder>();
      SdkssaServicePoolAM am = Utils.getPoolAppModule();

      @SuppressWarnings ("rawtypes")
      final List<ValueDescriptor<? extends Serializable>> descriptors =
        am.getMemberFilterDescriptors(getPoolHandler());

      for (@SuppressWarnings ("rawtypes")
                                                                                                              ValueDescriptor<? extends Serializable> filter : descriptors)
          { list.add(new JSFValueHolder(filter, filter.getDefaultValue())); }

      filters = new JSFValueHolder[list.size()];
      list.toArray(filters);
	}

	return filters;
  }

  /**
   * Returns null while no zone is chosen. Otherwise it builds a new holder on each call whose id
   * is "zone" and whose default and current value are both the zone's target name.
   */
  public JSFValueHolder getZoneFilterValue()
  {
	JSFValueHolder zoneFilter = null;

	if (zone != null)
	{
      @SuppressWarnings("rawtypes")
	  ValueDescriptor vd = new ValueDescriptor(VALUE_DESC_ZONE,
        LocalizableString.getConstant("zone"),
		null,
		zone.getTargetName(),
		null,
		null,
		true,
		false,
		null,
		null);
      zoneFilter = new JSFValueHolder<String>(vd, zone.getTargetName());
	}

	return zoneFilter;
  }

  /**
   * The member selector gets this object as its provider, so it sees this class's target types,
   * filters and selector columns.
   */
  public ManagedEntitySupport getEntitySupport()
  {
    if (members == null)
      members = new ManagedEntitySupport(this);

	return members;
  }

  /**
   * The infrastructure selector gets a provider that returns empty lists for filters, types and
   * columns, so nothing here narrows its choices.
   */
  public ManagedEntitySupport getInfrastructureSupport()
  {
    if (infrastructure == null)
      infrastructure = new ManagedEntitySupport(new ManagedEntitySupport.TargetFilterProvider()
      {
        @Override
        public List<AbstractTargetFilter> getTargetFilters()
        { return Collections.emptyList(); }

        @Override
        public List<String> getTargetTypes()
          { return Collections.emptyList(); }
        
        @Override
        public List<AbstractTargetSelectorColumn> getSelectorColumns()
          { return Collections.emptyList(); }
      });

    return infrastructure;
  }

  /**
   * Created from the member type descriptor on first use; loadDefaults resets it and loadFromRow
   * sets it to the pool's member type.
   */
  public JSFValueHolder <String> getTargetType()
{
	if (targetType == null)
	{
      SdkssaServicePoolAM am = Utils.getPoolAppModule();

      ValueDescriptor<String> descriptor = am.getMemberTypeDescriptor(getPoolHandler());
	  targetType = new JSFValueHolder<String>(descriptor, descriptor.getDefaultValue());
	}

	return targetType;
  }

  public String getTargetTypeDisplayValue()
  {
    ValueHolder holder = getTargetType();
    ValueDescriptor descriptor = holder != null ? holder.getValueDescriptor() : null;
    // The descriptor formats the raw value into a caption; a null is returned when no descriptor
    // is available.
    String caption = descriptor != null ? descriptor.getValueAsString(holder.getValue()) : null;

    return caption;
  }

  @Override
  public List<String> getTargetTypes()
  {
    JSFValueHolder<String> type = getTargetType();
    // Always a single-element list holding the current member type, which may be null if the
    // holder has no value.
    List<String> types = new ArrayList<String>(); 
    types.add((String) type.getValue());

    return types;
  }
  
  
  /**
   * Custom columns exist only for the type "oracle_home": name, type and host columns plus an
   * install-location property column, four in all. For any other type it returns null.
   */
  @Override
  public List<AbstractTargetSelectorColumn> getSelectorColumns()
{
     List<AbstractTargetSelectorColumn> columns = null;
     List<TABLE_COLUMN> tableColumns = null;
     TargetSelectorColumn col = null;
     PropertyTargetSelectorColumn pCol = null;
     
     JSFValueHolder<String> type = getTargetType();
     String taretTpye = type.getValue();
     
     if("oracle_home".equals(taretTpye))
     {
       tableColumns = Arrays.asList(TABLE_COLUMN.TARGET_NAME, TABLE_COLUMN.TARGET_TYPE, TABLE_COLUMN.HOST_NAME);
       columns = new ArrayList<AbstractTargetSelectorColumn>();
       
       for(TABLE_COLUMN c : tableColumns)
       {
          col = new TargetSelectorColumn(c.getDisplayName(), c);
          columns.add(col);
       }
      LocalizableString instLoc = LocalizableString.getLocalizableString("XAAS_INSTALL_LOC_NAME", "oracle.sysman.ssa.xaas.ui.SsaXaasUiMsg");
      pCol = new PropertyTargetSelectorColumn(instLoc.toString() , "INSTALL_LOCATION");
      columns.add(pCol);
     }
     
     return columns;
}
  
  
  /**
   * Every member filter value is passed in, plus the zone filter when a zone is chosen, so the
   * module can build filters that confine members to that zone.
   */
  @Override
  public List<AbstractTargetFilter> getTargetFilters()
  {
    List<ValueHolder> values = new ArrayList<ValueHolder>();

    Collections.addAll(values, getMemberFilterValues());
    ValueHolder zoneFilterValue = getZoneFilterValue();

    if (zoneFilterValue != null)
      { values.add(zoneFilterValue); }

    SdkssaServicePoolAM am = Utils.getPoolAppModule();

    return am.getMemberFilters(getPoolHandler(), values);
  }

  /**
   * Does nothing when no members are selected. Otherwise each member becomes an SsaTarget that
   * carries its GUID and is validated together with the zone, so a zone must already be chosen at
   * that point.
   */
  public void validatePoolMembers()
    throws SSADataValidationException
  {
	SdkssaServicePoolAM am = null;
    ManagedEntityBean[] beans = getEntitySupport().getEntities();
    List<SsaTarget> targets = null;

	if (beans != null && beans.length != 0)
	{
      // Convert members to SsaTargets for validation
      SsaTarget tgt = null;
	  targets = new ArrayList<SsaTarget>(beans.length);

      for (ManagedEntityBean bean : beans)
      {
		tgt = new SsaTarget(bean.getName(), bean.getType());
		tgt.setTargetGuid(bean.getGUID());

        targets.add(tgt);
      }

      am = Utils.getPoolAppModule();
      SsaTarget zoneTgt = new SsaTarget(zone.getTargetName(), zone.getTargetType());
      zoneTgt.setTargetGuid(zone.getTargetGUID());
      am.validatePoolMembers(getPoolHandler(), zoneTgt, targets);
	}
  }

  /**
   * Prepares the page for a new pool. If resetting the constraint or filter values fails, the
   * error is logged and the member selection is still reset.
   */
  public void loadDefaults()
  {
    objectName = null;
    objectDescription = null;
	zone = null;
	// The cached holder arrays are kept and only reset below; they are not rebuilt from whatever
	// handler getPoolHandler returns next.
	proxy = null;

    getTargetType().reset();


	try
	{
      JSFValueHolder[] constraintValues = getConstraintValues();

      for (ValueHolder constraint : constraintValues)
      {
		constraint.reset();
      }

	  JSFValueHolder[] memberFilterValues = getMemberFilterValues();

	  for (ValueHolder filter : memberFilterValues)
      {
		filter.reset();
	  }
	}
    catch (Exception e)
    {
      LOGGER.severe("Failed to load pool default constraint/filter values", e);
	}

	getEntitySupport().reset();
  }

  /**
   * Any failure is logged and shown as a page-level error. After loadDefaults, whatever was set
   * before the failure stays in place.
   */
  public void loadFromRow()
  {
    loadDefaults();
    
    String poolGuid = null;

	try
	{
      ViewObject vo = Utils.getPoolAppModule().findViewObject("SdkssaPools1");
      Row row = vo != null ? vo.getCurrentRow() : null;
      String poolName = (String) row.getAttribute("EntityName");
      String poolType = (String) row.getAttribute("EntityType");
      Raw poolRawGuid = (Raw) row.getAttribute("EntityGuid");
      
      
      // Load the pool
      SdkssaServicePoolAM am = Utils.getPoolAppModule();
      Pool pool = am.getPool(poolType, poolName);

      // The pool's GUID is needed to look up which service instances run on each member.
      if (poolRawGuid != null)
      {
    	  poolMembersToSvcInsts = am.getMembersAndServiceInstances(getPoolHandler(), poolRawGuid.stringValue());
      }
      
      // Now cascade to the corresponding UI elements
      final String memberType = pool.getMemberTargetType();

	  objectName = pool.getName();
      objectDescription = pool.getDescription().getLocalizedString();
      getTargetType().setValue(memberType);

      // Load common placement constraint descriptors to pool constraints
      Map<Serializable, Serializable> map = pool.getPlacementConstraintValues();
      // A holder is overwritten only when its descriptor id is a key in the pool's map; the others
      // keep the defaults from loadDefaults. For example, with descriptors a and b and the map
      // {a=5}, a becomes 5 and b keeps its default.
      JSFValueHolder[] constraintValues = getConstraintValues();
      int constraintCount = constraintValues.length;
      ValueHolder value = null;
      Serializable id = null;

	  for (int i = 0; i < constraintCount; i++)
      {
		value = constraintValues[i];
		id = value.getValueDescriptor().getId();

        if (map.containsKey(id))
          { value.setValue(map.get(id)); }
      }

      // Load member filter descriptors
      map = pool.getMemberFilterValues();
  
      // Filter values are matched by descriptor id in the same way as the constraints.
      JSFValueHolder[] memberFilterValues = getMemberFilterValues();
      int filterCount = memberFilterValues.length;


	  for (int i = 0; i < filterCount; i++)
      {
		value = memberFilterValues[i];
		id = value.getValueDescriptor().getId();

        if (map.containsKey(id))
          { value.setValue(map.get(id)); }
      }

	  // A failure to get a connection only logs a warning, leaving the name, type, constraints and
	  // filters loaded but the zone, members and infrastructure possibly unset.
	  try
	  {
	  // Look up the zone for the pool
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
		EntityManager em = EntityManager.instance();
        ManageableEntity me = new ManageableEntity(poolType, poolName);

        // Only member_of_composite_app associations that point to a self_service_zone are used.
        // The first such zone found in getZones is taken.
        List<AssocInstance> assocs = em.getAssociations(conn, me, "member_of_composite_app");
        boolean flag = false;

		if (assocs != null)
		{
          ManageableEntity meDest = null;

          for (AssocInstance assoc : assocs)
          {
			meDest = assoc.getDestination();

            if (assoc.getAssocType().equals("member_of_composite_app") &&
			    "self_service_zone".equals(meDest.getType()))
            {
			  me = ManageableEntityUtil.initializeEntity(conn, meDest);
              String guid = me.getUniqueId();

              // getZones lists only physical zones, so a pool whose zone is not in that list
              // leaves zone null. The flag then stops the outer association loop after the first
              // match.
              for (SelectItem candidate : getZones())
              {
                TargetSelectorTarget target = (TargetSelectorTarget) candidate.getValue();

				if (target.getTargetGUID().equals(guid))
                {
                  zone = target;
                  flag = true;
                  break;
                }
              }

			  if (flag)
				break;
            }
          }
        }

        // Initialize members on page
        Set<String> guids = pool.getMembers();
		List<ManagedEntityBean> beans = new ArrayList<ManagedEntityBean>();

        // Each member GUID is resolved to its entity one at a time to get the name and type for
        // display.
        for (String guid : guids)
        {
          me = ManageableEntityUtil.getManageableEntity(conn, guid);
          beans.add(new ManagedEntityBean(guid, me.getName(), me.getType()));
        }

        ManagedEntityBean[] array = new ManagedEntityBean[guids.size()];
        getEntitySupport().setEntities(beans.toArray(array));

        // Initialize infrastructure on page
        guids = pool.getInfrastructure();
		beans = new ArrayList<ManagedEntityBean>();

        for (String guid : guids)
        {
          me = ManageableEntityUtil.getManageableEntity(conn, guid);
          beans.add(new ManagedEntityBean(guid, me.getName(), me.getType()));
        }

        array = new ManagedEntityBean[guids.size()];
        getInfrastructureSupport().setEntities(beans.toArray(array));
	  }
	  catch (SQLException sqle)
	  {
        LOGGER.warning("Unable to get connection from EMExecutionContext", sqle); //$NON-NLS-1$
	  }
    }
    catch (Exception e)
    {
      LOGGER.severe("Failed trying to load selected pool constraints/filters.", e); //$NON-NLS-1$
      SetupViewHelper.showPageLevelErrorMesaage("XAAS_SETUP_GENERIC_ERROR", null);
	}
  }

  /**
   * The order of preference is the cached non-empty text, then the handler's instructions from the
   * application module, then the generic resource string.
   */
  public String getConstrInstr()
  {
    if(constrInstr != null && !constrInstr.isEmpty())
    {
      return constrInstr;
    }

    SdkssaServicePoolAM am = Utils.getPoolAppModule();

    if (am != null)
    {
      LocalizableString locString = am.getPoolConstraintInstructions(getPoolHandler());

      if (locString != null)
        { constrInstr = locString.toString(); }
    }

    if(constrInstr == null)
    {
      constrInstr = Utils.getResourceString("XAAS_SETUP_POOLS_CREATE_INSTRUCTIONS");
    }

    return constrInstr;
  }

  /**
   * The list is built once. Each SdkssaZones1 row becomes a target keyed by GUID, with
   * CommentValue as its display name, and only the GUIDs that getAllPhysicalZoneGuids returns are
   * added, in that order. If an exception occurs the list keeps what was added before it, and it
   * is not rebuilt on later calls.
   */
  public List<SelectItem> getZones()
  {
	Map<String, TargetSelectorTarget> mapOfZones = new HashMap<String, TargetSelectorTarget>();

	if (zones == null)
	{
      ApplicationModule am = Utils.getZoneAppModule();
      ViewObject vo = am.findViewObject("SdkssaZones1");

	  try
	  {
        zones = new ArrayList<SelectItem>();

        for (Row row = vo.first(); row != null; row = vo.next())
        {
          Raw guid = (Raw) row.getAttribute("EntityGuid");
          String name = (String) row.getAttribute("EntityName");
          String description = (String) row.getAttribute("CommentValue");
          TargetSelectorTarget target = new TargetSelectorTarget();
          target.setTargetGUID(guid.stringValue());
          target.setTargetName(name);
          target.setDisplayName(description);
          mapOfZones.put(target.getTargetGUID(), target);
        }
        //
        //Add only physical zones to the result.
        //
        Set<String> zonesGuidSet = mapOfZones.keySet();
        List<String> physicalZonesGuid = Utils.getAllPhysicalZoneGuids(EMExecutionContext.getExecutionContext().getConnection(), zonesGuidSet);
        for (String physicalZoneGuid : physicalZonesGuid)
        {
          TargetSelectorTarget target = mapOfZones.get(physicalZoneGuid);
          zones.add(new SelectItem(target, target.getTargetName()));
        }
      }
	  catch (Exception e)
	  {
        LOGGER.severe("Error trying to fetch zones for pool creation/edit.", e); //$NON-NLS-1$
	  }
	}

	return zones;
  }

  /**
   * A null destination or one with a blank name leaves the current zone in place. The member
   * selection is cleared either way, because members are filtered by zone.
   */
  public void setZone(TargetSelectorTarget destination)
  {
	String value = destination != null ? destination.getTargetName() : null;

	if (value != null && !value.isEmpty())
	{
      zone = destination;
	}

	getEntitySupport().reset();
  }

  public TargetSelectorTarget getZone()
  {
	return zone;
  }

  public String getZoneName()
  {
    return zone != null ? zone.getTargetName() : null;
  }

  public String  getZoneDescription()
  {
   // Falls back to the zone's target name when it has no display name.
   String description = zone != null ? zone.getDisplayName() : null;
   
   return description != null ? description : (zone != null? zone.getTargetName(): null);
  }

  /**
   * Read lazily from the pageFlowScope poolHandler expression and kept until loadDefaults clears
   * it.
   */
  protected HandlerProxy getPoolHandler()
  {
	if (proxy == null)
    { proxy = (HandlerProxy) AdfUtil.evaluateExpression("#{pageFlowScope.poolHandler}", HandlerProxy.class); }

    return proxy;
  }

	public Map<String, List<String>> getPoolMembersToSvcInsts() {
		return poolMembersToSvcInsts;
	}

	public void setConstrInstr(String constrInstr) {
		this.constrInstr = constrInstr;
	}

}
