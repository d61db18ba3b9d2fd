package oracle.sysman.vi.dmjobs.pojo.jobs.commands;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import oracle.sysman.emSDK.agent.CollectionID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMCollectionStatus;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.TMMetricInput;
import oracle.sysman.emSDK.agent.client.exception.TimeoutException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.CommandExecutor;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

import org.apache.log4j.Category;

/**
 * Abstract base class for CommandExecutor implementation. Extensions of this
 * class will provide the CommandExecutor implementations.
 * 
 */
public abstract class AbstractVICommand implements CommandExecutor
{
  protected String m_sName;
  protected CommandManager m_oManager;
  protected Connection m_oConnection;
  protected static final Category LOGGER = Category.getInstance("em.vi_jobs");
  public static final String CHK_LOG = "Check log for more details.";

  private static final Logger logger = Logger.getLogger(AbstractVICommand.class);
  /* Mapping between target types to collection items */
  private static HashMap      collectionItems;

  /**
   * The collection-item map is filled once when the class loads, so every instance shares it and
   * it never changes afterwards.
   */
  static
  {
    populateCollectionItems();
  }
  /**
   * Default constructor for abstract vi command class
   * 
   */
  protected AbstractVICommand()
  {
    // noop
  }

  /**
   * Get command name.
   * 
   * @return String name of command
   */
  protected String getCommandName()
  {
    return m_sName;
  }

  /**
   * Returns Connection object
   * 
   * @return {@link Connection}
   */
  protected Connection getConnection()
  {
    return m_oConnection;
  }

  /**
   * Get the command manager.
   * 
   * @return CommandManager
   */
  protected CommandManager getCommandManager()
  {
    return m_oManager;
  }

  /**
   * Returns Job ID
   * 
   * @return String
   */
  public String getJobId()
  {
    return m_oManager.getJobId();
  }

  /**
   * Returns execution id
   * 
   * @return String
   */
  public String getExecutionId()
  {
    return m_oManager.getExecutionId();
  }

  /**
   * Returns Job name
   * 
   * @return String
   */
  public String getJobName()
  {
    return m_oManager.getJobName();
  }

  /**
   * @see CommandExecutor#executeCommand(String,HashMap, CommandManager)
   */
  public final int[] executeCommand(String sCmdName, HashMap cmdParams,
                                    CommandManager oMgr)
  {
    // The connection is always closed in the finally block, so it is only valid for the length of
    // one executeVICommand call; subclasses must not keep it or use it after returning.
    try
    {
      // preparation to execute command
      m_sName = sCmdName;
      m_oManager = oMgr;

      // get the connection
      try
      {
        m_oConnection = EMSecurityContext.getConnection();
      }
      catch (SQLException sqe)
      {
        LOGGER.error("Error extracting connection for the job. ["
                         + sqe.getMessage() + "]", sqe);
        // When no connection can be obtained, the command ends at once with this status pair and
        // executeVICommand is never called.
        return new int[] { 4, 7 };
      }

      return executeVICommand(cmdParams);
    }
    finally
    {
      // The connection is null here only if getConnection threw, because the catch above returns
      // before it is assigned.
      if (m_oConnection != null)
      {
        try
        {
          m_oConnection.close();
        }
        catch (SQLException sqle)
        {
          LOGGER.warn("Error while trying to close job owner connection", sqle);
        }
      }
    }
  }

  /**
   * Executes the actual command. Implementations report the outcome through
   * the returned status and error codes instead of throwing.
   * 
   * @return int[] status and error code of the command
   * @param cmdParams
   */
  protected abstract int[] executeVICommand(HashMap cmdParams);

  /**
   * Writes output using job's output writer
   * 
   * @param sOutput
   * @return <code>true</code> Success <code>false</code> failure
   */
  protected boolean writeOutput(String sOutput)
  {
    if (sOutput == null)
    {
      // nothing to write
      return true;
    }

    Writer oWriter = null;

    try
    {
      // A writer is fetched from the manager for each call, so each line is written, closed and
      // committed on its own.
      oWriter = m_oManager.getOutputWriter(m_oConnection);
      oWriter.write(sOutput);
      oWriter.write(System.getProperty("line.separator"));
      return true;
    }
    catch (SQLException sqle)
    {
      LOGGER.error("Error writing job output writer", sqle);
    }
    catch (IOException ioe)
    {
      LOGGER.error("Error extracing job output writer.", ioe);
    }
    finally
    {
      try
      {
        if (oWriter != null)
        {
          oWriter.close();
          // The commit runs only after close succeeds; if close throws an IOException, the output
          // for this call is not committed.
          m_oConnection.commit();
        }
      }
      catch (SQLException sqle)
      {
        LOGGER.error("Error commiting job output writer", sqle);
        return false;
      }
      catch (IOException ioe)
      {
        LOGGER.error("Error closing job output writer", ioe);
        return false;
      }
    }
    // This is reached only when writing failed; the try block returns true on success.
    return false;
  }

