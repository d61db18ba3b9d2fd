// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.test.util;

public class EmRestApiTest {
    public static final java.lang.Object REPOS_USER_NAME = null;
    public static final java.lang.Object REPOS_USER_PASSWORD = null;
    public EmRestApiTest() {}
    public void setUp() throws java.lang.Exception {}
    public javax.ws.rs.client.WebTarget target(java.lang.String a0) { return null; }
    public void tearDown() throws java.lang.Exception {}
}
