/*
 * Keeps the per-session state of a target's member tree on its Home page, including the target's
 * name and type, the loaded member beans, a lazily built tree model and the search results.
 * loadTargetMembersInfo reloads the members through SchaasPoolMemberUtil and links each bean under
 * its parent. getTreeModelData later wraps the roots in a SchaasRowKeyPropertyTreeModel and copies
 * the saved disclosure and selection into the caller's RowKeySets. doSearch walks that model
 * depth-first, collecting matching members and opening their ancestors, and the navigate methods
 * then move the selection from match to match. updateDisclosureState writes the view's expanded
 * rows back into disclosureState, so they survive the next rebuild.
 */
package oracle.sysman.ssa.dbaas.model.sch.pool.state;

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
import oracle.sysman.ssa.dbaas.model.sch.pool.beans.SchaasPoolMemberBean;
import oracle.sysman.ssa.dbaas.model.sch.pool.impl.SchaasRowKeyPropertyTreeModel;
import oracle.sysman.ssa.dbaas.model.sch.pool.util.SchaasPoolMemberUtil;
import oracle.sysman.ssa.dbaas.model.sch.rb.SchaasModelMsg;

import org.apache.myfaces.trinidad.model.RowKeySet;
import org.apache.myfaces.trinidad.model.TreeModel;

/**
 * This file defines SchaasTargetHomeMembersState class.  It represents the session state of the Home page for a given target:  Target's Members tab, Search mode/view.
 */

public class SchaasTargetHomeMembersState {

  //Target Info
  private String                 targetType               = null;
  private String                 targetName               = null;
  /**
   * Maps a member GUID to a row key or key list; only the presence of a GUID is read back, to
   * decide which rows start expanded.
   */
  private Map<String, Object>      disclosureState          = null;
  private List<SchaasPoolMemberBean>      roots                    = null;
  /**
   * Null until getTreeModelData builds it; initializeData sets it back to null so that the next
   * request rebuilds it from fresh roots.
   */
  private TreeModel              treeModel                = null;
  /**
   * The view flag tracks whether the search bar is shown, while the mode flag tracks whether a
   * search has actually been run; the view can be open with no search yet.
   */
  private boolean                inSearchView             = false;
  private boolean                inSearchMode             = false;
  private List<SchaasPoolMemberBean>      matchedTarget            = null;
  /**
   * Zero-based position in matchedTarget of the selected match; -1 means there is no current
   * match.
   */
  private int                    currentIndex             = -1;
  /**
   * Links each matched GUID to the row key it had during the search; the key is valid only for the
   * tree model that was searched.
   */
  private Map<String, Object>    matchedTargetToRowkey    = null;
  private String                 searchCriterium          = null;
  /**
   * Passed to the member query, so a change takes effect only at the next load or search.
   */
  private boolean                showOnlySsaSvc           = false;
  ResourceBundle                 rb                       = null;

  private static Logger logger = Logger.getLogger(SchaasTargetHomeMembersState.class);

  /**
   * Constructor.
   *
   */
  public SchaasTargetHomeMembersState(Locale locale) {
    // Messages are looked up in the session's locale for the search result and navigation texts.
    rb = ResourceBundle.getBundle(SchaasModelMsg.class.getName(),locale);
    disclosureState = new HashMap <String, Object>();
  }

  /**
   * Save target type
   * @param targetType Target type to change.
   */
  public void setTargetType (String targetType) {
    this.targetType = targetType;
  }

  /**
   * Save target name
   * @param targetName Target Name to change.
   */
  public void setTargetName (String targetName) {
    this.targetName = targetName;
  }
  
  /**
   * Retrieve members for the specified target name and type
   * @param name target name of the members to retrieve
   * @param type target type of the members to retrieve
   */
  public void loadTargetMembersInfo(String name, String type) {
    // A null or empty argument keeps the previous name or type. A different value clears the saved
    // expansion, so rows opened under the last target do not carry over.
    if (!SsaCommonUtil.isNullOrEmpty(name)) {
      if (!name.equals(targetName)) {
        disclosureState.clear();
      }
      targetName = name;
    }
    if (!SsaCommonUtil.isNullOrEmpty(type)) {
      if (!type.equals(targetType)) {
        disclosureState.clear();
      }
      targetType = type;
    }
    logger.info("Loading member data for: " + targetName + "\tof type: " + targetType);
    // Members are always reloaded, even for the same target, and any search is dropped.
    this.resetMembers();
    this.initializeData();
  }
  
