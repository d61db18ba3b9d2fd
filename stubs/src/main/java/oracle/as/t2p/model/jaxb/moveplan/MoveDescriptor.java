// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.as.t2p.model.jaxb.moveplan;

public class MoveDescriptor {
    public MoveDescriptor() {}
    public java.util.List<oracle.as.t2p.model.jaxb.moveplan.ConfigGroup> getConfigGroup() { return new java.util.ArrayList<>(); }
    public java.util.List<oracle.as.t2p.model.jaxb.moveplan.ConfigProperty> getConfigProperty() { return new java.util.ArrayList<>(); }
}
