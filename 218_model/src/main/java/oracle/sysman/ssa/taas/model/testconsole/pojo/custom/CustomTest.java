package oracle.sysman.ssa.taas.model.testconsole.pojo.custom;

import oracle.sysman.ssa.taas.model.testconsole.pojo.Test;

/**
 * This is a Custom Test.
 */
public class CustomTest extends Test
{
	/**
	 * Property name
	 */
	private static final String REPLACE_URL = "REPLACE_URL";

	
	/**
	 * Sets the URL used for replacing into the script 
	 * @param url
	 */
	public void setReplaceUrl(String url) {
		// Stored as a generic property under REPLACE_URL, so it persists with the other test
		// properties rather than in a field.
		setProperty(REPLACE_URL, url);
	}
	
	/**
	 * Gets URL used for replacing into the script
	 * @return
	 */
	public String getReplaceUrl() {
		// Reads back the same REPLACE_URL property that setReplaceUrl writes.
		return getString(REPLACE_URL);
	}
	
}
