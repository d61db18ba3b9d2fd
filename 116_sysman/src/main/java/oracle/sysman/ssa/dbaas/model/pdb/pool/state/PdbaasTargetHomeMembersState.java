package oracle.sysman.ssa.dbaas.model.pdb.pool.state;

import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.pdb.pool.beans.PdbaasPoolMemberBean;
import oracle.sysman.ssa.dbaas.model.pdb.pool.impl.PdbaasRowKeyPropertyTreeModel;
import oracle.sysman.ssa.dbaas.model.pdb.pool.util.PdbaasPoolMemberUtil;
import oracle.sysman.ssa.dbaas.model.pdb.rb.PdbaasModelMsg;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * 
 *   This class contains the logic for maintaining the current
 *   state of the member list associated with a pool
 *
 *
 */
public class PdbaasTargetHomeMembersState 
{
  private String               targetType            = null;
  private String               targetName            = null;
  private Map<String,Object>   disclosureState       = null;
  private List<PdbaasPoolMemberBean> roots             = null;
  private TreeModel            treeModel             = null;
  private boolean              inSearchView          = false;
  private boolean              inSearchMode          = false;
  private List<PdbaasPoolMemberBean> matchedTarget       = null;
  private int                  currentIndex          = -1;
  private Map<String,Object>   matchedTargetToRowkey = null;
  private String               searchCriterium       = null;
  private boolean              showOnlySsaPdb        = false;
  
  ResourceBundle               rb                    = null;

  private static Logger        logger                = Logger.getLogger(PdbaasTargetHomeMembersState.class);

  /**
   *   Constructor
   *
   *   @param  locale
   *            locale that the class would be initialized in
   */
  public PdbaasTargetHomeMembersState(Locale locale)
  {
    rb = ResourceBundle.getBundle(PdbaasModelMsg.class.getName(), locale);
    disclosureState = new HashMap<String, Object>();
  }

  /**
   *   Set the type of the target.
   *  
   *   @param  targetType
   *            String type of the target whose members need to be displayed
   */
  public void setTargetType(String targetType)
  {
    this.targetType = targetType;
  }
  
  /**
   *   Set the name of the target.
   *  
   *   @param  targetName
   *            String name of the target whose members need to be displayed
   */
  public void setTargetName(String targetName)
  {
    this.targetName = targetName;
  }
  
  /**
   *   Load member data corresponding to targetName and targetType.
   *  
   *   @param  tgtName
   *            String name of the target whose members need to be displayed
   *   @param  tgtType
   *            String type of the target whose members need to be displayed
   */
  public void loadTargetMembersInfo(String tgtName, String tgtType)
  {
    if(!SsaCommonUtil.isNullOrEmpty(tgtName))
      this.targetName = tgtName;
   
    if(!SsaCommonUtil.isNullOrEmpty(tgtType))
      this.targetType = tgtType;
      
    logger.info("Loading member data for: " + targetName + "\tof type: " + targetType);
    
    resetMembers();
    
    initializeData();
  }
  
  /**
   *   This resets data in the member page. This is used when the view goes from one member collection to another.
   */
  private void resetMembers()
  {
    clearSearch();
    roots = null;
  }
  
  /**
   * The initial data for a target member in the search tree view for members of a pool target.
   */
  private void initializeData()
  {
    treeModel = null;  

    roots = populateMemberTargets(getAllTargetMembers());

    // Every root is disclosed by default, but only when no disclosure state exists yet. This keeps
    // the user's expand and collapse state when the data is reloaded. The value is a one-element
    // row key path holding the root GUID.
    if(disclosureState.isEmpty() && roots != null && roots.size() > 0)
    {
      for(int i = 0; i < roots.size(); i++)
      {
        List<String> rowKey = new ArrayList<String>();
        rowKey.add(roots.get(i).getTargetGuid());
        disclosureState.put(roots.get(i).getTargetGuid(), rowKey);
      }
    }
  }
  