  /**
   * Writes error using job's error writer
   * 
   * @param sError
   * @return <code>true</code> Success <code>false</code> failure
   */
  protected boolean writeError(String sError)
  {
    if (sError == null)
    {
      // nothing to write
      return true;
    }

    Writer oWriter = null;

    try
    {
      oWriter = m_oManager.getErrorWriter(m_oConnection);
      oWriter.write(sError);
      oWriter.write(System.getProperty("line.separator"));
      return true;
    }
    catch (SQLException sqle)
    {
      LOGGER.error("Error writing job error writer", sqle);
    }
    catch (IOException ioe)
    {
      LOGGER.error("Error extracing job error writer.", ioe);
    }
    finally
    {
      try
      {
        if (oWriter != null)
        {
          oWriter.close();
          // As with output, the error text is committed only after the writer closes without an
          // IOException.
          m_oConnection.commit();
        }
      }
      catch (SQLException sqle)
      {
        LOGGER.error("Error commiting job error writer", sqle);
        return false;
      }
      catch (IOException ioe)
      {
        LOGGER.error("Error closing job error writer", ioe);
        return false;
      }

    }
    return false;
  }

  /**
   * Writes exception's message using job's error writer
   * 
   * @param ex
   * @return <code>true</code> Success <code>false</code> failure
   */
  protected boolean writeError(Exception ex)
  {
    // This passes on whatever getMessage returns, and a null message is treated as nothing to
    // write, which reports success.
    return writeError(ex.getMessage());
  }

  /**
   * Adds a scalar job parameter.
   * 
   * @param sParamName
   * @param sParamValue
   * @throws SQLException
   */
  protected void addScalarParam(String sParamName, String sParamValue) throws SQLException
  {
    getCommandManager().addJobParams(new Parameter[] { new Parameter(
                                                                        sParamName,
                                                                        sParamValue), });
  }

  /**
   * Helper method to add scalar parameters which can be used during job
   * creation.
   * 
   * @param oCommandMgr
   * @param sParamName
   * @param sParamValue
   * @throws SQLException
   */
  protected static void addScalarParam(CommandManager oCommandMgr,
                                       String sParamName, String sParamValue) throws SQLException
  {
    oCommandMgr.addJobParams(new Parameter[] { new Parameter(sParamName,
                                                                    sParamValue), });
  }

  /**
   * Adds a vector job parameter. A null or empty collection is only logged
   * and no parameter is added.
   * 
   * @param sParamName
   * @param oParamValue
   * @throws SQLException
   */
  protected void addVectorParams(String sParamName, Collection<String> oParamValue) throws SQLException
  {
    // A null or empty collection is skipped here, so no parameter with an empty vector is ever
    // added through this overload.
    if ((oParamValue == null) || (oParamValue.size() == 0))
    {
      LOGGER.debug("addVectorParams: Empty param list for param name " + sParamName);
      return;
    }
    addVectorParams(sParamName, oParamValue.toArray(new String[] {}));
  }

  /**
   * Adds a vector job parameter.
   * 
   * @param sParamName
   * @param oParamValue
   * @throws SQLException
   */
  protected void addVectorParams(String sParamName, String[] oParamValue) throws SQLException
  {
    getCommandManager().addJobParams(new Parameter[] { new Parameter(sParamName,
                                                                     oParamValue), });
  }

