// Stand-in for a class of the project's own package emfa.model.graph (part 020) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.graph;

public class ThresholdOperator {
    public ThresholdOperator() {}
}
