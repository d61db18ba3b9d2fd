/*
 * Backing bean for a hardware diagram and table view of one target. Page attributes arrive through
 * the setters. regionInit then clears the caches and passes the target name, type, layout
 * expression and master view list to MultiLayerData. After that, any getter that needs nodes calls
 * getModelNodes, which builds the NodeWrapper list once through a DataProvider and keeps it until
 * resetCache or softResetCache runs. Row keys selected in the diagram are indexes into that cached
 * list, and they drive the action menu and the popup. Table rows are maps built fresh by
 * getTableList; they are filtered, deduplicated and sorted using the sort state stored by
 * onSortingTableColumn.
 */
package oracle.sysman.sdkImpl.core.schematic.ui;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.faces.event.ActionEvent;

import oracle.adf.controller.TaskFlowId;
import oracle.adf.view.faces.bi.component.diagram.UIDiagram;
import oracle.adf.view.faces.bi.component.diagram.UIDiagramNodes;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.layout.RichPanelGroupLayout;
import oracle.adf.view.rich.event.PopupFetchEvent;
import oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode;
import oracle.sysman.emInternalSDK.core.hwview.model.pojo.component.HwViewComponentInfo;
import oracle.sysman.emInternalSDK.core.hwview.model.pojo.component.HwViewComponentStatus;
import oracle.sysman.emInternalSDK.core.hwview.model.pojo.facet.HwViewViewType;
import oracle.sysman.emInternalSDK.core.schematic.uimodel.CustomFacadeVisitor;
import oracle.sysman.emInternalSDK.core.schematic.uimodel.CustomSchematicLever;
import oracle.sysman.emInternalSDK.core.schematic.uimodel.nodeInfo.DisplayItem;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.uifwk.view.util.AccessibilityUtil;
import oracle.sysman.emSDK.events.IncidentSummary;
import oracle.sysman.emSDK.target.AvailState;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.RefreshBean;
import oracle.sysman.sdkImpl.core.schematic.uimodel.ComponentColor;
import oracle.sysman.sdkImpl.core.schematic.uimodel.DataProvider;
import oracle.sysman.sdkImpl.core.schematic.uimodel.DataProviderFactory;
import oracle.sysman.sdkImpl.core.schematic.uimodel.DefaultCustomVisitorProvider;
import oracle.sysman.sdkImpl.core.schematic.uimodel.MultiLayerData;
import oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.ComponentStatus;
import oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.ComponentType;
import oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.DetailTargetIncident;
import oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.DetailTargetWrapper;
import oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.DisplayItemText;
import oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeAction;
import oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeBaseInfo;
import oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeType;
import oracle.sysman.sdkImpl.core.schematic.uimodel.nodeInfo.NodeWrapper;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SortEvent;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.ModelUtils;
import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.RowKeySetImpl;
import org.apache.myfaces.trinidad.model.SortCriterion;
import org.apache.myfaces.trinidad.util.ComponentReference;

/**
 * Serializable bean. Bound UI components are stored as Trinidad ComponentReference objects rather
 * than as the components themselves, and each getter resolves them, returning null when nothing is
 * bound.
 */
public class SchematicBeanMultiLayer implements Serializable
{
    private static final long serialVersionUID = 1L;
    private static final Logger logger = Logger.getLogger(SchematicBeanMultiLayer.class);

    /**
     * One of the target types isRack treats as a rack, together with "exa_rack" and any type whose
     * provider reports itself as test.
     */
    private static final String RACK_TYPE = "oracle_si_rack";
    /**
     * Key read from the return parameters in actionMenuReturnHandler; the value "true" triggers a
     * full reload.
     */
    private static final String PAGE_REFRESH_RETURN_PARAM = "refreshActionParent";
    /**
     * Used both as the resource key for the text and as the identifier of the placeholder action
     * returned when no real actions exist.
     */
    private static final String ACTION_MENU_NA_KEY = "ACTION_MENU_NA";
    /**
     * Zoom option values. Only ZOOM_DEFAULT_SMALL scales sizes to 0.5; DISABLED, DEFAULT_LARGE and
     * any other value keep a scale of 1.0.
     */
    public static final String ZOOM_DISABLED = "DISABLED";
    private static final String ZOOM_DEFAULT_SMALL = "DEFAULT_SMALL";
    public static final String ZOOM_DEFAULT_LARGE = "DEFAULT_LARGE";

    /**
     * Converted with Integer.valueOf in getModelNodes, so any value set here must be a numeric
     * string.
     */
    public static final String DEFAULT_INCIDENT_HIGHLIGHT_SIZE = "2";

    public static final String SCHEMATIC_VIEW = "SCHEMATIC_VIEW";
    public static final String PHOTO_REALISTIC_VIEW = "PHOTO_REALISTIC_VIEW";
    
    /**
     * Extension property key. It is read on the root node to decide the table slot column, and on
     * each row as a per-node override.
     */
    private static final String EXTENSION_PROPERTY_SHOW_SLOTS = "show-table-view-slots";

    /** Encapsulate the hardware view logic **/
    private MultiLayerData multiLayerData = new MultiLayerData();
    /**
     * Cache of diagram nodes, where null means not yet loaded. List positions double as diagram
     * row keys in getDisclosedNodes and getComponents, so the order must stay stable between a
     * render and the selection that follows it.
     */
    private List<NodeWrapper> modelNodes;
    /**
     * Collection model built from getNodeList; cleared together with modelNodes so the two stay in
     * step.
     */
    private CollectionModel colModelNodes;

    private String targetName;
    private String targetType;
    private String masterViewList = PHOTO_REALISTIC_VIEW;
    private String layoutExpression;
    private String patchingSystemPlanGuid;
    /**
     * The flags below are strings "true" or "false", converted with Boolean.valueOf or
     * parseBoolean where used. Their setters ignore null, so these defaults survive a null
     * attribute.
     */
    private String enableShowHideEmptySlot = "false";
    private String enableViewTypeLabel = "false";
    private String autoScale = "false";
    private String enableHighlight = "false";
    