  /**
   * Clear the search state and the loaded members
   */
  private void resetMembers() {
    this.clearSearch();
    this.roots = null;
  }

  /**
   * initialize member target data
   *
   */
  private void initializeData() {
    treeModel = null;
    this.roots = this.populateMemberTargets(this.getAllTargetMembers());
    // Only when nothing is saved, e.g. after a target change, is each root marked as disclosed, so
    // the first view opens the top level. Each entry holds a one-element list with the GUID.
    if (disclosureState.isEmpty() && roots != null && roots.size() > 0) {
      List<String> rowKey;
      for(int i = 0; i < roots.size(); i++) {
        rowKey = new ArrayList<String>();
        rowKey.add(roots.get(i).getTargetGuid());
        disclosureState.put(roots.get(i).getTargetGuid(), rowKey);
      }
    }
  }
  
  /**
   * Get all members
   * @return member targets, or null if they could not be retrieved
   */
  private List<SchaasPoolMemberBean> getAllTargetMembers() {
    List<SchaasPoolMemberBean> allMemberTargets = null;
    try {
      allMemberTargets = SchaasPoolMemberUtil.getAllTargetMembers(this.targetName, this.targetType, EMExecutionContext.getExecutionContext().getConnection(), this.showOnlySsaSvc);
    } catch (SQLException e) {
      // On a query failure the error is logged and null is returned, so roots becomes null and the
      // tree shows no members.
      logger.severe("An exception occurred while getting member targets." + e.getMessage(), e);
    }

    return allMemberTargets;
  }
  

  /**
   * Copies the list of member targets and links each one to its parent
   * @param memTargetList
   * @return list of root SchaasPoolMemberBean objects with parent-children relationships
   */
  private List<SchaasPoolMemberBean> populateMemberTargets(List<SchaasPoolMemberBean> memTargetList) {
    List<SchaasPoolMemberBean> memberBeanList = null;
    // Null or empty input yields null rather than an empty list.
    if (memTargetList != null && memTargetList.size() != 0) {
      memberBeanList = new ArrayList<SchaasPoolMemberBean>();
      Map<String, SchaasPoolMemberBean> parentMap = new HashMap<String, SchaasPoolMemberBean>();
      SchaasPoolMemberBean simpleTgt = null;
      String parentGuid = null;
      SchaasPoolMemberBean parentTgt = null;
      // A bean is linked to its parent only if the parent was seen earlier in the list, so input
      // order matters. For example, A (parent X), then B (parent A), then C (parent Z) gives roots
      // [A, C] with B under A; if B came before A, B would be a root.
      for(SchaasPoolMemberBean tgt : memTargetList) {
        simpleTgt = new SchaasPoolMemberBean(tgt);
        // Copies are registered by GUID before the parent lookup, so later members can find this
        // one as their parent.
        parentMap.put(simpleTgt.getTargetGuid(), simpleTgt);
        parentGuid = simpleTgt.getParentTargetGuid();
        parentTgt = parentMap.get(parentGuid);
        if (parentMap.containsKey(parentGuid)) {
          parentTgt.addChildTarget(simpleTgt);
        } else {
          memberBeanList.add(simpleTgt);
        }
      }
    } else {
      return memberBeanList;
    }
    return memberBeanList;
  }

  /**
   * Update tree model
   * @param selectedRowKeys
   * @param disclosedRowKeys
   */
  private void updateTreeModel(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys) {
    if (treeModel == null) {
      // The model reads each bean's targetGuid property for row keys and its childTarget property
      // for children. It is built once per reload; later calls reuse it until initializeData
      // clears it.
      treeModel = new SchaasRowKeyPropertyTreeModel(roots, "targetGuid", "childTarget");
      updateRowKeys(selectedRowKeys, disclosedRowKeys);//Here disclosed Row Keys are updated based on last view i.e. disclosureState.
    }
  }

