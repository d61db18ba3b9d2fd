package oracle.sysman.emgc.provision.ui.model.admin;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sysman.emSDK.creds.CredRecord;
import oracle.sysman.emSDK.creds.CredRowRecord;
import oracle.sysman.emSDK.creds.CredentialManager;
import oracle.sysman.emSDK.emd.comm.EMDClient;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.OMSAgentData;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;

public class AdminUtil
{
  private static final AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory.getInstance();
  private static final ComponentManagerFactory COMPONENT_FACTORY = ComponentManagerFactory.getInstance();

  /**
   * This method creates a temporary file under the directory passed
   * @param dirLoc: where temporary file is to be created
   * @return path of temporary file created
   * @throws IOException
   */
  private static String createTempFile(String dirLoc)throws IOException
  {
    // The file name starts with the current time in milliseconds and is made unique within the
    // directory, so two calls in the same millisecond on one directory use different paths.
    String filepath = File.createTempFile(String.valueOf(new Date().getTime()), null, new File(dirLoc)).getPath();
    OutputStream os = new BufferedOutputStream(new FileOutputStream(filepath));
    try
    {
      // The file holds its own path, so a remote read has some content to return.
      os.write(filepath.getBytes());
      os.flush();
      os.close();
    }
    catch(IOException e)
    {
      try
      {
        os.close();
      }
      catch(IOException ce)
      {
      }
      deleteTempFile(filepath);
      throw e;
    }
    return filepath;
  }

  /**
   * This method deletes a temporary file at a filepath passed
   * @param filepath: filepath of temporary file to be deleted
   */
  private static void deleteTempFile(String filepath)
  {
      // A failed delete is ignored; nothing reports a leftover file.
      File f = new File(filepath);
      f.delete();
  }

  public static List getOMSDataList() throws AdminException
  {
    AdminManager am = null;
    List omsDataList = null;

    try
    {
      am = ADMIN_FACTORY.getAdminManager();
      omsDataList = am.getMultipleOMSData();
    }
    catch(AdminException ae)
    {
      ProvisionContext.LOGGER.error("AdminUtil:getOMSDataList(): Error while fetching multiple OMS data from repository.",ae);
      throw ae;
    }
    return omsDataList;
  }

  /**
   * This method checks if the directory location passed is accessible on all hosts running OraMS
   * @param dirLoc
   * @throws IOException
   * @throws AdminException
   */
  public static SoftwareLibraryLocCheckResults isDirLocVisible(String dirLoc, boolean prefCredReq)
    throws IOException, AdminException
  {
    List omsDataList = getOMSDataList();

    // With a single management host the directory is checked locally, and no temporary file or
    // agent is used.
    if(omsDataList.size()==1)
    {
      File dir = new File(dirLoc);
      SoftwareLibraryLocCheckResults swlibLocCheck = new SoftwareLibraryLocCheckResults(dirLoc);
      if(!dir.isDirectory())
      {
        // directory not found or directory name points to a file
        swlibLocCheck.getLocationNotVisibleHostList().add(((OMSAgentData)omsDataList.get(0)).getOMSHostname());
      }
      return swlibLocCheck;
    }
    else
    {
      // With several hosts each host's agent has to read a temporary file written here.
      return isDirLocVisible(dirLoc, omsDataList, prefCredReq);
    }
  }

  public static SoftwareLibraryLocCheckResults isDirLocVisible(String dirLoc)
    throws IOException, AdminException
  {
    return isDirLocVisible(dirLoc, true);
  }

  public static List checkAllSoftwareLibLocs() throws AdminException, ComponentException
  {
    return checkAllSoftwareLibLocs(null, true);
  }

  public static List checkAllSoftwareLibLocs(List omsDataList)
    throws AdminException, ComponentException
  {
    return checkAllSoftwareLibLocs(omsDataList, true);
  }

