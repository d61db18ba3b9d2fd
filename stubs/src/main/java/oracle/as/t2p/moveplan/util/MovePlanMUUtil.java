// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.as.t2p.moveplan.util;

public class MovePlanMUUtil {
    public MovePlanMUUtil() {}
    public oracle.as.t2p.model.jaxb.moveplan.MovePlan getMovePlan(java.lang.String planLoc) { return new oracle.as.t2p.model.jaxb.moveplan.MovePlan(); }
    public void persistMovePlan(oracle.as.t2p.model.jaxb.moveplan.MovePlan movePlan, java.lang.String planLoc) {}
}
