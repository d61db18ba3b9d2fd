/*
 * Names keys of the PrereqRes message bundle as constants, so checks fetch their text through
 * these names instead of literal strings. Each value must equal a key in the bundle tables
 * exactly, case included.
 */
package oracle.sysman.install.prereq.resource;

/**
 * This class holds resource ID's of the prereq resource bundle.
 */
public class ResID
{

    // A reference to the resource bundle.
    public final static String S_RESOURCE_BUNDLE =
        "oracle.sysman.install.prereq.resource.PrereqRes";

    /**
     * Pattern keys and their argument counts: 9000 takes three arguments, 9001 and each
     * memory-unit key take one, and 9002 takes two.
     */
    public final static String S_VAR_EQ_VALUE_FORMAT         = "9000";
    public final static String S_NO_ATTRIBUTES_PRESENT =  "9001";
    public final static String S_DISPLAY_FORMAT = "9002";
    public final static String S_MEMORY_IN_MB = "OIPCH0005";
    public final static String S_MEMORY_IN_GB = "OIPCH0006";

    public final static String PREREQ_0001 = "PREREQ_0001";
    public final static String PREREQ_0002 = "PREREQ_0002";
    public final static String PREREQ_0003 = "PREREQ_0003";
    public final static String PREREQ_0004 = "PREREQ_0004";
    public final static String PREREQ_0005 = "PREREQ_0005";
    public final static String PREREQ_0006 = "PREREQ_0006";
    
    public final static String S_CHECK_KERNEL_PARAMETERS = "S_CHECK_KERNEL_PARAMETERS";
    
    public static final String PREREQ_HOST1 = "PREREQ_HOST1";
    public static final String PREREQ_HOST2 = "PREREQ_HOST2";     
    
    public final static String S_TEMPDIR = "S_TEMPDIR";
    
    /**
     * Bash check texts: one for the expected state, and one each for the present and missing
     * outcomes.
     */
    public final static String BASH_ACTUAL_SUCCESS = "BASH_ACTUAL_SUCCESS";
    public final static String BASH_ACTUAL_ERROR = "BASH_ACTUAL_ERROR";
    public final static String BASH_EXPECTED = "BASH_EXPECTED";

}
