/*
 * Checks on a reference node that a database home holds exactly one entry named after the short
 * host name and SID, and that this entry contains sysman/emd/targets.xml. It builds a Perl script
 * with the values escaped, runs it on the host through the provisioning job helper, and reads the
 * printed SUCCESS or FAILURE. A FAILURE result or a failed run adds a warning and sets the
 * REQUEST_PREREQ_COMP_MISSING request attribute to "true". PrereqCompValidator uses the same flag.
 */
package oracle.sysman.pp.ec.ui.validate;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.util.ProvCommonJobUtil;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.ec.ui.ctlrs.ExtendClusterMessageHandler;

import org.apache.log4j.Category;

public class DataBaseNameValidator
{
  private static DataBaseNameValidator instance = null;

  /**
   * Log output is filed under the PrereqCompValidator category, not this class.
   */
  private static final Category        LOGGER = Category.getInstance(PrereqCompValidator.class);

  private ExtendClusterMessageHandler  msgHandler        =  ExtendClusterMessageHandler.getInstance();

  private DataBaseNameValidator()
  {

  }

  public static DataBaseNameValidator getInstance()
  {
    if (instance == null)
    {
      instance = new DataBaseNameValidator();
    }
    return instance;
  }


  /**
   * Check on the ref node whether the db home holds exactly one hostname_sid directory
   * with a sysman/emd/targets.xml file, and set the warning messages accordingly.
   *
   * @param pageInfo
   * @return true if the check succeeds on the ref node, else false
   */
  public boolean validate(PageInfo pageInfo, String db_home, String ref_node_sid, String ref_host_name, String username , String password)
  {
    boolean isValSuc = false;

    HttpServletRequest request = pageInfo.getServletRequest();


    // The flag keeps "true" only if it is already exactly "true". Any other value, including null,
    // is reset to "false", so a new check starts clear while an earlier failure in the same
    // request is kept.
    String requestFlagVal = (String)request.getAttribute("REQUEST_PREREQ_COMP_MISSING");
    if(requestFlagVal == null || !requestFlagVal.equals("true"))
      requestFlagVal = "false";

    boolean isIgnoreFlagAlreadySet =Boolean.valueOf(requestFlagVal).booleanValue();

    if (!isIgnoreFlagAlreadySet)
    {
      LOGGER.debug("Resetting the request attribute to false");
      request.setAttribute("REQUEST_PREREQ_COMP_MISSING", "false");
    }

    String command = "%perlbin%/perl";
    LOGGER.debug("command = " + command);
    // For example, host "host1.dom" with SID "db1" gives "host1_db1".
    String hostname_sid = getHostName(ref_host_name) +"_" + ref_node_sid;
	LOGGER.debug("hostname_sid  = " + hostname_sid);
    String commandToExecute =  gethostnameSidValidationScript( hostname_sid, db_home);
    LOGGER.debug("Command To Execute = " + commandToExecute);

    // The single "-" argument makes perl read its program from standard input, and output[0]
    // receives the command's output.
    String[] commandParamsArr = {"-"};
    String[] output = new String[1];

    ProvCommonJobUtil  helper = new ProvCommonJobUtil();
	LOGGER.debug("Doing a emd client call");
    boolean status = helper.executeCommand(pageInfo, ref_host_name, username, password, command, commandToExecute, commandParamsArr, output);
    LOGGER.debug("emd call..over status = " + status);
    if (status)
	{
        String opt = output[0];
		LOGGER.debug("Output of the EMD client call = " + opt);
        // After trimming, any output other than "FAILURE" counts as success.
        if(opt.trim().equals("FAILURE")) 
		{
	      msgHandler.addWarningMsg(request, "WARNING_DATABASENAME_VALIDATION", "WARNING_DATABASENAME_VALIDATION_MSG");
          request.setAttribute("REQUEST_PREREQ_COMP_MISSING", "true");
		  return false;
	    }
      return true;
    }
	else
	{
      // A command that could not run gets the same warning and flag as a FAILURE result.
      msgHandler.addWarningMsg(request, "WARNING_DATABASENAME_VALIDATION", "WARNING_DATABASENAME_VALIDATION_MSG");
      request.setAttribute("REQUEST_PREREQ_COMP_MISSING", "true");
	  return false;
	}
  }
  

