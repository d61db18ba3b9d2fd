/*
 * Runs a target search for adding entities to a project through an ADF view object whose query is
 * narrowed in layers. populateAddTargets first drops the task_ bind parameters and WHERE text left
 * from an earlier search and sets target_type. It then builds an extra WHERE clause from the
 * platform and member filter sets in the caller's map, defining and binding numbered parameters
 * for each filter. The view-level search variables behind the get/set accessors are then cleared,
 * and the remaining map entries are copied into the named view criteria before the query runs.
 */
package oracle.sysman.sdkImpl.core.lm.model.project.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import oracle.jbo.AttributeList;
import oracle.jbo.NoDefException;
import oracle.jbo.Row;
import oracle.jbo.RowSetIterator;
import oracle.jbo.Variable;
import oracle.jbo.VariableManager;
import oracle.jbo.VariableValueManager;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaManager;
import oracle.jbo.server.ViewObjectImpl;
import oracle.sysman.emSDK.core.adfext.bc.EMViewObjectImpl;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.core.lm.model.applicationModule.SdkLmAMImpl;
import oracle.sysman.sdkImpl.core.lm.model.project.view.common.ProjectAddEntityVO;
import oracle.sysman.sdkImpl.core.lm.model.task.EntityType;

public class ProjectAddEntityVOImpl  extends EMViewObjectImpl implements ProjectAddEntityVO
{

  /**
   * Logger for this view object.
   */
  private static Logger s_log = Logger.getLogger(ProjectAddEntityVOImpl.class);

  /**
   * Search parameter names.
   */
  public static final String  S_SEARCH_TARGET_NAME    = "target_name";
  public static final String  S_SEARCH_TARGET_TYPE    = "target_type";
  public static final String  S_SEARCH_MEMBER_OF      = "member_of";
  public static final String  S_SEARCH_HOST_NAME      = "host_name";
  public static final String  S_SEARCH_VERSION        = "version";
  public static final String  S_SEARCH_PLATFORM       = "platform";
  public static final String  S_SEARCH_LIFECYCLE      = "lifecycle";
  public static final String  S_SEARCH_LOB            = "lob";
  public static final String  S_SEARCH_DEPT           = "dept";
  public static final String  S_SEARCH_LOCATION       = "location";
  public static final String  S_SEARCH_COST_CENTER    = "cost_center";
  public static final String  S_SEARCH_CONTACT        = "contact";
  public static final String  S_SEARCH_COMMENT        = "user_comment";
  public static final String  S_SEARCH_PLATFORM_ID    = "platform_id";
  /**
   * Attribute of the system member type rows that isMemberType compares with an entity's type.
   */
  private static final String S_MEMBER_ATTR_NAME      = "MemberType";
  /**
   * Bind variable of the member type view object, set to this view's target_type before that view
   * is queried.
   */
  private static final String S_SYSTEM_TYPE_BIND_ATTR = "SystemTypeBV";
  
 
  /**
   * Keys in the populateAddTargets map whose values are TreeSet<EntityType> filter sets, not bind
   * values, so they are skipped when values are copied into the view criteria.
   */
  public static final String S_SEARCH_MEMBER_FILTERS = "S_SEARCH_MEMBER_FILTERS";
  public static final String S_SEARCH_PLATFORM_FILTERS = "S_SEARCH_PLATFORM_FILTERS";
  
  /**
   * Placeholder names inside the SQL templates below; the filter index is appended to each, so the
   * filter with index 3 binds :task_target_type3, :task_plfm_id13 and so on. The shared task_
   * prefix is what populateAddTargets uses to remove them before the next search.
   */
  private static final String S_WHERE_TYPE_PARAM = "task_target_type";
  
  private static final String S_WHERE_PLATFORM_PARAM1 = "task_plfm_id1";
  private static final String S_WHERE_PLATFORM_PARAM2 = "task_plfm_id2";
  private static final String S_WHERE_VERSION_PARAM1 = "task_version1";
  private static final String S_WHERE_VERSION_PARAM2 = "task_version2";
  
