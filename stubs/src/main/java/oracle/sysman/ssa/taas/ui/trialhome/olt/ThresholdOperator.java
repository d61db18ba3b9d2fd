// Stand-in for a class of the project's own package ssa.taas.ui.trialhome.olt (part 219) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.ui.trialhome.olt;

public class ThresholdOperator {
    public ThresholdOperator() {}
}
