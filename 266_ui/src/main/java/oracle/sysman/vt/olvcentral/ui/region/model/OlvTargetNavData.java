/*
 * Builds and drives a navigation tree of virtualization targets for an ADF tree component, and
 * keeps its selection, disclosure and search state. initializeData loads targets from
 * VTOlvHomeDataStore and nests them under one synthetic cloud node; entities from a second list
 * are grouped under "Targets Under Creation" nodes beneath their parents. The node list is wrapped
 * in a row-key tree model, and updateRowKeys restores the selected and disclosed rows from a
 * GUID-keyed disclosure map. That map and the search text live in the OlvTargetNavSD session bean,
 * so they outlast rebuilds of this object's data. Search walks the model with a literal,
 * case-insensitive pattern, discloses the ancestors of matches and lets callers step through the
 * matches. regionPreTask resets and reloads everything and is meant to run before the tree is
 * read; selecting a node reconfigures the OlvActionMenus context menus.
 */
package oracle.sysman.vt.olvcentral.ui.region.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane.TreeCache;
import oracle.sysman.emSDK.util.jdk.LangUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.olvservice.target.entity.VTOlvTargetStatus;
import oracle.sysman.vt.olvcentral.model.home.applicationModule.VTOlvHomeDataStore;
import oracle.sysman.vt.olvcentral.model.home.view.VTOlvTarget;
import oracle.sysman.vt.olvcentral.model.region.view.VTOlvTargetImpl;
import oracle.sysman.vt.olvcentral.ui.region.view.OlvActionMenus;
import oracle.sysman.vt.olvcentral.ui.view.MenuItem;
import oracle.sysman.vt.olvcentral.ui.view.VTOlvRowKeyPropertyTreeModel;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

public class OlvTargetNavData
{
  /**
   * Key for the widest list in typeToSubtargetTypeMap; when no top target is set,
   * validateTargetParameter treats this list as the set of accepted target types.
   */
  private static final String TARGET_TYPE_VM_ALL = "oracle_vt_olv_all_targets";
  private static final Logger LOGGER = Logger.getLogger(OlvTargetNavData.class);

  /**
   * Cleared together with topTargetType when either one is empty; when both are set, the selected
   * target's type must be one that can occur below topTargetType.
   */
  private String topTargetName;

  private String topTargetType;

  /**
   * Set by populateVtTargets to a list holding just the synthetic cloud node, with every other
   * node reachable through its children; null after resetMembers until initializeData runs again.
   */
  private List<VTOlvTarget> roots = null;

  /**
   * Name and type of the node to select: getTreeStateKeys selects every row whose name and type
   * both equal these, and a null value selects nothing.
   */
  private String targetName;
  private String targetType;

  /**
   * Set only through setSelectedVtTarget, which stores the caller's list as given.
   */
  private List selectedNodePath = null;

  // Various control properties //

  private OlvTargetNavSD targetNavSessionData;

  // Search support data.
  private boolean inSearchView = false;         // True means in search view, false means not in search view.
  private boolean inSearchMode = false;         // True means in search mode, false means not in search mode.
  private String searchCriterium = null;        // Search criterium.
  private List<VTOlvTarget> matchedTarget = null;     // Matched targets.
  private int currentIndex = -1;                // Current matched target index.
  /**
   * Values are the tree model's own row keys, so navigateToNextTarget and navigateToPreviousTarget
   * can reselect a match without walking the tree again.
   */
  private HashMap<String, Object> matchedTargetToRowkey = null; // Mapping between matched target and row keys.

  /**
   * Rebuilt on each initializeData and cleared by resetMembers; getContextMenu returns an empty
   * list while it is null.
   */
  private OlvActionMenus m_actionMenus;
  private VTOlvTarget m_selectedvtTarget;

  /**
   * GUID given to the synthetic cloud node; when the data store returns null, the fixed string
   * "0000" is used in its place.
   */
  private String cloudTargetGuid = null;

 /**
  * Cached tree model: a null value makes the next getTreeModel call rebuild it from roots, and
  * initializeData sets it to null for exactly that reason.
  */
 private TreeModel _model = null;

 /**
  * Set to false by populateVtTargets when the target count exceeds SearchUtil.getMaxNumRows.
  */
 private boolean enableExpandAll = true;

 /**
  * Label and GUID prefix for the grouping nodes; each parent that gets one receives the prefix
  * followed by a counter, giving TargetsUnderCreationGuid1, TargetsUnderCreationGuid2 and so on.
  */
 private String TARGET_CREATION_TYPE = "Targets Under Creation";
 private String TARGETS_CREATION_GUID = "TargetsUnderCreationGuid";
  public OlvTargetNavData()
  {
    super();
  }

