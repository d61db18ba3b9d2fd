/*
 * Builds the data behind a pie chart that splits the hosts or Oracle VM servers of a cloud or
 * self-service zone target into CPU or memory utilization bands, and handles clicks that drill
 * down into the member list. regionPreTask reads the target name, type and metric, sets the cloud,
 * zone or virtual pool flag and then calls initializeProps, which asks CloudadminHomeDataStore for
 * per-band server counts and turns them into chart rows. The legend and slice click listeners
 * record the chosen band in m_seriesIndex and pass the target, a utilization filter and a server
 * type filter to the next page through InterPageMessageBean. choiceChanged switches the cloud view
 * between hosts and Oracle VM servers and rebuilds the data.
 */
package oracle.sysman.ssa.cloud.ui.admin.region;

import java.awt.Color;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.faces.component.UIComponent;
import javax.faces.event.ValueChangeEvent;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.ComponentHandle;
import oracle.dss.dataView.SeriesComponentHandle;
import oracle.dss.util.ComponentInfo;
import oracle.dss.util.DataComponentInfo;
import oracle.sysman.emInternalSDK.cloud.util.ManageableEntityUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminHomeDataStore;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminHostTypeEnum;
import oracle.sysman.ssa.cloud.model.admin.region.CloudadminPerfMetricEnum;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersFilter;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersFilterImpl;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersParam;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersSearchOperator;
import oracle.sysman.ssa.cloud.model.admin.region.search.SsaCloudadminMembersSearchProperty;
import oracle.sysman.ssa.cloud.ui.admin.util.SSACloudModelUtil;

/**
 * CloudadminHostPerfViewModel.java
 *
 *    This file includes methods for creating a Host performance pie chart in zone and non-
 *    zone contexts
 */

public class CloudadminHostPerfViewModel
{
    private String  m_targetName      = null;
    private String  m_targetType      = null;
    private boolean m_isCloud         = false;
    private boolean m_isZone          = false;
    private boolean m_isVirtualPool   = false;
    /**
     * Metric the bands measure; it stays CPU utilization unless regionPreTask is given another
     * metric name.
     */
    private CloudadminPerfMetricEnum m_perfMetric = CloudadminPerfMetricEnum.CPU_UTIL;
    private String  choiceValue       = null;
    private boolean m_isConsolidated  = true;
    /**
     * Server count per utilization band, indexed like LABEL_PERCENTAGE_MAPPING: four 25% bands,
     * then a last band for servers with no value for the metric. It stays null until a data store
     * call fills it.
     */
    private int[]   m_data            = null;
    private double[]m_percentData     = null;
    /**
     * Chart rows of the form {empty group label, legend text, count}. Each initializeProps call
     * rebuilds them, and the list is null only before the first call creates it.
     */
    private List<Object[]>m_graphData = null;
    /**
     * Number of bands requested from the data store and walked by every loop here; the last index
     * is the no-value band.
     */
    private static final int NO_OF_BANDS = 5;

    /**
     * Slice colors keyed by the same band label strings used in the legend, so getColor1 to
     * getColor5 look them up by label.
     */
    private static final Map<String, Color> PERF_COLOR = new HashMap<>();

    private static final Logger LOGGER = Logger.getLogger(CloudadminHostPerfViewModel.class);
    private static final String taskFlowId = "/WEB-INF/sdk/core/regions/uifwk/region-title-parameter-task-flow.xml#region-title-parameter-task-flow";
    private String    m_zoneMemberType = null;
    private boolean hostsFilterSelected = true; // True == "Host" filter, false == "HostOnVMM" filter

    // Strings used for Color settings as well as Graph Legends
    private static String ZeroToTwentyFive = "0-25%";
    private static String TwentyFiveToFifty = "25-50%";
    private static String FiftyToSeventyFive = "50-75%";
    private static String SeventyFiveToHundred = "75-100%";
    /**
     * Label for the fifth band, read from the resource bundle when the class loads; it is also a
     * key in PERF_COLOR.
     */
    private static String UNKNOWN = SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUD_HOME_GENERAL_OTHER_TARGET_STATUS");
    private static String Percentage = "%";

