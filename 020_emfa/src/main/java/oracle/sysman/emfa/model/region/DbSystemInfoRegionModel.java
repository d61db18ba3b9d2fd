/*
 * Backs a page region that shows where a target's application data is stored: the database system
 * and primary database, that system's availability, the fusion_apps_swbrepo repository targets, a
 * database connect string and the provided services. The target is either a fusion_apps_instance
 * or a target that such an instance reaches through app_composite_contains. initializeData runs
 * after construction and works in one of two modes. With a repository, it runs two queries over
 * the inherited connection, and whether the first finds a db system decides whether the second
 * also fetches the DbConnectString. In repositoryless mode it reads that property from the target
 * itself. initializeServices is a separate call that fills the services list, and the getters and
 * setters expose each field to the view.
 */
package oracle.sysman.emfa.model.region;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;

import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.core.generalRegion.GeneralRegionBean;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.util.FAUtil;

public class DbSystemInfoRegionModel extends EMASObject
{

  public static final String BEAN_NAME = "pageFlowScope.DbSystemInfoRegionModel";
  

  private static Logger s_log = Logger.getLogger (DbSystemInfoRegionModel.class);

  /**
   * Set only when the page target is not a fusion_apps_instance; it stays null for an instance
   * target and in repositoryless mode.
   */
  private String m_fusionInstanceName;
  /**
   * This and the next five fields hold columns 1 to 6 of the db system query; when several rows
   * match, the values from the last row remain.
   */
  private String m_dbSysName;
  private String m_dbSysType;
  private String m_dbSysDisplayName;
  private String m_primaryDBName;
  private String m_primaryDBType;
  private String m_primaryDBDisplayName;
  /**
   * Availability label and value are filled only when the db system query yields both a name and a
   * type.
   */
  private String m_dbAvailabilityPercentageLabel;
  private String m_dbAvailabilityPercentage;
  /**
   * Comes from the last row of the repository query when no db system was found, or from the
   * target property in repositoryless mode; otherwise it stays null.
   */
  private String m_dbUrl;

  // Columns: db system name, type, display name, then primary db name, type, display name
  private final static String GET_DB_QUERY_FA_PREFIX =
    "SELECT dbsys.target_name, dbsys.target_type, dbsys.display_name, "
    + " db.target_name, db.target_type, db.display_name"
    + " FROM "
    + " mgmt_targets dbsys, mgmt_targets db, gc_assoc_instances a,"
    + " mgmt_targets inst, gc_assoc_instances a2 "
    + " WHERE inst.target_name = ? "
    + " AND inst.target_type= ? ";

  /**
   * Binds parameters 1 and 2 to the page target, then walks app_composite_contains back to the
   * fusion_apps_instance that contains it. Like the FA prefix, it leaves the WHERE clause open so
   * GET_DB_QUERY_SHARED can be appended.
   */
  private final static String GET_DB_QUERY_PF_PREFIX =
    "SELECT dbsys.target_name, dbsys.target_type, dbsys.display_name, "
    + " db.target_name, db.target_type, db.display_name "
    + " FROM mgmt_targets dbsys, mgmt_targets db, gc_assoc_instances a,"
    + " gc_assoc_instances aiPf,"
    + " mgmt_targets pf, "
    + " mgmt_targets inst, gc_assoc_instances a2 "
    + " WHERE pf.target_name = ?"
    + " AND pf.target_type= ? "
    + " AND aiPf.assoc_type = 'app_composite_contains' AND aiPf.DEST_ME_GUID = pf.target_guid "
    + " AND inst.target_guid = aiPf.SOURCE_ME_GUID AND inst.target_type = 'fusion_apps_instance' ";

  /**
   * Links instance to database through stores_on_db, keeps three database types, and links
   * database to its oracle_dbsys through internal_contains. It has no placeholders, so the bind
   * indices stay 1 and 2.
   */
  private final static String GET_DB_QUERY_SHARED =
    " AND a.source_me_guid = inst.target_guid "
    + " AND a.assoc_type = 'stores_on_db' "
    + " AND db.target_guid = a.dest_me_guid "
    + " AND db.target_type IN ('rac_database', 'oracle_database', 'oracle_pdb')"
    + " AND a2.dest_me_guid = db.target_guid AND a2.assoc_type = 'internal_contains'"
    + " AND a2.source_me_guid = dbsys.target_guid "
    + " AND dbsys.target_type = 'oracle_dbsys' ";

