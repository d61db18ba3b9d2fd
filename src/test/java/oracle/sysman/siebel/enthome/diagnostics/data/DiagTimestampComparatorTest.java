package oracle.sysman.siebel.enthome.diagnostics.data;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.cabo.ui.data.DictionaryData;

import org.junit.After;
import org.junit.Test;

/** 191's diagnostics reports table: rows sorted by their report time. */
public class DiagTimestampComparatorTest {

    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restore() {
        Locale.setDefault(defaultLocale);
    }

    private static DictionaryData row(String name, String time) {
        DictionaryData row = new DictionaryData();
        row.put("name", name);
        if (time != null) row.put("time", time);
        return row;
    }

    private static List<Object> sortedNames(DiagTimestampComparator comparator, DictionaryData... rows) {
        List<DictionaryData> list = new ArrayList<DictionaryData>(Arrays.asList(rows));
        Collections.sort(list, comparator);
        List<Object> names = new ArrayList<Object>();
        for (DictionaryData row : list) names.add(row.selectValue(null, "name"));
        return names;
    }

    /** English times sort by time with an English comparator on a server whose default locale is German; a row without a time sorts last. */
    @Test
    public void rowsSortByTimeInTheComparatorsLocale() {
        Locale.setDefault(Locale.GERMANY);
        DiagTimestampComparator comparator = new DiagTimestampComparator("time", 0, Locale.ENGLISH);

        assertEquals(Arrays.asList("march", "may", "october"), sortedNames(comparator,
            row("october", "Oct 02, 2024 09:15:00 AM GMT"), row("march", "Mar 05, 2024 11:00:00 PM GMT"),
            row("may", "May 20, 2024 01:30:00 PM GMT")));
        assertEquals(Arrays.asList("march", "may", "none"), sortedNames(comparator,
            row("none", null), row("may", "May 20, 2024 01:30:00 PM GMT"), row("march", "Mar 05, 2024 11:00:00 PM GMT")));
    }
}
