/*
 * Holds one forecast job's settings as string fields, reachable by name through the switches in
 * getParamValue and setParamValue, which are keyed by the static parameter-name constants. Static
 * tables map each name to a message key for its label, a message key for its default text, a fixed
 * default value, and the name used on the forecast side. toString, toDisplay and getMaxLabelWidth
 * walk paramNames in insertion order. Call setRb and setExecContext first: every label is resolved
 * through mRb, and the validation methods write their progress to m_execContext before passing
 * failures to logException.
 */
package oracle.sysman.xa.analytics;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

/**
 * @description Holds the Exa Analytics forecast parameters and helper functions for them.
 */
public class ForecastInputParams {

	private static Logger mLogger = Logger.getLogger(ForecastInputParams.class);

	/**
	 * Class name passed to AnalyticsUtil.logEntering so entry log lines name this class.
	 */
	private static final String cName = "ForecastInputParams";

	/**
	 * Stays null until setExecContext is called; the checkRequiredParams, validateDbmHostMap and
	 * validateReposConn methods all call writeOutput on it.
	 */
	ExecutionContext m_execContext=null;

	/**
	 * Used both as a parameter key and as its own message key in paramNlsids.
	 */
	final public static String EXA_ANALYTICS_FORECAST_INPUT_HEADER = "EXA_ANALYTICS_FORECAST_INPUT";

	// Parameter names
	public static final String DBM_TGT_LIST_PARAM = "dbmList";
	public static final String FORECAST_HOST_LIST_PARAM = "forecastHostList";
	public static final String FORECAST_CONFIG_MAP_PARAM = "commonConfigMap";
	public static final String DBM_HOST_MAP = "dbmHostMap";

	/**
	 * These three identify the remote repository target; getRemoteRepositoryConnection passes them
	 * to AnalyticsUtil.getDBConnection.
	 */
	public final static String EXA_ANALYTICS_REPOSITORY_TARGET_NAME       = "remoteRepositoryTargetName";
	public final static String EXA_ANALYTICS_REPOSITORY_TARGET_TYPE       = "remoteRepositoryTargetType";
	public final static String EXA_ANALYTICS_REPOSITORY_TARGET_CREDENTIAL = "remoteRepositoryTargetCredential";

	public final static String EXA_ANALYTICS_FORECAST_HOST = "forecastHost";
	public final static String EXA_ANALYTICS_FORECAST_HOST_CRED = "forecastHostCredential";

	public final static String EXA_ANALYTICS_FORECAST_NAME = "forecastName";
	public final static String EXA_ANALYTICS_MODEL_HISTORY = "modelHistory";
	public final static String EXA_ANALYTICS_FORECAST_STEP = "forecastSteps";
	public final static String EXA_ANALYTICS_GRANULARITY = "granularity";

	public final static String EXA_ANALYTICS_OMS_LOCALE = "omsLocale";

	public final static String EXA_ANALYTICS_DBMNAME = "dbm";
	public final static String EXA_ANALYTICS_DBMTYPE = "dbm_type";
	

	public final static String EXA_ANALYTICS_EMID = "emId";

	/**
	 * Granularity values; HOURLY is the one used in defaultValues.
	 */
	public final static String MINUTES_TYPE = "MINUTES";
	public final static String HOURLY_TYPE = "HOURLY";
	public final static String DAILY_TYPE = "DAILY";

	public final static String DB_USER_PARAM = "db_user";
	public final static String DB_PWD_PARAM = "db_pwd";
	public final static String DB_CONN_PARAM = "db_conn";
	public final static String DB_WALLET_LOC = "db_wallet_loc";

	// Parameter values
	private String mReposTgtType     = null;
	private String mReposTgtName     = null;
	private String mReposTgtCred     = null;
	private String mForecastHost     = null;
	private String mForecastHostCred = null;

	private String m_forecastName = null;
	private String m_forecastGranularity = null;
	private String m_modelHistory = null;
	private String m_forecastSteps = null;
	private String m_emId = null;

	/**
	 * Cache filled on the first getMaxLabelWidth call; setRb does not clear it, so the width
	 * reflects the bundle that was set at that first call.
	 */
	private Integer m_maxLabelWidth = null;

