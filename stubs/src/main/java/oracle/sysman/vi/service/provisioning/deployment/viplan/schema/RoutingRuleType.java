// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.service.provisioning.deployment.viplan.schema;

public class RoutingRuleType {
    public RoutingRuleType() {}
    public java.lang.Object getName() { return null; }
    public java.lang.Object getType() { return null; }
    public void setName(java.lang.String a0) {}
    public void setType(java.lang.String a0) {}
}
