package oracle.sysman.gcagent.tmmain.autotune;

import java.math.BigInteger;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.gcagent.offline.AgentOfflineOperations;
import oracle.sysman.gcagent.offline.AutoTuneOperations;
import oracle.sysman.gcagent.offline.OfflineResult;
import oracle.sysman.gcagent.tmmain.autotune.jaxb.AutoTuneControl.JaxbAutoTuneControl;
import oracle.sysman.gcagent.tmmain.autotune.jaxb.AutoTuneDirective.JaxbAutoTuneDirective;
import oracle.sysman.gcagent.util.config.ConfigAutoTune;
import oracle.sysman.gcagent.util.config.ConfigAutoTuneEnv;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;

/**
 * Manage auto tune settings.
 */
public class AutoTuneMgr
{
    /**
     * This is created eagerly when the class loads, and the accumulators are shared by every
     * caller. The fields are not synchronized.
     */
    private static AutoTuneMgr instance = new AutoTuneMgr();
    // set of config params
    private AutoTuneConfigParams autoTuneConfigParams;
    // sum of incremental heap space required by various plugins
    private long heapEstimate;
    // sum of expected collection duration
    private long collectionDuration;
    // auto tune control object
    private AutoTuneControl autoTuneControl;
    // accumulate total number of collections
    private long totalCollections;
    // accumulate total number of targets
    private long totalTargets;
    // keep track of OOME restart time
    private Date oomeRestartTime;
    // keep track of perm gen incremental memory
    private Map<String,Long> permGenMap = new HashMap<String, Long>();
    // directive for 'special' auto tune
    private AutoTuneDirective autoTuneDirective = new AutoTuneDirective();
    private static Logger logger = LoggingManager.getLogger(AutoTuneMgr.class);

    public static final ConfigProperty<String>  AUTO_TUNE_DIRECTIVE = Config.newStringProperty("_autoTuneDirectiveFileName", "");

    /**
     * number of minutes to check for OOME occurrences for.
     */
    private static final ConfigProperty<Integer> OOMEThreshold = Config.newIntProperty("_OOMEThreshold", 10);

    /**
     * user configured max heap limit.
     */
    private static final ConfigProperty<Integer> autoTuneMaxHeapLimitMB = Config.newIntProperty("autoTuneMaxHeapLimitMB", 0);
    /**
     * Ctor.
     */
    AutoTuneMgr()
    {
        autoTuneConfigParams = new AutoTuneConfigParams();
    }
    /**
     * report an estimation of the heap space required to collect metrics.
     * @param caller the calling object
     * @param cost the estimation
     */
    public void reportHeapEstimate(String caller, long cost)
    {
        if(logger.isDebugEnabled())
            logger.debug(String.format("AutoTuneMgr.heap : %s adds %d", caller, cost));
        // This adds to a running total and never resets it. Every report since the instance was
        // created counts toward the total.
        heapEstimate += cost;
    }

    /**
     * report estimation of perm gen increase.
     * @param plugin name of plugin
     * @param permGenIncrease an estimation of perm gen memory requirement
     */
    public void reportPermGenIncrease(String plugin, long permGenIncrease)
    {
        if(logger.isDebugEnabled())
            logger.debug(String.format("AutoTuneMgr.permGen : %s adds %d", plugin, permGenIncrease));
        // ignore zero value attributes
        if(permGenIncrease == 0)
            return;

        // check if we have already set the value for this plugin - only
        // record first perm gen request made
        if(permGenMap.containsKey(plugin))
            return;

        permGenMap.put(plugin, permGenIncrease);
    }

