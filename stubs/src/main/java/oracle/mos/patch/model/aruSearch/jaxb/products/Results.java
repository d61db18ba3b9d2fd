// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it is bound to the <results> document with <product> children (the form of 029's EmMosPatchOfflineCacheSQL.GET_ARU_PRODUCT_SQL, which EmMosPatchProductsCacheLoader reads) and keeps its products.
package oracle.mos.patch.model.aruSearch.jaxb.products;

@javax.xml.bind.annotation.XmlRootElement(name = "results")
@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
public class Results {
    private java.util.List<oracle.mos.patch.model.aruSearch.jaxb.products.Product> product = new java.util.ArrayList<>();
    public Results() {}
    public java.util.List<oracle.mos.patch.model.aruSearch.jaxb.products.Product> getProduct() { return product; }
}