  /**
   *   Retrieves the member targets as a List of <PdbaasPoolMemberBean> beans.
   *   @return  A List of PdbaasPoolMemberBean objects.
   */  
  private List<PdbaasPoolMemberBean> getAllTargetMembers()
  {
    List<PdbaasPoolMemberBean> allMemberTargets = null;
    
    try
    {
      allMemberTargets = PdbaasPoolMemberUtil.getAllTargetMembers(targetName, 
                                                                  targetType, 
                                                                  EMExecutionContext.getExecutionContext().getConnection(), 
                                                                  showOnlySsaPdb);
    }
    catch (SQLException e)
    {
      // On a SQL failure the error is only logged and null is returned, so the page shows an empty
      // tree instead of failing.
      logger.severe("An exception occurred while getting member targets." + e.getMessage() , e);
    }

    
    return allMemberTargets;
  }

  /**
   *   Generates the two-tier list structure that will be used to populate the tabular tree in the UI
   *   @param  memTargetList
   *           The resultant unstructured list that consists of pool member targets
   *   @return  A List structure of type PdbaasPoolMemberBean whose parent, child  
   *            relationship has been populated.
   */  
  private List<PdbaasPoolMemberBean> populateMemberTargets(List<PdbaasPoolMemberBean> memTargetList)
  {
    List<PdbaasPoolMemberBean> memberBeanList = null;
    
    // Returns null, not an empty list, when nothing was fetched, so roots may be null and callers
    // must allow for that.
    if(memTargetList == null || memTargetList.size() == 0)
      return memberBeanList;
    else
    {
      memberBeanList = new ArrayList<PdbaasPoolMemberBean>();
    }
    
    Map<String, PdbaasPoolMemberBean> parentMap = new HashMap<String, PdbaasPoolMemberBean>();
    
    PdbaasPoolMemberBean simpleTgt = null;
    String parentGuid = null;
    PdbaasPoolMemberBean parentTgt = null;
    
    // Single pass: a member is attached to its parent only if the parent appeared earlier in the
    // list. A child listed before its parent, or whose parent is absent, becomes a root. Correct
    // nesting therefore depends on the query returning parents first.
    for(PdbaasPoolMemberBean tgt: memTargetList)
    {
      // Each bean is copied, so the child lists are built on new objects rather than on the beans
      // returned by the query.
      simpleTgt = new PdbaasPoolMemberBean(tgt);
      parentMap.put(simpleTgt.getTargetGuid(), simpleTgt);
      
      parentGuid = simpleTgt.getParentTargetGuid();

      parentTgt = parentMap.get(parentGuid);
      
      // The lookup above already returned the parent. This containsKey check keeps a null parent
      // GUID from being treated as a parent, since HashMap returns null for both absent keys and a
      // null value.
      if(parentMap.containsKey(parentGuid))
      {
        parentTgt.addChildTarget(simpleTgt);
      }
      else
      {
        memberBeanList.add(simpleTgt);
      }
    }

    return memberBeanList;
  }
  
  /**
   *   Updates the tree model and the row keys.
   *  
   *   @param  selectedRowKeys
   *            The set of row keys that represent the selected rows in the tree
   *   @param  disclosedRowKeys
   *            The set of row keys that represent the disclosed rows in the tree 
   */
  private void updateTreeModel(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys)
  {
    // The model is built only once per data load. Row keys are recomputed from disclosureState
    // only when the model is rebuilt, not on every render.
    if(treeModel == null)
    {
      treeModel = new PdbaasRowKeyPropertyTreeModel(roots, "targetGuid", "childTarget");

      updateRowKeys(selectedRowKeys, disclosedRowKeys);
    }
  }
  
  /**
   *   Get the tree model data structure that is to be displayed in the UI
   *  
   *   @return  The tree model.
   */
  
  public TreeModel getTreeModelData(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys)
  {  
    if(treeModel == null)
    {
      updateTreeModel(selectedRowKeys, disclosedRowKeys);
      // A pending criterion is reapplied when the model had to be rebuilt while a search is
      // active, so search results survive a reload. doSearch rebuilds the model again as part of
      // its reset.
      if(searchCriterium != null && inSearchMode)
        doSearch(selectedRowKeys, disclosedRowKeys);
    }

    return treeModel;
  }
  
