// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.test.util;

public class Target {
    public Target() {}
    public javax.ws.rs.client.WebTarget queryParam(java.lang.String a0, java.lang.String a1) { return null; }
}
