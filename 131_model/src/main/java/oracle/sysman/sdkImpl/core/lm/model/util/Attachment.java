package oracle.sysman.sdkImpl.core.lm.model.util;

import java.io.Serializable;

/**
 * An attachment of a project or task: a name, unique among the attachments of its owner, and the
 * URL it points to.
 */
public class Attachment implements Serializable, Cloneable
{
    private static final long serialVersionUID = 1L;

    private String m_name = null;
    private String m_url = null;

    public Attachment()
    {
    }

    public Attachment(String name, String url)
    {
        setName(name);
        setUrl(url);
    }

    public String getName()
    {
        return m_name;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    public String getUrl()
    {
        return m_url;
    }

    public void setUrl(String url)
    {
        m_url = url;
    }

    /**
     * A copy with the same name and URL.
     */
    public Object clone()
    {
        return new Attachment(m_name, m_url);
    }
}
