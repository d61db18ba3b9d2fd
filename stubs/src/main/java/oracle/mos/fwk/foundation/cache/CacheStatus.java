// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.foundation.cache;

public class CacheStatus {
    public CacheStatus() {}
    public java.lang.Object getCacheDescription() { return null; }
    public java.lang.String getCacheName() { return null; }
    public java.lang.Object getFirstLoadedTime() { return null; }
    public java.util.Date getLastLoadedTime() { return null; }
    public java.util.Date getNextLoadTime() { return null; }
    public int getRetryCount() { return 0; }
    public oracle.mos.fwk.foundation.cache.CacheStatus.Status getStatus() { return new oracle.mos.fwk.foundation.cache.CacheStatus.Status(); }
    public void setCacheDescription(java.lang.String a0) {}
    public void setCacheName(java.lang.String cacheName) {}
    public void setErrorException(java.lang.Exception a0) {}
    public void setExceptionText(java.lang.String a0) {}
    public void setFirstLoadedTime(java.util.Date loadCompletedTime) {}
    public void setLastFailedTime(java.util.Date a0) {}
    public void setLastLoadedTime(java.util.Date loadCompletedTime) {}
    public void setNextLoadTime(java.util.Date a0) {}
    public void setRetryCount(int a0) {}
    public void setStatus(java.lang.Object a0) {}
    public static class Status {
        public static final java.lang.Object EMPTY = null;
        public static final java.lang.Object LOADED = null;
        public static final java.lang.Object LOADFAILURE = null;
        public static final java.lang.Object TRANSFERRING = null;
        public static final java.lang.Object UNABLE_TO_ACQUIRE_LOCK = null;
        public Status() {}
    }
}
