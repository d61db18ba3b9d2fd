/*
 * Builds and drives the navigation tree of virtualization targets for one UI region. regionPreTask
 * resets state, validates the requested target, then initializeData loads targets and
 * pending-creation entities from VTHomeDataStore and links them under a single cloud root;
 * getTreeModelData wraps that forest in a tree model and restores selection and expansion from the
 * session disclosure map. Search walks the model depth-first, keeps a list of matches with their
 * row keys plus a cursor for next and previous, and discloses every ancestor of a match. Selecting
 * a node rebuilds the context menus through ActionMenus for the node's type.
 */
package oracle.sysman.vt.central.ui.region.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.adf.view.rich.component.rich.data.RichTree;
import oracle.jbo.domain.Raw;
import oracle.sysman.emInternalSDK.core.uifwk.ui.tgtclts.ctxtpane.TreeCache;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.search.SearchUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.vt.service.target.entity.VTTargetStatus;
import oracle.sysman.vt.central.model.home.applicationModule.VTHomeDataStore;
import oracle.sysman.vt.central.model.home.view.VTTarget;
import oracle.sysman.vt.central.ui.home.view.VTRowKeyPropertyTreeModel;
import oracle.sysman.vt.central.ui.region.view.ActionMenus;
import oracle.sysman.vt.central.ui.target.VTTargetImpl;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.central.ui.view.MenuItem;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * Backing data for the virtualization target navigation tree.
 */

public class TargetNavData
{
    /*
     * Private variables.
     */
    
    private static final String                                TARGET_TYPE_VM_ALL = "oracle_vm_all_targets";
    private static final Logger                                LOGGER = Logger.getLogger(TargetNavData.class);
    private String                                             topTargetName;                   // Optional, used to build top
                                                                                                 // level targets of the tree;
                                                                                                 // if set, the selected
                                                                                                 // target must be in the sub
                                                                                                 // tree;
                                                                                                 // default is null.
    private String                                             topTargetType;                   // Optional
    /**
     * Forest returned by populateVtTargets; it holds exactly one element, the cloud node, with
     * every other target below it.
     */
    private List<VTTarget>                                     roots                   = null;
    private String                                             targetName;                      // Optional, used to select the 
                                                                                                // target in the tree.
    private String                                             targetType;                      // Optional

    /**
     * Path handed to setSelectedVtTarget; validateTargetParameter sets it to null when it clears
     * the selection.
     */
    private List                                               selectedNodePath        = null;
    private VTCentralTargetNavSD                               targetNavSessionData;           // used to store UI session data
    /**
     * Set together with inSearchMode by doSearch and cleared together by clearSearch; only this
     * flag has a public setter, so the view can leave the search view while the match list is
     * kept.
     */
    private boolean                                            inSearchView            = false;
    private boolean                                            inSearchMode            = false;
    private String                                             searchCriterium         = null;
    /**
     * Search hits in depth-first pre-order of the tree model; null when no search is active.
     */
    private List<VTTarget>                                     matchedTarget           = null;
    /**
     * Cursor into matchedTarget; -1 means no current match, so both hasNextTarget and
     * hasPreviousTarget are false.
     */
    private int                                                currentIndex            = -1;

    /**
     * Maps a matched target guid to its tree-model row key, so a match can be selected without
     * walking the tree again.
     */
    private HashMap<String, Object>                            matchedTargetToRowkey   = null;

    /**
     * Recreated by each initializeData call and set to null by resetMembers; the menu getters read
     * it with no lazy creation.
     */
    private ActionMenus    m_actionMenus;
    
    /**
     * Last node passed to handleTreeSelectionHandler.
     */
    private  VTTarget      m_selectedvtTarget;

    /**
     * Guid of the synthetic cloud root; initializeData substitutes a fixed literal when the data
     * store reports none, so the root always has a non-null guid.
     */
    private String                                             cloudTargetGuid                   = null;

    /**
     * Cached tree model over roots; initializeData sets it to null so the next getTreeModel call
     * rebuilds it over the new data.
     */
    private TreeModel _model = null;

    /**
     * Turned off by populateVtTargets once the target count exceeds the search row limit; no shown
     * code sets it back to true.
     */
    private boolean enableExpandAll = true;
    
    /**
     * Display name of the grouping node that collects entities still being created under one
     * parent.
     */
    private String TARGET_CREATION_TYPE="Targets Under Creation";
    
    /**
     * Prefix for grouping-node guids; populateVtTargets appends a running counter so each group
     * gets its own key.
     */
    private String TARGETS_CREATION_GUID="TargetsUnderCreationGuid";
    /*
     * Public constructors.
     */

    public TargetNavData()
    {
    }

    /**
     * Entry point for the region. The members are reset first; the passed name and type are then
     * stored and validated, the tree data is reloaded and the framework tree cache is cleared.
     * The returned outcome "init_model" drives navigation.
     */
    public String regionPreTask(Object targetName, Object targetType)
    {
        // Reset first so values from an earlier call cannot survive when an argument is null.
        resetMembers();
        if (targetName != null) {
            setTargetName(targetName.toString());
        }
        if (targetType != null) {
            setTargetType(targetType.toString());
        }
        // Validation runs before initializeData because initializeData renders the menus from
        // getTargetType(), which validation may clear.
        validateTargetParameter();
        initializeData();
        // Clears the framework navigation tree cache, so the tree is built again from the data
        // just loaded.
        clearFrameworkTreeToken();
        return "init_model";
    }
    
