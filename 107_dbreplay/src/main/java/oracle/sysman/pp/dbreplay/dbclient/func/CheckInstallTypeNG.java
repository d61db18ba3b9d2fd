/*
 * Works out the client install type for a compute step and writes it to the step's execution data.
 * It relies on ProvCommonComputeStep helpers for the connection, configuration data and job log.
 * execute requires a repository connection, copies four positional arguments into fields through
 * validateRuntimeParameters, and reads SOURCE_TYPE and IS_GOLD_IMAGE. For an installed home or a
 * gold image, getInstallType runs a Perl probe of comps.xml on the target host. Otherwise, or when
 * the probe yields nothing, Administrator is used before INSTALL_TYPE and IS_NOT_INSTANT_CLIENT
 * are set.
 */
package oracle.sysman.pp.dbreplay.dbclient.func;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emInternalSDK.core.patch.util.PatchVerify;
import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;

import org.apache.log4j.Category;

public class CheckInstallTypeNG extends ProvCommonComputeStep
{
  private Category LOGGER = Category.getInstance(CheckInstallTypeNG.class);

  /**
   * validateRuntimeParameters sets these from argument positions 0 to 3 before getInstallType
   * reads them; a missing value leaves its field null.
   */
  private String targetName    ;
  private String username      ;
  private String password      ;
  private String oracleHomeLoc ;
  /**
   * Both are refreshed from the base class at the start of every execute call.
   */
  private Connection conn = null;
  private ExecutionContext execContext = null;
 

  /**
   * The connection is checked before the argument list, so a missing connection is reported even
   * when arguments are absent too. Every failure leaves through the catch and is rethrown as a
   * ProcedureException that keeps only the message.
   */
  public Object execute(Object[] arglist)
      throws ProcedureException
  {
    LOGGER.info("CheckInstallType: IN executeCommand");
    try
    {
      execContext = getExecutionContext();
      conn = getConn();

      //
      // We need a repository connection object.
      //
      if (conn == null) {
        throw new ProcedureException("Unable to create connection to repository");
      }

      // A non-empty list shorter than four passes here, then fails with
      // ArrayIndexOutOfBoundsException during validation; the catch below rewraps that exception.
      if (arglist == null || arglist.length <= 0)
      {
        String msg = "Argument list is empty or null\n";
        writeErrMsgToJobLog(msg);
        throw new ProcedureException(msg);
      }

      // Each missing argument adds one line, for example two lines when both targetName and
      // password are empty.
      String errMsg = validateRuntimeParameters(arglist);
      if (errMsg != null && errMsg.length() > 0) 
      {
        String msg = "CheckInstallType: Aborting, insufficient params\n";
        writeErrMsgToJobLog(msg);
        writeErrMsgToJobLog(errMsg);
        throw new ProcedureException(errMsg);
      }

      String installType = null;

      ExecutionData execData = execContext.getExecutionData();

      // Values are read from the same ExecutionData that receives the results below; an absent or
      // empty SOURCE_TYPE means SOFTWARE_LIBRARY and therefore no remote probe.
      String sourceType = getConfigDataStr(execData, "SOURCE_TYPE"); 
      if (DbCommonUtil.isNullOrEmpty(sourceType))
        sourceType = "SOFTWARE_LIBRARY"; 
      Boolean bol       = getConfigDataBoolean(execData, "IS_GOLD_IMAGE");
      // A missing IS_GOLD_IMAGE entry counts as false.
      boolean isGoldimage       = bol == null ? false : (boolean)bol;
      String defaultInstallType = "Administrator";

      // The comparison ignores case, so installed_home also triggers the probe.
      if (sourceType.equalsIgnoreCase("INSTALLED_HOME") || isGoldimage)
      {
        installType = getInstallType(conn, Locale.US, targetName, username, password, oracleHomeLoc);
      } 
      else
      {
        installType = defaultInstallType;
      } 
      // Also catches the empty string getInstallType returns after any failure on the target side.
      if (DbCommonUtil.isNullOrEmpty(installType))
      {
        installType = defaultInstallType;
      }
      // Only InstantClient, in any case, sets IS_NOT_INSTANT_CLIENT to false; every other type
      // sets it to true.
      if (installType.equalsIgnoreCase("InstantClient"))
      {
        setConfigDataBoolean(execData, "IS_NOT_INSTANT_CLIENT", Boolean.FALSE);
      }
      else
      {
        setConfigDataBoolean(execData, "IS_NOT_INSTANT_CLIENT", Boolean.TRUE);
      }
      setConfigDataStr(execData, "INSTALL_TYPE", installType);
      writeDebugMsgToJobLog("CheckInstallType: the installType is " + installType + "\n");
      LOGGER.info("CheckInstallType: the installType is " + installType); 
    }
    catch (Exception e) {
      LOGGER.error(e);
      writeErrMsgToJobLog("Error at checking the installType\n");
      throw new ProcedureException( e.getMessage() );
    }
    return null;
  }
  
