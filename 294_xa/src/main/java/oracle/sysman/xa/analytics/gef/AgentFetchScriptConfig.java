/*
 * Builds the text of a Perl script that runs a Java data-fetch program on a host and prints what
 * that program writes to standard output. The constructor merges fixed defaults into the caller's
 * parameter map. getFetchScript then embeds the root paths, the credentials and the optional
 * output-file settings, and turns the allowed parameters into command-line arguments. Values
 * spliced into single-quoted Perl literals pass through escapeSingleQuoted. When both file name
 * and staging directory are set, the script also removes duplicate rows from the collected file.
 */
package oracle.sysman.xa.analytics.gef;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.sysman.xa.analytics.common.CommonUtil;

/**
 * Analytics data collection script config class.
 *
 */
public class AgentFetchScriptConfig {
	// configuration: input parameters
	public static final String CLASS_PATH = "cp";

	/**
	 * Its value reaches the Java program as a -Dhttps.protocols JVM option, not as a key=value
	 * argument.
	 */
	public static final String DHTTPS_PROTOCOLS = "Dhttps.protocols";

	public static final String TARGET_NAME_PARAM = "target_name";
	public static final String TARGET_TYPE_PARAM = "target_type";
	public static final String USER_NAME_PARAM = "user_name";
	public static final String PWD_PARAM = "password";
	public static final String COMMAND_PARAM = "command";
	public static final String USE_XML_PARAM = "use_xml";
	public static final String CERT_PARAM = "trust_self_signed";
	public static final String HTTPS_PROTOCOL_PARAM = "https_protocol";

	public static final String PORT_PARAM = "port";
	public static final String DEBUG_PARAM = "is_debug";
	public static final String STAGING_DIR_PARAM = "staging_dir";
	public static final String STAGING_DIR_LIMIT_PCT_PARAM = "staging_dir_limit_pct";

	public static final String MAX_FILE_COUNT_PER_UPLOAD_PARAM = "max_file_count_per_upload";
	public static final String IPADDR_PARAM = "ip_address";
	public static final String EM_ID_PARAM = "em_id";

	public static final String FILE_NAME_PARAM = "file_name";

	/**
	 * used for calling rest class: oracle.sysman.xa.discovery.util.FetchAnalyticsData.
	 */
	public static final String AGENT_REST_CLASS = "oracle.sysman.xa.discovery.util.FetchAnalyticsData";

	/**
	 * Fetch script parameters.
	 */
	public static final Set<String> PARAM_NAMES = new HashSet<String>() {
		{
			// Holds every recognised parameter key; nothing in this class reads this set.
			add(CLASS_PATH);
			add(DHTTPS_PROTOCOLS);

			add(TARGET_NAME_PARAM);
			add(TARGET_TYPE_PARAM);
			add(USER_NAME_PARAM);
			add(PWD_PARAM);
			add(COMMAND_PARAM);
			add(USE_XML_PARAM);
			add(CERT_PARAM);
			add(HTTPS_PROTOCOL_PARAM);

			add(PORT_PARAM);
			add(DEBUG_PARAM);
			add(STAGING_DIR_PARAM);
			add(STAGING_DIR_LIMIT_PCT_PARAM);

			add(MAX_FILE_COUNT_PER_UPLOAD_PARAM);
			add(IPADDR_PARAM);
			add(EM_ID_PARAM);
			add(FILE_NAME_PARAM);
		}
	};

	/**
	 * Parameters allowed to be passed to the REST call.
	 */
	public static final Set<String> REST_PARAM_NAMES = new HashSet<String>() {
		{
			// Leaves out cp, Dhttps.protocols, user_name and password, so the credentials never
			// appear on the generated command line.
			add(TARGET_NAME_PARAM);
			add(TARGET_TYPE_PARAM);
			add(COMMAND_PARAM);
			add(USE_XML_PARAM);
			add(CERT_PARAM);
			add(HTTPS_PROTOCOL_PARAM);

			add(PORT_PARAM);
			add(DEBUG_PARAM);
			add(STAGING_DIR_PARAM);
			add(STAGING_DIR_LIMIT_PCT_PARAM);

			add(MAX_FILE_COUNT_PER_UPLOAD_PARAM);
			add(IPADDR_PARAM);
			add(EM_ID_PARAM);
			add(FILE_NAME_PARAM);
		}
	};

