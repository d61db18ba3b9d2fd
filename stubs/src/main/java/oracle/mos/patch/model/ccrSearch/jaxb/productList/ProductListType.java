// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.patch.model.ccrSearch.jaxb.productList;

public class ProductListType {
    public ProductListType() {}
    public java.util.List<oracle.mos.patch.model.ccrSearch.jaxb.productList.ProductType> getProduct() { return new java.util.ArrayList<>(); }
}
