package oracle.sysman.sdkImpl.cat.regions.uimodel.summary;

import java.io.Serializable;

/**
 * SummaryItem is defined with string and string message
 * 
 */
public class SummaryItem implements Serializable
{
	/**
	 * The name of this summary item
	 */
 	private String m_name;
	
 	/**
 	 * The message of summary item
 	 */
	private String m_message;
	
	/**
	 * The summary item value
	 */
	private String m_value;
	
	/**
	 * The empty constructor leaves name, message and value null until their setters are called.
	 */
	public SummaryItem() {
		
	}

	/**
	 * set the name value
	 * @param name the value of the name to set
	 */
	public void setName(String name) {
		// No validation is done here, so null or empty names are stored exactly as passed in.
		this.m_name = name;
	}

	/**
	 * get the name of this summary item
	 * @return the name of this item
	 */
	public String getName() {
		return m_name;
	}

	/**
	 * @param message the value of the message to set
	 */
	public void setMessage(String message) {
		this.m_message = message;
	}

	/**
	 * get the message of item 
	 * @return the message of item
	 */
	public String getMessage() {
		return m_message;
	}

	/**
	 * @param value the value of the value to set
	 */
	public void setValue(String value) {
		this.m_value = value;
	}

	/**
	 * get the value of this item
	 * @return the value of this item
	 */
	public String getValue() {
		return m_value;
	}
}
