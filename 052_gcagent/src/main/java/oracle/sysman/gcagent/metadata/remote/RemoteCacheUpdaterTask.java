package oracle.sysman.gcagent.metadata.remote;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import oracle.sysman.emSDK.agent.config.Config;
import oracle.sysman.emSDK.agent.config.ConfigProperty;
import oracle.sysman.gcagent.common.ExceptionUtils;
import oracle.sysman.gcagent.common.FileStats;
import oracle.sysman.gcagent.common.GeneralUtils;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.common.ThreadUtils;
import oracle.sysman.gcagent.task.AbstractTemplateTask;
import oracle.sysman.gcagent.task.SimpleTaskName;
import oracle.sysman.gcagent.util.logging.Logger;
import oracle.sysman.gcagent.util.logging.LoggingManager;
import oracle.sysman.gcagent.util.remote.RemoteCache;
import oracle.sysman.gcagent.util.remote.RemoteCacheListing;
import oracle.sysman.gcagent.util.remote.RemoteCacheListingException;
import oracle.sysman.gcagent.util.remote.RemoteCacheManager;
import oracle.sysman.gcagent.util.remote.RemoteCacheOperation;
import oracle.sysman.gcagent.util.remote.RemoteCacheOperation.RemoteCacheAppMetadataOperation;
import oracle.sysman.gcagent.util.remote.RemoteCacheOperation.RemoteCacheAppMetadataOperation.OPER_TYPE;
import oracle.sysman.gcagent.util.remote.RemoteCacheOperation.RemoteCacheCompositeOperation;
import oracle.sysman.gcagent.util.remote.RemoteCacheSourceListing;
import oracle.sysman.gcagent.util.remote.RemoteCacheUpdater;
import oracle.sysman.gcagent.util.remote.RemoteCacheUpdater.RemoteCacheUpdateException;

/**
 * Task used to update the remote cache.
 */
public class RemoteCacheUpdaterTask extends AbstractTemplateTask
{
  /**
   * Shared by every instance; only used for debug and trace output around the dirty-wait and
   * removal steps.
   */
  private static final Logger logger = LoggingManager.getLogger(RemoteCacheUpdaterTask.class);

  /**
   * Delay is read in seconds and converted to milliseconds before sleeping, so the default 5
   * becomes a 5000 ms wait.
   */
  private static final ConfigProperty<Long> REMOTE_CACHE_UPDATE_DELAY = Config.newLongProperty("_remoteCacheUpdateDelay", 5L);

  private final RemoteCacheOperation operation;
  private final List<RemoteCacheSourceListing> initialSourceListings;
  private final String cacheHost;
  private final RemoteCacheUpdaterTaskStats.UpdaterTaskStatsEntry taskStatsEntry;

  /**
   * The stats entry is created and registered here, so a task shows up in the stats as soon as it
   * is built, even if run() is never called.
   */
  public RemoteCacheUpdaterTask(final String name,
                                final long timeout,
                                final TimeUnit units,
                                final RemoteCacheOperation operation,
                                final List<RemoteCacheSourceListing> initalSourceListings,
                                final String cacheHost)
  {
    super(SimpleTaskName.generateTaskName(name));
    GeneralUtils.checkNullArg(operation, "RemoteCacheOperation cannot be null");
    GeneralUtils.checkNullArg(initalSourceListings, "RemoteCacheSourceListing cannot be null");
    // Rejects both null and empty hosts, because the host is the key used to look up the cache
    // each time the task touches it.
    if (StringUtils.isEmpty(cacheHost))
    {
      throw new IllegalArgumentException("cache host must be provided");
    }
    setTimeout(timeout, units);

    this.operation = operation;
    // The caller's list is kept as is, and the getter returns this same reference.
    this.initialSourceListings = initalSourceListings;
    this.cacheHost = cacheHost;

    taskStatsEntry = new RemoteCacheUpdaterTaskStats.UpdaterTaskStatsEntry(cacheHost, operation.toString());
    RemoteCacheUpdaterTaskStats.getInstance().addEntry(taskStatsEntry);
  }

  /**
   * Exceptions from updateCache are caught and never rethrown. The operation is always committed
   * with that exception, or with null on success.
   */
  @Override
  public void run()
  {
    Exception any = null;

    try
    {
      taskStatsEntry.start();
      updateCache();
    }
    catch (Exception e)
    {
      any = e;
    }
    finally
    {
      if (logger.isDebugEnabled())
      {
        logger.debug("RemoteCacheUpdaterTask Commiting " + operation + ((any==null) ? "" : (" with exception:" + ExceptionUtils.stackedMessage(any))));
      }
      operation.commitOperation(any);

      // The cache is looked up again because it may have been removed while the update ran. A
      // missing cache just skips the clear step.
      RemoteCache remoteCache = RemoteCacheManager.getInstance().getRemoteCache(cacheHost);
      if (remoteCache != null)
      {
        remoteCache.clearActiveOperation();
      }

      // Always ends the stats entry, with the stacked exception message on failure or null on
      // success.
      taskStatsEntry.end(any!=null?ExceptionUtils.stackedMessage(any):null);
    }
  }

