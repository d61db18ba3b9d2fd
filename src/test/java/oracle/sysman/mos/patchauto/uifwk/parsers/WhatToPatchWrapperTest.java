package oracle.sysman.mos.patchauto.uifwk.parsers;

import static org.junit.Assert.*;

import java.util.Map;

import org.junit.Test;

/** The "cloneAndPatch" deployment option value: read the XML, change it, write it back. */
public class WhatToPatchWrapperTest {

    static final String XML = "<value><cloneData><selected value=\"enabled\"/><migrateMode value=\"partial\"/>"
            + "<warning_message value=\"check listeners\"/>"
            + "<element><host name=\"h1.example.com\"/><source oh=\"/u01/db11\" remove=\"false\"/>"
            + "<destination oh=\"/u01/db11p\" name=\"home2\" base=\"/u01/base\" migrateOnly=\"true\"/>"
            + "<asm name=\"+ASM_h1\" migrate=\"true\"/>"
            + "<databases><database name=\"db1\" migrate=\"true\"/></databases>"
            + "<listener migrate=\"true\" canBeMoved=\"false\"><existing_details targetName=\"LISTENER_h1\" name=\"LISTENER\" port=\"1521\"/>"
            + "<new_details name=\"LISTENER2\" port=\"1522\"/></listener>"
            + "</element></cloneData></value>";

    @Test
    public void readsCloneDataAndWritesItBackUnchanged() throws Exception {
        WhatToPatchWrapper w = new WhatToPatchWrapper(XML);
        w.processXML();
        assertEquals("enabled", w.getSelected());
        assertEquals("check listeners", w.getWarningMsg());
        assertEquals(1, w.getCloneElements().size());
        WhatToPatchWrapper.CloneDataElement e = w.getCloneElements().get(0);
        assertEquals("h1.example.com", e.getHostName());
        assertEquals("/u01/db11p", e.getDestOH());
        assertTrue(e.isMigrateOnly());
        assertEquals("+ASM_h1", e.getAsmTarget());
        assertTrue(e.isMigrateASM());
        Map.Entry<String, String> db = e.getInstances().iterator().next();
        assertEquals("db1", db.getKey());
        assertEquals("true", db.getValue());
        WhatToPatchWrapper.ListenerElement l = e.getListeners().get(0);
        assertEquals("1521", l.getExistingPort());
        assertEquals("LISTENER2", l.getNewName());
        assertEquals("false", l.getCanBeMoved());

        e.setDestOH("/u02/db11p");
        w.setSelected(WhatToPatchWrapper.DISABLED);
        WhatToPatchWrapper again = new WhatToPatchWrapper(w.toXML());
        again.processXML();
        assertEquals("disabled", again.getSelected());
        assertEquals("/u02/db11p", again.getCloneElements().get(0).getDestOH());
        assertEquals(w.toXML(), again.toXML());
    }

    @Test
    public void optionalPartsDefaultAndEmptyValueKeepsState() throws Exception {
        WhatToPatchWrapper w = new WhatToPatchWrapper("<value><cloneData><selected value=\"enabled\"/><migrateMode value=\"all\"/>"
                + "<element><host name=\"h\"/><source oh=\"/s\" remove=\"true\"/><destination oh=\"/d\" name=\"n\" base=\"/b\"/>"
                + "<databases/></element></cloneData></value>");
        w.processXML();
        WhatToPatchWrapper.CloneDataElement e = w.getCloneElements().get(0);
        assertEquals("", e.getAsmTarget());
        assertFalse(e.isMigrateASM());
        assertFalse(e.isMigrateOnly());
        assertTrue(e.getListeners().isEmpty());
        assertEquals("", w.getWarningMsg());

        WhatToPatchWrapper empty = new WhatToPatchWrapper("");
        empty.processXML();
        assertTrue(empty.getCloneElements().isEmpty());
        assertTrue(empty.toXML().startsWith("<value><cloneData><selected value=\"null\"/>"));
    }

    @Test
    public void warningWithAmpersandIsWrittenAsWellFormedXml() throws Exception {
        WhatToPatchWrapper w = new WhatToPatchWrapper(XML);
        w.processXML();
        w.setWarningMsg("stop & restart listeners");
        WhatToPatchWrapper again = new WhatToPatchWrapper(w.toXML());
        again.processXML();
        assertEquals("stop & restart listeners", again.getWarningMsg());
    }

    @Test(expected = NullPointerException.class)
    public void cloneDataWithoutSelectedIsRejected() throws Exception {
        new WhatToPatchWrapper("<value><cloneData><migrateMode value=\"all\"/></cloneData></value>").processXML();
    }
}