  /**
   * Order matters here. resetMembers clears the old state first; the passed name and type are then
   * stored and validated. After that, initializeData reloads the data and the framework tree cache
   * is cleared.
   */
  public String regionPreTask(Object targetName, Object targetType)
  {
      resetMembers();
      if (targetName != null)
      {
          setTargetName(targetName.toString());
      }
      if (targetType != null)
      {
          setTargetType(targetType.toString());
      }
      validateTargetParameter();
      initializeData();
      clearFrameworkTreeToken();
      return "init_model";
  }

  /**
   * Does not touch _model; initializeData clears that. clearSearch runs first because it still
   * needs the session bean, which is then dropped so the next access resolves it again.
   */
  private void resetMembers()
  {
      clearSearch();
      topTargetName      = null;
      topTargetType      = null;
      roots              = null;
      targetNavSessionData      = null;
      m_actionMenus      = null;
      m_selectedvtTarget = null;
      targetName         = null;
      targetType         = null;
  }



  /**
   * Builds the model only once per cached instance, passing the targetGuid and childTarget
   * property names. On each build the component's selected and disclosed rows are rebound to the
   * new model from the saved state.
   */
  private TreeModel getTreeModel(RichTree component)
  {
    if (_model == null)
    {
      List<VTOlvTarget> treeData = getTreeData();
      _model = new VTOlvRowKeyPropertyTreeModel(treeData, "targetGuid", "childTarget");
      updateRowKeys(_model, component);
    }
    return _model;
  }

  /**
   * When saved search text exists, doSearch runs undoSearch, which reloads the data and nulls
   * _model, and then builds a second model. The value returned is therefore the model made during
   * the search, not the one assigned just below.
   */
  public TreeModel getTreeModelData(RichTree component) {
      if (_model == null) {
          // The first time a model is built, an existing search text in the session is re-applied.
          _model = getTreeModel(component);
          String findString = getOlvTargetNavSessionData().getSearchCriteriumUIValue();
          if (findString != null) {
              doSearch(findString, component);
          }
      }
      return _model;
  }

  /**
   * Clears both row-key sets and rebinds them to the model, then walks the whole tree so that
   * selection comes from targetName/targetType and disclosure comes from the session map. The sets
   * are written back to the component even when the null check skipped the walk.
   */
  private void updateRowKeys(TreeModel treeModel, RichTree component)
  {
      if (component != null)
      {
          RowKeySet selectedRowKeys = component.getSelectedRowKeys();
          RowKeySet disclosedRowKeys = component.getDisclosedRowKeys();

          if ((selectedRowKeys != null) && (disclosedRowKeys != null) && (treeModel != null))
          {
              selectedRowKeys.clear();
              selectedRowKeys.setCollectionModel(treeModel);
              selectedRowKeys.removeAll();

              disclosedRowKeys.clear();
              disclosedRowKeys.setCollectionModel(treeModel);
              disclosedRowKeys.removeAll();

              // Setting the row key to null puts the model at its top level so the walk starts at
              // the roots; the previous current row is restored afterwards for other readers of
              // the model.
              Object oldRK = treeModel.getRowKey();
              treeModel.setRowKey(null);

              HashMap treeStateMap = getDisclosureState();
              getTreeStateKeys(treeModel, treeStateMap, selectedRowKeys, disclosedRowKeys);

              treeModel.setRowKey(oldRK);
          }
          component.setSelectedRowKeys(selectedRowKeys);
          component.setDisclosedRowKeys(disclosedRowKeys);
      }
  }


    /**
     * Depth-first walk over the model's current level. Each enterContainer is paired with
     * exitContainer so that the loop continues at the parent level with the next index. Rows are
     * matched by GUID against the disclosure map keys.
     */
    private void getTreeStateKeys(TreeModel treeModel, Map treeStateMap, RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys)
    {
        if (treeModel == null || treeStateMap == null)
        {
            return;
        }

        for (int i = 0; i < treeModel.getRowCount(); i++)
        {
            treeModel.setRowIndex(i);
            Object rowData = treeModel.getRowData();
            VTOlvTarget vtt = (VTOlvTarget)rowData;
            String key = vtt.getTargetGuid();
            String tname = vtt.getTargetName();
            String ttype = vtt.getTargetType();

            
            if(tname.equals(targetName) && ttype.equals(targetType))
            {
                Object rowKey = treeModel.getRowKey();
                selectedRowKeys.add(rowKey);
            }
            if (treeStateMap.containsKey(key))
            {
                Object rowKey = treeModel.getRowKey();
                disclosedRowKeys.add(rowKey);
            }
            if (treeModel.isContainer() && !treeModel.isContainerEmpty())
            {
                treeModel.enterContainer();
                getTreeStateKeys(treeModel, treeStateMap, selectedRowKeys, disclosedRowKeys);
                treeModel.exitContainer();
            }
        }
    }

