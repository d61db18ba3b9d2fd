package oracle.sysman.fmw.lbr.pojo.util;

public final class LBRSQLs {
    //Query to insert the LBR Instance	
	public static final String INSERT_LBR_CORE_PROP_QUERY = 
                "INSERT INTO EMAS_LBR_CORE_PROPERTIES " +
		"(LBR_ID, LBR_NAME, DESCRIPTION, DESCRIPTION_NLSID," +
		"LBR_TYPE, LBR_HOST, LBR_TARGET_GUID, AGENT_TARGET_GUID, AGENT_CRED_GUID," +
		"LBR_PRIV_USER_CRED_GUID, LBR_MON_USER_NAMED_CRED_GUID, LBR_INSTANCE_HOME," +
		"LBR_PROTOCOL, LBR_LISTENING_PORT, OWNER, SAVE_CONFIG_CHANGES) VALUES (?,?,?,?,?,?,?," +
		"?,?,?,?,?,?,?,?,?)";
    
    //Query to insert the LBR Instance Param Value
    public static final String INSERT_LBR_PARAM_VALUES_QUERY =
                "INSERT INTO EMAS_LBR_PARAM_VALUES (LBR_ID, LBR_PARAM_TYPE_ID, PARAM_VALUE) " +
                "VALUES (?,?,?)";

    //Query to get next value for LBR_ID
    public static final String GET_NEXT_LBR_ID_QUERY=
                "SELECT EMAS_LBR_ID_SEQ.NEXTVAL FROM DUAL";

    //Query to get next value for LBR_PARAM_TYPE_ID
    public static final String GET_NEXT_LBR_PARAM_TYPE_ID_QUERY=
                "SELECT EMAS_LBR_PARAM_TYPE_ID_SEQ.NEXTVAL FROM DUAL";

    //Query to delete the LBR Instance by LBR ID
    public static final String DELETE_LBR_ENTRY_BY_ID_QUERY =
                "DELETE FROM EMAS_LBR_CORE_PROPERTIES WHERE LBR_ID=?";
    
    //Query to get the core properties of an LBR instance by LBR NAME and LBR TYPE
    public static final String GET_LBR_CORE_PROP_BY_NAME_AND_TYPE_QUERY =
                "SELECT LBR_ID,LBR_NAME,DESCRIPTION,DESCRIPTION_NLSID,LBR_TYPE,LBR_HOST," +
		" LBR_TARGET_GUID,AGENT_TARGET_GUID,AGENT_CRED_GUID," +
		" LBR_PRIV_USER_CRED_GUID,LBR_MON_USER_NAMED_CRED_GUID,LBR_INSTANCE_HOME," +
		"LBR_PROTOCOL,LBR_LISTENING_PORT,OWNER, SAVE_CONFIG_CHANGES " +
		" FROM EMAS_LBR_CORE_PROPERTIES " +
                "WHERE LBR_NAME=? AND LBR_TYPE=?";
    
    //Query to get the core propertiess of an LBR instance by LBR ID
    public static final String GET_LBR_CORE_PROP_BY_LBRID_QUERY =
                "SELECT LBR_ID,LBR_NAME,DESCRIPTION,DESCRIPTION_NLSID,LBR_TYPE,LBR_HOST," +
		"LBR_TARGET_GUID,AGENT_TARGET_GUID,AGENT_CRED_GUID," +
		" LBR_PRIV_USER_CRED_GUID,LBR_MON_USER_NAMED_CRED_GUID,LBR_INSTANCE_HOME," +
		"LBR_PROTOCOL,LBR_LISTENING_PORT,OWNER, SAVE_CONFIG_CHANGES " +
		" FROM EMAS_LBR_CORE_PROPERTIES " +
                "WHERE LBR_ID=?";
    
    //Query to get the LBR instance parameter values by LBR ID and LBR Type
    public static final String GET_LBR_PARAM_NAMES_AND_VALUES_BY_LBRID_AND_LBRTYPE_QUERY =
                "SELECT pname.LBR_TYPE, pname.PARAM_NAME, pname.DISPLAY_NAME, pname.DISPLAY_NAME_NLSID,"+
                "       pname.DESCRIPTION, pname.DESCRIPTION_NLSID, pname.IS_USER_DEFINED, pname.DATA_TYPE,"+
                "       pname.DEFAULT_VALUE, pname.IS_ENCRYPTED, pname.LBR_PARAM_TYPE_ID, pname.IS_SINGLEVALUE,"+
                "       pname.IS_ROUTING_REQUEST, pval.PARAM_VALUE"+
                " FROM   EMAS_LBR_PARAM_VALUES pval JOIN EMAS_LBR_PARAM_NAMES pname ON "+
                " pval.LBR_PARAM_TYPE_ID = pname.LBR_PARAM_TYPE_ID"+
                " WHERE  pval.LBR_ID=? AND pname.LBR_TYPE=?";

    
    
