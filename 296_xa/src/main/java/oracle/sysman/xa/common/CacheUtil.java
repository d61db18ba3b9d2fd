/*
 * Caches per-target values in the shared CacheManager service for three minutes. getCachedProp and
 * setObjectInCacheManager both find the service through getCacheManager, which needs a current JSF
 * request, and both build the entry key with getCachedObjectKey. A value stored under one target
 * type, name and key is therefore read back only with the same three strings.
 */
package oracle.sysman.xa.common;

import javax.faces.context.FacesContext;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.cache.CacheManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class CacheUtil {
    private static final Logger m_log = Logger.getLogger (CacheUtil.class);
    // Key for cacheManager is TargetType + "_" + TargetName + "_" + key
    // Expiration time: 3 minutes
    private static final int CACHE_EXPIRATION_TIME = 3 * 60 * 1000;
    
    /*
     * Utility Method:
     * getCachedProp : Gets the propertey value from Cache manager map
     */
    public static Object getCachedProp(String targetName, String targetType, String key) {
        Object propVal = null;
        
        // Validate input data
        if (TextUtil.isNullOrEmpty (key)
                || TextUtil.isNullOrEmpty(targetName)
                || TextUtil.isNullOrEmpty(targetType)) {
            m_log.severe ("CacheUtil: getCachedProp: " +
                    "Received parameter is empty. " +
                    "key=" + key + ", targetName=" + targetName + ", targetType=" + targetType);
            return propVal;
        }
        
        CacheManager cacheManager = getCacheManager();
        if (cacheManager == null) {
            m_log.severe ("CacheUtil: getCachedProp: " +
                    "Received Cache Manager is null for key=" + key + ", targetName=" + targetName + ", targetType=" + targetType);
            return propVal;
        }
        // The argument order differs from this method's own parameters: the type comes first in
        // the key.
        String fullKey = getCachedObjectKey(targetType, targetName, key);
        
        if (cacheManager.getCachedObject(fullKey) != null) {
            propVal = cacheManager.getCachedObject(fullKey);
        }
        m_log.fine ("CacheUtil: getCachedProp: Cache Key="+fullKey+", Value=" +propVal);
       
        return propVal;
    }
    
    /**
     * Unlike getCachedProp, this method checks no arguments: a null name becomes "null" inside the
     * key, and a missing manager is only logged.
     */
    public static void setObjectInCacheManager(String targetName, String targetType, String key, Object val) {
        CacheManager cacheManager = getCacheManager();
        String fullKey = getCachedObjectKey(targetType, targetName, key);
        if (cacheManager != null) {
            cacheManager.setCachedObject(fullKey, val, (long) CACHE_EXPIRATION_TIME);
        } else {
            m_log.severe ("CacheUtil: setObjectInCacheManager: " +
                    "Received Cache Manager is null for key=" + fullKey + ", targetName=" + targetName + ", targetType=" + targetType);
        }
    }
    
    public static CacheManager getCacheManager() {
        //CacheManager Init
        FacesContext context = FacesContext.getCurrentInstance ();
        // Relies on a current FacesContext, so this works only on a thread serving a JSF request;
        // getSession(true) creates a session if none exists.
        HttpServletRequest req = (HttpServletRequest) context.getExternalContext ().getRequest ();
        ServletContext servletContext = req.getSession (true).getServletContext ();
        CacheManager cacheManager =
            (CacheManager)
                ServiceUtil.getService (servletContext, "oracle.sysman.emSDK.svc.cache.CacheManager");
        return cacheManager;
    }

    public static String getCachedObjectKey(String targetType, String targetName, String key) {
        // For example, type "host", name "h1" and key "cpu" give "host_h1_cpu".
        return targetType + "_" + targetName + "_" + key;
    }
}
