/*
 * Collects upload statistics for the agent's diagnostic metrics and KPIs, one set of projections
 * per upload destination. QueueStatistics records each completed send as a QueueElemStat and keeps
 * per-channel time means and a transfer-rate sample window, and it charts them. PendingStatistics
 * tracks elements that are waiting, keyed by assigned id and stream id. The two severity
 * projections read the store-forward object's severityCounts collection. WorkQueue adds up
 * inbound, outbound and purged bytes between collections, keeps a running backlog, and on each
 * non-RTM collection moves the totals into bounded history lists and feeds its work-queue KPI.
 */
package oracle.sysman.gcagent.upload;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.emSDK.diagkit.ColTypes;
import oracle.sysman.gcagent.comm.http.ClientRequest;
import oracle.sysman.gcagent.common.BaseStatistic;
import oracle.sysman.gcagent.common.BoundedLinkedList;
import oracle.sysman.gcagent.metadata.ExternalMetricProjection;
import oracle.sysman.gcagent.metadata.FetchWriter;
import oracle.sysman.gcagent.metadata.MetricColDefn;
import oracle.sysman.gcagent.metadata.MetricProjection;
import oracle.sysman.gcagent.metadata.chart.MetricAreaChartBuilder;
import oracle.sysman.gcagent.metadata.chart.MetricBarChartBuilder;
import oracle.sysman.gcagent.metadata.chart.MetricChartBuilder;
import oracle.sysman.gcagent.metadata.chart.MetricLineChartBuilder;
import oracle.sysman.gcagent.metadata.chart.MetricStatusMeterGaugeBuilder;
import oracle.sysman.gcagent.metadata.impl.collection.TargetHealthMonitor;
import oracle.sysman.gcagent.metadata.impl.datacollection.AgentKPIComponent;
import oracle.sysman.gcagent.metadata.impl.datacollection.InternalMetrics;
import oracle.sysman.gcagent.target.interaction.execution.ResponseMetric;

public class UploadStatistics {
    /**
     * Default 12*60 = 720. It caps the QueueStatistics record list and bounds each of WorkQueue's
     * four history lists.
     */
    private final static ConfigProperty<Integer> SENDING_QUEUE_SZ = Config.newIntProperty("_sendingQueueSz", 12*60);
    /**
     * Default 60: the number of newest history points that WorkQueue.smoothList averages over.
     */
    private final static ConfigProperty<Integer> SMOOTH_SAMPLES_SZ = Config.newIntProperty("_smoothSamplesSz", 60);

    /**
     * One finished upload, captured once it has been sent. It holds the raw queue and send times
     * plus the OMS, network and agent times, each passed through ClientRequest.normalizeTime with
     * the total payload size.
     */
    static class QueueElemStat
    {
        int priority;
        int streamId;
        int assignId;
        UploadChannel.UPLOADCHANNEL uploadchannel;
        long millisecondsInQueue;
        long millisecondsToSend;
        String trackingKey;
        private long filesz;
        private long sent;
        private long omsProcessingTime;
        private long networkTime;
        private long agentProcessingTime;

        /**
         * Stamps the send time, normalizes the three time components and registers a
         * ResponseMetric entry for this assignId and tracking key as a side effect of
         * construction.
         */
        protected QueueElemStat(int priority, int streamId, int assignId, UploadChannel.UPLOADCHANNEL uploadchannel,
                                long millisecondsInQueue, long millisecondsToSend, String trackingKey,
                                long filesz, long omsProcessingTime, long networkTime, int totalHeaderSize)
        {
            this.priority = priority;
            this.streamId = streamId;
            this.assignId = assignId;
            this.uploadchannel = uploadchannel;
            this.millisecondsInQueue = millisecondsInQueue;
            this.millisecondsToSend = millisecondsToSend;
            this.trackingKey = trackingKey;
            this.filesz = filesz;
            // The time of construction serves as the "sent" time that reportUploadStats filters
            // on.
            this.sent = System.currentTimeMillis();

            // The size used for normalization counts the header bytes as well as the file bytes.
            // For example, a 4000-byte file with 96 header bytes gives 4096.
            int totalSz = (int) filesz + totalHeaderSize;

            this.omsProcessingTime = ClientRequest.normalizeTime(omsProcessingTime, totalSz);
            this.networkTime = ClientRequest.normalizeTime(networkTime, totalSz);
            // The agent's share is the total send time minus the time spent on the wire. For
            // example, 250 ms to send with 180 ms network time leaves 70 ms before normalization.
            this.agentProcessingTime = ClientRequest.normalizeTime(millisecondsToSend - networkTime, totalSz);

            ResponseMetric.set(assignId, new Date(), trackingKey);
        }

        // Placeholder used when no upload has been recorded yet
        private QueueElemStat(long omsTime, long networkTime, long agentTime)
        {
            // The values are stored as given, without normalization. sent stays 0, and the
            // identifying fields stay 0 or null.
            omsProcessingTime = omsTime;
            this.networkTime = networkTime;
            this.agentProcessingTime = agentTime;
        }

        public long getMillisecondsToSend() {
            return millisecondsToSend;
        }

        protected long getSent()
        {
            return sent;
        }

        /**
         * The order matches QueueStatistics.columns one for one: priority, streamId, assignId,
         * channel, queue ms, send ms, OMS time, tracking key, file size. Change both together.
         */
        public Object[] getValues()
        {
            Object[] values = new Object[9];
            values[0] = priority;
            values[1] = streamId;
            values[2] = assignId;
            values[3] = uploadchannel;
            values[4] = millisecondsInQueue;
            values[5] = millisecondsToSend;
            values[6] = omsProcessingTime;
            values[7] = trackingKey;
            values[8] = filesz;

            return values;
        }

