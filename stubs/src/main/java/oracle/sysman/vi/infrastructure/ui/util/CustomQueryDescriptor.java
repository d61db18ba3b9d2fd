// Stand-in for a class of the project's own package vi.infrastructure.ui.util (part 236) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.infrastructure.ui.util;

public class CustomQueryDescriptor extends oracle.adf.view.rich.model.FilterableQueryDescriptor {
    public CustomQueryDescriptor() {}
}
