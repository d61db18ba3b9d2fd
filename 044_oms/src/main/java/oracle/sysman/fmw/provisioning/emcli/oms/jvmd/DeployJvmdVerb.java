/*
 * Submits a JVMD deployment procedure for a domain from the command line.
 * parseCommandLineArguments copies the options into inputMap under upper-case keys and builds the
 * Schedule, keeping a default Schedule when no schedule option is given. execute then passes
 * inputMap, the connection and that schedule to DeployJvmdOperation and prints the new instance
 * name and GUID. An option error returns the parser's code, a schedule that fails to parse returns
 * 217, and a failed submission returns 254.
 */
package oracle.sysman.fmw.provisioning.emcli.oms.jvmd;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningScheduleParser;
import oracle.sysman.fmw.provisioning.model.jvmd.DeployJvmdOperation;

public class DeployJvmdVerb extends BaseFmwProvisioningVerb {

	private Map<String, String> inputMap = null;
	private Schedule sch = null;

	private final String TARGET_NAME = "domain_name";
	private final String ENGINE_URL = "engine";
	private final String CLUSTERS = "clusters";
	private final String SERVERS = "servers";
	private final String HOST_CRED = "host_cred";
	private final String WLS_CRED = "wls_cred";
	private final String JAVA_ARGS = "java_args";
	private final String DEPLOY_MODE = "deploy_mode";
	private final String SCHEDULE = "schedule";
	private final String WORKDIR = "workDir";
	private final String LIBDIR = "libDir";
	private final String ENABLE_MONIT = "enableMonit";
	private final String CUSTOM_TRUST_KEYSTORE = "customTrustKeystore";
	
	/**
	 * The spec is a comma-separated list of option names, each with a type suffix; domain_name
	 * uses =s while every other option uses :s.
	 */
	private final String optionSpec = 
			TARGET_NAME + "=s," +
			ENGINE_URL+":s,"+
			CLUSTERS+":s,"+
			SERVERS+":s,"+
			HOST_CRED+":s,"+
			WLS_CRED+":s,"+
			JAVA_ARGS+":s,"+
			DEPLOY_MODE+":s,"+
			SCHEDULE+":s,"+
			WORKDIR+":s,"+
			LIBDIR+":s,"+
			ENABLE_MONIT+":s,"+
			CUSTOM_TRUST_KEYSTORE+":s";

	private final Logger logger = Logger.getLogger(DeployJvmdVerb.class);

	public DeployJvmdVerb(Connection connection, String user) {
		super(connection, user);
		inputMap = new HashMap<String, String>(10);
	}

	@Override
	protected int execute() {
		try {
			DeployJvmdOperation operation = new DeployJvmdOperation();
			// sch is whatever parsing left in place, which is a plain default Schedule when no
			// schedule option was supplied.
			operation.deployJvmd(inputMap, this.connection, this.sch);
			out.println("Deploy JVMD deployment procedure has been submitted successfully with the instance name : '"
					+ operation.getInstanceName() + "' and instance guid='" + operation.getInstanceGUID() + "'");
			out.println(
					"You can track the status of the deployment procedure using the following command:");
			out.println("emcli get_instance_status -instance=" + operation.getInstanceGUID()
					+ " -xml -details -showJobOutput");
		} catch (Exception e) {
			// Any exception from building or submitting the operation lands here. The user then
			// sees the bundle message plus the exception text, and the full exception is logged.
			err.println(rb.getString("INVALID_DEPLOY_JVMD_INPUT"));
			err.println(e.getMessage());
			logger.severe("Error occurred while submitting a deploy JVMD procedure. " + e.getMessage(), e);
			return 254;
		}

		return 0;
	}

	@Override
	protected int parseCommandLineArguments() {
		CommandOptions opt = null;
		opt = new CommandOptions(optionSpec);
		// A nonzero code returns before inputMap or sch are filled, and the base class then skips
		// execute().
		int parseCode = opt.readOptions(cmd.getOptions(), locale);
		if (parseCode != 0) {
			if (opt.getOptionMessages() != null) {
				err.print(opt.getOptionMessages());
			}
			return parseCode;
		}

		// Every key is put even when its option was omitted, so the map always holds all twelve
		// keys, with whatever getStringArg returned for the missing ones.
		inputMap.put("DOMAIN_TARGET", opt.getStringArg(TARGET_NAME));
		inputMap.put("ENGINE_URL", opt.getStringArg(ENGINE_URL));
		inputMap.put("CLUSTER_LIST", opt.getStringArg(CLUSTERS));
		inputMap.put("SERVER_LIST", opt.getStringArg(SERVERS));
		inputMap.put("HOST_CRED", opt.getStringArg(HOST_CRED));
		inputMap.put("WLS_CRED", opt.getStringArg(WLS_CRED));
		inputMap.put("JAVA_ARGS", opt.getStringArg(JAVA_ARGS));
		inputMap.put("DEPLOY_MODE", opt.getStringArg(DEPLOY_MODE));
		inputMap.put("WORKING_DIRECTORY", opt.getStringArg(WORKDIR));
		inputMap.put("LIB_DIRECTORY", opt.getStringArg(LIBDIR));
		inputMap.put("ENABLE_MONITORING", opt.getStringArg(ENABLE_MONIT));
		inputMap.put("CUSTOM_TRUST_KEYSTORE", opt.getStringArg(CUSTOM_TRUST_KEYSTORE));

		String schedule = opt.getStringArg(SCHEDULE);
		// Without a schedule option the default schedule is used
		sch = new Schedule();
		// A null or empty schedule string keeps the default Schedule and prints the DEFAULT_SCH
		// message instead.
		if (schedule != null && !schedule.isEmpty()) {
			try {
				FmwProvisioningScheduleParser parser = new FmwProvisioningScheduleParser(locale);
				sch = parser.parseSchedule(schedule);
			} catch (Exception e) {
				err.println(e.getMessage());
				logger.severe("Exception occured while constructing schedule. " + e.getMessage(), e);
				// A nonzero return stops the base class from calling execute(), so no procedure is
				// submitted with a schedule that failed to parse.
				return 217;
			}
		} else {
			out.println(rb.getString("DEFAULT_SCH"));
		}

		return 0;
	}

}
