package oracle.sysman.ha.dbru.model.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;

import org.junit.Test;

/** The broker-files step reports a failed operation with its own message, naming the target. */
public class BrokerFilesHandlerTest {

    @Test
    public void aFailedDeleteIsReportedForItsTarget() {
        final Target db = new Target();
        db.setName("db1");
        db.setType("oracle_database");
        try {
            new BrokerFilesHandler() {
                @Override public Object[] getArguments() { return new Object[] { db, BrokerFilesHandler.DELETE_OP }; }
            }.execute();
            fail("the database parameters cannot be read here");
        } catch (ProcedureException e) {
            assertEquals(MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.ha.dbru.ui.HADbruDPMsg")
                .getString("DBRU_DP_DELETE_BROKER_FILES_ERROR"), "db1"), e.getMessage());
        }
    }
}
