/*
 * Holds the state behind a two-step picker in which the user first chooses a self-service zone
 * target and then a Deployment Plan component from the software library, and builds the settings
 * for both selector dialogs. Choosing a zone stores it in planData and clears any earlier
 * component and OVM data. Choosing a component stores it and looks up the component's VM zone. The
 * component selector's hidden filters read the zone already in planData and the optional
 * inSelectorParam. Both must therefore be in place before prepareEntitySelectorParam runs, or the
 * plan list is not narrowed. Every getter reads through the single planData object, which a cancel
 * replaces with an empty one.
 */
package oracle.sysman.ssa.xaas.ui.common;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emInternalSDK.cloud.util.SwlibCompUtil;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SsaTarget;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.swlib.pojo.AdvanceSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.BasicSearchContext;
import oracle.sysman.emSDK.core.swlib.pojo.ColumnDescriptor;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.core.swlib.pojo.UIFilter;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSubtype;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.search.ANDFilter;
import oracle.sysman.emSDK.swlib.component.search.BasicPropertiesEnum;
import oracle.sysman.emSDK.swlib.component.search.Filter;
import oracle.sysman.emSDK.swlib.component.search.SearchManager;
import oracle.sysman.emSDK.swlib.component.search.SearchProperty;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.ssa.xaas.model.common.SsaDeploymentPlanSelectorParam;
import oracle.sysman.ssa.xaas.ui.util.Utils;

public class DeploymentPlanSelectorModel
{
    private static Logger logger =
            Logger.getLogger(DeploymentPlanSelectorModel.class);

    /**
     * Single holder of the current zone, component and OVM selection. processReturn(true) replaces
     * it with a new object, so a reference taken earlier through getSsaDeployPlanData no longer
     * reflects the model after a cancel.
     */
    private SsaDeploymentPlanData planData = new SsaDeploymentPlanData();

    private static final String RSC_BUNDLE =
            "oracle.sysman.ssa.xaas.ui.SsaXaasUiMsg";

    /**
     * Target type that limits the zone selector to zones and that processTargetSelected checks
     * before it accepts a selection.
     */
    private static final String SSA_ZONE_TYPE = "self_service_zone";

    /**
     * Software library entity property matched against the VM zone unique ids in
     * createEntityPropFilter.
     */
    private static final String ENTITY_PROP_TGT_GUID = "DESTINATION_ID";

    /**
     * Built by prepareEntitySelectorParam and read by the page through getEntitySelParam; null
     * until then.
     */
    private EntitySelParam entitySelParam = null;

    /**
     * Built by prepareSsaZoneTargetSelectorParam; null until the zone selector is first prepared.
     */
    private TargetSelectorUIBean ssaZoneSelectorBean = null;

    /**
     * Optional caller input naming zone guids to include or exclude and component URNs to hide.
     * When it is null, the zone selector gets no SQL filter and no URNs are excluded.
     */
    SsaDeploymentPlanSelectorParam inSelectorParam = null;