    /**
     * total the perm gen space increases.
     * @return total perm gen increase in bytes
     */
    public long getPermGenIncrease()
    {
        long permGenIncr = 0;
        for (Long l : permGenMap.values())
        {
            permGenIncr += l;
        }
        return permGenIncr;
    }
    /**
     * get back the heap estimate.
     * @return cumulative heap estimates from plugins
     */
    private long getHeapEstimate()
    {
        return heapEstimate;
    }
    /**
     * get back the collection duration.
     * @return cumulative collection durations
     */
    private long getCollectionDuration()
    {
        return collectionDuration;
    }
    /**
     * report the total of all target types.
     * @param totalTargets the total of all target types
     */
    public void reportTotalTargets(long totalTargets)
    {
        // This replaces the previous value instead of adding to it. The caller must pass the grand
        // total.
        this.totalTargets = totalTargets;
    }

    private long getTargetCount()
    {
        return totalTargets;
    }
    /**
     * report the total number of collections for all target types.
     * @param targetType the type to do the report for
     * @param collectionCount the number of collections to add
     */
    public void reportTotalCollections(String targetType, long collectionCount)
    {
        if(logger.isDebugEnabled())
            logger.debug(String.format("AutoTuneMgr.collections : %s adds %d", targetType, collectionCount));
        // This adds to a running total across target types, unlike reportTotalTargets, which
        // overwrites.
        this.totalCollections += collectionCount;
    }

    private long getCollectionCount()
    {
        return this.totalCollections;
    }
    /**
     * report that the agent is being restarted due to an OOME.
     * @param oomeRestart the restart date
     */
    public void reportOOMEDate(Date oomeRestart)
    {
        this.oomeRestartTime = oomeRestart;
    }

    /**
     * check if the agent has as OOME, if there was an OOME occurrence then
     * the agent was recently restarted as a result.
     * @return true if the agent is being restarted due to a recent OOME
     */
    public boolean isRecentRestartDueToOOME()
    {
        if(oomeRestartTime == null)
            return false;

        long now = System.currentTimeMillis();
        long then = oomeRestartTime.getTime();

        // The threshold is in minutes, so the default of 10 becomes 600000 ms. A restart time that
        // is equal to or later than now never counts as recent.
        if(now > then && (now - then) <= (OOMEThreshold.get() * 60 * 1000))
            return true;

        return false;
    }

    /**
     *  get the user configured max heap size.
     * @return the max allowed heap size in MBs
     */
    public long getMaxHeapLimitMB()
    {
        return autoTuneMaxHeapLimitMB.get();
    }
    /**
     * is the user overriding the max heap size.
     * @return true if a max heap limit is configured
     */
    public boolean isMaxHeapLimitSet()
    {
        // The default of 0 means no limit. Any non-positive setting is treated as unset.
        return autoTuneMaxHeapLimitMB.get() > 0;
    }
    /**
     * report the expected collection duration.
     * @param targetType the type for the report
     * @param collName the collection item name
     * @param expectedDuration the cumulative expected duration for the result
     * @param context the context to report for
     */
    public void reportCollectionItemDuration(String targetType, String collName, long expectedDuration, String context)
    {
        if(logger.isDebugEnabled())
            logger.debug(String.format("AutoTuneMgr.collDuration : %s.%s adds %d (%s)", targetType, collName, expectedDuration, context));
        // Durations add up across all reports and are never reset.
        this.collectionDuration += expectedDuration;
    }

    /**
     * this class is used to give the auto tune plugins references to the
     * counts and estimates that have been computed during collections.
     */
    class AutoTuneEnv implements ConfigAutoTuneEnv
    {
        @Override
        public long estimatedHeapRequirement()
        {
            return getInstance().getHeapEstimate();
        }

        @Override
        public long estimatedDurations()
        {
            return getInstance().getCollectionDuration();
        }

        @Override
        public long collectionCount()
        {
            return getInstance().getCollectionCount();
        }
        @Override
        public long targetCount()
        {
            return getInstance().getTargetCount();
        }
        @Override
        public boolean isRecentRestartDueToOOME()
        {
            return getInstance().isRecentRestartDueToOOME();
        }
        @Override
        public long getPermGenIncrease()
        {
            return getInstance().getPermGenIncrease();
        }

        @Override
        public long getMaxHeapLimitMB()
        {
            return getInstance().getMaxHeapLimitMB();
        }

