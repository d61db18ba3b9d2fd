// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.dbaas.utils;

public class ApiQueryWork {
    public ApiQueryWork() {}
    public ApiQueryWork(java.lang.String serviceTemplatesQuery, java.lang.Object[] a1) {}
    public java.util.List<java.lang.Object[]> getResults() { return new java.util.ArrayList<>(); }
}
