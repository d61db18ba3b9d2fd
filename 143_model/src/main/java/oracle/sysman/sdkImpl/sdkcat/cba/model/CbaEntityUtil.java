/*
 * Reads metadata tables (entity types, usage modes, allowed-parent chains, item definitions and a
 * revision parameter) into maps, sets and lists, and runs two stored procedures that purge
 * entities. Most public loaders come as a pair of overloads, one taking a DBTransaction and one a
 * JDBC Connection. Both prepare the statement and pass it to a private helper of the same name
 * that runs the query, builds the collection, and closes the statement and result set. SQL errors
 * are logged rather than thrown, so callers get an empty or partly filled collection. The class
 * keeps no mutable state: only SQL constants and a logger.
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.jbo.server.DBTransaction;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaEntityType;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.CbaItem;
import oracle.sysman.sdkImpl.sdkcat.cba.model.pojo.EntityUsageMode;

public class CbaEntityUtil
{
  private static final String COMP_APP_SYSTEM = "composite_application_system";
  
  /**
   * Reads all entity type rows with no status filter; the EM-keyed map, the entity-type-keyed map
   * and the list loader all reuse it and differ only in how they key or filter the rows.
   */
  private static final String ENTITY_TYPE_SQL = 
    "SELECT entity_type, em_entity_type,  default_usage_mode_id, " +
    "resource_bundle_pkg, status, type_category,  display_name_nlsid, type_display_name, plugin_id " +
    " FROM emct_cba_entity_types";

  /**
   * Reads all usage modes, including inactive ones, with no ORDER BY, so the grouping helper
   * cannot rely on rows of one EM entity type arriving together.
   */
  private static final String ENTITY_USAGE_MODE_SQL =
    "SELECT usage_mode_id, usage_mode_name,display_name, entity_type, em_entity_type, status, display_name_nlsid, is_chargeable, is_navigational" +
    "\n FROM emct_cba_usage_modes";

  
 /**
  * Hierarchical query that starts at allowed-parent rows of chargeable usage modes and climbs
  * upward, each next row being the one whose entity_type equals the previous row's
  * parent_entity_type. NOCYCLE stops loops. Rows come out depth first, so a chain's rows are
  * consecutive; later rows carry the ancestor's own usage_mode_id, not the starting one.
  */
 private static final String CHARGEABLE_MEMBER_USAGE_MODE_SQL =
  "SELECT ep.usage_mode_id, ep.entity_type, ep.parent_entity_type\n" +   
  "  FROM emct_cba_allowed_parents ep, emct_cba_usage_modes um, emct_cba_entity_types ety\n" + 
  " WHERE ep.entity_type = um.entity_type\n" +  
  "   AND\n" + 
  "    um.entity_type = ety.entity_type\n" + 
  "   AND\n" + 
  "    ep.usage_mode_id = um.usage_mode_id\n" +  
  "   AND\n" + 
  "    um.status = 1\n" +  
  "   AND\n" + 
  "    ety.status = 1\n" +  
  "    START WITH um.is_chargeable  = 1\n" + 
  "    CONNECT BY NOCYCLE PRIOR ep.parent_entity_type = ep.entity_type\n";

 /**
  * The null parent column lets the shared row handler record each chargeable mode only against its
  * own entity type, without touching any parent.
  */
 private static final String CHARGEABLE_ENTITY_USAGE_MODE_SQL =
  "    SELECT  um.usage_mode_id, um.entity_type, null as parent_entity_type\n" +  
  "     FROM emct_cba_usage_modes um where is_chargeable  = 1\n";

 private static final String NAVIGATIONAL_ENTITY_USAGE_MODE_SQL =
  "    SELECT  um.usage_mode_id, um.entity_type \n" +  
  "     FROM emct_cba_usage_modes um where IS_NAVIGATIONAL  = 1\n";


 /**
  * Same upward walk as the member query, but it starts only from chargeable modes whose default
  * template holds at least one active item definition with an associated universal item. The UNION
  * branch adds those starting modes themselves with a null parent, and UNION drops duplicate rows.
  */
 private static final String BASE_PLAN_USAGE_MODE_SQL =
  "SELECT ep.usage_mode_id, ep.entity_type, ep.parent_entity_type\n" + 
  "  FROM emct_cba_allowed_parents ep, emct_cba_usage_modes um, emct_cba_entity_types ety\n" + 
  " WHERE ep.entity_type = um.entity_type\n" +  
  "   AND\n" + 
  "    um.entity_type = ety.entity_type\n" + 
  "   AND\n" + 
  "    ep.usage_mode_id = um.usage_mode_id\n" +  
  "   AND\n" + 
  "    um.status = 1\n" +  
  "   AND\n" + 
  "    ety.status  = 1\n" +  
  "    START WITH um.is_chargeable    = 1 and um.default_template_id IN\n" +  
  "    ( SELECT DISTINCT template_id \n" + 
  "        FROM emct_item_defs itd, emct_cba_template_items titem\n" + 
  "        WHERE itd.item_id = titem.item_id\n" + 
  "          AND itd.status = 1\n" +
  "          AND itd.assoc_universal_item_id IS NOT NULL" +
  ")\n" +
  "    CONNECT BY NOCYCLE PRIOR ep.parent_entity_type = ep.entity_type\n" +
  "UNION    \n" +
  "    SELECT  um.usage_mode_id, um.entity_type,    null as parent_entity_type\n" +  
  "     FROM emct_cba_usage_modes um    \n" +
  "     WHERE um.is_chargeable = 1 AND um.default_template_id IN\n" +  
  "    ( SELECT DISTINCT template_id \n" + 
  "        FROM emct_item_defs itd, emct_cba_template_items titem\n" + 
  "        WHERE itd.item_id = titem.item_id\n" + 
  "          AND itd.status = 1\n" +
  "          AND itd.assoc_universal_item_id IS NOT NULL" +
  ")\n";


 /**
  * target_type in this result becomes the outer key of the item map, and item_name the inner key.
  */
 private static final String ENTITY_ITEM_SQL =
  "SELECT item_type, aggregation_type, item_id, status, source_type, is_hidden, item_display_name, can_rate_condition, can_itemset_condition, category_id," +
  "assoc_universal_item_id, display_name_nlsid, is_chargeable, data_type, is_user_defined, unit, description, unit_nlsid, item_category,\n" +
  "    description_nlsid, item_name, target_type\n" +
  "FROM emct_item_defs\n" +
  "WHERE app_type='cba'";

  /**
   * The revision is stored as text in a parameter table and parsed to an int by
   * retreiveOneParameterValue.
   */
  private static final String META_REVISION_SQL =
    "SELECT parameter_value  \n " +
    "     FROM emct_source_type_param_values\n " +
    "    WHERE parameter ='cba_meta_revision' AND data_source_id = 1 AND source_type ='cat'";
  
  private static final Logger s_log = Logger.getLogger(CbaEntityUtil.class.getName());

  /**
   * Maps the row the cursor is on and never advances it. getInt returns 0 for SQL NULL, so an item
   * with no associated universal item gets id 0.
   */
  private static CbaItem retrieveOneEntityItem(ResultSet resultSet) throws SQLException
  {
    CbaItem item = new CbaItem();
    item.setEntityType(resultSet.getString("target_type"));
    item.setItemType(resultSet.getString("item_type"));
    item.setAggregationType(resultSet.getString("aggregation_type"));
    item.setItemId(resultSet.getInt("item_id"));
    item.setIsHidden(resultSet.getInt("is_hidden"));
    item.setItemDisplayName(resultSet.getString("item_display_name"));
    item.setCanRateCondition(resultSet.getInt("can_rate_condition"));
    item.setCanItemssetCondition(resultSet.getInt("can_itemset_condition"));
    item.setItemCategoryId(resultSet.getInt("category_id"));
    item.setAssociatedUniversalItemId(resultSet.getInt("assoc_universal_item_id"));
    item.setStatus(resultSet.getInt("status"));
    item.setIsChargeable(resultSet.getInt("is_chargeable"));
    item.setIsUserDefined(resultSet.getInt("is_user_defined"));
    item.setItemCategory(resultSet.getString("item_category"));
    item.setDisplayNameNlsid(resultSet.getString("display_name_nlsid"));
    item.setDataType(resultSet.getString("data_type"));
    item.setDescription(resultSet.getString("description"));
    item.setUnit(resultSet.getString("unit"));
    item.setUnitNlsid(resultSet.getString("unit_nlsid"));
    item.setDescriptionNlsid(resultSet.getString("description_nlsid"));
    item.setItemName(resultSet.getString("item_name"));
    return item;
  }
  
  /**
   * Groups items by entity type and then by item name. When two rows share both keys, the later
   * row replaces the earlier one. A failure mid-loop returns the items read so far, and the
   * statement and result set are closed in every case.
   */
  private static Map<String, Map<String, CbaItem>> loadEntityItemsMap(PreparedStatement st)
  {
    CbaItem item = null;
    ResultSet resultSet = null;
    Map<String, Map<String, CbaItem>> entityItemsMap =
      new HashMap<String, Map<String, CbaItem>>();
    Map<String, CbaItem> entityItems = null;
    try
    {
      resultSet = st.executeQuery();
      while (resultSet.next())
      {
        item = retrieveOneEntityItem(resultSet);
        entityItems = entityItemsMap.get(item.getEntityType());
        if (entityItems == null)
        {
          entityItems = new HashMap<String, CbaItem>();
          entityItemsMap.put(item.getEntityType(), entityItems);
        }
        entityItems.put(item.getItemName(), item);
      }
    }
    catch (SQLException e)
    {
      s_log.severe(e.getLocalizedMessage(), e);
    }
    finally
    {
      JDBCUtil.close(st, resultSet);
    }
    return entityItemsMap;
  }

  /**
   * Load CBA items.
   * @param conn The jdbc connection
   * @return Map for entity type to name and item map.
   */
  public static Map<String, Map<String, CbaItem>> loadEntityItemsMap(Connection conn)
  {
    s_log.info("CbaEntityUtil.loadEntityItemsMap with jdbc connection. ");
    PreparedStatement st = null;
    try
    {
      // The statement is closed by the helper, but the connection stays open and belongs to the
      // caller.
      st = conn.prepareStatement(ENTITY_ITEM_SQL);
    }
    catch (SQLException e)
    {
      s_log.severe(e.getLocalizedMessage(), e);
    }
    return loadEntityItemsMap(st);
  }
  
  /**
   * Load CBA items.
   * @param tx ADF BC transaction, may be null
   * @return Map for entity type to name and item map.
   */
  public static Map<String, Map<String, CbaItem>> loadEntityItemsMap(DBTransaction tx)
  {
    s_log.info("CbaEntityUtil.loadEntityItemsMap with adf bc trans. " + tx);
    PreparedStatement st = null;
    // Without a transaction, a connection is taken from EMSecurityContext and closed in finally.
    // The finally block still runs after the return inside try, once the helper has finished
    // reading.
    if (tx != null)
    {
      st = tx.createPreparedStatement(ENTITY_ITEM_SQL, 0);
      return loadEntityItemsMap(st);
    }
    else
    {
      Connection conn = null;
      try
      {
        conn = EMSecurityContext.getConnection();
        st = conn.prepareStatement(ENTITY_ITEM_SQL);
        return loadEntityItemsMap(st);
      }
      catch (SQLException e)
      {
        s_log.warning("loadEmEntityTypeMap error", e);
      }
      finally
      {
        if (conn != null)
        {
          JDBCUtil.close(conn);
        }
      }
    }
    
    // Reached only when getting the fallback connection or preparing the statement throws.
    return new HashMap<String, Map<String, CbaItem>>();
  }

  
  /**
   * Maps the row the cursor is on and leaves the cursor where it is; shared by loadEmEntityTypeMap
   * and getChargebackEntityTypes.
   */
  private static CbaEntityType retrieveOneEntityType(ResultSet resultSet) throws SQLException
  {
    CbaEntityType et = new CbaEntityType();
    et.setEntityType(resultSet.getString("entity_type"));
    et.setEmEntityType (resultSet.getString("em_entity_type"));
    et.setDefaultUsageModeId (resultSet.getInt("default_usage_mode_id"));
    et.setResourceBundle (resultSet.getString("resource_bundle_pkg"));
    et.setStatus (resultSet.getInt("status"));
    et.setCategory (resultSet.getString("type_category"));
    et.setDisplayNameNLSId (resultSet.getString("display_name_nlsid"));
    et.setDisplayName (resultSet.getString("type_display_name"));
    return et;
  }
  
  /** used by jdbc
   * 
   * @param conn
   * @return map keyed by EM entity type
   */
  public static Map<String, CbaEntityType> loadEmEntityTypeMap (Connection conn)
  {
    s_log.info("CbaEntityUtil.loadEmEntityTypeMap with jdbc connection. ");
    PreparedStatement st = null;
    try
    {
      // The statement is closed by the helper; the caller keeps ownership of the connection.
      st = conn.prepareStatement(ENTITY_TYPE_SQL);
    }
    catch (SQLException e)
    {
      s_log.info(e.getLocalizedMessage(), new Object[]{e});
    }
    return loadEmEntityTypeMap(st);
  }
  
  /** ADF BC trans loading
   * 
   * @param tx
   * @return map keyed by EM entity type
   */
  public static Map<String, CbaEntityType> loadEmEntityTypeMap (DBTransaction tx)
  {
    s_log.info("CbaEntityUtil.loadEmEntityTypeMap with adf bc trans. " + tx);
    PreparedStatement st = null;
    // Same fallback as the item loader: a connection of its own when tx is null, closed after the
    // helper has run.
    if (tx != null)
    {
      st = tx.createPreparedStatement(ENTITY_TYPE_SQL, 0);
      return loadEmEntityTypeMap(st);
    }
    else
    {
      Connection conn = null;
      try
      {
        conn = EMSecurityContext.getConnection();
        st = conn.prepareStatement(ENTITY_TYPE_SQL);
        return loadEmEntityTypeMap(st);
      }
      catch (SQLException e)
      {
        s_log.warning("loadEmEntityTypeMap error", e);
      }
      finally
      {
        if (conn != null)
        {
          JDBCUtil.close(conn);
        }
      }
    }
    
    return new HashMap<String, CbaEntityType>();
  }



  /**
   * Keys by em_entity_type, so types with no EM type all share the null key. When several rows
   * have the same EM type, the last one read wins; for rows A then B both mapped to EM type X, the
   * map keeps only B.
   */
  private static Map<String, CbaEntityType> loadEmEntityTypeMap(PreparedStatement st)
  {
    CbaEntityType et = null; 
    ResultSet resultSet = null;
    Map<String, CbaEntityType> map = new HashMap<String, CbaEntityType>();
    try
    { 
      resultSet = st.executeQuery();
      while (resultSet.next()) 
      {
        et = retrieveOneEntityType(resultSet);
        map.put(et.getEmEntityType(), et);
      }
    } 
    catch (SQLException e)  
    {
      s_log.info(e.getLocalizedMessage(), new Object[]{e});
    } finally
    {
      JDBCUtil.close(st, resultSet);
    }
    return map;
  }
  
  /**
   * Build the chargeable usage mode map.
   * <pre>
   * key: entity type
   * value: set of chargeable usage mode ids that apply to the entity type,
   *        either directly or through the allowed parent chain
   * </pre>
   * @param tx
   * @return map of entity type to usage mode ids
   */  
  public static Map<String, Set<Integer>> loadChargeableUsageMap (DBTransaction tx)
  {
    // tx must not be null, since this overload has no connection fallback. The chain query runs
    // first and the direct query second; both add into the same map, and the sets drop ids added
    // twice.
    Map<String, Set<Integer>> map = new HashMap<String, Set<Integer>>();
    PreparedStatement st = tx.createPreparedStatement(CHARGEABLE_MEMBER_USAGE_MODE_SQL, 0);
    // load the usage mode chain for chargeable entity usage mode
    loadChargeableUsageMap(st, map);

    // load the chargeable usage modes themselves
    st = tx.createPreparedStatement(CHARGEABLE_ENTITY_USAGE_MODE_SQL, 0);
    loadChargeableUsageMap(st, map);
    return map;
  }



  /**
   * Each row either starts a chain or continues one. A row continues the chain when its entity
   * type equals the previous row's parent. The usage mode id taken at the chain start is then
   * passed to every ancestor. For rows (5, A, parent B) then (7, B, parent C): row 1 starts a
   * chain, so A and B get 5; row 2 continues, so C gets 5, not 7.
   */
  private static void loadChargeableUsageMap(PreparedStatement st, Map<String, Set<Integer>> map)
  {
    ResultSet resultSet = null;
    String entityType = null;
    // The empty-string start value makes the first row start a chain; the state is reset on each
    // call, so the two passes never share a chain.
    String parentEntityType = "";
    String prevParentEntityType = "";
    Integer usageModeId = null;
    Integer chargeUsageModeId = null;
    Set<Integer> set = null;
    try
    { 
      resultSet = st.executeQuery();
      while (resultSet.next()) 
      {
        entityType = resultSet.getString("entity_type");
        parentEntityType = resultSet.getString("parent_entity_type");
        usageModeId = resultSet.getInt("usage_mode_id");
        // row does not continue the previous parent chain: a new chain starts here
        if(prevParentEntityType == null || 
           !prevParentEntityType.equals(entityType))
        {
          chargeUsageModeId = usageModeId;
          set = map.get(entityType);
          if(set == null)
          {
            set = new HashSet<Integer>();
            map.put(entityType, set);
          }
          set.add(usageModeId);
        }
        // the parent inherits the usage mode at the start of the chain
        if(parentEntityType != null)
        {
          set = map.get(parentEntityType);
          if(set == null)
          {
            set = new HashSet<Integer>();
            map.put(parentEntityType, set);
          }
          set.add(chargeUsageModeId);
        }
        // A null here makes the next row start a new chain through the null check above.
        prevParentEntityType = parentEntityType;
      }
    } 
    catch (SQLException e)  
    {
      s_log.info(e.getLocalizedMessage(), new Object[]{e});
    } finally
    {
      JDBCUtil.close(st, resultSet);
    }
  }
 
  /**
   * build check map for navigational validation
   * <pre>
   * key: entity type
   * value: set of navigational usage mode ids
   * </pre>
   * @param tx
   * @return map of entity type to usage mode ids
   */
  public static Map<String, Set<Integer>> loadNavigationalUsageMap (DBTransaction tx)
  {
    Map<String, Set<Integer>> map = new HashMap<String, Set<Integer>>();
    PreparedStatement st = null;
    // Without a transaction, a connection of its own is used and closed in finally, once the
    // helper has read the rows.
    if(tx != null)
    {
      st = tx.createPreparedStatement(NAVIGATIONAL_ENTITY_USAGE_MODE_SQL, 0);
      loadNavigationalUsageMap(st, map);
    }
    else
    {
      Connection conn = null;
      try
      {
        conn = EMSecurityContext.getConnection();
        st = conn.prepareStatement(NAVIGATIONAL_ENTITY_USAGE_MODE_SQL);
        loadNavigationalUsageMap(st, map);
      }
      catch (SQLException e)
      {
        s_log.warning("loadNavigationalUsageMap error", e);
      }
      finally
      {
        if (conn != null)
        {
          JDBCUtil.close(conn);
        }
      }
    } 
    
    return map;
  }
  
  /**
   * The caller owns the connection; only the statement and result set are closed, by the helper.
   */
  public static Map<String, Set<Integer>> loadNavigationalUsageMap (Connection conn)
  {
    s_log.info("CbaEntityUtil.loadNavigationalUsageMap with jdbc connection. ");
    PreparedStatement st = null;
    try
    {
      st = conn.prepareStatement(NAVIGATIONAL_ENTITY_USAGE_MODE_SQL);
    }
    catch (SQLException e)
    {
      s_log.info(e.getLocalizedMessage(), new Object[]{e});
    }
    Map<String, Set<Integer>> map = new HashMap<String, Set<Integer>>();
    loadNavigationalUsageMap(st, map);
    return map;
  }



  /**
   * Collects navigational usage mode ids per entity type. The query has no parent column, so there
   * is no chain handling and repeated ids collapse in the set.
   */
  private static void loadNavigationalUsageMap(PreparedStatement st, Map<String, Set<Integer>> map)
  {
    ResultSet resultSet = null;
    String entityType = null;
    Integer usageModeId = null;
    Set<Integer> set = null;
    try
    {
      resultSet = st.executeQuery();
      while (resultSet.next())
      {
        entityType = resultSet.getString("entity_type");
        usageModeId = resultSet.getInt("usage_mode_id");

        set = map.get(entityType);
        if (set == null)
        {
          set = new HashSet<Integer>();
          map.put(entityType, set);
        }
        set.add(usageModeId);
      }
    }
    catch (SQLException e)
    {
      s_log.info(e.getLocalizedMessage(), new Object[] { e });
    }
    finally
    {
      JDBCUtil.close(st, resultSet);
    }
  }
 
  /**
   * Returns the names of entity types that take part in a qualifying chain, either as a member or
   * as a parent; the usage mode ids in the rows are discarded.
   */
  public static Set<String> loadBasePlanApplicableTypes (DBTransaction tx)
  {
    s_log.info("CbaEntityUtil.loadBasePlanApplicableTypes with adf bc trans. ");
    PreparedStatement st = null;
    if (tx != null)
    {
      st = tx.createPreparedStatement(BASE_PLAN_USAGE_MODE_SQL, 0);
      return loadBasePlanApplicableTypes(st);
    }
    else
    {
      Connection conn = null;
      try
      {
        conn = EMSecurityContext.getConnection();
        st = conn.prepareStatement(BASE_PLAN_USAGE_MODE_SQL);
        return loadBasePlanApplicableTypes(st);
      }
      catch (SQLException e)
      {
        s_log.warning("loadBasePlanApplicableTypes error", e);
      }
      finally
      {
        if (conn != null)
        {
          JDBCUtil.close(conn);
        }
      }
    }
    
    return new HashSet<String>();
  }



  private static Set<String> loadBasePlanApplicableTypes(PreparedStatement st)
  {
    ResultSet resultSet = null;
    String entityType = null; 
    Set<String> set = new HashSet<String>();
    try
    { 
      resultSet = st.executeQuery();
      while (resultSet.next()) 
      {
        entityType = resultSet.getString("entity_type");
        if(entityType != null)
        {
          set.add(entityType);
        }
        entityType = resultSet.getString("parent_entity_type");
        // The UNION branch supplies a null parent, which is skipped so that no null entry enters
        // the set.
        if(entityType != null)
        {
          set.add(entityType);
        }
      }
    } 
    catch (SQLException e)  
    {
      s_log.info(e.getLocalizedMessage(), new Object[]{e});
    } finally
    {
      JDBCUtil.close(st, resultSet);
    }
    return set;

  }
  
  /**
   * Unlike loadEmEntityTypeMap, this map is keyed by the entity type itself, so types without an
   * EM type are kept under their own names.
   */
  public static Map<String, CbaEntityType> loadEntityTypeMap (Connection conn)
  {
    s_log.info("CbaEntityUtil.loadEntityTypeMap with jdbc connection. ");
    PreparedStatement st = null;
    try
    {
      st = conn.prepareStatement(ENTITY_TYPE_SQL);
    }
    catch (SQLException e)
    {
      s_log.info(e.getLocalizedMessage(), new Object[]{e});
    }
    return loadEntityTypeMap(st);
  }
  
  /**
   * Uses the same connection fallback as the other transaction-based loaders; an empty map comes
   * back only when the connection or statement cannot be obtained.
   */
  public static Map<String, CbaEntityType> loadEntityTypeMap (DBTransaction tx)
  {
    s_log.info("CbaEntityUtil.loadEntityTypeMap with adf bc trans. ");
    PreparedStatement st = null;
    if (tx != null)
    {
      st = tx.createPreparedStatement(ENTITY_TYPE_SQL, 0);
      return loadEntityTypeMap(st);
    }
    else
    {
      Connection conn = null;
      try
      {
        conn = EMSecurityContext.getConnection();
        st = conn.prepareStatement(ENTITY_TYPE_SQL);
        return loadEntityTypeMap(st);
      }
      catch (SQLException e)
      {
        s_log.warning("loadEntityTypeMap error", e);
      }
      finally
      {
        if (conn != null)
        {
          JDBCUtil.close(conn);
        }
      }
    }
    
    return new HashMap<String, CbaEntityType>();
  }



  /**
   * Fills the same fields as retrieveOneEntityType, inline; when rows repeat an entity_type, the
   * last row read wins.
   */
  private static Map<String, CbaEntityType> loadEntityTypeMap(PreparedStatement st)
  {
    ResultSet resultSet = null;
    Map<String, CbaEntityType> map = new HashMap<String, CbaEntityType>();
    CbaEntityType et = null;
    try
    { 
      resultSet = st.executeQuery();
      while (resultSet.next()) 
      {
        et = new CbaEntityType();
        et.setEntityType(resultSet.getString("entity_type"));
        et.setEmEntityType (resultSet.getString("em_entity_type"));
        et.setDefaultUsageModeId (resultSet.getInt("default_usage_mode_id"));
        et.setResourceBundle (resultSet.getString("resource_bundle_pkg"));
        et.setStatus (resultSet.getInt("status"));
        et.setCategory (resultSet.getString("type_category"));
        et.setDisplayNameNLSId (resultSet.getString("display_name_nlsid"));
        et.setDisplayName (resultSet.getString("type_display_name"));
        map.put(et.getEntityType(), et);
      }
    } catch (SQLException e)  {
      s_log.info(e.getLocalizedMessage(), new Object[]{e});
    } finally
    {
      JDBCUtil.close(st, resultSet);
    }
    return map;
  }
  
  /**
   * Load MeEntityType to List of EntityUsageMode map
   * @param tx
   * @return map
   */
  public static Map<String, List<EntityUsageMode>> loadEmEntityUsageModeMap (DBTransaction tx)
  {
    PreparedStatement st = null;
    if (tx != null)
    {
      st = tx.createPreparedStatement(ENTITY_USAGE_MODE_SQL, 0);
      return loadEmEntityUsageModeMap(st);
    }
    else
    {
      Connection conn = null;
      try
      {
        conn = EMSecurityContext.getConnection();
        st = conn.prepareStatement(ENTITY_USAGE_MODE_SQL);
        return loadEmEntityUsageModeMap(st);
      }
      catch (SQLException e)
      {
        s_log.warning("loadEmEntityUsageModeMap error", e);
      }
      finally
      {
        if (conn != null)
        {
          JDBCUtil.close(conn);
        }
      }
    }
    
    return new HashMap<String, List<EntityUsageMode>>();
  }

  /** JDBC
   * 
   * @param conn
   * @return map
   */
  public static Map<String, List<EntityUsageMode>> loadEmEntityUsageModeMap (Connection conn)
  {
    PreparedStatement st = null;
    try
    {
      st = conn.prepareStatement(ENTITY_USAGE_MODE_SQL);
    }
    catch (SQLException e)
    {
      s_log.info(e.getLocalizedMessage(), new Object[]{e});
    }
    return loadEmEntityUsageModeMap(st);
  }

  /**
   * Group the usage modes by EM entity type; rows without an EM entity type are skipped.
   * @param st
   * @return map
   */
  private static Map<String, List<EntityUsageMode>> loadEmEntityUsageModeMap(PreparedStatement st)
  {
    ResultSet resultSet = null;
    Map<String, List<EntityUsageMode>> map = new HashMap<String, List<EntityUsageMode>>();
    EntityUsageMode um = null;
    String emTypeName =""; 
    List<EntityUsageMode> list = null;
    
    try
    { 
      resultSet = st.executeQuery();
      while (resultSet.next()) 
      {
        um = new EntityUsageMode();
        um.setUsageModeID(resultSet.getInt("usage_mode_id"));
        um.setUsageModeName(resultSet.getString("usage_mode_name"));
        um.setUsageModeDisplayName(resultSet.getString("display_name"));
        um.setEntityType(resultSet.getString("entity_type"));
        um.setEmEntityType (resultSet.getString("em_entity_type"));
        // The skip happens before the remaining columns are read, so these rows never reach any
        // list.
        if(um.getEmEntityType() ==  null) continue;
        um.setStatus(resultSet.getInt("status"));
        um.setDisplayNameNlsId(resultSet.getString("display_name_nlsid"));
        um.setChargeable(resultSet.getInt("is_chargeable"));
        um.setNavigational(resultSet.getInt("is_navigational"));
        // switch to the list of a different EM entity type
        if(!emTypeName.equals(um.getEmEntityType()))
        {
          emTypeName = um.getEmEntityType();
          list = map.get(emTypeName);
          if(list == null)
          {
            list = new ArrayList<EntityUsageMode>();
            map.put(emTypeName, list);
          }
        }
        // Keeps the add from running while no list has been chosen yet.
        if(list != null)
          list.add(um);
      }
    } catch (SQLException e)  {
      s_log.info(e.getLocalizedMessage(), new Object[]{e});
    } finally
    {
      JDBCUtil.close(st, resultSet);
    }
    return map;
  }

  /**
   * No filtering: inactive types and types without an EM type are included.
   */
  public static List<CbaEntityType> getAllCbaEntityTypes(DBTransaction tx) {
      return getChargebackEntityTypes(tx, false, false);
  }

  /**
   * Only types with a non-zero status that also have an EM entity type.
   */
  public static List<CbaEntityType> getMeCbaEntityTypes(DBTransaction tx) {
      return getChargebackEntityTypes(tx, true, true);
  }

  /**
   * Both flags are unboxed in the filter, so they must not be null. The list keeps the order the
   * database returns, and the query has no ORDER BY. A connection is opened only when tx is null
   * and is closed in finally. If it cannot be opened, st and resultSet stay null and an empty list
   * comes back.
   */
  public static List<CbaEntityType> getChargebackEntityTypes(DBTransaction tx, Boolean activatedOnly, Boolean meReleatedOnly)
  {
    PreparedStatement st = null;
    ResultSet resultSet = null;
    List<CbaEntityType> list = new ArrayList<CbaEntityType>();

    CbaEntityType et = null;
    Connection conn = null;

    try {
        if (tx != null){
          st = tx.createPreparedStatement(ENTITY_TYPE_SQL, 0);
        }
        else{
          try {
            conn = EMSecurityContext.getConnection();
            st = conn.prepareStatement(ENTITY_TYPE_SQL);
          } catch (SQLException e) {
            s_log.warning("loadEntityTypeMap error", e);
          }
        }

        if (st != null) {
           resultSet = st.executeQuery();
        }

        while (resultSet != null && resultSet.next())
        {
            et = retrieveOneEntityType(resultSet);

            // Status 0 is the only value dropped by activatedOnly; any other status passes.
            if ((activatedOnly && (et.getStatus() == 0)) ||
                (meReleatedOnly && (et.getEmEntityType() == null))) {
                continue;
            }

            list.add(et);
        }
    } catch (SQLException e)  {
        s_log.info(e.getLocalizedMessage(), new Object[]{e});
    } finally
    {
        JDBCUtil.close(st, resultSet);
        if (conn != null) {
          JDBCUtil.close(conn);
        }
    }

    return list;
  }

  
  /**
   * tx must not be null. Commit and rollback act on the whole transaction, so other pending work
   * in tx is committed or undone along with the purge. A failure is logged at fine level and
   * swallowed, so the caller cannot tell it failed.
   */
  public static void purgeChargeEntity(DBTransaction tx, String entityType, String entityName, Date creationDate, String emEntityGuid)
  {
    CallableStatement st = null;
    try
    {
      st =
          tx.createCallableStatement("begin emct_cba_entity.purge_entity(?,?,?,?); end;",
                                     0);
      st.setObject(1, entityType);
      st.setObject(2, entityName);
      st.setObject(3, creationDate);
      st.setObject(4, emEntityGuid);
      st.executeUpdate();
      tx.commit();
    }
    catch(SQLException e)
    {
      tx.rollback();
      s_log.fine("purgeChargeEntity error", e);
    }
    finally
    {
      JDBCUtil.close(st);
    }
  }

  /**
   * Same commit/rollback and error handling as purgeChargeEntity, with the entity type as the only
   * argument.
   */
  public static void purgeChargeEntityType(DBTransaction tx, String entityType)
  {
    CallableStatement st = null;
    try
    {
      st =
          tx.createCallableStatement("begin emct_cba_entity.purge_entitities(?); end;",
                                     0);
      st.setObject(1, entityType);
      st.executeUpdate();
      tx.commit();
    }
    catch(SQLException e)
    {
      tx.rollback();
      s_log.fine("purgeChargeEntityType error", e);
    }
    finally
    {
      JDBCUtil.close(st);
    }
  }
  
  /**
   * Reads only the first row and returns -1 when there is none. The value is text parsed with
   * Integer.parseInt, so a non-numeric value throws NumberFormatException, which the SQLException
   * handlers in getMetaRevision do not catch. Only the result set is closed here; the caller
   * closes the statement.
   */
  private static int retreiveOneParameterValue (PreparedStatement st) throws SQLException
  {
    ResultSet resultSet = st.executeQuery();
    try
    {
      if(resultSet.next())
      {
        return Integer.parseInt(resultSet.getString("parameter_value"));
      }
      return -1;
    }
    finally
    {
      JDBCUtil.close(resultSet);
    }
    
  }
  /**
   * DBTransaction may be null.
   * @param tx
   */
  public static int getMetaRevision (DBTransaction tx)
  {
    s_log.info("CbaEntityUtil.getMetaRevision with adf bc trans. " + tx);
    PreparedStatement st = null;
    Connection conn = null;
    if (tx != null)
    {
      try
      {
        st = tx.createPreparedStatement(META_REVISION_SQL, 0);
        return retreiveOneParameterValue(st);
      }
      catch(SQLException e)
      {
        s_log.severe("getMetaRevision error", e);
      }
      finally
      {
        JDBCUtil.close(st);
      }
    }
    else
    {
      try
      {
        conn = EMSecurityContext.getConnection();
        st = conn.prepareStatement(META_REVISION_SQL);
        return retreiveOneParameterValue(st);
      }
      catch (SQLException e)
      {
        s_log.severe("loadEmEntityTypeMap error", e);
      }
      finally
      {
        JDBCUtil.close(conn, st);
      }
    }
    return -1;
  }

  /**
   * An exact, case-sensitive match against three type names. The literals are the receivers of
   * equals, so a null target type returns false.
   */
  public static boolean isNonExclusiveCompositeTargetType(String targetType)
  {
    if ("generic_system".equals(targetType) ||
        "composite".equals(targetType) ||
        "composite_application_system".equals(targetType))
    {
      return true;
    }

    return false;
  }
}
