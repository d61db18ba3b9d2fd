package oracle.sysman.si.core.utils.agent.pojo.osutils;

import static org.junit.Assert.assertEquals;

import java.util.Properties;

import org.junit.Test;

public class UnixOperatingSystemUtilsTest
{
    /** A state line padded with blanks still counts as a zombie: one of three processes. */
    @Test
    public void paddedZombieLinesAreCounted () throws Exception
    {
        Properties env = new Properties ();
        env.setProperty ("dispatch.url", "local://localhost");
        assertEquals ("33.33", UnixOperatingSystemUtils.getZombieProcInPerc (env, "printf 'S\\nZ  \\nR\\n'"));
    }

    /** A device link without "../" points at its target itself, or at the target beside the link. */
    @Test
    public void deviceLinkWithoutParentStepsResolvesToItsTarget ()
    {
        assertEquals ("/sys/devices/vif-0", new LinuxOperatingSystemUtils.NetDevSymlinkInfo ("/sys/class/net/eth0/device", "/sys/devices/vif-0").getAbsoluteRealPath ());
        assertEquals ("/sys/class/net/eth0/vif-0", new LinuxOperatingSystemUtils.NetDevSymlinkInfo ("/sys/class/net/eth0/device", "vif-0").getAbsoluteRealPath ());
    }
}
