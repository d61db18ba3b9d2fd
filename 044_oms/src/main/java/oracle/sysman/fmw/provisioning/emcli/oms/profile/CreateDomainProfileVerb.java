/*
 * Gathers the options for a domain profile, fixes the target type to weblogic_domain, and hands
 * the resulting string map and Schedule to FmwProfileOperation, which submits the creation
 * procedure. parseCommandLineArguments must run before execute, since only it fills inputMap and
 * sch. The exit code is 0 on success, the option reader's code or 217 for bad input, and 254 when
 * submission throws.
 */
package oracle.sysman.fmw.provisioning.emcli.oms.profile;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningScheduleParser;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileOperation;

/**
 * Verb that submits a deployment procedure creating a Domain Profile in Software Library
 * from the referenced WebLogic domain.
 */
public class CreateDomainProfileVerb extends BaseFmwProvisioningVerb 
{
  /**
   * Holds nine entries once parsing succeeds; the capacity of 6 given in the constructor is only a
   * starting size, so the map grows as entries are added.
   */
  private Map<String, String> inputMap      = null;
  private Schedule            sch      = null;

  public CreateDomainProfileVerb(Connection conn, String user)
  {
    super(conn, user); inputMap = new HashMap<String, String>(6);
  }
  private final String PROFILE_NAME = "name"; 
  private final String TARGET_NAME = "ref_target"; 
  private final String PROFILE_DESC = "description";
  private final String OH_CRED = "oh_cred";
  private final String WLS_CRED = "wls_cred";
  private final String INCLUDE_MWH = "includeOh";
  private final String INCLUDE_METADATA = "includeMds";
  private final String SCHEDULE = "schedule";
  private final String WORKDIR = "workDir";
  /**
   * includeOh and includeMds carry '!' instead of a string type, and they are read back with
   * getBooleanArg rather than getStringArg.
   */
  private final String optionSpec = PROFILE_NAME + "=s" + ","
                                    + TARGET_NAME + "=s" + "," 
                                    + PROFILE_DESC + ":s" + ","
                                    + OH_CRED + ":s" + "," 
                                    + WLS_CRED + ":s" + "," 
                                    + SCHEDULE + ":s" + "," 
                                    + WORKDIR + ":s" + ","
                                    + INCLUDE_MWH + "!" + "," 
                                    + INCLUDE_METADATA + "!"; 
  private final Logger logger = Logger.getLogger(CreateDomainProfileVerb.class);

  protected int execute()
  {
    FmwProfileOperation profileOperation = null;
    try
    {
      profileOperation = new FmwProfileOperation();
      // The success lines below are printed only if this call returns; they take the instance name
      // and GUID from the operation after submission.
      profileOperation.createProfile(inputMap, connection, sch);
      out.println("The profile will be created in the Software Library at: Fusion Middleware Provisioning/Profiles");
      out.println("Create Fusion Middleware Provisioning Profile deployment procedure has been submitted successfully with the instance name : '" + profileOperation.getInstanceName() + "' and instance guid='" + profileOperation.getInstanceGUID() + "'");
      out.println("You can track the status of profile creation using the following command:");
      out.println("emcli get_instance_status -instance=" + profileOperation.getInstanceGUID() + " -xml -details -showJobOutput");
    } 
    catch(Exception e)
    {
      err.println(rb.getString("INVALID_CREATE_PROFILE_INPUT"));
      err.println(e.getMessage());
      logger.severe("Error occurred while submitting a create profile procedure. " + e.getMessage(), e);
      // Every exception from the operation ends the verb with 254, after the resource message and
      // the exception text are printed and the stack trace is logged.
      return 254;
    }
    return 0;
  }

  protected int parseCommandLineArguments()
  {
    CommandOptions opt = null;
    opt = new CommandOptions(optionSpec);
    int parseCode = opt.readOptions(cmd.getOptions(), locale);
    if (parseCode != 0)
    {
      if (opt.getOptionMessages() != null)
      {
        err.print(opt.getOptionMessages());
      }
      // Passing the option reader's nonzero code straight through leaves the map empty and sch
      // null.
      return parseCode;
    }
    inputMap.put("PROFILE_NAME", opt.getStringArg(PROFILE_NAME));
    inputMap.put("TARGET_NAME", opt.getStringArg(TARGET_NAME));
    // This value is fixed rather than taken from the command line, so every profile from this verb
    // refers to a weblogic_domain target.
    inputMap.put("TARGET_TYPE", "weblogic_domain");
    inputMap.put("HOST_CRED", opt.getStringArg(OH_CRED));
    inputMap.put("WLS_CRED", opt.getStringArg(WLS_CRED));
    inputMap.put("PROFILE_DESC", opt.getStringArg(PROFILE_DESC));
    inputMap.put("WORKING_DIRECTORY", opt.getStringArg(WORKDIR));
    // Each flag value is stored in its string form because the map holds only strings.
    inputMap.put("INCLUDE_MWH", String.valueOf(opt.getBooleanArg(INCLUDE_MWH)));
    inputMap.put("INCLUDE_METADATA", String.valueOf(opt.getBooleanArg(INCLUDE_METADATA)));
    String schedule = opt.getStringArg(SCHEDULE);
    // A default Schedule, swapped for the parsed one only when the schedule option is non-empty;
    // otherwise DEFAULT_SCH is printed.
    sch = new Schedule();
    if(schedule != null && !(schedule.isEmpty()))
    {
      try 
      {
        FmwProvisioningScheduleParser scheduleParser = new FmwProvisioningScheduleParser(locale);
        sch = scheduleParser.parseSchedule(schedule);
      } 
      catch (Exception e) 
      {
        err.println(e.getMessage());
        logger.severe("Exception occured while constructing schedule. " + e.getMessage(), e);
        // Returns 217 with sch left at the default; the map entries above are already set.
        return 217;
      }
    }
    else
    {
      out.println(rb.getString("DEFAULT_SCH"));
    }
    return 0;
  }
}