	/**
	 * Exceptions gathered by validateParams; the list is never cleared, so a second validateParams
	 * call counts earlier errors again.
	 */
	private List<Exception> mErrors = new ArrayList<Exception>();
	/**
	 * Parallel lists: index i in the dbm, host and credential lists describes one dbm's forecast
	 * host and host credential.
	 */
	private List<String> mDbmHostMapDbms = null;
	private List<String> mDbmHostMapHosts = null;
	private List<String> mDbmHostMapCreds = null;

	private ResourceBundle mRb = null;
	/**
	 * Base indent level for output: section headers use this level, parameter lines use level + 1
	 * and status lines use level + 2.
	 */
	private int mBlockIndent = 0;

	/**
	 * LinkedHashSet keeps insertion order, which fixes the row order in toString and toDisplay;
	 * omsLocale is not listed, so it is never displayed.
	 */
	public static final Set<String> paramNames = new LinkedHashSet<String>() {
		{
			add(EXA_ANALYTICS_REPOSITORY_TARGET_NAME);
			add(EXA_ANALYTICS_REPOSITORY_TARGET_TYPE);
			add(EXA_ANALYTICS_REPOSITORY_TARGET_CREDENTIAL);
			add(EXA_ANALYTICS_FORECAST_HOST);
			add(EXA_ANALYTICS_FORECAST_HOST_CRED);
			add(EXA_ANALYTICS_FORECAST_NAME);
			add(EXA_ANALYTICS_GRANULARITY);
			add(EXA_ANALYTICS_MODEL_HISTORY);
			add(EXA_ANALYTICS_FORECAST_STEP);
			add(EXA_ANALYTICS_EMID);
		}
	};

	/**
	 * Plain HashSet, so iterating it gives no fixed order.
	 */
	public static final Set<String> forecastParams = new HashSet<String>() {
		{
			add(EXA_ANALYTICS_FORECAST_NAME);
			add(EXA_ANALYTICS_MODEL_HISTORY);
			add(EXA_ANALYTICS_FORECAST_STEP);
			add(EXA_ANALYTICS_GRANULARITY);
			add(EXA_ANALYTICS_EMID);
		}
	};

	/*
	 * Params that must be provided
	 */
	public static final Set<String> requiredParams = new HashSet<String>() {
		{
			// checkRequiredParams walks this HashSet, so the order of its CHECK_PARAM lines is not
			// fixed; neither entry has a value in defaultValues, so an unset field always counts
			// as missing.
			add(EXA_ANALYTICS_REPOSITORY_TARGET_NAME);
			add(EXA_ANALYTICS_REPOSITORY_TARGET_CREDENTIAL);
		}
	};

	/**
	 * Maps a parameter name to the name used for the forecast; getActualParam returns the input
	 * unchanged for names not listed here. Collectors.toMap throws IllegalStateException on a
	 * duplicate key, which would fail class initialization.
	 */
	public static final Map<String,String> actualForecastParamNames  = Stream.of(new String[][] {
		{ EXA_ANALYTICS_FORECAST_NAME,        "forecast_name"   },
		{ EXA_ANALYTICS_MODEL_HISTORY,        "model_history" },
		{ EXA_ANALYTICS_FORECAST_STEP,        "forecast_steps"},
		{ EXA_ANALYTICS_GRANULARITY,          "granularity"},
		{ EXA_ANALYTICS_OMS_LOCALE,           "oms_locale"},
		{ EXA_ANALYTICS_EMID,                 "em_id"},
	}).collect(Collectors.toMap(data -> data[0], data -> data[1]));

	/**
	 * Label message keys; getDisplayLabel uses a key from this map when one is present, otherwise
	 * it treats its argument as the message key itself.
	 */
	public static final Map<String,String> paramNlsids  = Stream.of(new String[][] {
		{ EXA_ANALYTICS_FORECAST_INPUT_HEADER,                        EXA_ANALYTICS_FORECAST_INPUT_HEADER },
		{ EXA_ANALYTICS_REPOSITORY_TARGET_NAME,                       "EXA_ANALYTICS_REPOSITORY_TARGET_NAME" },
		{ EXA_ANALYTICS_REPOSITORY_TARGET_TYPE,                       "EXA_ANALYTICS_REPOSITORY_TARGET_TYPE" },
		{ EXA_ANALYTICS_REPOSITORY_TARGET_CREDENTIAL,                 "EXA_ANALYTICS_REPOSITORY_TARGET_CREDENTIAL" },
		{ EXA_ANALYTICS_FORECAST_HOST,                                "EXA_ANALYTICS_FORECAST_HOST_DEFAULT" },
		{ EXA_ANALYTICS_FORECAST_HOST_CRED,                           "EXA_ANALYTICS_FORECAST_HOST_CRED_DEFAULT" },
		{ EXA_ANALYTICS_FORECAST_NAME,                                "EXA_ANALYTICS_FORECAST_NAME_LABEL"},
		{ EXA_ANALYTICS_MODEL_HISTORY,                                "EXA_ANALYTICS_MODEL_HISTORY"},
		{ EXA_ANALYTICS_FORECAST_STEP,                                "EXA_ANALYTICS_FORECAST_STEP"},
		{ EXA_ANALYTICS_GRANULARITY,                                  "EXA_ANALYTICS_GRANULARITY"},
		{ EXA_ANALYTICS_EMID,                                         "EXA_ANALYTICS_EM_ID"},
	}).collect(Collectors.toMap(data -> data[0], data -> data[1]));

