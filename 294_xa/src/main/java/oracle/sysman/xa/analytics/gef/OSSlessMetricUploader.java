/*
 * A job-procedure Function that makes management agents run on-demand collections of warehouse
 * metric data. execute builds the collection config and logger from the execution context and
 * reads the collection mode. It returns at once for "default"; otherwise it maps each applicable
 * target type to one collection item name (backfill or regular), then stores the repository
 * connection and current target for uploadAllTargets. The warehouse target is handled first when
 * it is found and up, then the current target, then each target in its "cellList" property.
 * runForOneTgt logs a failure instead of throwing, so the loop goes on to the next target.
 * runCollection gets a TMClient for the target's agent URL and asks it to run the collections,
 * retrying once on a timeout.
 */
package oracle.sysman.xa.analytics.gef;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.client.exception.TimeoutException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.xa.analytics.common.CommonUtil;

public class OSSlessMetricUploader extends BaseHelper implements Function
{
    /**
     * Static logger used by runCollection; the other methods log through the BaseHelper logger set
     * in execute.
     */
    private static Logger logger = Logger.getLogger(OSSlessMetricUploader.class);

    protected String                m_sName;
    protected CommandManager        m_oManager;
    protected Connection            m_oConnection;
    public static final String CHK_LOG = "Check log for more details.";
    /**
     * Only these types get a collection item; for any other type getCollectionItemName returns an
     * empty list.
     */
    static String[] APPLICABLE_TYPES =
                        new String[] {"oracle_dbmachine",
                                      "oracle_exadata_infrastructure",
                                      "oracle_exa_warehouse",
                                      "oracle_exadata"};
    
    public static final String XAWH_COLL_NAME = "xawh_metric_data";
    public static final String XAWH_BACKFILL_COLL_NAME = "xawh_backfill_metric_data";
    
    
    
    /**
     * Set only by execute; uploadAllTargets needs it, along with m_config and m_oConnection.
     */
    private Target m_currentTarget = null;
    protected XaCollectionConfig m_config = null;
    /**
     * Each instance holds its own map, and each execute call replaces it for the
     * given mode.
     */
    private HashMap<String, List<String>> m_collectionItems ;

    protected Connection getConnection()
    {
      return m_oConnection;
    }
    
    protected String getCollectionMode()
    {
      // m_config is null until execute has run.
      return m_config.getCollectionMode();
    }
    
    
    public Object execute(ExecutionContext execContext, Object[] args)
            throws ProcedureException
    {
       try
       {
         // Created first because setLogger takes its logger, and uploadAllTargets reads the
         // analytics id from it.
         m_config = new XaCollectionDpConfig(execContext);
         setLogger(m_config.getLogger());

         //Find out what the collection mode is
         ExecutionData execData = execContext.getExecutionData();
         String collectionMode= SchedulingUtils.getDpCollectionMode(execData);

         // The comparison ignores case, so "DEFAULT" also skips the upload.
         if ("default".equalsIgnoreCase(collectionMode))
         {
           // nothing to upload in default mode
           logInfo(CommonUtil.getGefMsg("NO_UPLOAD_TO_EM_NEEDED"));
           return null;
         }

         // Any mode other than "backfill" (case ignored) maps to XAWH_COLL_NAME.
         populateCollectionItems(collectionMode);
         m_oConnection = execContext.getContextConnection();
         m_currentTarget = execContext.getCurrentTarget();

         this.uploadAllTargets();

       }
       catch (Exception e)
       {
         // Every failure, whether from config, scheduling or upload, is wrapped with
         // METRICS_UPLOAD_FAILED and keeps the original as its cause.
         throw new ProcedureException(CommonUtil.getGefMsg("METRICS_UPLOAD_FAILED",
                                    new String[]{e.getLocalizedMessage()}), e);
       }
        return null;
    }
    
    public List<String> getCollectionItemName(String targetType)
    {
      List<String> collectionName = new ArrayList<String>();
      
      // m_collectionItems must already be built by populateCollectionItems. The list returned is
      // the one stored in the map.
      if (m_collectionItems.containsKey(targetType))
      {
        collectionName = m_collectionItems.get(targetType);
      }
      return collectionName;
    }
    
