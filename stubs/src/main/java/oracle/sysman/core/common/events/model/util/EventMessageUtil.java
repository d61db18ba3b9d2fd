// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.events.model.util;

public class EventMessageUtil {
    public EventMessageUtil() {}
    public static java.lang.String getLocalizedEventMessage(java.util.Locale a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String a4) { return null; }
    public static java.lang.String getLocalizedLabel(java.util.Locale a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) { return null; }
    public static java.lang.String getLocalizedLabel(java.util.Locale a0, java.lang.String a1, java.lang.Object a2, java.lang.String[] params, java.lang.String a4) { return null; }
}
