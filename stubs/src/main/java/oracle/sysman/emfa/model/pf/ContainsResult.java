// Stand-in for a class of the project's own package emfa.model.pf (part 020) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.model.pf;

public class ContainsResult {
    public static final oracle.sysman.emfa.model.pf.ContainsResult NO = new oracle.sysman.emfa.model.pf.ContainsResult();
    public static final oracle.sysman.emfa.model.pf.ContainsResult YES = new oracle.sysman.emfa.model.pf.ContainsResult();
    public ContainsResult() {}
}
