/*
 * Reads details about one Fusion Applications instance target from the repository tables and
 * exposes them through getters. The target is the one named and typed by the inherited
 * getTargetName and getTargetType, and all queries run on the inherited getConnection. After
 * construction, initializeData fills the host name, the property values and the database list. The
 * public populate methods are called separately to walk down from domains to clusters, servers and
 * applications, and each replaces the field its getter returns. Each failure caught here is only
 * logged at fine level, so a getter can return null, a partly filled result or an empty one
 * instead of an exception.
 */
package oracle.sysman.emfa.model.region;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.jdbc.OracleConnection;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class FASupportRegionModel extends EMASObject {

  private static final Logger s_log = Logger.getLogger(FASupportRegionModel.class);
  /**
   * Parameters are the instance name and type; lists the weblogic_domain targets that are members
   * of it through the flattened association table (is_membership = 1), sorted by display name.
   */
  private static final String GET_DOMAINS_SQL =
          "SELECT t.target_name, t.display_name"
        + " FROM mgmt_targets t, mgmt_targets d, mgmt_flat_target_assoc a"
        + " WHERE d.target_name = ?"
        + " AND d.target_type = ?"
        + " AND a.source_target_guid = d.target_guid"
        + " AND a.is_membership = 1"
        + " AND a.assoc_target_guid = t.target_guid"
        + " AND t.target_type = 'weblogic_domain'"
        + " ORDER BY t.display_name";
  /**
   * Parameters are a weblogic_domain name and a member type; there is no ORDER BY, so when several
   * members match, which row the callers take first is not fixed by the query.
   */
  private static final String GET_DOMAIN_MEMBERS_SQL =
         "SELECT t.target_name"
        + " FROM mgmt_targets t, mgmt_targets d, mgmt_flat_target_assoc a"
        + " WHERE d.target_name = ?"
        + " AND d.target_type = 'weblogic_domain'"
        + " AND a.source_target_guid = d.target_guid"
        + " AND a.is_membership = 1"
        + " AND a.assoc_target_guid = t.target_guid"
        + " AND t.target_type = ?";
  /**
   * Parameters are parent name, parent type and child type, in that order; it follows
   * app_composite_contains one level down, so the same statement serves domain to cluster, cluster
   * to server and server to application.
   */
  private static final String GET_DIRECT_MEMBERS_SQL =
          "SELECT c.target_name, c.display_name, c.host_name"
          + " FROM mgmt_targets p, mgmt_targets c, gc_assoc_instances a"
          + " WHERE p.target_name = ?"
          + " AND p.target_type = ?"
          + " AND c.target_type = ?"
          + " AND c.target_guid = a.dest_me_guid"
          + " AND p.target_guid = a.source_me_guid"
          + " AND a.assoc_type = 'app_composite_contains'"
          + " ORDER BY c.display_name";
  /**
   * Every weblogic_j2eeserver member of the named domain, with its host name, whatever cluster it
   * belongs to.
   */
  private static final String GET_SERVERS_SQL =
          "SELECT t.target_name, t.display_name, t.host_name"
          + " FROM mgmt_targets t, mgmt_targets d, mgmt_flat_target_assoc a"
          + " WHERE d.target_name = ?"
          + " AND d.target_type = 'weblogic_domain'"
          + " AND a.source_target_guid = d.target_guid"
          + " AND a.is_membership = 1"
          + " AND a.assoc_target_guid = t.target_guid"
          + " AND t.target_type = 'weblogic_j2eeserver'"
          + " ORDER BY t.display_name";
  /**
   * Databases linked to the named fusion_apps_instance by stores_on_db; the result may be a RAC,
   * single-instance or pluggable database.
   */
  private static final String PRIMARY_DB_QUERY =

          "SELECT db.target_name, db.target_type, db.host_name"
          + " FROM mgmt_targets db, gc_assoc_instances a, mgmt_targets inst"
          + " WHERE inst.target_name = ?"
          + " AND inst.target_type= 'fusion_apps_instance'"
          + " AND a.source_me_guid = inst.target_guid"
          + " AND a.assoc_type = 'stores_on_db'"
          + " AND db.target_guid = a.dest_me_guid"
          + " AND db.target_type IN ('rac_database', 'oracle_database', 'oracle_pdb')";

  /**
   * Instance and pluggable databases that the named rac_database contains through
   * cluster_contains, sorted by target name.
   */
  private static final String RAC_DB_MEMBERS_QUERY =

          "SELECT db.target_name, db.target_type, db.host_name"
          + " FROM mgmt_targets src, mgmt_targets db, gc_assoc_instances assoc"
          + " WHERE assoc.source_me_guid = src.target_guid"
          + " AND assoc.dest_me_guid = db.target_guid"
          + " AND assoc.assoc_type = 'cluster_contains'"
          + " AND src.target_name = ?"
          + " AND src.target_type = 'rac_database'"
          + " AND db.target_type IN ('oracle_database', 'oracle_pdb')"
          + " ORDER BY db.target_name";

  /**
   * Returns the five properties as name/value rows in no set order; populateValues folds them into
   * four slots by name.
   */
  private static final String GET_VALUES =
          "SELECT property_name, property_value"
          + " FROM mgmt$target_properties props"
          + " WHERE target_name = ?"
          + " AND target_type = ?"
          + " AND property_name IN ("
          + "'orcl_gtp_contact',"
          + " 'orcl_gtp_department',"
          + " 'orcl_gtp_line_of_bus',"
          + " 'orcl_gtp_lifecycle_status',"
          + " 'orcl_gtp_target_version')";

  /**
   * Each list stays null until its populate method runs, and each later call builds a new list
   * instead of adding to the old one.
   */
  private List<TargetInfo> m_domainTargetNames;
  private List<TargetInfo> m_clusterTargetNames;
  /**
   * Written by both populateServersInCluster and populateServers; whichever ran last decides what
   * getServerTargetNames returns.
   */
  private List<TargetInfo> m_serverTargetNames;
  private List<TargetInfo> m_appTargetNames;
  private String m_essName;
  private String m_soaName;
  /**
   * Four slots: contact, line of business joined with lifecycle status, target version and
   * department.
   */
  private String[] m_values;
  /**
   * Either the single primary database or, when that primary is a RAC database, its member
   * databases in its place.
   */
  private List<TargetInfo> m_databaseInfos;
  /**
   * Stays null when the instance lookup fails.
   */
  private String m_faHostName;

  public FASupportRegionModel() {
  }

  public List<TargetInfo> getDomainTargetNames() {
    return m_domainTargetNames;
  }

  public List<TargetInfo> getClusterTargetNames() {
    return m_clusterTargetNames;
  }

  public List<TargetInfo> getServerTargetNames() {
    return m_serverTargetNames;
  }

  public List<TargetInfo> getAppTargetNames() {
    return m_appTargetNames;
  }

  public String getEssName() {
    return m_essName;
  }

  public String getSoaName() {
    return m_soaName;
  }

  public String[] getValues() {
    return m_values;
  }

  public List<TargetInfo> getDatabaseInfos() {
    return m_databaseInfos;
  }

  public String getFaHostName() {
        return m_faHostName;
    }

  /**
   * If the host lookup fails, the property and database loading that follows still runs.
   */
  @Override
  @PostConstruct
  public void initializeData() {

      try {
          TargetInstance faInst = TargetManager.getInstance().getTargetInstance(getTargetName(), "fusion_apps_instance");
          m_faHostName = faInst.getHost();
      } catch (TargetException e) {
          s_log.fine("Error getting host for Fusion Instance: "
                      + getTargetName());
      }

    m_values = populateValues();
    m_databaseInfos = populateDatabases();
  }

  /**
   * Maps rows into the array by property name, so row order does not matter. A slot whose property
   * is absent stays null, and after a SQLException the array is still returned with whatever was
   * set before the failure.
   */
  private String[] populateValues() {

    String instanceName = getTargetName();
    String instanceType = getTargetType();
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    OracleConnection conn = (OracleConnection)getConnection();
    String values[] = new String[4];

    try {
      stmt = (OraclePreparedStatement)conn.prepareStatement(GET_VALUES);
        stmt.clearParameters();
        stmt.setString(1, instanceName);
        stmt.setString(2, instanceType);
        result = (OracleResultSet)stmt.executeQuery();
        // line of business and lifecycle status are shown together in one value
        String lineOfBusiness = null;
        String lifecycleStatus = null;

        while (result.next()) {
          String propName = result.getString(1);
          String propVal  = result.getString(2);

          if ("orcl_gtp_contact".equals(propName)) {
            values[0] = propVal;
          } else if ("orcl_gtp_line_of_bus".equals(propName)) {
            lineOfBusiness = propVal;
          } else if ("orcl_gtp_lifecycle_status".equals(propName)) {
            lifecycleStatus = propVal;
          } else if ("orcl_gtp_target_version".equals(propName)) {
            values[2] = propVal;
          } else if ("orcl_gtp_department".equals(propName)) {
            values[3] = propVal;
          }
        }

        // Example: line of business Finance and status Production give "Finance / Production".
        // With no line of business the slot is null even when a status exists. With no status the
        // slot holds the line of business alone.
        values[1] = lineOfBusiness;
        if (lineOfBusiness != null && lifecycleStatus != null) {
          values[1] += " / " + lifecycleStatus;
        }

      } catch (SQLException ex) {
        s_log.fine("Error getting target properties for Fusion Instance: "
                    + instanceName, ex);
      }

      finally {
        JDBCUtil.close(stmt, result);
      }

    return values;
  }

  /**
   * Works in two steps. First it reads the primary database. If that is a rac_database, its
   * cluster members go into the list in its place; any other type is added alone. The list is
   * never null. It is empty when there is no primary, when the first query fails, or when a RAC
   * primary has no members or its member query fails.
   */
  private List<TargetInfo> populateDatabases() {

    String instanceName = getTargetName();
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    OracleConnection conn = (OracleConnection)getConnection();
    TargetInfo dbInfo = null;
    List<TargetInfo> dbInfos = new ArrayList<TargetInfo>();

    try {
      stmt = (OraclePreparedStatement)conn.prepareStatement(PRIMARY_DB_QUERY);

      stmt.clearParameters();
      stmt.setString(1, instanceName);
      result = (OracleResultSet)stmt.executeQuery();

      // Only the first row is used, and with no ORDER BY the query does not fix which database
      // counts as primary when several are linked. Display name is not set on database entries.
      if (result.next()) {
        dbInfo = new TargetInfo();

        String targetName = result.getString("target_name");
        String targetType = result.getString("target_type");
        String hostName = result.getString("host_name");

        dbInfo.setTargetName(targetName);
        dbInfo.setTargetType(targetType);
        dbInfo.setHostName(hostName);

      } else {

         s_log.fine("Error: No primary database target for Fusion Instance: "
                    + instanceName);

      }

    } catch (SQLException ex) {

        s_log.fine("Error getting primary database target for Fusion Instance: "
                    + instanceName, ex);

    } finally {

        JDBCUtil.close(stmt, result);

    }

    // The RAC database itself never goes into the list; only its members do.
    if (dbInfo != null) {
        if ("rac_database".equals(dbInfo.getTargetType())) {

            // Cleared so that, if preparing the member query fails, the finally block below does
            // not act again on the statement and result set already closed above.
            stmt = null;
            result = null;
            try {
                OracleConnection emReposConn = (OracleConnection)getConnection();
                stmt = (OraclePreparedStatement)emReposConn.prepareStatement(RAC_DB_MEMBERS_QUERY);

                stmt.clearParameters();
                stmt.setString(1, dbInfo.getTargetName());
                result = (OracleResultSet)stmt.executeQuery();


                while (result.next()) {

                    // Each member row becomes a new TargetInfo; dbInfo is reused only as the loop
                    // variable.
                    dbInfo = new TargetInfo();
                    String targetName = result.getString("target_name");
                    String targetType = result.getString("target_type");
                    String hostName = result.getString("host_name");

                    dbInfo.setTargetName(targetName);
                    dbInfo.setTargetType(targetType);
                    dbInfo.setHostName(hostName);

                    dbInfos.add(dbInfo);

                }



            } catch (Exception e) {
                s_log.fine("Error getting rac database member target for Fusion Instance: "
                            + instanceName, e);
            } finally {
                JDBCUtil.close(stmt, result);
            }
        } else {
            dbInfos.add(dbInfo);
        }
    }
    return dbInfos;
  }

  /**
   * Builds a new domain list each call. After a SQLException the list keeps the rows read before
   * the failure. The type is set from the query's own filter instead of being read, because every
   * row is a weblogic_domain.
   */
  public void populateDomains() {

    String instanceName = getTargetName();
    String instanceType = getTargetType();
    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    OracleConnection conn = (OracleConnection)getConnection();
    m_domainTargetNames = new ArrayList<TargetInfo>();

    try {
      stmt = (OraclePreparedStatement)conn.prepareStatement(GET_DOMAINS_SQL);
      stmt.clearParameters();
      stmt.setString(1, instanceName);
      stmt.setString(2, instanceType);
      result = (OracleResultSet)stmt.executeQuery();

      while (result.next()) {
        TargetInfo domainInfo = new TargetInfo();

        String targetName = result.getString("target_name");
        String targetDisplayName = result.getString("display_name");

        domainInfo.setTargetName(targetName);
        domainInfo.setDisplayName(targetDisplayName);
        domainInfo.setTargetType("weblogic_domain");

        m_domainTargetNames.add(domainInfo);

      }

    } catch (SQLException ex) {

        s_log.fine("Error getting domain targets for Fusion Instance: "
                    + instanceName, ex);

     } finally {

        JDBCUtil.close(stmt, result);

    }


  }

  /**
   * Parameter is a domain target name; lists the weblogic_cluster targets it directly contains,
   * sorted by display name, without host names.
   */
  public void populateClusters(String domain) {

    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    OracleConnection conn = (OracleConnection)getConnection();
    m_clusterTargetNames = new ArrayList<TargetInfo>();

    try {
      stmt = (OraclePreparedStatement)conn.prepareStatement(GET_DIRECT_MEMBERS_SQL);
      stmt.clearParameters();
      stmt.setString(1, domain);
      stmt.setString(2, "weblogic_domain");
      stmt.setString(3, "weblogic_cluster");
      result = (OracleResultSet)stmt.executeQuery();

      while (result.next()) {
        TargetInfo clusterInfo = new TargetInfo();

        String clusterName = result.getString("target_name");
        String clusterDisplayName = result.getString("display_name");

        clusterInfo.setTargetName(clusterName);
        clusterInfo.setDisplayName(clusterDisplayName);
        clusterInfo.setTargetType("weblogic_cluster");

        m_clusterTargetNames.add(clusterInfo);

      }

    } catch (SQLException ex) {
        s_log.fine("Error getting cluster targets for Domain: "
                    + domain, ex);
     } finally {
        JDBCUtil.close(stmt, result);
    }

  }

  /**
   * Parameter is a cluster target name and only that cluster's servers are listed. This overwrites
   * any list that populateServers built for a whole domain.
   */
  public void populateServersInCluster(String cluster) {

    OraclePreparedStatement stmt = null;
    OracleResultSet result = null;
    OracleConnection conn = (OracleConnection)getConnection();
    m_serverTargetNames = new ArrayList<TargetInfo>();
    try {
      stmt = (OraclePreparedStatement)conn.prepareStatement(GET_DIRECT_MEMBERS_SQL);
      stmt.clearParameters();
      stmt.setString(1, cluster);
      stmt.setString(2, "weblogic_cluster");
      stmt.setString(3, "weblogic_j2eeserver");
      result = (OracleResultSet)stmt.executeQuery();

      while (result.next()) {
        TargetInfo serverInfo = new TargetInfo();

        String targetName = result.getString("target_name");
        String targetDisplayName = result.getString("display_name");
        String hostName = result.getString("host_name");

        serverInfo.setTargetName(targetName);
        serverInfo.setDisplayName(targetDisplayName);
        serverInfo.setTargetType("weblogic_j2eeserver");
        serverInfo.setHostName(hostName);

        m_serverTargetNames.add(serverInfo);

      }

    } catch (SQLException ex) {
        s_log.fine("Error getting server targets for cluster: "
                    + cluster, ex);
     } finally {
        JDBCUtil.close(stmt, result);
    }

  }

    /**
     * Parameter is a domain target name; it uses the flattened membership table rather than direct
     * containment. It lists every server member of the domain, not just those of one cluster.
     */
    public void populateServers(String domain) {

        OraclePreparedStatement stmt = null;
        OracleResultSet result = null;
        OracleConnection conn = (OracleConnection)getConnection();
        m_serverTargetNames = new ArrayList<TargetInfo>();

        try {
          stmt = (OraclePreparedStatement)conn.prepareStatement(GET_SERVERS_SQL);
          stmt.clearParameters();
          stmt.setString(1, domain);
          result = (OracleResultSet)stmt.executeQuery();

          while (result.next()) {

            TargetInfo serverInfo = new TargetInfo();
            String targetName = result.getString("target_name");
            String targetDisplayName = result.getString("display_name");
            String hostName = result.getString("host_name");

            serverInfo.setTargetName(targetName);
            serverInfo.setDisplayName(targetDisplayName);
            serverInfo.setTargetType("weblogic_j2eeserver");
            serverInfo.setHostName(hostName);

            m_serverTargetNames.add(serverInfo);

          }

        } catch (SQLException ex) {

            s_log.fine("Error getting server targets for domain: "
                        + domain, ex);

         } finally {

            JDBCUtil.close(stmt, result);

        }

      }

      /**
       * Parameter is a server target name; lists its fusion_apps_j2ee_app children sorted by
       * display name, with no host names set.
       */
      public void populateApps(String server) {

        OraclePreparedStatement stmt = null;
        OracleResultSet result = null;
        OracleConnection conn = (OracleConnection)getConnection();
        m_appTargetNames = new ArrayList<TargetInfo>();

        try {
          stmt = (OraclePreparedStatement)conn.prepareStatement(GET_DIRECT_MEMBERS_SQL);
          stmt.clearParameters();
          stmt.setString(1, server);
          stmt.setString(2, "weblogic_j2eeserver");
          stmt.setString(3, "fusion_apps_j2ee_app");
          result = (OracleResultSet)stmt.executeQuery();

          while (result.next()) {
            TargetInfo appInfo = new TargetInfo();

            String targetName = result.getString("target_name");
            String targetDisplayName = result.getString("display_name");

            appInfo.setTargetName(targetName);
            appInfo.setDisplayName(targetDisplayName);
            appInfo.setTargetType("fusion_apps_j2ee_app");

            m_appTargetNames.add(appInfo);

          }

        } catch (SQLException ex) {

            s_log.fine("Error getting fusion application targets for Server: "
                        + server, ex);

         } finally {

            JDBCUtil.close(stmt, result);

        }
      }

      /**
       * Clears the previous name first, so a null domain or an empty or failed lookup leaves
       * getEssName returning null. Only the first scheduler_service member found is kept.
       */
      public void populateEssApp(String domainName) {

        m_essName = null;

        if (domainName == null) {
            return;
        }

        OraclePreparedStatement stmt = null;
        OracleResultSet result = null;
        OracleConnection conn = (OracleConnection)getConnection();

        try {
          stmt = (OraclePreparedStatement)conn.prepareStatement(GET_DOMAIN_MEMBERS_SQL);
        stmt.clearParameters();
        stmt.setString(1, domainName);
        stmt.setString(2, "scheduler_service");
        result = (OracleResultSet)stmt.executeQuery();

        if (result.next()) {
          m_essName = result.getString("target_name");
        }

      } catch (SQLException ex) {

        s_log.fine("Error getting ESS target for Domain: "
                  + domainName, ex);

      } finally {

        JDBCUtil.close(stmt, result);
      }

      }

      /**
       * Follows the same steps as populateEssApp but looks up the oracle_soainfra member of the
       * domain, leaving null when none is found.
       */
      public void populateSoaApp(String domainName) {

        m_soaName = null;

        if (domainName == null) {
            return;
        }

        OraclePreparedStatement stmt = null;
        OracleResultSet result = null;
        OracleConnection conn = (OracleConnection)getConnection();

        try {
          stmt = (OraclePreparedStatement)conn.prepareStatement(GET_DOMAIN_MEMBERS_SQL);
            stmt.clearParameters();
            stmt.setString(1, domainName);
            stmt.setString(2, "oracle_soainfra");
            result = (OracleResultSet)stmt.executeQuery();

            if (result.next()) {
              m_soaName = result.getString("target_name");
            }

          } catch (SQLException ex) {

            s_log.fine("Error getting SOA target for Domain: "
                      + domainName, ex);

          } finally {

            JDBCUtil.close(stmt, result);
          }

        }

      }