    // Selected Series Index to fire LegendClick event
    private int    m_seriesIndex = -1;
    /**
     * getTabularData sets this to whether there is at least one chart row.
     */
    private boolean m_showLegend = true;

    // List to hold the band indices - to be used in search criteria
    private List<Integer> m_existServersInTheRange = null;
    /**
     * Legend pattern: the band label followed by the metric name, then the count in parentheses.
     */
    private static String SR_LEGEND_TEXT = "{0} ({1})";
    private static String SSA_CLOUDADMIN_TOTAL_NUMBER_HOSTS = SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_TOTAL_NUMBER_HOSTS");
    private static String SSA_CLOUDADMIN_TOTAL_NUMBER_ORACLE_VM_SERVERS = SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_TOTAL_NUMBER_ORACLE_VM_SERVERS");

    private static String CPU_UTILIZATION = SSACloudModelUtil.getStringFromResourceBundle("CPU_UTILIZATION");
    private static String MEMORY_UTILIZATION = SSACloudModelUtil.getStringFromResourceBundle("MEMORY_UTILIZATION");

    ResourceBundle cloudUiRscBundle = ProxyUtil.getBundle("oracle.sysman.ssa.cloud.ui.CloudUiMsg", EMExecutionContext.
            getExecutionContext().getLocale());

    /**
     * Shared by all instances. The static block allocates one slot per band, but the labels are
     * filled in only by the constructor, so they exist only after an instance has been created.
     */
    private static String[] LABEL_PERCENTAGE_MAPPING;

    static{

        PERF_COLOR.put(ZeroToTwentyFive, new Color(0x8c, 0xc2, 0xfc));  // blue
        PERF_COLOR.put(TwentyFiveToFifty, new Color(0x92, 0xb5, 0x17)); // green
        PERF_COLOR.put(FiftyToSeventyFive, new Color(0xfd, 0xd0, 0x07)); // yellow
        PERF_COLOR.put(SeventyFiveToHundred, new Color(0xb0, 0x10, 0x12)); // red
        PERF_COLOR.put(UNKNOWN, new Color(0x00, 0x00, 0x00)); // black
        LABEL_PERCENTAGE_MAPPING = new String[NO_OF_BANDS];

    }

    public CloudadminHostPerfViewModel()
    {
        // Setting text labels that used in multiple places.
        LABEL_PERCENTAGE_MAPPING[0] = ZeroToTwentyFive;
        LABEL_PERCENTAGE_MAPPING[1] = TwentyFiveToFifty;
        LABEL_PERCENTAGE_MAPPING[2] = FiftyToSeventyFive;
        LABEL_PERCENTAGE_MAPPING[3] = SeventyFiveToHundred;
        LABEL_PERCENTAGE_MAPPING[4] = UNKNOWN ;
    }

    /**
     * Region entry point: tn, tp and m are the target name, the target type and the metric name.
     * The target type sets at most one context flag, and this method only ever sets flags to true,
     * never clears them. It then resets the view choice to the hosts value, loads the data and
     * returns "init_model".
     */
    public String regionPreTask(Object tn, Object tp, Object m)
    {
        if (tn != null)
        {
            m_targetName = tn.toString();
        }

        if (tp != null)
        {
            m_targetType = tp.toString();

            if ("cloud".equals(m_targetType))
            {
                setIsCloud(true);
            }
            else if ("self_service_zone".equals(m_targetType))
            {
                setIsZone(true);

                try {
                    // In a zone, the member_type property decides whether the zone holds hosts or
                    // Oracle VM zones. If the lookup throws or returns null, the member type keeps
                    // its earlier value (null on a new instance), and initializeProps then queries
                    // nothing for the zone.
                    ManageableEntity me = new ManageableEntity(m_targetType, m_targetName);
                    Connection conn = EMExecutionContext.getExecutionContext().getConnection();

                    String memberTypePropertyValue = ManageableEntityUtil.getEntityPropertyValue(conn, "member_type", me);
                    if (null != memberTypePropertyValue) {
                        setZoneMemberType(memberTypePropertyValue);
                    }
                } catch (Exception e) {
                    LOGGER.severe(e.getMessage(), e);
                }
            }
            else if ("oracle_virtual_resource_pool".equals(m_targetType))
            {
                setIsVirtualPool(true);
            }
        }
        if (m != null)
        {
            // The metric name is upper-cased in the session locale and must exactly match a
            // CloudadminPerfMetricEnum constant. Otherwise valueOf throws
            // IllegalArgumentException, which this method does not catch.
            String metric = m.toString().toUpperCase(EMExecutionContext.getExecutionContext().getLocale());
            m_perfMetric = CloudadminPerfMetricEnum.valueOf(metric);
        }
        choiceValue = SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_VIEW_HOSTS_VALUE");
        this.initializeProps();
        return "init_model";
    }

