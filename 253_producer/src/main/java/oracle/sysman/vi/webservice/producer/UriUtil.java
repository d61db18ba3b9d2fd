/*
 * Builds service-relative URI strings from a JAX-RS request by keeping the absolute path from the
 * "/em/websvcs/" segment onward, normalizing it, and optionally appending path fragments.
 */
package oracle.sysman.vi.webservice.producer;

import java.net.URI;

import javax.ws.rs.core.UriInfo;

public class UriUtil {

	private static final String EM_PATH = "/em/websvcs/";

	public static String getRelativeURI(UriInfo uriInfo){
		if(uriInfo == null){
			return "";
		}
		String uri = uriInfo.getAbsolutePath().toString();
		uri = uri.substring(uri.indexOf(EM_PATH), uri.length());
		uri = URI.create(uri).normalize().toString();
		return uri;
	}

	public static String getRelativeURI(UriInfo uriInfo, String... fragments){
		if(uriInfo == null){
			return "";
		}
		if(fragments == null){
			fragments = new String[0];
		}
		String uri = getRelativeURI(uriInfo);
		for(int i = 0; i < fragments.length; i++){
			uri += "/"+fragments[i];
		}
		// Normalizing after appending collapses "." and ".." fragments, e.g. fragments "a", "..",
		// "b" yield ".../b".
		uri = URI.create(uri).normalize().toString();
		return uri;
	}

}
