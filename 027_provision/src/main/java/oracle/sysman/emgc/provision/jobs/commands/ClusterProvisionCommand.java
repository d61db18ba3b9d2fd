/*
 * Finds a cluster provisioning assignment from the job parameters, moves it into staging and
 * collects the component URNs that its image references. It then publishes eight job parameters to
 * the CommandManager: staging storage, image, component URNs, step counts, hardware servers and
 * staging credentials. executeProvisioningCommand first checks that an assignment URN key is
 * present, then calls initClusterProvisioning, which calls setJobParams. Each stage wraps its
 * failure in an AssignmentException with its own message, and executeProvisioningCommand wraps any
 * of them again after writing the error to the job output.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningClusterAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

public class ClusterProvisionCommand extends AbstractProvisioningCommand
{
  
  /**
   * Both factories are fetched once when the class loads and are shared by every instance; each
   * call then gets its managers from them.
   */
  private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();
  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
  
  /* Logger initialization */
  private static final Category s_log = 
      Category.getInstance("prov.jobs.ClusterProvisionCommand");

  /**
   * Returns {5, 0} only when the assignment lookup, the component lookup and setJobParams all
   * succeed; every other outcome leaves as an AssignmentException.
   */
  private int[] initClusterProvisioning(CommandManager manager, HashMap cmdParams)
      throws AssignmentException
  {
    ProvisioningClusterAssignment assignment = null;
    Component img = null;
    
    try
    {
      /* Get assignment. */
      String asgnmtUrnString = (String) cmdParams.get("assignment_urn");
      // "assignment_urn" wins; "clus_asgmnt_urn" is read only when the first key is absent or maps
      // to null.
      if (asgnmtUrnString == null)
        asgnmtUrnString = (String) cmdParams.get("clus_asgmnt_urn");
      URN asgnmtUrn = URN.fromString(asgnmtUrnString);
      AssignmentManager asgnmntManager =
        ASGNMNT_FACTORY.getAssignmentManager();
      // The cast needs a cluster assignment; any other type raises ClassCastException, which the
      // broad catch below reports as ERR_ASSIGNEMNT_REFERENCE.
      assignment = (ProvisioningClusterAssignment) asgnmntManager.getProvisioningAssignment(asgnmtUrn);

      // When the assignment is already STAGING, updateStatusWhenStagingStarts is not called a
      // second time.
      if(!ProvisionStatusType.STAGING.equals(assignment.getStatus()))
         assignment.updateStatusWhenStagingStarts();
    }
    catch (Exception e)
    {
      throw new AssignmentException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
    }
    
    /* Get the component list to be used by the image */
    ArrayList compUrnList = new ArrayList();
    try
    {
      URN imageUrn = assignment.getImageUrn();
      
      ComponentManager compManager = COMP_FACTORY.getComponentManager();
      img = compManager.getComponent(imageUrn);
      Reference[] compReferences =
               img.getReferences(ComponentType.COMPONENT);       
      // References with a null referenced-item URN are skipped, so compUrnList can be shorter than
      // compReferences; its size drives the step counts in setJobParams.
      for(int i=0; i < compReferences.length; i++)
      {
        if (compReferences[i].getReferencedItemUrn() != null)
        {
          compUrnList.add(compReferences[i].getReferencedItem().getUrn().toString());
        }
      }
    }
    catch (Exception e)
    {
      throw new AssignmentException(JobsRsrc.ERR_COMP_LIST, e);
    }

    // Both assignment and img are non-null here, since the blocks above throw instead of falling
    // through.
    setJobParams(assignment, img, compUrnList, manager, cmdParams);
    return new int[] {5, 0};
  }

  /**
   * Fills exactly eight parameters in a fixed order and adds them in one addJobParams call, so a
   * new parameter needs the array size raised as well.
   */
  private void setJobParams(ProvisioningClusterAssignment assignment, Component image,
                              ArrayList compUrnList, CommandManager manager,
                              HashMap cmdParams)
      throws AssignmentException
  {
    try
    {
      String stageUrnString = assignment.getStagingStorageUrn().toString();
      String imageUrnString = image.getUrn().toString();
      
      Parameter[] params =
        new Parameter[8];
      params[0] = new Parameter("stage_urn", stageUrnString);
      params[1] = new Parameter("image_urn", imageUrnString);
      params[2] =
          new Parameter("comp_urns",
                        (String[]) compUrnList.toArray(new String[0]));
      /*
       * Number of components plus two further steps, one of them for deploying the image
       */
      int total_steps = compUrnList.size() + 2;
      
      // Example: with 3 component URNs, total_steps is 5 and img_step is 4.
      params[3] = new Parameter("total_steps",
                                String.valueOf(total_steps));
      
      /*
       * The image install step comes right after the component steps
       * (compUrnList.size() + 1, which is total_steps - 1)
       */
      params[4] = new Parameter("img_step",
                                String.valueOf(compUrnList.size() + 1));
      
      // One string per hardware target URN, kept in the order the assignment returns them.
      URN[] hwURNs = assignment.getProvisioningHWTargets();
      String[] hwServerList = new String[hwURNs.length];
      /* Build an array with the string representation of the hw servers urns */
      for(int i=0; i< hwURNs.length; i++)
       {
         hwServerList[i] = hwURNs[i].toString();
       }
      
      params[5] =
        new Parameter("hw_servers", hwServerList);
      /* The staging credentials specified in the assignment get preference over
       * the credentials set in the job
       */
      String userName = assignment.getStagingUsername();
      String password = assignment.getStagingPassword();
      // The fallback is all or nothing: when the assignment username is null or empty, the job's
      // password replaces the assignment's password too.
      if(userName == null || userName.equals(""))
      {
        /* If the stage credentials are not specified, getting the credentials set in the job */
        userName = (String)cmdParams.get("username");
        password = (String) cmdParams.get("password");
      }  
      
      // Both credentials go in as single-element arrays, matching the array form used for
      // hw_servers and comp_urns.
      String[] stageUserNames ={userName};
      String[] stagePassword ={password};
      
      params[6] = new Parameter("stage_username",stageUserNames);
      params[7] =  new Parameter("stage_password",stagePassword);
            
      manager.addJobParams(params);
    }
    catch (Exception e)
    {
      throw new AssignmentException(JobsRsrc.ERR_SET_PARAM, e);
    }
  }

  /**
   * Any failure in initClusterProvisioning is logged, written to the job output and then thrown
   * again as ERR_SUITE_JOB_FAILED carrying cmdName and the job id.
   */
  protected int[] executeProvisioningCommand(String cmdName,
                                             HashMap commandParameters,
                                             CommandManager manager,
                                             ProvisionContext context)
      throws AssignmentException
  {
    // The check here accepts "clus_asgmnt_urn" or "assignment_urn", as initClusterProvisioning does.
    if (!isParamValid(manager, commandParameters))
    {
         s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete");
         CommandHelper.writeOutput(manager, JobsRsrc.ERR_PARAMINVALIDFORCLUSTERPROV.localize());
         throw new AssignmentException(JobsRsrc.ERR_JOB_PARAMS_INVALID,
      	        new Object[] {cmdName, manager.getJobId()});        
    }
    
    try
    {
      return initClusterProvisioning(manager, commandParameters);
    }
    catch (Exception e)
    {
      s_log.error("executeProvisioningCommand: Command Failed to execute: " +
                  e.getMessage());
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() +
                                e.getMessage());
      throw new AssignmentException(JobsRsrc.ERR_SUITE_JOB_FAILED,
         new Object[] {cmdName, manager.getJobId()}, e);
    }
  }
  
  /**
   * Returns false only when both assignment URN keys are missing or null; the URN text itself is
   * checked later by URN.fromString.
   */
  private boolean isParamValid(CommandManager manager,
		 HashMap cmdParams)
  {
   	boolean paramFlag=true;

   	if (cmdParams.get("clus_asgmnt_urn") == null && cmdParams.get("assignment_urn") == null)
   	{
      paramFlag=false;
   	}
  	return paramFlag;
  }
}
