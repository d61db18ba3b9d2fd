/*
 * Collects host facts on Linux by running shell commands through Exec with the caller's request
 * environment and parsing their text output: kernel release and version, distribution name, time
 * zone, run levels, host name, network interfaces, kernel and system settings, ulimits, ipmitool
 * location, name resolution and virtual-machine detection. Most public methods run one command and
 * then parse its output; for interfaces, sysctl, getconf and ulimit, the parsing is in a separate
 * method that takes captured text and can be fed directly. Some methods build on others:
 * isVirtualMachine uses getXenVMUUID and getOsDistributionName, isOEL5 uses getOsDistributionName,
 * and getIPAddressByHostname tries IPv4 and then IPv6. Failures are handled per method: some throw
 * FetchletException on null output, some return null, and some fall back to another command. The
 * only shared state is the static logger and compiled constant patterns.
 */
package oracle.sysman.si.core.utils.agent.pojo.osutils;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.si.core.utils.agent.pojo.executor.Exec;
import oracle.sysman.si.core.utils.agent.pojo.network.ArpUtils;
import oracle.sysman.si.core.utils.agent.pojo.parsers.IfconfigParser;
import oracle.sysman.si.core.utils.agent.pojo.parsers.IpLinkParser;
import oracle.sysman.si.core.utils.agent.pojo.parsers.MultiLineTokenizer;

/**
 * Helpers called here without a class prefix (fileExists, getOsName, getSymlinkInfos,
 * checkHmpIpmitool, executeGetIPAddressByHostname) come from the superclass chain.
 */
public class LinuxOperatingSystemUtils extends UnixOperatingSystemUtils
{
    static Logger  logger = LoggerFactory.getLogger(LinuxOperatingSystemUtils.class);
    /**
     * For "Linux host1 3.10.0-1160.el7.x86_64 #1 SMP ..." the groups are "Linux", "host1",
     * "3.10.0", "1160.el7.x86_64" and the rest of the line; group 3 is greedy, so it stops at the
     * last dash in the third token.
     */
    private static final Pattern UNAME_REGEX = Pattern.compile("(\\S+)\\s+(\\S+)\\s+(\\S+)-(\\S+)\\s+(.*)");
    /**
     * Group 3 is the kernel text before the dash and group 4 is the text after it, as read by
     * getOsRelease and getOsVersion.
     */
    private static final int OS_RELEASE_IDX = 3;
    private static final int OS_VERSION_IDX = 4;
    public static final int ZERO = 0;
    private static final String DISTRIBUTOR_VER_REGEX =  "\\(";
    private static final String CLOSE_PARENTHESIS =  ")";
    /**
     * `date +%s%N` prints nanoseconds, so dividing by one million gives milliseconds.
     */
    private static final int NANO_TO_MILLISECONDS=1000000;
    /**
     * Lists the device symlink of each network interface, one line per interface, for
     * getSymlinkInfos to parse.
     */
    private static final String LS_L_SYS_CLS_NET_DEV_CMD
        = "/bin/ls -l /sys/class/net/*/device";
    /**
     * One or more words, each followed by a single whitespace character, then "5." and digits. For
     * example, "Linux Server release 5.8" matches, but "Linux Server release 6.10" does not.
     */
    private static final String OEL_REL_5 = "(\\w+\\s)+(5\\.\\d+).*";
    /**
     * The spaces on both sides are part of the delimiter, so only "key = value" lines split into
     * two fields.
     */
    private static final String EQUAL_DELIM = " = ";
    private static final String DEV_CDROM_INFO = "dev.cdrom.info";
    public static final String VENDOR_ORACLE = "Oracle USA";
    