	/**
	 * Message keys for text shown by toDisplay when a parameter's value is null or empty; only
	 * these four parameters have one.
	 */
	public static final Map<String,String> defaultValueNlsids  = Stream.of(new String[][] {
		{ EXA_ANALYTICS_FORECAST_NAME,                                "EXA_ANALYTICS_FORECAST_NAME_DEFAULT"},
		{ EXA_ANALYTICS_MODEL_HISTORY,                                "EXA_ANALYTICS_MODEL_HISTORY_DEFAULT"},
		{ EXA_ANALYTICS_FORECAST_STEP,                                "EXA_ANALYTICS_FORECAST_STEP_DEFAULT"},
		{ EXA_ANALYTICS_GRANULARITY,                                  "EXA_ANALYTICS_GRANULARITY_DEFAULT"},
	}).collect(Collectors.toMap(data -> data[0], data -> data[1]));

	/**
	 * Used by getParamValue only when a field is null: for example, an unset model history reads
	 * as "270" and an unset granularity reads as "HOURLY".
	 */
	public static final Map<String,String> defaultValues  = Stream.of(new String[][] {
		{ EXA_ANALYTICS_MODEL_HISTORY,                                "270"},
		{ EXA_ANALYTICS_FORECAST_STEP,                                "60"},
		{ EXA_ANALYTICS_GRANULARITY,                                  "HOURLY"},
	}).collect(Collectors.toMap(data -> data[0], data -> data[1]));

	/**
	 * Constructor : Does not do anything
	 */
	ForecastInputParams() {
	}

	/*
	 * set base resource bundler
	 */
	public void setRb(ResourceBundle rb) {
		mRb = rb;
	}

	/**
	 * Sets block indent (0 set no indentation)
	 */
	private void setBlockIndent(int indent) {
		mBlockIndent = indent;
	}

	@Override
	public String toString() {
		// One "name=value;" line per paramNames entry; values come from getParamValue, so defaults
		// are already applied, and a null or empty result prints the NOT_PROVIDED label.
		StringBuffer output = new StringBuffer(getClass().getName() + "{\n".toString());
		for (String p : paramNames) {
			output.append(p).append("=").
			append(AnalyticsUtil.isNullOrEmpty(getParamValue(p))?getDisplayLabel("NOT_PROVIDED"):getParamValue(p)).
			append(";\n");
		}
		output.append("}\n");
		return output.toString();
	}

	public String getDisplayLabel(String param) {
		// Passes no format arguments to the message lookup.
		return getDisplayLabel(param, null);
	}

	private String getDisplayLabel(String param, String[] objs) {
		// The label starts as the key the caller passed, so if getMsg throws, the caller gets that
		// raw key back and not the mapped key.
		String label = param;
		if (!AnalyticsUtil.isNullOrEmpty(paramNlsids.get(param))) {
			param=paramNlsids.get(param);
		}

		try {
			// objs fills placeholders in the message; for example, DBM_SPECIFIC_FORECAST_SETTING
			// receives the dbm name.
			label = AnalyticsUtil.getMsg(mRb, param, objs);
		} catch (Exception e) { mLogger.severe("Not able to find label for "+param); }

		return label;
	}

	Integer getMaxLabelWidth() {
		// Returns the cached width after the first call, so the label scan runs only once per
		// instance.
		if (m_maxLabelWidth != null) return m_maxLabelWidth;

		Integer maxL = 0;
		Integer currentL = 0;

		// Widest resolved label among paramNames; the per-dbm rows in toDisplay also pad to this
		// width.
		for (String p : paramNames) {
			currentL=getDisplayLabel(p).length();
			if (currentL.intValue() > maxL.intValue() ) maxL = currentL;
		}

		m_maxLabelWidth= maxL;
		return maxL;
	}

