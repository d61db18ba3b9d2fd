package oracle.sysman.si.core.utils.agent.pojo.osutils;

import java.lang.reflect.Constructor;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.text.NumberFormat;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.si.core.utils.agent.pojo.executor.Exec;
import oracle.sysman.si.core.utils.agent.pojo.network.ArpUtils;
import oracle.sysman.si.core.utils.agent.pojo.network.NetworkUtils;
import oracle.sysman.si.core.utils.agent.pojo.parsers.MultiLineTokenizer;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.SessionManager;

/**
 * This class is dedicated to provide host operating related utilities for generic UNIX platform only.
 */
public class UnixOperatingSystemUtils
{
  static Logger                    logger          = LoggerFactory.getLogger (UnixOperatingSystemUtils.class);
  private static String            DB_INFO         = "/opt/oracle.cellos";
  private static String            EXALOGIC_INFO   = "/var/exalogic/info/em-context.info";
  private final static String      CHECK_HMP_CLI   = " sunoem cli \" version \"";
  private final static String      HMP_AVAILABLE_REGEX = "SP firmware";
  private final static String      HMP_SCHEME            = "hmp";
  private static final Pattern     PATTERN_IP_FROM_PING_COMMAND    = Pattern.compile("[0-9]+\\sbytes\\sfrom\\s(?<ipaddress>[0-9a-fA-F:.]+):\\s.+");
  private static String            EQUAL_DELIM = "=";
  private final static String BEAN_FETCHLET_CONTEXT_PREFIX = "bean.fetchlet.context.";
  private final static String SEMICOLON = ";";
  private static final String KEY_DISPATCH_URL = "dispatch.url";
  private static final Pattern    LS_L_SYMLINK_RE_PATTERN = Pattern
                                                              .compile("(\\S+)\\s*->\\s*(\\S+)",    // symlink-path -> target-path
                                                              Pattern.MULTILINE);
  public final static String PROC_ZOMBIE_REGEX = "^[ \\t]*(?<state>(.*?))[ \\t]*$";

  
  /**
   * Gets BootTime.
   * 
   * @param requestEnv
   * @return boot time
   * @throws FetchletException
   */
  public static String getBootTime(Properties requestEnv) throws FetchletException
  {
    String cmd = "/usr/bin/who -b";
    String output = Exec.exec(requestEnv, cmd);
    MultiLineTokenizer tokenizer = new MultiLineTokenizer(output);
    // Takes the first line of "who -b" output that has six fields. Field 3 onward, joined, is
    // returned as the boot time.
    MultiLineTokenizer.TokenizedLine bootTimeLine = tokenizer.nextIfcount(6);
    if (bootTimeLine == null) {
      throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION, "Unexpected command output [" + output + "]");
    }
    return bootTimeLine.getJoinFields(3, -1);
  }

  /**
   * Gets HostId.
   * 
   * @param requestEnv
   * @return host id
   * @throws FetchletException
   */
  public static String getHostId(Properties requestEnv) throws FetchletException
  {
    String output = Exec.exec(requestEnv, "/usr/bin/hostid");
    if (output != null) {
      output = output.trim();
    }
    return output;
  }

  /**
   * Gets HostName.
   * 
   * @param requestEnv
   * @return host name
   * @throws FetchletException
   */
  public static String getHostName(Properties requestEnv) throws FetchletException
  {
    String output = Exec.exec(requestEnv, "/usr/bin/hostname");
    if (output != null) {
      output = output.trim();
    }
    return output;
  }

  /**
   * Gets OS name.
   * 
   * @param requestEnv
   * @return OS name
   * @throws FetchletException
   */
  public static String getOsName(Properties requestEnv) throws FetchletException
  {
    String result = Exec.exec(requestEnv, "/bin/uname -s");

    if (result != null) {
      result = result.trim();
    }

    return result;
  }

  /**
   * Checks whether OS is alive
   * 
   * @param requestEnv
   * @return 1 if the shell command could be run, else 0
   */
  public static int isAlive(Properties requestEnv)
  {
    int alive = 0;

    try {
      String result = Exec.exec(requestEnv, "echo ping");

      // result is expected to be: ping.
      if (result == null) {
        logger.warn("shell is not echoing");
      }
      else if(!result.contains("ping")) {
        if(logger.isDebugEnabled()) {
          logger.warn("unexpected output: "+ result);
        }
      }
      alive = 1;
    }
    catch (Exception e) {
      logger.warn("failed to ping OS",  e);
    }

    return alive;
  }

  /**
   * Gets proc type
   * 
   * @param requestEnv
   * @return proc type
   * @throws FetchletException
   */
  public static String getProcType(Properties requestEnv) throws FetchletException
  {
    String result = Exec.exec(requestEnv, "/bin/uname -p");

    if (result != null) {
      result = result.trim();
    }
    return result;
  }

  /**
   * Gets time zone
   * 
   * @param requestEnv
   * @return time zone
   * @throws FetchletException
   */
  public static String getTimeZone(Properties requestEnv) throws FetchletException
  {
    String result = Exec.exec(requestEnv, "/usr/bin/date +%Z");

    if (result != null) {
      result = result.trim();
    }

    return result;
  }
  
  /**
   * Checks whether the given path is a regular file.
   * 
   * @param requestEnv
   * @param file
   * @return boolean
   * @throws FetchletException
   */
  public static boolean fileExists(Properties requestEnv, String file) throws FetchletException
  {
    boolean fileExists = false;
    // The shell prints 1 or 0, so the output is compared exactly with "1". Any other output,
    // including null, counts as absent.
    String cmdOutput = Exec.exec(requestEnv, "[ -f " + shellQuote(file) + " ] && echo 1 || echo 0", true, true);
    if( cmdOutput != null && cmdOutput.equals("1"))
      fileExists = true;
    return fileExists;
  }

  /**
   * Checks whether the given path is a symbolic link or a regular file.
   * 
   * @param requestEnv
   * @param file
   * @return boolean
   * @throws FetchletException
   */
  public static boolean fileExistsEnhanced(Properties requestEnv, String file) throws FetchletException
  {
    boolean fileExists = false;
    String quotedFile = shellQuote(file);
    // The shell groups && and || left to right, so this is read as ((-L || -f) && echo 1) || echo
    // 0.
    String cmdOutput = Exec.exec(requestEnv, "[ -L " + quotedFile + " ] || [ -f " + quotedFile + " ] && echo 1 || echo 0", true, true);
    if( cmdOutput != null && cmdOutput.equals("1"))
      fileExists = true;
    return fileExists;
  }

  /**
   * Quotes a value so that the shell passes it on as one literal argument.
   */
  private static String shellQuote(String value)
  {
    // Wraps the value in single quotes and turns each embedded quote into '\'' (close, escaped
    // quote, reopen). Example: a'b becomes 'a'\''b'. A null value becomes the literal text 'null'.
    return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
  }

  /**
   * fetch the DBM member Id
   * 
   * @param requestEnv
   * @return 1 if the cell OS info exists, else 0
   * @throws FetchletException
   */
  
  public static Integer getDBMMemberId(Properties requestEnv) throws FetchletException
  {
    boolean dbmNode = false;
    // DB_INFO is a directory, so it is tested with "[ -e ]" rather than as a regular file.
    dbmNode = "1".equals(Exec.exec(requestEnv, "[ -e " + shellQuote(DB_INFO) + " ] && echo 1 || echo 0", true, true));
    return (dbmNode ? 1 : 0);
  }

  /**
   * fetch the Exalogic member Id
   * 
   * @param requestEnv
   * @return 1 if the Exalogic info file exists, else 0
   * @throws FetchletException
   */
  public static Integer getExalogicmemberId(Properties requestEnv) throws FetchletException
  {
    boolean exaNode = false;
    exaNode = fileExists(requestEnv, EXALOGIC_INFO);
    return (exaNode ? 1 : 0);
  }

  /**
   * Gets the locale from the LANG setting of the host
   * 
   * @param requestEnv
   * @return locale
   * @throws FetchletException
   */
  public static Locale getLocale(Properties requestEnv) throws FetchletException
  {
    final String output = Exec.exec(requestEnv, "/usr/bin/locale | grep LANG");
    final String language;
    if (output != null && output.contains(EQUAL_DELIM)) {
      // The value after the first '=' up to the end of its line is used. Any codeset or modifier
      // suffix is dropped, and a region after '_' becomes the locale country.
      language = output.substring(output.indexOf(EQUAL_DELIM) + 1).split("\\s")[0].split("[.@]")[0];
      final String[] parts = language.split("_");
      return parts.length > 1 ? new Locale(parts[0], parts[1]) : new Locale(parts[0]);
    }
    else {
      throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION, "Command execution returns null");
    }
  }

  /**
   * Holds one "symlink -> target" pair from "ls -l" style output and derives its absolute target
   * path once, at construction. Subclasses must expose a public (String, String) constructor
   * because getSymlinkInfos finds it by reflection.
   */
  static public abstract class SymlinkInfo
  {
    private final String instanceName;
    private final String symlinkPath;
    private final String realPath;
    private final String absRealPath;

    protected SymlinkInfo(String symLinkPath, String devicePath)
    {
      this.symlinkPath = symLinkPath;
      this.realPath = devicePath;
      // This is an overridable call from the constructor, so a subclass's computeInstanceName runs
      // before that subclass's own fields are initialised.
      this.instanceName = computeInstanceName(symLinkPath);
      this.absRealPath = computeAbsolutePath(symLinkPath, devicePath);
    }

    abstract protected String computeInstanceName(String symLinkPath);

    // Computes the absolute real path for a symlink and a device.
    private static String computeAbsolutePath(String sym, String dev)
    {
      String fSym;
      // A link named "device" is resolved against its own parent. Stripping 7 characters removes
      // exactly "/device".
      if (sym.endsWith("/device")) {
        fSym = sym.substring(0, sym.length() - 7);
      }
      else {
        int slash = sym.lastIndexOf("/");
        if (-1 != slash) {
          fSym = sym.substring(0, slash);
        }
        else {
          fSym = sym;
        }
      }

      int lastIdx = dev.length();
      int lastEllips = -1;
      int lastSymIdx = fSym.length();
      int fEllips = -1;

      // Compute the device path indices and the symlink path replacement
      do {
        // Scans right to left, so the first hit is the rightmost "../" and the last hit is the
        // leftmost one.
        int ellipsis = dev.lastIndexOf("../", lastIdx);
        if (-1 == ellipsis) {
          break;
        }

        if (-1 == fEllips) {
          // Position of the slash that ends the rightmost "../". The tail copied from dev starts
          // here, keeping its leading "/".
          fEllips = ellipsis + 2;
        }

        // Each "../" moves one '/' to the left in the base directory. If it runs out of slashes
        // the result is -1, and symHead becomes empty.
        lastSymIdx = fSym.lastIndexOf('/', lastSymIdx - 1);
        lastEllips = ellipsis;
        lastIdx = ellipsis - 1;
      } while (lastIdx >= 0);
      if (-1 == fEllips) {
        return dev.startsWith("/") ? dev : fSym + "/" + dev;
      }

      // Finally, use the ellipsis offsets.

      String devHead = lastEllips > 0 ? dev.substring(0, lastEllips - 1) : "";
      String symHead = lastSymIdx >= 0 ? sym.substring(0, lastSymIdx) : "";
      String ellipsTail = fEllips > 0 ? dev.substring(fEllips) : "";
      // Splice together :devHead: + :symHead: + :ellipsTail:
      return devHead + symHead + ellipsTail;
    }

    public final String getInstanceName()
    {
      return instanceName;
    }

    public final String getSymlinkPath()
    {
      return symlinkPath;
    }

    public final String getRealPath()
    {
      return realPath;
    }

    public final String getAbsoluteRealPath()
    {
      return absRealPath;
    }

    /**
     * A non-positive indent leaves pfx null, so the output then starts with "null". The closing
     * line drops three characters of the line prefix so the brace sits left of the fields.
     */
    private String toString(int indent)
    {
      String pfx = null;
      String linePfx = "\n   ";
      if (indent > 0) {
        char[] indArr = new char[indent];
        for (int i = 0; i < indent; ++i) {
          indArr[i] = ' ';
        }
        pfx = String.valueOf(indArr);
        linePfx += pfx;
      }

      return pfx + "DevicePathInfo {" + linePfx + " instanceName : \"" + instanceName + "\"" + linePfx + "  symLinkPath : \"" + symlinkPath
          + "\"" + linePfx + "   devicePath : \"" + realPath + "\"" + linePfx + "   absDevPath : \"" + absRealPath + "\""
          + linePfx.substring(0, linePfx.length() - 3) + "}";
    }

    @Override
    public String toString()
    {
      return toString(3);
    }
  }
  

  /**
   * Builds one entry per "a -> b" match in cmdOut, keyed by instance name and kept in input order.
   * A later match with the same instance name replaces the earlier one. Reflection failures are
   * thrown to the caller as they are.
   */
  public static Map<String, SymlinkInfo> getSymlinkInfos(String cmdOut, Class<? extends SymlinkInfo> symlinkClass) throws Exception
  {
    Class[] argsClass = new Class[] { String.class, String.class };
    Constructor<? extends SymlinkInfo> ctor = symlinkClass.getConstructor(argsClass);
    Map<String, SymlinkInfo> retMap = new LinkedHashMap<String, SymlinkInfo>();

    Matcher m = LS_L_SYMLINK_RE_PATTERN.matcher(cmdOut);

    while (m.find()) {
      // Group 1 is the link path and group 2 the target. Both are whitespace-free tokens, so paths
      // containing spaces are not matched whole.
      SymlinkInfo dpi = ctor.newInstance(m.group(1), m.group(2));
      retMap.put(dpi.getInstanceName(), dpi);
    }

    return retMap;
  }


  /**
   * Gets Zombie Processes in percentage
   * 
   * @param requestEnv
   * @param cmd command listing one process state per line
   * @return zombieProc in percentage
   * @throws FetchletException
   */
  public static String getZombieProcInPerc(Properties requestEnv, String cmd) throws FetchletException
  {
    String zombieProcPercent = "";
    // An English locale keeps the decimal separator a dot whatever the host default is. At most
    // two fraction digits are kept.
    NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
    nf.setMaximumFractionDigits(2);

    String result = Exec.exec(requestEnv, cmd);
    if (null != result && !result.isEmpty()) {
      double totalNoOfProc = 0;
      double zombieProc = 0;
      // Each line counts as one process, and its whole trimmed content is the state. Only a line
      // that is exactly Z, in either case, is counted as a zombie. Example: 3 lines with one "Z"
      // gives "33.33".
      final Pattern p = Pattern.compile(PROC_ZOMBIE_REGEX, Pattern.MULTILINE);
      final Matcher m = p.matcher(result);
      while (m.find()) {
        totalNoOfProc++;
        if (m.group("state").equalsIgnoreCase("Z")) {
          zombieProc++;
        }
      }
      // The result is a formatted string, not a number.
      zombieProcPercent = nf.format((zombieProc / totalNoOfProc) * 100.0);
    }
    else {
      throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION, "No result for command:" + cmd);
    }
    return zombieProcPercent;
  }

  /**
   * Checks whether the supplied ipmitool can run the sunoem cli version command and reports the SP firmware.
   * If so, returns the supplied ipmitool, else null.
   * 
   * @param requestEnv
   * @param ipmitool path to ipmitool command
   * @return supplied ipmitool path if the SP firmware is reported, else null
   */
  public static String checkHmpIpmitool(Properties requestEnv,  String ipmitool)
  {
    if (ipmitool == null) {
      return null;
    }
    try {
      String[] cmds = null;
      Boolean isRemotelyMonitored = false;
      if(Boolean.parseBoolean(getIsRemotelyMonitored(requestEnv))){
        isRemotelyMonitored = true;
        }
      // A local-scheme session gets the full CLI appended to the tool path. Otherwise the HMP
      // scheme is used and the CLI is passed separately.
      if (SessionManager.getRequestURI(requestEnv).getScheme().startsWith("local")) {
        if(isRemotelyMonitored){
          cmds = UnixNmrCommands.getIpmitoolRemoteNmrCommand(SessionManager.getRequestURI(requestEnv).getScheme(), (ipmitool + CHECK_HMP_CLI), null , getTargetName(requestEnv));
        } else {
          cmds = UnixNmrCommands.getIpmitoolNmrCommand(SessionManager.getRequestURI(requestEnv).getScheme(), (ipmitool + CHECK_HMP_CLI), null );
        }
      }
      else {
        cmds = UnixNmrCommands.getIpmitoolNmrCommand(HMP_SCHEME, ipmitool, CHECK_HMP_CLI);
      }
      String cmdOutput = Exec.exec(requestEnv, cmds[0], cmds[1]);
      if (logger.isDebugEnabled()) {
        logger.debug("output: " + cmdOutput);
      }
      // The tool is reported only if its output mentions the SP firmware. Any FetchletException is
      // logged and yields null.
      if (cmdOutput != null && cmdOutput.contains(HMP_AVAILABLE_REGEX)) {
        return ipmitool;
      }
    }
    catch(FetchletException fe) {
      logger.warn("Failed to check " + ipmitool, fe);
    }
    return null;
  }
  
  /**
   * Utility method to find the IP address of the target host
   * First tries native method using Java (local dispatch only),
   * then tries via ARP command 
   * then tries via ping command
   * finally via nslookup command
   * 
   * 
   * @param requestEnv
   * @param hostName
   * @param arpUtils
   * @param nslookupCmd nslookup command
   * @param pingCmd ping command
   * @return IP address of the given hostname
   */
  public static String executeGetIPAddressByHostname(Properties requestEnv, String hostName,ArpUtils arpUtils,
                                                                                String nslookupCmd, String pingCmd)
  {
    String dispUrl = requestEnv.getProperty(KEY_DISPATCH_URL);
    // Native resolution is used only for local dispatch, because it resolves on the agent's own
    // host. Its failure falls through to ARP.
    if(null != dispUrl && dispUrl.startsWith("local://")) {
	    try {
		    //  attempt to resolve the hostname natively
		    InetAddress iad = InetAddress.getByName(hostName);
		    return iad.getHostAddress();
	    } catch (Exception e) {
	    	logger.warn("Failed to obtain IP address (via Java) for " + hostName, e);
	    }
    }
    
    if(null != arpUtils) {
      // attempt to resolve the hostname using arp
      try {
        String ipAddr = arpUtils.getIPAddrFromArp(hostName);
        if(null != ipAddr) {
          return ipAddr;
        } 
      } catch (Exception e) {
        logger.warn("Failed to obtain IP address (via ARP) for " + hostName, e);
      }
    }
    
    // Ping is tried before nslookup. Either returns null on failure instead of throwing.
    String ipAddress = executePingByHostnameGetIp(requestEnv, pingCmd);
    if(ipAddress == null) {
      // attempt to resolve hostname via nslookup
      ipAddress = executeNslookupByHostnameGetIp(requestEnv, nslookupCmd);
    }
    return ipAddress;
  }
  
  /**
   * Get IPv6 or IPv4 address from nslookup for the host
   * 
   * @param requestEnv
   * @param cmd nslookup command
   * @return ip address
   */