    /**
     * Maps each known target type to the types that may appear below it, from guest (nothing
     * below) up to the all-targets key (everything). For example, a cluster may contain servers
     * and guests but not a datacenter.
     */
    private static HashMap<String, List<String>> typeToSubtargetTypeMap = new HashMap<String, List<String>>();
    static
    {
        List<String> subsetList = new ArrayList<String>();
        typeToSubtargetTypeMap.put("oracle_vt_olv_guest", subsetList);
        
        subsetList = new ArrayList<String>();
        subsetList.add("oracle_vt_olv_guest");
        typeToSubtargetTypeMap.put("oracle_vt_olv_server", subsetList);
        
        subsetList = new ArrayList<String>();
        subsetList.add("oracle_vt_olv_guest");
        subsetList.add("oracle_vt_olv_server");
        typeToSubtargetTypeMap.put("oracle_vt_olv_cluster", subsetList);
        
        subsetList = new ArrayList<String>();
        subsetList.add("oracle_vt_olv_guest");
        subsetList.add("oracle_vt_olv_server");
        subsetList.add("oracle_vt_olv_cluster");
        typeToSubtargetTypeMap.put("oracle_vt_olv_datacenter", subsetList);
        
        subsetList = new ArrayList<String>();
        subsetList.add("oracle_vt_olv_guest");
        subsetList.add("oracle_vt_olv_server");
        subsetList.add("oracle_vt_olv_cluster");
        subsetList.add("oracle_vt_olv_datacenter");
        typeToSubtargetTypeMap.put("oracle_vt_olv_manager", subsetList);
        
        subsetList = new ArrayList<String>();
        subsetList.add("oracle_vt_olv_guest");
        subsetList.add("oracle_vt_olv_server");
        subsetList.add("oracle_vt_olv_cluster");
        subsetList.add("oracle_vt_olv_datacenter");
        subsetList.add("oracle_vt_olv_manager");
        typeToSubtargetTypeMap.put("oracle_vt_olv_cloud", subsetList);
        
        subsetList = new ArrayList<String>();
        subsetList.add("oracle_vt_olv_guest");
        subsetList.add("oracle_vt_olv_server");
        subsetList.add("oracle_vt_olv_cluster");
        subsetList.add("oracle_vt_olv_datacenter");
        subsetList.add("oracle_vt_olv_manager");
        subsetList.add("oracle_vt_olv_cloud");
        typeToSubtargetTypeMap.put(TARGET_TYPE_VM_ALL, subsetList);    
    }
    /**
     * Looks up the list for parentTargetType and tests membership, so the parent type is expected
     * to be a key of the map; for example, (datacenter, server) gives true and (server, cluster)
     * gives false.
     */
    private static boolean isContained(String parentTargetType, String targetType)
    {
        List<String> subsetList = typeToSubtargetTypeMap.get(parentTargetType);
        return subsetList.contains(targetType);
    }
    /**
     * Clears the selection when the name or type is empty, when no top target is set and the type
     * is not in the all-targets list, or when the type cannot occur below topTargetType. For
     * example, top type datacenter keeps a guest selection but drops a manager one. Clearing also
     * sets selectedNodePath to null.
     */
    private void validateTargetParameter()
    {
        if(LangUtil.isEmptyString(topTargetName) || LangUtil.isEmptyString(topTargetType))
        {
            topTargetName = null;
            topTargetType = null;
        }
        
        if(LangUtil.isEmptyString(targetName) || LangUtil.isEmptyString(targetType))
        {
            setSelectedVtTarget(null, null);
        }
        else if(!isTopTargetSet())
        {
            List<String> all_target_types = typeToSubtargetTypeMap.get(TARGET_TYPE_VM_ALL);
            if(!all_target_types.contains(targetType))
            {
                setSelectedVtTarget(null, null);
            }
        }
        else if(!isContained(topTargetType, targetType))
        {
            setSelectedVtTarget(null, null);
        }
        
    }
    private boolean isTopTargetSet()
    {
        return !(LangUtil.isEmptyString(topTargetName) || LangUtil.isEmptyString(topTargetType));
    }
    public void setTargetName(String _targetName)
    {
        this.targetName = _targetName;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetType(String _targetType)
    {
        this.targetType = _targetType;
    }

    public String getTargetType()
    {
        return targetType;
    }

    public void setTopTargetName(String _topTargetName)
    {
      this.topTargetName = _topTargetName;
    }

    public String getTopTargetName()
    {
      return topTargetName;
    }

    public void setTopTargetType(String _topTargetType)
    {
      this.topTargetType = _topTargetType;
    }

    public String getTopTargetType()
    {
      return topTargetType;
    }

    public List<VTOlvTarget> getTreeData()
    {
      return roots;
    }

    public boolean isInSearchView()
    {
      return inSearchView;
    }

    public void setInSearchView(boolean _inSearchView)
    {
        inSearchView = _inSearchView;
    }

    public boolean isInSearchMode() 
    {
        return inSearchMode;
    }

    public List getSelectedNodePath()
    {
        return selectedNodePath;
    }

    public String getSearchCriterium()
    {
        return searchCriterium;
    }
    /**
     * The search text is stored in the OlvTargetNavSD session bean rather than in this object,
     * which lets getTreeModelData re-apply it after a rebuild.
     */
    public void setSearchCriteriumUIValue(String searchCriteriumUIValue)
    {
        getOlvTargetNavSessionData().setSearchCriteriumUIValue(searchCriteriumUIValue);
    }
    public boolean isEnableExpandAll()
    {
        return enableExpandAll;
    }
    public String getSearchCriteriumUIValue()
    {
        return getOlvTargetNavSessionData().getSearchCriteriumUIValue();
    }
    /**
     * A null target clears both name and type, so getTreeStateKeys then selects no row.
     */
    public void setSelectedVtTarget(VTOlvTarget vtOlvTarget, List path)
    {
      selectedNodePath = path;
        if(vtOlvTarget != null)
        {
            setTargetName(vtOlvTarget.getTargetName());
            setTargetType(vtOlvTarget.getTargetType());
        }
        else
        {
            setTargetName(null);
            setTargetType(null);
        }
    }


    /**
     * Maps a node GUID to its row key; initializeData only seeds the map when it is empty, so
     * saved state is kept across reloads.
     */
    public HashMap<String, Object> getDisclosureState() 
    {
        return getOlvTargetNavSessionData().getDisclosureState();
    }

    /**
     * Depth-first search for a node with this name and type. While it runs, currentPath holds the
     * GUIDs from the root to the node being visited. On success the path is left ending at the
     * found node. Subtrees are entered only when the wanted type can occur below the current type,
     * or when the current type is not mapped (such as a grouping node).
     */
    public VTOlvTarget searchInSubTree(String targetName, String targetType, VTOlvTarget currentTarget, List<String> currentPath)
    {
    if (currentTarget != null)
    {
        currentPath.add(currentTarget.getTargetGuid());
        if (currentTarget.getTargetName().equals(targetName) && currentTarget.getTargetType().equals(targetType))
        {
            return currentTarget;
        }
        // Example: when looking for a guest, a datacenter's children are entered because its list
        // contains guest; when looking for a cluster, a server's subtree is skipped. Grouping
        // nodes of type TARGET_TYPE_OLV_TUC are unmapped, so they are always entered.
        if(!typeToSubtargetTypeMap.containsKey(currentTarget.getTargetType())
            || isContained(currentTarget.getTargetType(), targetType))
        {
          List<VTOlvTarget> childTargets = currentTarget.getChildTarget();
          if (childTargets != null && childTargets.size() > 0)
          {
              VTOlvTarget subTarget = null;
              for (VTOlvTarget target : childTargets)
              {
                  subTarget = searchInSubTree(targetName, targetType, target, currentPath);
                  if(subTarget != null)
                  {
                      return subTarget;
                  }
              }
          }
        }
        // Pops this node's GUID on a miss so that currentPath again matches the recursion depth
        // for the next sibling.
        currentPath.remove(currentPath.size() - 1);
    }
    return null;
    }

    private void clearFrameworkTreeToken()
    {
         TreeCache.clearNavigationTreeCache();
    }

    public void initializeData()
    {
        // Dropping the cached model makes the next getTreeModel build one over the fresh roots
        // instead of the old node objects.
        _model = null;
        VTOlvHomeDataStore vtDataStore = new VTOlvHomeDataStore();
        List<VTOlvTarget> vtTargetList = vtDataStore.getAllVTOlvTargetsForTargetNav();
        List<VTOlvTarget> vtNYMEntitiesList = vtDataStore.getOlvNYMEntitiesForTargetNav();
        
        // This must be read before populateVtTargets, because that method names the cloud node and
        // redirects parent references with this value.
        this.cloudTargetGuid = vtDataStore.getOlvCloudTargetGuid();
        if(this.cloudTargetGuid == null) 
        {
            this.cloudTargetGuid = "0000" ;
        }
        roots = populateVtTargets(vtTargetList, vtNYMEntitiesList);

        // Initialize context menu data
        m_actionMenus = new OlvActionMenus();
        // Menus start with a first argument of 0 for the current target type;
        // handleTreeSelectionHandler later calls with 1 for the chosen node.
        getContextMenus().menuRenderer(0, false, getTargetType());

        // With no saved state, each root is disclosed using a one-element path row key. Since
        // roots holds only the cloud node, this opens just the cloud level, for example {guid:
        // [guid]}.
        if (getDisclosureState().isEmpty() && roots.size() > 0)
        {
            for (int i = 0; i < roots.size(); i++)
            {
                ArrayList<String> rowKey = new ArrayList<String>();
                rowKey.add(roots.get(i).getTargetGuid());
                getDisclosureState().put(roots.get(i).getTargetGuid(), rowKey);
            }
        }
    }
    /**
     * Single pass: a target finds its parent only if the parent appeared earlier in vtTargetList,
     * because parentMap holds only targets already processed. A target whose parent is unknown or
     * comes later is attached to the cloud node instead.
     */
    private List<VTOlvTarget> populateVtTargets(List<VTOlvTarget> vtTargetList, List<VTOlvTarget> vtNYMEntitiesList)
    {
        List<VTOlvTarget> simpleVtOlvTargetList = new ArrayList<VTOlvTarget>();
        SimpleVTOlvTarget cloud = new SimpleVTOlvTarget("Oracle Linux Virtualization Infrastructure Cloud", "oracle_vt_olv_cloud",cloudTargetGuid);
        simpleVtOlvTargetList.add(cloud);
        Map<String, SimpleVTOlvTarget> parentMap = new HashMap<String, SimpleVTOlvTarget> ();
        SimpleVTOlvTarget simpleVtt = null;
        String parentGuid = null;
        SimpleVTOlvTarget parentVtt = null;
        
        for (VTOlvTarget vtt : vtTargetList) {
            simpleVtt = new SimpleVTOlvTarget(vtt);
              
            parentMap.put(simpleVtt.getTargetGuid(), simpleVtt);
            parentGuid = simpleVtt.getParentTargetGuid();
            // A parent reference equal to the cloud type string is replaced by cloudTargetGuid
            // before the lookup.
            if("oracle_vt_olv_cloud".equals(parentGuid))
            {
            	parentGuid = cloudTargetGuid;
            }
            parentVtt = parentMap.get(parentGuid);
            if(parentMap.containsKey(parentGuid))
            {
              parentVtt.addChildTarget(simpleVtt);
            }
            else
            {
                cloud.addChildTarget(simpleVtt);
            }
            
        }
        // Entries whose parent GUID is not among the loaded targets are not added anywhere.
        if(vtNYMEntitiesList == null || vtNYMEntitiesList.size() == 0)
        {
        	//do nothing, no target under creation.
        }
        else
        {
	        int i=0;
	        Map<String, SimpleVTOlvTarget> addedParentVttSimpleVttMap = new HashMap<String, SimpleVTOlvTarget> ();
	       
	        for (VTOlvTarget vtt : vtNYMEntitiesList) {
	            parentGuid = null;
	            parentVtt = null;
	           
	            parentGuid = vtt.getParentTargetGuid();
	            parentVtt = parentMap.get(parentGuid);
	            SimpleVTOlvTarget childVtt = new SimpleVTOlvTarget(vtt.getTargetName(), vtt.getTargetType(), vtt.getTargetGuid());
	            // With a null status and parent type TARGET_TYPE_OLV_TUC,
	            // handleTreeSelectionHandler later shows the under-creation menu for these nodes.
	            childVtt.setTargetStatus(null);
	            childVtt.setParentTargetType("TARGET_TYPE_OLV_TUC");
	            if(parentMap.containsKey(parentGuid))
	            {
	                // One grouping node per parent: for example, entities A and B under server S1
	                // and C under S2 give S1 a group ending in 1 holding A and B, and S2 a group
	                // ending in 2 holding C.
	                if (!addedParentVttSimpleVttMap.containsKey(parentGuid))
	              
	                {
	                    i++;
	                    simpleVtt = null;
	                    simpleVtt = new SimpleVTOlvTarget(TARGET_CREATION_TYPE, "TARGET_TYPE_OLV_TUC", TARGETS_CREATION_GUID +i);  
	                    parentVtt.addChildTarget(simpleVtt);
	                    addedParentVttSimpleVttMap.put(parentGuid, simpleVtt);
	                    simpleVtt.addChildTarget(childVtt);    
	                }
	                else
	                {
	                		SimpleVTOlvTarget underCreationtarget = addedParentVttSimpleVttMap.get(parentGuid);
	                    underCreationtarget.addChildTarget(childVtt);
	                }
	            }
	        }
        }
        // Counts both input lists, including entries that were not attached. For example, 900
        // targets plus 200 entities against a maximum of 1000 turns expand-all off.
        long nTargets = vtTargetList.size() + (vtNYMEntitiesList == null ? 0 : vtNYMEntitiesList.size());
        if(nTargets > (long)SearchUtil.getMaxNumRows()) {

           this.enableExpandAll = false;

        }
        return simpleVtOlvTargetList;
    }

    /**
     * Each row key is a path whose last element is the node GUID. Additions are applied before
     * removals, so a key present in both lists ends up removed.
     */
    public void updateDisclosureState(List<List> toAdded, List<List> toRemoved)
    {
        for (List rowKey : toAdded)
        {
            String guid = (String)rowKey.get(rowKey.size() - 1);
            getDisclosureState().put(guid, rowKey);
        }
        for (List rowKey : toRemoved)
        {
            String guid = (String)rowKey.get(rowKey.size() - 1);
            getDisclosureState().remove(guid);
        }
    }

    /**
     * Rebuilds the disclosure map from scratch so that collapsed nodes drop out; only the
     * disclosed set is consulted.
     */
    public void updateDisclosureState(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys, RichTree component)
    {
        getDisclosureState().clear();
        TreeModel treeModel = getTreeModelData(component);
        Object oldRK = treeModel.getRowKey();
        treeModel.setRowKey(null);
        addTreeStateNodes(treeModel, selectedRowKeys, disclosedRowKeys);
        treeModel.setRowKey(oldRK);
    }

    /**
     * Same level-by-level walk as getTreeStateKeys, storing the row key of every disclosed node
     * under its GUID.
     */
    private void addTreeStateNodes(TreeModel treeModel, RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys)
    {
        if (treeModel == null)
        {
            return;
        }
        for (int i = 0; i < treeModel.getRowCount(); i++)
        {
            treeModel.setRowIndex(i);
            Object rowData = treeModel.getRowData();
            Object rowKey = treeModel.getRowKey();
            VTOlvTarget vtt = (VTOlvTarget)rowData;
            String key = vtt.getTargetGuid();
            
            if (disclosedRowKeys.contains(rowKey))
            {
            	getDisclosureState().put(key, rowKey);
            }
            if (treeModel.isContainer() && !treeModel.isContainerEmpty())
            {
                treeModel.enterContainer();
                addTreeStateNodes(treeModel, selectedRowKeys, disclosedRowKeys);
                treeModel.exitContainer();
            }
        }
    }

    public void doSearch(String searchCriterium, RichTree component)
    {
        undoSearch();   // Clear previous search data, in case error happens, UI already shows all data.        
        if (component != null)
        {
            if(searchCriterium != null)
            {
            	 // The trimmed text is what gets stored, both here and in the session bean.
            	 searchCriterium = searchCriterium.trim();
            }
            this.searchCriterium = searchCriterium;
            getOlvTargetNavSessionData().setSearchCriteriumUIValue(searchCriterium);
            inSearchMode = true;
            inSearchView = true;

            // undoSearch has nulled _model, so this builds a new model and restores the saved
            // disclosures first; the search then adds to that disclosed set rather than replacing
            // it.
            TreeModel treeModel = getTreeModel(component);
            RowKeySet selectedRowKeys = component.getSelectedRowKeys();
            RowKeySet disclosedRowKeys = component.getDisclosedRowKeys();

            selectedRowKeys.clear();
            selectedRowKeys.setCollectionModel(treeModel);
            selectedRowKeys.removeAll();

            // LITERAL makes characters such as '.' or '*' match themselves, and find() below
            // matches substrings, so "srv" matches "MySrv01" in any letter case.
            Pattern pattern = Pattern.compile(searchCriterium, Pattern.CANON_EQ
                                                             | Pattern.LITERAL
                                                             | Pattern.UNICODE_CASE
                                                             | Pattern.CASE_INSENSITIVE);

            List<VTOlvTarget> matchedTargets = new ArrayList<VTOlvTarget>();
            HashMap<String, Object> targetToRowkey = new HashMap<String, Object>();
            Object oldRK = treeModel.getRowKey();
            treeModel.setRowKey(null);
            searchTreeStateNodes(treeModel, pattern, matchedTargets, targetToRowkey, disclosedRowKeys);
            matchedTarget = matchedTargets;
            matchedTargetToRowkey = targetToRowkey;
            // The first match in depth-first order is selected, and currentIndex starts at 0; with
            // no match it stays at -1 and nothing is selected.
            if(matchedTarget != null && matchedTarget.size() > 0)
            {
                currentIndex = 0;
                VTOlvTarget target = matchedTarget.get(currentIndex); 
                selectedRowKeys.add(matchedTargetToRowkey.get(target.getTargetGuid()));
            }
            else
            {
                currentIndex = -1;
            }
            treeModel.setRowKey(oldRK);
            component.setSelectedRowKeys(selectedRowKeys);
            component.setDisclosedRowKeys(disclosedRowKeys);
        }

    }
    /**
     * Returns true when any node at this level or below matches. A parent is disclosed, both on
     * the component and in the session map, only when a descendant matches, so every match ends up
     * visible. Matches are collected in pre-order, which is the order navigation follows.
     */
    private boolean searchTreeStateNodes(TreeModel treeModel, Pattern pattern, List<VTOlvTarget> matchedTargets, HashMap<String, Object> targetToRowkey,  RowKeySet disclosedRowKeys)
    {
        if (treeModel == null)
        {
            return false;
        }
        boolean retVal = false;
        boolean childRetVal = false;

        for (int i = 0; i < treeModel.getRowCount(); i++)
        {
            treeModel.setRowIndex(i);
            Object rowData = treeModel.getRowData();
            Object rowKey = treeModel.getRowKey();
            VTOlvTarget vtt = (VTOlvTarget)rowData;
            String tguid = vtt.getTargetGuid();
            String tname = vtt.getTargetName();
            Matcher matcher = pattern.matcher(tname);
            if(matcher.find())
            {
                matchedTargets.add(vtt);
                targetToRowkey.put(tguid, rowKey);
                retVal = true;
            }
            if (treeModel.isContainer() && !treeModel.isContainerEmpty())
            {
                treeModel.enterContainer();
                childRetVal = searchTreeStateNodes(treeModel, pattern, matchedTargets, targetToRowkey, disclosedRowKeys);
                treeModel.exitContainer();
                if (childRetVal)
                {
                    disclosedRowKeys.add(rowKey);
                    getDisclosureState().put(tguid, rowKey);
                    retVal = true;
                }
            }
        }

        return retVal;
    }

    /**
     * Reloads the data after clearing the search, so the tree returns to its unfiltered state with
     * a fresh model.
     */
    public void undoSearch()
    {
        clearSearch();
        initializeData();
    }

    /**
     * Also wipes the session search text, so getTreeModelData will not re-apply it.
     */
    private void clearSearch()
    {
        getOlvTargetNavSessionData().setSearchCriteriumUIValue(null);
        searchCriterium = null;
        inSearchView = false;
        inSearchMode = false;
        matchedTarget = null;
        matchedTargetToRowkey = null;
        currentIndex = -1;
    }

    /**
     * Collects every match without type pruning and keeps descending below matches. Each row key
     * is a fresh copy of the GUID path from the root, so later pushes and pops on currentPath do
     * not change stored keys.
     */
    public void searchInSubTree(Pattern pattern, List<VTOlvTarget> matchedTarget, HashMap<String, List> targetToRowkey, VTOlvTarget currentTarget, List<String> currentPath)
    {
    if (currentTarget != null)
    {
        currentPath.add(currentTarget.getTargetGuid());
        Matcher matcher = pattern.matcher(currentTarget.getTargetName());
        if(matcher.find())
        {
            matchedTarget.add(currentTarget);
            List rowKey = new ArrayList(currentPath.size());
            for (String guid : currentPath)
            {
                rowKey.add(guid);
            }
            targetToRowkey.put(currentTarget.getTargetGuid(), rowKey);
        }
        List<VTOlvTarget> childTargets = currentTarget.getChildTarget();
        if (childTargets != null && childTargets.size() > 0)
        {
            for (VTOlvTarget target : childTargets)
            {
                searchInSubTree(pattern, matchedTarget, targetToRowkey, target, currentPath);
            }
        }
        currentPath.remove(currentPath.size() - 1);
    }
    }

    /**
     * Example: with 3 matches, index 1 gives true and index 2 gives false; after an empty search,
     * -1 < -1 gives false.
     */
    public boolean hasNextTarget()
    {
        return matchedTarget != null && currentIndex < (matchedTarget.size() - 1);
    }

    /**
     * Does nothing at the last match; index and selection stay unchanged.
     */
    public void navigateToNextTarget(RichTree component)
    {
        if(hasNextTarget())
        {
            currentIndex +=1;
            VTOlvTarget target = matchedTarget.get(currentIndex);
            updateSearchedTarget(component, target);
        }
    }

    public boolean hasPreviousTarget()
    {
        return matchedTarget != null && currentIndex > 0;
    }

    /**
     * Does nothing at the first match, or when no search has run.
     */
    public void navigateToPreviousTarget(RichTree component)
    {
        if(hasPreviousTarget())
        {
            currentIndex -= 1;
            VTOlvTarget target = matchedTarget.get(currentIndex);
            updateSearchedTarget(component, target);
        }
    }

    /**
     * Replaces the selection with the stored row key of the target; disclosure is left alone
     * because the search already opened the ancestors.
     */
    private void updateSearchedTarget(RichTree component, VTOlvTarget target)
    {
        if (component != null)
        {
            TreeModel treeModel = getTreeModelData(component);
            RowKeySet selectedRowKeys = component.getSelectedRowKeys();

            selectedRowKeys.clear();
            selectedRowKeys.setCollectionModel(treeModel);
            selectedRowKeys.removeAll();

            Object rowKey = matchedTargetToRowkey.get(target.getTargetGuid());
            selectedRowKeys.add(rowKey);

            component.setSelectedRowKeys(selectedRowKeys);
        }
    }
    public int getCurrentIndex()
    {
        return currentIndex;
    }

    /**
     * Returns 0 before any search, and after clearSearch or undoSearch.
     */
    public int getTotalMatchCount()
    {
        if(matchedTarget != null)
        {
            return matchedTarget.size();
        }
        return 0;
    }
    public List<MenuItem> getContextMenu()
    {
        List<MenuItem> menus = null;
        if (getContextMenus() != null)
        {
            menus = getContextMenus().getContextMenu();
        }
        else
        {
            LOGGER.info("getContextMenu is null!");
            menus = new ArrayList<MenuItem>();
        }
        return menus;
    }

    public boolean getRenderContextMenu()
    {
        return getContextMenus().getRenderContextMenu();
    }

    public OlvActionMenus getContextMenus()
    {
        return m_actionMenus;
    }

    /**
     * Copies name, type, GUID, status and platform state into a VTOlvTargetImpl for the menus. The
     * status name is passed to VTOlvTargetStatus.getTargetStatus even when it is null, while
     * platform state is set only when present.
     */
    public void handleTreeSelectionHandler(VTOlvTarget vtTarget)
    {
        m_selectedvtTarget = vtTarget;
        List<oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget> targets = null;
        targets = new ArrayList<oracle.sysman.vt.olvcentral.model.region.view.VTOlvTarget>(1);
        VTOlvTargetImpl target = new VTOlvTargetImpl(vtTarget.getTargetName(), vtTarget.getTargetType());
        String statusStr = null;
        if (vtTarget.getTargetStatus() != null)
        {
            statusStr = vtTarget.getTargetStatus().getStatusName();
        }
        VTOlvTargetStatus status = VTOlvTargetStatus.getTargetStatus(statusStr);
        target.setTargetStatus(status);
        
        if (vtTarget.getVtPlatformState() != null)
        {
            String stateStr = vtTarget.getVtPlatformState().getStatusName();
            VTOlvTargetStatus state = VTOlvTargetStatus.getTargetStatus(stateStr);
            target.setVtPlatformState(state);
        }
        target.setTargetGuid(vtTarget.getTargetGuid());
        targets.add(target);
        // Targets under creation and their grouping node get the under-creation menu
        if ("TARGET_TYPE_OLV_TUC".equals(vtTarget.getParentTargetType()) || "TARGET_TYPE_OLV_TUC".equals(vtTarget.getTargetType()))
        {
        		   getContextMenus().menuRenderer(1, true, "TARGET_TYPE_OLV_TUC");   
        }
        else
        {
        	    if (targets == null)
 		    {
        	    	 getContextMenus().menuRenderer(1, false, vtTarget.getTargetType());
 		    }
 		    else
 		    {
 		         getContextMenus().menuRenderer(1, false, vtTarget.getTargetType(), targets);
 		    }
        }
    }

    public VTOlvTarget getSelectedvtTarget()
    {
        return m_selectedvtTarget;
    }

    /**
     * Resolves the bean by the variable name "olvTargetNavSessionData" on first use and caches it
     * until resetMembers clears the reference.
     */
    public OlvTargetNavSD getOlvTargetNavSessionData() 
    {
        if (targetNavSessionData == null)
        {
            targetNavSessionData = (OlvTargetNavSD)AdfUtil.resolveVariable("olvTargetNavSessionData");
        }

        return targetNavSessionData;
    }

    public String getCloudTargetGuid()
    {
    	return cloudTargetGuid;
    }

}
