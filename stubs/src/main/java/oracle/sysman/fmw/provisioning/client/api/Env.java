// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.client.api;

public class Env {
    public Env() {}
    public static void remove(java.lang.String a0) {}
}