  public TreeModel getTreeModelData(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys) {
    if (treeModel == null) {
      // The caller's key sets are rebound to the new model and refilled from disclosureState.
      updateTreeModel(selectedRowKeys, disclosedRowKeys);
      // A search term is applied again to a rebuilt model while a search is active, so results
      // reappear after the data is reloaded.
      if (searchCriterium != null && inSearchMode) {
        doSearch(selectedRowKeys, disclosedRowKeys);
      }
    }
    return treeModel;
  }

  public void undoSearch() {
    clearSearch();
    initializeData();
  }

  private void clearSearch() {
    inSearchView = false;
    inSearchMode = false;
    matchedTarget = null;
    matchedTargetToRowkey = null;
    currentIndex = -1;
  }

  public void doSearch(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys) {
    // Each search starts from a full reload, so matches, row keys and the tree model all come from
    // current data.
    undoSearch();
    if (searchCriterium != null) {
      searchCriterium = searchCriterium.trim();
    }
    inSearchMode = true;
    inSearchView = true;

    // The rebuild restores the saved expansion before matching adds the ancestors of new hits.
    updateTreeModel(selectedRowKeys, disclosedRowKeys);

    // Binding the selection to the new model and emptying it leaves only the first match selected
    // below.
    selectedRowKeys.clear();
    selectedRowKeys.setCollectionModel(treeModel);
    selectedRowKeys.removeAll();

    // Compile the search string into a Pattern.
    Pattern pattern = Pattern.compile(searchCriterium, Pattern.CASE_INSENSITIVE | Pattern.LITERAL | Pattern.UNICODE_CASE | Pattern.CANON_EQ);

    // Setting a null row key puts the model at the top level, so the walk starts at the roots. The
    // pattern compiled above treats the criterium as plain text, matched case-insensitively in
    // Unicode.
    Object oldRK = treeModel.getRowKey();
    treeModel.setRowKey(null);

    matchedTarget = new ArrayList<SchaasPoolMemberBean>();
    matchedTargetToRowkey = new HashMap<String, Object>();

    searchTreeStateNodes(pattern, disclosedRowKeys);
    // With matches, the first one in depth-first order is selected. For example, root R with
    // children "db1" and "db2" and criterium "db" gives matches [db1, db2], R is disclosed and db1
    // is selected.
    if (matchedTarget != null && matchedTarget.size() > 0) {
      currentIndex = 0;
      SchaasPoolMemberBean target = matchedTarget.get(currentIndex);
      selectedRowKeys.add(matchedTargetToRowkey.get(target.getTargetGuid()));
    } else {
      currentIndex = -1;
    }
    // The model's current row is restored so the caller sees it as it was before the walk.
    treeModel.setRowKey(oldRK);
  }

  private boolean searchTreeStateNodes(Pattern pattern, RowKeySet disclosedRowKeys) {
    if (treeModel == null) {
      return false;
    }
    boolean retVal = false;
    boolean childRetVal = false;
    SchaasPoolMemberBean tgt;
    String tguid;
    String tname;

    // The walk visits one level of the model's current container, and recursion covers the lower
    // levels.
    for (int i = 0; i < treeModel.getRowCount(); i++) {
      treeModel.setRowIndex(i);
      Object rowData = treeModel.getRowData();
      Object rowKey = treeModel.getRowKey();
      tgt = (SchaasPoolMemberBean)rowData;
      tguid = tgt.getTargetGuid();
      tname = tgt.getTargetName();
      // Match the searchCriterium against tname
      Matcher matcher = pattern.matcher(tname);
      // find() matches anywhere in the name, not only at its start.
      if (matcher.find()) {
        matchedTarget.add(tgt);
        matchedTargetToRowkey.put(tguid, rowKey);
        retVal = true;
      }
      // Recursion uses enterContainer and exitContainer in pairs, so after each child level the
      // model is back at this row's level and the loop index stays valid.
      if (treeModel.isContainer() && !treeModel.isContainerEmpty()) {
        treeModel.enterContainer();
        childRetVal = searchTreeStateNodes(pattern, disclosedRowKeys);
        treeModel.exitContainer();
        // A row is expanded only when something below it matched, in the view and in
        // disclosureState, which makes every hit visible. A matching row whose own children do not
        // match stays closed.
        if (childRetVal) {
          disclosedRowKeys.add(rowKey);
          disclosureState.put(tguid, rowKey);
          retVal = true;
        }
      }
    }
    return retVal;
  }

