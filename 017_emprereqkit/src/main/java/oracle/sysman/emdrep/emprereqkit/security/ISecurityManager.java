package oracle.sysman.emdrep.emprereqkit.security;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;

/**
 * The interface defines the interface that can be used to authenticate user based on the authentication mechanism used
 */
public interface ISecurityManager
{
	boolean isXMLSigned(String fileName, EMPrereqKitArguments emPrereqKitArguments) throws EMPKException;

	String readPasswordNonEcho(String message);
	
	Boolean isResponseFilegood(String filename);
}