    /**
     * Builds the component selector settings and stores them in entitySelParam instead of
     * returning them. The hidden filter ANDs type Virtualization and subtype Deployment Plan with
     * the zone entity filter and the URN exclusion filter, each only when its helper returns
     * non-null. With no zone chosen, every deployment plan is listed. Failures from the library or
     * a missing bundle key propagate to the caller.
     */
    public void prepareEntitySelectorParam() throws Exception
    {
        // set swlib provisoning context
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        SwlibCompUtil.setSwlibProvisionContext(conn);

        SearchManager sm =
            ComponentManagerFactory.getInstance().getSearchManager();
        ComponentType vtComponentType =
            ComponentType.fromInternalName("Virtualization");
        Filter typeFilter =
            sm.createTypeFilter(Arrays.asList(vtComponentType));
        ComponentSubtype planSubType =
            vtComponentType.getSubtypeFromInternalName("Deployment Plan");
        Filter subTypeFilter =
            sm.createSubTypeFilter(Arrays.asList(planSubType));

        // All hidden conditions must hold together. An optional filter that comes back null is
        // simply left out and does not block the search.
        ANDFilter hiddenFilters = sm.createANDFilter();
        hiddenFilters.addFilter(typeFilter);
        hiddenFilters.addFilter(subTypeFilter);
        
        // Now fetch the DESTINATION_ID filter referenced by zone
        Filter entityFilter = createEntityPropFilter();
        if (entityFilter != null)
        {
            hiddenFilters.addFilter(entityFilter);
        }
        
        // exclude the given component URNs
        Filter urnFilter = createExcludeUrnFilter();
        if (urnFilter != null)
        {
            hiddenFilters.addFilter(urnFilter);
        }


        // The name and description search fields start with a null value, giving the user two
        // empty text filters. The same list feeds both basic and advanced search.
        List<UIFilter> filters = new ArrayList<UIFilter>();

        SearchProperty sp =
            sm.createSearchProperty(BasicPropertiesEnum.NAME);
        Filter f = sm.createMatchesFilter(sp, null, false);
        UIFilter uf = new UIFilter(f); 
        filters.add(uf);

        sp = sm.createSearchProperty(BasicPropertiesEnum.DESCRIPTION);
        f = sm.createMatchesFilter(sp, null, false);
        uf = new UIFilter(f);

        filters.add(uf);

        BasicSearchContext basicContext =
            new BasicSearchContext(filters);

        AdvanceSearchContext advContext =
            new AdvanceSearchContext(filters);

        EntitySelParam entitySelectorParam =
            new EntitySelParam(basicContext, advContext);

        ResourceBundle resourceBundle =
            ResourceBundle.getBundle(RSC_BUNDLE, EMExecutionContext.getExecutionContext().getLocale());

        String swlilDlgHdr =
            resourceBundle.getString("PLAN_DLG_TITLE");

        entitySelectorParam.setPageTitle(swlilDlgHdr);

        // Runs the search as the dialog opens and allows a single pick, which matches
        // processSelectedComponent reading only the first component.
        entitySelectorParam.setExecuteOnLoad(true);
        entitySelectorParam.setMultiSelect(false);
        entitySelectorParam.setHiddenFilters(hiddenFilters, true);
        entitySelectorParam.hideTitleField(true);

        entitySelectorParam.setRowsColumns(1, 2);

        // Each descriptor maps to itself; these five are the columns the result table shows.
        Map<ColumnDescriptor, ColumnDescriptor> columnsToBeShown =
            new HashMap<ColumnDescriptor, ColumnDescriptor>();
        columnsToBeShown.put(ColumnDescriptor.SUBTYPE,
                             ColumnDescriptor.SUBTYPE);
        columnsToBeShown.put(ColumnDescriptor.FOLDER,
                             ColumnDescriptor.FOLDER);
        columnsToBeShown.put(ColumnDescriptor.REVISION,
                             ColumnDescriptor.REVISION);
        columnsToBeShown.put(ColumnDescriptor.STATUS,
                             ColumnDescriptor.STATUS);
        columnsToBeShown.put(ColumnDescriptor.DESCRIPTION,
                             ColumnDescriptor.DESCRIPTION);
        entitySelectorParam.setColumnDescriptors(columnsToBeShown);
        
        this.entitySelParam = entitySelectorParam;
    }

