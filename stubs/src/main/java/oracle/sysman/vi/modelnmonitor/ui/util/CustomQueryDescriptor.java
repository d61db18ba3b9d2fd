// Stand-in for a class of the project's own package vi.modelnmonitor.ui.util (part 240) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.modelnmonitor.ui.util;

public class CustomQueryDescriptor extends oracle.adf.view.rich.model.QueryDescriptor {
    public CustomQueryDescriptor() {}
}