    /**
     * Fetches per-band counts for the current context and rebuilds m_graphData. It returns
     * "goto_view" on every path and logs exceptions instead of throwing them.
     */
    public String initializeProps()
    {
        // Cleared first so that band indices from an earlier load never mix with the new ones.
        m_existServersInTheRange = new ArrayList<>();
        try
        {
            // Fetches the number of servers in each utilization band
            CloudadminHomeDataStore vtDataStore = new CloudadminHomeDataStore();
            m_graphData = new ArrayList<>() ;

            // In the cloud context the hosts or VM servers choice picks the query; in a zone the
            // member type picks it. A virtual pool or any other type runs no query, which leaves
            // m_data as it was.
            if (isCloudHome())
            {
                if(isHostsFilterSelected()) {
                    m_data = vtDataStore.getHostPerf(m_targetName, m_targetType, m_perfMetric, NO_OF_BANDS, CloudadminHostTypeEnum.HOST);
                } else {
                    m_data = vtDataStore.getVmServerPerf(m_targetName, m_targetType, m_perfMetric, NO_OF_BANDS, CloudadminHostTypeEnum.VM_ZONE);
                }
            }
            else if (isZoneHome()) {
                if ((null != getZoneMemberType()) && (getZoneMemberType().equals("host"))) {
                    m_data = vtDataStore.getHostPerf(m_targetName, m_targetType, m_perfMetric, NO_OF_BANDS, CloudadminHostTypeEnum.HOST);
                } else if ((null != getZoneMemberType()) && (getZoneMemberType().equals("oracle_vm_zone"))) {
                    m_data = vtDataStore.getVmServerPerf(m_targetName, m_targetType, m_perfMetric, NO_OF_BANDS, CloudadminHostTypeEnum.VM_ZONE);
                }

            }
            if (m_data != null && m_data.length > 0)
            {
                // It indicates that we have the number of hosts. Now calculate the percentages of each.
                m_percentData = getPercentages(m_data);
                // Metric name put after each band label in the legend, with a non-breaking space
                // in front so it stays attached to the label.
                String preMessage = null;
                if (CloudadminPerfMetricEnum.CPU_UTIL.equals(m_perfMetric))
                {
                    preMessage = "\u00a0" + CPU_UTILIZATION + " ";
                }
                else
                {
                    preMessage = "\u00a0" + MEMORY_UTILIZATION + " ";
                }

                // Iterate over the data; if no band has data, don't display anything
                boolean validData = false;
                // If every count is zero, no rows are produced, so the chart and legend stay empty
                // instead of showing an all-zero pie.
                for (int i = 0; i < NO_OF_BANDS; i++)
                {
                    if (m_data[i] > 0)
                    {
                        validData = true;
                        break;
                    }
                }

                // For valid pie data with at least one data populated
                if(validData) {
                    // Example: counts {3,0,2,1,0} give rows for bands 0 to 3, the first with
                    // legend text "0-25%" plus the metric name and "(3)". Band 4 gets no row
                    // because its count is 0. Bands 0 to 3 are always kept, even when their count
                    // is zero.
                    for (int i = 0; i < NO_OF_BANDS; i++)
                    {
                        Object[] slice = new Object[]{
                                "",
                                MessageFormat.format(SR_LEGEND_TEXT,LABEL_PERCENTAGE_MAPPING[i] + preMessage, new Integer(m_data[i])),
                                new Integer(m_data[i])
                        };

                        // Every band index from 0 to 4 is recorded, so position i in this list
                        // holds i. setIpmBeanParameters maps the clicked index through this list
                        // to build the search range.
                        m_existServersInTheRange.add(i);
                        if(i!=(NO_OF_BANDS -1 ) || (i==(NO_OF_BANDS -1) && m_data[i]>0)) // Donot populate other category if there are no servers in the category.Note zero based indexing
                            m_graphData.add(slice);
                    }
                }

                return "goto_view";
            }
        }
        catch (Exception e) {
            LOGGER.severe("An Exception occurred while getting the host perf data in the method initializeProps",e);
        }
        return "goto_view";
    }

