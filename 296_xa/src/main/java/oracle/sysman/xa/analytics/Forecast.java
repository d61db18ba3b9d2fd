/*
 * Runs one forecast job step against the current target: it takes the first host in
 * "forecastHostList", pushes a database SSO wallet to that host's agent, then has the agent run a
 * generated Perl script that starts a Java forecast program and echoes its output. execute must
 * run first, because it sets m_target, m_repConn and m_emID, which forecast, getForecastScript,
 * getForecastConfigs and getGefStagingDir then read. Forecast arguments come from m_params,
 * overridden per parameter by an optional name=value settings file. The database user and password
 * reach the Java program on its standard input, not on its command line.
 */
package oracle.sysman.xa.analytics;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import oracle.sysman.emInternalSDK.db.conn.CloudDbWalletUtil;
import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefProperties;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.common.CredentialHelper;
import oracle.sysman.xa.common.AgentCommand;
import oracle.sysman.xa.common.DbMachineUtil;

/**
 * Relies on members inherited from ForecastStepBase (m_params, m_rb, m_execContext, mErrors),
 * which are used here but declared there.
 */
public class Forecast extends ForecastStepBase {

    public static final String FORECAST_NAME = "forecast_name";
    public static final String TRAINING_SET_SIZE = "model_history";
    public static final String MIN_TRAINING_SET_SIZE = "min_model_history";
    public static final String FORECAST_STEP = "forecast_steps";
    public static final String GRANULARITY = "granularity";
    public static final String FORECAST_LABEL = "label";
    public static final String FORECAST_COMMENT = "comments";

    /**
     * Whitelist for names in the custom settings file, which are lowercased before the check; the
     * LinkedHashSet keeps this order, so the rejection message lists names in the order they are
     * added here.
     */
    public static final Set<String> customizableParams = new LinkedHashSet<String>() {{
        add(FORECAST_NAME);
        add(GRANULARITY);
        add(TRAINING_SET_SIZE);
        add(MIN_TRAINING_SET_SIZE);
        add(FORECAST_STEP);
        add(FORECAST_LABEL);
        add(FORECAST_COMMENT);
    }};

    private static Logger mLogger = Logger
            .getLogger(Forecast.class);
    private static String cName = "Forecast";

    /**
     * Set by execute and never reset, so each field keeps the value from the most recent run.
     */
    Target m_target = null;

    Connection m_repConn = null;

    String m_forecastJarDir = null;

    String m_stageDir = null;

    String m_emID = null;

    TargetList m_forecastHostList = null;
    @Override
    public Object execute(ExecutionContext execContext,
                          Object[] arg) throws ProcedureException {

        int blockIndent = 0;


        try {
            super.execute(execContext, arg);
            ExecutionData execData = execContext.getExecutionData();
            m_target = execContext.getCurrentTarget();
            m_forecastHostList = execData.getTargetList("forecastHostList");
            m_emID = m_params.getEmId();

            // Only the first host of the list is used; an empty list throws here, and the catch at
            // the end turns that into a ProcedureException.
            Target forecastHost = (Target) m_forecastHostList.getValues().get(0);

            // This connection is kept in m_repConn for the agent-name lookup and the
            // custom_file_dir lookup that happen later in the same run.
            m_repConn = (EMConnection)execContext.getConnection();

            String forecastResult = forecast(forecastHost,m_target,execContext);

            // Output mentioning ExadataForecast means the forecast module is not deployed
            if (forecastResult.contains("ExadataForecast")){
                AnalyticsUtil.logException(mLogger, AnalyticsUtil.
                        getMsg(m_rb, "FORECAST_MODULE_NOT_DEPLOYED"));
            }

            // The output may end with an "ERROR_COUNT : N" summary
            int errCountIdx = forecastResult.lastIndexOf("ERROR_COUNT");

            // Example: for output "done\nERROR_COUNT : 2", the text before the index, "done\n", is
            // written, and splitting the tail on ":" gives " 2", so errCount is 2.
            if (errCountIdx > -1) {
                String forecastErrorSum = forecastResult.substring
                        (errCountIdx, forecastResult.length());
                String cleanedResults = forecastResult.substring(0, errCountIdx);

                int errCount = 0;
                if (!AnalyticsUtil.isNullorEmpty(forecastErrorSum)) {
                    String[] sum = forecastErrorSum.split(":");
                    errCount = Integer.parseInt(sum[1].trim());
                }

                m_execContext.writeOutput(AnalyticsUtil.getIndent
                        (blockIndent) + cleanedResults + "\n");

                // The validation message is reported if errors were already collected in mErrors
                // or if the forecast program reported a nonzero count.
                if (mErrors.size() > 0 || errCount > 0) {
                    AnalyticsUtil.logException(mLogger, AnalyticsUtil.getMsg
                            (m_rb, "FORECAST_DP_VALIDATION_ERROR"));
                }
            } else {
                m_execContext.writeOutput(AnalyticsUtil.getIndent
                        (blockIndent) + forecastResult + "\n");

            }

            return null;
        } catch (Exception ex) {
            // Every exception, checked or not, is wrapped; only its message is carried over.
            throw new ProcedureException(ex.getMessage());
        }
    }

