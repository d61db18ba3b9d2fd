// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.aslm.webapp.tmpl.data;

public class Variable {
    public Variable() {}
    public Variable(java.lang.String l_variable, java.lang.String a1) {}
}