  public static List checkAllSoftwareLibLocs(List omsDataList, boolean prefCredReq)
    throws AdminException, ComponentException
  {
    ComponentManager compManager = COMPONENT_FACTORY.getComponentManager();
    String[] locations = compManager.getLibraryContentDirectories();
    List resultList = new ArrayList();

    // Having no library locations configured at all is an error, not an empty result.
    if(locations != null && locations.length > 0)
    {
      // Null or empty host data is fetched from the repository.
      if((omsDataList == null) || (omsDataList.isEmpty()))
      {
        omsDataList = getOMSDataList();
      }

      SoftwareLibraryLocCheckResults result;
      for(int i = 0; i < locations.length; i++)
      {
        String currLoc = locations[i];

        result = null;
        if(omsDataList.size() == 1)
        {
          File f = new File(currLoc);
          // On a single host the local check also requires the directory to be writable.
          if(!f.isDirectory() || !f.canWrite())
          {
            result = new SoftwareLibraryLocCheckResults(currLoc);
            result.getLocationNotVisibleHostList().add(((OMSAgentData)omsDataList.get(0)).getOMSHostname());
          }
        }
        else
        {
          try
          {
            result = AdminUtil.isDirLocVisible(currLoc, omsDataList, prefCredReq);
          }
          catch(IOException e)
          {
            ProvisionContext.LOGGER.error("AdminUtil:checkAllSoftwareLibLocs: IOException occured while validating "+ currLoc +" on all hosts running Oracle Management Service.", e);

            // Report the location as not visible from the host that received the request
            String currentHost = "";
            try
            {
              result = new SoftwareLibraryLocCheckResults(currLoc);
              currentHost = InetAddress.getLocalHost().getHostName();
              result.getLocationNotVisibleHostList().add(currentHost);
            }
            catch(Exception ex)
            {
              ProvisionContext.LOGGER.error("AdminUtil:checkAllSoftwareLibLocs: Exception occured while retrieving hostname that received the request to validate all software library locations.", ex);

              /* In case localhost is not retrieved, all OMS hosts are listed,
               * so that the error still names the hosts involved.
               */
              for(int j = 0; j<omsDataList.size(); j++)
              {
                result.getLocationNotVisibleHostList().add(((OMSAgentData)omsDataList.get(j)).getOMSHostname());
              }
            }
          }
        }

        // Only locations with errors are returned, and only when preferred credentials are
        // required, so with prefCredReq false the list is always empty.
        if((result!=null) && result.isError() && prefCredReq)
        {
          resultList.add(result);
        }
      }
    }
    else
    {
      ProvisionContext.LOGGER.error("AdminUtil:checkAllSoftwareLibLocs: No software library locations configured.");
      throw new ComponentException(AdminModelRsrc.ERR_NO_SOFTWARE_LIB_LOC_SET, new Object[0]);
    }
    return resultList;
  }

