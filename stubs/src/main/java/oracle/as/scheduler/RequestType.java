// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.as.scheduler;

public class RequestType {
    public static final oracle.as.scheduler.RequestType JOBSET_RECUR_CHILD = new oracle.as.scheduler.RequestType();
    public static final oracle.as.scheduler.RequestType JOBSET_SINGLETON = new oracle.as.scheduler.RequestType();
    public static final oracle.as.scheduler.RequestType RECUR_CHILD = new oracle.as.scheduler.RequestType();
    public static final oracle.as.scheduler.RequestType SINGLETON = new oracle.as.scheduler.RequestType();
    public RequestType() {}
    public static java.lang.Object value() { return null; }
}
