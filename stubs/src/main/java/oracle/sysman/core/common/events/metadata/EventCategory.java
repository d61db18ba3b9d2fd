// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.events.metadata;

public class EventCategory {
    public EventCategory() {}
    public int getBitmap() { return 0; }
    public java.lang.String getInternalName() { return null; }
    public java.lang.String getLocalizedLabel(java.util.Locale locale) { return null; }
}
