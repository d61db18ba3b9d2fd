/*
 * Resolves external contexts by calling a context provider's REST service. For a given context
 * type, the code reads the provider's metadata from the registry, puts the context id into the
 * registered endpoint path, and sends the call through RestClient with the registered method.
 * getContext turns the response into an ExternalContext. verifyAccess counts a call that completes
 * without an exception as access granted. When no verifyAccess API is registered, verifyAccess
 * calls getContext instead. Both methods pass REST failures to handleRestClientException, which
 * converts the HTTP status into an exception.
 */
package oracle.sysman.platform.runbooks.external;

import java.net.HttpURLConnection;
import java.util.regex.Matcher;

import javax.ws.rs.core.Response;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.rest.PrivilegeRequiredException;
import oracle.sysman.platform.common.rest.ServiceUnavailableException;
import oracle.sysman.platform.common.rest_client.MissingDataException;
import oracle.sysman.platform.common.rest_client.RestClient;
import oracle.sysman.platform.common.rest_client.RestClientException;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.runbooks.model.ContextProviderMetadata;
import oracle.sysman.platform.runbooks.model.ExternalContext;
import oracle.sysman.platform.runbooks.msg.RunbooksMsgID;
import oracle.sysman.platform.runbooks.service.RegistryService;

public class ContextProviderAPIClientImpl implements ContextProviderAPIClient, RunbooksMsgID
{
	private static final Logger log = LoggerFactory.getLogger(ContextProviderAPIClientImpl.class);

	private RegistryService registryService;

	/**
	 * This is the regex form of the literal "{contextId}" placeholder; the braces are escaped
	 * because replaceAll treats its first argument as a pattern.
	 */
	private final static String CONTEXT_ID_TOKEN = "\\{contextId\\}";

	public ContextProviderAPIClientImpl()
	{
		// The registry service is resolved once per instance through ExecutionContext, and both
		// public methods read provider metadata from it.
		this.registryService = (RegistryService)ExecutionContext.getImplementation(RegistryService.class);
	}

	public ExternalContext getContext(String contextType, String contextId)
	throws PrivilegeRequiredException, ServiceUnavailableException
	{
		log.debug("Enter ContextProviderAPIClientImpl.getContext");

		// Look up the REST client parameters in the registry
		ContextProviderMetadata contextProviderMetadata = registryService.getContextProviderMetadata(contextType);
		// Null metadata means the context type is unknown to the registry, which is reported as an
		// IllegalArgumentException rather than as a privilege or availability error.
		if (contextProviderMetadata == null)
		{
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("INVALID_CONTEXT_TYPE", "RunbooksMsg", new String []{contextType}));
		}

		ContextProviderMetadata.RestApi getContextApi = contextProviderMetadata.getGetContext();
		if (getContextApi != null)
		{
			RestClient.Method method = getContextApi.getMethod();
			String restEndpoint = getContextApi.getRestEndpoint();
			// Every occurrence of the placeholder is replaced, and quoteReplacement keeps "$" or
			// "\" in the id literal; for example, "/items/{contextId}" with id "a$1" becomes
			// "/items/a$1".
			restEndpoint = restEndpoint.replaceAll(CONTEXT_ID_TOKEN, Matcher.quoteReplacement(contextId));

			Object requestPayload = getContextApi.getRequestPayload();
			if (requestPayload != null)
			{
				// TODO: implement sending payload for invoking getContext call
				throw new RuntimeException("sending requestPayload is not yet implemented for getContext call");
			}
			RestClient.Builder builder = RestClient.builder().resourcePath(restEndpoint)
					.callJEEAppWhenNotEmbeddedInEM(true).method(method);

			try
			{
				log.debug("Making getContext RestClient call: resourcePath={} method={}",
						new Object[]{restEndpoint, method});
				RestClient restClient = builder.build();
				// The response body is deserialized straight into an ExternalContext, and that
				// object is what the caller receives.
				return (ExternalContext)restClient.getPojo(ExternalContext.class);
			}
			catch (MissingDataException missingDataException)
			{
				log.warn("Received MissingDataException: {}", new Object[]{missingDataException.getMessage()});
				// A MissingDataException gets the same INVALID_CONTEXT_ID
				// PrivilegeRequiredException as a 401/403/404, so callers cannot tell a missing
				// context from a denied one.
				throw new PrivilegeRequiredException(
						NLSProvider.getLocalizedMessage("INVALID_CONTEXT_ID", "RunbooksMsg",
								new String []{contextType, contextId}));
			}
			catch (RestClientException restClientException)
			{
				// handleRestClientException throws on every path, so control never continues from
				// this catch to the final throw below.
				handleRestClientException(restClientException, contextType, contextId);
			}
		}

