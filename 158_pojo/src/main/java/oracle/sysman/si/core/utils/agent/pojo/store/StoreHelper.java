package oracle.sysman.si.core.utils.agent.pojo.store;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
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

    private static final Map<List<Object>, Store.Response> responses = new ConcurrentHashMap<List<Object>, Store.Response>();
    private static final Map<List<Object>, ReentrantLock> locks = new ConcurrentHashMap<List<Object>, ReentrantLock>();

    public static Object getResponse(Properties requestEnv, Store.Source source, Store.Request request,
        Store.Marshaller marshaller, boolean forceFetch)
    {
        if (forceFetch) {
            return null;
        }
        Store.Response response = responses.get(key(source, request));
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
            responses.put(key(source, request), result);
        }
    }

    public static void lock(Store.Source source, Store.Request request, long timeoutMillis) throws TimeoutException
    {
        ReentrantLock lock = locks.computeIfAbsent(key(source, request), k -> new ReentrantLock(true));
        try {
            if (!lock.tryLock(timeoutMillis, TimeUnit.MILLISECONDS)) {
                throw new TimeoutException("Timed out after " + timeoutMillis + " ms waiting for " + request.getIdentifier());
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new TimeoutException("Interrupted waiting for " + request.getIdentifier());
        }
    }

    /** Called by the thread that holds the lock. */
    public static void unlock(Store.Source source, Store.Request request)
    {
        locks.get(key(source, request)).unlock();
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

    /** Equal when source and request are equal. */
    private static List<Object> key(Store.Source source, Store.Request request)
    {
        return Arrays.<Object>asList(source, request);
    }
}
