package oracle.sysman.emmos.mos.patch.da.cache.entry;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import oracle.mos.fwk.cache.CacheEntry;
import oracle.mos.fwk.cache.ICacheLoader;
import oracle.mos.fwk.foundation.Maf;
import oracle.mos.fwk.foundation.logging.ILogger;
import oracle.sysman.emmos.mos.fwk.da.cache.MosCacheLoader;

/**
 * Base class for ARU cache entries.
 */
public abstract class EmPatchCacheEntryBase extends CacheEntry {
    private static final ILogger LOGGER = Maf.getLogger(EmPatchCacheEntryBase.class);
    private static final String PARAM_NAME_ARU_METADATA_REFRESH_INTERVAL = "patch-ui.aru_metadata_refresh_interval";
    private static final int ARU_METADATA_REFRESH_INTERVAL_DEFAULT = 24; // hours
    /**
     * Read once when the class loads; a later change to the site parameter needs a restart to
     * apply.
     */
    private static int ARU_METADATA_REFRESH_INTERVAL = ARU_METADATA_REFRESH_INTERVAL_DEFAULT;
    static {
      String paramInterval = Maf.getSiteParameterValue(PARAM_NAME_ARU_METADATA_REFRESH_INTERVAL);

      if (paramInterval != null) {
         try {
            // Applies to every subclass, since all inherit getNextLoad from this base.
            ARU_METADATA_REFRESH_INTERVAL = Integer.parseInt(paramInterval);
         }
         catch (NumberFormatException e) {
            String message = PARAM_NAME_ARU_METADATA_REFRESH_INTERVAL + ": Invalid number: " + paramInterval;
            LOGGER.log(ILogger.Level.SEVERE, message);
         }
      }
    }
    /**
     * This method returns an instance of a cache loader which is used to perform the
     * actual loading of the cache.
     *
     * @return the object that will instantiate the cache data loading
     */
    @Override
    public ICacheLoader getCacheLoader() {
        // Subclasses that do not override this always use MosCacheLoader.
        return new MosCacheLoader();
    }


    /**
     * This method returns (calculates) the date when the next load task will be
     * executed.
     *
     * @param date the date of the last cache loading task
     * @return the date of the next cache loading task
     */
    @Override
    public Date getNextLoad(Date date) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTime(date);
        // For example, a last load at 08:00 with an interval of 12 schedules the next one at
        // 20:00.
        cal.add(Calendar.HOUR, ARU_METADATA_REFRESH_INTERVAL);
        return cal.getTime();
    }
}
