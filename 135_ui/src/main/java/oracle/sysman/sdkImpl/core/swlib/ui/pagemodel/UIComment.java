package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.text.DateFormat;
import java.util.Date;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

/**
 *
 * Class2hold comment text, commented by name
 * and created date.
 *
 */
public class UIComment
{
    //comment text.
    String  m_text;

    //commented by.
    String  m_addedBy;

    //created date.
    String  m_createdOn;

    // new comment text to be added.
    boolean m_newComment = true;

    /**
     * constructor.
     *
     * @param text comment text.
     * @param addedBy commented by.
     * @param createdOn created date for comment.
     * @param newComment tell if its new comment thats being added.
     */
    public UIComment(String text, String addedBy, Date createdOn, boolean newComment)
    {
        m_text = text;
        // A null author falls back to the user of the current execution context.
        m_addedBy = (addedBy != null) ? addedBy : getLoggedInUser();
        // A null date means the comment is stamped with the current time.
        java.util.Date cDate = ((createdOn != null) ? createdOn : new java.util.Date());
        // Stored already formatted with a medium date and a long time in the client locale, so the
        // original Date cannot be recovered.
        m_createdOn = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.LONG, NLSUtil.getClientLocale()).format(cDate);
        m_newComment = newComment;
    }

    /**
     * get comment text.
     *
     * @return comment text.
     */
    public String getText()
    {
        return m_text;
    }

    /**
     * get commented by.
     *
     * @return commented by.
     */
    public String getAddedBy()
    {
        return m_addedBy;
    }

    /**
     * get created date.
     *
     * @return created date.
     */
    public String getCreatedOn()
    {
        return m_createdOn;
    }

    /**
     * is new comment thats being added.
     *
     * @return true if comment is new one.
     */
    public boolean isNewComments()
    {
        return m_newComment;
    }

    /**
     * get just logged in user.
     *
     * @return logged in username.
     */
    private String getLoggedInUser()
    {
        EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
        return emCtx.getEMUser();
    }
}
