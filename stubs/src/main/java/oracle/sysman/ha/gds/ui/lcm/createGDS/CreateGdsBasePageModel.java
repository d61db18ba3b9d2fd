// Stand-in for a class of the project's own package ha.gds.ui.lcm.createGDS (part 069) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui.lcm.createGDS;

public class CreateGdsBasePageModel {
    public CreateGdsBasePageModel() {}
    public java.lang.String onNext() { return null; }
    public void onPrev() {}
}
