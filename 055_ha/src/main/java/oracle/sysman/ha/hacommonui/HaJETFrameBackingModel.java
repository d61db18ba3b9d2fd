/*
 * Supplies the data behind an HA JET iframe. For a feature key it returns the app's index URL,
 * bundle name and title key from a static table. For a target page it gathers database details
 * that become URL parameters. init fills the GUID from the repository's mgmt_targets table, and
 * the username, DBID, time zone and RAC instance number from the target's own connection.
 * getPropertyMappings then hands these cached fields to HaJETFrame; every lookup logs and leaves
 * null on failure, so parameter values can be null.
 */
package oracle.sysman.ha.hacommonui;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.faces.context.FacesContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.db.rac.util.RacTargetUtil;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.targetauth.EMTargetConnection;
import oracle.sysman.emSDK.util.logging.Logger;

public class HaJETFrameBackingModel extends EMObject {
  private static final Logger s_log = Logger.getLogger(HaJETFrameBackingModel.class);

  /**
   * Filled only by init on a target page; stays null otherwise or when its lookup fails.
   */
  private String databaseGuid;
  private String databaseId;
  private String databaseUsername;
  private String databaseTimeZone;
  private String instanceNumber;
  /**
   * Selects the entry in jetAppMapping; an unset or unknown key falls back to missingJETApp.
   */
  private String feature;

  public HaJETFrameBackingModel() {
  }

  /**
   * Runs once per view scope, so the lookups happen only when the bean is first resolved. Each one
   * logs and yields null on failure, also when there is no target connection.
   */
  @PostConstruct
  public void init() {
    if (isTargetPage()) {
      databaseGuid = findTargetGuid();
      databaseId = findTargetId();
      databaseUsername = findTargetDatabaseUsername();
      databaseTimeZone = findTargetTimeZone();
      instanceNumber = findTargetInstanceNumber();
    }
  }

  /**
   * Returns the first row's GUID, or null when no row matches or JDBC fails. The statement and the
   * result set both close through try-with-resources.
   */
  private String findTargetGuid() {
    try (PreparedStatement statement = createTargetGuidQuery(getConnection())) {
        try ( ResultSet rs = statement.executeQuery()) {
        if (rs.next()) {
          return rs.getString(1);
        }
      }
    } catch (SQLException e) {
      s_log.warning(String.format("couldn't find GUID via JDBC for %s,%s", getTargetName(), getTargetType()), e);
    }
    return null;
  }
  
  private PreparedStatement createTargetGuidQuery(Connection conn) throws SQLException {
    PreparedStatement stmt = conn.prepareStatement("select target_guid from mgmt_targets where target_name= ? and target_type = ?");
    stmt.setString(1, getTargetName());
    stmt.setString(2, getTargetType());
    return stmt;
  }

  /**
   * Target and type are always present. The database keys are added on a target page even when
   * their values are null, while instnum is left out unless the target is a cluster instance that
   * produced a number.
   */
  public Map<String, String> getPropertyMappings() {
    Map<String, String> properties = new HashMap<>();
    properties.put("target", getTargetName());
    properties.put("type", getTargetType());

    if (isTargetPage()) {
      properties.put("dbguid", databaseGuid);
      properties.put("username", databaseUsername);
      properties.put("dbid", databaseId);
      properties.put("dbtz", databaseTimeZone);
      if (instanceNumber != null) {
        properties.put("instnum", instanceNumber);
      }
    }
    return properties;
  }

  /**
   * HashMap.getOrDefault returns missingJETApp for an unknown or null feature, so the three
   * lookups give empty strings instead of failing.
   */
  public String lookupUrl() {
    return jetAppMapping.getOrDefault(feature, missingJETApp).indexHtmlUrl;
  }

  public String lookupBundleName() {
    return jetAppMapping.getOrDefault(feature, missingJETApp).bundleName;
  }

  public String lookupTitleBundleId() {
    return jetAppMapping.getOrDefault(feature, missingJETApp).titleBundleId;
  }

  /**
   * Since nothing is added to excludeDBParamsForType in this class, only a missing target name or
   * type makes this false.
   */
  public boolean isTargetPage() {
    return getTargetName() != null
        && getTargetType() != null
        && !excludeDBParamsForType.contains(getTargetType());
  }

  public void setFeature(String feature) {
    this.feature = feature;
  }

  private String findTargetDatabaseUsername() {
    EMTargetConnection targetConn = getTargetConnection();
    // getTargetConnection can return null, and then the username is null.
    return targetConn == null ? null : targetConn.getUsername();
  }

  /**
   * The DBID comes from the target connection's EMConnection, not from the con_dbid query in
   * findPDBTargetId.
   */
  private String findTargetId() {
    return findCDBTargetId();
  }
  
  /**
   * Reads con_dbid from v$database over the target's own connection and returns the first row, or
   * null when there is no row or a SQLException occurs.
   */
  private String findPDBTargetId() {
    try (PreparedStatement statement = createTargetConnDbIdQuery((Connection)getTargetConnection().getConnection())) {
        try ( ResultSet rs = statement.executeQuery()) {
        if (rs.next()) {
          return rs.getString(1);
        }
      }
    } catch (SQLException e) {
      s_log.warning(String.format("couldn't find con_dbid via JDBC for %s,%s", getTargetName(), getTargetType()), e);
    }
    return null;
  }
  
  private PreparedStatement createTargetConnDbIdQuery(Connection conn) throws SQLException {
    return conn.prepareStatement("select con_dbid from v$database");
  }

