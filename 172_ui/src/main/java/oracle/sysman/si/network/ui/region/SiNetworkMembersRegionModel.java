/*
 * Page model for a network's member-list region. regionPreTask records the target, sets the region
 * title, resets the lazy state and creates two throughput-history maps. Members are fetched once
 * through the "fetchNetworkMembers" binding and cached; getFilteredMemberList matches display
 * names against a SQL-LIKE pattern built from the search string and sorts by the chosen key.
 * Suggestions use the same pattern syntax. The two map properties compute spark-chart throughput
 * history for a component GUID on each lookup.
 */
package oracle.sysman.si.network.ui.region;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.model.SelectItem;

import oracle.adf.model.BindingContext;
import oracle.adf.share.logging.ADFLogger;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.model.AutoSuggestUIHints;
import oracle.sysman.emInternalSDK.core.model.target.ManageableEntity;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.model.util.maps.FunctorMap;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.DoubleMetric;
import oracle.sysman.si.extension.model.HistoricalMetric;
import oracle.sysman.si.network.model.NetworkMember;
import oracle.sysman.si.network.model.service.SiNetworkSF;
import oracle.sysman.si.uifwk.model.incident.IncidentCount;
import oracle.sysman.si.uiutils.ADFHelper;
import oracle.sysman.si.uiutils.Search;

public class SiNetworkMembersRegionModel
{
    private static final ADFLogger logger =
        ADFLogger.createADFLogger(SiNetworkMembersRegionModel.class);

    private String m_targetName;
    private String m_targetType;


    /**
     * Cache of fetched members; null means not yet fetched or a failed fetch, so the next access
     * tries again.
     */
    private List<NetworkMember> allMembers;

    // For list view
    private String searchString;
    // This pattern is used when the user submits the search string.
    // If the search syntax is valid, pattern !=null, otherwise pattern==null
    private Pattern searchPattern;
    private String sortByChoice;

    /**
     * Rank for BY_TYPE sorting: the listed types come first in this order, and any other type has
     * no entry, so it sorts after all of them.
     */
    private static Map<String, Integer> WELL_KNOWN_TYPES_ORDERING =
        new HashMap<String, Integer>();

    static
    {
        WELL_KNOWN_TYPES_ORDERING.put("oracle_si_netswitch", 1);
        WELL_KNOWN_TYPES_ORDERING.put("oracle_si_server_map", 2);
        WELL_KNOWN_TYPES_ORDERING.put("oracle_si_host_remote", 3);
    }

    /**
     * Builds a definition scoped to one component: the ENTITY_GUID key holds an equality literal,
     * so guid "AB12" gives "='AB12'", and TARGET_COMPONENT is "true". A null guid gives null.
     */
    private static HistoricalMetric.Definition getComponentHistMetricDef(String guid, String metric, String attribute)
    {
        if (guid == null)
            return null;
        Map<String, String> keys = new HashMap<>();
        keys.put("ENTITY_GUID", "='" + guid + "'");
        keys.put("TARGET_COMPONENT", "true");

        return new HistoricalMetric.Definition(metric, attribute, keys);
    }


    /**
     * A null argument keeps the previously stored target name or type. The title comes from the
     * SDK bundle's header message filled with the name and localized type label, and the method
     * returns the outcome "init_model".
     */
    public String regionPreTask(Object tn, Object tp)
    {
        if (tn != null)
            m_targetName = tn.toString();

        if (tp != null)
            m_targetType = tp.toString();

        ResourceBundle sdkrb = ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());

        String title =
            MessageFormat.format(sdkrb.getString("TARGET_CONTEXT_HEADER_TEXT"),
                                 m_targetName,
                                 TargetMetricUtil.getLocalizedTargetTypeLabel(m_targetType));

        RegionUtil.setRegionTitle(title);



        // Initializes everything lazily.
        allMembers = null;
        // Going through the setter recomputes searchPattern together with the string.
        setSearchString(null);
        sortByChoice = "BY_TYPE";

        // Fresh maps on each region entry; the component type contains a % wildcard.
        networkThroughputInOctRatetHistMap =
                new ComponentHistMap("oracle_si_network_interface_%", "NetworkInterfacePerformance", "InOctetsRate");
        
        networkThroughputOutOctRatetHistMap =
                new ComponentHistMap("oracle_si_network_interface_%", "NetworkInterfacePerformance", "OutOctetsRate");

