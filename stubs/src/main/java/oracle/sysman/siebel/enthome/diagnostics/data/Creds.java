// Stand-in for a class of the project's own package siebel.enthome.diagnostics.data (part 191) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.siebel.enthome.diagnostics.data;

public class Creds {
    public static final oracle.sysman.siebel.enthome.diagnostics.ctrl.Creds INVALID = new oracle.sysman.siebel.enthome.diagnostics.ctrl.Creds();
    public static final oracle.sysman.siebel.enthome.diagnostics.ctrl.Creds NOTSET = new oracle.sysman.siebel.enthome.diagnostics.ctrl.Creds();
    public Creds() {}
}
