// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cloud.xaas.servicepojo;

public class SSAMapStrStrAdapter extends javax.xml.bind.annotation.adapters.XmlAdapter<java.lang.Object, java.util.Map<java.lang.String, java.lang.String>> {
    public SSAMapStrStrAdapter() {}
    public java.util.Map<java.lang.String, java.lang.String> unmarshal(java.lang.Object v) throws java.lang.Exception { return new java.util.HashMap<>(); }
    public java.lang.Object marshal(java.util.Map<java.lang.String, java.lang.String> v) throws java.lang.Exception { return null; }
}
