package oracle.sysman.siebel.management.util.cmdinvoker;

/**
 * Only the two constants below ever exist because the constructor is private, so instances can be
 * compared with ==.
 */
final public class OUTPUT_TYPE {

    /** Standard output type */
    static public final OUTPUT_TYPE STDOUT = new OUTPUT_TYPE();

    /** Error output type */
    static public final OUTPUT_TYPE STDERR = new OUTPUT_TYPE();

    private OUTPUT_TYPE() {
    }

    /** 
     * This method represents string output type.
     * @return    String type
     */
    @Override
    public String toString() {
        // Every instance other than STDOUT reports "stderr". These strings also end the collector
        // thread names.
        if (this == STDOUT)
            return "stdout";
        return "stderr";
    }
}