    /**
     * Returns the region to its empty state. clearSearch runs first because it writes through the
     * session data object, which is set to null a few lines down; the next getTargetNavSessionData
     * call then resolves it again.
     */
    private void resetMembers()
    {
        clearSearch();
        topTargetName = null;
        topTargetType = null;
        roots = null;
        targetNavSessionData = null;
        m_actionMenus = null;
        m_selectedvtTarget = null;
        targetName = null;
        targetType = null;
    }
    
    /**
     * Builds the model only on first use after initializeData, using targetGuid as the row key
     * property and childTarget as the child list. updateRowKeys then applies the saved selection
     * and expansion to the component.
     */
    private TreeModel getTreeModel( RichTree component )
    {
        if( _model == null )
        {
            List<VTTarget> treeData = getTreeData();
            _model = new VTRowKeyPropertyTreeModel( treeData, "targetGuid", "childTarget" );
            updateRowKeys(_model,component);
        }
        return _model;
    }
    
    /**
     * Public accessor for the tree. When the model is absent and the session still holds search
     * text, the search runs again. doSearch calls undoSearch, which sets _model to null, and then
     * rebuilds it, so the _model returned is the model the search ran on.
     */
    public TreeModel getTreeModelData( RichTree component )
    {
        if( _model == null )
        {
            _model = getTreeModel( component );
            // Saved in session data by doSearch, so a search survives a model rebuild.
            String findString = getTargetNavSessionData().getSearchCriteriumUIValue();
            if( findString != null )
            {
                doSearch(findString, component);
            }

        }
        return _model;
    }
    
    /**
     * Re-targets the component's selected and disclosed row-key sets at a new model and refills
     * them. The disclosed set comes from the guid-keyed disclosure map, and the selected set from
     * targetName and targetType. With a null component nothing happens.
     */
    private void updateRowKeys( TreeModel treeModel, RichTree component )
    {
        if( component != null )
        {

            RowKeySet selectedRowKeys =  component.getSelectedRowKeys();
            RowKeySet disclosedRowKeys = component.getDisclosedRowKeys();                 
            // When either set or the model is null, the sets are still written back to the
            // component unchanged.
            if( ( selectedRowKeys != null ) && ( disclosedRowKeys != null) && ( treeModel != null ) )
            {
                // selected rowKeys
                selectedRowKeys.clear();
                // Each set is bound to the new model and emptied before it is refilled, so row
                // keys from an older model cannot remain.
                selectedRowKeys.setCollectionModel( treeModel );
                                    
                selectedRowKeys.removeAll(); // Empty the set containing rowKeys of items selected by the user.
                
                disclosedRowKeys.clear();
                disclosedRowKeys.setCollectionModel(treeModel);
                // empty the set containing rowKeys of items expanded in the tree
                disclosedRowKeys.removeAll();

                // initialize row key
                Object oldRK = treeModel.getRowKey();
                // Set the row key to null which means the root
                treeModel.setRowKey( null );
                // Guid to row-key map kept in session data; its keys decide which nodes start
                // expanded.
                HashMap treeStateMap  = getDisclosureState();

                // Walks from the root because the row key was set to null above; the old key is
                // put back afterwards so the model's current row is unchanged for the caller.
                getTreeStateKeys( treeModel, treeStateMap, selectedRowKeys, disclosedRowKeys);
                
                // Restore the old row key.
                treeModel.setRowKey( oldRK );
            }
            component.setSelectedRowKeys(selectedRowKeys);
            component.setDisclosedRowKeys(disclosedRowKeys);
        }
    }


