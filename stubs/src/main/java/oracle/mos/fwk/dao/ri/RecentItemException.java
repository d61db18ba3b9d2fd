// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.mos.fwk.dao.ri;

public class RecentItemException extends java.lang.Exception {
    public RecentItemException() {}
    public RecentItemException(java.lang.String message) { super(message); }
}
