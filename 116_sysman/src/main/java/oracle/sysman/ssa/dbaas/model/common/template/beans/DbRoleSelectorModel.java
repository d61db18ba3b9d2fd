/*
 * Builds the list of database roles a user can pick from, each with its comma-joined system
 * privileges. Callers set the pool type, pool name, target name and type, and the preselected
 * roles before calling initializeData. That method resolves a credential reference from the pool
 * target's properties, queries role_sys_privs on the remote database, and keeps roles not already
 * preselected. Roles the user picks are stored separately through setSelectedComponents. Failures
 * are logged, and initializeData still reports success, leaving the role list empty or partly
 * filled.
 */
package oracle.sysman.ssa.dbaas.model.common.template.beans;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.DBRoleInput;
import oracle.sysman.ssa.dbaas.model.common.beans.RoleInput;
import oracle.sysman.ssa.dbaas.model.pdb.PdbaasConstants;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;

public class DbRoleSelectorModel {
  /**
   * Roles offered for selection; replaced with a new empty instance at the start of every
   * initializeData call.
   */
  private DBRoleInput dbRolesBean = null;
  private DBRoleInput selectedRolesBean = null;
  /**
   * Roles already chosen; initializeData checks each fetched role against this list, so it must be
   * set before that call whenever the query returns rows.
   */
  private DBRoleInput m_preSelected = null;
  private String m_targetName      = null;
  private EMCredentialReference m_dbCredRef = null;
  private String m_poolType = null;
  private String m_poolName = null;
  private String m_targetType = null;


  private static final String SUCCESS_STATUS = "success";
  private Logger m_logger = Logger.getLogger(DbRoleSelectorModel.class);

  public DbRoleSelectorModel() {
  }

  /**
   * Returns the success status on every path, including missing credentials and query failures, so
   * the caller learns the outcome only from what dbRolesBean holds.
   */
  public String initializeData() {
    dbRolesBean = new DBRoleInput();
    fetchDatabaseCredentials();
    if (null == m_dbCredRef) {
      return SUCCESS_STATUS;
    }

    Connection conn = null;
    // Ordering by role keeps all rows of one role adjacent, which the grouping loop below depends
    // on.
    String rolesSql = "select role,privilege from role_sys_privs order by role";
    PreparedStatement pstmt = null;
    ResultSet rs = null;
    try {

      RemoteDatabaseConnection remoteConn = new RemoteDatabaseConnectionImpl(m_targetName, m_targetType, m_dbCredRef);
      conn = remoteConn.createConnection();
      pstmt = conn.prepareStatement(rolesSql);
      rs = pstmt.executeQuery();
      String role = "";
      StringBuffer privileges = new StringBuffer();
      RoleInput roleInput = null;



      // Groups consecutive rows by role. For example, rows (A,P1), (A,P2), (B,P3) build "P1,P2,"
      // for A. When B arrives, A is emitted with "P1,P2" and a new buffer starts as "P3,". Because
      // role starts as the empty string, the first row emits nothing.
      while (rs.next()) {
        String tempStr = rs.getString("role");
        if (tempStr.equals(role)) {
          privileges.append(rs.getString("privilege")).append(",");
          continue;
        } else {
          if (!SsaCommonUtil.isNullOrEmpty(role)) {
            String privilegesStr = privileges.toString();
            // Drops the trailing comma; the buffer holds at least one privilege here, because each
            // role's first row appends one.
            roleInput = new RoleInput(role, "",privilegesStr.substring(0,privilegesStr.length()-1));
            // Roles already in the preselected list, as judged by that list's contains, are not
            // offered again.
            if(!m_preSelected.getRolesList().contains(roleInput))
            dbRolesBean.getRolesList().add(roleInput);
          }

          role = tempStr;
          privileges = new StringBuffer();
          privileges.append(rs.getString("privilege")).append(",");

        }
      }
      // the last role read is still pending after the loop
      if (!SsaCommonUtil.isNullOrEmpty(role)) {
        String privilegesStr = privileges.toString();
        roleInput = new RoleInput(role, "",privilegesStr.substring(0,privilegesStr.length()-1));
        if(!m_preSelected.getRolesList().contains(roleInput))
        dbRolesBean.getRolesList().add(roleInput);
      }
    } catch (SQLException e) {
      // Each failure is logged and the method returns with whatever roles were added before the
      // error; the finally block still closes the connection, statement and result set.
      m_logger.severe("not able to fetch roles from reference database.", e);
      return SUCCESS_STATUS;
    } catch (TargetException e) {
      m_logger.severe("not able to fetch roles from reference database.", e);
      return SUCCESS_STATUS;
    } catch (EMCredentialException e) {
      m_logger.severe("not able to fetch roles from reference database.", e);
      return SUCCESS_STATUS;
    } finally {
      JDBCUtil.close(conn, pstmt, rs);
    }
    return SUCCESS_STATUS;
  }

