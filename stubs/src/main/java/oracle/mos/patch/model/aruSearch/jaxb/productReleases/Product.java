// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the id attribute of its element.
package oracle.mos.patch.model.aruSearch.jaxb.productReleases;

@javax.xml.bind.annotation.XmlAccessorType(javax.xml.bind.annotation.XmlAccessType.FIELD)
public class Product {
    @javax.xml.bind.annotation.XmlAttribute
    private java.math.BigInteger id;
    public Product() {}
    public java.math.BigInteger getId() { return id; }
}
