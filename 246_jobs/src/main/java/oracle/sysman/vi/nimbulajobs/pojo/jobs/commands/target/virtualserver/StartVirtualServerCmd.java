/*
 * Starts one virtual server given by name, with the target type fixed in code rather than read
 * from the command map. Unlike the storage commands, it derives the site from the server target
 * instead of taking a site parameter, and it opens the connection before looking up credentials.
 * The credential comes from the server's preferred credential, falling back to
 * getNimbulaPreferredCredential for the derived site. A context on that site target is then passed
 * with the server name to startVirtualServer. Each failing step returns its own array at once, and
 * {5, 0} means the start call returned normally.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.target.virtualserver;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class StartVirtualServerCmd extends AbstractViCommand
{
  protected int[] executeViCommand(HashMap cmdParams)
  {
    String targetName = (String)cmdParams.get("target_name");
    String targetType = "oracle_si_virtual_server";

    // Only the name is checked; an empty name returns {4, 2} before any connection is taken.
    if (SdkViServiceUtil.isEmpty(targetName)) {
      writeError("Target names can not be empty");
      LOGGER.error("Target names can not be empty");

      return new int[] { 4, 2 };
    }

    Connection conn = null;
    writeOutput("Get Connection...");
    try
    {
      conn = EMExecutionContext.getExecutionContext().getConnection();
    } catch (SQLException sqle) {
      writeError("Error while getting connection.", sqle);
      return new int[] { 4, 0 };
    }

    writeOutput("Get Connection finished.");

    VirtualizationContext context = null;
    // Derived from the server target during the credential lookups; the site target below is built
    // from it.
    String siteName = null;
    ViCredential cred = null;

    writeOutput("Starting virtual server: " + targetName);

    writeOutput("Get Credential...");
    try
    {
      // The site name is set before the credential calls, so it is known even if they throw. Any
      // throw here is only reported as output and leads to the fallback.
      siteName = ViServiceUtil.getSiteTargetNameByChild(targetName, targetType);
      EMCredentialInfo emcred = ViServiceUtil.getPreferredCredentialInfo(targetName, targetType, ResourceManager.Type.Nimbula);

      cred = ViServiceUtil.getCredentialsFromGuid(targetName, targetType, emcred.getCredentialGuid());
    }
    catch (Exception e) {
      writeOutput("Server Credential Reference could not be obtained from CommandManager.");
    }

    if (cred == null) {
      writeOutput("Server Credential Reference could not be obtained from CommandManager. Try to get from site target.");
      try
      {
        // Recomputed because the first attempt may have thrown before assigning it. A failure in
        // either call here returns {4, 0}.
        siteName = ViServiceUtil.getSiteTargetNameByChild(targetName, targetType);
        cred = getNimbulaPreferredCredential(siteName);
      }
      catch (Exception e) {
        writeError("Error while getting credential.", e);
        return new int[] { 4, 0 };
      }
    }
    // Reached when the fallback returned null without throwing. This is the only path in this
    // method that returns {4, 1}.
    if (cred == null) {
      LOGGER.error("Error while fetching the Nimbula Preferred Credentials from EM repository.");
      writeError("Error while fetching the Nimbula Preferred Credentials from EM repository.");

      return new int[] { 4, 1 };
    }

    writeOutput("Get Credential finished.");

    EMTarget siteEMTarget = new EMTarget(siteName, "oracle_nimbula_site");
    context = new VirtualizationContext(conn, siteEMTarget, cred);

    VirtualServerManager virtualServerMgr = null;
    try
    {
      // A ViServiceException while getting the manager returns {4, 0} before the start is
      // attempted.
      virtualServerMgr = TargetManagerFactory.getInstance().getVirtualServerManager();
    } catch (ViServiceException e) {
      writeError("Error while getting VirtualServerManager.", e);
      return new int[] { 4, 0 };
    }

    try
    {
      // A ViServiceException from the start call is turned into {4, 0}; it is the only exception
      // type caught around this call.
      virtualServerMgr.startVirtualServer(context, targetName);
    } catch (ViServiceException e) {
      writeError("Error while starting virtual server.", e);

      return new int[] { 4, 0 };
    }

    writeOutput("Start virtual server: " + targetName + " finished");

    return new int[] { 5, 0 };
  }
}
