/*
 * Holds a target type, a status and a count for one pie-chart slice; the group field is read and
 * written through getTargetType and setTargetType.
 */
package oracle.sysman.vi.cloudem.pojo;

public class TargetCount {
	private String group;
	private String status;
	private double count;

	public TargetCount() {
	}

	public TargetCount(final String targetType, final String status,
			final double count) {
		this.group = targetType;
		this.status = status;
		this.count = count;
	}

	/*
	 * Provides a convenience structure for lower level routines to use.
	 */
	public Object[] getPieSliceData() {
		// The primitive count is boxed to a Double in the array, and the array is rebuilt on every
		// call.
		final Object sliceData[] = { group, status, count };
		return sliceData;
	}
	
	public void setStatus(String status){
		this.status = status;
	}
	
	public String getStatus(){
		return status;
	}
	
	public void setCount(double count){
		this.count = count;
	}
	
	public double getCount(){
		return count;
	}
	
	public void setTargetType(String group){
		this.group = group;
	}
	
	public String getTargetType(){
		return group;
	}
	
}
