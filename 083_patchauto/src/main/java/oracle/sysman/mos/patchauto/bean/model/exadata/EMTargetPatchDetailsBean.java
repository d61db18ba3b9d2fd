/*
 * Extends TargetPatchDetailsBean only by holding a SearchFilterEditor that starts null and is
 * stored and returned unchanged; all other behaviour comes from the parent class.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

import oracle.mos.view.patch.backing.ui.taskflow.patch.search.SearchFilterEditor;
import oracle.sysman.mos.patchauto.exadata.beans.TargetPatchDetailsBean;

public class EMTargetPatchDetailsBean extends TargetPatchDetailsBean
{

  private SearchFilterEditor filterEditor = null;

  public EMTargetPatchDetailsBean()
  {
    super();
  }

  /**
   * @param filterEditor the filterEditor to set
   */
  public void setFilterEditor(SearchFilterEditor filterEditor)
  {
    this.filterEditor = filterEditor;
  }

  /**
   * @return the filterEditor
   */
  public SearchFilterEditor getFilterEditor()
  {
    return filterEditor;
  }

}
