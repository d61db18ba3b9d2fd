// Stand-in for a class of the project's own package ssa.cloudapi.servicedata (part 206) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.servicedata;

public class MultiKey {
    public MultiKey() {}
    public MultiKey(java.lang.Object a0, java.lang.Object a1, java.lang.Object a2, java.lang.Object a3) {}
}