  /**
   * Add keys to selectedRowKeys & disclosedRowKeys
   * @param selectedRowKeys
   * @param disclosedRowKeys
   */
  private void updateRowKeys(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys) {
    // Nothing is done unless both key sets and the model exist; this is the case when
    // getTreeModelData is given null sets.
    if (selectedRowKeys != null && disclosedRowKeys != null && treeModel != null) {
      selectedRowKeys.clear();
      // Clearing, rebinding to the current model and emptying drops any keys from an earlier model
      // before new ones are added.
      selectedRowKeys.setCollectionModel(treeModel);
      selectedRowKeys.removeAll();
  
      disclosedRowKeys.clear();
      disclosedRowKeys.setCollectionModel(treeModel);
      disclosedRowKeys.removeAll();
  
      Object oldRK = treeModel.getRowKey();
      treeModel.setRowKey(null);
      this.getTreeStateKeys(selectedRowKeys, disclosedRowKeys);
      treeModel.setRowKey(oldRK);
    }
  }

  private void getTreeStateKeys(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys) {
    if (treeModel == null || disclosureState == null) {
      return;
    }
    for (int i = 0; i < treeModel.getRowCount(); i++) {
      treeModel.setRowIndex(i);
      Object rowData = treeModel.getRowData();
      SchaasPoolMemberBean tgt = (SchaasPoolMemberBean)rowData;
      String key = tgt.getTargetGuid();
      String tname = tgt.getTargetName();
      String ttype = tgt.getTargetType();

      // The row that is the page's own target, matched by name and type, becomes the initial
      // selection.
      if (tname.equals(targetName) && ttype.equals(targetType)) {
        Object rowKey = treeModel.getRowKey();
        selectedRowKeys.add(rowKey);
      }
      // Rows are expanded by GUID, so the expansion survives a rebuild even though the row key
      // objects are new.
      if (disclosureState.containsKey(key)) {
        Object rowKey = treeModel.getRowKey();
        disclosedRowKeys.add(rowKey);
      }
      if (treeModel.isContainer() && !treeModel.isContainerEmpty()) {
        treeModel.enterContainer();
        getTreeStateKeys(selectedRowKeys, disclosedRowKeys);
        treeModel.exitContainer();
      }
    }

  }

  public void toggleSearchView() {
    // Entering the view leaves search mode off. Leaving the view also ends a running search,
    // resetting the matches and reloading data.
    if (inSearchView) {
      if (inSearchMode) {
        undoSearch();
      }
      inSearchView = false;
    } else {
      inSearchView = true;
    }
  }

  public String getSearchResultMessage() {
    // The count message takes the match total, and the no-match message takes the search text.
    if (this.getTotalMatchCount() > 0) {
      String totalCount = String.valueOf(this.getTotalMatchCount());
      return MessageFormat.format(rb.getString("SSA_SCHAAS_POOL_FIND_TARGETS_NUM"),totalCount);
    } else {
      return MessageFormat.format(rb.getString("SSA_SCHAAS_POOL_NO_MATCHED_TARGET"),searchCriterium);
    }
  }

  public String getNavigateMessage() {
    // The index is shown one-based, so match 0 of 3 reads as "1" of "3", and -1 with no matches
    // reads as "0".
    String currentIndex = String.valueOf(this.currentIndex + 1);
    String totalCount = String.valueOf(this.getTotalMatchCount());
    return MessageFormat.format(rb.getString("SSA_DPADMIN_CLOUD_FIND_A_OF_B"),currentIndex,totalCount);
  }

  public boolean getHasNextTarget() {
    // A next match exists while the index is below the last position. With 3 matches, indexes 0
    // and 1 allow a next one and index 2 does not; with an empty list, -1 < -1 is false.
    return (matchedTarget != null && currentIndex < matchedTarget.size() - 1);
  }

