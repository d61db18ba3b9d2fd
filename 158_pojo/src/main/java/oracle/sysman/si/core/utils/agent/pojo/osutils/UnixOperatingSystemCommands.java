/*
 * Holds fixed command lines and executable paths for gathering host facts on Unix-like systems,
 * such as boot time, host name, time zone, kernel release, packages, zones and network setup.
 * Nested classes group network and platform tools for Linux, AIX, Solaris and Windows. Many values
 * are built by joining a base path with flags, so changing a base path such as the uname or who
 * path changes every command derived from it. Constants without the public modifier are visible
 * only inside this package.
 */
package oracle.sysman.si.core.utils.agent.pojo.osutils;

/**
 * <p>UnixOperatingSystemCommands Constants class</p>
 *
 */
public class UnixOperatingSystemCommands {

	/*
	 * The following constants are used as generic OS commands.
	 */

	public static final String WHO_CMD       = "/usr/bin/who";
	/**
	 * Evaluates to "/usr/bin/who -b"; the leading space in each suffix like this one separates the
	 * flag from the program path.
	 */
	public static final String BOOT_TIME_CMD = WHO_CMD + " -b";
	public static final String IFCONFIG_CMD  = "/sbin/ifconfig";
	public static final String ECHO          = "echo";

	static String              DLADM_CMD             = "/usr/sbin/dladm";
	/**
	 * DLADM_CMD is not final, so this string is built once when the class is initialized rather
	 * than inlined as a constant; reassigning DLADM_CMD afterwards leaves this value unchanged.
	 */
	static String              S11_LIST_ETHER_ADDR_CMD = DLADM_CMD
			                                                   + " show-phys -m -z "
			                                                   + SolarisOperatingSystemUtils.GLOBAL_ZONE_NAME
			                                                   + " -o ADDRESS,CLIENT";

	/*
	 * The following constants are used as generic OS commands.
	 */

	static final String S10_CHECK_PACKAGE_INSTALLED_CMD = "/usr/bin/pkginfo -q";
	/**
	 * Neither package check includes a package name or a trailing space, so any argument appended
	 * to them needs its own leading separator.
	 */
	static final String S11_CHECK_PACKAGE_INSTALLED_CMD = "/usr/bin/pkg list";

	/**
	 * Same text as Solaris.GET_SMF_SERVICE_STATE_CMD; the two are separate fields, so editing one
	 * does not change the other.
	 */
	static final String SOLARIS_GET_SMF_SERVICE_STATE_CMD = "/usr/bin/svcs -Ho STATE";

	/*
	 * The following constants are used in Solaris as generic OS commands.
	 */

	static final String HOSTID_CMD                        = "/usr/bin/hostid";
	static final String HOSTNAME_CMD                      = "/usr/bin/hostname";
	/**
	 * Base path for six derived commands: OS_NAME_CMD, SOLARIS_OS_RELEASE_CMD,
	 * SOLARIS_OS_VERSION_CMD, UNAME_ALL_CMD, PROC_TYPE_CMD and LINUX_HARDWARE_NAME_CMD.
	 */
	static final String UNNAME_CMD                        = "/bin/uname";

	static final String OS_NAME_CMD                       = UNNAME_CMD + " -s";

	static final String SOLARIS_OS_RELEASE_CMD            = UNNAME_CMD + " -r";
	static final String SOLARIS_OS_VERSION_CMD            = UNNAME_CMD + " -v";
	/**
	 * Reads the options/milestone property of the default restarter service instead of calling a
	 * run-level tool.
	 */
	static final String SOLARIS_OS_RUNLEVEL               = "/bin/svcprop -p options/milestone svc:/system/svc/restarter:default";
	/**
	 * Both time zone commands print the zone abbreviation with +%Z and differ only in where the
	 * date binary lives.
	 */
	static final String SOLARIS_TIMEZONE_CMD              = "/usr/bin/date +%Z";
	static final String LINUX_TIMEZONE_CMD                = "/bin/date +%Z";

	/**
	 * Solaris 10 reads the zone from a plain file, while Solaris 11 asks svccfg for the
	 * timezone/localtime property.
	 */
	static final String S10_TIMEZONEREGION_CMD            = "/usr/bin/cat /etc/TIMEZONE";
	static final String S11_TIMEZONEREGION_CMD            = "/usr/sbin/svccfg -s timezone:default listprop timezone/localtime";