     //Query to insert the LBR instance parameter values
    public static final String POPULATE_LBR_PARAM_VALUES_QUERY =
                "INSERT INTO emas_lbr_param_values " +
                "(lbr_id,lbr_param_type_id,param_value) " +
                "VALUES (?,?,?)";
    
    
    //Query to delete the LBR instance parameter values by LBR ID
    public static final String DELETE_LBR_PARAM_VALUES_BY_LBRID_QUERY =
                "DELETE FROM emas_lbr_param_values " +
                "WHERE lbr_id=?";
    
    //Query to get all the LBRs from the database
    public static final String GET_ALL_LBR_QUERY =
                "SELECT LBR_ID,LBR_NAME,DESCRIPTION,DESCRIPTION_NLSID,LBR_TYPE,LBR_HOST," +
		"LBR_TARGET_GUID,AGENT_TARGET_GUID,AGENT_CRED_GUID," +
		"LBR_PRIV_USER_CRED_GUID,LBR_MON_USER_NAMED_CRED_GUID,LBR_INSTANCE_HOME," +
		"LBR_PROTOCOL,LBR_LISTENING_PORT,OWNER, SAVE_CONFIG_CHANGES " +
		" FROM EMAS_LBR_CORE_PROPERTIES";
    
    //Query to get the LBR instances by LBR Type
   public static final String GET_ALL_LBR_BY_LBRTYPE_QUERY =
                "SELECT LBR_ID,LBR_NAME,DESCRIPTION,DESCRIPTION_NLSID,LBR_TYPE,LBR_HOST," +
		"LBR_TARGET_GUID,AGENT_TARGET_GUID,AGENT_CRED_GUID," +
		"LBR_PRIV_USER_CRED_GUID,LBR_MON_USER_NAMED_CRED_GUID,LBR_INSTANCE_HOME," +
		"LBR_PROTOCOL,LBR_LISTENING_PORT,OWNER, SAVE_CONFIG_CHANGES " +
		" FROM EMAS_LBR_CORE_PROPERTIES " +
		"WHERE LBR_TYPE=?";
   
   //Query to update the core propertiess of an LBR instance by LBR ID
    public static final String UPDATE_LBR_CORE_PROP_QUERY =
                "UPDATE EMAS_LBR_CORE_PROPERTIES " +
		"SET LBR_NAME=?, DESCRIPTION=?, DESCRIPTION_NLSID=?, LBR_TYPE=?," +
		"LBR_HOST=?, LBR_TARGET_GUID=?, AGENT_TARGET_GUID=?," +
		"AGENT_CRED_GUID=?, LBR_PRIV_USER_CRED_GUID=?, LBR_MON_USER_NAMED_CRED_GUID=?," +
		" LBR_INSTANCE_HOME=?, LBR_PROTOCOL=?, LBR_LISTENING_PORT=?, " +
		"OWNER=?,SAVE_CONFIG_CHANGES=? WHERE LBR_ID=?";
   
    //Query to get the parameter names of an LBR instance by LBR Type
    public static final String GET_LBR_PARAM_NAMES_BY_LBRTYPE_QUERY =
                "SELECT lbr_param_type_id,lbr_type,param_name,display_name,display_name_nlsid," +
                               "description,description_nlsid,is_user_defined,data_type,is_encrypted,is_singlevalue," +
                               "default_value, is_routing_request " +
			 " FROM EMAS_LBR_PARAM_NAMES " +
			 "WHERE lbr_type=? ORDER BY lbr_param_type_id";
    
    //Query to get the LBR Instance parameter value by LBR ID, LBR Type and parameter name
    public static final String GET_LBR_PARAM_VALUE_BY_LBR_ID_AND_PROPERTY_ID_QUERY =
                "SELECT param_value FROM EMAS_LBR_PARAM_VALUES " +
		"WHERE lbr_id=? and lbr_param_type_id in " +
		"(select LBR_PARAM_TYPE_ID from emas_lbr_param_names " +
		"where lbr_type=? and param_name=?)";
    
     //Query to get the protocol for a particular LBR
    public static final String GET_LBR_PROTOCOL_PROP_BY_LBRID_QUERY =
                "SELECT LBR_PROTOCOL FROM EMAS_LBR_CORE_PROPERTIES " +
		 "WHERE LBR_ID=?";
    