    /*
     * pattern required to retrieve the ulimit values for the cmds
     * like ulimit, ulimit -a
     */
    private static final String REGX_ULIMIT = "\\s*(?<name>.+)\\s*\\([a-z,0-9,\\s,\\,]*(?<option>-[a-z]+)\\)\\s*(?<value>[a-z,0-9]+\\s*[a-z]*)\\s*";
    //OEL 7 time zone
    private static final String TIMEDATE_CTL_REGEX = "Time zone: (.+) \\(.+\\)";
    /**
     * From "Time zone: UTC (UTC, +0000)", group 1 captures "UTC".
     */
    private static final Pattern TIMEDATE_CTL_PATTERN = Pattern.compile(TIMEDATE_CTL_REGEX);
    private static final String REGEX_NSLOOKUP_RESULT = "name\\s=\\s(\\S+)\\.";
    private static final String REGEX_LSCPU = "(Virtualization type:)\\s*(?<virtualizationType>.*)\\s*";
    /**
     * From "name = host1.example.com.", group 1 captures "host1.example.com"; the backtracking
     * leaves the trailing dot outside the group.
     */
    private static final Pattern NSLOOKUP_PATTERN = Pattern.compile(REGEX_NSLOOKUP_RESULT);
    /**
     * Without DOTALL, the .* in the group stops at the end of the line, so each match holds only
     * the value from one "Virtualization type:" line.
     */
    private static final Pattern LSCPU_PATTERN = Pattern.compile(REGEX_LSCPU, Pattern.MULTILINE);
    private static final String DOM0_XEN_UUID = "00000000-0000-0000-0000-000000000000";
    /**
     * The first character must be a letter, digit, underscore or colon; later characters may also
     * be '.', '%' or '-'. So "db01.example.com" and "fe80::1%eth0" pass, while a leading '-',
     * spaces, ';', '|' or '$' fail.
     */
    private static final Pattern HOST_OR_ADDRESS_PATTERN = Pattern.compile("[A-Za-z0-9_:][A-Za-z0-9_.:%-]*");

    /**
     * A null value fails, and the whole string must match, not just a prefix.
     */
    private static boolean isHostOrAddress( String value ) {
        return value != null && HOST_OR_ADDRESS_PATTERN.matcher(value).matches();
    }
 
    public static String getOsRelease(Properties requestEnv) throws FetchletException
    {
        // If the regex does not match, the method returns the whole trimmed output and not null.
        String result = Exec.exec(requestEnv, "/bin/uname -a");

        if (result != null)  // parse the result
        {
            result = result.trim();
            // Carriage returns are removed before matching so they cannot end up inside a captured
            // group.
            result = result.replaceAll("\r", "");
            if( logger.isDebugEnabled() )
                logger.debug( "uname result = " + result );
            Matcher m = UNAME_REGEX.matcher(result);

            if (m.find() && m.groupCount() >= OS_RELEASE_IDX)
                result = m.group(OS_RELEASE_IDX);
        }
        return result;
    }
    

    public static String getOsVersion(Properties requestEnv) throws FetchletException
    {
        // Uses the same uname parse as getOsRelease but returns the text after the dash, e.g.
        // "1160.el7.x86_64"; carriage returns are not stripped here.
        String result = Exec.exec(requestEnv, "/bin/uname -a");
        if (result != null)  // parse the result
        {
            result = result.trim();
            Matcher m = UNAME_REGEX.matcher(result);

            if (m.find() && m.groupCount() >= OS_VERSION_IDX)
                result = m.group(OS_VERSION_IDX);
        }
        return result;   
    }
    /*
     * @return (String): UUID if VM, null if not a VM/ no UUID found 
     */
    public static String getXenVMUUID(Properties requestEnv) throws FetchletException {
      try {
        String command = null;
        String uuid = null;
        if( UnixOperatingSystemUtils.fileExists(requestEnv,"/sys/hypervisor/uuid") ) { //if this file doesnt exist no way its a xen VM
          command = "/bin/cat /sys/hypervisor/uuid";
          uuid = Exec.exec( requestEnv, command );  
        }
        // Covers both a missing file (uuid still null) and empty command output.
        if( uuid == null || uuid.isEmpty() ) return null;
        return uuid.trim();
      }
      catch( FetchletException fe ) {
        logger.warn("Exception getting VM UUID", fe);
        return null;
      }
    }

    /**
     * Exact string comparison with the constant; a null argument yields false.
     */
    public static boolean isDom0XenUUID( String uuid ) { return DOM0_XEN_UUID.equals(uuid); }
    
    public static String getDistributorVersion(Properties requestEnv)
    throws FetchletException
    {
        String distVerName = null;
        String result = Exec.exec(requestEnv, "/bin/cat /proc/version",true, true);
        if (result != null)  // parse the result
        {
           // For "Linux version 3.10.0 (b@h) (gcc version 4.8.5 (X 4.8.5-44)) #1", splitting on
           // "(" makes index 3 "X 4.8.5-44)) #1", and cutting at the first ")" gives "X 4.8.5-44".
           String[] splitArr = result.split(DISTRIBUTOR_VER_REGEX);
           distVerName = splitArr[3].substring(0, splitArr[3].indexOf(CLOSE_PARENTHESIS));
           if ( null != distVerName ) {
             // Rewrites one distributor name into another inside the extracted text; other names
             // are returned unchanged.
             distVerName = distVerName.replace("Red Hat", "Oracle Linux");
           }
           return distVerName;
        }
        else
        {
            throw new FetchletException(
                FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION
                             ,"Command execution returns null"
            );
        }
    }
    