  /**
   *   Reset all the search results.
   */

  public void undoSearch()
  {
    clearSearch();
    initializeData();
  }
  
  /**
   *   Clear all the parameters associated with search tree view.
   */

  private void clearSearch()
  {
    inSearchView = false;
    inSearchMode = false;
    matchedTarget = null;
    matchedTargetToRowkey = null;
    currentIndex = -1;  
  }  

  /**
   *   Retrieve all the member targets that satisfy the search criterion. Compile the search string as a 
   *   literal pattern to search for all the occurences in a case insensitive manner.
   *  
   *   @param  selectedRowKeys
   *            The set of row keys that represent the selected rows in the tree
   *   @param  disclosedRowKeys
   *            The set of row keys that represent the disclosed rows in the tree 
   */
  public void doSearch(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys)
  {
    // undoSearch clears the previous matches and rebuilds roots from the database, and it nulls
    // the tree model. The updateTreeModel call below therefore always builds a new model over the
    // fresh data.
    undoSearch();
    if(searchCriterium != null)
      searchCriterium = searchCriterium.trim();
    
    inSearchMode = true;
    inSearchView = true;

    updateTreeModel(selectedRowKeys, disclosedRowKeys);

    // Resets and rebinds the selection to the freshly built tree model before the match rows are
    // added, so no stale keys from the previous model survive the search.
    selectedRowKeys.clear();
    selectedRowKeys.setCollectionModel(treeModel);
    selectedRowKeys.removeAll();

    // LITERAL makes the trimmed criterion match as plain text, so characters such as '.' or '*'
    // entered by the user are never treated as regex syntax. A null criterion makes
    // Pattern.compile throw, so callers must set one before searching.
    Pattern pattern =  Pattern.compile(searchCriterium, 
                                       Pattern.CASE_INSENSITIVE | Pattern.LITERAL | Pattern.UNICODE_CASE | Pattern.CANON_EQ);

    // The traversal moves the model's current row. The old row key is saved here and restored at
    // the end so the view's cursor is left where it was.
    Object oldRK = treeModel.getRowKey();
    // A null row key positions the model at the top level, which is where searchTreeStateNodes
    // starts its walk.
    treeModel.setRowKey(null);
    
    matchedTarget = new ArrayList<PdbaasPoolMemberBean>();
    matchedTargetToRowkey = new HashMap<String,Object>();

    searchTreeStateNodes(pattern, disclosedRowKeys);

    // Matches are held in tree walk order, parent before its children. The first one found is
    // selected, and currentIndex 0 is shown as "1 of N" by getNavigateMessage.
    if(matchedTarget != null && matchedTarget.size() > 0)
    {
      currentIndex = 0;
      PdbaasPoolMemberBean target  = matchedTarget.get(currentIndex);
      selectedRowKeys.add(matchedTargetToRowkey.get(target.getTargetGuid()));              
    }
    else
    {
      currentIndex = -1;
    }

    treeModel.setRowKey(oldRK);
  }    
  
  /**
   *   Search for a member target in the tree. Recursively search for the member in the tree structure
   *   using the pattern that matches the search criterion. For every target found, add it to the list 
   *   of matched targets along with its rowkey which is later used for tree navigation. Initiate 
   *   searches one level down if the current tree node has a child. Keep traversing unless the entire
   *   tree structure has been traversed.
   *  
   *   @param  pattern
   *            Pattern built from the search string that the user has entered
   *   @param  disclosedRowKeys
   *            The set of disclosed row keys that would be used to refresh the view
   *   @return  true If there's match presence of a given pattern
   */
  private boolean searchTreeStateNodes(Pattern pattern, RowKeySet disclosedRowKeys)
  {    
    if(treeModel == null)
      return false;
    
    boolean retVal = false, childRetVal = false;
    
    for (int i = 0; i < treeModel.getRowCount(); i++)
    {
      treeModel.setRowIndex(i);   
      Object rowData = treeModel.getRowData();
      Object rowKey = treeModel.getRowKey();

      PdbaasPoolMemberBean tgt = (PdbaasPoolMemberBean) rowData;
      String tguid = tgt.getTargetGuid();
      String tname = tgt.getTargetName();

      Matcher matcher = pattern.matcher(tname);
      if(matcher.find())
      { 
        matchedTarget.add(tgt);
        matchedTargetToRowkey.put(tguid, rowKey);

        retVal = true;
      }

      // After a child subtree matches, its parent row is disclosed and recorded in
      // disclosureState, so every match is visible when the tree is shown. Because each level sets
      // retVal, this applies to all ancestors of a match.
      if(treeModel.isContainer())
      {
        if(!treeModel.isContainerEmpty())
        {
          // enterContainer and exitContainer must stay paired around the recursion so the model
          // returns to this level before the next setRowIndex.
          treeModel.enterContainer();
          
          childRetVal = searchTreeStateNodes(pattern, disclosedRowKeys);
          
          treeModel.exitContainer();
          
          if(childRetVal)
          {
            disclosedRowKeys.add(rowKey);
            disclosureState.put(tguid, rowKey);
            retVal = true;
          }
        }
      }
    }
    
    return retVal;
  }  

