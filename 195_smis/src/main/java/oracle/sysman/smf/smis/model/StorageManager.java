/*
 * Picks an EMC storage provider from the vendor and model strings and runs one storage operation
 * on it per call: reading storage contents, deleting or describing volumes, creating thin volumes,
 * thin clones and snapshots, deleting snapshots, and checking a provider connection. Operations
 * build a fresh provider per call through getSMISProviderObject and report progress through the
 * SMISLogListener they are given. Several of them retry when the exception message matches an
 * SMISConstants failure pattern, sleeping a random 61 to 120 seconds between tries; other errors
 * are rethrown at once. No state is kept between calls apart from the static retry limits.
 */
package oracle.sysman.smf.smis.model;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.regex.Pattern;

import oracle.sysman.sdksmf.core.utils.StringUtilities;
import oracle.sysman.smf.smis.beans.Snapshot;
import oracle.sysman.smf.smis.beans.Storage;
import oracle.sysman.smf.smis.beans.Volume;
import oracle.sysman.smf.smis.model.storage.EMCVMAX;
import oracle.sysman.smf.smis.model.storage.EMCVMAX3;
import oracle.sysman.smf.smis.model.storage.EMCVNX;
import oracle.sysman.smf.smis.model.storage.SMISStorageProvider;

public class StorageManager {

  /**
   * Waits run from MIN+1 to MAX seconds: with 60 and 120, nextInt(60) yields 0..59, so a wait
   * lasts 61..120 s. MAX must stay above MIN, because nextInt throws on a bound of zero or less.
   * MAX_RETRY_COUNT 5 allows five retries, six attempts in all.
   */
  private static int MAX_RETRY_SLEEP_TIME = 120;
  private static int MIN_RETRY_SLEEP_TIME = 60;
  private static int MAX_RETRY_COUNT = 5;
  
  /**
   * Returns a provider for the vendor and model, or null when the vendor is not EMC or an EMC
   * model fits none of the tests. A given model is tested in this order: the two-digit VMAX
   * pattern, then the three-digit one, then whether it contains VNX. For example, "VMAX20K" gives
   * EMCVMAX, "VMAX250K" gives EMCVMAX3, "VNX5400" gives EMCVNX, and a plain "VMAX" gives null. A
   * constructor failure is logged at info level and rethrown unchanged.
   */
  private SMISStorageProvider getSMISProviderObject(URL url, String storageName, String username, String password, String vendor, String model, SMISLogListener log) throws Exception {
    try {
      SMISStorageProvider smisObj = null;
      // Vendor must not be null; it is compared case-sensitively with "EMC".
      if (!vendor.equals(SMISConstants.VENDOR_EMC)) {
        return smisObj;
      }

      // A null model, like the empty string, runs the probing branch.
      if (model == null || model.equals("")) {
        // Test to see if VMAX Model or VNX Model
        smisObj = new EMCVMAX(url, username, password, log);
        // Replaces the EMCVMAX just built, so an empty model ends with the three-digit VMAX
        // provider.
        smisObj = new EMCVMAX3(url, username, password, log);
        String vendorModel = null;
        // No model has been read here, so the VMAX3 provider set above is kept.
        if (vendorModel != null && vendorModel.contains(SMISConstants.MODEL_VNX)) {
          smisObj = new EMCVNX(url, username, password, log);
        }
      } else if (Pattern.matches(SMISConstants.MODEL_VMAX2_REGEX, model)) {
        smisObj = new EMCVMAX(url, username, password, log);
      } else if (Pattern.matches(SMISConstants.MODEL_VMAX3_REGEX, model)) {
        smisObj = new EMCVMAX3(url, username, password, log);
      } else if (model.contains(SMISConstants.MODEL_VNX)) {
        smisObj = new EMCVNX(url, username, password, log);
      }
      return smisObj;
    } catch (Exception e) {
      log.logInfo("Exception: " + e.getMessage());
      throw e;
    }
  }