        /**
         * Writes one line per record for the reportUploadStats text report.
         */
        public void dump(StringBuilder builder)
        {
            builder.append("Channel=" + uploadchannel + " send[ms]=" + millisecondsToSend + " fsz=" +  filesz + "\n");
        }

        public long getOmsProcessingTime() {
            return omsProcessingTime;
        }

        public long getAgentProcessingTime() {
            return agentProcessingTime;
        }

        /**
         * The network time given to the constructor includes the OMS processing time, so the OMS
         * share is taken off here to leave only transit. Both values are already normalized. For
         * example, 180 - 40 gives 140.
         */
        public long getNetworkTime() {
            return networkTime - omsProcessingTime;
        }
    }

    /**
     * Per-channel running statistics for the agent, OMS and network times that
     * QueueStatistics.recordStat feeds. The bar chart reads their means.
     */
    private static class ProcessingTimes {

        BaseStatistic agentTime = new BaseStatistic();
        BaseStatistic omsTime = new BaseStatistic();
        BaseStatistic networkTime = new BaseStatistic();

        ProcessingTimes() {
        }

        protected BaseStatistic getAgentTime() {
            return agentTime;
        }

        protected BaseStatistic getOmsTime() {
            return omsTime;
        }

        protected BaseStatistic getNetworkTime() {
            return networkTime;
        }

        /**
         * Uploads of size zero are skipped, so empty payloads do not pull the per-channel means
         * toward their fixed overhead.
         */
        public void addSample( long agentProcessingTime, long uploadProcessingTime, long networkProcessingTime, long sz )
        {
            if ( sz == 0 ) {
                return;
            }

            agentTime.addSample(agentProcessingTime);
            networkTime.addSample(networkProcessingTime);
            omsTime.addSample(uploadProcessingTime);
        }
    }

    /**
     * KPI for the upload transfer rate. recordStat feeds it through recordValue, and its
     * drill-down points at the AgentNetworkPerformance internal metric.
     */
    protected static class UploadXferTimeKPI extends AgentKPIComponent.AgentKPIMetric
    {
        @Override
        public String getName()
        {
            return "Upload 1KB Xfer Rate";
        }

        @Override
        public boolean isChangeSignificant(AgentKPIComponent.CHANGE_EVENT event)
        {
            return false;
        }

        @Override
        public MetricStatusMeterGaugeBuilder getMeterGauge(TargetHealthMonitor.MetricStat stat)
        {
            return new MetricStatusMeterGaugeBuilder(stat)
            {
                @Override
                public String getTooltip()
                {
                    return "Upload 1KB Xfer Time";
                }

                @Override
                public String getChartName()
                {
                    return "Upload 1KB Xfer Time";
                }

                @Override
                public String getChartDescription()
                {
                    return "Number of milliseconds to perform round-trip transfer of 1KB of data to the oms";
                }

                @Override
                public String getChartTitle()
                {
                    return "Upload 1KB Xfer Time";
                }
            };
        }

        @Override
        public String underlyingMetricName()
        {
            return InternalMetrics.metricName("AgentNetworkPerformance", false);
        }

        /**
         * Uses the first chart of the AgentNetworkPerformance metric, or null when that metric has
         * no charts.
         */
        @Override
        public MetricChartBuilder underlyingMetricChart()
        {
            String metricName = InternalMetrics.metricName("AgentNetworkPerformance", false);
            List<MetricChartBuilder> charts = InternalMetrics.getInstance().getMetricCharts(metricName);
            MetricChartBuilder chart = null;
            if ( charts != null && charts.size() > 0 ) {
                chart = charts.get(0);
            }
            return chart;
        }
    }

    /**
     * KPI for the upload backlog. WorkQueue creates and registers it, and samples it on each
     * non-RTM collection.
     */
    protected static class UploadWorkQueueKPI extends AgentKPIComponent.AgentKPIMetric
    {
        private MetricStatusMeterGaugeBuilder.IncrementalEstimation incrementalEstimation;
        private String underlyingMetricName;

        public UploadWorkQueueKPI(String metricName)
        {
            incrementalEstimation = new MetricStatusMeterGaugeBuilder.IncrementalEstimation();
            this.underlyingMetricName = metricName;
        }

        @Override
        public String getName() {
            return "Upload Work Queue";
        }

        /**
         * Values go to the KPI only after the incremental estimator reports that it has reached
         * confidence. Earlier samples only train the estimator.
         */
        public void sample(double usage)
        {
            incrementalEstimation.addSample(usage);
            if ( incrementalEstimation.isConfidencedReached() ) {
                recordValue( incrementalEstimation.getValue() );
            }
        }

        @Override
        public boolean isChangeSignificant(AgentKPIComponent.CHANGE_EVENT event)
        {
            return false;
        }

        @Override
        public MetricStatusMeterGaugeBuilder getMeterGauge(TargetHealthMonitor.MetricStat stat)
        {
            return new MetricStatusMeterGaugeBuilder(stat)
            {
                @Override
                public String getTooltip()
                {
                    return "Upload Work Queue";
                }

                @Override
                public String getChartName()
                {
                    return "Upload Work Queue";
                }

                @Override
                public String getChartDescription()
                {
                    return "Amount of data (KB) in the upload work queue pending upload";
                }

                @Override
                public String getChartTitle()
                {
                    return "Upload Work Queue";
                }
            };
        }