    /**
     * Recursive pre-order walk of the model at its current level. setRowIndex moves the cursor,
     * and enterContainer and exitContainer step in and out of a node's children, so they must stay
     * paired around the recursive call. Each node's row key is added to the selected set when its
     * name and type match, and to the disclosed set when its guid is a key in treeStateMap.
     */
    private void getTreeStateKeys( TreeModel treeModel, Map treeStateMap, RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys)
    {
        if(treeModel == null || treeStateMap == null )
            return;

        for( int i = 0; i < treeModel.getRowCount(); i++ )
        {
            treeModel.setRowIndex( i );
            Object rowData = treeModel.getRowData();
            VTTarget vtt = (VTTarget) rowData;
            String key = vtt.getTargetGuid();
            String tname = vtt.getTargetName();
            String ttype = vtt.getTargetType();
            // Every node equal to targetName and targetType is selected, so duplicates would all
            // be selected; when targetName is null, equals returns false and nothing is selected.
            if (tname.equals(targetName) && ttype.equals(targetType)) {
                Object rowKey = treeModel.getRowKey();
                selectedRowKeys.add( rowKey );
            }
            // If the key is in the tree state map, add it to disclosed row keys
            if( treeStateMap.containsKey(key) )
            {
                Object rowKey =  treeModel.getRowKey();    
                disclosedRowKeys.add( rowKey );
            }
            // Recursive call when a container 
            if( ( treeModel.isContainer() ) && !( treeModel.isContainerEmpty() ) )
            {
                // The child walk changes the row index, and exitContainer returns to the parent
                // row before the loop moves on to the next index.
                treeModel.enterContainer();
                // Recursive call to process the subtree
                getTreeStateKeys( treeModel, treeStateMap, selectedRowKeys, disclosedRowKeys );
                treeModel.exitContainer();
            }                                                                
        }    
    }

    
    /**
     * Containment hierarchy: each target type maps to the types that may occur below it at any
     * depth. It runs guest < server < pool < zone < manager < cloud < all targets. A guest maps to
     * an empty list, and no type lists itself.
     */
    private static  HashMap<String, List<String> >       typeToSubtargetTypeMap = new HashMap<String, List<String>>();
    static{
        List<String> subsetList = new ArrayList<String>();
        typeToSubtargetTypeMap.put("oracle_vm_guest", subsetList);

        subsetList = new ArrayList<String>();
         subsetList.add("oracle_vm_guest");
        typeToSubtargetTypeMap.put("oracle_vm_server", subsetList);

        subsetList = new ArrayList<String>();
        subsetList.add("oracle_vm_guest");
        subsetList.add("oracle_vm_server");
        typeToSubtargetTypeMap.put("oracle_vm_server_pool", subsetList);

        subsetList = new ArrayList<String>();
        subsetList.add("oracle_vm_guest");
        subsetList.add("oracle_vm_server");
        subsetList.add("oracle_vm_server_pool");
        typeToSubtargetTypeMap.put("oracle_vm_zone", subsetList);

        subsetList = new ArrayList<String>();
        subsetList.add("oracle_vm_guest");
        subsetList.add("oracle_vm_server");
        subsetList.add("oracle_vm_server_pool");
        subsetList.add("oracle_vm_zone");
        typeToSubtargetTypeMap.put("oracle_vm_manager", subsetList);

        subsetList = new ArrayList<String>();
        subsetList.add("oracle_vm_guest");
        subsetList.add("oracle_vm_server");
        subsetList.add("oracle_vm_server_pool");
        subsetList.add("oracle_vm_zone");
        subsetList.add("oracle_vm_manager");
        typeToSubtargetTypeMap.put("oracle_vm_cloud", subsetList);

        subsetList = new ArrayList<String>();
        subsetList.add("oracle_vm_guest");
        subsetList.add("oracle_vm_server");
        subsetList.add("oracle_vm_server_pool");
        subsetList.add("oracle_vm_zone");
        subsetList.add("oracle_vm_manager");
        subsetList.add("oracle_vm_cloud");
        typeToSubtargetTypeMap.put("oracle_vm_all_targets", subsetList);
    }

    /**
     * Answers whether childType can appear below parentType. Example: ("oracle_vm_server_pool",
     * "oracle_vm_guest") gives true and ("oracle_vm_server", "oracle_vm_zone") gives false. It
     * reads the list straight from the map, so parentType must be one of the mapped keys.
     */
    private static boolean isContained(String parentTargetType, String targetType){
        List<String> subsetList =typeToSubtargetTypeMap.get(parentTargetType);
        return subsetList.contains(targetType);
    }

    /**
     * Normalises the parameters. A half-set top target is dropped, and the requested target is
     * cleared when it is incomplete or its type cannot occur in the tree. When called from
     * regionPreTask, the top target has just been reset, so the all-targets list decides.
     */
    private void validateTargetParameter()
    {
        if (VtCentralUiUtil.isEmptyString(topTargetName)
                || VtCentralUiUtil.isEmptyString(topTargetType)) {
            topTargetName = null;
            topTargetType = null;
        }

        if (VtCentralUiUtil.isEmptyString(targetName)
          || VtCentralUiUtil.isEmptyString(targetType)) {
            // Clears name, type and selected path together, so getTreeStateKeys later selects
            // nothing.
            setSelectedVtTarget(null, null);
        } else {

            if (!isTopTargetSet()) {
                // Without a top target, any type listed under the all-targets key is accepted;
                // that covers every mapped type except the all-targets key itself.
                List<String> all_target_types = typeToSubtargetTypeMap.get(TARGET_TYPE_VM_ALL);
                if (!all_target_types.contains(targetType)) {
                  // if the top targets are not specified, the target type must be one of all known target types.
                    setSelectedVtTarget(null, null);
                }
            } else {
                // Example: top type "oracle_vm_manager" with type "oracle_vm_guest" is kept, while
                // top type "oracle_vm_guest" with any type is cleared, since a guest's list is
                // empty.
                if (!isContained(topTargetType, targetType)) {
                    setSelectedVtTarget(null, null);
                }
            }
        }
    } 

    /**
     * True only when both top name and top type are non-empty.
     */
    private boolean isTopTargetSet()
    {
        return (!VtCentralUiUtil.isEmptyString(topTargetName))
          && (!VtCentralUiUtil.isEmptyString(topTargetType));
    }

    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName()
    {
        return this.targetName;
    }

    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    public String getTargetType()
    {
        return this.targetType;
    }

    public void setTopTargetName(String topTargetName)
    {
        this.topTargetName = topTargetName;
    }

    public String getTopTargetName()
    {
        return this.topTargetName;
    }

    public void setTopTargetType(String topTargetType)
    {
        this.topTargetType = topTargetType;
    }

    public String getTopTargetType()
    {
        return this.topTargetType;
    }

    public List<VTTarget> getTreeData()
    {
        return this.roots;
    }

