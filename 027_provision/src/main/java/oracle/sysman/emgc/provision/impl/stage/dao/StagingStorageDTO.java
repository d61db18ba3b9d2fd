/*
 * Extends StagingStorageState with a GUID string that neither constructor sets, so getGuid returns
 * null until setGuid is called.
 */
package oracle.sysman.emgc.provision.impl.stage.dao;

import java.net.URL;
import java.util.Date;

import oracle.sysman.emgc.provision.stage.StagingStorageState;

public class StagingStorageDTO extends StagingStorageState {
	private String guid = null;

	public StagingStorageDTO() {
		super();
	}

	public StagingStorageDTO(String mountPoint, URL baseUrl, long sizeLimit, Date lastModifiedTime) {
		super(mountPoint, baseUrl, sizeLimit, lastModifiedTime);
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}
}
