/*
 * Holds the navigation outcome strings for the request dashboard, all-requests and request detail
 * pages, each paired with the name of the input parameter that the page reads.
 */
package oracle.sysman.ssa.cloud.model.service;

public class SsaXaasConstants  {
	
	public static final String SSA_REQUEST_DASHBOARD_ACTION_OUTCOME = "goto_ssa-xaas-request-dashboard";
	public static final String SSA_REQUEST_DASHBOARD_INPUT_PARAM_INVOKING_SERVICE = "invokingService";
	
	public static final String SSA_ALL_REQUESTS_ACTION_OUTCOME = "goto_ssa-xaas-request-all-requests";
	public static final String SSA_ALL_REQUESTS_INPUT_PARAM_INVOKING_SERVICE = "invokingService";
	
	public static final String SSA_REQUEST_DETAIL_ACTION_OUTCOME = "goto_ssa-xaas-request-detail";
	public static final String SSA_REQUEST_DETAIL_INPUT_PARAM_REQ_ID= "requestId";
	
}