	/*
	 * Pad a string to a specified width
	 */
	String getPaddedLabel(String s,int labelWidth) {
		// Only pads; a string as long as or longer than labelWidth comes back unchanged. For
		// example, "Name" at width 6 becomes "Name  ".
		if (s.length() < labelWidth) {
			StringBuilder sb = new StringBuilder();
			sb.append(s);
			while ( sb.length() < labelWidth) sb.append(" ");
			return sb.toString();
		}
		return s;
	}

	public String toDisplay() {
		String headerIndent = AnalyticsUtil.getIndent(mBlockIndent);//header
		String paramIndent = AnalyticsUtil.getIndent(mBlockIndent+1);

		StringBuffer disp = new StringBuffer();
		// The header line is not indented; only the rows below it get paramIndent.
		disp.append(getDisplayLabel("FORECAST_CONFIG_HEADER")).append("\n");
		int labelWidth = getMaxLabelWidth();
		String valueDisplay;
		for (String p : paramNames) {
			valueDisplay = getParamValue(p);
			// getParamValue has already put in defaultValues for null fields, so history, steps
			// and granularity show "270", "60" and "HOURLY" when unset. The default-text key shows
			// for the forecast name when it is null or empty, and for the other three only when
			// they were set to an empty string.
			if (AnalyticsUtil.isNullOrEmpty(valueDisplay)){
				if (defaultValueNlsids.get(p) != null) {
					valueDisplay = getDisplayLabel(defaultValueNlsids.get(p));
				}else {
					valueDisplay = getDisplayLabel("NOT_PROVIDED");
				}
			}

			disp.append(paramIndent).append(getPaddedLabel(getDisplayLabel(p),labelWidth)).append(" : ").
			append(valueDisplay).
			append("\n");
		}

		// Reads the host and credential lists at the same index as the dbm list, so they must be
		// at least as long; validateDbmHostMap checks that all three sizes are equal.
		if (mDbmHostMapDbms != null && mDbmHostMapDbms.size()>0) {

			disp.append("\n");
			for (int i=0; i<mDbmHostMapDbms.size(); i++) {
				disp.append(getDisplayLabel("DBM_SPECIFIC_FORECAST_SETTING", new String[] { mDbmHostMapDbms.get(i)} )).append("\n");
				// These literal keys are not keys of paramNlsids, so getDisplayLabel uses them
				// directly as message keys.
				disp.append(paramIndent).append(getPaddedLabel(getDisplayLabel("EXA_ANALYTICS_FORECAST_HOST"),labelWidth)). 
				append(" : ").append(mDbmHostMapHosts.get(i)).append("\n");
				disp.append(paramIndent).append(getPaddedLabel(getDisplayLabel("EXA_ANALYTICS_FORECAST_HOST_CRED"),labelWidth)). 
				append(" : ").append(mDbmHostMapCreds.get(i)).append("\n");

			}
		}

		disp.append("\n");
		return(disp.toString());
	}

	/*
	 * Get parameter value
	 */
	public String getParamValue(String paramName) {

		String proc = "getParamValue";
		AnalyticsUtil.logEntering(cName,proc,new String[] {paramName});
		// Starts as "" rather than null, so a name with no case (omsLocale, for example) returns
		// "" and never reaches the defaultValues lookup.
		String value="";
		switch(paramName) {

		case EXA_ANALYTICS_REPOSITORY_TARGET_NAME:
			value=getReposTgtName();
			break;
		case EXA_ANALYTICS_REPOSITORY_TARGET_TYPE:
			value=getReposTgtType();
			break;
		case EXA_ANALYTICS_REPOSITORY_TARGET_CREDENTIAL:
			value=getReposTgtCred();
			break;
		case EXA_ANALYTICS_FORECAST_HOST:
			value=getForecastHost();
			break;
		case EXA_ANALYTICS_FORECAST_HOST_CRED:
			value=getForecastHostCred();
			break;
		case EXA_ANALYTICS_FORECAST_NAME:
			value=getForecastName();
			break;
		case EXA_ANALYTICS_MODEL_HISTORY:
			value=getModelHistory();
			break;
		case EXA_ANALYTICS_FORECAST_STEP:
			value=getForecastSteps();
			break;
		case EXA_ANALYTICS_GRANULARITY :
			value=getForecastGranularity();
			break;
		case EXA_ANALYTICS_EMID :
			value=getEmId();
			break;		
		}

		// Only a null field gets a default; an empty string set by a caller is returned as it is.
		if (value ==null) {
			value=defaultValues.get(paramName);
		}

		AnalyticsUtil.logCompletion(proc);
		return value;
	}

