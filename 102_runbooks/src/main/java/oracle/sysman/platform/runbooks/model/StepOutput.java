/*
 * Carries the result of one step run, which StepEngine.runStep returns: a data frame plus a flag
 * for whether that data was truncated, both set through plain setters.
 */
package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import oracle.sysman.platform.runbooks.model.data.DataFrame;

/******************************************************************
 * The output of a Step.
 *******************************************************************/

public class StepOutput
{
	private DataFrame dataFrame;
	private boolean isTruncated;
	
	public DataFrame getDataFrame() {
		return dataFrame;
	}

	public void setDataFrame(DataFrame dataFrame) {
		this.dataFrame = dataFrame;
	}

	/**
	 * Keeps the JSON name "isTruncated"; without it Jackson would name this boolean "truncated",
	 * from the getter's is-prefix.
	 */
	@JsonProperty("isTruncated")
	public boolean isTruncated(){
		return isTruncated;
	}

	public void setTruncated(boolean isTruncated) {
		this.isTruncated = isTruncated;
	}
	
}
