/*
 * Lists the files and directories of a remote host by running a Perl script there with the chosen
 * credential and turning its tab-separated output into one HashMap per entry. setHostName looks up
 * the host's command shell and sets up the remote control, and setCredentialReference records the
 * credential and its OS user name. getFolderContents then normalizes the directory for that shell,
 * runs the script and fills a Vector through the private parsing helpers. The shell, either
 * "/bin/sh" or "cmd", decides path separators, the root ("/" or the drive list "MC") and which
 * columns are kept. A flag set during parsing tells callers whether the script reported more
 * matches than the file limit.
 */
package oracle.sysman.sdkImpl.core.regions.uimodel.rfb;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import oracle.sysman.emSDK.core.host.HostUtils;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.util.logging.log4j.Log4jLogger;

/**
 * Remote File Browser class
 * 
 */
public class RfbModel extends EMObject
{
  // Register this class with EM SDK
  public static final String REGISTERED_BEAN_NAME = "pageFlowScope.core_rfb_rfbmodel";

  /**
   * Passed to the script as the maximum number of entries to return; more entries are signalled
   * through isMoreFilesAvailable.
   */
  public final static String MAX_FILES = "100";
  
  // logging
  final private static Log4jLogger s_log        = 
                           Log4jLogger.getInstance(RfbModel.class);

  /**
   * Starts empty, so the first setHostName call with any non-empty host looks up the shell.
   */
  private String             m_targetName       = "";

  /**
   * Used both for the command-shell lookup and for every remote connection.
   */
  private String             m_targetType       = "host";

  // for Host Executions
  private RemoteCtrl         m_remoteCtrl       = null;

  /**
   * Passed with every remote operation; its user name is cached in m_hostUserName.
   */
  private EMCredentialReference 	m_credentialReference = null;

  // OS User Name in case of host executions
  private String             m_hostUserName     = null;

  // File/Directory Search Pattern
  private String             m_searchPattern    = null;

  // command shell of the host
  private String             m_cmd              = "/bin/sh";

  // set when the perl script reports more files than were returned
  private boolean            m_moreFilesAvailable = false;
  
  /**
   * setter methods
   */
  public boolean setHostName(String _hostname)
  {
    // When the host is unchanged, nothing is looked up again and true is returned.
    boolean status = true;
    if (!m_targetName.equals(_hostname))
    {
      m_targetName = _hostname;
      try 
      {
        // The shell string drives every later choice of path separator, root directory and column
        // set.
        m_cmd = HostUtils.getCommandShell(getConnection(), m_targetName, m_targetType);
        m_remoteCtrl = new RemoteCtrl(m_targetName, m_targetType);
      }
      catch(SQLException se)
      {
        s_log.debug(se.getMessage(), se);
        // On a lookup failure the shell falls back to "/bin/sh" and false is returned; the host
        // name stays changed and m_remoteCtrl is cleared so it is recreated for that host.
        m_cmd = "/bin/sh";
        m_remoteCtrl = null;
        status = false;
      }
    }
    return status;
  }
  
  public String getHostName()
  {
    return m_targetName;
  }
  
  public String getHostUserName()
  {
    return m_hostUserName;
  }
  
  public void setCredentialReference(EMCredentialReference credentialReference)
  {
    m_credentialReference = credentialReference;

	try
    {
      if (m_credentialReference != null)
      {
        // The user name is kept when the reference is null, so it can belong to an earlier
        // credential; a failed credential lookup clears it.
        m_hostUserName = m_credentialReference.getCredential().getTargetUsername();
      }
	}
	catch (EMCredentialException e)
	{
	  s_log.debug(e.getMessage(), e);
	  m_hostUserName = null;
    }
  }
  
  public EMCredentialReference getCredentialReference()
  {
    return m_credentialReference;
  }

  public void setSearchPattern(String _searchPattern)
  {
    m_searchPattern = _searchPattern;
  }

  /**
   * getter methods
   */
  public boolean isMoreFilesAvailable()
  {
    return m_moreFilesAvailable;
  }
  