	public void setParamValue(String name, String propValue) throws Exception {

		String proc = "setParamValue";
		AnalyticsUtil.logEntering(cName,proc);

		// A null name makes the string switch throw NullPointerException before any case is
		// tested.
		switch(name) {

		case EXA_ANALYTICS_REPOSITORY_TARGET_NAME:
			setReposTgtName( propValue );
			break;
		case EXA_ANALYTICS_REPOSITORY_TARGET_TYPE:
			setReposTgtType( propValue );
			break;
		case EXA_ANALYTICS_REPOSITORY_TARGET_CREDENTIAL:
			setReposTgtCred( propValue );
			break;
		case EXA_ANALYTICS_FORECAST_HOST:
			setForecastHost( propValue );
			break;
		case EXA_ANALYTICS_FORECAST_HOST_CRED:
			setForecastHostCred( propValue );
			break;
		case EXA_ANALYTICS_FORECAST_NAME:
			setForecastName( propValue );
			break;
		case EXA_ANALYTICS_MODEL_HISTORY:
			setModelHistory( propValue );
			break;
		case EXA_ANALYTICS_FORECAST_STEP:
			setForecastSteps( propValue );
			break;
		case EXA_ANALYTICS_GRANULARITY :
			setForecastGranularity( propValue );
			break;
		case EXA_ANALYTICS_EMID :
			setEmId( propValue );
			break;		
		// Any name without a case, omsLocale included, is reported through logException with that
		// name.
		default:
			logException(AnalyticsUtil.getMsg(mRb,"FORECAST_DP_PARAMS_NOT_SUPPORTED",new Object[] {name}));
		}

		AnalyticsUtil.logCompletion(proc);
	}

	public String getActualParam(String param) {
		// Example: "modelHistory" gives "model_history", while "remoteRepositoryTargetName" is not
		// mapped and comes back unchanged.
		String actual=actualForecastParamNames.get(param);
		if (actual != null) return actual;
		else return param;
	}

	public void checkRequiredParams() throws Exception {

		String proc = "checkRequiredParams";
		AnalyticsUtil.logEntering(cName,proc);

		String headerIndent = AnalyticsUtil.getIndent(mBlockIndent);//header
		String paramIndent = AnalyticsUtil.getIndent(mBlockIndent+1);
		StringBuffer validationMsg = new StringBuffer();

		AnalyticsUtil.logVerbose("getting CHECK_REQUIRED_FORECAST_PARAMS"); 
		// The whole report is built in memory and written once after the loop, so the output shows
		// every parameter's status even when some are missing.
		validationMsg.append(headerIndent).append(getDisplayLabel("CHECK_REQUIRED_FORECAST_PARAMS")).append("\n");
		AnalyticsUtil.logVerbose("getting CHECK_REQUIRED_FORECAST_PARAMS: done"); 
		AnalyticsUtil.logVerbose("looping over params"); 

		List<String> missingParams = new ArrayList<String>();

		for (String param : requiredParams) {
			AnalyticsUtil.logVerbose("Checking "+param+"\n"); 
			validationMsg.append(paramIndent).append(getDisplayLabel( "CHECK_PARAM", new String[] {param})).append("\n");

			// Tests the value after default substitution; an empty string counts as missing, just
			// as null does.
			if (AnalyticsUtil.isNullOrEmpty(getParamValue(param))) {
				validationMsg.append(AnalyticsUtil.getIndent(mBlockIndent+2)).append(getDisplayLabel("NOT_PROVIDED")).append("\n");
				missingParams.add(param);
			} else {
				validationMsg.append(AnalyticsUtil.getIndent(mBlockIndent+2)).append(getDisplayLabel("PROVIDED")).append("\n");
			}
		}
		m_execContext.writeOutput(validationMsg.toString());
		// The reported message carries only the count of missing parameters; the names appear only
		// in the output written just above.
		if (missingParams.size() > 0) logException(AnalyticsUtil.getMsg(mRb, "FORECAST_DP_PARAMS_NOT_PROVIDED", new Object[] { missingParams.size() } ));

		AnalyticsUtil.logCompletion(proc);

	}

