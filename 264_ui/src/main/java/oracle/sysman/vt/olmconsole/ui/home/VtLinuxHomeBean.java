/*
 * Backs the Linux home page with three checks. The charge trend task flow is offered only when the
 * CAT add-on is installed. A second check asks whether the current user holds the
 * LINUX_PATCHING_SETUP privilege, and a third whether the Ksplice plugin is installed. The
 * privilege check takes the connection from the current execution context and passes it with the
 * permission to the authorization service.
 */
package oracle.sysman.vt.olmconsole.ui.home;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.adf.controller.TaskFlowId;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.perms.EMPermission;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.olmconsole.ui.ksplice.applicationModule.VtLinuxKspliceDataStore;

/**
 * VtLinuxHomeBean
 */
public class VtLinuxHomeBean {
  /**
   * Reference to oracle.sysman.emSDK.util.logging.Logger used for trace logging
   */
  private static Logger              m_logger                    =
      Logger.getLogger(VtLinuxHomeBean.class);

  /*Charge trend task flow id*/
  private  String                    m_taskFlowId                = "/WEB-INF/sdkInternal/cat/regions/charge/overall-charge-trend-task-flow.xml#overall-charge-trend-task-flow";

  /*Linux Patching setup privilege name*/
  private static String              LINUX_PATCHING_SETUP        = "LINUX_PATCHING_SETUP";

  /**
   * Default constructor
   */
  public VtLinuxHomeBean() {
    super();
  }

  /**
   * Returns Object so one method can return either an empty string, when the add-on is absent, or
   * a parsed TaskFlowId; the page gets no task flow without the add-on.
   */
  public Object getChargeTrendTaskFlowId() {
    
      if (!(this.isCatAddOnInstalled() )) {
            return "";
          }
      return TaskFlowId.parse(m_taskFlowId);
  }
  

  public boolean isCatAddOnInstalled() {
    return VtCentralUiUtil.isCATAddOnInstalled();
  }

  /**
   * checks patching priv in isLinuxPatchingPrivEnabled
   * @return boolean
   */
  public boolean isLinuxPatchingPrivEnabled() {
    // Starts false, so a SQLException from getting the connection or checking the permission is
    // logged and reported as no privilege rather than thrown to the page.
    Boolean retVal = false;
    try {
      Connection conn =
        EMExecutionContext.getExecutionContext().getConnection();

      /* Check for LINUX_PATCHING_SETUP */
      EMPermission perm = new EMPermission(LINUX_PATCHING_SETUP);
      retVal = checkPermission(conn, perm);


    } catch (SQLException e) {
      m_logger.severe("An Exception occurred in isLinuxPatchingPrivEnabled() method! ",
                      e);
    }
    return retVal;
  }

  /**
   * Method to check permission
   * @param conn
   * @param perm
   * @return
   * @throws SQLException
   */
  private static boolean checkPermission(Connection conn,
                                          EMPermission perm) throws SQLException {
    // Returns exactly what the authorization service answers for this connection and permission.
    if (!(EMAuthzService.checkEMPermission(conn, perm))) {
      return false;
    }
    return true;
   
  }
  
  /**
   * Checks for ksplice plugin
   * @return
   */
  public boolean isksplicePluginInstalled() {
      return VtLinuxKspliceDataStore.isKsplicePluginInstalled();
  }
}
