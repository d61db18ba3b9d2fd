// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.test.emdrep.jobs.util;

public class TestInitializer {
    public TestInitializer() {}
    public static void setCurrentEMUser(java.lang.String username) {}
}
