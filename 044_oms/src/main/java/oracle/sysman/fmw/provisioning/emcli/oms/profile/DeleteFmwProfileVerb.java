/*
 * Deletes a Fusion Middleware Provisioning profile named by its Software Library path. execute
 * sets a provision context for the connection and user, resolves the path to a URN, checks delete
 * privilege, then reads the profile component and deletes it; a finally block clears the context
 * on every path. A missing path or missing privilege returns 2, and any exception returns 254.
 */
package oracle.sysman.fmw.provisioning.emcli.oms.profile;

import java.sql.Connection;
import java.text.MessageFormat;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileComponent;

/**
 * Verb that deletes a Fusion Middleware Provisioning profile from Software Library
 */
public class DeleteFmwProfileVerb extends BaseFmwProvisioningVerb 
{
  private String                location = null;
  private final String LOCATION = "location";
  private final String optionSpec = LOCATION + "=s";  
  private final Logger logger = Logger.getLogger(DeleteFmwProfileVerb.class);

  public DeleteFmwProfileVerb(Connection conn, String user) { super(conn, user); }

  protected int execute() 
  {
    ComponentManager cmptMgr = null;
    FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
    try 
    {
      // Set before the component manager is obtained; the finally block removes it even when a
      // check below returns early.
      mgr.setProvisionContext(connection, emUser);
      cmptMgr = ComponentManagerFactory.getInstance().getComponentManager();
      URN urn = cmptMgr.getURNForInternalPath(location);
      // A null URN is treated as profile not found and returns 2.
      if ((urn == null))
      {
        String msg = MessageFormat.format(rb.getString("PROFILE_NOT_FOUND"), location);
        err.println(msg);
        return 2;
      }
      // Checked before reading, so a user without delete privilege gets code 2 and the profile is
      // never loaded.
      if (!cmptMgr.hasDeletePriv(urn))
      {
        String msg = MessageFormat.format(rb.getString("NO_DELETE_PROFILE_PRVILEGE"), emUser, location);
        err.println(msg);
        return 2;
      }
      FmwProfileComponent comp = new FmwProfileComponent();
      comp.read(cmptMgr, urn, connection, locale);
      // Deletion goes through the profile held by the read component, using the same manager.
      comp.getProfile().delete(cmptMgr);
      out.println(MessageFormat.format(rb.getString("PROFILE_DELETED_SUCCESSFULLY"), location));
    } 
    catch (Exception e) 
    {
      err.println(e.getMessage());
      logger.severe("Error occurred while deleting a profile. " + e.getMessage(), e);
      return 254;
    }
    finally
    {
      mgr.removeProvisionContext();
    }
    return 0;
  }

  protected int parseCommandLineArguments() 
  {
    CommandOptions opt = null;
    opt = new CommandOptions(optionSpec);
    opt.readOptions(cmd.getOptions(), locale);
    location = opt.getStringArg(LOCATION);
    return 0;
  }
}
