package oracle.sysman.gcagent.cxl.oms;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** J049.3: a target instance on several hosts names them joined with ';'. */
public class TargetInstanceTest {

    @Test
    public void hostsAreJoined() {
        TargetInstance target = new TargetInstance();
        target.setOnHost("h1", "h2");
        assertEquals("h1;h2", target.getOnHost());
    }
}
