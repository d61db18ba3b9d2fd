/*
 * Implements a command-line verb that submits a domain scale-down: parseCommandLineArguments reads
 * the domain target, server list, optional credentials and optional schedule into inputMap and
 * sch, and execute hands both to ScaleDownOperation.domainScaleDown. execute relies on the state
 * the parse step fills, so it must run after it; before parsing, sch is null. Results are reported
 * as exit codes: 0 on success, the parser's own code, 217 for a bad schedule, 254 for a failed
 * submission.
 */
package oracle.sysman.fmw.provisioning.emcli.oms.scaledown;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningScheduleParser;
import oracle.sysman.fmw.provisioning.model.scaledown.ScaleDownOperation;

public class DomainScaleDownVerb extends BaseFmwProvisioningVerb
{
	private Map<String, String> inputMap = null;
	private Schedule sch = null;
	private final String DOMAIN_NAME = "domain_target";
	private final String SERVER_LIST = "server_list";
	private final String HOST_CRED_LIST = "host_cred";
	private final String WLS_CRED = "wls_cred";
	private final String SCHEDULE = "schedule";
	private final String optionSpec = DOMAIN_NAME + "=s," + SERVER_LIST + "=s," + HOST_CRED_LIST + ":s," + WLS_CRED + ":s," + SCHEDULE + ":s";
	private final Logger logger = Logger.getLogger(DomainScaleDownVerb.class);

	public DomainScaleDownVerb(final Connection conn, final String user)
	{
		/*
		 * Call this super implementation first.
		 */
		super(conn, user);

		inputMap = new HashMap<String, String>(5);
	}

	@Override
	protected int execute()
	{

		try {

				final ScaleDownOperation operation = new ScaleDownOperation();
				operation.domainScaleDown(this.inputMap,this.connection,this.sch);
				// The same instance GUID is printed here and then used to build the
				// status-tracking command.
				out.println("Domain Scale Down deployment procedure has been submitted successfully with the instance name : '" + operation.getInstanceName() +
														"' and instance guid='" + operation.getInstanceGUID() + "'");
				out.println("You can track the status of domain scale down using the following command:");
				out.println("emcli get_instance_status -instance=" + operation.getInstanceGUID() + " -xml -details -showJobOutput");
				return 0;

		}
		catch (Exception e) {

			err.println(this.rb.getString("INVALID_DOMAIN_SCALEDOWN_INPUT"));
			err.println(e.getMessage());
			logger.severe("Error occurred while submitting a create profile procedure. " + e.getMessage(), e);
			// Any exception from building or submitting the operation ends in 254, after the
			// message is shown to the user and logged.
			return 254;

		}

	}

	@Override
	protected int parseCommandLineArguments()
	{
		CommandOptions opt = null;
		opt = new CommandOptions(this.optionSpec);
		int parseCode = opt.readOptions(this.cmd.getOptions(), this.locale);
		// A nonzero code from readOptions is returned unchanged, so no input is stored and sch
		// stays null.
		if (parseCode != 0)
		{
			if (opt.getOptionMessages() != null)
			{
				err.print(opt.getOptionMessages());
			}
			return parseCode;
		}

		// The map uses upper-case keys rather than the option names, and it is exactly what
		// execute passes to domainScaleDown.
		this.inputMap.put("DOMAIN_TARGET_NAME", opt.getStringArg(this.DOMAIN_NAME));
		this.inputMap.put("SERVER_LIST", opt.getStringArg(this.SERVER_LIST));
		this.inputMap.put("HOST_CRED_LIST", opt.getStringArg(this.HOST_CRED_LIST));
		this.inputMap.put("WLS_CRED", opt.getStringArg(this.WLS_CRED));

		final String schedule = opt.getStringArg(this.SCHEDULE);

		// A fresh Schedule is the default whenever the schedule option is absent or empty; a parse
		// failure returns 217.
		this.sch =  new Schedule();
	    if(schedule != null && !schedule.isEmpty())
	    {
		try {
			final FmwProvisioningScheduleParser parser = new FmwProvisioningScheduleParser(locale);
			this.sch = parser.parseSchedule(schedule);

		}
		catch(Exception e)
		{
			err.println(e.getMessage());
			logger.severe("Exception occured while constructing schedule. " + e.getMessage(), e);
			return 217;
		}
	}
    else
    	out.println(this.rb.getString("DEFAULT_SCH"));

		return 0;


	}

}