	/**
	 * default values.
	 */
	public static final Map<String, String> DEFAULT_VALUES = new HashMap<>();

	/**
	 * Holds the caller's map by reference, so the defaults added by addDefault show up in the
	 * caller's map as well.
	 */
	Map<String, String> m_params = null;

	/**
	 * Both roots are written verbatim into the script, so any setter must be called before
	 * getFetchScript.
	 */
	String pluginRoot ="test_plugin_root";
	String emdRoot = "test_emd_root";

	public AgentFetchScriptConfig(Map<String, String> params) {
		super();

		// DEFAULT_VALUES is static and shared by all instances; each constructor call puts the
		// same five entries into it again.
		DEFAULT_VALUES.put(CERT_PARAM, "1");
		DEFAULT_VALUES.put(DHTTPS_PROTOCOLS, "TLSv1.2");
		DEFAULT_VALUES.put(HTTPS_PROTOCOL_PARAM, "TLSv1.2");
		DEFAULT_VALUES.put(USE_XML_PARAM, "1");
		DEFAULT_VALUES.put(PORT_PARAM, "7879");

		m_params = params;
		// Must run after m_params is assigned, because addDefault writes into it.
		addDefault();

	}

	/**
	 * get command line fetch script to run on a host.
	 *
	 * @return string representing the fetch script.
	 */
	public String getFetchScript() {
        // The generated script starts Java through open2, writes the user and then the password as
        // two lines on its stdin, and closes stdin. It then collects stdout into $xmlout, runs the
        // optional duplicate cleanup and prints the output. If open2 throws, the eval leaves the
        // message in $@ and the script prints an error.
        String script =
                "use strict;\n" +
                        "use XML::Parser;\n" +
                        "use File::Spec;\n" +
                        "use IPC::Open2;\n" +
                        "\n" +
                        "my $discoveryRoot = \""
                        + getPluginRoot()
                        + "\"  ;\n" +
                        "my $emdRoot = \""
                        + getEmdRoot()
                        + "\"  ;\n"+
                        "my $depJar1 = File::Spec->catfile($emdRoot, \"jlib\", \"gcagent_core.jar\");\n" +
                        "my $depJar2 = File::Spec->catfile($emdRoot, \"jlib\", \"emagentSDK-intg.jar\");\n" +
                        "my $depJar3 = File::Spec->catfile($emdRoot, \"jlib\", \"emagentSDK.jar\");\n" +
                        "my $discJar = File::Spec->catfile($discoveryRoot, \"discover\", \"xaDiscoveryUtil.jar\");\n" +
                        "my $sshdJars=$ENV{\"AGENT_DEP_SSHD_CP\"};\n"+
                        "my $pathSep = \":\";\n" +
                        "my $classpath = \"$depJar1" + "$pathSep$depJar2" + "$pathSep$depJar3" + "$pathSep$discJar" + "$pathSep$sshdJars"
                        + "\";\n" +
                        "my $user = '"
                        + escapeSingleQuoted(getParam(USER_NAME_PARAM))
                        + "';\n" +
                        "my $pwd = '"
                        + escapeSingleQuoted(getParam(PWD_PARAM))
                        + "';\n"

                        + getFileInfo()
                        + "\n"
                        + "my @javacmd = ('java', "
                        + "'-Dhttps.protocols="
                        + escapeSingleQuoted(getParam(DHTTPS_PROTOCOLS))
                        + "', "
                        + "'-cp', $classpath, '"
                        + AGENT_REST_CLASS
                        + "'"
                        + getRestCallParamsStr()
                        + ");\n" +
                        "my $xmlout = \"\"; \n" +
                        "my $pid; \n" +
                        " \n" +
                        "eval { \n" +
                        "    $pid = open2(*BUFP, *INPUT,  @javacmd); \n" +
                        "}; \n" +
                        "\n" +
                        "if ($@) { \n" +
                        "print(\" error issuing RESTful API command : $@ \\n \");\n" +
                        "         return -1; \n" +
                        "  } \n" +
                        " print INPUT \"$user\\n\"; \n" +
                        " print INPUT \"$pwd\\n\"; \n" +
                        " close(INPUT); \n" +
                        "while (<BUFP>) { \n" +
                        "     my $line = $_; \n" +
                        "     $xmlout=$xmlout.$line; \n" +
                        " } \n" +
                        " close(BUFP);\n " + getRmDuplicatesScript()+ "print $xmlout; \n" +
                        "\n" +
                        "1;\n";
        return script;
	}

