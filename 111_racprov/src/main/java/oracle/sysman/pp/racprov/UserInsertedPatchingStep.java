/*
 * Holds one patching step of a DeplProcedure, with a patch type code fixed at construction and a
 * PatchInfo array and action string that stay null until their setters run. A static list names
 * the job types this kind of step covers.
 */
package oracle.sysman.pp.racprov;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.core.paf.JobStep;

/**
 * Class to encapsulate a Patch Job step
 */
public class UserInsertedPatchingStep extends DeplJobStep
{

  private int patchType;
  private PatchInfo[] patchData;
  private String action;

  
  
  public UserInsertedPatchingStep(DeplProcedure aProc, JobStep aStep, int aPurpose, int patchType)
  {
    super(aProc, aStep, aPurpose);
    this.patchType = patchType;
  }
  
  public PatchInfo[] getPatchData()
  {
    return this.patchData;
  }
  
  public void setPatchData(PatchInfo[] thePatchData)
  {
    this.patchData = thePatchData;
  }

  
  public void setAction(String action)
  {
    this.action = action;
  }
  
  public String getAction()
  {
    return this.action;
  }

  /**
   * List of job types containing PA steps applicable to this class.
   */
  private static List USER_INSERTED_PATCHING_JOB_TYPES = new ArrayList();
  static
  {
    USER_INSERTED_PATCHING_JOB_TYPES.add("StageAndApplyPatches_PA");
  }
  
  /**
   * Matches exactly and case-sensitively through List.contains; a null argument returns false,
   * because the list's only entry is not null.
   */
  public static boolean isJobTypeUserPatching(String jobType)
  {
    return USER_INSERTED_PATCHING_JOB_TYPES.contains(jobType);
  }
  

  public int getPatchType()
  {
    return patchType;
  }
}
