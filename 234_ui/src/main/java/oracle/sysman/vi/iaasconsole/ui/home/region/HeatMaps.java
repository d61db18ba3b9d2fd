/*
 * Builds two treemap (heat map) models, one for CPU use and one for memory use, over a site's
 * clusters, virtual platforms and virtual servers, reading metric and configuration tables with
 * JDBC. The tree model getters reload through refreshData once the data is over 30 seconds old,
 * while setters for selection, drill level, slider, grayscale, uniform size and hide-green force
 * an immediate reload. initData takes one target from page flow scope, or every resource provider
 * in summary mode, and initSiteHeatMap descends cluster, platform and server, adding levels only
 * up to the drilled display level and filtering boxes with showBox. Slider color and range are
 * kept per HTTP session id and pushed to the shared HeatmapSliderUtil instance. The treemap
 * component bindings copy the drilled root row key held here into the components.
 */
package oracle.sysman.vi.iaasconsole.ui.home.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.faces.event.ValueChangeEvent;
import javax.servlet.http.HttpSession;

import oracle.adf.view.faces.bi.component.treemap.UITreemap;
import oracle.adf.view.faces.bi.event.DrillReplaceEvent;
import oracle.adf.view.rich.component.rich.layout.RichPanelStretchLayout;
import oracle.adf.view.rich.model.NumberRange;
import oracle.sysman.emSDK.core.uifwk.view.util.HeatmapSliderUtil;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.model.RefreshListener;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaas.pojo.data.IaaSResourceProvider;
import oracle.sysman.vi.iaas.pojo.service.ResourceProviderService;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.modelnmonitor.model.home.applicationModule.ViHomeDataStore;
import oracle.sysman.vi.modelnmonitor.ui.util.ViModelnmonitorUiUtil;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;

/**
 * The HeatMaps is used for impl bean
 */

public class HeatMaps extends EMObject implements RefreshListener
{
    /**
     * Passed to refreshData to force a reload: now minus lastRefreshTime is above -1 because
     * lastRefreshTime is -1 or an earlier clock reading, so initData runs on such calls.
     */
    private final long IMMEADIATE = -1L;
    /**
     * Age in milliseconds (30 000) after which the tree model getters reload data on their own.
     */
    private final long REFRESH_TIME = 30 * 1000L;

    private static final Logger _logger = Logger.getLogger(HeatMaps.class);

    /**
     * Values of selection, compared with equals by isCpuMap and isMemMap.
     */
    public static final String CpuMap = "CpuMap";
    public static final String MemMap = "MemMap";

    /**
     * Picks which of the two trees initSiteHeatMap fills; per reload only the selected tree gets
     * children, the other keeps its bare root node.
     */
    private String selection = CpuMap;
    
    /**
     * Tree models handed to the treemap components, rebuilt whole by each successful initData,
     * with children read from each node's "children" property.
     */
    private ChildPropertyTreeModel cpuHeatMap;
    private ChildPropertyTreeModel memHeatMap;
    
    /**
     * Row key paths of the drilled root for each treemap; their size is the display level, and the
     * treemap binding setters copy them into the components.
     */
    private ArrayList<Object> cpuRootRowKey = new ArrayList<Object>();
    private ArrayList<Object> memRootRowKey = new ArrayList<Object>();
    
    /**
     * Time of the last successful initData; starting at -1 makes the first getter call load data.
     */
    private long lastRefreshTime =  IMMEADIATE;
    /**
     * Slider ranges keyed first by HTTP session id, then by slider color index, so each session
     * keeps one range per color.
     */
    private Map<String, Map<Integer, NumberRange>> m_heatmapSliderRange;
    /**
     * Slider color index per HTTP session id, created lazily by setHeatmapSliderColor.
     */
    private Map<String, Integer> m_heatmapSliderColor;
    /**
     * Text of the grayscale toggle link, set by toggleGrayscale and defaulted by
     * getGrayscaleLinkText.
     */
    private String m_grayscaleLinkText;
    private boolean m_useUniformSize = false;
    /**
     * When true, showBox drops boxes whose use is below the slider minimum at the deepest shown
     * level.
     */
    private boolean m_hideGreen = false;
    /**
     * Cleared after the one pause in setCpuUITreemap.
     */
    private boolean initialRender = true;
    /**
     * Number of tree levels below the root that are shown, equal to the size of the drilled row
     * key; 1 at start.
     */
    private int m_displayLevelCpu = 0;
    private int m_displayLevelMem = 0;

    /**
     * Default slider bounds indexed by color index; both indexes in use, 1 (gray) and 3 (color),
     * default to 25..85.
     */
    private final static int[] SLIDER_MIN_DEFAULTS = {0, 25, 0, 25};
    private final static int[] SLIDER_MAX_DEFAULTS = {0, 85, 0, 85};
    private final int SLIDER_GRAY_INDEX = 1;
    private final int SLIDER_COLOR_INDEX = 3;
    
    /**
     * Read from page flow scope in initData; when true, every resource provider is loaded as a
     * site and labels carry both site and cluster.
     */
    private Boolean summaryMode = false;
    private RichPanelStretchLayout layout;
    
