/*
 * Runs one forecasting job step for the current target by generating a Perl script and running it
 * through the agent of a forecast host, where it launches the Java forecasting module. execute
 * stores the target, repository connection and EM id in fields and then calls forecast. forecast
 * pushes a database wallet to the host and asks getForecastScript for the script.
 * getForecastScript builds the module's command line from getForecastConfigs, which merges values
 * from checkCustomSettings with the job parameters. execute must run first, since the later
 * methods read the fields it sets, and it splits the returned text at its last ERROR_COUNT marker
 * before writing it to the job output.
 */
package oracle.sysman.xa.analytics;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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
import oracle.sysman.xa.analytics.gef.CustomizationHelper;
import oracle.sysman.xa.common.AgentCommand;
import oracle.sysman.xa.common.DbMachineUtil;

public class Forecast extends ForecastStepBase {
	/**
	 * Parameter names as the forecast module accepts them on its command line, passed as
	 * name=value pairs.
	 */
	public static final String FORECAST_NAME = "forecast_name";
    public static final String TRAINING_SET_SIZE = "model_history";
    public static final String MIN_TRAINING_SET_SIZE ="min_model_history";
    public static final String FORECAST_STEP = "forecast_steps";
    public static final String GRANULARITY = "granularity";
    public static final String FORECAST_LABEL = "label";
    public static final String FORECAST_COMMENT = "comments";
    // property names in db as in xawh_config_props
    public static final String TRAINING_SET_SIZE_PROP = "forecast_model_history";
    public static final String MIN_TRAINING_SET_SIZE_PROP ="forecast_model_minimum_history";
    public static final String FORECAST_STEP_PROP = "forecast_steps";
    public static final String GRANULARITY_PROP = "forecast_granularity";
    public static final String LOG_LEVEL = "forecast_log_level";
    
    /**
     * Anonymous LinkedHashSet subclass filled by an instance initializer, so iteration follows the
     * insertion order below.
     */
    public static final Set<String> customizableParams=new LinkedHashSet<String>() {{
    	   add(FORECAST_NAME);
           add(GRANULARITY);
           add(TRAINING_SET_SIZE);
           add(MIN_TRAINING_SET_SIZE);
           add(FORECAST_STEP);
           add(FORECAST_LABEL);
           add(FORECAST_COMMENT);     
    }};
    // maps the key names in the Map returned by checkCustomSettings to the forecast module's param names
    static final Map<String, String> custom_prop_to_actual_prop = Stream.of(new String[][] {
            {TRAINING_SET_SIZE_PROP, TRAINING_SET_SIZE},
            {MIN_TRAINING_SET_SIZE_PROP,  MIN_TRAINING_SET_SIZE},
            {FORECAST_STEP_PROP,  FORECAST_STEP},
            {LOG_LEVEL, "log_level"},
            {GRANULARITY_PROP, GRANULARITY},
    }).collect(Collectors.toMap(data -> data[0], data -> data[1]));
    
