package oracle.sysman.si.extension.model.storagecluster;

public class ZfssaStrgClusterResources
{
    private String identifier;
    private String name;
    private Object type;
    private Object kind;
    private Object ownerIdentifier;
    private String label;
    private String details;
    private Boolean isPool;

    public ZfssaStrgClusterResources(String identifier, String name, Object type, Object kind, Object ownerIdentifier,
                                     String label, String details, Boolean isPool)
    {
        this.identifier = identifier;
        this.name = name;
        this.type = type;
        this.kind = kind;
        this.ownerIdentifier = ownerIdentifier;
        this.label = label;
        this.details = details;
        this.isPool = isPool;
    }

    public String getDetails()
    {
        return details;
    }

    public void setDetails(String details)
    {
        this.details = details;
    }
}
