// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.webservice.consumer.custom.bmc;

public class BMCInteractionUtil {
    public BMCInteractionUtil() {}
    public static java.security.PrivateKey readPrivateKey(java.lang.String privateKeyContent) throws java.security.GeneralSecurityException, java.security.NoSuchAlgorithmException, java.security.cert.CertificateException, java.security.spec.InvalidKeySpecException { return null; }
    public static java.security.cert.X509Certificate readX509Certificate(java.lang.String certificateContent) throws java.io.FileNotFoundException, java.io.IOException, java.security.cert.CertificateException { return null; }
}