    public static String getAddressLength(Properties requestEnv)
    throws FetchletException
    {
        // The raw output is returned as produced by Exec; only a null result is treated as
        // failure. getTimeZone and getMachineHardwareName below follow the same pattern.
        String result = Exec.exec(requestEnv, "/usr/bin/getconf LONG_BIT",true, true);
        if (result == null)
        {
            throw new FetchletException(
                FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION
                             ,"Command execution returns null"
            );
        }
        return result;
    }
    
    
    public static String getTimeZone(Properties requestEnv)
    throws FetchletException
    {
        String result = Exec.exec(requestEnv, "/bin/date +%Z",true, true);
        if (result == null)
        {
            throw new FetchletException(
                FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION
                             ,"Command execution returns null"
            );
        }
        return result;
    }

    public static String getMachineHardwareName(Properties requestEnv)
    throws FetchletException
    {
        String result = Exec.exec(requestEnv, "/bin/uname -m",true, true);
        if (result == null)
        {
            throw new FetchletException(
                FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION
                             ,"Command execution returns null"
            );
        }
        return result;
    }

    public static String getCurrentOSRunLevel(Properties requestEnv)
    throws FetchletException
    {
        // Returns index 1 of the output split on runs of whitespace. If Exec does not trim,
        // leading whitespace makes index 0 an empty string.
        String result = Exec.exec(requestEnv, "/usr/bin/who -r",true, true);
        if (result != null)  // parse the result
            result =  result.split("\\s+")[1];
        else
        {
            throw new FetchletException(
                FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION
                             ,"Command execution returns null"
            );
        }
        return result;
    }
    
    public static String getDefaultOSRunLevel(Properties requestEnv)
    throws FetchletException
    {
        // The inittab line "id:3:initdefault:" split on ':' gives "3" at index 1.
        String result = Exec.exec(requestEnv, "/bin/grep :initdefault: /etc/inittab",true, true);
        if (result != null)  // parse the result
            result = result.split(":")[1];
        else
        {
            throw new FetchletException(
                FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION
                             ,"Command execution returns null"
            );
        }
        return result;
    }
    
    public static String getHostName(Properties requestEnv)
    throws FetchletException
    {
        String result = null;
        try {
        // If the fully qualified form fails with an exception or returns null, the code falls back
        // to plain `hostname`; an exception from that second call is not caught.
        result = Exec.exec(requestEnv, "/bin/hostname -f", true, true);
        } catch (FetchletException fe)
        {
            result = null;
        }
        if (result == null)
            result = Exec.exec(requestEnv, "/bin/hostname", true, true);
        if (result == null)
        {
            throw new FetchletException(
                FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION
                             ,"Command execution returns null"
            );
        }
        return result;
    }

    public static String getOsDistributionName( Properties requestEnv )
    throws FetchletException
    {
        String redundantStr = "Enterprise Linux";
        String result = null;
        try 
        {
            // Sources are tried in order: the oracle-release file as is, then PRETTY_NAME from
            // os-release, then the lsb_release Description line.
            if ( UnixOperatingSystemUtils.fileExists(requestEnv, "/etc/oracle-release") )
            {
                result = Exec.exec(requestEnv, "/bin/cat /etc/oracle-release", true, true );
            }
            else if ( UnixOperatingSystemUtils.fileExists(requestEnv, "/etc/os-release" ) )
            {
                String prettyName = Exec.exec( requestEnv, 
                    "/bin/cat /etc/os-release | /bin/grep PRETTY_NAME", false, true ).split("=")[1];
                // For PRETTY_NAME="Foo Linux 8", the text after '=' is "\"Foo Linux 8\"", and
                // dropping the first and last characters removes the quotes.
                result = prettyName.substring(1, prettyName.length() - 1);
            }
            else
            {
                result = Exec.exec(requestEnv, "lsb_release -a | grep Description", true, true);
                // For "Description:  Foo Enterprise Linux Server release 5.8", the text after the
                // colon is trimmed and then cut from the last "Enterprise Linux", giving
                // "Enterprise Linux Server release 5.8".
                int index = result.indexOf(":");
                result = result.substring(index + 1);
                int rIndex = result.trim().lastIndexOf(redundantStr);
                if(rIndex != -1)
                    result = result.trim().substring(rIndex);
                else
                    result = result.trim();
            }
        } catch (FetchletException fe)
        {
            // Any FetchletException in the three branches replaces the result with the
            // superclass's getOsName value.
            result = UnixOperatingSystemUtils.getOsName(requestEnv);
        }
        return result;        
    }

