// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.util.crypt;

public class Crypt {
    public Crypt() {}
    public byte[] decryptAsByteArray(byte[] ciphertext, byte[] key) { return new byte[0]; }
    public byte[] encryptAsByteArray(byte[] cleartext, byte[] key) { return new byte[0]; }
}
