// Stand-in for a class of the project's own package pp.racprov.ui.ctlrs (part 111) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.racprov.ui.ctlrs;

public class InstalledHomeCtlr {
    public InstalledHomeCtlr() {}
}
