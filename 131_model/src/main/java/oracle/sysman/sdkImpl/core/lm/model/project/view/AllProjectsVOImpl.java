package oracle.sysman.sdkImpl.core.lm.model.project.view;

import java.util.HashMap;
import java.util.Map;

import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaItem;
import oracle.jbo.ViewCriteriaManager;
import oracle.jbo.domain.Timestamp;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.common.AllProjectsVO;

/**
 * View object for the project dashboard search, which filters by status and entity type given as
 * comma-separated lists.
 */
public class AllProjectsVOImpl extends EMViewObjectImpl implements AllProjectsVO {
  
  private static final String S_SEARCH_VIEW_CRITERIA = "ProjDashSearchVOCriteria";

  public static final String S_SEARCH_STATUS_CSV_PARAM_NAME = "statusCSV";
  public static final String S_SEARCH_STATUS_CSV_ATTR_NAME = "Status";
  public static final String S_SEARCH_TTYPE_CSV_PARAM_NAME = "targetTypeCSV";
  public static final String S_SEARCH_TTYPE_CSV_ATTR_NAME = "EntityType";

  /**
   * Always-true condition that keeps the generated WHERE clause valid when a criteria item should
   * not filter.
   */
  public static final String S_IGNORE_WHERE = "1=1" ;
  /**
   * The CSV bind variable is split into rows by csv_to_list, so one bind value can carry any
   * number of statuses.
   */
  public static final String S_SEARCH_IN_STATUS_WHERE_CLAUSE = "status IN (select * from TABLE (cast (ecm_util.csv_to_list ( :"+ S_SEARCH_STATUS_CSV_PARAM_NAME +") as mgmt_medium_string_table)))";
  public static final String S_SEARCH_IN_TTYPE_WHERE_CLAUSE  = "entity_type IN (select * from TABLE (cast (ecm_util.csv_to_list ( :"+ S_SEARCH_TTYPE_CSV_PARAM_NAME +") as mgmt_medium_string_table)))";

  /**
   * This is the default constructor (do not remove).
   */
  public AllProjectsVOImpl() {
  }


  public Boolean isCurrentRowWritable() {
    AllProjectsVORowImpl curRow = (AllProjectsVORowImpl) getCurrentRow();
    // With no current row the answer is FALSE, not null.
    Boolean writable = Boolean.FALSE;
    if (curRow != null) {
      writable =  curRow.isWriteAllowed();
    }
    return writable;
  }


  @Override
  public void doSearch(HashMap inBindValues) {
    HashMap<String, Object> bindVals = inBindValues;
    // The old criteria and bind values are removed first, so an earlier search cannot leak into
    // this one.
    this.applyViewCriteria(null);
    this.clearBindParams();
    // A null or empty map leaves no criteria in place, so the query returns unfiltered rows;
    // clearSearch depends on this.
    if (bindVals != null && bindVals.size() != 0) {
      ViewCriteriaManager vcm = this.getViewCriteriaManager();
      ViewCriteria vc = vcm.getViewCriteria(S_SEARCH_VIEW_CRITERIA);

      // Each key in the map must name a bind variable of the search criteria.
      VariableValueManager vvm = vc.ensureVariableManager();

      for (Map.Entry<String, Object> entry : bindVals.entrySet()) {
        String paramName = entry.getKey();
        Object value = entry.getValue();
        vvm.setVariableValue(paramName, value);

      }
      // The criteria are applied only after every variable is set, so the query sees all of the
      // values.
      this.applyViewCriteria(vc);
    }

    this.executeQuery();

  }


  /**
   * Resets every search variable to null; owner is set twice, which has no further effect.
   */
  public void clearBindParams() {
    this.setdescription(null);
    this.setowner(null);
    this.sethasDueSoonTasks(null);
    this.sethasOverdueTasks(null);
    this.sethasTaskExceptions(null);
    this.sethasUnassignedTasks(null);
    this.setisDueSoon(null);
    this.setisOverdue(null);
    this.setname(null);
    this.setowner(null);
    this.setSchedEndDateAfter(null);
    this.setSchedEndDateBefore(null);
    this.setstatusCSV(null);
    this.settargetTypeCSV(null);
  }

