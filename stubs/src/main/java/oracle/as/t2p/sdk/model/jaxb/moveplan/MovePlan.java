// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.as.t2p.sdk.model.jaxb.moveplan;

public class MovePlan {
    public MovePlan() {}
    public oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent getMovableComponent() { return new oracle.as.t2p.sdk.model.jaxb.moveplan.MovableComponent(); }
}