    private String initialSchematicShowEmptySlot = "false";
    private String truncateLabel = "true";
    /**
     * Tri-state cache: null means not yet computed; otherwise it holds the root node's decision
     * from isSlotsColumnEnabled.
     */
    private Boolean showTableSlotColumn = null;
    /**
     * Per-node maxima computed by initMaxData. A null in any of the four makes all four be
     * recomputed.
     */
    private Long maxBackgrounds = null;
    private Long maxLabels = null;
    private Long maxZoom100s = null;
    private Long maxOverlays = null;

    private String incidentHighlightSize = DEFAULT_INCIDENT_HIGHLIGHT_SIZE ;

    private static final float HUNDRED_ZOOM=1.0f;
    private static final float FIFTY_ZOOM=0.5f;
    private String zoomOptions = ZOOM_DISABLED;

    /**
     * Transient, so it is not serialized; getCustomFacadeVisitor restores the default provider
     * when it is null after deserialization.
     */
    private transient CustomFacadeVisitor customFacadeVisitor = DefaultCustomVisitorProvider.getInstance();

    private ComponentReference<UIDiagram> diagrammer;
    private ComponentReference<UIDiagramNodes> diagrammerNodes;
    private ComponentReference<RichPanelGroupLayout> legendBinding;

    private String displayLabelFormat;
    /**
     * Rebuilt by cacheDisplayLabelNames each time setDisplayLabelFormat is called.
     */
    private List<DisplayLabel> displayLabelList = new ArrayList<DisplayLabel>();

    private ComponentReference<RichPopup> popup;
    /**
     * Set true by resetCache and false by softResetCache, then passed to MultiLayerData.getNodes
     * on the next load.
     */
    private boolean loadBackendData = true;

    /**
     * Sort state for the table. A null field means rows keep build order; otherwise every
     * getTableList call sorts by this field.
     */
    private String sortedTableField = null;
    private boolean sortedTableAscending = true;
    private ComponentReference<RichTable> tableBinding;

    public String getTargetName()
    {
        return targetName;
    }

    public String getTargetType()
    {
        return targetType;
    }

    public String getMasterViewList()
    {
        return masterViewList;
    }

    public boolean isMultipleMasterView()
    {
        // Counts comma-separated entries: "TABLE,SCHEMATIC_VIEW" gives 2 and returns true, while a
        // single name or an empty string gives 1 and returns false.
        return getMasterViewList().split(",").length > 1;
    }

    public boolean isSchematicViewAvailable()
    {
        // contains is a substring test on the layout's joined list, not a match against each
        // entry.
        return multiLayerData.getLayout().getCommonMasterViewList().contains(SCHEMATIC_VIEW);
    }

    public boolean isPhotoRealViewAvailable()
    {
        return multiLayerData.getLayout().getCommonMasterViewList().contains(PHOTO_REALISTIC_VIEW);
    }

    String getPrimaryMasterView()
    {
        // Takes the first comma entry with spaces trimmed, so " SCHEMATIC_VIEW ,
        // PHOTO_REALISTIC_VIEW" yields "SCHEMATIC_VIEW".
        return multiLayerData.getLayout().getCommonMasterViewList().split(",")[0].trim();
    }

    public boolean isRack()
    {
        // True when the own target type is a rack type, or when the provider for that type reports
        // a test setup.
        return isRack(targetType) || isTest();
    }
    
    static boolean isRack (final String parentTargetType)
    {
      // Static form so callers can test any parent target type, not only this bean's own.
      return RACK_TYPE.equals(parentTargetType) || isTest(parentTargetType) || "exa_rack".equals(parentTargetType);
    }

    public String getEnableShowHideEmptySlot()
    {
        // The show/hide-empty-slot control is offered only for racks; every other target gets
        // "false" whatever was set.
        if (isRack())
        {
            return enableShowHideEmptySlot;
        }
        else
        {
            return Boolean.FALSE.toString();
        }
    }

    public String getEnableTemperature()
    {
        // Temperature display is tied to rack targets only.
        if (isRack())
        {
            return Boolean.TRUE.toString();
        }
        else
        {
            return Boolean.FALSE.toString();
        }
    }


    private boolean isTest()
    {
        return isTest(getTargetType());
    }

    private static boolean isTest(final String targetType)
    {
        // Any exception from provider lookup or from isTest is logged as a warning and the type is
        // treated as not test, so isRack falls back to the name checks.
        boolean isTest = false;
        try
        {
            DataProvider provider = DataProviderFactory.getDataProvider(targetType);
            isTest = provider.isTest();
        }
        catch (Exception e)
        {
            logger.log(Level.WARNING, e.getMessage(), e);
        }
        return isTest;
    }

    public String getEnableViewTypeLabel()
    {
        return enableViewTypeLabel;
    }

    public String getAutoScale()
    {
        return autoScale;
    }

    public String getEnableHighlight()
    {
        return enableHighlight;
    }

    public String getInitialSchematicShowEmptySlot()
    {
        return initialSchematicShowEmptySlot;
    }

    public String getLayoutExpression()
    {
        return layoutExpression;
    }

    public String getPatchingSystemPlanGuid()
    {
        return patchingSystemPlanGuid;
    }

    public String getDisplayLabelFormat()
    {
        return displayLabelFormat;
    }

    public String getTruncateLabel()
    {
        return truncateLabel;
    }

    public String getIncidentHighlightSize()
    {
        return incidentHighlightSize;
    }
    public String getZoomOptions()
    {
        return zoomOptions;
    }

    public boolean isZoomEnabled()
    {
        return !ZOOM_DISABLED.equals(zoomOptions);
    }

