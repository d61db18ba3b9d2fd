/*
 * Collects the options for a partition profile into a string map and a Schedule, then passes both
 * to FmwPartitionProfileOperation, which submits the deployment procedure.
 * parseCommandLineArguments fills inputMap and sch, and execute only reads them, so parsing must
 * run first; execute alone would pass an empty map and a null schedule. The exit code is 0 on
 * success, the option reader's code or 217 on bad input, and 254 when submission fails.
 */
package oracle.sysman.fmw.provisioning.emcli.oms.partition;

import java.sql.Connection;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;
import oracle.sysman.fmw.provisioning.model.common.util.FmwProvisioningScheduleParser;
import oracle.sysman.fmw.provisioning.model.partition.profile.FmwPartitionProfileOperation;

/**
 * Verb that submits a deployment procedure creating a Partition Profile in Software Library
 * from a partition of the referenced domain.
 */
public class CreatePartitionProfileVerb extends BaseFmwProvisioningVerb 
{
  /**
   * Keyed by the names the operation expects rather than by the option names; the ref_target
   * value, for example, is stored under DOMAIN_NAME.
   */
  private Map<String, String> inputMap = null;
  private Schedule            sch      = null;

  public CreatePartitionProfileVerb(Connection conn, String user) {super(conn, user); inputMap = new HashMap<String, String>(7);}

  private final String PROFILE_NAME = "name"; 
  private final String TARGET_NAME = "ref_target"; 
  private final String PARTITION_NAME = "partition_name"; 
  private final String OH_CRED = "oh_cred";
  private final String WLS_CRED = "wls_cred";
  private final String SCHEDULE = "schedule";
  private final String WORKDIR = "workDir";

  /**
   * The first three names are marked '=s' and the rest ':s'; parseCommandLineArguments reads each
   * one back through the same constant.
   */
  private final String optionSpec = PROFILE_NAME + "=s" + ","
                                    + TARGET_NAME + "=s" + "," 
                                    + PARTITION_NAME + "=s" + ","
                                    + OH_CRED + ":s" + "," 
                                    + WLS_CRED + ":s" + "," 
                                    + SCHEDULE + ":s" + "," 
                                    + WORKDIR + ":s"; 

  private final Logger logger = Logger.getLogger(CreatePartitionProfileVerb.class);

  protected int execute()
  {
    FmwPartitionProfileOperation op = null;
    try
    {
      op = new FmwPartitionProfileOperation();
      // The instance name and GUID printed below are read only after this call returns without
      // throwing.
      op.createProfile(inputMap, connection, sch);
      out.println("Create Partition Profile deployment procedure has been submitted successfully with the instance name : '" + op.getInstanceName() + "' and instance guid='" + op.getInstanceGUID() + "'");
      out.println("You can track the status of the deployment procedure using the following command:");
      out.println("emcli get_instance_status -instance=" + op.getInstanceGUID() + " -xml -details -showJobOutput");
    } 
    catch(Exception e)
    {
      err.println(rb.getString("INVALID_CREATE_PARTITION_INPUT"));
      err.println(e.getMessage());
      logger.severe("Error occurred while submitting a create profile procedure. " + e.getMessage(), e);
      return 254;
    }
    return 0;
  }

  protected int parseCommandLineArguments()
  {
    CommandOptions opt = null;
    opt = new CommandOptions(optionSpec);
    int parseCode = opt.readOptions(cmd.getOptions(), locale);
    // A nonzero code from the option reader is returned unchanged, which leaves inputMap and sch
    // unset.
    if (parseCode != 0)
    {
      if (opt.getOptionMessages() != null)
      {
        err.print(opt.getOptionMessages());
      }
      return parseCode;
    }
    inputMap.put("PROFILE_NAME", opt.getStringArg(PROFILE_NAME));
    inputMap.put("DOMAIN_NAME", opt.getStringArg(TARGET_NAME));
    inputMap.put("PARTITION_NAME", opt.getStringArg(PARTITION_NAME));
    inputMap.put("HOST_CRED", opt.getStringArg(OH_CRED));
    inputMap.put("WLS_CRED", opt.getStringArg(WLS_CRED));
    inputMap.put("WORKING_DIRECTORY", opt.getStringArg(WORKDIR));
    String schedule = opt.getStringArg(SCHEDULE);
    // A fresh Schedule is the default and is replaced only when a non-empty schedule string
    // parses; a null or empty value prints DEFAULT_SCH instead.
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
        // 217 marks a schedule that could not be parsed; sch still holds the default assigned
        // above.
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