	public String getFileInfo() {

		// The file variables are emitted only when both values are non-empty, which is the same
		// test getRmDuplicatesScript uses; the cleanup code relies on $outputFile and $staging_dir
		// being defined.
		if(CommonUtil.isNullorEmpty(m_params.get(FILE_NAME_PARAM)) || CommonUtil.isNullorEmpty(m_params.get(STAGING_DIR_PARAM))) {
			return "";
		}

		StringBuffer sb = new StringBuffer();
		String outputFile = m_params.get(FILE_NAME_PARAM);
		String staging_dir =m_params.get(STAGING_DIR_PARAM);
		sb.append("my $outputFile='")
		  .append(escapeSingleQuoted(outputFile))
		  .append("';\n");

		sb.append("my $staging_dir='")
		  .append(escapeSingleQuoted(staging_dir))
		  .append("';\n");

		return sb.toString();
	}
	/**
	 * Emits Perl that renames the collected file with an _org suffix, writes back only the first
	 * row for each key, and deletes the renamed copy. The whole block is wrapped in eval so that
	 * any die becomes a DUP_CLEANUP_ERROR message.
	 */
	public String getRmDuplicatesScript() {

		if(!CommonUtil.isNullorEmpty(m_params.get(FILE_NAME_PARAM)) && !CommonUtil.isNullorEmpty(m_params.get(STAGING_DIR_PARAM))){
			StringBuffer sb = new StringBuffer();
			sb.append("eval { \n");

			// The key joins columns 0 to 4 and 6 to 7. Column 5 and any column after 7 are
			// ignored, so "a,b,c,d,e,1,f,g" followed by "a,b,c,d,e,2,f,g" keeps only the first
			// row.
			String rmDuplicateRows = " ##clean up the duplicate lines\n" + "  my $file_fullpath = File::Spec->catfile($staging_dir,$outputFile);\n"
					+ "  if (-e $file_fullpath) { \n" + "  my $orig_file= $outputFile . '_org';\n"
					+ "  my $orig_file_fullpath = File::Spec->catfile($staging_dir,$orig_file);\n" + "\n"
					+ "  rename($file_fullpath,$orig_file_fullpath) or die \"Error rename the collected files : $!\";\n" + "\n"
					+ "  my ($input_file, $output_file) = ($orig_file_fullpath,$file_fullpath);\n" + "\n"
					+ "  open(my $fh, '<', $input_file) or die \"Could not open file '$input_file' $!\";\n" + "\n"
					+ "  my %seen;\n" + "  my @lines;\n" + "\n" + "  while (my $row = <$fh>) {\n" + "      chomp $row;\n"
					+ "      my @columns = split /,/, $row; # Assuming comma-separated values\n"
					+ "          my $key = join(',', @columns[0..4],@columns[6..7]); # Join the first primary keys\n"
					+ "\n" + "          unless ($seen{$key}) {\n" + "              push @lines, $row;\n"
					+ "              $seen{$key} = 1;\n" + "          }\n" + "  }\n" + "\n" + "  close($fh);\n" + "\n"
					+ "  # write the results to a new file\n"
					+ "  open(my $out_fh, '>', $output_file) or die \"Could not open file $output_file $!\";\n"
					+ "  print $out_fh \"$_\\n\" for @lines;\n" + "  close($out_fh);\n" + "\n"
					+ "  # remove the original file\n"
					+ "  unlink $orig_file_fullpath or die \"Could not delete $orig_file_fullpath: $!\";\n"
					+ "  } \n";

			sb.append(rmDuplicateRows);
			sb.append("  };\n" + "if ($@) {\n"
					+ "    print \"DUP_CLEANUP_ERROR: $@\";\n"
					+ "          return -1;\n"
					+ "} \n");

			return sb.toString();
		}

		return "";
	}