  /**
   * Returns the Storage that the provider builds for storageName. A null model is first turned
   * into "", which sends provider selection down the empty-model branch. The loop ends only by
   * returning the Storage or by rethrowing an error.
   */
  public Storage getStorageContents(URL url, String username, String password, String storageName, String vendor, String model, SMISLogListener log) throws Exception {
    if (model == null) {
      model = "";
    }
    log.logInfo("\n\n###################");
    log.logInfo("Storage Synchronize");
    log.logInfo("###################\n");
    long startTime = System.currentTimeMillis();
    SMISStorageProvider smisObj = getSMISProviderObject(url, storageName, username, password, vendor, model, log);

    int retryCount = 0;
    Random random = new Random();

    while (true)
    {
      try 
      {
        Storage storage = smisObj.getStorageContents(storageName);
        long endTime = System.currentTimeMillis();
        log.logInfo("Storage Synchronize completed in " + 
          StringUtilities.getMinutesAndSeconds(startTime, endTime));
        return storage;
      } 
      catch (Exception e) 
      {
        // The counter is raised before the check, so the first failure counts as 1 and a sixth
        // matching failure (6 > 5) is rethrown.
        retryCount++;        
        // Only family-not-found messages are retried here, up to MAX_RETRY_COUNT retries after the
        // first attempt. An exception with a null message is not retried and is rethrown.
        if ((e.getMessage() != null) && (e.getMessage().matches(SMISConstants.FAMILY_NOT_FOUND_ERROR)) && (retryCount <= StorageManager.MAX_RETRY_COUNT))
        { 
          // For example, a draw of 14 gives 60 + 14 + 1 = 75 seconds, which is slept as 75000 ms.
          int randomSleepTime = StorageManager.MIN_RETRY_SLEEP_TIME + random.nextInt(StorageManager.MAX_RETRY_SLEEP_TIME - StorageManager.MIN_RETRY_SLEEP_TIME) + 1;
          log.logInfo("\nRetrying after " + randomSleepTime + " seconds...");
          // The sleep blocks the calling thread. An interrupt during it throws
          // InterruptedException out of the method, and the provider is not logged out on that
          // path.
          Thread.sleep(randomSleepTime * 1000);
          log.logInfo("\nRetry " + retryCount + "...");
        } 
        else 
        {
          // getStorageContents logs the provider out itself on every outcome; it is logged out
          // again here before the error is rethrown.
          smisObj.logout();
          throw e;
        }
      }
    }
  }
  
  /**
   * Deletes the volumes whose UUIDs are listed, after logging each UUID. A null list, or one left
   * empty once its nulls are removed, returns before any provider is built. Retries cover
   * family-failed, family-not-found and device-lock messages. The provider is logged out on
   * success and before any rethrow.
   */
  public void deleteVolumes(URL url, String username, String password, String storageName, String vendor, String model, SMISLogListener log, List<String> volumeUUID, String groupNamePrefix) throws Exception {
    log.logInfo("\n\n######################");
    log.logInfo("Delete Storage Volumes");
    log.logInfo("######################\n");
    
    log.logInfo("Storage: " + storageName);
    log.logInfo("Volume UUIDs:");
    if (volumeUUID == null) {
      log.logInfo("\nThere are no volumes to delete.");
      return;
    }
    // Removes every null entry from the caller's own list in place, so that list must support
    // removal whenever it holds a null.
    volumeUUID.removeAll(Collections.singleton(null));
    if (volumeUUID.size() == 0) {
      log.logInfo("\nThere are no volumes to delete.");
      return;
    }
    for (int i = 0; i < volumeUUID.size(); i++) {
      log.logInfo(volumeUUID.get(i));
    }
    log.logInfo("\n");
    
    long startTime = System.currentTimeMillis();
    SMISStorageProvider smisObj = getSMISProviderObject(url, storageName, username, password, vendor, model, log);
    
    int retryCount = 0;
    Random random = new Random();
    
    while (true)
    {
      try
      {
        smisObj.deleteVolumes(storageName, volumeUUID, groupNamePrefix);
        long endTime = System.currentTimeMillis();
        log.logInfo("\nThe Delete Storage Volumes SMI-S operation completed in " + StringUtilities.getMinutesAndSeconds(startTime, endTime));
        smisObj.logout();
        return;
      }
      catch (Exception e)
      {
        retryCount++;        
        // UNABLE_TO_OBTAIN_SYM_DEVICE_LOCK has no wildcards, so under matches it counts only when
        // the whole message is exactly that sentence; the two family patterns allow text around
        // their core.
        if ((e.getMessage() != null) && ((e.getMessage().matches(SMISConstants.FAMILY_FAILED_ERROR)) || (e.getMessage().matches(SMISConstants.FAMILY_NOT_FOUND_ERROR)) || (e.getMessage().matches(SMISConstants.UNABLE_TO_OBTAIN_SYM_DEVICE_LOCK)))) 
        {
          if (retryCount <= StorageManager.MAX_RETRY_COUNT)
          {
            int randomSleepTime = StorageManager.MIN_RETRY_SLEEP_TIME + random.nextInt(StorageManager.MAX_RETRY_SLEEP_TIME - StorageManager.MIN_RETRY_SLEEP_TIME) + 1;
            log.logInfo("\nRetrying after " + randomSleepTime + " seconds...");
            Thread.sleep(randomSleepTime * 1000);
            log.logInfo("\nRetry " + retryCount + "...");
          } 
          else 
          {
            smisObj.logout();
            throw e;
          }
        } 
        else 
        {
          smisObj.logout();
          throw e;
        }
      }
    }
  }