        @Override
        public boolean isMaxHeapLimitSet()
        {
            return getInstance().isMaxHeapLimitSet();
        }

    }

    /**
     * list of configuration parameters being controlled by auto tuning.
     */
    class AutoTuneConfigParams
    {
        Map<ConfigProperty<?>,ConfigAutoTune<Object>> params = new LinkedHashMap<ConfigProperty<?>,ConfigAutoTune<Object>>();
        /**
         * add a parameter to the auto tune list.
         * @param param the parameter to control
         * @param cb the plugin callback for auto tuning
         */
        protected void addAutoTuneParam(ConfigProperty<?> param, ConfigAutoTune<Object> cb)
        {
            params.put(param, cb);
        }
        /**
         * set up the auto tune result.
         * @param autoTuneResult the config name to updated value map
         */
        public void autoTune(AutoTuneOperations.AutoTuneResult autoTuneResult)
        {
            // this env object is given to auto tune plugins - it allows the plugins
            // to peek at the estimates, collection duration that accumulator tasks
            // have stored in the AutoTuneMgr
            AutoTuneEnv env = new AutoTuneEnv();

            // Insertion order is kept, so callbacks run and report values in the order their
            // parameters were registered. If a parameter is registered again, its callback is
            // replaced but its position is kept.
            for(Map.Entry<ConfigProperty<?>, ConfigAutoTune<Object>> e : params.entrySet())
            {
                ConfigProperty<?> configProperty = e.getKey();
                ConfigAutoTune<Object> cb = e.getValue();
                String newValue;
                // Each callback gets the property's current value and the shared accumulated
                // totals. It returns the new value as a string.
                newValue = cb.autoTunedValue(configProperty.get(), env);
                autoTuneResult.addAutoTuneValue(configProperty.getName(), newValue);
            }
        }
    }
    /**
     * get the singleton instance.
     * @return the instance of the AutoTuneMgr
     */
    public static AutoTuneMgr getInstance()
    {
        return instance;
    }

    /**
     * auto tuning is only available when running offline.
     * @return True if auto tuning is valid
     */
    public static boolean autoTuningEnabled()
    {
        // Tuning depends only on whether the agent is running in offline mode.
        return AgentOfflineOperations.getInstance().isOfflineMode();
    }

    /**
     * used to add a config property and auto tune callback for the given config item.
     * @param param the configuration item being auto tuned
     * @param autoTuneCallback the plugin allowing the configuration object to be used
     */
    public void addAutoTuneParam(ConfigProperty<?> param, ConfigAutoTune<Object> autoTuneCallback)
    {
        autoTuneConfigParams.addAutoTuneParam(param, autoTuneCallback);
    }

    /**
     * perform auto tuning.
     * @return the result of auto tuning
     */
    public OfflineResult<AutoTuneOperations.AutoTuneResult> autoTune()
    {
        OfflineResult<AutoTuneOperations.AutoTuneResult> result = new OfflineResult<AutoTuneOperations.AutoTuneResult>();

        AutoTuneOperations.AutoTuneResult autoTuneResult = new AutoTuneOperations.AutoTuneResult();

        // Without a parsed control there are no cost figures to tune with. The result goes back
        // without content and without a reload request, and no callback is run.
        if(this.autoTuneControl == null)
        {
            // ignore request - there is no valid auto tune info
            return result;
        }

        // The reload flag and content are set before the callbacks run. The same result object is
        // then filled in place by the loop below.
        result.setRequiresReload(true);
        result.setContent(autoTuneResult);

        autoTuneConfigParams.autoTune(autoTuneResult);
        return result;
    }

    /**
     * directive giving a desired heap size or target type counts for auto tuning.
     */
    public static class AutoTuneDirective
    {
        private int desiredHeap = 0;
        /**
         * Both values stay 0 until a directive sets them.
         */
        private int desiredPermGenIncr = 0;
        private Map<String, Integer> typeMap = new HashMap<String,Integer>();

