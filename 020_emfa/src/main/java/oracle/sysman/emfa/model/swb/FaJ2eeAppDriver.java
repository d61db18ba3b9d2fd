/*
 * Sets up diagnostic access for a fusion_apps_j2ee_app target on top of FmwDriver.
 * setConnectionAndResource reads the target's ADR properties, finds the WebLogic server the
 * application is deployed to, and stores that server's service URL, SSL flag, EMD URL and the host
 * name to connect through. getDeployedServer returns the server found there, and the lazily
 * created incident and user-action managers wrap this driver. ADR access goes through
 * FaJ2eeAppAdrAccessMethod, built from the driver context.
 */
package oracle.sysman.emfa.model.swb;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwDriver;
import oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.FmwSwbLoginUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swb.DiagDriverContext;
import oracle.sysman.emSDK.swb.DiagException;
import oracle.sysman.emSDK.swb.drivers.core.AdrAccessMethod;
import oracle.sysman.emSDK.swb.drivers.core.CoreIncidentManager;
import oracle.sysman.emSDK.swb.drivers.core.CoreUserActionManager;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * Driver to support Diagnostic UI for FA j2ee application target.
 */
public class FaJ2eeAppDriver extends FmwDriver
{
  public static final String GET_APP_DUMPS = "GET_APP_DUMPS";
  public static final String SWB_WRITE_SCRIPT = "/swb_write_file.pl";
  public static final String EMAS_PLUGIN = "oracle.sysman.emas";

  private static final Logger s_log =
    Logger.getLogger(FaJ2eeAppUiProvider.class);

  private CoreIncidentManager m_incidentManager;
  private CoreUserActionManager m_userActionManager;

  /**
   * Null until setConnectionAndResource finds a server, and it stays null when that lookup fails.
   */
  private TargetInstance m_deployedServer;

  protected void setConnectionAndResource(DiagDriverContext context)
  {
    String targetName = context.getTargetName();
    String targetType = context.getTargetType();

    try
    {
      Connection conn = EMSecurityContext.getConnection();
      // With no connection, nothing is configured and no error is raised.
      if (conn != null)
      {
        TargetManager tgtMgr = TargetManager.getInstance();

        TargetInstance targetInstance = tgtMgr.getTargetInstance(targetName, targetType);

        // ADR home relative to the ADR base
        String adrBase = targetInstance.getProperty("AdrBase");
        String adrHome = targetInstance.getProperty("AdrHome");
        // Drops the base and the one separator after it: base /u01/adr and home /u01/adr/diag/app
        // give diag/app. Both properties must be present and the home must be longer than the
        // base, or this throws.
        setAdrHome(adrHome.substring(adrBase.length() + 1, adrHome.length()));

        // retrieve serviceURL of the deployed server
        m_deployedServer = getDeployedServerInstance(targetName, targetType);
        // The ADR home is already set at this point, but the service URL, EMD URL, remote flag and
        // connect host stay unset when no server is found.
        if (m_deployedServer == null)
        {
          s_log.fine("Unable to find the server target for targetName=" + targetName
            + " and targetType=" + targetType);
          return;
        }
        setServiceUrl(m_deployedServer.getProperty("serviceURL"));
        // The SSL flag is set only when the property exists; otherwise whatever FmwDriver already
        // holds is kept.
        if (null != m_deployedServer.getProperty("SSLListenPortEnabled"))
        {
          setSslListenPortEnabled(m_deployedServer.getProperty("SSLListenPortEnabled"));
        }
        // save deployed server's EMD URL
        setEmdUrl(m_deployedServer.getEmdUrl());

        boolean isRemote = FmwSwbLoginUtil.isRemoteHost(targetName, targetType, conn);
        setIsRemoteHost(isRemote);

        String serverHost = FmwSwbLoginUtil.getServerHost(targetName, targetType, conn);
        String agentHost = FmwSwbLoginUtil.getAgentHostName(targetName, targetType, conn);

        // For a remote host the connection goes through the agent's host name; otherwise it goes
        // straight to the server host.
        String wlsConnectHostName = isRemote ? agentHost : serverHost;
        setWlsConnectHostName(wlsConnectHostName);
      }
    }
    catch (TargetException te)
    {
      // Target lookup failures are logged at fine level and swallowed, which can leave the driver
      // partly configured.
      s_log.fine("Unable to find the server target for targetName=" + targetName
        + " and targetType=" + targetType, te);
    }
    catch (SQLException sqle)
    {
      // SQL failures surface as unchecked exceptions rather than being logged.
      throw new RuntimeException(sqle);
    }

  }

  public static TargetInstance getDeployedServerInstance( String targetName, String targetType)
    throws TargetException
  {
    TargetInstance deployedServer = null;
    // Any other target type returns null without a lookup. The first composite of type
    // weblogic_j2eeserver wins, and if none exists the result is null.
    if ("fusion_apps_j2ee_app".equals(targetType))
    {
      TargetManager tgtMgr = TargetManager.getInstance();
      // get composite instances
      Collection<TargetInstance> compositeTargets = tgtMgr.getComposites(targetName, targetType);
      Iterator<TargetInstance> iter = compositeTargets.iterator();
      while(iter.hasNext())
      {
        TargetInstance tInstance = iter.next();
        if("weblogic_j2eeserver".equals(tInstance.getType()))
        {
          deployedServer = tInstance;
          break;
        }
      }
    }

    return deployedServer;
  }

  protected AdrAccessMethod getAdrAccessMethod() throws DiagException
  {
    return new FaJ2eeAppAdrAccessMethod(getContext());
  }

  /**
   * Synchronized so that concurrent first calls create only one manager per driver; the same holds
   * for getUserActionManager.
   */
  public synchronized CoreIncidentManager getIncidentManager()
  {
    if (m_incidentManager == null)
    {
      m_incidentManager = new FaJ2eeAppIncidentManager(this);
    }
    return m_incidentManager;
  }

  public synchronized CoreUserActionManager getUserActionManager()
  {
    if (m_userActionManager == null)
    {
      m_userActionManager = new FaJ2eeAppUserActionManager(
        getContext().getTargetName(), getContext().getTargetType(), this);
    }
    return m_userActionManager;
  }

  public TargetInstance getDeployedServer()
  {
    return m_deployedServer;
  }

}
