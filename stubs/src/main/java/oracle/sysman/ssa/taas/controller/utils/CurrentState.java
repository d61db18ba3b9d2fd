// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.controller.utils;

public class CurrentState {
    public CurrentState() {}
    public oracle.sysman.ssa.taas.controller.utils.Iteration getIteration() { return new oracle.sysman.ssa.taas.controller.utils.Iteration(); }
    public oracle.sysman.ssa.taas.controller.utils.Parent getParent() { return new oracle.sysman.ssa.taas.controller.utils.Parent(); }
}
