package oracle.sysman.vt.service.provisioning.deployment.common.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class OVABCryptoUtilsTest {

    @Test
    public void encryptedSecretDecryptsWithTheSameKey() throws Exception {
        byte[] key = OVABCryptoUtils.generateRandomKey();
        String hex = OVABCryptoUtils.encryptChar("s3cret-pw".toCharArray(), key);
        assertNotEquals("s3cret-pw", hex);
        assertEquals(32, hex.length()); // one AES block, hex encoded
        assertArrayEquals("s3cret-pw".toCharArray(), OVABCryptoUtils.decryptChar(hex, key));
    }

    @Test
    public void hexKeyRoundTrips() {
        byte[] key = OVABCryptoUtils.generateRandomKey();
        assertArrayEquals(key, OVABCryptoUtils.fromHex(OVABCryptoUtils.toHex(key)));
    }

    /** A key written in upper-case hex, as a product configuration may give it, decrypts. */
    @Test
    public void upperCaseHexKeyDecrypts() throws Exception {
        byte[] key = OVABCryptoUtils.generateRandomKey();
        String hex = OVABCryptoUtils.encryptChar("s3cret-pw".toCharArray(), key);
        assertArrayEquals("s3cret-pw".toCharArray(), OVABCryptoUtils.decryptChar(hex, OVABCryptoUtils.fromHex(OVABCryptoUtils.toHex(key).toUpperCase())));
    }

    @Test
    public void otherKeyDoesNotDecrypt() throws Exception {
        String hex = OVABCryptoUtils.encryptChar("s3cret-pw".toCharArray(), OVABCryptoUtils.generateRandomKey());
        try {
            char[] got = OVABCryptoUtils.decryptChar(hex, OVABCryptoUtils.generateRandomKey());
            assertNotEquals("s3cret-pw", new String(got));
        } catch (Exception expected) {
            // bad padding: the usual outcome with a wrong key
        }
    }
}