    /**
     * Builds a single-select zone picker limited to the self-service zone type. It has no visible
     * filter groups, a name and a status column, and an optional hidden SQL filter from
     * prepareZoneFilterList.
     */
    private TargetSelectorUIBean prepareTargetSelectorParam() 
    {
        TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
        List<AbstractTargetFilterGroup> filterGroups =
            Collections.emptyList();
        targetSelectorUIBean.getSearchBean().setFilterGroups(filterGroups);

        List<String> m_targetTypes = new ArrayList<String>();
        m_targetTypes.add(SSA_ZONE_TYPE);

        targetSelectorUIBean.getSearchBean().setTargetTypes(m_targetTypes);
        targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(m_targetTypes);

        // Null when no input parameter is set, in which case no hidden filter list is installed on
        // the search bean.
        AbstractTargetFilter filter = prepareZoneFilterList();
        if (filter != null)
        {
            List<AbstractTargetFilter> hiddenFilters =
                new ArrayList<AbstractTargetFilter>();
            hiddenFilters.add(filter);
            targetSelectorUIBean.getSearchBean().setHiddenFilters(hiddenFilters);
        }
        // Each of these becomes one result column, labelled with the column's own display name.
        TargetSelectorUIBean.TABLE_COLUMN[] m_standardColumns =
        { TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME, TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS };

        List<AbstractTargetSelectorColumn> columns =
            new ArrayList<AbstractTargetSelectorColumn>();
        TargetSelectorColumn col = null;
        for (TargetSelectorUIBean.TABLE_COLUMN tbCol : m_standardColumns)
        {
            col = new TargetSelectorColumn(tbCol.getDisplayName(), tbCol);
            columns.add(col);
        }

        targetSelectorUIBean.setColumns(columns);

        ResourceBundle rsc = ResourceBundle.getBundle(RSC_BUNDLE, EMExecutionContext.getExecutionContext().getLocale());

        String tgtHdr = rsc.getString("SSA_ZONE_DLG_TITLE");
        String addBtn = rsc.getString("XAAS_SELECT_LABEL");
        targetSelectorUIBean.setPageHeader(tgtHdr);
        // Single selection fits processTargetSelected, which uses only the first target.
        targetSelectorUIBean.setSingleSelect(true);
        targetSelectorUIBean.setSimpleSearchFilters(3);
        targetSelectorUIBean.setDialogHeight(330);
        targetSelectorUIBean.setDialogWidth(350);
        targetSelectorUIBean.setSelectTargetsButtonText(addBtn);

        return targetSelectorUIBean;
    }

    /**
     * Stores the new bean and also registers it through TargetSelectorUtils, so the dialog opened
     * next uses these settings.
     */
    public void prepareSsaZoneTargetSelectorParam()
    {
        ssaZoneSelectorBean = prepareTargetSelectorParam();
        TargetSelectorUtils.setTargetSelectorParameters(ssaZoneSelectorBean);
    }

    /**
     * Uses only the first target. A null or empty list, or a target of another type, leaves
     * planData unchanged. A new zone drops the old component and OVM data because that component
     * was picked under the earlier zone's entity filter.
     */
    public void processTargetSelected(List<TargetSelectorTarget> targets)
    {
        TargetSelectorTarget seldTarget = null;
        SsaTarget target = null;
        if (targets != null && !targets.isEmpty())
        {
            seldTarget = targets.get(0);

            // Check if the target is zone and set it
            target = new SsaTarget(seldTarget);
            if (SSA_ZONE_TYPE.equals(target.getTargetType()))
            {
                planData.setZoneData(target);
                resetOvmData();// clear the OVM data
                resetComponentData(); // clear the selected Component
            }
        }
    }

    /**
     * Takes only the first component, stores it, and replaces the OVM data with the result of
     * fetchOvmZoneData, which may be null. A null or empty list changes nothing.
     */
    public void processSelectedComponent(List<ComponentSummary> comps)
    {
        ComponentSummary comp = null;
        if (comps != null && !comps.isEmpty())
        {
            comp = comps.get(0);
            planData.setComponentSummary(comp);
            planData.setOvmData(fetchOvmZoneData(comp)); // Fetch the VM zone of the component
        }

    }

    /**
     * Looks up the component's VM zone entity and wraps its name, type and unique id as an
     * SsaTarget. It also passes the entity and planData to Utils.setExalogicData. Returns null for
     * a null summary, when no VM zone is found, or when any step throws; in the last case a
     * warning is logged first.
     */
    private SsaTarget fetchOvmZoneData(ComponentSummary compSummary)
    {
        Connection conn = null;
        try
        {
            if (compSummary == null)
            {
                return null;
            }
            conn = EMExecutionContext.getExecutionContext().getConnection();
            ManageableEntity me =
                SwlibCompUtil.getVmZone(conn, compSummary);
            if (me == null)
            {
                return null;
            }

            SsaTarget tgt =
                new SsaTarget(me.getName(), me.getType());
            tgt.setTargetGuid(me.getUniqueId());
            Utils.setExalogicData(me, planData);

            return tgt;
        }
        catch (Exception exp)
        {
            logger.warning("Error fetching OvmZone data", exp);
            return null;
        }
    }