  /**
   * @param curDir
   * @param fetchFileType
   * @return Vector
   * @throws Exception
   */
  public Vector getFolderContents(String curDir, String fetchFileType) throws Exception
  {
    s_log.debug("Entered getFolderContents method");
    
	// Reset first so the flag reflects only this listing.
	m_moreFilesAvailable = false;
	Vector filesTableData = new Vector();
    if(s_log.isDebugEnabled()) s_log.debug("RfbModel.prepareData: IN");
    
    // Reading the shell once keeps normalization, the script arguments and parsing on the same
    // value.
    String cmdShell = getCmd();
    // After this, curDir is absolute and ends in a separator, or is "MC" for the Windows drive
    // list; for example "/tmp" becomes "/tmp/".
    curDir = _massageCurDir(cmdShell, curDir);
    String searchPattern = m_searchPattern;
    
    // fetching all files with given pattern if any error
    if(fetchFileType == null || fetchFileType.equals("")|| 
            (
             !fetchFileType.equals("RFS_ALL") &&
             !fetchFileType.equals("RFS_DIRS") &&
             !fetchFileType.equals("RFS_FILES")
            )
      )
    {
      fetchFileType = "RFS_ALL";
    }

    // Perl source sent as the operation's input; it loads the agent's file-listing script and
    // prints its result for the arguments in commandParamsArr.
    String input = "require \"$ENV{EMDROOT}/sysman/admin/scripts/rfsGetFileList.pl\";\n" +
                   "my @outFileList = getFileList(@ARGV);\n" +
                   "print  @outFileList;\n" +
                   "exit (0);\n";

    String[] commandParamsArr =  null;
    // A blank pattern is sent as a null last argument rather than as the blank text.
    if(searchPattern == null || searchPattern.trim().equals(""))
    {
        commandParamsArr = new String[] {
                                          "-",
                                          cmdShell,
                                          curDir,
                                          fetchFileType,
                                          MAX_FILES, 
                                          null
                                        };
    }
    else
    {
        commandParamsArr = new String[] {
                                         "-", 
                                         cmdShell, 
                                         curDir,
                                         fetchFileType,
                                         MAX_FILES,
                                         searchPattern
                                        };
    }

    Exception ex = null;
    String output = null;
    int remOpExitVal = 0;
    String command = "%perlbin%/perl";
    
    try
    {
      // Recreated lazily when setHostName cleared it after a failed lookup, or when it was never
      // called.
      if(m_remoteCtrl == null) m_remoteCtrl = new RemoteCtrl(m_targetName, m_targetType);

      // Runs the agent's perl binary with the parameters and the script text; the exit value and
      // output decide below whether parsing happens.
      RemoteOperationResult result = 
                     m_remoteCtrl.remoteOperation
                     (
                       m_credentialReference, 
                       command,
                       commandParamsArr, 
                       input, 
                       false
                     );
      
      remOpExitVal = result.getExitVal();
      output = result.getOutput();
    }
    catch(RemoteOperationException remOpEx)
    {
      ex = remOpEx;
      s_log.debug(
                    remOpEx.getErrMsg() + 
                    " (" + 
                    remOpEx.getErrorId() + 
                    ")\n" + 
                    remOpEx.getMessage(), remOpEx
                 );
      // Every exception is logged by type and rethrown, so callers see the original failure.
      throw ex;
    } 
    catch (CommException commEx)
    {
      ex = commEx;
      s_log.debug(
                   "Error Code: (" +
                   commEx.getErrorCode() + ")\n" + 
                   commEx.getMessage(), commEx
                 );
      throw ex;
    } 
    catch (EMCredentialException ce)
    {
      ex = ce;
      s_log.debug("Credential Exception: " + ex.getMessage());
      throw ex;
    } 
    catch(Exception e)
    {
      ex = e;
      s_log.debug(e.getMessage(), e);
      throw ex;
    }
    
    // Parsing runs only on a zero exit with output; otherwise the caller gets an empty Vector.
    if (ex == null && output != null && remOpExitVal == 0)
    {
      _parseGetFileListOutput(output, cmdShell, curDir, getHostUserName(), filesTableData);
    }
    else 
    {
      // In case of MC , everytime, perl script will return error
      if(remOpExitVal != 0 && !"MC".equals(curDir))   
      {
        s_log.debug("Invalid directory passed. Directory =" + curDir);
      }
    }
    s_log.debug("Leaving getFolderContents method");
    return filesTableData;
  }

