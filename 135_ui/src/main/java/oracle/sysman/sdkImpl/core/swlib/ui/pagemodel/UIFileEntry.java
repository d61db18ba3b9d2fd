/*
 * Describes one file in an upload list: its staging path, source path, size, MIME type, input
 * stream, upload mechanism and upload status. Constructors fill different subsets, either from a
 * Trinidad UploadedFile or from given values. Fields a constructor skips keep their defaults, such
 * as the local-machine mechanism and not existing. The status is set later through
 * setFileEntryStatus. The display getters put localized labels in place of a missing size, type or
 * status.
 */
package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import java.io.IOException;
import java.io.InputStream;

import oracle.sysman.emSDK.swlib.storage.FileEntryStatusType;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.swlib.ui.common.SWLibUtil;

import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * A POJO for upload common entry.This can be extended to log the details of 
 * upload files
 */
public class UIFileEntry
{
	String m_filePath    = null;
	String m_fileMimetype= null;
	long   m_fileSize	 = 0;
	InputStream m_inputStream = null;
	String m_srcPath     = null;
	/**
	 * Kept by every constructor except the one that takes uploadFrom.
	 */
	String m_uploadFrom  = UploadFilesPageModel.UploadMechanism.LOCAL_MACHINE; //default value.
	boolean m_existing   = false;
	String m_status;
	FileEntryStatusType m_statusCode;
	boolean m_ready = false;

	/**
	 * @param uploadedFile , will hold the physical uploaded file details.
	 * @param filePath
	 */
    public UIFileEntry(UploadedFile uploadedFile, String filePath) throws IOException
    {
        m_filePath = filePath;
        m_srcPath = uploadedFile.getFilename();
        m_fileMimetype = uploadedFile.getContentType();
        m_fileSize = uploadedFile.getLength();
        // Name, content type, length and stream all come from uploadedFile, so it must not be
        // null.
        m_inputStream = uploadedFile.getInputStream();
    }

	public UIFileEntry(String filePath, long size, String mimeType, String srcPath, boolean existing)
	{
		m_filePath = filePath;
		m_fileMimetype = mimeType;
		m_fileSize = size;
		m_srcPath = srcPath;
		m_existing = existing;
	}
	
	public UIFileEntry(String filePath, long size, String mimeType, String srcPath)
	{
	    this(filePath, size, mimeType, srcPath, false);
	}
	
    /**
     * Unlike the other value constructors, this one sets the upload mechanism and leaves the
     * existing flag false.
     */
    public UIFileEntry(String filePath, long size, String mimeType, String srcPath, String uploadFrom)
    {
        m_filePath = filePath;
        m_fileMimetype = mimeType;
        m_fileSize = size;
        m_srcPath = srcPath;
        m_uploadFrom = uploadFrom;
    }

    public UIFileEntry(String filePath, long size, String mimeType, String srcPath, InputStream is)
    {
        this(filePath, size, mimeType, srcPath, false);
        m_inputStream = is;
    }

	public boolean isExistingFileEntry()
	{
		return m_existing;
	}

	public String getUploadFrom()
	{
		return m_uploadFrom;
	}

	public String getSrcPath()
	{
		return m_srcPath;
	}

    public InputStream getInputStream()
    {
        return m_inputStream;
    }

	public String getStageFilePath()
	{
		return m_filePath;
	}

	public String getFileSizeString()
	{
		String fs = null;
		// A size of 0 or less shows the localized not-available label; only positive sizes are
		// formatted.
		if(m_fileSize > 0)
		{
			fs = SWLibUtil.getFormattedBytes(m_fileSize);
		}
		else
		{
			fs = SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "NOT_AVAIL_LBL", NLSUtil.getClientLocale());
		}
		return fs;
	}

    public long getLength()
    {
        return m_fileSize;
    }

	public String getMimetype()
	{
		if(m_fileMimetype == null)
		{
			return SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "NOT_AVAIL_LBL", NLSUtil.getClientLocale());
		}
		return m_fileMimetype;
	}

	public void setFileEntryStatus(FileEntryStatusType status, String statusStr)
	{
		m_status = statusStr;
		m_statusCode = status;
		// Ready is recomputed on each call, so a later non-READY status clears it.
		m_ready = (m_statusCode == FileEntryStatusType.READY);
	}

	public boolean isReady()
	{
		return m_ready;
	}

	public FileEntryStatusType getFileEntryStatusCode()
	{
		return m_statusCode;
	}
	
	public String getFileEntryStatus()
	{
		// Until a non-null status string is set, the entry reports the localized new label.
		if(m_status != null)
			return m_status;
		return SWLibUtil.getLocalizedString(SWLibUtil.SDK_SWLIB_UI_BUNDLE, "NEW_LBL", NLSUtil.getClientLocale());
	}

	@Override
	public boolean equals(Object ob)
	{
		boolean equals = false;
		// Two entries are equal when their staging paths match, whatever their sizes, sources or
		// status; a non-UIFileEntry argument gives false.
		if(ob instanceof UIFileEntry)
		{
			UIFileEntry ufe = (UIFileEntry)ob;
			equals = ufe.getStageFilePath().equals(getStageFilePath());
		}
		return equals;
	}
	
}
