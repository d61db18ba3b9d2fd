package oracle.sysman.ssa.dbaas.model.common.request.impl;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;

import org.junit.Test;

public class ProfileBackupTest {

    // J116.4: a profile backup whose purge policy is neither DAYS nor SNAPSHOTS shows no purge status
    @Test
    public void noPurgeStatusForAnUnknownPolicy() {
        ProfileBackup backup = new ProfileBackup("id", "owner", new Date(), "backup", null, new GIObject());
        assertEquals("", backup.getPurgeStatus());
    }
}
