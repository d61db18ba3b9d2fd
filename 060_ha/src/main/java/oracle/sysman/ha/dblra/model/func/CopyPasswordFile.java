/*
 * Copies a database password file from a primary database's host to the host or hosts of a standby
 * database, as one step of a provisioning procedure. execute picks the two targets out of the step
 * arguments, and copyPasswordFile then drives the work in a fixed order: it looks up both file
 * locations, stages any ASM-resident file ("+" prefix) through a temporary filesystem file, copies
 * host to host, and moves the staged copy into ASM on the standby. Every remote action runs as a
 * Perl script under each target's "dbHostCreds" host credential. getRacHosts supplies the member
 * hosts of a cluster standby from the repository, and temporary files are removed in a finally
 * block even when a step fails.
 */
package oracle.sysman.ha.dblra.model.func;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;
import java.util.regex.Pattern;

import oracle.sysman.db.dg.util.StandbyUtil;
import oracle.sysman.db.provcommon.model.func.DbProvCommonComputeStep;
import oracle.sysman.db.util.logging.Log4jLogger;
import oracle.sysman.emInternalSDK.db.ROOHConfig;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emo.config.util.ConfigUtil;
import oracle.sysman.emo.util.DBVerify;
import oracle.sysman.emo.util.DBVerifyRemoteOp;
import oracle.sysman.emo.util.dbclone.DBCloneVerify;
import oracle.sysman.ha.dblra.model.DblraUtil;

/**
 * Step that copies the password file, with the primary target first in its arguments and the
 * standby second.
 */
public class CopyPasswordFile extends DbProvCommonComputeStep
{
  /**
   * Shared by all instances, and used for the detailed technical log, while job-log messages come
   * from the resource bundle.
   */
  private static final Log4jLogger m_logger = Log4jLogger.getInstance(CopyPasswordFile.class);
  /**
   * Loaded per instance, in the client locale, when the step is built; every user-facing message
   * and exception text is read from it by key.
   */
  ResourceBundle m_resourceBundle = ResourceBundle.getBundle("oracle.sysman.ha.dblra.ui.HaDblraDPMsg",
                                                             NLSUtil.getClientLocale());
  /**
   * Finds the host of each oracle_database instance that a rac_database, matched by name through
   * the single bind variable, has a 'cluster_contains' link to.
   */
  public static final String GET_RAC_HOSTS = "SELECT e2.host_name FROM gc_assoc_instances assoc, gc_manageable_entities e1, gc_manageable_entities e2 WHERE assoc.source_me_guid = e1.entity_guid AND assoc.dest_me_guid = e2.entity_guid AND assoc.assoc_type = 'cluster_contains' AND e1.entity_type = 'rac_database' AND e1.entity_name=? AND e2.entity_type = 'oracle_database'";

  public CopyPasswordFile()
  {
  }

  /**
   * Checks that there are exactly two arguments, the second a Target and the first a Target or
   * TargetList, then runs the copy; always returns null.
   */
  public Object execute() throws ProcedureException
  {
    Object[] args = getArguments();

    // Null arguments, a wrong count and wrong types all lead to the same invalid-arguments
    // ProcedureException.
    if (args != null && args.length == 2)
    {
      if (((args[1] instanceof Target)) &&
          (((args[0] instanceof TargetList)) || ((args[0] instanceof Target))))
      {
        Target primary = null;
        if ((args[0] instanceof TargetList))
        {
          // Only the first entry of a TargetList is used as the primary.
          primary = (Target)((TargetList)args[0]).getValues().get(0);
        }
        else
        {
          primary = (Target)args[0];
        }
        copyPasswordFile(primary, (Target)args[1]);
      }
      else
      {
        m_logger.error("CopyPasswordFile.execute(): Insufficient number of arguments or invalid arguments passed.");
        throw new ProcedureException(m_resourceBundle.getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"));
      }
    }
    else
    {
      m_logger.error("CopyPasswordFile.execute(): Insufficient number of arguments or invalid arguments passed.");
      throw new ProcedureException(m_resourceBundle.getString("DBRU_DP_INVALID_INSUFFICIENT_ARGUMENTS"));
    }

    return null;
  }

  /**
   * Moves the primary's password file onto the standby, staging through temp files when either
   * side keeps it in ASM.
   */
  private void copyPasswordFile(Target primary, Target standby) throws ProcedureException
  {
    // One OMS Perl path is resolved once and handed to every lookup and ASM copy below.
    String omsPerlPath =
      DBVerify.getOMSPerlPath(getExecutionContext().getServletContext(), null);
    String primaryPasswordFile = null;
    String standbyPasswordFile = null;
    String tempFile = null;
    String primaryTempFile = null;
    String standbyTempFile = null;

    // Both locations are resolved before anything is copied, so a lookup failure aborts the step
    // before any file is created.
    primaryPasswordFile = getPasswordFileLocation(primary, omsPerlPath);
    writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("PASSWORD_FILE_LOCATION"),
                                               primary
                                               .getName(), primaryPasswordFile));