	/**
	 * Escapes a value for use inside a single-quoted Perl string literal.
	 */
	private static String escapeSingleQuoted(String value) {
		// A null value comes back as null, and Java string concatenation then writes it as the
		// text null.
		if (value == null) {
			return null;
		}
		// Backslashes are doubled before quotes are escaped. If the order were reversed, the
		// backslash added before a quote would itself be doubled, turning it's into it\\'s instead
		// of it\'s.
		return value.replace("\\", "\\\\").replace("'", "\\'");
	}

	/**
	 * construct rest program call parameter string.
	 *
	 * @return rest program call parameter string.
	 */
	private String getRestCallParamsStr() {
		StringBuffer sb = new StringBuffer();
		// Keys come out in the map's iteration order. Keys outside REST_PARAM_NAMES and keys with
		// empty values are skipped. Each remaining entry becomes a separate Perl list element,
		// e.g. port 7879 gives , 'port=7879'.
		for (String key : m_params.keySet()) {
			if (!REST_PARAM_NAMES.contains(key) || CommonUtil.isNullorEmpty(m_params.get(key))) {
				continue;
			}
			sb.append(", '")
			  .append(escapeSingleQuoted(key + "=" + m_params.get(key)))
			  .append("'");
		}

		return sb.toString();
	}

	private boolean needsQuotes(String key) {
		if (COMMAND_PARAM.equals(key) || HTTPS_PROTOCOL_PARAM.equals(key) || TARGET_NAME_PARAM.equals(key)) {
			return true;
		}

		return false;
	}

	private void addDefault() {

		// add default values
		for (String key : DEFAULT_VALUES.keySet()) {
			// Only absent keys are filled in, so a key present with a null or empty value keeps it
			// and is later left off the command line.
			if (!m_params.containsKey(key)) {
				m_params.put(key, DEFAULT_VALUES.get(key));
			}
		}
		return;
	}

	private String getParam(String key) {
		return m_params.get(key);
	}

	/**
	 * @return the params
	 */
	public Map<String, String> getParams() {
		return m_params;
	}

	/**
	 * @param params the params to set
	 */
	public void setParams(Map<String, String> params) {
		// A map set here does not go through addDefault, so it lacks the default entries unless
		// the caller supplies them.
		this.m_params = params;
	}

	/**
	 * @return the pluginRoot
	 */
	public String getPluginRoot() {
		return pluginRoot;
	}

	/**
	 * @param pluginRoot the pluginRoot to set
	 */
	public void setPluginRoot(String pluginRoot) {
		this.pluginRoot = pluginRoot;
	}

	/**
	 * @return the emdRoot
	 */
	public String getEmdRoot() {
		return emdRoot;
	}

	/**
	 * @param emdRoot the emdRoot to set
	 */
	public void setEmdRoot(String emdRoot) {
		this.emdRoot = emdRoot;
	}

	private static final String	cName		= "AgentFetchScriptConfig";
}
