package oracle.sysman.emgc.provision.ui.controller.component;

import oracle.sysman.emgc.provision.ui.model.search.table.AbstractTableSearchController;

/**
 * ComponentTableSearchController handles the events of the component table search (the
 * advanced search mode of the library); the table search refreshes its own results.
 */
public class ComponentTableSearchController extends AbstractTableSearchController
{
  /**
   * Shared singleton; the class keeps no per-request state.
   */
  private static final ComponentTableSearchController INSTANCE = new ComponentTableSearchController();

  /**
   * Singleton accessor.
   *
   * @return ComponentTableSearchController instance
   */
  public static final ComponentTableSearchController getInstance()
  {
    return INSTANCE;
  }

  protected ComponentTableSearchController()
  {
  }
}