    public boolean isInSearchView()
    {
        return this.inSearchView;
    }

    public void setInSearchView( boolean inSearchView )
    {
        this.inSearchView = inSearchView;
    }

    public boolean isInSearchMode()
    {
        return this.inSearchMode;
    }

    public List getSelectedNodePath()
    {
        return selectedNodePath;
    }

    public String getSearchCriterium()
    {
        return this.searchCriterium;
    }
    
    public void setSearchCriteriumUIValue(String searchCriteriumUIValue)
    {
        getTargetNavSessionData().setSearchCriteriumUIValue(searchCriteriumUIValue);
    }

    public boolean isEnableExpandAll()
    {
        return this.enableExpandAll;
    }

    public String getSearchCriteriumUIValue()
    {
        return getTargetNavSessionData().getSearchCriteriumUIValue();
    }
    

    /**
     * Copies only the name and type from the target, and a null target clears both;
     * getTreeStateKeys later finds the node again by this name and type.
     */
    public void setSelectedVtTarget( VTTarget vtTarget, List path )
    {
        selectedNodePath = path;

        if (vtTarget != null) {
            setTargetName(vtTarget.getTargetName());
            setTargetType(vtTarget.getTargetType());
        } else {
            setTargetName(null);
            setTargetType(null);
        }
    }

    /**
     * Lives in session data, not in this object, so expansion state outlasts regionPreTask and
     * initializeData.
     */
    public HashMap<String, Object> getDisclosureState()
    {

        return getTargetNavSessionData().getDisclosureState();
    }

    /**
     * Depth-first search by exact name and type. currentPath collects guids as the walk goes down
     * and pops one on the way back up. On a hit, the path ends at the matching node, for example
     * [cloudGuid, managerGuid, serverGuid]. Children are searched only when this node's type can
     * contain the searched type, or when its type is not mapped.
     */
    public VTTarget searchInSubTree( String targetName, String targetType, VTTarget currentTarget, List<String> currentPath )
    {
        if (currentTarget != null) {
            // The guid is pushed before the match test, so on a hit the path already ends at the
            // matching node.
            currentPath.add( currentTarget.getTargetGuid() );

            if( currentTarget.getTargetName().equals( targetName ) && currentTarget.getTargetType().equals( targetType ) )
            {
                return currentTarget;
            }
            // Only check the sub targets if this target type can contain the searched type,
            // or if this node's type is not mapped (such as a grouping node)
            if( !typeToSubtargetTypeMap.containsKey( currentTarget.getTargetType() )
                || isContained( currentTarget.getTargetType(), targetType ) )
            {
                // Children are tried in list order, and the first hit returns at once with
                // currentPath left intact.
                List<VTTarget> childTargets = currentTarget.getChildTarget();
                if (childTargets != null && childTargets.size() > 0) {
                    VTTarget subTarget = null;
                    for (VTTarget target : childTargets) {
                        subTarget = searchInSubTree(targetName,
                          targetType, target, currentPath);
                        if (subTarget != null) {
                            return subTarget;
                        }
                    }
                }
            }
            // Pops this node on a miss, so the caller's path again holds only the ancestors.
            currentPath.remove(currentPath.size() - 1);
        }
        return null;
    }

    private void clearFrameworkTreeToken()
    {
        TreeCache.clearNavigationTreeCache();
    }

    /**
     * Reloads the tree from the data store. It sets the model to null, fetches reported targets
     * and pending-creation entities, builds the forest under the cloud root, and recreates the
     * menus for the current target type. When the session holds no disclosure state, the roots are
     * marked expanded so the first level shows.
     */
    public void initializeData()
    {
        // Forces getTreeModel to rebuild over the new roots on its next call.
        _model = null;
        VTHomeDataStore vtDataStore = new VTHomeDataStore();
        List<VTTarget> vtTargetList = vtDataStore.getAllVTTargetsForTargetNav();
        List<VTTarget> vtNYMEntitiesList = vtDataStore.getNYMEntitiesForTargetNav();
        cloudTargetGuid = vtDataStore.getCloudTargetGuid();
        if (cloudTargetGuid == null) {
            cloudTargetGuid = "0000";
        }
        // cloudTargetGuid must be set before this call, because the cloud root and the reparenting
        // of targets use it.
        roots = populateVtTargets(vtTargetList,vtNYMEntitiesList);
        
        // A fresh ActionMenus drops menus built for an earlier selection.
        m_actionMenus = new ActionMenus();
        
        // Level 0 with the TUC flag false sets up the initial menus for the requested type, which
        // may be null after validation.
        getContextMenus().menuRenderer(0, false, getTargetType());

        // The disclosure key is a one-element row key holding the root guid. With the single cloud
        // root, only the cloud node starts expanded.
        if (getDisclosureState().isEmpty() && roots.size() > 0) {
            for (int i = 0; i < roots.size(); i++) {
                List<String> rowKey = new ArrayList();
                rowKey.add(roots.get(i).getTargetGuid());
                getDisclosureState().put(roots.get(i).getTargetGuid(), rowKey);
            }
        }
    }
    