    public String getInitialZoomLevel()
    {
        return zoomOptions;
    }

    public static float zoomOptionsToPercent(final String options)
    {
        // For example, "DEFAULT_SMALL" returns 0.5, while null, "DISABLED" and "DEFAULT_LARGE" all
        // return 1.0.
        if (ZOOM_DEFAULT_SMALL.equals(options))
        {
            return FIFTY_ZOOM;
        }
        else
        {
            return HUNDRED_ZOOM;
        }
    }

    public CustomFacadeVisitor getCustomFacadeVisitor()
    {
        // Needed because the field is transient and comes back null after the bean is
        // deserialized.
        if (customFacadeVisitor == null)
        {
            customFacadeVisitor = DefaultCustomVisitorProvider.getInstance();
        }
        return customFacadeVisitor;
    }

    public void setTargetName(final String v)
    {
        targetName = v;
    }

    public void setTargetType(final String v)
    {
        targetType = v;
    }

    /**
     * With a screen reader active, the photo-realistic and schematic views are removed from the
     * list. The views that remain are joined with commas.
     */
    public void setMasterViewList(final String v)
    {
        // A null list is ignored, so the current value, photo-realistic by default, is kept.
        if (v != null)
        {
            String finalList = v;
            // hide 3D and 2D views if screen reader is enabled
            if (AccessibilityUtil.getScreenReaderEnabled())
            {
                StringBuilder list = new StringBuilder();
                String[] masterViews = v.split(",");
                for (String view : masterViews)
                {
                    // Entries are compared exactly without trimming. For example,
                    // "PHOTO_REALISTIC_VIEW,TABLE,SCHEMATIC_VIEW" becomes "TABLE", and if every
                    // entry is removed the result is an empty string.
                    if (!PHOTO_REALISTIC_VIEW.equals(view) && !SCHEMATIC_VIEW.equals(view))
                    {
                        if (list.length() > 0)
                        {
                            list.append(",");
                        }
                        list.append(view);
                    }
                }
                finalList = list.toString();
            }
            masterViewList = finalList;
        }
    }

    public void setEnableShowHideEmptySlot(final String v)
    {
        if (v != null)
        {
            enableShowHideEmptySlot = v;
        }
    }

    public void setEnableViewTypeLabel(final String v)
    {
        if (v != null)
        {
            enableViewTypeLabel = v;
        }
    }

    public void setAutoScale(final String v)
    {
        if (v != null)
        {
            autoScale = v;
        }
    }

    public void setEnableHighlight(final String v)
    {        
        if (v != null)
        {
            enableHighlight = v;
        }    
    }

    public void setInitialSchematicShowEmptySlot(final String v)
    {
        if (v != null)
        {
            initialSchematicShowEmptySlot = v;
        }
    }

    public void setLayoutExpression(final String v)
    {
        layoutExpression = v;
    }

    public void setPatchingSystemPlanGuid(final String v)
    {
        patchingSystemPlanGuid = v;
    }

    public void setDisplayLabelFormat(final String v)
    {
        displayLabelFormat = v;
        // Setting the format rebuilds the label list right away, so getDisplayLabelNames reflects
        // the new format without another call.
        cacheDisplayLabelNames();
    }

    public void setTruncateLabel(final String v)
    {
        if (v != null)
        {
            truncateLabel = v;
        }
    }

    public void setIncidentHighlightSize(final String v)
    {
        if (v != null)
        {
            incidentHighlightSize = v;
        }
    }

    public void setZoomOptions(final String v)
    {
        if (v != null)
        {
            zoomOptions = v;
        }
    }

    public void setCustomFacadeVisitor(final CustomFacadeVisitor v)
    {
        if (v != null)
        {
            this.customFacadeVisitor = v;
        }
    }

    private void cacheDisplayLabelNames()
    {
        // Clearing first means labels from an earlier format never linger after a new one is set.
        displayLabelList.clear();
        ResourceBundle bundle = ResourceUtil.getViewResourceBundle();
        // A null or blank format falls back to a single "default" label taken from the view
        // bundle.
        if (displayLabelFormat == null || displayLabelFormat.trim().length() == 0)
        {
            displayLabelList.add(new DisplayLabel("default", bundle.getString("default")));
        }
        else
        {
            // Splits on any run of commas and spaces. For example, "default, serial  model" gives
            // default, serial and model; tokens with no bundle key are dropped, and repeated
            // tokens are added again.
            String[] labels = displayLabelFormat.split("[, ]+");
            for (String label : labels)
            {
                if (bundle.containsKey(label))
                {
                    displayLabelList.add(new DisplayLabel(label, bundle.getString(label)));
                }
            }
        }
    }

    public List<DisplayLabel> getDisplayLabelNames()
    {
        return displayLabelList;
    }

    public boolean isMultipleDisplayLabel()
    {
        // True only when at least two known labels survived the bundle filter, so the page can
        // offer a choice.
        return getDisplayLabelNames().size() > 1;
    }

    public void setLegendBinding(final RichPanelGroupLayout legendBinding) {
        this.legendBinding = ComponentReference.newUIComponentReference(legendBinding);
    }

    public RichPanelGroupLayout getLegendBinding() {
        return legendBinding==null?null:legendBinding.getComponent();
    }
    public String getDiagramInfoAsJson()
    {
        return multiLayerData.getDiagramInfoAsJson();
    }

    public float getDiagramWidth()
    {
        // Loads the nodes first so MultiLayerData has computed the layout before the width is
        // read. A width of 800 at small zoom returns 400.0.
        getModelNodes();
        int w = multiLayerData.getDiagramWidth(ResourceUtil.getViewStateBean().getCurrentView());
        if (ZOOM_DEFAULT_SMALL.equals(ResourceUtil.getViewStateBean().getCurrentZoom()))
        {
            return w*FIFTY_ZOOM;
        }
        else
        {
            return w*HUNDRED_ZOOM;
        }
    }