  protected static SoftwareLibraryLocCheckResults isDirLocVisible(String dirLoc, List omsDataList, boolean prefCredReq)
   throws IOException
  {
    String tempFilepath = "";
    try
    {
      // A failure to create the file stops the check with the IO exception, before any host is
      // tried.
      tempFilepath = createTempFile(dirLoc);
      ProvisionContext.LOGGER.debug("AdminUtil:isDirLocVisible(): Temporary file, "+tempFilepath+", created under directory "+dirLoc+".");
    }
    catch(IOException e)
    {
      ProvisionContext.LOGGER.error("AdminUtil:isDirLocVisible(): Unable to create temporary file under directory:"+dirLoc,e);
      throw e;
    }

    SoftwareLibraryLocCheckResults swlibLocCheck = new SoftwareLibraryLocCheckResults(dirLoc);
    try
    {
      int i = 0;
      for(i = 0; i < omsDataList.size(); i++)
      {
        OMSAgentData omsData = (OMSAgentData)omsDataList.get(i);
        String hostname = omsData.getOMSHostname();
        String emdUrl = omsData.getEMDUrl();
        boolean status = omsData.getEMDStatus(); // gets status of agent running along with OMS
        boolean omsStatus = omsData.getOMSStatus();
        // Only hosts whose agent is up are probed; the others go to the agent-down or
        // management-service-down lists.
        if(status)
        {
          String username = "";
          String passwd = "";

          // getting normal credentials (username and password)
          // This is done by calling Credential manager getdefaultTargetCredentials method with params (type = host, name = normal creds.)
          CredentialManager cm = CredentialManager.getInstance();
          CredRowRecord[] cr = null;
          try
          {
            CredRecord tcr = cm.getTargetCredentialsDefault(ProvisioningRequest.getContext().
                                                            getRepositoryConnection(),
                                                            hostname,
                                                            "host",
                                                            "HostCredsNormal",
                                                            ProvisioningRequest.getContext().
                                                            getCallerUsername());
            if(null == tcr)
            {
              if(ProvisionContext.LOGGER.isDebugEnabled())
              {
                ProvisionContext.LOGGER.debug("AdminUtil.isDirLocVisible(): null CredRecord for " +
                                              hostname);
              }
              if(prefCredReq)
              {
                swlibLocCheck.getNormalCredsNotSetHostList().add(hostname);
              }
              // A host with no credential record is skipped without probing.
              continue;
            }
            else
            {
              cr = tcr.getValues();
            }
          }
          catch(Exception e) // when connection to client-rep fails or other problems
          {
            String msg = "AdminUtil.isDirLocVisible(): Exception while fetching preferred credential for " +
                          hostname + ".";
            if(prefCredReq)
            {
              ProvisionContext.LOGGER.error(msg, e);
              swlibLocCheck.getNormalCredsNotSetHostList().add(hostname); // error in fetching preferred credentials means credentials not set
            }
            else
            {
              ProvisionContext.LOGGER.warn(msg, e);
            }
            continue;
          }

          // Needs exactly two credential values, taking the password at index 0 and the user name
          // at index 1; any other count is treated as credentials not set.
          if(cr.length == 2)
          {
            username = cr[1].getCredentialValue();
            passwd = cr[0].getCredentialValue();

            // Get remote agent client for the OMS
            EMDClient client = EMDClient.createRemoteEMDClient(emdUrl);

            InputStream is = null;
            try
            {
              is = client.remoteGet(username, passwd, tempFilepath);
              // Reading one byte proves the file is reachable; a failed read lands in the catch
              // below.
              if (is.read() != -1)
              {
              }
            }
            catch(Exception e)
            {
              String msg = "AdminUtil:isDirLocVisible():"+
                           "Exception while accessing temporary file:"+
                           tempFilepath+" from "+hostname+" created in "+
                           dirLoc+" directory. This could be due to incorrect preferred/default credentials, "+
                           "or location not accessible from "+hostname+", or user not having permissions on location "+dirLoc;
              if(prefCredReq)
              {
                // prefCredReq is true for printing error.
                ProvisionContext.LOGGER.error(msg,  e);
                swlibLocCheck.getLocationNotVisibleHostList().add(hostname);
              }
              else
              {
                // prefCredReq is false, hence print only warning.
                ProvisionContext.LOGGER.warn(msg, e);
              }
            }
            finally
            {
              if(is != null)
              {
                try
                {
                  is.close();
                }
                catch(IOException ce)
                {
                }
              }
            }
          }
          else
          {
            String msg = "AdminUtil:isDirLocVisible(): Normal preferred credentials not set for "+hostname+". Unable to check if "+dirLoc+" directory is accessible.";
            if(prefCredReq)
            {
              // prefCredReq is true, log an error
              ProvisionContext.LOGGER.error(msg);

              // normal host creds not set => then just add current host to list of not-set-creedntials hostnames list
              swlibLocCheck.getNormalCredsNotSetHostList().add(hostname);
            }
            else
            {
              // prefCredReq is false, just print warning
              ProvisionContext.LOGGER.warn(msg);
            }
          }
        }
        else
        {
          //EMD status is: false; can't get a connection.
          if(omsStatus)
          {
            String msg = "AdminUtil:isDirLocVisible(): Agent, "+emdUrl+", not up for "+hostname+". Unable to check if "+dirLoc+" directory is accessible.";
            if(prefCredReq)
            {
              // prefCredReq is true, log an error
              ProvisionContext.LOGGER.error(msg);
              // Keyed by agent URL, so two hosts that share one URL keep only the last host name.
              swlibLocCheck.getEmdURLHostMap().put(emdUrl, hostname);
            }
            else
            {
              // prefCredReq is false, just give warning.
              ProvisionContext.LOGGER.warn(msg);
            }
          }
          else
          {
            //OMS down so no connection possible; add it to the OMS down list
            String msg = "AdminUtil:isDirLocVisible(): Both OMS, "+hostname+", and corresponding agent, "+emdUrl+
                         ", are down. Unable to check if "+dirLoc+" directory is accessible.";
            if (prefCredReq)
            {
              ProvisionContext.LOGGER.error(msg);
              swlibLocCheck.getOMSDownList().add(hostname);
            }
            else
            {
              ProvisionContext.LOGGER.warn(msg);
            }
          }
        }
      }
    }
    finally
    {
      // remove temporary file created under dirLoc
      deleteTempFile(tempFilepath);
    }
    return swlibLocCheck;
  }

  /*
   * Checks the directory location on the given OMS hosts with preferred credentials required.
   */
  public static SoftwareLibraryLocCheckResults isDirLocVisible(String dirLoc, List omsDataList)
    throws IOException
  {
    return isDirLocVisible(dirLoc, omsDataList, true);
  }

  /**
   * This is a utility method to print list elements in order.
   * @param list
   * @return name: string containing all list elements separated by ", "
   */
  public static String getNamesInOrder(List list)
  {
    // Joins the items with ", ", e.g. [a, b, c] gives "a, b, c". An empty list throws.
    String name = "";
    int listSize = list.size();
    if(listSize == 1)
    {
      name+=list.get(0);
    }
    else
    {
      name+=list.get(0);
      for(int i = 1; i < listSize; i++)
      {
        name+= ", "+list.get(i);
      }
    }
    return name;
  }
}