        return "init_model";
    }

    /**
     * Stores the raw string and compiles its pattern; if the helper throws, the pattern becomes
     * null, which getFilteredMemberList treats as no filter, so all members show.
     */
    public void setSearchString(String s)
    {
        searchString = s;
        try
        {
            searchPattern = Search.getSqlLikePattern(searchString, true);
        }
        catch (Exception e)
        {
            searchPattern = null;
        }
    }

    public String getSearchString()
    {
        return searchString;
    }

    private Pattern getSearchPattern()
    {
        return searchPattern;
    }

    public void setSortByChoice(String s)
    {
        sortByChoice = s;
    }

    public String getSortByChoice()
    {
        return sortByChoice;
    }

    /**
     * Clears the search, resets the "searchBoxId" field found relative to the event's component
     * and re-renders it; any exception, including a missing field, is logged as a warning and not
     * rethrown.
     */
    public void onResetSearch(ActionEvent actionEvent)
    {
        try
        {
            setSearchString(null);

            RichInputText input =
                (RichInputText)actionEvent.getComponent().findComponent("searchBoxId");
            input.resetValue();
            AdfFacesContext.getCurrentInstance().addPartialTarget(input);
        }
        catch (Exception ex)
        {
            logger.warning("Failed to reset the list view!", ex);
        }
    }

    /**
     * Unlike list filtering, a pattern that fails to compile here gives no suggestions rather than
     * all members.
     */
    public List<SelectItem> onSuggestSearch(FacesContext context,
                                            AutoSuggestUIHints hints)
    {
        List<SelectItem> suggestItems = new ArrayList<SelectItem>();
        // Don't fail even if the user-provided pattern syntax is wrong
        Pattern filter = null;
        try
        {
            filter = Search.getSqlLikePattern(hints.getSubmittedValue(), true);
        }
        catch (Exception e)
        {
        }

        for (NetworkMember m : getAllNetworkMembers())
        {
            if (filter != null && filter.matcher(m.getTargetDisplayName()).matches())
                suggestItems.add(new SelectItem(m.getTargetDisplayName()));
        }
        return suggestItems;
    }

    @SuppressWarnings("unchecked")
    static int compareWithNull(Comparable po1, Comparable po2)
    {
        return po1 == null ? (po2 == null ? 0 : 1) :
               (po2 == null ? -1 : po1.compareTo(po2));
    }

    // Used for ListView sorting
    private Comparator<NetworkMember> getMemberListComparator()
    {
        String sort = getSortByChoice();
        if (sort == null || sort.isEmpty())
            return null;

        switch (sort)
        {
            case "BY_NAME":
                return new Comparator<NetworkMember>()
                    {
                        public int compare(NetworkMember m1, NetworkMember m2)
                        {
                            return compareWithNull(m1.getTargetDisplayName(),
                                                   m2.getTargetDisplayName());
                        }
                    };
            // Orders by rank, then by type string, then by display name; for example a netswitch
            // (rank 1) precedes a remote host (rank 3), and two unranked types compare
            // alphabetically.
            case "BY_TYPE":
                return new Comparator<NetworkMember>()
                    {
                        public int compare(NetworkMember m1, NetworkMember m2)
                        {
                            String v1 = m1.getTargetType();
                            String v2 = m2.getTargetType();
                            Integer po1 = WELL_KNOWN_TYPES_ORDERING.get(v1);
                            Integer po2 = WELL_KNOWN_TYPES_ORDERING.get(v2);
                            int r = compareWithNull(po1, po2);
                            if (r == 0)
                                r = compareWithNull(v1, v2);
                            if (r == 0)
                                r =
                        compareWithNull(m1.getTargetDisplayName(), m2.getTargetDisplayName());
                            return r;
                        }
                    };
            // The arguments are swapped so that higher counts come first: fatal, then critical,
            // then warning, then display name ascending; for example 2 fatal incidents sort before
            // 0.
            case "BY_INCIDENT":
                return new Comparator<NetworkMember>()
                    {
                        public int compare(NetworkMember m1, NetworkMember m2)
                        {
                            IncidentCount i1 = m1.getIncidentCount();
                            IncidentCount i2 = m2.getIncidentCount();
                            int r =
                compareWithNull(i2.getFatalCount(), i1.getFatalCount());
                            if (r == 0)
                                r =
                compareWithNull(i2.getCriticalCount(), i1.getCriticalCount());
                            if (r == 0)
                                r =
                compareWithNull(i2.getWarningCount(), i1.getWarningCount());
                            if (r == 0)
                                r =
                        compareWithNull(m1.getTargetDisplayName(), m2.getTargetDisplayName());
                            return r;
                        }
                    };
        }
        return null;
    }

    /**
     * A new list is built on every call, so sorting never reorders the cached members.
     */
    public List<NetworkMember> getFilteredMemberList()
    {
        List<NetworkMember> filtered = new ArrayList<NetworkMember>();
        Pattern filter = getSearchPattern();
        if (filter != null)
        {
            for (NetworkMember m : getAllNetworkMembers())
            {
                if (filter.matcher(m.getTargetDisplayName()).matches())
                    filtered.add(m);
            }
        }
        else
        {
            filtered.addAll(getAllNetworkMembers());
        }
        Comparator<NetworkMember> c = getMemberListComparator();
        if (c != null)
            Collections.sort(filtered, c);
        return filtered;
    }


    /* Fetch the members by calling a method from the bindings file */
    private List<NetworkMember> getAllNetworkMembers()
    {
        if (allMembers == null)
        {
            Map<String, Object> params = new LinkedHashMap<String, Object>();
            params.put("targetName", m_targetName);
            params.put("fetchIncident", Boolean.TRUE);
            try
            {
                @SuppressWarnings("unchecked")
                List<NetworkMember> fetchList =
                (List<NetworkMember>)ADFHelper.execute(BindingContext.getCurrent().getCurrentBindingsEntry(),
                                             "fetchNetworkMembers",
                                             params, List.class);
                    allMembers = fetchList;
            }
            catch (Exception ex)
            {
                logger.info("Failed to populate  the members list !", ex);
            }
        }
        if (allMembers == null)
            return Collections.emptyList();

        return allMembers;
    }
    /**
     * Created in regionPreTask; null until then.
     */
    private Map<String, SparkChartData> networkThroughputInOctRatetHistMap;
	private Map<String, SparkChartData> networkThroughputOutOctRatetHistMap;


    public Map<String, SparkChartData> getNetworkMemberThroughputInOctRateHist()
    {
        return networkThroughputInOctRatetHistMap;
    }

    public Map<String, SparkChartData> getNetworkMemberThroughputOutOctRateHist()
    {
        return networkThroughputOutOctRatetHistMap;
    }

    /**
     * Read-only map view whose get computes its value: the key is a component GUID, and a null key
     * or an unknown entity gives null. Otherwise the metrics are fetched through the
     * "fetchDoubleMetrics" binding against the component's parent target. Nothing is cached, so
     * every lookup fetches again.
     */
    public static class ComponentHistMap extends
        FunctorMap<String, SparkChartData>
    {
        String componentType;
        String metric;
        String column;

        SparkChartData allValues;
        public ComponentHistMap(String componentType, String metric,
                                String column)
        {
            this.componentType = componentType;
            this.metric = metric;
            this.column = column;
        }

        public SparkChartData get(Object object)
        {
            String guid = (String)object;
            if (guid == null)
                return null;

            ManageableEntity me = new SiNetworkSF().fetchManageableEntityByGuid(guid);

            if (me == null)
                return null;

            HistoricalMetric.Definition def =
                getComponentHistMetricDef(guid, metric, column);
            Map<String, Object> params =
                new LinkedHashMap<String, Object>();
            params.put("definition", def);
            params.put("targetType",me.getParentMeType());
            params.put("targetName",me.getParentMeName());
            @SuppressWarnings("unchecked")
            List<DoubleMetric> r =
            (List<DoubleMetric>)ADFHelper.execute(BindingContext.getCurrent().getCurrentBindingsEntry(),
                                                "fetchDoubleMetrics",
                                                params, List.class);
            // The flag is true when at least one metric value came back.
            return new SparkChartData(r, r.size() > 0);
        }
    }
    

    /**
     * Holder for a metric list and a flag taken from the constructor's second argument, which
     * ComponentHistMap sets to true for a non-empty list.
     */
    public static class SparkChartData
    {
        // spark chart data
        private List<DoubleMetric> doubleValues;
        private Boolean counts = false;

        public SparkChartData(List<DoubleMetric> values, Boolean isEmpty)
        {
            doubleValues = values;
            counts = isEmpty;
        }

        public Boolean getCounts()
        {
            return counts;
        }

        public List<DoubleMetric> getDoubleValues()
        {
            return doubleValues;
        }
    }

        
}
