// Stand-in for a class of the project's own package emdrep.emprereqkit.condition (part 017) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.emprereqkit.condition;

public class Evaluator {
    public Evaluator() {}
    public Evaluator(java.io.StringReader a0) {}
    public boolean S() { return false; }
}