    /**
     * Bound treemap components; a non-null cpuUITreemap also tells setCpuUITreemap that the first
     * binding has passed.
     */
    private UITreemap cpuUITreemap;
    private UITreemap memUITreemap;

    /**
     * Sums allocated CPUs of the members of an aggregate target; the first parameter is the
     * aggregate's guid and the second the member type, which getAllocationForGuid binds to virtual
     * server.
     */
    private final String totalCPUQuery = 
                  " SELECT SUM(v.ALLOCATED_CPU) " + 
                  " FROM GP_VI_OSV_CFG_DETAILS v " + 
                  " WHERE v.CM_TARGET_NAME IN " + 
                  " (SELECT member_target_name " + 
                  " FROM mgmt$target_flat_members " + 
                  " WHERE aggregate_target_guid = ? " + 
                  " AND member_target_type = ? ) " ;

    /**
     * Same as totalCPUQuery but sums allocated memory in MB; callers divide by 1024.0 to get GB.
     */
    private final String totalMemoryQuery = 
                  " SELECT SUM(v.ALLOCATED_MEMORY_MB) " + 
                  " FROM GP_VI_OSV_CFG_DETAILS v " + 
                  " WHERE v.CM_TARGET_NAME IN " + 
                  " (SELECT member_target_name " + 
                  " FROM mgmt$target_flat_members " + 
                  " WHERE aggregate_target_guid = ? " + 
                  " AND member_target_type = ? ) " ;

    /**
     * Allocated CPU count and memory in MB of one virtual server, looked up by its name.
     */
    private final String targetCPUMemoryQuery = 
                  " SELECT v.ALLOCATED_CPU, v.ALLOCATED_MEMORY_MB " + 
                  " FROM  GP_VI_OSV_CFG_DETAILS v " + 
                  " WHERE v.CM_TARGET_NAME = ? " + 
                  " AND v.CM_TARGET_TYPE = 'oracle_si_virtual_server'";

    /**
     * Latest collected value of one metric column for one entity; getLatestMetricValue binds name,
     * type, metric group and column in that order.
     */
    private static final String GET_METRIC_LATEST_VALUE =
                    " SELECT m.value FROM GC_METRIC_VALUES_LATEST m " + 
                    " WHERE  m.entity_name = ? " + 
                    " AND m.entity_type  = ? " + 
                    " AND m.metric_group_name  = ? " + 
                    " AND m.metric_column_name = ? ";

    /**
     * Runs once after the bean is built: both treemaps start at the top with the root key [0] and
     * one level shown.
     */
    @PostConstruct
    public void initializeData()
    {
        cpuRootRowKey.clear();
        m_displayLevelCpu = 1; // start with level 1
        cpuRootRowKey.add(new Integer(0));
        memRootRowKey.clear();
        m_displayLevelMem = 1; // start with level 1
        memRootRowKey.add(new Integer(0));
    }
    
    /**
     * Reloads when more than refreshTime ms have passed since the last successful load; e.g. last
     * load at 10 000 and now 45 000 gives 35 000 > 30 000, so a REFRESH_TIME call reloads.
     */
    private void refreshData(long refreshTime)
    {
        if ((System.currentTimeMillis() - lastRefreshTime ) > refreshTime)
        {
            initData();           
        }
    }

    /**
     * Pushes this session's slider color and range to the shared HeatmapSliderUtil instance.
     */
    private void initColorSlider()
    {
        HeatmapSliderUtil sliderUtil = HeatmapSliderUtil.getInstance();
        sliderUtil.setColorIndex(getHeatmapSliderColor());
        sliderUtil.setRange(getHeatmapSliderRange());
    }
    
    /**
     * The id keys the per-session slider maps; getSession(false) does not create a new session.
     */
    private String getSessionID()
    {
        return ((HttpSession)FacesContext.getCurrentInstance().getExternalContext().getSession(false)).getId();
    }

    /**
     * Drill listener for the CPU treemap: stores the new row key path as the root and shows as
     * many levels as it has elements, e.g. a two-element key gives display level 2, then rebuilds
     * at once. A null event or empty key leaves the state unchanged.
     */
    public void drillDownCpu(DrillReplaceEvent drillReplaceEvent) 
    {
        if (drillReplaceEvent == null) return;
        
        ArrayList<Object> newKey = (ArrayList<Object>)drillReplaceEvent.getNewKey();

        if (Utils.isEmpty(newKey)) return;

        cpuRootRowKey = newKey;
        m_displayLevelCpu = newKey.size();

        refreshData(IMMEADIATE);
    }

    /**
     * Same as drillDownCpu for the memory treemap, updating memRootRowKey and m_displayLevelMem.
     */
    public void drillDownMem(DrillReplaceEvent drillReplaceEvent) 
    {
        if (drillReplaceEvent == null) return;
        
        ArrayList<Object> newKey = (ArrayList<Object>) drillReplaceEvent.getNewKey();

        if (Utils.isEmpty(newKey)) return;

        memRootRowKey = newKey;
        m_displayLevelMem = newKey.size();

        refreshData(IMMEADIATE);
    }

