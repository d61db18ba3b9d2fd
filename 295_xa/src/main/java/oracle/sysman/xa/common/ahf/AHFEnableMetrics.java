/*
 * Enables metric collections for one target through MetricManager. args[0] must be the Target and
 * args[1] a collection-list string. When that string is null, empty or "[]", the default
 * collections for the target type in AHF_TARGET_COLLECTIONS are used. Otherwise the brackets are
 * stripped and the string is split on commas. Each name is enabled with its own call. Success
 * returns "SUCCESS"; any failure writes a FAILED status and reason to the job output and is
 * rethrown as a ProcedureException.
 */
package oracle.sysman.xa.common.ahf;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.metrics.MetricManager;
import oracle.sysman.emSDK.util.logging.Logger;

public class AHFEnableMetrics implements Function
{
  private static Logger logger = Logger.getLogger(AHFEnableMetrics.class);
  /**
   * Reassigned on every execute call from the context connection and used for each MetricManager
   * call.
   */
  private Connection m_repoConn = null;

  @Override
  public Object execute(ExecutionContext ctx
                      , Object[] args) throws ProcedureException 
  {
    try
    {
      m_repoConn    = ctx.getConnection();
      
      ProcedureManager procManager
               = ProcedureManagerFactory.instance(m_repoConn).getManager();
      
      // A null argument array or a missing procedure manager counts as success without enabling
      // anything.
      if(args == null || procManager == null)              
        return "SUCCESS";    //nothing to do
      
      
      // A null or non-Target first argument throws here. The catch below turns it into a
      // ProcedureException.
      if(!(args[0] instanceof Target))
      {
        logger.warning("AHFEnableMetrics.execute() Insufficient number of " +
                            "arguments or invalid arguments passed.");
        
        throw new IllegalArgumentException("AHFEnableMetrics: " +
                                        "Invalid argument passed");
      }
      ctx.getExecutionData();
      
      Target  target   = (Target)args[0];
      String[]  collectionsArray = null;
      List<String> collectionNames = new ArrayList<String>();
      
      if( target == null )
      {
        logger.warning("AHFEnableMetrics.execute() invalid argument " +
                             "'target' passed.");
        
        throw new IllegalArgumentException("AHFEnableMetrics: Invalid 'target' " +
                                                      "argument passed");
      }
      else if(!AHFConstants.AHF_TARGET_COLLECTIONS.containsKey(target.getType()))
      {
        logger.warning("AHFEnableMetrics.execute() un-supported target type " +
                                                               target.getType());
        
        throw new IllegalArgumentException("AHFEnableMetrics: " +
                                  "un-supported target type " + target.getType());
      }
      String collections =  (String)args[1];
      // "[]" is treated as empty because stripping its brackets and splitting would leave a single
      // empty name.
      if ((collections == null) || (collections.isEmpty())|| (collections.equals("[]"))) {
      collectionNames = AHFConstants.AHF_TARGET_COLLECTIONS.get(target.getType());
      }
     else {
          // For example, "[cpu, mem]" becomes "cpu" and " mem"; the leading space is removed by
          // trim() in the loop.
          collectionsArray = collections.replace("[", "").replace("]", "").split(",");
          collectionNames = Arrays.asList(collectionsArray);
      }
      
      logger.info("Enabling AHF metrics for target:" +
                  target.getName() + ", " +  args[1] + ", " + collectionNames);
      ctx.writeOutput("\n\nTarget: " + target.getName());
      ctx.writeOutput("\nType: " + target.getType());
      ctx.writeOutput("\nEnable AHF Collections: " + collectionNames);
     
      // Collections are enabled one by one, so a failure partway through leaves the earlier ones
      // enabled.
      for(String collection : collectionNames)
      {
        logger.info("MetricManager.modifyCollectionStatus:" + collection );
        MetricManager.modifyCollectionStatus(m_repoConn,
                                             target.getName(),
                                             target.getType(),
                                             Arrays.asList(collection.trim()),
                                             true,
                                             true);
      }
      
      ctx.writeOutput("\nStatus: SUCCESS\n\n");
      
      logger.info("AHF metrics enabled for target:" + target.getName());
      
      return "SUCCESS";
    }
    catch(Throwable ex)
    {
      //result is always a failure unless no exception
      logger.severe(ex.getMessage(),ex);
      try
      {
         ctx.writeOutput("\nStatus: FAILED\n\n");
         ctx.writeOutput("\nReason: " + ex.getMessage() + "\n\n");
      }
      catch(Exception ee){}

     throw new ProcedureException(ex.getMessage(),ex);
    }
  }
}