  /**
   * This method returns the emd url of the target. getEmdUrl.
   * 
   * @param targetType
   * @param targetName
   * @param conn
   * @return
   */
  protected String getEmdUrl(String targetType, String targetName,
                             Connection conn) throws SQLException
  {
    StringBuffer sb = new StringBuffer();
    sb.append("select emd_url from gc_manageable_entities where ");
    sb.append(" entity_name = ? and entity_type = ?");
    String query = sb.toString();

    PreparedStatement stmt = null;
    ResultSet rs = null;

    String url = null;
    try
    {
      stmt = conn.prepareStatement(query);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      // The loop keeps the last row, so when more than one entity matches, the value from the last
      // row returned wins. The result is null when nothing matches.
      while (rs.next())
      {
        url = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return url;
  }

  /**
   * This method returns the serverType for that particular target
   * 
   * @param targetType
   * @param targetName
   * @param conn
   * @return
   */
  protected String getServerType(String targetType, String targetName,
                                 Connection conn) throws SQLException
  {
    StringBuffer sb = new StringBuffer();
    sb.append("select trim(category_prop_2) from gc_manageable_entities where entity_name = ? and entity_type = ?");
    String query = sb.toString();

    PreparedStatement stmt = null;
    ResultSet rs = null;

    String serverType = null;
    try
    {
      stmt = conn.prepareStatement(query);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      // The last matching row wins, and the result is null when the target is not found.
      while (rs.next())
      {
        serverType = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return serverType;
  }

  /**
   * This method returns the monitor mode for that particular target
   * 
   * @param targetType
   * @param targetName
   * @param conn
   * @return
   */
  protected String getMonitorMode(String targetType, String targetName,
                                  Connection conn) throws SQLException
  {
    StringBuffer sb = new StringBuffer();
    sb.append("select trim(category_prop_1) from gc_manageable_entities where entity_name = ? and entity_type = ?");
    String query = sb.toString();

    PreparedStatement stmt = null;
    ResultSet rs = null;

    String monitorType = null;
    try
    {
      stmt = conn.prepareStatement(query);
      stmt.setString(1, targetName);
      stmt.setString(2, targetType);
      rs = stmt.executeQuery();

      // The last matching row wins. A missing target gives null, and refreshConfig treats null as
      // not "Direct".
      while (rs.next())
      {
        monitorType = rs.getString(1);
      }
    }
    finally
    {
      JDBCUtil.close(stmt, rs);
    }
    return monitorType;
  }

  /**
   * Used to refresh a target's config. For oracle_si_server targets the
   * collection is chosen by the monitor mode of the server.
   * 
   * @param targetName - name of the target
   * @param targetType - type of the target
   * @param emdUrl - agent monitoring the target
   * @throws TMExchangeException
   * @throws TMCommException
   * @throws Exception
   */
  protected void refreshConfig(final String targetName,
                               final String targetType, final String emdUrl) throws TMExchangeException, TMCommException,
                                                                                    Exception
  {
    // This gives null for types that are not in the map; that null is then passed on to
    // refreshCollection unchanged.
    String collectionName = getCollectionItemName(targetType);

    if ("oracle_si_server".equalsIgnoreCase(targetType))
    {
      String monitorMode = getMonitorMode(targetType, targetName,
                                          m_oConnection);

      // The comparison is exact and case sensitive, so any other mode, including null, selects the
      // nimbula collection.
      if ("Direct".equals(monitorMode))
        collectionName = "oracle_si_server_phy_dm_cfg";
      else
        collectionName = "oracle_si_server_phy_nimbula_cfg";
    }

    // The type check here is case sensitive, while the server check above ignores case.
    if ("oracle_si_virtual_platform".equals(targetType))
    {
      // Virtual platforms also refresh their association collection.
      refreshCollection(targetName, targetType, emdUrl, new String[] {
                                                          collectionName,
                                                          "oracle_si_virtual_platform_osv_assoc_dm" });
    }
    else
      refreshCollection(targetName, targetType, emdUrl, collectionName);

  }

  private String getCollectionItemName(String targetType)
  {
    String collectionName = null;

    // Looking up an unknown type returns null.
    if (collectionItems.containsKey(targetType))
      collectionName = (String) collectionItems.get(targetType);

    return collectionName;
  }

  private static void populateCollectionItems()
  {
    collectionItems = new HashMap();
    collectionItems.put("oracle_si_server",
                        "oracle_si_server_phy_dm_cfg");
    collectionItems.put("oracle_si_virtual_platform",
                        "oracle_si_virtual_platform_dm_cfg");
    collectionItems.put("oracle_si_virtual_server",
                        "oracle_si_virtual_server_dm_cfg");
  }

  /**
   * Refresh the information of a target from its source using a single
   * collection item.
   * 
   * @param targetName
   * @param targetType
   * @param emdUrl
   * @param collectionName
   * @throws TMExchangeException
   * @throws TMCommException
   * @throws Exception
   */
  private void refreshCollection(final String targetName,
                                 final String targetType, final String emdUrl,
                                 final String collectionName) throws TMExchangeException, TMCommException,
                                                                     Exception
  {
    refreshCollection(targetName, targetType, emdUrl,
                      new String[] { collectionName });
  }

  /**
   * Triggers on demand collections for a set of collection items at once.
   * 
   * @param targetName
   * @param targetType
   * @param emdUrl
   * @param collectionNames
   * @throws TMExchangeException
   * @throws TMCommException
   * @throws Exception
   * @see TMClient#runCollections(List, List)
   */
  private void refreshCollection(final String targetName,
                                 final String targetType, final String emdUrl,
                                 final String[] collectionNames) throws TMExchangeException, TMCommException,
                                                                        Exception
  {
    // Logging the array concatenates its identity string, not the collection names.
    if (logger.isFineEnabled())
    {
      logger.fine("Refreshing target = " + targetName + " type = "
                      + targetType + " collectionNames = " + collectionNames
                      + " at " + new Date());
    }

    TMClient tmClient = null;
    try
    {
      // Creation failures are logged and thrown again unchanged, so the caller sees the original
      // exception.
      tmClient = TMClientFactory.getDefaultTMClientFactory().createTMClient(emdUrl);
    }
    catch (Exception e)
    {
      logger.severe("Failed to get TMClient for agent " + emdUrl, e);
      throw e;
    }

    try
    {
      TargetID targetId = TargetID.generateID(targetType, targetName);
      List<CollectionID> collections = new ArrayList<CollectionID>(collectionNames.length);
      List<TMMetricInput> inputs = new ArrayList<TMMetricInput>(collectionNames.length);

      // Each collection item gets its own empty TMMetricInput, so the two lists stay
      // index-aligned, one input per collection.
      for (int i = 0; i < collectionNames.length; ++i)
      {
        CollectionID collectionId = new CollectionID(targetId,
                                                     collectionNames[i]);
        collections.add(collectionId);

        TMMetricInput input = new TMMetricInput();
        inputs.add(input);
      }

      if (logger.isFineEnabled())
      {
        logger.fine("Calling tmClient.runCollections for " + targetType + ";"
                        + targetName + " - " + collectionNames);
      }
      boolean refreshed = false;

      int retryCount = 0;
      // The collections run at most twice. A TimeoutException on the first try leads to a second
      // attempt; any other exception, or a timeout on the second try, is thrown. An empty status
      // counts as one attempt, so two empty results end the loop without an exception and the
      // method returns quietly.
      while (!refreshed && retryCount < 2)
      {
        Collection<TMCollectionStatus> status = tmClient.runCollections(collections,
                                                                        inputs);

        if (logger.isFineEnabled())
        {
          logger.fine("Calling tmClient.runCollections completed for "
                          + targetType + ";" + targetName + " - "
                          + collectionNames);
        }

        // every status is checked
        Iterator<TMCollectionStatus> statusIterator = status.iterator();

        // The first status that reports an exception decides the outcome of the batch.
        if (statusIterator.hasNext())
        {
          TMCollectionStatus collStatus = statusIterator.next();
          TMExchangeException exception = collStatus.getException();
          while ((exception == null) && statusIterator.hasNext())
            exception = statusIterator.next().getException();

          // no exception
          if (exception == null)
          {
            refreshed = true;
          }
          else
          {
            ++retryCount;

            // timeout and not the last retry
            if ((exception instanceof TimeoutException) && (retryCount != 2))
            {
              if (logger.isFineEnabled())
              {
                logger.fine("Timeout encountered on tmClient.runCollections for "
                                + targetType
                                + ";"
                                + targetName
                                + " - " + collectionNames);
              }

              // retry
            }
            else
            {
              logger.severe("Failed to collect data for " + targetType + ";"
                                + targetName + " - " + collectionNames,
                            exception);
              throw exception;
            }
          }
        }
        else
        {
          // no status! count this against the retry
          ++retryCount;
        }
      } // end while

    }
    catch (TMExchangeException e)
    {
      logger.severe("Failed to perform on-demand collection item for "
                        + targetType + ";" + targetName + " - "
                        + collectionNames, e);
      throw e;
    }
    catch (TMCommException e)
    {
      logger.severe("Failed to perform on-demand collection item for "
                        + targetType + ";" + targetName + " - "
                        + collectionNames, e);
      throw e;
    }
  }

  /**
   * Nothing is written for a null or empty array. After the last association, a blank line is
   * written to separate the block.
   */
  protected void logAssocs(AssocInstance[] assocs, boolean isOMSAssoc)
  {
    if ((assocs != null) && (assocs.length > 0))
    {
      if (isOMSAssoc)
        writeOutput("OMS Side Associations.");
      else
        writeOutput("Agent Side Associations.");

      writeOutput("----------------------");

      for (int i = 0; i < assocs.length; i++)
      {
        ManageableEntity source = assocs[i].getSource();
        ManageableEntity destination = assocs[i].getDestination();

        writeOutput(source.getName() + "(" + source.getType() + ") '"
                        + assocs[i].getAssocType() + "' "
                        + destination.getName() + "(" + destination.getType()
                        + ")");
        if (i == (assocs.length - 1))
          writeOutput("");
      }
    }
  }
}
