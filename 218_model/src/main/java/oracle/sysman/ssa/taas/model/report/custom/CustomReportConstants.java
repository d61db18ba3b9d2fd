package oracle.sysman.ssa.taas.model.report.custom;

/** This class is to define the constants for custom result
 */
final public class CustomReportConstants
{

	// Trial Execution properities
	public static final String PROP_REUSLT = "CUSTOM_TRIAL_RESULT";
	/**
	 * Property name for the zipped form of the custom trial result.
	 */
	public static final String PROP_REUSLT_ZIP = "CUSTOM_TRIAL_RESULT_ZIP";
	
	// Result code
	public static final long RESULT_CODE_PASSED = 0L;
	/**
	 * Result codes stored for a custom trial. Any code not listed here has no constant.
	 */
	public static final long RESULT_CODE_FAILED = 1L;
	public static final long RESULT_CODE_PASSED_WITHWARN = 2L;
	
   /** private constructor */
    private CustomReportConstants()
    {

    }

}
