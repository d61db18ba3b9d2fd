package oracle.sysman.ha.sbrm.ui.config;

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
}
