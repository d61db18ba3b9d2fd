/*
 * Provisioning step that creates RUEI KPIs by posting SOAP requests to the server's uxKPIService
 * endpoint. execute checks the URL, the named credential and the EM_GUID from the
 * business-application step. It resolves the credential into the user and password fields, then
 * builds payloads either from KPI_ITEMS through RueiUtil or from each comma-separated software
 * library path in KPI_SW_PATH. Each payload goes to createRueiKPI, which sends it with Basic
 * authentication and passes the reply to parseSoapResponse; that method returns the result text or
 * throws. The credential fields are shared state: execute resets and fills them before any request
 * is sent. Caught failures set registerRUEI to "false"; only a failure to set that variable makes
 * execute throw.
 */
package oracle.sysman.emfa.util;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emSDK.core.job.procedure.exception.LockedVariableException;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentException;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.storage.FileEntry;
import oracle.sysman.emSDK.swlib.storage.FileSet;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.w3c.dom.Document;
import org.w3c.dom.NodeList;

/**
 * This class is used to create RUEI kpis during provisioning.
 * There are two ways to get the xml payload:
 * 1. from KPI_ITEMS. 
 * 2. from the software library paths in KPI_SW_PATH, used when KPI_ITEMS is blank. 
 */

public class CreateRUEIKpi extends ProvCommonComputeStep
{  
  /**
   * Per-instance message bundle for the client locale, used for every logged and thrown message.
   */
  ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMOPCUtilMsg", NLSUtil.getClientLocale());  
  /**
   * Paths are split on this and trimmed, so "a, b" yields the paths "a" and "b".
   */
  private static final String KPI_PATH_SEPARATOR = ",";
  
  public CreateRUEIKpi()
  {
  }
  
  public Object execute(Object[] params)throws ProcedureException
  {
    // Reset on each run so credentials from an earlier run of this instance cannot be reused if
    // resolution fails.
    m_rueiUser="";
    m_rueiPwd ="";
    String rueiURL       = getVariableValueAsString("RUEI_URL");
    String rueiCredOwner = getVariableValueAsString("RUEI_CRED_OWNER");
    String rueiNamedCred = getVariableValueAsString("RUEI_CRED_NAME");
    String kpiPath       = getVariableValueAsString("KPI_SW_PATH");
    String kpiItems      = getVariableValueAsString("KPI_ITEMS");
        
    // Written by CreateBusinessApplication; it is substituted into every payload.
    String emguid        = getVariableValueAsString("EM_GUID");
    
    String ret ="";
    
    log("ruei_url:"+rueiURL+", ruei_named_credential:"+rueiNamedCred+
     ", em_guid:"+emguid+",ruei cred owner:"+rueiCredOwner + ",kpiPath:"+kpiPath+",kpiItems:"+kpiItems);
    
    try
    {
      // URL, credential name and GUID must be non-empty. A blank KPI_ITEMS together with a blank
      // KPI_SW_PATH is not checked and simply sends nothing.
      if ( rueiURL == null||rueiURL.isEmpty() ||
          rueiNamedCred == null|| rueiNamedCred.isEmpty() ||
          emguid == null||emguid.isEmpty())
      {
        String err = MessageFormat.format(bundle.getString("PREREQ_FAIL"),
              "RUEI_URL,RUEI_CRED_OWNER,RUEI_CRED_NAME and EM_GUID");
        log (err);
        setVariableValue ("registerRUEI", "false");
        return err;
      }

      // A credential that is not an AliasCredential throws a plain Exception, which the generic
      // catch below handles.
      EMCredentialReferenceForCredName ecr1=createReferenceUsingCredName(rueiCredOwner, rueiNamedCred);
      parseCredentialUsingReference (ecr1);
      // An empty user or password ends the step with the NONEED_PROCEED message rather than an
      // exception.
      if (m_rueiUser.length() ==0||m_rueiPwd.length() ==0)
      {         
        log(bundle.getString("ERROR_RESOLVE_NC")+":got an invalid ruei user name:"+m_rueiUser+" according to owner:" 
             +rueiCredOwner+" and named credential:"+rueiNamedCred );
        setVariableValue ("registerRUEI", "false");
        return bundle.getString("NONEED_PROCEED");       
      } 
           
      // Appended to RUEI_URL exactly as given, so a trailing slash in that value produces a
      // doubled slash.
      String endpointUrl = rueiURL+"/ruei/service.php?endPoint=uxKPIService";
      log("using endpoint url:"+endpointUrl);
      
      //sending http/soap request
      String payload ="";
      // KPI_ITEMS takes precedence, and the software library paths are used only when it is blank.
      if ( kpiItems !=null&& !kpiItems.isEmpty())
      {
        payload = RueiUtil.composeSoapRequest(kpiItems, emguid);
        ret = createRueiKPI(payload, endpointUrl, emguid);
        log("createRueiKPI completed. ret="+ret);
      }
      else if ( kpiPath !=null&& !kpiPath.isEmpty())
      {
        // Each path is sent as a separate request. ret keeps only the last result, and an
        // exception on one path skips the remaining paths.
        String [] kpis = kpiPath.split(KPI_PATH_SEPARATOR);
        for (String path : kpis)
        {                 
         payload = getPayloadFrmSWLib(path.trim(),emguid); 
         ret = createRueiKPI(payload, endpointUrl, emguid);
         log("createRueiKPI for swlib path:"+path +" completed. ret="+ret);
        }
      }      
    } 
    catch (ProcedureException e1) 
    {
      // Both catch blocks log the message, set the flag and fall through to the normal return.
      log(MessageFormat.format(bundle.getString("PROCEDURE_EXCEPTION"), e1.getLocalizedMessage()),e1);
      try
      {
        setVariableValue ("registerRUEI", "false");
      }
      catch (Exception e)
      {
       throw new ProcedureException(bundle.getString("ERROR_SETVARIABLE"),e);
      } 
    } 
    catch (Exception e1) 
    {
      log(MessageFormat.format(bundle.getString("PROCEDURE_EXCEPTION"), e1.getLocalizedMessage()),e1);
      try
      {
        setVariableValue ("registerRUEI", "false");
      }
      catch (Exception e)
      {
       throw new ProcedureException(bundle.getString("ERROR_SETVARIABLE"),e);
      } 
    } 
    
    // Returned whenever execute does not return early, including after a caught failure.
    return "KPI creation completed. ";
  }
  
