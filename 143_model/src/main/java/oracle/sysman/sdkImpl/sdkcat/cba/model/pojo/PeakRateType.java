/*
 * Maps All, Peak and OffPeak to codes 0, 1 and 2; getPeakRateType returns All for any code without
 * a match.
 */
package oracle.sysman.sdkImpl.sdkcat.cba.model.pojo;

public enum PeakRateType {
	All(0),
	Peak(1),
	OffPeak(2);
	
	private int code;
	PeakRateType(int c) {
		code = c;
	}
	
	public int getCode() {
		return code;
	}
	public static PeakRateType getPeakRateType(int c) {
		for (PeakRateType r : PeakRateType.values()) {
			if (r.getCode() == c) {
				return r;
			}
		}
		return PeakRateType.All;
	}
}
