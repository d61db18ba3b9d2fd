/*
 * Collects analytics data for a composite target and the member targets found under it. `execute`
 * builds the config from the job's execution context and calls `runExtract`. `runExtract` fills
 * the two type sets in `init`, lets a topology extractor replace the member list, then runs an
 * EM-metric extractor or a fine-grained extractor for each member whose type is in the matching
 * set. Each member extractor gets its own config from `cloneForTarget`. The repository helper,
 * metric helper and topology extractor are created on first use and cached in fields. Subclasses
 * reuse `populateMetrics`, `writeOutput` and `done` to build metric lists, append output files and
 * record success.
 */
package oracle.sysman.xa.analytics.gef;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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

/**
 * This is the base class for all extractors. It provides basic methods for child classes:
 *- fetching a list of targets wrapped by this target - {@link #getFineGrainedExtractors()}
 *- fetching metrics for each type of target
 */

public class DbmExtractor extends BaseHelper implements ETLConstants, Function {

    /**
     * Value returned by `getClassName` for this class; subclasses override `getClassName` rather
     * than change this field.
     */
    private String cName = "DbmExtractor";

    /**
     * Both type sets stay null until `init` runs, so the two member-extractor builders must not be
     * called before it.
     */
    Set<String> m_emTypes = null;
    Set<String> m_fineGrainedTypes = null;

    protected ResourceBundle m_rb = null;
    protected AnalyticsTarget m_parent = null;
    protected List<AnalyticsTarget> m_members = null;
    protected List<AnalyticsMetric> m_metrics = null;
    /**
     * Milliseconds since the epoch at construction time. Every member extractor is a new instance,
     * so each one carries its own load id.
     */
    protected long m_loadId = new Date().getTime();
    protected XaCollectionConfig m_config = null;
    protected OutputFileConfig m_fileConfig = null;

    protected boolean m_isDemo = false;

    MetricHelper m_metricHelper = null;
    EmReposHelper m_emHelper = null;
    List<EmMetricExtractor> m_emMetricExtractors = null;
    TopologyExtractor m_topoExtractor = null;

    public DbmExtractor(){
        super();
    }

    public DbmExtractor(XaCollectionConfig config){
        this();
        m_config = config;
    }

    public void setParent(AnalyticsTarget tgt){
        m_parent = tgt;
    }

    public XaCollectionConfig getConfig() {
        return m_config;
    }

    /**
     * Any config passed to the constructor is replaced here. Failures surface as the
     * `RuntimeException` thrown by `runExtract`, not as `ProcedureException`, and the return value
     * is `null`.
     */
    public Object execute(ExecutionContext execContext, Object[] args) throws ProcedureException {
        m_config = new XaCollectionDpConfig(execContext);

        logDebug("execute", "m_config is " + m_config.toString());

        runExtract();

        return null;
    }

    public void runExtract(){

        String proc = "runExtract";

        try {
            logInfo(CommonUtil.getGefMsg("PROCESS_TGT", getTargetName()));

            // Must come first: it fills `m_emTypes` and `m_fineGrainedTypes`, which both member
            // loops read.
            init(); // complete config validation here

            // `getTopoExtractor` creates the extractor on first use, so this branch runs and
            // `m_members` is replaced by the topology result before either loop reads it.
            if (getTopoExtractor() != null) {
                logDebug(proc, "Start topology extraction...");
                getTopoExtractor().runExtract();
                setMembers(getTopoExtractor().getMembers());
            }

            // populate related targets by types
            List<EmMetricExtractor> exts = getEmMetricExtractors();
            // EM-metric members run before fine-grained ones. A member's `runExtract` throws
            // `RuntimeException` on failure, which skips every later member and lands in the catch
            // below.
            for (EmMetricExtractor ex : exts) {
                logDebug(proc, "Fetching metrics for " + ex.getTargetName() + "...");
                ex.runExtract();
            }

            List<FineGrainedExtractor> fes = getFineGrainedExtractors();
            for (FineGrainedExtractor fe : fes) {
                logDebug(proc, "Fetching metrics for " + fe.getTargetName() + "...");
                fe.runExtract();
            }

            // TODO
            // assuming all targets collected are valid , consider more fine-grained control
            logInfo(CommonUtil.getGefMsg("COLLECTION_DONE", getTargetName()));

        } catch (Exception e) {
            // The failure is recorded through the config before rethrowing. Only the localized
            // message is carried into the new exception, not the original as a cause.
            persistFailureMsg(e);
            throw new RuntimeException(CommonUtil.getGefMsg("COLLECTION_DONE_W_ERR", new String[]{getTargetName(), e.getLocalizedMessage()}));
        }
    }

