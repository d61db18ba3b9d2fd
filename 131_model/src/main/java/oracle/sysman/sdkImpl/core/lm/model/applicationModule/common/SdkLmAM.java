package oracle.sysman.sdkImpl.core.lm.model.applicationModule.common;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.jbo.ApplicationModule;
import oracle.sysman.eml.ecm.lm.project.ProjectStatus;
import oracle.sysman.sdkImpl.core.lm.model.project.Project;
import oracle.sysman.sdkImpl.core.lm.model.task.EntityType;
import oracle.sysman.sdkImpl.core.lm.model.util.StringPair;

/**
 * Methods listed here are the ones the client class forwards by name, so a rename or a changed
 * parameter type must be made in both places.
 */
public interface SdkLmAM extends ApplicationModule
{
	
	  /**
	   * The (top-level) DataControl for this AM.
	   */
	  final static String S_SDK_LM_AM_DC_NAME = "SdkLmAMDataControl";
	  
	  /**
	   * Counts each task type by state, including subprocess and afterscript. 
	   * Will return a list in the form of
	   *   [TaskTypeName1=countMap, TaskTypeName2=countMap, TaskTypeNameN=countMap],
	   * where :
	   * countMap = [TaskState1=count, TaskState2=count, ..., TaskStateN=count]  
	   * @param projectId
	   */
	  Map getTaskCounts(Integer projectId);
	  
	  /**
	   * Counts projects by state.
	   * Will return a list in the form of 
	   * [Name1=count, Name2=count, ..., NameN=count].
	   */
	  HashMap getProjectCounts();
	  
	  /**
	   * Answers whether a project may move from fromState to toState.
	   */
	  boolean isLegalStateChange (ProjectStatus fromState, ProjectStatus toState);
	 
	  void addUserComment (String comment, long projectId, long taskWorkItemId);
	 
	  void initManageProjectData(long projectId);
	
	  void setProjectEndDate(long projectID, Date clientEndDate);
	  
	  /**
	   * Returns the id of the newly created project as a boxed Long.
	   */
	  Long createLikeProject(long projectID, String newName);


	  /**
	   * Gets the Target List available in the deployment
	   * @return list of targets
	   */
	  public ArrayList<EntityType> getAllProjectsTargetList();
	  
	  /**
	   * Takes a list of project ids to cancel.
	   */
	  void cancelProjects(ArrayList<Long> sourceProjectIdList);
	  
	  /**
	   * Assigns newOwner to every project in the list.
	   */
	  void changeProjectOwner(ArrayList<Long> projectIdList, String newOwner);
	  
	  /** 
	   * This method is called to pre-load project data upon entering the dashboard.
	   */
	  public void initProjectDashboardData ();
	  
	  /**
	   * Returns the entries for the assign-to list as string pairs.
	   */
	  public List<StringPair> initAssignToList ();
	  
	  /**
	   * deletes a lite project
	   * @param  clprojId Id of project to be deleted
	   */
	  public void deleteCreateLikeProject(Long clprojId);
	  

	  /**
	   * replaces a lite project
	   * @param  replacementProject the replacement project
	   */
	  public void replaceProject(Project replacementProject);


	  /**
	   * Deletes list of projects
	   * @param  projectIdList list containing the Ids of projects that are to be deleted
	   */
	  public String deleteProjects(ArrayList<Long> projectIdList);
	  
}
