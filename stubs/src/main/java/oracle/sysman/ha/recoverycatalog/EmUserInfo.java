// Stand-in for a class of the project's own package ha.recoverycatalog (part 056) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.recoverycatalog;

public class EmUserInfo {
    public EmUserInfo() {}
    public EmUserInfo(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3) {}
}
