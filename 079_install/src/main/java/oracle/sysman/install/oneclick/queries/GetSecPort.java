package oracle.sysman.install.oneclick.queries;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Properties;

/**
* This is a  implement class for getting secure port of a URL by issuing a query to the servlet
*
*/


public class GetSecPort implements SecConstants
{
    String sslPortFromOMS = null;
    String servletURL = null;
    String httpRepositoryURL = null;
    
    private static String LOCAL_OMS="-localOMS";
    private static String DISPLAY_URL="-displayURL";
    
    
    //
    // Constructor
    // - to construct servletURL from HTTP repository URL from agent.properties file
    // 
    
    public GetSecPort(String omsURL, boolean localOMS) throws Exception
    {
    	// When online, omsURL is not null
        // When offline, it is null, so we need to get property file name
        
        String propertyFileName =
            (String)System.getProperties().get("propertiesFile");

        // A given URL wins; otherwise the propertiesFile system property must be set, or
        // construction fails.
        if (omsURL != null)
        {
        	servletURL = constructServletURL(omsURL);
            sslPortFromOMS = getSecurePort(servletURL);
        }
        else if ( (propertyFileName != null)&&(propertyFileName.length()>0) )
        {
            if (localOMS)
            {
            	// local machine oms
                sslPortFromOMS = getSecurePortByConsolePoperties(propertyFileName);
            }
            else
            {
            	// remote machine oms
                sslPortFromOMS = getSecurePortByAgentPoperties(propertyFileName);
            }
        }
        else
        {
            throw new Exception("GetSecPort: missing propertiesFile");
        }
    }
    
    // default constructor
    public GetSecPort() throws Exception
    {
    	this(null, false);
    }
    
    //
    // Get secure port of a servlet
    //
    public String getSecurePort( String svtURL) throws IOException
    {
        String szRes = null;
        int nIndex = svtURL.indexOf("em/" );
        if( nIndex != -1 )
        {
            svtURL = svtURL.substring(0, nIndex + "em".length() + 1);
            svtURL = constructQueryURL( svtURL);
            szRes = OMSConnect.requestServer(svtURL );
        }
        // Null when the URL has no "em/" segment; getSecurePortForReturn then reports -1.
        return szRes;
    }
   
    //
    // Get secure port by OMS properties file
    //
    public String getSecurePortByConsolePoperties(String propertiesFile) throws IOException
    {
        String ret = null;
        
        File propfile = new File(propertiesFile);
        FileInputStream fs = new FileInputStream(propfile);
        Properties prop = new Properties();
        try
        {
            prop.load(fs);
        }
        finally
        {
            fs.close();
        }
        ret = (String)(prop.get("oracle.sysman.emSDK.svlt.ConsoleServerHTTPSPort"));
        
        return ret;
    }
    
    //
    // Get secure port by Agent properties file
    //
    public String getSecurePortByAgentPoperties(String propertiesFile) throws Exception
    {
        String ret = null;
        
        File propfile = new File(propertiesFile);
        FileInputStream fs = new FileInputStream(propfile);
        Properties prop = new Properties();
        try
        {
            prop.load(fs);
        }
        finally
        {
            fs.close();
        }
        
        String walletURL = (String)(prop.get("emdWalletSrcUrl"));
        httpRepositoryURL = (String)(prop.get(REPOSITORY_URL));
        
        servletURL = constructServletURL(walletURL);
        
        ret = getSecurePort(servletURL);

        return ret;
    }

    //
    // Get secure port in int format for return
    //
    public int getSecurePortForReturn()
    {
    	int ret = -1;
    	
    	if (sslPortFromOMS != null)
    	{
    		// Throws NumberFormatException when the server or file value is not an integer.
    		ret = (new Integer(sslPortFromOMS)).intValue();
    	}
    	
    	return ret;
    }

    //
    // Get secure url for return
    //
    public String getSecureURLForReturn()
    {
    	String ret = null;
    	
    	int sslPort = getSecurePortForReturn();
    	
    	// if port found, ret is URL for upload, otherwise ret is the port value
    	if (sslPort > 0)
    	{
    		int l = httpRepositoryURL.length();
    		int i = httpRepositoryURL.indexOf("/");
    		ret = "https:" + httpRepositoryURL.substring(i, l);
    		int j = ret.lastIndexOf(":");
    		
    		ret = ret.substring(0, j+1);
    		ret = ret + sslPort;
    		ret = ret + "/em/upload";
    	}
    	else
    	{
    		// Without a port, the result is the port value itself, "-1".
    		ret = "" + sslPort;
    	}
    	
    	return ret;
    }

    //
    // For command-line test
    // first argument: either nothing, -displayURL, -localOMS, or the OMS URL
    //
    //
    public static void main(String[] args)
    {
    	// Exit codes: 0 port found, 2 no port, 1 exception; output is printed only for 0 and 2.
    	int ret = 1;
    	int portOut = -1;
    	String outBuf = null;

    	try
    	{
	        if ((args != null)&&(args.length > 0))
	        {
	        	if (args[0].equalsIgnoreCase(DISPLAY_URL))
	        	{
	        		GetSecPort obj = new GetSecPort();
	        		portOut = obj.getSecurePortForReturn();
	        		outBuf  = obj.getSecureURLForReturn();
	        	}
	        	else if (args[0].equalsIgnoreCase(LOCAL_OMS))
	        	{
	        		// this is local machine OMS
		        	GetSecPort obj = new GetSecPort(null, true);
		        	portOut = obj.getSecurePortForReturn();
			        outBuf = "" + portOut;
	        	}
	        	else
	        	{
	        		// this is remote machine OMS, URL specified in args[0]
		            String omsURL = args[0];
		            
		        	GetSecPort obj = new GetSecPort(omsURL, false);
		        	
		        	portOut = obj.getSecurePortForReturn();
			        outBuf = "" + portOut;
	        	}
	        }
	        else
	        {
	        	// this is offline mode, we have properties file name in System properties
	        	GetSecPort obj = new GetSecPort();
	        	portOut = obj.getSecurePortForReturn();
		        outBuf = "" + portOut;
	        }
	        
	        if (portOut < 0) 
	        {
	        	ret = 2;
	        }
	        else
	        {
	        	ret = 0;
	        }
    	}
    	catch (Exception e_m)
    	{
    		System.out.println(e_m.toString());
    	}

    	if (ret != 1) {
    		System.out.println(outBuf);
        }

        System.exit(ret);
    }
    
    // 
    // Construct a servlet URL
    // 
    private String constructServletURL( String szBase)
    {
        String szURL = szBase;
        int nIndex = szBase.indexOf("em/" );
        if( nIndex != -1 )
        {
            szURL = szURL.substring(0, nIndex + "em".length() + 1);
        }
        
        return szURL;
    }
    
    // 
    // Construct a URL for query
    // 
    private String constructQueryURL( String szBase)
    {
        String szURL = szBase;
        // Produces "<base>genwallet?reqstatus=query" through OMSConnect.
        szURL += "genwallet" + "?";

        ArrayList alStrPair = new ArrayList();
        alStrPair.add(new StrPair("reqstatus", "query"));
        szURL = OMSConnect.constructPropURL(szURL, alStrPair );

        return szURL;
    }
}
