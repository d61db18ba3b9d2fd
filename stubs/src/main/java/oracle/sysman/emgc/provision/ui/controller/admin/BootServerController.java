// Stand-in for a class of the project's own package emgc.provision.ui.controller.admin (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.controller.admin;

public class BootServerController {
    public BootServerController() {}
}
