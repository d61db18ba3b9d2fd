/*
 * Declares how provisioning assignments are found, created and updated, in a general form and in
 * image and suite variants. A caller gets a blank state from a new...State method for a
 * configuration URN, fills it in, then passes it to a new...Assignment method. The update methods
 * also take a state and additionally declare StaleDataException. AssignmentManagerFactory loads
 * the implementation.
 */
package oracle.sysman.emgc.provision.assignment;

import oracle.sysman.emgc.provision.URN;

public interface AssignmentManager {

  /**
   * Searches by criteria and wraps the matches in a results object, unlike getPendingAssignments,
   * which takes no criteria and returns a plain array.
   */
  public ProvisioningAssignmentSearchResults getAssignments(
      ProvisioningAssignmentSearchCriteria criteria)
      throws AssignmentException;

  public ProvisioningAssignment getProvisioningAssignment(URN assignmetUrn) 
      throws AssignmentException;
  
  public ProvisioningImageAssignment getProvisioningImageAssignment(URN assignmentUrn)
      throws AssignmentException;

  public ProvisioningSuiteAssignment getProvisioningSuiteAssignment(URN assignmentUrn)
      throws AssignmentException;

  public ProvisioningAssignment[] getPendingAssignments() 
      throws AssignmentException;
  
  public ProvisioningAssignment newProvisioningAssignment(
      ProvisioningAssignmentState state) throws AssignmentException;
  
  public ProvisioningImageAssignment newImageAssignment(
      ProvisioningAssignmentState state) throws AssignmentException;
  
  public ProvisioningSuiteAssignment newSuiteAssignment(
      ProvisioningAssignmentState state) throws AssignmentException;
  
  public ProvisioningAssignment updateProvisioningAssignment(
      ProvisioningAssignmentState state) throws StaleDataException,
      AssignmentException;
  
  public ProvisioningImageAssignment updateImageAssignment(
      ProvisioningAssignmentState state) throws StaleDataException,
      AssignmentException;
  
  public ProvisioningSuiteAssignment updateSuiteAssignment(
      ProvisioningAssignmentState state) throws StaleDataException,
      AssignmentException;
    
  /**
   * Only this state factory takes an explicit ProvisioningAssignmentType; the image and suite
   * variants take just the configuration URN.
   */
  public ProvisioningAssignmentState newProvisioningAssignmentState(
      URN configUrn, ProvisioningAssignmentType type)
      throws AssignmentException;

  public ProvisioningAssignmentState newImageAssignmentState(URN configUrn)
      throws AssignmentException;

  public ProvisioningAssignmentState newSuiteAssignmentState(URN configUrn)
      throws AssignmentException;

}
