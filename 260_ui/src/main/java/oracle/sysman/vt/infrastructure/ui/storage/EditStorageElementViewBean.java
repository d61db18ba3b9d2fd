/*
 * Keeps a reference to the edit model bean, looked up in view scope by the constructor; the cast
 * throws ClassCastException if that entry holds another type.
 */
package oracle.sysman.vt.infrastructure.ui.storage;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;

public class EditStorageElementViewBean {
  private static final Logger 
        LOGGER = Logger.getLogger (EditStorageElementViewBean.class);
  
  private EditStorageElementModelBean modelBean = null;
  
  public EditStorageElementViewBean ()
  {
    modelBean = (EditStorageElementModelBean) AdfUtil.resolveVariable 
            ("viewScope.editStorageElementModelBean");
  }
}
