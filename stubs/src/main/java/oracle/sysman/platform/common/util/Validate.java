// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.common.util;

public class Validate {
    public Validate() {}
    public static void notEmpty(java.lang.String jdbcUrl, java.lang.String a1) {}
    public static void notNull(java.lang.Object externalConnecton, java.lang.String a1) {}
}
