package oracle.sysman.emas.mwc.ssa.uimodel.logs;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.logmgmt.LogMessage;

import org.junit.Test;

public class TargetLogMessageComparatorTest {

    /** A log message with a time stamp and text, as the log search returns them. */
    private static TargetLogMessage msg(int ts, String text) {
        LogMessage msg = new LogMessage();
        msg.setTimestamp(ts);
        msg.setMessageText(text);
        return new TargetLogMessage(null, msg);
    }

    @Test
    public void sortsByTimestampThenByMessageText() {
        TargetLogMessage a = msg(200, "b"), b = msg(100, "z"), c = msg(200, "a");
        List<TargetLogMessage> list = new ArrayList<TargetLogMessage>(Arrays.asList(a, b, c));
        Collections.sort(list, new TargetLogMessageComparator());
        assertEquals(Arrays.asList(b, c, a), list);
    }
}
