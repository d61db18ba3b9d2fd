// Stand-in for a class of the project's own package ha.gds.ui.lcm.createGDS.basic (part 069) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ha.gds.ui.lcm.createGDS.basic;

public class CreateGdsScheduleBean {
    public CreateGdsScheduleBean() {}
}