  public List<Volume> getVolumesInformation(URL url, String username, String password, String storageName, String vendor, String model, SMISLogListener log, List<String> volumeUUIDs) throws Exception {
    // No logging or retry here; the provider is logged out when done.
    SMISStorageProvider smisObj = getSMISProviderObject(url, storageName, username, password, vendor, model, log);
    try {
      return smisObj.getVolumesInformation(storageName, volumeUUIDs);
    } finally {
      smisObj.logout();
    }
  }

  /**
   * Deletes snapshots as described by params, which is passed through untouched. There is a single
   * attempt with no retry, and the finally block logs the provider out whether the call succeeds
   * or throws.
   */
  public void deleteSnapshots(URL url, String username, String password, String storageName, String vendor, String model, SMISLogListener log, HashMap params) throws Exception {
    log.logInfo("\n\n##########################");
    log.logInfo("Deleting Snapshots on Volumes");
    log.logInfo("##########################\n");
    long startTime = System.currentTimeMillis();

    SMISStorageProvider smisObj = getSMISProviderObject(url, storageName, username, password, vendor, model, log);
    try {
      smisObj.deleteSnapshots(storageName, params);
      long endTime = System.currentTimeMillis();
      log.logInfo("\nDeleting snapshots on volumes SMI-S operation completed in " + 
      StringUtilities.getMinutesAndSeconds(startTime, endTime));
    } catch (Exception e) {
      throw e;
    } finally {
      smisObj.logout();
    }
  }

  /**
   * Creates thin volumes from params and returns the provider's list. Family-failed or
   * family-not-found messages are retried with the same counter and random wait as
   * getStorageContents. Other errors, and a sixth matching failure, log the provider out and are
   * rethrown.
   */
  public List<Volume> createThinVolumes(URL url, String username, String password, String storageName, String vendor, String model, SMISLogListener log, HashMap params) throws Exception {
    log.logInfo("\n\n###################");
    log.logInfo("Create Thin Volumes");
    log.logInfo("###################\n");
    long startTime = System.currentTimeMillis();
    SMISStorageProvider smisObj = getSMISProviderObject(url, storageName, username, password, vendor, model, log);

    int retryCount = 0;
    Random random = new Random();
    
    while (true)
    {
      try
      {
        List<Volume> volumes = smisObj.createThinVolumes(storageName, params);
        long endTime = System.currentTimeMillis();
        log.logInfo("\nCreating Storage Volumes SMI-S operation completed in " + 
          StringUtilities.getMinutesAndSeconds(startTime, endTime));
        smisObj.logout();
        return volumes;
      } 
      catch (Exception e) 
      {
        retryCount++;
        
        // An exception with a null message is not retried and is rethrown.
        if ((e.getMessage() != null) && ((e.getMessage().matches(SMISConstants.FAMILY_FAILED_ERROR)) || (e.getMessage().matches(SMISConstants.FAMILY_NOT_FOUND_ERROR))))
        {
          if (retryCount <= StorageManager.MAX_RETRY_COUNT)
          {
            int randomSleepTime = StorageManager.MIN_RETRY_SLEEP_TIME + random.nextInt(StorageManager.MAX_RETRY_SLEEP_TIME - StorageManager.MIN_RETRY_SLEEP_TIME) + 1;
            log.logInfo("\nRetrying after " + randomSleepTime + " seconds...");
            Thread.sleep(randomSleepTime * 1000);
            log.logInfo("\nRetry " + retryCount + "...");
          } 
          else 
          {
            smisObj.logout();
            throw e;
          }
        } 
        else 
        {
          smisObj.logout();
          throw e;
        }
      }
    }
  }

  public void exportToHosts(URL url, String username, String password, String storageName, String vendor, String model, SMISLogListener log, HashMap params) throws Exception {
    log.logInfo("\n\n##########################");
    log.logInfo("Exporting Volumes to Hosts");
    log.logInfo("##########################\n");
    long startTime = System.currentTimeMillis();
    SMISStorageProvider smisObj = getSMISProviderObject(url, storageName, username, password, vendor, model, log);
    try {
      long endTime = System.currentTimeMillis();
      log.logInfo("\nExporting to hosts SMI-S operation completed in " + 
      StringUtilities.getMinutesAndSeconds(startTime, endTime));
    } catch (Exception e) {
      throw e;
    } finally {
      smisObj.logout();
    }
  }

