/*
 * Builds the lists of target properties that a configuration or summary page shows for a target
 * type or for one named target, grouped under the labels "Global Property" and "Custom property".
 * Each getTgtPorpList call rebuilds the category map, then fills the global list from the
 * repository's global target property definitions and the custom list from SQL over the property
 * definition tables. The global and custom lists live in fields that later calls replace, and the
 * category map holds the same list objects. updateFromTargetList and updateTargetList move such
 * lists into and out of two list variables on a StateRuntimeBean, logging rather than rethrowing
 * errors.
 */
package oracle.sysman.ssa.dbaas.model.common.beans;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import javax.faces.model.SelectItem;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.target.NVPair;
import oracle.sysman.emSDK.target.properties.TargetProperties;
import oracle.sysman.emSDK.target.properties.TargetPropertyDef;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.tgt.TargetUtil;
import oracle.sysman.ssa.common.model.stateflow.api.StateRuntimeBean;
import oracle.sysman.ssa.common.model.stateflow.exception.ProcedureVariableNotFoundException;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.util.TargetPropertyCommonUtil;

/**
 * This class is a utility class used to initialise Db Zone configuration
 * properties.
 * 
 */
public class TargetPropertyInputParam
{

    private Logger m_Logger = Logger.getLogger(TargetPropertyInputParam.class);

    /**
     * Global properties from the last load; a new list replaces it on each getTgtPorpList call, so
     * a list a caller already holds is not cleared.
     */
    private List<TargetPropertyBean> m_targetPropList = null;

    /**
     * Custom properties from the last load, replaced on each load in the same way as the global
     * list.
     */
    private List<TargetPropertyBean> m_targetPropListCustom = null;

    private boolean reviewMode = false;

    private boolean m_create = true;
    
    /**
     * run in isInstanceSummaryMode or configuration mode
     */
    private boolean instanceSummaryMode = false;

    private boolean m_lockEnableTargetProps = false;    

    private final static String FETCH_TARGET_NAME = "select distinct  defs.PROPERTY_DISPLAY_NAME from "
            + "  MGMT_TARGET_PROP_DEFS defs, GC_ALL_TARGET_PROP_DEFS gc_defs where defs.target_type = ? " + "  \n" +
            "and defs.property_name = gc_defs.property_name and  defs.COMPUTED_FLAG=0 " + "order by defs.PROPERTY_DISPLAY_NAME";
    
    /**
     * Custom property definitions for one target type (one bind): non-system definitions whose
     * name is not among the global properties, returned as display names only.
     */
    private final static String FETCH_CUSTOME_TARGET_NAME = "select distinct  PROPERTY_DISPLAY_NAME from MGMT_TARGET_PROP_DEFS "
            + "  where system_flag = 0 and target_type=? "
            + " and  property_name not in (select property_name from  mgmt_all_Target_props )";

    /**
     * Custom property values set on one target, bound as target name then target type; each row is
     * a display name and value, read as str[0] and str[1] in addCustomProperty(targetName,
     * targetType).
     */
    private final static String FETCH_CUSTOME_PROPS_FOR_TARGET = "select distinct(def.PROPERTY_DISPLAY_NAME), prop.PROPERTY_VALUE from "
            + "MGMT_TARGET_PROP_DEFS def,  MGMT_TARGET_PROPERTIES prop "
            + " where prop.target_guid = (select target_guid from mgmt_targets where "
            + " target_name = ? and target_type = ? ) "
            + "and prop.property_name = def.property_name and  def.system_flag = 0 and  "
            + "def.property_name not in (select property_name from  mgmt_all_Target_props ) "
            + " AND def.hidden_flag=0";

    private static final String tgtParamToken = ":";
    
    /**
     * Maps a category label to its property list; rebuilt on each getTgtPorpList call, and a label
     * is present only if its loader added at least one property.
     */
    private Map<String, List<TargetPropertyBean>> category;

    private String name = null;

    private String m_targetProp = null;

    private boolean lock = false;

    private static final String LIFE_CYCLE_STATUS="LifeCycle Status";
    
    /**
     * 
     * @param targetType
     */
    public void getTgtPorpList(final String targetType)
    {

        // The map is recreated before the helpers run because both put their lists into it; this
        // also drops categories left from an earlier load.
        category = new HashMap<String, List<TargetPropertyBean>>();

        // The global list comes from definitions only, with no target name, so beans carry display
        // names without values unless instance summary mode supplies them.
        addGlobalProperty(targetType);

        addCustomProperty(targetType);

    }