    /**
     * Stores the range for this session under the current color index, creating the outer and
     * inner maps on first use, pushes it to HeatmapSliderUtil and rebuilds data at once.
     */
    private void setHeatmapSliderRangeValue(NumberRange range)
    {
        if (m_heatmapSliderRange == null)
            m_heatmapSliderRange = new HashMap<String, Map<Integer, NumberRange>>();

        String s_id = getSessionID();
        if (!m_heatmapSliderRange.containsKey(s_id))
            m_heatmapSliderRange.put(s_id, new HashMap<Integer, NumberRange>());
        
        m_heatmapSliderRange.get(s_id).put(new Integer(getHeatmapSliderColor()), range);
        HeatmapSliderUtil.getInstance().setRange(range);
        initColorSlider();
        
        refreshData(IMMEADIATE);
    }
    
    /**
     * Returns this session's range for the current color index. When none is stored, the defaults
     * for that index are built, e.g. color 3 gives 25..85, and stored through
     * setHeatmapSliderRangeValue, which also forces a reload.
     */
    public NumberRange getHeatmapSliderRange()
    {
        NumberRange range = null;

        if ((m_heatmapSliderRange != null) && m_heatmapSliderRange.containsKey(getSessionID()))
            range = m_heatmapSliderRange.get(getSessionID()).get(getHeatmapSliderColor());
        if (range == null) {
            // The range has not been set for the selected slider color, so use its defaults and store them.
            range = new NumberRange(SLIDER_MIN_DEFAULTS[getHeatmapSliderColor()], SLIDER_MAX_DEFAULTS[getHeatmapSliderColor()]);
            setHeatmapSliderRangeValue(range);
        }
        return range;
    }
    
    /**
     * Stores the color index for this session and pushes it with its range to HeatmapSliderUtil;
     * on first use getHeatmapSliderRange in turn stores the default range.
     */
    public void setHeatmapSliderColor(int color)
    {
        if (m_heatmapSliderColor == null)
            m_heatmapSliderColor = new HashMap<String, Integer>();

        m_heatmapSliderColor.put(getSessionID(), color);
        HeatmapSliderUtil sliderUtil = HeatmapSliderUtil.getInstance();
        sliderUtil.setColorIndex(color);
        sliderUtil.setRange(getHeatmapSliderRange());
    }
    
    /**
     * Returns this session's color index, storing color index 3 as default when the map or this
     * session's entry is missing. On the first call, setHeatmapSliderColor(3) stores 3, then
     * getHeatmapSliderRange finds 3 here and stores 25..85.
     */
    public int getHeatmapSliderColor()
    {
        if (m_heatmapSliderColor == null)
        {
            setHeatmapSliderColor(SLIDER_COLOR_INDEX);
            return SLIDER_COLOR_INDEX;
        }
        
        Integer color = m_heatmapSliderColor.get(getSessionID());
        
        if (color == null) 
        {
            setHeatmapSliderColor(SLIDER_COLOR_INDEX);
            return SLIDER_COLOR_INDEX;
        }
        
        return color;
    }
    
    /**
     * Rebuilds only when the value changes, since a rebuild rereads every metric.
     */
    public void setUseUniformSize(boolean useUniformSize)
    {
        if (m_useUniformSize == useUniformSize)
            return;
        m_useUniformSize = useUniformSize;
        refreshData(IMMEADIATE);
    }
    
    public boolean getUseUniformSize()
    {
        return m_useUniformSize;
    }

    /**
     * Rebuilds only on a change, as showBox reads this flag while the tree is built.
     */
    public void setHeatmapHideGreen(boolean hideGreen)
    {
        if (m_hideGreen == hideGreen)
            return;
        m_hideGreen = hideGreen;
        refreshData(IMMEADIATE);
    }
    
    public boolean getHeatmapHideGreen()
    {
        return m_hideGreen;
    }

    /**
     * Switches from gray index 1 to color index 3; any other stored index goes to gray.
     */
    public void toggleHeatmapSliderColor()
    {
        switch (getHeatmapSliderColor())
        {
        case SLIDER_GRAY_INDEX: setHeatmapSliderColor(SLIDER_COLOR_INDEX);
            break;
        default: setHeatmapSliderColor(SLIDER_GRAY_INDEX);
        }
    }

    /**
     * The coloring argument is not read: the current color index is stored again, with 3 kept as 3
     * and any other value set to 1.
     */
    public void setHeatmapColoringValue(String coloring)
    {
        if (isHeatmapColor())
            this.setHeatmapSliderColor(SLIDER_COLOR_INDEX);
        else
            this.setHeatmapSliderColor(SLIDER_GRAY_INDEX);
    }

    /**
     * After the toggle the link text names the mode the user can switch to: HM_Grayscale while in
     * color, HM_Color while in grayscale. A null action outcome keeps the current JSF view.
     */
    public String toggleGrayscale()
    {
        this.toggleHeatmapSliderColor();
        if (!isHeatmapGrayscale())
            m_grayscaleLinkText = Utils.getResourceString("HM_Grayscale");
        else
            m_grayscaleLinkText = Utils.getResourceString("HM_Color");
        
        refreshData(IMMEADIATE);
        return null;
    }

