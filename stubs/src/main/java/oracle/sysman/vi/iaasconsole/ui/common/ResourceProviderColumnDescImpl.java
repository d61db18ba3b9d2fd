// Stand-in for a class of the project's own package vi.iaasconsole.ui.common (part 234) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.iaasconsole.ui.common;

public class ResourceProviderColumnDescImpl extends oracle.adf.view.rich.model.ColumnDescriptor {
    public ResourceProviderColumnDescImpl() {}
    public ResourceProviderColumnDescImpl(java.lang.String a0, int a1) {}
}
