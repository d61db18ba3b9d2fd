// Stand-in for a class of the project's own package gcagent.metadata.lint (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata.lint;

public class LintWriter {
    public LintWriter() {}
    public void recordErrorMessage(java.lang.String a0, java.lang.String a1, java.lang.String sTimeUnit, java.lang.String a3) {}
}