    /**
     * Defaults to the HM_Grayscale text, matching the color mode that is stored by default.
     */
    public String getGrayscaleLinkText()
    {
        if (null == m_grayscaleLinkText || m_grayscaleLinkText.isEmpty())
            m_grayscaleLinkText = Utils.getResourceString("HM_Grayscale");
        return m_grayscaleLinkText;
    }

    /**
     * Slider value change listener: stores the new range for the current color and rebuilds, then
     * logs the minimum now held by HeatmapSliderUtil.
     */
    public void userSetHeatmapRange(ValueChangeEvent valueChangeEvent)
    {
        setHeatmapSliderRangeValue((NumberRange)valueChangeEvent.getNewValue());
        _logger.warning("New value: ", new Object[]{Integer.valueOf(HeatmapSliderUtil.getInstance().getRange().getMinimum().intValue())});
    }

    /**
     * True only for color index 1.
     */
    public boolean isHeatmapGrayscale()
    {
        int color =  this.getHeatmapSliderColor();

        if ( color == SLIDER_GRAY_INDEX ) 
            return true;
        else
            return false;
    }
    
    /**
     * True only for color index 3.
     */
    public boolean isHeatmapColor()
    {
        int color =  this.getHeatmapSliderColor();
        
        if ( color == SLIDER_COLOR_INDEX ) 
            return true;
        else
            return false;
    }
    
    /**
     * Builds fresh root nodes at level 0, fills them and replaces both tree models. In summary
     * mode every resource provider's name is loaded as an oracle_nimbula_site, otherwise the
     * single target from page flow scope. lastRefreshTime is set only on success, so an error or a
     * missing target makes the next getter try again.
     */
    private void initData()
    {
        try
        {
           HeatMapNode sitecpuRoot = 
               new HeatMapNode(Utils.getResourceString("HM_CpuUsage") , 0, 0.0, null, null);

           HeatMapNode sitememRoot = 
               new HeatMapNode(Utils.getResourceString("HM_MemUsage"), 0, 0.0, null, null);
            
           // A missing or non-"true" page flow value gives false, as Boolean(String) is true only
           // for "true", ignoring case.
           this.setSummaryMode(new Boolean((String)AdfUtil.resolveVariable("pageFlowScope.summaryMode")));

            if(!summaryMode)
            {
                setTargetName((String)AdfUtil.resolveVariable("pageFlowScope.targetName")); 
                setTargetType((String)AdfUtil.resolveVariable("pageFlowScope.targetType"));

                String targetName = getTargetName();
                String targetType = getTargetType();

                // Leaves the previous tree models in place and does not update lastRefreshTime.
                if(null == targetName || null == targetType)
                {
                    _logger.severe("Target name or Target Type is null, can not initialize data", new Object[0]);
                    return ;
                }

                this.initSiteHeatMap(targetName,targetType,sitecpuRoot,sitememRoot);

                cpuHeatMap = new ChildPropertyTreeModel(sitecpuRoot,"children");
                memHeatMap = new ChildPropertyTreeModel (sitememRoot,"children");
            }
            else
            {
                List<IaaSResourceProvider> resourceProviders = 
                    ResourceProviderService.getResourceProviders();

                // All sites add their clusters under the same two root nodes.
                for(IaaSResourceProvider resourceProvider : resourceProviders)
                {
                    String siteName = resourceProvider.getName();
                    String tmpTargetType = "oracle_nimbula_site";
                    this.initSiteHeatMap(siteName, tmpTargetType, sitecpuRoot, sitememRoot);
                }

                cpuHeatMap = new ChildPropertyTreeModel(sitecpuRoot,"children");
                memHeatMap = new ChildPropertyTreeModel (sitememRoot,"children");
            }
        }
        catch(Exception e)
        {
                _logger.severe("Initialize HeatMaps data error",e);
                return;
        }
        
        lastRefreshTime = System.currentTimeMillis();
    }
    
