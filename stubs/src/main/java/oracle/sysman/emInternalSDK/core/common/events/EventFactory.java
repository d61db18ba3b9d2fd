// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.common.events;

public class EventFactory {
    public EventFactory() {}
    public static oracle.sysman.emInternalSDK.core.common.events.CallerContext createCallerContext(java.sql.Connection conn) { return new oracle.sysman.emInternalSDK.core.common.events.CallerContext(); }
    public static oracle.sysman.emInternalSDK.core.common.events.Event createEvent(java.lang.String a0, java.lang.String a1, java.util.Date a2, oracle.sysman.emInternalSDK.core.common.events.EventSource evtSrc, oracle.sysman.emInternalSDK.core.common.events.Message evtMsg, oracle.sysman.emInternalSDK.core.common.events.metadata.SeverityCode a5) { return new oracle.sysman.emInternalSDK.core.common.events.Event(); }
    public static oracle.sysman.emInternalSDK.core.common.events.Message createEventMsg(java.lang.String a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) { return new oracle.sysman.emInternalSDK.core.common.events.Message(); }
    public static oracle.sysman.emInternalSDK.core.common.events.EventSource createEventSource(java.lang.String targetGuid) { return new oracle.sysman.emInternalSDK.core.common.events.EventSource(); }
}
