/*
 * Updates a PaaS Infrastructure Zone from emcli options. After the base setup and option parsing,
 * it turns the comma-separated hosts and roles into lists and wraps any CPU or memory limit in a
 * placement Constraint. It builds a PaasZone holding the additions and passes it, with the removal
 * lists, to PaasZoneManager.updateZone. The exit code is 0 on success, 1 when options fail to
 * parse, ZONE_VALIDATION_ERROR on a validation exception, and 254 on a nonzero update result or
 * any other exception.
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

/**
 * Verb to update PaaS Infrastructure Zone.
 */
public class UpdatePaasZoneVerb extends SsaVerb
{
  private final static String ZONE_NAME_KEY             = "name";
  private final static String DESCRIPTION_KEY           = "description";
  private final static String CREDENTIALS_KEY           = "credential";
  private final static String ADD_HOSTS_KEY             = "add_hosts";
  private final static String REMOVE_HOSTS_KEY          = "remove_hosts";
  private final static String ADD_ROLES_KEY             = "add_roles";
  private final static String REMOVE_ROLES_KEY          = "remove_roles";
  private final static String CPU_UTIL_KEY              = "cpu_utilization";
  private final static String MEMORY_UTIL_KEY           = "memory_utilization";

  public final static int     INVALID_COMMAND_OPTION    = 1;

  @Override
  public int execute(Command command, PrintStream out, PrintStream err)
  {
    try
    {
      int retCode = super.execute(command, out, err);
      if (retCode != 0)
        return retCode;

      // Produces "name=s,description:s,credential:s,..."; only name is declared with "=", and
      // every other option with ":".
      String optionSpec = ZONE_NAME_KEY + "=s," + DESCRIPTION_KEY + ":s," + CREDENTIALS_KEY + ":s," + ADD_HOSTS_KEY + ":s," + REMOVE_HOSTS_KEY + ":s," + ADD_ROLES_KEY + ":s,"
          + REMOVE_ROLES_KEY + ":s," + CPU_UTIL_KEY + ":s," + MEMORY_UTIL_KEY + ":s";

      CommandOptions opt = new CommandOptions(optionSpec);

      retCode = valOptions(command, opt, err);
      if (retCode != 0)
        return INVALID_COMMAND_OPTION;

      String zoneName = opt.getStringArg(ZONE_NAME_KEY);
      String namedCreds = opt.getStringArg(CREDENTIALS_KEY);
      String addHosts = opt.getStringArg(ADD_HOSTS_KEY);
      String removeHosts = opt.getStringArg(REMOVE_HOSTS_KEY);
      String cpuUtil = opt.getStringArg(CPU_UTIL_KEY);
      String memoryUtil = opt.getStringArg(MEMORY_UTIL_KEY);
      String description = opt.getStringArg(DESCRIPTION_KEY);
      String addRoles = opt.getStringArg(ADD_ROLES_KEY);
      String removeRoles = opt.getStringArg(REMOVE_ROLES_KEY);

      List<String> addHostsList = strToList(addHosts);

      String membertype = null;
      List<String> members = null;
      // Members and their type stay null when add_hosts is omitted. An empty add_hosts value still
      // yields the one-element list [""] and so sets the host type.
      if (addHostsList != null && !addHostsList.isEmpty())
      {
        membertype = HOST_TARGET_TYPE;
        members = addHostsList;
      }

      // Both limits share this constraint type value. A limit is added only when its option was
      // given, and its text is passed unparsed, so cpu_utilization=80 becomes a Constraint of
      // MAX_CPU_UTILIZATION, 2 and "80".
      int zonePlacementConstraintType = 2;
      List<Constraint> constraints = new ArrayList<Constraint>();
      Constraint<String> cpuConstraint = null;
      if (cpuUtil != null)
      {
        cpuConstraint = new Constraint<String>(MAX_CPU_UTILIZATION, zonePlacementConstraintType, cpuUtil);
        constraints.add(cpuConstraint);
      }

      Constraint<String> memoryConstraint = null;
      if (memoryUtil != null)
      {
        memoryConstraint = new Constraint<String>(MAX_MEMORY_ALLOCATION, zonePlacementConstraintType, memoryUtil);
        constraints.add(memoryConstraint);
      }

      // An omitted add_roles option gives an empty list here, not null as members does above.
      List<String> addRolesList = strToList(addRoles);

      PaasZone zoneInstance = new PaasZone(zoneName, description, membertype, members, namedCreds, addRolesList, constraints);

      /* Hosts and roles to remove from the zone */
      List<String> removeHostsList = strToList(removeHosts);
      List<String> removeRolesList = strToList(removeRoles);

      // The third argument is passed as null. A result of 0 means success; any other value is
      // reported as ZONE_UPDATE_FAILURE with exit code 254.
      int retValue = PaasZoneManager.updateZone(zoneInstance, removeHostsList, null, removeRolesList);

      if (retValue == 0)
      {
        printInfoMsg(SsaOMSSideMsgID.ZONE_UPDATE_SUCCESS, new String[] { zoneName });
        return 0;
      }

      printErrorMsg(SsaOMSSideMsgID.ZONE_UPDATE_FAILURE);
      return 254;
    }
    catch (SSADataValidationException valEx)
    {
      // Prints the VALIDATION_ERRORS heading and then each localized message before returning 901.
      printExceptionMsg(valEx);
      return ZONE_VALIDATION_ERROR;
    }
    catch (Exception e)
    {
      // Logs the exception and prints the generic CLIMsg text for key CLI-20001.
      s_log.severe("Error occured while updating the Paas Zone : ", e);
      printInternalErrorMsg("CLI-20001");
      return 254;
    }
  }

}
