// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.events.repository.model.impl;

public class EventsUtil {
    public EventsUtil() {}
    public static java.lang.String getTimestamp(java.sql.Timestamp a0) { return null; }
}
