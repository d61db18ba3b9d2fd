// Stand-in for a class of the project's own package vi.iaasconsole.ui.common (part 234) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.vi.iaasconsole.ui.common;

public class ResourceProviderDataItem {
    public ResourceProviderDataItem() {}
    public ResourceProviderDataItem(java.lang.String a0, java.lang.String a1, java.lang.String a2) {}
}