        /**
         * A heap size element takes priority. When it is present, any type counts in the same
         * directive are ignored. The perm gen increment is optional and keeps its previous value
         * when absent.
         */
        public void processDirective(JaxbAutoTuneDirective autoTuneDirective)
        {
            if(autoTuneDirective.getHeapSize() != null)
            {
                desiredHeap = autoTuneDirective.getHeapSize().getSize();
                Integer permGenIncr = autoTuneDirective.getHeapSize().getPermSizeIncr();
                if(permGenIncr != null)
                    desiredPermGenIncr = permGenIncr;
            }
            else
            {
                // Type counts are merged into the existing map. A repeated type overwrites the
                // earlier count. The map is returned directly, not copied.
                for(JaxbAutoTuneDirective.JaxbTypes types : autoTuneDirective.getTypes())
                {
                    typeMap.put(types.getType(), types.getCount());
                }
            }
        }

        public int getDesiredHeap()
        {
            return this.desiredHeap;
        }

        public int getDesiredPermGenIncr()
        {
            return desiredPermGenIncr;
        }

        public Map<String, Integer> getTypeMap()
        {
            return typeMap;
        }
    }

    /**
     * class for holding static default values used for auto tuning.
     */
    public static class AutoTuneControl
    {
        long cacheLarge;
        long cacheMedium;
        long cacheSmall;

        /**
         * number of bytes for a mutable object.
         */
        long mutableCost;
        /**
         * number of bytes for a current data object.
         */
        long cdCost;
        /**
         * number of bytes for a queued data object.
         */
        long qdCost;
        /**
         * number of bytes for a exception data object.
         */
        long edCost;
        /**
         * number of bytes for a metric collection object.
         */
        long metricCollCost;
        /**
         * number of bytes for a single collection item object.
         */
        long collectionItemCost;
        /**
         * the value used to discount the estimated heap requirements.
         */
        float scalingFactor;

        /**
         * minimum heap size to reserve for client/agent in MB.
         */
        private long minHeapSizeMB;

        /**
         * client maximum heap size limit.
         */
        private long clientMaxHeapSizeMB;
        /**
         * the name of the fetchlet caching size: small, medium or large.
         */
        String fetchletCaching;
        /**
         * the name of the metric caching size: small, medium or large.
         */
        String metricCache;
        /**
         * Number of milliseconds needed to execute thirty second collection tasks.
         */
        private long thirtySec;
        /**
         * Number of milliseconds needed to execute one minute collection tasks.
         */
        private long oneMin;
        /**
         * Number of milliseconds needed to execute five minute collection tasks.
         */
        private long fiveMin;
        /**
         * Number of milliseconds needed to execute fifteen minute collection tasks.
         */
        private long fifteenMin;
        /**
         * Number of milliseconds needed to execute thirty minute collection tasks.
         */
        private long thirtyMin;
        /**
         * Number of milliseconds needed to execute one hour collection tasks.
         */
        private long oneHour;

        private static final long DEFAULT_REMOTE_EXEC_COST = 2;
        /**
         * Cost in milliseconds to execute a task.
         */
        private long remoteExecCost = DEFAULT_REMOTE_EXEC_COST;
        /**
         * cost in bytes for a task when doing static collections.
         */
        private long collectionStaticCost;
        /**
         * cost in bytes for the size of uploaded header.
         */
        private long uploadSize;
        /**
         * rate in collections per upload.
         */
        private long uploadRate;
        /**
         * rate for data provider collections.
         */
        private long DPRate;
        /**
         * transient map cost.
         */
        private long tmCost;
        /**
         * transient item cost.
         */
        private long tiCost;
        /**
         * request sizing parameters.
         */
        private long nonSecureCost;
        private long secureCost;

        private long threadMemorySize;

        public enum IntervalCategory
        {
            THIRTYSEC,
            ONEMIN,
            FIVEMIN,
            FIFTEENMIN,
            THIRTYMIN,
            ONEHOUR,
            OVERONEHOUR
            ;

