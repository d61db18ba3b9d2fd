// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is bound to the <results> document with <product_release> children (the form of 029's EmMosPatchOfflineCacheSQL.GET_ARU_PRODUCT_RELEASE_SQL, which EmMosPatchProductReleasesCacheLoader reads) and keeps its product releases.
package oracle.mos.patch.model.aruSearch.jaxb.productReleases;

@javax.xml.bind.annotation.XmlRootElement(name = "results")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
public class Results {
    @javax.xml.bind.annotation.XmlElement(name = "product_release")
    private java.util.List<oracle.mos.patch.model.aruSearch.jaxb.productReleases.ProductRelease> productRelease = new java.util.ArrayList<>();
    public Results() {}
    public java.util.List<oracle.mos.patch.model.aruSearch.jaxb.productReleases.ProductRelease> getProductRelease() { return productRelease; }
}
