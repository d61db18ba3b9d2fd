// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.emprereqkit.core;

public class ComponentsGraph {
    public ComponentsGraph() {}
    public void addEdge(int a0, int a1) {}
    public void addVertex(java.lang.String a0) {}
    public java.lang.String[] topo(oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger logger) { return new java.lang.String[0]; }
}
