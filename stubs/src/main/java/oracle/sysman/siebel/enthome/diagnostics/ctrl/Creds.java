// Stand-in for a class of the project's own package siebel.enthome.diagnostics.ctrl (part 191) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.siebel.enthome.diagnostics.ctrl;

public class Creds extends oracle.sysman.siebel.enthome.diagnostics.data.Creds {
    public static final oracle.sysman.siebel.enthome.diagnostics.ctrl.Creds VALID = new oracle.sysman.siebel.enthome.diagnostics.ctrl.Creds();
    public Creds() {}
}
