/*
 * Lists pluggable database profiles stored in the software library. execute records the locale and
 * streams and parses the details, owner and name options. listProfiles then searches by owner and
 * name and prints each profile's summary, with details when the flag is set. The repository
 * connection and user come from the constructor when it supplied a connection, and otherwise from
 * the current execution context. The provisioning context set before the search is cleared in a
 * finally block however the search ends.
 */
package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.swlib.component.search.EntitySearchException;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.PdbProfileSummaryBean;
import oracle.sysman.ssa.dbaas.model.common.cleanup.SsaRequestCleanupWorker;
import oracle.sysman.ssa.dbaas.model.common.util.PDBProfileSwlibUtil;

public class DbaasListPDBProfileVerb extends SsaDbaasVerb
{
  /**
   * These private fields hide inherited ones with the same names. Inside this class, m_out and
   * m_locale are the ones set by initialize.
   */
  private String m_emUser = null;
  private PageInfo m_pageInfo = null;
  private Connection m_connection = null;
  private Locale m_locale = null;
  private ResourceBundle m_rb = null;
  private PrintStream m_out = null;
  private PrintStream m_err = null;
  private boolean showDetails = false;
  private String ownerName = null;
  private String profileName = null;

  public static final String PROFILE_LOC_ARG = "comp_loc";
  public static final String LIST_PROFILES_DETAILS_ARG = "details";
  public static final String PROFILE_VERSION_NAME_ARG = ("name");
  public static final String LIST_PROFILES_OWNER_ARG = "owner";
  public static final String MANDATORY_ARG = "=s";
  public static final String OPTIONAL_ARG = ":s";
  public static final String BOOLEAN_ARG = "!";
  public static final String ARG_SEP = ",";

  public static final int SUCCESS = 0;

  private SsaRequestCleanupWorker worker = null;

  private static final Logger s_log = Logger.getLogger(DbaasListPDBProfileVerb.class);

  /**
   * This constructor sets no connection, so listProfiles takes the connection and user from the
   * execution context.
   */
  public DbaasListPDBProfileVerb()
  {

  }

  public DbaasListPDBProfileVerb(Connection repConn, String emUser, PageInfo pageInfo)
  {
    m_connection = repConn;
    m_emUser = emUser;
    m_pageInfo = pageInfo;
  }


  /**
   * This method lists the pluggable database profiles in the software library based on the
   * options given in the command line.
   *
   * @return Integer containing the execution status. Returns 0 if successful, non zero otherwise.
   */
  @Override
  public int execute(Command command, PrintStream out, PrintStream err)
  {
    initialize(command, out, err);

    int retVal = parseCommandLineArguments(command);
    if (retVal != 0)
    {
      return retVal;
    }

    return listProfiles();
  }

  /**
   * Method to initialize all the variables.
   */
  private void initialize(Command command, PrintStream out, PrintStream err)
  {
    m_locale = command.getLocale();
    m_out = out;
    m_err = err;
  }

  /**
   * Method to parse the command line arguments
   */
  private int parseCommandLineArguments(Command command)
  {
    CommandOptions opt = null;
    // Builds "details!,owner:s,name:s": a boolean flag and two optional strings.
    String optionSpec = LIST_PROFILES_DETAILS_ARG + BOOLEAN_ARG + ARG_SEP + LIST_PROFILES_OWNER_ARG + OPTIONAL_ARG + ARG_SEP + PROFILE_VERSION_NAME_ARG + OPTIONAL_ARG;

    try
    {
      opt = new CommandOptions(optionSpec);
    }
    catch (Exception e)
    {
      s_log.severe("command line parsing failed." + e, new Object[0]);
      // A failure to build the option parser is logged and returns 223.
      return 223;
    }
    String errorMessage = null;
    int retCode = opt.readOptions(command.getOptions(), m_locale);
    opt.setClientNewline(null);
    // Option messages are printed to err whenever present, before the return code is checked.
    if (null != (errorMessage = opt.getOptionMessages()))
    {
      m_err.print(errorMessage);
    }
    if (retCode != SUCCESS)
    {
      return retCode;
    }

    showDetails = opt.getBooleanArg(LIST_PROFILES_DETAILS_ARG);
    // owner and name stay null when not given and are passed as-is to the search.
    ownerName = opt.getStringArg(LIST_PROFILES_OWNER_ARG);
    profileName = opt.getStringArg(PROFILE_VERSION_NAME_ARG);
    return SUCCESS;

  }

  /**
   * List profiles from the Software library.
   *
   * @return SUCCESS - if the command succeeds, 254 - if command does not succeed
   */
  private int listProfiles()
  {
    s_log.info("The details option is: " + showDetails, new Object[0]);
    try
    {
      // A connection passed to the constructor is kept together with its user. Otherwise both are
      // taken from the execution context.
      if (SsaCommonUtil.isNullOrEmpty(m_connection))
      {
        m_connection = EMExecutionContext.getExecutionContext().getConnection();
        m_emUser = EMExecutionContext.getExecutionContext().getEMUser();
      }

      // set the provisioning context for accessing the software library.
      PDBProfileSwlibUtil.setProvisioningContext(m_connection, m_emUser);

      List<PdbProfileSummaryBean> profiles = PDBProfileSwlibUtil.searchProfiles(ownerName,profileName);

      // A null or empty result still counts as success, with a message.
      if (profiles == null || profiles.size() == 0)
      {
        m_out.println("\nNo Pluggable database profiles found in the software library");
        return SUCCESS;
      }

      // Iterate all the profiles and print them for CLI user
      for (PdbProfileSummaryBean bean : profiles)
      {
        m_out.println(bean.toString(showDetails));
      }

    }
    catch (EntitySearchException e)
    {
      s_log.severe("Error while searching the Profiles: " + e.getMessage(), e);
      return 254;
    }
    catch (Exception e)
    {
      // Other failures print a hint and the exception text to the output stream, not to err.
      m_out.println(
          "\nEncountered an error while fetching database profiles. Configure software library if " +
          "is not yet configured and try again. Check OMS log files for more details." + e.getMessage());
      return 254;
    }
    finally
    {
      // This also runs after either return above, so the context set for this call is cleared on
      // every path.
      ProvisioningRequest.clearContext();
    }
    return SUCCESS;
  }

}
