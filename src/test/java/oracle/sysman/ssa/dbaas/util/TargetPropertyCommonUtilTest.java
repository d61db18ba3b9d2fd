package oracle.sysman.ssa.dbaas.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;

import org.junit.Test;

public class TargetPropertyCommonUtilTest {

    private static List<String> encoded() {
        TargetPropertyBean saved = new TargetPropertyBean("Site");
        saved.setTargetPropValue("http://host:8080");
        saved.setTargetPropLockUnlcock(true);
        return TargetPropertyCommonUtil.getTargetList(Collections.singletonList(saved));
    }

    @Test
    public void aValueWithColonsComesBackWhole() {
        TargetPropertyBean read = new TargetPropertyBean("Site");
        TargetPropertyCommonUtil.convertTargetPropToList(encoded(), Collections.singletonList(read));

        assertEquals("http://host:8080", read.getTargetPropValue());
        assertTrue(read.isTargetPropLockUnlcock());
        assertFalse(read.isTgtPropMandatory());
    }

    @Test
    public void theLenientReaderAlsoKeepsColonsInAValue() {
        TargetPropertyBean read = new TargetPropertyBean("Site");
        TargetPropertyCommonUtil.convertTargetPropToList(encoded(), Collections.singletonList(read),
                                                         new ArrayList<TargetPropertyBean>());

        assertEquals("http://host:8080", read.getTargetPropValue());
        assertTrue(read.isTargetPropLockUnlcock());
    }
}