    /**
     * Maps every applicable target type to the collection item for the given mode.
     */
    public void populateCollectionItems(String collectionMode)
    {
       // A new map replaces any earlier one, so the last mode populated wins.
       m_collectionItems = new HashMap<String, List<String>>();
       boolean isBackfill = "backfill".equalsIgnoreCase(collectionMode);
       
       List<String> collectionNames = new ArrayList<String>();
       if (isBackfill )
       {
         collectionNames.add(XAWH_BACKFILL_COLL_NAME);
       }
       else
       {
         collectionNames.add(XAWH_COLL_NAME);
       }
       
       for (int i = 0; i < APPLICABLE_TYPES.length; i++)
       {
         // All four types share one list instance, holding one name.
         m_collectionItems.put(APPLICABLE_TYPES[i], collectionNames);
       }
    }
    
    /**
     * Try to upload data from the warehouse target, the current target and its cells.
     * @throws Exception
     * @throws TMCommException
     * @throws TMExchangeException
     * @throws SQLException
     */
    public void uploadAllTargets() throws SQLException, TMExchangeException, TMCommException, Exception
    {
      logDebug("uploadAllTargets: analytics_id: " + m_config.getAnalyticsId());
      // The warehouse target is looked up in the repository by the analytics id.
      String warehouseTgtName = EmReposHelper.getWarehouseTarget(m_config.getAnalyticsId(), getConnection());
      String warehouseType = "oracle_exa_warehouse";
      String warehouseTypeDisplay = TargetMetricUtil.getLocalizedTargetTypeLabel(warehouseType);

      logDebug("uploadAllTargets: warehouseTgtName: " + warehouseTgtName);

      logDebug("uploadAllTargets: warehouseType: " + warehouseType);
      // It is skipped when the name is null or blank, or when the target is not up; the message is
      // then logged with that name.
      if (warehouseTgtName != null && warehouseTgtName.trim().length() > 0 &&
          SchedulingUtils.isTargetUpRunning (getConnection(), warehouseTgtName, warehouseType))
      {
        try
        {
          runForOneTgt(warehouseTgtName, warehouseType, warehouseTypeDisplay);
        } catch (Exception nce)
        {
            // ignore
            if (!nce.getMessage().equalsIgnoreCase("no target collection"))
            {
              throw nce;
            }
            logInfo(CommonUtil.getGefMsg("WAREHOUSE_TGT_NOT_UP", new String[]{warehouseTgtName}));
        }
      }
      else
      {
        logInfo(CommonUtil.getGefMsg("WAREHOUSE_TGT_NOT_UP", new String[]{warehouseTgtName}));
      }
      

      
      // The current target is always tried, whether or not the warehouse was uploaded.
      String tgtTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(m_currentTarget.getType());
      runForOneTgt(m_currentTarget.getName(), m_currentTarget.getType(), tgtTypeLabel);
      @SuppressWarnings("unchecked")
      List<Target> cellList =  ((TargetList)m_currentTarget.getProperty("cellList")).getValues();
      
      for (Target cell : cellList)
      {
        String cellTgtTypeLabel = TargetMetricUtil.getLocalizedTargetTypeLabel(cell.getType());
        logDebug("uploadAllTargets: cell "+ cell.toString() + "(" +cellTgtTypeLabel + ")");
        // A failing cell is only logged by runForOneTgt, so the remaining cells are still tried.
        runForOneTgt(cell.getName(), cell.getType(), cellTgtTypeLabel);
      }
    }
    
    /**
     * Uploads the metric data of one target; failures are only logged.
     */
    private void runForOneTgt(String tgtName, String tgtType, String typeDisplay)
    {
      logInfo(CommonUtil.getGefMsg("UPLOAD_XAWH_MTR", new String[]{tgtName, typeDisplay}));
      try
      {
        runUpload(tgtName, tgtType);
        logInfo(CommonUtil.getGefMsg("UPLOAD_XAWH_MTR_SUCC", new String[]{tgtName, typeDisplay}));
        
      } catch (Exception e)
      {
        // Each exception is reduced to a log line, so callers never see a per-target failure.
        logInfo(CommonUtil.getGefMsg("UPLOAD_XAWH_MTR_FAIL", new String[]{tgtName, typeDisplay, e.getLocalizedMessage()}));
      }
    }
 
       
    
    public void runUpload(String targetName, String targetType) throws SQLException, TMExchangeException, TMCommException, Exception
    {
      List<String> collectionNames = getCollectionItemName(targetType);

      // The agent URL is resolved even when the name list is empty; for a type that is not
      // applicable, the loop then does nothing.
      String emdUrl = SchedulingUtils.getEmdUrl(targetName, targetType);

      for (String collectionName : collectionNames)
      {
        logDebug("collection name for current upload:" + collectionName);
        runCollection(targetName, targetType, emdUrl, collectionName);
      }
    }
    
