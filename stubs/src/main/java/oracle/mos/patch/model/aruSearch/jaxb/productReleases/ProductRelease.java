// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.aruSearch.jaxb.productReleases;

public class ProductRelease {
    public ProductRelease() {}
    public oracle.mos.patch.model.aruSearch.jaxb.productReleases.Product getProduct() { return new oracle.mos.patch.model.aruSearch.jaxb.productReleases.Product(); }
}