    /* Builds the navigation tree: reported targets are added as children of their parents,
     * or of the cloud node when the parent is unknown; NYM entities are grouped under a
     * "Targets Under Creation" node of their parent.
     *  
     * @param vtTargetList List of vtTargets as reported.
     * @param vtNYMEntitiesList List of NYMEntities to add under their parent targets.
     */
    private List<VTTarget> populateVtTargets(List<VTTarget> vtTargetList, List<VTTarget> vtNYMEntitiesList)
    {
        // set cloud target at the top of list and then go on adding targets branches to it.
        List<VTTarget> simpleVtTargetList =new ArrayList<VTTarget>();
        // Synthetic root with a fixed name, the cloud type and cloudTargetGuid; every target
        // without a known parent ends up below it.
        SimpleVTTarget cloud = new SimpleVTTarget("Infrastructure Cloud", "oracle_vm_cloud",
                cloudTargetGuid);
        simpleVtTargetList.add(cloud);
        // hash map to get parent-target branches from guid.
        Map<String, SimpleVTTarget> parentMap = new HashMap<String, SimpleVTTarget>();
        SimpleVTTarget simpleVtt = null;
        String parentGuid = null;
        SimpleVTTarget parentVtt = null;
        //add vttarget to their parent if parent exists or to cloud directly 
        for (VTTarget vtt : vtTargetList) {
            // Each target is registered by guid before its parent is looked up, so later entries
            // in the list can attach to it.
            simpleVtt = new SimpleVTTarget(vtt);
            // put the target in the parentMap for searching NYM type of child.
            parentMap.put(simpleVtt.getTargetGuid(), simpleVtt);
            // get the parent target reference to set this vtt as its child.
            parentGuid = simpleVtt.getParentTargetGuid();
            // a parent given as the cloud target type points at the cloud node.
            if ("oracle_vm_cloud".equals(parentGuid)) {
                parentGuid = cloudTargetGuid;
            }
            //find the parent vtt in parentMap.
            parentVtt = parentMap.get(parentGuid);
            // Linking is single-pass, so a parent must come earlier in vtTargetList than its
            // children. Example: if a server precedes its pool, the server is placed under the
            // cloud node instead of the pool.
            if (parentMap.containsKey(parentGuid)) {
                parentVtt.addChildTarget(simpleVtt);
            } else {
                // targets without a known parent are added to cloud.
                cloud.addChildTarget(simpleVtt);
            }
        }
        //add targets under creation.
        // in case nym entities is null, this can be bypassed.
        if (vtNYMEntitiesList != null && vtNYMEntitiesList.size() != 0) {
            // Counter that gives each grouping node its own guid suffix: the first parent gets
            // "TargetsUnderCreationGuid1", the next gets "…2".
            int i = 0;
            // Parent guid to its grouping node, so entities sharing a parent land in one group.
            Map<String, SimpleVTTarget> addedParentVttSimpleVttMap = new HashMap<String, SimpleVTTarget>();
            for(VTTarget vtt: vtNYMEntitiesList){
                parentGuid = null;
                parentVtt = null;
                parentGuid = vtt.getParentTargetGuid();
                //find the parent vtt in parentMap.
                parentVtt = parentMap.get(parentGuid);
                // A new node is built from name, type and guid only, with no status, so the tree
                // shows these entities as not yet monitored targets.
                SimpleVTTarget childVtt = new SimpleVTTarget(vtt.getTargetName(), vtt.getTargetType(),
                        vtt.getTargetGuid());
                //set the child properties.
                childVtt.setTargetStatus(null);
                // handleTreeSelectionHandler checks this marker to render the menus for items
                // under creation.
                childVtt.setParentTargetType("TARGET_TYPE_ORACLE_VM_TUC");
                // Entities whose parent was not among the reported targets are not added to the
                // tree.
                if (parentMap.containsKey(parentGuid)) {
                    if (!addedParentVttSimpleVttMap.containsKey(parentGuid)) {
                        i++;
                        simpleVtt = null;
                        // The grouping node uses the TUC type, so selecting the group itself also
                        // gets the under-creation menus.
                        simpleVtt = new SimpleVTTarget(TARGET_CREATION_TYPE,"TARGET_TYPE_ORACLE_VM_TUC",TARGETS_CREATION_GUID+i);
                        parentVtt.addChildTarget(simpleVtt);
                        addedParentVttSimpleVttMap.put(parentGuid, simpleVtt);
                        simpleVtt.addChildTarget(childVtt);
                        
                    }else{
                        SimpleVTTarget underCreationtarget=addedParentVttSimpleVttMap.get(parentGuid);
                        underCreationtarget.addChildTarget(childVtt);
                    }
                }
            }
        }
        
        // disable expand all if number of rows is more than global search limit
        long nTargets = vtTargetList.size() + (vtNYMEntitiesList != null ? vtNYMEntitiesList.size() : 0);
        // Counts reported targets plus entities, not tree nodes. Example: 950 targets and 60
        // entities give 1010, which disables expand-all if the search row limit is 1000.
        if (nTargets > SearchUtil.getMaxNumRows()) {
            enableExpandAll = false;
        }
        return simpleVtTargetList;
    }
    
    
    /**
     * Applies incremental expand and collapse events. Each row key is a guid path from the root,
     * and its last element is the node's own guid; for example [cloudGuid, poolGuid] is stored
     * under poolGuid.
     */
    public void updateDisclosureState(List<List> toAdded, List<List> toRemoved)
    {
        for (List rowKey : toAdded) {
            String guid = (String) rowKey.get(rowKey.size() - 1);
            getDisclosureState().put(guid, rowKey);
        }

        // Removals are applied after additions, so a node present in both lists ends collapsed.
        for (List rowKey : toRemoved) {
            String guid = (String) rowKey.get(rowKey.size() - 1);
            getDisclosureState().remove(guid);
        }
    }