    private static Logger mLogger = Logger.getLogger(Forecast.class);
    private static String cName = "Forecast";
    /**
     * Per-run state, null until execute assigns it; forecast, getForecastScript and
     * getForecastConfigs read these values.
     */
    Target m_target = null;
    Connection m_repConn = null;
    String m_forecastJarDir = null;
    String m_stageDir= null;
    String m_emID = null;
    TargetList m_forecastHostList = null;
	/**
     * Executes the forecast on the forecast host and writes its results to the job output.
     */
    @Override
    @SuppressWarnings("unchecked")
    public Object execute(ExecutionContext execContext,  Object []arg) throws ProcedureException {
        int blockIndent = 0;
        try {
            // Runs before any use of the inherited m_params, m_rb, m_execContext and mErrors
            // below.
            super.execute(execContext, arg);
            ExecutionData execData = execContext.getExecutionData();
            m_target = execContext.getCurrentTarget();
            m_forecastHostList = (TargetList) execData.getTargetList("forecastHostList");
            m_emID = m_params.getEmId();
            // Only the first host in the list is used; an empty list throws here and surfaces as a
            // ProcedureException from the catch below.
            Target forecastHost= (Target) m_forecastHostList.getValues().get(0);
            m_repConn = (EMConnection) execContext.getConnection();
            String forecastResult = forecast(forecastHost, m_target, execContext);
            // Output that names the module class is taken as the module-not-deployed case and
            // reported through logException with that message.
            if (forecastResult.contains("ExadataForecast")) {
                AnalyticsUtil.logVerbose(" Forecast Error: " + forecastResult);
                AnalyticsUtil.logException(mLogger, AnalyticsUtil.getMsg(m_rb, "FORECAST_MODULE_NOT_DEPLOYED"));
            }
            // lastIndexOf picks the final marker, so only the last summary counts. For output
            // "...results\nERROR_COUNT: 3", the text before the marker is written out, and
            // splitting "ERROR_COUNT: 3" on ":" gives " 3", which trims to 3.
            int errCountIdx=forecastResult.lastIndexOf("ERROR_COUNT");
            if (errCountIdx >-1) {
            	String forecastErrorSum=forecastResult.substring(errCountIdx,forecastResult.length());
            	String cleanedResults=forecastResult.substring(0,errCountIdx);
            	int errCount=0;
            	if (!AnalyticsUtil.isNullorEmpty(forecastErrorSum)) {
    	    	   // A summary without a colon or with a non-numeric count throws here and ends up
    	    	   // in the catch below.
    	    	   String [] sum=forecastErrorSum.split(":");
    	    	   errCount=Integer.parseInt(sum[1].trim());
            	}            	
            	m_execContext.writeOutput(AnalyticsUtil.getIndent(blockIndent) + cleanedResults + "\n");
                // A validation error is reported if errors were collected during the step or if
                // the module counted any.
                if (mErrors.size() > 0 || errCount>0) {
                    AnalyticsUtil.logException(mLogger, AnalyticsUtil.getMsg(m_rb, "FORECAST_DP_VALIDATION_ERROR"));
                }
            } else {
            	m_execContext.writeOutput(AnalyticsUtil.getIndent(blockIndent) + forecastResult + "\n");
            }
        } catch (Exception ex) {
            // Only the message is carried into the ProcedureException; the original exception is
            // not attached as its cause.
            throw new ProcedureException(ex.getMessage());
        }
        return null;
    }
    
