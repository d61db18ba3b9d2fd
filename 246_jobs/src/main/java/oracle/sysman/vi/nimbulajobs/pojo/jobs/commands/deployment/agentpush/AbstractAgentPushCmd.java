/*
 * Base class for agent push commands. It gives them a shared log4j logger on the em.vi_jobs
 * category and helpers that read a credential's password or a named attribute as a string.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.deployment.agentpush;

import java.util.List;

import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;

import org.apache.log4j.Logger;

public abstract class AbstractAgentPushCmd extends AbstractViCommand
{
	protected static final Logger LOGGER = Logger.getLogger("em.vi_jobs");
	
	/**
	 * Returns the value of the first attribute whose lower-cased name contains password, in the
	 * order getAttributeNames lists them, or null if none matches.
	 */
	String getPasswordFromCredential(EMCredential cred) throws EMCredentialException
	{
		List<String> attribs = cred.getAttributeNames();
		for(String attrib:attribs)
		{
			if(attrib.toLowerCase().indexOf("password")>=0)
			return new String(cred.getAttributeValue(attrib));
		}
		return null;
	}
	
	/**
	 * Converts the attribute's char array to a String, passing a null value through as null
	 * instead of failing.
	 */
	String getCredentialAttribute(EMCredential cred, String attribName) throws EMCredentialException
	{
		char[] value = cred.getAttributeValue(attribName);
		if(value == null)return null;
		return new String(value);
	}
}
