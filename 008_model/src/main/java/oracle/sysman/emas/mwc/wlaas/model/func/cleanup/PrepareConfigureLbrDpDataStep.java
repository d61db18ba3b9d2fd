/*
 * Builds the load balancer property data that removes a service instance's entries and stages it
 * in the work directory. execute fetches the LBR entry, sets common parameters, and adds
 * type-specific properties chosen by typeOfLBR (OTD, OHS or THIRD_PARTY). It then appends port
 * properties, the HTTP and HTTPS origin server lists for the domainTargetName variable,
 * CONFIGURATION_ACTION=REMOVE and UNIQUE_URI_REFERENCE set to the instance GUID. Staging happens
 * only after every property is appended.
 */
package oracle.sysman.emas.mwc.wlaas.model.func.cleanup;

import java.sql.SQLException;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emas.mwc.wlaas.model.func.common.LbrCommonComputeStep;
import oracle.sysman.fmw.lbr.pojo.exceptions.InvalidLBREntryException;
import oracle.sysman.fmw.lbr.pojo.exceptions.LBRInvalidParameterException;
import oracle.sysman.fmw.lbr.pojo.exceptions.NoSuchLBRConfiguredException;
import oracle.sysman.fmw.lbr.pojo.exceptions.UnknownLBRTypeException;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;

public class PrepareConfigureLbrDpDataStep extends LbrCommonComputeStep {

	/**
	 * Written as CONFIGURATION_ACTION so the staged data unconfigures the load balancer instead of
	 * configuring it.
	 */
	private final static String CONFIGURATION_ACTION = "REMOVE";

	@Override
	public Object execute(Object[] params) throws ProcedureException {

		// retrieve the domain target name
		String domainName = getVariableValueAsString("domainTargetName");

		// Stays null if throwException returns after a lookup failure.
		LBREntry lbrEntry = null;

		try {
			lbrEntry = getEntry();
		} catch (NoSuchLBRConfiguredException e) {
			throwException("Error in getting LBR Entry as no such LBR is Configured", e);
		} catch (UnknownLBRTypeException e) {
			throwException("Wrong LBR Type is passed", e);
		} catch (SQLException e) {
			throwException("Error getting LBR entry from repository ", e);
		} catch (LBRInvalidParameterException e) {
			throwException("Invalid parameter is passed", e);
		} catch (InvalidLBREntryException e) {
			throwException("Invalid LBR entry", e);
		}

		// Left empty when typeOfLBR matches none of the three known types, so only the common
		// properties follow.
		StringBuilder lbrProp = new StringBuilder();

		setCommonParameters(lbrEntry);

		String typeOfLBR = getVariableValueAsString("typeOfLBR");

		try {
			// write the lbr configuration to the property file
			String instanceGuid = getServiceInstanceGuid();
			// Comparisons put the constant first and are case sensitive, so a null or differently
			// cased type falls through.
			if ("OTD".equals(typeOfLBR)) {
				lbrProp = getOTDPropertyFile(lbrEntry);
			} else if ("OHS".equals(typeOfLBR)) {
				lbrProp = getOHSPropertyFile(lbrEntry);
			} else if ("THIRD_PARTY".equals(typeOfLBR)) {
				lbrProp = getThirdPartyPropertyFile(lbrEntry, instanceGuid);
			}

			addPortProperties(lbrProp, lbrEntry);

			String originHttpServersList = getHttpOriginServerList(domainName).toString();
			String originHttpsServersList = getHttpsOriginServerList(domainName).toString();

			if(originHttpServersList != null) {
				lbrProp.append("HTTP_WLS_MANAGED_SERVER_PORT_LIST").append("=").append(originHttpServersList).append("\n");
			}
			
			if(originHttpsServersList != null) {
				lbrProp.append("HTTPS_WLS_MANAGED_SERVER_PORT_LIST").append("=").append(originHttpsServersList).append("\n");
			}		
			
			/*
			 * Add the configuration action property.
			 * This action determines whether the configuration data is configuration data to configure LBR or data to unconfigure LBR on delete instance.
			 */
			lbrProp.append("CONFIGURATION_ACTION").append("=").append(CONFIGURATION_ACTION).append("\n");

			// The instance GUID identifies which entries belong to this instance.
			lbrProp.append("UNIQUE_URI_REFERENCE").append("=").append(instanceGuid).append("\n");
			
			// Runs after all properties are appended so the staged file holds the full set.
			stageLbrFilesOnWorkDirectory(lbrProp);

			writelnDebugMsgToJobLog("Load Balancer Configuration being update with the data:");
			writelnDebugMsgToJobLog(lbrProp.toString());
		} catch (InvalidLBREntryException e) {
			throwException("Wrong LBREntry Object is passed which is not in the repository", e);
		} catch (LBRInvalidParameterException e) {
			throwException("Invalid LBR Parameter is found", e);
		} catch (SQLException sqle) {
			//catch SQL Exceptions also
			throwException("Error while fetching values from repository", sqle);
		}
		
		// The empty string is the step's result on every path that does not throw.
		return ("");
	}

}