            /**
             * get the expected execution time for the given category.
             * intervals over one hour are scaled by the number of whole hours
             *
             * @param interval the interval for which the expected time is being computed
             * @return the expected execution time
             */
            public long expectedDuration(long interval)
            {
                long ret = 0;
                // This depends on setAutoTuneControl having been called. Until then the control is
                // null and this method throws a NullPointerException.
                AutoTuneControl atc = AutoTuneMgr.getInstance().getAutoTuneControl();

                switch(this)
                {
                    case THIRTYSEC :
                        ret = atc.getThirtySec();
                        break;
                    case ONEMIN :
                        ret = atc.getOneMin();
                        break;
                    case FIVEMIN :
                        ret = atc.getFiveMin();
                        break;
                    case FIFTEENMIN :
                        ret = atc.getFifteenMin();
                        break;
                    case THIRTYMIN :
                        ret = atc.getThirtyMin();
                        break;
                    case ONEHOUR :
                        ret = atc.getOneHour();
                        break;
                    case OVERONEHOUR :
                        // Integer division keeps only whole hours. A 5400000 ms interval gives 1,
                        // so the cost is the same as ONEHOUR. A 7200000 ms interval gives 2 and
                        // doubles it.
                        ret = atc.getOneHour() * (interval / (1000 * 3600));
                        break;
                    default :
                        ;
                }

                return ret;
            }