		// Program error: we shouldn't have gotten here if getContext wasn't registered
		throw new RuntimeException("getContext end point is not registered for contextType=" + contextType);
	}

	/**
	 * Returns true when the registered call completes and false on MissingDataException; other
	 * REST errors surface as exceptions from handleRestClientException.
	 */
	public boolean verifyAccess(String contextType, String contextId)
	throws PrivilegeRequiredException, ServiceUnavailableException
	{
		log.debug("Enter ContextProviderAPIClientImpl.verifyAccess");

		// Look up the REST client parameters in the registry
		ContextProviderMetadata contextProviderMetadata = registryService.getContextProviderMetadata(contextType);
		if (contextProviderMetadata == null)
		{
			throw new IllegalArgumentException(
					NLSProvider.getLocalizedMessage("INVALID_CONTEXT_TYPE", "RunbooksMsg", new String []{contextType}));
		}

		ContextProviderMetadata.RestApi verifyAccessApi = contextProviderMetadata.getVerifyAccess();
		if (verifyAccessApi != null)
		{
			RestClient.Method method = verifyAccessApi.getMethod();
			String restEndpoint = verifyAccessApi.getRestEndpoint();
			restEndpoint = restEndpoint.replaceAll(CONTEXT_ID_TOKEN, Matcher.quoteReplacement(contextId));

			Object requestPayload = verifyAccessApi.getRequestPayload();
			if (requestPayload != null)
			{
				// TODO: implement sending payload for invoking verifyAccess call
				throw new RuntimeException("sending requestPayload is not yet implemented for verifyAccess call");
			}
			RestClient.Builder builder = RestClient.builder().resourcePath(restEndpoint)
					.callJEEAppWhenNotEmbeddedInEM(true).method(method);

			try
			{
				log.debug("Making verifyAccess RestClient call: resourcePath={} method={}",
						new Object[]{restEndpoint, method});
				RestClient restClient = builder.build();
				// The response content is not used; only whether invoke throws decides the result.
				restClient.invoke();
				return true; // the access is allowed to the caller since no exceptions were thrown

			}
			catch (MissingDataException missingDataException)
			{
				log.debug("verifyAccess received MissingDataException, raise PrivilegeRequiredException");
				// Here MissingDataException yields false instead of the PrivilegeRequiredException
				// that getContext raises for the same case.
				return false;
			}
			catch (RestClientException restClientException)
			{
				handleRestClientException(restClientException, contextType, contextId);
			}
		}

		// The built-in fallback logic for verifying access:
		// The verifyAccess capability has not been defined for the context provider.  Instead,
		// we'll try to call the getContext capability to see whether or not an exception
		// occurs.
		ExternalContext externalContext = getContext(contextType, contextId);
		// On the fallback path a denied or missing context arrives as an exception from getContext
		// rather than as false. If getContext is not registered either, getContext throws a
		// RuntimeException.
		if (externalContext != null)
			return true; // the access is allowed to the caller since no exceptions were thrown

		else
			return false;

	}

	/**
	 * Converts a failed REST call into an exception based on its HTTP status; every branch throws,
	 * so the method never returns normally.
	 */
	private void handleRestClientException(RestClientException restClientException, String contextType,
			String contextId)
	throws PrivilegeRequiredException, ServiceUnavailableException
	{
		Response response = restClientException.getClientResponse();
		int httpCode = response.getStatus();

		log.warn("Received RestClientException: httpCode={} errMsg={}",
				new Object[]{httpCode, restClientException.getMessage()});

		// A 400 means the provider rejected the id itself, so it is reported as an invalid
		// argument, not as lack of privilege.
		if (httpCode == HttpURLConnection.HTTP_BAD_REQUEST) /* 400 */
		{
			throw new IllegalArgumentException(NLSProvider.getLocalizedMessage("INVALID_CONTEXT_ID", 
					"RunbooksMsg", new String [] { contextType, contextId }));
		}
		else if (httpCode == HttpURLConnection.HTTP_NOT_FOUND
				||  /* 404 */
				httpCode == HttpURLConnection.HTTP_UNAUTHORIZED
				|| /* 401 */
				httpCode == HttpURLConnection.HTTP_FORBIDDEN) /* 403 */
		{
			// Statuses 401, 403 and 404 all map to this exception; for example, a 404 for an
			// unknown id reads to the caller like an access denial.
			throw new PrivilegeRequiredException(NLSProvider.getLocalizedMessage("INVALID_CONTEXT_ID",
					"RunbooksMsg", new String []{contextType, contextId}));
		}
		else if (httpCode == HttpURLConnection.HTTP_UNAVAILABLE /* 503 */
				|| httpCode == 429)
		{
			// A 503 and a 429 (too many requests) are treated as temporary, and the
			// RestClientException is kept as the cause for the caller's handling.
			throw new ServiceUnavailableException(restClientException.getMessage(), restClientException);
		}
		else if (httpCode == HttpURLConnection.HTTP_INTERNAL_ERROR)
		{
			// A 500 becomes an unchecked exception carrying the provider's message and the
			// original cause; any other status falls to the branch below.
			throw new RuntimeException(restClientException.getMessage(), restClientException);
		}
		else
		{
			// unknown http code
			throw new RuntimeException("Received unhandled error code with message ["
					+ restClientException.getMessage() + "]", restClientException);
		}
	}

}