  /**
   * Returns the Perl script's output when the remote exit value is 0, otherwise the empty string.
   * Any exception inside is logged to the job log and swallowed, so this method hands back the
   * empty string and does not throw.
   */
  public String getInstallType ( Connection conn,
          Locale       locale,
          String       targetName,
          String       username ,
          String       password ,
          String       oracleHomeLoc
          ) throws SQLException, RemoteOperationException, CommException {
      int    exitVal = 0;
      String installType = "";
      try
      {
        // The home path is escaped so it stays literal inside the Perl double-quoted string; D:\x
        // becomes D:\\x.
        String oracleHomeLoc_win = toPerlStringContent(oracleHomeLoc);
        // The script skips lines until it has seen, in order, PRD_LIST, TL_LIST, the oracle.client
        // COMP element, INST_TYPE_LIST and an INST_TYPE NAME= line. It prints the first quoted
        // value on that line, or nothing when the file cannot be opened or never reaches that
        // line.
        String stdin
        =   "my ( $prd_lst, $top_lvl, $top_cmp, $ins_lst, $ins_typ) = ( 0, 0, 0, 0, 0);\n"
            +      "my $install_type = undef;\n"
            +      "my $comps_xml_file = undef;\n"
            +      "if ($^O =~ /win/i){\n"
            +      "$comps_xml_file = \"" + oracleHomeLoc_win + "\".\"\\\\inventory\\\\ContentsXML\\\\comps.xml\";\n"
            +      "}\n"
            +      "else{\n"
            +      "$comps_xml_file = \""+ toPerlStringContent(oracleHomeLoc) + "\".\"/inventory/ContentsXML/comps.xml\";\n"
            +      "}\n"
            +      "#Open the comps.xml in read-only mode.\n"
            +      "if ( open ( RFD, \"< $comps_xml_file\") ) {\n"
            +      "#Our tag is present under Top level components, INST_TYPE_LIST tag.\n"
            +      "while ( my $line = <RFD> ) {\n"
            +      "$prd_lst = 1 if ( $line =~ /\\<PRD_LIST\\>/ );\n"
            +      "next if ( not $prd_lst);\n"
            +      "$top_lvl = 1 if ( $line =~ /\\<TL_LIST\\>/ );\n"
            +      "next if ( not $top_lvl);\n"
            +      "$top_cmp = 1 if ( $line =~ /\\<COMP NAME=\"oracle.client\"/);\n"
            +      "next if ( not $top_cmp);\n"
            +      "$ins_lst = 1 if ( $line =~ /\\<INST_TYPE_LIST\\>/);\n"
            +      "next if ( not $ins_lst);\n"
            +      "$ins_typ = 1 if ( $line =~ /\\<INST_TYPE NAME=/);\n"
            +      "next if ( not $ins_typ);\n"
            +      "my @str_list = split( /\"/, $line);\n"
            +      "$install_type = $str_list[1];\n"
            +      "last;\n"
            +      "} #End-while\n"
            +      "close(RFD);\n"
            +      "}\n"
            +      "print $install_type;\n";
  
        // The target name is resolved to its host agent through the repository connection, and the
        // script runs on that host.
        String targetEmdUrl = ProvCommonInCtxtUtil.getHostEmdURL(conn, targetName);
        //
        // Create Remote per target EMD client
        //
        EMDClient ec = EMDClient.createRemoteEMDClient(targetEmdUrl);
        //
        // perl command
        //
        String    command =  "%perlbin%/perl";

        // The include path points Perl at the agent's own library directory; the script arrives on
        // standard input.
        String[]  args = { "-I %emd_root%/perl/lib" };
  
        RemoteOperationResult result =
                PatchVerify.remoteOp( locale,
                                      ec,
                                      username,
                                      password,
                                      command,
                                      args,
                                      stdin );
        exitVal = result.getExitVal();
  
        // A nonzero exit keeps installType empty, so execute falls back to its default.
        if (exitVal == 0)
        {
          installType = result.getOutput();
          writeDebugMsgToJobLog("Fetch the installType from the traget machine successfully. The installType is " + installType + "\n");
        }
        else
        {
          LOGGER.error("Error at fetching the installType from the traget machine");
          writeErrMsgToJobLog("Error at fetching the installType from the traget machine\n");
        } 
     }
     catch (Exception e) {
         LOGGER.error(e);
         writeErrMsgToJobLog("Error at fetching the installType from the traget machine\n");
     }
     
    return installType;
  }
  

  /**
   * Messages for all missing arguments go into one buffer, so a single failure lists every gap; a
   * non-String entry throws ClassCastException.
   */
  private String validateRuntimeParameters(Object[] commandParameters) {
    LOGGER.info("CheckInstallType: validated running parameters");

    StringBuffer ErrMsg = new StringBuffer();

    targetName           = (IsNullOrEmtpy((String)commandParameters[0], "CheckInstallType:targetName not found",ErrMsg))           ? null : (String)commandParameters[0];     
    username             = (IsNullOrEmtpy((String)commandParameters[1], "CheckInstallType:username not found",ErrMsg))             ? null : (String)commandParameters[1];    
    password             = (IsNullOrEmtpy((String)commandParameters[2], "CheckInstallType:password not found",ErrMsg))             ? null : (String)commandParameters[2];    
    oracleHomeLoc        = (IsNullOrEmtpy((String)commandParameters[3], "CheckInstallType:oracleHomeLoc not found",ErrMsg))               ? null : (String)commandParameters[3];

    return ErrMsg.toString();
  }
 
  /**
   * Returns true and appends errMsg plus a newline when str is null or empty; otherwise it returns
   * false and appends nothing.
   */
  private boolean IsNullOrEmtpy(String str, String errMsg, StringBuffer sbfMsg) {
    if ((str != null) && (str.length() > 0))
      return false;

    sbfMsg.append(errMsg).append("\n");
    return true;
  }

  /**
   * Adds a backslash before each backslash, double quote, $ and @; the doubled capacity fits the
   * case where every character is escaped.
   */
  private static String toPerlStringContent(String value) {
    StringBuilder sb = new StringBuilder(value.length() * 2);
    for (char c : value.toCharArray()) {
      if (c == '\\' || c == '"' || c == '$' || c == '@')
        sb.append('\\');
      sb.append(c);
    }
    return sb.toString();
  }
}
