// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model;

public interface RefreshListener {
    default void loadHandlers(java.lang.Object a0, java.lang.Object a1, java.lang.String a2) {}
    default void reset() {}
}