  /**
   * Ends in "props, " so the prefix's table list completes the FROM clause; the property value is
   * read as column 2.
   */
  private final static String REPO_URL_SELECT =
    " SELECT r.target_name, props.property_value FROM mgmt$target_properties props, ";

  /**
   * Selects only the repository name and ends at FROM, so it is followed directly by a prefix's
   * table list.
   */
  private final static String REPO_ONLY_SELECT =
    " SELECT  r.target_name FROM ";

  private final static String REPO_QUERY_FA_PREFIX =
    " gc_assoc_instances ai, mgmt_targets inst, mgmt_targets r "
    + " WHERE inst.target_name = ? "
    + " AND inst.target_type = ? ";

  private final static String REPO_QUERY_PF_PREFIX =
    "       gc_assoc_instances aiPf, mgmt_targets pf, gc_assoc_instances ai, mgmt_targets inst, mgmt_targets r " +
    "        WHERE  pf.target_name = ? " +
    "        AND pf.target_type = ? " +
    "         AND aiPf.assoc_type = 'app_composite_contains' " +
    "        AND aiPf.DEST_ME_GUID = pf.target_guid AND inst.target_guid = aiPf.SOURCE_ME_GUID " +
    "        AND inst.target_type = 'fusion_apps_instance'  ";

  /**
   * Keeps only fusion_apps_swbrepo targets that the instance contains through
   * app_composite_contains, so each row names one repository.
   */
  private final static String FA_REPO_QUERY_SHARED =
    "     AND ai.source_me_guid = inst.target_guid "
    + "     AND ai.assoc_type = 'app_composite_contains' "
    + "     AND r.target_guid = ai.dest_me_guid "
    + "     AND r.target_type = 'fusion_apps_swbrepo'  ";

  /**
   * Joins the properties to the instance, not the repository, so every repository row carries the
   * same instance connect string.
   */
  private final static String REPO_QUERY_URL_SUFFIX =
    "     AND props.target_guid = inst.target_guid "
    + "     AND props.property_name = 'DbConnectString'  ";

  // Select statement to get the services tied to the Fusion Apps target
  private static final String SERVICES_QUERY =
      " select tsv.target_name, tsv.target_type, tsv.type_display_name "
      + " from gc_assoc_instances ai, mgmt_targets tfa, mgmt_targets tsv "
      + " where tfa.target_name = ? and tfa.target_type = 'fusion_apps_instance' "
      + " and ai.dest_me_guid = tfa.target_guid "
      + " and tsv.target_type like 'fusion_apps_%_service' "
      + " and tsv.target_guid = ai.source_me_guid and ai.assoc_type = 'provided_by' ";
  
  /**
   * Stays null until initializeServices or setServices is called.
   */
  private List<ServiceInfo> m_services = null;

  public String getFusionInstanceName ()
  {
    return m_fusionInstanceName;
  }

  public String getDbAvailabilityPercentageLabel ()
  {
    return m_dbAvailabilityPercentageLabel;
  }

  public String getDbAvailabilityPercentage ()
  {
    return m_dbAvailabilityPercentage;
  }

  // Multiple repository support
  private List<String> m_faRepoNames;
  /**
   * Equals the list size after the repository query succeeds; it stays 0 in repositoryless mode or
   * when the query fails.
   */
  private int m_faReposCount = 0;