  /**
   * Matches an outer row whose peguid aggregate has a flat member of the given type and, unless
   * the platform or version parameter is null, whose member also has that platform id or version.
   * The null test and the comparison use separate parameters that are bound to the same value.
   */
  private static final String S_WHERE_MEMBER_FILTER =
    " EXISTS   (SELECT 1    FROM sysman.mgmt$target_flat_members mem,        sysman.em_ecm_mos_properties plt,        sysman.gc$global_target_properties ver   WHERE mem.aggregate_target_guid = peguid      AND (mem.member_target_type = :task_target_type)     AND (:task_plfm_id1 IS NULL           OR (plt.target_guid = mem.member_target_guid               AND plt.platform_id = :task_plfm_id2))     AND (:task_version1 IS NULL           OR (ver.target_guid = mem.member_target_guid               AND ver.target_version = :task_version2)))";

   
   /**
    * Lighter variant used when a member filter gives neither version nor platform, so only the
    * member type is checked.
    */
   private static final String S_WHERE_MEMBER_FILTER_TYPE_ONLY =
     " EXISTS   (SELECT 1    FROM sysman.mgmt$target_flat_members mem   WHERE mem.aggregate_target_guid = peguid      AND mem.member_target_type = :task_target_type)";

   /**
    * Matches the outer row's own platform id and version, where a null parameter accepts any
    * value.
    */
   private static final String S_WHERE_PLATFORM_FILTER = 
   "((peplatformid = :task_plfm_id1        or :task_plfm_id2 is null)  and (peversion = :task_version1        or :task_version2 is null))"; 

   /**
    * Lazily filled cache from lifecycle value to display text; see getLifecycleDisplay.
    */
   private HashMap<String, String> m_lifecycleMap;
   
  
  /**
   * Name of the view criteria for the target search.
   */
  private static final String S_SEARCH_VIEW_CRITERIA       = "ProjectAddEntityVOCriteria";

  @Override
  public void populateAddTargets(HashMap inBindValues, Boolean hasFilters)
  {
    HashMap<String, Object> bindVals = inBindValues;
    
    // reset where clause criteria
    applyViewCriteria(null);
    // reset where clause
    setWhereClause(null);
    // Filter parameters are defined again on each call, so every task_ parameter from a previous
    // search is removed first; parameters with other names are kept.
    AttributeList params =  getNamedWhereClauseParams();
    if (params != null) {
      String[] paramNames = params.getAttributeNames();
      for (String paramName: paramNames) {
         if (paramName.startsWith("task_")) {
           removeNamedWhereClauseParam(paramName);
         }
       }
    }  
    
    String targetType = (String)bindVals.get(S_SEARCH_TARGET_TYPE);
    // target_type must be set before the filters are built, because the member type lookup binds
    // its value.
    settarget_type(targetType);
    setPlatformFiltersAndWhereClause(bindVals);
    
    // Runs after the WHERE clause is built; target_type and platform_id are not among the
    // variables cleared, so the type just set stays in force.
    clearBindParams();
    
    // The named view criteria are applied only when the caller asks for filters and the map has
    // entries; otherwise the query runs with just the WHERE clause built above.
    if(hasFilters && (bindVals != null) && bindVals.size() != 0)
    {
      // Set the saved filters in the viewcriteria
      ViewCriteriaManager vcm = getViewCriteriaManager();
    
      ViewCriteria vc = vcm.getViewCriteria(S_SEARCH_VIEW_CRITERIA);

      VariableValueManager vvm = vc.ensureVariableManager();
      Set<Map.Entry<String,Object>> entries = bindVals.entrySet();
      Iterator<Map.Entry<String,Object>> iter = entries.iterator();
      while (iter.hasNext()) {
       Map.Entry<String,Object> entry = iter.next();
       String paramName = entry.getKey();
       // The two filter-set keys hold TreeSets rather than variable values, so they are skipped;
       // every other key is passed to the criteria as a variable name with its value.
       if ((!S_SEARCH_MEMBER_FILTERS.equals(paramName)) &&
           (!S_SEARCH_PLATFORM_FILTERS.equals(paramName))) {
         Object value = entry.getValue();
         vvm.setVariableValue(paramName, value);
       }
      }
    
      applyViewCriteria(vc);
    }
      
    if (s_log.isFinestEnabled())
    {
      dumpTargetQuery();
    }

    // Runs with whatever combination of WHERE clause, named parameters and criteria the steps
    // above left in place.
    executeQuery();
  }

