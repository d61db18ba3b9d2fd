package oracle.sysman.ssa.taas.ui.home;

/**
 * Interface named HomeContainerTabViewModel to be implemented by each ViewModel of Tab view of TaaS Home container
 */
public interface HomeContainerTabViewModel
{
  /**
   * Called by the home container whenever its tab is disclosed, so an implementation must tolerate
   * being run more than once.
   */
  public void initializeData();
}