	static final String SOLARIS_ZLOGIN_CMD                = "/usr/bin/pfexec /usr/sbin/zlogin";
	/**
	 * Same as SOLARIS_ZLOGIN_CMD plus the -S flag, zlogin's safe login mode.
	 */
	static final String SOLARIS_ZLOGIN_SAFE_CMD           = "/usr/bin/pfexec /usr/sbin/zlogin -S";
	static final String SOLARIS_DATEINSECONDS_CMD         = "nawk 'BEGIN{print srand()}'";
	/**
	 * %s prints whole seconds and %N a zero-padded nine-digit nanosecond part, so 12 s and 5 ns
	 * print as 12000000005, the total in nanoseconds.
	 */
	public static final String LINUX_DATEINNANOSECONDS_CMD = "/bin/date +%s%N";

	/*
	 * The following constants are used in Linux based and other operating systems.
	 */

	public static final String UNAME_ALL_CMD                = UNNAME_CMD + " -a";
	public static final String PROC_TYPE_CMD                = UNNAME_CMD + " -p";
	public static final String DISTRIBUTOR_VERSION_CMD      = "/bin/cat /proc/version";
	public static final String ADDRESS_LENGTH_BIT_CMD       = "/usr/bin/getconf LONG_BIT";
	public static final String LINUX_HARDWARE_NAME_CMD      = UNNAME_CMD + " -m";
	/**
	 * who -r reports the current run level, while DEFAULT_RUN_LEVEL_CMD finds the initdefault
	 * entry in /etc/inittab.
	 */
	public static final String CURRENT_RUN_LEVEL_CMD        = WHO_CMD + " -r";
	public static final String DEFAULT_RUN_LEVEL_CMD        = "/bin/grep :initdefault: /etc/inittab";
	public static final String LINUX_HOST_FULL_NAME_CMD     = "/bin/hostname -f";
	public static final String LINUX_HOST_NAME_CMD          = "/bin/hostname";
	/**
	 * On AIX the plain hostname is treated as the full name and -s as the short one, the reverse
	 * of the Linux pair above.
	 */
	public static final String AIX_HOST_FULL_NAME_CMD       = "/bin/hostname";
	public static final String AIX_HOST_NAME_CMD            = "/bin/hostname -s";
	public static final String LINUX_SYSTEMCTL_FILE         = "/bin/systemctl";
	public static final String ORACLE_RELEASE_FILE          = "/etc/oracle-release";
	public static final String ORACLE_LINUX_OS_NAME_CMD     = "/bin/cat " + ORACLE_RELEASE_FILE;
	/**
	 * Contains a pipe, so it only works when handed to a shell; lsb_release has no absolute path
	 * and is found through PATH.
	 */
	public static final String LSB_RELEASE_CMD              = "lsb_release -a | grep Description";
	public static final String LINUX_TIME_ZONE_REG_CMD      = "/bin/grep ZONE /etc/sysconfig/clock";
	public static final String LINUX_TIMEDATE_CTL_CMD       = "/usr/bin/timedatectl";

	public static final String SOLARIS_OS_ULIMIT            = "/bin/ulimit -a";
	public static final String SOLARIS_OS_SYSCTL            = "/usr/sbin/sysdef -i";
	public static final String SOLARIS_OS_GETCONF           = "/usr/bin/getconf -a";
	public static final String SOLARIS_OS_ZONENAME          = "/usr/bin/zonename";
	public static final String LINUX_OS_SYSCTL              = "/sbin/sysctl -a";
	public static final String LINUX_OS_GETCONF             = "/usr/bin/getconf -a";
	public static final String LINUX_OS_GET_UUID            = "/sys/hypervisor/uuid";
	/**
	 * Built from LINUX_OS_GET_UUID, which is a file path rather than a command, to print that
	 * file's contents.
	 */
	public static final String LINUX_OS_GET_XEN_VM_UUID     = "/bin/cat " + LINUX_OS_GET_UUID;
	/**
	 * A property key, not a command.
	 */
	public static final String KEY_ZONE_ID                  = "zone.identifier";

	/**
	 * Also relies on a shell for the pipe.
	 */
	public static final String LOCALE                       = "/usr/bin/locale | grep LANG";
	/**
	 * ulimit is a shell builtin, so it has no path. ULIMIT_PRE ends in a space so an option can be
	 * appended directly: adding "-n" gives "ulimit -n".
	 */
	public static final String LINUX_OS_ULIMIT              = "ulimit -a";
	public static final String ULIMIT_PRE                   = "ulimit ";
	public static final String HOST_FILE                    = "/bin/cat /etc/hosts";