    public float getDiagramHeight()
    {
        // Scaled the same way as the width: for example, 600 at small zoom gives 300.0 and 600 at
        // any other zoom gives 600.0.
        int h = multiLayerData.getDiagramHeight(ResourceUtil.getViewStateBean().getCurrentView());
        if (ZOOM_DEFAULT_SMALL.equals(ResourceUtil.getViewStateBean().getCurrentZoom()))
        {
            return h*FIFTY_ZOOM;
        }
        else
        {
            return h*HUNDRED_ZOOM;
        }
    }

    public Map<String, Boolean> getNodeTypeLevels()
    {
        return multiLayerData.getNodeTypeLevels();
    }

    public Map<String, String> getComponentTypeColorInfo()
    {
        return ComponentColor.getComponentTypeColorInfo();
    }

    public List<ComponentStatus> getComponentStatusList()
    {
        // Status colour info is collected while nodes are built, so the nodes are loaded before it
        // is read.
        getModelNodes();
        return multiLayerData.getComponentStatusColorInfo();
    }

    public List<ComponentType> getComponentTypeList()
    {
        return multiLayerData.getComponentTypeList();
    }

    public int getNbNodes() {
        // Counts the cached list, so after a failed load this is 0.
        return getModelNodes().size();
    }

    private List<NodeWrapper> getModelNodes()
    {
        // The load runs once per cache lifetime. Flags are converted from their strings here, and
        // the current zoom state decides whether nodes are built for the small scale.
        if (modelNodes == null)
        {
            try
            {
                DataProvider provider = DataProviderFactory.getDataProvider(getTargetType());
                modelNodes = multiLayerData.getNodes(loadBackendData, provider, getCustomFacadeVisitor(), getTargetName(), getTargetType(), getPatchingSystemPlanGuid(),
                        Boolean.valueOf(getEnableViewTypeLabel()),
                        Boolean.valueOf(getTruncateLabel()),
                        Integer.valueOf(getIncidentHighlightSize()),
                        ZOOM_DEFAULT_SMALL.equals(ResourceUtil.getViewStateBean().getCurrentZoom()));
                
            }
            catch (Exception e)
            {
            	// The empty list is cached, so a failed load is not retried until a reset. A
            	// non-numeric highlight size also ends here, because Integer.valueOf throws inside
            	// the try.
            	modelNodes = Collections.emptyList();
                logger.log(Level.WARNING, e.getMessage(), e);
                // Shows the exception class name and localized message in an error dialog, in
                // addition to the logged warning.
                AdfUtil.showMessageDialog(null, AdfUtil.MESSAGE_TYPE.ERROR, e.getClass().getName(), e.getLocalizedMessage());
            }
        }
        return modelNodes;
    }

	public void regionInit() {
		// The order matters: the reset forces the next getter to reload from the backend, and
		// initialize uses the fields stored by the setters, so all attributes must be set before
		// this runs.
		resetCache();
		multiLayerData.initialize(targetName, targetType, layoutExpression, masterViewList);
		ResourceUtil.getViewStateBean().emRefresh();
	}

    public void setDiagrammer(final UIDiagram diagrammer) {
        this.diagrammer = ComponentReference.newUIComponentReference(diagrammer);
    }

    public void setDiagrammerNodes(final UIDiagramNodes diagrammer) {
        this.diagrammerNodes = ComponentReference.newUIComponentReference(diagrammer);
    }

    public UIDiagram getDiagrammer()
    {
        return diagrammer==null?null:diagrammer.getComponent();
    }

    public UIDiagramNodes getDiagrammerNodes() {
        return diagrammerNodes==null?null:diagrammerNodes.getComponent();
    }

    public RowKeySet getDisclosedNodes()
    {
        // Row keys are list indexes of nodes at the parent level. For example, parent nodes at
        // positions 0 and 3 give the set {0, 3}, shown expanded in the diagram.
        RowKeySetImpl impl = new RowKeySetImpl();
        List<NodeWrapper> nodes = getModelNodes();
        for (int i = 0; i < nodes.size(); i++)
        {
            NodeWrapper nw = nodes.get(i);
            NodeBaseInfo node = nw.getNodeBaseInfo();
            if (node.getLevel() == NodeType.PARENT.getLevel())
            {
                impl.add(i);
            }
        }
        return impl;
    }

    public CollectionModel getNodes()
    {
        try
        {
            // Built once per cache lifetime. If building throws, the error is logged and the
            // method returns whatever is cached, which is null when the first build failed.
            if (colModelNodes == null)
            {
                colModelNodes = ModelUtils.toCollectionModel(getNodeList());
            }
        }
        catch (Exception e)
        {
            logger.severe("Unexpected error:", e);
        }
        return colModelNodes;
    }

    private List<Map<String, Object>> getNodeList()
    {
        List<NodeWrapper> nodes = getModelNodes();
        // Each node becomes a property map in the same order, so collection row indexes match
        // modelNodes indexes.
        List<Map<String, Object>> nodeList = new ArrayList<Map<String, Object>>(nodes.size());
        for (NodeWrapper nw : nodes)
        {
            nodeList.add(ReflectUtil.getMap(nw));
        }
        return nodeList;
    }

    public boolean isSlotsColumnEnabled()
    {
        if (showTableSlotColumn == null)
        {
            // Defaults to false, which stays when no node lacks a parent.
            showTableSlotColumn = false;
            List<NodeWrapper> nodes = getModelNodes();
            for (NodeWrapper node : nodes)
            {
                // the first root node decides
                if(node.getParent() == null)
                {
                    // A root node without the property yields parseBoolean(null), which is false.
                    showTableSlotColumn = Boolean.parseBoolean(node.getHwViewComponent().getExtensionPropertyValue(EXTENSION_PROPERTY_SHOW_SLOTS));
                    break;
                }
            }
        }
        return showTableSlotColumn;
    }

