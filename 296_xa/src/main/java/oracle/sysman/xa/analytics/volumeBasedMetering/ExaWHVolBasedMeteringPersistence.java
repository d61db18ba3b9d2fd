/*
 * Keeps the volume-based metering settings and upload state of one analytic in a single string
 * property named extract_details, which sits among the analytic's modifiable GEF properties. The
 * string joins its fields with (+): gateway URL, named credential, region, compartment, resource
 * OCID, a credential reference GUID and an optional proxy credential GUID. The sixth field points
 * to a stored credential that holds JSON for pending bytes and last upload time; retrieveNC reads
 * that JSON and the shared persistence utility writes it. Every read of the property goes through
 * getExtractionDetails and every write through setExtractionDetails, each using the injected
 * connection or else the execution context's.
 */
package oracle.sysman.xa.analytics.volumeBasedMetering;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.sysman.emInternalSDK.db.gef.pojo.bean.GefProperties;
import oracle.sysman.emInternalSDK.db.gef.pojo.util.GefDbUtils;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.analytics.opsiMetering.OpsIMeteringConstants;
import oracle.sysman.xa.analytics.opsiMetering.OpsIMeteringPersistenceUtil;

public class ExaWHVolBasedMeteringPersistence implements ExaWHVolBasedMeteringConstants, OpsIMeteringConstants {
    private static Logger mLogger
            = Logger.getLogger(ExaWHVolBasedMeteringPersistence.class.getName());
	private Connection m_conn;
	private String analyticId;
    /**
     * StringTokenizer treats each of these three characters as a separate delimiter and merges
     * runs of them, so an empty field yields no token; an empty proxy GUID at the end leaves six
     * tokens, not seven.
     */
    private static final String SEPARATOR_TOKEN = "(+)";
	
    /**
     * With no connection given, every property read and write takes the connection from the
     * current EMExecutionContext at the time of the call.
     */
    public ExaWHVolBasedMeteringPersistence(String analyticId)
    {
        this.analyticId = analyticId;
    }
	
	/**
	 * The supplied connection is used for all property reads and writes, and setExtractionDetails
	 * commits on it.
	 */
	public ExaWHVolBasedMeteringPersistence(Connection conn, String analyticId)
	{
		this(analyticId);
		m_conn = conn;
	}

    /**
     * Parses the stored extract_details string into a connection info object. Tokens 0 to 4 are
     * read by position and must be present. Token 5, the credential reference, is kept as is and
     * its JSON state is decoded into a resource detail. Token 6, when present, is the proxy
     * credential GUID. A failure to decode the JSON is logged, the detail stays unset and the rest
     * is still returned.
     */
    public ExaWHVolBasedMeteringConnectionInfo getLOpsIVolBasedMeteringConnectionInfo() 
	{
        ExaWHVolBasedMeteringConnectionInfo opsIConnectionInfo =new ExaWHVolBasedMeteringConnectionInfo();
        
        String remainingVal = "";
        String propVal = getExtractionDetails();

        // getExtractionDetails returns an empty string both when the property is absent and when
        // reading it fails, so both cases end here with null.
        if (propVal == null || propVal.trim().equals("")) { return null; }

        StringTokenizer st = new StringTokenizer(propVal, SEPARATOR_TOKEN);
        List<String> valList = new ArrayList<String>();
        while (st.hasMoreTokens()) {
            valList.add(st.nextToken());
        }
        
        if(valList.size() == 0) return null;
        
        opsIConnectionInfo.setGatewayAgentUrl(valList.get(0));
        opsIConnectionInfo.setOciNamedCredential(valList.get(1));
        opsIConnectionInfo.setRegion(valList.get(2));
        opsIConnectionInfo.setCompartmentOcid(valList.get(3));
        opsIConnectionInfo.setOpsIWHResourceOcid(valList.get(4));
        
        if (valList.size()>=6) {
            remainingVal = valList.get(5);
        }

        if (valList.size()>=7) {
            opsIConnectionInfo.setProxyCredentialGuid(valList.get(6));
        }

        if (remainingVal != null && !remainingVal.equals("")) {
            // store the credential reference of the encrypted state
            opsIConnectionInfo.setOpsIWHDetailsJson(remainingVal);

            // An unknown reference or a credential service error makes retrieveNC return null,
            // which skips decoding and leaves the detail unset.
            String jsonValue = retrieveNC(remainingVal);

            if (jsonValue != null && !jsonValue.equals("")) {
                try {
                    ObjectMapper mapper = new ObjectMapper();
                    mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                    OpsIWarehouseResourceDetail detail = mapper.readValue(jsonValue, new TypeReference<OpsIWarehouseResourceDetail>() {
                    });

                    opsIConnectionInfo.setOpsIWarehouseResourceDetail(detail);
                    mLogger.info(" getLOpsIVolBasedMeteringConnectionInfo run successfully");
                } catch (Exception e) {
                    mLogger.info(" getLOpsIVolBasedMeteringConnectionInfo Exception :" + e.getMessage());
                }
            }
        }
        
        return opsIConnectionInfo;
    }
	