    //OEL 5
    public static String getTimeZoneReg(Properties requestEnv) throws FetchletException {
        String result = null;
        try {
            // A line such as ZONE="UTC" becomes "UTC" after taking the text after '=' and removing
            // the quotes.
            result = Exec.exec(requestEnv, "/bin/grep ZONE /etc/sysconfig/clock",true, true);
        } catch (FetchletException fe)
        {
            // The failure is only logged; result stays null, so the method returns null and does
            // not throw.
            logger.error("An exception has occurred while trying to run command /bin/grep ZONE /etc/sysconfig/clock - " + fe.getMessage());
        }
        if (result!=null)  // parse the result
        {
            result =  result.split("=")[1];
            result = result.replace("\"", ""); //remove quotes
        }
        return result;
    }
    
    //OEL 7
    public static String getTimeZoneRegOEL7( Properties requestEnv ) throws FetchletException
    {
        String result = null;
        try{
            result = Exec.exec( requestEnv, "/usr/bin/timedatectl", true, true );
        } catch( FetchletException fe ) {
            logger.error( "An exception has occurred while trying to run command /usr/bin/timedatectl" );
        }
        if( result != null ) {
            // If the pattern does not match, the whole timedatectl output is returned; if the
            // command fails, null is returned.
            Matcher m = TIMEDATE_CTL_PATTERN.matcher(result);
            if (m.find()) {
                result =  m.group(1);
            }
        }
        return result;
    }

    /**
     * Parses the last space-separated token, e.g. "Linux Server release 7.9" gives 7.9; a token
     * that is not a number leaves the result at 0.0.
     */
    public static Double extractMajorVersion ( String version ) {
        Double osVersion = 0.0;
        String[] parts = version.split(" ");
        if ( null != parts[parts.length - 1] ) {
            try {
                osVersion = Double.parseDouble(parts[parts.length -1]);
            } catch (NumberFormatException nfe) {
                logger.error("NumberFormatException occurred while trying to parse os version " + osVersion);
            }
        }
        return osVersion;
    }
    
    /**
     * Return the current date in milliseconds
     * 
     * @param requestEnv
     *        : System environment required to execute the command through Exec.
     * @return: current date in milliseconds if operation is successful. null,
     *          otherwise.
     * @throws FetchletException
     */
    public static Long getDateInMS(Properties requestEnv) throws FetchletException
    {
        Long result = null;
        
        String cmdOutput = Exec.exec(requestEnv, "/bin/date +%s%N");
        
        if (cmdOutput != null)
        {
            cmdOutput = cmdOutput.trim();
            // Non-digit output (for example when %N is not expanded) yields null and not an
            // exception.
            if (cmdOutput.matches("\\d+"))
            {
                // For example, 1234567890123456789 nanoseconds divided by 1000000 gives
                // 1234567890123 milliseconds.
                result = Long.parseLong(cmdOutput) / NANO_TO_MILLISECONDS;
            }
        }
        
        return result;
    }
    
    public static boolean isOEL5(Properties requestEnv) throws FetchletException
    {
        // Uses the distribution name from getOsDistributionName, including its fallbacks, so the
        // result depends on which source supplied that name.
        return (getOsDistributionName(requestEnv).matches(OEL_REL_5));
    }

    /**
     * Get a map that associates interface names to 
     * the corresponding device path.
     * @return interface name -> device path map
     */
    public static Map<String, UnixOperatingSystemUtils.SymlinkInfo> getNetworkDevicePaths( Properties requestEnv )
    {
      // Starts as the immutable empty map, so any exception while running or parsing returns an
      // empty map.
      Map<String, UnixOperatingSystemUtils.SymlinkInfo> retMap = Collections.emptyMap();
      try
      {
        String cmdOut = Exec.exec( requestEnv, LS_L_SYS_CLS_NET_DEV_CMD );
        // getSymlinkInfos builds one NetDevSymlinkInfo per listed symlink; those objects derive
        // the interface name that keys the map.
        retMap = getSymlinkInfos( cmdOut,  NetDevSymlinkInfo.class );
      }
      catch( Exception e )
      {
        logger.info("Exception filling device path", e);
      }

      return retMap;
    }

    /**
     * Get the network interface to device path map using the 
     * passed-in /bin/ls' output.
     * @param lsOut output of /bin/ls /sys/class/...
     */
    public static Map<String, UnixOperatingSystemUtils.SymlinkInfo> getNetworkDevicePaths( String lsOut )
    throws Exception
    {
      // Same parse as the Properties overload, but exceptions propagate to the caller instead of
      // being logged.
      return getSymlinkInfos( lsOut, NetDevSymlinkInfo.class ); 
    }

