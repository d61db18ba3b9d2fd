package oracle.sysman.emmos.mos.model.facade;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.mos.model.MOSException;
import oracle.sysman.emInternalSDK.core.mos.model.data.MOSSession;
import oracle.sysman.emInternalSDK.core.mos.model.facade.IMOSSelfUpdateFacade;
import oracle.sysman.emInternalSDK.core.mos.model.httpconn.ISupportConnection;
import oracle.sysman.emInternalSDK.core.mos.model.httpconn.SupportConnectionFactory;

/**
 * Fetches the Self Update metadata from the MOS support server through an ISupportConnection.
 */
public class MOSSelfUpdateFacade implements IMOSSelfUpdateFacade {

    // The URI part of the full URL for Self Update service
    private String SELF_UPDATE_URI = "oauth/main/emupdate";

    private static final String PARAM_CLIENT = "client";
    private static final String CLIENT_NAME = "mos";

    private static final String PARAM_CMD = "cmd";
    private static final String GET_METADATA_CMD = "getMetadata";

    /**
     * This function will get the Self Update metadata document from
     * the pre-determined URL as an xml string.
     *
     * @param p_mosSession MOSSession object
     * @return the metadata in xml string
     * @throws MOSException
     */
    public String getSelfUpdateMD( MOSSession p_mosSession ) throws MOSException {

        ISupportConnection supportConn = SupportConnectionFactory.
                getSupportConnection(SupportConnectionFactory.
                                     SupportServerNames.MOS);

        // The request sends cmd=getMetadata and client=mos as query parameters to the Self Update
        // URI.
        Map<String, String> paramsMap = new HashMap<String, String>();
        //set the command you want to execute on the server.
        paramsMap.put(PARAM_CMD, GET_METADATA_CMD);
        paramsMap.put(PARAM_CLIENT, CLIENT_NAME);

        try {

            String selfUpdateMDXML =
                supportConn.doGet(p_mosSession, SELF_UPDATE_URI, paramsMap);
            return selfUpdateMDXML;

        } catch (MOSException e) {
            // The first constructor argument is empty and the detail message carries the cause,
            // unlike the patch facade, which puts its text first.
            throw new MOSException("",
                                   "Unable to get response from EM Self Update service from Oracle : " +
                                   e.getMessage(), e);
        }
    }
}
