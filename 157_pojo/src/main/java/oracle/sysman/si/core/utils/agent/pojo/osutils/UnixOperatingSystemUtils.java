package oracle.sysman.si.core.utils.agent.pojo.osutils;

import java.lang.reflect.Constructor;
import java.net.InetAddress;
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
 * This is a util class to list all OS generic type utility methods.
 *
 */
public class UnixOperatingSystemUtils {

    static Logger logger = LoggerFactory.getLogger(UnixOperatingSystemUtils.class);
    private static String DB_INFO = "/opt/oracle.cellos";
    private static String EXALOGIC_INFO = "/var/exalogic/info/em-context.info";

    private static final String CHECK_HMP_CLI = " sunoem cli \" version \"";

    private static final String HMP_AVAILABLE_REGEX = "SP firmware";
    private static final String HMP_SCHEME = "hmp";
    /**
     * The named group "ipaddress" accepts hex digits, ':' and '.', so it matches both IPv4 and
     * IPv6 replies.
     */
    private static final Pattern PATTERN_IP_FROM_PING_COMMAND = Pattern.compile("[0-9]+\\sbytes\\sfrom\\s(?<ipaddress>[0-9a-fA-F:.]+):\\s.+");

    private static String EQUAL_DELIM = "=";

    /**
     * MULTILINE lets one listing yield one "path -> target" pair per line.
     */
    private static final Pattern LS_L_SYMLINK_RE_PATTERN = Pattern.compile("(\\S+)\\s*->\\s*(\\S+)", Pattern.MULTILINE);
    /**
     * The "state" group captures the whole line without its trailing whitespace. It must be
     * compiled with MULTILINE so that ^ and $ match each line.
     */
    public static final String PROC_ZOMBIE_REGEX = "^(?<state>(.*?))\\s*$";

