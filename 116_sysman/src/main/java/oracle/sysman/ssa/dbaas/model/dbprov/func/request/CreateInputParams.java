/*
 * Prepares the input for a database provisioning script on a selected host, as one job step.
 * execute reads the zone and request id from job variables and picks a normal host credential. It
 * takes it from the Oracle home's preferred credentials or from the pool, as the zone decides. It
 * then builds a string of target property values for createInputStreamOfExecVar. When SEL_HOST is
 * set, it registers that host in HOST_TARGET_LIST and writes scriptInputFile.txt into WORK_DIR on
 * it. Checked failures are logged and rethrown as ProcedureException carrying only the original
 * message.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.func.request;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.func.DbaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.dbprov.util.QueryEngine;
import oracle.sysman.ssa.dbaas.util.TargetPropertyCommonUtil;

 public class CreateInputParams extends DbaasAbstractComputeStep {

  private Logger mLogger = Logger.getLogger(CreateInputParams.class);
   private QueryEngine queryEngine;
   private String hostName;
   /**
    * Host credential resolved in execute and reused later by createHostTargetList and
    * saveVariableValues, so both depend on execute having set it first.
    */
   private EMCredentialReference normalCred;
   private TargetPropertyInputParam m_tgtPropertyInputParam=null;
private List<TargetPropertyBean> m_targetPropList = null;
   private List<String> targetPropList = null;
   private String appendVarValues = null;

      public CreateInputParams(){
         mLogger.fine("Step name : CreateInputParams");
      }

     public Object execute() throws ProcedureException {

       String workDir= getVariableValueAsString("WORK_DIR");
       mLogger.fine("workDir : " + workDir);
       String zoneName = getSelectedZoneName();
       mLogger.fine("Zone name selected: " +zoneName );

       writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_PL_MSG_START",
               new Object[]{zoneName}));

       double threshold = 75;

        mLogger.fine("Threshold init val = "+ threshold );
       String requestId= getVariableValueAsString("ssaRequestId");
       mLogger.fine("Request id :" + requestId);
         // A new engine is built on each execution from the zone, request id and step connection;
         // the pool name read on the next lines comes from it.
         queryEngine = new QueryEngine(zoneName,requestId,getConn());
       String credType = "";
       EMCredentialReferenceForCredSet prefCred = null;

       try {
          queryEngine.getServiceInstanceThreshold();
          credType = "host_credential_guid" ;
          // The zone target's host_credential_guid property decides which of the two credential
          // sources below is used.
          TargetInstance tgtInst =  TargetManager.getInstance().getTargetInstance( queryEngine.getSelectedPoolName(), "oracle_cloud_zone");
          String guid = tgtInst.getProperty(credType);
          // The zone may be configured to use the preferred credentials of the Oracle home
          if (!SsaCommonUtil.isNullOrEmpty(guid)&& guid.equals("pref_creds")) {
              String oracleHome = getVariableValueAsString("DB_ORACLE_HOME_LOC");
              hostName = getVariableValueAsString("SEL_HOST");
              // The Oracle home location and the SEL_HOST name together identify the Oracle home
              // target whose HostCredsNormal preferred credential set is fetched; the cast expects
              // a credential-set reference.
              String oracleHomeTargetName = SsaCommonUtil.getOracleHomeTargetNameFromHome(EMSecurityContext.getConnection(), hostName, oracleHome);
              prefCred =  (EMCredentialReferenceForCredSet)getEMCredRef(null, oracleHomeTargetName, "oracle_home",
                      "HostCredsNormal");
              // The named credential that this set associates with the Oracle home target becomes
              // the host credential.
              normalCred = prefCred.getAssociatedNamedCredentialReference(oracleHomeTargetName);

          }

          else

              normalCred = queryEngine.getCredsFromPool("host_credential_guid");

       }catch(TargetException e){
         // The stack trace is kept only in the log; the ProcedureException carries just the
         // message text.
         mLogger.severe("Getting the creds " , e);
         throw new ProcedureException(e.getMessage());
       }catch(EMCredentialException e){
         mLogger.severe("Getting the creds", e);
         throw new ProcedureException(e.getMessage());
       }catch (SQLException e) {
         mLogger.severe("Getting the creds " , e);
         throw new ProcedureException(e.getMessage());
       }
       catch(InvalidEntityException  e){
           mLogger.severe("Getting the creds " , e);
           throw new ProcedureException(e.getMessage());
       }


		try{
			// Target property values are collected into the field before the exec-variable stream
			// is created from them.
			appendVarValues=getVarValues();

		}catch(SQLException e){
			mLogger.severe("DbaasCreateInputParams step failed...",e);
			throw new ProcedureException("DbaasCreateInputParams step failed.. "+e.getMessage());
		}catch(TargetException e){
			mLogger.severe("DbaasCreateInputParams step failed...",e);
			throw new ProcedureException("DbaasCreateInputParams step failed.. "+e.getMessage());
		}


		createInputStreamOfExecVar(appendVarValues);
		// SEL_HOST is read again because the pool branch above never assigned hostName.
		hostName = getVariableValueAsString("SEL_HOST");
           // With no SEL_HOST, no host target is registered and no input file is written, yet the
           // step still returns null as a success.
           if (hostName != null) {
               createHostTargetList();
           }
           mLogger.fine("host : " +hostName);
       if (hostName!= null) {

          try {
              mLogger.fine("creating input params for host : " + hostName);
              // The file is saved under workDir on the selected host using the credential chosen
              // earlier in this method.
              saveVariableValues(workDir, "scriptInputFile.txt", hostName,normalCred);
              writeDebugMsgToJobLog(SsaDbaasCommonUtil.getStringFromResourceBundle("CREATE_INPUT_PARAMS",
                      new Object[]{"scriptInputFile.txt", workDir, hostName}));

          } catch (RemoteOperationException e) {
              mLogger.severe("Saving the input variable params failed", e);
              throw new ProcedureException(e.getMessage());

          } catch (IOException e) {
              mLogger.severe("Saving the input variable params failed", e);
              throw new ProcedureException(e.getMessage());
          } catch (CommException e) {
              mLogger.severe("Saving the input variable params failed", e);
              throw new ProcedureException(e.getMessage());
          }
      }

      return null;

    }

   private String getSelectedZoneName() {
          return getVariableValueAsString("zoneTargetName");
     }



   /**
    * Adds the selected host, with the resolved credential, to the HOST_TARGET_LIST job target
    * list.
    */
   private void createHostTargetList() throws ProcedureException{
       TargetList targetList = getTargetList("HOST_TARGET_LIST");

       // A list that already holds targets is left as it is, so running the step again does not
       // add the host a second time.
       if(!(targetList.getValues()).isEmpty()){
           return;
       }
       mLogger.fine("Creating Host Target list");
       Target hostTarget = createTarget(targetList);
       writeDebugMsgToJobLog("Creating target list for host:"+hostName+"\n");
       hostTarget.setName(hostName);
       hostTarget.setType("host");
       try{
           // The credential is bound under the usage name defaultHostCred, the name by which the
           // host target's credential is referenced.
           hostTarget.addCredential("defaultHostCred",normalCred);
           writeDebugMsgToJobLog("\t\t Credential usage for host target is set.\n");
       }catch (CredentialException c){
           mLogger.severe("createHostTargetList failed",c);
           throw new ProcedureException(c.getMessage());
       }
       targetList.add(hostTarget);

   }
	
	/**
	 * Builds one string from the standard and the custom target property values, as
	 * TargetPropertyCommonUtil formats them against their definitions.
	 */
	private String getVarValues() throws SQLException, TargetException{
		StringBuilder additionalVars = new StringBuilder();

		m_tgtPropertyInputParam=new TargetPropertyInputParam();
		// Loads the oracle_database property definitions into the parameter object; both
		// definition lists used below are read from it.
		m_tgtPropertyInputParam.getTgtPorpList("oracle_database");

		// This local hides the field of the same name, so getTargetPropList still returns only
		// what setTargetPropList stored.
		List<TargetPropertyBean> m_targetPropList=m_tgtPropertyInputParam.getTargetPropList();

		targetPropList=getVariableValueAsList("TARGET_PROP_LIST",null);
		additionalVars.append(TargetPropertyCommonUtil.getTargetPropertyDetails(targetPropList,m_targetPropList,"TARGET_PROP_LIST"));

		// The field is overwritten here, so after this method it holds the custom property values,
		// not the standard ones.
		targetPropList = getVariableValueAsList("CUSTOM_TARGET_PROP_LIST",null);
		m_targetPropList=m_tgtPropertyInputParam.getTargetPropListCustom();
		additionalVars.append(TargetPropertyCommonUtil.getTargetPropertyDetails(targetPropList,m_targetPropList,"CUSTOM_TARGET_PROP_LIST"));

		// Standard entries come first, then custom ones, joined with no separator added here.
		return additionalVars.toString();
	}

	/**
	 * Stores the list returned by getTargetPropList; getVarValues does not change it.
	 */
	public void setTargetPropList(List<TargetPropertyBean> m_targetPropList) {
	this.m_targetPropList = m_targetPropList;
	 }

	public List<TargetPropertyBean> getTargetPropList() {
	return m_targetPropList;
	}

}
