/*
 * Builds the configuration graph of a Siebel system through the Siebel product driver, which is
 * created on a repository connection, starting from one target of the patch map.
 */
package oracle.sysman.pa.siebel.patch.dpIntg;

import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import model.SystemInstance;

import oracle.osysmodel.driver.emrepo.siebel.SiebelEMProductDriver;
import oracle.sysman.emInternalSDK.core.patch.common.PCHelper;
import oracle.sysman.emInternalSDK.core.patch.common.Patch;
import oracle.sysman.emInternalSDK.core.patch.common.Target;
import oracle.sysman.emInternalSDK.core.patch.dpGenerator.SystemInstanceBuilder;
import oracle.sysman.emSDK.util.logging.Logger;

public class SiebelSystemInstanceBuilder implements SystemInstanceBuilder {

	private Logger LOGGER=Logger
	.getLogger(SiebelSystemInstanceBuilder.class);
	private Map<Target, List<Patch>> targetToPatchMap;

	public SiebelSystemInstanceBuilder() {
	}

	/**
	 * The map must be non-empty before buildSystemInstance is called; the no-argument constructor
	 * leaves it null.
	 */
	public SiebelSystemInstanceBuilder(Map<Target, List<Patch>> targetToPatchMap) {
		this.targetToPatchMap=targetToPatchMap;
	}

	public SystemInstance buildSystemInstance() throws SQLException, Exception {
		LOGGER.severe("Inside SiebelSystemIntanceBuilder buildSystemInstance");
		SiebelEMProductDriver SiebelProductDriver;

			// The connection from PCHelper goes to the driver and is not closed in this method.
			SiebelProductDriver = new SiebelEMProductDriver(PCHelper
				.getConnection());

			//Retrieve the TargetGUID from the targetPatchMap.
			String targetGuid = "";

		
			// Only the GUID of the first key the iterator yields is used; other targets are
			// ignored, and an empty map throws NoSuchElementException.
			targetGuid = targetToPatchMap.keySet().iterator().next().getGUID();

			//get the configGraph for the first target
			SystemInstance sys = SiebelProductDriver.buildConfigGraph(targetGuid);
			
			return sys;
	}
	
}