    /**
     * Runs advanced forecasting on the given forecast host 
     * @param forecastHost host the forecast module runs on
     * @param dbmTarget the database machine target being forecast
     * @param execContext job execution context
     * @return the forecast output without SLF4J lines
     */
    private String forecast(Target forecastHost, Target dbmTarget , ExecutionContext execContext) throws Exception {
        TMAuthScheme authScheme = null;
        // The preferred normal host credential serves both for the agent's auth scheme and for
        // pushing the wallet.
        EMCredentialReference forecastHostCredRef = CredentialHelper.getHostPreferredCredNormal("host", forecastHost.getName());
        String forecastHostAgentUrl=(String) DbMachineUtil.getAgentUrl(forecastHost.getName(), forecastHost.getType(), execContext.getConnection()).get(0);
        authScheme = forecastHostCredRef.getTMAuthScheme(forecastHostAgentUrl);
        String adwName = m_params.getReposTgtName();
        String adwType = m_params.getReposTgtType();
        // the remote path is the fully qualified path of staging dir
        // ideally, it should be the same as staging dir specified in cloud control
        // get it from the forecast host staging dir property.
        String remotePath="";
        ValueObject stagingDirProp=forecastHost.getProperty("STAGE_LOCATION"); 
        if (stagingDirProp!=null) {
        	remotePath=((ScalarValue)stagingDirProp).getActualValue();
        }
        ValueObject forecastDirProp=forecastHost.getProperty("FORECAST_DIR_NAME"); 
        if (forecastDirProp!=null) {
        	remotePath=remotePath + File.separator+((ScalarValue)forecastDirProp).getActualValue();
        }
        Connection conn = EMExecutionContext.getExecutionContext().getConnection();
        List<String> messages = new ArrayList<String>();
        String pathSep = File.separator;
        
        
        // The wallet must exist before the script runs because the module's db_wallet_loc points
        // there; a failure is logged and rethrown, so no script is run.
        try {
        	CloudDbWalletUtil walletUtil = new CloudDbWalletUtil();
        	walletUtil.generateSSOAndPushToAgent(adwName, adwType, remotePath, forecastHost.getName(),
        			forecastHostCredRef, conn, messages, pathSep);
        } catch ( Exception e){
        	mLogger.info("generateSSOAndPushToAgent: failed" + e.getLocalizedMessage());
        	throw e;
        }
        mLogger.info("wallet has been successfully pusehd to agent");
        String forecastScript = getForecastScript(forecastHostAgentUrl, forecastHost);
        mLogger.info("agent url is  " + forecastHostAgentUrl);    
        // create an agent command object that represents the operation 
        AgentCommand agentCmd = new AgentCommand(forecastHostAgentUrl);
        // The generated script text goes to the agent command together with the perl path
        // placeholder; the returned text is what the script prints.
        String commandOutput = agentCmd.runCommand(authScheme, "%perlbin%/perl",forecastScript , null);                
        mLogger.info("forecast output: \n " + commandOutput);
        // Also drops any SLF4J lines that reach the output; the pattern only matches lines with
        // "SLF4J:" that end in a newline.
        String cleanedOutput = AnalyticsUtil.findAndReplaceAll("SLF4J:.*\n", "", commandOutput);
        mLogger.info("cleanedOutput is : \n " + cleanedOutput);
       return cleanedOutput;       
    }
    
