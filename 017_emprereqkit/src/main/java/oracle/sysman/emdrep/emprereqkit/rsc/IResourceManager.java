package oracle.sysman.emdrep.emprereqkit.rsc;

import oracle.sysman.emdrep.emprereqkit.xsd.Prerequisite;

/**
 * Resource manager interface that all specialized resources loader shall adhere to
 */
public interface IResourceManager
{

	String getResource(String id, String locale, Prerequisite prereq);
}