    /**
     * Cancel passes true and drops all selection data, so later getters on planData see an
     * empty selection; Select passes false and keeps it.
     */
    public void processReturn(boolean flush)
    {
        if (flush)
        {
            // A fresh empty object instead of clearing fields, so zone, component and OVM data are
            // all dropped at once.
            planData = new SsaDeploymentPlanData();
        }
    }
    
    /**
     * This method fetches list of entity guid's and associated swlib component
     * filter object that can be added as a hidden filter to entity selector.
     * @return the filter, or null if the zone has no associated entities
     */
     private Filter createEntityPropFilter()
     {
         Connection conn = null;
         List<String> filterValues = null;
         SsaTarget paasZone = planData.getZoneData();
         try
         {
             // A missing or blank zone guid means no zone is chosen yet, so no entity filter is
             // added.
             if (paasZone == null || paasZone.getTargetGuid() == null || paasZone.getTargetGuid().trim().isEmpty())
             {
                 return null;
             }
             conn = EMExecutionContext.getExecutionContext().getConnection();
             // Each associated VM zone contributes its unique id. For example, zones with ids A
             // and B give a filter that keeps components whose DESTINATION_ID is A or B.
             List<ManageableEntity> mes = ManageableEntityUtil.fetchAssocVmZones(conn, paasZone.getTargetGuid().trim());
             if (mes == null || mes.isEmpty())
             {
                 return null;
             }
             filterValues = new ArrayList<String>();
             for (ManageableEntity me:mes)
             {
                 filterValues.add(me.getUniqueId());
             }
             // The context is set on the connection just fetched, as in
             // prepareEntitySelectorParam, before the search manager builds the property.
             SwlibCompUtil.setSwlibProvisionContext(conn);
             SearchManager sm =
                 ComponentManagerFactory.getInstance().getSearchManager();
             SearchProperty entitySrchProp = sm.createEntityPropertySearchProperty(ENTITY_PROP_TGT_GUID);
             return sm.createStringInFilter(entitySrchProp, filterValues);
         } 
         catch (Exception exp)
         {
             // The error is logged and swallowed, so the selector still opens, only without the
             // zone restriction.
             logger.warning("Error loading Swlib Component filters for entities", exp);
             return null;
         }                
     }

     /**
      * Builds a URN filter from the input's exclude set. Returns null when there is no input, no
      * URNs, or an exception, which is logged. One URN string that fails to parse makes the whole
      * result null, because the exception leaves the loop before filter is assigned.
      */
     private Filter createExcludeUrnFilter()
     {
         Filter filter = null;
         List<URN> excUrns = null;
         Connection conn = null;
         try
         {
             if (this.inSelectorParam != null)
             {
                 Set<String> urns = this.inSelectorParam.getExcludeComponentUrns();
                 if (urns != null && !urns.isEmpty())
                 {
                     conn = EMExecutionContext.getExecutionContext().getConnection();
                     SwlibCompUtil.setSwlibProvisionContext(conn);
                     SearchManager sm =
                         ComponentManagerFactory.getInstance().getSearchManager();
                     excUrns = new ArrayList<URN>();
                     for(String urn :urns)
                     {
                         excUrns.add(URN.fromString(urn));
                     }
                     filter = sm.createUrnFilter(excUrns, false);                             
                 }
             }
         } catch (Exception exp)
         {
             logger.warning("Error loading Swlib Fiters for exclude urns", exp);             
         }
         return filter;
     }
     