    /**
     * Builds the same STAGE_LOCATION/FORECAST_DIR_NAME path that the script later uses as its
     * wallet directory, so the wallet is pushed to where the Java program looks for it. Example:
     * "/stage" and "fc" give "/stage/fc" when the separator is "/".
     */
    private String forecast(Target forecastHost,Target dbmTarget,ExecutionContext execContext) throws Exception{
        TMAuthScheme authScheme = null;
        EMCredentialReference forecastHostCredRef = CredentialHelper.getHostPreferredCredNormal("host", forecastHost.getName());
        // The first agent URL found for the host both selects the host credentials' auth scheme
        // and is the endpoint the command runs on.
        String forecastHostAgentUrl = (String) DbMachineUtil.getAgentUrl(
                forecastHost.getName(), forecastHost.getType(),
                execContext.getConnection()).get(0);
        authScheme = forecastHostCredRef.getTMAuthScheme(forecastHostAgentUrl);
        
        // generate sso wallet and push it to the forecast host agent

        String adwName=m_params.getReposTgtName();
        String adwType=m_params.getReposTgtType();
        
        // Starts empty, so if only FORECAST_DIR_NAME is set the path becomes the separator
        // followed by that name.
        String remotePath="";
        ValueObject stagingDirProp = forecastHost.getProperty("STAGE_LOCATION");
        if (stagingDirProp != null) {
            remotePath = ((ScalarValue) stagingDirProp)
                    .getActualValue();
        }
        ValueObject forecastDirProp = forecastHost
                .getProperty("FORECAST_DIR_NAME");
        if (forecastDirProp != null) {
            remotePath = remotePath
                    + File.separator
                    + ((ScalarValue) forecastDirProp)
                    .getActualValue();
        }

       

        // Unlike m_repConn, this connection comes from the static EMExecutionContext rather than
        // the job's ExecutionContext.
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        
        List<String> messages = new ArrayList<String>();  
        String pathSep=File.separator; 
    
        try {
            CloudDbWalletUtil walletUti=new CloudDbWalletUtil();
            walletUti.generateSSOAndPushToAgent(adwName, adwType, remotePath, forecastHost.getName(),
                    forecastHostCredRef,conn,messages,pathSep);
        } catch (Exception e) {
            mLogger.info("generateSSOAndPushToAgent: failed"+e.getLocalizedMessage());
            // The failure is rethrown, so no forecast script is run unless the wallet push
            // succeeded.
            throw e;
        }


        mLogger.info("wallet has been successfully pusehd to agent");



        String forecastScript = getForecastScript(forecastHostAgentUrl,forecastHost);

        // The regex hides the whole $pwd assignment up to the end of its line, so the password is
        // masked in the log even when it contains escaped quotes.
        mLogger.info("forecast script is : "
                + forecastScript.replaceAll("my \\$pwd = '[^\\n]*';", "my \\$pwd = '******';"));

        mLogger.info("agent url is  "+ forecastHostAgentUrl);

        AgentCommand agentCmd = new AgentCommand(forecastHostAgentUrl);
        // The script text is run by the agent's Perl under the host's preferred normal
        // credentials.
        String commandOutput = agentCmd.runCommand(authScheme, "%perlbin%/perl",
                forecastScript, null);

        mLogger.info("forecast output: \n "+commandOutput);
        // Strips any SLF4J lines still left in the command output, on top of the filtering the
        // script itself does.
        String cleanedOutput = AnalyticsUtil.findAndReplaceAll("SLF4J:.*\n", "", commandOutput);
        mLogger.info("cleanedOutput is : \n "+cleanedOutput);
        return cleanedOutput;
    }

