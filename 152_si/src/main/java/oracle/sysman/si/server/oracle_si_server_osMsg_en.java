package oracle.sysman.si.server;

/**
* This Class Provide the user messages specific the attributes of the Metric Collection
**/
public class oracle_si_server_osMsg_en extends oracle_si_server_osMsg
{
};