	/**
	 * Do very basic check that dbm host map lists are expected size
	 */
	void validateDbmHostMap() throws Exception {
		String proc = "validateDbmHostMap";
		AnalyticsUtil.logEntering(cName,proc);

		String headerIndent = AnalyticsUtil.getIndent(mBlockIndent);//header
		String paramIndent = AnalyticsUtil.getIndent(mBlockIndent+1);
		StringBuffer validationMsg = new StringBuffer();

		validationMsg.append(headerIndent).append(getDisplayLabel("CHECK_FORECAST_HOST")).append("\n");

		// All three lists must have been set, or size() throws NullPointerException. Each size is
		// compared with the host list: for example, credentials 2, hosts 2 and dbms 3 is
		// inconsistent.
		if (mDbmHostMapCreds.size() != mDbmHostMapHosts.size() || mDbmHostMapDbms.size() != mDbmHostMapHosts.size() ) {
			String err = AnalyticsUtil.getMsg(mRb, "INCONSISTENT_DBM_HOST_MAP",
					new Object[] {mDbmHostMapCreds.size(),mDbmHostMapHosts.size(),mDbmHostMapDbms.size() });

			// The error text is added to the report before it is written, so the job output shows
			// why the check failed.
			validationMsg.append(paramIndent).append(err);
			m_execContext.writeOutput(validationMsg.toString());
			logException(err);
		}
		m_execContext.writeOutput(validationMsg.toString());

		AnalyticsUtil.logCompletion(proc);

	}

	public void validateReposConn(EMConnection repConn) throws Exception {

		String proc = "validateReposConn";
		AnalyticsUtil.logEntering(cName,proc);

		String headerIndent = AnalyticsUtil.getIndent(mBlockIndent);//header
		String paramIndent = AnalyticsUtil.getIndent(mBlockIndent+1);
		StringBuffer validationMsg = new StringBuffer();

		validationMsg.append("\n");
		validationMsg.append(headerIndent).append(getDisplayLabel("VALIDATE_REMOTE_REPOS_CRED")).append("\n");

		Connection conn = null;
		try {
			// getRemoteRepositoryConnection already passes a failure to logException, so an
			// exception caught here is reported a second time with its message wrapped again.
			conn= getRemoteRepositoryConnection(m_execContext);
		}
		catch (Exception e) {
			validationMsg.append(paramIndent).append( getDisplayLabel("REMOTE_REPOS_CONN_ERR") ).append("\n");
			m_execContext.writeOutput(validationMsg.toString());
			logException(AnalyticsUtil.getMsg(mRb, "REMOTE_REPOS_CONN_ERR", new Object[] { e.getMessage()}));
		}
		// A null connection without an exception is reported as a user error, separate from the
		// connection-error path above.
		if(conn!=null) {
			validationMsg.append(paramIndent).append( getDisplayLabel("EXA_ANAL_SUCCEEDED") ).append("\n");
			// The connection only proves that the target and credential work, so it is closed at
			// once.
			JDBCUtil.close(conn);
		} else {
			validationMsg.append(paramIndent).append( getDisplayLabel("REMOTE_REPOS_USER_ERR") ).append("\n");
			m_execContext.writeOutput(validationMsg.toString());
			logException( AnalyticsUtil.getMsg(mRb, "REMOTE_REPOS_USER_ERR") );
		}
		m_execContext.writeOutput(validationMsg.toString());
		AnalyticsUtil.logCompletion(proc);
	}

	public void validateParams(EMConnection repConn) throws Exception {

		String proc = "validateParams";
		AnalyticsUtil.logEntering(cName,proc);

		// Each check runs in its own try, so a failure in the required-parameter check does not
		// stop the repository check, and both failures can be collected.
		try {
			checkRequiredParams();
		} catch (Exception exae) {
			mErrors.add(exae);
		}

		try {
			validateReposConn(repConn);
		} catch(Exception exae) {
			mErrors.add(exae);
		}

		// Reports only the number of collected errors; the details are in the job output already
		// written by each check.
		if (mErrors.size() > 0) logException(AnalyticsUtil.getMsg(mRb,"FORECAST_DP_VALIDATION_ERROR", new Object[] {mErrors.size() } ));

		AnalyticsUtil.logCompletion(proc);
	}

