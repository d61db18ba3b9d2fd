/*
 * Decides whether the OMS host and upload port given as system properties point at a reachable
 * OMS, and wraps the outcome in a rules-engine result. checkForValidOMSHostandPort checks that the
 * port parses as an int through isPortNumeric and then calls validateOMS. validateOMS queries the
 * genwallet servlet over https, then over http, through GetSecPortPrereq and returns a status
 * code. Codes 1 and 2 fail the check and codes 0 and 3 pass it.
 */
package oracle.sysman.install.prereq;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.install.prereq.resource.GetSecPortPrereq;
import oracle.sysman.install.prereq.resource.ResourceBundleManager;
import oracle.sysman.install.prereq.resource.SecConstantsPrereq;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;
import oracle.sysman.oii.oiix.OiixResourceBundle;
import oracle.sysman.oip.oipc.oipcr.OipcrExecuteRuleException;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;

public class CheckOMSHostandPort {
    public static OipcrIResult checkForValidOMSHostandPort(
        OipcrIRulesEngine oRulesEngine, String sRefFile) {
	
	OipcrIResult oRes = OipcrResult.NOT_EXECUTED_RESULT;
       	
        List oResDetails = new ArrayList();
        if (oRulesEngine != null) {    		
                
           // Both values are JVM system properties, so they must be set before this check runs; an
           // unset value is null, which the tests below treat like an empty string.
           String omsHost= System.getProperty("OMS_HOST");
           String omsPort= System.getProperty("EM_UPLOAD_PORT");
	
	   String actualResult = "OMS Host: "+omsHost+", EM Upload Port: "+omsPort+" provided is not valid";
	   String expectedResult = "OMS Host: "+omsHost+", EM Upload Port: "+omsPort+" provided is valid";;

	   OiiolTextLogger.appendText("The value of OMS_HOST is "+omsHost+"\n");
	   OiiolTextLogger.appendText("The value of EM_UPLOAD_PORT is "+omsPort+"\n");

	   // The outer test holds when at least one value is non-empty, the inner one only when both
	   // are; host "omshost" with no port therefore passes with "OMS Host or EM Upload port not
	   // specified".
	   if(((null != omsHost) && (!"".equals(omsHost))) ||((null != omsPort) && (!"".equals(omsPort)))) {
	   	if((null != omsHost) && (!"".equals(omsHost)) &&((null != omsPort) && (!"".equals(omsPort)))){
			if (!isPortNumeric(omsPort)) {
			  OiiolTextLogger.appendText(ResourceBundleManager.getString("VALID_OMS2"));
		          oRes = OipcrResult.FAILED_RESULT;
			} else {
			  int status = validateOMS(omsHost, omsPort);
			  if (status == 1 || status == 2){
	  		    System.out.println("Return status:"+status+"-Either oms port passed is not valid or oms url is not accessible");
	  		    System.out.println(ResourceBundleManager.getString("VALID_OMS4"));
			    OiiolTextLogger.appendText(ResourceBundleManager.getString("VALID_OMS4"));
		            oRes = OipcrResult.FAILED_RESULT;
			  } else if (status == 0){
			    OiiolTextLogger.appendText("Return status:"+status+"-oms http port is passed");
		            oRes = OipcrResult.PASSED_RESULT;
			    actualResult = expectedResult;
			  } else if (status == 3){
			    OiiolTextLogger.appendText("Return status:"+status+"-oms https port is passed");
		            oRes = OipcrResult.PASSED_RESULT;
			    actualResult = expectedResult;
			  } 
			}
		} else {
			actualResult = "OMS Host or EM Upload port not specified";
		        oRes = OipcrResult.PASSED_RESULT;
		}

	  } else {
		actualResult = "OMS Host and EM Upload port not specified";
		oRes = OipcrResult.PASSED_RESULT;	
	  } 	

   	  // expectedResult always holds the "is valid" text; the detail pairs it with the actual text
   	  // and the chosen state, and the result is built from this one-element list.
   	  oResDetails.add(new OipcrResultDetails(actualResult, expectedResult, oRes));
	  oRes = new OipcrResult(oResDetails);
			
        } else {
			// With no rules engine nothing is checked, and a not-executed result carrying
			// OUI-15042 is returned.
			oRes = OipcrResult.getNotExecutedResult(new OipcrExecuteRuleException(			
				    "OUI-15042", OiixResourceBundle
				    .getString(
					   "oracle.sysman.oip.oipc.oipcr.resources.OipcrRuntimeRes",
				    "OUI-15042")));			
        }
    	return oRes;                    
     }
     
     /* This Method Contacts <oms-url> and check if connection is https or
      * http.
      * Return codes: 0 port read over https, 3 port read over http,
      * 2 no port returned, 1 OMS not reachable; the http result takes
      * precedence.
      */
     public static int validateOMS(String hostname, String port) {
        int portOut = -1;
      	int ret = 1;
	
	// Construct param string for https
    	String param = "https://" + hostname + ":" + port + "/" + SecConstantsPrereq.SERVELET_NAME+"/"+ SecConstantsPrereq.GEN_WALLET_SERVLET_NAME;
           
    	try{
	  GetSecPortPrereq gsp = new GetSecPortPrereq(param, false);
            // The reply body is parsed as an int; a non-numeric reply throws and is caught below,
            // leaving ret unchanged, while a reply of "-1" gives 2.
            portOut = gsp.getSecurePortForReturn();
	    if (portOut < 0) {
	      ret = 2;
	    } else {
	      ret = 0;
	    }

	    OiiolTextLogger.appendText("Return Status in https block:"+ret);

        }catch( Exception e){
    	  OiiolTextLogger.appendText("Connection refused"+e.getMessage());
        }

	// Construct param string for http
    	param = "http://" + hostname + ":" + port + "/" + SecConstantsPrereq.SERVELET_NAME+"/"+ SecConstantsPrereq.GEN_WALLET_SERVLET_NAME;
           
    	// This attempt runs even after https succeeded; success here replaces the https code,
    	// while an exception keeps it.
    	try{
	  GetSecPortPrereq gsp = new GetSecPortPrereq(param, false);
            portOut = gsp.getSecurePortForReturn();
	    if (portOut < 0) {
	      ret = 2;
	    } else {
	      ret = 3;
	    }

	    OiiolTextLogger.appendText("Return Status in http block:"+ret);
        }catch( Exception e){
    	  OiiolTextLogger.appendText("Connection refused"+e.getMessage()+" ret "+ret);
        }

        return new Integer(ret); 
    }

    /**
     * Only checks that the text parses as an int, so "-1" or "99999" pass.
     */
    public static boolean isPortNumeric(String num) {

		try {
			Integer.parseInt(num);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;

    }

}
