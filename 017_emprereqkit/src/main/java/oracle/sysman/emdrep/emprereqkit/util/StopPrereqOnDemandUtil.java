package oracle.sysman.emdrep.emprereqkit.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.logger.IEMPrereqKitLogger;

public class StopPrereqOnDemandUtil
{

	/**
	 * Maintains a reference map of prerequisite ids with respect to ignore flag
	 */
	private HashMap<String, String> propMap;

	public StopPrereqOnDemandUtil()
	{
		propMap = new HashMap<String, String>();
	}

	public void readPrereqOnDemandFile(EMPrereqKitArguments emPrereqKitArguments, IEMPrereqKitLogger logger, List prereqXmlDirList)
			throws EMPKException
	{
		if (null == prereqXmlDirList || prereqXmlDirList.size() == 0)
		{
			logger.logInfo(" unable to read  the  stopPrereqOnDemand.properties file : unable to find its path ");
			return;
		}

		for (int k = 0; k < prereqXmlDirList.size(); k++)
		{

			String xmlDir = (String) prereqXmlDirList.get(k);

			logger.logInfo("Reading stopPrereqOnDemand.properties file from " + xmlDir);
			Properties config;
			File xmlRootDir = new File(xmlDir);
			//Root dir of xmls => <$root>/xmls/latest
			String parentPath = xmlRootDir.getParentFile().getParent();

			if (null == parentPath)
			{
				logger.logInfo(" unable to read  the  stopPrereqOnDemand.properties file : incorrect XML location");
				return;
			}

			// property file will be there at =><$root>/properties/stopPrereqOnDemand.properties
			String propertiesFileString = parentPath + File.separator + "properties" + File.separator + "stopPrereqOnDemand.properties";
			File propertiesFile = new File(propertiesFileString);

			logger.logInfo("stopPrereqOnDemand.properties location:" + parentPath);

			if (propertiesFile.exists())
			{
				config = new Properties();
				FileInputStream in = null;

				try
				{
					in = new FileInputStream(propertiesFile);
					config.load(in);

					Enumeration en = config.keys();
					while (en.hasMoreElements())
					{
						String prereqId = (String) en.nextElement();
						String toRun = (String) config.get(prereqId);
						if (toRun.equalsIgnoreCase("true"))
							propMap.put(prereqId, toRun);
					}
				}
				catch (IOException e)
				{
					logger.logInfo(" unable to read  the  stopPrereqOnDemand.properties file ");
				}
				finally
				{
					if (in != null)
					{
						try
						{
							in.close();
						}
						catch (IOException e)
						{
						}
					}
				}
			}
			else
			{
				logger.logInfo(" stopPrereqOnDemand properties file  does  not  exists");
			}
		}
	}

	/**
	 * Returns if a particular checks is to be disabled or not. The checks whose ids are in the Map should not run
	 * 
	 * @param prereqId
	 * @return true if a particular check to be ignored, else false
	 */
	public boolean isCheckDisabled(String prereqId)
	{
		return (null == propMap) ? false : propMap.containsKey(prereqId);
	}
}
