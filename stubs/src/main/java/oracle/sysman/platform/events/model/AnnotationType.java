// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.events.model;

public class AnnotationType {
    public static final oracle.sysman.platform.events.model.AnnotationType COMMENT = new oracle.sysman.platform.events.model.AnnotationType();
    public static final oracle.sysman.platform.events.model.AnnotationType SYSTEM = new oracle.sysman.platform.events.model.AnnotationType();
    public AnnotationType() {}
    public static oracle.sysman.platform.events.model.AnnotationType getAnnotationType(int a0) { return new oracle.sysman.platform.events.model.AnnotationType(); }
    public static java.lang.Object getInternalCode() { return null; }
    public java.lang.String getLocalizedLabel(java.util.Locale locale) { return null; }
}
