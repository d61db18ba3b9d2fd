/*
 * Parses a product-to-files argument into a map of file lists and passes it, along with a string
 * map of profile details, to FmwProfileOperation, which submits an installation media upload
 * procedure. parseCommandLineArguments fills both maps and execute only reads them, so parsing
 * runs first. Bad options return the reader's code, a files entry without a product prefix returns
 * 254, and a failed submission also returns 254.
 */
package oracle.sysman.fmw.provisioning.emcli.oms.profile;

import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;
import oracle.sysman.fmw.provisioning.model.profile.FmwProfileOperation;

/**
 * Verb that submits a deployment procedure uploading one or more product installable files
 * into an installation media profile in Software Library.
 */
public class CreateInstMediaProfileVerb extends BaseFmwProvisioningVerb 
{
  private Map<String, String> inputMap = null;
  /**
   * Maps each product name to its installable file names; it is filled from the files option in
   * parseCommandLineArguments.
   */
  private Map<String, List<String>> files = null;

  public CreateInstMediaProfileVerb(Connection conn, String user){super(conn, user);inputMap = new HashMap<String, String>(6); files = new HashMap<String, List<String>>(2);}
  private final String PROFILE_NAME = "name"; 
  private final String REF_HOST = "host"; 
  private final String PROFILE_DESC = "description";
  private final String HOST_CRED = "host_cred";
  private final String PROFILE_PLATFORM = "platform"; 
  private final String PROFILE_VERSION = "version";
  private final String FILES = "files";
  private final String JRF_MEDIA = "jrf_media";
  /**
   * The jrf_media flag is marked '!' and read with getBooleanArg; name, host, version and files
   * use '=s'.
   */
  private final String optionSpec = PROFILE_NAME + "=s" + ","
                                    + REF_HOST + "=s" + ","
                                    + PROFILE_PLATFORM + ":s" + ","
                                    + PROFILE_VERSION + "=s" + ","
                                    + FILES + "=s" + ","
                                    + PROFILE_DESC + ":s" + ","
                                    + HOST_CRED + ":s" + ","
                                    + JRF_MEDIA + "!"; 
  private final Logger logger = Logger.getLogger(CreateInstMediaProfileVerb.class);

  protected int execute()
  {
    FmwProfileOperation profileOperation = null;
    try
    {
      profileOperation = new FmwProfileOperation();
      // Unlike the schedule-based verbs, this overload takes the file map and no Schedule.
      profileOperation.createProfile(inputMap, files, connection);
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
      return parseCode;
    }
    inputMap.put("PROFILE_NAME", opt.getStringArg(PROFILE_NAME));
    inputMap.put("REF_HOST", opt.getStringArg(REF_HOST));
    inputMap.put("HOST_CRED", opt.getStringArg(HOST_CRED));
    inputMap.put("PROFILE_DESC", opt.getStringArg(PROFILE_DESC));
    // The platform entry is a fixed string, not the value of the platform option.
    inputMap.put("PROFILE_PLATFORM", "2000");
    inputMap.put("PROFILE_VERSION", opt.getStringArg(PROFILE_VERSION));
    inputMap.put("IS_JRF_MEDIA", String.valueOf(opt.getBooleanArg(JRF_MEDIA)));
    // Format: product:file1,file2;product:file3
    String fileArg = opt.getStringArg(FILES);
    // Traced with the documented format, "soa:a.zip,b.zip;osb:c.zip" is cut at ';' into two
    // entries, and each entry is cut at ':' and then at ',' to give soa -> [a.zip, b.zip] and osb
    // -> [c.zip].
    List<String> prodFiles = FmwProvCommonUtil.explodeString(fileArg, ";");
    for (String prodFile: prodFiles)
    {
      List<String> split = FmwProvCommonUtil.explodeString(prodFile, ":");
      // An entry without ':' is reported as invalid input; a repeated product
      // name replaces the earlier file list.
      if (split.size() < 2)
      {
        err.println(rb.getString("INVALID_CREATE_PROFILE_INPUT"));
        // Returning here leaves files holding whatever entries were added before the bad one.
        return 254;
      }
      // Only the first two ':' parts are read, so any parts after the second are never used.
      files.put(split.get(0), FmwProvCommonUtil.explodeString(split.get(1), ","));
    }
    return 0;
  }
}
