// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.events.model.util;

public class EventUtility {
    public static final java.lang.Object EVT_MODEL_RES_BUNDLE_CLASS = null;
    public EventUtility() {}
    public static java.lang.String constructURLFromJIRAID(java.lang.String a0) { return null; }
    public static java.lang.String getCategoryLabel(java.lang.Object a0, java.util.Locale a1) { return null; }
    public static java.util.Date getJavaDate(java.util.Date a0) { return null; }
    public static java.lang.String getTicketTypeLocalizedLabel(java.lang.String ticketType) { return null; }
}
