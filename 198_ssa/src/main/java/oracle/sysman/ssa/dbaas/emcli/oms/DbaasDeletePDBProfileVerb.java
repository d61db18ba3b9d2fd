package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.util.PDBProfileSwlibUtil;

/**
 * Verb to handle the deletion of pluggable database profiles.
 * 
 * 
 */
public class DbaasDeletePDBProfileVerb extends SsaDbaasVerb {

	/*
	 ************************************************************************************************
	 * Private/Final commands Variables.
	 ************************************************************************************************
	 */
	private String m_emUser = null;
	/**
	 * This and the connection can come from the three-argument constructor. When the connection is
	 * absent, deleteProfiles takes it and the user from the execution context.
	 */
	private PageInfo m_pageInfo = null; // Page info for the tables
	private Connection m_connection = null;
	/**
	 * This shadows the inherited locale and the m_out used elsewhere, so this class writes only to
	 * the streams passed to execute.
	 */
	private Locale m_locale = null;
	private ResourceBundle m_rb = null;
	private PrintStream m_out = null;
	private PrintStream m_err = null;
	/**
	 * Only logged and never set to true, because the details, version and owner options are not in
	 * the option spec.
	 */
	private boolean showDetails = false;
	private String ownerName = null;

	// details required for deleting pdb profile
	private String m_profileCompLoc = null;
	private String m_profileHostName = null;
	private String m_profileHostCred = null;

	/*
	 ***************************************************************************
	 * DB Profile Options
	 ***************************************************************************
	 */
	public static final String PDB_PROFILE_NAME = "profile_name";
	public static final String PROFILE_HOSTCRED_ARG = "host_cred";
	public static final String PROFILE_HOSTNAME_ARG = "host_target_name";
	public static final String LIST_PROFILES_DETAILS_ARG = "details";
	public static final String PROFILE_VERSION_NAME_ARG = "version";
	public static final String LIST_PROFILES_OWNER_ARG = "owner";
	
	/*
	 * ***************************************************************************
	 * Value qualifiers for the command line arguments
	 * **************************************************************************
	 */
	public static final String MANDATORY_ARG = "=s";
	public static final String OPTIONAL_ARG = ":s";
	public static final String BOOLEAN_ARG = "!";

	public static final String ARG_SEP = ",";



	/**
	 * Successful completion code for the command line tool.
	 */
	public static final int SUCCESS = 0;

	
	private static final Logger s_log =  Logger.getLogger(DbaasDeletePDBProfileVerb.class);

	public DbaasDeletePDBProfileVerb() {}

	/**
	 * Creates the verb with a given repository connection and user.
	 * 
	 * @param repConn repository connection
	 * @param emUser EM user name
	 * @param pageInfo page info for the tables
	 */
	public DbaasDeletePDBProfileVerb(Connection repConn, String emUser, PageInfo pageInfo) {
		this.m_connection = repConn;
		this.m_emUser = emUser;
		this.m_pageInfo = pageInfo;
	}

	/**
	 * Executes the 'delete_pdb_profile' verb, trying to delete a PDB profile.
	 * 
	 * @param command
	 *            <code>Command</code> DBaaS command to delete the PDB profile.
	 * @param out
	 *            <code>PrintStream</code>
	 * @param err
	 *            <code>PrintStream</code>
	 * @return <code>int</code> returns the status of the operation, 0 if success and an error code if some error happened
	 * 
	 * @see oracle.sysman.emSDK.emCLI.CLIVerb#execute(Command)
	 */
	@Override
	public int execute(final Command command, final PrintStream out, final PrintStream err) 
	{
		// This step must come first, because parsing uses m_locale and m_err, and deleting uses
		// m_out.
		initialize(command, out, err);

		// parse the command line arguments for Action for profiles to be done
		int retVal = parseCommandLineArguments(command);
		if (retVal != 0) {
			return retVal;
		}
		
		//Delete the profile
		return deleteProfiles();
	}

