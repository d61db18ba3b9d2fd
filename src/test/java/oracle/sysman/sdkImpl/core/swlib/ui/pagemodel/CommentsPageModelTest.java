package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.component.ComponentState;

import org.junit.Test;

public class CommentsPageModelTest {

    // A comment added on the comments page of a new entity is listed when the review page opens them
    @Test
    public void reviewListsTheCommentAdded() {
        Map<String, Object> input = new HashMap<String, Object>();
        input.put(Constants.COMP_STATE_PARAM, new ComponentState());
        CommentsPageModel page = new CommentsPageModel();
        page.setInputMap(input);
        page.initTaskFlow();
        page.setCommentText("needs the runtime patch");
        page.addComment();

        input.put(Constants.CREATE_REVIEW_MODE, Constants.CREATE_REVIEW_MODE);
        CommentsPageModel review = new CommentsPageModel();
        review.setInputMap(input);
        review.initTaskFlow();
        assertEquals(1, review.getComments().size());
        assertEquals("needs the runtime patch", review.getComments().get(0).getText());
    }
}
