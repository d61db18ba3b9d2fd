/*
 * Generates a Perl script that starts a Java fetch class with an assembled class path and passes
 * request parameters as name=value command-line arguments. The script writes the user name and
 * password to the process's standard input and prints all of its output. Parameters come from the
 * map given to the constructor, which fills in defaults for missing keys before getFetchScript
 * reads them. Values are quoted for their context: credentials as Perl single-quoted literals, and
 * arguments as shell words inside a Perl double-quoted string.
 */
package oracle.sysman.xa.analytics.gef;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import oracle.sysman.xa.analytics.common.CommonUtil;

public class AgentFetchScriptConfig {
     public static final String CLASS_PATH = "cp";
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
     public static final String EM_ID_PARAM = "em_id";
     public static final String FILE_NAME_PARAM = "file_name";
     public static final String AGENT_REST_CLASS = "oracle.sysman.xa.discovery.util.FetchAnalyticsData";
     public static final Set<String> PARAM_NAMES = new HashSet<String>() {
          {
               add(AgentFetchScriptConfig.CLASS_PATH);
               add(AgentFetchScriptConfig.DHTTPS_PROTOCOLS);
               add(AgentFetchScriptConfig.TARGET_NAME_PARAM);
               add(AgentFetchScriptConfig.TARGET_TYPE_PARAM);
               add(AgentFetchScriptConfig.USER_NAME_PARAM);
               add(AgentFetchScriptConfig.PWD_PARAM);
               add(AgentFetchScriptConfig.COMMAND_PARAM);
               add(AgentFetchScriptConfig.USE_XML_PARAM);
               add(AgentFetchScriptConfig.CERT_PARAM);
               add(AgentFetchScriptConfig.HTTPS_PROTOCOL_PARAM);
               add(AgentFetchScriptConfig.PORT_PARAM);
               add(AgentFetchScriptConfig.DEBUG_PARAM);
               add(AgentFetchScriptConfig.STAGING_DIR_PARAM);
               add(AgentFetchScriptConfig.EM_ID_PARAM);
               add(AgentFetchScriptConfig.FILE_NAME_PARAM);
          }
     };

     /**
      * user_name and password are absent, so credentials reach the process only through standard
      * input. The protocol setting goes separately into the -D option.
      */
     public static final Set<String> REST_PARAM_NAMES = new HashSet<String>() {
          {
               add(AgentFetchScriptConfig.TARGET_NAME_PARAM);
               add(AgentFetchScriptConfig.TARGET_TYPE_PARAM);
               add(AgentFetchScriptConfig.COMMAND_PARAM);
               add(AgentFetchScriptConfig.USE_XML_PARAM);
               add(AgentFetchScriptConfig.CERT_PARAM);
               add(AgentFetchScriptConfig.HTTPS_PROTOCOL_PARAM);
               add(AgentFetchScriptConfig.PORT_PARAM);
               add(AgentFetchScriptConfig.DEBUG_PARAM);
               add(AgentFetchScriptConfig.STAGING_DIR_PARAM);
               add(AgentFetchScriptConfig.EM_ID_PARAM);
               add(AgentFetchScriptConfig.FILE_NAME_PARAM);
          }
     };

     /**
      * Static and shared by all instances; every constructor call writes these entries again
      * before merging them.
      */
     public static final Map<String, String> DEFAULT_VALUES = new HashMap<String, String>();

     Map<String, String> m_params;
     String pluginRoot;
     String emdRoot;
     String agentStagingDir;
     private static final String cName = "AgentFetchScriptConfig";

     /**
      * The given map is kept, not copied, so missing defaults are written into the caller's map.
      * Root fields start with fixed values that the setters can replace before getFetchScript.
      */
     AgentFetchScriptConfig(Map<String, String> params) {
          DEFAULT_VALUES.put(CERT_PARAM, "1");
          DEFAULT_VALUES.put(DHTTPS_PROTOCOLS, "TLSv1.2");
          DEFAULT_VALUES.put(HTTPS_PROTOCOL_PARAM, "TLSv1.2");
          DEFAULT_VALUES.put(USE_XML_PARAM, "1");
          DEFAULT_VALUES.put(PORT_PARAM, "7879");

          m_params = null;
          this.pluginRoot = "test_plugin_root";
          this.emdRoot = "test_emd_root";
          this.agentStagingDir = "test_stage_dir";
          m_params = params;
          addDefault();
     }

