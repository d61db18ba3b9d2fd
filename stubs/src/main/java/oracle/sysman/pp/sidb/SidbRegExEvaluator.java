// Stand-in for a class of the project's own package pp.sidb (part 112) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.sidb;

public class SidbRegExEvaluator {
    public SidbRegExEvaluator() {}
    public static java.lang.String resolveRegEx(oracle.sysman.pp.common.ui.targetselection.beans.TargetDataBean tgtDataBean, java.lang.String a1) { return null; }
}
