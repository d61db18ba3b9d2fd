package oracle.sysman.ha.sbrm.ui.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A backup configuration's policy page. */
public class HaConfigDetailPolicyBeanTest {

    /** Keeping backups forever is kept once chosen and gone once unchosen. */
    @Test
    public void retentionForeverIsKept() {
        HaConfigDetailPolicyBean policy = new HaConfigDetailPolicyBean();
        policy.setRetentionForever(true);
        assertTrue(policy.isRetentionForever());
        policy.setRetentionForever(false);
        assertFalse(policy.isRetentionForever());
    }

    /** J076.3: wallet encryption alone leaves user-supplied encryption unchosen; user-supplied encryption once chosen is read back. */
    @Test
    public void userSuppliedEncryptionOnlyOnceChosen() {
        HaConfigDetailPolicyBean policy = new HaConfigDetailPolicyBean();
        policy.setEncryptUsingOEW(true);
        assertFalse(policy.isEncryptUsingUSE());
        policy.setEncryptUsingUSE(true);
        assertTrue(policy.isEncryptUsingUSE());
    }

    /** A max piece size cleared and then entered again is kept, with its unit. */
    @Test
    public void maxBackupPieceSizeReenteredIsKept() {
        HaConfigDetailPolicyBean policy = new HaConfigDetailPolicyBean();
        policy.setMaxBackupPieceSize("");
        policy.setMaxBackupPieceSize("100");
        policy.setMaxBackupPieceSizeUnit("GB");
        assertEquals("100", policy.getMaxBackupPieceSize());
        assertEquals("GB", policy.getMaxBackupPieceSizeUnit());
    }
}
