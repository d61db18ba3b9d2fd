// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.as.t2p.model.jaxb.moveplan;

public class MovableComponent {
    public MovableComponent() {}
    public java.lang.String getComponentType() { return null; }
    public java.util.List<oracle.as.t2p.model.jaxb.moveplan.MovableComponent> getMovableComponent() { return new java.util.ArrayList<>(); }
    public oracle.as.t2p.model.jaxb.moveplan.MoveDescriptor getMoveDescriptor() { return new oracle.as.t2p.model.jaxb.moveplan.MoveDescriptor(); }
}
