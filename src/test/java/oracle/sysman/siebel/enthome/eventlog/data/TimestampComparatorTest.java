package oracle.sysman.siebel.enthome.eventlog.data;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.cabo.ui.data.DictionaryData;

import org.junit.Test;

/** 191's event log table: events sorted by their end time. */
public class TimestampComparatorTest {

    private static DictionaryData event(String name, String endTime) {
        DictionaryData row = new DictionaryData();
        row.put("name", name);
        if (endTime != null) row.put("EVENT_END_TIME", endTime);
        return row;
    }

    /** An event still open (no end time) sorts after the ended ones instead of failing the sort. */
    @Test
    public void anOpenEventSortsLast() {
        List<DictionaryData> rows = new ArrayList<DictionaryData>(Arrays.asList(
            event("open", null), event("late", "Tue Oct 01 10:00:00 GMT 2024"), event("early", "Mon Sep 30 09:00:00 GMT 2024")));
        Collections.sort(rows, new TimestampComparator("EVENT_END_TIME", 0, Locale.ENGLISH));
        List<Object> names = new ArrayList<Object>();
        for (DictionaryData row : rows) names.add(row.selectValue(null, "name"));
        assertEquals(Arrays.asList("early", "late", "open"), names);
    }
}
