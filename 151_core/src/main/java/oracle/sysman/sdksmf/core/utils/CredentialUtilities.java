package oracle.sysman.sdksmf.core.utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

public class CredentialUtilities {
	/**
	 * The method returns the list of credential entries 
	 * corresponding to the host credentials,stored associated 
	 * in the schema.
	 * 
	 * @param ownedCredsOnly Refine list to include only credentials owned by current user
	 * @return List<EMCredentialInfo> credList.
	 */
	public static List<EMCredentialInfo> getNamedCredentialsForCurrentUser(boolean ownedCredsOnly)throws EMCredentialException{
		List<String> credType = new ArrayList<String>();
		credType.add("HostCreds");
		credType.add("HostSSHCreds");
		List<EMCredentialInfo> credList = null;
		EMSecurityContext.getSecurityContext();
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		// Get all the Host credentials  i.e. HostCreds or HostSSHCreds saved for  a  given schema.
		credList = cs.searchNamedCredentials("TARGETS", "", "host", "host", credType);
		// Null or empty results skip the filter and are returned as they are, so callers may still
		// get null.
		if(credList!=null && credList.size()>0 && ownedCredsOnly==true) {
			  // Keep only the credentials owned by the current user.
			  List<EMCredentialInfo> ownedCreds = new ArrayList<EMCredentialInfo>();
			  Iterator<EMCredentialInfo> credIter = credList.iterator();
			  // Compared with equals, so a credential with a null owner is dropped rather than
			  // failing.
			  String currentUser = EMExecutionContext.getExecutionContext().getEMUser();
			  EMCredentialInfo credInfo;
			  while(credIter.hasNext()) {
			    credInfo = credIter.next();
			    if(currentUser.equals(credInfo.getCredOwner())) {
			      ownedCreds.add(credInfo);
			    }
			  }
			  return ownedCreds;
			}
		return credList;
	}

	public static String getCredentialGuid(String credOwner, String credName) throws EMCredentialException {
	  // A null owner is passed on unchanged; only the empty string is replaced.
	  if("".equals(credOwner)) {   // treat empty string for credOwner as current user
	    credOwner = EMExecutionContext.getExecutionContext().getEMUser();
	  }
	  EMSecurityContext.getSecurityContext();
	  EMCredentialService cs = EMSecurityContext.getCredentialService();
	  String credId = cs.getCredentialId(credOwner,credName);
	  return(credId);
	}
	
	
}
