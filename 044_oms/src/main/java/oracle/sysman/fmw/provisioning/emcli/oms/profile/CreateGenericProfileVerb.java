/*
 * Creates a generic profile from a properties XML and uploads a comma-separated list of files from
 * a reference host into it through GenericProfileOperation. parseCommandLineArguments keeps the
 * parsed CommandOptions and the split file list in fields, and execute reads the remaining options
 * directly from opt, so parsing must run first. If creation or submission fails after the profile
 * component exists, execute deletes that component before returning 254.
 */
package oracle.sysman.fmw.provisioning.emcli.oms.profile;

import java.sql.Connection;
import java.util.List;

import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.fmw.provisioning.model.profile.GenericProfileOperation;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emas.fmw.provcommon.model.util.FmwProvCommonUtil;
import oracle.sysman.fmw.provisioning.emcli.oms.BaseFmwProvisioningVerb;

/**
 * Verb that creates a generic profile in Software Library and submits a deployment procedure
 * uploading the given files from the reference host into it.
 */
public class CreateGenericProfileVerb extends BaseFmwProvisioningVerb 
{
  private List<String>   files      = null;
  /**
   * Kept as a field, unlike in the other verbs, because execute reads most option values from it
   * directly.
   */
  private CommandOptions opt      = null;    

  public CreateGenericProfileVerb(Connection conn, String user) { super(conn, user); }
  private final String PROPERTIES_XML = "propertiesXml"; 
  private final String REF_HOST = "host"; 
  private final String HOST_CRED = "host_cred";
  private final String LOCATION = "location";
  private final String FILES = "files";
  private final String PARAMETERS = "parameters";

  private final String optionSpec = PROPERTIES_XML + "=s" + ","
                                    + REF_HOST + "=s" + "," 
                                    + FILES + "=s" + ","
                                    + PARAMETERS + ":s" + "," 
                                    + LOCATION + ":s" + ","
                                    + HOST_CRED + ":s"; 
  private final Logger logger = Logger.getLogger(CreateGenericProfileVerb.class);

  protected int execute() 
  {
    GenericProfileOperation profileOperation = new GenericProfileOperation();
    try 
    {
      // Both the profile creation and the upload submission happen inside this call, with the user
      // name passed along; a failure partway through can leave a profile behind.
      profileOperation.create(opt.getStringArg(PROPERTIES_XML), opt.getStringArg(LOCATION),
                              files, opt.getStringArg(REF_HOST), opt.getStringArg(HOST_CRED), 
                              opt.getStringArg(PARAMETERS), connection, emUser);
      out.println("A profile is created in the Software Library at: " + profileOperation.getProfileComponent().getProfileLocation()); 
      out.println("To upload the file(s), a deployment procedure has been submitted successfully with the instance name : '" + profileOperation.getInstanceName() + "' and instance guid='" + profileOperation.getInstanceGUID() + "'"); 
      out.println("You can track the upload status using the following command:");
      out.println("emcli get_instance_status -instance=" + profileOperation.getInstanceGUID() + " -xml -details -showJobOutput");
    } 
    catch (Exception e) 
    {
      // In this verb the exception text is printed before the resource message.
      err.println(e.getMessage());
      err.println(rb.getString("INVALID_CREATE_PROFILE_INPUT"));
      logger.severe("Error occurred while creating a generic profile. " + e.getMessage(), e);
      // Remove the partially created profile
      if (profileOperation.getProfileComponent() != null)
      {
        try
        {
          // A failed delete is only logged; the verb still returns 254 for the original error, and
          // the profile may remain.
          profileOperation.getProfileComponent().delete();
        } 
        catch (ComponentException f)
        {
          logger.severe("Error occurred while cleaning up the partially created profile. " + f.getMessage(), f);
        }
      }
      return 254;
    }
    return 0;
  }

  protected int parseCommandLineArguments() 
  {
    // opt is rebuilt on every parse, replacing any earlier options.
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
    String fileArg = opt.getStringArg(FILES);
    // A files value such as a.jar,b.war is split on commas into the list passed to create.
    files = FmwProvCommonUtil.explodeString(fileArg, ",");
    return 0;
  }
}
