// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public class ActiveAssociation {
    public ActiveAssociation() {}
    public ActiveAssociation(java.lang.String assocName, boolean addToAssocGraph) {}
    public boolean isAddToAssocGraph() { return false; }
    public void setAddToAssocGraph(boolean addToAssocGraph) {}
}
