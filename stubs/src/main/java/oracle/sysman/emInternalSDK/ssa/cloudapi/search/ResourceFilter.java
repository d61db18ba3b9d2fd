// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.ssa.cloudapi.search;

public class ResourceFilter {
    public ResourceFilter() {}
    public java.lang.Iterable<java.lang.String> getDimensionKeys() { return new java.util.ArrayList<>(); }
    public java.lang.String getDimensionValue(java.lang.String a0) { return null; }
}