  private String findCDBTargetId() {
    EMTargetConnection targetConn = getTargetConnection();
    try {
      Object conn = targetConn == null ? null : targetConn.getConnection();
      // A null target connection, or one that is not an EMConnection, gives null without querying.
      if (!(conn instanceof EMConnection)) {
        return null;
      }
      EMConnection emConnection = (EMConnection) conn;
      long dbid = emConnection.getDBID();
      return String.valueOf(dbid);
    } catch (SQLException e) {
      s_log.warning(String.format("couldn't find database ID for targetName: %s targetType: %s",
          getTargetName(), getTargetType()), e);
      return null;
    }
  }

  private String findTargetTimeZone() {
    EMTargetConnection targetConn = getTargetConnection();
    try {
      Object conn = targetConn == null ? null : targetConn.getConnection();
      if (!(conn instanceof EMConnection)) {
        return null;
      }
      EMConnection emConnection = (EMConnection) conn;
      return emConnection.getDBTimeZone();
    } catch (SQLException e) {
      s_log.warning(String.format("couldn't find timezone for targetName: %s targetType: %s",
          getTargetName(), getTargetType()), e);
      return null;
    }
  }

  private String findTargetInstanceNumber() {
    String targetName = getTargetName();
    String targetType = getTargetType();
    String instanceNumber = null;
    EMConnection reposConn = getReposConnection();
    // Only a cluster instance gets a number; for other targets the result stays null and
    // getPropertyMappings omits instnum.
    if (RacTargetUtil.isClusterInstance(reposConn, targetName)) {
      try {
        EMTargetConnection targetConn = getTargetConnection();
        Object conn = targetConn == null ? null : targetConn.getConnection();
        if (conn instanceof EMConnection) {
          EMConnection emConnection = (EMConnection) conn;
          instanceNumber = String.valueOf(emConnection.getInstanceNumber());
        }
      } catch (SQLException e) {
        s_log.warning(String.format("couldn't get instance number for targetName: %s targetType: %s",
            targetName, targetType, e));
      }
    }
    return instanceNumber;
  }

  /**
   * Logs a severe message on null but still returns it, so callers must check.
   */
  private EMTargetConnection getTargetConnection() {
    EMSecurityContext secContext = EMSecurityContext.getSecurityContext();
    EMTargetConnection targetConn = secContext.getTargetConnection(getTargetName(), getTargetType());
    if (targetConn == null) {
      s_log.severe(String.format("Unable to establish target connection for targetName: %s targetType: %s",
          getTargetName(), getTargetType()));
    }
    return targetConn;
  }
  /**
   * Returns null after logging when the repository connection is missing or fails.
   */
  private EMConnection getReposConnection() {
    EMConnection repConn = null;
    try {
      repConn = (EMConnection) EMSecurityContext.getConnection();
      if (repConn == null) {
        s_log.severe("Unable to establish repository connection");
      }
    } catch (SQLException e) {
      s_log.severe("Unexpected exception getting repository connection", e);
    }
    return repConn;
  }

  private String getParentTargetName() {
    return getParameterValue("pmeTarget");
  }

  private String getParentTargetType() {
    return getParameterValue("pmeType");
  }

  /**
   * Prefers the page context's parameter map. If a page context exists but its map is empty, the
   * result is null with no fallback to the servlet request, which is read only when there is no
   * page context.
   */
  private String getParameterValue(String parameterName) {
    String parameterValue = null;
    EMContext emContext = EMContext.getCurrentEMContext();
    if (emContext.getPageContext() != null) {
      Map paramMap = emContext.getPageContext().getParamMap();
      if ((paramMap != null) && (paramMap.size() > 0)) {
        parameterValue = (String) paramMap.get(parameterName);
      }
    } else {
      FacesContext context = FacesContext.getCurrentInstance();
      HttpServletRequest request = (HttpServletRequest) context.getExternalContext().getRequest();
      parameterValue = request.getParameter(parameterName);
    }
    return parameterValue;
  }
  
  /**
   * One JET app: its index URL with any query string, the resource bundle for its header, and the
   * title key within that bundle.
   */
  private static class JETSinglePageApp {
    String indexHtmlUrl;
    String bundleName;
    String titleBundleId;

    private JETSinglePageApp(String urlRoot, String bundleName, String titleBundleId) {
      this.indexHtmlUrl = urlRoot;
      this.bundleName = bundleName;
      this.titleBundleId = titleBundleId;
      String versionLocation = urlRoot + "/VERSION";
    }
  }

  /**
   * Fallback for unmapped features; its empty strings flow into the base URL, the bundle name and
   * the title key.
   */
  private static JETSinglePageApp missingJETApp = new JETSinglePageApp("", "", "");

  private static Map<String, JETSinglePageApp> jetAppMapping = new HashMap<>();
  private static List<String> excludeDBParamsForType = new ArrayList<>();
  static {
    jetAppMapping.put("FLEET_CONFIGURE_BACKUP_HOME", new JETSinglePageApp("/db/fleetbackup_ui/index.html", "oracle.sysman.db.rsc.rec.BackupMsg", "FLEET_PAGE_HEADER"));
    jetAppMapping.put("FLEET_SCHEDULE_BACKUP_HOME", new JETSinglePageApp("/db/fleetbackup_ui/index.html?operation=backup", "oracle.sysman.db.rsc.rec.BackupMsg", "SCHEDULE_FLEET_PAGE_HEADER"));
  }
}
