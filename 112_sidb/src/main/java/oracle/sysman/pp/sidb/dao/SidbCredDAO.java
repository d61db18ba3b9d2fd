package oracle.sysman.pp.sidb.dao;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.core.provcommon.ui.ProvCommonUtil;
import oracle.sysman.emSDK.core.sec.credstore.EMActivity;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.sec.credstore.EMCredsExtraInfo;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.pp.sidb.ui.beans.SidbTargetDataBean;

import org.apache.log4j.Category;

/**
 * This DAO is used to get the preferred credentials for the targets whose
 * names are passed on, and return them to the caller.
 * It can also run a passed in query against the repository connection.
 * 
 */
public class SidbCredDAO
{
  private static final String  TGT_INSTANCE_NAME = "TARGET_NAME";

  private static final String USER_NAME         = "KEY_VALUE";

  private static final String PASSWORD          = "PROPERTY_VALUE";

  private static final String TGT_NAME          = "TARGET_NAME";
  
  private static final String TGT_HOST_TYPE     = "host";
  
  private static final String HOST_NORMAL_CRED_SET_TYPE = "HostCredsNormal";

  private static final Category LOGGER = Category.getInstance( SidbCredDAO.class );

  private Connection objConnection=null;
  /**
   * To execute a passed in query against the jdbc connection, binding the given
   * parameters in order to its ? markers. The results of the 
   * query are returned as a ArrayList. Brief info on the contents of ArrayList:
   * 1. Each element of the main ArrayList is an ArrayList holding one result row.
   * 2. Each row holds three entries per column: the column type (Integer),
   * the column label and the column value.
   * @returns ArrayList
   * 
   * */
  
  public ArrayList executeQuery(HttpServletRequest request,String Query,String... Params)

  {
    
    ArrayList arlList = null;
    ArrayList arlRow  = null;

    objConnection = ProvCommonUtil.getConnection(request);

    PreparedStatement pStmt = null;
    ResultSet rs = null;
    int columncount  = 0;
    int j = 0;

    try
    {
      arlList = new ArrayList();

      pStmt = objConnection.prepareStatement( Query );

      for ( j = 0; Params != null && j < Params.length; j++ )
      {
        pStmt.setString( j + 1, Params[j] );
      }

      pStmt.execute();

      rs = pStmt.getResultSet();

      while ( rs != null && rs.next() )
      {

        columncount = rs.getMetaData().getColumnCount();

        j=0;

        arlRow = new ArrayList();
        
        for ( j = 1; j <= columncount; j++ )

        {
        arlRow.add( new Integer( rs.getMetaData().getColumnType( j ) ));
        arlRow.add( rs.getMetaData().getColumnLabel( j ) );
          switch( rs.getMetaData().getColumnType( j ) )
          {
            case Types.INTEGER:

              arlRow.add( new Integer( rs.getInt( j ) ) );

              break;
             
            case Types.VARCHAR:

              arlRow.add( rs.getString( j ) );
              break;

            default:

              arlRow.add( rs.getString( j ) );
              break;

          }

        
        }
        arlList.add( arlRow );
      }
    }
    catch (SQLException sql)
    {
      LOGGER.error( "Exception occured while querying database.\n Reason : "+sql.getMessage(), sql );
      return null;
    }
    finally
    {
      JDBCUtil.close( pStmt, rs );
      JDBCUtil.close( objConnection );

    }

    return arlList;

  }

  /**
   * This method is used to retrieve the list of preferred host credentials for the set of
   * input target names.
   * @param conn
   * @param targetNames
   * @param emUser
   * @return ArrayList
   * @throws SQLException
   */
  public ArrayList getPreferredHostCredentials(Connection conn, String[] targetNames, String emUser) throws SQLException
  {
   ArrayList arlList = null;

   SidbTargetDataBean tgtBean = null;
   
   if ((targetNames!=null) && (targetNames.length > 0)) {
     
     arlList = new ArrayList();
     
     for (int i=0; i< targetNames.length; i++) {
       tgtBean = getPreferredCredentials(conn, targetNames[i], TGT_HOST_TYPE, HOST_NORMAL_CRED_SET_TYPE, emUser);
       if (tgtBean != null) {
	 arlList.add(tgtBean);
       }
     }
   }
   return arlList;
  }
  