    /**
     * Returns Perl source: variables for paths under the agent's emd root, a classpath, the java
     * command line with shell-quoted arguments, and code that feeds credentials to the child
     * process and prints its filtered output.
     */
    public String getForecastScript(String forecasHostAgentURL,Target forecastHost)
            throws Exception {
        String proc =  "getForecastScript" ;

        AnalyticsUtil.logEntering( proc );
        // The agent's target name is resolved from its URL so its AgentEmdRoot and AgentState
        // properties can be read.
        String agentTgtName = getAgentTargetName(forecasHostAgentURL, m_repConn);

        String forecastJarDir = null;
        String forecastStagingDir = null;

        ValueObject forecastDirProp = forecastHost
                .getProperty("FORECAST_DIR_NAME");
        if (forecastDirProp != null) {
            forecastJarDir = ((ScalarValue) forecastDirProp)
                    .getActualValue();
        }

        // STAGE_LOCATION
        ValueObject stagingDirProp = forecastHost.getProperty("STAGE_LOCATION");
        if (stagingDirProp != null) {
            forecastStagingDir = ((ScalarValue) stagingDirProp)
                    .getActualValue();
        }

        StringBuffer script = new StringBuffer();
        script.append("use strict;\n")
                .append("use XML::Parser;\n" +
                        "use File::Spec;\n" +
                        "use IPC::Open2;\n\n");

        TargetInstance agentTgt = TargetManager.getInstance()
                .getTargetInstance(agentTgtName, "oracle_emd");

        String emdRoot = agentTgt.getProperty("AgentEmdRoot");
        String agentState = agentTgt.getProperty("AgentState");
        AnalyticsUtil.logInfo(" emdRoot : "+emdRoot);

        // Each run gets its own log file, named xa_analytics_forecast with an underscore and this
        // timestamp appended.
        String pattern = "_yyyy-MM-dd'T'hh:mm:ss";
        SimpleDateFormat simpleDateFormat =
                new SimpleDateFormat(pattern);
        String date = simpleDateFormat.format(new Date());

        String logFileName = "xa_analytics_forecast" + date + ".log";

        // The classpath joins the forecast directory wildcard, the agent's ojdbc8.jar, the
        // dependencies wildcard and the pki/osdt jars with ":", and java is taken from the agent's
        // own bundled JDK.
        script.append(" my $forecastStagingDir = \"" + forecastStagingDir + "\"  ;\n" +
                " my $forecastJarDir = \"" + forecastJarDir + "\"  ;\n" +
                " my $logFileName = \"" + logFileName + "\"  ;\n" +
                " my $emdRoot = \"" + emdRoot + "\"  ;\n" +
                " my $agentState = \"" + agentState + "\"  ;\n")
                .append(" my $logFile =  File::Spec->catfile($emdRoot, ")
                .append("\"sysman\", \"log\",$logFileName )")
                .append(";\n my $walletDir = " +
                        "File::Spec->catfile($forecastStagingDir,$forecastJarDir);\n")
                .append(" my $jdbcJar = File::Spec->" +
                        "catfile($emdRoot, \"jdbc\",\"lib\", \"ojdbc8.jar\")" + ";\n")
                .append(" my $jschJar=File::Spec->catfile($emdRoot,\"..\",\"dependencies\",\"*\")" +
                        "; \n")
                .append(" my $forecastJars = File" +
                        "::Spec->catfile($forecastStagingDir,$forecastJarDir,\"*\")" + ";\n" +
                        " my $oraclepkijar=File::Spec->catfile($emdRoot,\"oracle_common\",\"modules\",\"oracle.pki\",\"oraclepki.jar\");\n" +
                        " my $osdtcorejar=File::Spec->catfile($emdRoot,\"oracle_common\",\"modules\",\"oracle.osdt\",\"osdt_core.jar\");\n" +
                        " my $osdtcertjar=File::Spec->catfile($emdRoot,\"oracle_common\",\"modules\",\"oracle.osdt\",\"osdt_cert.jar\");\n" +
                        " my $pathSep = \":\";" + "\n").append(" my $classpath" +
                " ="+ "\"$forecastJars$pathSep$jdbcJar$pathSep$jschJar$pathSep$oraclepkijar$pathSep$osdtcorejar$pathSep$osdtcertjar\";" + "\n")
                .append(" my $agentJava = File::Spec->catfile( $emdRoot,\"oracle_common\",\"jdk\",\"jre\",\"bin\",\"java\");\n");

        // The credential details are read by position: user, password, then role.
        String [] creds = getDbCredDetails();
        String dbUser = creds[0];
        String dbPwd = creds[1];
        String role = creds[2];

        String dbWalletLoc = forecastStagingDir + File.separator + forecastJarDir;
        String dbConn = getDbUrlForAdw();

        // The role is compared case-insensitively but appended as given, e.g. "user" becomes "user
        // as SYSDBA".
        if (!AnalyticsUtil.isNullOrEmpty(role) && "sysdba".equalsIgnoreCase(role)) {
            dbUser = dbUser + " as " + role ;
        }

        // The first result is only logged; each call reads the custom settings file again.
        String paramsTest=getForecastConfigs();
        AnalyticsUtil.logInfo("paramTest is "+ paramsTest);
        String params=getForecastConfigs();
        StringBuffer paramsSB = new StringBuffer(params);
        // The connection string and wallet location are appended after the configured parameters,
        // each as one shell word.
        paramsSB.append(" "+"db_conn"+"="+quoteCommandArg(dbConn));
        paramsSB.append(" "+"db_wallet_loc"+"="+quoteCommandArg(dbWalletLoc));

        // Both values end up between single quotes in Perl, so only backslashes and quotes need
        // escaping.
        String perlUser = toPerlSingleQuoted(dbUser);
        String perlPwd = toPerlSingleQuoted(dbPwd);
        script.append("my $user = '" + perlUser + "';\n" +
                "my $pwd = '" + perlPwd + "';\n");
        // The command is a double-quoted Perl string; $agentJava, $classpath and $logFile expand
        // when the script runs, while the quoted arguments reach the shell as single words.
        script.append("my $javacmd = \" $agentJava " +
                " -cp $classpath oracle.sysman.xa.forecast.ExadataForecast " +
                paramsSB.toString() + " log_file=$logFile  \" ").append(";\n");
        script.append("my $forecastOutput = ''; \n");
        // The script starts the java command with open2, and if that fails it prints the error and
        // stops. It writes the user and the password as two lines to the child's input and closes
        // it so the child reads end of input. It then collects every output line not matching
        // SLF4J and prints them, which becomes the agent command's output.
        script.append(" my $pid; \n" +
                " \n" +
                " eval { \n" +
                " $pid = open2(*BUFP, *INPUT,  $javacmd); \n" +
                " }; \n" +
                "\n" +
                " if ($@) { \n" +
                " print(\" encounter error during forecasting : $@ \\n \");\n" +
                "         return -1; \n" +
                "      } \n" +
                "      print INPUT \"$user\\n\"; \n" +
                "      print INPUT \"$pwd\\n\"; \n" +
                "      close(INPUT); \n" +
                "     while (<BUFP>) { \n" +
                "          my $line = $_; \n" +
                "       if (!/SLF4J.*/) { \n" +
                "         $forecastOutput=$forecastOutput.$line; \n" +
                "        } \n" +
                "      } \n" +
                "      close(BUFP);\n" +
                "  print $forecastOutput; \n" +
                "\n" +
                "1;\n");

        // The escaped password is replaced literally, because it appears in escaped form in the
        // script text.
        mLogger.info("forecast script is "+ script.toString().replace(perlPwd, "******"));
        AnalyticsUtil.logCompletion( proc );
        return script.toString();

    }

