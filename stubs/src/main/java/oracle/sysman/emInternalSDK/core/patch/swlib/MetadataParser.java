// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it reads the patch metadata XML it is made with and answers the id attribute of each product element in document order (the <patch><product id="..."> form 029's EmMosOfflineSearchDao writes and 030's RFMPlugIn_PatchAdvice reads); without a text it answers no product; it does no other work.
package oracle.sysman.emInternalSDK.core.patch.swlib;

public class MetadataParser {
    private final java.util.List<java.lang.String> productList = new java.util.ArrayList<>();
    public MetadataParser(java.lang.String metaXMLString) {
        if (metaXMLString == null) return;
        try {
            org.w3c.dom.NodeList products = javax.xml.parsers.DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new org.xml.sax.InputSource(new java.io.StringReader(metaXMLString))).getElementsByTagName("product");
            for (int i = 0; i < products.getLength(); i++) productList.add(((org.w3c.dom.Element) products.item(i)).getAttribute("id"));
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException | java.io.IOException e) {
            throw new java.lang.IllegalArgumentException(e);
        }
    }
    public java.util.List<java.lang.String> getProductList() { return productList; }
}
