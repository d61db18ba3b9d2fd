/*
 * Serves one zone as a cloud REST resource, filling its attribute map from a UserZone found for
 * the current self-service user. processRequest checks the request URI, finds the zone whose
 * target GUID equals that URI string and fills the full form through init. A POST is handed to a
 * VDC built for this zone, and any other method returns the zone itself with status 200.
 * getUserZones builds simplified zones for listings, optionally of one type only. init alone sets
 * zoneID and the uri, name and type attributes, so getID, getName and getType depend on it having
 * run.
 */
package oracle.sysman.ssa.cloudapi;

import java.net.URI;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSARequestDataStore;
import oracle.sysman.emInternalSDK.ssa.pojo.service.SSAServiceException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.UserZone;

public class Zone extends AbstractCloudResource {

    static String ORACLE_VM_POOL_TYPE = "oracle_vm_zone";

    //Attributes
    enum Attr {
        uri,
        name,
        description,
        tags,
        profiles,
        platform,
        vdcs,
        type,
        resource_state
    }

    @Override
    protected Object[] getAttributeValues() {
        return Attr.values();
    }

    @Override
    protected Class getAttributeClass() {
        return Attr.class;
    }

    @Override
    protected Object getUriAttribute() {
        return Attr.uri;
    }

    @Override
    protected Object getResourceStateAttribute() {
        return Attr.resource_state;
    }

    @Override
    public String getContentType() {
        return CloudMediaType.Zone.getMediaType();
    }

    @Override
    public String getContentLocation() {
        return (String) getAttributeValue(Attr.uri.toString());
    }

    @Override
    public RestResponse processRequest(HttpServletRequest request) throws RestServletException {
        initProcessRequest(request);
        // Validate Zone Id
        HttpConstant.Code sc = HttpConstant.Code.C200;
        // A null or empty request URI is rejected with 400; when the URI object itself is missing,
        // the message shows the text null.
        if (requestURI == null || requestURI.toString().length() == 0) {
            String uri = "null";
            if (requestURI != null) {
                uri = requestURI.toString();
            }
            ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
            String errMsg = MessageFormat.format(rb.getString("EM-03627-1"), uri);
            throw new RestServletException(HttpConstant.Code.C400, errMsg);
        }
        // Throws 500 when the user has no zones or none matches, so reaching init means a zone was
        // found.
        UserZone zone = getMatchingUserZone(requestURI.toString());
        // false asks init for the full form, which adds a description and a vdcs collection to
        // uri, name and type.
        init(zone, false);

        // check for requested method and add attributes accordingly
        if (requestMethod == HttpConstant.Method.POST) {
            // POST creates something under this zone: a VDC bound to this Zone answers the
            // request, and its response is returned as is.
            VDC vdc = new VDC(this, true);
            return vdc.processPostRequest(request);
        }
        return RestResponse.createResponse(sc, null, this, this, null);
    }

    /**
     * Looks among the zones that getZonesForSSAUser returns for one whose target GUID equals uri
     * exactly. The comparison is a plain string equals with no URI parsing, so only the bare GUID
     * can match. Every failure, including an SSAServiceException, becomes a RestServletException
     * with status 500.
     */
    private UserZone getMatchingUserZone(String uri) throws RestServletException {
        UserZone userZone = null;
        try {
            List<UserZone> zones = SSARequestDataStore.getZonesForSSAUser();
            if (zones == null || zones.size() <= 0) {
                ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
                String errMsg = MessageFormat.format(rb.getString("EM-03627-2"), new Object[0]);
                throw new RestServletException(HttpConstant.Code.C500, errMsg);
            }
            // The first zone with an equal GUID wins; later duplicates are ignored.
            for (UserZone zone : zones) {
                String zoneId = zone.getZoneTargetGuid();
                if (uri.equals(zoneId)) {
                    userZone = zone;
                    break;
                }
            }
            if (userZone == null) {
                ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
                String errMsg = MessageFormat.format(rb.getString("EM-03627-3"), uri);
                throw new RestServletException(HttpConstant.Code.C500, errMsg);
            }
        }
        catch(SSAServiceException se) {
            ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
            String errMsg = MessageFormat.format(rb.getString("EM-03627"), se.getMessage());
            throw new RestServletException(HttpConstant.Code.C500, errMsg, se);
        }

        return userZone;
    }
    
