package oracle.sysman.emfa.model.logcfg;

import static org.junit.Assert.assertArrayEquals;

import javax.faces.model.SelectItem;

import org.junit.After;
import org.junit.Test;

public class FALogConfigDataTest {

    @After
    public void clearLevels() {
        FALogConfigData.setLogLevelList(new SelectItem[0]);
    }

    /** The levels stored for the level choice list are the ones read back. */
    @Test
    public void storedLogLevelsAreReturned() {
        SelectItem[] levels = { new SelectItem("1", "Severe"), new SelectItem("4", "Fine") };
        FALogConfigData.setLogLevelList(levels);
        assertArrayEquals(levels, FALogConfigData.getLogLevelList());
    }
}
