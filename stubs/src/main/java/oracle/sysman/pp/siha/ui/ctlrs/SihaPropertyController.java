// Stand-in for a class of the project's own package pp.siha.ui.ctlrs (part 113) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.siha.ui.ctlrs;

public class SihaPropertyController {
    public SihaPropertyController() {}
}