     /**
      * Returns null when inSelectorParam is unset. Otherwise it picks the SQL: both lists give the
      * include query union the exclude query, one list gives its own query, and no lists give
      * every zone in the table. For include {a} and exclude {a,b}, exclude shrinks to {b}, giving
      * zones in ('a') union zones not in ('b').
      */
     private AbstractTargetFilter prepareZoneFilterList()
     {
         SQLTargetFilter sqlFilter = null;
         Set<String> includeTgtGuids = null;
         Set<String> excludeTgtGuids = null;
         String sqlFinal = null;
         
         if (this.inSelectorParam != null)
         {
             // drop excluded guids that are also included
             includeTgtGuids = this.inSelectorParam.getIncludeZoneGuid();
             excludeTgtGuids = this.inSelectorParam.getExcludeZoneGuid();
             if (includeTgtGuids != null && excludeTgtGuids != null)
             {
                 excludeTgtGuids.removeAll(includeTgtGuids);
             }
             String sql1 = filterSql(includeTgtGuids, false);
             String sql2 = filterSql(excludeTgtGuids, true);
             if (sql1 != null && !sql1.trim().isEmpty() && sql2 != null && !sql2.trim().isEmpty())
             {
                 sqlFinal = sql1 + " union " + sql2;
             }
             else if (sql1 != null && !sql1.trim().isEmpty())
             {
                 sqlFinal = sql1;
             }
             else if (sql2 != null && !sql2.trim().isEmpty())
             {
                 sqlFinal = sql2;
             }
             else 
             {
                 sqlFinal = "select zone_guid as target_guid from SSA_XAAS_VIRTUAL_PAAS_ZONES";
             }
             sqlFilter = new SQLTargetFilter(sqlFinal);
         }
         
         return sqlFilter;
     }
     
     /**
      * Returns null for a null or empty set so the caller can fall back to another query.
      * Otherwise it returns a quoted, comma-separated IN or NOT IN list; for example, {x,y} with
      * exclude true ends in not in ('x','y'). Iteration order of the set decides the order of the
      * values.
      */
     private String filterSql(Set<String> guids, boolean exclude)
     {
         if (guids != null && !guids.isEmpty())
         {
             String sql = exclude?
                    "select zone_guid as target_guid from SSA_XAAS_VIRTUAL_PAAS_ZONES where zone_guid not in (":
                    "select zone_guid as target_guid from SSA_XAAS_VIRTUAL_PAAS_ZONES where zone_guid in (";

             StringBuilder query = new StringBuilder(sql);
             // Empty before the first value and a comma afterwards, so the list has no leading or
             // trailing comma.
             String delim = "";
             for(String guid:guids)
             {
                 // escape quotes so a guid cannot end the SQL literal
                 query.append(delim).append("'").append(String.valueOf(guid).replace("'", "''")).append("'");
                 delim = ",";
             }
             query.append(")");
             return query.toString();
         }
         return null;
     }

    /**
     * Clears only the OVM part; the zone and component stay.
     */
    public void resetOvmData()
    {
        this.planData.setOvmData(null);
    }

    /**
     * Clears only the component; the zone and OVM data stay.
     */
    public void resetComponentData()
    {
        this.planData.setComponentSummary(null);
    }

    /**
     * The name getters read planData on each call, so they show the latest selection, or the empty
     * state after a cancel.
     */
    public String getZoneName()
    {
        return this.planData.getZoneName();
    }

    public String getOvmName()
    {
        return this.planData.getOvmName();
    }

    public String getComponentName()
    {
        return this.planData.getComponentName();
    }

    public void setZoneName(String zone)
    {

    }

    public void setOvmName(String ovm)
    {

    }

    public void setComponentName(String comp)
    {

    }

    /**
     * Returns the live object; after processReturn(true) a different instance is in place.
     */
    public SsaDeploymentPlanData getSsaDeployPlanData()
    {
        return planData;
    }

    public void setEntitySelParam(EntitySelParam entitySelParam)
    {
        this.entitySelParam = entitySelParam;
    }

    public EntitySelParam getEntitySelParam()
    {
        return entitySelParam;
    }

    public void setSsaZoneSelectorBean(TargetSelectorUIBean ssaZoneSelectorBean)
    {
        this.ssaZoneSelectorBean = ssaZoneSelectorBean;
    }

    public TargetSelectorUIBean getSsaZoneSelectorBean()
    {
        return ssaZoneSelectorBean;
    }

    /**
     * Must be set before either selector is prepared for the include, exclude and URN rules to
     * apply.
     */
    public void setInSelectorParam(SsaDeploymentPlanSelectorParam inSelectorParam)
    {
        this.inSelectorParam = inSelectorParam;
    }

    public SsaDeploymentPlanSelectorParam getInSelectorParam()
    {
        return inSelectorParam;
    }
}