            /**
             * given an interval get the IntervalCategory it belongs to.
             * @param interval the interval length in ms
             * @return the interval category
             */
            public static IntervalCategory forInterval(long interval)
            {
                IntervalCategory ret = OVERONEHOUR;

                long sec1  = 1000;
                long min5  = sec1 * 60 * 5;
                // Each bound is built from the one before: 300000 ms for five minutes, 900000 for
                // fifteen, 1800000 for thirty and 3600000 for an hour.
                long min15 = min5 * 3;
                long min30 = min15 * 2;
                long hour  = min30 * 2;

                // Bounds are inclusive, so an interval of exactly 30000 ms is THIRTYSEC and
                // exactly 3600000 ms is ONEHOUR. Zero and negative intervals also fall into
                // THIRTYSEC.
                if(interval <= (sec1*30))
                    ret = THIRTYSEC;
                else if(interval <= (sec1*60))
                    ret = ONEMIN;
                else if(interval <= (min5))
                    ret = FIVEMIN;
                else if(interval <= (min15))
                    ret = FIFTEENMIN;
                else if(interval <= (min30))
                    ret = THIRTYMIN;
                else if(interval <= (hour))
                    ret = ONEHOUR;
                else if(interval > (hour))
                    ret = OVERONEHOUR;

                return ret;
            }
        }
        /**
         * ctor getting values from configuration file.
         * @param autoTuneDefaults the parsed autoTuneDefaults object from config file
         */
        AutoTuneControl(JaxbAutoTuneControl autoTuneDefaults)
        {
            List<Object> defaults = autoTuneDefaults.getMetricSizingOrRequestSizingOrMemoryParameters();

            // iterate all the defaults, setting the values
            for (Object d : defaults)
            {
                if(d instanceof JaxbAutoTuneControl.JaxbMetricSizing)
                {
                    JaxbAutoTuneControl.JaxbMetricSizing metricSizing = (JaxbAutoTuneControl.JaxbMetricSizing) d;

                    for(Object m : metricSizing.getCacheSizesOrMetricOrCollectionItem())
                    {
                        if(m instanceof JaxbAutoTuneControl.JaxbMetricSizing.JaxbCacheSizes)
                        {
                            JaxbAutoTuneControl.JaxbMetricSizing.JaxbCacheSizes cs = (JaxbAutoTuneControl.JaxbMetricSizing.JaxbCacheSizes) m;
                            this.cacheLarge  = cs.getLarge().longValue();
                            this.cacheMedium = cs.getMedium().longValue();
                            this.cacheSmall  = cs.getSmall().longValue();
                        }
                        else if(m instanceof JaxbAutoTuneControl.JaxbMetricSizing.JaxbMetric)
                        {
                            JaxbAutoTuneControl.JaxbMetricSizing.JaxbMetric metric = (JaxbAutoTuneControl.JaxbMetricSizing.JaxbMetric) m;
                            this.mutableCost = metric.getMutableCost().longValue();
                            this.cdCost      = metric.getCD().longValue();
                            this.qdCost      = metric.getQD().longValue();
                            this.edCost      = metric.getED().longValue();
                            this.tmCost      = metric.getTM().longValue();
                            this.tiCost      = metric.getTI().longValue();
                        }
                        else if(m instanceof JaxbAutoTuneControl.JaxbMetricSizing.JaxbCollectionItem)
                        {
                            JaxbAutoTuneControl.JaxbMetricSizing.JaxbCollectionItem collectionItem = (JaxbAutoTuneControl.JaxbMetricSizing.JaxbCollectionItem) m;
                            this.metricCollCost    = collectionItem.getMetricColl().longValue();
                            this.collectionItemCost = collectionItem.getCollectionItem().longValue();
                            this.collectionStaticCost = collectionItem.getStaticCollection().longValue();
                            this.uploadSize = collectionItem.getUploadSize().longValue();
                            this.uploadRate = collectionItem.getUploadRate().longValue();
                            this.DPRate     = collectionItem.getDPRate().longValue();
                        }
                    }
                }
                else if(d instanceof JaxbAutoTuneControl.JaxbRequestSizing)
                {
                    JaxbAutoTuneControl.JaxbRequestSizing requestSizing = (JaxbAutoTuneControl.JaxbRequestSizing) d;
                    this.nonSecureCost = requestSizing.getNonSecureCost().longValue();
                    this.secureCost = requestSizing.getSecureCost().longValue();
                }
                else if(d instanceof JaxbAutoTuneControl.JaxbMemoryParameters)
                {
                    JaxbAutoTuneControl.JaxbMemoryParameters memoryParams = (JaxbAutoTuneControl.JaxbMemoryParameters) d;
                    this.scalingFactor   = memoryParams.getScalingFactor();
                    this.minHeapSizeMB  = memoryParams.getMinHeapSizeMB().longValue();
                    this.clientMaxHeapSizeMB = memoryParams.getClientMaxHeapSizeMB().longValue();
                    this.threadMemorySize = memoryParams.getThreadCost().longValue();
                }
                else if(d instanceof JaxbAutoTuneControl.JaxbTypeDefaults)
                {
                    JaxbAutoTuneControl.JaxbTypeDefaults  typeDefaults = (JaxbAutoTuneControl.JaxbTypeDefaults) d;
                    this.fetchletCaching = typeDefaults.getFetchletCaching();
                    this.metricCache = typeDefaults.getMetricCache();
                }
                else if(d instanceof JaxbAutoTuneControl.JaxbCollectionDuration)
                {
                    JaxbAutoTuneControl.JaxbCollectionDuration duration = (JaxbAutoTuneControl.JaxbCollectionDuration) d;
                    this.thirtySec = duration.getThirtySec().longValue();
                    this.oneMin = duration.getOneMin().longValue();
                    this.fiveMin = duration.getFiveMin().longValue();
                    this.fifteenMin = duration.getFifteenMin().longValue();
                    this.thirtyMin = duration.getThirtyMin().longValue();
                    this.oneHour = duration.getOneHour().longValue();
                    // The remote exec cost is optional in the file. When it is absent, the default
                    // of 2 ms is kept. All other duration fields are read without a null check.
                    BigInteger remoteExecCostL = duration.getRemoteExecCost();
                    if(remoteExecCostL != null)
                        this.remoteExecCost = remoteExecCostL.longValue();
                }
            }
        }
        public long getMutableCost()
        {
            return this.mutableCost;
        }
        public long getCdCost()
        {
            return this.cdCost;
        }
        public long getQdCost()
        {
            return this.qdCost;
        }
        public long getEdCost()
        {
            return this.edCost;
        }
        public long getTMCost()
        {
            return this.tmCost;
        }
        public long getTICost()
        {
            return this.tiCost;
        }
        public long getMetricCollCost()
        {
            return this.metricCollCost;
        }
        public long getCollectionItemCost()
        {
            return this.collectionItemCost;
        }
        public long getStaticCollectionCost()
        {
            return this.collectionStaticCost;
        }
        public long getUploadSize()
        {
            return this.uploadSize;
        }
        public long getUploadRate()
        {
            return this.uploadRate;
        }
        public long getDPRate()
        {
            return this.DPRate;
        }
        public float getScalingFactor()
        {
            return this.scalingFactor;
        }
        public long getMinHeapSizeMB()
        {
            return this.minHeapSizeMB;
        }
        public long getThreadMemorySize()
        {
            return this.threadMemorySize;
        }

