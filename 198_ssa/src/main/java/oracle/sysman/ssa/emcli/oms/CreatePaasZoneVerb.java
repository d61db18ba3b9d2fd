/*
 * Creates a PaaS zone from emcli options. Once the base verb's checks and valOptions both return
 * 0, it reads the option values. It then turns hosts into a host member list and the cpu and
 * memory limits into placement constraints, and passes a PaasZone to PaasZoneManager.createZone. A
 * result of 0 prints ZONE_CREATE_SUCCESS with the zone name and returns 0, and any other result
 * prints ZONE_CREATE_FAILURE and returns 254. Data validation exceptions print their message and
 * return 901; other exceptions are logged and reported as CLI-20001 with 254.
 */
package oracle.sysman.ssa.emcli.oms;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.xaas.Constraint;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZoneManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;

public class CreatePaasZoneVerb extends SsaVerb {

	private static final String ZONE_NAME_KEY = "name";
	private static final String CREDENTIALS_KEY = "credential";
	private static final String HOSTS_KEY = "hosts";
	private static final String ROLES_KEY = "roles";
	private static final String DESCRIPTION_KEY = "description";
	private static final String CPU_UTIL_KEY = "cpu_utilization";
	private static final String MEMORY_UTIL_KEY = "memory_utilization";

	@SuppressWarnings("unchecked")
	public int execute(Command command, PrintStream out, PrintStream err) {
		try {
			int retCode = super.execute(command, out, err);

			if (retCode != 0) {
				return retCode;
			}

			// Only name is declared with "=s"; every other option uses ":s", and the cpu and
			// memory values below are null-checked before use.
			String optionSpec = ZONE_NAME_KEY + "=s"+ "," + CREDENTIALS_KEY + ":s" + "," +
					HOSTS_KEY + ":s"+ "," + ROLES_KEY + ":s"+ "," + DESCRIPTION_KEY + ":s" + "," + CPU_UTIL_KEY + ":s" + "," + MEMORY_UTIL_KEY + ":s";

			CommandOptions opt = new CommandOptions(optionSpec);

			retCode = valOptions(command, opt, err);
			if (retCode != 0) {
				return retCode;
			}

			String zoneName = opt.getStringArg(ZONE_NAME_KEY);
			String namedCreds = opt.getStringArg(CREDENTIALS_KEY);
			String hosts = opt.getStringArg(HOSTS_KEY);
			String cpuUtil = opt.getStringArg(CPU_UTIL_KEY);
			String memoryUtil = opt.getStringArg(MEMORY_UTIL_KEY);
			String description = opt.getStringArg(DESCRIPTION_KEY);
			String roles = opt.getStringArg(ROLES_KEY);
			
			List<String> hostsList = strToList(hosts);

			String membertype = null;
			List<String> members = null;

			// With no hosts, or an empty list, membertype and members stay null and the zone is
			// built without members; otherwise the member type is "host".
			if (hostsList != null && !hostsList.isEmpty() ) {
				membertype = "host";
				members = hostsList;
			}

			List<Constraint> constraints = new ArrayList<Constraint>();
			int zonePlacementConstraintType = 2;

			Constraint<String> cpuConstraint = null;
			if (cpuUtil != null) {
				cpuConstraint = new Constraint("MAX_CPU_UTILIZATION", zonePlacementConstraintType, cpuUtil);
				constraints.add(cpuConstraint);
			}

			Constraint<String> memoryConstraint = null;
			if (memoryUtil != null)  {
				// Both constraints use type 2, the cpu one through zonePlacementConstraintType and
				// this one through a literal, so editing that variable leaves the memory
				// constraint unchanged.
				memoryConstraint = new Constraint("MAX_MEMORY_ALLOCATION", 2, memoryUtil);
				constraints.add(memoryConstraint);
			}

			List<String> rolesList = new ArrayList<String>();
			rolesList = strToList(roles);
			
			PaasZone zoneInstance = new PaasZone(zoneName,description,membertype,members,namedCreds,rolesList,constraints);
			int retValue = PaasZoneManager.createZone(zoneInstance);
			
			if (retValue == 0) {
				printInfoMsg("ZONE_CREATE_SUCCESS", new String[]{zoneName});
				return 0;
			}
			printErrorMsg("ZONE_CREATE_FAILURE");
			return 254;

		} catch (SSADataValidationException valEx) {
			printExceptionMsg(valEx);
			return 901;
		} catch (Exception e) {
			s_log.severe("Error occured while creating the Paas Zone : ",e);
			printInternalErrorMsg("CLI-20001");
			return 254;
		}
	}

}
