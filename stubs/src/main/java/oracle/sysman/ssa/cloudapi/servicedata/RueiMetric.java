// Stand-in for a class of the project's own package ssa.cloudapi.servicedata (part 206) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi.servicedata;

public class RueiMetric {
    public java.lang.Object NAME;
    public java.lang.Object PROD_NAME;
    public java.lang.Object TYPE;
    public RueiMetric() {}
    public void setAttribute(java.lang.Object a0, java.lang.Object name) {}
}