	/*
	 ***************************************************************************
	 ***************************************************************************
	 **************** Start of Private methods ******************
	 ***************************************************************************
	 ***************************************************************************
	 */
	/**
	 * Initializes the class variables.
	 * 
	 * @param command
	 *            <code>Command</code> DBaaS command to delete the profile.
	 * @param out
	 *            <code>PrintStream</code>
	 * @param err
	 *            <code>PrintStream</code>
	 */
	private void initialize(final Command command, final PrintStream out, final PrintStream err) {
		m_locale = command.getLocale();
		m_out = out;
		m_err = err;
	}

	/**
	 * Parses the command line arguments and returns the status depending on the success or failure.
	 * 
	 * @param command
	 *            <code>Command</code> DBaaS command to delete the profile and its command line arguments.
	 * @return <code>int</code> a status code meaning success or failure depending on the command line parsing is successful or not.
	 *
	 */
	private int parseCommandLineArguments(final Command command) {
		CommandOptions opt = null;

		// The profile name and host credential are mandatory, while the host target name may be
		// omitted and then stays null.
		String optionSpec = PDB_PROFILE_NAME + MANDATORY_ARG + ARG_SEP +
				PROFILE_HOSTCRED_ARG + MANDATORY_ARG + ARG_SEP +
				PROFILE_HOSTNAME_ARG + OPTIONAL_ARG;

		try {
			// load options from command line and validate them.
			opt = new CommandOptions(optionSpec);
		} catch (Exception e) {
			// A spec that CommandOptions rejects returns 223 before any command input is read.
			s_log.severe("command line parsing failed." + e, new Object[0]);
			return 223;
		}

		// read the options from command inputs
		int retCode = opt.readOptions(command.getOptions(), m_locale);
		// Option messages are printed even when parsing succeeds, which lets warnings reach the
		// user.
		opt.setClientNewline(null);

		if (opt.getOptionMessages() != null) {
			m_err.print(opt.getOptionMessages());
		}

		if (retCode != 0) {
			return retCode;
		}

		/* 
		 * load all the required arguments
		 */
		m_profileCompLoc = opt.getStringArg(PDB_PROFILE_NAME);
		m_profileHostCred = opt.getStringArg(PROFILE_HOSTCRED_ARG);
		m_profileHostName = opt.getStringArg(PROFILE_HOSTNAME_ARG);
	
		return 0;
	}

	/**
	 * Deletes the profile given in the command line arguments.
	 * 
	 * @return <code>int</code> a status code meaning success or failure depending on if the profile could be deleted or any error happens.
	 */
	private int deleteProfiles() {
		s_log.info("The details option is: " + showDetails , new Object[0]);

		try {

			// The repository connection and the user are taken together, so a connection from the
			// constructor keeps its own user.
			if (SsaCommonUtil.isNullOrEmpty(m_connection)) {
				m_connection = EMExecutionContext.getExecutionContext().getConnection();
				m_emUser = EMExecutionContext.getExecutionContext().getEMUser();
			}
			
			// The context must be set before deleteProfile and is always cleared in finally, so it
			// does not stay on the thread after a failure.
			PDBProfileSwlibUtil.setProvisioningContext(m_connection, m_emUser);
			// Begin Delete Profile task
			s_log.finest("Begin Delete Profile task for: " + m_profileCompLoc);
			m_out.println("Begin delete pluggable database profile task for the componenet  " + m_profileCompLoc);
			
			PDBProfileSwlibUtil.deleteProfile(m_profileCompLoc, m_profileHostCred, m_profileHostName);
			m_out.println("Deleted pluggable database profile componenet  " + m_profileCompLoc);

		} catch (PAFException e) {
			m_err.println("Error encountered while deleting profile(s).");
			m_err.println(e.getMessage());
			m_err.println("Check log files for more details.");
			s_log.severe("Error while deleting profile: " + e.getMessage(), e);
			// Both exception paths print to the error stream and return 254; the generic one also
			// appends the exception text.
			return 254;
		} catch (Exception e) {
			m_err.println("Error encountered while deleting profile(s).");
			m_err.println(e.getMessage() + e);
			m_err.println("Check log files for more details.");
			s_log.severe("Error while deleting profile: " + e.getMessage(), e);
			return 254;

		} finally {
			ProvisioningRequest.clearContext();
		}
		
		return SUCCESS;
	}
	
}
