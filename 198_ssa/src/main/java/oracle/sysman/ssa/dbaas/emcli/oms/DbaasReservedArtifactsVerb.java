package oracle.sysman.ssa.dbaas.emcli.oms;

import java.io.PrintStream;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.EnumSet;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecutionManager;
import oracle.sysman.emSDK.emCLI.Command;
import oracle.sysman.emSDK.emCLI.CommandOptions;
import oracle.sysman.emSDK.emCLI.MessageUtil;
import oracle.sysman.emSDK.job.model.Status;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.dbaas.model.common.cleanup.exception.CleanupNotFeasibleException;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.request.beans.DbaasRequestArtifacts;
import oracle.sysman.ssa.dbaas.model.dbprov.util.SsaDbProvCommonProcedureUtil;

/**
 * DbaasReservedArtifactsVerb.java
 * 
 * Lists and removes reserved request artifacts.
 */

public class DbaasReservedArtifactsVerb extends SsaDbaasVerb
{
  /** 
   *  Constants
   */

  public static final String EMCLI_VERB = "dbaas_artifacts";

  static final String LIST_RESERVED_ARTIFACTS_KEY = "list_reserved_artifacts";
  static final String REQUEST_ID_KEY = "requestId"; // Request id
  static final String TYPE_KEY = "type"; // Artifact type
  static final String REMOVE_RESERVED_ARTIFACT_KEY = "remove_reserved_artifact";
  static final String VALUE_KEY = "value";
  static final String FORCE_KEY = "force";
  static final String ALL_KEY = "all";

  /** 
   *  Private
   */
  protected Locale m_locale = null;
  protected ResourceBundle m_orb = null;

  private String requestID;
  private boolean listReservedArtifacts;
  private String type;
  private boolean all;
  private boolean removeReservedArtifactOption;
  private boolean force;
  private String value;
  private String artifactType;

  /**
   * @param command
   * @param out
   * @param err
   * @return int return code
   **/
  @Override
  public int execute(Command command,
                     PrintStream out,
                     PrintStream err)
  {

    s_log.fine("Staring DbaasReservedArtifactsVerb....");

    try {

      int retCode = super.execute(command, out, err);

      if (retCode != 0)
      {
        return retCode;
      }

      m_locale = command.getLocale();
      m_orb = ResourceBundle.getBundle(SsaDbaasOMSSideMsg.class.getName(), m_locale);

      loadOptions(command, out, err);
      validateOptions();
      processOptions(out);
    }
    catch (Exception e)
    {
      e.printStackTrace();
      s_log.severe("Error occured while emcli dbaas_artifacts artifacts : ", e);
      err.println(e.getMessage());
      // Any failure, including invalid options, ends with the internal error message and exit code
      // 254.
      printInternalErrorMsg("CLI-20001");
      return 254;
    }

    return 0;
  }

  /**
   * Load options
   * 
   * @param command
   * @param out
   * @param err
   * @throws CleanupNotFeasibleException
   */
  private void loadOptions(Command command,
                           PrintStream out,
                           PrintStream err) throws CleanupNotFeasibleException
  {
    // The option spec marks flags with "!" and string options with ":s"; all seven options are
    // optional here, so which combinations are allowed is decided only in validateOptions.
    String optionSpec = LIST_RESERVED_ARTIFACTS_KEY + "!," + TYPE_KEY + ":s," + REMOVE_RESERVED_ARTIFACT_KEY
                        + "!," + REQUEST_ID_KEY + ":s," + VALUE_KEY + ":s," + FORCE_KEY + "!," + ALL_KEY
                        + "!";

    CommandOptions opt = new CommandOptions(optionSpec);
    if (valOptions(command, opt, err) != 0)
    {
      throw new java.lang.IllegalArgumentException("Invalid options.");
    }

    this.listReservedArtifacts = opt.getBooleanArg(LIST_RESERVED_ARTIFACTS_KEY);
    this.removeReservedArtifactOption = opt.getBooleanArg(REMOVE_RESERVED_ARTIFACT_KEY);
    this.force = opt.getBooleanArg(FORCE_KEY);

    this.requestID = opt.getStringArg(REQUEST_ID_KEY);
    this.type = opt.getStringArg(TYPE_KEY);
    this.value = opt.getStringArg(VALUE_KEY);
    this.all = opt.getBooleanArg(ALL_KEY);
  }