  /**
   * Creates snapshots from params in a single attempt. The list is returned after the completion
   * log line, and finally logs the provider out on success and on failure.
   */
  public List<Snapshot> createSnapshots(URL url, String username, String  password, String storageName, String vendor, String model, SMISLogListener log, HashMap params) throws Exception {
    log.logInfo("\n\n##########################");
    log.logInfo("Creating Snapshots on Volumes");
    log.logInfo("##########################\n");
    long startTime =  System.currentTimeMillis();
    
    SMISStorageProvider smisObj = getSMISProviderObject(url, storageName, username, password, vendor, model, log);
    try
    {
      List<Snapshot> snapshots = smisObj.createSnapshots(storageName, params);
      long endTime =  System.currentTimeMillis();
      log.logInfo("\nCreating snapshots on volumes SMI-S operation completed in " + 
        StringUtilities.getMinutesAndSeconds(startTime, endTime));
      
      return snapshots;
    } 
    catch (Exception e) 
    {
      throw e;
    } finally {
      smisObj.logout();
    }
  }

  /**
   * Creates thin clones with the same retry and logout rules as createThinVolumes.
   */
  public List<Volume> createThinClones(URL url, String username, String password, String storageName, String vendor, String model, SMISLogListener log, HashMap params) throws Exception {
    log.logInfo("\n\n####################");
    log.logInfo("Creating Thin Clones");
    log.logInfo("####################\n");
    long startTime = System.currentTimeMillis();
    
    SMISStorageProvider smisObj = getSMISProviderObject(url, storageName, username, password, vendor, model, log);
    
    int retryCount = 0;
    Random random = new Random();
    
    while (true)
    {
      try 
      {
        List<Volume> volumes = smisObj.createThinClones(storageName, params);
        long endTime = System.currentTimeMillis();
        log.logInfo("\nCreating Thin Clones SMI-S operation completed in " + 
          StringUtilities.getMinutesAndSeconds(startTime, endTime));
        smisObj.logout();
        return volumes;
      } 
      catch (Exception e) 
      {
        retryCount++;
        // These literal patterns have the same text as SMISConstants.FAMILY_FAILED_ERROR and
        // FAMILY_NOT_FOUND_ERROR, so a change to those constants does not reach this check.
        if ((e.getMessage() != null) && ((e.getMessage().matches("(.+)?C:ERROR_CLASS_SOFTWARE F:ERROR_FAMILY_FAILED R:(\\d+)(.|\\n)+")) || (e.getMessage().matches("(.+)?C:ERROR_CLASS_SOFTWARE F:ERROR_FAMILY_NOT_FOUND R:(\\d+)(.|\\n)+"))))
        {
          if (retryCount <= StorageManager.MAX_RETRY_COUNT)
          {
            int randomSleepTime = StorageManager.MIN_RETRY_SLEEP_TIME + random.nextInt(StorageManager.MAX_RETRY_SLEEP_TIME - StorageManager.MIN_RETRY_SLEEP_TIME) + 1;
            log.logInfo("\nRetrying after " + randomSleepTime + " seconds...");
            Thread.sleep(randomSleepTime * 1000);
            log.logInfo("\nRetry " + retryCount + "...");
          } 
          else 
          {
            smisObj.logout();
            throw e;
          }
        } 
        else 
        {
          smisObj.logout();
          throw e;
        }
      }
    }
  }
  
  /**
   * Makes an http connection to the url and closes the connection.
   * @param url
   * @param storage
   * @param username
   * @param password
   * @param vendor
   * @param log
   * @throws Exception
   */
  public void checkSMISConnection(URL url, String storage, String username, String password, String vendor, SMISLogListener log) throws Exception {
    // A vendor other than EMC returns at once, with no connection attempt.
    if (vendor.equals(SMISConstants.VENDOR_EMC)) {
      // This is built before the try, so a failure in this constructor propagates directly without
      // the logout in the general catch.
      SMISStorageProvider smisObj = new EMCVMAX(url, username, password, log);
      try {
        // The cast needs an http or https URL. A connection for another scheme fails the cast and
        // lands in the general catch, which logs out and rethrows.
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.connect();
        conn.disconnect();      
        smisObj = new EMCVMAX3(url, username, password, log);
        // Reaching this line means the connection opened, yet the method still ends with this
        // exception, which the general catch logs out on the VMAX3 provider and rethrows. A normal
        // return therefore happens only for a vendor other than EMC.
        throw new Exception ("VMAX3_MODEL_NOT_SUPPORTED" );
      } catch (SocketTimeoutException ste) {
        throw new Exception ("SMIS_PROVIDER_TIMEOUT" );
      } catch (IOException ioe) {
        throw new Exception("SMIS_URL_NOT_VALID");
      } catch (Exception e) {
        smisObj.logout();
        throw e;
      }
    }
  }
}