  /**
   * Resets twelve view-level search variables to null; target_type and platform_id are left
   * unchanged.
   */
  public void clearBindParams()
  {
    settarget_name(null);
    sethost_name(null);
    setversion(null);
    setplatform(null);
    setlifecycle(null);
    setlob(null);
    setdept(null);
    setlocation(null);
    setmember_of(null);
    setcontact(null);
    setuser_comment(null);
    setcost_center(null);
  }
  
  /**
   * Clears the rowset's WHERE clause state: removes every WHERE-kind bind variable of this view
   * instance that is not defined in the ViewObject's ViewDef, then resets the execute parameters,
   * the WHERE clause and the WHERE clause parameters.
   */
  @SuppressWarnings("nls")
  public void clearWhereState()  {
   
    Variable[] viewInstanceVars = null;

    VariableManager viewInstanceVarMgr = ensureVariableManager();

    if (null != viewInstanceVarMgr)
    {
      viewInstanceVars  = viewInstanceVarMgr.getVariablesOfKind("where");
      if (viewInstanceVars != null)
      {
        Variable v;

        for (Variable element: viewInstanceVars)
        {
          v = element;

          // Only variables added at runtime are removed; those declared in the view definition are
          // kept.
          if (!hasViewDefVariableNamed(v.getName()))
          {
            removeNamedWhereClauseParam(v.getName());
          }
        }
      }
    }
    
    // Once the runtime variables are gone, the default rowset's execute parameters, WHERE text and
    // positional parameters are reset as well.
    getDefaultRowSet().setExecuteParameters(null, null, true);
    setWhereClause(null);
    getDefaultRowSet().setWhereClauseParams(null);
  }
  

  /**
   * Determines whether this View Object's View Definition defines a Bind Variable with the
   * specified name. This method encapsulates querying the View Object's {@link
   * oracle.jbo.VariableManager}that manages the View Definition's Bind Variables.
   *
   * @param name  the Bind Variable name to search for
   *
   * @return <code>true</code> if a Bind Variable with the specified name exists in the View Def;
   * <code>false</code> otherwise
   *
   * @see oracle.jbo.VariableManager
   */

  private boolean hasViewDefVariableNamed(String name)
  {
    boolean         ret             = false;
    VariableManager viewDefVarMgr   = getViewDef().ensureVariableManager();

    if (null != viewDefVarMgr)
    {
      try
      {
        // A NoDefException from the lookup counts as not found, so the method answers false
        // instead of throwing.
        ret =
          (viewDefVarMgr.findVariable(name) != null);
      }
      catch (NoDefException nde)
      {
      }
    }

    return ret;
  }


  /**
   * Each accessor reads or writes the same-named bind variable through this instance's variable
   * manager, so the values live in the view's variables rather than in fields.
   */
  public String gettarget_type()
  {
    return (String)ensureVariableManager().getVariableValue("target_type");
  }

  public void settarget_type(String value)
  {
    ensureVariableManager().setVariableValue("target_type", value);
  }
  
  public String getmember_of()
  {
    return (String)ensureVariableManager().getVariableValue("member_of");
  }

  public void setmember_of(String value)
  {
    ensureVariableManager().setVariableValue("member_of", value);
  }
  
  public String gettarget_name()
  {
    return (String)ensureVariableManager().getVariableValue("target_name");
  }

