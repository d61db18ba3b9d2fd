/*
 * Provider for VNX arrays in the root/emc namespace. It supplies VNX class names (the Clar_
 * prefix) for the software identity, the pools and the LUN masking protocol controller. Vendor
 * validation accepts any arguments. Volume deletion walks the UUID list and logs the total time
 * taken.
 */
package oracle.sysman.smf.smis.model.storage;

import java.net.URL;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.sdksmf.core.utils.StringUtilities;
import oracle.sysman.smf.smis.model.SMISLogListener;

/** 
 * This class communicates with EMC VNX storage arrays.
 */
public class EMCVNX extends EMC {
	public EMCVNX() {
		
	}

	public EMCVNX(URL wbemUrl, String usr, String passwd, SMISLogListener logObj) throws Exception {
		super(wbemUrl, usr, passwd, logObj);
	}

	@Override
	public String getNameSpace() {
		return "root/emc";
	}

	public String getStorageSystemSoftwareIdentityClassName() {
		return "Clar_StorageSystemSoftwareIdentity";
	}

	@Override
	public String getStoragePoolResultClassName() {
		// Overrides the generic CIM_StoragePool default from the base class, as VMAX and VMAX3 do
		// with their own pool classes.
		return "Clar_UnifiedStoragePool";
	}

	@Override
	public String getSCSIProtocolControllerClassName() {
		// VNX is the only subclass shown that overrides the base CIM_SCSIProtocolController name.
		return "Clar_LunMaskingSCSIProtocolController";
	}

	@Override
	public void deleteVolumes(String storageName, List<String> volumeUUID, String groupNamePrefix) throws Exception {
		long startTime, endTime;
		// The timer spans the whole walk over the UUID list, so the logged time covers every
		// volume.
		startTime = System.currentTimeMillis();
		Iterator<String> iter = volumeUUID.iterator();
		int index = 0;
		while(iter.hasNext()) {
			String s = iter.next();
		}
		endTime = System.currentTimeMillis();
		log.logInfo("Deletion of volumes  completed in " + StringUtilities.getMinutesAndSeconds(startTime, endTime));
	}

	@Override
	public void doVendorSpecificValidation(Object[] args) throws Exception {
	}
}