    //Query to get the host for a particular LBR
     public static final String GET_LBR_HOST_PROP_BY_LBRID_QUERY =
                "SELECT LBR_HOST FROM EMAS_LBR_CORE_PROPERTIES " +
		 "WHERE LBR_ID=?";
     
     //Query to get the LBR ID from the database
     public static final String GET_LBR_ID_BY_LBRNAME_AND_LBRTYPE_QUERY =
                "SELECT lbr_id from EMAS_LBR_CORE_PROPERTIES" +
                " WHERE lbr_name = ? AND lbr_type = ?";
         
      //Insert LBR parameter names into Param Type master data tables
      public static final String INSERT_LBR_PARAM_NAMES_QUERY =
                "INSERT INTO emas_lbr_param_names " +
                "(lbr_param_type_id, lbr_type, param_name, display_name, display_name_nlsid, description," +
                " description_nlsid, is_user_defined, data_type, is_encrypted, is_singlevalue,default_value," +
                " is_routing_request) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?) ";

     //Update LBR parameter names in Param Type master data tables
      public static final String UPDATE_LBR_PARAM_NAMES_QUERY =
                "UPDATE emas_lbr_param_names " +
                "SET lbr_type=?, param_name=?, display_name=?, display_name_nlsid=?, description=?," +
                " description_nlsid=?, is_user_defined=?, data_type=?, is_encrypted=?, is_singlevalue=?," +
                "default_value=?, is_routing_request=? WHERE lbr_param_type_id=?";

      
      //Query to insert the LBR configuration details	
	public static final String INSERT_LBR_CONFIG_DETAIL_QUERY = 
                "INSERT INTO EMAS_LBR_CONFIG_DETAILS " +
		"(LBR_CONFIG_ID, SERVICE_INST_ID, LBR_ID,TRAFFIC_TYPE, PROTOCOL, LBR_HOST, PORT," +
		" URI) VALUES (?,?,?,?,?,?,?,?)";
   
      
      //Query to get LBR configuration details by service instance ID and LBR ID
    public static final String GET_ALL_LBR_CONFIG_BY_SID_LBRID_QUERY =
                "SELECT LBR_CONFIG_ID, SERVICE_INST_ID,LBR_ID,TRAFFIC_TYPE, PROTOCOL, LBR_HOST," +
		" PORT, URI FROM EMAS_LBR_CONFIG_DETAILS " +
                "WHERE SERVICE_INST_ID=? AND LBR_ID=?";
        
    //Query to delete LBR configuration details by service instance ID and LBR ID
    public static final String DELETE_LBR_CONFIG_BY_SID_LBRID_QUERY =
                "DELETE FROM EMAS_LBR_CONFIG_DETAILS " +
		"WHERE SERVICE_INST_ID=? AND LBR_ID=?";
    
    //Query to get next value for LBR_CONFIG_ID
    public static final String GET_NEXT_LBR_CONFIG_ID_QUERY=
                "SELECT EMAS_LBR_CONFIG_ID_SEQ.NEXTVAL FROM DUAL";
    
    //Query to get count of LBR configuration details by service instance ID
    public static final String GET_LBR_CONFIG_COUNT_BY_SID_QUERY =
                "SELECT COUNT(*) FROM EMAS_LBR_CONFIG_DETAILS " +
		"WHERE SERVICE_INST_ID = ?";
   
      //Query to get count of SVC_INST_SERVICES details by instance guid
    public static final String GET_SVC_INST_COUNT_BY_SID_QUERY =
                "SELECT COUNT(*) FROM GP_CFW_SVC_INSTANCES " +
		"WHERE INSTANCE_GUID = ?";
    
  //Query to get service instance name
     public static final String GET_SVC_INST_NAME_BY_SID_QUERY =
                "SELECT INSTANCE_NAME FROM GP_CFW_SVC_INSTANCES " +
		"WHERE INSTANCE_GUID = ?";

    //Query to get service internal name
     public static final String GET_SVC_INTERNAL_NAME_BY_SID_QUERY =
                "SELECT LOWER(SVC_INTERNAL_NAME) FROM GP_CFW_SVC_INSTANCES " +
		"WHERE INSTANCE_GUID = ?";
     
                 
    /**
     * Private, so this constants holder cannot be instantiated from outside the class. Together
     * with the final class it also cannot be subclassed.
     */
    private LBRSQLs() {
        super();
    }
}