        @Override
        public String underlyingMetricName()
        {
            return underlyingMetricName;
        }

        /**
         * Index 1 is where WorkQueue.getMetricCharts puts its backlog chart (WQM_IDX), so this is
         * the chart the KPI drills into.
         */
        @Override
        public MetricChartBuilder underlyingMetricChart()
        {
            List<MetricChartBuilder> charts = InternalMetrics.getInstance().getMetricCharts(underlyingMetricName);
            MetricChartBuilder chart = null;
            if ( charts != null && charts.size() > 0 ) {
                chart = charts.get(1);
            }
            return chart;
        }
    }

    /**
     * Live view of completed sends for one destination. recordStat is the single writer. The
     * fetch, chart and report methods read the record list under its lock, and the rate and
     * failure methods share the samples lock.
     */
    protected static class QueueStatistics extends MetricProjection
    {
        /**
         * Failure reason codes. reportFailure adds the code itself to the failure count, so a
         * larger code moves the rate to its failed state sooner.
         */
        protected static final int NOOMS = 3;
        protected static final int CONNECTION_TIMEOUT = 2;
        protected static final int UNSPECIFIED_ERROR = 1;
        /**
         * Once the failure count reaches this, the rate samples are dropped. For example, one
         * NOOMS (3), two CONNECTION_TIMEOUTs (2+2) or three UNSPECIFIED_ERRORs each get there.
         */
        private static final int MAX_FAILURES = 3;
        /**
         * The window of recent per-size transfer rates that getUploadRate averages.
         */
        private static final int MAX_SAMPLES = 100;
        protected final static String AGENT_PROCESSING_TIME = "AgentProcessingTime";
        protected final static String OMS_PROCESSING_TIME = "OmsProcessingTime";
        protected final static String NETWORK_PROCESSING_TIME = "NetworkProcessingTime";

        /**
         * Oldest first. It also serves as the lock for channelStats and the queue-time totals.
         */
        LinkedList<QueueElemStat> statRecords;
        BoundedLinkedList<Double> samples = new BoundedLinkedList<Double>(MAX_SAMPLES);
        /**
         * Filled for every channel constant in the constructor, so recordStat and the bar chart
         * can look up a channel without a null check.
         */
        private HashMap<UploadChannel.UPLOADCHANNEL, ProcessingTimes> channelStats =
                new HashMap<UploadChannel.UPLOADCHANNEL, ProcessingTimes>();