  /**
   *   Set the row selection and node disclosure data in the tree table.
   *   
   *   @param  selectedRowKeys
   *            The set of row keys that represent the selected rows in the tree
   *   @param  disclosedRowKeys
   *            The set of disclosed row keys that would be used to refresh the view
   */
  private void updateRowKeys(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys)
  {
    if(selectedRowKeys == null || disclosedRowKeys == null || treeModel == null)
      return;

    selectedRowKeys.clear();
    selectedRowKeys.setCollectionModel(treeModel);
    selectedRowKeys.removeAll();

    disclosedRowKeys.clear();
    disclosedRowKeys.setCollectionModel(treeModel);
    disclosedRowKeys.removeAll();

    Object oldRK = treeModel.getRowKey();
    treeModel.setRowKey(null);

    getTreeStateKeys(selectedRowKeys, disclosedRowKeys);

    treeModel.setRowKey(oldRK);
  } 

  /**
   *   Recursive function to traverse the tree and retrieve the key/value map entries
   *   
   *   @param  selectedRowKeys
   *            The set of row keys that represent the selected rows in the tree
   *   @param  disclosedRowKeys
   *            The set of disclosed row keys that would be used to refresh the view
   */
  private void getTreeStateKeys(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys)
  { 
    if(treeModel == null)
      return;

    if(disclosureState == null)
      return;

    for (int i = 0; i < treeModel.getRowCount(); i++)
    {
      treeModel.setRowIndex(i);
      Object rowData = treeModel.getRowData();

      PdbaasPoolMemberBean tgt = (PdbaasPoolMemberBean) rowData; 
      String key = tgt.getTargetGuid();
      String tname = tgt.getTargetName();
      String ttype = tgt.getTargetType();

      // The row whose name and type equal the current target is preselected. Name and type are
      // assumed non-null on every bean, since equals is called on them.
      if(tname.equals(targetName) && ttype.equals(targetType))
      {
        Object rowKey = treeModel.getRowKey();
        selectedRowKeys.add(rowKey);  
      }
 
      // A node is disclosed by membership of its GUID in disclosureState, regardless of the stored
      // row key value.
      if(disclosureState.containsKey(key))
      {
        Object rowKey = treeModel.getRowKey();
        disclosedRowKeys.add(rowKey);
      }

      if(treeModel.isContainer())
      {
        if(!treeModel.isContainerEmpty())
        {
          treeModel.enterContainer();
          getTreeStateKeys(selectedRowKeys, disclosedRowKeys);
          treeModel.exitContainer();
        }
      }
    }    
  }

  /**
   *   Toggle between search view and dual tree view
   */

  public void toggleSearchView()
  {
    if(inSearchView == true)
    {
      // Leaving the search view also discards the results and reloads the data, but only if a
      // search was actually run.
      if(inSearchMode == true)
      {
        undoSearch();
      }
      inSearchView = false;
    }
    else
    {
      inSearchView = true;	
    }
  }