  /**
   * @param output Output of Perl File Executed
   * @param cmdShell Command Shell type (cmd or sh)
   * @param curDir Current Directory Path
   * @param hostUserName Host OS User Name
   * @param filesTableData Holds the remote files list
   */
  private void _parseGetFileListOutput
               (
                 String output,
                 String cmdShell,
                 String curDir,
                 String hostUserName,
                 Vector filesTableData
               )
  {
    // Walks the output one newline-terminated line at a time, so text after the last newline is
    // ignored. A line with six tab-separated fields becomes a file row. In the drive list any
    // other line becomes a drive row, while lines of another length in a directory listing are
    // skipped.
    s_log.debug("Entered _parseGetFileListOutput method");
    HashMap oneRow = null;
    
    int     start = 0;
    int     end   = output.length();
    String  line      = null;
    String[] tokens    = null;
    String  separator = "\t";

    String  fileName  = null;
    String  owner     = null;
    String  group     = null;
    long    size       = 0L;
    String  sizeKB     = "0";
    String  lastModified = null;
    long    lastModifiedLong = 0L;
    String  lastModifiedWithTZ = null;
    String  permissions  = null;
    Boolean[]   isReadableDir = { Boolean.FALSE, Boolean.TRUE};
    int     counter = 0;
    String  drive = null;
    
    // Formats sizes in KB with at most two decimals and at least one integer digit, so 1536 bytes
    // gives "1.5" and 100 bytes gives "0.1".
    DecimalFormat df = new DecimalFormat();
    df.setMaximumFractionDigits(2);
    df.setMinimumIntegerDigits(1);

    // The line's newline is excluded from line, and start moves past it at the end of each pass.
    while ((end = output.indexOf("\n", start)) >= 0)
    {
      line = output.substring(start, end);
      if (line != null)
      {
        //remove the white spaces at the end of each line.
        tokens = _rfsGetTokens(line.replaceAll("\\s+$", ""), separator);
        // StringTokenizer drops empty fields, so a line with an empty column yields fewer than six
        // tokens and is not a file row.
        if (tokens != null && tokens.length != 6)
        {
          //Check for MC
          if("MC".equals(curDir))
          {
             // Drive-list lines are read as drive name then size in bytes.
             drive    = tokens[0];
            try
            {
              size    = Long.parseLong(tokens[1]);
              sizeKB   = df.format(size/1024.0F);
            }
            catch(NumberFormatException nex){}
            oneRow = new HashMap();
            oneRow.put("windrive", drive);
            oneRow.put("host", getHostName());
            oneRow.put("name", _truncateFileSysSeparator(cmdShell, drive));
            oneRow.put("size", size);
            // The second put replaces the first, so a drive row's "size" holds the KB string, not
            // the byte count.
            oneRow.put("size", sizeKB);
            oneRow.put("lastModified", "Not Available");
            // Drives are always listed as readable directories, with no modification time.
            oneRow.put("isDirectory", true);
            oneRow.put("isReadable", true);
            filesTableData.add(oneRow);
          }
          end++;
          start = end;
          counter++;
          continue;
        }
        // Field order from the script is name, permissions, owner, group, size in bytes, last
        // modified.
        fileName      = tokens[0];
        permissions      = tokens[1];
        owner         = tokens[2];
        group         = tokens[3];
        lastModified     = tokens[5];

        try
        {
          size = Long.parseLong(tokens[4]);
          sizeKB = df.format(size/1024.0F);
        }
        catch(NumberFormatException nex){}
        try
        {
          lastModifiedLong = Long.parseLong(lastModified);
          String tz = null; 
          if (tz == null)
          {
            lastModifiedWithTZ = lastModified;
          }
        }
        catch(NumberFormatException nex){}
        // Fills isReadableDir[0] with whether the entry is a directory; isReadableDir[1] is set to
        // TRUE before the loop and is not changed here.
        _isReadableDir(permissions, owner, hostUserName, isReadableDir);
        
        oneRow = new HashMap();
        oneRow.put("host", getHostName());
        oneRow.put("name", fileName);
        
        // Owner and group are kept only for Unix-shell hosts.
        if("/bin/sh".equals(cmdShell))
        {
          oneRow.put("owner", owner);
          oneRow.put("group", group);
        }
        oneRow.put("permissions", permissions);
        oneRow.put("size", size);
        oneRow.put("sizekb", sizeKB);
        oneRow.put("lastModified", lastModified);
        // "isDirectory" is added only for directories, so readers must treat a missing key as a
        // plain file.
        if(isReadableDir[0])
          oneRow.put("isDirectory", isReadableDir[0].booleanValue());
        oneRow.put("isReadable", isReadableDir[1].booleanValue());
        filesTableData.add(oneRow);
      }
      // line still holds the last processed line after the loop, and the check below reads it for
      // the more-files marker.
      end++;
      start = end;
      counter++;
    }
    //last line tells whether there are
    //more search results than max results
    if(line != null && line.trim().equals("1"))
      m_moreFilesAvailable = true;
    s_log.debug("Leaving _parseGetFileListOutput method");
  }
  private String[] _rfsGetTokens(String str, String separators)
  {
      // Tab runs collapse, so "a\t\tb" gives the two tokens "a" and "b"; an empty string gives a
      // zero-length array.
      StringTokenizer strTokens = new StringTokenizer(str, separators);
      String token = null;
      String[] tokens = new String[strTokens.countTokens()];
      int i = 0;
      while (strTokens.hasMoreTokens()) 
      {
          token = strTokens.nextToken();
          tokens[i] = token;
          i++;
      }
      return tokens;
  }

