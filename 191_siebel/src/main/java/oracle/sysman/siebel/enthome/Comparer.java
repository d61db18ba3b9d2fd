/*
 * Orders DictionaryData rows by their percentTask values so that larger magnitudes come first; for
 * example, -40 sorts before 25 because 40 is greater than 25.
 */
package oracle.sysman.siebel.enthome;

import java.util.Comparator;

import oracle.cabo.ui.data.DictionaryData;
import oracle.sysman.emSDK.util.logging.Logger;

// Sorts DictionaryData rows by descending absolute "percentTask" value;
// unparsable values count as 0
public class Comparer implements Comparator {
    private static final Logger m_log  = Logger.getLogger(Comparer.class);
    public int compare(Object obj1, Object obj2) {
    	DictionaryData data1 = (DictionaryData) obj1;
    	DictionaryData data2 = (DictionaryData) obj2;                
        
        int percentTask1 = 0;
        int percentTask2 = 0;
        
        try{
            // A missing value also becomes 0, since parseInt throws NumberFormatException for
            // null; a value that is not a String throws ClassCastException, which is not caught.
            percentTask1 = Integer.parseInt((String)data1.selectValue(null, "percentTask"));
        }
        catch(NumberFormatException nex)
        {   
            percentTask1 = 0;
        }

        try{
            percentTask2 = Integer.parseInt((String)data2.selectValue(null, "percentTask"));
        }
        catch(NumberFormatException nex)
        {   
            percentTask2 = 0;
        }

        
        
        return (Math.abs(percentTask2)- Math.abs(percentTask1)); 
    }
}
