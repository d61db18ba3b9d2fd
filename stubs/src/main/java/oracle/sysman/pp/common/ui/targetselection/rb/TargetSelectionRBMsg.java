// Stand-in for a class of the project's own package pp.common.ui.targetselection.rb (part 104) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.common.ui.targetselection.rb;

public class TargetSelectionRBMsg {
    public TargetSelectionRBMsg() {}
}
