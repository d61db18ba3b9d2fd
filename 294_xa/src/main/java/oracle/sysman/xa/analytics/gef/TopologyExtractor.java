/*
 * Writes a target's topology and then the metric metadata of its repository, as two separate
 * output files. runExtract builds the topology file config and reads the member targets through
 * EmReposHelper. Outside backfill mode it writes the target and each member one per line and
 * reports the file as done. It then calls fetchMetricMeta, which replaces the shared m_fileConfig
 * with a metadata config, so that call has to come after the topology file is finished. A failure
 * in either step is rethrown as a RuntimeException with a localized message.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.SQLException;
import java.util.List;

import oracle.sysman.xa.analytics.common.AnalyticsMetric;
import oracle.sysman.xa.analytics.common.AnalyticsTarget;
import oracle.sysman.xa.analytics.common.CommonUtil;

public class TopologyExtractor
  extends DbmExtractor
{
  StringBuffer m_topologyOutput = new StringBuffer();

  TopologyExtractor(XaCollectionConfig config)
  {
    super(config);
  }

  @Override
  public void runExtract()
  {
    String proc = "runExtract";
    logEntering(proc);
    logInfo(CommonUtil.getGefMsg("COLLECTING_TOPOLOGY", getTargetName()));
    try
    {
      // The same load type string is returned by getLoadType, so the file config and the load type
      // stay in step.
      OutputFileConfig.Builder configBuilder = new OutputFileConfig.Builder("EM_TOPOLOTY");
      configBuilder.setTargetName(getTargetName()).setTargetType(getTargetType()).setLoadId(getLoadId())
        .setEmId(getEmId()).setSrcId(getSrcId());
      this.m_fileConfig = configBuilder.build();
      logVerbose(proc, "file config is: " + m_fileConfig.toString());
      m_members = populateMembers();
      // In backfill mode the members are still read from the repository, but no topology text is
      // built, written or reported.
      if (!getCollectionMode().equalsIgnoreCase(XaCollectionConfig.COLLECTION_MODE_BACKFILL)) {
        // The output is the parent target first, then one line per member, each line the target's
        // toString followed by a newline.
        m_topologyOutput.append(getTarget().toString()).append("\n");
        for (AnalyticsTarget at: m_members) {
          m_topologyOutput.append(at.toString()).append("\n");
        }
        logVerbose(proc, m_topologyOutput.toString());
        logVerbose(proc, "Writing collection to file ... ");
        long fileSize = writeOutput(m_topologyOutput.toString());
        logVerbose(proc, "Writing to file completed completed. ");
        logVerbose(proc, "Done\n");
        done(getConfig().getRootDir(), getOutputFileConfig().getOutputFileName(), fileSize);
      }
      logInfo(CommonUtil.getGefMsg("COLLECTION_DONE", getTargetName()));
    }
    catch (Exception e)
    {
      throw new RuntimeException(CommonUtil.getGefMsg("TOPOLOGY_COLLECTION_FAIL", new String[] { getTargetName(),
          e.getLocalizedMessage()}));
    }
    // This sits after the try block, so a topology failure throws before metadata is fetched;
    // backfill mode skips it as well.
    if (!getCollectionMode().equalsIgnoreCase(XaCollectionConfig.COLLECTION_MODE_BACKFILL)) {
      fetchMetricMeta();
    }
    logCompletion(proc);
  }

  @Override
  protected String getLoadType()
  {
    return "EM_TOPOLOTY";
  }

  @Override
  protected OutputFileConfig getOutputFileConfig()
  {
    return m_fileConfig;
  }

  /**
   * Reads the members of the current target from the repository using the EM connection and EM id;
   * a SQLException is left to the caller.
   */
  public List<AnalyticsTarget> populateMembers()
    throws SQLException
  {
    EmReposHelper helper = new EmReposHelper(getEmConn());
    return helper.populateMembers(getEmConn(), getEmId(), getTarget());
  }
  private List<AnalyticsMetric> getEmMetricList()
    throws Exception
  {
    logDebug("getEmMetricList");
    XaWhMetricsConfig mtrConfig = new XaWhMetricsConfig(getEmConn());
    return mtrConfig.getAllEmMetricList();
  }

  public void fetchMetricMeta()
  {
    StringBuffer output = new StringBuffer();
    OutputFileConfig.Builder configBuilder = new OutputFileConfig.Builder("METRIC_METADATA");
    configBuilder.setLoadId(getLoadId()).setEmId(getEmId());
    // This overwrites the topology file config held in m_fileConfig, so from here on
    // getOutputFileConfig returns the metadata config instead.
    m_fileConfig = configBuilder.build();
    logDebug("getEmMetricList: fetchMetricMeta: fileConfig build");
    logDebug("getEmMetricList: fileConfig " + m_fileConfig.toString());
    try
    {
      List<AnalyticsMetric> emList = getEmMetricList();
      for (AnalyticsMetric m: emList)
      {
        // The query parameters are, in order, the target type, the metric name and the metric
        // column of each metric.
        Object[] queryParams = {m.getTarget().getType(), m.getMetricName(), m.getMetricColumn()};
        String mOutput = m_emHelper.fetchEmMetricMetadata(queryParams, getEmId());
        output.append(mOutput);
      }
      long fileSize = writeOutput(output.toString());
      done(getConfig().getRootDir(), m_fileConfig.getOutputFileName(), fileSize);
      logInfo(CommonUtil.getGefMsg("METRIC_META_COLLECTION_DONE", getTargetName()));
    }
    catch (Exception e)
    {
      // The failure is persisted before rethrowing, and the original exception is kept as the
      // cause.
      persistFailureMsg(e);
      throw new RuntimeException(CommonUtil.getGefMsg("METRIC_META_COLLECTION_ERR", new String[] {this.getTargetName(),
          e.getLocalizedMessage()}), e);
    }
  }
}