    public static Map<String, IfconfigParser.Ifconfig> getIfconfigMap( Properties requestEnv )
    throws Exception
    {
      String result = Exec.exec( requestEnv, "/sbin/ifconfig -a" );
      return getIfconfigMap( result );
    }

    public static Map<String, IfconfigParser.Ifconfig> getIfconfigMap( String ifcOut )
    throws Exception
    {
      // The Linux variant of IfconfigParser turns the raw `ifconfig -a` text into one entry per
      // interface block.
      List<IfconfigParser.Ifconfig> ifList = (new IfconfigParser.Linux()).parse( ifcOut);
      Map<String,IfconfigParser.Ifconfig> ifcMap = new LinkedHashMap<String, IfconfigParser.Ifconfig>();
      for( IfconfigParser.Ifconfig ifc : ifList ) {
        String ifcName = ifc.getName();
        // If an interface name appears more than once, the first entry is kept; LinkedHashMap
        // keeps the order of the command output.
        if( !ifcMap.containsKey( ifcName ) ) ifcMap.put( ifcName, ifc );
      }
      return ifcMap;
    }

    public static Map<String, IpLinkParser.IpLinkShow> getIpLinkMap( Properties requestEnv )
    throws Exception
    {
      String result = Exec.exec( requestEnv, "/sbin/ip link show" );
      return getIpLinkMap( result );
    }

    public static Map<String, IpLinkParser.IpLinkShow> getIpLinkMap( String iplOut )
    throws Exception
    {
      List<IpLinkParser.IpLinkShow> iplsList = IpLinkParser.parse( iplOut );
      Map<String,IpLinkParser.IpLinkShow> iplMap = new LinkedHashMap<String, IpLinkParser.IpLinkShow>();
      for( IpLinkParser.IpLinkShow ipl : iplsList ) {
        String ifcName = ipl.getName();
        // Same first-wins rule and output order as getIfconfigMap, applied to `ip link show`
        // entries.
        if( !iplMap.containsKey( ifcName ) ) iplMap.put( ifcName, ipl );
      }
      return iplMap;
    }

  /**
   * Derives the interface name from a path that ends in "/<interface>/device".
   */
  public static class NetDevSymlinkInfo extends UnixOperatingSystemUtils.SymlinkInfo
  {
    public NetDevSymlinkInfo( String symlink, String realPath )
    {
      super( symlink, realPath );
    }

    @Override
    protected String computeInstanceName( String sPath )
    {
      // For "/sys/class/net/eth0/device" (length 26), the search for '/' starts at index 18 and
      // finds 14, and the end index 19 cuts off "/device", giving "eth0".
      int lastSlash = sPath.lastIndexOf('/', sPath.length()-8);
      return sPath.substring( lastSlash + 1, sPath.length() - 7 );
    }
  }

    /*dev.cdrom.info:
    CD-ROM information, Id: cdrom.c 3.20 2003/12/17
    *
    drive name:	         sr0
    drive speed:         40
    drive # of slots:    1
    Can close tray:      1
    Can open tray:       1
    Can lock tray:       1
    Can change speed:    1
    Can select disk:     0
    Can read multisession: 1
    Can read MCN:        1
    Reports media changed: 1
    Can play audio:      1
    Can write CD-R:      0
    Can write CD-RW:     0
    Can read DVD:        0
    Can write DVD-R:     0
    Can write DVD-RAM:   0
    Can read MRW:        0
    Can write MRW:       0
    Can write RAM:       0
    */
     public static HashMap<String, Properties> getSysDef(Properties requestEnv) throws FetchletException
    {
        String output = Exec.exec(requestEnv,
            "/sbin/sysctl -a");
        HashMap<String, Properties> sysDefProperties = new HashMap<String, Properties>();
        Properties prop = parseSysDefoutput(output);
        // The command string is added as a key only when at least one property was parsed, so
        // empty output gives an empty map.
        if(prop.size() > 0)
        {
            sysDefProperties.put("/sbin/sysctl -a", prop);
        }
        return sysDefProperties;
    }

