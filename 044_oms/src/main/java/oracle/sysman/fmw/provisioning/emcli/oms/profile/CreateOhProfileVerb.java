/*
 * Collects the options for an Oracle Home profile, sets the target type to oracle_home, and passes
 * the string map and Schedule to FmwProfileOperation, which submits the creation procedure.
 * parseCommandLineArguments must run before execute because only it fills inputMap and sch. The
 * return value is 0 for success, the option reader's code or 217 for bad input, and 254 when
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
 * Verb that submits a deployment procedure creating an Oracle Home Profile in Software Library
 * from the referenced Oracle Home.
 */
public class CreateOhProfileVerb extends BaseFmwProvisioningVerb 
{
  /**
   * Holds six entries after parsing, against a starting capacity of 5; the HashMap grows as
   * needed.
   */
  private Map<String, String> inputMap = null;
  private Schedule            sch      = null;

  public CreateOhProfileVerb(Connection conn, String user) { super(conn, user); inputMap = new HashMap<String, String>(5);}

  private final String PROFILE_NAME = "name";
  private final String TARGET_NAME = "ref_target";
  private final String PROFILE_DESC = "description";
  private final String OH_CRED = "oh_cred";
  private final String SCHEDULE = "schedule";
  private final String WORKDIR = "workDir";
  /**
   * Only name and ref_target are marked '=s'; unlike the domain verb, there are no wls_cred or
   * boolean options.
   */
  private final String optionSpec = PROFILE_NAME + "=s" + ","
                                    + TARGET_NAME + "=s" + "," 
                                    + PROFILE_DESC + ":s" + ","
                                    + OH_CRED + ":s" + "," 
                                    + SCHEDULE + ":s" + "," 
                                    + WORKDIR + ":s"; 
  private final Logger logger = Logger.getLogger(CreateOhProfileVerb.class);

  protected int execute()
  {
    FmwProfileOperation profileOperation = null;
    try
    {
      profileOperation = new FmwProfileOperation();
      // This is the same call as in the domain verb; here the map differs in its oracle_home
      // target type and has no WebLogic credential or include flags.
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
      // Returns 254 for any failure from the operation, after printing and logging it.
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
      // The code is passed through as is, so inputMap and sch stay unset.
      return parseCode;
    }
    inputMap.put("PROFILE_NAME", opt.getStringArg(PROFILE_NAME));
    inputMap.put("TARGET_NAME", opt.getStringArg(TARGET_NAME));
    // A constant rather than an option, so every request from this verb names an oracle_home
    // target.
    inputMap.put("TARGET_TYPE", "oracle_home");
    // The oh_cred option is stored under HOST_CRED.
    inputMap.put("HOST_CRED", opt.getStringArg(OH_CRED));
    inputMap.put("PROFILE_DESC", opt.getStringArg(PROFILE_DESC));
    inputMap.put("WORKING_DIRECTORY", opt.getStringArg(WORKDIR));
    String schedule = opt.getStringArg(SCHEDULE);
    // A default schedule, replaced only when a non-empty schedule string parses; otherwise
    // DEFAULT_SCH is printed.
    sch = new Schedule();
    if(schedule != null && !(schedule.isEmpty()))
    {
      try
      {
        FmwProvisioningScheduleParser scheduleParser = new FmwProvisioningScheduleParser(locale);
        sch = scheduleParser.parseSchedule(schedule);
      }
      catch(Exception e)
      {
        err.println(e.getMessage());
        logger.severe("Exception occured while constructing schedule. " + e.getMessage(), e);
        // 217 signals a schedule that could not be parsed; the map entries above are already
        // filled.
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
