package oracle.sysman.install.oneclick.queries;

import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

/**
 * Returns an Integer. 0 means the port answers over http with a secure port, 3 means it answers
 * over https with one, and 2 means no secure port was found. It stays 1 when the https probe
 * throws.
 */
public class getOMSSecure implements OiilQuery {
	
	public Object performQuery(Vector inputs) throws OiilQueryException {

		Object ret;
		String hostname = (String) retItem(inputs, "hostname");
		String port = (String) retItem(inputs, "port");
		//Check for logging enabled or not
		boolean isDebug = false;
		// Debug output is on only when the property parses as true.
		if (System.getProperty("oracle.installer.debug") != null)
			isDebug = Boolean.parseBoolean(System.getProperty("oracle.installer.debug"));

		//First is to connect to the port as a http.
		int portOut = -1;
		int ret_val = 1;
		String param = "http://" + hostname + ":" + port + "/em/";
		try {
			GetSecPort gsp = new GetSecPort(param, false);
			// A negative result means no secure port was found. This is reported as 2 without
			// trying https.
			portOut = gsp.getSecurePortForReturn();
			if (portOut < 0) {
				//If not a http port it is not a admin panl port. So raise WARNING.
				ret_val = 2;
				ret = new Integer(ret_val);
				return ret;
			} else {
				//All well. No problem.
				ret_val = 0;
				ret = new Integer(ret_val);
				return ret;
			}
		} catch (Exception e) {
			if(isDebug){
				System.out.println("Following exception has occurred while trying to connect to Management Service as http Port" +e.getMessage()) ;
			}
			//If not http to https determination
			param = "https://" + hostname + ":" + port + "/em/";
			try {
				GetSecPort gsp = new GetSecPort(param, false);
				portOut = gsp.getSecurePortForReturn();
				if (portOut < 0) {
					//if not https or http.
					ret_val = 2;
				} else {
					//If https is successful, it is a admin panel port. Status OK. 
					ret_val = 3;
				}
			} catch (Exception e1) {
				if(isDebug){
					System.out.println("Following exception has occurred while trying to connect to Management Service as https Port" +e1.getMessage());
				}
				ret = new Integer(ret_val);
				return ret;
			}
			ret = new Integer(ret_val);
			return ret;
		}
	}

	public Object retItem(Vector inputs, String param) {

		int pos = OiixVectorOps.vectIndexOf(inputs, param);
		if (pos == -1) {
			return null;
		}
		OiilActionInputElement aie = (OiilActionInputElement) inputs.elementAt(pos);
		return aie.getObject();
	}

	public static void main (String args[])
	{
		getOMSSecure omssecure = new getOMSSecure();
		Vector inputs = new Vector();
		inputs.addElement(new OiilActionInputElement("hostname", "omshost.example"));
		inputs.addElement(new OiilActionInputElement("port","1159"));
		try{
		Integer ret = (Integer)omssecure.performQuery(inputs);
		System.out.println(" Return value : " + ret);
		}catch (Exception e){}

	}

}
