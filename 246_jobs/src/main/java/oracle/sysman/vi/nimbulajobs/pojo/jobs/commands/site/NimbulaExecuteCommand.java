/*
 * Runs one get or list query through the Nimbula resource provider for a job target and writes the
 * JSON it returns to the job output. executeViCommand checks five string parameters, fetches the
 * target's site credential, parses the path as a URI, then dispatches to getObject or listObjects.
 * Both of those call executeQuery, which builds a remote ResourceQuery and turns provider failures
 * into ResourceHandlingException, then check the shape of the raw result. Each handled failure is
 * reported through writeError and returns {4, 2}; only a full success returns {5, 0}.
 */
package oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.site;

import java.net.URI;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.resource.Provider;
import oracle.sysman.emInternalSDK.vi.service.resource.ProviderFactory;
import oracle.sysman.emInternalSDK.vi.service.resource.QueryResult;
import oracle.sysman.emInternalSDK.vi.service.resource.ResourceQuery;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.vi.nimbulajobs.pojo.jobs.commands.AbstractViCommand;
import oracle.sysman.vi.service.ResourceHandlingException;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class NimbulaExecuteCommand extends AbstractViCommand
{

   /**
    * Operation types are matched with case-sensitive equals, so "GET" or "List" falls through to
    * the invalid-operation branch.
    */
   final static String GET = "get";
   final static String LIST = "list";


   /**
    * The same two-element array is returned on every exit, starting as {4, 2} and rewritten only
    * on success. Parameters are checked in a fixed order and the first missing one ends the call,
    * so only that one is reported; an empty string counts as missing just like null.
    */
   protected int[] executeViCommand(HashMap cmdParams)
   {
      // The parameters are targetName, targetType, operationType (get or list),
      // objectType and path.
      int returnCode[] = {4, 2};

      String targetType = null;
      String targetName = (String)cmdParams.get("targetName");
      if (targetName == null || targetName.equals(""))
      {
         writeError("Target name cannot be null");
         return returnCode;
      }

      targetType = (String)cmdParams.get("targetType");
      if (targetType == null || targetType.equals(""))
      {
         writeError("Target type cannot be null");
         return returnCode;
      }

      String operationType = (String)cmdParams.get("operationType");
      if (operationType == null || operationType.equals(""))
      {
         writeError("Operation Type cannot be null");
         return returnCode;
      }

      String objectType = (String)cmdParams.get("objectType");
      if (objectType == null || objectType.equals(""))
      {
         writeError("Object Type cannot be null");
         return returnCode;
      }

      String path = (String)cmdParams.get("path");
      if (path == null || path.equals(""))
      {
         writeError("Path cannot be null");
         return returnCode;
      }

      // get the credential
      EMCredentialReference siteCred = null;
      EMCredential cred = null;
      String username = null;
      String password = null;

      try
      {
         // The credential set named "ComputeSiteCred" is looked up for a JobTarget built from the
         // already validated name and type.
         siteCred = getCommandManager().getCredentialReference("ComputeSiteCred",
                                                                new JobTarget(targetName, targetType));
         if (siteCred == null)
         {
            writeError("Credentials cannot be null");
            return returnCode;
         }

         cred = siteCred.getCredential();

         // String.valueOf turns a null attribute into the text "null" instead of failing, so an
         // absent Alias or Password reaches the provider as that literal string.
         username = String.valueOf(cred.getAttributeValue("Alias"));
         password = String.valueOf(cred.getAttributeValue("Password"));
      }
      catch (CredentialException | EMCredentialException | SQLException ce)
      {
         writeError("Error fetching credentials", ce);
         return returnCode;
      }

      writeOutput("Executing Command");
      writeOutput("Operation: " + operationType);
      writeOutput("Object: " + objectType);
      writeOutput("Path: " + path);
      writeOutput("Username: " + username);
      // Only the username is echoed; the password is written as a fixed mask.
      writeOutput("Password: ****");
      writeOutput("for target " + targetType + ":" + targetName);

      // Target entity
      ManageableEntity siteEntity = new ManageableEntity(targetType, targetName);
      // The credential is built after the job output is written, so the output still shows the
      // command details if a later step fails.
      ResourceManager.Credential credential = new ResourceManager.Credential(username, password);
      // URI.create throws IllegalArgumentException on a malformed path, which is reported as an
      // error here.
      URI pathUri = null;
      try
      {
         // A reference without a scheme, such as a plain path, is accepted here and later passed
         // to the query as its relative URI.
         pathUri = URI.create(path);
      }
      catch (IllegalArgumentException iae)
      {
         writeError("Invalid path", iae);
         return returnCode;
      }

      try
      {
         if (operationType.equals(GET))
         {
            JSONObject result = getObject(siteEntity, credential, objectType, pathUri);

            writeOutput("Command Output");
            // toString(1) pretty-prints with one space of indent per nesting level.
            writeOutput(result.toString(1));
         }
         else if (operationType.equals(LIST))
         {
            JSONArray result = listObjects(siteEntity, credential, objectType, pathUri);

            writeOutput("Command Output");
            writeOutput(result.toString(1));
         }
         else
         {
            // Reached for any value other than get or list, after the credential has already been
            // fetched and the details written.
            writeError("Invalid Operation Type");
            return returnCode;
         }

      }
      catch (ResourceHandlingException ex)
      {
         writeError("Error executing command [" + ex + "]", ex);
         return returnCode;
      }
      catch (JSONException ex)
      {
         writeError("Error executing command", ex);
         return returnCode;
      }

      writeOutput("Completed successfully!");
      // Only reached when the chosen branch produced its output without an exception.
      returnCode[0] = 5;
      returnCode[1] = 0;

      return returnCode;
   }

   /**
    * Queries with Multiple scope, no prepend URI, no query parameters, non-recursive and without a
    * payload. The raw result must be a JSONArray; a null QueryResult, a null raw result or any
    * other type is logged and thrown as UnexpectedResult, which executeViCommand catches.
    */
   protected JSONArray listObjects(ManageableEntity siteEntity, ResourceManager.Credential credential,
                        String objectType, URI path) throws ResourceHandlingException
   {

      JSONArray result = null;

      QueryResult object = executeQuery(ResourceQuery.Scope.Multiple, objectType, null, path, null, false, null, siteEntity, credential);

      if (object == null || object.getRawResult() == null)
      {
         writeError("Unexepected Result null + " + object);
         throw new ResourceHandlingException(ResourceHandlingException.Type.UnexpectedResult);
      }
      else if (!(object.getRawResult() instanceof JSONArray))
      {
         writeError("Unexpected Result " + object.getRawResult() + ", expected JSONArray");
         throw new ResourceHandlingException(ResourceHandlingException.Type.UnexpectedResult);

      }
      else
      {
         result = (JSONArray)object.getRawResult();
      }

      return result;
   }

   /**
    * Single-scope counterpart of listObjects with the same fixed query options. It requires a
    * JSONObject, so for example a provider answering a get with a JSONArray is rejected as
    * UnexpectedResult.
    */
   protected JSONObject getObject(ManageableEntity siteEntity, ResourceManager.Credential credential,
                        String objectType, URI path) throws ResourceHandlingException
   {

      JSONObject result = null;

      QueryResult object = executeQuery(ResourceQuery.Scope.Single, objectType, null, path, null, false, null, siteEntity, credential);

      if (object == null || object.getRawResult() == null)
      {
         writeError("Unexepected Result null + " + object);
         throw new ResourceHandlingException(ResourceHandlingException.Type.UnexpectedResult);
      }
      else if (!(object.getRawResult() instanceof JSONObject))
      {
         writeError("Unexpected Result " + object.getRawResult() + ", expected JSONObject");
         throw new ResourceHandlingException(ResourceHandlingException.Type.UnexpectedResult);

      }
      else
      {
         result = (JSONObject)object.getRawResult();
      }

      return result;
   }

   /**
    * Every query runs in Remote mode against the provider of type Nimbula. A missing provider
    * raises MissingProvider with the provider type added as info. A result that reports failure
    * raises QueryError with the QueryResult attached for inspection. A ViServiceException from the
    * provider is wrapped as ExecutionError with it as the cause.
    */
   protected QueryResult executeQuery(ResourceQuery.Scope scope,
                                   String model,
                                   URI prependURI,
                                   URI relativeURI,
                                   Map<String, String> queryParameters,
                                   boolean recursive,
                                   String payload,
                                   ManageableEntity siteEntity,
                                   ResourceManager.Credential credential) throws ResourceHandlingException
   {
      Provider.Mode mode = Provider.Mode.Remote;

      Provider provider = ProviderFactory.getProvider(Provider.Type.Nimbula);
      if (provider == null)
      {
         ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.MissingProvider);
         rhe.addInfo("providerType", Provider.Type.Nimbula.toString());

         throw rhe;
      }

      ResourceQuery query = new ResourceQuery(siteEntity, credential, model, relativeURI, scope);
      query.setQueryParameters(queryParameters);
      query.setMode(mode);
      query.setPrependURI(prependURI);
      query.setRecursive(recursive);
      // The payload is set only when non-null, so the query keeps its own default otherwise; both
      // callers in this class pass null.
      if (payload != null)
         query.setPayload(payload);
      try
      {
         QueryResult result = provider.getResource(query);
         // The result is used without a null check, so this relies on getResource returning an
         // object whenever it does not throw.
         if (result.isSuccessful() == false)
         {
            ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.QueryError);
            rhe.setQueryResult(result);
            throw rhe;
         }

         // The metric is logged only for successful results, since failures were thrown above.
         LOGGER.info("Nimbula Query Result Metric:" + result.getMetric());

         return result;
      }
      catch (ViServiceException exception)
      {
         ResourceHandlingException rhe = new ResourceHandlingException(ResourceHandlingException.Type.ExecutionError);
         rhe.initCause(exception);
         throw rhe;
      }
   }

}
