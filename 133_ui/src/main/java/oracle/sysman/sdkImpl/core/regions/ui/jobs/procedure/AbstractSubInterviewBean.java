package oracle.sysman.sdkImpl.core.regions.ui.jobs.procedure;

/**
 * Base of the beans that interview one part of a procedure's input on its launch page: each names
 * its step and the instruction shown with it.
 */
public abstract class AbstractSubInterviewBean
{
  public abstract String getStepDisplayName();

  public abstract String getInstruction();

  /**
   * The text of a message key of these beans, as BeansUtil gives it to the messages they add.
   */
  public String getLocalizedString(String key)
  {
    return (String) BeansUtil.getLocalizedString(key);
  }
}