	/*
	 * The following constants are used as generic OS commands.
	 */
	public static final String SOLARIS_NSLOOKUP_CMD = "/usr/sbin/nslookup";
	public static final String LINUX_NSLOOKUP_CMD   = "/usr/bin/nslookup";
	public static final String AIX_NSLOOKUP_CMD     = "/usr/bin/nslookup";
	public static final String PS_CMD               = "/bin/ps";

	public static final String HEAD_CMD             = "/usr/bin/head";
	public static final String TAIL_CMD             = "/usr/bin/tail";

	/*
	 * The following constants have the path or command information for different components.
	 */
	public static final String DNS_CONFIG_FILE  = "/etc/resolv.conf";

	/*
	 * The following constants are used for sudo command.
	 */
	public static final String SUDO_PATH = "/usr/bin/sudo";

	/*
	 * The following constants are used as network related OS command related to Linux based operating system.
	 */
	public static class Linux {
		/**
		 * Linux tool paths; the *_CMD fields below combine them with fixed flags.
		 */
		public static final String ARP_PATH      = "/sbin/arp";
		public static final String BRCTL_PATH    = "/usr/sbin/brctl";
		public static final String IFCONFIG_PATH = "/sbin/ifconfig";
		public static final String IBSTAT_PATH = "/usr/sbin/ibstat";
		public static final String IP_PATH       = "/sbin/ip";
		public static final String LSPCI_PATH    = "/sbin/lspci";
		public static final String NETSTAT_PATH  = "/bin/netstat";
		public static final String PING_PATH     = "/bin/ping";
		public static final String PING6_PATH    = "/bin/ping6";
		public static final String IPMITOOL_PATH = "/usr/bin/ipmitool";
		public static final String TRACEROUTE_PATH = "/bin/traceroute";

		public static final String IFCONFIG_A_CMD = IFCONFIG_PATH + " -a";
		public static final String IP_LINK_SHOW_CMD = IP_PATH + " link show";
		public static final String NETSTAT_NR_CMD = NETSTAT_PATH + " -nr";
		public static final String RPM_CMD = "/bin/rpm";
		public static final String TRACEROUTE_N_CMD = TRACEROUTE_PATH + " -n";
		public static final String HOSTNAMECTL = "/bin/hostnamectl";
		public static final String LSCPU = "/bin/lscpu";
		/**
		 * Evaluates to "/usr//bin/lscpu"; the repeated slash is read as one by POSIX path
		 * resolution, naming /usr/bin/lscpu.
		 */
		public static final String OL6_LSCPU = "/usr/" + LSCPU;
		public static final String IP_ADDRESS_STAT = IP_PATH + " -s address";
		public static final String IP_ROUTE = IP_PATH + " route";
		public static final String OS_RELEASE_FILE = "/etc/os-release";
		/**
		 * Pipes the os-release file through grep, so it also needs a shell.
		 */
		public static final String OS_PRETTY_NAME = "/bin/cat "+OS_RELEASE_FILE+" | /bin/grep PRETTY_NAME";

		/**
		 * The trailing space leaves room for a unit name to be appended after show.
		 */
		public static final String SYSTEMCTL_SHOW = "/usr/bin/systemctl -p MainPID show ";

	}

	/*
	 * The following constants are used as network related OS command related to AIX operating system.
	 */
	public static class Aix {
		public static final String ARP_PATH = "/etc/arp";
		public static final String IFCONFIG_PATH = "/etc/ifconfig";
		public static final String NETSTAT_PATH = "/usr/bin/netstat";
		public static final String PING_PATH    = "/etc/ping";
		/**
		 * This value carries the -S flag along with the path, so anything appended comes after
		 * that flag.
		 */
		public static final String PING6_PATH   = "/etc/ping -S";
		public static final String TRACEROUTE_PATH = "/usr/bin/traceroute";

		public static final String IFCONFIG_A_CMD = IFCONFIG_PATH + " -a";
		public static final String NETSTAT_NR_CMD = NETSTAT_PATH + " -nr";
		public static final String TRACEROUTE_N_CMD = TRACEROUTE_PATH + " -n";

	}

