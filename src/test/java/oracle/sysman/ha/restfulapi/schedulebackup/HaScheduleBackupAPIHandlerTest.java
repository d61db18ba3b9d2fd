package oracle.sysman.ha.restfulapi.schedulebackup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.util.Collections;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.ha.restfulapi.common.HaRestMessages;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.HaBackupEncryptionParams;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.HaScheduleBackupConfiguration;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.ScheduleBackupDatabaseDetails;
import oracle.sysman.ha.restfulapi.schedulebackup.pojo.ScheduleBackupTargetDetails;

import org.junit.Test;

public class HaScheduleBackupAPIHandlerTest {

    private static ScheduleBackupDatabaseDetails controlFileBackupToCloud(String encryptionMode) {
        HaBackupEncryptionParams encryption = new HaBackupEncryptionParams();
        encryption.setBackupEncryptionMode(encryptionMode);
        encryption.setEncryptionAlogrithm("aes256");
        HaScheduleBackupConfiguration config = new HaScheduleBackupConfiguration();
        config.setDestinationMediaType("OCI");
        config.setBackupStrategy("control_file");
        config.setEncryptionParams(encryption);
        ScheduleBackupDatabaseDetails request = new ScheduleBackupDatabaseDetails();
        request.setBackupConfiguration(config);
        request.setTargetList(Collections.<ScheduleBackupTargetDetails>emptyList());
        return request;
    }

    // A control-file backup to cloud storage with wallet encryption is submitted
    @Test
    public void walletEncryptionIsAcceptedAndOtherModesRefused() throws Exception {
        HaScheduleBackupAPIHandler handler = new HaScheduleBackupAPIHandler();
        assertNotNull(handler.submitBulkBackupProcedure("PREFERRED:DBCredsNormal", "PREFERRED:HostCredsNormal",
            null, controlFileBackupToCloud("wallet"), null, "SYSMAN"));
        try {
            handler.submitBulkBackupProcedure("PREFERRED:DBCredsNormal", "PREFERRED:HostCredsNormal", null,
                controlFileBackupToCloud("password"), null, "SYSMAN");
            fail("password mode accepted");
        } catch (oracle.sysman.ha.restfulapi.common.exception.IllegalArgumentException e) {
            assertEquals(ResourceBundle.getBundle(HaRestMessages.class.getName(), Locale.ENGLISH)
                .getString("ENCRYPTION_MODE_NOT_SUPPORTED"), e.getMessage());
        }
    }
}
