// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (its Status is an enum of distinct states), and does no other work.
package oracle.mos.fwk.foundation.cache;

public class CacheStatus {
    private java.lang.String cacheDescription;
    private java.lang.String m_cacheName;
    private java.util.Date firstLoadedTime;
    private java.util.Date lastLoadedTime;
    private java.util.Date nextLoadTime;
    private int retryCount;
    private java.lang.Object status;
    public CacheStatus() {}
    public java.lang.Object getCacheDescription() { return cacheDescription; }
    public java.lang.String getCacheName() { return m_cacheName; }
    public java.lang.Object getFirstLoadedTime() { return firstLoadedTime; }
    public java.util.Date getLastLoadedTime() { return lastLoadedTime; }
    public java.util.Date getNextLoadTime() { return nextLoadTime; }
    public int getRetryCount() { return retryCount; }
    public oracle.mos.fwk.foundation.cache.CacheStatus.Status getStatus() { return (oracle.mos.fwk.foundation.cache.CacheStatus.Status) status; }
    public void setCacheDescription(java.lang.String cacheDescription) { this.cacheDescription = cacheDescription; }
    public void setCacheName(java.lang.String cacheName) { this.m_cacheName = cacheName; }
    public void setErrorException(java.lang.Exception a0) {}
    public void setExceptionText(java.lang.String a0) {}
    public void setFirstLoadedTime(java.util.Date loadCompletedTime) { this.firstLoadedTime = loadCompletedTime; }
    public void setLastFailedTime(java.util.Date a0) {}
    public void setLastLoadedTime(java.util.Date loadCompletedTime) { this.lastLoadedTime = loadCompletedTime; }
    public void setNextLoadTime(java.util.Date nextLoadTime) { this.nextLoadTime = nextLoadTime; }
    public void setRetryCount(int retryCount) { this.retryCount = retryCount; }
    public void setStatus(java.lang.Object status) { this.status = status; }
    public enum Status { EMPTY, LOADED, LOADFAILURE, TRANSFERRING, UNABLE_TO_ACQUIRE_LOCK }
}
