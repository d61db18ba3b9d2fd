/*
 * Unit of work that sets preferred credentials for one target. The constructor captures the
 * credential service, the session connection, the target name, the target type and the owner.
 * doWork passes all of these to SiebelUtil.preferredCredHelper, along with a credential set name
 * that depends on the target type. The class keeps no other state.
 */
package oracle.sysman.siebel.util;

import java.io.IOException;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.util.misc.EMWork;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.util.logging.Logger;

public class PreferredCred implements EMWork
{
  private EMCredentialService m_emcs = null;
  private String m_targetName = null;
  private String m_targetType = null;
  private String m_targetOwner = null;
  private Connection m_conn = null;
  private static final Logger s_log = Logger.getLogger(PreferredCred.class);


  public PreferredCred(EMCredentialService a_emcs, Connection a_sesConn, String a_targetname, String a_targettype, String a_targetOwner)
  {
    m_emcs = a_emcs;
    m_conn = a_sesConn;
    m_targetName = a_targetname;
    m_targetType = a_targettype;
    m_targetOwner = a_targetOwner;
  }

  public void doWork() throws CommException , SQLException, IOException, EMCredentialException
  {
    // "siebel_dbstore" uses "SiebelDBStoreCredsSet" and every other type uses "SvrMgrCredsSet".
    // The target type must be non-null, because equals is called on it.
    if ( m_targetType.equals( "siebel_dbstore"))
    {
      
     SiebelUtil.preferredCredHelper(m_conn, m_emcs, m_targetOwner, m_targetName, m_targetType, "SiebelDBStoreCredsSet");
    }
    else
    {
      SiebelUtil.preferredCredHelper(m_conn, m_emcs, m_targetOwner, m_targetName, m_targetType, "SvrMgrCredsSet");
    }
    // This runs only after the helper returns, so an exception from the helper propagates and
    // skips the log line.
    if ( s_log.isFineEnabled() )
      s_log.fine("Inside Loop : setPrfeCred ::: Sucessfuly created pref cred for Owner ["+m_targetOwner+"]  : ["+ m_targetName+"]   :  [" +  m_targetType+"]");
  }

 
}