  public void setDbRolesBean(DBRoleInput dbRolesBean) {
    this.dbRolesBean = dbRolesBean;
  }

  public DBRoleInput getDbRolesBean() {
    return dbRolesBean;
  }

  public String getPageTitle() {
    return "Select Roles";
  }

  public void setSelectedComponents(List<RoleInput> roles) {

    // Rebuilds the selection from scratch, so a null or empty argument leaves an empty selection
    // rather than null. Duplicates, as judged by contains, are added once.
    selectedRolesBean = new DBRoleInput();
    if (roles == null || roles.isEmpty()) {
      return;
    }
    for (Object obj : roles) {
      RoleInput role = (RoleInput)obj;
      if (!selectedRolesBean.getRolesList().contains(role)) {
        selectedRolesBean.getRolesList().add(role);
      }

    }

  }

  public void setTargetName(String m_targetName) {
    this.m_targetName = m_targetName;
  }

  public String getTargetName() {
    return m_targetName;
  }



  public void setTargetType(String m_targetType) {
    this.m_targetType = m_targetType;
  }

  public String getTargetType() {
    return m_targetType;
  }

  public void setPoolName(String m_poolName) {
    this.m_poolName = m_poolName;
  }

  public String getPoolName() {
    return m_poolName;
  }


  /**
   * Sets m_dbCredRef from the pool target's credential GUID. On any failure the field keeps its
   * previous value, which is null until a lookup succeeds.
   */
  private void fetchDatabaseCredentials() {
    try {
      TargetInstance tgtInst = null;
      String guid = null;
      // m_poolType must be set before this runs. PDB pools keep the GUID under
      // cdb_credential_guid; any other pool type is looked up as a schaas_pool target with
      // database_credential_guid.
      if(m_poolType.equals(PdbaasConstants.PDBAAS_POOL_TARGET_TYPE)){
       tgtInst = TargetManager.getInstance().getTargetInstance(m_poolName, PdbaasConstants.PDBAAS_POOL_TARGET_TYPE);
       guid = tgtInst.getProperty("cdb_credential_guid");
      }else{
        tgtInst = TargetManager.getInstance().getTargetInstance(m_poolName, "schaas_pool");
        guid = tgtInst.getProperty("database_credential_guid");
      }


      if (SsaCommonUtil.isNullOrEmpty(guid)) {
        m_logger.severe("Unable to fetch the database credentials.", new Object[0]);
        return;
      }
        // A missing GUID is logged and no credential reference is set. The marker
        // "pref_creds" means using the SYSDBA named credentials associated with the database
        // target instead of a stored credential reference.
        if (guid.equals("pref_creds")) {
            try {
                m_dbCredRef = SsaCommonUtil.getAssociatedNamedCreds(m_targetName, m_targetType, "DBCredsSYSDBA");
            } catch (SQLException e) {
                m_logger.severe("\nUnable to fetch the asscoiated name creds for the database " + m_targetName, new Object[]{e.getMessage()});
            }
        } else {
            // Any value other than the marker is treated as a credential GUID and resolved through
            // the credential service.
            m_dbCredRef = EMSecurityContext.getCredentialService().getCredentialReference(guid);
        }

    } catch (TargetException e) {
      m_logger.severe("Unable to fetch the zone target from repository. " + e.getMessage(), e);
    } catch (EMCredentialException e) {
      m_logger.severe("Unable to fetch the credentials for the credential guid specified in the zone. " + e.getMessage(), e);
    }
  }

  public void setSelectedRolesBean(DBRoleInput selectedRolesBean) {
    this.selectedRolesBean = selectedRolesBean;
  }

  public DBRoleInput getSelectedRolesBean() {
    return selectedRolesBean;
  }

  public void setPreSelected(DBRoleInput m_preSelected) {
    this.m_preSelected = m_preSelected;
  }

  public DBRoleInput getPreSelected() {
    return m_preSelected;
  }

  public void setPoolType(String m_poolType) {
    this.m_poolType = m_poolType;
  }

  public String getPoolType() {
    return m_poolType;
  }
}
