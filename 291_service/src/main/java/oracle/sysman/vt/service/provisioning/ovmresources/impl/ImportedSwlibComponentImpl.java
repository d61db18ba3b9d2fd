/*
 * Holds one record of a software library component import: an integer import id, storage
 * repository and element names, an OVM manager GUID, a component URN, a job execution id and a
 * status, each set and read through plain accessors.
 */
package oracle.sysman.vt.service.provisioning.ovmresources.impl;

import oracle.sysman.emInternalSDK.vt.service.provisioning.ovmresources.api.ImportedSwlibComponent;

public class ImportedSwlibComponentImpl implements ImportedSwlibComponent {
	Integer importId;
	String storageRepName;
	String repElementName;
	String ovmManagerGuid;
	String swlibComponentUrn;
	/**
	 * Status is kept as the string from ImportStatus.getValue rather than as an ImportStatus;
	 * getStatus converts it back on each read.
	 */
	String status;
	String jobExecutionId;

	public void setImportId(Integer importId) {
		this.importId = importId;
	}

	public Integer getImportId() {
		return this.importId;
	}

	public void setStorageRepName(String storageRepName) {
		this.storageRepName = storageRepName;
	}

	public String getStorageRepName() {
		return this.storageRepName;
	}

	public void setRepElementName(String repElementName) {
		this.repElementName = repElementName;
	}

	@Override
	public String getRepElementName() {
		return this.repElementName;
	}

	public void setOvmManagerGuid(String ovmManagerGuid) {
		this.ovmManagerGuid = ovmManagerGuid;
	}

	public String getOvmManagerGuid() {
		return this.ovmManagerGuid;
	}

	public void setSwlibComponentUrn(String swlibComponentUrn) {
		this.swlibComponentUrn = swlibComponentUrn;
	}

	public String getSwlibComponentUrn() {
		return this.swlibComponentUrn;
	}

	/**
	 * A null argument throws NullPointerException here, since getValue is called on it.
	 */
	public void setStatus(ImportStatus status) {
		this.status = status.getValue();
	}

	@Override
	public ImportStatus getStatus() {
		// Nothing is cached, so each call rebuilds the ImportStatus from the stored string through
		// ImportStatus.valueOf.
		return ImportStatus.valueOf(this.status);
	}

	public void setJobExecutionId(String jobExecutionId) {
		this.jobExecutionId = jobExecutionId;
	}

	public String getJobExecutionId() {
		return this.jobExecutionId;
	}
}
