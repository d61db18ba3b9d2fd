package oracle.sysman.vt.service.infrastructure.storage.impl;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.File;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.vt.ovm.integration.beans.storage.EMFile;

/**
 * Read-only view over an EMFile bean.
 */
public class FileImpl implements File
{
	/** The EMFile bean **/
	private EMFile emFile;

	/**
	 * Get EMFile
	 *
	 * @return EMFile
	 */
	public EMFile getEMFile()
	{
		return emFile;
	}

	/**
	 * Constructor
	 *
	 * @param emFile EMFile
	 */
	public FileImpl(EMFile emFile)
	{
		this.emFile = emFile;
	}

	/** Get the UUID of the file.
	 * @return the UUID
	 */
	public String getUUID()
	{
		return emFile.getUUID();
	}

	/** Get the name of the file.
	 * @return the name of the file
	 */
	public String getName()
	{
		return emFile.getName();
	}

	public String getType()
	{
		return emFile.getType();
	}

	/**
	 * Looks up the file type in the UI message bundle for the client locale,
	 * falling back to the raw type when no translation is available.
	 */
	public String getLocalizedType()
	{
		Locale clientLocale = NLSUtil.getClientLocale();
		String properties = "oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg";
		ResourceBundle bundle = null;
		try
		{
			bundle = ResourceBundle.getBundle(properties, clientLocale);
		}
		catch(MissingResourceException mre)
		{
			return getType();
		}
		try
		{
			return bundle.getString(getType());
		}
		catch(MissingResourceException mre)
		{
			return getType();
		}
	}

	/** Get the size of the file.
	 * @return the size
	 */
	public long getSize()
	{
		return emFile.getSize();
	}
}
