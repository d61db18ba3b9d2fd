// Stand-in for a class of the project's own package vi.service.provisioning.deployment.viplan.schema (part 251) that is not in this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class RoutingRuleType {
    private java.lang.String name;
    private java.lang.String type;
    public RoutingRuleType() {}
    public java.lang.Object getName() { return name; }
    public java.lang.Object getType() { return type; }
    public void setName(java.lang.String name) { this.name = name; }
    public void setType(java.lang.String type) { this.type = type; }
}
