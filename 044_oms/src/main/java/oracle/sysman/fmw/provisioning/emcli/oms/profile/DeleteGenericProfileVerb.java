/*
 * Deletes a generic profile from Software Library by its path. Like the FMW profile delete verb,
 * it sets a provision context, resolves the path to a URN, checks delete privilege and then
 * deletes, clearing the context in finally on every path. The difference is that
 * GenericProfileComponent reads itself from the URN alone and deletes itself. Not found or no
 * privilege returns 2, and any exception returns 254.
 */
package oracle.sysman.fmw.provisioning.emcli.oms.profile;

import java.sql.Connection;
import java.text.MessageFormat;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.fmw.provisioning.model.profile.GenericProfileComponent;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;

/**
 * Verb that deletes a generic profile from Software Library
 */
public class DeleteGenericProfileVerb extends BaseFmwProvisioningVerb 
{
  private String location = null;
  private final String LOCATION = "location";

  public DeleteGenericProfileVerb(Connection conn, String user) { super(conn, user); }
  private final String optionSpec = LOCATION + "=s";
  private final Logger logger = Logger.getLogger(DeleteGenericProfileVerb.class);

  protected int execute() 
  {
    ComponentManager cmptMgr = null;
    FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
    try 
    {
      // Set before the component manager is fetched, and removed in finally, including on the
      // early returns of 2.
      mgr.setProvisionContext(connection, emUser);
      cmptMgr = ComponentManagerFactory.getInstance().getComponentManager();
      URN urn = cmptMgr.getURNForInternalPath(location);
      if ((urn == null))
      {
        // Uses GENERIC_PROFILE_NOT_FOUND rather than PROFILE_NOT_FOUND, but returns the same exit
        // code, 2.
        String msg = MessageFormat.format(rb.getString("GENERIC_PROFILE_NOT_FOUND"), location);
        err.println(msg);
        return 2;
      }
      // Privilege is checked against the URN before the component is read.
      if (!cmptMgr.hasDeletePriv(urn))
      {
        String msg = MessageFormat.format(rb.getString("NO_DELETE_PROFILE_PRVILEGE"), emUser, location);
        err.println(msg);
        return 2;
      }
      GenericProfileComponent comp = new GenericProfileComponent();
      // Reading from the URN comes before delete, which takes no argument.
      comp.read(urn);
      comp.delete();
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