    /**
     * Adds a node per cluster of the site under the root of the selected map, then descends to
     * platforms and servers while the display level allows. Outside summary mode a site with
     * exactly one cluster skips the cluster level: its platforms go straight under the root, whose
     * level 0 is below any display level of 1 or more. Exceptions propagate to initData.
     */
    private void initSiteHeatMap(String targetName,
                                 String targetType,
                                 HeatMapNode cpuRoot, 
                                 HeatMapNode memRoot) throws Exception
    {
        boolean addCluster = true;
        try
        {
            Connection conn = getConnection();
                
            // The slider minimum is the threshold showBox uses to hide low-use boxes.
            NumberRange tmpRange = getHeatmapSliderRange();
            double sliderMin = tmpRange.getMinimum().doubleValue();
            ViHomeDataStore dataStore = new ViHomeDataStore();

            // get the cluster members for the site
            List<String[]> clusterInfos = 
                dataStore.getChildMemberInfo(targetName, targetType, "oracle_nimbula_cluster");
                
            if(null == clusterInfos || clusterInfos.isEmpty())
            {
                return ;
            }
                        
            // infos[0] is passed on as the target name and infos[1] is used as the box label.
            for(String[] infos : clusterInfos)
            {
                HeatMapNode cpuCluster = null;
                HeatMapNode memCluster = null;
                String labelName = null; 
                String levelLabelName = null;
                String hint = null;
                // The cluster guid keys the allocation sums that size its boxes.
                String clusterGuid = ViModelnmonitorUiUtil.getTargetGuid(conn, infos[0], "oracle_nimbula_cluster");
                             
                // Summary labels read "site[hint] / cluster[hint]" so clusters of different sites
                // stay apart under one shared root; the hint stays null here.
                if(summaryMode)
                {
                    labelName = new StringBuilder(targetName).append(
                                         "[").
                                         append(this.getSiteHint()).append("]").
                                         append(" / ").
                                         append(infos[1]).append("[").append(this.getClusterHint()).append("]").
                                         toString();
                    levelLabelName = this.getSiteLabelName() + " / " + this.getClusterLabelName();
                }
                else
                {
                    labelName = infos[1];
                    levelLabelName = this.getClusterLabelName();
                    hint = this.getClusterHint();
                    // addCluster is cleared only here, and then the loop has just one pass.
                    if (clusterInfos.size() == 1)
                    {
                        addCluster = false;
                    }
                }

                // cpu
                if (this.isCpuMap())
                {
                    if (addCluster)
                    {
                        // Gives -1 when no metric value is stored, a value showBox never hides.
                        double cpuUse = getLatestMetricValue(infos[0], // entity name
                                                            "oracle_nimbula_cluster", "Load", "cpuUtil");
                        if (showBox(cpuUse, sliderMin, m_displayLevelCpu, cpuRoot.getLevel() + 1 ))
                        {
                            cpuCluster = new HeatMapNode(labelName, 
                                                        cpuRoot.getLevel() + 1, 
                                                        cpuUse, 
                                                        levelLabelName, 
                                                        hint);
                            // Box size is the CPU count summed over the cluster's virtual servers.
                            double cpuSize = getAllocationForGuid(totalCPUQuery, clusterGuid);
                            cpuCluster.setSize(cpuSize, m_useUniformSize);
                            cpuRoot.addChild(cpuCluster);
                        }

                        // Platforms are added only when the display level goes past the cluster
                        // level, e.g. level 2 with clusters at 1, and only under a cluster box
                        // that was shown.
                        if ((m_displayLevelCpu > cpuRoot.getLevel() + 1) && (cpuCluster != null))
                        {
                            this.addVirtualPlatforms(infos[0], cpuCluster, null, dataStore, sliderMin);
                        }    
                    }
                    else if (m_displayLevelCpu > cpuRoot.getLevel())
                    {
                        // With the cluster level skipped, platform boxes hang directly on the
                        // root.
                        this.addVirtualPlatforms(infos[0], cpuRoot, null, dataStore, sliderMin);
                    }
                    // Runs after each cluster over the whole root subtree so zero-size boxes get a
                    // visible map size.
                    if (!m_useUniformSize)
                        normalizeNodes(cpuRoot);
                }
                
                // memory
                if (this.isMemMap())
                {
                    if (addCluster)
                    {
                        double memUse = getLatestMetricValue(infos[0], // entity name
                                                            "oracle_nimbula_cluster", "Load", "memUtil");
                        if (showBox(memUse, sliderMin, m_displayLevelMem, memRoot.getLevel() + 1 ))
                        {
                            memCluster = new HeatMapNode(labelName, 
                                                    memRoot.getLevel() + 1, 
                                                    memUse, 
                                                    levelLabelName, 
                                                    hint);
                            // E.g. 6144 MB summed gives 6.0 GB.
                            double memSize = getAllocationForGuid(totalMemoryQuery, clusterGuid) / 1024.0; // mb to gb
                            memCluster.setSize(memSize, m_useUniformSize);
                            memRoot.addChild(memCluster);
                        }

                        if ((m_displayLevelMem > memRoot.getLevel() + 1) && (memCluster != null))
                        {
                            this.addVirtualPlatforms(infos[0], null, memCluster, dataStore, sliderMin);
                        }
                    }
                    else if (m_displayLevelMem > memRoot.getLevel())
                    {
                        this.addVirtualPlatforms(infos[0], null, memRoot, dataStore, sliderMin);
                    }
                    if (!m_useUniformSize)
                        normalizeNodes(memRoot);
                }
            }
        }
        catch(Exception e) 
        {
            throw e;
        }
    }

