// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.common.events;

public class ReadOnlyEvent {
    public ReadOnlyEvent() {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.core.common.events.AttributeValue> getClassSpecificAttribs() { return new java.util.HashMap<>(); }
    public java.lang.String getEventClass() { return null; }
    public oracle.sysman.emInternalSDK.core.common.events.EventSource getSourceInfo() { return new oracle.sysman.emInternalSDK.core.common.events.EventSource(); }
}