    /**
     * Stores a new extract_details string built from the arguments and reuses any existing
     * credential reference, so the saved pending bytes and upload time carry over. With a null
     * proxy the stored value takes the form url(+)nc(+)region(+)comp(+)ocid(+)guid(+).
     */
    public void addOpsIVolBasedMeteringConnectionInfo(String gatewayAgentUrl,
                                                      String ociNamedCredential,
                                                      String ociRegion,
                                                      String compartmentId,
                                                      String opsIWHResourceOcid,
                                                      String proxyCredentialGuid) throws SQLException {
        StringBuilder sb = new StringBuilder()
                .append(gatewayAgentUrl).append(SEPARATOR_TOKEN)
                .append(ociNamedCredential).append(SEPARATOR_TOKEN)
                .append(ociRegion).append(SEPARATOR_TOKEN)
                .append(compartmentId).append(SEPARATOR_TOKEN)
                .append(opsIWHResourceOcid);

        // Must run before setExtractionDetails because it reads the old stored value; it also
        // turns an inline JSON sixth field into a credential reference.
        String credRefGuid = getEncryptedEMState();
        if (credRefGuid == null || credRefGuid.equals(""))  {
            // With no reference yet, a new credential is created that holds the JSON of a default
            // detail, whose pending bytes and upload time are both 0.
            OpsIWarehouseResourceDetail opsIWarehouseResourceDetail = new OpsIWarehouseResourceDetail();
            ObjectMapper mapper = new ObjectMapper();

            mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
            mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);
            String jsonString = "";
            try {
                jsonString = mapper.writeValueAsString(opsIWarehouseResourceDetail);
                credRefGuid = OpsIMeteringPersistenceUtil.createNC(jsonString);
            } catch (Exception e) {
                mLogger.severe("addOpsIVolBasedMeteringConnectionInfo Exception:" + e.getMessage());
            }
        }

        sb.append(SEPARATOR_TOKEN).append(credRefGuid);

