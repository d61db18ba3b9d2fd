package oracle.sysman.emgc.provision.impl.assignment;

import oracle.sysman.emgc.provision.util.MessageLocalizer;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * Keys into AssignmentImplProperties, the provisioning assignment code's messages.
 */
public class AssignmentImplRsrc extends ResourceKey
{
  protected static final MessageLocalizer LOCALIZER =
    MessageLocalizer.createMessageLocalizer(AssignmentImplProperties.class.getName(), AssignmentImplRsrc.class.getClassLoader());

  public static final AssignmentImplRsrc ASSIGNMENT_ALREADY_MODIFIED_BY_OTHER_USER = new AssignmentImplRsrc("ERR_Assignment_Already_Modified_By_Other_User");
  public static final AssignmentImplRsrc CLASS_CAST_EXCEPTION = new AssignmentImplRsrc("ERR_ClassCastException");
  public static final AssignmentImplRsrc ERROR_WHILE_GETTING_HOSTNAME = new AssignmentImplRsrc("ERR_InternalErrorWhileGettingHostName");
  public static final AssignmentImplRsrc INTERNAL_ERROR = new AssignmentImplRsrc("ERR_InternalError");
  public static final AssignmentImplRsrc INVALID_ASSIGNMENT_SUBTYPE = new AssignmentImplRsrc("ERR_InvalidAssignmentSubtype");
  public static final AssignmentImplRsrc INVALID_ASSIGNMENT_TYPE = new AssignmentImplRsrc("ERR_InvalidAssignmentType");
  public static final AssignmentImplRsrc INVALID_PARAMETER = new AssignmentImplRsrc("ERR_Invalid_Parameter");
  public static final AssignmentImplRsrc NO_CHILD_ASSIGNMENT_FOUND_FOR_SUITE = new AssignmentImplRsrc("ERR_No_Child_Assignment_Found_For_Suite");
  public static final AssignmentImplRsrc NO_TARGET_FOUND = new AssignmentImplRsrc("ERR_NO_Provisioning_Target_FOUND");
  public static final AssignmentImplRsrc NO_TARGET_FOUND_FOR_NEW_ASSIGNMENT = new AssignmentImplRsrc("ERR_Target_Not_Found_For_New_Assignment");
  public static final AssignmentImplRsrc NO_TARGET_FOUND_FOR_UPDATE_ASSIGNMENT = new AssignmentImplRsrc("ERR_Target_Not_Found_For_Update_Assignment");
  public static final AssignmentImplRsrc TARGETS_NOT_IN_VALID_STATE_FOR_CANCEL_ASSIGNMENT = new AssignmentImplRsrc("ERR_Invalid_State_For_Cancel_Assignment");
  public static final AssignmentImplRsrc TARGETS_NOT_IN_VALID_STATE_FOR_DELETE_ASSIGNMENT = new AssignmentImplRsrc("ERR_Invalid_State_For_Delete_Assignment");
  public static final AssignmentImplRsrc TARGETS_NOT_IN_VALID_STATE_FOR_NEW_ASSIGNMENT = new AssignmentImplRsrc("ERR_Targets_IN_Invalid_State_For_New_Assignment");
  public static final AssignmentImplRsrc TARGETS_NOT_IN_VALID_STATE_FOR_PROVISIONING = new AssignmentImplRsrc("ERR_Invalid_State_For_Initiating_The_Provisioning");
  public static final AssignmentImplRsrc TARGETS_NOT_IN_VALID_STATE_FOR_UPDATE_ASSIGNMENT = new AssignmentImplRsrc("ERR_Targets_IN_Invalid_State_For_Update_Assignment");
  public static final AssignmentImplRsrc UNABLE_TO_SCHEDULE_STAGE_JOB = new AssignmentImplRsrc("ERR_Unable_To_Schedule_The_Stage_Job");

  private AssignmentImplRsrc(String key)
  {
    super(key);
  }

  @Override
  protected MessageLocalizer getMessageLocalizer()
  {
    return LOCALIZER;
  }
}