  /**
   * Relies on the target name, type and connection supplied by EMASObject; each SQL failure is
   * logged and leaves the affected fields at their previous values.
   */
  @Override
  @PostConstruct
  public void initializeData ()
  {
    // Check repositoryless mode
    boolean isRepolessMode = EMServletUtil.isEMRepositoryless ();
    boolean fetchUrl = false;
    // Created before either branch, so getFaRepoName finds an empty list rather than null in
    // repositoryless mode.
    m_faRepoNames = new ArrayList<String> (); // Supports multiple repositories

    if (!isRepolessMode)
    {
      OraclePreparedStatement stmt = null;
      OracleResultSet results = null;
      String targetType = getTargetType ();
      String targetName = getTargetName ();

      // Get the associated
      // FusionInstance
      if (!"fusion_apps_instance".equals (targetType))
      {
        m_fusionInstanceName =  FAUtil.getFusionInstanceName (targetName, targetType, getConnection ());
      }

      // Populate DB System Info

      try
      {
        String queryString = null;
        if ("fusion_apps_instance".equals (targetType))
        {
          queryString = GET_DB_QUERY_FA_PREFIX + GET_DB_QUERY_SHARED;
        }
        else
        {
          queryString = GET_DB_QUERY_PF_PREFIX + GET_DB_QUERY_SHARED;
        }
        //DB query
        stmt = (OraclePreparedStatement) getConnection ().prepareCall (queryString);

        // Parameter order matches both prefixes: position 1 is the target name and position 2 the
        // target type.
        stmt.clearParameters ();

        stmt.setString (1, targetName);
        stmt.setString (2, targetType);

        results = (OracleResultSet) stmt.executeQuery ();

        // Each row overwrites the six fields.
        while (results.next ())
        {
          m_dbSysName = results.getString (1);
          m_dbSysType = results.getString (2);
          m_dbSysDisplayName = results.getString (3);
          m_primaryDBName = results.getString (4);
          m_primaryDBType = results.getString (5);
          m_primaryDBDisplayName = results.getString (6);
        }
      }
      catch (SQLException ex)
      {
        // A failure is logged only at fine level; the fields stay null, so the check below
        // switches to fetching the URL.
        if (s_log.isFineEnabled ())
        {
          s_log.fine ("Error getting db info for target", ex);
        }
      }
      finally
      {
        JDBCUtil.close (stmt, results);
      }

      // Example: if the query returns dbsys name and type, availability is computed and the
      // repository query selects names only; if no row came back, fetchUrl becomes true.
      if (m_dbSysName != null && m_dbSysType != null)
      {
        //only for db targets: we get the availability percentage
        TargetInstance inst = new TargetInstance (m_dbSysType, m_dbSysName);
        GeneralRegionBean grBean = new GeneralRegionBean ();
        Map<String, String> currentAvailabilitySince = new HashMap<String, String> ();
        Map<String, String> availabilityPercentage = new HashMap<String, String> ();
        // Fills availabilityPercentage, keyed by GeneralRegionBean constants; only the VALUE_KEY
        // entry is used below.
        grBean. getAvailabilityPercentageAndSinceTime (inst, availabilityPercentage,
                                                               currentAvailabilitySince);

        m_dbAvailabilityPercentageLabel = grBean.getAvailabilityPercentageMsg ();

        // Map.get returns null when the bean stored no VALUE_KEY entry, so the percentage may be
        // null.
        m_dbAvailabilityPercentage = availabilityPercentage.get (GeneralRegionBean.VALUE_KEY);

      }
      else
      {
        //otherwise get the connect string from target properties
        fetchUrl = true;
      }

      // Populate FA Repo info
      try
      {
        String selectString;
        if (fetchUrl)
        {
          selectString = REPO_URL_SELECT;
        }
        else
        {
          selectString = REPO_ONLY_SELECT;
        }

        String queryString = null;
        if ("fusion_apps_instance".equals (targetType))
        {
          // With fetchUrl set, the text is REPO_URL_SELECT, FA prefix, shared filter, then URL
          // suffix; both placeholders are in the prefix, so the bindings below keep the same
          // order.
          queryString = selectString + REPO_QUERY_FA_PREFIX + FA_REPO_QUERY_SHARED +
              (fetchUrl ? REPO_QUERY_URL_SUFFIX : "");
        }
        else
        {
          queryString = selectString + REPO_QUERY_PF_PREFIX + FA_REPO_QUERY_SHARED +
              (fetchUrl ? REPO_QUERY_URL_SUFFIX : ""); // DB_URL for DB
         }

        //Repository query
        stmt = (OraclePreparedStatement) getConnection ().prepareCall (queryString);
        stmt.clearParameters ();

        stmt.setString (1, targetName);
        stmt.setString (2, targetType);

        results = (OracleResultSet) stmt.executeQuery ();

        // Each row adds one repository name; with fetchUrl, m_dbUrl keeps the column 2 value of
        // the last row.
        while (results.next ())
        {
          String faRepoName = results.getString (1);
          m_faRepoNames.add (faRepoName);
            
          if (fetchUrl)
          {
            m_dbUrl = results.getString (2);
          }
        }
        m_faReposCount = m_faRepoNames.size ();

      }
      catch (SQLException ex)
      {
        // On failure, repository names read before the error remain in the list, but the count
        // stays at its earlier value.
        if (s_log.isFineEnabled ())
        {
          s_log.fine ("Error getting FA Repo target", ex);
        }
      }
      finally
      {
        JDBCUtil.close (stmt, results);
      }
    }
    // For repositoryless mode

    if (isRepolessMode)
    {
      try
      {
        // Repositoryless mode skips all SQL, so the db system, availability and repository fields
        // keep their defaults.
        TargetManager tgtMgr = TargetManager.getInstance ();

        TargetInstance tInst = tgtMgr.getTargetInstance (getTargetName (), getTargetType ());

        // Reads the connect string from the page target's own DbConnectString property.
        m_dbUrl = tInst.getProperty ("DbConnectString");

      }
      catch (TargetException ex)
      {
        // On a lookup failure m_dbUrl stays unset and the error is logged at severe level.
        s_log.severe ("Error getting database information", ex);
      }
    }
  }

