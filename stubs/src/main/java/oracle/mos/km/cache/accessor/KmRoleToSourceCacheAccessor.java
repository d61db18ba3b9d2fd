// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.km.cache.accessor;

public class KmRoleToSourceCacheAccessor {
    public KmRoleToSourceCacheAccessor() {}
    public static java.util.Set getSourcesForRole(java.lang.String role) { return new java.util.HashSet<>(); }
}