    /**
     *  This method is used to get the target properties whose display name is customised
     *  from grid control. The parameter targetname is used to get properties values as well
     *  as property display name which are set to a target. 
     *  
     * @param targetName
     * @param targetType
     */
    public void getTgtPorpList(final String targetName, final String targetType)
    {
        // Recreated here for the same reason as in the type-only overload, so a target with no
        // custom values leaves no stale "Custom property" entry.
        category = new HashMap<String, List<TargetPropertyBean>>();

        addGlobalProperty(targetName, targetType);

        // Unlike the type-only overload, custom properties here come with the target's values, and
        // those with a blank value are dropped.
        addCustomProperty(targetName, targetType);
    }
    
    /**
     * @return parameter
     */
    public TargetPropertyBean createParameter()
    {
        // Returns a new, empty bean that is not added to either list or to the category map.
        return new TargetPropertyBean();
    }

    // Add properties to the list from the target properties in DB
    private void addCustomProperty(final String targetType)
    {

        m_targetPropListCustom = new ArrayList<TargetPropertyBean>();

        List<String> tgtProp = new ArrayList<String>();

        // A RAC database also takes the custom definitions of the single-instance type, so the
        // query's IN list gets two placeholders, bound in order to "oracle_database" and the given
        // type.
        if(targetType.equalsIgnoreCase("rac_database"))
        {
            String FETCH_CUSTOM_TARGET_NAME_RAC_SI = "select distinct  PROPERTY_DISPLAY_NAME from MGMT_TARGET_PROP_DEFS "
                                                     + "  where system_flag = 0 and  target_type in  ("
                                                     + buildTablespaceParamCount(2) + ")"
                                                     + " and  property_name not in (select property_name from  mgmt_all_Target_props )";
            tgtProp = TargetPropertyCommonUtil.getTargetProp(FETCH_CUSTOM_TARGET_NAME_RAC_SI,
                                                              "oracle_database", targetType);
        }
        else
        {
            tgtProp = TargetPropertyCommonUtil.getTargetProp(FETCH_CUSTOME_TARGET_NAME, targetType);
        }

        // The category entry holds the same list object, so putting it again on each pass leaves
        // one entry; with no rows the "Custom property" key is never added.
        for (String str : tgtProp)
        {
            TargetPropertyBean dbTgt = new TargetPropertyBean(str);
            m_targetPropListCustom.add(dbTgt);
            category.put("Custom property", m_targetPropListCustom);
        }
    }

    // Add properties to the list from the target properties in DB
    private void addGlobalProperty(final String targetName, final String targetType)
    {

        m_targetPropList = new ArrayList<TargetPropertyBean>();

        List<String> tgtProp = new ArrayList<String>();
        
        TargetProperties tgt = null;
        
        List<NVPair> LifecycleList =new ArrayList<NVPair>();
        
        List<SelectItem> lifeCyclememberList = new ArrayList<SelectItem>();
        
        try
        {
            // A null or blank target name is passed on as an empty string, which loads definitions
            // for the type without a specific target.
            if(targetName != null && !targetName.trim().equals(""))
                tgt = TargetProperties.getGlobalTargetProperties(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale(),
                            targetName, targetType);
            else
                tgt = TargetProperties.getGlobalTargetProperties(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale(),
                            "", targetType);
            
            // Life cycle statuses are loaded together with the properties so the "LifeCycle
            // Status" bean can be given a choice list below.
            LifecycleList = TargetUtil.getAllLifeCycleStatuses(EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale());
            
        }
        catch (SQLException e)
        {
            // On a SQL error the exception is only logged; tgt may then be null and the status
            // list empty, and the method goes on with what it has.
            m_Logger.severe("Error occurred while fetching the target properties", e);
        }

        if (!SsaCommonUtil.isNullOrEmpty(tgt))
        {
           
            Set<Entry<String, TargetPropertyDef>> mapEntries;
            Iterator<Entry<String, TargetPropertyDef>> targets;
            
            Map<String, TargetPropertyDef> tgtList = tgt.getTargetPropertiesAsMap();
            // The excluded keys are matched against the map's keys, which are property names
            // rather than display names.
            List<String> excLudeList = getExcludeTargetList();
            
            for (String str : excLudeList)
            {
                if (tgtList.containsKey(str))
                    tgtList.remove(str);
            }
            
            // Each status pair becomes a SelectItem whose value is the pair's value and whose
            // label is the pair's name.
            for(NVPair targetIterator: LifecycleList){
              lifeCyclememberList.add(new SelectItem(targetIterator.getValue(), targetIterator.getName()));  
            }
            
            mapEntries = tgtList.entrySet();
            targets = mapEntries.iterator();

            while (targets.hasNext())
            {
                TargetPropertyDef mapEntry = targets.next().getValue();
                String displayName = mapEntry.getPropertyDisplayName();
                String propertyValue = mapEntry.getPropertyValue();
                
                // In summary mode only properties that have a value are shown, so a null or blank
                // value skips the bean entirely.
                if(isInstanceSummaryMode() && (propertyValue==null || propertyValue.trim().equals("")))
                    continue;               

                TargetPropertyBean dbTgt = new TargetPropertyBean(displayName);
                
                // Values are copied only in summary mode; in configuration mode the beans start
                // empty so the user can enter values.
                if(isInstanceSummaryMode())
                    dbTgt.setTargetPropValue(propertyValue);
                // This compares the bean's getTargetProp(), built from the display name, with
                // "LifeCycle Status" ignoring case; a match becomes a list-valued field backed by
                // the statuses loaded above.
                if(dbTgt.getTargetProp().equalsIgnoreCase(LIFE_CYCLE_STATUS))
                {
                    dbTgt.setIsVector(true);
                    dbTgt.setListItems(lifeCyclememberList);
                }              
                m_targetPropList.add(dbTgt);
            }
        }

        // "Global Property" is added only when at least one property survived exclusion and
        // filtering.
        if (!SsaCommonUtil.isNullOrEmpty(m_targetPropList))
            category.put("Global Property", m_targetPropList);
    }

