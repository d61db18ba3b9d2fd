package oracle.sysman.ssa.taas.model.testconsole.pojo.oft;

/**
 * Types of step supported by script.
	NormalStep = 1,
	UserDefinedTest = 2,
	ScriptAction = 3,
	Others = 4
 *
 */
public enum OFTScriptStepType {
	
		NormalStep(1),
	    UserDefinedTest(2),
	    ScriptAction(3),
	    Others(4);

	
	/**
	 * Actual value.
	 */
	private final int value;
	
	/**
	 * Constructor linking textual label to ints
	 * @param value
	 */
	OFTScriptStepType(int value) {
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
	public static OFTScriptStepType find(int iValue) throws Exception {

		// The valid codes are 1 to 4; any other value throws.
		for (int i = 0; i < values().length; i++)
			if (iValue == values()[i].getValue())
				return values()[i];

		throw new Exception("OFTScriptStepType value " + iValue + " Not Found.");
		
	}

}
