// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.ecm.lm.annotation;

public enum AnnotationType {
    ASSIGNEE, GENERAL, OUT_OF_ORDER_COMPLETION, STATE, USER;
    public static oracle.sysman.eml.ecm.lm.annotation.AnnotationType valueOfId(char annotationType) { return null; }
}
