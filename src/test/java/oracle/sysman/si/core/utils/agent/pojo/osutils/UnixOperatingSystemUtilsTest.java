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
}
