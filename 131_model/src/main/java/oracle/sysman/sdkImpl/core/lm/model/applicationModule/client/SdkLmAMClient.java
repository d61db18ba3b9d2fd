/*
 * Client-side proxy for the SdkLmAM application module, holding no state of its own. Each method
 * forwards its call through riInvokeExportedMethod, passing the exported method name, an array of
 * parameter type names and a matching array of argument objects. It then casts the returned Object
 * to the interface's return type. The type-name strings must stay in step with the argument array
 * and the interface signature, because together they identify which exported method the call
 * targets.
 */
package oracle.sysman.sdkImpl.core.lm.model.applicationModule.client;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.client.remote.ApplicationModuleImpl;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.sdkImpl.core.lm.model.applicationModule.common.SdkLmAM;
import oracle.sysman.sdkImpl.core.lm.model.project.Project;
import oracle.sysman.sdkImpl.core.lm.model.task.EntityType;
import oracle.sysman.sdkImpl.core.lm.model.util.StringPair;

/**
 * Client class for SDK Application Module.
 *
 */
public class SdkLmAMClient extends ApplicationModuleImpl implements SdkLmAM
{
	public SdkLmAMClient()
	{	
	}
	
	/**
	 * Counts each task type by state, including subprocess and afterscript. 
	 * @param projectId
	 */
	public Map getTaskCounts(Integer projectId)
	{
		// The single-element type array pairs position by position with the single-element
		// argument array; adding a parameter means extending both in the same order.
		Object _ret =
			riInvokeExportedMethod(
				this,
				"getTaskCounts",
				new String[] {"java.lang.Integer" },
				new Object[] {
				projectId });
		// The reply comes back as a plain Object. A null reply passes through as null, while a
		// non-Map reply throws ClassCastException here.
		return ((Map)_ret);
	}
	
	/**
	 * Counts projects by state.
	 * Will return a list in the form of 
	 * [Name1=count, Name2=count, ..., NameN=count].
	 */
	public HashMap getProjectCounts()
	{
		// A method with no parameters passes null for both the type-name array and the argument
		// array.
		Object _ret =
			riInvokeExportedMethod(
				this,
				"getProjectCounts",
				null,
				null);
		return ((HashMap)_ret);
	}
	 
	public boolean isLegalStateChange (ProjectStatus fromState, ProjectStatus toState)
	{
		Object _ret =
			riInvokeExportedMethod(
				this,
				"isLegalStateChange",
				new String[] {"oracle.sysman.eml.ecm.lm.project.ProjectStatus",
				              "oracle.sysman.eml.ecm.lm.project.ProjectStatus" },
				new Object[] {
				fromState, toState });
		// Unboxes the Boolean reply, so a null reply would throw NullPointerException rather than
		// return false.
		return ((Boolean)_ret).booleanValue();
	}
	
	public void addUserComment (String comment, long projectId, long taskWorkItemId)
	{
		// Primitive long parameters are declared by the type name "long" but passed boxed as Long,
		// because the argument array can hold only objects. The three entries follow the order
		// comment, projectId, taskWorkItemId.
		riInvokeExportedMethod(
				this,
				"addUserComment",
				new String[] {"java.lang.String",
				              "long",
				              "long"},
				new Object[] {
				comment, new Long(projectId), new Long(taskWorkItemId) });
	
	}
	
	public void initManageProjectData(long projectId)
	{
		riInvokeExportedMethod(
				this,
				"initManageProjectData",
				new String[] {"long" },
				new Object[] {
				new Long(projectId) });
	}

	/**
	 * Sets the end date of a project.
	 *
	 * @param clientEndDate end date that user has entered in their local timezone
	 */
	public void setProjectEndDate(long projectID, Date clientEndDate)
	{
		// The Date is passed as given, with no timezone conversion on this side.
		riInvokeExportedMethod(
				this,
				"setProjectEndDate",
				new String[] {"long",
				              "java.util.Date" },
				new Object[] {
				new Long(projectID), clientEndDate });
	}

	/**
	 * Creates a new project like an existing one.
	 * @param  sourceProjectID project Id of the "like" project
	 * @param  clprojectName desired project name
	 * @return project Id of new project
	 */
	public Long createLikeProject (long sourceProjectID, String clprojectName)
	{
		Object _ret =
			riInvokeExportedMethod(
				this,
				"createLikeProject",
				new String[] {"long",
				              "java.lang.String" },
				new Object[] {
				new Long(sourceProjectID), clprojectName });
		// Returned as a Long object, so a null reply reaches the caller as null instead of failing
		// on unboxing.
		return ((Long)_ret);
	
	}

	public ArrayList<EntityType> getAllProjectsTargetList()
	{
		Object _ret =
			riInvokeExportedMethod(
				this,
				"getAllProjectsTargetList",
				null,
				null);
		// The cast is unchecked because of generic erasure. A list holding other element types
		// passes here and fails only when a caller reads an element as EntityType.
		return ((ArrayList<EntityType>)_ret);
	}
	
	public void cancelProjects (ArrayList<Long> projects)
	{
		// For a generic parameter, the type name is written with its type argument included, as
		// the string shows.
		riInvokeExportedMethod(
				this,
				"cancelProjects",
				new String[] {"java.util.ArrayList<java.lang.Long>" },
				new Object[] {
				projects });
	}
	
	public void changeProjectOwner (ArrayList<Long> projects, String newOwner)
	{
		// The list and the new owner are sent together in one call, in the order the type names
		// declare.
		riInvokeExportedMethod(
				this,
				"changeProjectOwner",
				new String[] {"java.util.ArrayList<java.lang.Long>",
	              "java.lang.String" },
				new Object[] {
				projects, newOwner });
	}

	public void initProjectDashboardData ()
	{
		// Nothing is returned; the call is made only for its effect on the remote module.
		riInvokeExportedMethod(
				this,
				"initProjectDashboardData",
				null, null);
	}
	
	public List<StringPair> initAssignToList ()
	{
		Object _ret = riInvokeExportedMethod(
				this,
				"initAssignToList",
				null, null);
		// The unchecked cast does not verify element types, so a mismatch surfaces only when an
		// element is used as a StringPair.
		return ((List<StringPair>)_ret);
	}
	
	
	/**
	 * Delete a lite project
	 */
	public void deleteCreateLikeProject(Long clprojId)
	{
		riInvokeExportedMethod(
				this,
				"deleteCreateLikeProject",
				new String[] {"java.lang.Long" },
				new Object[] {
				clprojId });
	}

	/**
	 * replaces a lite project
	 */
	public void replaceProject(Project replacementProject)
	{
		// The Project object itself is the argument, and its parameter type is named by its fully
		// qualified class name.
		riInvokeExportedMethod(
				this,
				"replaceProject",
				new String[] {"oracle.sysman.sdkImpl.core.lm.model.project.Project" },
				new Object[] {
				replacementProject });
	}
	/**
	 * Delete projects
	 */
	public String deleteProjects(ArrayList<Long> projListToBeDeleted)
	{
		Object _ret =
			riInvokeExportedMethod(
				this,
				"deleteProjects",
				new String[] {"java.util.ArrayList<java.lang.Long>" },
				new Object[] {
				projListToBeDeleted });
		// Hands back the String reply unchanged.
		return ((String)_ret);		
	}

}
