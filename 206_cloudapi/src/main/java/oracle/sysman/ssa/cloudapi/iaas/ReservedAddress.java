/*
 * Exposes one reserved IP address on a virtual network as a REST resource, identified by a
 * relative path of three URL-encoded parts joined by "~": the network URN, the address and the
 * hostname, with "-" standing for an empty part. One constructor parses such a path, and the other
 * builds the resource from a Vnet and raw values. Both set the media type, address, hostname and a
 * canonical resource URI. processRequest answers GET with these attributes when the accept type
 * matches, and answers DELETE by releasing the address on its network through Vnet.Unreserve.
 */
package oracle.sysman.ssa.cloudapi.iaas;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.json.JsonObject;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.ssa.cloudapi.logging.rb.IaasLogRBMsg;

public class ReservedAddress extends CloudResource
{
  //------------------
  //    ATTRIBUTES
  //------------------
  public final String ADDRESS = Attr_address;
  public final String HOSTNAME = Attr_hostname;

  private static final String Attr_address = "address";
  private static final String Attr_hostname = "hostname";
  /**
   * Own attribute names, which getAttributes appends after the inherited ones.
   */
  private static String[] attributes = {
                                    Attr_address,
                                    Attr_hostname
                                    };

  //------------------
  //  private members
  //------------------
  private IaasServiceProvider provider;
  /**
   * Set by either constructor and passed to Vnet.Unreserve on DELETE, so the release targets the
   * network the address was reserved on.
   */
  private URN networkUrn;

  //------------------
  //    INTERFACES
  //------------------
  static String GetAddress(JsonObject res)
  {
    // Static so callers can read these attribute names from any JsonObject without building a
    // ReservedAddress; the cast fails if the stored value is not a String.
    return (String) res.getAttributeValue(Attr_address);
  }

  static String GetHostname(JsonObject res)
  {
    return (String) res.getAttributeValue(Attr_hostname);
  }

  //-------------------------
  //      CONSTRUCTORS
  //-------------------------
  public ReservedAddress(IaasServiceProvider provider, String relative)
    throws RestServletException
  {
    this.provider = provider;
    try {
      String[] splits = relative.split("~");
      // Any count other than three ends in the catch below, which reports a 500 with the original
      // relative path.
      if(splits.length != 3)
        throw new IllegalArgumentException("");

      this.networkUrn = URN.fromString(URLDecoder.decode(splits[0], "UTF-8"));
      setAttribute(MEDIA_TYPE, IaasServiceProvider.MediaType.mReservedAddress.getMediaType("json"));
      String address = URLDecoder.decode(splits[1], "UTF-8");
      // "-" in the path means no value, so the attribute is stored as an empty string.
      if(address.equals("-")) address = "";
      setAttribute(Attr_address, address);
      String hostname = URLDecoder.decode(splits[2], "UTF-8");
      if(hostname.equals("-")) hostname = "";
      setAttribute(Attr_hostname, hostname);
      // The URI is rebuilt from the decoded values rather than reused, so an empty part is written
      // as "-" here, as the other constructor does.
      String uri = provider.getCompleteUrlSpace(ReservedAddress.class)
                   + "/" + URLEncoder.encode(networkUrn.toString(), "UTF-8")
                   + "~" + URLEncoder.encode(address.length() == 0 ? "-" : address, "UTF-8")
                   + "~" + URLEncoder.encode(hostname.length() == 0 ? "-" : hostname, "UTF-8");
      setAttribute(RESOURCE_URI, URI.create(uri).normalize().toString());
    }
    catch(Throwable e)
    {
      // Any failure, including a bad URN or decoding error, becomes a 500 that names the relative
      // path.
      throw new RestServletException(HttpConstant.Code.C500,
                IaasLogRBMsg.GETRBMSG("IAAS-00006",
                IaasServiceProvider.MediaType.mReservedAddress.getMediaType(), relative), e);
    }
  }

