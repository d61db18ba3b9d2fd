/*
 * Declares the client-side SOAP contract of a session diagnostics service, with one method for
 * each remote operation. Each method takes a single request object and returns a single response
 * object. Because the style is document with bare parameters, that object is the whole message
 * body and is marshalled by JAXB from the types package. The operations narrow step by step:
 * sessions by dimension level values, pages by session ID and hits by page ID. Separate lookups
 * cover dimension values, ECID validation, alert details and captured HTTP exchanges by dump ID.
 * Callers do not implement this interface: SesdiagService.getSesdiagSoap12HttpPort returns a
 * runtime proxy for it.
 */
package oracle.sysman.emfa.swb.ruei;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Action;

import oracle.sysman.emfa.swb.ruei.types.GetAlertInfoRequest;
import oracle.sysman.emfa.swb.ruei.types.GetAlertInfoResponse;
import oracle.sysman.emfa.swb.ruei.types.GetDimLevelValuesRequest;
import oracle.sysman.emfa.swb.ruei.types.GetDimLevelValuesResponse;
import oracle.sysman.emfa.swb.ruei.types.GetECIDValidationRequest;
import oracle.sysman.emfa.swb.ruei.types.GetECIDValidationResponse;
import oracle.sysman.emfa.swb.ruei.types.GetHTTPExchangeByDumpIDRequest;
import oracle.sysman.emfa.swb.ruei.types.GetHTTPExchangeByDumpIDResponse;
import oracle.sysman.emfa.swb.ruei.types.GetHitsRequest;
import oracle.sysman.emfa.swb.ruei.types.GetHitsResponse;
import oracle.sysman.emfa.swb.ruei.types.GetPagesRequest;
import oracle.sysman.emfa.swb.ruei.types.GetSessionsRequest;
import oracle.sysman.emfa.swb.ruei.types.GetSessionsResponse;
import oracle.sysman.emfa.swb.ruei.types.ObjectFactory;
import oracle.sysman.emfa.swb.ruei.types.SessionInfo;

/**
 * The target namespace here must equal the one used in every WebResult, WebParam and Action
 * annotation on the methods, because those names form the XML element names and action headers on
 * the wire. A mismatch would make requests or replies fail to bind. The wsdlLocation is an
 * absolute address rather than a classpath resource, so reading it needs the network. Every method
 * repeats the bare parameter style already set at this level, so the two settings must be changed
 * together.
 */
@WebService(wsdlLocation = "http://ruei-host.example/ruei/service.php?endPoint=uxSesdiagService&wsdl", targetNamespace = "http://model.apm.sysman.oracle/", name = "Sesdiag")
@XmlSeeAlso({
    // Registering ObjectFactory lets JAXB know every request, response and nested type that the
    // factory creates, including types that no method signature names, so nested elements in a
    // reply can be unmarshalled.
    ObjectFactory.class
})
@SOAPBinding(style = SOAPBinding.Style.DOCUMENT, parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface Sesdiag {


    /**
     * Get Page data by provided Session ID.
     */
    @WebMethod
    @WebResult(name = "getPagesResponse", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
    @Action(input = "http://model.apm.sysman.oracle/Sesdiag/getPagesBySessionIDRequest", output = "http://model.apm.sysman.oracle/Sesdiag/getPagesBySessionIDResponse")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public SessionInfo getPagesBySessionID(
        @WebParam(name = "getPagesRequest", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
        GetPagesRequest parameters);

    /**
     * Get Hit data by provided Page ID.
     */
    @WebMethod
    @WebResult(name = "getHitsResponse", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
    @Action(input = "http://model.apm.sysman.oracle/Sesdiag/getHitsByPageIDRequest", output = "http://model.apm.sysman.oracle/Sesdiag/getHitsByPageIDResponse")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetHitsResponse getHitsByPageID(
        @WebParam(name = "getHitsRequest", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
        GetHitsRequest parameters);

    /**
     * Get Session data based on dimension values.
     */
    @WebMethod
    @WebResult(name = "getSessionsResponse", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
    @Action(input = "http://model.apm.sysman.oracle/Sesdiag/getSessionsByDimLevelsRequest", output = "http://model.apm.sysman.oracle/Sesdiag/getSessionsByDimLevelsResponse")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetSessionsResponse getSessionsByDimLevels(
        @WebParam(name = "getSessionsRequest", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
        GetSessionsRequest parameters);

    /**
     * Get Dimension Values for each Dimension Level
     */
    @WebMethod
    @WebResult(name = "getDimLevelValuesResponse", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
    @Action(input = "http://model.apm.sysman.oracle/Sesdiag/getDimLevelValuesRequest", output = "http://model.apm.sysman.oracle/Sesdiag/getDimLevelValuesResponse")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetDimLevelValuesResponse getDimLevelValues(
        @WebParam(name = "getDimLevelValuesRequest", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
        GetDimLevelValuesRequest parameters);

    /**
     * Get the ECID validation result.
     */
    @WebMethod
    @WebResult(name = "getECIDValidationResponse", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
    @Action(input = "http://model.apm.sysman.oracle/Sesdiag/getECIDValidationRequest", output = "http://model.apm.sysman.oracle/Sesdiag/getECIDValidationResponse")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetECIDValidationResponse getECIDValidation(
        @WebParam(name = "getECIDValidationRequest", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
         GetECIDValidationRequest parameters);

    /**
     * Get Alert Information by provided Alert Info ID.
     */
    @WebMethod
    @WebResult(name = "getAlertInfoResponse", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
    @Action(input = "http://model.apm.sysman.oracle/Sesdiag/getAlertInfoRequest", output = "http://model.apm.sysman.oracle/Sesdiag/getAlertInfoResponse")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetAlertInfoResponse getAlertInfo(
        @WebParam(name = "getAlertInfoRequest", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
        GetAlertInfoRequest parameters);

    /**
     * Get HTTP Exchange data by provided Dump ID.
     */
    @WebMethod
    @WebResult(name = "getHTTPExchangeByDumpIDResponse", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
    @Action(input = "http://model.apm.sysman.oracle/Sesdiag/getHTTPExchangeByDumpIDRequest", output = "http://model.apm.sysman.oracle/Sesdiag/getHTTPExchangeByDumpIDResponse")
    @SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
    public GetHTTPExchangeByDumpIDResponse getHTTPExchangeByDumpID(
        @WebParam(name = "getHTTPExchangeByDumpIDRequest", targetNamespace = "http://model.apm.sysman.oracle/", partName = "parameters")
        GetHTTPExchangeByDumpIDRequest parameters);

}
