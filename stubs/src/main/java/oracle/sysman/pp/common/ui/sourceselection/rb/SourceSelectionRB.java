// Stand-in for a class of the project's own package pp.common.ui.sourceselection.rb (part 107) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.common.ui.sourceselection.rb;

public class SourceSelectionRB {
    public SourceSelectionRB() {}
}