    // Add properties with a non-empty value set on the given target
    private void addCustomProperty(final String targetName, final String targetType)
    {

        m_targetPropListCustom = new ArrayList<TargetPropertyBean>();

        List<String[]> tgtProp = new ArrayList<String[]>();

        tgtProp = TargetPropertyCommonUtil.getTargetProperties(FETCH_CUSTOME_PROPS_FOR_TARGET, targetName, targetType);

        for (String str[] : tgtProp)
        {
            TargetPropertyBean dbTgt = new TargetPropertyBean(str[0]);
            // A null or blank value skips the row, so the list holds only properties that are
            // actually set on the target.
            if (str[1] != null && !str[1].trim().equals(""))
            {
                dbTgt.setTargetPropValue(str[1]);

                m_targetPropListCustom.add(dbTgt);
                category.put("Custom property", m_targetPropListCustom);
            }
        }
    }

    /**
     * 
     * @param targetType
     */
    private void addGlobalProperty(final String targetType)
    {
        // A null name takes the empty-name path in the two-argument overload, loading definitions
        // for the type alone.
        addGlobalProperty(null, targetType);
    }

    /**
     * 
     * @param stateRuntimeBean
     * @param m_targetPropList
     * @param m_targetPropListCustom
     */
    public void updateFromTargetList(final StateRuntimeBean stateRuntimeBean,
                                     final List<TargetPropertyBean> m_targetPropList,
                                     final List<TargetPropertyBean> m_targetPropListCustom)
    {
        try
        {
            // The parameters shadow the fields of the same names, so the lists passed in are
            // stored, not this object's fields. If the first write throws, the second variable is
            // not written.
            stateRuntimeBean.setListValue("TARGET_PROP_LIST", TargetPropertyCommonUtil.getTargetList(m_targetPropList),
                                          false, EMExecutionContext.getExecutionContext().getConnection());
            stateRuntimeBean.setListValue("CUSTOM_TARGET_PROP_LIST",
                                          TargetPropertyCommonUtil.getTargetList(m_targetPropListCustom), false,
                                          EMExecutionContext.getExecutionContext().getConnection());

        }
        catch (ProcedureVariableNotFoundException e)
        {
            // Both failures are only logged; the caller is not told that the runtime variables
            // were left unchanged.
            m_Logger.severe("Target property variable does not exists", new Object[] { e.getErrorMessage() });
        }
        catch (LockedVariableException e)
        {
            m_Logger.severe("Target property variable is locked", new Object[] { e.getMessage() });
        }
        catch (SQLException e)
        {
            m_Logger.severe("Target property variable does not exists", new Object[] { e.getMessage() });
        }
    }

    /**
     * 
     * @param runtimeBean
     * @param m_targetPropList
     * @param m_targetPropListCustom
     */
    public void updateTargetList(final StateRuntimeBean runtimeBean, final List<TargetPropertyBean> m_targetPropList,
                                 final List<TargetPropertyBean> m_targetPropListCustom)
    {

        List<String> targetPropList = null;
        try
        {
            // Reads the stored lists back and converts them into the given bean lists, the reverse
            // of updateFromTargetList.
            targetPropList = runtimeBean.getListValue("TARGET_PROP_LIST");

            TargetPropertyCommonUtil.convertTargetPropToList(targetPropList, m_targetPropList);

            // Reached only if the first variable was found; a missing TARGET_PROP_LIST leaves the
            // custom list unfilled.
            targetPropList = runtimeBean.getListValue("CUSTOM_TARGET_PROP_LIST");

            TargetPropertyCommonUtil.convertTargetPropToList(targetPropList, m_targetPropListCustom);
        }
        catch (ProcedureVariableNotFoundException e)
        {
            m_Logger.severe("Target property variable does not exists", new Object[] { e.getErrorMessage() });

        }
    }