  /**
   * Gets the list of services and its information for a given Fusion Applciation Target.
   */
  public void initializeServices ()
  {
    Connection connection = null;
    PreparedStatement ps = null;
    ResultSet rs = null;

    // A new list on each call keeps repeated calls from adding duplicate rows.
    m_services = new ArrayList<ServiceInfo> ();

    try
    {
      // Only the name is bound; the query fixes the type to fusion_apps_instance, so the page
      // target must be an instance for rows to match.
      String faTargetName = getTargetName ();
      connection = getConnection ();
      
      ps = connection.prepareStatement (SERVICES_QUERY);
      ps.setString (1, faTargetName);
      rs = ps.executeQuery ();
      // Each row yields a service whose provided_by association points at the instance; columns
      // are read by label.
      while (rs.next ())
      {
        String svcName = rs.getString ("target_name");
        String svcType = rs.getString ("target_type");
        String svcTypeDisplayName = rs.getString ("type_display_name");
        ServiceInfo svcInfo = new ServiceInfo (svcName, svcType, svcTypeDisplayName);
        m_services.add (svcInfo);
      }
    }
    catch (SQLException sqlEx)
    {
      s_log.severe ("Error executing the query in initializeServices", sqlEx);
    }
    finally
    {
      // Closes only the statement and result set; the connection obtained from getConnection is
      // not passed here.
      JDBCUtil.close (ps, rs);
    }

  }

  public void setDbSysName (String DbSysName)
  {
    this.m_dbSysName = DbSysName;
  }

  public String getDbSysName ()
  {
    return m_dbSysName;
  }

  public void setDbSysType (String DbSysType)
  {
    this.m_dbSysType = DbSysType;
  }

  public String getDbSysType ()
  {
    return m_dbSysType;
  }

  public void setDbSysDisplayName (String DbSysDisplayName)
  {
    this.m_dbSysDisplayName = DbSysDisplayName;
  }

  public String getDbSysDisplayName ()
  {
    return m_dbSysDisplayName;
  }

  public void setPrimaryDBName (String PrimaryDBName)
  {
    this.m_primaryDBName = PrimaryDBName;
  }

  public String getPrimaryDBName ()
  {
    return m_primaryDBName;
  }

  public void setPrimaryDBType (String PrimaryDBType)
  {
    this.m_primaryDBType = PrimaryDBType;
  }

  public String getPrimaryDBType ()
  {
    return m_primaryDBType;
  }

  public void setPrimaryDBDisplayName (String PrimaryDBDisplayName)
  {
    this.m_primaryDBDisplayName = PrimaryDBDisplayName;
  }

  public String getPrimaryDBDisplayName ()
  {
    return m_primaryDBDisplayName;
  }

  public void setDbUrl (String m_dbUrl)
  {
    this.m_dbUrl = m_dbUrl;
  }

  public String getDbUrl ()
  {
    return m_dbUrl;
  }

  // Returns the first repository name, or an empty string when there is none
  public String getFaRepoName ()
  {
    // Returns the first name in query order; with several repositories the rest are reachable
    // through getFaRepoNames.
    if (!m_faRepoNames.isEmpty ())
    {
      return m_faRepoNames.get (0);
    }
    else
    {
      return "";
    }
  }

  public String getFaRepoTargetType ()
  {
    // Fixed to the same type the repository query filters on.
    return "fusion_apps_swbrepo";
  }

  public void setServices (List<ServiceInfo> m_services)
  {
    this.m_services = m_services;
  }

  public List<ServiceInfo> getServices ()
  {
    return m_services;
  }

  /**
   * Replacing the list does not update m_faReposCount; callers must set the count separately.
   */
  public void setFaRepoNames (List<String> m_faRepoNames)
  {
    this.m_faRepoNames = m_faRepoNames;
  }

  public List<String> getFaRepoNames ()
  {
    return m_faRepoNames;
  }

  public void setFaReposCount (int m_faReposCount)
  {
    this.m_faReposCount = m_faReposCount;
  }

  public int getFaReposCount ()
  {
    return m_faReposCount;
  }

}
