/*
 * Holds display data for one attachment: its name, byte size, MIME type and whether it already
 * exists. All of these are set once in the constructor and only read afterwards.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.io.InputStream;

import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;

/**
 * UI rep for attachment.
 *
 */
public class UIAttachment
{
    //attachment name.
    private String  m_name;

    //attachment inputstream.
    private InputStream m_io;

    //mime type for the file.
    private String  m_mimeType;

    //is attachment alreay uploaded/exists
    private boolean m_existing;

    //attachment file size.
    private long    m_size;

    public UIAttachment(final String attachmentName, long size, String mimeType, boolean existing)
    {
        m_name = attachmentName;
        m_size = size;
        m_mimeType = mimeType;
        m_existing = existing;

    }


    public String getName()
    {
        return m_name;
    }

    public InputStream getInputStream()
    {
        return m_io;
    }

    public long getSize()
    {
        return m_size;
    }

    /**
     * Formatting is left to SWLibUtil.getFormattedBytes; getSize still gives the exact byte count.
     */
    public String getSizeInKB()
    {
        return SWLibUtil.getFormattedBytes(m_size);
    }

    public String getMimetype()
    {
        return m_mimeType;
    }

    public boolean isExisting()
    {
        return m_existing;
    }
}
