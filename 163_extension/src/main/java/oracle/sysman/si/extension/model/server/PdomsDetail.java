/*
 * Describes one PDom by its name, configured value, assigned DCUs and operational status. It also
 * stores a number derived from the name when the object is built.
 */
package oracle.sysman.si.extension.model.server;

import oracle.sysman.si.extension.util.ServerUtil;

public class PdomsDetail {
	private String pdomName;
	private Number configured;
	private String dcusAssigned;
	private String operationalStatus;
	private Integer pdomNumber;
	
	public PdomsDetail(String pdomName, Number configured, String dcusAssigned, String operationalStatus) {
		super();
		this.pdomName = pdomName;
		this.configured = configured;
		this.dcusAssigned = dcusAssigned;
		this.operationalStatus = operationalStatus;
		// The number is computed once here from the name through ServerUtil.getNumberFromName.
		// Nothing later changes pdomName, so this cached value always matches it.
		this.pdomNumber = ServerUtil.getNumberFromName(pdomName);
	}

	public String getPdomName() {
		return pdomName;
	}

	/**
	 * Returns null for a null name instead of passing it to ServerUtil.normalizeName.
	 */
	public String getNormalizedPdomName() {
		return pdomName != null ? ServerUtil.normalizeName(pdomName) : null;
	}

	public Number getConfigured() {
		return configured;
	}

	public String getDcusAssigned() {
		return dcusAssigned;
	}

	public String getOperationalStatus() {
		return operationalStatus;
	}

	public Integer getPdomNumber() {
		return pdomNumber;
	}

	
}