    /**
     * Script that will run the forecast against the dbm host node
     * @param forecasHostAgentURL
     * @param forecastHost
     * @return the perl script that runs the forecast module
     */
    public String getForecastScript(String forecasHostAgentURL, Target forecastHost) throws Exception {
    	String proc = "getForecastScript";
        AnalyticsUtil.logEntering(proc);
        // The agent's target name is looked up from its URL so its AgentEmdRoot and AgentState
        // properties can be read below.
        String agentTgtName = getAgentTargetName(forecasHostAgentURL, m_repConn);
        
        String forecastJarDir = null;
        String forecastStagingDir = null;
        // FORECAST_DIR_NAME is used as a name relative to STAGE_LOCATION. An unset property stays
        // null, and the escape helpers turn it into the text "null".
        ValueObject forecastDirProp=forecastHost.getProperty("FORECAST_DIR_NAME"); 
        if (forecastDirProp!=null) {
        	forecastJarDir=((ScalarValue)forecastDirProp).getActualValue();
        } 
        ValueObject stagingDirProp=forecastHost.getProperty("STAGE_LOCATION");
        if (stagingDirProp!=null)
            forecastStagingDir = ((ScalarValue)stagingDirProp).getActualValue();
        StringBuffer script = new StringBuffer();
        // File::Spec joins paths inside the script, and IPC::Open2 gives it both the child's stdin
        // and stdout.
        script.append("use strict;\n").append("use XML::Parser;\nuse File::Spec;\nuse IPC::Open2;\n\n");
        
        // get emdRoot... from the agent target
        TargetInstance agentTgt = TargetManager.getInstance().getTargetInstance(agentTgtName,"oracle_emd");
        // The agent home is the base for the log file, the JDBC, PKI and OSDT jars, and the
        // bundled java binary.
        String emdRoot = agentTgt.getProperty("AgentEmdRoot");
        String agentState=agentTgt.getProperty("AgentState");
        AnalyticsUtil.logInfo(" emdRoot : " + emdRoot);
        // Gives each run's log file a date-time suffix starting with an underscore, placed under
        // the agent's sysman/log directory.
        String pattern = "_yyyy-MM-dd'T'hh:mm:ss";        
        SimpleDateFormat simpleDateFormat = 
        		new SimpleDateFormat(pattern);
        
        String date = simpleDateFormat.format(new Date());        
        String logFileName = "xa_analytics_forecast"+date+".log";    
        // Each Java value is escaped for a Perl double-quoted string so that quotes, backslashes,
        // $ and @ inside it stay literal. The classpath takes every jar in the staging forecast
        // directory through the "*" entry, plus the agent's JDBC, PKI and OSDT jars joined by ":".
        script.append(" my $forecastStagingDir = \""+escapePerlDoubleQuoted(forecastStagingDir) +"\"  ;\n")
        .append(" my $forecastJarDir = \""+escapePerlDoubleQuoted(forecastJarDir) +"\"  ;\n")
        .append(" my $logFileName = \""+escapePerlDoubleQuoted(logFileName) +"\"  ;\n")
        .append(" my $emdRoot = \"" +escapePerlDoubleQuoted(emdRoot) +"\"  ;\n") 
        .append(" my $agentState = \"" +escapePerlDoubleQuoted(agentState) +"\"  ;\n") 
        .append(" my $logFile =  File::Spec->catfile($emdRoot, \"sysman\", \"log\",$logFileName );\n")   
		.append(" my $walletDir = File::Spec->catfile($forecastStagingDir,$forecastJarDir);\n")
		.append( " my $jdbcJar = File::Spec->catfile($emdRoot, \"jdbc\",\"lib\", \"ojdbc8.jar\");\n")
		.append( " my $forecastJars = File::Spec->catfile($forecastStagingDir,$forecastJarDir,\"*\");\n")   
		.append(" my $oraclepkijar=File::Spec->catfile($emdRoot,\"oracle_common\",\"modules\",\"oracle.pki\",\"oraclepki.jar\");\n") 
		.append(" my $osdtcorejar=File::Spec->catfile($emdRoot,\"oracle_common\",\"modules\",\"oracle.osdt\",\"osdt_core.jar\");\n") 
		.append(" my $osdtcertjar=File::Spec->catfile($emdRoot,\"oracle_common\",\"modules\",\"oracle.osdt\",\"osdt_cert.jar\");\n")
		.append(" my $pathSep = \":\";\n")    // this needs change in case of windows
		.append( " my $classpath =\"$forecastJars$pathSep$jdbcJar$pathSep$oraclepkijar$pathSep$osdtcorejar$pathSep$osdtcertjar\";\n" )
		.append( " my $agentJava = File::Spec->catfile( $emdRoot,\"oracle_common\",\"jdk\",\"jre\",\"bin\",\"java\");\n");
       // Expected order of the returned array: user, password, role.
       String [] creds=getDbCredDetails();
       String dbUser=creds[0];
       String dbPwd=creds[1];
       String role=creds[2];
       // Same directory that forecast computed as remotePath when both host properties are set.
       String dbWalletLoc=forecastStagingDir + File.separator + forecastJarDir;
       String dbConn=getDbUrlForAdw();
       // Only the sysdba role changes the login, giving "user as sysdba"; any other role is not
       // passed on.
       if (!AnalyticsUtil.isNullOrEmpty(role) && "sysdba".equalsIgnoreCase(role))
    	   dbUser=dbUser+" as "+role;
	       // Each call rebuilds the argument string and queries the custom settings again; this
	       // first result is only logged.
	       String paramsTest=getForecastConfigs();
	       AnalyticsUtil.logInfo("paramTest is "+paramsTest);
	       String params=getForecastConfigs();
	       StringBuffer paramsSB = new StringBuffer(params);
	       // Shell-quoted like the other arguments, because open2 receives the whole command as
	       // one string.
	       paramsSB.append(" db_conn="+shellQuote(dbConn));
	       paramsSB.append(" db_wallet_loc="+shellQuote(dbWalletLoc));
      
        // The literal is kept in a variable so the logged copy of the script can mask exactly this
        // text.
        String pwdLiteral = "'" + escapePerlSingleQuoted(dbPwd) + "'";
        // Backslashes and single quotes are escaped, so the values stay literal inside Perl single
        // quotes.
        script.append("my $user = '"+escapePerlSingleQuoted(dbUser) + "';\n")
        .append("my $pwd = "+pwdLiteral + ";\n");
        // run the java forecasting module; the db credentials are passed on its stdin
        
        script.append( "my $javacmd = \" $agentJava  -cp $classpath oracle.sysman.xa.forecast.ExadataForecast "+ escapePerlDoubleQuoted(paramsSB.toString()) + " log_file=$logFile  \" ").append(";\n");
        
       // open2 runs inside eval; on failure the script prints the error and returns -1. Otherwise
       // it writes user and password to the child's stdin, one per line, and closes INPUT so the
       // module reads end of input. It then collects every stdout line not matching SLF4J and
       // prints them, which becomes the command output. The final "1;" gives the script a true
       // value.
       script.append("my $forecastOutput = ''; \n my $pid; \n \n" + 
        		" eval { \n" + 
        		" $pid = open2(*BUFP, *INPUT,  $javacmd); \n" + 
        		" }; \n"+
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
        		"  print $forecastOutput; \n\n"
        		+ "1;\n" ) ; 

        // Every occurrence of the password literal is replaced before logging.
        mLogger.info("forecast script is "+script.toString().replace(pwdLiteral, "'******'"));
        AnalyticsUtil.logCompletion(proc);
        return script.toString();
    }