    /**
     * Adds a node per virtual platform of a cluster. Callers pass exactly one of cpuParent and
     * memParent as non-null, which picks the tree filled. Errors are logged and the platforms not
     * yet added are left out, so initSiteHeatMap goes on with the next cluster.
     */
    private void addVirtualPlatforms(String parentTargetName, HeatMapNode cpuParent, HeatMapNode memParent,
                                    ViHomeDataStore dataStore, double sliderMin)
    {
        HeatMapNode cpuChild;
        HeatMapNode memChild;

        try
        {
            Connection conn = getConnection();

            List<String[]> childInfo = 
                dataStore.getChildMemberInfo(parentTargetName,
                                             "oracle_nimbula_cluster", 
                                             "oracle_si_virtual_platform");

            if (Utils.isEmpty(childInfo)) return;
            
            for(String[] infos : childInfo )
            {
                cpuChild = null;
                memChild = null;
                // The platform guid keys the allocation sums for its boxes.
                String virtualPlatformGuid = ViModelnmonitorUiUtil.getTargetGuid(conn, infos[0], "oracle_si_virtual_platform");
                
                if (cpuParent != null)
                {
                    // Platform CPU use comes from its dom zero load metric.
                    double cpuUse = this.getLatestMetricValue(infos[0], // entity name
                                                        "oracle_si_virtual_platform", 
                                                        "VirtualPlatform_LoadDomZero", 
                                                        "domzero_cpuUtil");
                    if (showBox(cpuUse, sliderMin, m_displayLevelCpu, cpuParent.getLevel() + 1))
                    {
                        cpuChild = new HeatMapNode(infos[1], 
                                                   cpuParent.getLevel() + 1, 
                                                   cpuUse, 
                                                   this.getVpLabelName(),
                                                   this.getVpHint());

                        // Sums CPUs over the virtual servers under this platform's guid.
                        int cpuCount = getAllocationForGuid(totalCPUQuery, virtualPlatformGuid);
                        cpuChild.setSize((double)cpuCount, m_useUniformSize);
                        cpuParent.addChild(cpuChild);
                    }
                    // Servers are added only when the display level goes past the platform level
                    // and the platform box was shown.
                    if ((m_displayLevelCpu > cpuParent.getLevel() + 1) && (cpuChild != null))
                        this.addVirtualServers(infos[0], cpuChild, null, dataStore, sliderMin);
                }
                if (memParent != null)
                {
                    PreparedStatement stmt = null;
                    ResultSet rs = null;

                    double memUse = this.getLatestMetricValue(infos[0], //entity name
                                                        "oracle_si_virtual_platform", 
                                                        "VirtualPlatform_LoadDomZero", 
                                                        "domzero_memUtil");
                    if (showBox(memUse, sliderMin, m_displayLevelMem, memParent.getLevel() + 1))
                    {
                        memChild = new HeatMapNode(infos[1], 
                                                   memParent.getLevel() + 1, 
                                                   memUse, 
                                                   this.getVpLabelName(),
                                                   this.getVpHint());
                        double memSize = getAllocationForGuid(totalMemoryQuery, virtualPlatformGuid) / 1024.0; // mb to gb
                        memChild.setSize(memSize, m_useUniformSize);
                        memParent.addChild(memChild);
                    }
                    if ((m_displayLevelMem > memParent.getLevel() + 1) && (memChild != null))
                        this.addVirtualServers(infos[0], null, memChild, dataStore, sliderMin);
                }
            }
        }
        catch (Exception e)
        {
            _logger.severe("child heat map data error", e);
        }            
    }

    /**
     * Adds a leaf node per virtual server under the given platform node, in the tree whose parent
     * is non-null. Size comes from the server's own allocation row, CPU use from its rel_cpuUtil
     * metric. Errors are logged and the remaining servers are not added.
     */
    private void addVirtualServers(String parentTargetName, HeatMapNode cpuParent, HeatMapNode memParent, 
                                   ViHomeDataStore dataStore, double sliderMin)
    {
        HeatMapNode cpuChild;
        HeatMapNode memChild;
        try
        {
            List<String[]> childInfo = 
                dataStore.getChildMemberInfo(parentTargetName,
                                             "oracle_si_virtual_platform", 
                                             "oracle_si_virtual_server");
            
            // A platform without servers gets an empty children list set on its node.
            if (Utils.isEmpty(childInfo))
            {
                if (cpuParent != null)
                    cpuParent.setChildren(new ArrayList<HeatMapNode>());
                if (memParent != null)
                    memParent.setChildren(new ArrayList<HeatMapNode>());
                return;
            }
                
            for (String[] infos : childInfo )
            {
                ResultSet rs = null;
                PreparedStatement stmt = null;
                
                // Sizes stay 0 when the server has no configuration row; normalizeNodes later
                // gives such boxes a map size.
                double cpuSize = 0;
                double memSize = 0;
                try
                {
                    Connection conn = getConnection();
                    stmt = conn.prepareStatement(targetCPUMemoryQuery);
                    stmt.setString(1, infos[0] /*targetName*/);
                    
                    rs = stmt.executeQuery();
                    if(rs.next())
                    {
                        cpuSize = rs.getInt(1);
                        memSize = rs.getInt(2);
                    }
                }
                catch(SQLException sqe)
                {
                    _logger.severe("Failed to get vserver cpu count and mem allocation '" + 
                                    infos[0], sqe);
                    // The rethrown error reaches the outer handler, which logs it and stops adding
                    // the remaining servers.
                    throw sqe;
                }
                catch(Exception e)
                {
                    _logger.severe("An Exception occurred getting vserver cpu count and mem allocation '" + 
                                    infos[0], e);
                }
                finally
                {
                    JDBCUtil.close(stmt, rs);
                }

                if (cpuParent != null)
                {
                     double cpuUse = this.getLatestMetricValue(infos[0], //entity
                                                         "oracle_si_virtual_server", 
                                                         "VirtualServer_Load", 
                                                         "rel_cpuUtil");
                  if (showBox(cpuUse, sliderMin, m_displayLevelCpu, cpuParent.getLevel() + 1))
                  {
                      cpuChild = new HeatMapNode(infos[1], 
                                                 cpuParent.getLevel() + 1, 
                                                 cpuUse, 
                                                 this.getVsLabelName(),
                                                 this.getVsHint());
                      cpuChild.setSize(cpuSize, m_useUniformSize);
                      cpuParent.addChild(cpuChild);
                  }
                }

                if (memParent != null)
                {
                  // With memory use at -1, showBox never hides memory boxes of servers.
                  double memUse = -1.0; // no metrics for vs use
                  if (showBox(memUse, sliderMin, m_displayLevelMem, memParent.getLevel() + 1))
                  {
                      memChild = new HeatMapNode(infos[1], 
                                                 memParent.getLevel() + 1, 
                                                 memUse, 
                                                 this.getVsLabelName(),
                                                 this.getVsHint());
                      // Memory size stays in MB here, unlike the GB of clusters and platforms, and
                      // the node is flagged with setMemMB.
                      memChild.setSize(memSize, m_useUniformSize);
                      memChild.setMemMB(true);
                      memParent.addChild(memChild);
                  }
                }
            }
        }
        catch (Exception e)
        {
            _logger.severe("child heat map data error", e);
        }            
    }

