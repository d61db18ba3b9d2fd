/*
 * Submits a provisioning run for a generic profile in the software library.
 * parseCommandLineArguments must run first: it reads the options, builds the schedule, splits
 * hosts and credentials on commas and loads the parameters option as properties text into fields
 * that execute consumes. execute checks, under a provisioning context, that the profile path
 * resolves to a URN and a loadable component, then removes the context. It passes everything to
 * GenericProfileOperation.provision and prints the instance name, the GUID and a status command.
 * Parsing returns the readOptions code, 217 for a bad schedule or 246 for bad properties; execute
 * returns 2 when the profile is not found, 254 on failure and 0 on success.
 */
package oracle.sysman.fmw.provisioning.emcli.oms.profile;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.List;
import java.util.Properties;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.MessageUtil;
import oracle.sysman.emSDK.fmw.provisioning.model.profile.GenericProfileOperation;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvcommonSwlibManager;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningScheduleParser;

public class ProvisionGenericProfileVerb extends BaseFmwProvisioningVerb
{
    /**
     * These lists come from comma-splitting the hosts and credentials options in
     * parseCommandLineArguments.
     */
    private List<String> hosts = null;
    private List<String> credentials = null;
    /**
     * After parsing gets past the option check, this is never null: it is either a default
     * Schedule or the parsed one.
     */
    private Schedule sch = null;
    /**
     * This stays null when the parameters option is absent or empty, and is then passed to
     * provision as null.
     */
    private Properties properties = null;
    private CommandOptions opt = null;


    private final String PROFILE_LOCATION = "profile";
    private final String HOSTS = "hosts";
    private final String CREDENTIALS = "credentials";
    private final String PARAMETERS = "parameters";
    private final String HOST_QUALIFIERS = "host_qualifiers";
    private final String PROV_ACTION = "action";
    private final String WORK_DIR = "work_dir";
    private final String ANALYZE = "analyze";
    private final String SCHEDULE = "schedule";
    /**
     * The analyze option is read as a boolean flag through getBooleanArg; the others are read as
     * strings.
     */
    private final String optionSpec = PROFILE_LOCATION + "=s," + HOSTS + "=s," + CREDENTIALS + "=s," + PARAMETERS + ":s," + PROV_ACTION + ":s," + WORK_DIR + ":s," + HOST_QUALIFIERS + ":s," + SCHEDULE + ":s," + ANALYZE + "!";

    private final Logger logger = Logger.getLogger(ProvisionGenericProfileVerb.class);
    
    /**
     * @param conn the connection to use
     * @param user the user
     */
    public ProvisionGenericProfileVerb(Connection conn, String user)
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
            mgr.setProvisionContext(connection, emUser);
            
            // first check for valid profile
            String profile = opt.getStringArg(PROFILE_LOCATION);
            ComponentManager cmptMgr = ComponentManagerFactory.getInstance().getComponentManager();
            URN urn = cmptMgr.getURNForInternalPath(profile);
            String errMsg = null;
            // A null URN and a ComponentException from getComponent both produce the same
            // not-found message, so the user sees one error for either cause.
            if(urn == null)
            {
                errMsg = MessageFormat.format(rb.getString("GENERIC_PROFILE_NOT_FOUND"), profile);
            }
            try
            {
                // The returned component is discarded; the call only confirms that the component
                // can be loaded.
                cmptMgr.getComponent(urn);
            }
            catch(ComponentException ce)
            {
                errMsg = MessageFormat.format(rb.getString("GENERIC_PROFILE_NOT_FOUND"), profile);
            }
            // Removes the provision context and returns 2.
            if(errMsg != null)
            {
                err.println(errMsg);
                mgr.removeProvisionContext();
                return 2;
            }
            // Must be removed.
            mgr.removeProvisionContext();
            
            // Provisioning runs after the context is removed. It receives the connection and
            // schedule directly, plus the action, analyze flag, work directory, properties and
            // host qualifiers from the options.
            profileOperation.provision(profile, hosts, credentials, opt.getStringArg(PROV_ACTION), opt.getBooleanArg(ANALYZE), opt.getStringArg(WORK_DIR), properties, opt.getStringArg(HOST_QUALIFIERS), connection, sch);

            
            out.println("Provision Middleware deployment procedure has been submitted successfully with the instance name : '"+profileOperation.getInstanceName()+"' and instance guid='"+profileOperation.getInstanceGUID()+"'");
            out.println("You can track the status of the procedure using the following command:");
            // The suggested status command uses the instance GUID reported by the operation after
            // submission.
            out.println("emcli get_instance_status -instance="+profileOperation.getInstanceGUID()+" -xml -details -showJobOutput");
            
            return 0;
        }
        catch(Exception e)
        {
            // Besides the exception text, the user gets a hint naming the profile path that was
            // given.
            mgr.removeProvisionContext();
            err.println( e.getMessage());
            err.println(MessageUtil.getMessage(rb, "INVALID_PROVISION_PROFILE_INPUT", opt.getStringArg(PROFILE_LOCATION)));
            logger.severe("Error occurred while provisioning a generic profile. " + e.getMessage(), e);
            return 254;
        }
    }

    /* (non-Javadoc)
     * @see oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb#parseCommandLineArguments()
     */
    @Override
    protected int parseCommandLineArguments()
    {
        this.opt = new CommandOptions(optionSpec);
        int parseCode = this.opt.readOptions(cmd.getOptions(), locale);
        // A non-zero code is returned as is, after printing any option messages, so the schedule,
        // hosts and properties are left unset.
        if (parseCode != 0)
        {
            if (this.opt.getOptionMessages() != null)
            {
                err.print(this.opt.getOptionMessages());
            }
            return parseCode;
        }
        
        
        String schedule = opt.getStringArg(SCHEDULE);
        // The default Schedule is replaced only when a non-empty schedule string is supplied.
        sch = new Schedule();
        
        
        if (schedule != null && !schedule.isEmpty())
        {
            try
            {
                FmwProvisioningScheduleParser parser = new FmwProvisioningScheduleParser(locale);
                sch = parser.parseSchedule(schedule);
            }
            catch(Exception e)
            {
                err.println(e.getMessage());
                this.logger.severe("Exception occured while constructing schedule. " + e.getMessage(), e);
                // A schedule that cannot be parsed ends option parsing with 217.
                return 217;
            }
        }
        else
        {
            // Without a schedule option, the user is told that the default schedule applies.
            out.println(rb.getString("DEFAULT_SCH"));
        }
        String hostList = opt.getStringArg(HOSTS);
        String creds = opt.getStringArg(CREDENTIALS);
        // Example: "host1,host2" becomes a two-element list. The credentials value is split the
        // same way.
        hosts = FmwProvCommonUtil.explodeString(hostList, ",");
        credentials = FmwProvCommonUtil.explodeString(creds, ",");
        
        String props = opt.getStringArg(PARAMETERS);
        
        // An absent or empty parameters value skips loading, leaving properties null.
        if ( ! FmwProvCommonUtil.isNullOrEmpty(props))
        {
            try
            {
                // The parameters value is read as properties text straight from the string, so
                // non-ASCII characters survive unchanged.
                properties = new Properties();
                properties.load(new StringReader(props));
            }
            catch(IOException e)
            {
                err.println(e.getMessage());
                logger.severe("Exception occured while reading input properties file. " + e.getMessage(), e);
                // A failure to read the properties text ends option parsing with 246.
                return 246;
            }
        }
        
        return 0;
    }

}