  @Override
  public void clearSearch() {
    this.doSearch(null);
  }


  @Override
  public String getCriteriaItemClause(ViewCriteriaItem vci) {
    // Status and EntityType items of the search criteria are replaced by a CSV IN clause, but only
    // while a status or target type list is set.
    if (vci.getAttributeDef().getName().equals(S_SEARCH_STATUS_CSV_ATTR_NAME) &&
        vci.getViewCriteria().getName().contains(S_SEARCH_VIEW_CRITERIA) &&
        this.getstatusCSV() != null) {
      // A database query gets the real IN clause; in-memory evaluation gets the always-true
      // clause.
      if (vci.getViewCriteria().getRootViewCriteria().isCriteriaForQuery()) {
        return getINClauseForStatus(vci);
      }
      else {
        return getINClauseForCache(vci);
      }
    }
    else
    if (vci.getAttributeDef().getName().equals(S_SEARCH_TTYPE_CSV_ATTR_NAME) &&
        vci.getViewCriteria().getName().contains(S_SEARCH_VIEW_CRITERIA) &&
        this.gettargetTypeCSV() != null) {
      if (vci.getViewCriteria().getRootViewCriteria().isCriteriaForQuery()) {
        return getINClauseForTargetTypes(vci);
      }
      else {
        return getINClauseForCache(vci);
      }
    }
    else {
      return super.getCriteriaItemClause(vci);
    }
  }

  protected String getINClauseForStatus(ViewCriteriaItem vci) {

    String bindVarValue = this.getstatusCSV();
    String whereClause = S_IGNORE_WHERE;
    // A blank or whitespace-only list does not filter, for example "  " gives 1=1.
    if (bindVarValue != null && !(bindVarValue.trim().length() == 0)) {
      whereClause = S_SEARCH_IN_STATUS_WHERE_CLAUSE;
    }

    return whereClause;
  }


  protected String getINClauseForTargetTypes(ViewCriteriaItem vci) {

    String bindVarValue = this.gettargetTypeCSV();
    String whereClause = S_IGNORE_WHERE;

    if (bindVarValue != null && !(bindVarValue.trim().length() == 0)) {
      whereClause = S_SEARCH_IN_TTYPE_WHERE_CLAUSE;
    }
    return whereClause;
  }

  // If the ViewObject is cached, and we are reusing the same cached data, the where
  // clause will be reused and therefore we have to just add a dummy condition that is always true.

  protected String getINClauseForCache(ViewCriteriaItem vci) {
    return S_IGNORE_WHERE;
  }




  /**
   * Returns the variable value for project_id
   */
  public oracle.jbo.domain.Number getproject_id() {
    return (oracle.jbo.domain.Number)getNamedWhereClauseParam("project_id");
  }

  /**
   * Sets <code>value</code> for variable project_id
   */
  public void setproject_id(oracle.jbo.domain.Number value) {
    setNamedWhereClauseParam("project_id", value);
  }

  /**
   * Returns the variable value for name
   */
  public String getname() {
    return (String) ensureVariableManager().getVariableValue("name");
  }

  /**
   * Sets <code>value</code> for variable name
   */
  public void setname(String value) {
    ensureVariableManager().setVariableValue("name", value);
  }

  /**
   * Returns the variable value for description
   */
  public String getdescription() {
    return (String) ensureVariableManager().getVariableValue("description");
  }

  /**
   * Sets <code>value</code> for variable description
   */
  public void setdescription(String value) {
    ensureVariableManager().setVariableValue("description", value);
  }

  /**
   * Returns the variable value for statusCSV
   */
  public String getstatusCSV() {
    return (String) ensureVariableManager().getVariableValue("statusCSV");
  }

  /**
   * Sets <code>value</code> for variable statusCSV
   */
  public void setstatusCSV(String value) {
    ensureVariableManager().setVariableValue("statusCSV", value);
  }

  /**
   * Returns the variable value for hasOverdueTasks
   */
  public oracle.jbo.domain.Number gethasOverdueTasks() {
    return (oracle.jbo.domain.Number) ensureVariableManager().getVariableValue("hasOverdueTasks");
  }