    /**
     * Rebuilds the disclosure map from scratch from the component's disclosed set.
     */
    public void updateDisclosureState( RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys, RichTree component)
    {
        // Cleared first so nodes that were collapsed since the last save drop out.
        getDisclosureState().clear();
        // May build the model and rerun a pending search, which itself writes disclosure entries
        // before the map is refilled below.
        TreeModel treeModel = getTreeModelData(component);
        Object oldRK = treeModel.getRowKey();
        // Set the row key to null which means the root
        treeModel.setRowKey(null);
        // Starts from the root with row key null; the old key is restored afterwards.
        addTreeStateNodes( treeModel, selectedRowKeys, disclosedRowKeys );
        // Restore the old row key.
        treeModel.setRowKey(oldRK);
    }

    /**
     * Pre-order walk over every node, with the same enter/exit pairing as getTreeStateKeys; each
     * node whose row key is in the disclosed set is stored under its guid.
     */
    private void addTreeStateNodes( TreeModel treeModel, RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys )
    {
        if(treeModel == null )
            return;

        for( int i = 0; i < treeModel.getRowCount(); i++ )
        {
            treeModel.setRowIndex( i );
            String dataKey = "";
            Object rowData = treeModel.getRowData();
            Object rowKey =  treeModel.getRowKey();    
            VTTarget vtt = (VTTarget) rowData;
            String key = vtt.getTargetGuid();
            if (disclosedRowKeys.contains(rowKey)) {
                // The cast requires this model's row keys to be Lists, the same shape
                // initializeData and updateDisclosureState store.
                getDisclosureState().put(key, (List) rowKey);
            }
            // Recursive call when a container 
            if( ( treeModel.isContainer() ) && !( treeModel.isContainerEmpty() ) )
            {
                treeModel.enterContainer();
                // Recursive call to process the subtree
                addTreeStateNodes( treeModel, selectedRowKeys, disclosedRowKeys );
                treeModel.exitContainer();
            }                                                                
        }       
    }


    /**
     * Searches the name of the target in specified string text
     * @param searchCriterium - The string to search
     */
    public void doSearch( String searchCriterium, RichTree component )
    {
        // Starts by clearing any earlier search and reloading the data, so the match list and
        // model come from fresh data; this also sets the session search value to null, which is
        // why it is written again below.
        undoSearch();

        if( component != null )
        {
            if (searchCriterium != null) {
                // The criterium is trimmed before it is stored and compiled, so "  vm1 " searches
                // for "vm1".
                searchCriterium = searchCriterium.trim();
            }
            this.searchCriterium = searchCriterium;
            // Saved so getTreeModelData can rerun the search after the model is rebuilt.
            getTargetNavSessionData().setSearchCriteriumUIValue(searchCriterium);
            this.inSearchMode = true;
            this.inSearchView = true;

            // Rebuilds the model, since undoSearch set it to null, and reapplies the saved
            // disclosure state to the component.
            TreeModel treeModel = getTreeModel(component);
            RowKeySet selectedRowKeys = component.getSelectedRowKeys();
            RowKeySet disclosedRowKeys = component.getDisclosedRowKeys();
            // Only the selection is emptied; the disclosed set keeps the restored expansion, and
            // ancestors of matches are added to it.
            selectedRowKeys.clear();
            selectedRowKeys.setCollectionModel( treeModel );
            selectedRowKeys.removeAll();
            //construct the pattern to be used to search for the current criterium string
            Pattern pattern = Pattern.compile( searchCriterium, Pattern.CASE_INSENSITIVE | Pattern.LITERAL | Pattern.UNICODE_CASE | Pattern.CANON_EQ );

            // The pattern is a literal, case-insensitive substring test, so "srv" matches
            // "MySRV01", and regex characters such as "." are taken as plain text. An empty
            // criterium matches every name.
            List<VTTarget> matchedTargets = new ArrayList();
            HashMap<String, Object> targetToRowkey = new HashMap();
            Object oldRK = treeModel.getRowKey();
            treeModel.setRowKey(null);
            // Starts from the root; it fills the hit list and row-key map and discloses every
            // ancestor of a hit.
            searchTreeStateNodes( treeModel, pattern, matchedTargets, targetToRowkey, disclosedRowKeys );
            matchedTarget = matchedTargets;
            matchedTargetToRowkey = targetToRowkey;

            // The first hit in pre-order is selected and becomes the cursor; with no hits the
            // cursor is -1 and nothing is selected.
            if( ( matchedTarget != null ) && matchedTarget.size() > 0)
            {
                currentIndex = 0;
                VTTarget target = matchedTarget.get( currentIndex );
                selectedRowKeys.add(matchedTargetToRowkey.get(target.getTargetGuid()));
            }
            else
            {
                currentIndex = -1;
            }
            // Restore the old row key.
            treeModel.setRowKey(oldRK);
            component.setSelectedRowKeys(selectedRowKeys);
            component.setDisclosedRowKeys(disclosedRowKeys);

        }
    }