  private void runCollection(String targetName, String targetType, String emdUrl, String collectionName) throws TMExchangeException, TMCommException, Exception
  {
    // Wraps one name so that the array overload builds a single collection request.
    runCollection(targetName, targetType, emdUrl, new String[]{collectionName});
  }

   public void runCollection(String targetName, String targetType, String emdUrl, String[] collectionNames) throws TMExchangeException, TMCommException,
                                                                                                                   Exception
    {
        if (logger.isFineEnabled())
        {
            logger.fine("Refreshing target = " + targetName + " type = " + targetType + " collectionNames = " + collectionNames + " at " +
                        new Date());
        }
        TMClient tmClient = null;
        try
        {
            // The default factory must be configured, but the client itself comes from the static
            // lookup by URL.
            TMClientFactory tmFactory = TMClientFactory.getDefaultTMClientFactory();
            if (tmFactory == null)
            {
                throw new Exception("Default TM Client not set");
            }
            tmClient = TMClientFactory.getTMClient(emdUrl);
        }
        catch (Exception e)
        {
            logger.severe("Failed to get TMClient for agent " + emdUrl, e);
            // Rethrown after logging; no collection is attempted.
            throw e;
        }
        try
        {
            TargetID targetId = TargetID.generateID(targetType, targetName);
            // Each name gets one CollectionID and an empty TMMetricInput at the same index, so
            // both lists have the same length.
            List<CollectionID> collections = new ArrayList<CollectionID>(collectionNames.length);
            List<TMMetricInput> inputs = new ArrayList<TMMetricInput>(collectionNames.length);
            for (int i = 0; i < collectionNames.length; i++)
            {
                CollectionID collectionId = new CollectionID(targetId, collectionNames[i]);
                collections.add(collectionId);
                TMMetricInput input = new TMMetricInput();
                inputs.add(input);
            }
            if (logger.isFineEnabled())
            {
                logger.fine("Calling tmClient.runCollections for " + targetType + ";" + targetName + " - " + collectionNames);
            }
            boolean refreshed = false;
            int retryCount = 0;
            // a timeout is retried once, any other failure is thrown
            while (!refreshed && retryCount < 2)
            {
                // Trace: a first timeout makes retryCount 1 and the loop runs again, while a
                // second timeout makes it 2 and is thrown. A non-timeout exception on the first
                // try is thrown at once. Two empty status results end the loop without an
                // exception.
                Collection<TMCollectionStatus> status = tmClient.runCollections(collections, inputs);
                if (logger.isFineEnabled())
                {
                    logger.fine("Calling tmClient.runCollections completed for " + targetType + ";" + targetName + " - " + collectionNames);
                }
                Iterator<TMCollectionStatus> statusIterator = status.iterator();
                // Only the first status is checked, even when several collections were requested.
                if (statusIterator.hasNext())
                {
                    TMCollectionStatus collStatus = statusIterator.next();
                    TMExchangeException exception = collStatus.getException();
                    if (exception == null)
                    {
                        refreshed = true;
                    }
                    else
                    {
                      retryCount++;
                        if ((exception instanceof TimeoutException) && retryCount != 2)
                        {
                            if (logger.isFineEnabled())
                            {
                                logger.fine("Timeout encountered on tmClient.runCollections for " + targetType + ";" + targetName + " - " +
                                            collectionNames);
                            }
                        }
                        else
                        {
                            logger.severe("Failed to collect data for " + targetType + ";" + targetName + " - " + collectionNames, exception);
                            throw exception;
                        }
                    }
                }
                else
                {
                  retryCount++;
                }
            }
        }
        catch (TMExchangeException e)
        {
            // This includes the exception thrown above, which is logged here again and rethrown
            // unchanged.
            logger.severe("Failed to perform on-demand collection item for " + targetType + ";" + targetName + " - " + collectionNames, e);
            throw e;
        }
        catch (TMCommException e)
        {
            logger.severe("Failed to perform on-demand collection item for " + targetType + ";" + targetName + " - " + collectionNames, e);
            throw e;
        }
    }

    public HashMap<String, List<String>> getCollectionItems()
    {
      // Returns the live map; it is null before populateCollectionItems.
      return m_collectionItems;
    }
}
