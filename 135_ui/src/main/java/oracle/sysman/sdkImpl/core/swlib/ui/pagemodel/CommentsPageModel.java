/*
 * Backs a comments page for one component. initTaskFlow copies the component state's comments into
 * display rows and sets read-only from the mode parameters, and addComment writes new text to the
 * component state and shows it at the top of the list. setInputMap must be called before
 * initTaskFlow.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.component.Comment;
import oracle.sysman.emSDK.swlib.component.ComponentState;

public class CommentsPageModel
{
	Map m_inputMap;
	ComponentState m_compState;

	List<UIComment> m_comments;
	String m_text;
	/**
	 * The default create mode is replaced by the map value, which may be null, whenever a
	 * component state is present.
	 */
	String m_mode = Constants.CREATE_MODE;
	String m_reviewMode = null;
	boolean m_isReadOnly = false;

	public CommentsPageModel()
	{
		m_comments = new ArrayList<UIComment>();
	}

	public String initTaskFlow()
	{
		m_compState = (ComponentState) m_inputMap.get(Constants.COMP_STATE_PARAM);
		if (m_compState != null)
		{
			m_mode = (String) m_inputMap.get(Constants.MODE_PARAM);
			m_reviewMode = (String) m_inputMap.get(Constants.CREATE_REVIEW_MODE);
			for (Comment comment : m_compState.getComments())
			{
				UIComment uComment = new UIComment(comment.getText(), comment.getAddedBy(), comment.getCreatedDate(), false);
				m_comments.add(uComment);
			}

			if ((m_mode != null && m_mode.equals(Constants.VIEW_MODE)) || (m_reviewMode != null && m_reviewMode.equals(Constants.CREATE_REVIEW_MODE)))
			{
				m_isReadOnly = true;
			}
		}
		return "ret_initMethod";
	}

	public void addComment()
	{
		// Null or empty text is ignored, and the text is not cleared after it is added.
		if (m_text != null && !m_text.equals(""))
		{
			m_compState.addComment(m_text);

			UIComment uComment = new UIComment(m_text, null, null, true);
			// Index 0 puts the new comment first; its author and date are left null.
			m_comments.add(0, uComment);
		}
	}

	public void setCommentText(String text)
	{
		m_text = text;
	}

	public String getCommentText()
	{
		return m_text;
	}

	public List<UIComment> getComments()
	{
		return m_comments;
	}

	public void setInputMap(Map inputMap)
	{
		m_inputMap = inputMap;
	}

	public boolean isReadOnly()
	{
		return m_isReadOnly;
	}
}