  public RemoteCacheOperation getOperation()
  {
    return operation;
  }

  public List<RemoteCacheSourceListing> getInitialSourceListing()
  {
    return initialSourceListings;
  }

  public String getCacheHost()
  {
    return cacheHost;
  }

  /**
   * Merges listings in list order into one new listing. An empty list gives an empty listing.
   */
  private RemoteCacheSourceListing combineSources(final List<RemoteCacheSourceListing> listings)
  {
    final RemoteCacheSourceListing combinedListing = new RemoteCacheSourceListing();
    for(final RemoteCacheSourceListing srcListing: listings)
    {
      combinedListing.updateListing(srcListing);
    }

    return combinedListing;
  }

  private void updateCache() throws InterruptedException, RemoteCacheListingException, RemoteCacheUpdateException, IOException
  {
    final RemoteCacheManager cacheManager = RemoteCacheManager.getInstance();
    final RemoteCache remoteCache = cacheManager.getRemoteCache(cacheHost);
    // A missing cache returns normally, so run() commits the operation with no exception.
    if (remoteCache==null)
    {
      // cache is not active no need to continue
      return;
    }

    List<RemoteCacheSourceListing> currSourceListings = cacheManager.buildSourceContent(remoteCache, operation, true);
    final RemoteCacheSourceListing currCombinedSources = combineSources(currSourceListings);
    final RemoteCacheSourceListing initalCombinedSources = combineSources(initialSourceListings);

    long runDelayMS = 0;

    // when the timestamps are different check to see if the source listing actually
    // changed. If it did then the content was updated after the initial listing was
    // taken, therefore we introduce a wait period before pushing
    if (initalCombinedSources.getListingTimestamp() != currCombinedSources.getListingTimestamp())
    {
      // the listing only counts as changed when the current one is newer
      final long sourceListingDiff = currCombinedSources.getListingTimestamp()-initalCombinedSources.getListingTimestamp();
      // An older current listing is not treated as a change, so no delay is added.
      if (sourceListingDiff>0)
      {
        if (isSrcListingDirty(initalCombinedSources, currCombinedSources))
        {
          // content changed since the initial listing
          // compute the total wait time before we attempt to retrieve the source buffers
          runDelayMS = TimeUnit.SECONDS.toMillis(REMOTE_CACHE_UPDATE_DELAY.get());
          if (logger.isDebugEnabled())
          {
            logger.debug("RemoteCacheUpdaterTask: Computed run delay for RemoteCacheUpdaterTask of " + runDelayMS + "ms");
          }
        }
      }
    }

    // Only the sleep path rebuilds the listings. The combined listings used for the dirty check
    // are not recomputed.
    if (runDelayMS>0)
    {
      // there was a change in the source content while the operation performed in order
      // to allow for the agent to regenerate the updated source content, this object wait
      // for a configurable duration
      taskStatsEntry.setDirtyWaitTimeMS(runDelayMS);
      ThreadUtils.sleep(runDelayMS);
      if (logger.isDebugEnabled())
      {
        logger.debug("RemoteCacheUpdaterTask: Waited for " + runDelayMS + "ms");
      }

      // before we attempt to push the source content rebuild the content
      // this ensures we capture any updates that were made while waiting
      // for the content to be updated before we attempted to push
      currSourceListings = cacheManager.buildSourceContent(remoteCache, operation, true);
    }

    // push updates to remote cache find out what we pushed
    final RemoteCacheListing remoteListing = remoteCache.pushContent(currSourceListings);

    // now process any removals related to this update
    processRemovals(currSourceListings, remoteListing);
  }

  /**
   * Creates the list lazily and ignores null content. The result stays null if nothing was ever
   * added.
   */
  private List<RemoteCacheSourceListing> addToRemovalSources(List<RemoteCacheSourceListing> sourcesToRemove,
                                                             final RemoteCacheSourceListing removalContent)
  {
    if (removalContent != null)
    {
      if (sourcesToRemove == null)
      {
        sourcesToRemove = new LinkedList<RemoteCacheSourceListing>();
      }
      sourcesToRemove.add(removalContent);
    }

    return sourcesToRemove;
  }

