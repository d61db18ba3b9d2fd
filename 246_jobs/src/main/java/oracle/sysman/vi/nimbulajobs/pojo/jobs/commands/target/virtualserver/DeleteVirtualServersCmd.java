/*
 * Deletes one or more virtual servers and then their matching management targets, working from
 * either a GUID array or a name array in the command map. GUIDs take precedence when present: each
 * is checked, then all are resolved to target names, replacing any names passed in; otherwise the
 * names are checked directly. One repository connection is opened and shared by every iteration.
 * Each iteration derives the site, obtains a credential with a site fallback, builds a context,
 * deletes the server through the virtual server manager, and then removes the target entity. The
 * first failure returns at once, so servers handled earlier stay deleted.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.target.virtualserver;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.target.TargetManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.target.virtualserver.api.VirtualServerManager;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViServiceUtil;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InsufficientPrivilegesException;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.util.ViServiceUtil;

public class DeleteVirtualServersCmd extends AbstractViCommand
{
  protected int[] executeViCommand(HashMap cmdParams)
  {
    String[] targetNames = (String[])cmdParams.get("target_names");
    String[] targetGUIDs = (String[])cmdParams.get("target_guids");

    String targetType = "oracle_si_virtual_server";

    // The job is rejected here only when both arrays are missing or empty; either one is enough to
    // continue.
    if ((SdkViServiceUtil.isEmpty((Object[])targetNames)) && (SdkViServiceUtil.isEmpty((Object[])targetGUIDs))) {
      writeError("Target names and target GUIDs are empty, one of them should be provided at least.");
      LOGGER.error("Target names and target GUIDs are empty, one of them should be provided at least.");

      return new int[] { 4, 2 };
    }

    boolean hasguid = false;
    // When GUIDs are present, the targetNames array from the map is ignored and later overwritten
    // by the resolved names.
    if (!SdkViServiceUtil.isEmpty((Object[])targetGUIDs)) {
      hasguid = true;
      for (int i = 0; i < targetGUIDs.length; i++) {
        if (SdkViServiceUtil.isEmpty(targetGUIDs[i])) {
          writeError("Target guid cannot be null or empty.");
          LOGGER.error("Target guid cannot be null or empty.");

          return new int[] { 4, 2 };
        }
      }

      try {
        // The name array is sized from the returned list, not from the GUID count, and filled in
        // list order. For example, GUIDs {"a", "b"} that resolve to two targets produce a
        // two-element array of their names.
        List<ManageableEntity> targets = SdkViTargetUtil.getTargetsByGuids(Arrays.asList(targetGUIDs));

        targetNames = new String[targets.size()];
        for (int i = 0; i < targets.size(); i++) {
          targetNames[i] = targets.get(i).getName();
        }
      }
      catch (Exception e) {
        // Any lookup failure ends the job with {4, 0} before a connection is opened. The exception
        // detail goes only to the log, not to the job output.
        writeError("Fail to get targets by guids.");
        LOGGER.error("Fail to get targets by guids.", e);

        return new int[] { 4, 0 };
      }
    }

    // Names are validated only when they came from the map; names resolved from GUIDs are not
    // rechecked.
    if (!hasguid) {
      for (int i = 0; i < targetNames.length; i++) {
        if (SdkViServiceUtil.isEmpty(targetNames[i])) {
          writeError("Target name cannot be null or empty.");
          LOGGER.error("Target name cannot be null or empty.");

          return new int[] { 4, 2 };
        }

      }

    }

    Connection conn = null;
    writeOutput("Get Connection...");
    try
    {
      // A single connection is used for every server's context and for every entity deletion.
      conn = EMExecutionContext.getExecutionContext().getConnection();
    } catch (SQLException sqle) {
      writeError("Error while getting connection.", sqle);
      return new int[] { 4, 0 };
    }

    writeOutput("Get Connection finished.");

    // Declared outside the loop but rebuilt on each iteration, so no context carries over between
    // servers.
    VirtualizationContext context = null;

    for (int i = 0; i < targetNames.length; i++) {
      String targetName = targetNames[i];
      // Derived from the server target during the credential lookups; the site target below is
      // built from it.
      String siteName = null;
      ViCredential cred = null;

      writeOutput("Deleting virtual server: " + targetName);

      writeOutput("Get Credential...");
      try
      {
        // The site name is computed first, so it is known even if the credential calls after it
        // throw. Any throw in this block leaves cred null and sends control to the fallback.
        siteName = ViServiceUtil.getSiteTargetNameByChild(targetName, targetType);
        EMCredentialInfo emcred = ViServiceUtil.getPreferredCredentialInfo(targetName, targetType, ResourceManager.Type.Nimbula);

        cred = ViServiceUtil.getCredentialsFromGuid(targetName, targetType, emcred.getCredentialGuid());
      }
      catch (Exception e) {
        // The failure is written as output rather than as an error, because the fallback may still
        // succeed.
        writeOutput("Server Credential Reference could not be obtained from CommandManager.");
      }

      if (cred == null) {
        writeOutput("Server Credential Reference could not be obtained from CommandManager. Try to get from site target.");
        try
        {
          // Recomputed because the first attempt may have thrown before setting it. An exception
          // from either call here ends the job with {4, 0}.
          siteName = ViServiceUtil.getSiteTargetNameByChild(targetName, targetType);
          cred = getNimbulaPreferredCredential(siteName);
        }
        catch (Exception e) {
          writeError("Error while getting credential.", e);
          return new int[] { 4, 0 };
        }
      }
      if (cred == null) {
        LOGGER.error("Error while fetching the Nimbula Preferred Credentials from EM repository.");
        writeError("Error while fetching the Nimbula Preferred Credentials from EM repository.");

        return new int[] { 4, 1 };
      }

      writeOutput("Get Credential finished.");

      EMTarget siteEMTarget = new EMTarget(siteName, "oracle_nimbula_site");
      context = new VirtualizationContext(conn, siteEMTarget, cred);

      VirtualServerManager vsm = null;
      try
      {
        // The manager is fetched inside the loop, once per server.
        vsm = TargetManagerFactory.getInstance().getVirtualServerManager();
      } catch (ViServiceException e) {
        writeError("Error while getting VirtualServerManager.", e);
        return new int[] { 4, 0 };
      }

      try
      {
        // The server is deleted before its target entity, so a failure here leaves that server's
        // target entity in place.
        vsm.deleteVirtualServer(context, targetName);
      } catch (ViServiceException e) {
        writeError("Error while deleting virtual server.", e);

        return new int[] { 4, 0 };
      }

      writeOutput("Delete virtual server: " + targetName + " finished");

      writeOutput("Deleting EM target :" + targetName);
      try
      {
        ManageableEntity gvmTarget = new ManageableEntity("oracle_si_virtual_server", targetName);

        EntityManager entityManager = EntityManager.instance();
        // Entity deletion uses the shared connection, with false as the last argument. Each of the
        // four declared exceptions gets the same message and returns {4, 0}.
        entityManager.deleteEntity(conn, gvmTarget, false);
      } catch (InvalidEntityException iee) {
        writeError("Error while deleting EM Target.", iee);

        return new int[] { 4, 0 };
      } catch (SQLException sqle) {
        writeError("Error while deleting EM Target.", sqle);

        return new int[] { 4, 0 };
      } catch (InsufficientPrivilegesException ipe) {
        writeError("Error while deleting EM Target.", ipe);

        return new int[] { 4, 0 };
      } catch (EntityException ee) {
        writeError("Error while deleting EM Target.", ee);

        return new int[] { 4, 0 };
      }
      writeOutput("Delete EM target finished");
    }

    // Returned only when every name in the array went through both deletions.
    return new int[] { 5, 0 };
  }
}
