// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.app;

public interface MultiMap<T1, T2> {
    default java.util.List<T2> get(T1 key) { return new java.util.ArrayList<>(); }
    default java.util.Set<T1> keySet() { return new java.util.HashSet<>(); }
    default boolean put(T1 pfName, T2 server) { return false; }
}