  public ReservedAddress(IaasServiceProvider provider, Vnet vnet, String address, String hostname)
    throws RestServletException
  {
    this.provider = provider;
    try {
      networkUrn = URN.fromString(vnet.getContextId());
      // Empty or null parts become "-" so the URI always has three non-empty parts that the
      // parsing constructor can split back.
      if(address == null || address.length() == 0) address = "-";
      if(hostname == null || hostname.length() == 0) hostname = "-";

      String uri = provider.getCompleteUrlSpace(ReservedAddress.class)
                   + "/" + URLEncoder.encode(vnet.getContextId(), "UTF-8")
                   + "~" + URLEncoder.encode(address, "UTF-8")
                   + "~" + URLEncoder.encode(hostname, "UTF-8");
      setAttribute(RESOURCE_URI, URI.create(uri).normalize().toString());
      setAttribute(MEDIA_TYPE, IaasServiceProvider.MediaType.mReservedAddress.getMediaType("json"));
      // Runs after the URI is built, so the URI keeps "-" while the attributes hold "".
      if(address.equals("-")) address = "";
      setAttribute(Attr_address, address);
      if(hostname.equals("-")) hostname = "";
      setAttribute(Attr_hostname, hostname);
    }
    catch(Throwable e)
    {
      // The reported value joins the parts with "=", and by then an empty address or hostname may
      // already read "-".
      throw new RestServletException(HttpConstant.Code.C500,
                IaasLogRBMsg.GETRBMSG("IAAS-00006",
                IaasServiceProvider.MediaType.mReservedAddress.getMediaType(),
                vnet.getContextId() + "=" + address + "=" + hostname), e);
    }
  }

  //-----------------
  //  processRequest
  //-----------------
  @Override
  public RestResponse processRequest(HttpServletRequest request) throws RestServletException
  {
    ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, provider);

    if (ri.getMethod() == HttpConstant.Method.GET)
    {
      //check for correct media type
      IaasServiceProvider.MediaType type = IaasServiceProvider.MediaType.getType(ri.getAcceptType());
      // GET serves only the reserved-address media type; any other accept type is a 400 naming
      // both types.
      if(type == IaasServiceProvider.MediaType.mReservedAddress)
      {
        return RestResponse.createResponse(this);
      }
      else throw new RestServletException(HttpConstant.Code.C400,
                    IaasLogRBMsg.GETRBMSG("IAAS-00024", "GET",
                                            ri.getAcceptType(),
                                            IaasServiceProvider.MediaType.mReservedAddress.getMediaType()));
    }
    else if (ri.getMethod() == HttpConstant.Method.DELETE)
    {
      // DELETE releases the address held in the attribute on networkUrn and answers 200 with an
      // empty map as the body.
      Vnet.Unreserve((String) getAttributeValue(Attr_address), networkUrn);

      return RestResponse.createResponse(HttpConstant.Code.C200, new HashMap<String, String>());
    }
    else throw new RestServletException(
              HttpConstant.Code.C400,
              IaasLogRBMsg.GETRBMSG("IAAS-00002", ri.getMethod(),
                                      IaasServiceProvider.MediaType.mReservedAddress.getMediaType()));
  }

  //---------------------------
  //  getSimplifiedAttributes
  //---------------------------
  public String[] getSimplifiedAttributes()
  {
    return new String[]{RESOURCE_URI, Attr_address, Attr_hostname};
  }

  @Override
  protected String [] getAttributes()
  {
    // Appends own names to the inherited ones: for four inherited names the copy grows to six,
    // with address and hostname at indexes four and five. A null inherited array is treated as
    // empty.
    String [] inherents = super.getAttributes();
    if(inherents == null) inherents = new String[0];
    int l_inh = inherents.length;
    String [] own = attributes;
    int l_own = own.length;
    inherents = Arrays.copyOf(inherents, l_inh + l_own);
    System.arraycopy(attributes, 0, inherents, l_inh, l_own);
    return inherents;
  }
}