    public int getTableSize() {
        // getTableList is rebuilt on each call and not cached, so size and content reflect the
        // current empty-slot and sort state.
        return getTableList().size();
    }

    public CollectionModel getTableInfo()
    {
        return ModelUtils.toCollectionModel(getTableList());
    }

    private List<Map<String, Object>> getTableList()
    {
        // Reads the current empty-slot toggle from the view state bean on every build.
        CustomFacadeVisitor customVisitor = getCustomFacadeVisitor();
        ResourceBundle bundle = ResourceUtil.getModelResourceBundle();
        boolean showEmptySlot = ResourceUtil.getViewStateBean().isShowEmptySlot();

        // Holds target names seen so far, per target type, for duplicate filtering across this one
        // build.
        Map<String, Set<String>> uniqueMapSet = new HashMap<String, Set<String>>();

        List<Map<String, Object>> list = new ArrayList<Map<String, Object>>();
        List<Map<String, Object>> verticalList = new ArrayList<Map<String, Object>>();
        List<NodeWrapper> nodes = getModelNodes();
        for (NodeWrapper nw : nodes)
        {
            // A node counts as active when the "active" property is absent or parses true; an
            // explicit "false" or any other text excludes it.
            String propertyActive = nw.getHwViewComponent().getExtensionPropertyValue("active");
            if (propertyActive == null || Boolean.parseBoolean(propertyActive))
            {
                // Root nodes never become table rows; only components with a parent do.
                if (nw.getParent() != null)
                {
                    // For racks, only components on the FRONT, RIGHT or LEFT facet are listed;
                    // components on other facets are skipped.
                    if (isRack() && !HwViewViewType.FRONT.toString().equals(nw.getNodeBaseInfo().getFacetViewType()) && !HwViewViewType.RIGHT.toString().equals(nw.getNodeBaseInfo().getFacetViewType())
                            && !HwViewViewType.LEFT.toString().equals(nw.getNodeBaseInfo().getFacetViewType()))
                        continue;
                    // Only the first node with a given target type and name makes a row. Nodes
                    // skipped by earlier filters never register a pair.
                    if (isDuplicateTargetTypeName(uniqueMapSet, nw.getNodeBaseInfo().getTargetType(), nw.getNodeBaseInfo().getTargetName()))
                        continue;
                    // Every table feature starts enabled, and the custom visitor may switch some
                    // off or supply text overrides for this component.
                    CustomSchematicLever lever = new CustomSchematicLever();
                    // initialize lever to default
                    lever.setShowTableEntry(true);
                    lever.setShowTableCompType(true);
                    lever.setShowTableStatus(true);
                    lever.setShowTableTargetLink(true);
                    lever.setShowTableTemperature(true);
                    lever.setShowTableIncident(true);
                    customVisitor.customizeComponent(nw.getHwViewComponent(), lever);
                    if (lever.isShowTableEntry())
                    {
                        // Empty slots appear only while the empty-slot toggle is on; occupied
                        // components always appear.
                        if (showEmptySlot || !nw.getNodeBaseInfo().getNodeIsEmpty())
                        {
                            Map<String, Object> map = new HashMap<String, Object>();
                            if (lever.isShowTableCompType())
                            {
                                // Type text comes from the model bundle under "component.type."
                                // plus the node type.
                                map.put("type", bundle.getString("component.type." + nw.getNodeBaseInfo().getType()));
                            }
                            // Empty slots carry no status. A status with no entry in the colour
                            // table gives empty strings for status and code, but the icon is still
                            // set.
                            if (!nw.getNodeBaseInfo().getNodeIsEmpty() && lever.isShowTableStatus())
                            {
                                ComponentStatus compStatus = ComponentColor.getComponentStatusByStatus().get(HwViewComponentStatus.valueOf(nw.getNodeBaseInfo().getStatus()));
                                map.put("status", compStatus == null ? "" : compStatus.getAvailState().getLocalizedStatus());
                                map.put("statusCode", compStatus == null ? "" : compStatus.getAvailState().toString());
                                map.put("statusIcon", MultiLayerData.getStatusLightIconName(nw.getHwViewComponent().getComponentStatus(), true));
                            }
                            for (DisplayItem di : nw.getLabels())
                            {
                                // The "default" label supplies the name, and a lever override for
                                // "default" takes priority; if several labels carry that tag, the
                                // last one wins.
                                if ("default".equals(di.getTag()))
                                {
                                    String overwriteText = lever.getTextLabel("default"); 
                                    map.put("name", overwriteText!=null?overwriteText:((DisplayItemText) di).getText());
                                }
                            }
                            if (lever.isShowTableTemperature())
                            {
                                for (DisplayItem di : nw.getOverlays())
                                {
                                    // Temperature comes from the overlay tagged "TemperatureTag",
                                    // unless the lever overrides the "temperature" text.
                                    if ("TemperatureTag".equals(di.getTag()))
                                    {
                                        String overwriteText = lever.getTextLabel("temperature"); 
                                        map.put("temperature", overwriteText!=null?overwriteText:((DisplayItemText) di).getText());
                                    }
                                }
                            }
                            map.put("targetName",nw.getNodeBaseInfo().getTargetName());
                            map.put("targetType",nw.getNodeBaseInfo().getTargetType());

                            //Adding incidentTargetName and incidentTargetType for source and target of incidents
                            if (isRack())
                            {
                                // Rack rows point incidents at the component itself; for other
                                // targets they point at the parent node's target.
                                map.put("incidentTargetName", nw.getNodeBaseInfo().getTargetName());
                                map.put("incidentTargetType", nw.getNodeBaseInfo().getTargetType());
                            }
                            else
                            {
                                map.put("incidentTargetName", nw.getParent().getNodeBaseInfo().getTargetName());
                                map.put("incidentTargetType",nw.getParent().getNodeBaseInfo().getTargetType());
                            }

                            map.put("isEmpty",nw.getNodeBaseInfo().getNodeIsEmpty());
                            // A link is shown only for an occupied slot, when the lever allows it,
                            // and when the target is a rack.
                            map.put("isShowLink", !nw.getNodeBaseInfo().getNodeIsEmpty() && lever.isShowTableTargetLink() && isRack());
                            
                            String showSlotValue = nw.getHwViewComponent().getExtensionPropertyValue(EXTENSION_PROPERTY_SHOW_SLOTS);
                            // A per-node property wins; without it, the row follows the root
                            // node's decision.
                            map.put("isShowSlot", showSlotValue == null ? isSlotsColumnEnabled() : Boolean.parseBoolean(showSlotValue));
                            
                            Integer slotPos = nw.getNodeBaseInfo().getPosition();
                            map.put("slotPos", slotPos);
                            // A missing unit count counts as 1. Position 10 with 3 units gives
                            // "10-12", with 1 unit gives "10", and without a position no "slot"
                            // key is set.
                            Integer nbUnits = nw.getNodeBaseInfo().getNbUnit() == null ? 1 : nw.getNodeBaseInfo().getNbUnit();
                            if (slotPos != null)
                            {
                                String slot = String.valueOf(slotPos);
                                if (nbUnits > 1)
                                {
                                    slot += "-" + (slotPos + nbUnits - 1);
                                }
                                map.put("slot", slot);
                            }
                            // component of vertical facet view should be placed at bottom
                            if(nw.getLabelRotated())
                            {
                                // Rotated-label rows are kept apart and appended after all others,
                                // though an active sort reorders the whole list afterwards.
                                verticalList.add(map);
                            }
                            else
                            {
                                list.add(map);                                
                            }
                            // The incident keys are put after the map is already in the list; this
                            // still works because the list holds the same map object.
                            if (lever.isShowTableIncident())
                            {
                                Locale locale = EMExecutionContext.getExecutionContext().getLocale();
                                Map<SeverityCode, DetailTargetIncident> incidentInfoBySeverity = new HashMap<SeverityCode, DetailTargetIncident>();
                                List<IncidentSummary> summaries = nw.getHwViewComponent().getIncidentSummary();
                                if (!summaries.isEmpty())
                                {
                                    for (IncidentSummary summary : summaries)
                                    {
                                        final String severityLabelText = summary.getSeverityLabel(locale);
                                        // Clear, informational and minor-warning summaries are
                                        // skipped by comparing localized labels, so the filter
                                        // works in any locale.
                                        if (!SeverityCode.CLEAR.getLocalizedLabel(locale).equals(severityLabelText) && !SeverityCode.INFORMATIONAL.getLocalizedLabel(locale).equals(severityLabelText)
                                                && !SeverityCode.MINOR_WARNING.getLocalizedLabel(locale).equals(severityLabelText))
                                        {
                                            // The code comes from the English label upper-cased,
                                            // so "Critical" maps to CRITICAL. Counts accumulate
                                            // per code, so three critical summaries give one entry
                                            // with count 3.
                                            final SeverityCode code = SeverityCode.valueOf(summary.getSeverityLabel(Locale.ENGLISH).toUpperCase(Locale.ENGLISH));
                                            DetailTargetIncident incidentInfo = incidentInfoBySeverity.get(code);
                                            if (incidentInfo == null)
                                            {
                                                DetailTargetIncident dti = new DetailTargetIncident(code, code.getLocalizedLabel(locale), code.getShortName(), summary.getSeverityIconPath());
                                                incidentInfoBySeverity.put(code, dti);
                                                incidentInfo = dti;
                                            }
                                            incidentInfo.incrementCount();
                                        }
                                    }
                                    // These keys are set only when the node has summaries. A
                                    // severity with no counted summary is stored as null.
                                    map.put("criticalIncident", incidentInfoBySeverity.get(SeverityCode.CRITICAL));
                                    map.put("fatalIncident", incidentInfoBySeverity.get(SeverityCode.FATAL));
                                    map.put("warningIncident", incidentInfoBySeverity.get(SeverityCode.WARNING));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Vertical rows are appended at the end, in their own build order.
        list.addAll(verticalList);
        if (sortedTableField != null)
        {
            Comparator<Map<String, Object>> comparator = new SchematicComparator(sortedTableField);
            // Descending order reverses the same comparator. Collections.sort is stable, so rows
            // that compare equal keep their build order.
            Collections.sort(list, sortedTableAscending ? comparator : Collections.reverseOrder(comparator));
        }
        return list;
    }

    private static boolean isDuplicateTargetTypeName(Map<String, Set<String>> uniqueMapSet, String targetType, String targetName)
    {
        // Sets are kept per type, so ("host", "a") then ("disk", "a") are both new, while a second
        // ("host", "a") returns true.
        Set<String> uniqueTargetNameSet = uniqueMapSet.get(targetType);
        if (uniqueTargetNameSet == null)
        {
            uniqueTargetNameSet = new HashSet<String>();
            uniqueMapSet.put(targetType, uniqueTargetNameSet);
        }
        boolean duplicate = true;
        if (!uniqueTargetNameSet.contains(targetName))
        {
            uniqueTargetNameSet.add(targetName);
            duplicate = false;
        }
        return duplicate;
    }

    /**
     * Orders row maps by one field. Null values sort before any value; statusCode uses
     * availability sort order; Integers compare numerically; everything else compares by string
     * form.
     */
    private static final class SchematicComparator implements Comparator<Map<String, Object>>
    {
        private final String sortedField;

        public SchematicComparator(final String sortedField)
        {
            this.sortedField = sortedField;
        }

        @Override
        public int compare(final Map<String, Object> o1, final Map<String, Object> o2)
        {
            Object v1 = o1.get(sortedField);
            Object v2 = o2.get(sortedField);
            // Two nulls are equal, and a null first value sorts ahead of a non-null one.
            if (v1 == null)
                return v2 == null ? 0 : -1;
            if (v2 == null)
                return 1;
            if ("statusCode".equals(sortedField))
            {
                return STATUS_COMPARATOR.compare((String) v1, (String) v2);
            }
            else if (v1 instanceof Integer)
            {
                // Numeric difference, so slot 3 against slot 12 gives -9 and sorts 3 first, where
                // a string comparison would put "12" first.
                return ((Integer) v1 - (Integer) v2);
            }
            else
            {
                return v1.toString().compareTo(v2.toString());
            }
        }
    }

    private static final Comparator<String> STATUS_COMPARATOR = new Comparator<String>()
    {
        @Override
        public int compare(final String o1, final String o2)
        {
            // Ranks availability states by their sort order, then by localized name when the
            // orders are equal, so the result stays consistent across labels sharing one rank.
            AvailState as1 = AvailState.findByName(o1);
            AvailState as2 = AvailState.findByName(o2);
            if (as1.getSortOrder() == as2.getSortOrder())
                return as1.getLocalizedStatus().compareTo(as2.getLocalizedStatus());
            else if (as1.getSortOrder() > as2.getSortOrder())
                return 1;
            else
                return -1;
        }
    };

    public void onSortingTableColumn(final SortEvent sortEvent)
    {
        List sortList = sortEvent.getSortCriteria();
        // Only the first criterion is used, so multi-column sorting reduces to the leading column.
        SortCriterion sc = (SortCriterion) sortList.get(0);
        sortedTableAscending = sc.isAscending();
        sortedTableField = sc.getProperty();
        // Re-renders only the table, and the next getTableInfo call applies the new sort.
        RequestContext.getCurrentInstance().addPartialTarget(getTableBinding());
    }

    public String getLocatorLightIcon()
    {
        return "/sdkImpl/core/schematic/images/" + "/locator_light_on.png";
    }

    public DetailTargetWrapper getAssetDetails(final String rootName, final String compName)
    {
        // Delegates directly to MultiLayerData with the root and component names.
        return multiLayerData.assetDetails(rootName, compName);
    }

    void resetCache()
    {
        // Full reset: the next getModelNodes asks MultiLayerData to load backend data again and
        // rebuilds every derived cache.
        loadBackendData = true;
        modelNodes = null;
        colModelNodes = null;
        showTableSlotColumn = null;
        maxBackgrounds = null;
        maxLabels = null;
        maxZoom100s = null;
        maxOverlays = null;
    }

    void softResetCache()
    {
        // Like resetCache, but the next build passes false, so nodes are rebuilt without loading
        // backend data.
        loadBackendData = false;
        modelNodes = null;
        colModelNodes = null;
        showTableSlotColumn = null;
        maxBackgrounds = null;
        maxLabels = null;
        maxZoom100s = null;
        maxOverlays = null;
    }

    public void clear()
    {
        // After this, refreshDiagram does nothing and selection getters return null until
        // components are bound again.
        diagrammer = null;
        diagrammerNodes = null;
    }

    public void refreshDiagram()
    {
        if (diagrammer != null)
        {
            // Adds the diagram's grandparent container as a partial target so the surrounding
            // layout redraws, and the legend is added too.
            RequestContext.getCurrentInstance().addPartialTarget(getDiagrammer().getParent().getParent());
            RequestContext.getCurrentInstance().addPartialTarget(getLegendBinding());
        }
    }

    public RowKeySet getSelectedNodes()
    {
        // Null when no node component is bound; otherwise it returns that component's selected row
        // keys.
        return getDiagrammerNodes() == null ? null : getDiagrammerNodes().getSelectedRowKeys();
    }

    NodeWrapper[] getSelectedComponents()
    {
        // Returns null when nothing is bound, and an empty array when bound but no valid key is
        // selected.
        RowKeySet rowKeySet = getSelectedNodes();
        if (rowKeySet != null)
        {
            return getComponents(rowKeySet);
        }
        else
        {
            return null;
        }
    }

    private NodeWrapper[] getComponents(final RowKeySet keyset)
    {
        // Row keys are cast to Integer indexes into the cached list. Out-of-range indexes and null
        // entries are skipped, and the result follows the key set's iteration order.
        List<NodeWrapper> nodes = getModelNodes();
        List<NodeWrapper> res = new ArrayList<NodeWrapper>(keyset.size());
        Iterator<Object> iter = keyset.iterator();
        while (iter.hasNext())
        {
            Integer idx = (Integer) iter.next();
            if (idx < nodes.size() && nodes.get(idx) != null)
            {
                res.add(nodes.get(idx));
            }
        }
        return res.toArray(new NodeWrapper[] {});
    }

    public List<NodeAction> getActions()
    {
        NodeWrapper[] selectedComponents = getSelectedComponents();
        // Only the first selected component supplies actions. With no selection, or a component
        // without actions, the menu shows a single placeholder entry.
        if (selectedComponents != null && selectedComponents.length > 0)
        {
            NodeWrapper nw = selectedComponents[0];
            if (nw.getActions().size() > 0)
            {
                return nw.getActions();
            }
            else
            {
                return getNoActionActions();
            }
        }
        else
        {
            return getNoActionActions();
        }
    }

    private static List<NodeAction> getNoActionActions()
    {
        // Creates a new one-element list each call, with text from the view bundle; the
        // placeholder carries no task flow.
        ResourceBundle bundle = ResourceUtil.getViewResourceBundle();
        String message = bundle.getString(ACTION_MENU_NA_KEY);
        return Arrays.asList(new NodeAction[] { new NodeAction(ACTION_MENU_NA_KEY, null, message, false, 10, 10, null, null) });
    }

    public void actionMenuHandler(final ActionEvent ev)
    {
        NodeWrapper[] selectedComponents = getSelectedComponents();
        // The chosen menu item carries its label in the "selectedText" attribute, and that label
        // selects the action on the first selected component.
        String compLabelKey = (String) ev.getComponent().getAttributes().get("selectedText");
        if (compLabelKey != null && selectedComponents != null && selectedComponents.length > 0)
        {
            NodeWrapper nw = selectedComponents[0];
            NodeAction nodeAction = nw.getActionByLabel(compLabelKey);
            TaskFlowId taskFlowId = TaskFlowId.parse(nodeAction.getTaskFlowId());
            // The task flow id and parameters are handed to UpdateBean, which launches the chosen
            // action.
            UpdateBean updateBean = ResourceUtil.getUpdateBean();
            updateBean.setSelectedActionId(taskFlowId);
            updateBean.setSelectedActionParams(nodeAction.getTaskFlowParam());
        }
    }

    public void actionMenuReturnHandler(final ReturnEvent returnEvent)
    {
        String paramValue = String.valueOf(returnEvent.getReturnParameters().get(PAGE_REFRESH_RETURN_PARAM));
        if (paramValue != null)
        {
            // Only the text "true" (case-insensitive) triggers a reload; any other value leaves
            // the view as it is.
            boolean refreshActionParent = Boolean.parseBoolean(paramValue);
            if (refreshActionParent)
            {
                // Full reset so backend data is reloaded after the action changed it, then the
                // diagram and legend are redrawn.
                RefreshBean.refreshPage();
                resetCache();
                refreshDiagram();
            }
        }
    }

    public void setPopup(final RichPopup popup) {
        this.popup = ComponentReference.newUIComponentReference(popup);
    }

    public RichPopup getPopup() {
        return popup==null?null:popup.getComponent();
    }

    public void popupFetch(final PopupFetchEvent popupFetchEvent)
    {
        NodeWrapper[] selectedComponents = getSelectedComponents();
        if (selectedComponents != null && selectedComponents.length > 0)
        {
            HwViewComponentInfo info = selectedComponents[0].getHwViewComponent().getComponentInfo();
            // With a selection, the popup is hidden when the node disables popups or has component
            // info with no sections. Null info alone keeps the popup shown.
            if(selectedComponents[0].getNodeBaseInfo().getPopupDisabled() 
                || (info != null && info.getInfoBoxSections().isEmpty() ))
            {
                getPopup().hide();
            }
        }
        else
        {
            // root node
            NodeWrapper nw = getRootNode();
            // With no selection, the popup belongs to the root node, which is hidden only when its
            // info exists and has no sections.
            if (nw != null)
            {
                HwViewComponentInfo info = nw.getHwViewComponent().getComponentInfo();
                if (info != null && info.getInfoBoxSections().isEmpty())
                {
                    getPopup().hide();
                }
            }
        }
    }

    private NodeWrapper getRootNode()
    {
        // Returns the first parentless node in list order, or null when the list is empty or every
        // node has a parent.
        List<NodeWrapper> nodes = getModelNodes();
        for (NodeWrapper nw : nodes)
        {
            if (nw.getParent() == null)
            {
                return nw;
            }
        }
        return null;
    }

    public int getNotRenderedHwIncidentsCount()
    {
        // getModelNodes is needed to calculate the nodes and the NotRenderedHwIncidents
        getModelNodes();
        return multiLayerData.getNotRenderedHwIncidents().size();
    }

    public int getAllHwIncidentsCount()
    {
        // Loaded first for the same reason as above: the incident lists are filled while nodes are
        // built.
        getModelNodes();
        return multiLayerData.getAllHwIncidents().size();
    }

    public void setTableBinding(final RichTable tableBinding)
    {
        this.tableBinding = ComponentReference.newUIComponentReference(tableBinding);
    }

    public RichTable getTableBinding()
    {
        return tableBinding == null ? null : tableBinding.getComponent();
    }

    public Long getMaxBackgrounds()
    {
        initMaxData();
        return maxBackgrounds;
    }

    public Long getMaxLabels()
    {
        initMaxData();
        return maxLabels;
    }

    public Long getMaxOverlays()
    {
        initMaxData();
        return maxOverlays;
    }

    public Long getMaxZoom100s()
    {
        initMaxData();
        return maxZoom100s;
    }

    private void initMaxData()
    {
        // Recomputes all four maxima together whenever any one is null, so a reset always
        // refreshes the whole set.
        if (maxBackgrounds == null || maxLabels == null || maxZoom100s == null || maxOverlays == null)
        {
            maxBackgrounds = 0l;
            maxLabels = 0l;
            maxZoom100s = 0l;
            maxOverlays = 0l;
            // Starts each maximum at 0 and keeps the largest size seen. For example, nodes with 2,
            // 5 and null label lists give maxLabels 5, and an empty node list leaves all four at
            // 0.
            List<NodeWrapper> nodes = getModelNodes();
            for (NodeWrapper n : nodes)
            {
                Long x = n.getBackgrounds() == null ? 0l : (long) n.getBackgrounds().size();
                maxBackgrounds = x > maxBackgrounds ? x : maxBackgrounds;
                x = n.getLabels() == null ? 0l : (long) n.getLabels().size();
                maxLabels = x > maxLabels ? x : maxLabels;
                x = n.getOverlays() == null ? 0l : (long) n.getOverlays().size();
                maxOverlays = x > maxOverlays ? x : maxOverlays;
                x = n.getZoom100s() == null ? 0l : (long) n.getZoom100s().size();
                maxZoom100s = x > maxZoom100s ? x : maxZoom100s;
            }
        }
    }

}
