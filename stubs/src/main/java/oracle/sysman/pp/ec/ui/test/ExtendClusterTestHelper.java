// Stand-in for a class of the project's own package pp.ec.ui.test (part 110) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.ec.ui.test;

public class ExtendClusterTestHelper {
    public ExtendClusterTestHelper() {}
    public static oracle.sysman.pp.ec.ui.test.ExtendClusterTestHelper getInstance() { return new oracle.sysman.pp.ec.ui.test.ExtendClusterTestHelper(); }
    public boolean isRunTest() { return false; }
    public void populateSelectedTargets(javax.servlet.http.HttpServletRequest request, oracle.sysman.pp.ec.ui.beans.SelectedTargetsBean bean, java.util.Map selectedTgtsMap, java.util.List clusterTgts, boolean a4) {}
}
