/*
 * Gives the UI the VNC host and port of one virtual server target, loading them lazily from a
 * configuration table. The host and port getters start the lookup when their field is still null.
 * The lookup binds the target name into a query, reads the VNC URL, splits it at a colon and
 * stores both halves. So target must be set before either getter is first called. Any failure is
 * logged and shown in an error dialog, and the fields stay unset.
 */
package oracle.sysman.vi.iaasconsole.ui.target.vserver;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.iaasconsole.ui.util.Utils;
import oracle.sysman.vi.service.util.ViServiceUtil;

/**
 * This class' intent is generate the Virtual Server VNC Url within open console panel
 */
public class VserverVNCViewBean
{
  private static final Logger LOGGER = Logger.getLogger(VserverVNCViewBean.class);

  /**
   * Separator between host and port in a stored VNC URL such as "host1:5901".
   */
  private static final String COLON = ":";

  /**
   * Target name bound as the only query parameter by the lookup, so it must be set before the
   * first getVncHost or getVncPort call.
   */
  private String target;

  private String type;

  private String vncHost;

  private String vncPort;

  /**
   *
   * @param vncHost vncHost: for UI access, should not be called externally
   */
  public void setVncHost(String vncHost)
  {
    // A non-null value set here stops getVncHost from querying the database.
    this.vncHost = vncHost;
  }

  /**
   *
   * @return vncHost: for UI access
   */
  public String getVncHost()
  {
    // One lookup fills vncHost and vncPort together. If it fails or finds no row, the field stays
    // null and every later call runs the query again.
    if (null ==vncHost) {
      getVirtualServerVNCUrl();
    }
    return vncHost;
  }

  /**
   *
   * @param vncPort vncPort: for UI access
   */
  public void setVncPort(String vncPort)
  {
    this.vncPort = vncPort;
  }

  /**
   *
   * @return vncPort: for UI access
   */
  public String getVncPort()
  {
    // Same lazy rule as getVncHost: the shared lookup also fills vncHost.
    if (null ==vncPort) {
      getVirtualServerVNCUrl();
    }
    return vncPort;
  }


  /**
   *
   * @param target
   */
  public void setTarget(String target)
  {
   this.target = target;
  }

  /**
   * For UI access
   *
   * @return name
   */
  public String getTarget()
  {
      return target;
  }

  /**
   *
   * @param type
   */
  public void setType(String type)
  {
   this.type = type;
  }

  /**
   * For UI access
   *
   * @return type
   */
  public String getType()
  {
      return type;
  }

  /**
   * This method gets the virtual server VNC host and port from the Nimbula site
   * and stores them in vncHost and vncPort
   */
  private void getVNCUrl()
  {
    NimbulaInstance vserver = null;
    String vncUrl = null;
    String siteName;
    ViCredential cred;
    Connection conn = null;
    VirtualizationContext context;

    try {
      conn = EMExecutionContext.getExecutionContext().getConnection();
    }
    catch (SQLException sqle) {

      LOGGER.severe("Error while getting connection.", sqle);
      String message = Utils.getResourceString("LIST_VSERVER_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");

      return;
    }

    context = null;
    siteName = null;
    cred = null;

    try {
      siteName = ViServiceUtil.getSiteTargetNameByChild(this.target, this.type);
      cred = getNimbulaPreferredCredential(siteName);
    }
    catch (Exception e) {
      LOGGER.severe("Error while getting credential.", e);
      String message = Utils.getResourceString("LIST_VSERVER_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,
          true, "emT:inlineMsgParentLayout");
      return;
    }
    if (cred == null) {
      LOGGER.severe("Error while getting credential.");
      String message = Utils.getResourceString("LIST_VSERVER_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,
          true, "emT:inlineMsgParentLayout");
      return;
    }

    EMTarget siteEMTarget = new EMTarget(siteName, "oracle_nimbula_site");
    context = new VirtualizationContext(conn, siteEMTarget, cred);

    VirtualServerManager vsm = null;

    try {
        vsm = TargetManagerFactory.getInstance().getVirtualServerManager();
    }
    catch (final ViServiceException sse) {
        LOGGER.severe("Error getting the Virtual Server Manager.", sse);

        String message = Utils.getResourceString("LIST_VSERVER_ERROR");

        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,
            true, "emT:inlineMsgParentLayout");
    }

