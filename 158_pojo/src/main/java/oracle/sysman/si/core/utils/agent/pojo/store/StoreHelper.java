package oracle.sysman.si.core.utils.agent.pojo.store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Shares the response of a request among the collections that ask for it: a response is handed
 * again to requests of the same source while it belongs to the running collection, i.e. when its
 * work started at or after the collection timestamp of the request (property
 * bean.fetchlet.context.COLLECTION_TS, in the format Exec reads it). A request without that
 * timestamp always gets a fresh run. A lock per source and request keeps one run at a time, so
 * that a waiting caller finds the response of the run before it. Responses stay in the agent's
 * memory, so the marshaller is not needed here.
 */
public class StoreHelper
{
    private static final String COLLECTION_TS = "bean.fetchlet.context.COLLECTION_TS";

    private static final Map<Key, Store.Response> responses = new ConcurrentHashMap<Key, Store.Response>();
    private static final Map<Key, ReentrantLock> locks = new ConcurrentHashMap<Key, ReentrantLock>();

    public static Object getResponse(Properties requestEnv, Store.Source source, Store.Request request,
        Store.Marshaller marshaller, boolean forceFetch)
    {
        if (forceFetch) {
            return null;
        }
        Store.Response response = responses.get(new Key(source, request));
        if (response == null) {
            return null;
        }
        long collectionStart = getCollectionStart(requestEnv);
        if (collectionStart < 0 || response.getTimestamp() < collectionStart) {
            return null;
        }
        return response;
    }

    public static void putResponse(Properties requestEnv, Store.Source source, Store.Request request,
        Store.Response result, Store.Marshaller marshaller)
    {
        if (result != null) {
            responses.put(new Key(source, request), result);
        }
    }

    public static void lock(Store.Source source, Store.Request request, long timeoutMillis) throws TimeoutException
    {
        Key key = new Key(source, request);
        ReentrantLock lock = locks.get(key);
        if (lock == null) {
            ReentrantLock newLock = new ReentrantLock(true);
            lock = locks.putIfAbsent(key, newLock);
            if (lock == null) {
                lock = newLock;
            }
        }
        try {
            if (!lock.tryLock(timeoutMillis, TimeUnit.MILLISECONDS)) {
                throw new TimeoutException("Timed out after " + timeoutMillis + " ms waiting for " + request.getIdentifier());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new TimeoutException("Interrupted waiting for " + request.getIdentifier());
        }
    }

    public static void unlock(Store.Source source, Store.Request request)
    {
        ReentrantLock lock = locks.get(new Key(source, request));
        if (lock != null && lock.isHeldByCurrentThread()) {
            lock.unlock();
        }
    }

    private static long getCollectionStart(Properties requestEnv)
    {
        String ts = requestEnv.getProperty(COLLECTION_TS);
        if (ts == null) {
            return -1;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss,SSS z", Locale.getDefault()).parse(ts).getTime();
        } catch (ParseException e) {
            return -1;
        }
    }

    private static final class Key
    {
        private final Store.Source source;
        private final Store.Request request;

        Key(Store.Source source, Store.Request request)
        {
            this.source = source;
            this.request = request;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (!(obj instanceof Key)) {
                return false;
            }
            Key other = (Key) obj;
            return source.equals(other.source) && request.equals(other.request);
        }

        @Override
        public int hashCode()
        {
            return 31 * source.hashCode() + request.hashCode();
        }
    }
}
