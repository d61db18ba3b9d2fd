// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics;

public class ClusterResourceConfig {
    private java.lang.String details;
    private java.lang.String identifier;
    private java.lang.Object kind;
    private java.lang.String label;
    private java.lang.String name;
    private java.lang.Object ownerIdentifier;
    private java.lang.Object type;
    public ClusterResourceConfig() {}
    public java.lang.String getDetails() { return details; }
    public java.lang.String getIdentifier() { return identifier; }
    public java.lang.Object getKind() { return kind; }
    public java.lang.String getLabel() { return label; }
    public java.lang.String getName() { return name; }
    public java.lang.Object getOwnerIdentifier() { return ownerIdentifier; }
    public java.lang.Object getType() { return type; }
    public void setDetails(java.lang.String details) { this.details = details; }
    public void setIdentifier(java.lang.String identifier) { this.identifier = identifier; }
    public void setKind(java.lang.Object kind) { this.kind = kind; }
    public void setLabel(java.lang.String label) { this.label = label; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setOwnerIdentifier(java.lang.Object ownerIdentifier) { this.ownerIdentifier = ownerIdentifier; }
    public void setType(java.lang.Object type) { this.type = type; }
}
