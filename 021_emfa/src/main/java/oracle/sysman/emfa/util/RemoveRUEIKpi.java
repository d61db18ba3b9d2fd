/*
 * Removes KPI items registered under an application guid on a remote SOAP service, as one compute
 * step of a procedure. execute reads the step's variables and resolves a named credential into a
 * user and password held in two instance fields. It takes the guid from a variable, or else from
 * creating or updating a business application for the target. removeRueiKPIs then posts a list
 * request, filters the returned KPI ids against the configured name and category pairs, and posts
 * a removal request if any ids remain. It then checks the last response for success or a SOAP
 * fault. Failures inside execute are logged and reported by setting removeRUEIKPI to false.
 */
package oracle.sysman.emfa.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.core.provcommon.dp.ProvCommonComputeStep;
import oracle.sysman.emInternalSDK.emas.apm.BusinessApplicationManager;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredName;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.Base64;
import oracle.sysman.emSDK.util.jdk.NLSUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The credential is kept in m_rueiUser and m_rueiPwd between execute and sendSoapPayload, so it
 * must be parsed before any request is sent.
 */
public class RemoveRUEIKpi
  extends ProvCommonComputeStep
{
  /**
   * Messages use the client's locale; the keys read are PREREQ_FAIL, INVALID_RUEI_URL,
   * RUEI_CONNECTION_ERROR, RUEI_COMMUNICATION_ERROR and ERROR_RESOLVE_NC.
   */
  ResourceBundle bundle=ResourceBundle.getBundle("oracle.sysman.emfa.rsc.EMOPCUtilMsg", NLSUtil.getClientLocale());

  /**
   * Returns the formatted error only when a prerequisite variable is missing; every other path,
   * including logged failures, returns the same fixed string, so the outcome is read from
   * removeRUEIKPI.
   */
  @Override
  public Object execute(Object[] params)
    throws ProcedureException
  {
    // Resetting both fields on each run means the emptiness check after credential parsing only
    // sees values from this run.
    m_rueiUser="";
    m_rueiPwd="";
    
    String targetName=getVariableValueAsString("TARGET_NAME");
    String targetType=getVariableValueAsString("TARGET_TYPE");
    String baName=getVariableValueAsString("BIZ_APP_NAME");
    String rueiURL=getVariableValueAsString("RUEI_URL");
    String rueiCredOwner=getVariableValueAsString("RUEI_CRED_OWNER"); 
    String rueiNamedCred=getVariableValueAsString("RUEI_CRED_NAME");
    String emguid=getVariableValueAsString("EM_GUID");
    
    log("ruei_url:"+rueiURL+", ruei_named_credential:"+rueiNamedCred+", em_guid:"+emguid+",ruei cred owner:"+rueiCredOwner);

    List<RueiKpi> cfgRueiKpiLst=null;
    // A null or empty KPI_ITEMS leaves the list null, which getKpiIds treats as keeping every KPI
    // id for the guid.
    String kpiItems=getVariableValueAsString("KPI_ITEMS");
    String removeRUEIBA=getVariableValueAsString("removeRUEIBA");
    
    if(kpiItems!=null && !kpiItems.isEmpty())
    {
      // When the RUEI BA is removed as well, the KPI list stays null and all KPIs of the guid are removed.
      if(removeRUEIBA==null || !removeRUEIBA.equalsIgnoreCase("true"))
      {
        // Otherwise only the configured KPIs are removed.
        cfgRueiKpiLst=RueiUtil.getRueiKpis(kpiItems);
      }
    }
 
    try
    {
      // emguid is not required here, because a missing guid is derived later from TARGET_NAME and
      // TARGET_TYPE.
      if(baName==null||baName.isEmpty()|| rueiURL==null || rueiURL.isEmpty() ||rueiNamedCred==null||rueiNamedCred.isEmpty())
      {
        String err=MessageFormat.format(bundle.getString("PREREQ_FAIL"), "BIZ_APP_NAME,RUEI_URL,RUEI_CRED_OWNER and RUEI_CRED_NAME");
        log(err);
        setVariableValue("removeRUEIKPI", "false");
        return err;
      }
      
      // The named credential must be of type AliasCredential; any other type throws from
      // parseCredentialUsingReference and ends in the generic catch below.
      EMCredentialReferenceForCredName ecr1=createReferenceUsingCredName(rueiCredOwner, rueiNamedCred);
      parseCredentialUsingReference(ecr1);

      // An empty alias or password skips both remote calls without throwing; only removeRUEIKPI is
      // set.
      if(m_rueiUser.length()==0 || m_rueiPwd.length()==0)
      {
        log("got an invalid ruei user name:"+m_rueiUser+" according to owner:"+rueiCredOwner+" and named credential:"+rueiNamedCred);
        setVariableValue("removeRUEIKPI","false");
      }
      else
      {
        // The manager implementation is loaded by class name at run time, so a missing class or
        // failed instantiation is handled by the generic catch.
        BusinessApplicationManager baMgr=(BusinessApplicationManager) Class.forName("oracle.sysman.apm.access.BusinessApplicationManagerImpl").newInstance();
        // With no guid supplied, createOrUpdate is called with an empty application map for the
        // target and its result becomes the guid; a null result aborts with a ProcedureException.
        if(emguid==null || emguid.isEmpty())
        {
          TargetManager tgtManager=TargetManager.getInstance();
          TargetInstance target=tgtManager.getTargetInstance(targetName, targetType, getConn());
          Map<String,String> applications=new HashMap<String,String>();
          emguid=baMgr.createOrUpdate(baName, target, applications);           
          if(emguid==null)
          {
            throw new ProcedureException("Failed to find corresponding em guid for BA:"+baName);
          }
          log("got em guid:"+emguid+" dynamically");
        }
        removeRueiKPIs(rueiURL,emguid,cfgRueiKpiLst);
        log("removing RUEI KPI completed.");
      }
    }
    catch(ProcedureException e1)
    {
      // ProcedureExceptions are logged with their stack trace and not rethrown, so the step still
      // returns normally.
      log("got a procedure exception.",e1);
      try
      {
        setVariableValue("removeRUEIKPI","false");
      }
      catch(Exception e)
      {
        // Only a failure to set the status variable escapes execute.
        throw new ProcedureException("fail to set variable", e);
      }
    }
    catch(Exception e)
    {
      // Other exceptions are logged by their message alone.
      log("Found an exception "+e.getLocalizedMessage());
      try
      {
        setVariableValue("removeRUEIKPI","false");
      }
      catch(Exception e2)
      {
        throw new ProcedureException("fail to set variable", e2);
      }
    }
    return "KPI creation completed. ";    
  }

  /**
   * Builds a SOAP 1.2 ListKPIItem request for every KPI under the guid in short format; for guid
   * ABC the body carries an emGuid element with text ABC.
   */
  protected String listKpiSoapRequest(String guid)
  {
    StringBuffer sb=new StringBuffer();
    sb.append("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:typ=\"http://model.apm.sysman.oracle/types\">\n");
    sb.append("   <soap:Header/>\n");
    sb.append("   <soap:Body>\n");
    sb.append("      <typ:ListKPIItem>\n");
    sb.append("         <typ:emGuid>"+guid+"</typ:emGuid>\n");
    sb.append("         <typ:format>short</typ:format>\n");
    sb.append("      </typ:ListKPIItem>\n");
    sb.append("   </soap:Body>\n");
    sb.append("</soap:Envelope>\n");
    
    return sb.toString();
  }
  
  /**
   * Emits one kpiIdList element per id, in list order; removeRueiKPIs calls it only with a
   * non-empty list.
   */
  protected String removeKpiSoapRequest(String guid, List<String> kpiIds)
  {
    StringBuffer sb=new StringBuffer();
    sb.append("<soap:Envelope xmlns:soap=\"http://www.w3.org/2003/05/soap-envelope\" xmlns:typ=\"http://model.apm.sysman.oracle/types\">\n");
    sb.append("   <soap:Header/>\n");
    sb.append("   <soap:Body>\n");
    sb.append("      <typ:RemoveKPIItem>\n");
    sb.append("         <typ:emGuid>"+guid+"</typ:emGuid>\n");
    for(String kpiId:kpiIds)
    {
      sb.append("         <typ:kpiIdList>"+kpiId+"</typ:kpiIdList>\n");
    }
    sb.append("      </typ:RemoveKPIItem>\n");
    sb.append("   </soap:Body>\n");
    sb.append("</soap:Envelope>\n");
    return sb.toString();
  }
 
  /**
   * Posts the payload with Basic authentication from the stored credential and returns the whole
   * body, each line followed by a newline. The endpoint must use an http or https URL, because the
   * connection is cast to HttpURLConnection.
   */
  String sendSoapPayload(String endpointUrl, String payLoad) throws MalformedURLException,IOException,ProcedureException
  {
    String responseString="";
    String outputString = "";
    String loc=endpointUrl;
    URL url;
    URLConnection uc;
    try
    {
      url=new URL(loc);
    }
    catch(MalformedURLException e)
    {
      log("Found an exception when creatRueiKPI. ",e);
      throw new ProcedureException(MessageFormat.format(bundle.getString("INVALID_RUEI_URL"),loc)+":"+e.getLocalizedMessage(),e);
    }
    
    // The header value is Base64 of user:password in UTF-8; for user a and password b, the bytes
    // of a:b encode to YTpi.
    byte[] toenc=((m_rueiUser+":"+m_rueiPwd).getBytes("UTF-8"));
    byte[] auth=new Base64().encode(toenc).getBytes("UTF-8");
    String authStr="";
    // Base64 output is ASCII, so casting each byte to char rebuilds the same text.
    for(int i=0;i<auth.length;i++)
    {
      authStr+=(char)auth[i];
    }
    try
    {
      uc=url.openConnection();
    }
    catch(IOException e)
    {
      log("Found an IOException when creating url connection to ruei. ",e); 
      throw new ProcedureException(MessageFormat.format(bundle.getString("RUEI_CONNECTION_ERROR"),loc)+":"+e.getLocalizedMessage(),e);
    }
    uc.setRequestProperty("Authorization", "Basic " + authStr);    
    HttpURLConnection httpConn = (HttpURLConnection) uc;
    httpConn.setRequestProperty("Content-Type","text/xml; charset=utf-8");
    httpConn.setRequestProperty("SOAPAction", loc);
    httpConn.setRequestMethod("POST");
    httpConn.setDoOutput(true);
    httpConn.setDoInput(true);

    // The output stream is opened before the try, so a connect failure here leaves as a plain
    // IOException rather than the RUEI_COMMUNICATION_ERROR ProcedureException.
    OutputStream out=httpConn.getOutputStream();
    BufferedReader in=null;

    try
    {
      out.write(payLoad.getBytes("UTF-8"));
      // For an HTTP status of 400 or above, getInputStream throws an IOException, which is wrapped
      // as RUEI_COMMUNICATION_ERROR.
      InputStreamReader isr=new InputStreamReader(httpConn.getInputStream(),"UTF-8");
      in=new BufferedReader(isr);
      while((responseString=in.readLine())!=null)
        outputString=outputString+responseString+"\n";
     }
    catch(Exception e)
    {
      log("Found an exception when trying to read response from RUEI. ",e);
      throw new ProcedureException(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"),e.getLocalizedMessage()),e);
    }
    finally
    {
      // The streams and connection are released whether or not the read succeeds.
      out.close();
      if(in!=null)
        in.close();
      httpConn.disconnect();
    }
    
    return outputString;
  }

  /**
   * Both requests go to the uxKPIService endpoint, built by appending the fixed path and query to
   * rueiUrl as given.
   */
  public void removeRueiKPIs(String rueiUrl,String emGuid,List<RueiKpi> cfgRueiKpiLst) throws MalformedURLException,IOException,ProcedureException
  {
    String response="";
    String pathPart="/ruei/service.php?endPoint=";
    String endPointName="uxKPIService";
    String loc=rueiUrl+pathPart+endPointName;
    
    String request=listKpiSoapRequest(emGuid);
    log(request);

    response=sendSoapPayload(loc,request);
    log(response);
    
    List<String> kpiIds=getKpiIds(response,cfgRueiKpiLst);
    // When nothing matches, no removal is sent and response still holds the list reply, which
    // parseRemovalResult accepts as nothing to remove.
    if(kpiIds.size()>0)
    {
      request=removeKpiSoapRequest(emGuid,kpiIds);
      log(request);
      response=sendSoapPayload(loc,request);
      log(response);
   }
    
    parseRemovalResult(response);
  }
  
  /**
   * Each ns1:result that has an ns1:kpiId contributes its first kpiId when its name and category
   * equal a configured pair exactly. A null configuration list keeps every id. For the pair (Load,
   * Perf) and results (Load, Perf, 7) and (Load, Avail, 9), only 7 is kept. Tags are matched with
   * their prefixes, so the response must use ns1.
   */
  private List<String> getKpiIds(String response,List<RueiKpi> cfgRueiKpiLst)
  {
    List<String> list=new ArrayList<String>();
    Document document=RueiUtil.parseXmlFile(response);

    boolean found=false;
    NodeList nodeLst=document.getElementsByTagName("ns1:result");

    for(int i=0; i<nodeLst.getLength();i++)
    {
      Element result=(Element)nodeLst.item(i);

      NodeList kpiLst=result.getElementsByTagName("ns1:kpiId");
      if(kpiLst.getLength()>0)
      {
        String kpiId=kpiLst.item(0).getTextContent();
        
        // A result carrying a kpiId is expected to carry name and category elements too.
        String name=result.getElementsByTagName("ns1:name").item(0).getTextContent();
        String category=result.getElementsByTagName("ns1:category").item(0).getTextContent();
        if(cfgRueiKpiLst!=null)
        {
          found=false;
          for(RueiKpi kpi:cfgRueiKpiLst)
          {
            if(kpi.getName().equals(name) && kpi.getCategory().equals(category))
            {
              found=true;
              break;
            }
          }
          if(found)
          {
            list.add(kpiId);
          }
        }
        else
        {
          list.add(kpiId);
        }
      }
    }
    return list;
  }
  
  /**
   * Classifies the last response by prefixed tag names: first removal success, then the plain list
   * reply, then SOAP faults. Exception texts include the raw response where it is added.
   */
  private void parseRemovalResult(String response) throws ProcedureException
  {

    Document document=RueiUtil.parseXmlFile(response);
    NodeList nodeLst=document.getElementsByTagName("ns1:curKPIItemResponse");
    if (nodeLst.getLength() > 0)
    {
      // The kpiId search covers the whole document, not only the removal element.
      nodeLst=document.getElementsByTagName("ns1:kpiId");
      for(int i=0;i<nodeLst.getLength();i++)
      {
        Node node=nodeLst.item(i);
        String kpiId=node.getTextContent();
        log("kpiId:"+kpiId+" has been removed successfully.");
      }
    }
    else
    {
      // A list response means no KPI was matched for removal, and no error is raised.
      nodeLst=document.getElementsByTagName("env:ListKPIItemResponse");
      if(nodeLst.getLength()>0)
      {
        log("found no KPI registered for the guid.");
        return;
      }  
      // Any other response without an env:Fault throws, and the message differs depending on whether
      // a SOAP-ENV:Fault is present.
      nodeLst=document.getElementsByTagName("env:Fault");
      if(nodeLst.getLength()<=0)
      {
        nodeLst=document.getElementsByTagName("SOAP-ENV:Fault");
        if(nodeLst.getLength()>0)
        {
          log(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"), " The soap request is bad"));
          throw new ProcedureException(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"), "The soap request is bad. "+response));
        }
        else
        {
          log(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"), "Found an unexpected RUEI response."));
          throw new ProcedureException(MessageFormat.format(bundle.getString("RUEI_COMMUNICATION_ERROR"), "Found no result in RUEI response. "+response));
        }
      }
      // An env:Fault is logged and thrown. This path assumes an env:Text element exists
      // whenever env:Value does.
      nodeLst=document.getElementsByTagName("env:Value");
      // An env:Fault with no env:Value returns without raising an error.
      if(nodeLst.getLength() > 0)
      {
        String errCode=nodeLst.item(0).getTextContent();
        String reason=document.getElementsByTagName("env:Text").item(0).getTextContent();
        String err="Got soap fault in RUEI KPI removal. errCode:"+errCode+",reason:"+reason;
        log(err);
        throw new ProcedureException(err);
      }
    }
  }

  /**
   * Builds a reference to the named credential under the given owner, with an empty extra-info map
   * and the default activity. The credential itself is only read in parseCredentialUsingReference.
   */
  private EMCredentialReferenceForCredName createReferenceUsingCredName(String credowner, String credname) throws EMCredentialException
  {
    EMCredentialReferenceForCredName ecr1;
    Map<String, String> map=new HashMap<String, String>();
    EMActivity activity=EMCredentialObjectFactory.createDefaultActivity();

    EMCredsExtraInfo info=EMCredentialObjectFactory.createEMCredsExtraInfo(map);
    ecr1=EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(credowner, credname, info, activity);
    return ecr1;
  }

  /**
   * Fills m_rueiUser and m_rueiPwd from the Alias and Password attributes. Any other credential
   * type throws a plain Exception whose message starts with the ERROR_RESOLVE_NC text.
   */
  private void parseCredentialUsingReference(EMCredentialReference ecr) throws Exception
  {
    EMCredential emc=ecr.getCredential();

    String credType=emc.getCredTypeName();
    if(credType.equals("AliasCredential"))
    {
      m_rueiUser=new String(emc.getAttributeValue("Alias"));
      m_rueiPwd=new String(emc.getAttributeValue("Password"));
    }
    else
    {
      String err=bundle.getString("ERROR_RESOLVE_NC") + ": Found an unexpected credType:"+credType+" instead of AliasCredential with the given NC name.";
      throw new Exception(err);
    }
  }
  /**
   * Set on each run by execute and read by sendSoapPayload to build the Authorization header.
   */
  private String m_rueiUser="";
  private String m_rueiPwd="";
}