    /**
     * This method sets the selected legend index which should be used during drilling down the graph.
     *
     * @param event
     */
    public void clickListenerPieLegend(ClickEvent event)
    {
        // Only a click on a series item counts; a click on any other part of the legend returns
        // without touching the message bean.
        ComponentHandle component = event.getComponentHandle();

        if (component instanceof SeriesComponentHandle)
        {
            m_seriesIndex = ((SeriesComponentHandle)component).getSeries();
        }
        else
        {
            return;
        }
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        setIpmBeanParameters(ipmBean);
    }

    /**
     * This method sets the selected slice index which should be used during drilling down the graph.
     *
     * @param event
     */
    public void clickListenerPieSlice(ClickEvent event)
    {
        ComponentHandle component = event.getComponentHandle();

        // The row of the clicked data item becomes the band index; clicks outside a data item are
        // ignored.
        ComponentInfo info = component.getComponentInfo();
        if (info instanceof DataComponentInfo)
        {
            // This can be used to check what part or slice of the pie graph is
            // cliked.
            // Useful to decide what has to be done when there is requirement to
            // drill down individual slice
            m_seriesIndex = ((DataComponentInfo)info).getRow();
        }
        else
        {
            return;
        }

        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        setIpmBeanParameters(ipmBean);
    }

    /**
     * Loads the data on first use if initializeProps has not run yet, then sets m_showLegend to
     * whether any row exists. Once initializeProps has created the list, a failed load leaves it
     * empty rather than null, so this getter does not retry.
     */
    public List<Object[]> getTabularData()
    {
        if (m_graphData == null)
        {
            initializeProps();
        }
        if (m_graphData != null && m_graphData.size() != 0)
        {
            m_showLegend = true;
        } else {
            m_showLegend = false;
        }
        return m_graphData;
    }

    // Return the Percentage of each category by using total servers
    private double[] getPercentages(int[] data)
    {
        // A total of zero returns an empty array instead of dividing by zero. Example: counts
        // {2,1,1,0,0} give {50.0,25.0,25.0,0.0,0.0}.
        double[] percentData = new double[0];
        int totalServer = getTotalServers(data);
        if (totalServer > 0)
        {
            percentData = new double[data.length];
            for (int i = 0; i < data.length; i++)
            {
                percentData[i] = (data[i] / (totalServer * 1.0)) * 100;
            }
        }
        return percentData;

    }

    /**
     * Adds up all the band counts, including the no-value band.
     */
    private int getTotalServers(int[] data)
    {
        int noOfServers = 0;
        for (int i = 0; i < data.length; i++)
        {
            noOfServers = noOfServers + data[i];
        }
        return noOfServers;
    }

    public void setIsCloud(boolean m_isCloud)
    {
        this.m_isCloud = m_isCloud;
    }

    public boolean isCloudHome()
    {
        return m_isCloud;
    }

    public void setIsZone(boolean m_isZone)
    {
        this.m_isZone = m_isZone;
    }

    public boolean isZoneHome()
    {
        return m_isZone;
    }

    public void setIsVirtualPool(boolean m_isVirtualPool)
    {
        this.m_isVirtualPool = m_isVirtualPool;
    }

    public boolean isVirtualPool()
    {
        return m_isVirtualPool;
    }

    public void setIsConsolidated(boolean m_isConsolidated)
    {
        this.m_isConsolidated = m_isConsolidated;
    }

    public boolean isConsolidated()
    {
        return m_isConsolidated;
    }

    public void setChoiceValue(String value)
    {
        choiceValue = value;
    }

    public String getChoiceValue()
    {
        return choiceValue;
    }