    /**
     * 
     * @param m_create
     */
    public void setCreate(final boolean m_create)
    {
        this.m_create = m_create;
    }

    /**
     * 
     * @return
     */
    public boolean isCreate()
    {
        return m_create;
    }

    /**
     * 
     * @param m_targetPropList
     */
    public void setTargetPropList(final List<TargetPropertyBean> m_targetPropList)
    {
        this.m_targetPropList = m_targetPropList;
    }

    /**
     * 
     * @return
     */
    public List<TargetPropertyBean> getTargetPropList()
    {
        return m_targetPropList;
    }

    /**
     * 
     * @param reviewMode
     */
    public void setReviewMode(final boolean reviewMode)
    {
        this.reviewMode = reviewMode;
    }

    /**
     * 
     * @return
     */
    public boolean isReviewMode()
    {
        return reviewMode;
    }

    /**
     * 
     * @param category
     */
    public void setCategory(final Map<String, List<TargetPropertyBean>> category)
    {
        this.category = category;
    }

    /**
     * 
     * @return
     */
    public Map<String, List<TargetPropertyBean>> getCategory()
    {
        return category;
    }

    /**
     * 
     * @param name
     */
    public void setName(final String name)
    {
        this.name = name;
    }

    /**
     * 
     * @return
     */
    public String getName()
    {
        return name;
    }

    /**
     * 
     * @param m_targetProp
     */
    public void setTargetProp(final String m_targetProp)
    {
        this.m_targetProp = m_targetProp;
    }

    /**
     * 
     * @return
     */
    public String getTargetProp1()
    {
        return m_targetProp;
    }    

    /**
     * 
     * @param m_targetPropListCustom
     */
    public void setTargetPropListCustom(final List<TargetPropertyBean> m_targetPropListCustom)
    {
        this.m_targetPropListCustom = m_targetPropListCustom;
    }

    /**
     * 
     * @return
     */
    public List<TargetPropertyBean> getTargetPropListCustom()
    {
        return m_targetPropListCustom;
    }

    /**
     * 
     * @return
     */
    private static List<String> getExcludeTargetList()
    {

        // A new list on each call; these six keys are removed from the global property map before
        // beans are built.
        List<String> excludeTargetProp = new ArrayList<String>();
        excludeTargetProp.add("orcl_gtp_platform");
        excludeTargetProp.add("orcl_gtp_os");
        excludeTargetProp.add("orcl_gtp_target_version");
        excludeTargetProp.add("orcl_gtp_csi");
        excludeTargetProp.add("orcl_gtp_cost_center");
        excludeTargetProp.add("orcl_gtp_site");
        return excludeTargetProp;

    }
    
    // Builds a comma separated list of tabSize bind placeholders
    private String buildTablespaceParamCount(final int tabSize)
    {
        // For tabSize 2 the builder holds "?, ?, " and the substring drops the trailing ", " to
        // give "?, ?". tabSize must be at least 1: with 0 the builder is empty and substring(0,
        // -2) throws.
        StringBuilder inClause = new StringBuilder();

        for (int i = 0; i < tabSize; i++)
            inClause.append("?, ");
        return inClause.substring(0, inClause.length() - 2);
    }

    /**
     * If is Monitor then target properties will be used for summary
     * @param instanceSummaryMode the instanceSummaryMode to set
     */
    public void setInstanceSummaryMode(final boolean instanceSummaryMode)
    {
        this.instanceSummaryMode = instanceSummaryMode;
    }

    /**
     * If is Monitor then target properties will be used for summary
     * @return the instanceSummaryMode
     */
    public boolean isInstanceSummaryMode()
    {
        return instanceSummaryMode;
    }

    /**
     * @return true if atleast one property is there else false.
     */
    public boolean isHasProperties()
    {
        // Returns false only when both lists are null or empty; one non-empty list is enough for
        // true.
        boolean hasProperties = true;
        if ((getTargetPropList() == null || getTargetPropList().isEmpty())
            && (getTargetPropListCustom() == null || getTargetPropListCustom().isEmpty()))
            hasProperties = false;

        return hasProperties;
    }
}