    private static Properties parseSysDefoutput(String output) throws FetchletException
    {
        Properties properties = new Properties();
       
        if (output == null)
        {
            throw new FetchletException(
                    FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION,
                    "Command execution returns null");
        }
       
        MultiLineTokenizer lines = new MultiLineTokenizer(output, EQUAL_DELIM);
       
        lines.seek(0);

        while(lines.hasNext())
        {
            MultiLineTokenizer.TokenizedLine line = lines.next();

            // Lines without " = ", or with more than one " = ", do not produce exactly two fields
            // and are skipped.
            if ((line != null) && (line.getNumberOfFields() == 2))
            {
                if(line.getField(1).contains(DEV_CDROM_INFO))
                {
                    // For "dev.cdrom.info = drive speed: 40", the key becomes
                    // "dev.cdrom.info.drive speed". The value is the text after the first colon
                    // with each space turned into a comma, then trimmed.
                    String name = line.getField(1)+"."+line.getField(2).substring(0,line.getField(2).indexOf(":"));
                    String value = line.getField(2).substring(line.getField(2).indexOf(":")+1).replace(' ', ',');

                    properties.put(name, value.trim());
                }
                else
                {
                    properties.put(line.getField(1), line.getField(2).trim());
                }
            }
        }
        return properties;
    }

    public static HashMap<String, Properties> getConf(Properties requestEnv)
    throws FetchletException
    {
    String output = Exec.exec(requestEnv,
        "/usr/bin/getconf -a");
    HashMap<String, Properties> parseConf = new HashMap<String, Properties>();
    Properties prop = parseConf(output);
    if(prop.size() > 0)
    {
        parseConf.put("/usr/bin/getconf -a", prop);
    }
    return parseConf;
    }

    private static Properties parseConf (String output) throws FetchletException
    {
          Properties properties = new Properties();
         
          if (output == null)
          {
              throw new FetchletException(
                      FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION,
                      "Command execution returns null");
          }
         
          // Uses the tokenizer's default delimiter, and only lines that split into exactly two
          // fields are kept.
          MultiLineTokenizer lines = new MultiLineTokenizer(output);
         
          lines.seek(0);

          while(lines.hasNext())
          {
              MultiLineTokenizer.TokenizedLine line = lines.next();

              if ((line != null) && (line.getNumberOfFields() == 2))
              {                
                  properties.put(line.getField(1), line.getField(2).trim());
              }
          }
          return properties;
    }
    
    public static HashMap<String, Properties> getUlimit(Properties requestEnv) throws FetchletException
    {
        String output = Exec.exec(requestEnv,
        "ulimit -a");
    	return parseUlimit(output);
    }
    /*
     * parseUlimit is used for testing as well, as method arguments are String, can not use requestEnv
     */
    public static HashMap<String, Properties> parseUlimit(String output)throws FetchletException
    {
    	HashMap<String, Properties> ulimitProperties = new HashMap<String, Properties>();
        
        // Null output gives an empty map and not an exception, unlike parseSysDefoutput and
        // parseConf.
        if (output == null)
        {
        	return ulimitProperties;
        }
        
       
        MultiLineTokenizer lines = new MultiLineTokenizer(output);
        
        while(lines.hasNext())
        {
        	// A new Properties object is created for each line, so each map value holds exactly
        	// one limit.
        	Properties propertiesulimitV = new Properties();
        	 MultiLineTokenizer.TokenizedLine line = lines.next();
             
        	 if ((line != null) && (line.getNumberOfFields() >= 3))
             {
        		 // For "core file size (blocks, -c) unlimited", the regex yields name "core file
        		 // size", option "-c" and value "unlimited"; "open files (-n) 1024" yields option
        		 // "-n".
        		 String lineStr = line.getJoinFields();
        		 Pattern p = Pattern.compile(REGX_ULIMIT);
             	 Matcher m = p.matcher(lineStr);
             	
           		 if (m.find()) 
           		 {               				 
        			 propertiesulimitV.setProperty(m.group("name").trim(),m.group("value"));
					
					 // The key is "ulimit " plus the option, e.g. "ulimit -n", and a later line
					 // with the same option replaces the earlier one.
					 ulimitProperties.put("ulimit "+m.group("option"),propertiesulimitV);
           		 }
   			}
        	
        }
        
        return ulimitProperties;
    }
    /*
     * This method provides all ulimit parameters
     * e.g. open-files
     */
    public static Properties  getUlimitValues(Properties requestEnv)throws FetchletException
    {
    	HashMap<String, Properties> ulimitsProperties = getUlimit(requestEnv);
    	Properties propSet = new Properties();
    	
    	if (ulimitsProperties == null)
    	{
    		return propSet;
    	}
    	
    	// Merges every single-entry Properties into one set keyed by limit name; if two options
    	// share a name, the one iterated last wins, and HashMap order is unspecified.
    	for (Properties prop : ulimitsProperties.values())
    	{
    		if(prop != null)
    		{
    			for (Object key : prop.keySet())
    			{					
    				propSet.put(key, prop.getProperty((String) key));
    			}
    		}
    	}
    	return propSet;
    }
    