    /**
     * Returns true when any node at this level or below matched. Example: cloud > manager "vm1mgr"
     * > server "vm1" searched for "vm1" gives hits [vm1mgr, vm1]; the manager and cloud nodes are
     * disclosed because their subtrees matched.
     */
    private boolean searchTreeStateNodes( TreeModel treeModel, Pattern pattern, List<VTTarget> matchedTargets, HashMap<String, Object> targetToRowkey, RowKeySet disclosedRowKeys )
    {
        if(treeModel == null )
            return false;

        boolean retVal = false;
        boolean childRetVal = false;

        for( int i = 0; i < treeModel.getRowCount(); i++ )
        {
            treeModel.setRowIndex( i );
            Object rowData = treeModel.getRowData();
            Object rowKey =  treeModel.getRowKey();   
            VTTarget vtt = (VTTarget) rowData;
            String tguid = vtt.getTargetGuid();
            String tname = vtt.getTargetName();
            Matcher matcher = pattern.matcher(tname);
            // check if the target matches the current pattern
            if (matcher.find()) {
                // Hits are appended in visit order, which is the order next and previous step
                // through.
                matchedTargets.add(vtt);
                targetToRowkey.put(tguid, rowKey);
                retVal = true;
            }
            // Recursive call when it is a container 
            if( ( treeModel.isContainer() ) && !( treeModel.isContainerEmpty() ) )
            {
                treeModel.enterContainer();
                // Recursive call for the child
                childRetVal = searchTreeStateNodes( treeModel, pattern, matchedTargets, targetToRowkey, disclosedRowKeys );
                treeModel.exitContainer();
                // if a descendant matched, disclose this node
                if (childRetVal) {
                    // A container is disclosed only when a descendant matched, not when just the
                    // container matched; the entry also goes into the session map so a rebuild
                    // keeps it open.
                    disclosedRowKeys.add(rowKey);
                    getDisclosureState().put(tguid, rowKey);
                    retVal = true;
                }
            }                                               
        }       
        // A match at this level alone is enough to make the caller disclose the parent.
        return retVal;
    }

    /**
     * Clear the search mode
     */
    public void undoSearch()
    {
        // Reloads data after clearing, so the tree returns to its plain state with a new model.
        clearSearch();
        initializeData();
    }

    /**
     * Drops all search state, including the session copy of the text, so getTreeModelData will not
     * rerun it.
     */
    private void clearSearch()
    {
        getTargetNavSessionData().setSearchCriteriumUIValue(null);
        this.searchCriterium = null;
        this.inSearchView = false;
        this.inSearchMode = false;
        this.matchedTarget = null;
        this.matchedTargetToRowkey = null;
        this.currentIndex = -1;
    }


    /**
     * Tree-data variant of the search that builds row keys itself as guid paths from the walk's
     * start. Unlike the name/type search, it visits every child and does not stop at the first
     * hit.
     */
    public void searchInSubTree( Pattern pattern, List<VTTarget> matchedTarget, HashMap<String, List> targetToRowkey, VTTarget currentTarget, List<String> currentPath )
    {
        if (currentTarget != null) {
            currentPath.add(currentTarget.getTargetGuid());

            // check if the target matches the current pattern
            Matcher matcher = pattern.matcher(currentTarget.getTargetName());
            if (matcher.find()) {
                matchedTarget.add(currentTarget);
                // The path is copied because currentPath keeps changing as the walk goes on;
                // storing it directly would leave every row key equal to the final path.
                List rowKey = new ArrayList(currentPath.size());
                for (String guid : currentPath) {
                    rowKey.add(guid);
                }
                targetToRowkey.put(currentTarget.getTargetGuid(), rowKey);
            }

            List<VTTarget> childTargets = currentTarget.getChildTarget();
            if (childTargets != null && childTargets.size() > 0) {
                for (VTTarget target : childTargets) {
                    searchInSubTree(pattern, matchedTarget, targetToRowkey, 
                        target, currentPath);
                }
            }
            //remove last node from currentPath then return to parent call
            currentPath.remove(currentPath.size() - 1);
        }
    }

    /**
     * Check whether there is another target in the search list
     * @return true if there is another target.
     */
    public boolean hasNextTarget()
    {
        // Example: with 3 hits the cursor can advance from 0 or 1 but not from 2; with no hits, -1
        // < -1 is false.
        return ( matchedTarget != null) && currentIndex < matchedTarget.size() - 1;
    }

    /**
     * Move to the next matching target
     */
    public void navigateToNextTarget( RichTree component )
    {
        if( hasNextTarget() )
        {
            // The cursor is moved before the target is read, so the selection always matches the
            // reported index.
            currentIndex = currentIndex + 1;
            VTTarget target = matchedTarget.get( currentIndex );
            updateSearchedTarget(component, target);
        }
    }

    /**
     * Check whether there is a previous target in the search list
     * @return true if there is a previous target, false if there is no previous target
     */
    public boolean hasPreviousTarget()
    {
        // False at index 0 and at -1.
        return (matchedTarget != null) && currentIndex > 0;
    }

    /**
     * Move to the previous matching target
     */
    public void navigateToPreviousTarget( RichTree component )
    {
        if (hasPreviousTarget()) {
            currentIndex = currentIndex - 1;
            VTTarget target = matchedTarget.get( currentIndex );
            updateSearchedTarget(component, target);
        }
    }

