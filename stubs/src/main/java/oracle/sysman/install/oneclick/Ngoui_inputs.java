// Stand-in for a class of the project's own package install.oneclick (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.install.oneclick;

public class Ngoui_inputs {
    public Ngoui_inputs() {}
    public static void setVariable(java.lang.String a0, java.lang.String a1) {}
    public static void setVariables(java.lang.Object map2) {}
}
