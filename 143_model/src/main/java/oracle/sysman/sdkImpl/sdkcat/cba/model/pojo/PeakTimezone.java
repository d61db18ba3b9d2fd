/*
 * Holds a time zone as a name, a display name and a Float offset, which default to UTC and 0.0,
 * the same defaults PeakHourSet gives its own time zone fields.
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

import java.io.Serializable;

public class PeakTimezone implements Serializable {
	private String name="UTC";
	private Float offset=0.0f;
	private String displayName="UTC";
	
	public void setName(String name) {
		this.name = name;
	}
	public String getName() {
		return name;
	}
	public void setOffset(Float offset) {
		this.offset = offset;
	}
	public Float getOffset() {
		return offset;
	}
	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}
	public String getDisplayName() {
		return displayName;
	}
}
