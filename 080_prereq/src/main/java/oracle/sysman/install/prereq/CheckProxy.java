/*
 * Checks the http_proxy environment variable and reports one detail pairing the bundle's expected
 * text PREREQ_0004 with the observed value.
 */
package oracle.sysman.install.prereq;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.install.prereq.resource.ResourceBundleManager;
import oracle.sysman.oip.oipc.oipcr.OipcrIResult;
import oracle.sysman.oip.oipc.oipcr.OipcrIRulesEngine;
import oracle.sysman.oip.oipc.oipcr.OipcrResult;
import oracle.sysman.oip.oipc.oipcr.OipcrResultDetails;

public class CheckProxy {

	/**
	 * Passes only when the http_proxy environment variable is not set; fails when it is set,
	 * including when it is set to an empty value.
	 */

	public static OipcrIResult checkhttp(OipcrIRulesEngine oRulesEngine,
			String sRefFile) {
		
			// The environment is read at call time; the rules engine and reference file are not
			// consulted, so a null engine still yields a result.
			String actualproxy_value = System.getenv("http_proxy");
		
		boolean isSuccess = false;
		String sActualValue = "";
		String sExpectedValue = "";
		OipcrIResult oResult = OipcrResult.NOT_EXECUTED_RESULT;
		List oResDetails = new ArrayList(1);
		sExpectedValue = ResourceBundleManager.getString("PREREQ_0004");
		
		if (actualproxy_value == null)
		{
			isSuccess = true;
			sActualValue = ResourceBundleManager.getString("PREREQ_0005");
		}
			
		else
		{
			// A blank value, including one made only of whitespace, still fails, but the detail
			// shows fixed text instead of the blank value.
			if(actualproxy_value.trim().length() == 0)
			{
				sActualValue = "value is set to empty";
			}
			else
			{
				sActualValue = actualproxy_value;
            }
		}
		
		OipcrIResult oRes;
		if (isSuccess) {
			oRes = OipcrResult.PASSED_RESULT;
		} else {
			oRes = OipcrResult.FAILED_RESULT;
		}
		oResDetails.add(new OipcrResultDetails(sActualValue, sExpectedValue,
				oRes));
		oResult = new OipcrResult(oResDetails);
		return oResult;

	}
}
