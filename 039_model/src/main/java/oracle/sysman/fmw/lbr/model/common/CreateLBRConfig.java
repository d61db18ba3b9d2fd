/*
 * Creates the LBR configuration rows for a routing setup. It reads the LBR id, service instance,
 * routing protocol, ports, LBR type and candidate hosts from variables, picks the host and URI to
 * record, then calls LBRUtil.createLBRConfig once per protocol. An HTTP_HTTPS protocol gets two
 * rows. A port given as "NA", empty or missing becomes null. Any failure, including an unsupported
 * protocol, is reported through throwException.
 */
package oracle.sysman.fmw.lbr.model.common;

import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.fmw.lbr.pojo.enums.LBRProtocols;
import oracle.sysman.fmw.lbr.pojo.util.LBRConfigDetail;
import oracle.sysman.fmw.lbr.pojo.util.LBREntry;
import oracle.sysman.fmw.lbr.pojo.util.LBRUtil;

/*
 * If the LBR is running in HTTP or HTTPS mode then create an appropriate
 * LBR Configuration entry.
 */
public class CreateLBRConfig extends CommonCompute {
	/**
	 * Used unless a THIRD_PARTY run supplies a non-empty uriPrefix.
	 */
	private static final String DEFAULT_URI = "/";
	/**
	 * Recorded as the traffic type on every configuration created here.
	 */
	private static final String DEFAULT_TRAFFIC_TYPE = "Internal";
	@Override
	public Object execute(Object[] strings) throws ProcedureException {
		try{
			String lbrIdStr = getVariableValueAsString("lbrId");
			// A null or non-numeric id makes parseInt throw, which the catch reports.
			Integer lbrId = Integer.parseInt(lbrIdStr);
			
			String serviceInstanceId = getVariableValueAsString("serviceInstanceId");
			String protocol = getVariableValueAsString("routingProtocol");
			Integer httpPort=null,httpsPort=null;
			
			String httpPortStr = getVariableValueAsString("httpPort");
			// For example, "8080" gives 8080, while "NA" or "" leaves httpPort null.
			if(httpPortStr != null && !httpPortStr.isEmpty() &&  !httpPortStr.equals("NA"))
				httpPort = Integer.parseInt(httpPortStr);
			
			String httpsPortStr = getVariableValueAsString("httpsPort");
			if(httpsPortStr != null && !httpsPortStr.isEmpty() &&  !httpsPortStr.equals("NA"))
				httpsPort = Integer.parseInt(httpsPortStr);
			
			String typeoflbr = 	getVariableValueAsString("typeOfLBR");
			String vip = getVariableValueAsString("virtualIpAddress");
			String frontEndHost = getVariableValueAsString("frontEndHost");
			
			String lbrHost="";
			
			// OTD with a non-empty virtual IP uses that IP, and THIRD_PARTY uses frontEndHost.
			// Every other case, such as OHS or OTD with an empty IP, reads the host from the
			// stored LBR entry. typeOfLBR and virtualIpAddress must be non-null.
			if(typeoflbr.equalsIgnoreCase("OTD") && !vip.isEmpty()){
				lbrHost=vip;
			}else if(typeoflbr.equalsIgnoreCase("THIRD_PARTY")){
				lbrHost = frontEndHost;
			}else{
			LBREntry lbr = LBRUtil.getLBREntry(getConn(), lbrId);
				lbrHost = lbr.getLbrHost();	
			}
			
			String uri = DEFAULT_URI;
			if(typeoflbr.equalsIgnoreCase("THIRD_PARTY")){
				String tmpUri = getVariableValueAsString("uriPrefix");
				if(tmpUri != null && !tmpUri.isEmpty())
					uri = tmpUri;
			}
			LBRConfigDetail lbrConfig;
			// Protocol matching here ignores case.
			if(protocol.equalsIgnoreCase(LBRProtocols.HTTP.getLbrProtocol())){
				lbrConfig = LBRUtil.createLBRConfig(getConn(), serviceInstanceId, lbrId, DEFAULT_TRAFFIC_TYPE, LBRProtocols.HTTP.getLbrProtocol(), lbrHost, httpPort, uri);
				writeDebugMsgToJobLog("Created LBR Configuration: "+lbrConfig.toString()+"\n");
			}else if(protocol.equalsIgnoreCase(LBRProtocols.HTTPS.getLbrProtocol())){
				lbrConfig = LBRUtil.createLBRConfig(getConn(), serviceInstanceId, lbrId, DEFAULT_TRAFFIC_TYPE, LBRProtocols.HTTPS.getLbrProtocol(), lbrHost, httpsPort, uri);
				writeDebugMsgToJobLog("Created LBR Configuration: "+lbrConfig.toString()+"\n");
			}else if(protocol.equalsIgnoreCase(LBRProtocols.HTTP_HTTPS.getLbrProtocol())){
				// HTTP_HTTPS creates an HTTP row with httpPort and then an HTTPS row with
				// httpsPort, using the same host and URI. Afterwards lbrConfig holds the second
				// row.
				lbrConfig = LBRUtil.createLBRConfig(getConn(), serviceInstanceId, lbrId, DEFAULT_TRAFFIC_TYPE, LBRProtocols.HTTP.getLbrProtocol(), lbrHost, httpPort, uri);
				writeDebugMsgToJobLog("Created LBR Configuration: "+lbrConfig.toString()+"\n");
				lbrConfig = LBRUtil.createLBRConfig(getConn(), serviceInstanceId, lbrId, DEFAULT_TRAFFIC_TYPE, LBRProtocols.HTTPS.getLbrProtocol(), lbrHost, httpsPort, uri);
				writeDebugMsgToJobLog("Created LBR Configuration: "+lbrConfig.toString()+"\n");
			}else{
				// Thrown inside the try block, so it reaches the catch and is wrapped with the
				// step's prefix.
				throw new ProcedureException("Unsupported LBR Routing Protocol :"+protocol);
			}

		}catch (Exception e) {
			throwException("Error while creating LBR configuration", e);
		}
		return "";
	}
}