    /**
     * Replaces the component's selection with the stored row key of the given match; the
     * disclosure already set by the search keeps it visible.
     */
    private void updateSearchedTarget(RichTree component,VTTarget target){
        if (component != null) {
            TreeModel treeModel = getTreeModelData( component );
            //clear the last selection
            RowKeySet selectedRowKeys = component.getSelectedRowKeys();
            selectedRowKeys.clear();
            selectedRowKeys.setCollectionModel( treeModel );
            selectedRowKeys.removeAll();
            // Looks the match up in the map filled by the last doSearch; the model returned above
            // is the one those row keys belong to unless data was reloaded since.
            Object rowKey = matchedTargetToRowkey.get(target.getTargetGuid());
            selectedRowKeys.add(rowKey);
            component.setSelectedRowKeys(selectedRowKeys);
        }
    }
    
    /**
     * Zero-based position of the current hit, or -1 when there is none.
     */
    public int getCurrentIndex()
    {
        return currentIndex;
    }

    /**
     * Zero when no search is active.
     */
    public int getTotalMatchCount()
    {
        if( matchedTarget != null )
        {
            return matchedTarget.size();
        }
        return 0;
    }
    
    /**
     * Falls back to an empty list and logs when the menus have not been built, so a view can
     * render before initializeData runs.
     */
    public List<MenuItem> getContextMenu() 
    {        
        List<MenuItem> menus=null;
        if (getContextMenus() != null) {
            menus=getContextMenus().getContextMenu();
        }
        else {
            LOGGER.info("getContextMenu is null!");
            menus=new ArrayList<MenuItem>();
        }
        
        return menus;
    }
    
    /**
     * Reads the render flag from the menus built by the last initializeData or selection.
     */
    public boolean getRenderContextMenu() 
    {
        return getContextMenus().getRenderContextMenu();
    }

    public ActionMenus getContextMenus(){
        
        return m_actionMenus;
    }
    
    
    /**
     * Records the selection and rebuilds the level-1 context menus. Nodes under creation and their
     * grouping nodes get the TUC menus. Other nodes get menus for their type, along with a
     * one-element list that holds a VTTargetImpl built from name, type, status, platform state,
     * guid and the Exalogic flag.
     */
    public void handleTreeSelectionHandler(VTTarget vtTarget)
    {
        m_selectedvtTarget = vtTarget; 
        List<oracle.sysman.vt.central.model.region.view.VTTarget> targets = new ArrayList<oracle.sysman.vt.central.model.region.view.VTTarget>(1);
        try {
            // manufacture the target
            VTTargetImpl target = new VTTargetImpl(vtTarget.getTargetName(), vtTarget.getTargetType());
             
             // A missing status gives a null status name, which is still passed to the lookup.
             String statusStr = null;
             if (vtTarget .getTargetStatus() != null) {
                 statusStr = vtTarget .getTargetStatus().getStatusName();
             }
             // Status and platform state are converted from their names into VTTargetStatus
             // values.
             VTTargetStatus status =  VTTargetStatus.getTargetStatus(statusStr);
             target.setTargetStatus(status);

             if (vtTarget.getVtPlatformState() != null) {
               String stateStr = vtTarget.getVtPlatformState().getStatusName();
               VTTargetStatus state =  VTTargetStatus.getTargetStatus(stateStr);
               target.setVtPlatformState(state);
             }

             // The tree keeps guids as strings, while the target object takes them as Raw.
             target.setTargetGuid(new Raw(vtTarget.getTargetGuid()));

             target.setIsExalogic(vtTarget.isIsExalogic());

             targets.add(target);
        }catch(SQLException e) {
            // The error is logged and the target list is set to null, so the menus below are
            // rendered from the type alone.
            LOGGER.severe("Error target.", e);
            targets = null;
        }
        // Checked before the type-based menus, so an entity under creation gets the TUC menus
        // whatever its own type is.
        if ("TARGET_TYPE_ORACLE_VM_TUC".equals(vtTarget
          .getParentTargetType())
          || "TARGET_TYPE_ORACLE_VM_TUC".equals(vtTarget
            .getTargetType())) {
            getContextMenus().menuRenderer(1, true,
              "TARGET_TYPE_ORACLE_VM_TUC");
        } else {
            // The list is null only after the SQLException above; otherwise it holds exactly the
            // one target built.
            if (targets == null) {
                getContextMenus().menuRenderer(1, false, vtTarget
                  .getTargetType());
            } else {
                getContextMenus().menuRenderer(1, false, vtTarget
                  .getTargetType(), targets);
            }

        }
        
    }
    
    public VTTarget getSelectedvtTarget(){
        
        return m_selectedvtTarget;
    }

    /**
     * Resolved once by variable name from the framework context and cached until resetMembers sets
     * it to null.
     */
    public VTCentralTargetNavSD getTargetNavSessionData()
    {
        if (targetNavSessionData == null) {
            targetNavSessionData = (VTCentralTargetNavSD)AdfUtil
              .resolveVariable("targetNavSessionData");
        }

        return targetNavSessionData;

    }

    /**
     * Guid of the synthetic cloud root from the last initializeData, or the fixed fallback
     * literal.
     */
    public String getCloudTargetGuid(){
        return cloudTargetGuid;
    }
}