  /**
   * The script compares each entry in the home with the host_sid name, ignoring case. It prints
   * SUCCESS only when exactly one entry matches and the targets.xml path under that match exists.
   * An unopenable home, no match, or several matches print FAILURE. The path separator is a
   * backslash for Windows or cygwin Perl and a slash elsewhere.
   */
  private String gethostnameSidValidationScript(String hostname_sid, String db_home) 
  {
    String NEWLINE = "\n";
	String hostname_sid_Validation_script = 
      "my $count = 0;"+NEWLINE+
	  "my $founddbname = \"\";"+NEWLINE+
 	  "my $hostname_sid =\""+escapePerlString(hostname_sid)+"\";"+NEWLINE+
      "my $db_home = \""+escapePerlString(db_home)+"\";"+NEWLINE+
	  "my $targetsxml = \"\";"+NEWLINE+
	  "my $l_filename = \"\";"+NEWLINE+
	  "my $path_sep =  \"\";"+NEWLINE+
	  "if(opendir(DIRHANDLE, $db_home) == false)"+NEWLINE+
	  "{"+NEWLINE+
	  "print \"FAILURE\";"+NEWLINE+
	  "exit -1;"+NEWLINE+
	  "}"+NEWLINE+
	  "@filenames = readdir(DIRHANDLE);"+NEWLINE+

	  "closedir(DIRHANDLE);"+NEWLINE+


	  "foreach $filename (@filenames)"+NEWLINE+
	  "{"+NEWLINE+
	  "my $tmpfilename = lc($filename);"+NEWLINE+
	  "my $tmphostname_sid = lc($hostname_sid);"+NEWLINE+
	  "if($tmpfilename eq $tmphostname_sid)"+NEWLINE+
	  "{"+NEWLINE+
	  "$count = $count + 1;"+NEWLINE+
      "$founddbname = $filename;"+NEWLINE+
      "}"+NEWLINE+
	  "}"+NEWLINE+

      "if($count == 1)"+NEWLINE+
	  "{"+NEWLINE+

	  "$osname = $^O;"+NEWLINE+


	  "if (   $osname eq \"Windows_NT\""+NEWLINE+
      "|| $osname eq \"MSWin32\""+NEWLINE+
      "|| $osname eq \"MSWin64\""+NEWLINE+
      "|| $osname eq \"cygwin\")"+NEWLINE+
      "{"+NEWLINE+
      "$path_sep = \"\\\\\";"+NEWLINE+
	  "}"+NEWLINE+
      "else"+NEWLINE+
      "{"+NEWLINE+
      "$path_sep = \"/\";"+NEWLINE+
	  "}"+NEWLINE+

      "$targetsxml = $db_home . $path_sep . $founddbname . $path_sep . \"sysman\" . $path_sep . \"emd\" . $path_sep . \"targets.xml\";"+NEWLINE+

	  "if(-e $targetsxml)"+NEWLINE+
	  "{"+NEWLINE+
      "print \"SUCCESS\";"+NEWLINE+
  	  "}"+NEWLINE+
	  "else"+NEWLINE+
	  "{"+NEWLINE+
      "print \"FAILURE\";"+NEWLINE+
      "}"+NEWLINE+
	  "}"+NEWLINE+
	  "else"+NEWLINE+
	  "{"+NEWLINE+
	  "print \"FAILURE\";"+NEWLINE+
      "}"+NEWLINE;
    
    return hostname_sid_Validation_script;
  }

  // Escapes a value for use inside a double-quoted Perl string literal
  private String escapePerlString(String value)
  {
      // For example, a$b becomes a\$b, so Perl does not interpolate it as a variable. A null value
      // is returned as null.
      if(value == null)
		  return null;
      StringBuilder sb = new StringBuilder();
      for (int i = 0; i < value.length(); i++)
      {
          char c = value.charAt(i);
          if(c == '\\' || c == '"' || c == '$' || c == '@')
			  sb.append('\\');
          sb.append(c);
      }
      return sb.toString();
  }

  private String getHostName(String hostname)
  {
      // Keeps the text before the first dot, so "host1.dom" gives "host1". A name with no dot is
      // returned unchanged.
      int index = hostname.indexOf(".");
      if(index == -1)
		  return hostname;
      else 
		  return hostname.substring(0,index);
  }

}
