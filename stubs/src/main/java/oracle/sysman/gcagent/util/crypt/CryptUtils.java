// Stand-in for a class of the project's own package gcagent.util.crypt (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.crypt;

public class CryptUtils {
    public CryptUtils() {}
    public static java.lang.String decrypt(java.lang.String encryptedValue) throws java.security.GeneralSecurityException { return null; }
    public static java.lang.String encrypt(java.lang.String incomingValue) throws java.security.GeneralSecurityException { return null; }
}