     /**
      * The jar paths derive from the two roots, and -Dhttps.protocols takes the DHTTPS_PROTOCOLS
      * value, TLSv1.2 by default. open2 runs inside eval, so a launch failure prints a message and
      * returns -1. Otherwise the user and password lines are written and INPUT is closed so the
      * process sees end of input. Each output line is then appended to $xmlout and printed, and
      * the final 1; gives the script a true value.
      */
     public String getFetchScript() {
          String script = new StringBuilder().append("use strict;\n").append("use XML::Parser;\n")
                    .append("use File::Spec;\n").append("use IPC::Open2;\n\n").append("my $discoveryRoot = \"")
                    .append(pluginRoot).append("\"  ;\n").append("my $emdRoot = \"").append(emdRoot).append("\"  ;\n")
                    .append("my $depJar1 = File::Spec->catfile($emdRoot, \"jlib\", \"gcagent_core.jar\");\n")
                    .append("my $depJar2 = File::Spec->catfile($emdRoot, \"jlib\", \"emagentSDK-intg.jar\");\n")
                    .append("my $depJar3 = File::Spec->catfile($emdRoot, \"jlib\", \"emagentSDK.jar\");\n")
                    .append("my $discJar = File::Spec->catfile($discoveryRoot, \"discover\", \"xaDiscoveryUtil.jar\");\n")
                    .append("my $sshdJars=$ENV{\"AGENT_DEP_SSHD_CP\"};\n").append("my $pathSep = \":\";\n")
                    .append("my $classpath = \"$depJar1$pathSep$depJar2$pathSep$depJar3$pathSep$discJar$pathSep$sshdJars\";\n")
                    .append("my $user = '").append(perlSingleQuoted(getParam(AgentFetchScriptConfig.USER_NAME_PARAM))).append("';\n")
                    .append("my $pwd = '").append(perlSingleQuoted(getParam(AgentFetchScriptConfig.PWD_PARAM))).append("';\n")
                    .append("\n").append("my $javacmd = \"java -Dhttps.protocols=\\\"")
                    .append(getParam(AgentFetchScriptConfig.DHTTPS_PROTOCOLS)).append("\\\" -cp $classpath ")
                    .append(AgentFetchScriptConfig.AGENT_REST_CLASS).append(getRestCallParamsStr()).append(" \";\n")
                    .append("my $xmlout = \"\"; \n").append("my $pid; \n ").append("\neval { \n")
                    .append("    $pid = open2(*BUFP, *INPUT,  $javacmd); \n").append("}; \n").append("\n")
                    .append("if ($@) { \n").append("print(\" error issuing RESTful API command : $@ \\n \");\n")
                    .append("         return -1; \n").append("  } \n ").append("print INPUT \"$user\\n\"; \n")
                    .append(" print INPUT \"$pwd\\n\"; \n ").append("close(INPUT); \n")
                    .append("while (<BUFP>) { \n").append("     my $line = $_; \n").append("     $xmlout=$xmlout.$line; \n")
                    .append(" } \n ").append("close(BUFP);\n").append(" print $xmlout; \n\n").append("1;\n").toString();

          return script;
     }

     // Escapes a value for use inside a Perl single-quoted string literal.
     private String perlSingleQuoted(String value) {
          if (value == null) {
               return null;
          }
          // Backslashes are doubled before quotes are escaped, so the backslash added for a quote
          // is not doubled again: it's becomes it\'s.
          return value.replace("\\", "\\\\").replace("'", "\\'");
     }

     /**
      * Appends " key=value" for each entry whose key is in REST_PARAM_NAMES and whose value is
      * non-empty. Entries come in HashMap order, so argument order is not fixed. With defaults,
      * port appears as port='7879'.
      */
     private String getRestCallParamsStr() {

          StringBuffer sb = new StringBuffer();
          for (String key : m_params.keySet()) {
               if (REST_PARAM_NAMES.contains(key) && !CommonUtil.isNullorEmpty(m_params.get(key))) {
                    sb.append(" ").append(key).append("=");
                    sb.append(shellArgInPerlString(m_params.get(key)));
               }
          }
          return sb.toString();
     }

     // Quotes a value as a single shell word, escaped for use inside a Perl double-quoted string literal.
     private String shellArgInPerlString(String value) {
          // Wraps the value in shell single quotes, turning each ' into '\'', then escapes
          // backslash, double quote, $ and @ so Perl's double-quoted string keeps them literal.
          // a'b becomes 'a'\''b' and then 'a'\\''b'.
          String shellQuoted = "'" + value.replace("'", "'\\''") + "'";
          return shellQuoted.replace("\\", "\\\\").replace("\"", "\\\"").replace("$", "\\$").replace("@", "\\@");
     }

     /**
      * Adds only absent keys. A key present with an empty value keeps it, and getRestCallParamsStr
      * then leaves it off the command line.
      */
     private void addDefault() {
          for (String key : DEFAULT_VALUES.keySet()) {
               if (!m_params.containsKey(key)) {
                    m_params.put(key, DEFAULT_VALUES.get(key));
               }
          }
     }

     private String getParam(String key) {
          return m_params.get(key);
     }

     /**
      * Returns the live map, so changes made through it affect later scripts.
      */
     public Map<String, String> getParams() {
          return m_params;
     }

     /**
      * Replaces the map without applying defaults again.
      */
     public void setParams(Map<String, String> m_params) {
          this.m_params = m_params;
     }

     public String getPluginRoot() {
          return pluginRoot;
     }

     public void setPluginRoot(String pluginRoot) {
          this.pluginRoot = pluginRoot;
     }

     public String getEmdRoot() {
          return emdRoot;
     }

     public void setEmdRoot(String emdRoot) {
          this.emdRoot = emdRoot;
     }

}
