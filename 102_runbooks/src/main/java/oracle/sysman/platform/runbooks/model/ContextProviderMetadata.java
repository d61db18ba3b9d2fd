package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Locale;

import oracle.sysman.platform.common.rest_client.RestClient;
import oracle.sysman.platform.common.util.NLSProvider;

/**
 * Encapsulates the metadata used to configure a context provider.  A context
 * provider is a REST service providing external context capabilities to
 * Runbooks through its getContext and verifyAccess APIs.
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class ContextProviderMetadata
{
	private String type;
	private String resourceBundleName;
	private String typeDisplayName;
	private String typeDisplayNameNlsId;
	private String contextIdHelpText;
	private String contextIdHelpTextNlsId;
	private String contextPanelDisplayLabel;
	private String contextPanelDisplayLabelNlsId;
	private RestApi getContext;
	private RestApi verifyAccess;
	private Integer minRunbookInternalVersion;

	public String getType()
	{
		return type;
	}

	/**
	 * Types are stored in lowercase using the US locale, so lookups behave the same under any
	 * default locale. A null argument leaves the current value unchanged.
	 */
	public void setType(String type)
	{
		if (type != null)
			this.type = type.toLowerCase(Locale.US);
	}

	public String getResourceBundleName() {
		return resourceBundleName;
	}

	public void setResourceBundleName(String resourceBundleName) {
		this.resourceBundleName = resourceBundleName;
	}

	public String getTypeDisplayName()
	{
		return typeDisplayName;
	}

	public void setTypeDisplayName(String typeDisplayName)
	{
		this.typeDisplayName = typeDisplayName;
	}

	public String getTypeDisplayNameNlsId()
	{
		return typeDisplayNameNlsId;
	}

	public void setTypeDisplayNameNlsId(String typeDisplayNameNlsId)
	{
		this.typeDisplayNameNlsId = typeDisplayNameNlsId;
	}


	/**
	 * Falls back to the English typeDisplayName unless both the bundle name and the NLS id are set
	 * and the lookup returns non-null.
	 */
	@JsonIgnore
	public String getTranslatedTypeDisplayName()
	{
		String translatedTypeDisplayName = typeDisplayName; // default to english value

		// If the external service's type display name has a translation in our
		// bundle, we should use that instead.  Only proceed with searching for
		// a translated value if the resource bundle name has been provided.
		if (resourceBundleName != null && typeDisplayNameNlsId != null)
		{
			String localizedValue = NLSProvider.getLocalizedMessage(typeDisplayNameNlsId, resourceBundleName,
					new String[0]);

			if (localizedValue != null)
			{
				translatedTypeDisplayName = localizedValue;
			}
		}

		return translatedTypeDisplayName;
	}
	
	public String getContextIdHelpText()
	{
		return contextIdHelpText;
	}

	public void setContextIdHelpText(String contextIdHelpText)
	{
		this.contextIdHelpText = contextIdHelpText;
	}

	public String getContextIdHelpTextNlsId()
	{
		return contextIdHelpTextNlsId;
	}

	public void setContextIdHelpTextNlsId(String contextIdHelpTextNlsId)
	{
		this.contextIdHelpTextNlsId = contextIdHelpTextNlsId;
	}

	/**
	 * Uses the same fallback rule as the type display name: a translation is used only when the
	 * bundle name, the NLS id and the lookup result are all present.
	 */
	@JsonIgnore
	public String getTranslatedContextIdHelpText() {
		String translatedContextIdHelpText = contextIdHelpText; // default to English value

		// If the external service's context id help text has a translation in our
		// bundle, we should use that instead.  Only proceed with searching for
		// a translated value if the resource bundle name has been provided.
		if (resourceBundleName != null && contextIdHelpTextNlsId != null)
		{
			String localizedValue = NLSProvider.getLocalizedMessage(contextIdHelpTextNlsId, resourceBundleName,
					new String[0]);

			if (localizedValue != null)
			{
				translatedContextIdHelpText = localizedValue;
			}

		}

		return translatedContextIdHelpText;
	}
	
	public String getContextPanelDisplayLabel()
	{
		return contextPanelDisplayLabel;
	}

	public void setContextPanelDisplayLabel(String contextPanelDisplayLabel)
	{
		this.contextPanelDisplayLabel = contextPanelDisplayLabel;
	}

	public String getContextPanelDisplayLabelNlsId()
	{
		return contextPanelDisplayLabelNlsId;
	}

	public void setContextPanelDisplayLabelNlsId(String contextPanelDisplayLabelNlsId)
	{
		this.contextPanelDisplayLabelNlsId = contextPanelDisplayLabelNlsId;
	}

	/**
	 * Uses the same fallback rule: the English contextPanelDisplayLabel is kept unless the bundle
	 * name and NLS id are set and the lookup finds a value.
	 */
	@JsonIgnore
	public String getTranslatedContextPanelDisplayLabel() {
		String translatedContextPanelDisplayLabel = contextPanelDisplayLabel; // default to English value

		// If the external service's context panel label has a translation in our
		// bundle, we should use that instead.  Only proceed with searching for
		// a translated value if the resource bundle name has been provided.
		if (resourceBundleName != null && contextPanelDisplayLabelNlsId != null)
		{
			String localizedValue = NLSProvider.getLocalizedMessage(contextPanelDisplayLabelNlsId, resourceBundleName,
					new String[0]);

			if (localizedValue != null)
			{
				translatedContextPanelDisplayLabel = localizedValue;
			}
		}

		return translatedContextPanelDisplayLabel;
	}
	
	public RestApi getGetContext()
	{
		return getContext;
	}

	public void setGetContext(RestApi getContext)
	{
		this.getContext = getContext;
	}

	public RestApi getVerifyAccess()
	{
		return verifyAccess;
	}

	public void setVerifyAccess(RestApi verifyAccess)
	{
		this.verifyAccess = verifyAccess;
	}

	/**
	 * This value may be null when the provider's metadata does not set it.
	 */
	public Integer getMinRunbookInternalVersion()
	{
		return minRunbookInternalVersion;
	}

	public void setMinRunbookInternalVersion(Integer minRunbookInternalVersion)
	{
		this.minRunbookInternalVersion = minRunbookInternalVersion;
	}

	/**
	 * Encapsulates the metadata required to call a context provider API,
	 * such as getContext or verifyAccess.  The metadata includes:
	 * -- method
	 * -- restEndpoint (a path value that may contain a {contextId} reference).
	 * -- requestPayload (not yet implemented)
	 */
	public static class RestApi
	{
		/**
		 * When restEndpoint contains "{contextId}", every occurrence is replaced with the caller's
		 * id before the request is sent. A non-null requestPayload makes the client throw.
		 */
		RestClient.Method method;
		String restEndpoint;
		Object requestPayload;

		public RestClient.Method getMethod()
		{
			return method;
		}

		public void setMethod(RestClient.Method method)
		{
			this.method = method;
		}

		public String getRestEndpoint()
		{
			return restEndpoint;
		}

		public void setRestEndpoint(String restEndpoint)
		{
			this.restEndpoint = restEndpoint;
		}

		public Object getRequestPayload()
		{
			return requestPayload;
		}

		public void setRequestPayload(Object requestPayload)
		{
			this.requestPayload = requestPayload;
		}
	}
}