    /**
     * Set only by init; it stays null for zones built through the URI-only constructors until
     * processRequest calls init.
     */
    private String zoneID = null;

    /**
     * Zones of this type get their uri under dbZoneURI instead of zoneURI.
     */
    static String ORACLE_DB_ZONE_TYPE = "oracle_cloud_zone";
    
    static List<Zone> getUserZones() throws RestServletException {
        return getUserZones(null);
    }

    /**
     * Builds simplified zones (uri, name, type only) from getOVMZonesForSSAUser. A null or empty
     * source list returns null, whereas a filter that matches nothing returns an empty list; a
     * null filter keeps every zone. For example, with zones of types oracle_vm_zone and
     * oracle_cloud_zone and the filter oracle_cloud_zone, the result holds one Zone.
     */
    static List<Zone> getUserZones(String filteredZoneType) throws RestServletException {
        try {
            List<UserZone> zones = SSARequestDataStore.getOVMZonesForSSAUser();
            if (zones == null || zones.size() <= 0) {
                return null;
            }
            List<Zone> cloudZones = new ArrayList<Zone>();
            for (UserZone userZone: zones) {
                if (filteredZoneType != null && !userZone.getZoneType().equals(filteredZoneType)) continue;
                Zone z = new Zone(userZone, true);
                cloudZones.add(z);
            }
            return cloudZones;
        }
        catch(SSAServiceException se) {
            ResourceBundle rb = ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg");
            String errMsg = MessageFormat.format(rb.getString("EM-03627"), se.getMessage());
            throw new RestServletException(HttpConstant.Code.C500, errMsg, se);
        }
    }


    Zone(UserZone zone, boolean simplifiedRepresentation) {
        init(zone, simplifiedRepresentation);
    }

    Zone(URI baseURI, URI reqURI) {
        this.baseURI = baseURI;
        this.requestURI = reqURI;
    }

    Zone(URI baseURI, URI reqURI, HttpConstant.Method method) throws RestServletException {
        initRequest(baseURI, reqURI, method);
    }

    Zone(String uri, boolean simplifiedRepresentation) throws RestServletException {
        UserZone zone = getMatchingUserZone(uri);
        init(zone, simplifiedRepresentation);
    }

    /**
     * The uri is the base collection URI, then a slash, then the GUID, normalized; a zone of type
     * oracle_cloud_zone uses dbZoneURI as the base. The simplified form stops after uri, name and
     * type.
     */
    private void init(UserZone userZone, boolean simplifiedRepresentation) {
        zoneID = userZone.getZoneTargetGuid();
        URI uri = URI.create(CloudUriSpace.zoneURI.toString() + "/" + this.zoneID).normalize();
        if (userZone.getZoneType().equals(ORACLE_DB_ZONE_TYPE)) {
            uri = URI.create(CloudUriSpace.dbZoneURI.toString() + "/" + this.zoneID).normalize();
        }
        this.attributeToValue.put(Attr.uri, uri.toString());
        this.attributeToValue.put(Attr.name, userZone.getZoneName());
        this.attributeToValue.put(Attr.type, userZone.getZoneType());
        if (simplifiedRepresentation) {
            return;
        }
        this.attributeToValue.put(Attr.description, userZone.getZoneDesc());
        // getVDCs always returns a one-element list, so the full form always has a vdcs attribute;
        // its link is the zone uri with ?vdcs appended.
        List<VDC> vdcs = getVDCs();
        if (vdcs != null) {
            CollectionResource vdcsResource =
                new CollectionResource(CloudMediaType.VDC, vdcs, uri.toString() + "?vdcs");
            this.attributeToValue.put(Attr.vdcs, vdcsResource);
        }
    }

    private List<VDC> getVDCs() {
        List<VDC> vdcs = new ArrayList<VDC>();
        VDC vdc = new VDC(this, true);
        vdcs.add(vdc);
        return vdcs;
    }

    String getID() {
        return zoneID;
    }

    String getName() {
        return this.attributeToValue.get(Attr.name).toString();
    }
    
    String getType() {
        return this.attributeToValue.get(Attr.type).toString();
    }
}
