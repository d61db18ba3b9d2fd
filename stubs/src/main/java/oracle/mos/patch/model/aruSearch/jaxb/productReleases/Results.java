// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.aruSearch.jaxb.productReleases;

public class Results {
    public Results() {}
    public java.util.List<oracle.mos.patch.model.aruSearch.jaxb.productReleases.ProductRelease> getProductRelease() { return new java.util.ArrayList<>(); }
}
