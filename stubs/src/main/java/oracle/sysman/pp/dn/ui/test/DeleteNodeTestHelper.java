// Stand-in for a class of the project's own package pp.dn.ui.test (part 108) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.dn.ui.test;

public class DeleteNodeTestHelper {
    public DeleteNodeTestHelper() {}
    public static oracle.sysman.pp.dn.ui.test.DeleteNodeTestHelper getInstance() { return new oracle.sysman.pp.dn.ui.test.DeleteNodeTestHelper(); }
    public void populateRegClustersTestData(java.util.Map sessionData) {}
}
