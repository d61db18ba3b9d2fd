package oracle.sysman.vi.nimbulaintegration.pojo.bean;

import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationError;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;

/**
 * Object that represents a parameter passed to an instruction.  Parameters may be strings, longs, or
 * boolean values but internally are stored as strings.  Users can access these parameters using specific functions such
 * as getLong for long values etc.
 *
 */
public class Parameter {

	/**
	 * Constant for a property label for the <b>is_null<b> internal attribute available to the parameter object. It 
	 * specifies if the parameter is supposed to be NULL.
	 */
	public static final String IS_NULL_LABEL = "is_null";

	/**
	 * Constant for a property label for the <b>value<b> internal attribute available to the parameter object. 
	 */	
	public static final String VALUE_LABEL = "value";

	/**
	 * Constant for a property label for the <b>parameters<b> internal attribute available to the parameter object. 
	 */	
	public static final String PARAMETERS_LABEL = "parameters";
	
	/**
	 * Stored as text whatever the constructor type, so every typed getter parses this string again
	 * on each call; null is allowed and is kept as null.
	 */
	private String value;

	/**
	 * Constructor to initialize a {@link Parameter} object with a string <code>value</code>.
	 * @param value
	 * 		The initial value of the parameter
	 */
	public Parameter(final String value) {
		this.value = value;
	}

	/**
	 * Constructor to initialize a {@link Parameter} object with a number (long) <code>value</code>.
	 * @param value
	 * 		The initial value of the parameter
	 */
	public Parameter(final long value) {
		// A long is converted with its decimal form, for example 42 becomes "42", so getLong and
		// getInt read it back unchanged while it fits.
		this.value = String.valueOf(value);
	}

	/**
	 * Constructor to initialize a {@link Parameter} object with a boolean <code>value</code>.
	 * @param value
	 * 		The initial value of the parameter
	 */	
	public Parameter(final boolean value) {
		// Stored as "true" or "false" in lower case, which getBoolean accepts.
		this.value = String.valueOf(value);
	}

	/**
	 * Gets the parameter value
	 * @return
	 * 		The parameter value
	 */
	public String getValue() {
		return this.value;
	}

	/**
	 * Returns the value as an integer
	 * @return
	 * 		Integer representing the parameter's value
	 * @throws IntegrationException
	 * 		Thrown if the string parameter value does not have integer format.  
	 */
	public int getInt() throws IntegrationException {
		try {
			// A null or out-of-range value throws NumberFormatException and is reported as
			// ERROR_999995; for example "3000000000" fits a long but fails here.
			return new Integer(this.value).intValue();
		} catch (NumberFormatException nEx) {
			throw new IntegrationException(IntegrationError.ERROR_999995, new Object[]{this.value});
		}
	}

	/**
	 * Returns the value as a long value
	 * @return
	 * 		Long representing the parameter's value
	 * @throws IntegrationException
	 * 		Thrown if the string parameter's value does not have long format.
	 */
	public long getLong() throws IntegrationException {
		try {
			// A null value also throws NumberFormatException here, so it is reported as
			// ERROR_999989 with null as the argument.
			return new Long(this.value).longValue();
		} catch (NumberFormatException nEx) {
			throw new IntegrationException(IntegrationError.ERROR_999989, new Object[]{this.value});
		}
	}

	/**
	 * Returns the value as a double value
	 * @return
	 * 		Double representing the parameter's value
	 * @throws IntegrationException
	 * 		Thrown if the string parameter's value does not have double format.
	 */
	public double getDouble() throws IntegrationException {
		try {
			// Decimal text such as "1.5" or "1e3" parses here, and a null value is reported as
			// ERROR_999965 with null as the argument.
			if (this.value == null) {
				throw new NumberFormatException();
			}
			return new Double(this.value).doubleValue();
		} catch (NumberFormatException nEx) {
			throw new IntegrationException(IntegrationError.ERROR_999965, new Object[]{this.value});
		}
	}

	/**
	 * Returns the value as a float value
	 * @return
	 * 		Float representing the parameter's value
	 * @throws IntegrationException
	 * 		Thrown if the string parameter's value does not have float format.
	 */
	public float getFloat() throws IntegrationException {
		// The -1.0f start value is never returned, because the try block either returns or throws.
		float returnVal = -1.0f;
		try {
			// As with getDouble, a null value is reported as ERROR_999964 with null as the
			// argument.
			if (this.value == null) {
				throw new NumberFormatException();
			}
			returnVal = new Float(this.value).floatValue();
			return returnVal;
		} catch (NumberFormatException nEx) {
			throw new IntegrationException(IntegrationError.ERROR_999964, new Object[]{this.value});
		}
	}

	/**
	 * Returns the value as a boolean value
	 * @return
	 * 		Boolean representing the parameter's value
	 * @throws IntegrationException
	 * 		Thrown if the string parameter's value does not have boolean format (i.e., "true" or "false").
	 */
	public boolean getBoolean() throws IntegrationException {
		// Only "true" or "false" in any letter case is accepted; "yes", "1" and null all raise
		// ERROR_999963, unlike plain Boolean parsing, which would read them as false.
		if (this.value!=null && (this.value.equalsIgnoreCase("true") || this.value.equalsIgnoreCase("false"))) {
			return new Boolean(this.value).booleanValue();
		} else {
			throw new IntegrationException(IntegrationError.ERROR_999963, new Object[]{this.value});
		}
	}

	/**
	 * Same result as getValue and does no conversion.
	 */
	public String getString() {
		return this.value;
	}

}