  /**
   *   Get the result string for the number of matches for a given search string
   *
   *   @return  String message that shows the resulting number of matched targets
   */
  public String getSearchResultMessage()
  {
    if(getTotalMatchCount() > 0)
    {
      String totalCount = String.valueOf(getTotalMatchCount());
      return MessageFormat.format(rb.getString("SSA_PDBAAS_POOL_FIND_TARGETS_NUM"), totalCount);
    }
    else
    {
      // With zero matches the message echoes the criterion, which may be null if no search was
      // made.
      return MessageFormat.format(rb.getString("SSA_PDBAAS_POOL_NO_MATCHED_TARGET"), searchCriterium);       
    }
  
  }

  /**
   *   Get the navigation message string
   *
   *   @return  String that shows the current navigation in the search results
   */
  public String getNavigateMessage()
  {
    // Converts the zero-based index to one-based, e.g. currentIndex 2 of 5 matches reads "3 of 5".
    String currentIndex = String.valueOf(this.currentIndex + 1);
    String totalCount = String.valueOf(getTotalMatchCount());

    return MessageFormat.format(rb.getString("SSA_DPADMIN_CLOUD_FIND_A_OF_B"), 
                                currentIndex, totalCount);
  }

  /**
   *   Get the flag indicating if there is a next matched target after the current one
   *
   *   @return  boolean that indicates if a next matched target exists
   */
  public boolean getHasNextTarget()
  {
    // Next exists while the index is before the last match. With 3 matches, index 0 and 1 qualify
    // but 2 does not. With index -1 and no matches, -1 < -1 is false.
    return ((matchedTarget != null) && (currentIndex < matchedTarget.size() - 1));
  }
  
  /**
   *   Navigate to the next target in the search result. If the next target is present, select the target row 
   *   in the tree table.
   *  
   *   @param  selectedRowKeys
   *            The set of row keys that represent the selected rows in the tree
   */
  public void navigateToNextTarget(RowKeySet selectedRowKeys)
  {
    if(getHasNextTarget())
    {
      currentIndex += 1;
      PdbaasPoolMemberBean target  = matchedTarget.get(currentIndex);
      updateSearchedTarget(selectedRowKeys, target);
    }      
  }
  
  /**
   *   Get the flag indicating if there is a previous matched target before the current one
   *
   *   @return  boolean that indicates if a previous matched target exists
   */
  public boolean getHasPreviousTarget()
  {
    return ((matchedTarget != null) &&  (currentIndex > 0));
  }

  /**
   *   Navigate to the previous target in the search result. If the previous target is present, select the target 
   *   row in the tree table.
   *  
   *   @param  selectedRowKeys
   *            The set of row keys that represent the selected rows in the tree
   */
  public void navigateToPreviousTarget(RowKeySet selectedRowKeys)
  {
    if(getHasPreviousTarget())
    {
      currentIndex -= 1;
      PdbaasPoolMemberBean target  = matchedTarget.get(currentIndex);
      updateSearchedTarget(selectedRowKeys, target);
    }
  }
  
  /**
   *   Select the row of the given matched target in the tree table.
   *   
   *   @param  selectedRowKeys
   *            The set of row keys that represent the selected rows in the tree
   *   @param  target
   *            target to be selected in the tree
   */
  private void updateSearchedTarget(RowKeySet selectedRowKeys, PdbaasPoolMemberBean target)
  {
    // Only one match is selected at a time, so the selection is emptied and rebound to the current
    // model before the new row key is added.
    selectedRowKeys.clear();
    selectedRowKeys.setCollectionModel(treeModel);
    selectedRowKeys.removeAll();

    Object rowKey = matchedTargetToRowkey.get(target.getTargetGuid());
    selectedRowKeys.add(rowKey);
  }
  
  /**
   *   Check whether the search found any member targets matching the search criterion.
   *   
   *   @return true if in search mode and at least one member target matched.
   */
  public boolean isMatchedTargetFound()
  {
    return inSearchMode && getTotalMatchCount() > 0;
  }
  
