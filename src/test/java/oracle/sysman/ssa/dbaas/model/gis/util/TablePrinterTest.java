package oracle.sysman.ssa.dbaas.model.gis.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;

import org.junit.Test;

public class TablePrinterTest {

    private static LinkedHashMap<String, LinkedList<String>> table() {
        LinkedHashMap<String, LinkedList<String>> t = new LinkedHashMap<String, LinkedList<String>>();
        t.put("Name", new LinkedList<String>(Arrays.asList("cdb1", "cdb_with_a_long_name")));
        t.put("Status", new LinkedList<String>(Arrays.asList("UP", null)));
        t.put("Home", new LinkedList<String>(Arrays.asList("/u01/a", "/u01/b")));
        return t;
    }

    @Test
    public void selectedColumnsArePrintedInFixedWidthCellsAndWrapped() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        LinkedHashSet<String> cols = new LinkedHashSet<String>(Arrays.asList("name", "STATUS"));
        // 30 wide, 2 columns: (30 - 4) / 2 = 13 characters per cell
        assertTrue(TablePrinter.printTableFromMap(table(), cols, 30, new PrintStream(bytes, true)));
        String eq = "==============================", dash = "------------------------------";
        String expected = "\n" + eq
            + "\nNAME           STATUS         \n" + eq
            + "\ncdb1           UP             \n" + dash
            + "\ncdb_with_a_lo                 "
            + "\nng_name                       \n" + dash
            + "\nTotal Rows: 2\n\n";
        assertEquals(expected, bytes.toString().replace("\r\n", "\n"));
    }

    @Test
    public void unknownColumnIsReported() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        LinkedHashSet<String> cols = new LinkedHashSet<String>(Arrays.asList("Name", "Version"));
        assertFalse(TablePrinter.printTableFromMap(table(), cols, 80, new PrintStream(bytes, true)));
        assertEquals("Invalid Column name passed", bytes.toString().trim());
    }

    @Test
    public void allColumnsAndDefaultWidthWhenNoneGiven() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        assertTrue(TablePrinter.printTableFromMap(table(), 0, new PrintStream(bytes, true)));
        String[] lines = bytes.toString().split("\n");
        assertEquals(160, lines[1].length());
        // (160 - 6) / 3 = 51 characters per cell, then 2 separator spaces
        assertEquals(53, lines[2].indexOf("STATUS"));
        assertEquals(106, lines[2].indexOf("HOME"));
    }
}
