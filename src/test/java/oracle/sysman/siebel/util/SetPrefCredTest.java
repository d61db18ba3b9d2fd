package oracle.sysman.siebel.util;

import static org.junit.Assert.assertArrayEquals;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;

import org.junit.Test;

/** 191's job command that sets the preferred credentials of the siebel targets. */
public class SetPrefCredTest {

    @Test
    public void aConnectionThatCannotBeHadFailsTheJob() {
        int[] result = new SetPrefCred().executeCommand("SetPrefCred", new HashMap(), new CommandManager() {
            public Connection getConnection() throws SQLException {
                throw new SQLException("no connection");
            }
        });
        assertArrayEquals(new int[] {3, 7}, result);
    }
}
