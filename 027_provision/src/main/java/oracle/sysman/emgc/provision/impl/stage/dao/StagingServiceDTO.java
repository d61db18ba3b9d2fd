/*
 * Groups the storage states of one staging-service host. The constructor seeds the list with a
 * first state, addStorageDTO appends more, and getStageStorageDTO returns them in insertion order
 * as a new array on each call.
 */
package oracle.sysman.emgc.provision.impl.stage.dao;

import java.util.ArrayList;

import oracle.sysman.emgc.provision.stage.StagingStorageState;

public class StagingServiceDTO {
	private String hostName = null;
	private ArrayList storageDTOList = null;

	public StagingServiceDTO(String hostName, StagingStorageState stateDTO){
		this.hostName = hostName;
		storageDTOList = new ArrayList();
		storageDTOList.add(stateDTO);
	}

	public String getStageServiceHostName() {
		return this.hostName;
	}

	public StagingStorageState[] getStageStorageDTO() {
		return (StagingStorageState[])storageDTOList.toArray(new StagingStorageState[0]);
	}

	public void addStorageDTO(StagingStorageState stateDTO) {
		storageDTOList.add(stateDTO);
	}
}
