package oracle.sysman.emdrep.emprereqkit.security;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VerifySigTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** DSA check of a downloaded prerequisite file against the X.509-encoded public key file. */
    @Test
    public void signatureOfFileVerifiesWithPublicKeyFromFile() throws Exception {
        KeyPairGenerator kpg = KeyPairGenerator.getInstance("DSA");
        kpg.initialize(1024);
        KeyPair kp = kpg.generateKeyPair();
        File keyFile = tmp.newFile("prereq.pub");
        Files.write(keyFile.toPath(), kp.getPublic().getEncoded());
        byte[] data = new byte[3000];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) ("<component id=\"repos\"/>".charAt(i % 23));
        }
        File dataFile = tmp.newFile("prereq.xml");
        Files.write(dataFile.toPath(), data);
        Signature s = Signature.getInstance("SHA1withDSA");
        s.initSign(kp.getPrivate());
        s.update(data);
        byte[] sig = s.sign();

        PublicKey key = VerifySig.retrievePubKey(keyFile.getPath());
        assertTrue(VerifySig.verifySignature(new FileInputStream(dataFile), key, sig));

        data[10] ^= 1;
        Files.write(dataFile.toPath(), data);
        assertFalse(VerifySig.verifySignature(new FileInputStream(dataFile), key, sig));
    }

    @Test
    public void unreadableKeyFileGivesNoKey() throws Exception {
        File bad = tmp.newFile("bad.pub");
        Files.write(bad.toPath(), new byte[] { 1, 2, 3 });
        assertNull(VerifySig.retrievePubKey(bad.getPath()));
        assertNull(VerifySig.retrievePubKey(new File(tmp.getRoot(), "missing.pub").getPath()));
    }

    @Test
    public void missingFileNamesAreNotVerified() throws Exception {
        assertFalse(VerifySig.verify("", "prereq.xml", tmp.getRoot().getPath()));
        assertFalse(VerifySig.verify(null, null, tmp.getRoot().getPath()));
    }
}
