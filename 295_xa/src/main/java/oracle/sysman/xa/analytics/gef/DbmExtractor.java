/*
 * Runs one collection for a target. execute builds the configuration from the job's execution
 * context, records the repository connection and calls runExtract. runExtract fills the
 * member-type filters, runs topology extraction to learn the member targets, then runs an
 * EmMetricExtractor for each osm_cluster member and a FineGrainedExtractor, with REST credentials
 * and an AgentHelper, for each oracle_exadata or host member. The repository connection,
 * EmReposHelper, TopologyExtractor and MetricHelper are created on first use and cached in fields.
 * Any failure is recorded through the config and rethrown.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;
import oracle.sysman.xa.analytics.common.CommonUtil;
import oracle.sysman.xa.analytics.common.CredentialHelper;
import oracle.sysman.xa.analytics.common.ETLConstants;
import oracle.sysman.xa.common.DbMachineUtil;

public class DbmExtractor extends BaseHelper implements ETLConstants, Function {

	private String cName = "DbmExtractor";

	/**
	 * Member types handed to EmMetricExtractor; null until init fills it.
	 */
	Set<String> m_emTypes = null;

	// metric types that requires execution of common rest calls.
	Set<String> m_fineGrainedTypes = null;

	protected ResourceBundle m_rb = null;

	protected AnalyticsTarget m_parent = null;

	protected List<AnalyticsTarget> m_members = null;

	protected List<AnalyticsMetric> m_metrics = null;

	/**
	 * Load id is the creation time in epoch milliseconds, fixed for this extractor's lifetime.
	 */
	protected long m_loadId = new Date().getTime();

	protected XaCollectionConfig m_config = null;

	protected OutputFileConfig m_fileConfig = null;

	protected boolean m_isDemo = false;

	protected Connection m_emRepoConn = null;

	protected boolean m_isBackfill = false;

	MetricHelper m_metricHelper = null;

	EmReposHelper m_emHelper = null;

	List<EmMetricExtractor> m_emMetricExtractors = null;

	TopologyExtractor m_topoExtractor = null;

	/**
	 * Release version of the last oracle_exadata member seen by getFineGrainedExtractors; null
	 * until that runs.
	 */
	protected String m_exadatVersion = null;

	public DbmExtractor() {

	}

	protected String getExadataVersion() throws Exception {
		return m_exadatVersion;
	}

	public DbmExtractor(XaCollectionConfig config) {
		m_config = config;

	}

	public void setParent(AnalyticsTarget tgt) {
		m_parent = tgt;
	}

	public XaCollectionConfig getConfig() {
		return m_config;
	}

	/**
	 * Returns the cached connection, else takes one from the thread's EMExecutionContext; it stays
	 * null when no such context exists, so callers must tolerate null.
	 */
	Connection getEmConn() throws SQLException {
		if (m_emRepoConn != null) {
			return m_emRepoConn;
		}
		EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
		if (cxt != null) {
			m_emRepoConn = cxt.getConnection();
		}
		return m_emRepoConn;
	}

	@Override
	public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {

		m_config = new XaCollectionDpConfig(execContext);
		logDebug("DbmExtractor: execute: collection mode" + m_config.getCollectionMode());
		// Case-insensitive, matching isBackfill, which reads the same config value.
		m_isBackfill = "backfill".equalsIgnoreCase(m_config.getCollectionMode());

		// A failure here is only logged; m_emRepoConn stays null and getEmConn later falls back to
		// EMExecutionContext.
		try {
			m_emRepoConn = execContext.getContextConnection();
		} catch (SQLException e) {
			logDebug("DbmExtractor.execute", "Failed to get EM connection", e);

		}
		logDebug("execute", "m_config is " + m_config.toString());
		runExtract();

		// Always returns null; errors reach the caller as the RuntimeException thrown by
		// runExtract.
		return null;
	}

	public void runExtract() {
		String proc = "runExtract";
		try {
			logInfo(CommonUtil.getGefMsg("PROCESS_TGT", this.getTargetName()));
			logInfo("collection mode: " + m_config.getCollectionMode());

			// initialize extractor.
			init();

			// get topology metrics
			if (getTopoExtractor() != null) {
				logDebug(proc, "Start topology extraction...");
				getTopoExtractor().runExtract();
				// getTopoExtractor creates the extractor on demand and never returns null, so
				// members are always replaced by the topology result. Both extractor lists below
				// iterate m_members and depend on this step running first.
				this.setMembers(getTopoExtractor().getMembers());
			}

			// get em metric extractors
			List<EmMetricExtractor> emExtractors = getEmMetricExtractors();
			for (EmMetricExtractor exts : emExtractors) {
				logDebug(proc, "Fetching metrics for " + exts.getTargetName() + "...");
				exts.runExtract();
			}
			// get fine grained extractors
			List<FineGrainedExtractor> xaExtractors = getFineGrainedExtractors();
			for (FineGrainedExtractor exts : xaExtractors) {
				logDebug(proc, "Fetching metrics for " + exts.getTargetName() + "...");
				exts.runExtract();
			}
			logInfo(CommonUtil.getGefMsg("COLLECTION_DONE", this.getTargetName()));
		} catch (Exception e) {
			// The failure is stored before wrapping, since the RuntimeException keeps only the
			// localized message of the cause.
			persistFailureMsg(e);
			throw new RuntimeException(CommonUtil.getGefMsg("COLLECTION_DONE_W_ERR", new String[] { getTargetName(), e.getLocalizedMessage() }));
		}

	}

	private List<FineGrainedExtractor> getFineGrainedExtractors() throws Exception {
		String proc = "getFineGrainedExtractors";
		List<FineGrainedExtractor> extractors = new ArrayList<>();
		for (AnalyticsTarget tgt : m_members) {
			String type = tgt.getType();
			// if current target is oracle_exadata, get the version from the DB machine API.
			if (type.equalsIgnoreCase("oracle_exadata")) {

				// Matched case-insensitively, so any casing of oracle_exadata updates the version;
				// with several such members the last one wins.
				m_exadatVersion = DbMachineUtil.getCellProperty(tgt.getName(), "releaseVersion");

			}
			// Set membership is case-sensitive, so only the exact lowercase type names get an
			// extractor.
			if (m_fineGrainedTypes.contains(type)) {

				FineGrainedExtractor fe = new FineGrainedExtractor(this.getConfig().cloneForTarget(tgt));
				logDebug(proc, "current tgt type: " + type);

				String[] restCreds;

				// An exadata member gets a REST user for itself. A host member uses the host
				// credential of this extractor's source type and target name, not of the member.
				if (type.equals("oracle_exadata")) {
					restCreds = CredentialHelper.initRestUserForTarget(type, tgt.getName());
				} else {
					restCreds = CredentialHelper.getDbmHostCred(getSrcType(), getTargetName());
				}

				// Credentials are applied only as a two-element user/password pair; any other
				// result leaves the extractor without REST credentials.
				if (restCreds != null && restCreds.length == 2) {
					logVerbose(proc, "Setting REST credentials to fine grained extractors. ");
					logDebug(proc, "user name: " + restCreds[0]);
					fe.setRestuser(restCreds[0]);
					fe.setRestpwd(restCreds[1]);
				}
				// The AgentHelper is bound to the member's name and type and to the repository
				// connection held by the EmReposHelper; its OMS host credential name is then
				// cleared.
				fe.setAgentHelper(
						new AgentHelper(tgt.getName(), tgt.getType(), this.getConfig(), null, this.getEmHelper().getEmReposConn()));
				logDebug(proc, "AgentHelper has been initialized with targetName: " + this.getTargetName() + " and targetType: " + this
						.getTargetType());
				fe.getAgentHelper().setOmsHostCredName(null);
				if (fe != null) {
					extractors.add(fe);
				}
			}
		}
		return extractors;
	}

	public String getAnalyticsId() {
		return getConfig().getAnalyticsId();
	}

	public String getEmId() {
		return getConfig().getEMId();
	}

	public String getSrcId() {
		return getConfig().getSrcId();
	}

	public String getTargetName() {
		return getConfig().getTargetName();
	}

	public String getTargetType() {
		return getConfig().getTargetType();
	}

	public String getGuid() {
		return getConfig().getTargetGuid();
	}

	protected void populateMetrics() {
		String proc = "populateMetrics";
		try {
			logVerbose(proc, " target type is : " + getTargetType());
			XaWhMetricsConfig mtrConfig = new XaWhMetricsConfig(getEmConn());
			m_metrics = mtrConfig.getCustomMetricsList(getTargetName(), getTargetType());
			logVerbose(proc, " size of metric list:  " + m_metrics.size());
		} catch (Exception e) {
			logDebug(proc, "No file for custom metrics found, default set of metrics will be collected. ");
			logVerbose(proc, e.getLocalizedMessage());
		}
		// If loading the custom list failed, m_metrics keeps whatever it held before, possibly
		// null. Each metric gets its own clone of this extractor's target.
		if (m_metrics != null) {
			for (AnalyticsMetric m : m_metrics) {
				m.setTarget((AnalyticsTarget) getTarget().clone());
			}
		}
	}

	protected long writeOutput(String content) throws Exception {
		String proc = "writeOutput";
		long size = 0;
		// The assert runs only when assertions are enabled; otherwise a null file config fails on
		// the next line.
		assert (getOutputFileConfig() != null) : "OutputFileConfig is null, writing file to agent skipped.";
		String fileName = getConfig().getRootDir() + File.separator + getOutputFileConfig().getOutputFileName();
		logVerbose(proc, " Data will be stored in file :  " + fileName);

		File file = new File(fileName);
		Writer writer = null;
		// Content is appended in UTF-8 after creating missing parent directories; if they can't be
		// created, nothing is written.
		if (file.getParentFile().exists() || file.getParentFile().mkdirs()) {
			FileOutputStream fileStream = new FileOutputStream(file, true);
			writer = new OutputStreamWriter(fileStream, StandardCharsets.UTF_8);
			try {
				writer.write(content);
			} finally {
				writer.close();
			}
		}
		// The returned size is the whole file's length after the append, not the bytes just
		// written; a file that was never created yields 0.
		size = file.length();
		return size;
	}

	public String getTimeZone() {
		return getTarget().getTimeZone();
	}

	public String getParentName() {
		return m_parent != null ? m_parent.getName() : null;
	}

	public String getParentType() {
		return m_parent != null ? m_parent.getType() : null;
	}

	/**
	 * Source type is the parent's type when a parent was set, else this target's own type.
	 */
	public String getSrcType() {
		if (m_parent != null) {
			return m_parent.getType();
		}

		return getTarget().getType();

	}

	public AnalyticsTarget getTarget() {
		return getConfig().getTarget();
	}

	protected String getLoadType() {
		return "EM_METRIC";
	}

	protected long getLoadId() {
		return m_loadId;
	}

	protected OutputFileConfig getOutputFileConfig() {
		return m_fileConfig;
	}

	protected void setOutputFileConfig(OutputFileConfig fileConfig) {
		this.m_fileConfig = fileConfig;
	}

	public void setMembers(List<AnalyticsTarget> m_members) {
		this.m_members = m_members;
	}

	public List<AnalyticsTarget> getMembers() {
		return m_members;
	}

	public void setMetrics(List<AnalyticsMetric> m_metrics) {
		this.m_metrics = m_metrics;
	}

	public List<AnalyticsMetric> getMetrics() {
		return m_metrics;
	}

	public void setMetricHelper(MetricHelper metricHelper) {
		this.m_metricHelper = metricHelper;
	}

	public MetricHelper getMetricHelper() throws SQLException {

		if (m_metricHelper == null) {
			initMetricHelper();
		}

		return m_metricHelper;

	}

	/**
	 * The helper gets this run's collection mode, so its metric setup follows the default or
	 * backfill rules.
	 */
	protected void initMetricHelper() throws SQLException {
		m_metricHelper = new CommonMetricHelper(getEmId(), getTargetName(), getTargetType(), getConfig().getRootDir(), getEmConn(),
				getConfig().getCollectionMode(), this.getLogger(), m_config.getAnalyticsId());

	}

	protected String getCollectionMode() {
		return getConfig().getCollectionMode();
	}

	protected boolean isBackfill() {
		return "backfill".equalsIgnoreCase(getCollectionMode());
	}

	public void setIsDemo(boolean m_isDemo) {
		this.m_isDemo = m_isDemo;
	}

	public boolean isIsDemo() {
		return m_isDemo;
	}

	EmReposHelper getEmHelper() {
		String proc = "getEmHelper";
		// Creation failures are only logged, leaving the helper null so that creation is tried
		// again on the next call.
		if (m_emHelper == null) {
			logVerbose(proc, " m_emHelper is null, initializing...");
			Connection conn = null;
			try {
				conn = getEmConn();
				m_emHelper = new EmReposHelper(conn);
				logVerbose(proc, " initialization completed. ");
			} catch (Exception e) {
				logDebug(proc, e.getMessage());
			}

		}
		return m_emHelper;
	}

	public void setEmHelper(EmReposHelper emHelper) {

		m_emHelper = emHelper;
	}

	TopologyExtractor getTopoExtractor() {
		if (m_topoExtractor == null) {
			// The topology extractor shares this extractor's config and EmReposHelper.
			m_topoExtractor = new TopologyExtractor(getConfig());
			m_topoExtractor.setEmHelper(getEmHelper());
		}
		return m_topoExtractor;

	}

	protected void validateConfig() throws Exception {
		String proc = "checkHelperForTarget";
		// Active only with assertions enabled; without them this check does nothing.
		assert ((m_config.getEMId() != null) && (m_config.getTargetName() != null) && (m_config.getTargetType() != null)) : "Encountered empty em id ,targt name or target type. Extractor will be skipped.";
	}

	protected void init() throws SQLException, Exception {

		// The type sets are rebuilt on every call and must exist before runExtract builds the
		// extractor lists.
		m_emTypes = Stream.of("osm_cluster").collect(Collectors.toSet());
		m_fineGrainedTypes = Stream.of("oracle_exadata", "host").collect(Collectors.toSet());

		this.validateConfig();

	}

	private List<EmMetricExtractor> getEmMetricExtractors() {

		List<EmMetricExtractor> extractors = new ArrayList<>();

		for (AnalyticsTarget tgt : m_members) {
			String type = tgt.getType();

			if (m_emTypes.contains(type)) {

				// Each member gets a config cloned for that target and shares this extractor's
				// EmReposHelper.
				EmMetricExtractor fe = new EmMetricExtractor(this.getConfig().cloneForTarget(tgt));
				fe.setEmHelper(getEmHelper());

				if (fe != null) {
					extractors.add(fe);
				}
			}
		}
		return extractors;

	}

	protected String getConfigDetails(XaCollectionConfig config) {
		return config.toString();
	}

	protected String getFileHostName() throws Exception {
		return EmReposHelper.getOMSHost();
	}

	public void done(String filePath, String fileName, long fileSize) throws Exception {
		String proc = "done";
		logDebug(proc, "file host is " + this.getFileHostName());
		// Success is reported against the OMS host name from EmReposHelper, together with the
		// file's path, name and size.
		getConfig().suc(this.getFileHostName(), filePath, fileName, fileSize);

	}

	@Override
	protected String getClassName() {
		return cName;
	}

	@Override
	protected XaLogger getLogger() {
		// Once a config is set, its logger takes precedence over the inherited one.
		if (m_config != null) {
			return m_config.getLogger();
		}

		return super.getLogger();

	}

	protected void persistFailureMsg(Exception e) {
		logDebug("Failed: ", XaLogger.getExceptionStackTrace(e));
		try {
			// The failure record carries the analytics and source ids, blank placeholders for the
			// three middle fields and a zero size. A SQLException here is logged rather than
			// thrown, so the original error still propagates.
			m_config.fail(m_config.getAnalyticsId(), m_config.getSrcId(), " ", " ", " ", e.getLocalizedMessage(), 0L);
		} catch (SQLException f) {
			m_logger.logError("failed to persist failure message", f);
		}
	}
}