    try  {
     String vServerName = target.substring(siteName.length());
      vserver = (NimbulaInstance)vsm.getVirtualServer(context, vServerName);
    }
    catch (final ViServiceException sse) {
        LOGGER.severe("Failed to get the Oracle Virtual Server.",sse);
        String message = Utils.getResourceString("LIST_VSERVER_ERROR");

        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,
                true, "emT:inlineMsgParentLayout");
    }

    if (vserver != null) {
      vncUrl = vserver.getVnc();
    }

    if (vncUrl != null) {
      String[] hostPort = vncUrl.split(COLON);
      if(hostPort == null || hostPort.length != 2) {
        String message = Utils.getResourceString("INVALID_VNC_URL_ERROR");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
        return;
      }
      this.vncHost = hostPort[0];
      this.vncPort = hostPort[1];
    }

  }

  private ViCredential getNimbulaPreferredCredential(String siteTargetName) throws Exception {
    ViCredential rtnVal = null;
    EMCredentialInfo cred =
      ViServiceUtil.getPreferredCredentialInfo(siteTargetName, "oracle_nimbula_site", ResourceManager.Type.Nimbula);
    if (cred != null && cred.getCredentialGuid() != null) {
      rtnVal =
          ViServiceUtil.getCredentialsFromGuid(siteTargetName, "oracle_nimbula_site", cred.getCredentialGuid());
    }
    return rtnVal;
  }

  /**
   * Reads the VNC URL stored for the current target and splits it into vncHost and vncPort,
   * leaving both unchanged on any error.
   */
  private void getVirtualServerVNCUrl() {
    String query = null;
    String vncUrl = null;
    ResultSet rs = null;
    PreparedStatement stmt = null;

    try {
        query = getVServerTargetVNCConfigQuery();
        stmt = getConnection().prepareStatement(query);
        stmt.setString(1, target);
        rs = stmt.executeQuery();
        if (rs != null) {
          // If several rows match the target name, only the last one read is kept.
          while (rs.next()) {
            vncUrl = rs.getString(1);
          }
        }
    }
    catch (SQLException sqe) {
      // The SQL failure is logged and reported in a dialog rather than thrown, so the UI getters
      // return null instead of failing.
      LOGGER.severe("Failed to get Virtual Server '" + target + "' VNC URL", sqe);
      String message = Utils.getResourceString("VSERVER_VNC_URL_ERROR");
      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message,
              true, "emT:inlineMsgParentLayout");
    }
    finally {
      // Statement and result set are released whether the query succeeded or threw.
      JDBCUtil.close(stmt, rs);
        }

    // Null when no row matched, the column was null, or the query failed; then nothing is
    // assigned.
    if (vncUrl != null) {
      // String.split drops trailing empty parts. "host1:5901" gives two parts and is accepted,
      // "host1:" gives one and "a:b:c" gives three, and both of those are rejected.
      String[] hostPort = vncUrl.split(COLON);
      if(hostPort == null || hostPort.length != 2) {
        String message = Utils.getResourceString("INVALID_VNC_URL_ERROR");
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true, "emT:inlineMsgParentLayout");
        return;
      }
      // Host and port are assigned together, so they always come from the same URL.
      this.vncHost = hostPort[0];
      this.vncPort = hostPort[1];
    }
    }

  /**
   * Fetch the vncUrl for the virtual server
   * @return queryStr
   */
  private String getVServerTargetVNCConfigQuery()
  {
      // The query returns vnc_url from the configuration details table for rows whose
      // CM_TARGET_NAME equals the single bind parameter.
      StringBuilder query = new StringBuilder();

    query.append(" select c.vnc_url ");
    query.append(" from  GP_VI_OSV_CFG_DETAILS c ");
    query.append(" where c.CM_TARGET_NAME = ? ");

    return query.toString();
    }

  /**
   * This method provides connection
   *
   * @return Connection
   * @throws SQLException
   *           - If Connections fails
   */
  private Connection getConnection() throws SQLException
  {
    // The connection comes from the current EM execution context on each call, not from a field of
    // this bean.
    return EMExecutionContext.getExecutionContext().getConnection();
  }

}
