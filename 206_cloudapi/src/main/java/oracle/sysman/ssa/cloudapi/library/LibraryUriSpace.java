/*
 * Holds the fixed relative URIs of the library root, templates and repositories collections, built
 * once when the class loads.
 */
package oracle.sysman.ssa.cloudapi.library;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * URI space used by cloud library cloud service
 * 
 */
class LibraryUriSpace
{
	
	static URI baseURI = null;
	static URI templatesURI = null;
	static URI repositoriesURI = null;
	static{
		try{
			baseURI = new URI("/em/library");
			templatesURI = new URI("/em/library/templates");
			repositoriesURI = new URI("/em/library/repositories");
		}catch(URISyntaxException ignore){
		}
	}
}