    /**
     * String.valueOf with an Object cast turns null into "null". Backslashes are doubled first so
     * the added escapes are not doubled again, e.g. it's becomes it\'s.
     */
    private static String escapePerlSingleQuoted(String s) {
        return String.valueOf((Object) s).replace("\\", "\\\\").replace("'", "\\'");
    }

    /**
     * Same ordering as above, and $ and @ are escaped to block Perl interpolation, e.g. a$b"c
     * becomes a\$b\"c.
     */
    private static String escapePerlDoubleQuoted(String s) {
        return String.valueOf((Object) s).replace("\\", "\\\\").replace("\"", "\\\"")
                .replace("$", "\\$").replace("@", "\\@");
    }

    /**
     * Wraps the value in single quotes and replaces each embedded quote with '\'' (close, escaped
     * quote, reopen), e.g. o'k becomes 'o'\''k'.
     */
    private static String shellQuote(String s) {
        return "'" + String.valueOf((Object) s).replace("'", "'\\''") + "'";
    }
    
    /**
     * Builds a string of " name=value" pairs in this order: customized values, then job parameters
     * not overridden by them, then the target name and type, an optional EM id, and the OMS
     * locale.
     */
    private String getForecastConfigs() {
    	StringBuffer config = new StringBuffer();
    	
        mLogger.info("configs are: "+this.m_params.toString());
        Map<String, String> customForecastParams=checkCustomSettings();
        // A null from checkCustomSettings is treated as no customization.
        if (customForecastParams == null)
            customForecastParams = Collections.emptyMap();
        mLogger.info("custom props are :  "+customForecastParams.toString());
        Set<String> customParamsSet=new HashSet<>();
        for (Map.Entry<String, String> entry : customForecastParams.entrySet()) {
               // Stored property names are translated to module names, e.g.
               // forecast_model_history=30 becomes " model_history='30'".
               String actualParamName=custom_prop_to_actual_prop.get(entry.getKey());
               customParamsSet.add(actualParamName);
               config.append(" "+actualParamName+"="+shellQuote(entry.getValue()));
        }
        mLogger.info("customParamsSet are :  "+customParamsSet.toString());
        // A job parameter is skipped when a customized value already supplied the same module
        // name, and empty values are left out. For example, a stored forecast_steps hides the
        // job's own step count.
        for(String m: ForecastInputParams.forecastParams) {
            // m is the param name in configs, need to map it to the param name that is accepted in forecast
            // this is the parameter name that will be passed in to forecast module
            String actualParamName=this.m_params.getActualParam(m);
            if (customParamsSet.contains(actualParamName)) {
            	mLogger.info(" skip "+actualParamName+" (original name in configs: "+m+") as the values are customized from xawh_config_props ");
            	continue;
            }    
            String value=this.m_params.getParamValue(m);
            if (!AnalyticsUtil.isNullOrEmpty(value))
                config.append(" "+actualParamName+"="+shellQuote(value));
        }
        // Target name and type are always passed, whatever the other parameters hold.
        config.append(" "+this.m_params.getActualParam("dbm")+"="+shellQuote(this.m_target.getName()));
        config.append(" "+this.m_params.getActualParam("dbm_type")+"="+shellQuote(this.m_target.getType()));
        if (this.m_params.getEmId()==null && this.m_emID!=null)
            config.append(" "+this.m_params.getActualParam("emId")+"="+shellQuote(this.m_emID));
        // Passed as a language tag, e.g. "en-US".
        config.append(" "+this.m_params.getActualParam("omsLocale")+"="+shellQuote(m_rb.getLocale().toLanguageTag()));
        AnalyticsUtil.logInfo("forecast config is "+config.toString());
        return config.toString();
    }
  
