// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.swlib;

public class MetadataParser {
    public MetadataParser() {}
    public MetadataParser(java.lang.String metaXMLString) {}
    public java.util.List<java.lang.String> getProductList() { return new java.util.ArrayList<>(); }
}