    standbyPasswordFile = getPasswordFileLocation(standby, omsPerlPath);
    writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle.getString("PASSWORD_FILE_LOCATION"),
                                               standby
                                               .getName(), standbyPasswordFile));

    try
    {
    // A "+" prefix marks an ASM path, which cannot be copied host to host directly, so it is first
    // copied into a temp file on the primary host.
    if (primaryPasswordFile != null && primaryPasswordFile.startsWith("+"))
    {
      try
      {
        tempFile = createTempFile(getConn(), primary);
        // primaryTempFile keeps its own copy of the name because tempFile is reused for the
        // standby below, and the finally block needs both.
        primaryTempFile = tempFile;
        writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle
                                                   .getString("TEMPORARY_FILE_CREATION"), tempFile, primary
                                                   .getName(), getStringTargetProperty(primary, "HOST")));
        asmCopy(getConn(), primary, primaryPasswordFile, tempFile, omsPerlPath);
        writeDebugMsgToJobLog(MessageFormat
                              .format(m_resourceBundle.getString("COPIED_ASM_TO_TEMP_FILE"),
                                      primaryPasswordFile, tempFile));
        // From here on the staged temp file, not the ASM path, is the source of the host-to-host
        // copy.
        primaryPasswordFile = tempFile;
      }
      catch (Exception e)
      {
        throw new ProcedureException(MessageFormat.format(m_resourceBundle
                                                          .getString("PASSWORD_FILE_ASM_TO_FS_COPY_ERROR"),
                                                          new String[] { primary.getName(),
                                                                         primary.getType(), e.getMessage() }));
      }
    }

    // For an ASM standby, only an empty temp file is created now; filling ASM has to wait until
    // the cross-host copy has landed in it.
    if (standbyPasswordFile != null && standbyPasswordFile.startsWith("+"))
    {
      try
      {
        tempFile = createTempFile(getConn(), standby);
        standbyTempFile = tempFile;
        writeDebugMsgToJobLog(MessageFormat
                             .format(m_resourceBundle.getString("TEMPORARY_FILE_CREATION"), tempFile,
                                     standby
                                     .getName(), getStringTargetProperty(standby, "HOST")));
      }
      catch (Exception e)
      {
        throw new ProcedureException(MessageFormat
                                     .format(m_resourceBundle
                                             .getString("PASSWORD_FILE_DESTINATION_CREATE_ERROR"),
                                             new String[] { standby.getName(), standby.getType(),
                                                            e.getMessage() }));
      }
    }
    else
    {
      // For a filesystem standby the copy goes straight onto the real password file path, and no
      // temp file is made.
      tempFile = standbyPasswordFile;
    }

    // Example: primary "+DATA/..." and standby "/u01/.../orapwX" gives primary ASM, then primary
    // temp, then straight to /u01/.../orapwX; with both in ASM there are two temp files and a
    // final ASM copy.
    copyFileFromPrimaryToStandby(primary, standby, primaryPasswordFile, tempFile, getConn());

    if (standbyPasswordFile != null && standbyPasswordFile.startsWith("+"))
    {
      try
      {
        // Copies the received temp file into ASM on the standby host; asmCopy may rewrite the
        // target name and run srvctl, which is why this is the last step.
        asmCopy(getConn(), standby, tempFile, standbyPasswordFile, omsPerlPath);
        writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle
                                                   .getString("COPIED_TEMP_FILE_TO_ASM"), tempFile,
                                                   standbyPasswordFile));
      }
      catch (Exception e)
      {
        throw new ProcedureException(MessageFormat
                                     .format(m_resourceBundle
                                             .getString("PASSWORD_FILE_FS_TO_ASM_COPY_ERROR"),
                                             new String[] { standby.getName(), standby.getType(),
                                                            e.getMessage() }));
      }
    }
    }
    finally
    {
      // Runs on success and on failure alike; deleteTempFile only logs errors, so cleanup cannot
      // hide the exception that is already leaving the try block.
      if (primaryTempFile != null)
      {
        // The primary temp file exists only on the primary's own HOST, so all member hosts are not
        // searched.
        deleteTempFile(getConn(), primary, primaryTempFile, false);
      }
      if (standbyTempFile != null)
      {
        // The standby temp file was the copy destination on every member host of a cluster
        // standby, so it is unlinked on each of them.
        deleteTempFile(getConn(), standby, standbyTempFile, true);
      }
    }
  }

  /**
   * Removes a temporary file from the host of the given target database, or from every member
   * host of a cluster database when allHosts is set. A failure is only logged.
   */
  private void deleteTempFile(Connection repConn, Target target, String file, boolean allHosts)
  {
    try
    {
      EMCredentialReference credRef =
        (EMCredentialReference)target.getCredentials().get("dbHostCreds");
      List<String> hosts = new ArrayList<String>();
      hosts.add(getStringTargetProperty(target, "HOST"));
      // For a cluster target the list holds the repository's member hosts in place of the target's
      // own HOST property; if the query returns no rows, no host is visited.
      if (allHosts && target.getType().equals("rac_database"))
      {
        hosts = getRacHosts(repConn, target.getName());
      }
      for (String host : hosts)
      {
        // The leading "-" comes before the script's values, so the file path reaches the Perl code
        // as $ARGV[0].
        ConfigUtil.executePerlScript(repConn, host, credRef, new String[] { "-", file },
                                     "unlink($ARGV[0]);");
      }
    }
    catch (Exception e)
    {
      m_logger.error("Unable to delete temporary file " + file + " for database " +
                     target.getName(), e);
    }
  }

  /**
   * Creates a temporary file on the host of the given target database.
   *
   * @return The path of the temporary file
   *
   * @throws Exception if the remote operation fails
   */
  private String createTempFile(Connection repConn, Target target) throws Exception
  {
    String hostName = getStringTargetProperty(target, "HOST");
    EMCredentialReference hostCredRef =
      (EMCredentialReference)target.getCredentials().get("dbHostCreds");
    // A credential set has to be bound to this target's name and type before use; a missing
    // credential is only logged, and the remote call is made anyway.
    if (hostCredRef != null)
    {
      if (hostCredRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
      {
        EMCredentialReferenceForCredSet credRefSet = (EMCredentialReferenceForCredSet)hostCredRef;
        credRefSet.setTargetName(target.getName(), target.getType());
      }
    }
    else
    {
      m_logger.debug("CopyPasswordFiles:execute() unable to retrieve dbhost credentials for " +
                     target.getName() + ":" + target.getType());
    }

    String tempFile = null;
    RemoteOperationResult result = null;

    // The Perl script asks File::Temp for a new file and prints its path followed by a newline.
    StringBuilder script = new StringBuilder("use File::Temp; \n");
    script.append("my $fileH = new File::Temp();\n");
    script.append("$fileH->unlink_on_destroy(1);\n");
    script.append("print \"$fileH\\n\";");

    result = ConfigUtil.executePerlScript(repConn, hostName, hostCredRef, new String[] {},
                                          script.toString());

    // Only exit value 0 counts as success; any other value raises an exception that carries the
    // host, target and script output.
    if (result.getExitVal() == 0)
    {
      // The first output line is taken as the path, so any extra lines the remote run prints after
      // it are ignored.
      String[] output = result.getOutput().split("\n");
      tempFile = output[0];
      m_logger.debug(new StringBuilder("Created temporary file ").append(tempFile)
                     .append(" on host ").append(hostName).append(" for database ")
                     .append(target.getName()).toString());      
    }
    else
    {
      m_logger.error(new StringBuilder("Remote-op to create a temp file on host ")
                     .append(hostName).append(" for database ").append(target.getName())
                     .append("; failed with output ").append(result.getOutput()).toString());
      Exception exp =
        new Exception(MessageFormat.format(m_resourceBundle.getString("EXCEPTION_CREATING_TEMP_FILE"),
                                         hostName, target.getName(), target.getType(), result.getOutput()));
      m_logger.error(exp.getMessage(), exp);
      throw exp;
    }

    return tempFile;
  }

  /**
   * Copies fromFile to toFile on one target host through the copyFileASM routine in the
   * dgutil_o.pl helper, where either side may be an ASM path.
   */
  private void asmCopy(Connection repConn, Target target, String fromFile, String toFile,
                       String omsPerlPath) throws Exception
  {
    String oracleHome = getStringTargetProperty(target, "DB_ORACLE_HOME");
    String hostName = getStringTargetProperty(target, "HOST");
    String dbUniqueName = getStringTargetProperty(target, "DB_UNIQUE_NAME");
    EMCredentialReference credRef =
      (EMCredentialReference)target.getCredentials().get("dbHostCreds");
    if (credRef != null)
    {
      if ((credRef).getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
      {
        EMCredentialReferenceForCredSet credRefSet = (EMCredentialReferenceForCredSet)credRef;
        credRefSet.setTargetName(target.getName(), target.getType());
      }
    }
    else
    {
      m_logger.debug("CopyPasswordFiles:execute() unable to retrieve dbhost credentials for " +
                     target.getName() + ":" + target.getType());
    }

    String[] res = null;
    RemoteOperationResult result = null;
    // The helper file's text is prepended to each script built here, so its routines can be called
    // by the lines added after it.
    StringBuilder script = new StringBuilder(getDgUtilContent(omsPerlPath));
    StringBuilder filePathScript = null;
    if (toFile.startsWith("+"))
    {
      // A second copy of the bare helper text is kept before the copy call is appended, and it
      // later becomes the base for the path and srvctl scripts.
      filePathScript = new StringBuilder(script.toString());
    }
    StringBuilder updatePwfileScript = null;
    //Perl script that performs the ASM copy on the target host
    script.append("my $passFile = $ARGV[0];\n").append("my $asmHome = $ARGV[1];\n")
      .append("my $asmSid = $ARGV[2];\n").append("my $fileH = $ARGV[3];\n")
      .append("copyFileASM($passFile, $fileH, $asmHome, $asmSid);");

    // res[0] and res[1] are passed to the scripts as their asmHome and asmSid values.
    res =
      ConfigUtil.getGridInrastructureHomeAndAsmSid((EMConnection)repConn, hostName, credRef,
                                                   omsPerlPath, oracleHome);

    String absoluteFilePath = null;
    boolean updateSrvctlWithNewPwdFile = false;
    // When writing into ASM, the real ASM name of the destination is looked up first, and it may
    // change the name that is written to.
    if (toFile.startsWith("+"))
    {
      updatePwfileScript = new StringBuilder(filePathScript.toString());
      filePathScript.append("my $passFile = $ARGV[0];\n").append("my $asmHome = $ARGV[1];\n")
        .append("my $asmSid = $ARGV[2];\n").append("my $fileH = $ARGV[3];\n")
        .append("getAbsolutePathASM($passFile, $fileH, $asmHome, $asmSid);");

      RemoteOperationResult absPathResult =
        ConfigUtil.executePerlScript(repConn, hostName, credRef,
                                     new String[] { "-", toFile, res[0], res[1], toFile },
                                     filePathScript.toString());

      if (absPathResult.getExitVal() != 0)
      {
        Exception exp =
          new Exception(new StringBuilder(m_resourceBundle.getString("EXCEPTION_FINDING_ABSOLUTE_PATH"))
                                .append(" :").append(toFile)
                                .append("\n").append(absPathResult.getOutput()).toString());
        m_logger.error(exp.getMessage(), exp);
        throw exp;
      }
      else
      {
        // The raw script output is kept as the absolute path; the two cases below may reduce it.
        absoluteFilePath = absPathResult.getOutput();
        writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle
                                                   .getString("ABSOLUTE_PATH_FOR_FILE"),
                                                   toFile, absoluteFilePath));
        m_logger.debug("Absoulte path using \'ls --absolutepath\' for " + toFile + "=>" + //NOTRANS
                       absoluteFilePath); //NOTRANS
        // Output of the form "name => target" is cut to the text before the arrow, for example
        // "+DATA/db/orapwdb => +DATA/db/PASSWORD/pwdb.256.9" becomes "+DATA/db/orapwdb".
        if (absoluteFilePath.contains("=>"))
        {
          absoluteFilePath =absoluteFilePath.substring(0, absoluteFilePath.indexOf("=>")).trim();
          toFile = absoluteFilePath;
        }
        else if (Pattern.compile(".*\\.[0-9]+\\.[0-9]+$").matcher(absoluteFilePath)
                 .matches())
        {
          absoluteFilePath = absoluteFilePath.replaceAll("\\.[0-9]+\\.[0-9]+$", "");
          updateSrvctlWithNewPwdFile = true;
          toFile = absoluteFilePath;
        }
      }

    }

    // The copy always runs, using toFile as rewritten by the path lookup above, or unchanged when
    // the lookup was skipped or matched neither case.
    result =
        ConfigUtil.executePerlScript(repConn, hostName, credRef,
                                     new String[] { "-", fromFile, res[0], res[1], toFile },
                                     script.toString());

    if (result.getExitVal() != 0)
    {
      Exception exp = new Exception(new StringBuilder(MessageFormat.format(m_resourceBundle.getString("ERROR_COPYING_FILE"),
                                                                     fromFile, toFile))
                                .append("\n").append(result.getOutput()).toString());
      m_logger.error(exp.getMessage(), exp);
      throw exp;
    }

    // Registers the new ASM name as the database's password file with srvctlSetPwfile, run against
    // the database Oracle home and DB_UNIQUE_NAME; a non-zero exit fails the step after the file
    // has already been copied.
    if (updateSrvctlWithNewPwdFile)
    {
      writeDebugMsgToJobLog(MessageFormat
                            .format(m_resourceBundle.getString("UPDATE_PASSWORD_FILE_USING_SRVCTL"), new String[]{toFile, absoluteFilePath, target.getName(), target
                                    .getType(), dbUniqueName}));
      updatePwfileScript.append("my $dbHome = $ARGV[0];\n").append("my $dbUniqueName = $ARGV[1];\n")
                              .append("my $dbPwFile = $ARGV[2];\n")
                              .append("srvctlSetPwfile($dbHome, $dbUniqueName, $dbPwFile);");
      RemoteOperationResult updatePwfileResult =
        ConfigUtil.executePerlScript(repConn, hostName, credRef,
                                     new String[] { "-", oracleHome, dbUniqueName, absoluteFilePath },
                                     updatePwfileScript.toString());
      if (updatePwfileResult.getExitVal() != 0)
      {
        Exception exp = new Exception(new StringBuilder(MessageFormat.format(m_resourceBundle.getString("ERROR_MODIFYING_PASSWORD_FILE"),
                                                                       dbUniqueName, absoluteFilePath))
                                  .append("\n").append(updatePwfileResult.getOutput()).toString());
        m_logger.error(exp.getMessage(), exp);
        throw exp;
      }
      writeDebugMsgToJobLog(MessageFormat
                            .format(m_resourceBundle.getString("PWD_FILE_UPDATED_SRVCTL"),
                                    new String[] { dbUniqueName, absoluteFilePath }));

    }
  }

  /**
   * Returns the password file path reported by CRS for the target, and for a single-instance
   * oracle_database with no reported path, builds one from a default directory and the SID.
   */
  private String getPasswordFileLocation(Target target, String omsPerlPath) throws ProcedureException
  {
    String passwordFile = null;
    EMCredentialReference hostCredRef = null;
    String oracleHome = null;
    String dbUniqueName = null;
    String osType = null;
    String sid = null;
    try
    {
      String hostName = getStringTargetProperty(target, "HOST");
      hostCredRef = (EMCredentialReference)target.getCredentials().get("dbHostCreds");
      if (hostCredRef != null)
      {
        if (hostCredRef.getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
        {
          EMCredentialReferenceForCredSet credRefSet = (EMCredentialReferenceForCredSet)hostCredRef;
          credRefSet.setTargetName(target.getName(), target.getType());
        }
      }
      else
      {
        m_logger.debug("CopyPasswordFiles:execute() unable to retrieve dbhost credentials for " +
                       target.getName() + ":" + target.getType());
      }
      oracleHome = getStringTargetProperty(target, "DB_ORACLE_HOME");
      dbUniqueName = getStringTargetProperty(target, "DB_UNIQUE_NAME");
      osType = getStringTargetProperty(target, "OS_TYPE");
      sid = getStringTargetProperty(target, "DB_SID");
      
      // CRS is queried first for both target types; for a rac_database its answer is returned as
      // is, even when it is null or blank.
      passwordFile =
          DBCloneVerify.getPasswdFilePathFromCRS(getConn(), target.getName(), target.getType(),
                                                 hostCredRef, NLSUtil.getClientLocale(), omsPerlPath, oracleHome, dbUniqueName);

      if (target.getType().equals("oracle_database") &&
          (passwordFile == null || passwordFile.trim().isEmpty()))
      {
        String passwordFileDir = "";
        // For a ROOHConfig that reports isROOH, its default password file directory is used;
        // otherwise, or when that directory is empty, the Oracle home is used.
        ROOHConfig roohConfig =
          ConfigUtil.getROOHConfig((EMConnection)getConn(), hostName, hostCredRef, omsPerlPath,
                                   oracleHome);
        if (roohConfig != null && roohConfig.isROOH())
        {
          passwordFileDir = roohConfig.getDefaultPasswordFileDir();
        }
        if (StandbyUtil.checkEmpty(passwordFileDir))
        {
          passwordFileDir = oracleHome;
        }
        passwordFile = StandbyUtil.getPasswdFilePath(passwordFileDir, sid);
      }
    }
    catch (Exception e)
    {
      // Every failure in the lookup, including a failed CRS or ROOHConfig remote call, is logged
      // with its cause and becomes one ProcedureException that names only the target.
      m_logger.error(new StringBuilder("Unable to get the passwordfile location for database ")
                     .append(target.getName()).append(":").append(target.getType()),
                     e);
      throw new ProcedureException(MessageFormat.format(m_resourceBundle
                                                        .getString("PASSWORD_FILE_FETCH_ERROR"),
                                                        new String[] { target.getName(),
                                                                       target.getType() }));
    }
    m_logger.debug(new StringBuilder("Password file for database ").append(target.getName())
                   .append(":").append(target.getType()).append(" is located at ")
                   .append(passwordFile).toString());
    return passwordFile;
  }

  /**
   * Reads the dgutil_o.pl helper from <omsPerlPath>/db/dg/; the separator is File.separator only
   * in embedded DB console mode and "/" otherwise.
   */
  private static String getDgUtilContent(String omsPerlPath) throws IOException
  {
    String fileSeparator =
      EMServletUtil.isEmbeddedDBConsoleMode() ? File.separator : "/";
    return DBVerifyRemoteOp.getFileContent(omsPerlPath + fileSeparator + "db" + fileSeparator + "dg" +
                                           fileSeparator + "dgutil_o.pl");
  }

  /**
   * Copies primaryFile from the primary's HOST to standbyFile on the standby's HOST, or on each
   * member host of a cluster standby.
   */
  private void copyFileFromPrimaryToStandby(Target primary, Target standby, String primaryFile,
                                            String standbyFile, Connection conn) throws ProcedureException
  {
    EMCredentialReference standbyCredRef = null;
    EMCredentialReference primaryCredRef = null;
    String standbyHost = null;
    String primaryHost = null;
    try
    {
      standbyCredRef = (EMCredentialReference)standby.getCredentials().get("dbHostCreds");
      primaryCredRef = (EMCredentialReference)primary.getCredentials().get("dbHostCreds");
      standbyHost = getStringTargetProperty(standby, "HOST");
      primaryHost = getStringTargetProperty(primary, "HOST");
      // Both dbHostCreds entries are dereferenced without a null check; a missing one ends in the
      // catch block and becomes the copy-error ProcedureException.
      if ((standbyCredRef).getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
      {
        EMCredentialReferenceForCredSet credRefSet =
          (EMCredentialReferenceForCredSet)standbyCredRef;
        credRefSet.setTargetName(standby.getName(), standby.getType());
      }
      if ((primaryCredRef).getCredReferenceType() == EMCredentialReference.CredReferenceType.CRED_REF_TYPE_SET)
      {
        EMCredentialReferenceForCredSet credRefSet =
          (EMCredentialReferenceForCredSet)primaryCredRef;
        credRefSet.setTargetName(primary.getName(), primary.getType());
      }

      List<String> stbyHosts = new ArrayList<String>();
      stbyHosts.add(standbyHost);
      if (standby.getType().equals("rac_database"))
      {
        stbyHosts = getRacHosts(conn, standby.getName());
      }

      // The source is always the single primary host, even when the primary is a cluster, while
      // each standby member receives its own copy.
      for (String stbyHost : stbyHosts)
      {
        DblraUtil.copyFileFromSourceToDestination(standbyCredRef, stbyHost, standbyFile,
                                                  primaryCredRef, primaryHost, primaryFile);
        writeDebugMsgToJobLog(MessageFormat.format(m_resourceBundle
                                                   .getString("COPY_FILE_PRMRYFS_TO_STBYFS"),
                                                   primaryFile, primaryHost, standbyFile,
                                                   stbyHost));
        m_logger.debug(new StringBuilder("Copied file ").append(primaryFile).append(" on ")
                       .append(primaryHost).append(" to ").append(standbyFile).append(" on ")
                       .append(stbyHost).toString());
      }
    }
    catch (Exception e)
    {
      m_logger.error("Unable to copy the password file", e);
      // The error message names both files, both targets and both hosts, together with the cause's
      // message.
      throw new ProcedureException(MessageFormat.format(m_resourceBundle
                                                        .getString("PASSWORD_FILE_COPY_ERROR"),
                                                        new String[] { primaryFile, primary.getName(),
                                                                       primary.getType(),
                                                                       primaryHost, standbyFile,
                                                                       standby.getName(),
                                                                       standby.getType(),
                                                                       standbyHost, e.getMessage() }));
    }
  }

  /**
   * Runs GET_RAC_HOSTS for the given cluster database name and returns the member host names in
   * result order, or an empty list when there are no rows.
   */
  public static List<String> getRacHosts(Connection conn,
                                         String targetName) throws SQLException
  {
    List<String> racHosts = new ArrayList<String>();
    PreparedStatement pStmt = null;
    ResultSet rs = null;

    try
    {
      pStmt = conn.prepareStatement(GET_RAC_HOSTS);

      pStmt.setString(1, targetName);

      rs = pStmt.executeQuery();

      String hostName = "";
      while (rs.next())
      {
        hostName = rs.getString(1);
        racHosts.add(hostName);
      }
    }
    finally
    {
      // The statement and result set are closed here even when preparing or running the query
      // fails; the SQLException is passed on to the caller.
      JDBCUtil.close(pStmt, rs);
    }

    return racHosts;
  }
}
