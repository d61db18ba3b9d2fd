package oracle.sysman.emfa.swb.ruei.types;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

@XmlRegistry
public class ObjectFactory {

	private static final QName _Item_QNAME = new QName(
			"http://apm.sysman.oracle/model/types", "Item");
	private static final QName _GetAlertInfoResponse_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getAlertInfoResponse");
	private static final QName _GetHTTPExchangeByDumpIDResponse_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getHTTPExchangeByDumpIDResponse");
	private static final QName _GetAlertInfoRequest_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getAlertInfoRequest");
	private static final QName _GetDimLevelValuesRequest_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getDimLevelValuesRequest");
	private static final QName _StructuredItem_QNAME = new QName(
			"http://apm.sysman.oracle/model/types", "StructuredItem");
	private static final QName _GetDimLevelValuesResponse_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getDimLevelValuesResponse");
	private static final QName _GetSessionsResponse_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getSessionsResponse");
	private static final QName _GetSessionsRequest_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getSessionsRequest");
	private static final QName _GetPagesResponse_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getPagesResponse");
	private static final QName _GetHitsResponse_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getHitsResponse");
	private static final QName _GetHitsRequest_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getHitsRequest");
	private static final QName _GetECIDValidationRequest_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getECIDValidationRequest");
	private static final QName _GetPagesRequest_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getPagesRequest");
	private static final QName _ApmException_QNAME = new QName(
			"http://apm.sysman.oracle/model/types", "ApmException");
	private static final QName _GetECIDValidationResponse_QNAME = new QName(
			"http://model.apm.sysman.oracle/", "getECIDValidationResponse");
	/**
	 * This is the one constant split over three lines; its value follows the same pattern as the
	 * rest.
	 */
	private static final QName _GetHTTPExchangeByDumpIDRequest_QNAME = new QName(
			"http://model.apm.sysman.oracle/",
			"getHTTPExchangeByDumpIDRequest");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package: oracle.sysman.emfa.swb.ruei.types
	 * 
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link HttpHeader }
	 * 
	 */
	public HttpHeader createHttpHeader() {
		return new HttpHeader();
	}

	/**
	 * Create an instance of {@link HitInfo }
	 * 
	 */
	public HitInfo createHitInfo() {
		return new HitInfo();
	}

	/**
	 * Create an instance of {@link PageInfo }
	 * 
	 */
	public PageInfo createPageInfo() {
		return new PageInfo();
	}

	/**
	 * Create an instance of {@link HttpMessage }
	 * 
	 */
	public HttpMessage createHttpMessage() {
		return new HttpMessage();
	}

	/**
	 * Create an instance of {@link Property }
	 * 
	 */
	public Property createProperty() {
		return new Property();
	}

	/**
	 * Create an instance of {@link SessionInfo }
	 * 
	 */
	public SessionInfo createSessionInfo() {
		return new SessionInfo();
	}

	/**
	 * Create an instance of {@link AlertInfo }
	 * 
	 */
	public AlertInfo createAlertInfo() {
		return new AlertInfo();
	}

	/**
	 * Create an instance of {@link DimLevel }
	 * 
	 */
	public DimLevel createDimLevel() {
		return new DimLevel();
	}

	/**
	 * Create an instance of {@link IconInfo }
	 * 
	 */
	public IconInfo createIconInfo() {
		return new IconInfo();
	}

	/**
	 * Create an instance of {@link StructuredItem }
	 * 
	 */
	public StructuredItem createStructuredItem() {
		return new StructuredItem();
	}

	/**
	 * Create an instance of {@link Item }
	 * 
	 */
	public Item createItem() {
		// The no-argument createItem builds a bare bean, and the overload taking an Item wraps an
		// existing bean in a JAXBElement; both exist side by side.
		return new Item();
	}

	/**
	 * Create an instance of {@link ApmException }
	 * 
	 */
	public ApmException createApmException() {
		return new ApmException();
	}

	/**
	 * Create an instance of {@link TargetReference }
	 * 
	 */
	public TargetReference createTargetReference() {
		return new TargetReference();
	}

	/**
	 * Create an instance of {@link Value }
	 * 
	 */
	public Value createValue() {
		return new Value();
	}

	/**
	 * Create an instance of {@link NvPair }
	 * 
	 */
	public NvPair createNvPair() {
		return new NvPair();
	}

	/**
	 * Create an instance of {@link GetDimLevelValuesRequest }
	 * 
	 */
	public GetDimLevelValuesRequest createGetDimLevelValuesRequest() {
		return new GetDimLevelValuesRequest();
	}

	/**
	 * Create an instance of {@link GetAlertInfoResponse }
	 * 
	 */
	public GetAlertInfoResponse createGetAlertInfoResponse() {
		return new GetAlertInfoResponse();
	}

	/**
	 * Create an instance of {@link GetHTTPExchangeByDumpIDResponse }
	 * 
	 */
	public GetHTTPExchangeByDumpIDResponse createGetHTTPExchangeByDumpIDResponse() {
		return new GetHTTPExchangeByDumpIDResponse();
	}

	/**
	 * Create an instance of {@link GetAlertInfoRequest }
	 * 
	 */
	public GetAlertInfoRequest createGetAlertInfoRequest() {
		return new GetAlertInfoRequest();
	}

	/**
	 * Create an instance of {@link GetDimLevelValuesResponse }
	 * 
	 */
	public GetDimLevelValuesResponse createGetDimLevelValuesResponse() {
		return new GetDimLevelValuesResponse();
	}

	/**
	 * Create an instance of {@link GetSessionsResponse }
	 * 
	 */
	public GetSessionsResponse createGetSessionsResponse() {
		return new GetSessionsResponse();
	}

	/**
	 * Create an instance of {@link GetSessionsRequest }
	 * 
	 */
	public GetSessionsRequest createGetSessionsRequest() {
		return new GetSessionsRequest();
	}

	/**
	 * Create an instance of {@link GetHitsRequest }
	 * 
	 */
	public GetHitsRequest createGetHitsRequest() {
		return new GetHitsRequest();
	}

	/**
	 * Create an instance of {@link GetECIDValidationRequest }
	 * 
	 */
	public GetECIDValidationRequest createGetECIDValidationRequest() {
		return new GetECIDValidationRequest();
	}

	/**
	 * Create an instance of {@link GetHitsResponse }
	 * 
	 */
	public GetHitsResponse createGetHitsResponse() {
		return new GetHitsResponse();
	}

	/**
	 * Create an instance of {@link GetHTTPExchangeByDumpIDRequest }
	 * 
	 */
	public GetHTTPExchangeByDumpIDRequest createGetHTTPExchangeByDumpIDRequest() {
		return new GetHTTPExchangeByDumpIDRequest();
	}

	/**
	 * Create an instance of {@link GetPagesRequest }
	 * 
	 */
	public GetPagesRequest createGetPagesRequest() {
		return new GetPagesRequest();
	}

	/**
	 * Create an instance of {@link GetECIDValidationResponse }
	 * 
	 */
	public GetECIDValidationResponse createGetECIDValidationResponse() {
		return new GetECIDValidationResponse();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}{@link Item }{@code >}
	 * }
	 * 
	 * @param value
	 * @return JAXBElement<Item>
	 */
	@XmlElementDecl(namespace = "http://apm.sysman.oracle/model/types", name = "Item")
	public JAXBElement<Item> createItem(Item value) {
		// The null scope makes this a global element declaration rather than one local to an
		// enclosing type.
		return new JAXBElement<Item>(_Item_QNAME, Item.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link GetAlertInfoResponse }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetAlertInfoResponse>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getAlertInfoResponse")
	public JAXBElement<GetAlertInfoResponse> createGetAlertInfoResponse(
			GetAlertInfoResponse value) {
		// The declared type passed here must be the class of value, because JAXB uses it to decide
		// whether an xsi:type attribute is needed on output.
		return new JAXBElement<GetAlertInfoResponse>(
				_GetAlertInfoResponse_QNAME, GetAlertInfoResponse.class, null,
				value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link GetHTTPExchangeByDumpIDResponse }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetHTTPExchangeByDumpIDResponse>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getHTTPExchangeByDumpIDResponse")
	public JAXBElement<GetHTTPExchangeByDumpIDResponse> createGetHTTPExchangeByDumpIDResponse(
			GetHTTPExchangeByDumpIDResponse value) {
		return new JAXBElement<GetHTTPExchangeByDumpIDResponse>(
				_GetHTTPExchangeByDumpIDResponse_QNAME,
				GetHTTPExchangeByDumpIDResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link GetAlertInfoRequest }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetAlertInfoRequest>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getAlertInfoRequest")
	public JAXBElement<GetAlertInfoRequest> createGetAlertInfoRequest(
			GetAlertInfoRequest value) {
		return new JAXBElement<GetAlertInfoRequest>(_GetAlertInfoRequest_QNAME,
				GetAlertInfoRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link GetDimLevelValuesRequest }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetDimLevelValuesRequest>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getDimLevelValuesRequest")
	public JAXBElement<GetDimLevelValuesRequest> createGetDimLevelValuesRequest(
			GetDimLevelValuesRequest value) {
		return new JAXBElement<GetDimLevelValuesRequest>(
				_GetDimLevelValuesRequest_QNAME,
				GetDimLevelValuesRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link StructuredItem }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<StructuredItem>
	 */
	@XmlElementDecl(namespace = "http://apm.sysman.oracle/model/types", name = "StructuredItem")
	public JAXBElement<StructuredItem> createStructuredItem(
			StructuredItem value) {
		return new JAXBElement<StructuredItem>(_StructuredItem_QNAME,
				StructuredItem.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link GetDimLevelValuesResponse }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetDimLevelValuesResponse>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getDimLevelValuesResponse")
	public JAXBElement<GetDimLevelValuesResponse> createGetDimLevelValuesResponse(
			GetDimLevelValuesResponse value) {
		return new JAXBElement<GetDimLevelValuesResponse>(
				_GetDimLevelValuesResponse_QNAME,
				GetDimLevelValuesResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link GetSessionsResponse }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetSessionsResponse>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getSessionsResponse")
	public JAXBElement<GetSessionsResponse> createGetSessionsResponse(
			GetSessionsResponse value) {
		return new JAXBElement<GetSessionsResponse>(_GetSessionsResponse_QNAME,
				GetSessionsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link GetSessionsRequest }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetSessionsRequest>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getSessionsRequest")
	public JAXBElement<GetSessionsRequest> createGetSessionsRequest(
			GetSessionsRequest value) {
		return new JAXBElement<GetSessionsRequest>(_GetSessionsRequest_QNAME,
				GetSessionsRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement } {@code <}{@link SessionInfo }
	 * {@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<SessionInfo>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getPagesResponse")
	public JAXBElement<SessionInfo> createGetPagesResponse(SessionInfo value) {
		// This element is named getPagesResponse but carries a SessionInfo, not a
		// GetPagesResponse; values built here marshal with sessionInfo content under that name.
		return new JAXBElement<SessionInfo>(_GetPagesResponse_QNAME,
				SessionInfo.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link GetHitsResponse }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetHitsResponse>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getHitsResponse")
	public JAXBElement<GetHitsResponse> createGetHitsResponse(
			GetHitsResponse value) {
		// Every wrapper stores the caller's value by reference, so later changes to the bean show
		// up when the element is marshalled.
		return new JAXBElement<GetHitsResponse>(_GetHitsResponse_QNAME,
				GetHitsResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link GetHitsRequest }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetHitsRequest>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getHitsRequest")
	public JAXBElement<GetHitsRequest> createGetHitsRequest(
			GetHitsRequest value) {
		return new JAXBElement<GetHitsRequest>(_GetHitsRequest_QNAME,
				GetHitsRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link GetECIDValidationRequest }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetECIDValidationRequest>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getECIDValidationRequest")
	public JAXBElement<GetECIDValidationRequest> createGetECIDValidationRequest(
			GetECIDValidationRequest value) {
		return new JAXBElement<GetECIDValidationRequest>(
				_GetECIDValidationRequest_QNAME,
				GetECIDValidationRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement } {@code <}
	 * {@link GetPagesRequest }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetPagesRequest>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getPagesRequest")
	public JAXBElement<GetPagesRequest> createGetPagesRequest(
			GetPagesRequest value) {
		return new JAXBElement<GetPagesRequest>(_GetPagesRequest_QNAME,
				GetPagesRequest.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link ApmException }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<ApmException>
	 */
	@XmlElementDecl(namespace = "http://apm.sysman.oracle/model/types", name = "ApmException")
	public JAXBElement<ApmException> createApmException(ApmException value) {
		return new JAXBElement<ApmException>(_ApmException_QNAME,
				ApmException.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link GetECIDValidationResponse }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetECIDValidationResponse>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getECIDValidationResponse")
	public JAXBElement<GetECIDValidationResponse> createGetECIDValidationResponse(
			GetECIDValidationResponse value) {
		return new JAXBElement<GetECIDValidationResponse>(
				_GetECIDValidationResponse_QNAME,
				GetECIDValidationResponse.class, null, value);
	}

	/**
	 * Create an instance of {@link JAXBElement }
	 * {@code <}{@link GetHTTPExchangeByDumpIDRequest }{@code >}}
	 * 
	 * @param value
	 * @return JAXBElement<GetHTTPExchangeByDumpIDRequest>
	 */
	@XmlElementDecl(namespace = "http://model.apm.sysman.oracle/", name = "getHTTPExchangeByDumpIDRequest")
	public JAXBElement<GetHTTPExchangeByDumpIDRequest> createGetHTTPExchangeByDumpIDRequest(
			GetHTTPExchangeByDumpIDRequest value) {
		return new JAXBElement<GetHTTPExchangeByDumpIDRequest>(
				_GetHTTPExchangeByDumpIDRequest_QNAME,
				GetHTTPExchangeByDumpIDRequest.class, null, value);
	}

}
