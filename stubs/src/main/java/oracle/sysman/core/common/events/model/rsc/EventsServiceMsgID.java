// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.events.model.rsc;

public interface EventsServiceMsgID {
    default void addProperty(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.Object a4) {}
    default void addProperty(java.util.Map<java.lang.String, java.lang.String> propsMap, java.lang.String a1, java.lang.String a2, java.lang.String a3, java.lang.String strTargetTypeLabel, java.lang.Object a5, java.lang.Object a6) {}
}
