/*
 * Represents one network profile of a zone as a cloud resource whose attributes are all filled in
 * the constructor. The URI combines the VNet URI space, the zone ID and the profile URN; the
 * simplified form stops after uri, name and id, and the full form adds the containing zone, its
 * type and a creation time.
 */
package oracle.sysman.ssa.cloudapi;

import java.net.URI;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;

public class VNet extends AbstractCloudResource {
  /**
   * VNet requests are not handled; always returns null.
   */
  public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
    // Direct requests on a VNet produce no response object.
    return null;
  }

  VNet(NetworkProfile network, Zone zone, boolean simplify) {
    this.vnet = network;
    this.containedIn = zone;

    initVNetAttributes(simplify);
  }

  // Context information
  private NetworkProfile vnet;
  private Zone containedIn;

  private void initVNetAttributes(boolean simplify) {
    // URI
    URI locationURI = URI.create(CloudUriSpace.vnetURI.toString() + "/" + containedIn.getID() + "/" + String.valueOf(vnet.getUrn())).normalize();
    attributeToValue.put(Attr.uri, locationURI.toString());
    attributeToValue.put(Attr.name, vnet.getName());
    if (vnet.getUrn() != null) {
      attributeToValue.put(Attr.id, vnet.getUrn().toString());
    }

    if (!simplify) {
      attributeToValue.put(Attr.contained_in, this.containedIn.getContentLocation());
      // The container type is the zone's media type with a +json suffix.
      attributeToValue.put(Attr.container_type, this.containedIn.getContentType() + "+json");

      if (vnet.getLastModified() != null) {
        // created is the profile's last-modified time formatted as ISO 8601, and is omitted when
        // that time is absent.
        attributeToValue.put(Attr.created, RestHelper.formateISO8601Date(vnet.getLastModified()));
      }
    }
  }

  enum Attr {
    uri,
    name,
    id,
    description,
    tags,
    contained_in,
    container_type,
    params,
    created,
    interfaces,
    based_on,
    base_network,
    resource_state
  };

  protected Object[] getAttributeValues() {
    return Attr.values();
  }

  protected Class getAttributeClass() {
    return Attr.class;
  }

  protected Object getUriAttribute() {
    return Attr.uri;
  }

  protected Object getResourceStateAttribute() {
    return Attr.resource_state;
  }

  public String getContentType() {
    return CloudMediaType.VNet.getMediaType();
  }
}
