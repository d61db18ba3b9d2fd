/*
 * Backs the cluster provisioning pages with input checks, subnet arithmetic, repository lookups
 * and remote work on hosts through their agents. Static helpers validate node names, IP addresses
 * and duplicate entries, and return the text SUCCESS or FAILURE rather than booleans. Other
 * helpers query repository tables for an agent URL, filesystem metrics, target GUIDs and the
 * agent's PerlBin property. Remote helpers send short perl programs to a host to measure free
 * space, pick an oracle base directory, run disk discovery, or introspect Windows hardware after
 * staging software-library files. Instance fields hold job IDs and target lists, which
 * getJobStatus and getJobOutput read and the delete methods clear.
 */
package oracle.sysman.pp.racprov.ui;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.patch.util.PatchVerify;
import oracle.sysman.emInternalSDK.core.patch.util.TargetsSql;
import oracle.sysman.emInternalSDK.core.provcommon.api.HostAdminUtils;
import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emInternalSDK.core.provcommon.ui.selcompsftlib.util.DbProvisioningSwlibProvisionContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialAttribute;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.RemoteCtrl;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationResult;
import oracle.sysman.emSDK.job.JobManager;
import oracle.sysman.emSDK.job.dtd.Target;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.context.ProvisionContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.swlib.storage.FileEntry;

import org.apache.log4j.Category;

public class RacProvisioningHelper {

	/**
	 * Job IDs read by getJobStatus, getJobOutput and the delete methods. Each delete method sets
	 * its ID back to null, after which getJobOutput returns an empty list and getJobStatus finds
	 * no row, so it reports the job as finished and failed.
	 */
	private String windowsHostInformationJobID = null;
	private String asmJobID = null;

	/**
	 * Internal software-library path of the Windows introspection component. It is used both to
	 * get the staged file name and to fetch the file's contents.
	 */
	private static final String WIN_HOST_INFO_DIRECTIVE = "DB Provisioning/11.2.0.1.0/windows/Introspect Windows Hardware";
	/**
	 * Target lists paired with the job IDs. getJobOutput binds each entry to one TARGET_NAME
	 * placeholder.
	 */
	private String[] windowsHostInfoTargets = null;
	private String[] asmJobTargets = null;

	private static final Category LOGGER = Category.getInstance(RacProvisioningHelper.class);
	/**
	 * Output of the last Windows host-information run, set by the instance submit method or by the
	 * setter. It is null when that run produced nothing usable.
	 */
	private String windowsHwInfoOutput = null;
	/**
	 * Matches a host by either target name or display name, so both placeholders receive the same
	 * host name. The joins to the current host configuration snapshot and the OS summary keep out
	 * hosts that have no current snapshot.
	 */
	private static final String getTargetEmdURL = "SELECT t.emd_url as emd_url " +
			"FROM mgmt_targets t, gc$ecm_gen_snapshot s, MGMT$OS_SUMMARY os " +
			"WHERE (t.target_type = 'host' AND (t.target_name = ? OR t.display_name = ?) AND " +
			"s.snapshot_type = 'll_host_config' AND s.target_type = 'host' AND s.is_current = 'Y' AND " +
			"s.snapshot_guid = os.snapshot_guid) ";

	/**
	 * HEXTORAW turns the hex job-id text into the raw key. getJobStatus maps the single integer
	 * column to its finished and succeeded flags.
	 */
	private static final String JOB_STATUS_QUERY = "SELECT STATUS_INTERNAL " +
			"FROM MGMT$JOB_EXECUTION_HISTORY " +
			"WHERE JOB_ID = HEXTORAW(?)";
	/**
	 * Perl that runs df -lk from root, skips the header row, and reads free KB from the fourth
	 * field and the mount point from the sixth. It prints the mount with the most free space and
	 * appends mounts that tie it, comma-separated. For example, /u01 at 800, /u02 at 900 and /u03
	 * at 900 print "/u02,/u03".
	 */
	private static final String GET_ORABASE_CANDIDATES = "chdir(\"/\");\n" +
			"my @temp = `/bin/df -lk`;\n" +
			"my $oraBase = \"\";\n" +
			"my $freeKB = 0;\n" +
			"my $size = @temp;\n" +
			"for (my $i = 1; $i < $size; $i++)\n" +
			"{\n" +
			"$line = $temp[$i];\n" +
			"$_ = $line;\n" +
			"my @tokens = split;\n" +
			"my $tfree = int($tokens[3]);\n" +
			"if($tfree > $freeKB)\n" +
			"{" +
			"$freeKB = $tfree;" +
			"$oraBase = $tokens[5];" +
			"}\n" +
			"elsif($tfree == $freeKB)\n" +
			"{" +
			"$oraBase = $oraBase.\",\".$tokens[5];" +
			"}\n" +
			"}\n" +
			"print $oraBase;\n";
	private static final String fetchFileType = "RFS_DIRS";
	private static final String MAX_FILES = "500";

	/**
	 * Reads one current metric value for one target and one key. For the Filesystems metric the
	 * key is the mount path.
	 */
	private static final String GET_METRIC_VALUE = "SELECT value " +
			"FROM mgmt_current_metrics " +
			"WHERE (metric_guid = HEXTORAW(?))  and (target_guid = HEXTORAW(?)) and (key_value = ?)";
	/**
	 * Resolves the GUID of one column of the host Filesystems metric, such as the pctAvailable or
	 * size names below.
	 */
	private static final String GET_METRIC_GUID = "SELECT unique metric_guid " +
			"FROM mgmt_metrics " +
			"WHERE (target_type = 'host') and (metric_name = 'Filesystems') and (metric_column = ?)";
	private static final String GET_TARGET_GUID = "SELECT unique target_guid " +
			"FROM mgmt_targets " +
			"WHERE (target_type = 'host') and (target_name = ?) ";
	private static final String PCT_AVAILABLE = "pctAvailable";
	private static final String SIZE = "size";