  /**
   *   Update the disclosureState mapping which would be used for retrieving tree node disclosure information 
   *   in the view.
   *  
   *   @param  selectedRowKeys
   *            The set of row keys that represent the selected rows in the tree
   *   @param  disclosedRowKeys
   *            The set of row keys that represent the disclosed rows in the tree  
   */
  public void updateDisclosureState(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys)
  {
    // The state is rebuilt only from the disclosed rows the UI reports, so nodes the user
    // collapsed drop out. This assumes the tree model has already been built.
    disclosureState.clear();
    Object oldRK = treeModel.getRowKey();
    treeModel.setRowKey(null);

    addTreeStateNodes(selectedRowKeys, disclosedRowKeys);

    treeModel.setRowKey(oldRK);
  } 
  
  /**
   *   Populate the disclosureState hashMap that key indicates the target guid 
   *   and value indicates the rowKey. This is used by UI to retrieve the disclosed rows
   *   in the tree view
   *  
   *   @param  selectedRowKeys
   *            The set of row keys that represent the selected rows in the tree
   *   @param  disclosedRowKeys
   *            The set of disclosed row keys that would be used to refresh the view
   */

  private void addTreeStateNodes(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys)
  { 
    if(treeModel == null)
      return;

    for (int i = 0; i < treeModel.getRowCount(); i++)
    {
      treeModel.setRowIndex(i);
      Object rowData = treeModel.getRowData();
      Object rowKey = treeModel.getRowKey();

      PdbaasPoolMemberBean tgt = (PdbaasPoolMemberBean) rowData;
      String key = tgt.getTargetGuid();
 
      // Only rows the UI currently shows as expanded are recorded, keyed by GUID so they can be
      // matched again after the model is rebuilt.
      if(disclosedRowKeys.contains(rowKey))
      {
        disclosureState.put(key, rowKey);
      }

      if(treeModel.isContainer())
      {
        if(!treeModel.isContainerEmpty())
        {
          treeModel.enterContainer();
          addTreeStateNodes(selectedRowKeys, disclosedRowKeys);
          treeModel.exitContainer();
        }
      }
    }    
  }
  
  /**
   *   Get the total number of targets that match the search criterion
   *   @return integer that represents the number of member targets matched.
   */

  public int getTotalMatchCount()
  {
    return (matchedTarget != null)? matchedTarget.size() : 0;
  }
  
  /**
   *   Set the criterion to use a search expression for search results
   *
   *   @param searchCriterium  a search expression
   */
  public void setSearchCriterium(String searchCriterium)
  {
    this.searchCriterium = searchCriterium;
  }
  /**
   *   Get the criterion for the search expression to be used for search results
   *
   *   @return  A String representing the search expression
   */
  public String getSearchCriterium()
  {
    return searchCriterium;
  }
  
  /**
   *   Get the type of the target for the target member
   *   @return  the type of the target.
   */
  public String getTargetType()
  {
    return targetType;
  }
  
  /**
   *   Get the name of the target for the target member
   *   @return  the name of the target.
   */
  public String getTargetName()
  {
    return targetName;
  }

  /**
   *   Get the listing of the target members
   *   @return  A List of PdbaasPoolMemberBean object.
   */
  public List<PdbaasPoolMemberBean> getTreeData()
  {
    return roots;
  }

  /**
   *   Get the search view status
   *   @return  true if the current view contains a search view
   */
  public boolean isInSearchView()
  {
    return inSearchView;
  }
  
  /**
   *   Get the search mode status
   *   @return  true if in search mode
   */
  public boolean isInSearchMode()
  {
    return inSearchMode;
  }
  
  /**
   *   Set the flag that would indicate the display of member targets for the pool whose DB pool key is an SSA key
   *   @param  showOnlySsaPdb 
   *             boolean value to indicate if only member targets of a pool whose DB pool key is an SSA key
   *             need to be displayed
   */
  public void setShowOnlySsaPdb(boolean showOnlySsaPdb)
  {
    this.showOnlySsaPdb = showOnlySsaPdb;
  }
  
  /**
   *   Get the flag which indicates the display of member targets for the pool whose DB pool key is an SSA key
   *   @return  boolean indicating if only PDB's with SSA key need to be displayed
   */  
  public boolean isShowOnlySsaPdb()
  {
    return showOnlySsaPdb;
  }  
  
}