        /**
         * Column layout of the SendingQueueStatistics metric. Rows come from
         * QueueElemStat.getValues in the same order.
         */
        private final MetricColDefn[] columns =
                {
                        new MetricColDefn("priority", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
                        new MetricColDefn("streamId", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
                        new MetricColDefn("assignedId", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
                        new MetricColDefn("channel", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
                        new MetricColDefn("mSecs in Queue", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
                        new MetricColDefn("mSecs to Send", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
                        new MetricColDefn("omsLoadTime", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
                        new MetricColDefn("TrackingKey", ColTypes.COLTYPES.STRING_TYPE.getInstance()),
                        new MetricColDefn("File Size", ColTypes.COLTYPES.LONG_TYPE.getInstance()),
                };

        /**
         * Written only while holding the samples lock. recordStat resets it to 0 on any upload of
         * non-zero size.
         */
        private int failureCnt = 0;
        /**
         * The total queue time and the transfer count together give getAvgTimeInQueue. maxInQueue
         * is the largest queue time seen since construction.
         */
        private long milliSecondsInQueue;
        private long maxInQueue = 0;
        private long transfers;
        private UploadStoreForward storeForward;

        QueueStatistics(UploadStoreForward storeForward)
        {
            statRecords = new LinkedList<QueueElemStat>();

            // One ProcessingTimes per channel constant, made up front.
            for ( UploadChannel.UPLOADCHANNEL channel : UploadChannel.UPLOADCHANNEL.values() ) {
                channelStats.put(channel, new ProcessingTimes());
            }

            this.storeForward = storeForward;
        }

        public long getMaxTimeInQueue() {
            return maxInQueue;
        }

        /**
         * Integer mean of the time spent queued, or 0 before any transfer. For example, 100, 200
         * and 250 ms over 3 transfers gives 550/3 = 183.
         */
        public long getAvgTimeInQueue() {

            if ( transfers == 0 ) {
                return 0;
            }

            return milliSecondsInQueue / transfers;
        }

        @Override
        public String metricComment()
        {
            return "Priority queue live view";
        }

        /**
         * Turns a sent queue element into a QueueElemStat and updates every aggregate. The send,
         * upload and network times come from the caller. Returns the new record.
         */
        protected QueueElemStat recordStat(UploadStream.PriorityQueueElement e, long sendTime, long uploadProcessingTime, long networkTime, int totalHeaderSize)
        {
            QueueElemStat stat = null;
            long now = System.currentTimeMillis();
            // Queue time runs from the element's enqueue time to now, so it includes any time
            // spent between dequeue and this call.
            long msInQ = now - e.enqueueTime.getTime();

            stat = new QueueElemStat(e.priority, e.streamId, e.assignId,
                    e.uploadchannel, msInQ, sendTime, e.getTrackingKey(), e.getFileSZ(), uploadProcessingTime, networkTime, totalHeaderSize);

            // to prevent ConcurrentModificationException - synchronize when updating file list.
            synchronized (statRecords)
            {
                statRecords.add(stat);

                // Same split as QueueElemStat, but in raw milliseconds. The agent gets the send
                // time less the network time, and the network keeps what the OMS did not use.
                long agentProcessingTime = sendTime - networkTime;
                long trueNetworkTime = networkTime - uploadProcessingTime;

                // Per-channel means get the raw times, while the record keeps the size-normalized
                // ones.
                channelStats.get(e.uploadchannel).addSample(agentProcessingTime, uploadProcessingTime, trueNetworkTime, e.getFileSZ() );

                // The oldest record is dropped once the list reaches the configured size. With the
                // default of 720, the list settles at 719 records after each call.
                if (statRecords.size()>= SENDING_QUEUE_SZ.get())
                    statRecords.remove();

                milliSecondsInQueue += msInQ;
                maxInQueue = Math.max(msInQ, maxInQueue);

                transfers++;

                // Only non-empty uploads give a rate, since the send time is normalized by the
                // file size.
                if ( e.getFileSZ() != 0) {
                    double rate = ClientRequest.normalizeTime(sendTime, (int) e.getFileSZ());

                    // The samples lock is taken inside the statRecords lock. Other methods take
                    // the samples lock alone, so this nesting order must not be reversed anywhere.
                    synchronized ( samples) {
                        failureCnt = 0;
                        samples.add(rate);
                        // A successful upload clears the failure count. The next getUploadRate
                        // then returns an average again instead of negative infinity.
                        storeForward.getUploadXferTimeKPI().recordValue(rate);
                    }
                }
            }

            return stat;
        }

        @Override
        public MetricColDefn[] metricColumnNames()
        {
            return columns;
        }

        @Override
        public String metricName()
        {
            return storeForward.getDestinationName() + "SendingQueueStatistics";
        }

        /**
         * Mean of the retained rate samples, 0 when there are none, or Double.NEGATIVE_INFINITY
         * while the failure count is at or above MAX_FAILURES. Callers can tell "no data" apart
         * from "failing".
         */
        public double getUploadRate() {

            synchronized (samples){

                if ( failureCnt >= MAX_FAILURES ) {
                    return Double.NEGATIVE_INFINITY;
                }

                int cnt = samples.size();

                if ( cnt == 0 ) {
                    return 0;
                }

                double sum = 0;
                for (double sample : samples) {
                    sum += sample;
                }
                return sum / cnt;
            }
        }

        /**
         * Adds the reason code to the failure count. At the threshold the samples are emptied, so
         * stale rates do not survive into the next average after recovery.
         */
        protected void reportFailure(int failureReason) {
            synchronized ( samples ) {
                failureCnt += failureReason;

                if ( failureCnt >= MAX_FAILURES ) {
                    samples.clear();
                }
            }
        }

        /**
         * One row per retained record, oldest first. Rows are taken under the statRecords lock so
         * recordStat cannot change the list mid-iteration.
         */
        @Override
        public void metricValues(FetchWriter fetch)
        {
            synchronized (statRecords)
            {
                for (QueueElemStat queueElemStat : statRecords) {
                    fetch.row(queueElemStat.getValues());
                }
            }
        }

        @Override
        public boolean renderMultipleCharts()
        {
            return false;
        }

        /**
         * Returns two charts: a stacked bar chart of per-channel mean times first, then an area
         * chart of the per-record time split. Each chart builds its data on demand, not here.
         */
        @Override
        public List<MetricChartBuilder> getMetricCharts()
        {
            ArrayList<MetricChartBuilder> chartsLibrary = new ArrayList<MetricChartBuilder>(2);

            MetricAreaChartBuilder<Long> uploadBreakdown = new MetricAreaChartBuilder<Long>()
            {
                @Override
                public Map<String, List<Long>> getAreaChartElements()
                {
                    // LinkedHashMap keeps the series in the order they are put: agent, network,
                    // then OMS.
                    LinkedHashMap<String, List<Long>> elements =
                            new LinkedHashMap<String, List<Long>>();

                    List<Long> agentTimes;
                    elements.put(AGENT_PROCESSING_TIME, agentTimes = new ArrayList<Long>());

                    List<Long> networkTimes;
                    elements.put(NETWORK_PROCESSING_TIME, networkTimes = new ArrayList<Long>());

                    List<Long> omsTimes;
                    elements.put(OMS_PROCESSING_TIME, omsTimes = new ArrayList<Long>());

                    // One point per retained record in each series, in record order, using the
                    // normalized per-record values.
                    synchronized ( statRecords ) {
                        for (QueueElemStat queueElemStat : statRecords) {
                             omsTimes.add(queueElemStat.getOmsProcessingTime());
                             agentTimes.add(queueElemStat.getAgentProcessingTime());
                             networkTimes.add(queueElemStat.getNetworkTime());
                        }
                    }

                    return elements;
                }

                @Override
                public String getXaxisTitle()
                {
                    return "Recent uploads";
                }

                @Override
                public String getYaxisTitle()
                {
                    return "Time in milliseconds";
                }

                @Override
                public String getChartName()
                {
                    return "Upload Processing Time";
                }

                @Override
                public String getChartDescription()
                {
                    return "Processing time by agent/network/oms";
                }

                @Override
                public String getChartTitle()
                {
                    return "Processing time by agent/network/oms";
                }
            };

            MetricBarChartBuilder<Double> uploadTimes = new MetricBarChartBuilder<Double>()
            {
                @Override
                public LinkedHashMap<String, List<Double>> getBarChartElements()
                {
                    // Here the stacking order is OMS, network, then agent.
                    LinkedHashMap<String, List<Double>> elements =
                            new LinkedHashMap<String, List<Double>>();

                    List<Double> omsTimes;
                    elements.put(OMS_PROCESSING_TIME, omsTimes = new ArrayList<Double>() );

                    List<Double> networkTimes;
                    elements.put(NETWORK_PROCESSING_TIME, networkTimes = new ArrayList<Double>() );

                    List<Double> agentTimes;
                    elements.put(AGENT_PROCESSING_TIME, agentTimes = new ArrayList<Double>() );

                    // Means are read under the statRecords lock because recordStat adds samples to
                    // channelStats while holding it.
                    synchronized ( statRecords ) {
                        for (UploadChannel.UPLOADCHANNEL channel : UploadChannel.UPLOADCHANNEL.values()) {
                            ProcessingTimes processingTimes = channelStats.get(channel);
                            omsTimes.add(processingTimes.getOmsTime().getMean());
                            networkTimes.add(processingTimes.getNetworkTime().getMean());
                            agentTimes.add(processingTimes.getAgentTime().getMean());
                        }
                    }

                    return elements;
                }

                @Override
                public boolean isStacked()
                {
                    return true;
                }

                @Override
                public String getXaxisTitle()
                {
                    return "Upload Channels";
                }

                @Override
                public String getYaxisTitle()
                {
                    return "Milliseconds";
                }

                @Override
                public String getChartTitle()
                {
                    return "Processing time by agent/network/oms by channel";
                }

                @Override
                public String getChartName()
                {
                    return "Upload Processing Time by Channel";
                }

                @Override
                public String getChartDescription()
                {
                    return "Processing time by agent/network/oms by channel";
                }

                // Group labels follow the same enum order as the data loop above, so each label
                // lines up with its channel's bars.
                @Override
                public List<String> getGroupNames(Map<String, List<Double>> elements) {

                    ArrayList<String> groupNames = new ArrayList<String>();
                    for (UploadChannel.UPLOADCHANNEL channel : UploadChannel.UPLOADCHANNEL.values()) {
                        groupNames.add( channel.getDisplayName());
                    }

                    return groupNames;
                }
            };

            // Bar chart first, area chart second. A caller that picks charts by position depends
            // on this order.
            chartsLibrary.add(uploadTimes);
            chartsLibrary.add(uploadBreakdown);

            return chartsLibrary;
        }

        /**
         * Dumps each record whose sent time falls in the inclusive window [t1, t2], then appends
         * the mean send time. For example, 300 and 500 ms give 400.0, and an empty window prints
         * 0.
         */
        public void reportUploadStats(long t1, long t2, StringBuilder builder)
        {
            int numberSent = 0;
            long time = 0;

            synchronized (statRecords)
            {
                for ( QueueElemStat qStat : statRecords )
                {
                    if ( qStat.getSent() >= t1 && qStat.getSent() <= t2 )
                    {
                        qStat.dump(builder);
                        time += qStat.getMillisecondsToSend();
                        numberSent++;
                    }
                }
            }

            builder.append("\nAvg send time=" + ( (numberSent>0) ? (float) time/numberSent : 0 ) + " milliseconds\n");
        }

        /**
         * Wraps the newest record. When nothing has been recorded yet, it wraps a placeholder with
         * all three times at 0.
         */
        public UploadPerformanceTime getUploadPerformanceTime() {

            synchronized (statRecords) {

                if ( statRecords.isEmpty() ) {
                    return new UploadPerformanceTime(new QueueElemStat(0, 0, 0));
                }

                return new UploadPerformanceTime(statRecords.getLast());
            }
        }
    }

    /**
     * Read-only view of one record's three time components.
     */
    public static class UploadPerformanceTime {

        private QueueElemStat queueElemStat;

        public UploadPerformanceTime( QueueElemStat queueElemStat ) {
            this.queueElemStat = queueElemStat;
        }

        public long getAgentPerformanceTime() {
            return queueElemStat.getAgentProcessingTime();
        }

        /**
         * Comes from QueueElemStat.getNetworkTime, so the OMS share is already taken off.
         */
        public long getNetworkPerformanceTime() {
            return queueElemStat.getNetworkTime();
        }

        public long getOmsPerformanceTime() {
            return queueElemStat.getOmsProcessingTime();
        }
    }

    /**
     * Map key for one pending element, equal by value, so a new instance with the same pair finds
     * the stored entry.
     */
    private static class PendingElemId
    {
        int assignedId;
        int streamId;
        private int hashCode;

        protected PendingElemId(int assignedId, int streamId)
        {
            this.assignedId = assignedId;
            this.streamId = streamId;
            // -(streamId + 1) equals ~streamId in two's complement, so the hash is assignedId XOR
            // the inverted stream id. For example, assignedId 5 and streamId 2 give 5 ^ -3 = -8.
            this.hashCode = assignedId ^ -(streamId + 1);
        }

        public int getAssignedId()
        {
            return assignedId;
        }

        public int getStreamId()
        {
            return streamId;
        }

        /**
         * Compares both ids. Because the hash is fixed at construction, the fields must not change
         * while the key is in a map.
         */
        @Override
        public boolean equals( Object o )
        {
            boolean equals = false;

            if ( o instanceof PendingElemId ) {
                PendingElemId other = (PendingElemId) o;
                equals = other.assignedId == this.assignedId && other.streamId == this.streamId;
            }

            return equals;
        }

        @Override
        public int hashCode() {
            return hashCode;
        }
    }

    /**
     * The time a pending element was inserted, taken when the entry is created.
     */
    private static class PendingElemEntry
    {
        Date entryDate = new Date();

        protected PendingElemEntry()
        {
        }

        public Date getEntryDate()
        {
            return entryDate;
        }

        /**
         * Whole seconds since insertion, truncated by integer division. For example, 2999 ms gives
         * 1, not 3.
         */
        public long getHeldTime()
        {
            return (new Date().getTime() - entryDate.getTime() ) / 1000;
        }
    }

    /**
     * Live view of elements waiting for completion. insertPending and removePending change the
     * map, and metricValues lists it, all under the map's own lock.
     */
    protected static class PendingStatistics extends MetricProjection
    {
        private final MetricColDefn[] columns =
                {
                        new MetricColDefn("assignedId", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
                        new MetricColDefn("streamId", ColTypes.COLTYPES.INTEGER_TYPE.getInstance()),
                        new MetricColDefn("entryTS", ColTypes.COLTYPES.DATE_TYPE.getInstance()),
                        new MetricColDefn("heldTime (secs)", ColTypes.COLTYPES.LONG_TYPE.getInstance())
                };

        Map<PendingElemId, PendingElemEntry> pendingStats;

        PendingStatistics()
        {
            // Insertion order is kept, so rows list the oldest pending element first.
            pendingStats = new LinkedHashMap<PendingElemId, PendingElemEntry>();
        }


        @Override
        public String metricComment()
        {
            return "Pending queue live view";
        }

        /**
         * Putting an existing id again replaces its entry, which resets the held time. The element
         * keeps its place in the order.
         */
        protected void insertPending( int assignedId, int streamId )
        {
            synchronized (pendingStats)
            {
                pendingStats.put( new PendingElemId(assignedId,streamId), new PendingElemEntry() );
            }
        }

        /**
         * The key is built again from the two ids. Value equality makes it match the stored key,
         * and removing an absent id does nothing.
         */
        protected void removePending( int assignedId, int streamId )
        {
            synchronized (pendingStats)
            {
                PendingElemId id = new PendingElemId(assignedId,streamId);
                pendingStats.remove(id);
            }
        }

        @Override
        public MetricColDefn[] metricColumnNames()
        {
            return columns;
        }

        @Override
        public String metricName()
        {
            return "UploadPendingStatistics";
        }

        /**
         * Emits each pending element with its insertion date and held time, which is worked out at
         * fetch time.
         */
        @Override
        public void metricValues(FetchWriter fetch)
        {
            synchronized (pendingStats)
            {
                for ( Map.Entry<PendingElemId, PendingElemEntry> stats : pendingStats.entrySet() )
                {
                    PendingElemId id = stats.getKey();
                    PendingElemEntry entry = stats.getValue();
                    Object[] values = new Object[4];

                    values[0] = id.getAssignedId();
                    values[1] = id.getStreamId();
                    values[2] = entry.getEntryDate();
                    values[3] = entry.getHeldTime();

                    fetch.row(values);
                }
            }
        }
    }

    /**
     * Single-row metric with the count of the last severity record in storeForward.severityCounts.
     */
    protected static class ResposneSeveritiesPending extends ExternalMetricProjection
    {
        private MetricColDefn[] columns =
           {
              new MetricColDefn("OutstandingSeverityCount",ColTypes.COLTYPES.INTEGER_TYPE.getInstance())
           };

        private UploadStoreForward storeForward;

        ResposneSeveritiesPending( UploadStoreForward storeForward)
        {
            this.storeForward = storeForward;
        }

        @Override
        public String metricName()
        {
            return this.storeForward.getDestinationName() + "ResponseSeveritiesPending" ;
        }

        @Override
        public MetricColDefn[] metricColumnNames()
        {
            return columns;
        }

        @Override
        public void metricValues(FetchWriter fetch)
        {
            UploadStoreForward.SeverityRecord[] severities = null;

            // The collection is copied to an array with toArray, and its last element is read from
            // that copy.
            AbstractCollection<UploadStoreForward.SeverityRecord> sc = storeForward.severityCounts;

            if (!sc.isEmpty()) {
                severities = sc.toArray(new UploadStoreForward.SeverityRecord[sc.size()]);
            }

            Object[] values = new Object[1];

            if ( severities != null ) {
                // An empty collection produces one row holding null, not zero.
                values[0] = severities[ severities.length-1 ].getCnt();
            } else {
                values[0] = null;
            }

            fetch.row(values);
        }

        @Override
        public String metricComment()
        {
            return "Number of response severities pending upload" ;
        }
    }

    /**
     * One row per severity record, each with its timestamp turned into a Date and its count.
     */
    protected static class OutStandingSeverities extends MetricProjection
    {
        private MetricColDefn[] columns =
                {
                        new MetricColDefn("Timestamp",          ColTypes.COLTYPES.DATE_TYPE.getInstance()),
                        new MetricColDefn("OutstandingSeverityCount",ColTypes.COLTYPES.INTEGER_TYPE.getInstance())
                };

        private UploadStoreForward storeForward;

        OutStandingSeverities( UploadStoreForward storeForward)
        {
            this.storeForward = storeForward;
        }

        @Override
        public String metricComment()
        {
            return "Number of severities pending upload";
        }

        @Override
        public String metricName()
        {
            return this.storeForward.getDestinationName() + "OutStandingSeverities" ;
        }

        @Override
        public MetricColDefn[] metricColumnNames()
        {
            return columns;
        }

        /**
         * Walks severityCounts directly in its iteration order.
         */
        @Override
        public void metricValues(FetchWriter fetch)
        {
            Iterator<UploadStoreForward.SeverityRecord> it = storeForward.severityCounts.iterator();

            while ( it.hasNext() )
            {
                UploadStoreForward.SeverityRecord severityRecord = it.next();

                Object[] values = new Object[2];
                values[0] = new Date(severityRecord.getTs());
                values[1] = severityRecord.getCnt();

                fetch.row(values);
            }
        }
    }

    /**
     * Tracks the flow of bytes through one destination's upload queue. inbound, outbound and purge
     * add to counters between collections, queueSize holds the running backlog, and metricValues
     * turns the counters into KB history.
     */
    public static class WorkQueue extends MetricProjection {
        public static final String WORK_QUEUE_METRIC_NAME_TAIL = "WorkQueue";
        /**
         * Positions of the charts in the list returned by getMetricCharts.
         */
        public static final int BOUNDS_QUEUE_IDX = 0;
        public static final int WQM_IDX = 1;
        public static final int SMOOTHED_QUEUE_IDX = 2;
        public static final boolean IS_EXTERNAL = false;

        /**
         * Per-collection KB values, one point per non-RTM collection, holding at most
         * SENDING_QUEUE_SZ points each.
         */
        private BoundedLinkedList<Double> inboundQueue = new BoundedLinkedList<Double>( SENDING_QUEUE_SZ.get());
        private BoundedLinkedList<Double> outboundQueue = new BoundedLinkedList<Double>( SENDING_QUEUE_SZ.get());
        private BoundedLinkedList<Double> workQueue = new BoundedLinkedList<Double>( SENDING_QUEUE_SZ.get());
        private BoundedLinkedList<Double> purgeQueue = new BoundedLinkedList<Double>( SENDING_QUEUE_SZ.get());

        /**
         * Bytes since the last non-RTM collection. They are reset after each one.
         */
        private double inbound = 0;
        private double outbound = 0;
        /**
         * Running backlog in bytes. Unlike the three flow counters, it is never reset.
         */
        private double queueSize = 0;

        private double purge = 0;
        private final MetricColDefn[] columns = {
            new MetricColDefn("Collected[KB]", ColTypes.COLTYPES.DOUBLE_TYPE.getInstance()),
            new MetricColDefn("Uploaded[KB]", ColTypes.COLTYPES.DOUBLE_TYPE.getInstance()),
            new MetricColDefn("Pending_Backlog[KB]", ColTypes.COLTYPES.DOUBLE_TYPE.getInstance()),
            new MetricColDefn("Purged_Data[KB]", ColTypes.COLTYPES.DOUBLE_TYPE.getInstance())
        };
        private String metricName;
        private String completeName;

        private UploadWorkQueueKPI kpi;

        /**
         * Builds the destination-specific and full internal metric names, then creates and
         * registers the work-queue KPI under the full name. Each new instance registers its own
         * KPI.
         */
        WorkQueue(String destination) {
            this.metricName = destination + WORK_QUEUE_METRIC_NAME_TAIL;
            this.completeName = InternalMetrics.metricName(metricName, false);
            this.kpi = new UploadWorkQueueKPI(completeName);

            AgentKPIComponent.getInstance().registerMetric(this.kpi);
        }

        /**
         * Returns the running mean of the newest SMOOTH_SAMPLES_SZ points, each divided by
         * cycle(). For example, the points 120 and 60 give 120/(1*60) = 2.0, then 180/(2*60) =
         * 1.5. An empty list gives an empty result.
         */
        private LinkedList<Double> smoothList ( List<Double> list ){

            LinkedList<Double> smoothedList = new LinkedList<Double>();
            if (list.isEmpty()) {
                return smoothedList;
            }

            double runningSum = 0;
            int i = 0;

            int tim = cycle();
            int smoothAmt = SMOOTH_SAMPLES_SZ.get();

            Iterator<Double> it = list.iterator();

            // Skips the older points, so only the newest smoothAmt points enter the running sum.
            if (list.size() > smoothAmt) {
                int waste = list.size() - smoothAmt;

                while (waste-- != 0) {
                    assert(it.hasNext());
                    it.next();
                }
            }

            while ( it.hasNext() ) {
                double l = it.next();
                runningSum += l;
                i++;
                // The divisor grows with the number of points, so each output is the cumulative
                // mean so far, scaled by the cycle length.
                smoothedList.add(runningSum / (i * tim));
            }

            return smoothedList;
        }

        @Override
        public String metricName() {
            return metricName;
        }

        public String getCompleteName() {
            return completeName;
        }

        @Override
        public MetricColDefn[] metricColumnNames()
        {
            return columns;
        }

        @Override
        public String metricComment()
        {
            return "The upload inbound vs. outbound queue length";
        }

        /**
         * Always writes one row of KB values. For example, 4096 bytes in, 1024 out and 1024 purged
         * gives 4.0, 1.0, 2.0 backlog, 1.0.
         */
        @Override
        public synchronized void metricValues(FetchWriter fetch)
        {
            Object[] values = new Object[4];
            values[0] = inbound / 1024;
            values[1] = outbound / 1024;
            values[2] = queueSize / 1024;
            values[3] = purge / 1024;

            fetch.row(values);

            // RTM collections only report values. History, counter resets and KPI sampling happen
            // only on regular collections, so an RTM fetch does not cut a collection interval
            // short.
            if ( !fetch.isCollectionRTM() ) {
                inboundQueue.add(inbound / 1024);
                outboundQueue.add(outbound / 1024);
                workQueue.add(queueSize / 1024);
                purgeQueue.add(purge / 1024);

                // The flow counters start again for the next interval. queueSize is kept, since it
                // is a level and not a flow.
                inbound = 0;
                outbound = 0;
                purge = 0;

                // The KPI is given the backlog in bytes from getQueueSize, not the KB value
                // written in the row.
                kpi.sample( getQueueSize() );
            }
        }

        /**
         * Collection period used by smoothList as the divisor.
         */
        @Override
        public int cycle() {
            return 60;
        }

        /**
         * Three line charts in the order given by the index constants: the flows, the backlog,
         * then the smoothed flows. Each chart reads the history under the WorkQueue lock.
         */
        @Override
        public List<MetricChartBuilder> getMetricCharts()
        {
            ArrayList<MetricChartBuilder> chartsLibrary = new ArrayList<MetricChartBuilder>(3);

            MetricLineChartBuilder<Double> inAndOutBoundChart = new MetricLineChartBuilder<Double>()
            {
                @Override
                public synchronized Map<String, List<Double>> getLineChartElements()
                {
                    HashMap<String, List<Double>> elements = new HashMap<String, List<Double>>();

                    // Copies of the history lists are put in the map, taken under the WorkQueue lock.
                    synchronized ( WorkQueue.this ) {
                        // The copies let the caller use the lists after the lock is released,
                        // while metricValues keeps adding to the live lists.
                        elements.put( "Collected[KB]", new ArrayList<Double>(inboundQueue) );
                        elements.put( "Uploaded[KB]", new ArrayList<Double>(outboundQueue) );
                        elements.put( "Purged_Data[KB]", new ArrayList<Double>(purgeQueue) );
                    }

                    return elements;
                }

                @Override
                public String getChartName()
                {
                    return "UploadQueueFlows";
                }

                @Override
                public String getChartDescription()
                {
                    return "The inbound and outbound flows of data to the upload system/oms";
                }

                @Override
                public String getYaxisTitle()
                {
                    return "KB Processed";
                }

                @Override
                public String getChartTitle()
                {
                    return "Upload Inflow & OutFlows";
                }
            };

            MetricLineChartBuilder<Double> workQueueChart = new MetricLineChartBuilder<Double>()
            {
                // The backlog series only, copied under the WorkQueue lock.
                @Override
                public synchronized Map<String, List<Double>> getLineChartElements()
                {
                    HashMap<String, List<Double>> elements = new HashMap<String, List<Double>>();
                    synchronized ( WorkQueue.this ) {
                        elements.put( "Pending_Backlog[KB]", new ArrayList<Double>(workQueue) );
                    }
                    return elements;
                }

                // Asks the chart builder for a linear regression on the backlog series.
                @Override
                public boolean linearRegression( String  element )
                {
                   return true;
                }

                @Override
                public String getChartName()
                {
                    return "UploadWorkingSet";
                }

                @Override
                public String getChartDescription()
                {
                    return "The upload queue length - the inbound less the outbound flows";
                }

                @Override
                public String getYaxisTitle()
                {
                    return "KB";
                }

                @Override
                public String getChartTitle()
                {
                    return "Upload Work Queue Length";
                }
            };

            MetricLineChartBuilder<Double> smoothedChart = new MetricLineChartBuilder<Double>() {
                @Override
                public synchronized Map<String, List<Double>> getLineChartElements() {
                    HashMap<String, List<Double>> elements = new HashMap<String, List<Double>>();

                    synchronized ( WorkQueue.this ) {
                        // Smoothing runs while the WorkQueue lock is held, so the lists cannot
                        // change during the walk. Only the collected and uploaded flows are
                        // smoothed.
                        elements.put("Collected[KB]", smoothList(inboundQueue));
                        elements.put("Uploaded[KB]", smoothList(outboundQueue));
                    }

                    return elements;
                }

                @Override
                public String getChartName() {
                    return "UploadQueueFlows_Smoothed";
                }

                @Override
                public String getChartDescription() {
                    return "The inbound and outbound flows of data to the upload system/oms";
                }

                @Override
                public String getYaxisTitle() {
                    return "KB";
                }

                @Override
                public String getChartTitle() {
                    return "Smoothed Upload Inflow & Outflow";
                }
            };

            chartsLibrary.add(inAndOutBoundChart);
            chartsLibrary.add(workQueueChart);
            chartsLibrary.add(smoothedChart);

            return chartsLibrary;
        }



        /**
         * Bytes entering the queue raise both the interval inflow and the running backlog.
         */
        protected synchronized void inbound(long len) {
            inbound += len;
            queueSize += len;
        }

        /**
         * Bytes sent lower the backlog. If outbound bytes outrun recorded inbound bytes, queueSize
         * can go negative.
         */
        protected synchronized void outbound(long len) {
            outbound += len;
            queueSize -= len;
        }

        /**
         * Purged bytes are counted as their own flow and also taken off the backlog through
         * workQueueReduction.
         */
        protected synchronized void purge(long len) {
            purge += len;
            workQueueReduction(len);
        }

        public synchronized long getQueueSize() {
            return (long) queueSize;
        }

        /**
         * Lowers the backlog without counting any flow.
         */
        protected synchronized void workQueueReduction(long l) {
            queueSize -= l;
        }
    }
}
