/*
 * Builds a links object holding one self link, resolved by UriUtil from the request and the id's
 * string form, and returns null when either input is null.
 */
package oracle.sysman.platform.events.rest.model;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.platform.common.rest.model.Links;
import oracle.sysman.platform.common.rest.util.UriUtil;

public class BaseResource {

	public static Links getLinksWithSelfLink(HttpServletRequest request, Object id) {

		if (request != null && id != null) {

			String selfHref = UriUtil.getResourceURI(request, id.toString());

			Links links = new Links();
			links.addSelfLink(selfHref);

			return links;
		}
		return null;
	}

}
