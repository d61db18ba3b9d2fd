package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.ssa.taas.model.common.TaasContext;

/**
 * Enumeration of values for each step in the script.
 * Including child steps even.
	Passed = 0,
	Failed = 10,
	Warning = 20,
	Ignored = 40,
	Unknown = 30
 *
 */
public enum OFTScriptStepResult {

	/**
	 * The codes are spaced by 10 and are not in declaration order by meaning; find matches exact
	 * values only, so 5 throws.
	 */
	Passed(0),
	Failed(10),
	Warning(20),
	Unknown(30),
	Ignored(40);
	
	
	
	/**
	 * Actual value.
	 */
	private final int value;
	
	/**
	 * Constructor linking textual label to ints
	 * @param value
	 */
	OFTScriptStepResult(int value) {
		this.value = value;
	}
	
	/**
	 * Return the assigned value.
	 * @return
	 */
	public int getValue() {
		return value;
	}
	
	/**
	 * Finds an enum based on literal's int. This can be invoked
	 * to find an enum from an int read from database say.
	 * @param iValue
	 * @return
	 * @throws Exception
	 */
	public static OFTScriptStepResult find(int iValue) throws Exception {

		for (int i = 0; i < values().length; i++)
			if (iValue == values()[i].getValue())
				return values()[i];

		throw new Exception("ScriptStepResult value " + iValue + " Not Found.");
		
	}
	
	public String getLocalizedString() 
	{
		try {
			// If context setup fails, the constant name is returned unlocalized.
			if( TaasContext.getContext() == null )
			    TaasContext.setContext( EMExecutionContext.getExecutionContext().getConnection(), EMExecutionContext.getExecutionContext().getLocale() );				
		}
		catch(Exception e) {
			return name();
		}
		
		// For example, Warning looks up OFT_STEP_RESULT_20.
		return TaasContext.getContext().getStringFromResourceBundle("OFT_STEP_RESULT_"+this.getValue());
	}
	
}
