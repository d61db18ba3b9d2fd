/*
 * Prints a map of column lists as a fixed-width text table. The three-argument overload takes
 * every map key as a column and delegates to the four-argument one. That method matches columns to
 * keys without regard to case, splits the screen width evenly between columns, prints the header
 * framed by '=' rules, then prints one line per row index followed by a '-' rule. Long cells wrap
 * onto extra lines inside printListWithDelimiter. That method empties the list it is given as it
 * prints.
 */
package oracle.sysman.ssa.dbaas.model.gis.util;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;

public class TablePrinter
{
	private TablePrinter() {

	}
    /**
     * Prints a Table given a LinkedHashMap
     * @param map
     * @param columns
     * @param SCREEN_SIZE
     * @param out
     * @return
     */
    public static boolean printTableFromMap(LinkedHashMap<String, LinkedList<String>> map,
                                           LinkedHashSet<String>             columns,
                                           int                                 SCREEN_SIZE,
                                           PrintStream                         out) {
       
        if (map == null)     return false;
        if (columns == null) return false;
       int numberOfRows = 0;
        LinkedHashSet<String> mapSet = new LinkedHashSet<String>();
        Iterator iterator = map.keySet().iterator();
        // Keys are upper-cased so column lookup ignores case. If two keys differ only in case, the
        // later key's list replaces the earlier one.
        LinkedHashMap<String, LinkedList<String>> upperCaseMap = new LinkedHashMap<String, LinkedList<String>>();
        String convertedKey;
        
        while (iterator.hasNext()) {
        	convertedKey = (String)iterator.next();
        	mapSet.add(convertedKey.toUpperCase());
        	upperCaseMap.put(convertedKey.toUpperCase(),map.get(convertedKey));
        }
        
        LinkedHashSet<String> columnSet = new LinkedHashSet<String>();
        iterator = columns.iterator();
        
        while (iterator.hasNext()) {
        	columnSet.add(((String)iterator.next()).toUpperCase());
        }
        
        // Every requested column must name a key in the map, otherwise the method prints a message
        // and returns false.
        boolean validColumns = mapSet.containsAll(columnSet);

        if (!validColumns) {
            out.println("Invalid Column name passed");
            return false;
        }
        
        // A screen width of 10 or less is replaced by 160.
        if (SCREEN_SIZE <= 10) SCREEN_SIZE = 160;
        
        int numberOfKeys = columnSet.size();        
        if (numberOfKeys < 1) return false;           
       // Each cell is followed by two spaces, so the cells fill the width. For example, 160 wide
       // with 4 columns gives (160 - 8) / 4 = 38, and 4 × (38 + 2) = 160.
       int lengthPerCell = (SCREEN_SIZE - (numberOfKeys * 2))/numberOfKeys;

        LinkedHashSet<String> keys = columnSet;
        iterator = keys.iterator();
        LinkedList<String> printQueue = new LinkedList<String>();
        
        while (iterator.hasNext()) {
            printQueue.add((iterator.next().toString()).toUpperCase());
        }
        
        printListWithDelimiter(printQueue, lengthPerCell, SCREEN_SIZE, out, '=', true);

        iterator = keys.iterator();
        numberOfKeys = keys.size();
        
        if (numberOfKeys < 1) return false;

        // Holds one value list per column, in column order, so queue[j].get(i) is row i of column
        // j.
        LinkedList<String>[] queue  = new LinkedList[numberOfKeys];        
        int qIndex = 0;

        while (iterator.hasNext()) {
        	queue[qIndex++] = (upperCaseMap.get(iterator.next()));
        }
        
      if (queue != null && queue.length > 0)
      {
        numberOfRows = (queue[0]).size();
      }

        // The row count comes from the first column, so every other column list must hold at least
        // as many entries.
        for (int i = 0; i < queue[0].size(); ++i) {
            printQueue = new LinkedList<String>();
            for (int j = 0; j < numberOfKeys; ++j) {
                printQueue.add((queue[j]).get(i));
            }
            // Each row is printed from a new list, so the wrapping in printListWithDelimiter
            // empties only that copy and not the caller's lists.
            printList(printQueue, lengthPerCell, SCREEN_SIZE, out);
        }
        out.println(""); 
       out.println("Total Rows: "+numberOfRows); 
       out.println(""); 

        return true;
    }
        
    
    /**
     * Prints a Table given a LinkedHashMap. Keys of the Map become the column headers
     * @param map
     * @param SCREEN_SIZE
     * @param out
     * @return
     */

    public static boolean printTableFromMap(LinkedHashMap<String, LinkedList<String>> map,
                                            int                                 SCREEN_SIZE,
                                            PrintStream                         out) {
        
        LinkedHashSet<String> columnSet = new LinkedHashSet<String>();
        Iterator iterator = map.keySet().iterator();

        while (iterator.hasNext()) {
            columnSet.add((String)iterator.next());
        }

        return printTableFromMap(map, columnSet, SCREEN_SIZE, out);
    }

    /**
     * Prints a data row without a leading rule and ends it with a '-' rule.
     */
    public static boolean printList(LinkedList<String> list, int lengthPerCell, int screenSize, PrintStream out)
    {
        return printListWithDelimiter(list, lengthPerCell, screenSize, out, '-', false);
    }

    /**
     * Each pass of the loop prints one screen line, giving each cell lengthPerCell characters plus
     * two spaces. The loop repeats while any cell still has text left over.
     */
    public static boolean printListWithDelimiter(LinkedList<String> list, int lengthPerCell, int screenSize, PrintStream out, Character delimiter, boolean header)
    {
        if (list == null) return false;

        // A header gets a delimiter rule above it as well as below.
        if (header && (list != null && list.size() > 0))
        {
        	out.print("\n");
            for(int dash = 0; dash < screenSize; ++dash)
            	out.print(delimiter);
        }

        boolean print = true;

        while (print)
        {
        	out.print("\n");
            print = false;

            String temp;
            int extraSpace = 0, listSize = list.size();

            for (int i = 0; i < listSize; ++i)
            {
                temp = list.get(i);

                // A null entry prints as an empty, padded cell.
                if (temp == null ) temp = "";
                
                // An overlong cell prints its first lengthPerCell characters and keeps the rest
                // for the next pass. For example, with width 5, "abcdefgh" prints "abcde" now and
                // "fgh" on the next line, padded with 2 + 2 spaces.
                if (temp.length() > lengthPerCell)
                {
                	out.print(temp.substring(0,lengthPerCell));
                    temp = temp.substring(lengthPerCell, temp.length());
                    list.set(i, temp);
                    print = true;
                    extraSpace = 0;
                }
                else
                {
                	out.print(temp);
                    // Printed cells are set to "", so later passes pad them with blanks.
                    list.set(i, "");
                    extraSpace = lengthPerCell - temp.length();
                }
                for (int j = 0; j < extraSpace + 2; ++j)
                	out.print(" ");
                extraSpace = 0;
            } // for
        } // end while

        if (list != null && list.size() > 0)
        {
        	out.print("\n");
            for(int dash = 0; dash < screenSize; ++dash)
            	out.print(delimiter);
        }
        return true;
    }
}