        public long getFetchletCaching()
        {
            return computeSize(fetchletCaching);
        }
        public long getMetricCache()
        {
            return computeSize(metricCache);
        }
        /**
         * The match ignores case. A null or unrecognised size name gives 0 instead of failing.
         */
        public long computeSize(String size)
        {
            if(size == null)
                return 0;

            if(size.equalsIgnoreCase("small"))
                return cacheSmall;
            else if(size.equalsIgnoreCase("medium"))
                return cacheMedium;
            else if(size.equalsIgnoreCase("large"))
                return cacheLarge;

            return 0;
        }
        public long getCacheLarge()
        {
            return cacheLarge;
        }
        public long getCacheMedium()
        {
            return cacheMedium;
        }
        public long getCacheSmall()
        {
            return cacheSmall;
        }
        public long getThirtySec()
        {
            return this.thirtySec;
        }
        public long getOneMin()
        {
            return this.oneMin;
        }
        public long getFiveMin()
        {
            return this.fiveMin;
        }
        public long getFifteenMin()
        {
            return this.fifteenMin;
        }
        public long getThirtyMin()
        {
            return this.thirtyMin;
        }
        public long getOneHour()
        {
            return this.oneHour;
        }
        public long getRemoteExecCost()
        {
            return this.remoteExecCost;
        }
        public long getNonSecureCost()
        {
            return this.nonSecureCost;
        }
        public long getSecureCost()
        {
            return this.secureCost;
        }

    }

    /**
     * used to set the parsed autotune defaults object - used were auto tuning is
     * being processed and the new autoTuneDefaults is subsequently used to compute
     * other settings.
     *
     * @param autoTuneControl the auto tune controlled parsed from the config file
     */
    public void setAutoTuneControl(JaxbAutoTuneControl autoTuneControl)
    {
        // This replaces any earlier control completely. Values from a previous file are not
        // merged.
        this.autoTuneControl = new AutoTuneControl(autoTuneControl);
    }

    /**
     * return the autoTuneDefaults object.
     * @return autoTuneDefaults
     */
    public AutoTuneControl getAutoTuneControl()
    {
        return autoTuneControl;
    }

    /**
     * enable the auto tuning control; failures are only logged.
     */
    public static void enableAuto()
    {
        try
        {
            AutoTuneOperations.enableAuto();
        }
        catch (Exception e)
        {
            if(logger.isDebugEnabled())
                logger.debug("AutoTuneManager failed to update auto tuning control", e);
        }
    }

    /**
     * get back the AutoTuneDirective object.
     * @return AutoTuneDirective
     */
    public AutoTuneDirective getAutoTuneDirective()
    {
        return this.autoTuneDirective;
    }
    public void processDirective(JaxbAutoTuneDirective directive)
    {
        // A null directive leaves the current settings as they are.
        if(directive != null)
        {
            autoTuneDirective.processDirective(directive);
        }
    }
}