  public void settarget_name(String value)
  {
    ensureVariableManager().setVariableValue("target_name", value);
  }
  
  public String gethost_name()
  {
    return (String)ensureVariableManager().getVariableValue("host_name");
  }

  public void sethost_name(String value)
  {
    ensureVariableManager().setVariableValue("host_name", value);
  }
  
  public String getversion()
  {
    return (String)ensureVariableManager().getVariableValue("version");
  }

  public void setversion(String value)
  {
    ensureVariableManager().setVariableValue("version", value);
  }
  
  public String getplatform()
  {
    return (String)ensureVariableManager().getVariableValue("platform");
  }

  public void setplatform(String value)
  {
    ensureVariableManager().setVariableValue("platform", value);
  }
  
  public String getlifecycle()
  {
    return (String)ensureVariableManager().getVariableValue("lifecycle");
  }

  public void setlifecycle(String value)
  {
    ensureVariableManager().setVariableValue("lifecycle", value);
  }

  public String getlob()
  {
    return (String)ensureVariableManager().getVariableValue("lob");
  }

  public void setlob(String value)
  {
    ensureVariableManager().setVariableValue("lob", value);
  }
  
  public String getdept()
  {
    return (String)ensureVariableManager().getVariableValue("dept");
  }

  public void setdept(String value)
  {
    ensureVariableManager().setVariableValue("dept", value);
  }
  
  public String getlocation()
  {
    return (String)ensureVariableManager().getVariableValue("location");
  }

  public void setlocation(String value)
  {
    ensureVariableManager().setVariableValue("location", value);
  }
  
  /**
   * Built on first call by reading every row of the application module's lifecycle status LOV;
   * later changes to that LOV are not seen by this instance. Returns null for a value that had no
   * LOV row.
   */
  public String getLifecycleDisplay(String lifecycle) {
    if (m_lifecycleMap == null) {
      m_lifecycleMap = new HashMap<String, String>();
      SdkLmAMImpl am = (SdkLmAMImpl)getApplicationModule();
      EMViewObjectImpl lifecycleVO = am.getLifecycleStatusLOV();
      // A secondary iterator leaves the LOV's own current row untouched, and it is closed after
      // the scan.
      RowSetIterator iter = lifecycleVO.createRowSetIterator(null);
      while (iter.hasNext()) {
        LifecycleStatusLOVVORowImpl lifecycleRow = (LifecycleStatusLOVVORowImpl)iter.next();
        String value = lifecycleRow.getPropertyValue();
        String displayVal = lifecycleRow.getPropertyDisplayValue();
        m_lifecycleMap.put(value, displayVal);
      }
      iter.closeRowSetIterator();
    }
    return m_lifecycleMap.get(lifecycle);
  }
  
  public String getcontact()
  {
    return (String)ensureVariableManager().getVariableValue("contact");
  }

  public void setcontact(String value)
  {
    ensureVariableManager().setVariableValue("contact", value);
  }
  
  public String getcost_center()
  {
    return (String)ensureVariableManager().getVariableValue("cost_center");
  }

  public void setcost_center(String value)
  {
    ensureVariableManager().setVariableValue("cost_center", value);
  }
  
  public String getuser_comment()
  {
    return (String)ensureVariableManager().getVariableValue("user_comment");
  }

  public void setuser_comment(String value)
  {
    ensureVariableManager().setVariableValue("user_comment", value);
  }
  
  /**
   * Unlike the other search variables, platform_id holds an oracle.jbo.domain.Number.
   */
  public oracle.jbo.domain.Number getplatform_id()
  {
    return (oracle.jbo.domain.Number)ensureVariableManager().getVariableValue("platform_id");
  }

  public void setplatform_id(oracle.jbo.domain.Number value)
  {
    ensureVariableManager().setVariableValue("platform_id", value);
  }