	public String getReposTgtType() {
		return mReposTgtType;
	}

	public void setReposTgtType(String mReposTgtType) throws Exception {
		this.mReposTgtType = mReposTgtType;
	}

	public String getReposTgtName() {
		return mReposTgtName;
	}

	public void setReposTgtName(String mReposTgtName) {
		this.mReposTgtName = mReposTgtName;
	}

	public String getReposTgtCred() {
		return mReposTgtCred;
	}

	public void setReposTgtCred(String mReposTgtNameCred) {
		this.mReposTgtCred = mReposTgtNameCred;
	}

	public String getForecastHost() {
		return mForecastHost;
	}

	public void setForecastHost(String mForecastHost) {
		this.mForecastHost = mForecastHost;
	}

	public String getForecastHostCred() {
		return mForecastHostCred;
	}

	public void setForecastHostCred(String mForecastHostCred) {
		this.mForecastHostCred = mForecastHostCred;
	}

	/*
	 * Log one exception to the logger and make sure to throw exception
	 */
	protected void logException(String msg) throws Exception {
		AnalyticsUtil.logException(mLogger,msg);
	}

	public void setExecContext(ExecutionContext m_execContext) {
		this.m_execContext = m_execContext;
	}

	/**
	 * Uses the execContext argument, not the m_execContext field; the target name, type and
	 * credential come from the fields.
	 */
	public Connection getRemoteRepositoryConnection(ExecutionContext execContext) throws Exception  {
		Connection conn = null;
		try {	
			conn = AnalyticsUtil.getDBConnection(execContext, getReposTgtName(), getReposTgtType(), getReposTgtCred());
		} catch( Exception e) {
			// conn stays null when getDBConnection fails, so if logException returns, the caller
			// receives null.
			logException(AnalyticsUtil.getMsg(mRb, "REMOTE_REPOS_CONN_ERR", new Object[] { e.getMessage() } ));
		}
		return conn;
	}

	public void setForecastName(String m_forecastName) {
		this.m_forecastName = m_forecastName;
	}

	public String getForecastName() {
		return m_forecastName;
	}

	public void setForecastGranularity(String m_forecastGranularity) {
		this.m_forecastGranularity = m_forecastGranularity;
	}

	public String getForecastGranularity() {
		return m_forecastGranularity;
	}

	public void setModelHistory(String m_modelHistory) {
		this.m_modelHistory = m_modelHistory;
	}

	public String getModelHistory() {
		return m_modelHistory;
	}

	public void setForecastSteps(String m_forecastSteps) {
		this.m_forecastSteps = m_forecastSteps;
	}

	public String getForecastSteps() {
		return m_forecastSteps;
	}

	public void setEmId(String m_emId) {
		this.m_emId = m_emId;
	}

	public String getEmId() {
		return m_emId;
	}

	public void setDbmHostMapDbms(List<String> mDbmHostMapDbms) {
		this.mDbmHostMapDbms = mDbmHostMapDbms;
	}

	public List<String> getDbmHostMapDbms() {
		return mDbmHostMapDbms;
	}

	public void setDbmHostMapHosts(List<String> mDbmHostMapHosts) {
		this.mDbmHostMapHosts = mDbmHostMapHosts;
	}

	public List<String> getDbmHostMapHosts() {
		return mDbmHostMapHosts;
	}

	public void setDbmHostMapCreds(List<String> mDbmHostMapCreds) {
		this.mDbmHostMapCreds = mDbmHostMapCreds;
	}

	public List<String> getDbmHostMapCreds() {
		return mDbmHostMapCreds;
	}

	public String getForecastHostForDbm(String dbmName) {
		
		// Starts from the global forecast host, so a dbm not found in the map, or a missing map,
		// gets mForecastHost.
		String hostName = mForecastHost;
		
		if (mDbmHostMapDbms != null) {
			for (int i = 0; i < mDbmHostMapDbms.size(); i++) {
				// The first matching dbm wins, and its index selects the host: for example, dbms
				// [a, b] and hosts [h1, h2] give h2 for "b" and mForecastHost for "c".
				if (mDbmHostMapDbms.get(i).equals(dbmName)) {
					hostName = mDbmHostMapHosts.get(i);
					break;
				}
			}
		} else {
			hostName = mForecastHost;
		}
		
		return hostName;
	}
}
