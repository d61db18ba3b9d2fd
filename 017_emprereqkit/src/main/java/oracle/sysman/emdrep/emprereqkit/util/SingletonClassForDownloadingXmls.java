/*
 * Runs downloads of the latest prerequisite XMLs one at a time. A single shared instance's
 * synchronized methods pass each call straight to PrerequisiteManager.dnldLatestxmls, so calls
 * made through this instance never overlap. The two overloads differ only in whether a version is
 * passed on.
 */
package oracle.sysman.emdrep.emprereqkit.util;

import java.util.Properties;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.core.PrerequisiteManager;

/**
 * This is a singleton class for downloading xmls from the repository
 */
public class SingletonClassForDownloadingXmls
{
	/**
	 * Created during class initialization, so getInstance always returns this same object.
	 */
	private static SingletonClassForDownloadingXmls obj = new SingletonClassForDownloadingXmls();

	private SingletonClassForDownloadingXmls()
	{

	}

	public static synchronized SingletonClassForDownloadingXmls getInstance()
	{
		return obj;
	}

	public synchronized String dnldLatestxmls(EMPrereqKitArguments emPrereqKitArguments, String xmlLocation, String containerId,
			Properties emprereqProperties, String version) throws EMPKException
	{
		return PrerequisiteManager.dnldLatestxmls(emPrereqKitArguments, xmlLocation, containerId, emprereqProperties, version);
	}

	public synchronized String dnldLatestxmls(EMPrereqKitArguments emPrereqKitArguments, String xmlLocation, String containerId,
			Properties emprereqProperties) throws EMPKException
	{
		return PrerequisiteManager.dnldLatestxmls(emPrereqKitArguments, xmlLocation, containerId, emprereqProperties);
	}

}