  /**
   * Builds a WHERE clause shaped like (P0 or P1) and (M2 or M3), where each P is a platform filter
   * and each M a member filter, and binds their parameters. entityNum keeps counting across both
   * loops so each filter gets its own suffix: with two platform filters and one member filter, the
   * member filter uses suffix 2.
   */
  private void setPlatformFiltersAndWhereClause(HashMap<String, Object>  bindParams)  {
  
    StringBuilder whereClause = null;
    ArrayList<Object> paramValues = null;
    
    @SuppressWarnings("unchecked")
    TreeSet<EntityType> targetFilters = 
      (TreeSet<EntityType>)bindParams.get(S_SEARCH_PLATFORM_FILTERS);

    Iterator<EntityType> iter;
    EntityType etype;
    
    Integer entityNum = 0;

    boolean firstClause = true;

    // An empty platform set still yields "()"; the length check at the end keeps that alone from
    // being applied.
    if (targetFilters != null) {
      whereClause = new StringBuilder("(");
      paramValues = new ArrayList<Object>();
      iter = targetFilters.iterator();
      while (iter.hasNext()) {
        etype = iter.next();
        if (firstClause == false) {
          whereClause.append(" or ");
        }
        firstClause = false;

        replaceParams(whereClause, S_WHERE_PLATFORM_FILTER, etype, entityNum, false);
        entityNum++;
      }
      whereClause.append(")");
    
    }

    
    @SuppressWarnings("unchecked")
    TreeSet<EntityType> memberFilters = 
      (TreeSet<EntityType>)bindParams.get(S_SEARCH_MEMBER_FILTERS);

     
    if (memberFilters != null) {
      
      // The member type rows for the current target_type are fetched once here, before
      // isMemberType filters them for each entity.
      ViewObjectImpl memberTypeVO = (
        (SdkLmAMImpl)getApplicationModule()).getSystemMemberTypeVO();
      
      memberTypeVO.setNamedWhereClauseParam(S_SYSTEM_TYPE_BIND_ATTR, gettarget_type());
      memberTypeVO.executeQuery();
      
       
      firstClause = true;
      boolean memberFilterAdded = false;
      iter = memberFilters.iterator();
      while (iter.hasNext()) {
        etype = iter.next();
        // Entity types that are not members of the selected system type are skipped and do not use
        // up a suffix.
        if (isMemberType(etype)) {

          // The first accepted member filter opens the group, either as the whole clause or ANDed
          // onto the platform group.
          if (memberFilterAdded == false) {
            if (whereClause == null) {
              whereClause = new StringBuilder("(");
              paramValues = new ArrayList<Object>();
            }
            else {
              whereClause.append(" and (");
            }
            memberFilterAdded = true;
          }
              
          if (firstClause == false) {
            whereClause.append(" or ");
          }
          firstClause = false;

          // With no version and no platform the EXISTS needs only the type, so one parameter such
          // as task_target_type2 is defined and bound.
          if (((etype.getVersion() == null)) &&
              (etype.getPlatformId() == null)) {
            String typeParam = S_WHERE_TYPE_PARAM + entityNum.toString();
            whereClause.append(S_WHERE_MEMBER_FILTER_TYPE_ONLY.replaceFirst(S_WHERE_TYPE_PARAM, 
              typeParam));
            defineNamedWhereClauseParam(typeParam, null, null);

            setNamedWhereClauseParam(typeParam, etype.getType());
          }
          else {
            replaceParams(whereClause, S_WHERE_MEMBER_FILTER, etype, entityNum, true);
          }
          entityNum++;
        }
      }
      if (memberFilterAdded) {
        whereClause.append(")");
      }
    } 
    
    // A length of 2 or less means nothing beyond "(" and ")" was built, so the view's WHERE clause
    // stays cleared.
    if ((whereClause != null) && (whereClause.length() > 2)) {       
      setWhereClause(whereClause.toString());
    }
  }
  