    /**
     * This method executes who -b and returns the last boot time of the host.
     *
     * @param requestEnv
     * @return boot time
     * @throws FetchletException
     */
    public static String getBootTime(Properties requestEnv) throws FetchletException {
        String output = Exec.exec(requestEnv, "/usr/bin/who -b");
        MultiLineTokenizer tokenizer = new MultiLineTokenizer(output);
        // Only the first line with exactly six fields is taken as the boot line. No such line is
        // an error rather than an empty result.
        MultiLineTokenizer.TokenizedLine bootTimeLine = tokenizer.nextIfcount(6);
        if (bootTimeLine == null) {
            throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION, "Unexpected command output [" + output + "]");
        }
        // Fields are numbered from 1, and -1 means the last field. The boot time is fields 3
        // through the end, joined.
        return bootTimeLine.getJoinFields(3, -1);
    }

    /**
     * This method returns host id of the host by executing hostid command using provided protocol.
     *
     * @param requestEnv
     *
     * @return host Id
     *
     * @throws FetchletException
     */
    public static String getHostId(Properties requestEnv) throws FetchletException {
        String output = Exec.exec(requestEnv, "/usr/bin/hostid");
        if (output != null) {
            // The output is trimmed so the trailing newline is dropped. A null result is returned
            // unchanged, as in the other single-command getters.
            output = output.trim();
        }
        return output;
    }

    /**
     * This method executes hostname command using agent specified protocol and returns hostname
     *
     * @param requestEnv Agent Driver Request
     *
     * @return hostname
     *
     * @throws FetchletException
     */
    public static String getHostName(Properties requestEnv) throws FetchletException {
        String output = Exec.exec(requestEnv, "/usr/bin/hostname");
        if (output != null) {
            output = output.trim();
        }
        return output;
    }

    /**
     * This method executes uname -s and returns the system name
     *
     * @param requestEnv Agent Driver Request
     * @return The system name
     * @throws FetchletException
     */
    public static String getOsName(Properties requestEnv) throws FetchletException {
        String result = Exec.exec(requestEnv, "/bin/uname -s");
        if (result != null) {
            result = result.trim();
        }
        return result;
    }

    /**
     * This method is responsible for checking host reachability
     *
     * @param requestEnv Agent Driver Request
     * @return 1 if a command could be executed on the host else 0
     */
    public static int isAlive(Properties requestEnv) {
        int alive = 0;
        try {
            String result = Exec.exec(requestEnv, "echo ping");
            if (result == null) {
                logger.warn("shell is not echoing");
            } else {
                if (!result.contains("ping")) {
                    if (logger.isDebugEnabled()) {
                        logger.warn("unexpected output: " + result);
                    }
                }
            }
            // Any command that returns without throwing counts as alive, even with null or
            // unexpected output. Only an exception yields 0.
            alive = 1;
        } catch (Exception e) {
            logger.warn("failed to ping OS", e);
        }
        return alive;
    }

    /**
     * This method is responsible for returning processor Type
     *
     * @param requestEnv Agent Driver Request
     * @return Processor Type
     */
    public static String getProcType(Properties requestEnv) throws FetchletException {
        String result = Exec.exec(requestEnv, "/bin/uname -p");
        // return based on -p defined for getting processor Type
        if (result != null) {
            result = result.trim();
        }
        return result;
    }

    /**
     * This method is responsible for execution of date +%Z and returning the timezone result
     *
     * @param requestEnv Agent Driver Request
     * @return Time Zone
     */
    public static String getTimeZone(Properties requestEnv) throws FetchletException {
        String result = Exec.exec(requestEnv, "/usr/bin/date +%Z");
        // Return TimeZone from date command
        if (result != null) {
            result = result.trim();
        }
        return result;
    }

    /**
     * This method checks the existence of files in the remote host
     *
     * @param requestEnv Agent Driver Request
     * @return True if the file exists else False
     * @throws FetchletException
     */
    public static boolean fileExists(Properties requestEnv, String file) throws FetchletException {
        boolean fileExists = false;
        String cmdOutput = Exec.exec(requestEnv, "[ -f " + shellQuote(file) + " ] && echo 1 || echo 0", true, true);
        // Only output exactly equal to "1" counts as present. Null or any other output gives
        // false.
        if (cmdOutput != null && cmdOutput.equals("1")) {
            fileExists = true;
        }
        return fileExists;
    }

    /**
     * This method checks the existence of files and soft links in the remote host
     *
     * @param requestEnv Agent Driver Request
     * @return True if the file exists else False
     * @throws FetchletException
     */
    public static boolean fileExistsEnhanced(Properties requestEnv, String file) throws FetchletException {
        boolean fileExists = false;
        String quotedFile = shellQuote(file);
        // The shell reads this as ([ -L ] || [ -f ]) && echo 1 || echo 0. A symbolic link counts
        // even when its target is missing.
        String cmdOutput = Exec.exec(requestEnv, "[ -L " + quotedFile + " ] || [ -f " + quotedFile + " ] && echo 1 || echo 0", true, true);
        if (cmdOutput != null && cmdOutput.equals("1")) {
            fileExists = true;
        }
        return fileExists;
    }

    /**
     * This method is responsible for getting info regarding whether a DB member is a member of DBM
     *
     * @param requestEnv Agent Driver Request
     * @return 1 if a db member belongs to a DBM else 0
     * @throws FetchletException
     */
    private static String shellQuote(String value) {
        // Wraps the value in single quotes, so the remote shell expands nothing inside it. An
        // embedded quote becomes '\'' (close, escaped quote, reopen), so a'b becomes 'a'\''b'. A
        // null value becomes the literal text 'null'.
        return "'" + String.valueOf(value).replace("'", "'\\''") + "'";
    }

    public static Integer getDBMMemberId(Properties requestEnv) throws FetchletException {
        // Reports 1 when DB_INFO exists, whether as a directory or a file, tested with "[ -e ]".
        String cmdOutput = Exec.exec(requestEnv, "[ -e " + shellQuote(DB_INFO) + " ] && echo 1 || echo 0", true, true);
        return "1".equals(cmdOutput) ? 1 : 0;
    }

    /**
     * This method is responsible for getting info regarding whether a Weblogic host is a member of EXALOGIC
     *
     * @param requestEnv Agent Driver Request
     * @return 1 if a Weblogic host belongs to Exalogic else 0
     * @throws FetchletException
     */
    public static Integer getExalogicmemberId(Properties requestEnv) throws FetchletException {
        return fileExists(requestEnv, EXALOGIC_INFO) ? 1 : 0;
    }

    /**
     * This method parses symbolic link listings and builds the device mapping info, keyed by instance name
     *
     * @param cmdOut (String)
     * @param symlinkClass (Class<? extends SymlinkInfo>)
     * @return Map (Map<String,SymlinkInfo>)
     */
    public static Map<String, SymlinkInfo> getSymlinkInfos(String cmdOut, Class<? extends SymlinkInfo> symlinkClass) throws Exception {
        // The class must declare a public (String, String) constructor; getConstructor throws when
        // there is none. The two arguments are the link and its target, in that order.
        Class[] argsClass = new Class[]{String.class,String.class};
        Constructor<? extends SymlinkInfo> ctor = symlinkClass.getConstructor(argsClass);
        Map<String,SymlinkInfo> retMap = new LinkedHashMap<String, SymlinkInfo>();
        Matcher m = LS_L_SYMLINK_RE_PATTERN.matcher(cmdOut);
        // Every "name -> target" pair in the listing makes one entry. A later entry with the same
        // instance name replaces the earlier value but keeps its insertion position.
        while (m.find()) {
            SymlinkInfo dpi = ctor.newInstance(m.group(1), m.group(2));
            String key = dpi.getInstanceName();
            retMap.put(key, dpi);
        }
        return retMap;
    }

    /**
     * This method is responsible for getting the locale of the provided environment
     *
     * @param requestEnv Agent Driver Request
     * @return locale
     * @throws FetchletException
     */
    public static Locale getLocale(Properties requestEnv) throws FetchletException {
        String output = Exec.exec(requestEnv, "/usr/bin/locale | grep LANG");
        if (output != null && output.contains(EQUAL_DELIM)) {
            // The language is the text after the first '=' up to the end of that line. Output
            // without '=' is treated the same as no output.
            String language = output.substring(output.indexOf(EQUAL_DELIM) + 1);
            int eol = language.indexOf('\n');
            if (eol >= 0) {
                language = language.substring(0, eol);
            }
            language = language.trim();
            return new Locale(language);
        } else {
            throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION, "Command execution returns null");
        }
    }

    /**
     * Derivative classes should provide methods that describe a file system device element. Most representative of these are:
     * <UL>
     *  <LI>Device</LI>
     *  <LI>Partition device</LI>
     *  <LI>Storage controller</LI>
     *  <LI>Volume group</LI>
     *  <LI>Logical volume</LI>
     * </UL>
     *
     */
    public static abstract class SymlinkInfo {

        private final String instanceName;
        private final String symlinkPath;
        private final String realPath;
        private final String absRealPath;

        /**
         * The constructor will ONLY be called from within derivative classes or
         * within this class itself. This is to add immutability to the
         * class hierarchy.
         *
         * @param symLinkPath
         * @param devicePath
         */
        protected SymlinkInfo(final String symLinkPath, final String devicePath) {
            this.symlinkPath = symLinkPath;
            this.realPath = devicePath;
            this.instanceName = computeInstanceName(symLinkPath);
            this.absRealPath = computeAbsolutePath(symLinkPath, devicePath);
        }

        /**
         * This method derives the "name" of the device (e.g. hdc or dm-1) and
         * is implemented by derivative classes.
         *
         * @param symLinkPath The symbolic link (as in /dev/[disk/by-id/scsi*|disk/by-code/...|mapper/...])
         * @return The name of the device referenced by the symbolic link
         */
        protected abstract String computeInstanceName(String symLinkPath);

        /**
         * The symlinkPath path points to a symbolic link. This resolves the relative
         * device path against the directory of the symbolic link, stepping one directory
         * up for each "../" element, to produce an absolute path.
         *
         * @param sym
         * @param dev
         * @return
         */
        private static String computeAbsolutePath(final String sym, final String dev) {
            String fSym = sym;
            // A link ending in "/device" is resolved against its own parent directory, so the
            // seven characters "/device" are cut off. Any other link is resolved against the
            // directory that holds it.
            if (sym.endsWith("/device")) {
                fSym = sym.substring(0, sym.length() - 7);
            } else {
                int slash = sym.lastIndexOf("/");
                if (-1 != slash) {
                    fSym = sym.substring(0, slash);
                }
            }
            int lastIdx = dev.length();
            int lastEllips = -1;
            int lastSymIdx = fSym.length();
            int fEllips = -1;
            // Each "../" in the device path, scanned from the right, moves the base one directory
            // up. For example, sym "/sys/block/hdh/device" and dev "../../devices/pci0000:00/..."
            // give the base "/sys/block/hdh". The two "../" steps take it up to "/sys", and
            // "/devices/pci0000:00/..." is appended, giving "/sys/devices/pci0000:00/...".
            do {
                int ellipsis = dev.lastIndexOf("../", lastIdx);
                if (-1 == ellipsis) {
                    break;
                }
                if (-1 == fEllips) {
                    // This keeps the position of the slash that ends the leftmost "../" seen so
                    // far, so the tail starts at "/devices/..." in the example.
                    fEllips = ellipsis + 2;
                }
                lastSymIdx = fSym.lastIndexOf('/', lastSymIdx - 1);
                lastEllips = ellipsis;
                lastIdx = ellipsis - 1;
            } while (lastIdx >= 0);
            if (-1 == fEllips) {
                return dev.startsWith("/") ? dev : fSym + "/" + dev;
            }
            // Text in front of the first "../" is kept only when "../" does not start the device
            // path; with a leading "../" it is empty.
            String devHead = lastEllips > 0 ? dev.substring(0, lastEllips - 1) : "";
            // The offsets are found in fSym but cut from sym. This works because fSym is always a
            // prefix of sym.
            String symHead = lastSymIdx >= 0 ? sym.substring(0, lastSymIdx) : "";
            String ellipsTail = fEllips > 0 ? dev.substring(fEllips) : "";
            return devHead + symHead + ellipsTail;
        }

        /**
         * Returns attribute {@code instanceName}
         *
         * @return
         */
        public final String getInstanceName() {
            return this.instanceName;
        }

        /**
         * Returns attribute {@code symlinkPath}
         *
         * @return
         */
        public final String getSymlinkPath() {
            return this.symlinkPath;
        }

        /**
         * Returns attribute {@code realPath}
         *
         * @return
         */
        public final String getRealPath() {
            return this.realPath;
        }

        /**
         * Returns attribute {@code absRealPath}
         *
         * @return
         */
        public final String getAbsoluteRealPath() {
            return this.absRealPath;
        }

        /**
         * This produces a suitably formatted model of the internals of this class. Taking
         * this model into account, an object printed via the {@code System.out.println}
         * method call ends up looking like the example
         * <br/>
         * DevicePathInfo {
         *   instanceName : "hdh"
         *    symLinkPath : "/sys/block/hdh/device"
         *    devicePath : "../../devices/pci0000:00/0000:00:06.0/host3/target3:0:0/3:0:0:0"
         *    absDevPath : "/sys/devices/pci0000:00/0000:00:06.0/host3/target3:0:0/3:0:0:0"
         * }
         *
         * @param indent
         * @return
         */
        private String toString(int indent) {
            String pfx = null;
            // Each field line starts with a newline and three spaces, plus the indent when it is
            // positive.
            String linePfx = "\n   ";
            if (indent > 0) {
                char[] indArr = new char[indent];
                for (int i = 0; i < indent; i++) {
                    indArr[i] = ' ';
                }
                pfx = String.valueOf(indArr);
                linePfx += pfx;
            }
            // The closing brace uses linePfx minus its last three characters, so it sits three
            // columns left of the fields.
            return pfx + "DevicePathInfo {" + linePfx + " instanceName : \"" + instanceName + "\""
                    + linePfx + "  symLinkPath : \"" + this.symlinkPath + "\""
                    + linePfx + "   devicePath : \"" + this.realPath + "\""
                    + linePfx + "   absDevPath : \"" + this.absRealPath + "\""
                    + linePfx.substring(0, linePfx.length() - 3) + "}";
        }

        @Override
        public String toString() {
            // Indents by three spaces.
            return toString(3);
        }
    }

    /**
     * check ipmitool is HMP or not
     * @param requestEnv
     * @param ipmitool
     * @return
     */
    public static String checkHmpIpmitool(Properties requestEnv, String ipmitool) {
        if (ipmitool == null) {
            return null;
        }
        try {
            String[] cmds = null;
            // For a local scheme the HMP cli string is appended to the ipmitool command. Otherwise
            // it is passed to the command builder as a separate argument under the hmp scheme.
            if (SessionManager.getRequestURI(requestEnv).getScheme().startsWith("local")) {
                cmds = UnixNmrCommands.getIpmitoolNmrCommand(SessionManager.getRequestURI(requestEnv).getScheme(), ipmitool + CHECK_HMP_CLI, null);
            } else {
                cmds = UnixNmrCommands.getIpmitoolNmrCommand(HMP_SCHEME, ipmitool, CHECK_HMP_CLI);
            }
            String cmdOutput = Exec.exec(requestEnv, cmds[0], cmds[1]);
            if (logger.isDebugEnabled()) {
                logger.debug("output: " + cmdOutput);
            }
            // The tool counts as HMP only when the output contains "SP firmware". Every other
            // result, including a failed command, gives null.
            if (cmdOutput != null && cmdOutput.contains(HMP_AVAILABLE_REGEX)) {
                return ipmitool;
            } else {
                return null;
            }
        } catch (FetchletException fe) {
            logger.warn("Failed to check " + ipmitool, fe);
            return null;
        }
    }

    /**
     * This method is responsible for getting the ip address of a host using Hostname.
     * It tries Java name resolution (local dispatch only), then ARP, then the ping command
     * and finally the nslookup command.
     *
     * @param requestEnv
     * @param hostName
     * @param arpUtils
     * @param nslookupCmd
     * @param pingCmd
     * @return String - IP Address of the Host
     */
    public static String executeGetIPAddressByHostname(Properties requestEnv, String hostName, ArpUtils arpUtils, String nslookupCmd, String pingCmd) {
        String dispUrl = requestEnv.getProperty("dispatch.url");
        // Java name resolution is used only for a local dispatch, where the agent's own resolver
        // belongs to the target host. Its failure only falls through to the next method.
        if (null != dispUrl && dispUrl.startsWith("local://")) {
            try {
                InetAddress iad = InetAddress.getByName(hostName);
                return iad.getHostAddress();
            } catch (Exception e) {
                logger.warn("Failed to obtain IP address (via Java) for " + hostName, e);
            }
        }
        if (null != arpUtils) {
            try {
                String ipAddr = arpUtils.getIPAddrFromArp(hostName);
                if (null != ipAddr) {
                    return ipAddr;
                }
            } catch (Exception e) {
                logger.warn("Failed to obtain IP address (via ARP) for " + hostName, e);
            }
        }
        // The ping and nslookup commands come from the caller already built, so hostName is not
        // used in these two steps. nslookup runs only when ping yields no address.
        String ipAddress = executePingByHostnameGetIp(requestEnv, pingCmd);
        if (ipAddress == null) {
            ipAddress = executeNslookupByHostnameGetIp(requestEnv, nslookupCmd);
        }
        return ipAddress;
    }

    /**
     * This method is responsible for executing nslookup command ,parsing the output and returning the IP Address
     *
     * @param requestEnv
     * @param cmd
     * @return IP Address from the NsLookup Command
     */
    private static String executeNslookupByHostnameGetIp(Properties requestEnv, String cmd) {
        try {
            String output = Exec.exec(requestEnv, cmd);
            MultiLineTokenizer tok = new MultiLineTokenizer(output);
            // The Expected output:
            // Server:		<dns server ip>
            // Address:	<dns server ip>#53
            // 	<host>	name = <host>.
            // Name:	<host>
            // Address: ipv4 address
            // Name:	<host>
            // Address: ipv6 address
            if (tok.getCount() < 3) {
                return null;
            }
            tok.seek(3);
            while (tok.hasNext()) {
                MultiLineTokenizer.TokenizedLine strLine = tok.next();
                if (strLine != null && strLine.getNumberOfFields() > 1) {
                    String str = strLine.getField(1);
                    // Handles the "Address: x" form. Field numbers start at 1, so field 2 is the
                    // address. Addresses that are not global are skipped, so a later line can
                    // still match.
                    if ("Address:".equalsIgnoreCase(str)) {
                        String ipAddress = strLine.getField(2);
                        if (NetworkUtils.isValidGlobalIpAddress(ipAddress)) {
                            return ipAddress;
                        }
                    }
                    // Handles the "<host> has AAAA address x" form. Fields 2 to 4 are the phrase
                    // and field 5 is the address.
                    if (strLine.getNumberOfFields() > 4) {
                        str = strLine.getJoinFields(2, 4);
                        if ("has AAAA address".equalsIgnoreCase(str)) {
                            String ipAddress = strLine.getField(5);
                            if (NetworkUtils.isValidGlobalIpAddress(ipAddress)) {
                                return ipAddress;
                            }
                        }
                    }
                }
            }
        } catch (FetchletException e) {
            logger.info("Cannot get IPAddress from hostname: cmd - " + cmd, e);
        }
        return null;
    }

    /**
     * This method is responsible for executing ping command ,parsing the output and returning the IP Address
     *
     * @param requestEnv
     * @param cmd
     * @return IP Address from the Ping Command
     */
    private static String executePingByHostnameGetIp(Properties requestEnv, String cmd) {
        try {
            String output = Exec.exec(requestEnv, cmd);
            MultiLineTokenizer tok = new MultiLineTokenizer(output);
            // The Expected output:
            // PING <host> (<ipv4 address>) 56(84) bytes of data.
            // 64 bytes from <ipv4 address>: icmp_seq=1 ttl=64 time=0.357 ms
            // 64 bytes from <host> (<ipv6 address>): icmp_seq=3 ttl=64 time=0.652 ms
            tok.seek(1);
            String str = null;
            while (tok.hasNext()) {
                MultiLineTokenizer.TokenizedLine strLine = tok.next();
                if (strLine != null) {
                    str = strLine.getJoinFields();
                    Matcher strMatcher = PATTERN_IP_FROM_PING_COMMAND.matcher(str);
                    if (strMatcher != null && strMatcher.find()) {
                        String ipAddress = strMatcher.group("ipaddress");
                        if (ipAddress != null && NetworkUtils.isValidGlobalIpAddress(ipAddress)) {
                            return ipAddress;
                        }
                    }
                }
            }
        } catch (FetchletException e) {
            logger.warn("Cannot get IP Address from host name: cmd - " + cmd + " : " + e.getMessage());
        }
        return null;
    }

    /**
     * This method checks via the nslookup command whether a host resolves to an IPv6 address
     * and not to an IPv4 address.
     *
     * @param hostName the name of the host to check
     * @return  a boolean to indicate if the host is an IPv6 host.
     */
    public static boolean isIPv6Hostname(Properties requestEnv, String hostName) {
        Boolean ipv6 = false;
        String nslookupCmd = "/usr/bin/nslookup " + shellQuote(hostName);
        String ipAddress = executeNslookupByHostnameGetIp(requestEnv, nslookupCmd);
        // Any IPv4 answer means the host is not IPv6-only, so the AAAA lookup is not run.
        if (NetworkUtils.isIPv4Address(ipAddress)) {
            return false;
        }
        nslookupCmd = "/usr/bin/nslookup -type=AAAA " + shellQuote(hostName);
        ipAddress = executeNslookupByHostnameGetIp(requestEnv, nslookupCmd);
        // Any global address from the AAAA lookup marks the host as IPv6.
        if (null != ipAddress) {
            ipv6 = true;
        }
        return ipv6;
    }

    /**
     * This method executes a command listing process states, one per line, and returns
     * the percentage of zombie processes.
     *
     * @param requestEnv
     * @param cmd
     * @return zombieProcPercent
     * @throws FetchletException
     */

    public static String getZombieProcInPerc(Properties requestEnv, String cmd) throws FetchletException {
        // The command must print one process state per line. Each line counts as one process.
        String zombieProcPercent = "";
        // With Locale.ENGLISH the decimal separator is always '.', and the result has at most two
        // fraction digits. For example, 1 zombie among 3 lines gives "33.33".
        NumberFormat nf = NumberFormat.getInstance(Locale.ENGLISH);
        nf.setMaximumFractionDigits(2);
        double totalNoOfProc = 0;
        double zombieProc = 0;

        String result = Exec.exec(requestEnv, cmd);

        // Null or empty output throws before the division, so totalNoOfProc is never zero there.
        if (null != result && !result.isEmpty()) {
            Pattern p = Pattern.compile(PROC_ZOMBIE_REGEX, Pattern.MULTILINE);
            Matcher m = p.matcher(result);
            while (m.find()) {
                totalNoOfProc++;
                // The state is the whole line with trailing spaces removed. Only a line equal to
                // "Z" or "z" counts, so leading spaces or any extra text make the line not count.
                if (m.group("state").equalsIgnoreCase("Z")) {
                    zombieProc++;
                }
            }
            zombieProcPercent = nf.format((zombieProc / totalNoOfProc) * 100);
        } else {
            throw new FetchletException(FetchletException.FetchletExceptionType.INTERNAL_EXCEPTION, "No result for command:" + cmd);
        }

        return zombieProcPercent;
    }

}
