/*
 * Prints the parameter names a generic profile in the software library accepts, optionally for one
 * provisioning action, each followed by "=". parseCommandLineArguments fills the opt field, which
 * execute reads, so it must run first. execute checks, under a provisioning context, that the
 * profile path resolves to a URN, then removes the context and asks GenericProfileOperation for
 * the parameters. The codes are 2 when the profile is not found, 254 on an exception, and 0
 * otherwise, including when no parameters are listed.
 */
package oracle.sysman.fmw.provisioning.emcli.oms.profile;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.List;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.fmw.provisioning.model.profile.GenericProfileOperation;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;

public class ListProfileParametersVerb extends BaseFmwProvisioningVerb
{
    /**
     * This stays null until parseCommandLineArguments runs; execute dereferences it.
     */
    private CommandOptions opt = null;

    private final String PROFILE_LOCATION = "profile";
    private final String PROV_ACTION = "action";
    private final String optionSpec = PROFILE_LOCATION + "=s," + PROV_ACTION + ":s";

    private final Logger logger = Logger.getLogger(ListProfileParametersVerb.class);
    
    /**
     * @param conn the connection to use
     * @param user the user
     */
    public ListProfileParametersVerb(Connection conn, String user)
    {
        super(conn, user);
    }

    /* (non-Javadoc)
     * @see oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb#execute()
     */
    @Override
    protected int execute()
    {
        GenericProfileOperation profileOperation = new GenericProfileOperation();
        FmwProvcommonSwlibManager mgr = FmwProvcommonSwlibManager.getInstance();
        try
        {
            // No finally block is used here. Instead, the context is removed explicitly on the
            // not-found branch, after a successful lookup, and in the catch.
            mgr.setProvisionContext(connection, emUser);
            
            // first check for valid profile
            String profile = opt.getStringArg(PROFILE_LOCATION);
            ComponentManager cmptMgr = ComponentManagerFactory.getInstance().getComponentManager();
            // A null URN means the path does not name a library entry; this removes the
            // provision context and returns 2.
            URN urn = cmptMgr.getURNForInternalPath(profile);
            if(urn == null)
            {
                String msg = MessageFormat.format(rb.getString("GENERIC_PROFILE_NOT_FOUND"), profile);
                err.println(msg);
                mgr.removeProvisionContext();
                return 2;
            }
            // Must be removed.
            mgr.removeProvisionContext();
            String action = opt.getStringArg(PROV_ACTION);
            // listParamaters receives the connection and user itself, so it runs after the context
            // is already removed.
            List<String> parameters = profileOperation.listParamaters(profile, action, connection, emUser);
            if(parameters == null || parameters.isEmpty())
            {
                String msg = null;
                // This tells two cases apart: an action was given but the profile's properties do
                // not define it, or the profile simply has no parameters. It relies on
                // listParamaters having populated the operation's profile component.
                if(!FmwProvCommonUtil.isNullOrEmpty(action) && profileOperation.getProfileComponent().getProperties().findAction(action) == null)
                {
                    msg = MessageFormat.format(rb.getString("INVALID_PROVISIONING_ACTION"), action, profile);
                }
                else
                {
                    msg = MessageFormat.format(rb.getString("NO_PARAMETERS_FOR_PROFILE"), profile);
                }
                // Both messages go to the normal output and the method still returns 0.
                out.println(msg);
            }
            else
            {
                // Joining with "=\n" and then printing a final "=" leaves every name followed by
                // "=", which gives properties-style lines ready to fill in.
                out.print(FmwProvCommonUtil.implodeList(parameters, "=\n"));
                out.println("=");
            }
        }
        catch(Exception e)
        {
            // The context is cleared here too, because the try block has no finally.
            mgr.removeProvisionContext();
            err.println(e.getMessage());
            logger.severe("Error occurred while reading the profile. " + e.getMessage(), e);
            return 254;
        }
        return 0;
    }

    /* (non-Javadoc)
     * @see oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb#parseCommandLineArguments()
     */
    @Override
    protected int parseCommandLineArguments()
    {
        // The parsed options are kept whole, so execute reads the profile and action values later.
        this.opt = new CommandOptions(optionSpec);
        this.opt.readOptions(cmd.getOptions(), locale);
        return 0;
    }

}