private static String executeNslookupByHostnameGetIp(Properties requestEnv, String cmd)
  {
		try {	    
		    String output = Exec.exec(requestEnv, cmd);
		    MultiLineTokenizer tok = new MultiLineTokenizer(output);
		    // The first three lines of nslookup output are skipped. They are taken to be the
		    // server header, so its own "Address:" line is not returned.
		    if(tok.getCount() < 3)
		    	return null;
		    else
				tok.seek(3); //skip three lines
				while( tok.hasNext() )
				{
					MultiLineTokenizer.TokenizedLine strLine = tok.next();
					if(strLine != null && strLine.getNumberOfFields() > 1) {
						String str = strLine.getField(1);
						// Accepts both the "Address: x" form and the "name has AAAA address x"
						// form. Only a global address is returned.
						if("Address:".equalsIgnoreCase(str)) {
							String ipAddress = strLine.getField(2);
							if(NetworkUtils.isValidGlobalIpAddress(ipAddress)) {
								return ipAddress;
							}
						}
						if(strLine.getNumberOfFields() > 4) {
							str = strLine.getJoinFields(2, 4);
							if("has AAAA address".equalsIgnoreCase(str)) {
								String ipAddress = strLine.getField(5);
								if(NetworkUtils.isValidGlobalIpAddress(ipAddress)) {
									return ipAddress;
								}
							}
						}
					}
				}
		        return null;
		}catch (FetchletException e) {
                logger.info("Cannot get IPAddress from hostname: cmd - " + cmd, e);
                return null;
            }
	}

  /**
   * 
   * @param requestEnv
   * @param cmd
   * @return IP address from ping command
   */
  private static String executePingByHostnameGetIp(Properties requestEnv, String cmd)
    {
        try {      
            String output = Exec.exec(requestEnv, cmd);
            MultiLineTokenizer tok = new MultiLineTokenizer(output);
            // The first ping line is skipped. The address is taken from the first "N bytes from
            // ADDR:" reply that is a valid global address.
            tok.seek(1); //Skip First line and look for next line which has the ipaddress
                String str=null;
                while( tok.hasNext() )
                {
                    MultiLineTokenizer.TokenizedLine strLine = tok.next();
                    if(strLine != null) {
                        str = strLine.getJoinFields();
                        Matcher  strMatcher = PATTERN_IP_FROM_PING_COMMAND.matcher(str);
                        if (strMatcher != null && strMatcher.find()) {
                          String ipAddress = strMatcher.group("ipaddress");
                          if (ipAddress != null && NetworkUtils.isValidGlobalIpAddress(ipAddress)) {
                    return ipAddress;
                  }
                }
                    }
            }
            return null;
        } catch (FetchletException e) {
            logger.warn("Cannot get IP Address from host name: cmd - " + cmd + " : " + e.getMessage());
            return null;
            }
    }
  
  /**
   * Checks whether host is an IPv6 host
   * @param requestEnv
   * @param hostName
   * @return
   */
  public static boolean isIPv6Hostname(Properties requestEnv, String hostName) {
    Boolean ipv6 = false;
    
    String nslookupCmd = "/usr/bin/nslookup "+shellQuote(hostName);
    String ipAddress = executeNslookupByHostnameGetIp(requestEnv, nslookupCmd);
    // A host that resolves to IPv4 is reported as not IPv6 even if it also has an AAAA record.
    // Otherwise a second lookup asks only for AAAA.
    if(NetworkUtils.isIPv4Address(ipAddress)) {
      return false;
    }
    nslookupCmd = "/usr/bin/nslookup "+"-type=AAAA "+shellQuote(hostName);
    ipAddress = executeNslookupByHostnameGetIp(requestEnv, nslookupCmd);
    if(null != ipAddress) {
      ipv6 = true;
    }
    return ipv6;
  }
  
  /**
   * Wrapper function to get IS_REMOTELY_MONITORED.
   * 
   * @param requestEnv
   * @return remotely monitored property
   * @throws FetchletException
   */
  public static String getIsRemotelyMonitored(final Properties requestEnv) throws FetchletException
  {
    final String isRemote = requestEnv.getProperty("session.remote.host.IS_REMOTELY_MONITORED");
    return isRemote;
  }
  
  /**
   * Retrieve target name 
   *
   * @param requestEnv
   * @return target name
   */
  public static String getTargetName(final Properties requestEnv) {
    final String dispatchUrl = requestEnv.getProperty(KEY_DISPATCH_URL);
    String hostName = null;
    if (dispatchUrl != null) {
      try {
        final URI uri = new URI(dispatchUrl);
        hostName = uri.getHost();
        // For a localhost dispatch URL, the host part of REFERING_TARGET_ID ("host;id") is used
        // instead, but only when it splits into exactly two parts.
        if (hostName.contains("localhost")) {
          String targetId = requestEnv.getProperty(BEAN_FETCHLET_CONTEXT_PREFIX + "REFERING_TARGET_ID");
          if (null != targetId) {
            String[] tokens = targetId.split(SEMICOLON);
            if (tokens.length == 2) {
              hostName = tokens[0];
            }
          }
        }
      }
      catch (URISyntaxException use) {
        logger.warn("Could not fetch dispatch url from request");
      }
    }
    return hostName;
  }

}