  /**
   * Reads only the type character of a ten-character Unix mode string such as "drwxr-xr-x"; other
   * lengths leave the flags untouched.
   */
  private void _isReadableDir(String permissions, String owner, String hostUserName, Boolean[] isReadableDir)
  {
    //Character Occurrence 0[d/-], 1-3[owner], 4-6[group], 7-9[public]
    // l - link | d - directory  | r - read  | w - write |  x - execute
    if(permissions == null || permissions.length() != 10)
      return;
    isReadableDir[0] = Boolean.FALSE;
    if(permissions != null && permissions.charAt(0) == 'd')
      isReadableDir[0] = Boolean.TRUE;
  }

  private String _massageCurDir(String cmdShell, String curDir)
  {
    // A Unix path that is blank or not absolute falls back to the root "/".
    if("/bin/sh".equals(cmdShell))
    {
      if(curDir == null || curDir.equals("") || !curDir.startsWith("/"))
        curDir = "/";
    }
    else if("cmd".equals(cmdShell))
    {
      // On Windows, a blank directory means the drive list, written as "MC".
      if(curDir == null || curDir.equals(""))
        curDir = "MC"; 
    }
    else
      curDir = "/";
    // Every non-MC result gains a trailing separator, which the script receives as the directory
    // to list.
    return _appendFileSysSeparator(cmdShell, curDir);
  }

  private String _appendFileSysSeparator(String cmdShell, String curDir)
  {
    // Callers must pass a non-empty curDir, because the last character is read without a length
    // check; _massageCurDir always supplies one.
    if("/bin/sh".equals(cmdShell))
    {
      if(curDir.charAt(curDir.length() - 1) != "/".charAt(0))
        curDir = curDir + "/";
    }
    else if("cmd".equals(cmdShell))
    {
      // ignoring MC
      if(!"MC".equals(curDir) && curDir.charAt(curDir.length() - 1) != "\\".charAt(0))
        curDir = curDir + "\\";
    }
    else 
    {
      curDir = curDir + "/";
    }
    return curDir;
  }
  
  /**
   * && binds tighter than ||, so one trailing separator is removed for either shell; "C:\" becomes
   * "C:" and "/" becomes "".
   */
  private String _truncateFileSysSeparator(String cmdShell, String curDir)
  {
    if(("/bin/sh".equals(cmdShell)) && 
        (curDir.charAt(curDir.length() - 1) == "/".charAt(0))  || 
       ("cmd".equals(cmdShell)) && 
        (curDir.charAt(curDir.length() - 1) == "\\".charAt(0))
     )
      return curDir.substring(0, curDir.length() - 1);
    return curDir;
  }

  /**
   * @return command type used to ls on the host
   */
  public String getCmd()
  {
    return m_cmd;
  }

  /**
   * @return root directory based on command type
   */
  public String getRootDirectory()
  {
    String rootDirectory = "/";
    // Only the Windows shell has the drive list as its root; every other shell uses "/".
    if("cmd".equals(m_cmd))
    {
      rootDirectory = "MC";
    }
    else
    {
      rootDirectory = "/";
    }
    return rootDirectory;
  }

  /**
   * @return file system separator used 
   */
  public String getFileSysSeparator()
  {
    String separator = "";
    if("cmd".equals(m_cmd))
    {
      separator = "\\";
    }
    else
    {
      separator = "/";
    }
    return separator;
  }

  /**
   * @param host
   * @return if host is registered with em
   */
  public boolean isRegisteredEMHost(String host)
  {
    // Counts a host as registered when a remote agent client can be created for it; that client's
    // connection is returned at once.
    EMDClient emdClient = EMDClient.createRemoteEMDClient(host, m_targetType);
    if (emdClient == null)
    {
    	return false;
    }
    emdClient.returnConnection();
    emdClient = null;
    return true;
  }
}
