// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.app;

public interface MultiMap<T1, T2> {
    default java.util.List get(java.lang.String key) { return new java.util.ArrayList<>(); }
    default java.util.Collection keySet() { return new java.util.ArrayList<>(); }
    default void put(java.lang.String pfName, java.lang.Object server) {}
}
