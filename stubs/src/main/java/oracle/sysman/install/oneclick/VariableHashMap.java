// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class VariableHashMap {
    public VariableHashMap() {}
    public static void remove(java.lang.String variablename) {}
}