  /**
   * Check if optional options have provided values when corresponding mandatory options are provided. Also performs
   * some basic checks on options' values
   */
  private void validateOptions()
  {
    // Type and value count as entered only when non-empty, but a request id counts as soon as it
    // is present, so an empty request id still selects removal or listing by request id.
    boolean typeEntered = this.type != null && !this.type.isEmpty();
    boolean valueEntered = this.value != null && !this.value.isEmpty();
    boolean requestIdEntered = this.requestID != null;

    // Listing and removing are mutually exclusive, and exactly one of them must be chosen; both
    // checks print the usage text before failing.
    if (listReservedArtifacts && removeReservedArtifactOption) // conflicting options
    {
      printInfoMsg("ERROR_CONFLICTING_OPTIONS", null);
      printInfoMsg("RESERVED_ARTIFACTS_USAGE", null);
      throw new java.lang.IllegalArgumentException("Invalid options.");
    }

    if (!listReservedArtifacts && !removeReservedArtifactOption) // no options provided
    {
      printInfoMsg("ERROR_NO_OPTIONS_SELECTED", null);
      printInfoMsg("RESERVED_ARTIFACTS_USAGE", null);
      throw new java.lang.IllegalArgumentException("Invalid options.");
    }

    // The type is checked whenever it is given, even as an empty string, while the removal checks
    // below treat an empty type as not entered.
    if ((type != null))
    {
      validateArtifactType();
    }

    if (removeReservedArtifactOption)
    {
      if (typeEntered && !valueEntered) // type is entered but not value
      {
        throw new java.lang.IllegalArgumentException(m_orb.getString("ERROR_REMOVE_VALUE_MISSING"));
      }

      if (valueEntered && !typeEntered) // value is entered but not type
      {
        throw new java.lang.IllegalArgumentException(m_orb.getString("ERROR_REMOVE_TYPE_MISSING"));
      }

      // Removal needs some filter: all, a request id, or a type with a value. Type and value must
      // come together, which the two checks above already ensure.
      if (!all && !valueEntered && !typeEntered && !requestIdEntered) // neither value nor type nor request was
                                                                     // provided. and
                                                                     // all options
                                                                     // is not given
      {
        throw new java.lang.IllegalArgumentException(m_orb.getString("ERROR_REMOVE_OPTIONS_MISSING"));
      }
    }

    if (listReservedArtifacts)
    {
      if (valueEntered)
      { // Tell that value is ignored when listing
        printInfoMsg("INFO_ARTIF_INVALID_VALUE", new String[]
          { value });
      }

      // Listing without a type turns on all, so the listing query receives a null artifact type.
      if (!typeEntered)
      { // Show all records if no type is provided
        all = true;
      }
    }
  }

  /**
   * Process the set of options selected by the user.
   * 
   * @param out
   * @throws SQLException
   */
  private void processOptions(PrintStream out) throws SQLException
  {
    try
    {
      Connection m_con = EMSecurityContext.getConnection();

      List<DbaasRequestArtifacts> artifacts = null;
      boolean queryByRequestId = (this.requestID != null);

      // A type with no matching enum leaves artifactType null; validateArtifactType only lets that
      // through when all is set.
      DbaasRequestArtifacts.ArtifactsTypes archType = DbaasRequestArtifacts.ArtifactsTypes.getArtifactsEnumByUsersInput(this.type);

      if (archType != null)
      { // There is corresponding enum for user provided type
        this.artifactType = archType.toString();
      }

      if (removeReservedArtifactOption)
      {
        // A request id takes precedence over all and over type/value: removal by request id
        // ignores the other filters.
        if (!queryByRequestId)
        {
          if (this.all == true)
          { // Fetch all the records
            artifacts = SsaDbaasCommonUtil.getAllReservedArtifacts(m_con); // fetch all artifacts
          }
          else
          { // Fetch the artifacts by type and/or value
            artifacts = SsaDbaasCommonUtil.getReservedArtifactByType(m_con, artifactType, value);
          }

          // An empty match is reported as NO_RECORDS_FOUND and counted as success, so the verb
          // still returns 0.
          if ((artifacts == null) || (artifacts.size() == 0))
          {
            printInfoMsg("NO_RECORDS_FOUND", null);
            return;
          }

          for (DbaasRequestArtifacts artifact : artifacts)
          { // Remove individually filtered records
            if (!force && checkIfanyIncompleteRequestsAssociated(m_con, artifact))
            { // Keep artifacts of requests still in progress unless force is given
              m_err.println(MessageUtil.getMessage(m_orb, "ERROR_REQUEST_NOT_COMPLETE", new Object[]
                { artifact.getArtifactName(), artifact.getArtifactType(), artifact.getAssociatedRequestID() }));
              continue;
            }

            printInfoMsg("INPROG_REMOVED_REQUESTED_ARTIFACTS",
                         new String[]
                           { artifact.getArtifactName(), artifact.getArtifactType() });

            // Each row is removed by its own type and name, so one failing delete raises
            // SQLException and leaves the later rows in place.
            SsaDbaasCommonUtil.removeArtifactTableEntry(m_con,
                                                        artifact.getArtifactType(),
                                                        artifact.getArtifactName()); // Remove requested artifact
                                                                                     // entry from database
            printInfoMsg("SUCCESS_REMOVED_REQUESTED_ARTIFACTS",
                         new String[]
                           { artifact.getArtifactName(), artifact.getArtifactType() });
          }
        }
        else
        { // Remove all by requestid
          printInfoMsg("INPROG_REMOVED_REQUESTED_ARTIFACTS_BY_REQUEST_ID",
                       new String[]
                         { this.requestID });

          SsaDbaasCommonUtil.removeArtifactTableEntry(m_con, this.requestID);

          printInfoMsg("SUCCESS_REMOVED_REQUESTED_ARTIFACTS_BY_REQUEST_ID",
                       new String[]
                         { this.requestID });
        }
      }
      else if (listReservedArtifacts)
      {
        // When listing, a request id again wins over the type filter.
        if (queryByRequestId)
          artifacts = SsaDbaasCommonUtil.getReservedArtifactsByRequestId(m_con, this.requestID);
        else
          artifacts = SsaDbaasCommonUtil.getReservedArtifactsByType(m_con, this.artifactType);

        if ((artifacts != null) && (!artifacts.isEmpty()))
        {

          printInfoMsg("MESSAGE_LIST_ARTIFACTS_HEADER", null);
          int i = 1;
          for (DbaasRequestArtifacts artifact : artifacts)
            printArtifact(out, artifact);
        }
        else
        {
          printInfoMsg("NO_RECORDS_FOUND", null);
        }
      }
    }
    catch (SQLException e)
    {
      throw e;
    }

  }

