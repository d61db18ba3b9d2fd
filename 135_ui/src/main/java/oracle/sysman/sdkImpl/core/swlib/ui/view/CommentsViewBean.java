/*
 * Adds a comment through the comments page model, resolved from page-flow scope on each call, and
 * then clears the model's comment text so the edit field starts empty.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.view;

import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.pagemodel.CommentsPageModel;

public class CommentsViewBean
{
  public CommentsViewBean()
  {
  }
  
  public void handleAddComment(ActionEvent event) 
  {
    CommentsPageModel pm = getPageModel();
  
    pm.addComment();
    
    // reset the edit field;
    pm.setCommentText(null);
  }  
                                                                                
  public CommentsPageModel getPageModel()
  {
    return ((CommentsPageModel)AdfUtil.resolveVariable("pageFlowScope.comment_pageModel"));
  }
}