  public void navigateToNextTarget(RowKeySet selectedRowKeys) {
    if (getHasNextTarget()) {
      currentIndex++;
      SchaasPoolMemberBean target = matchedTarget.get(currentIndex);
      // The selection moves to the stored row key; the method does not change which rows are
      // disclosed.
      updateSearchedTarget(selectedRowKeys, target);
    }
  }

  public boolean getHasPreviousTarget() {
    return (matchedTarget != null && currentIndex > 0);
  }

  public void navigateToPreviousTarget(RowKeySet selectedRowKeys) {
    if (getHasPreviousTarget()) {
      currentIndex--;
      SchaasPoolMemberBean target = matchedTarget.get(currentIndex);
      updateSearchedTarget(selectedRowKeys, target);
    }
  }

  private void updateSearchedTarget(RowKeySet selectedRowKeys, SchaasPoolMemberBean target) {
    // Replaces the whole selection with the single row of the given match.
    selectedRowKeys.clear();
    selectedRowKeys.setCollectionModel(treeModel);
    selectedRowKeys.removeAll();
    Object rowKey = matchedTargetToRowkey.get(target.getTargetGuid());
    selectedRowKeys.add(rowKey);
  }

  public boolean isMatchedTargetFound() {
    // Outside search mode, stale counts are ignored and this always reports false.
    return (inSearchMode && getTotalMatchCount() > 0);
  }

  /**
   * Add data to disclosureState based on selectedRowKeys & disclosedRowKeys
   * @param selectedRowKeys
   * @param disclosedRowKeys
   */
  public void updateDisclosureState(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys) {
    // The map is rebuilt from scratch, so rows the user collapsed are no longer saved.
    disclosureState.clear();
    // Calling this requires that getTreeModelData has already built treeModel, because it is read
    // here without a null check.
    Object oldRK = treeModel.getRowKey();
    treeModel.setRowKey(null);
    addTreeStateNodes(selectedRowKeys, disclosedRowKeys);
    treeModel.setRowKey(oldRK);
  }

  private void addTreeStateNodes(RowKeySet selectedRowKeys, RowKeySet disclosedRowKeys) {
    if (treeModel == null) {
      return;
    }
    for (int i = 0; i < treeModel.getRowCount(); i++) {
      treeModel.setRowIndex(i);
      Object rowData = treeModel.getRowData();
      Object rowKey = treeModel.getRowKey();
      SchaasPoolMemberBean tgt = (SchaasPoolMemberBean)rowData;
      String key = tgt.getTargetGuid();

      // Every disclosed row at any depth is saved by GUID, so the expansion can be replayed after
      // the next rebuild.
      if (disclosedRowKeys.contains(rowKey)) {
        disclosureState.put(key, rowKey);
      }
      if (treeModel.isContainer() && !treeModel.isContainerEmpty()) {
        treeModel.enterContainer();
        addTreeStateNodes(selectedRowKeys, disclosedRowKeys);
        treeModel.exitContainer();
      }
    }

  }


  //**************************************************Getters/Setters*******************************************************************************//
  public int getTotalMatchCount() {
    // Zero when no search has run since the last reset.
    return (matchedTarget != null)? matchedTarget.size() : 0;
  }


  public void setSearchCriterium(String searchCriterium) {
    // The text is stored as given and is trimmed only when doSearch runs.
    this.searchCriterium = searchCriterium;
  }

  public String getSearchCriterium() {
    return searchCriterium;
  }

  public String getTargetType() {
    return targetType;
  }
  
  public String getTargetName() {
    return targetName;
  }

  public List<SchaasPoolMemberBean> getTreeData() {
    return this.roots;
  }

  public boolean isInSearchView() {
    return inSearchView;
  }

  public boolean isInSearchMode() {
    return inSearchMode;
  }
  public void setShowOnlySsaSvc(boolean showOnlySsaSvc) {
    // Changing this filter does not reload data by itself.
    this.showOnlySsaSvc = showOnlySsaSvc;
  }

  public boolean isShowOnlySsaSvc() {
    return showOnlySsaSvc;
  }
}