    /**
     * Builds one extractor per member whose type is in `m_fineGrainedTypes`, keeping member order.
     * For example, members exadata X, host H and cluster C yield extractors for X and H, while C
     * is left to `getEmMetricExtractors`.
     */
    private List<FineGrainedExtractor> getFineGrainedExtractors() throws Exception {
        String proc = "getFineGrainedExtractors";
        List<FineGrainedExtractor> extractors = new ArrayList<>();
        for (AnalyticsTarget tgt : m_members) {
            String type = tgt.getType();
            if (m_fineGrainedTypes.contains(type)) {
                FineGrainedExtractor fe = new FineGrainedExtractor(getConfig().cloneForTarget(tgt));

                logDebug(proc,"current tgt type: " + type);
                String[] restCreds;
                // Exadata members get a REST user set up for that member's own name. Host members
                // use the DBM host credential keyed by the source type and this composite's name,
                // not the host's.
                if (type.equals("oracle_exadata")) {
                    restCreds = CredentialHelper.initRestUserForTarget(type, tgt.getName());
                } else {
                    restCreds = CredentialHelper.getDbmHostCred(getSrcType(), getTargetName());
                }
                // Credentials are applied only when exactly a user and a password come back. A
                // null result or one of any other length leaves the extractor without REST
                // credentials from here.
                if (restCreds != null && restCreds.length == 2) {
                    logVerbose(proc, "Setting REST credentials to fine grained extractors. ");
                    logDebug(proc, "user name: " + restCreds[0]);
                    fe.setRestuser(restCreds[0]);
                    fe.setRestpwd(restCreds[1]);
                }
                // The agent helper is built with the composite's name, type and config, and the
                // repository connection shared through `getEmHelper`, not with the member's
                // identity.
                fe.setAgentHelper(new AgentHelper(getTargetName(), getTargetType(), getConfig(),null, getEmHelper().getEmReposConn()));
                fe.getAgentHelper().setOmsHostCredName(null);
                if (fe != null) {
                    extractors.add(fe);
                }
            }
        }
        return extractors;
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

    /**
     * Populates all metrics supported for given target , regardless their existence in page
     * TODO: Consider to filter metrics?
     */
    protected void populateMetrics() {

        // Starts from the built-in metric list for the target type and appends custom metrics read
        // from the staging root. An `IOException` there leaves only the built-in list.
        String proc = "populateMetrics";

        logVerbose(proc, " target type is : " + getTargetType());

        XaWhMetricsConfig mtrConfig = new XaWhMetricsConfig();
        mtrConfig.setStagingDir(getConfig().getRootDir());
        m_metrics = XaWhMetricsConfig.getMetricList(getTargetType());
        try {
            // custom metrics will be appended to supported metrics list
            // TODO: validate to avoid duplicates
            m_metrics.addAll(mtrConfig.getCustomMetricsList(getTargetName(), getTargetType()));
        } catch (IOException e) {
            logDebug(proc, "No file for custom metrics found, default set of metrics will be collected. ");
            logVerbose(proc, e.getLocalizedMessage());
        }

        for (AnalyticsMetric m : m_metrics) {
            // Each metric gets its own clone of this target, so changes to one metric's target do
            // not reach the others.
            m.setTarget((AnalyticsTarget) getTarget().clone());
        }

        logVerbose(proc, " size of metric list:  " + m_metrics.size());
    }

    /**
     * Appends the content to the output file under the root dir, returns file size
     *
     * @param content the content to write
     * @throws Exception
     */
    protected long writeOutput(String content) throws Exception {

        // Appends `content` in UTF-8 to rootDir/outputFileName and returns the file's total
        // length, not the bytes written by this call. For example, 100 existing bytes plus 50
        // appended returns 150.
        String proc = "writeOutput";
        long size = 0;
        // Checked only when assertions are enabled. Otherwise a null file config fails with
        // `NullPointerException` on the next line.
        assert (getOutputFileConfig() != null) : "OutputFileConfig is null, writing file to agent skipped.";

        String fileName = getConfig().getRootDir() + File.separator + getOutputFileConfig().getOutputFileName();

        logVerbose(proc, " Data will be stored in file :  " + fileName);

        File file = new File(fileName);
        Writer writer = null;

        // If the parent directory neither exists nor can be created, nothing is written and the
        // existing file length is returned (0 when the file is absent).
        if (file.getParentFile().exists() || file.getParentFile().mkdirs()) {
            FileOutputStream fileStream = new FileOutputStream(file, true);
            writer = new OutputStreamWriter(fileStream, StandardCharsets.UTF_8);
            try {
                writer.write(content);
            } finally {
                writer.close();
            }
        }
        size = file.length();
        return size;
    }

    public String getTimeZone() {
        return getTarget().getTimeZone();
    }

    public String getParentName() {
        if (m_parent != null) {
            return m_parent.getName();
        } else {
            return null;
        }
    }

    public String getParentType() {
        if (m_parent != null) {
            return m_parent.getType();
        } else {
            return null;
        }
    }

    /**
     * Uses the parent's type when a parent has been set, else this target's type. This value keys
     * the host credential lookup for fine-grained members.
     */
    public String getSrcType() {
        if (m_parent != null) {
            return m_parent.getType();
        } else {
            return getTarget().getType();
        }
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
        m_fileConfig = fileConfig;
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

    public MetricHelper getMetricHelper() {
        // Created on first use from the EM id, target name, type and root dir, and given this
        // extractor's logger.
        if (m_metricHelper == null) {
            initMetricHelper();
        }
        return m_metricHelper;
    }

    protected void initMetricHelper() {

        m_metricHelper = new MetricHelper(getEmId(), getTargetName(), getTargetType(), getConfig().getRootDir());
        m_metricHelper.setLogger(getLogger());

    }

    public void setIsDemo(boolean demo) {
        this.m_isDemo = demo;
    }

    public boolean isIsDemo() {
        return m_isDemo;
    }

    EmReposHelper getEmHelper() {
        String proc = "getEmHelper";
        // Built once and cached. If the execution context is absent or throws, the error is only
        // logged at debug level and the helper is built with a null connection.
        if (m_emHelper == null){
            logVerbose(proc, " m_emHelper is null, initializing...");
            Connection conn = null;
            try {
                EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
                if (cxt != null) {
                    conn = cxt.getConnection();
                }
            }catch(Exception e) {
                logDebug(proc,e.getMessage());
            }
            m_emHelper = new EmReposHelper(conn);
            logVerbose(proc, " initialization completed. ");
        }
        return m_emHelper;
    }

    public void setEmHelper(EmReposHelper emHelper) {
        m_emHelper = emHelper;
    }

    TopologyExtractor getTopoExtractor(){
        // Created once. It shares this extractor's repository helper, so topology and metric
        // queries use the same connection.
        if (m_topoExtractor == null){
            m_topoExtractor = new TopologyExtractor(getConfig());
            m_topoExtractor.setEmHelper(getEmHelper());
        }
        return m_topoExtractor;
    }

    protected void validateConfig() throws Exception{
        String proc = "checkHelperForTarget";
        // Checks EM id, target name and type only when assertions are enabled. With them disabled,
        // null values pass through to later calls.
        assert ((m_config.getEMId() != null && m_config.getTargetName() != null && m_config.getTargetType() != null))
                : "Encountered empty em id ,targt name or target type. Extractor will be skipped.";
    }

    protected void init() throws SQLException, Exception {

        /**
         * Types collected through the em_metrics API, and types handled
         * by fine grained extractors.
         */
        m_emTypes = Stream.of("osm_cluster")
                .collect(Collectors.toSet());
        // Members of type `osm_cluster` go through the EM metrics path, while exadata and host
        // members get fine-grained extractors. Members of any other type are not extracted here.
        m_fineGrainedTypes = Stream.of(
                "oracle_exadata",
                "host")
                .collect(Collectors.toSet());

        validateConfig();

    }

    /**
     * Builds one extractor per member whose type is in `m_emTypes`. Each one shares this
     * extractor's cached repository helper instead of opening its own.
     */
    private List<EmMetricExtractor> getEmMetricExtractors() {
        List<EmMetricExtractor> extractors = new ArrayList<>();
        for (AnalyticsTarget tgt : m_members) {
            String type = tgt.getType();
            if (m_emTypes.contains(type)) {
                EmMetricExtractor fe = new EmMetricExtractor(getConfig().cloneForTarget(tgt));
                fe.setEmHelper(getEmHelper());
                if (fe != null) {
                    extractors.add(fe);
                }
            }
        }
        return extractors;
    }

    protected String getConfigDetails(XaCollectionConfig config){
        return config.toString();
    }

    protected String getFileHostName() throws Exception{
        return EmReposHelper.getOMSHost();
    }

    public void done(String filePath, String fileName, long fileSize) throws Exception
    {
        String proc = "done";
        logDebug(proc, "file host is " + getFileHostName());
        // Records success with the file host, directory, file name and size. The host is looked up
        // twice, once for the log line and once here.
        getConfig().suc(getFileHostName(), filePath, fileName, fileSize);
    }

    @Override
    protected String getClassName() {
        return cName;
    }

    @Override
    protected XaLogger getLogger(){
        // Once a config exists its logger is used, so output goes to the per-run logger rather
        // than the base one.
        if (m_config != null) {
            return m_config.getLogger();
        }
        return super.getLogger();
    }

    protected void  persistFailureMsg(Exception e){
        logDebug("Failed: ", XaLogger.getExceptionStackTrace(e));
        try {
            // The three single-space arguments and the 0L size fill fields that have no value on
            // failure. A `SQLException` from persisting is logged and swallowed, so the caller's
            // rethrow still happens.
            m_config.fail(m_config.getAnalyticsId(), m_config.getSrcId(), " ", " ", " ", e.getLocalizedMessage(), 0L);
        }catch (SQLException f){
            m_logger.logError("failed to persist failure message",f);
        }
    }
}