    public static String findHmpIpmitool(Properties requestEnv) throws FetchletException
    {
        String cmdOutput = null;
        try {
        cmdOutput = Exec.exec( requestEnv, "/bin/rpm -ql ipmitool", false, true );
        } catch(FetchletException fe) {
        // Only the not-installed message switches to the hmpipmitool package; any other
        // FetchletException is rethrown.
        if ( fe.getMessage().contains("package ipmitool is not installed") ) {
            logger.info("Exception occurred while trying to execute /bin/rpm -ql ipmitool. Trying hmpipmitool...");
            cmdOutput = Exec.exec( requestEnv, "/bin/rpm -ql hmpipmitool", false, true );
        } else throw fe;
        }
        Pattern pattern = 
          Pattern.compile("(?<ipmitool>^\\S+bin/ipmitool$)", Pattern.DOTALL | Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(cmdOutput);
        if ( matcher.find() ) return checkHmpIpmitool( requestEnv, matcher.group("ipmitool") );
        else return checkHmpIpmitool( requestEnv, Exec.exec( requestEnv, "which ipmitool", false, true ) );
    }

    public static String getIPAddressByHostname( Properties requestEnv, String hostName)  {
        // Null or empty input returns null before any command is built.
        if ( (null == hostName) || (hostName.isEmpty()) ) return null;
        if ( !isHostOrAddress( hostName ) ) {
            logger.warn("Invalid host name: " + hostName);
            return null;
        }
        // IPv6 lookup runs only when the IPv4 lookup returns null.
        String ipAddress = getIPv4AddressByHostname( requestEnv, hostName);
        if (ipAddress == null) {
            ipAddress = getIPv6AddressByHostname( requestEnv, hostName);
        }
        return ipAddress;
    }

    private static String getIPv4AddressByHostname( Properties requestEnv, String hostName)  {
        String nslookupCmd = "/usr/bin/nslookup " + hostName;
        String pingCmd = "/bin/ping -c1 -n " + hostName;
        // Only the IPv4 path supplies an ARP checker; the IPv6 path passes null.
        ArpUtils arpChecker = new ArpUtils.Linux(requestEnv);
        return executeGetIPAddressByHostname(requestEnv, hostName, arpChecker, nslookupCmd, pingCmd);
    }

    private static String getIPv6AddressByHostname( Properties requestEnv, String hostName) {
        String nslookupCmd = "/usr/bin/nslookup -type=AAAA " + hostName;
        String pingCmd = "/bin/ping6 -c1 -n " + hostName;
        return executeGetIPAddressByHostname(requestEnv, hostName, null, nslookupCmd, pingCmd);
    }

    public static String getHostnameByIPAddress(Properties requestEnv, String ipAddress) 
    throws FetchletException
    {
            String fqdn = null;
            // The address is checked with the same pattern before it is appended to the nslookup
            // command.
            if ( !isHostOrAddress( ipAddress ) ) {
                logger.warn("Invalid IP address: " + ipAddress);
                return fqdn;
            }
            String nslookup = "/usr/bin/nslookup " + ipAddress;
            String output = Exec.exec(requestEnv, nslookup);
            // Returns null when no "name = ..." line is found in the reverse lookup output.
            Matcher strMatcher = NSLOOKUP_PATTERN.matcher(output);
            if (strMatcher != null && strMatcher.find()) {
                    logger.debug("Match found: (" + output + ")  pattern: (" + REGEX_NSLOOKUP_RESULT + ")");
                    fqdn = strMatcher.group(1);
            }
            return fqdn;
    }
    
    /*
     * return boolean is to check whether the agent is running in virtual machine on linux host.
     * Calling commands lscpu or /usr//bin/lscpu depending on the node and 
     * checking for Virtualization type so that not tagging as virtual machine if hypervisor not used
     */
    public static boolean isVirtualMachine(Properties requestEnv )throws FetchletException {
	boolean isVM = false;
	String result = null;
	try {
		// A non-null hypervisor UUID that differs from the constant checked by isDom0XenUUID ends
		// the search with true.
		String uuid = getXenVMUUID(requestEnv);
		if ( null != uuid && !isDom0XenUUID( uuid )) return true;
	}
	catch( FetchletException e ) {
	    // We still want to continue on to the other VM-detection mechanisms
	     logger.debug( "Not a Xen Virtual Machine" );
	}

	
	String name = getOsDistributionName(requestEnv);
	// The version is taken from the last space-separated token of the distribution name, as in
	// extractMajorVersion.
	String[] strArray = name.split(" ");
	if ( null != strArray[strArray.length - 1]) {
		String cmd = null;
		Double osversion = 0.0;
		try {
			osversion = Double.parseDouble(strArray[strArray.length -1]);
	} catch (NumberFormatException nfe) {
		logger.error("NumberFormatException occurred while trying to parse os version " + osversion);
	}
	/* 
	 * for OEL6
	 * command : /usr//bin/lscpu
	 * result : 
	 * Architecture:          x86_64
	 * CPU op-mode(s):        32-bit, 64-bit
	 * CPU(s):                8
	 * On-line CPU(s) list:   0-7
	 * Thread(s) per core:    1
	 * Core(s) per socket:    1
	 * Socket(s):             8
	 * NUMA node(s):          2
	 * Vendor ID:             ------
	 * CPU family:            ------
	 * Model:                 44
	 * Stepping:              2
	 * CPU MHz:               ------
	 * BogoMIPS:              ------
	 * Virtualization:        VT-x
	 * Hypervisor vendor:     ------
	 * Virtualization type:   full
	 * L1d cache:             32K
	 * L1i cache:             32K
	 * L2 cache:              256K
	 * L3 cache:              61440K
	 * NUMA node0 CPU(s):     0-3,8-11,16-19,24-27,32-35,40-43,48-51,56-59
	 * NUMA node1 CPU(s):     4-7,12-15,20-23,28-31,36-39,44-47,52-55,60-63
	 * 
	 * for OEL7
	 * command: /bin/lscpu
	 * result:
	 * Architecture:          x86_64
	 * CPU op-mode(s):        32-bit, 64-bit
	 * Byte Order:            Little Endian
	 * CPU(s):                8
	 * On-line CPU(s) list:   0-7
	 * Thread(s) per core:    1
	 * Core(s) per socket:    1
	 * Socket(s):             8
	 * NUMA node(s):          8
	 * Vendor ID:             ------
	 * CPU family:            ------
	 * Model:                 44
	 * Model name:            ------
	 * Stepping:              2
	 * CPU MHz:               ------
	 * BogoMIPS:              ------
	 * Virtualization:        VT-x
	 * Hypervisor vendor:     ------
	 * Virtualization type:   full
	 * L1d cache:             32K
	 * L1i cache:             32K
	 * L2 cache:              256K
	 * L3 cache:              12288K
	 * NUMA node0 CPU(s):     0
	 * NUMA node1 CPU(s):     1
	 * NUMA node2 CPU(s):     2
	 * NUMA node3 CPU(s):     3
	 * NUMA node4 CPU(s):     4
	 * NUMA node5 CPU(s):     5
	 * NUMA node6 CPU(s):     6
	 * NUMA node7 CPU(s):     7
	 * Flags:                 fpu vme de pse tsc msr pae mce cx8 apic sep mtrr pge mca cmov pat pse36 clflush dts acpi mmx fxsr sse sse2 ss ht tm pbe nx rdtscp lm constant_tsc arch_perfmon pebs bts nopl xtopology nonstop_tsc aperfmperf pni pclmulqdq ssse3 cx16 sse4_1 sse4_2 popcnt aes hypervisor lahf_lm arat epb dts tpr_shadow vnmi ept vpid xsaveopt
	 *
	 */
		if ( osversion >= 7.0 ) {
			// Version 7.0 or higher uses /bin/lscpu; lower versions and a token that could not be
			// parsed (left at 0.0) use /usr//bin/lscpu.
			cmd = "/bin/lscpu";
		}
		else {
			cmd = "/usr//bin/lscpu";
		}
  		result = Exec.exec(requestEnv, cmd);
		if(null != result && !result.isEmpty()) {
		  Matcher matcher = LSCPU_PATTERN.matcher(result);
			// Each "Virtualization type:" line is checked in turn, and the first value other than
			// "none" returns true.
			while ( matcher.find() ) {
				logger.debug("Match found for LSCPU_PATTERN");
				if ( null == matcher.group("virtualizationType") || ("none".equalsIgnoreCase(matcher.group("virtualizationType").trim())) ) continue;
				return true;
			}
		}
		logger.debug("No output for the command " + cmd);
	}
	// Reached when no Xen UUID qualified and lscpu showed no virtualization type other than
	// "none", so the result is false.
	return isVM;
	}
}