    /**
     * Return the slice color of each band in index order, from band 0 through the no-value band.
     */
    public Color getColor1() {
        return PERF_COLOR.get(ZeroToTwentyFive);
    }

    public Color getColor2() {
        return PERF_COLOR.get(TwentyFiveToFifty);
    }

    public Color getColor3() {
        return PERF_COLOR.get(FiftyToSeventyFive);
    }

    public Color getColor4() {
        return PERF_COLOR.get(SeventyFiveToHundred);
    }

    public Color getColor5() {
        return PERF_COLOR.get(UNKNOWN);
    }

    /**
     * Parses the fixed task flow path used for the region title on every call.
     */
    public TaskFlowId getDynamicTaskFlowId() {
        return TaskFlowId.parse(taskFlowId);
    }

    /**
     * Any choice other than the resource bundle's hosts value switches to the Oracle VM server
     * query. A null event or a null new value changes nothing.
     */
    @SuppressWarnings("unused")
    public void choiceChanged(ValueChangeEvent event)
    {
        if (event == null) {
            return;
        }
        Object newValue = event.getNewValue();
        if (newValue == null) {
            return;
        }

        String choice = (String) newValue;
        if (!choice.equals(SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_VIEW_HOSTS_VALUE"))) {
            this.setHostsFilterSelected(false);
        } else {
            this.setHostsFilterSelected(true);
        }

        setChoiceValue(choice);

        // Reloads with the new filter before the partial refresh so that the refreshed component
        // shows the new counts.
        initializeProps();

        /* In order for the session to survive, PPR the component. */
        UIComponent comp = event.getComponent();
        AdfUtil.addPartialTarget(comp.findComponent("dps14"));
    }

    /**
     * Method to go to the next page during slice or legend clicks
     * @return Outcome that corresponds to the target members page
     */
    public String clickAction() {
        return getTargetMembersPage();
    }

    /**
     * Returns the generic "goto-members-page" outcome whenever a context-specific outcome exists.
     * So only the cloud and zone contexts navigate; a virtual pool returns null and stays on the
     * page.
     */
    public String getTargetMembersPage() {
        // Find outcome for list of members page based on host type. If none, return null
        if (getNavToMembersPageOutcome() == null) {
            return null;
        }

        return "goto-members-page";
    }

    /**
     * The cloud flag is checked first, so if both flags were ever set, the cloud members outcome
     * wins.
     */
    public String getNavToMembersPageOutcome() {
        String outcome = null;

        if (this.isCloudHome()) {
            outcome = "goto_ssa-cloud-member-servers";
        }
        else if (this.isZoneHome()) {
            outcome = "goto_ssa-cloud-self-service-zone-members";
        }
        return outcome;
    }

    public void setZoneMemberType(String m_zoneMemberType)
    {
        this.m_zoneMemberType = m_zoneMemberType;
    }

    public String getZoneMemberType()
    {
        return m_zoneMemberType;
    }

    public void setHostsFilterSelected(boolean hostsFilterSelected) {
        this.hostsFilterSelected = hostsFilterSelected;
    }

    public boolean isHostsFilterSelected() {
        return hostsFilterSelected;
    }

    public void setShowLegend(boolean m_showLegend) {
        this.m_showLegend = m_showLegend;
    }

    public boolean isShowLegend() {
        return m_showLegend;
    }

    /**
     * Sum of all five band counts, including the no-value band; it is 0 before any data has been
     * loaded.
     */
    public int getTotalNumberOfServers() {
        int totalNumberOfServers = 0;
        if(null != m_data) {
            for(int i=0; i < m_data.length; i++) {
                totalNumberOfServers += m_data[i];
            }
        }
        return totalNumberOfServers;
    }

    /**
     * Any context that is not a cloud, including a virtual pool, is labeled by the zone member
     * type. It falls back to the hosts label when the member type is unset or is "host".
     */
    public String getTotalServersLabel() {
        if (isCloudHome()) {
            if (!isHostsFilterSelected()) {
                return SSA_CLOUDADMIN_TOTAL_NUMBER_ORACLE_VM_SERVERS;
            } else {
                return SSA_CLOUDADMIN_TOTAL_NUMBER_HOSTS;
            }
        } else {
            // Zone context
            if ((null != getZoneMemberType()) && (getZoneMemberType().equals("oracle_vm_zone"))) {
                return SSA_CLOUDADMIN_TOTAL_NUMBER_ORACLE_VM_SERVERS;
            } else {
                return SSA_CLOUDADMIN_TOTAL_NUMBER_HOSTS;
            }
        }
    }
    /**
     * Method to set target name and type. All other values are sent to the members list view in a Map format.
     */
    private void setIpmBeanParameters(InterPageMessageBean ipmBean) {
        // Each click writes these entries into the current bean instance and replaces whatever an
        // earlier click put under the same keys.
        ipmBean.getParams().put("target", m_targetName);
        ipmBean.getParams().put("type", m_targetType);

        // Construct the parameter list used to filter the target members
        SsaCloudadminMembersParam membersParam = new SsaCloudadminMembersParam();
        List<SsaCloudadminMembersFilter> memberFilters = new ArrayList<SsaCloudadminMembersFilter>();
        SsaCloudadminMembersFilter memberFilter = null;


        // populate list from the data
        List<String> searchRange = new ArrayList<String>(2);

        // Bands 0 to 3 become a numeric range of index*25 to (index+1)*25, for example index 2
        // gives "50" to "75". The click listeners call this only once they have set m_seriesIndex.
        if (m_seriesIndex < (NO_OF_BANDS -1)) {
            searchRange.add(String.valueOf(m_existServersInTheRange.get(m_seriesIndex)*25)); //lower limit
            searchRange.add(String.valueOf((m_existServersInTheRange.get(m_seriesIndex)+1)*25)); //upper limit
        }

        // The no-value band filters for members whose metric is null instead of using a numeric
        // range, so the member list matches what that slice counted.
        if (CloudadminPerfMetricEnum.CPU_UTIL.equals(m_perfMetric)) {
            if (m_seriesIndex < (NO_OF_BANDS -1)) {
                memberFilter = new SsaCloudadminMembersFilterImpl(SsaCloudadminMembersSearchProperty.CPUUTIL, SsaCloudadminMembersSearchOperator.NUMERIC_BETWEEN, searchRange);
            } else {
                memberFilter = new SsaCloudadminMembersFilterImpl(SsaCloudadminMembersSearchProperty.CPUUTIL, SsaCloudadminMembersSearchOperator.NUMERIC_NULL, null);
            }
        } else {
            // Mem Utilization
            if (m_seriesIndex < (NO_OF_BANDS -1)) {
                memberFilter = new SsaCloudadminMembersFilterImpl(SsaCloudadminMembersSearchProperty.MEMUTIL, SsaCloudadminMembersSearchOperator.NUMERIC_BETWEEN, searchRange);
            } else {
                memberFilter = new SsaCloudadminMembersFilterImpl(SsaCloudadminMembersSearchProperty.MEMUTIL, SsaCloudadminMembersSearchOperator.NUMERIC_NULL, null);
            }
        }
        memberFilters.add(memberFilter);

        // Set Member type filter
        if (isCloudHome()) {
            if (isHostsFilterSelected()) {
                memberFilter = new SsaCloudadminMembersFilterImpl(SsaCloudadminMembersSearchProperty.SERVER_TYPE, SsaCloudadminMembersSearchOperator.EQUALS, "host");
            } else {
                memberFilter = new SsaCloudadminMembersFilterImpl(SsaCloudadminMembersSearchProperty.SERVER_TYPE, SsaCloudadminMembersSearchOperator.EQUALS, "oracle_vm_server");
            }
        } else {
            memberFilter = new SsaCloudadminMembersFilterImpl(SsaCloudadminMembersSearchProperty.SERVER_TYPE, SsaCloudadminMembersSearchOperator.EQUALS,
                    "host".equals(getZoneMemberType()) ? "host": "oracle_vm_server");
        }
        memberFilters.add(memberFilter);

        // Set all filters to parameters
        membersParam.setMemberFilterList(memberFilters);

        // Add parameter list to bean parameters
        ipmBean.getParams().put("cloudMembersParam", membersParam);
    }
}
