/*
 * Decides the install type of a client home for a deployment procedure step and stores it in the
 * procedure's runtime data. execute checks the four positional arguments and copies them into
 * instance fields. It reads SOURCE_TYPE and IS_GOLD_IMAGE, and only for an installed home or a
 * gold image calls getInstallType. That method runs a Perl script through the target host's agent
 * to read the type from comps.xml. In every other case, or when the remote answer is empty,
 * Administrator is used, and the result sets INSTALL_TYPE and the IS_NOT_INSTANT_CLIENT flag.
 */
package oracle.sysman.pp.dbreplay.dbclient.func;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Locale;

import oracle.sysman.emInternalSDK.core.patch.util.PatchVerify;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInCtxtUtil;
import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonInstanceUtil;
import oracle.sysman.emSDK.core.paf.ExecutionContext;
import oracle.sysman.emSDK.core.paf.Function;
import oracle.sysman.emSDK.core.paf.ProcedureException;
import oracle.sysman.emSDK.core.paf.RuntimeData;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.pp.common.dbcommon.util.DbCommonUtil;

import org.apache.log4j.Category;

public class CheckInstallType implements Function
{
  private Category LOGGER = Category.getInstance(CheckInstallType.class);

  /**
   * validateRuntimeParameters fills these from arglist positions 0 to 3, and execute then passes
   * them to getInstallType, so validation must run first; a missing or empty argument leaves its
   * field null.
   */
  private String targetName    ;
  private String username      ;
  private String password      ;
  private String oracleHomeLoc ;
  
  /**
   * execute assigns these from the execution context partway through its run, and getInstallType
   * reuses them for job log output; log calls made before that assignment pass whatever the fields
   * hold at that moment.
   */
  private CommandManager cmdMgr = null;
  private Connection cmdMgrConn = null;

