// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.db.util.crypt;

public class Crypt {
    public Crypt() {}
    public java.lang.String decrypt(java.lang.String encryptedPassword, java.lang.String a1) { return null; }
}