  /**
   * Renames the four platform and version placeholders in the template by appending entityNum,
   * defines each as a named WHERE parameter, binds it, and appends the renamed text to
   * whereClause. For entityNum 0 they become task_plfm_id10, task_plfm_id20, task_version10 and
   * task_version20. replaceFirst takes a regular expression, which matches literally here because
   * the names hold only letters, digits and underscores.
   */
  private String replaceParams(final StringBuilder whereClause, String clause, 
      final EntityType etype, int entityNum, boolean includeType) 
  {
    String entNum = Integer.toString(entityNum);
    
    String platform1 = S_WHERE_PLATFORM_PARAM1 + entNum; 
    String platform2 = S_WHERE_PLATFORM_PARAM2 + entNum; 
    String version1  = S_WHERE_VERSION_PARAM1 + entNum; 
    String version2  = S_WHERE_VERSION_PARAM2 + entNum; 
 
    clause = clause.replaceFirst(S_WHERE_PLATFORM_PARAM1, platform1);
    clause = clause.replaceFirst(S_WHERE_PLATFORM_PARAM2, platform2);
    clause = clause.replaceFirst(S_WHERE_VERSION_PARAM1, version1);
    clause = clause.replaceFirst(S_WHERE_VERSION_PARAM2, version2);
    
    defineNamedWhereClauseParam(platform1, null, null);
    // Each template tests a value for null and also compares it, so both parameters of a pair
    // receive the same value: the platform id as a Number, or the version.
    setNamedWhereClauseParam(platform1, etype.getPlatformIdAsNumber());
    defineNamedWhereClauseParam(platform2, null, null);
    setNamedWhereClauseParam(platform2, etype.getPlatformIdAsNumber());
    defineNamedWhereClauseParam(version1, null, null);
    setNamedWhereClauseParam(version1, etype.getVersion());
    defineNamedWhereClauseParam(version2, null, null);
    setNamedWhereClauseParam(version2, etype.getVersion());

    setNamedWhereClauseParam(platform2, etype.getPlatformIdAsNumber());
    
    // Only the member template carries a type placeholder; the platform template is passed with
    // false.
    if (includeType) {
      
      String type1 = S_WHERE_TYPE_PARAM + entNum;
      
      clause = clause.replaceFirst(S_WHERE_TYPE_PARAM,       type1);    
      defineNamedWhereClauseParam(type1,  null, null);
      setNamedWhereClauseParam(type1,  etype.getType());
    }
    whereClause.append(clause);
    return clause;
  }
  
  /**
   * True when the member type view object has at least one row whose MemberType equals the
   * entity's type. It relies on that view having been queried for the current target_type
   * beforehand.
   */
  private boolean isMemberType(EntityType etype) {
    boolean isMemberType = false;
    
    ViewObjectImpl vo = ((SdkLmAMImpl)getApplicationModule()).getSystemMemberTypeVO();
    Row[] matchingRows =
      vo.getFilteredRows(S_MEMBER_ATTR_NAME, etype.getType());
    
    if ((matchingRows != null) && (matchingRows.length > 0)) {
      isMemberType = true;
    }
    return isMemberType;
  }

  /**
   * This is a debug routine, for tracing out the named where clause bind values.
   */
  @SuppressWarnings("nls")
  public void dumpTargetQuery()
  {
    s_log.finest("ECM LM START add target query ");

    // Only parameters with a non-null value are logged, so unset optional filters are left out of
    // the trace.
    AttributeList alist = getNamedWhereClauseParams();

    if (null != alist)
    {
      int numAttrs = alist.getAttributeCount();

      if (numAttrs > 0)
      {
        String[] names = alist.getAttributeNames();
        Object[] values = alist.getAttributeValues();

        for (int i = 0; i < numAttrs; ++i)
        {
          if (null != values[i])
          {
            s_log.finest("CAP add target bind" + names[i] + " = <" + values[i] + ">");
          }
        }
      }
    }

    s_log.finest("ECM LM END add target query ");
  }
  
  
    
}
