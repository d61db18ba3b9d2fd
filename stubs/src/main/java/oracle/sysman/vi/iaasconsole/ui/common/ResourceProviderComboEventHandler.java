// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.iaasconsole.ui.common;

public interface ResourceProviderComboEventHandler {
    default java.lang.String getTargetName() { return null; }
    default java.lang.String getTargetType() { return null; }
    default void processEvent(java.lang.Object eventPayload) {}
    default void setTargetName(java.lang.Object a0) {}
    default void setTargetType(java.lang.String a0) {}
}