  /**
   * Returns null on success. Every failure is caught at the bottom, including the
   * ProcedureExceptions thrown inside the try, and is rethrown as a new ProcedureException
   * carrying only the original message.
   */
  public Object execute(ExecutionContext execContext, Object[] arglist)
      throws ProcedureException
  {
    LOGGER.info("CheckInstallType: IN executeCommand");
    try
    {
      // An arglist with entries but fewer than four still passes this check; validation then
      // throws ArrayIndexOutOfBoundsException, which the outer catch turns into a
      // ProcedureException.
      if (arglist == null || arglist.length <= 0)
      {
        String msg = "Argument list is empty or null\n";
        ProvCommonInstanceUtil.logError(cmdMgr,cmdMgrConn,msg,null);
        throw new ProcedureException(msg);
      }

      // A non-empty result holds one line per missing argument; for example, a null username and
      // an empty password give two lines, and the whole text becomes the exception message.
      String errMsg = validateRuntimeParameters(arglist);
      if (errMsg != null && errMsg.length() > 0) 
      {
        String msg = "CheckInstallType: Aborting, insufficient params\n";
        ProvCommonInstanceUtil.logError(cmdMgr,cmdMgrConn, msg, null);
        ProvCommonInstanceUtil.logError(cmdMgr,cmdMgrConn, errMsg, null);
        throw new ProcedureException(errMsg);
      }

      RuntimeData rd = execContext.getRuntimeData();
      Connection conn = null;

      String installType = null;

      //
      // We need a repository connection object.
      //
      conn = execContext.getRepositoryConnection();

      if (conn == null) {
        throw new ProcedureException("Unable to create connection to repository");
      }
      
      cmdMgr = execContext.getCommandManager();
      cmdMgrConn = cmdMgr.getConnection();

      // An absent or empty SOURCE_TYPE counts as SOFTWARE_LIBRARY, which skips the remote lookup
      // and goes straight to the default.
      String sourceType = (String)rd.get("SOURCE_TYPE"); 
      if (DbCommonUtil.isNullOrEmpty(sourceType))
        sourceType = "SOFTWARE_LIBRARY"; 
      Boolean bol       = (Boolean)rd.get("IS_GOLD_IMAGE");
      // A missing IS_GOLD_IMAGE entry is read as false instead of failing on unboxing.
      boolean isGoldimage       = bol == null ? false : (boolean)bol;
      String defaultInstallType = "Administrator";

      if (sourceType.equalsIgnoreCase("INSTALLED_HOME") || isGoldimage)
      {
        installType = getInstallType(conn , Locale.US, targetName, username, password, oracleHomeLoc);
      } 
      else
      {
        installType = defaultInstallType;
      } 
      // getInstallType returns the empty string on any remote or script failure, so this fallback
      // covers those cases too. For example, an unreadable comps.xml prints nothing and the step
      // records Administrator.
      if (DbCommonUtil.isNullOrEmpty(installType))
      {
        installType = defaultInstallType;
      }
      // Only InstantClient, in any case, clears the flag; every other value, including the
      // Administrator default, sets IS_NOT_INSTANT_CLIENT to true.
      if (installType.equalsIgnoreCase("InstantClient"))
      {
        rd.set("IS_NOT_INSTANT_CLIENT", Boolean.FALSE);
      }
      else
      {
        rd.set("IS_NOT_INSTANT_CLIENT", Boolean.TRUE);
      }
      rd.set("INSTALL_TYPE", installType);
      ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"CheckInstallType: the installType is " + installType + "\n");
      LOGGER.info("CheckInstallType: the installType is " + installType); 
    }
    catch (Exception e) {
      LOGGER.error(e);
      ProvCommonInstanceUtil.logError(cmdMgr,cmdMgrConn,"Error at checking the installType\n",null);
      throw new ProcedureException( e.getMessage() );
    }
    return null;
  }
  
  /**
   * Builds a Perl script, runs it on the target's host agent with the given credentials, and
   * returns the script's output when the exit value is 0, otherwise the empty string. Exceptions
   * raised inside are logged and swallowed, including a null oracleHomeLoc reaching
   * toPerlStringContent, so callers see the empty string.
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
        // Escaping keeps the home path literal inside a Perl double-quoted string: C:\app becomes
        // C:\\app, which Perl reads back as C:\app, and $ or @ in the path are not interpolated.
        String oracleHomeLoc_win = toPerlStringContent(oracleHomeLoc);
        // Perl picks the path separator from $^O. The loop then sets flags in a fixed order,
        // skipping lines until PRD_LIST, then TL_LIST, then the oracle.client COMP element, then
        // INST_TYPE_LIST, then an INST_TYPE NAME= line. On that line it splits on double quotes
        // and takes field 1, so <INST_TYPE NAME="InstantClient" ...> yields InstantClient. If the
        // file cannot be opened or nothing matches, undef prints as empty output.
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
  
        // The agent URL is looked up by target name through the repository connection, so the
        // script runs on that host and not on the one running this step.
        String targetEmdUrl = ProvCommonInCtxtUtil.getHostEmdURL(conn, targetName);
        //
        // Create Remote per target EMD client
        //
        EMDClient ec = EMDClient.createRemoteEMDClient(targetEmdUrl);
        //
        // perl command
        //
        String    command =  "%perlbin%/perl";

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
  
        // A nonzero exit leaves installType empty, which execute then replaces with its default.
        if (exitVal == 0)
        {
          installType = result.getOutput();
          ProvCommonInstanceUtil.logDetails(cmdMgr,cmdMgrConn,"Fetch the installType from the traget machine successfully. The installType is " + installType + "\n");
        }
        else
        {
          LOGGER.error("Error at fetching the installType from the traget machine");
          ProvCommonInstanceUtil.logError(cmdMgr,cmdMgrConn,"Error at fetching the installType from the traget machine\n",null);
        } 
     }
     catch (Exception e) {
         LOGGER.error(e);
         ProvCommonInstanceUtil.logError(cmdMgr,cmdMgrConn,"Error at fetching the installType from the traget machine\n",null);
     }
     
    return installType;
  }
  

  /**
   * Every check appends to the shared buffer, so all missing arguments are reported together
   * instead of just the first; an entry that is not a String throws ClassCastException out of this
   * method.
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
   * Returns true and records errMsg followed by a newline when str is null or empty; otherwise it
   * returns false and records nothing.
   */
  private boolean IsNullOrEmtpy(String str, String errMsg, StringBuffer sbfMsg) {
    if ((str != null) && (str.length() > 0))
      return false;

    sbfMsg.append(errMsg).append("\n");
    return true;
  }

  /**
   * Puts a backslash before each backslash, double quote, $ and @; a capacity of twice the length
   * covers the case where every character needs an escape.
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
