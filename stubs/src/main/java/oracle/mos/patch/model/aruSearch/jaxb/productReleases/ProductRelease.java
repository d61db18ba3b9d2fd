// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the <product> element of its <product_release>.
package oracle.mos.patch.model.aruSearch.jaxb.productReleases;

@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
public class ProductRelease {
    private oracle.mos.patch.model.aruSearch.jaxb.productReleases.Product product;
    public ProductRelease() {}
    public oracle.mos.patch.model.aruSearch.jaxb.productReleases.Product getProduct() { return product; }
}