  /**
   * Returns the parsed result of one request, or null for an empty payload after setting
   * registerRUEI to "false". A bad URL, a connection or read failure, or a non-success reply
   * raises ProcedureException.
   */
  public String createRueiKPI (String payload, String endpointUrl,String emGuid) 
  throws MalformedURLException, IOException, ProcedureException, LockedVariableException
  {
    String responseString = "";
    String outputString = "";     
    // An empty payload can come from a software library path that resolved to no component.
    if (payload == null ||payload.isEmpty())
    {      
      String err = MessageFormat.format(bundle.getString("PROCEDURE_EXCEPTION")," fail to generate valid payload");
      log (err);
      setVariableValue ("registerRUEI", "false");
      return null;
    }       

    URL url;
    try
    {
      url = new URL (endpointUrl);
    }
    catch (MalformedURLException e)
    {
      // The MalformedURLException is logged and rethrown wrapped with the endpoint text.
      log(bundle.getString("INVALID_RUEI_URL")+":"+endpointUrl ,e);
      throw new ProcedureException(bundle.getString("INVALID_RUEI_URL")+":"+endpointUrl,e);   
    }
    
    //set authorization
    byte[] toenc = (m_rueiUser+":"+m_rueiPwd).getBytes("UTF-8");
    // The UTF-8 bytes of "user:password" are Base64 encoded. Base64 output is ASCII, so copying
    // the bytes back one char at a time yields the same encoded text.
    byte[] auth = new Base64().encode(toenc).getBytes("UTF-8");
    String authStr ="";
    for (int i=0; i< auth.length; i++)
      authStr += (char)auth[i];
    URLConnection uc;
      
    try
    {
      uc = url.openConnection();
    }
    catch (IOException e)
    {
      log("Found an IOException when creating url connection to ruei. ",e);
      throw new ProcedureException(MessageFormat.format(bundle.getString("RUEI_CONNECTION_ERROR"),e.getLocalizedMessage()),e);
    }
     
    uc.setRequestProperty("Authorization","Basic "+authStr);        
    // The cast holds only for http or https URLs; any other scheme gives a ClassCastException that
    // propagates to execute's generic catch.
    HttpURLConnection httpConn = (HttpURLConnection)uc;
            
    if ( payload !=null && payload.length() !=0)
    {
      log("trying to send http request");           
      log(payload);         
      // Content type, SOAPAction (set to the endpoint URL), POST and doOutput must all be set
      // before getOutputStream, which opens the connection.
      httpConn.setRequestProperty("Content-Type", "text/xml; charset=utf-8");
      httpConn.setRequestProperty("SOAPAction", endpointUrl);
      httpConn.setRequestMethod("POST");
      httpConn.setDoOutput(true);
      httpConn.setDoInput(true);               
      OutputStream out = httpConn.getOutputStream();
      
      // The body is written as UTF-8 and the stream is closed before the response is read.
      out.write(payload.getBytes("UTF-8"));
      out.close();
      
      BufferedReader in = null;
      try
      {
        InputStream is;
        try
        {
          is = httpConn.getInputStream();
        }
        catch (IOException ioe)
        {
          // a SOAP fault arrives with an error status, so its body is read from the error stream
          is = httpConn.getErrorStream();
          // When there is no error body either, the original IOException is rethrown and then
          // wrapped by the catch below.
          if (is == null)
            throw ioe;
        }
        InputStreamReader isr = new InputStreamReader(is,"UTF-8");      
        in = new BufferedReader(isr);
      
        // readLine drops line breaks, so the lines are joined without separators before parsing.
        while ((responseString = in.readLine()) != null)
        {
          outputString = outputString + responseString;
        }
      }
      catch (Exception e)
      {
        log(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"),"Found an exception when trying to read response from RUEI. "
            ,e));
        throw new ProcedureException(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"),e.getLocalizedMessage(),e));
      }
      finally
      {
        // Runs on success and on failure, releasing the reader and the connection.
        closeQuietly(in);
        httpConn.disconnect();
      }
      return parseSoapResponse (outputString);
    }
    else
    {
      log(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR")," cannot generate a soap request to create KPI. Please check the fields KPI_ITEMS or KPI_FILE.") );
      throw new ProcedureException(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"),"cannot compose soap request. soapBody="+payload));          
    }   
  }
  
  /**
   * The reply is checked in this order: ns1:result, env:Fault, SOAP-ENV:Fault. Elements are
   * matched by qualified name with these exact prefixes, so a reply that uses other prefixes falls
   * into the unexpected-response case.
   */
  private String parseSoapResponse (String response) 
  throws ProcedureException
  {
    String ret ="";
    //format response for pretty printing
    String formattedSOAPResponse = RueiUtil.formatXML(response,2);
    
    log ("RUEI response body:");
    log(formattedSOAPResponse);
        
    // The formatted copy above is only logged; parsing uses the raw response text.
    Document document=RueiUtil.parseXmlFile(response); 
    
    //<ns1:result>success</ns1:result>
    
    NodeList nodeLst = document.getElementsByTagName("ns1:result");
    if ( nodeLst.getLength() > 0)
    {
      // Only the first result element is read.
      ret = nodeLst.item(0).getTextContent();
      log("got result: "+ret);
      // Trimmed and compared ignoring case, so " SUCCESS " counts as success and is returned as
      // read.
      if ( !ret.trim().equalsIgnoreCase("success"))
      {
        //a non-success result fails the step with the result code
        nodeLst = document.getElementsByTagName("ns1:resultCode");
        // The first resultCode is used, and the first kpiName is appended when present.
        String errCode = nodeLst.item(0).getTextContent();
         
        nodeLst = document.getElementsByTagName("ns1:kpiName");
        if (nodeLst.getLength() >0)
          errCode+=", kpiName:"+nodeLst.item(0).getTextContent();
        log(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"),"Got RUEI response:"+ret+", result code:"+errCode));
        throw new ProcedureException(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"),"Got RUEI response:"+ret+", result code:"+errCode));
      }
    }
    else
    {
      nodeLst = document.getElementsByTagName("env:Fault");
      if ( nodeLst.getLength() >0)
      {
        /*<env:Fault>
          <env:Code>
            <env:Value>env:Sender</env:Value>
          </env:Code>
          <env:Reason>
            <env:Text xml:lang="en-US">java.lang.String cannot be cast to java.lang.Integer</env:Text>
          </env:Reason>
        </env:Fault>*/
        nodeLst = document.getElementsByTagName("env:Value");
        // An env:Fault without an env:Value throws nothing, so the empty ret is returned.
        if (nodeLst.getLength() >0)
        {
          String errCode = nodeLst.item(0).getTextContent();
          // The reason is the text of the first env:Text element.
          String reason = document.getElementsByTagName("env:Text").item(0).getTextContent();
          String err = "Got soap fault in RUEI KPI creation. errCode:"+errCode +",reason:"+reason;
          log(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"),err));
          throw new ProcedureException(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"),err));          
        }        
      }
      else
      {     
        nodeLst = document.getElementsByTagName("SOAP-ENV:Fault");
        if ( nodeLst.getLength() >0)
        {
          //soap request is bad
          log(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"),"The soap request is bad" ));
          throw new ProcedureException(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"),"The soap request is bad. "+response ));
        }
        else //unexpected response
        {
          log(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"),"Found an unexpected RUEI response." ));
          throw new ProcedureException(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"),"Found no result in RUEI response. "+response ));
        }
      } 
    }
    // Holds the untrimmed result text on success.
    return ret;
  }
  
  /**
   * Filled by parseCredentialUsingReference and read by createRueiKPI to build the Authorization
   * header.
   */
  private String m_rueiUser="";
  private String m_rueiPwd ="";
  
  private EMCredentialReferenceForCredName createReferenceUsingCredName(String credowner, String credname) throws EMCredentialException
  {
    Map<String,String> map = new HashMap<String,String>();
    EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();         
    EMCredsExtraInfo info = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
     
    // Built with a default activity and an empty extra-info map, so only the owner and credential
    // name select the credential.
    EMCredentialReferenceForCredName ecr1 = EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(
                                           credowner,
                                           credname,
                                           info,
                                           activity);          
    return ecr1;
  }
  
  
  /**
   * Only AliasCredential is accepted: its Alias attribute becomes the user and its Password
   * attribute the password. Any other type throws before either field is changed.
   */
  private void parseCredentialUsingReference(EMCredentialReference ecr)throws Exception
  { 
    EMCredential emc = ecr.getCredential();
    String credType = emc.getCredTypeName();

  if (credType.equals("AliasCredential"))
  {
      m_rueiUser  = new String(emc.getAttributeValue("Alias"));
      m_rueiPwd = new String(emc.getAttributeValue("Password"));
    }
    else
    {
      String err = bundle.getString("ERROR_RESOLVE_NC")+": Found an unexpected credType:"+ credType+" instead of AliasCredential with the given NC name.";
      throw new Exception (err);
    }   
  }
  
  /**
   * The file is read as UTF-8. In each line only the first "?" is replaced with the GUID, so
   * "a?b?" becomes "a<guid>b?". Lines are rejoined with the platform separator, and the reader is
   * always closed.
   */
  protected String getPayloadFrmFile(String file, String guid) throws IOException
  {   
    // A missing file throws FileNotFoundException here, before the try, so there is no reader to
    // close.
    BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(file),"UTF-8"));   
     //read the file into the string
     //replace the first ? of each line with guid
     
     String line = null;
     StringBuilder sb = new StringBuilder();
     String ls = System.getProperty("line.separator");
      
     try
     {
     while((line = reader.readLine()) != null) {
         int index = line.indexOf("?");
         if (index >=0)
         {
           sb.append(line.substring(0, index));
           sb.append(guid);
           if (index < line.length()-1 )
           {
           }
           sb.append(line.substring(index+1));
         }
         else
         {
           sb.append(line);
         }
          sb.append(ls);
     }
     }
     finally
     {
     reader.close();
     }
     return sb.toString();
  } 
  
  /**
   * An unknown path (null URN) or a component without a file set returns "", which createRueiKPI
   * treats as an empty payload. Lines are joined with "\n", and the first "?" in each line becomes
   * the GUID, so "id=?" becomes "id=<guid>".
   */
  private String getPayloadFrmSWLib (String internalPath, String emGuid) 
  throws ComponentException, ProcedureException 
  {
    ComponentManager cm = ComponentManagerFactory.getInstance().getComponentManager();
    URN child = cm.getURNForInternalPath (internalPath);
    
     BufferedReader in = null;
     String line = "";
     StringBuilder sb = new StringBuilder();      
     log("try to get KPI soap request from software library. path:"+internalPath);
     if (null != child)
     {
      Component component = cm.getComponent (child);
      try
      {
        FileSet compFileSet = component.getFileSet ();
        if (null != compFileSet)
        {
          FileEntry fe = compFileSet.getMainFileEntry();
          if (null == fe)
          {
            log ("Unable to find the main file entry for the component. ");
            // Thrown inside the try, so the catch below rewraps it.
            throw new ProcedureException("Unable to find the main file entry for the component." );
          }
          else
          {
            log ("Path : " + fe.getPath () + " : " + fe.getSrcPath());
            InputStreamReader isr = new InputStreamReader(fe.getInputStream(),"UTF-8");      
            in = new BufferedReader(isr);
            
            while ((line = in.readLine()) != null)
            {
              //read the component into the string
              //replace the first ? of each line with guid
              int index = line.indexOf("?");
              if (index >=0)
              {
                sb.append(line.substring(0, index));
                sb.append(emGuid);
                if (index < line.length()-1 )
                {
                }
                sb.append(line.substring(index+1)); 
              } 
              else
              {
                sb.append(line);
              }
              sb.append("\n");
            }
          } 
        }
      } 
      catch (Exception e)
      {
        log("got an unexpected exception:"+e.getLocalizedMessage(),e);
        // The new exception carries only the localized message, not the original cause.
        throw new ProcedureException (e.getLocalizedMessage());         
      }
      finally
      {
        // Closes the reader even when reading fails, without masking the original exception.
        closeQuietly(in);
      }
     }
     return sb.toString();
  }  

  /**
   * Close failures are ignored so they cannot replace an exception already in flight.
   */
  private static void closeQuietly(BufferedReader in)
  {
    if (in != null)
    {
      try
      {
        in.close();
      }
      catch (IOException e)
      {
      }
    }
  }
}