	/*
	 * The following constants are used as network related OS command related to Solaris operating system.
	 */
	public static class Solaris {
		public static final String ARP_PATH = "/usr/sbin/arp";
		public static final String DLADM_PATH = "/usr/sbin/dladm";
		public static final String EGREP_PATH = "/usr/xpg4/bin/egrep";
		public static final String FLOWADM_PATH = "/usr/sbin/flowadm";
		public static final String IBSTAT_PATH = "/usr/sbin/ibstat";
		public static final String KSTAT_PATH = "/usr/bin/kstat";
		public static final String IPADM_PATH = "/usr/sbin/ipadm";
        public static final String IPMITOOL_PATH = "/usr/sbin/ipmitool";
		public static final String NETSTAT_PATH = "/usr/bin/netstat";
		public static final String PING_PATH    = "/usr/sbin/ping";
		public static final String PRTCONF_PATH  = "/usr/sbin/prtconf";
		public static final String SORT_PATH   = "/usr/bin/sort";
		public static final String ZONEADM_PATH   = "/usr/sbin/zoneadm";
		public static final String ZONENAME_PATH = "/usr/bin/zonename";
		public static final String ZONECFG_PATH = "/usr/sbin/zonecfg";
		public static final String PFEXEC_PATH  = "/usr/bin/pfexec";
		public static final String LDM_PATH ="/usr/sbin/ldm";
		public static final String EVSADM_PATH ="/usr/sbin/evsadm";
		public static final String TRACEROUTE_PATH ="/usr/sbin/traceroute";

		/**
		 * -t turns on taint checks with warnings and -CO makes standard output UTF-8; the trailing
		 * space lets a script or argument follow.
		 */
		public static final String PERL_TAINT = "/usr/bin/perl -tCO ";
		/**
		 * A release string to compare against, not a command.
		 */
		public static final String SOLARIS_OS_11 = "5.11";
		/**
		 * Ends with a space so a kstat name can be appended after -n.
		 */
		public static final String KSTAT_N_CMD = KSTAT_PATH + " -n ";
		public static final String NETSTAT_NR_CMD = NETSTAT_PATH +" -nr";
		public static final String NETSTAT_IAN_CMD = NETSTAT_PATH +" -ian";
		public static final String ZONEADM_LIST_ALL_CMD = ZONEADM_PATH + " list -cp";
		/**
		 * Runs ldm through pfexec, with a space placed between the two paths.
		 */
		public static final String PFEXEC_LDM_LIST_ALL_CMD = PFEXEC_PATH + " " + LDM_PATH + " ls";
		public static final String PFEXEC_LDM_VERSION_CMD = PFEXEC_PATH + " " + LDM_PATH + " -V";
		public static final String INSTRUCTION_SET_ARCH_CMD = "/bin/isainfo -b";
		public static final String PKG_CMD = "/usr/bin/pkg";
		public static final String PKGCHK_CMD = "/usr/sbin/pkgchk";
		/**
		 * Uses the outer HEAD_CMD and TAIL_CMD to take the first and the last line of /etc/release
		 * respectively.
		 */
		public static final String GET_RELEASE_FROM_FILE_CMD = HEAD_CMD + " -1 /etc/release";
		public static final String GET_PATCHSET_FROM_RELEASE_FILE_CMD = TAIL_CMD + " -1 /etc/release";
		public static final String GET_SMF_SERVICE_STATE_CMD = "/usr/bin/svcs -Ho STATE";
		public static final String GET_EVS_CONTROLLER_NAME_CMD = EVSADM_PATH + " show-prop -p controller -c -o VALUE";
		public static final String GET_EVS_CONTROLLER_UUID_CMD = EVSADM_PATH + " show-controlprop -c -o value -p uuid";

		/**
		 * -H drops the header row, so the output holds only the line for the entire package.
		 */
		public static final String PKG_ENTIRE = PKG_CMD + " list -H entire";

		public static final String TRACEROUTE_AN_CMD = TRACEROUTE_PATH + " -an";
	}

	/*
	 * The following constants are used as network related OS command related to Windows operating system.
	 */
	public static class Windows {
		/**
		 * Windows tools are given as bare executable names, resolved through the search path;
		 * IPCONFIG_ALL_CMD appends the /ALL switch.
		 */
		public static final String IPCONFIG_PATH = "ipconfig.exe";
		public static final String TRACERT_PATH = "tracert.exe";

		public static final String IPCONFIG_ALL_CMD = IPCONFIG_PATH + " /ALL";
		public static final String TRACERT_D_CMD = TRACERT_PATH + " -d";
	}
}