	//Function to find subnet for given ip and subnet mask
	public String findSubNet(String strIP, String strSubNet) {
		String[] ip = strIP.split("\\.");
		String[] subnet = strSubNet.split("\\.");

		// Check for correctness of ip and subnet
		if (ip.length != 4 || subnet.length != 4) {
			System.out.println("Incorrect IP address or subnet");
			return null;
		}

		try {

			return (Integer.parseInt(ip[0]) & Integer.parseInt(subnet[0]))
					+ "." + (Integer.parseInt(ip[1]) & Integer.parseInt(subnet[1]))
					+ "." + (Integer.parseInt(ip[2]) & Integer.parseInt(subnet[2]))
					+ "." + (Integer.parseInt(ip[3]) & Integer.parseInt(subnet[3]));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	//Function to get the local host name
	public String getLocalHostName() {
		try {

			// The canonical name comes from a lookup of the local address. On any failure the
			// method returns the literal text "NULL", not a null reference.
			InetAddress ipAdd = InetAddress.getLocalHost();
			return ipAdd.getCanonicalHostName();

		} catch (UnknownHostException uhe) {
			uhe.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return "NULL";
	}

	//This function is used to validate that there is no bad charcter in the input
	public String validateForBadCharacter(String input, String badChars) {
		// Blank input passes. Any character listed in badChars fails. After that, any character
		// above 'z' also fails, which covers non-ASCII text and also '{', '|', '}' and '~' even
		// when badChars leaves them out.
		String status = new String("SUCCESS");

		input = input.trim();
		if ((input == null) || (input.trim().length() == 0)) {
			return "SUCCESS";
		}
		for (int i = 0; i < badChars.length(); i++) {
			if (input.indexOf(badChars.charAt(i)) != -1) {
				return "FAILURE";
			}
		}
		for (int i = 0; i < input.length(); i++) {
			if (input.charAt(i) > 'z') {
				LOGGER.debug("Multibyte char " + input.charAt(i));
				return "FAILURE";
			}
		}

		return status;
	}

	public String validateForBadCharacter(String[] strList, String badChars) {

		// Stops at the first failing entry. An empty array yields SUCCESS.
		for (int i = 0; i < strList.length; i++) {
			if (validateForBadCharacter(strList[i], badChars).equalsIgnoreCase("FAILURE")) {
				return "FAILURE";
			}
		}

		return "SUCCESS";
	}

	/**
	 * A fresh list per call means only duplicates within this one array count. The entries of the
	 * caller's array are trimmed in place.
	 */
	public String checkForDuplicateEntry(String[] nodes) {

		List nodeList = new ArrayList();

		return verifyDuplicates(nodes, nodeList);

	}

	public String checkForDuplicateIPEntry(String[] nodes) {

		List nodeList = new ArrayList();

		return verifyDuplicateIPs(nodes, nodeList);
	}

	/**
	 * Compares short host names case-insensitively, keeping only the text before the first dot, so
	 * "node1.example.com" and "NODE1" collide. The loop keeps going after a duplicate, so every
	 * entry is trimmed and recorded in nodeList. That lets a caller pass the same list to a second
	 * call.
	 */
	private String verifyDuplicates(String[] nodes, List nodeList) {

		String status = "SUCCESS";

		for (int i = 0; i < nodes.length; i++) {
			// The trimmed value is written back into the caller's array.
			nodes[i] = nodes[i].trim();

			String node = nodes[i];

			if (nodes[i].indexOf(".") != -1) {
				//Check if domain name is also used
				node = nodes[i].substring(0,nodes[i].indexOf("."));

			}

			if (nodeList.indexOf(node.toLowerCase()) != -1) {
				status = "FAILURE";
			} else {
				nodeList.add(node.toLowerCase());
			}
		}

		return status;
	}

	/**
	 * Both passes share nodeList, so the second array is checked against itself and against every
	 * name from the first. For example, {"a","b"} followed by {"B.dom"} fails on the second pass.
	 */
	public String checkForDuplicateEntry(String[] nodes1 , String[] nodes2) {

		List nodeList = new ArrayList();

		//Check for duplicate in nodes1 and add each to a list so that they need not be checked against nodes2.
		if(verifyDuplicates(nodes1, nodeList).equals("FAILURE")){
			return "FAILURE";
		}

		//Check for duplicates nodes2 and check each against nodes1
		if(verifyDuplicates(nodes2, nodeList).equals("FAILURE")){
			return "FAILURE";
		}

		return "SUCCESS";
	}

	/**
	 * Works like verifyDuplicates but compares whole trimmed strings, because the dots in an IP
	 * are significant. Blank entries are skipped, so several empty optional fields do not count as
	 * duplicates.
	 */
	private String verifyDuplicateIPs(String[] nodes, List nodeList) {

		String status = "SUCCESS";

		for (int i = 0; i < nodes.length; i++) {
			nodes[i] = nodes[i].trim();

			String node = nodes[i];

			//Ignore blank ip
			if(!node.equalsIgnoreCase("")){
				if (nodeList.indexOf(node.toLowerCase()) != -1) {
					status = "FAILURE";
				} else {
					nodeList.add(node.toLowerCase());
				}
			}



		}

		return status;
	}

	/**
	 * The shared list makes an address that appears in both arrays fail on the second pass.
	 */
	public String checkForDuplicateIPEntry(String[] nodes1 , String[] nodes2) {

		List nodeList = new ArrayList();

		//Check for duplicate in nodes1 and add each to a list so that they need not be checked against nodes2.
		if(verifyDuplicateIPs(nodes1, nodeList).equals("FAILURE")){
			return "FAILURE";
		}

		//Check for duplicates nodes2 and check each against nodes1
		if(verifyDuplicateIPs(nodes2, nodeList).equals("FAILURE")){
			return "FAILURE";
		}

		return "SUCCESS";
	}

	/**
	 * Relies on validateIP, so null and blank entries pass. The first invalid address ends the
	 * loop with FAILURE.
	 */
	public String validateIPs(String[] ipList) {

		for (int i = 0; i < ipList.length; i++) {
			if (!validateIP(ipList[i])) {
				return "FAILURE";
			}
		}

		return "SUCCESS";
	}

	public boolean validateIP(String ipAddress) {

		if (ipAddress == null) {
			return true;
		}

		if (ipAddress.trim().equalsIgnoreCase("")) {
			return true;
		}

		String validChars = ".0123456789";

		try {

			if (ipAddress == null) {
				return false;
			}

			// Check for invalid chars
			int dots = 0;
			for (int i = 0; i < ipAddress.length(); i++) {
				String chr = ipAddress.substring(i, i + 1);

				// Invalid char
				if (validChars.indexOf(chr) == -1) {
					return false;
				}

				if (chr.equalsIgnoreCase(".")) {
					dots++;
				}
			}

			// There should be only 3 dots
			if (dots != 3) {
				return false;
			}

			// The IP should not start or end with a period
			int dot1 = ipAddress.indexOf(".");
			// The three dot positions slice the address into its four numeric parts.
			int dot2 = ipAddress.indexOf(".", dot1 + 1);
			int dot3 = ipAddress.indexOf(".", dot2 + 1);

			if (".".equalsIgnoreCase(ipAddress.substring(0, 1))
					|| ".".equalsIgnoreCase(ipAddress
							.substring(ipAddress.length() - 1, ipAddress
									.length()))) {
				return false;
			}

			int ip1 = Integer.parseInt(ipAddress.substring(0, dot1));
			if (ip1 > 255) {
				return false;
			}

			int ip2 = Integer.parseInt(ipAddress.substring(dot1 + 1, dot2));
			if (ip2 > 255) {
				return false;
			}

			int ip3 = Integer.parseInt(ipAddress.substring(dot2 + 1, dot3));
			if (ip3 > 255) {
				return false;
			}

			int ip4 = Integer.parseInt(ipAddress.substring(dot3 + 1,
					ipAddress.length()));
			if (ip4 > 255) {
				return false;
			}

			if (ip1 == 0 && ip2 == 0 && ip3 == 0 && ip4 == 0) {
				return false;
			}

			return true;
		}//end try
		catch (Exception e) {
			return false;
		}
	}

	public String validateNodeNames(String[] nodeNames) {

		for (int i = 0; i < nodeNames.length; i++) {

			if (validateNodeName(nodeNames[i]).equalsIgnoreCase("FAILURE")) {
				return "FAILURE";
			}
		}
		return "SUCCESS";
	}

	/* This function checks that input string does not contain any bad characters with few exceptions.
	 * Returns FAILURE when 1) There are bad characters, 2) Name contains ".." or "--", 3) Name starts/ends with dot,
	 * 4) Name starts/ends with hyphen and 5) Name contains no alphabetic character. Returns SUCCESS otherwise.
	 */
	public String validateNodeName(String nodeName) {

		// Space is in the list, so embedded blanks fail. Hyphen, dot and underscore are not listed
		// and lie below 'z', so they pass here; the checks below then limit how hyphens and dots
		// may appear.
		String badChars = "!@%^&*()+=\\|`~[{]};:'\",<>/?#$ ";

		nodeName = nodeName.trim();
		if ((nodeName == null) || (nodeName.trim().length() == 0)) {
			return "FAILURE";
		}

		if (validateForBadCharacter(nodeName, badChars).equals("FAILURE")) {
			return "FAILURE";
		}

		if (nodeName.indexOf("..") != -1) {
			return "FAILURE";
		}
		if (nodeName.indexOf("--") != -1) {
			return "FAILURE";
		}

		if (nodeName.startsWith(".") || nodeName.endsWith(".")) {
			return "FAILURE";
		}
		
		if (nodeName.startsWith("-") || nodeName.endsWith("-")) {
			return "FAILURE";
		}

		// At least one ASCII letter must appear somewhere: "10-20" fails, while "n10" passes.
		if (!nodeName.matches(".*[a-zA-Z].*")) {
			System.out.println("No alphabet found");
			return "FAILURE";
		}

		return "SUCCESS";
	}

	/**
	 * Both bounds are inclusive. With min 1 and max 15, "abc" passes and a 16-character name
	 * fails.
	 */
	public String checkMaxMinlength(String name, int minLength, int maxLength) {

		if ((name.length() < minLength) || (name.length() > maxLength)) {
			return "FAILURE";
		}

		return "SUCCESS";
	}

	/**
	 * Resolves each name through DNS and compares neighbours (0 with 1, 1 with 2, and so on), so
	 * passing every pair puts all nodes in one subnet. A mismatch returns FAILED at once. An
	 * unresolvable name sets FAILED but the loop continues. Fewer than two names leaves PASSED,
	 * and a null argument gives NOT_EXECUTED.
	 */
	public static String subnetValidation(String[] nodeNames, String subnetMask) {
		String status = "PASSED";
		if (subnetMask == null || nodeNames == null) {
			return "NOT_EXECUTED";
		}

		for (int i = 0; i < nodeNames.length - 1; i++) {
			try {
				String ip1 = InetAddress.getByName(nodeNames[i]).getHostAddress();
				String ip2 = InetAddress.getByName(nodeNames[i + 1]).getHostAddress();
				if (!isSameSubnet(subnetMask, ip1, ip2)) {
					return "FAILED";
				}
			} catch (UnknownHostException uhe) {
				System.out.println("Unknown host " + nodeNames[i]);
				status = "FAILED";
			}

		}

		return status;
	}

	private static boolean isSameSubnet(String subnetMask, String ip1, String ip2) {

		int[] subnetOctets = getOctets(subnetMask);
		int[] ip1Octets = getOctets(ip1);
		int[] ip2Octets = getOctets(ip2);

		if (((subnetOctets[0] & ip1Octets[0]) == (subnetOctets[0] & ip2Octets[0]))
				&& ((subnetOctets[1] & ip1Octets[1]) == (subnetOctets[1] & ip2Octets[1]))
				&& ((subnetOctets[2] & ip1Octets[2]) == (subnetOctets[2] & ip2Octets[2]))
				&& ((subnetOctets[3] & ip1Octets[3]) == (subnetOctets[3] & ip2Octets[3]))) {
			return true;
		} else {
			return false;
		}

	}

	/**
	 * Works like findSubNet, but goes through getOctets, so it also accepts the eight-hex-digit
	 * form. Unparsable parts come out as 0 instead of making the whole result null.
	 */
	public static String getSubnetNumber(String subnetMask, String ip) {
		int[] subnetOctets = getOctets(subnetMask);
		int[] ip1Octets = getOctets(ip);

		String subnetNumber = "" + (subnetOctets[0] & ip1Octets[0]) + "." +
				(subnetOctets[1] & ip1Octets[1]) + "." +
				(subnetOctets[2] & ip1Octets[2]) + "." +
				(subnetOctets[3] & ip1Octets[3]);

		return subnetNumber;
	}

	/**
	 * Accepts dotted decimal, or a single token of hex digits read in two-character pairs from the
	 * end; "C0A80A25" becomes 192, 168, 10, 37. A single token shorter than eight characters
	 * returns all zeros. A parse failure is printed and leaves the remaining octets at 0.
	 */
	private static int[] getOctets(String nodeName) {

		String[] tokens = nodeName.split("\\.");

		int octets[] = new int[4];
		try {

			// if splitting did not succeed, then try splitting with two hex chars each
			if (tokens.length == 1) {

				// if it is hex, it should be an 8 chars
				if (nodeName.length() < 8) {
					return octets;
				}

				tokens = new String[4];
				for (int j = 0; j < 4; j++) {
					// j=0 takes the last two characters into octet 3, and j=3 takes the first pair
					// of the last eight characters into octet 0.
					String tmp = nodeName.substring(nodeName.length() - 2 * j - 2, nodeName.length() - 2 * j);
					tokens[3 - j] = "" + Integer.parseInt(tmp, 16);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		int i = 0;
		try {
			for (i = 0; i < 4; i++) {
				octets[i] = Integer.parseInt(tokens[i]);
			}
		} catch (NumberFormatException nex) {
			nex.printStackTrace();
		}
		return octets;
	}

	/**
	 * Returns the URL from the first row. The result is null when the host is unknown or lacks a
	 * current snapshot, and "" after an SQL error. The statement and result set are closed in
	 * finally in every case.
	 */
	public static String getHostEmdURL(Connection conn, String hostName) {

		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = getTargetEmdURL;
		String retEmdURL = null;

		try {
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, hostName);
			stmt.setString(2, hostName);
			rs = stmt.executeQuery();
			if (rs.next()) {
				retEmdURL = rs.getString(1);
			}
		} catch (SQLException sqle) {
			retEmdURL = "";
		} finally {
			JDBCUtil.close(stmt, rs);
		}
		return retEmdURL;
	}

	/*
   * Utility method to provide free space (KB) for the given path,
   * computed on the host by a remote perl script.
   */
	public static long getFreeSpace(String targetEmdUrl, Locale locale, String host, String username,
			String password, String dir) {
		// Builds a one-line perl program that loads a helper script from the agent's scripts
		// directory and prints the integer free KB for dir, run as perl -e through
		// PatchVerify.remoteOp. A nonzero exit or any exception gives 0. Output that is not a
		// plain integer becomes -1 through parseLong.
		long freeKB = 0;
		String freeSpace = "0";
		int exitVal = 0;
		try {
			// dir sits inside a single-quoted perl literal, so it is escaped first; otherwise a
			// quote or backslash in the path would end the literal early. For example, /data/it's
			// becomes '/data/it\'s'.
			String script = "use strict;require '%scriptsdir%/osm/ecmCloneHome.pl';"
					+ "setOutputAutoflush();my $freeKB = int(getFreeSpace('" + escapePerlSingleQuoted(dir) + "'));print $freeKB;exit 0;";

			EMDClient ec = EMDClient.createRemoteEMDClient(targetEmdUrl);
			String command = "%perlbin%/perl";
			String[] args = { "-e", script };
			RemoteOperationResult result = PatchVerify.remoteOp(locale, ec, username, password, command, args, null);
			exitVal = result.getExitVal();
			if (exitVal == 0) {
				freeSpace = result.getOutput();
			}

		} catch (Exception e) {
			freeSpace = "0";
		}
		freeKB = parseLong(freeSpace);
		return freeKB;
	}

	/**
	 * Backslashes are doubled before quotes are escaped. In the reverse order, the backslash added
	 * for each quote would be doubled too. Null passes through unchanged.
	 */
	private static String escapePerlSingleQuoted(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * Escapes in two layers. First the value is made safe inside a shell single-quoted string by
	 * closing, escaping and reopening the quote (' becomes '\''). Then \, ", $ and @ are escaped
	 * so the text survives the perl double-quoted string that submitAsmJob builds. For example,
	 * a'b becomes a'\''b and then a'\\''b, which perl reads back as a'\''b.
	 */
	private static String escapeShellSingleQuotedInPerl(String value) {
		if (value == null) {
			return null;
		}
		String shell = value.replace("'", "'\\''");
		return shell.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$").replace("@", "\\@");
	}

	/**
	 * Reads repository metrics rather than the host itself, in five lookups: the GUIDs of
	 * pctAvailable and size, the host's target GUID, then the two current values keyed by dir. The
	 * result is pctAvail × size / 100, so 25 and 2048 give 512.0. Missing rows give "0" and a
	 * result of 0; text that Long.parseLong rejects becomes -1 before the multiplication.
	 */
	public static double getFreeSpace(Connection conn, String host, String dir) {
		//comment: getting free space under the required path
		double freeMB = 0;
		long pctAvail = 0;
		long absSize = 0;

		String pctAvailableMG = getMetricGuid(conn, PCT_AVAILABLE);
		String sizeMG = getMetricGuid(conn, SIZE);
		String targetGuid = getTargetGuid(conn, host);
		String pctAvailable = getMetricValue(conn, pctAvailableMG, targetGuid, dir);
		String size = getMetricValue(conn, sizeMG, targetGuid, dir);

		pctAvail = parseLong(pctAvailable);
		absSize = parseLong(size);
		System.out.println("pctAv:" + pctAvail);
		System.out.println("absSize:" + absSize);

		freeMB = pctAvail * absSize * 0.01;
		return freeMB;
	}

	/**
	 * Uses only the first row. The result is "0" when there is no row or after an SQL error, which
	 * is logged.
	 */
	public static String getMetricValue(Connection conn, String metricGuid, String targetGuid, String dir) {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = GET_METRIC_VALUE;
		String metricValue = "0";
		try {
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, metricGuid);
			stmt.setString(2, targetGuid);
			stmt.setString(3, dir);
			rs = stmt.executeQuery();
			if (rs != null && rs.next()) {
				metricValue = rs.getString(1);
			}
		} catch (SQLException e) {
			LOGGER.error("Error while fetching metric value", e);
		} finally {
			JDBCUtil.close(stmt, rs);
		}

		System.out.println("metricValue:" + metricValue);
		return metricValue;
	}

	/**
	 * Returns "" when no row matches. SQL errors are swallowed and also leave "".
	 */
	public static String getMetricGuid(Connection conn, String metric) {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = GET_METRIC_GUID;
		String metricGuid = "";
		try {
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, metric);
			rs = stmt.executeQuery();
			if (rs != null && rs.next()) {
				metricGuid = rs.getString(1);
			}
		} catch (SQLException e) {

		} finally {
			JDBCUtil.close(stmt, rs);
		}

		System.out.println("metric:" + metric);
		System.out.println("metricGuid:" + metricGuid);
		return metricGuid;
	}

	/**
	 * Matches host targets by exact target name only, unlike getHostEmdURL, which also accepts the
	 * display name. The result is "" when nothing matches or an SQL error occurs.
	 */
	public static String getTargetGuid(Connection conn, String targetName) {
		PreparedStatement stmt = null;
		ResultSet rs = null;
		String sql = GET_TARGET_GUID;
		String targetGuid = "";

		try {
			stmt = conn.prepareStatement(sql);
			stmt.setString(1, targetName);
			rs = stmt.executeQuery();
			if (rs != null && rs.next()) {
				targetGuid = rs.getString(1);
			}
		} catch (SQLException e) {

		} finally {
			JDBCUtil.close(stmt, rs);
		}
		System.out.println("target:" + targetName);
		System.out.println("targetGuid:" + targetGuid);

		return targetGuid;
	}

	/**
	 * Resolves the host's agent client through HostAdminUtils and runs command with
	 * commandParamsArr, feeding it commandToExecute. output is a caller-owned array of length at
	 * least one, whose slot 0 receives the result. The method returns true only when the exit
	 * value is 0, no exception was raised and output[0] is non-null; every exception becomes
	 * false.
	 */
	public static boolean executeCommand(PageInfo pageInfo, String host,
			String username, String password, String command, String commandToExecute,
			String[] commandParamsArr, String[] output) {

		Exception ex = null;
		int remOpExitVal = 0;
		boolean status = true;

		try {
			EMDClient emdClient = HostAdminUtils.getEMDClient(host, pageInfo);

			remOpExitVal = HostAdminUtils.executeRemoteCommand(emdClient, username, password, command, commandParamsArr, commandToExecute, output);

		} catch (RemoteOperationException remOpEx) {
			ex = remOpEx;
		} catch (CommException commEx) {
			ex = commEx;
		} catch (Exception e) {
			ex = e;
		}

		if (remOpExitVal != 0 || ex != null || output[0] == null) {
			status = false;
		}
		return status;

	}

	/*
  *  Choosing by free disk space is unreliable where several mount points
  *  share the same physical space, so the lowest /u0x/app directory
  *  under root is used as the oracle base candidate.
  */
	public static String getOraBaseCandidate(PageInfo pageInfo, String host,
			String username, String password) {

		// "/u10" sorts after every "/u0N/app" because '0' < '1' at index 2, so any accepted match
		// replaces it.
		String oraBase = "/u10"; // initial value. Guaranteed to be greater than
		// any string of type /u0x/app

		String[] output = new String[1];

		String GET_DIRS_UNDER_ROOT = "open(TEST, \"ls -ld /u0*/app |\");" +
				"my $oraBase = \"\";" +
				"while(<TEST>){my @tokens = split;" +
				"$oraBase = $oraBase.\",\".$tokens[8];}print $oraBase;";

		String commandToExecute = GET_DIRS_UNDER_ROOT;
		// perl reads the script from stdin
		String command = "%perlbin%/perl";
		String[] commandParamsArr = { "-" };

		boolean status = RacProvisioningHelper.executeCommand(pageInfo, host,
				username, password, command, commandToExecute, commandParamsArr, output);

		LOGGER.debug("getOraBaseCandidate: output of dir under root: " + output[0]);

		if (status) {
			StringTokenizer tokenizer = new StringTokenizer(output[0], ",");
			String temp = "";
			while (tokenizer.hasMoreTokens()) {
				temp = tokenizer.nextToken();
				// Only exact /u01/app through /u09/app are accepted, and the lexically smallest
				// wins: /u05/app and /u02/app give /u02/app. Names such as /u0a/app are ignored.
				for (int i = 1; i <= 9; i++) {
					if (temp.equals("/u0" + i + "/app") && temp.compareTo(oraBase) < 0) {
						oraBase = temp;
					}
				}

			}

		}

		// Falls back to /u01/app when the command failed or no entry matched.
		if (oraBase.equals("") || oraBase.equals("/u10")) {
			oraBase = "/u01/app"; //default value
		}

		return oraBase;
	}

	/*
   * Stage and run the asm disk discovery utility on the given target and return its output.
   */
	public String submitAsmJob(PageInfo pageInfo, String targetName, boolean isWindows, String username,
			String password, String procGUID, String diskString) {
		// Picks the Windows or all-platform tool and run-script paths, locates the host's agent,
		// and looks up both main file names. It then creates /tmp with mkpath, uploads both files
		// and runs the run script through perl reading its program from stdin. It returns the
		// output only when the exit value is 0 and the text is non-empty, and null otherwise. The
		// finally block removes both staged files, even after a mid-way failure.
		LOGGER.debug("new submitAsmJob(): Requesting for a connection.");
		Connection repConn = RacProvisioningUtil.getConnection(pageInfo.getServletRequest());
		List jobIds = new ArrayList();
		RemoteOperationResult result = null;
		String command = null;
		String parms = null;
		String[] args = null;
		String stdin = null;
		String output = null;
		String planFileName = null;
		String remoteWorkDir = "/tmp";
		int exitVal = -1;
		String planCompSWLibPath = null;
		String planCompName = null;
		String planDirSWLibPath = null;
		String planDirName = null;
		String TARGET_TYPE = "host";
		EMDClient client = null;

		String targetPlanComp = null;
		String targetPlanDir = null;
		if (isWindows) {
			planCompSWLibPath = "/DB Provisioning/11.2.0.1.0/windows/Asmtool";
			planDirSWLibPath = "/DB Provisioning/11.2.0.1.0/windows/Run Asmtool Utility";
		} else {
			planCompSWLibPath = "/DB Provisioning/11.2.0.1.0/all_platforms/Kfod";
			planDirSWLibPath = "/DB Provisioning/11.2.0.1.0/all_platforms/Run Kfod Utility";
		}
		try {
			// An unreachable agent returns null before anything is staged, so the cleanup below
			// does not run.
			client = EMDClient.createRemoteEMDClient(TargetsSql.locateEMD(repConn, targetName, "host"));
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		try {
			/* Retrieve ASM component information */
			planCompName = getComponentFileName(repConn, planCompSWLibPath);
			planDirName = getComponentFileName(repConn, planDirSWLibPath);

			targetPlanComp = remoteWorkDir.replace("\\", "/") + File.separator
					+ planCompName;
			targetPlanDir = remoteWorkDir.replace("\\", "/") + File.separator
					+ planDirName;

			/* Set up command and parameters */
			parms = "-diskString '" + escapeShellSingleQuotedInPerl(diskString) + "'" + " -workDir " + "'" + remoteWorkDir + "'";
			String stdinComp = "";
			String stdinDir = "";
			if (isWindows) {
				targetPlanComp = targetPlanComp.replace("\\", "/");
				targetPlanDir = targetPlanDir.replace("\\", "/");

				// Paths keep forward slashes since perl cannot handle file paths with \\.
				/* On windows, invoke the script using perl.exe */
				stdinComp = "my $execute_command=\"perl " + targetPlanComp + " " + parms + "\"" + ";\nsystem($execute_command);\nexit $?;\n";
				stdinDir = "my $execute_command=\"perl " + targetPlanDir + " " + parms + "\"" + ";\nsystem($execute_command);\nexit $?;\n";
				// On Windows the perl path comes from the agent's PerlBin property. Elsewhere the
				// %perlbin% token is passed through unchanged.
				command = getPerlBin(targetName, repConn) + "\\perl.exe";
			} else {
				stdinComp = "my $execute_command=\"perl " + targetPlanComp + " " + parms + "\"" + ";\nsystem($execute_command);\nexit $?;\n";
				stdinDir = "my $execute_command=\"perl " + targetPlanDir + " " + parms + "\"" + ";\nsystem($execute_command);\nexit $?;\n";

				command = "%perlbin%/perl";
			}
			// "-" makes perl read its program from the stdin text given to remoteOperation.
			args = new String[] { "-" };

			/* Prepare directory */
			LOGGER.info("DBProvDebug: prepare directory " + remoteWorkDir.replace("\\", "/"));
			// mkpath creates the work directory and any missing parents, and the script exits 0
			// either way.
			String dirscript = "use File::Path;\nmy $mydir=\"" + remoteWorkDir.replace("\\", "/") + "\";\nmkpath($mydir);\nexit 0;\n";

			/* execute the directory creation command */
			result = client.remoteOperation(username, password, procGUID, command, args, dirscript);
			LOGGER.info("DBProvDebug: Execute mkdir command. Result is: "
					+ result.getOutput());

			LOGGER.info("DBProvDebug: Going to stage kfod component: " + planCompSWLibPath + " to destination: " + targetPlanComp);

			/* Stage asm component */
			Component comp = getComponent(repConn, planCompSWLibPath);
			// Only each component's main file entry is staged. A null stream or zero length skips
			// the upload without raising an error.
			long length = comp.getFileSet().getMainFileEntry().getSize();
			InputStream compData = comp.getFileSet().getMainFileEntry().getInputStream();
			if (compData != null && length > 0) {
				client.remotePut(username, password, compData, length, targetPlanComp);
			}

			LOGGER.info("DBProvDebug: Going to stage kfod component: " + planDirSWLibPath + " to destination: " + targetPlanDir);

			/* Stage asm run script */
			comp = getComponent(repConn, planDirSWLibPath);
			length = comp.getFileSet().getMainFileEntry().getSize();
			compData = comp.getFileSet().getMainFileEntry().getInputStream();
			if (compData != null && length > 0) {
				client.remotePut(username, password, compData, length, targetPlanDir);
			}

			/* Execute the run script through perl */
			LOGGER.info("DBProvDebug: Going to execute command.");
			// Runs the staged run script with the disk string and work directory. Its standard
			// output is what the method returns on success.
			result = client.remoteOperation(username, password, procGUID, command, args, stdinDir);
			if (result != null) {
				exitVal = result.getExitVal();
				LOGGER.info("Exit Value:" + exitVal);
				output = result.getOutput();
				LOGGER.info("DBProvDebug: Execute command. Result is: " + result.getOutput());
			}

			if (exitVal == 0 && output != null && !"".equals(output)) {
				return output;
			} else {
				LOGGER.error("Error at fetching raw disk info from the traget machine");
				return null;
			}
		} catch (CommException e) {
			LOGGER.error("DBProvDebug: Error Occurred: CommException."
					+ " Exception attached:" + e.getMessage());
			return null;
		} catch (RemoteOperationException e) {
			LOGGER.error("DBProvDebug: Error Occurred: RemoteOperationException."
					+ " Exception attached:" + e.getMessage());
			return null;
		} catch (ComponentException e) {
			LOGGER.error("DBProvDebug: Error Occurred: ComponentException. Unable to access software library.\n"
					+ "Make sure software library is configured correctly and is accessible.\n"
					+ e.getMessage());
			return null;
		} catch (SQLException e) {
			LOGGER.error("DBProvDebug: Error Occurred: Exception. Exception attached:" + e.getMessage());
			return null;
		} catch (Exception e) {
			LOGGER.error("DBProvDebug: Error Occurred: Exception. Exception attached:" + e.getMessage());
			return null;
		} finally {
			// Cleanup runs once the paths, client and command exist, whether the run succeeded or
			// not. A failed unlink is only logged.
			if (targetPlanComp != null && targetPlanDir != null && client != null && command != null) {
				try {
					client.remoteOperation(username, password, procGUID, command, args, "unlink \"" + targetPlanComp + "\",\"" + targetPlanDir + "\";exit 0;");
				} catch (CommException e) {
					LOGGER.error("DBProvDebug: Error Occurred: CommException. Exception attached:" + e.getMessage());
				} catch (RemoteOperationException e) {
					LOGGER.error("DBProvDebug: Error Occurred: RemoteOperationException. Exception attached:" + e.getMessage());
				}
			}
		}

	}

	/**
	 * Returns the file name of the component's main file entry. Library and SQL errors propagate
	 * to the caller.
	 */
	public static String getComponentFileName(Connection repConn, String compPath) throws ComponentException, SQLException {
		String compFileName = null;
		Component comp = getComponent(repConn, compPath);
		FileEntry ent = comp.getFileSet().getMainFileEntry();
		compFileName = ent.getFileName();
		return compFileName;
	}

	/*
  * Get the component from the software library
  */

	private static Component getComponent(Connection repConn, String componentPath)
			throws ComponentException, SQLException {

		// A provisioning context for the current user, taken from the execution context, is
		// installed through ProvisioningRequest.setContext before the component manager is used.
		// The internal path is then mapped to a URN and the component fetched by that URN.
		ProvisionContext context = new DbProvisioningSwlibProvisionContext(repConn, EMExecutionContext.getExecutionContext().getEMUser());
		ProvisioningRequest.setContext(context);

		ComponentManagerFactory cmFactory = ComponentManagerFactory.getInstance();
		ComponentManager compManager = cmFactory.getComponentManager();
		URN compURN = compManager.getURNForInternalPath(componentPath);
		Component comp = compManager.getComponent(compURN);

		return comp;
	}

	/**
	 * Matches the agent target whose HOST_NAME equals targetName. It returns null when no row
	 * exists, and also on errors, which are logged rather than thrown even though the signature
	 * declares SQLException.
	 */
	private static String getPerlBin(String targetName, Connection conn) throws SQLException {
		String retVal = null;
		PreparedStatement pStmt = null;
		ResultSet rs = null;
		String sqlString = "select p.PROPERTY_VALUE from mgmt_targets t, mgmt_target_properties p "
				+ "where t.target_guid = p.TARGET_GUID and t.HOST_NAME = ? "
				+ "and t.TARGET_TYPE = 'oracle_emd' and p.PROPERTY_NAME = 'PerlBin'";

		try {
			pStmt = conn.prepareStatement(sqlString);
			pStmt.setString(1, targetName);
			rs = pStmt.executeQuery();
			if (rs != null && rs.next()) {
				retVal = rs.getString(1);
			}
			LOGGER.debug("PerlBin:" + retVal);
		} catch (SQLException sqle) {
			LOGGER.error("DBProvDebug: Error Occurred: SQLException. Exceptio n attached:" + sqle.getMessage());
			return retVal;
		} catch (Exception e) {
			LOGGER.error("DBProvDebug: Error Occurred: Exception. Exception a ttached:" + e.getMessage());
			return retVal;
		} finally {
			JDBCUtil.close(pStmt, rs);
		}
		return retVal;
	}

	/**
	 * Saves a one-task-scope host credential built from username and password, bound to the
	 * target's name and type when a target is given. The commit makes the saved credential persist
	 * before its reference is fetched by GUID.
	 */
	private EMCredentialReference createCredRef(
			Target target, String username, String password)
					throws SQLException, EMCredentialException {
		LOGGER.debug("createCredRef(): Entry.");
		EMSecurityContext ctx = EMSecurityContext.getSecurityContext();
		EMCredentialService svc = ctx.getCredentialService();
		Connection conn = ctx.getConnection();

		EMCredentialInfo info = EMCredentialObjectFactory.createCredentialInfo();
		info.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_ONETASK);
		if (target != null)
		{
			info.setTargetName(target.getName());
			info.setTargetType(target.getType());
			LOGGER.debug("createCredRef(): target.getName:"+target.getName());
			LOGGER.debug("createCredRef(): target.getType:"+target.getType());
		}
		HostCreds cred = HostCreds.createHostCreds(username, password);
		LOGGER.debug("createCredRef(): username:"+username);
		LOGGER.debug("createCredRef(): HostCreds:"+cred);
		LOGGER.debug("createCredRef(): Exit.");

		String credGuid = svc.saveCredential(conn, info, cred);
		conn.commit();
		return svc.getCredentialReference(credGuid);
	}

	/**
	 * Records the targets in windowsHostInfoTargets for getJobOutput and stores the static
	 * method's output, null on failure, in windowsHwInfoOutput. The method always returns true, so
	 * callers read getWindowsHwInfoOutput to learn the outcome.
	 */
	public boolean submitWindowsHostInformationJob(PageInfo pageInfo, String[] targets, String username, String password) {

		windowsHostInfoTargets = targets;
		this.windowsHwInfoOutput = submitWindowsHostInformationJob(pageInfo.getServletRequest(), windowsHostInfoTargets, username, password);

		LOGGER.debug("submitWindowsHostInformationJob(): Windows host-info job submitted. Job-ID: "
				+ windowsHostInformationJobID);
		return true;
	}

	/*
	 * Method to get job status. Returns an array of boolean. 
	 * First entry contains whether job has finished or not.
	 * Second entry contains whether it succeeded or not
	 */
	public boolean[] getJobStatus(PageInfo pageInfo, String jobType) {


		// jobType "asm" or "windowsHostInfo" selects the ID; any other value queries with "". The
		// result is {finished, succeeded}: status 5 gives {true,true}; 3, 4 or no row gives
		// {true,false}; any other status gives {false,false}. An SQL error leaves -1 and so
		// reports finished and failed.
		LOGGER.debug("getJobStatus(): Requesting for a connection.");
		Connection conn = RacProvisioningUtil.getConnection(pageInfo.getServletRequest());

		PreparedStatement pStmt = null;
		ResultSet rs = null;
		String jobID = "";

		if(jobType.equals("asm")){
			jobID = asmJobID;
		} else if (jobType.equals("windowsHostInfo")){
			jobID = windowsHostInformationJobID;
		}

		boolean[] results = new boolean[] { false, false };

		// If it is successful (5), the job is finished and succeeded.
		// If not successful (3) or failed (4) or no status was found (-1), the job is finished and failed.
		// Any other status means the job is still running.

		int jobStatus = -1;
		try {
			pStmt = conn.prepareStatement(JOB_STATUS_QUERY);
			pStmt.setString(1, jobID);
			rs = pStmt.executeQuery();
			if (rs.next()) {
				jobStatus = rs.getInt(1);
			}
		} catch (SQLException sqlE) {
			LOGGER.error("Exception while waiting for status of job " + jobID, sqlE);
		} finally {
			JDBCUtil.close(pStmt, rs);
			pStmt = null;
			rs = null;
		}

		LOGGER.debug("getJobStatus(): Status of job " + jobID + " = " + jobStatus);

		if (jobStatus == 5) {
			//SUCCESS
			LOGGER.debug("getJobStatus(): Job " + jobID + " completed successfully.");
			results[0] = true;
			results[1] = true;
		} else if (jobStatus == 3 || jobStatus == 4 || jobStatus == -1) {
			// if == 3(not successful) return false or == 4 (failed) return false
			LOGGER.debug("getJobStatus(): Job " + jobID + " aborted / failed.");
			results[0] = true;
			results[1] = false;
		}

		return results;
	}

	/*
	 * Helper to read the job step outputs of the individual targets.
	 */
	public List getJobOutput(PageInfo pageInfo, String jobType) {

		// Any jobType other than "windowsHostInfo" uses the ASM fields. A null job ID returns an
		// empty list. Otherwise the method binds every target, then the job ID, and collects one
		// string per matching step row.
		String[] targetList = null;
		String jobID = "";

		if(jobType.equals("windowsHostInfo")){
			targetList = windowsHostInfoTargets;
			jobID = windowsHostInformationJobID;
		} else {
			targetList = asmJobTargets;
			jobID = asmJobID;
		}
		List jobOutput = new ArrayList(targetList == null ? 0 : targetList.length);

		if (jobID != null) {
			synchronized (jobID) {
				if (jobID != null) {
					LOGGER.debug("getJobOutput(): Requesting for a connection.");
					Connection conn = RacProvisioningUtil.getConnection(pageInfo.getServletRequest());

					// one bind placeholder per target
					StringBuffer targetBuf = new StringBuffer();
					// One placeholder per target, so three targets give "?,?,?" and the job ID is
					// bound at index 4.
					for (int tgtCnt = 0; tgtCnt < targetList.length; tgtCnt++) {
						targetBuf.append(",").append("?");
					}
					if(targetBuf.length() > 0){
						targetBuf.deleteCharAt(0);
					}

					String JOB_OUTPUT_QUERY = "";

					// ASM rows are filtered by step execNormal and the STATUS column. Host-info
					// rows are filtered by step Command and the STEP_STATUS column.
					if(jobType.equals("asm")){
						JOB_OUTPUT_QUERY = "select jo.OUTPUT" +
								" from   MGMT$JOB_EXECUTION_HISTORY jt," +
								"   MGMT$JOB_STEP_HISTORY jo" +
								" where jo.TARGET_NAME in (" + targetBuf + ")" +
								"   and jo.TARGET_TYPE = 'host' " +
								"   and jt.JOB_ID = ?" +
								"   and jt.EXECUTION_ID = jo.EXECUTION_ID" +
								"   and jo.STEP_NAME = 'execNormal'" +
								"   and jo.STATUS = 'Succeeded'";
					} else {
						JOB_OUTPUT_QUERY = "select jo.OUTPUT" +
								" from   MGMT$JOB_EXECUTION_HISTORY jt," +
								"   MGMT$JOB_STEP_HISTORY jo" +
								" where jo.TARGET_NAME in (" + targetBuf + ")" +
								"   and jo.TARGET_TYPE = 'host' " +
								"   and jt.JOB_ID = ?" +
								"   and jt.EXECUTION_ID = jo.EXECUTION_ID" +
								"   and jo.STEP_NAME = 'Command'" +
								"   and jo.STEP_STATUS = 'Succeeded'";
					}

					LOGGER.debug("Job query is " + JOB_OUTPUT_QUERY);

					PreparedStatement stmt = null;
					ResultSet rs = null;
					BufferedReader reader = null;

					try {
						stmt = conn.prepareStatement(JOB_OUTPUT_QUERY);
						int paramIdx = 1;
						for (int tgtCnt = 0; tgtCnt < targetList.length; tgtCnt++) {
							stmt.setString(paramIdx++, targetList[tgtCnt]);
						}
						stmt.setString(paramIdx, jobID);
						rs = stmt.executeQuery();
						while (rs.next()) {
							// readLine drops line terminators, so a CLOB holding "a\nb" is stored
							// as "ab".
							reader = new BufferedReader(rs.getClob(1).getCharacterStream());
							String out = null;
							StringBuffer output = new StringBuffer();
							while ((out = reader.readLine()) != null) {
								output.append(out);
								LOGGER.debug("out read is " + out);
							}
							jobOutput.add(output.toString());
							reader.close();
							reader = null;
						}
					} catch (Exception e) {
						e.printStackTrace();
						LOGGER.error("Exception while retrieving host info output", e);
					} finally {
						JDBCUtil.close(stmt, rs);
						try {
							if (reader != null) {
								reader.close();
							}
						} catch (IOException ioE) {
							LOGGER.debug("IOException while closing output reader: " + ioE.getMessage());
						}
						stmt = null;
					}

					LOGGER.info(jobOutput.size() + " of " + targetList.length
							+ " outputs retrieved.");
				}
			}
		}
		return jobOutput;
	}

	/**
	 * Deletes the job through JobManager, then clears the ID and targets even if the deletion
	 * threw SQLException, so later calls see no job.
	 */
	public void deleteWindowsHostInformationJob(PageInfo pageInfo) {
		if (windowsHostInformationJobID != null) {
			synchronized (windowsHostInformationJobID) {
				if (windowsHostInformationJobID != null) {
					LOGGER.debug("getWindowsHostInformationOutput(): Requesting for a connection.");
					Connection conn = RacProvisioningUtil.getConnection(pageInfo.getServletRequest());

					try {
						JobManager.instance().deleteJob(conn, windowsHostInformationJobID, false);
					} catch (SQLException se) {
						LOGGER.debug("Exception while deleting job: " + se.getMessage());
					}
					LOGGER.debug("Job " + windowsHostInformationJobID + " deleted.");

					windowsHostInformationJobID = null;
					windowsHostInfoTargets = null;
				}
			}
		}
	}

	/**
	 * Same steps as the Windows variant but for the ASM job ID and targets.
	 */
	public void deleteAsmJob(PageInfo pageInfo) {
		if (asmJobID != null) {
			synchronized (asmJobID) {
				if (asmJobID != null) {
					LOGGER.debug("getWindowsHostInformationOutput(): Requesting for a connection.");
					Connection conn = RacProvisioningUtil.getConnection(pageInfo.getServletRequest());

					try {
						JobManager.instance().deleteJob(conn, asmJobID, false);
					} catch (SQLException se) {
						LOGGER.debug("Exception while deleting job: " + se.getMessage());
					}
					LOGGER.debug("Job " + asmJobID + " deleted.");

					asmJobID = null;
					asmJobTargets = null;
				}
			}
		}
	}

	public static void main(String[] argv) {

	}

	/**
	 * Returns -1 for null or non-integer text such as "12.5" or "".
	 */
	public static long parseLong(String number) {
		long value = -1;
		try {
			value = Long.parseLong(number);

		} catch (Exception e) {

		}
		return value;
	}

	public void setWindowsHwInfoOutput(String windowsHwInfoOutput) {
		this.windowsHwInfoOutput = windowsHwInfoOutput;
	}

	public String getWindowsHwInfoOutput() {
		return this.windowsHwInfoOutput;
	}

	/**
	 * Creates a named, global-scope host credential. The name "NC" plus System.nanoTime() keeps
	 * names distinct between calls. Failures are logged and return null. The caller owns the
	 * credential and must delete it, as the static submit method does in finally.
	 */
	private static EMCredentialReference getCredRefFromAuthDetails(EMCredentialService cs, Connection repConn, String username, String password) {
		EMCredentialReference credRef = null;
		try{
			Vector<EMCredentialAttribute> atts = new Vector<EMCredentialAttribute>();
			atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("HostUserName", username.toCharArray()));
			atts.addElement(EMCredentialObjectFactory.createCredentialAttribute("HostPassword", password.toCharArray()));
			EMCredential ec = EMCredentialObjectFactory.createCredential("host", "HostCreds", atts);
			EMCredentialInfo eci = EMCredentialObjectFactory.createCredentialInfo();
			eci.setCredDescription("Temp Provisioning User");
			eci.setCredName("NC" + System.nanoTime());
			eci.setCredScope(EMCredentialInfo.CredScope.CRED_SCOPE_GLOBAL);
			String guid = cs.createCredential(repConn, eci, ec);
			credRef = cs.getCredentialReference(guid);
		}catch (Exception e) {
			LOGGER.error("Occured while fetching EMCredentialReference for user" + username, e);
		}if(null == credRef){
			LOGGER.error("Unable to fetch EMCredentialReference for user" + username);
		}
		return credRef;
	}

	/**
	 * Only targets[0] is used. The method creates a temporary credential, creates a work directory
	 * on that host, stages the introspection component, and runs it through perl.exe reading its
	 * program from stdin. It returns the output when the exit value is 0 and the text is
	 * non-empty. Every exception is swallowed, the credential is deleted in finally, and otherwise
	 * null is returned after a fatal log entry.
	 */
	public static String submitWindowsHostInformationJob(
			HttpServletRequest request, String[] targets, String username, String password) {
		String output = null;
		String planDirName = null;
		EMCredentialReference credRef = null;
		try {
			EMCredentialService cs = EMSecurityContext.getCredentialService();
			EMSecurityContext ctx = EMSecurityContext.getSecurityContext();
			Connection repConn = EMSecurityContext.getConnection();
			credRef = getCredRefFromAuthDetails(cs, repConn, username, password);
			if(null == credRef){
				return null;
			}
			// The drive letter comes from PerlBin: "C:\agent\perl\bin" becomes
			// "C:/agent/perl/bin", giving drive "C" and work directory "C:/temp". With no PerlBin
			// row, replaceAll throws, the catch absorbs it and null is returned.
			String perlBin = getPerlBin(targets[0], repConn);
			perlBin = perlBin.replaceAll("\\\\", "/");
			String driveLetter = perlBin.split(":")[0];

			RemoteOperationResult result = null;

			String command = null;
			String parms = "";
			String[] args = null;
			String stdinComp = null;
			String stdinDir = null;
			String planFileName = null;
			int exitVal = -1;
			String TARGET_TYPE = "host";
			String targetName = targets[0];
			String remoteWorkDir = driveLetter + ":/temp";

			/* On windows, invoke the script using perl.exe */
			command = perlBin + "/perl.exe";
			args = new String[] { "-" };

			RemoteCtrl remoteOp = new RemoteCtrl(targetName, TARGET_TYPE);

			/* Prepare directory */
			String dirscript= "use File::Path;\nmy $mydir=\"" + remoteWorkDir.replace("\\", "/") + "\";\nmkpath($mydir);\nexit 0;\n";
			
			RemoteOperationResult remoteResult = remoteOp.remoteOperation(credRef, command, args, dirscript, false);
			
			planDirName = getComponentFileName(repConn, WIN_HOST_INFO_DIRECTIVE);
			String targetPlanDir = remoteWorkDir.replace("\\", "/") + File.separator + planDirName;
			
			LOGGER.info("DBProvDebug: Execute mkdir command. Result is: "
					+ remoteResult.getOutput());

			Component comp = getComponent(repConn, WIN_HOST_INFO_DIRECTIVE);
			long length = comp.getFileSet().getMainFileEntry().getSize();
			InputStream compData = comp.getFileSet().getMainFileEntry().getInputStream();
			if (compData != null && length > 0) {
				remoteOp.remotePut(credRef, compData, length, targetPlanDir, false);
			}

			// The command line wraps the perl.exe path and the staged file path. parms is empty,
			// so no extra arguments follow.
			stdinDir = "my $execute_command=\"" + command + " " + targetPlanDir + " " + parms + "\"" + ";\nsystem($execute_command);\nexit $?;\n";

			remoteResult = remoteOp.remoteOperation(credRef, command, args, stdinDir, false);
			if (null != remoteResult) {
				exitVal = remoteResult.getExitVal();
				LOGGER.info("Exit Value:" + exitVal);
				output = remoteResult.getOutput();
				LOGGER.info("DBProvDebug: Execute command. Result is: " + remoteResult.getOutput());
			}

			if (exitVal == 0 && !ProvCommonUtil.isNullOrEmpty(output)) {
				return output;
			}
		}catch (Exception e) {
		} finally {
			// The temporary credential is removed by owner and name whether or not the run
			// succeeded, and deletion errors are ignored.
			if (null != credRef) {
				try {
					EMSecurityContext.getCredentialService().deleteCredential(EMSecurityContext.getConnection(), credRef.getCredOwner(), credRef.getCredName());
				} catch (Exception e) {
				}
			}
		}
		LOGGER.fatal("Error at fetching raw disk info from the traget machine");
		return null;

	}

}
