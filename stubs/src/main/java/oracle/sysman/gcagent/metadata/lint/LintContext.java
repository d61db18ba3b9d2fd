// Stand-in for a class of the project's own package gcagent.metadata.lint (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.lint;

public class LintContext {
    public LintContext() {}
}