    /* Get the summed allocation (cpu or memory, per the given query) of the virtual servers
     * under the target with the given guid. Returns 0 on non-SQL errors; SQL errors are rethrown.
     */   
    private int getAllocationForGuid(String allocationQuery, String virtualPlatformGuid)
        throws SQLException
    {
        int allocation = 0;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            Connection conn = getConnection();
            stmt = conn.prepareStatement(allocationQuery);
            stmt.setString(1, virtualPlatformGuid);
            stmt.setString(2, "oracle_si_virtual_server");

            rs = stmt.executeQuery();
            // SUM over no matching rows yields SQL NULL, which getInt returns as 0; callers also
            // pass cluster guids here.
            if (rs.next()) allocation = rs.getInt(1);
        }
        catch(SQLException sqe)
        {
            _logger.severe("Failed to get allocation by GUID '" + virtualPlatformGuid, sqe);
            throw sqe;
        }
        catch(Exception e)
        {
            _logger.severe("An Exception occurred in getAllocationForGuid '" + virtualPlatformGuid, e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return allocation;
    }

    /**
     * Gives boxes of actual size 0 a map size of half the smallest positive size among their
     * siblings, or 1 if none is positive, then does the same for each child's own children. E.g.
     * sizes 8, 0 and 4 give minimum 4, so the zero box gets map size 2.
     */
    private void normalizeNodes(HeatMapNode memNode)
    {
        List<HeatMapNode> nodes = memNode.getChildren();
        if (nodes == null) return;

        double minSize = -1 ;
        
        for (HeatMapNode node : nodes)
        {
            double nodeSize = node.getActualSize();
            if (nodeSize <= 0) continue;
            if ((minSize < 0 ) || (nodeSize < minSize)) minSize = nodeSize;
        }

        if (minSize <= 0) 
           // no nodes with real cpu/memsize, so arbitrarily set it to 1
            minSize = 1;
        else 
            // set it to less than the smallest real node
            minSize = minSize/2.0;

        for (HeatMapNode node : nodes)
        {
            double nodeSize = node.getActualSize();
            // Negative sizes are left alone; only an exact zero gets the fill size.
            if (nodeSize == 0)
                node.setMapSize(minSize);
            normalizeNodes(node);
        }
    }

    /**
     * Returns false only when hiding green is on, the box is at or below the deepest shown level,
     * its use is known (not negative) and under the slider minimum. E.g. hide on, minimum 25,
     * display level 2: a level 2 box at 10 is hidden, at -1 or 30 shown, and a level 1 box at 10
     * shown since its children are displayed.
     */
    private boolean showBox(double use, double sliderMin, int displayLevel, int boxLevel)
    {
        if (m_hideGreen && (displayLevel <= boxLevel) && !(use < 0) && !(use >= sliderMin)) return false;
        return true;
    }

    /**
     * Returns the stored latest value, or -1.0 when no row matches or a non-SQL error occurs; if
     * several rows match, the last one read wins. SQL errors are logged and rethrown.
     */
    private double getLatestMetricValue(String targetName,
                                       String targetType,
                                       String metricGroupName,
                                       String metricColumnName)
        throws SQLException
    {
        double metricValue = -1.0;
        ResultSet rs = null;
        PreparedStatement stmt = null;
        try
        {
            stmt = getConnection().prepareStatement(this.GET_METRIC_LATEST_VALUE);
            stmt.setString(1, targetName);
            stmt.setString(2, targetType);
            stmt.setString(3, metricGroupName);
            stmt.setString(4, metricColumnName);

            rs = stmt.executeQuery();
            if (rs != null)
            {
                while (rs.next())
                {
                    metricValue = rs.getDouble(1);
                    _logger.finest("Metric value " + metricValue);
                }
            }
        }
        catch(SQLException sqe)
        {
            _logger.severe("Failed to get child member targets info by TargetName=" + targetName +
                            "',TargetType='" + targetType +
                            "', metricGroupName='" + metricGroupName +
                            "',metricColumnName='" + metricColumnName, sqe);
            throw sqe;
        }
        catch(Exception e)
        {
            _logger.severe("An Exception occurred in getChildMemberNames() method! " + 
                            "TargetName='" + targetName +
                            "',TargetType='" + targetType +
                            "', metricGroupName='" + metricGroupName +
                            "',metricColumnName='" + metricColumnName, e);
        }
        finally
        {
            JDBCUtil.close(stmt, rs);
        }
        return metricValue;
    }
    
    /**
     * Reloads only when the data is over 30 seconds old, so repeated getter calls during one
     * render reuse the built model.
     */
    public ChildPropertyTreeModel getCpuHeatMap()
    {
        this.refreshData(REFRESH_TIME);
        return cpuHeatMap;
    }
    
    public ChildPropertyTreeModel getMemHeatMap()
    {
        this.refreshData(REFRESH_TIME);
        return memHeatMap;
    }
    
    public boolean isCpuMap()
    {
        return CpuMap.equals(selection);
    }
    
    public boolean isMemMap()
    {
        return MemMap.equals(selection);
    }
    
    /**
     * A change of selection rebuilds at once, since only the selected tree gets filled.
     */
    public void setSelection(String selection)
    {
        if (this.selection == selection) return;
        this.selection = selection;
        this.refreshData(IMMEADIATE);
    }
    
    public String getSelection()
    {
        return selection;
    }

    public void setSummaryMode(Boolean summaryMode)
    {
        this.summaryMode = summaryMode;
    }

    public Boolean getSummaryMode()
    {
        return summaryMode;
    }

    public void setLayout(RichPanelStretchLayout layout)
    {
        this.layout = layout;
    }

    public RichPanelStretchLayout getLayout()
    {
        return layout;
    }
    
    /**
     * Component binding setter. When the component's root row key differs in length from the
     * drilled key, e.g. [0] against [0, 2], its elements are replaced with the drilled key and the
     * layout is added as a partial target.
     */
    public void setCpuUITreemap(UITreemap cpuUITreemap)
    {
        List<Object> rootRowKey = (List<Object>) cpuUITreemap.getRootRowKey();
        if (rootRowKey != null &&
            rootRowKey.size() != cpuRootRowKey.size()) // root row key out of sync with the drilled key
        {
            rootRowKey.clear();
            for (Object i : cpuRootRowKey)
                rootRowKey.add(i);
            if (layout != null)
                AdfUtil.addPartialTarget(layout); // repaint it with the added level
        }
        // after the first render, pause once so the lazy load busy icon is shown
        if (initialRender && this.cpuUITreemap != null) // skipping the very 1st render 
        {
            // Cleared first so the pause happens once per bean.
            initialRender = false;
            try
            {
                // Blocks the request thread for one second.
                Thread.sleep(1000);
            }
            catch (InterruptedException e)
            {
                _logger.info("waiting for heat map lazy load busy icon", new Object[]{e});
            }
        }

        this.cpuUITreemap = cpuUITreemap;
    }

    public UITreemap getCpuUITreemap()
    {
        return cpuUITreemap;
    }

    /**
     * Same key sync as setCpuUITreemap for the memory treemap, without the pause.
     */
    public void setMemUITreemap(UITreemap memUITreemap)
    {
        List<Object> rootRowKey  = (List<Object>) memUITreemap.getRootRowKey();
        if (rootRowKey != null &&
            rootRowKey.size() != memRootRowKey.size()) // root row key out of sync with the drilled key
        {
            rootRowKey.clear();
            for (Object i : memRootRowKey)
                rootRowKey.add(i);
            if (layout != null)
                AdfUtil.addPartialTarget(layout); // repaint it with the added level
        }
       
        this.memUITreemap = memUITreemap;
    }

    public UITreemap getMemUITreemap()
    {
        return memUITreemap;
    }

    /**
     * Resource string getters used as level labels and hints for the treemap nodes.
     */
    public String getSiteLabelName()
    {
        return Utils.getResourceString("HM_SITE");
    }

    public String getSiteHint()
    {
        return Utils.getResourceString("HM_SITE_HINT");
    }

    public String getClusterLabelName()
    {
        return Utils.getResourceString("HM_Cluster_Name");
    }

    public String getClusterHint()
    {
        return Utils.getResourceString("HM_Cluster");
    }

    public String getVpLabelName()
    {
      return Utils.getResourceString("HM_VirtualPlatform");
    }

    public String getVpHint()
    {
        return Utils.getResourceString("HM_VPlatform_Hint");
    }
    
    public String getVsLabelName()
    {
      return Utils.getResourceString("HM_VirtualServer");
    }

    public String getVsHint()
    {
        return Utils.getResourceString("HM_VServer_Hint");
    }

}
