package oracle.sysman.ssa.taascloudapi.pojo.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import oracle.sysman.ssa.taascloudapi.pojo.entity.OltScriptEntity;

import org.junit.Test;

/** The VU counts a trial request sets per OLT script are stored in one setting and read back. */
public class TrialUtilTest
{
    @Test
    public void vuCountsOfHyphenatedScriptReadBackWhole() throws Exception
    {
        List<OltScriptEntity> asked = new ArrayList<OltScriptEntity>();
        asked.add(script("log-in", 5));
        asked.add(script("Browse", 10));

        String stored = TrialUtil.buildOltVuCountsSetting(asked, new HashSet<String>(Arrays.asList("log-in", "Browse")));
        List<OltScriptEntity> read = TrialUtil.parseOltVuCountsSetting(stored);

        assertEquals(stored, 2, read.size());
        assertEquals("log-in", read.get(0).getName());
        assertEquals(Integer.valueOf(5), read.get(0).getVuCount());
        assertEquals("Browse", read.get(1).getName());
        assertEquals(Integer.valueOf(10), read.get(1).getVuCount());
    }

    private static OltScriptEntity script(String name, int vuCount)
    {
        OltScriptEntity e = new OltScriptEntity();
        e.setName(name);
        e.setVuCount(vuCount);
        return e;
    }
}