  private void processRemovals(final List<RemoteCacheSourceListing> currentSources,
                               final RemoteCacheListing remoteListing) throws RemoteCacheListingException,
                                                                              RemoteCacheUpdateException,
                                                                              IOException
  {
    // Fetched again because the cache may have gone away during the push. In that case removal is
    // skipped without error.
    final RemoteCache remoteCache = RemoteCacheManager.getInstance().getRemoteCache(cacheHost);
    RemoteCacheSourceListing removalContent = null;
    if (remoteCache == null)
    {
      // cache is not active no need to continue
      return;
    }

    final List<RemoteCacheAppMetadataOperation> removalOps =  extractAppMetadataRemoveOps();
    List<RemoteCacheSourceListing> sourcesToRemove = null;

    if (removalOps != null && !removalOps.isEmpty())
    {
      for (RemoteCacheAppMetadataOperation appOp : removalOps)
      {
        removalContent = RemoteCacheManager.buildAppMetadatSourceContent(remoteCache, appOp, OPER_TYPE.REMOVE);
        sourcesToRemove = addToRemovalSources(sourcesToRemove, removalContent);
      }
    }

    // Refresh removal directives are added to the same list as the app metadata removals, so all
    // removals go out in one removeContent call.
    if (operation.isRefreshOperation())
    {
      final RemoteCacheUpdater updater = new RemoteCacheUpdater(remoteCache);
      removalContent = updater.computeRemovalDirectives(remoteCache.getUpdateCredentials(),
                                                                   currentSources,
                                                                   remoteListing);
      sourcesToRemove = addToRemovalSources(sourcesToRemove, removalContent);
    }

    if ((sourcesToRemove != null) && !sourcesToRemove.isEmpty())
    {
      if (logger.isDebugEnabled())
      {
        logger.debug("RemoteCacheUpdaterTask: Removing content from remote cache on host:" + cacheHost);
      }
      remoteCache.removeContent(sourcesToRemove);
    }
  }

  /**
   * Returns null, not an empty list, when the operation has no REMOVE app metadata operations. A
   * composite operation contributes only its REMOVE children.
   */
  private List<RemoteCacheAppMetadataOperation> extractAppMetadataRemoveOps()
  {
    List<RemoteCacheAppMetadataOperation> appOps = null;
    if (operation instanceof RemoteCacheCompositeOperation)
    {
      for (RemoteCacheAppMetadataOperation appOp : ((RemoteCacheCompositeOperation) operation).getAppMetadataOperations())
      {
        if (appOp.getType() == RemoteCacheAppMetadataOperation.OPER_TYPE.REMOVE)
        {
          if (appOps == null)
          {
            appOps = new LinkedList<RemoteCacheAppMetadataOperation>();
          }
          appOps.add(appOp);
        }
      }
    }
    else if ((operation instanceof RemoteCacheAppMetadataOperation) &&
        ((RemoteCacheAppMetadataOperation) operation).getType() == RemoteCacheAppMetadataOperation.OPER_TYPE.REMOVE)
    {
      if (appOps == null)
      {
        appOps = new LinkedList<RemoteCacheAppMetadataOperation>();
      }
      appOps.add((RemoteCacheAppMetadataOperation) operation);
    }
    return appOps;
  }

  /**
   * Checks to ensure the initial and the current source listing are
   * the same. The checks are specifically on files; directories and
   * files missing from the initial listing are skipped. A file is
   * dirty when its stats or its modification timestamp differ.
   *
   * @param initialSrcListing the listing taken when the task was created
   * @param currSrcListing the listing taken now
   * @return true if any file changed
   */
  private boolean isSrcListingDirty(RemoteCacheSourceListing initialSrcListing, RemoteCacheSourceListing currSrcListing)
  {
    assert(initialSrcListing!=null);
    assert(currSrcListing != null);

    Map<String, FileStats> initiallisting = initialSrcListing.get();
    Map<String, FileStats> currListing = currSrcListing.get();

    boolean dirty = false;
    // Only entries in the current listing are checked, so files missing from the current listing
    // never make it dirty. The loop stops at the first changed file.
    for (Map.Entry<String, FileStats> entry : currListing.entrySet())
    {
       FileStats currFileStats = entry.getValue();

       if (currFileStats.isDirectory())
       {
         // skip directories we only want to check to see if individual files changed
         continue;
       }
       
       FileStats initialFileStats = initiallisting.get(entry.getKey());
       if (initialFileStats == null)
       {
         // no initial value for this file, can't check if its dirty
         if (logger.isTraceEnabled())
         {         
           logger.trace("RemoteCacheUpdaterTask: SKIPPED dirty check for " + currFileStats);
         }
         continue;
       }

       if (!currFileStats.equals(initialFileStats))
       {
         if (logger.isDebugEnabled())
         {
           logger.debug("RemoteCacheUpdaterTask:" + currFileStats + " is dirty (original=" + initialFileStats + ")");
         }
         
         dirty = true;
         break;
       }
       else if (currFileStats.getLastModified() != initialFileStats.getLastModified())
       {
         if (logger.isDebugEnabled())
         {
           logger.debug("RemoteCacheUpdaterTask:" + currFileStats + " mod timestamps are dirty (original=" + initialFileStats + ")");
         }
         dirty = true;
         break;
       }
    }

    return dirty;
  }
}