        // append the last value - proxyCredentialGuid
        if (proxyCredentialGuid == null) proxyCredentialGuid = "";
        // A null proxy becomes an empty field so the text null is never stored; the trailing
        // separator then produces no token on read.
        sb.append(SEPARATOR_TOKEN).append(proxyCredentialGuid);
        setExtractionDetails(sb.toString());
    }
    
    /**
     * Reads the JSON held by the credential reference, replaces pending bytes and last upload time
     * unless the matching argument is -1, and writes the JSON back. For example, (guid, 500, -1)
     * sets pending bytes to 500 and keeps the stored upload time. Returns the newly serialized
     * JSON. When nothing is stored it returns what retrieveNC gave, null or empty. If the stored
     * JSON cannot be parsed, it returns that JSON unchanged and writes nothing.
     */
    public String updateEMState(String credRefGuid, long pendingBytes, long lastSuccessfulUploadTimeMS) {
        String jsonString = "";
        ObjectMapper mapper = new ObjectMapper();

        if (credRefGuid == null) return null;

        jsonString = retrieveNC(credRefGuid);
        if (jsonString != null && !jsonString.equals("")) {
            // if there is something in jsonString, then make the change
            try {
                mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
                OpsIWarehouseResourceDetail detail = mapper.readValue(jsonString, new TypeReference<OpsIWarehouseResourceDetail>() {
                });

                if (pendingBytes != -1)
                    detail.setPB(pendingBytes);
                if (lastSuccessfulUploadTimeMS != -1)
                    detail.setLsut(lastSuccessfulUploadTimeMS);

                // save the jsonString
                mapper.setSerializationInclusion(JsonInclude.Include.NON_NULL);
                mapper.setSerializationInclusion(JsonInclude.Include.NON_EMPTY);

                try {
                    jsonString = mapper.writeValueAsString(detail);

                    // save the value
                    OpsIMeteringPersistenceUtil.updateNC(credRefGuid, jsonString);
                    mLogger.info("Updated EM State:" + jsonString);
                } catch (Exception e) {
                    mLogger.severe("updateEMState Exception:" + e.getMessage());
                }
            } catch (Exception e) {

            }
        }
        return jsonString;
    }

    /**
     * Takes the credential reference from the sixth field of extract_details and passes both
     * values to updateEMState, where -1 leaves a value unchanged. A missing property or fewer than
     * six tokens is logged and ends the call; a reference with no stored JSON ends it silently.
     */
    public void updateExaWHDetails(long pendingBytes, long lastSuccessfulUploadTimeMS) throws SQLException {
        String propVal = getExtractionDetails();

        if (propVal == null || propVal.equals("")) {
            mLogger.severe("updateExaWHDetails : extraction info not found");
            return;
        }

        String remainingVal = "";

        StringTokenizer st = new StringTokenizer(propVal, SEPARATOR_TOKEN);
        List<String> valList = new ArrayList<String>();
        ObjectMapper mapper = new ObjectMapper();
        while (st.hasMoreTokens()) {
            valList.add(st.nextToken());
        }

        if (valList.size() < 6) {
            mLogger.severe("updateExaWHDetails : extraction details not found");
            return;
        }

        remainingVal = valList.get(5);

        if (remainingVal == null || remainingVal.equals("")) {
            mLogger.severe("updateExaWHDetails : extraction details not found");
            return;
        }

        // This check keeps an empty or missing credential away from updateEMState, which then
        // reads the credential a second time.
        String jsonValue = retrieveNC(remainingVal);

        if (jsonValue != null && !jsonValue.equals("")) {
            updateEMState(remainingVal, pendingBytes, lastSuccessfulUploadTimeMS);
        }
    }

    /**
     * Sets both values; -1 for either one keeps its stored value.
     */
    public void updateExaWHLastSuccessfulUploadTimeMS(long pendingBytes, long lastSuccessfulUploadTimeMS) throws SQLException {
        updateExaWHDetails(
                pendingBytes, lastSuccessfulUploadTimeMS
        );
    }

    /**
     * Passes -1 for the upload time so that only pending bytes change.
     */
    public void updateExaWHPendingBytes(long pendingBytes) throws SQLException {
        updateExaWHDetails(
                pendingBytes, -1
        );
    }

    /**
     * Deletes the credential named in the sixth field, then clears extract_details to an empty
     * string. A failed delete is only logged, and the property is still cleared. When nothing is
     * stored, the method returns without writing.
     */
    public void deleteOpsIVolBasedMeteringConnectionInfo() throws SQLException
    {
        // get the opsIConnectionInfo
        ExaWHVolBasedMeteringConnectionInfo exaWHVolBasedMeteringConnectionInfo = getLOpsIVolBasedMeteringConnectionInfo();

        // if exaWHVolBasedMeteringConnectionInfo is null, return
        if (exaWHVolBasedMeteringConnectionInfo == null) return;

        // get the credRefId
        String credRefId = exaWHVolBasedMeteringConnectionInfo.getOpsIWHDetailsJson();
        if (credRefId != null && !credRefId.equals("")) {
            // delete the credentials
            try {
                oracle
                        .sysman
                        .xa
                        .analytics
                        .opsiMetering
                        .OpsIMeteringPersistenceUtil
                        .deleteCredRefGuid(credRefId);

                mLogger.info("deleteOpsIVolBasedMeteringConnectionInfo successfully deleted " + credRefId);
            } catch (Exception e)
            {
                mLogger.severe("deleteOpsIVolBasedMeteringConnectionInfo failed to delete " + credRefId);
            }
        }

        setExtractionDetails("");
    }

    /**
     * Writes value into the analytic's extract_details property and commits. It reads the whole
     * modifiable property list, updates the matching entry in place (name compared ignoring case)
     * or appends a new one, and writes the full list back so the other properties are kept.
     */
    private void setExtractionDetails(String value) throws SQLException
    {
        Connection conn = m_conn;
		
		if (conn == null) {
			EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
			conn = cxt.getConnection();
		}
		
		ArrayList<GefProperties> gefMofiableProps = new ArrayList<GefProperties>();
		ArrayList<GefProperties> currentGefProps = GefDbUtils.getAnalyticInfo(conn,analyticId).getModifiableProps();
		GefProperties customProp = null;
		
		if (currentGefProps != null && currentGefProps.size() > 0)
		{
			gefMofiableProps = currentGefProps;
			mLogger.fine("Contains custom GEF Props");
			
			for (GefProperties prop : currentGefProps)
			{
				if(prop.getPropertyName().equalsIgnoreCase("extract_details"))
				{
					customProp = prop;
					mLogger.fine("before update: customProp is: " + customProp.getPropertyValue());
					break;
				}
			}
		}
		else
		{
			gefMofiableProps = new ArrayList<GefProperties>();
		}
		
		
			
		if(customProp != null)
		{
			customProp.setPropertyValue(value);
			mLogger.fine("Updated customProp: " + customProp.getPropertyName() + ":" +customProp.getPropertyValue());	
		}	
		else
		{
			customProp = new GefProperties();
			customProp.setPropertyName("extract_details");
			customProp.setPropertyValue(value);
			gefMofiableProps.add(customProp);
			mLogger.fine("Created new customProp: " + customProp.getPropertyName() + ":" +customProp.getPropertyValue());
		}
		
		GefDbUtils.updateModifiableProps(conn, analyticId, gefMofiableProps);
		// Commits on whichever connection was chosen, including one taken from the execution
		// context.
		conn.commit();
    }

    /**
     * Returns the stored extract_details value, or an empty string when the analytic has no
     * modifiable properties, none with that name, or the lookup throws. The stored value itself
     * may still be null.
     */
    private String getExtractionDetails()
    {
        try
        {
		Connection conn = m_conn;
		
		if (conn == null) {
			EMExecutionContext cxt = EMExecutionContext.getExecutionContext();
			conn = cxt.getConnection();
		}

        mLogger.info("getExtractionDetails conn:" + conn);

		ArrayList<GefProperties> gefMofiableProps = new ArrayList<GefProperties>();
		ArrayList<GefProperties> currentGefProps = GefDbUtils.getAnalyticInfo(conn,analyticId).getModifiableProps();
		GefProperties customProp = null;
		
		if (currentGefProps != null && currentGefProps.size() > 0)
		{
			gefMofiableProps = currentGefProps;
			mLogger.fine("Contains custom GEF Props");
			
			for (GefProperties prop : currentGefProps)
			{
				// The name match ignores case, as it does in setExtractionDetails.
				if(prop.getPropertyName().equalsIgnoreCase("extract_details"))
				{
					customProp = prop;
					mLogger.fine("Found custom GEF Prop extract_details");
					break;
				}
			}
			if(customProp != null)
			{
				return customProp.getPropertyValue();
			}
			else
			{
                return "";
			}
		}
		else
		{
			return "";
		}
        }
        catch (Exception e)
        {
            mLogger.severe("getExtractionDetails Exception" + e.getMessage());
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Returns the credential reference from the sixth field and creates it first when that field
     * still holds inline JSON. A value with no { is taken to be a reference already. A value with
     * { is stored as a new credential, and the property is rewritten with the reference in its
     * place. Returns null when nothing is stored or there are fewer than six tokens.
     */
    public String getEncryptedEMState() {
        String credIdVal = "";
        String propVal = getExtractionDetails();

        if (propVal == null || propVal.equals("")) return null;

        StringTokenizer st = new StringTokenizer(propVal, SEPARATOR_TOKEN);
        List<String> valList = new ArrayList<String>();
        while (st.hasMoreTokens()) {
            valList.add(st.nextToken());
        }

        if(valList.size() == 0) return null;

        if (valList.size()>=6) {
            credIdVal = valList.get(5);
        }
        
        if (credIdVal != null && !credIdVal.equals("")) {
            // if this is already the guid, then return this
            if (credIdVal.indexOf("{") == -1) {
                return credIdVal;
            }

            String credRefGuid = encryptEMState(credIdVal);

            // save the credRefGuid in place of jsonString
            StringBuilder sb = new StringBuilder();

            // Rejoins every token with (+) and puts the new reference at position 5, so six tokens
            // a..e plus JSON become a(+)b(+)c(+)d(+)e(+)reference.
            for (int i = 0; i < valList.size(); i++) {
                if (i != 0) sb.append(SEPARATOR_TOKEN);

                if (i == 5) {
                    sb.append(credRefGuid);
                } else {
                    sb.append(valList.get(i));
                }
            }
            try {
                // A failed save is only logged, and the new reference is still returned.
                setExtractionDetails(sb.toString());
            } catch (SQLException e) {
                mLogger.info("getEncryptedEMState SQLException: " + e.getMessage());
            }

            return credRefGuid;
        }

        // no such encrypted value available. So return null
        return null;
    }

    /**
     * Stores jsonVal as a new credential through the shared utility and returns its reference; any
     * failure is logged and an empty string is returned.
     */
    public String encryptEMState(String jsonVal)
    {
        String credRefGuid = "";
        try {
            mLogger.info("encryptEMState value: " + jsonVal);
            credRefGuid = OpsIMeteringPersistenceUtil.createNC(jsonVal);
            mLogger.info("encryptEMState id: " + credRefGuid);
        } catch (Exception e) {
            mLogger.severe("encryptEMState Exception:" + e.getMessage());
        }

        return credRefGuid;
    }

    /**
     * Looks up a credential by reference and returns its GENERIC_PASSWORD attribute as a String,
     * which is where this class keeps the JSON state. Returns null when the credential is null or
     * the service throws EMCredentialException; other exceptions propagate to the caller.
     */
    public static String retrieveNC(String credRefGuid) {
        try {
            EMCredentialService cs = EMSecurityContext.getCredentialService();
            EMCredential emc = cs.getCredentialReference(credRefGuid).getCredential();

            if (emc == null) return null;
            return new String(emc.getAttributeValue("GENERIC_PASSWORD"));
        }
        catch (EMCredentialException e) {
            mLogger.severe("retrieveNCExaWHState EMCredentialException:" + e.getMessage());
        }
        return null;
    }
}
