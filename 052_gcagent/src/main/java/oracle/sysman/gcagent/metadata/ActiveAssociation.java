package oracle.sysman.gcagent.metadata;

public class ActiveAssociation
{
    private boolean addToAssocGraph;
    private String assocName;

    public ActiveAssociation(String assocName, boolean addToAssocGraph)
    {
        this.addToAssocGraph = addToAssocGraph;
        this.assocName = assocName;
    }

    public boolean isAddToAssocGraph()
    {
        return addToAssocGraph;
    }

    public void setAddToAssocGraph(boolean addToAssocGraph)
    {
        this.addToAssocGraph = addToAssocGraph;
    }
}