  /**
   * This method is used to retrieve the preferred host credentials for a
   * target name.
   * @param conn
   * @param targetName
   * @param emUser
   * @return
   * @throws SQLException
   */
  public SidbTargetDataBean getPreferredHostCredentials(Connection conn, String targetName, String emUser) throws SQLException
  {
    return getPreferredCredentials(conn, targetName, TGT_HOST_TYPE, HOST_NORMAL_CRED_SET_TYPE, emUser);
  }
  
  /**
   * This method will be used to retrieve the preferred credentials of a given credset type
   * for the input target name.
   */
  public SidbTargetDataBean getPreferredCredentials(Connection conn, String targetName, String targetType,
                                                    String credSetName, String emUser) throws SQLException
  {
    SidbTargetDataBean tgtBean = null;
    String[] creds = null;
    
    HashMap map = new HashMap();
    
    if ((targetName!=null) && (targetType!=null) && (credSetName !=null)) {
      try {
        EMCredsExtraInfo extraInfo = EMCredentialObjectFactory.createEMCredsExtraInfo(map);
        EMActivity activity = EMCredentialObjectFactory.createDefaultActivity();
        EMCredentialReferenceForCredSet ref = EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, credSetName, extraInfo, activity);
        ref.setTargetName(targetName);
        EMCredential cred = ref.getCredential();
        creds = new String[2];
        creds[0] = new String(cred.getAttributeValue("username"));
        creds[1] = new String(cred.getAttributeValue("password"));
      } catch (EMCredentialException e) {
        LOGGER.debug("Exception while fetching cred reference" + e);
      }
      if (creds != null &&  (creds.length == 2) && 
	  (!ProvCommonUtil.isNullOrEmpty(creds[0])) && (!ProvCommonUtil.isNullOrEmpty(creds[1]))) {
        tgtBean = new SidbTargetDataBean();
        tgtBean.setHostName(targetName);
        tgtBean.setOrclUserName(creds[0]);
        tgtBean.setOrclPassword(creds[1]);
      }
    }
    return tgtBean;
  }
  
  
  /**This method is used to run the given query with the given parameters
   * bound in order to its ? markers,
   * and return to the caller a list of SidbTargetDataBean, one per result row,
   * populated with the target name and credentials found in that row.
   * @returns ArrayList
   * */
  
  public ArrayList getPreferredCredentials(HttpServletRequest request,String[] Params,String query)

  {
    ArrayList arlList = null;
    ArrayList arlRow = null;
    ArrayList retList = null;
    SidbTargetDataBean sidbTgt = null;
    String strVal = "";

    String Query = "";
    
    Query = query;
    System.out.println(Query);
    arlList = executeQuery( request, Query, Params );
    if ( arlList == null || arlList.size() == 0 )
    {
      return retList;
    }
    retList = new ArrayList();
    for ( int j = 0; j < arlList.size(); j++ )
    {
      arlRow = (ArrayList) arlList.get( j );

      if ( arlRow != null )

      {
        sidbTgt = new SidbTargetDataBean();
         
        for ( int i = 0; i < arlRow.size(); i=i+3 )
        {
          strVal = (String) arlRow.get( i + 1 );

          if ( strVal == null )
          {
            continue;
          }
          addParamsToTarget( strVal,(String) arlRow.get( i + 2 ), sidbTgt );
        }

        retList.add( sidbTgt );
      }
    }

    return retList;

  }

  public void addParamsToTarget( String strCol,String Value ,SidbTargetDataBean tgt)
  {
    if ( strCol != null && !strCol.equals( "" ) )
    {
      if ( strCol.equals(  USER_NAME  ) )
      {
        tgt.setOrclUserName( Value );
      }
      if ( strCol.equals(  PASSWORD  ) )
      {
        tgt.setOrclPassword( Value );
      }
      if ( strCol.equals(  TGT_NAME  ))
      {
        tgt.setHostName( Value );
      }
 
    }
 
  }
  
}
