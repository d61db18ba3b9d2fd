package oracle.sysman.sdkImpl.core.filebrowser.ui;

import java.util.ArrayList;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.view.util.AdfUtil;

import org.apache.myfaces.trinidad.context.RequestContext;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class FilebrowserView {

  /* Return handler return value bean. */
  FilebrowserBackingBean m_filebrowserBean = null;

  /* cleanup of expanded and selected rows typically after Submit or Cancel */
  private void cleanup() {
    // The key sets are cleared in place rather than removed, so the map keeps the same set objects
    // for the next opening of the dialog.
    RowKeySet expandKeySet = (RowKeySet)m_filebrowserBean.getReturnValue().get(m_filebrowserBean.getFileSelectionReturnKey()+"expandKey");
    if (expandKeySet != null)
      expandKeySet.clear();
    RowKeySet visitKeySet = (RowKeySet)m_filebrowserBean.getReturnValue().get(m_filebrowserBean.getFileSelectionReturnKey()+"visitKey");
    if (visitKeySet != null)
      visitKeySet.clear();

  }

  /**
   * cancel button action
   * @return navigation outcome
   */
  public String doCancel() {
    cleanup(); // Unselect selected rows
    // Return from the dialog unless the caller defined its own return value
    if ( !m_filebrowserBean.getReturnValueDefined() ) {
      RequestContext.getCurrentInstance().returnFromDialog(null, null);
    }
    return "returnToCaller";
  }
  
  /**
   * submit button action
   * @return navigation outcome, or null when nothing is selected
   */
  public String doSubmit() { 
	//we get the selected file from the bean
    ArrayList tmp = (ArrayList) m_filebrowserBean.getReturnValue().get(m_filebrowserBean.getFileSelectionReturnKey());
    //some testing of return value done to make sure we have a selection
    if((tmp == null) || (tmp.size() == 0))
    {
      ResourceBundle objBundle = ResourceBundle.getBundle("oracle.sysman.sdkImpl.core.filebrowser.ui.SdkcoreFilebrowserPublicUiMsg",
                                                          NLSUtil.getClientLocale());
      String errMsg = objBundle.getString("ERR_NO_FILE_SELECTED");
      if(m_filebrowserBean.isShowTree())
          errMsg = objBundle.getString("ERR_NO_FILE_SELECTED_TREE");

      // A selection type other than "multiple", including "single", gets no extra instruction. A
      // null selection type throws here.
      if(m_filebrowserBean.getSelectionType().equals("multiple"))
        errMsg = errMsg +" "+objBundle.getString("INSTR_ADD_TO_CURRENT_SELECTION");

      AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, errMsg,null);
      return null;

    }
    // Cleanup runs only after the check passes, so a failed submit does not lose the expanded
    // rows.
    cleanup(); // Unselect selected rows
    // Return the selection from the dialog unless the caller defined its own return value
    if ( !m_filebrowserBean.getReturnValueDefined() ) {
      // When the caller defined its own return value, no dialog return is fired and only the
      // outcome navigates.
      RequestContext.getCurrentInstance()
        .returnFromDialog(m_filebrowserBean.getReturnValue().get(m_filebrowserBean.getFileSelectionReturnKey()), null);
    }
    return "returnToCaller";
  }

  public void setFilebrowserBean(FilebrowserBackingBean filebrowserBean) {
    this.m_filebrowserBean = filebrowserBean;
  }

  public FilebrowserBackingBean getFilebrowserBean() {
    return m_filebrowserBean;
  }

}
