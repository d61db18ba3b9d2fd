package oracle.sysman.emmos.mos.patch.da.cache.entry;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import oracle.mos.fwk.cache.CacheEntry;
import oracle.mos.fwk.cache.ICacheLoader;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.sysman.emmos.mos.patch.da.cache.loader.EmPatchAdvisorProductsCacheLoader;

/**
 * CacheEntry implementation for advisor products.
 */
public class EmPatchAdvisorProductsCacheEntry extends CacheEntry {
    private static final ILogger LOGGER = Maf.getLogger(EmPatchAdvisorProductsCacheEntry.class);
    private static final String PARAM_NAME_CCR_METADATA_REFRESH_INTERVAL = "patch-ui.ccr_metadata_refresh_interval";
    private static final int CCR_METADATA_REFRESH_INTERVAL_DEFAULT = 24; // hours
    /**
     * Not final, so the static block can replace the default with the site parameter, in hours.
     */
    private static int CCR_METADATA_REFRESH_INTERVAL = CCR_METADATA_REFRESH_INTERVAL_DEFAULT;
    static {
      String paramInterval = Maf.getSiteParameterValue(PARAM_NAME_CCR_METADATA_REFRESH_INTERVAL);

      if (paramInterval != null) {
         try {
            // A value such as "6" gives a six-hour refresh. Zero or negative values are not
            // rejected and make the next load at or before the last one.
            CCR_METADATA_REFRESH_INTERVAL = Integer.parseInt(paramInterval);
         }
         catch (NumberFormatException e) {
            String message = PARAM_NAME_CCR_METADATA_REFRESH_INTERVAL + ": Invalid number: " + paramInterval;
            LOGGER.log(ILogger.Level.SEVERE, message);
         }
      }
    }
    /**
     * When set, this loader replaces the real one, allowing tests to supply data.
     */
    private EmPatchAdvisorProductsCacheLoader testLoader;
    /**
     * This method returns the cache name that will be used to identify the cache entry when
     * referred to by the framework consumer.
     *
     * @return the name of the cache
     */
    @Override
    public String getCacheName() {
        return "mos.patch.advisor.products";
    }


    /**
     * This method returns a description about the cache.
     *
     * @return a description of the cache
     */
    @Override
    public String getCacheDescription() {
        return "Patch recommendation advisor products";
    }


    /**
     * This method returns an instance of a cache loader which is used to perform the
     * actual loading of the cache. A test loader is returned instead when one has been set.
     *
     * @return the object that will instantiate the cache data loading
     */
    @Override
    public ICacheLoader getCacheLoader() {
        if (testLoader != null) {
            return testLoader;
        }
        return new EmPatchAdvisorProductsCacheLoader();
    }


    /**
     * This method returns (calculates) the date when the next load task will be
     * executed.
     *
     * @param lastLoad the date of the last cache loading task
     * @return the date of the next cache loading task
     */
    @Override
    public Date getNextLoad(Date lastLoad) {
        // Calendar arithmetic, so 10:00 with the 24-hour default gives 10:00 the next day.
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTime(lastLoad);
        cal.add(Calendar.HOUR, CCR_METADATA_REFRESH_INTERVAL);
        return cal.getTime();
    }

    public void setTestCacheLoader(EmPatchAdvisorProductsCacheLoader loader) {
        testLoader = loader;
    }
}