    /**
     * Looks up the oracle_emd target whose emd_url equals the given URL, binding the URL as a
     * query parameter. It falls back to the execution context's connection when none is passed. It
     * returns null when there is no connection, no matching row, or a SQLException, and the last
     * row wins if several match. The statement and result set are closed in finally.
     */
    public String getAgentTargetName(String agentURL, Connection conn) {
    	PreparedStatement stmt=null;
        ResultSet rs = null;
        mLogger.fine("getAgentTargetName:for " + agentURL);
        String agentTargetName = null;
        try {                   
            String sql = "select target_name from  mgmt_targets where target_type='oracle_emd' and emd_url= ? ";
            mLogger.fine("sql is " + sql);
            if (conn==null) {
                 mLogger.fine("conn passed in is null, reinitialize ");
                 conn=EMExecutionContext.getExecutionContext().getConnection();
            }
            if (conn==null) {
                mLogger.severe("Cannot get connection to em repos " );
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
            mLogger.severe("Exception while getting the agent target name  " + agentURL + ": " + sqle.getMessage(), sqle);
        } finally {
            JDBCUtil.close(stmt, rs);
        }

        return agentTargetName;
    }

    
    /**
     * Reads and returns the custom_file_dir property of the xawh analytic.
     *
     * @return the customization file dir, or null if not found
     */
    String getGefStagingDir() {
        // Returns the first modifiable property of the "xawh" analytic named custom_file_dir,
        // matched ignoring case; a SQLException is logged and leaves the result null.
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
        } catch (SQLException e){
            mLogger.severe("Failed to fetch customization file location.");
        }
        mLogger.info("custom_file_dir :  "+customFileDir);
        return customFileDir;
    }
    
    /**
     * Asks CustomizationHelper for the five forecast properties. Any exception is logged at fine
     * level with its stack trace and leaves the result null, which getForecastConfigs treats as an
     * empty map. Every returned entry is logged at info level.
     */
    private Map<String, String> checkCustomSettings() {
        String proc = "checkCustomSettings";
        String[] customProps = { TRAINING_SET_SIZE_PROP,MIN_TRAINING_SET_SIZE_PROP,FORECAST_STEP_PROP, GRANULARITY_PROP, LOG_LEVEL
        };
        Map<String, String> pMap = null;
        try {
        	pMap = CustomizationHelper.getListProps(customProps);
        } catch (Exception ex) {
        	 StringWriter sw = new StringWriter();
        	   PrintWriter pw = new PrintWriter(sw);
        	   ex.printStackTrace(pw);
        	   String stackTrace = sw.toString();
        	   mLogger.fine("No customization on forecast", ex); 
        	   mLogger.fine("stacktrace "+stackTrace);
        }
        if (pMap==null) 
        	mLogger.info("pMap is null :  ");
        else {
        	mLogger.info("pMap contains below entries :  ");
        	for (Map.Entry<String, String> entry : pMap.entrySet()) {
        		mLogger.info(entry.getKey()+"="+entry.getValue());
        	}
        }
       return pMap;
    }
 }