  /**
   * Check if the request id associated with a reserved artifact is still in progress. Returns true if the request
   * associated with passed artifact is presently in failed, scheduled, executing, queued or suspended state.
   * 
   * @param m_con
   * @param artifact
   * @return
   * @throws IllegalArgumentException
   * @throws SQLException
   */
  private boolean checkIfanyIncompleteRequestsAssociated(Connection m_con,
                                                         DbaasRequestArtifacts artifact) throws IllegalArgumentException,
                                                                                         SQLException
  {
    String instanceGuid;
    String requestId = artifact.getAssociatedRequestID();

    if ((requestId != null) && (!requestId.isEmpty()))
    {
      Status status;

      instanceGuid = SsaDbProvCommonProcedureUtil.getDPExecutionInstanceGuid(requestId, m_con);

      ProcedureExecutionManager procExecMgr = null;
      ProcedureExecution procedureExecution = null;
      procExecMgr = ProcedureManagerFactory.instance(m_con).getExecutionManager();

      try
      {
        procedureExecution = procExecMgr.getExecutionBySubmissionID(instanceGuid);
      }
      catch (PAFException e)
      {
        s_log.severe("Error occured while checking for requests in progress, while executing emcli dbaas_artifacts : "
                     + e.getMessage(), e);
        // A lookup failure is logged and reported as no incomplete request, so the artifact is
        // then treated as free.
        return false;
      }

      if (procedureExecution != null)
      {
        status = procedureExecution.getStatus();

        // Despite its name, this set holds the states in which the request is still in progress or
        // has failed; a request in any of them makes the method return true.
        EnumSet<Status> terminalStates = EnumSet.of(Status.FAILED, Status.EXECUTING, Status.SCHEDULED,
                                                    Status.QUEUED);
        terminalStates.addAll(Status.getAllSuspendedStates());

        if (terminalStates.contains(status))
        {
          return true;
        }
      }
    }

    return false;
  }

  /**
   * Print a reserved artifact
   * 
   * @param out
   * @param artifact
   */
  private void printArtifact(PrintStream out,
                             DbaasRequestArtifacts artifact)
  {

    // Populate one line row elements here
    String associatedRequestId = artifact.getAssociatedRequestID();

    // A missing request id is shown as "N/A" instead of null in the list row.
    if (associatedRequestId == null)
      associatedRequestId = "N/A";

    // Prepare readable artifact type name to be presented to output

    DbaasRequestArtifacts.ArtifactsTypes artifType = DbaasRequestArtifacts.ArtifactsTypes.valueOf(artifact.getArtifactType());

    String userReadableArtifactType = null;

    if (artifType != null)
    {
      // There is corresponding artifact type enum
      userReadableArtifactType = artifType.getUserInput();
    }

    String msg = MessageUtil.getMessage(m_orb,
                                        "MESSAGE_LIST_ARTIFACTS",
                                        new Object[]
                                          { artifact.getArtifactName(),
                                            userReadableArtifactType,
                                            associatedRequestId });

    out.println(msg);
  }

  /**
   * Verify if artifact type provided by the caller is valid
   */
  private void validateArtifactType()
  {
    DbaasRequestArtifacts.ArtifactsTypes archType = DbaasRequestArtifacts.ArtifactsTypes.getArtifactsEnumByUsersInput(this.type);

    // Setting all skips the type check; the type is then ignored when nothing matches it.
    if ((archType == null) && (!this.all))
    {
      // No matching artifact type was found

      // Create a string representation of possible artifact types you can provide in this verb
      // through user input
      StringBuffer types = new StringBuffer("");

      // Builds the accepted inputs as a comma-separated list, e.g. three types give "a, b, c", for
      // the error message.
      for (DbaasRequestArtifacts.ArtifactsTypes typeEnum : DbaasRequestArtifacts.ArtifactsTypes.values())
      { // Loop through possible types
        if (types.length() > 0)
        {
          types.append(", ");
        }

        types.append(typeEnum.getUserInput());
      }

      String msg = MessageUtil.getMessage(m_orb,
                                          "ERROR_INVALID_TYPE",
                                          new Object[]
                                            { this.type, types.toString() });

      throw new java.lang.IllegalArgumentException(msg);
    }
  }

}
