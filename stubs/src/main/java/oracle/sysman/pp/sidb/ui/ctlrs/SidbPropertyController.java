// Stand-in for a class of the project's own package pp.sidb.ui.ctlrs (part 112) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.sidb.ui.ctlrs;

public class SidbPropertyController {
    public SidbPropertyController() {}
}