    // escapes a value for use inside a single-quoted perl string
    private static String toPerlSingleQuoted(String value) {
        // A null value stays null, and string concatenation later turns it into the text "null".
        if (value == null) {
            return null;
        }
        // Backslashes are doubled first so the backslashes added before quotes are not doubled
        // again; e.g. a'b\ becomes a\'b\\.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }

    // quotes a value as a single shell word placed inside a double-quoted perl string
    private static String quoteCommandArg(String value) {
        // The value is first wrapped as a single-quoted shell word, then escaped for a
        // double-quoted Perl string. Example: it's becomes 'it'\''s', and then the backslash is
        // doubled. For a$b, the result 'a\$b' gives the shell 'a$b', where $ stays literal. A null
        // value becomes 'null'.
        String shellWord = "'" + String.valueOf(value).replace("'", "'\\''") + "'";
        return shellWord.replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("$", "\\$").replace("@", "\\@");
    }

    /**
     * Builds space-separated name=value arguments. Names come from getActualParam, and a
     * custom-file value replaces the m_params value only when its lowercased key equals that
     * actual name exactly. Parameters whose final value is null or empty are left out.
     */
    private String getForecastConfigs() {

        StringBuffer config = new StringBuffer();
        mLogger.info("configs are: "+m_params.toString());

        /* check for any custom forecast settings */
        Map<String, String> customForecastParams = checkCustomSettings();

        for( String m : ForecastInputParams.forecastParams) {
            String forecastParamName=m_params.getActualParam(m);
            String value = m_params.getParamValue(m);

            // use custom parameter if it exits
            if(customForecastParams.containsKey(forecastParamName))
            {
                value = customForecastParams.get(forecastParamName);
            }
            
            if (!AnalyticsUtil.isNullOrEmpty(value)) {
                config.append(" "+ forecastParamName+"="+quoteCommandArg(value));
            }

        }

        // The target's name and type are always passed, whatever the forecast parameters contain.
        config.append(" "+m_params.getActualParam("dbm")+"="+quoteCommandArg(m_target.getName()));
        config.append(" "+m_params.getActualParam("dbm_type")+"="+quoteCommandArg(m_target.getType()));

        if ((m_params.getEmId() == null) && ((m_emID != null))) {
            config.append(" "+ m_params.getActualParam("emId")+"="+quoteCommandArg(m_emID));
        }
        // The locale is not quoted; a language tag only holds letters, digits and hyphens, e.g.
        // "en-US".
        config.append(" "+ m_params.getActualParam("omsLocale")+"="+m_rb.getLocale().toLanguageTag());

        AnalyticsUtil.logInfo("forecast config is "+ config.toString());

        return config.toString();
    }




    /**
     * Looks the agent up by emd_url with a bound parameter. If several rows match, the last one
     * read wins; it returns null when nothing matches, no connection can be obtained, or the query
     * fails.
     */
    public String getAgentTargetName(String agentURL, Connection conn) {
        PreparedStatement stmt = null;
        ResultSet rs = null;

        mLogger.fine("getAgentTargetName:for " + agentURL);
        String agentTargetName = null;

        try {
            String sql = "select target_name from  mgmt_targets where target_type='"
                    + "oracle_emd" + "' and emd_url= ? ";
            mLogger.fine("sql is " + sql);
            // A null connection falls back to the one held by the static execution context.
            if (conn == null) {
                mLogger.fine("conn passed in is null, reinitialize ");

                //dynamically retrieved the connection
                conn = EMExecutionContext.getExecutionContext().getConnection();
            }

            if (conn == null) {

                mLogger.severe("Cannot get connection to em repos ");
                return agentTargetName;
            }

            stmt = conn.prepareStatement(sql);
            stmt.setString(1, agentURL);

            rs = stmt.executeQuery();
            mLogger.info("finish query execution. ");
            while (rs.next()) {
                agentTargetName = rs.getString(1);
                mLogger.info("agent name is" + agentTargetName);
            }
        } catch (SQLException sqle) {
            mLogger.severe("Exception while getting the agent target name  "
                    + agentURL + ": " + sqle.getMessage(), sqle);

            return agentTargetName;
        } finally {
            // Only the statement and result set are closed; the connection belongs to the caller
            // or the execution context.
            JDBCUtil.close(stmt, rs);
        }
        return agentTargetName;
    }
    /**
     * Finds the "xawh" analytics entry and returns its first modifiable property named
     * custom_file_dir, case-insensitively, or null if there is none or the query fails.
     */
    String getGefStagingDir() {
        String customFileDir = null;
        try {
            String xaId = GefDbUtils.getAnalyticsId(m_repConn, "xawh");
            ArrayList<GefProperties> gefProps = GefDbUtils.getAnalyticInfo(m_repConn, xaId).getModifiableProps();
            for (GefProperties prop : gefProps) {
                if (prop.getPropertyName().equalsIgnoreCase("custom_file_dir")) {
                    customFileDir = prop.getPropertyValue();
                    break;
                }
            }
        } catch (SQLException e) {
            mLogger.severe("Failed to fetch customization file location.");
        }
        mLogger.info("custom_file_dir :  "+customFileDir);
        return customFileDir;
    }
    /**
     * Reads name=value lines from xawh_forecast_settings.csv in the custom file directory. Names
     * are trimmed and lowercased, values only trimmed, and a repeated name keeps its last value. A
     * missing directory or file gives an empty map, while an IOException while reading keeps the
     * entries read so far.
     */
    private Map<String, String> checkCustomSettings() {
        String proc =  "checkCustomSettings" ;

        String customForecastSettingsFile = "xawh_forecast_settings.csv";
        Map<String, String> pMap = new HashMap<>();
        String stagingDir=getGefStagingDir();
        if(stagingDir == null) {
            mLogger.fine("Custom file diretory is null");
            return pMap;
        }
        // Built with the separator of the machine running this code, since the file is read
        // locally.
        String full_path = stagingDir + File.separator + customForecastSettingsFile;

        try(FileReader fis = new FileReader(full_path);
            BufferedReader input = new BufferedReader(fis);) {
            String currentLine;
            while ((currentLine = input.readLine()) != null) {
                mLogger.fine("Current custom forecast setting : "+currentLine);
                // The line is split at the first "=" only, so a value that itself contains "="
                // is kept whole.
                String[] inputs = currentLine.split("=", 2);
                // A line without "=" has one element and is skipped as having an empty value; e.g.
                // "Granularity = DAY" gives key "granularity" and value "DAY".
                if (inputs[0] != null && inputs[0].trim().length() != 0) {
                    if (inputs.length > 1 && inputs[1] != null && inputs[1].trim().length() != 0) {
                        String paramName = inputs[0].trim().toLowerCase();
                        String paramValue = inputs[1].trim();

                        /* reject parameters that are not customizable */
                        if (!customizableParams.contains(paramName)) {
                            // Not caught in this method, so one unsupported name aborts the step:
                            // the exception passes up through getForecastConfigs and is wrapped in
                            // execute.
                            throw new IllegalArgumentException("Unsupported forecast setting parameter : "
                                    + paramName + "; \n"
                                    + customizableParams.stream().collect(Collectors.joining(",")));
                        }

                        pMap.put(paramName, paramValue);
                    } else {
                        //value is empty
                        mLogger.info("One empty param value in forecast setting customization file is skipped.");
                    }
                } else {
                    //param is empty
                    mLogger.info("One empty param name in forecast setting customization file is skipped.");
                }
            }
        } catch (FileNotFoundException ex) {
            mLogger.fine("No customization on forecast");
        } catch (IOException ex) {
            mLogger.severe("Enountered error parsing forecast customization ", ex);
        }
        return pMap;
    }


}
