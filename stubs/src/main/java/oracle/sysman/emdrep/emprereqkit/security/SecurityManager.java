// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emdrep.emprereqkit.security;

public class SecurityManager {
    public SecurityManager() {}
    public static java.lang.String getStdinValue(java.lang.String a0) { return null; }
}
