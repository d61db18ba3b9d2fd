// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emo.util.rconfig;

public class Credentials {
    public Credentials() {}
    public Credentials(java.lang.String a0, java.lang.String a1, java.lang.Object a2, java.lang.Object a3, java.lang.Object a4, java.lang.Object a5) {}
}