  /**
   * Sets <code>value</code> for variable hasOverdueTasks
   */
  public void sethasOverdueTasks(oracle.jbo.domain.Number value) {
    ensureVariableManager().setVariableValue("hasOverdueTasks", value);
  }

  /**
   * Returns the variable value for hasDueSoonTasks
   */
  public oracle.jbo.domain.Number gethasDueSoonTasks() {
    return (oracle.jbo.domain.Number) ensureVariableManager().getVariableValue("hasDueSoonTasks");
  }

  /**
   * Sets <code>value</code> for variable hasDueSoonTasks
   */
  public void sethasDueSoonTasks(oracle.jbo.domain.Number value) {
    ensureVariableManager().setVariableValue("hasDueSoonTasks", value);
  }

  /**
   * Returns the variable value for hasUnassignedTasks
   */
  public oracle.jbo.domain.Number gethasUnassignedTasks() {
    return (oracle.jbo.domain.Number) ensureVariableManager().getVariableValue("hasUnassignedTasks");
  }

  /**
   * Sets <code>value</code> for variable hasUnassignedTasks
   */
  public void sethasUnassignedTasks(oracle.jbo.domain.Number value) {
    ensureVariableManager().setVariableValue("hasUnassignedTasks", value);
  }

  /**
   * Returns the variable value for SchedEndDateAfter
   */
  public Timestamp getSchedEndDateAfter() {
    return (Timestamp) ensureVariableManager().getVariableValue("SchedEndDateAfter");
  }

  /**
   * Sets <code>value</code> for variable SchedEndDateAfter
   */
  public void setSchedEndDateAfter(Timestamp value) {
    ensureVariableManager().setVariableValue("SchedEndDateAfter", value);
  }

  /**
   * Returns the variable value for SchedEndDateBefore
   */
  public Timestamp getSchedEndDateBefore() {
    return (Timestamp) ensureVariableManager().getVariableValue("SchedEndDateBefore");
  }

  /**
   * Sets <code>value</code> for variable SchedEndDateBefore
   */
  public void setSchedEndDateBefore(Timestamp value) {
    ensureVariableManager().setVariableValue("SchedEndDateBefore", value);
  }

  /**
   * Returns the variable value for hasTaskExceptions
   */
  public oracle.jbo.domain.Number gethasTaskExceptions() {
    return (oracle.jbo.domain.Number) ensureVariableManager().getVariableValue("hasTaskExceptions");
  }

  /**
   * Sets <code>value</code> for variable hasTaskExceptions
   */
  public void sethasTaskExceptions(oracle.jbo.domain.Number value) {
    ensureVariableManager().setVariableValue("hasTaskExceptions", value);
  }

  /**
   * Returns the variable value for isDueSoon
   */
  public oracle.jbo.domain.Number getisDueSoon() {
    return (oracle.jbo.domain.Number) ensureVariableManager().getVariableValue("isDueSoon");
  }

  /**
   * Sets <code>value</code> for variable isDueSoon
   */
  public void setisDueSoon(oracle.jbo.domain.Number value) {
    ensureVariableManager().setVariableValue("isDueSoon", value);
  }

  /**
   * Returns the variable value for isOverdue
   */
  public oracle.jbo.domain.Number getisOverdue() {
    return (oracle.jbo.domain.Number) ensureVariableManager().getVariableValue("isOverdue");
  }

  /**
   * Sets <code>value</code> for variable isOverdue
   */
  public void setisOverdue(oracle.jbo.domain.Number value) {
    ensureVariableManager().setVariableValue("isOverdue", value);
  }

  /**
   * Returns the variable value for owner
   */
  public String getowner() {
    return (String) ensureVariableManager().getVariableValue("owner");
  }

  /**
   * Sets <code>value</code> for variable owner
   */
  public void setowner(String value) {
    ensureVariableManager().setVariableValue("owner", value);
  }

  /**
   * Returns the variable value for targetTypeCSV
   */
  public String gettargetTypeCSV() {
    return (String) ensureVariableManager().getVariableValue("targetTypeCSV");
  }

  /**
   * Sets <code>value</code> for variable targetTypeCSV
   */
  public void settargetTypeCSV(String value) {
    ensureVariableManager().setVariableValue("targetTypeCSV", value);
  }


}
