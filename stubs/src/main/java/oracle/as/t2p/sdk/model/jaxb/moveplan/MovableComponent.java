// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.as.t2p.sdk.model.jaxb.moveplan;

public class MovableComponent {
    public MovableComponent() {}
    public java.lang.Object getComponentType() { return null; }
    public java.lang.Iterable getMovableComponent() { return new java.util.ArrayList<>(); }
    public oracle.as.t2p.model.jaxb.moveplan.MoveDescriptor getMoveDescriptor() { return new oracle.as.t2p.model.jaxb.moveplan.MoveDescriptor(); }
}
