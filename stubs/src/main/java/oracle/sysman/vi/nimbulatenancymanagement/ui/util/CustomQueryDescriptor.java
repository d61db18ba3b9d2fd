// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.nimbulatenancymanagement.ui.util;

public class CustomQueryDescriptor extends oracle.adf.view.rich.model.QueryDescriptor {
    public CustomQueryDescriptor() {}
}
