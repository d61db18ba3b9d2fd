/*
 * Defines the checked exception for VTWrapper failures, built from a bundle key plus arguments.
 * The bundle is reached through TaasContext.getContext(), so every constructor except the
 * cause-only one needs that context to be available when the exception is created. The resolved
 * text is then filled in with java.text.MessageFormat.
 */
package oracle.sysman.ssa.taas.model.exception;

import java.text.MessageFormat;

import oracle.sysman.ssa.taas.model.common.TaasContext;

public class VTWrapperException extends Exception
{
	/**
	 * Keys for failures to find an assembly, GVM, zone, deployment target or deployment plan.
	 */
	public static final String	EXCEPTION_VTWRAPPER_ASSEMBLY_NOT_FOUND								= "EXCEPTION_VTWRAPPER_ASSEMBLY_NOT_FOUND";
	public static final String	EXCEPTION_VTWRAPPER_GVM_NOT_FOUND									= "EXCEPTION_VTWRAPPER_GVM_NOT_FOUND";
	public static final String	EXCEPTION_VTWRAPPER_ZONE_OVM_NOT_FOUND								= "EXCEPTION_VTWRAPPER_ZONE_OVM_NOT_FOUND";
	public static final String	EXCEPTION_VTWRAPPER_DEPLOYMENT_TARGET_NOT_FOUND						= "EXCEPTION_VTWRAPPER_DEPLOYMENT_TARGET_NOT_FOUND";
	public static final String	EXCEPTION_VTWRAPPER_DEPLOYMENT_PLAN_NOT_FOUND						= "EXCEPTION_VTWRAPPER_DEPLOYMENT_PLAN_NOT_FOUND";

	/**
	 * Keys for failures while creating or submitting deployment plans and their requests.
	 */
	public static final String	EXCEPTION_VTWRAPPER_CRREATE_DEPLOYMENTPLAN							= "EXCEPTION_VTWRAPPER_CRREATE_DEPLOYMENTPLAN";
	public static final String	EXCEPTION_VTWRAPPER_SUBMIT_ASSEMBLY_DEPLOYMENTPLAN_REQUEST			= "EXCEPTION_VTWRAPPER_SUBMIT_ASSEMBLY_DEPLOYMENTPLAN_REQUEST";
	public static final String	EXCEPTION_VTWRAPPER_CRREATE_DEPLOYMENTPLAN_REQUEST					= "EXCEPTION_VTWRAPPER_CRREATE_DEPLOYMENTPLAN_REQUEST";
	public static final String	EXCEPTION_VTWRAPPER_ASSEMBLY_INSTANCE_NAME							= "EXCEPTION_VTWRAPPER_ASSEMBLY_INSTANCE_NAME";

	public static final String	EXCEPTION_VTWRAPPER_GVM_OPERATION									= "EXCEPTION_VTWRAPPER_GVM_OPERATION";
	public static final String	EXCEPTION_VTWRAPPER_ASSEMBLY_INSTANCE_OPERATION						= "EXCEPTION_VTWRAPPER_ASSEMBLY_INSTANCE_OPERATION";

	/**
	 * Keys for status, information, evaluation and query failures on targets, assembly instances,
	 * tiers and GVMs.
	 */
	public static final String	EXCEPTION_VTWRAPPER_QUERY_TARGET_STATUS								= "EXCEPTION_VTWRAPPER_QUERY_TARGET_STATUS";
	public static final String	EXCEPTION_VTWRAPPER_ASSEMBLY_INSTANCE_GUID							= "EXCEPTION_VTWRAPPER_ASSEMBLY_INSTANCE_GUID";
	public static final String	EXCEPTION_VTWRAPPER_QUERY_TARGET_INFO								= "EXCEPTION_VTWRAPPER_QUERY_TARGET_INFO";
	public static final String	EXCEPTION_VTWRAPPER_QUERY_ASSEMBLY_INSTANCE_STATUS					= "EXCEPTION_VTWRAPPER_QUERY_ASSEMBLY_INSTANCE_STATUS";
	public static final String	EXCEPTION_VTWRAPPER_EVALUATE_DEPLOYMENT_PLAN						= "EXCEPTION_VTWRAPPER_EVALUATE_DEPLOYMENT_PLAN";
	public static final String	EXCEPTION_VTWRAPPER_EVALUATE_DEPLOYMENT_PLAN_NOT_ZONE				= "EXCEPTION_VTWRAPPER_EVALUATE_DEPLOYMENT_PLAN_NOT_ZONE";
	public static final String	EXCEPTION_VTWRAPPER_EVALUATE_DEPLOYMENT_PLAN_NOT_SCALABLE			= "EXCEPTION_VTWRAPPER_EVALUATE_DEPLOYMENT_PLAN_NOT_SCALABLE";

	public static final String	EXCEPTION_VTWRAPPER_QUERY_TIERNAME									= "EXCEPTION_VTWRAPPER_QUERY_TIERNAME";
	public static final String	EXCEPTION_VTWRAPPER_QUERY_GVM_COUNT									= "EXCEPTION_VTWRAPPER_QUERY_GVM_COUNT";

	public static final String	EXCEPTION_VTWRAPPER_QUERY_GVM_NAMES									= "EXCEPTION_VTWRAPPER_QUERY_GVM_NAMES";

	public static final String	EXCEPTION_VTWRAPPER_QUERY_GVM_NAMES_TIER							= "EXCEP TION_VTWRAPPER_QUERY_GVM_NAMES_TIER";

	/**
	 * This is the only constructor that does not touch TaasContext, so it still works when no
	 * context can be obtained.
	 */
	public VTWrapperException(Throwable cause)
	{
		super(cause);
	}

	public VTWrapperException(String message, Object[] arguments, Throwable cause)
	{
		// For example, bundle text "Tier {0} has {1} VMs" with arguments {"web", 3} gives "Tier
		// web has 3 VMs". MessageFormat treats a single quote as an escape, so bundle text needs a
		// doubled apostrophe to show one. A placeholder with no matching argument stays as literal
		// text such as {2}.
		super(MessageFormat.format(TaasContext.getContext().getStringFromResourceBundle(message), arguments), cause);
	}

	public VTWrapperException(String message, Object[] arguments)
	{
		// No constructor here takes a bare key, so callers with nothing to substitute still pass
		// an arguments array, which may be empty.
		super(MessageFormat.format(TaasContext.getContext().getStringFromResourceBundle(message), arguments));
	}
}
