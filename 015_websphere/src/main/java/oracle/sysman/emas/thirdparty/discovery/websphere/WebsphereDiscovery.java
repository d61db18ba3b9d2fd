/*
 * Discovers WebSphere targets through the SOAP admin connector and prints them as XML on standard
 * output. main reads a colon-separated port list, user, install home, host and version pattern
 * from the arguments and the password from stdin. For each port it opens an AdminClient, checks
 * the version and classifies the process as a deployment manager (cell) or a standalone server.
 * addCellObj and addServer then build TargetInstance objects into the static targets map, using
 * cluster MBean operations and config-service lookups from getPortAndHost. Those two methods also
 * overwrite the static host and port, so any later port in the list connects to the host they last
 * read. Warnings are collected per failure, and the first one ends the run with exit status 1.
 */
package oracle.sysman.emas.thirdparty.discovery.websphere;

import com.ibm.websphere.management.AdminClient;
import com.ibm.websphere.management.AdminClientFactory;
import com.ibm.websphere.management.Session;
import com.ibm.websphere.management.configservice.ConfigService;
import com.ibm.websphere.management.configservice.ConfigServiceHelper;
import com.ibm.websphere.management.configservice.ConfigServiceProxy;
import com.ibm.websphere.management.exception.ConfigServiceException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.websphere.management.wlm.ClusterData;
import com.ibm.websphere.management.wlm.ClusterMemberData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.management.AttributeList;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import oracle.sysman.emSDK.emd.comm.DiscoveryWarnings;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.CompositeTarget;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.Member;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperties;
import oracle.sysman.emSDK.xml.XmlPrintWriter;

import org.apache.soap.SOAPException;

public class WebsphereDiscovery {
		
	/**
	 * Starts as localhost, is replaced by args[3], and is later overwritten with the SOAP
	 * connector host read from configuration.
	 */
	private static String host = "localhost" ;	
	/**
	 * Holds the whole colon-separated list from args[0] until the loop splits it, then the current
	 * token, then the admin_host port set by addCellObj or addServer.
	 */
	private static String port;
	private static String userName;
	private static String passwd;
	private static String wasHome;
	private static String userVersion;
	/**
	 * Every discovered target, keyed "name:type" as createKey builds it; the key is what stops a
	 * target being added twice.
	 */
	private static Map<String,TargetInstance> targets = new HashMap<String,TargetInstance>();
	/**
	 * Filled by addTarget only for targets whose ObjectName property is non-null.
	 */
	private static Map<String,TargetInstance> objMap = new HashMap<String,TargetInstance>();
	
	/**
	 * Argument order: 0 port list, 1 user name, 2 WebSphere home, 3 host, 4 version pattern; the
	 * password comes from stdin, not the command line.
	 */
	public static void main(String[] args) throws Exception {			
				
		port	     = args[0];
		userName     = args[1];
		wasHome      = args[2];
		userVersion  = args[4];
		host         = args[3];
		passwd       = getPasswordViaStdin();
		String password = passwd;
		
		
		// A list such as "8879:9060" yields two connection attempts, one per token.
		StringTokenizer st = new StringTokenizer(port,":");
		boolean addAdmin	   = false;	
		boolean addStandaloneServer = false;
	  	boolean authEx       = false;
	  	Map<String, String> moveList = new HashMap<String, String>();
	  	// A non-empty javax.net.ssl.trustStore system property switches the connector to
	  	// securityEnabled.
	  	String trustStore = System.getProperty("javax.net.ssl.trustStore");
	  	DiscoveryWarnings dWarnings = null;
	  	DiscoveryWarning warning = null;
	  	String wasVersion="";
	  	dWarnings = new DiscoveryWarnings();
	  	
	  	// The opening tag is written before any connection, so both the normal end and the warning
	  	// exit in finally can close it.
	  	System.out.println("<Targets>");
		while(st.hasMoreTokens()) {
			 port = st.nextToken();
			 //
			 // On localhost, skip ports that do not answer as a WebSphere
			 // server, unless the portSpecified system property is set.
			 //
			 if(host.trim().equals("localhost") && !isWebsphere(port) && System.getProperty("portSpecified")==null)
			 			continue;
			 
			 AdminClient adminClient = null;
			  
			 try {	
					Properties connectProps = new Properties();
					
					
					
					connectProps.setProperty("type", "SOAP");
					connectProps.setProperty("host", host);
					connectProps.setProperty("port", port);
					connectProps.setProperty("username", userName);	
					connectProps.setProperty("password", password);
					
					//case of SSL enabled
					if(trustStore !=null && !trustStore.trim().equals(""))
						connectProps.setProperty("securityEnabled", "true");
				    // The server MBean's processType and version key properties drive the version
				    // check and the deployment type below.
				    adminClient = AdminClientFactory.createAdminClient(connectProps);
				    ObjectName serverBean = adminClient.getServerMBean();
				    String processType = serverBean.getKeyProperty("processType");
				    wasVersion = serverBean.getKeyProperty("version");
				    
				    int index = userVersion.indexOf("x");
					if (index >= 0)
					{
				        userVersion = userVersion.substring(0, index);
					} else
					{
				        userVersion = wasVersion;
					}
				    if(!wasVersion.startsWith(userVersion)){					    
					    	// This exception has no cause, so the catch below finds no SOAP,
					    	// connect or host cause and records warning 666, "Version incorrect".
					    	throw new ConnectorException("Version does not match with the target");
					    
				    }
				    
				   
				    // A managed-server port throws "Managed Server input" (warning 777). A
				    // node-agent port throws a ConnectorException wrapping ConnectException
				    // (warning 7, except on localhost).
				    String deploymentType = getWebsphereDeploymentType(processType);			    	
			    	
			    	
				    
			    	// Lists every Server MBean visible through this process, which for a
			    	// deployment manager covers the whole cell.
			    	String query = "WebSphere:*,type=Server";
		    		ObjectName objName = new ObjectName(query);
		    		Set nodes = adminClient.queryNames(objName, null);	
		    		if(deploymentType.equals("websphere_cell"))
		    		{
		    			if(!checkForDeploymentManager(nodes)) {
		    				throw new Exception("Deployment Manager not found");
		    			}
		    			addCellObj(serverBean, adminClient);
		    			
		    			// The set is known to be non-empty because checkForDeploymentManager
		    			// returned true, so the first entry yields the cell name.
		    			ObjectName oName = (ObjectName)nodes.iterator().next();
		    			String cellName = oName.getKeyProperty("cell");
		    			ObjectName clObjName = getClusterMgrMBean(adminClient, cellName);
		    			if (clObjName != null) {
			    			ClusterData[] clusterData = getClusterDataArray(adminClient, clObjName);
			    			if (clusterData != null && clusterData.length > 0) {
				    			
			    			      	for(int i=0;i<clusterData.length;i++) {			    			      		
				    			                  
			    			      		String clusterName,name;
				    			        clusterName = clusterData[i].clusterName;			    			        
				    			        name = clusterName;
				    			        ObjectName clusterObjName = getClusterMBean(adminClient, name);
				    			        // Clusters whose state is null or
				    			        // "websphere.cluster.stopped" are skipped, so their
				    			        // members are only added later as plain cell members.
				    			        Object state = adminClient.getAttribute(clusterObjName, "state");				    			        
				    			        if(state != null){				    			          
				    			          if(!state.equals("websphere.cluster.stopped")){
				    			        	String lKey = createKey(name, "websphere_cluster");
				    			        	if (!targets.containsKey(lKey)) {
						    			    	  TargetInstance clusterTgt = null;
						    			    	  clusterTgt = new TargetInstance("websphere_cluster", name); 
						    			    	  TargetProperties clusterTgtprop = new TargetProperties();
						    			    	  clusterTgtprop.setValue("UserName", userName);
						    			    	  clusterTgtprop.setValue("password", passwd, true);
						    			    	  clusterTgtprop.setValue("DOMAIN_HOME", wasHome);
						    			    	  clusterTgtprop.setValue("jarpath", wasHome);
						    			    	  // The cluster target takes its version from the
						    			    	  // ClusterMgr MBean's key property.
						    			    	  clusterTgtprop.setValue("version", clObjName.getKeyProperty("version"));
						    			    	  clusterTgtprop.setValue("Port", "");
						    			    	  clusterTgt.setProperties(clusterTgtprop);
						    			    	  ObjectName clusterObj = clusterData[i].clusterObjectName;
						    			    	  CompositeTarget comp = new CompositeTarget("websphere_cell", clusterObj.getKeyProperty("cell"), "parent");
						    			    	  clusterTgt.addMembership(comp);
						    			    	  addTarget(clusterTgt);
						    			    	  // The cell was registered by addCellObj just above,
						    			    	  // so the cluster is normally linked to it as a
						    			    	  // member and as managedBy.
						    			    	  lKey = createKey(cellName, "websphere_cell");
						    			    	  if (targets.containsKey(lKey)) {
						    			    		  TargetInstance cell = targets.get(lKey);
						    			    		  Member mem = new Member(clusterTgt.getType(),clusterTgt.getName(), "member");
						    			    		  cell.addMember(mem);
						    			    		  setManagedAssociation(cell, clusterTgt);
						    			    	  }
						    					  ClusterMemberData[] clusterMembers = clusterData[i].clusterMembers;
						    					  for(int j=0;j<clusterMembers.length;j++)
						    					  {				    			        	 
						    						  ClusterMemberData cMemData = clusterMembers[j];
						    						  String serverName = cMemData.memberName;
						    						  String nodeName = cMemData.nodeName;
						    						  ObjectName serverObj = cMemData.memberObjectName;
						    						  name = serverName;
						    						  // Only members that have a Server MBean in nodes,
						    						  // matched on both process and node, are added with
						    						  // the cluster as parent. addServer repeats the
						    						  // duplicate check with its node-qualified key
						    						  // "node.server".
						    						  if(isServerMemberOfCluster(nodes, name, nodeName)){
						    							  lKey = createKey(name, "websphere_j2eeserver");
						    				        	  if (!targets.containsKey(lKey)) {
						    				        		  addServer(serverObj, adminClient, clusterTgt);				    				        		  
						    				        	  }
						    						  }
						    			                        
						    					  }
				    			        	}
				    			          }
				    			        }
			    				    }
			    			}
		    			}
		    			// Every managed process and the deployment manager is then added with the
		    			// cell as parent; servers already added under a cluster are skipped inside
		    			// addServer by key.
		    			if(nodes !=null){
				    		Iterator ite = nodes.iterator();
				    		while(ite.hasNext()) {
				    			ObjectName objName1 = (ObjectName)ite.next();	    			
				    			String procType = objName1.getKeyProperty("processType");	    			
				    			if(procType.equals("ManagedProcess") || procType.equals("DeploymentManager")){				    				
					    			addServer(objName1, adminClient, null);
					    			
					    		}
				    		}
				    	}
		    		}
					else{					
				    	// Standalone case: every Server MBean is added with no parent, so the link
				    	// in addServer happens only if a cell of the same name came from an
				    	// earlier port.
				    	if(nodes !=null){
				    		Iterator ite = nodes.iterator();
				    		while(ite.hasNext()) {
				    			ObjectName objName1 = (ObjectName)ite.next();	    			
				    			
					    			addServer(objName1, adminClient, null);
					    			addStandaloneServer = true;
					    		
				    		}
				    	}
					}  
				    
		    	
			 	}catch(ConnectorException conEx) {			 		
			 		// Failures are classified by the innermost cause; for SOAP faults the message
			 		// text is searched, and connect or reset errors on localhost are silent.
			 		conEx.printStackTrace();
			 		Throwable e1 = getRootCause(conEx); 
			 		if((Object)e1 instanceof SOAPException) {
			 			String message = e1.getMessage(); 
			 			if((message.indexOf("java.net.ConnectException") != -1) || (message.indexOf("Connection reset") != -1)) {
			 				if(!host.trim().equals("localhost")) {
			 					warning = new DiscoveryWarning("7",message);
			 					dWarnings.addDiscWarn(warning);			 				
			 				}			 				
			 			}
			 			else {
			 				// An unknown-host SOAP fault records warning 8, and SSL or handshake
			 				// failures record 55; any other SOAP fault records nothing.
			 				if((message.indexOf("java.net.UnknownHostException") != -1)) {
			 					warning = new DiscoveryWarning("8",message);
			 					dWarnings.addDiscWarn(warning);
			 				}
			 				else {
			 					if((message.indexOf("javax.net.ssl.SSLException") != -1) || (message.indexOf("javax.net.ssl.SSLHandshakeException") != -1))
			 					{
			 						warning = new DiscoveryWarning("55",message);
				 					dWarnings.addDiscWarn(warning);
			 					}
			 				}
			 			}
			 		}
			 		else if(e1 instanceof ConnectException){
			 			if(!host.trim().equals("localhost")) {
			 				String message = e1.getMessage();
			 				warning = new DiscoveryWarning("7",message);
		 					dWarnings.addDiscWarn(warning);
			 			}
			 		}
			 		else if(e1 instanceof UnknownHostException){
			 			warning = new DiscoveryWarning("404","Unknown Host");
		 				dWarnings.addDiscWarn(warning);
			 		}
			 		else{
			 			warning = new DiscoveryWarning("666","Version incorrect");
	 					dWarnings.addDiscWarn(warning);
			 		}
			 		
			 	}	
			 	catch(ConfigServiceException configSvcEx) {			 		
			 		configSvcEx.printStackTrace();
			 		Throwable th = getRootCause(configSvcEx);
			 		warning = new DiscoveryWarning("9",th.getMessage());
 					dWarnings.addDiscWarn(warning);
			 	}
			 	catch(Exception e) {
			 		if ("Managed Server input".equals(e.getMessage())) {
			 			warning = new DiscoveryWarning("777",e.getMessage());
			 			dWarnings.addDiscWarn(warning);
			 			// continue still runs the finally block, so this warning also ends the
			 			// run.
			 			continue;
			 		}
			 		e.printStackTrace();
			 		Throwable th = getRootCause(e);
			 		warning = new DiscoveryWarning("9",th.getMessage());
 					dWarnings.addDiscWarn(warning);			 		
			 	}finally {
                    // Runs after every port, successful or not: once any warning exists, all are
                    // printed, the tag is closed and the process exits with 1, so the remaining
                    // ports are not tried.
                    Vector<DiscoveryWarning> dWarn = dWarnings.getDiscWarns();
                    if (dWarn.size() > 0) {
                         Iterator<DiscoveryWarning> x = dWarn.iterator();
                         while (x.hasNext()) {
                              DiscoveryWarning lWarn = x.next();
                              XmlPrintWriter xml=new XmlPrintWriter(System.out);
                              xml.setDontEncrypt(true);
                              lWarn.printXml(xml);
                              xml.flush();

                         }
                         System.out.println("</Targets>");
                         System.exit(1);
                    }
			 	}
			 			
		}
		
		// Targets from all ports are printed together, in HashMap iteration order.
		List<TargetInstance> tgtList = new ArrayList<TargetInstance>(targets.values());

		print(tgtList);	
		Vector<DiscoveryWarning> dWarn = dWarnings.getDiscWarns();	
	  	if (dWarn.size() > 0) {
	  			Iterator<DiscoveryWarning> x = dWarn.iterator();
             while (x.hasNext()) {
                  DiscoveryWarning lWarn = x.next();
                  XmlPrintWriter xml=new XmlPrintWriter(System.out);
                  xml.setDontEncrypt(true);
                  lWarn.printXml(xml);
                  xml.flush();                  

             }            
	    }		
		System.out.println("</Targets>");
		
	}
	// Reads the password from standard input
	private static String getPasswordViaStdin() throws Exception {
		BufferedReader br = new BufferedReader(new InputStreamReader(System.in));
		String pwd = null;
		try {
			pwd = br.readLine();
			pwd = pwd.trim();
		} catch(IOException e) {
			e.printStackTrace();
		}
		finally {
			br.close();
		}
		return pwd;
	}
	
	/**
	 * Maps the connected process type to a target type: DeploymentManager gives a cell, any
	 * unlisted type gives websphere_as, and the two rejected types throw.
	 */
	private static String getWebsphereDeploymentType(String processType) throws Exception {
		String deploymentType;
		if(processType.equals("ManagedProcess")) {
			throw new Exception("Managed Server input");
		}
		else if(processType.equals("NodeAgent")) {
			throw new ConnectorException(new ConnectException("Node Agent process port is given as input"));
		} else if (processType.equals("DeploymentManager")) {
			deploymentType = "websphere_cell";
		} else {
			deploymentType = "websphere_as";
		}
		return deploymentType;
	}
	
	/**
	 * Records on the child a "managedBy" association naming the parent's name and type.
	 */
	private static void setManagedAssociation(TargetInstance parent, TargetInstance target)
	  {        
	    
	    AssocTargetInstance assoc = null;
	    
		  assoc = new AssocTargetInstance("managedBy", parent.getName(), parent.getType());
		 		  
		  target.addAssocTargetInstance(assoc);
	  }
	
	/**
	 * Prints each non-null target through one writer and flushes once at the end.
	 */
	public static  void print(List<TargetInstance> list) {

	    long start = System.currentTimeMillis();
	    Iterator iter = list.iterator();
	    XmlPrintWriter xml=new XmlPrintWriter(System.out);
	    xml.setDontEncrypt(true);
	    while (iter.hasNext()) {
		TargetInstance target = (TargetInstance)iter.next();
		if (target != null)
		    target.printXml(xml);
			
	    }
	    xml.flush();
	    long finish = System.currentTimeMillis();
	}

	/**
	 * For example, ("cell01", "websphere_cell") gives "cell01:websphere_cell", the same format
	 * addTarget builds inline.
	 */
	public static String createKey(String pName, String pType) 
	 {
	   return pName + ":" + pType;
	 }

	 /**
	  * Targets missing a name or type are ignored; a later target with the same key replaces the
	  * earlier entry.
	  */
	 private static void addTarget(TargetInstance target)
	 {
	    if ((target == null) || (target.getName() == null) || (target.getType() == null))
	    {
	      return;
	    }
	    targets.put(target.getName() + ":" + target.getType(), target);
	    String lKey = target.getProperty("ObjectName");
	    if (lKey != null)
	      objMap.put(lKey, target);
	 }
	
	/**
	 * Acts only when the given MBean is a DeploymentManager and registers the cell under its cell
	 * key property.
	 */
	private static void addCellObj(ObjectName cell, AdminClient adminClient) throws Exception{
		
		String procType = cell.getKeyProperty("processType");
		if (procType.equals("DeploymentManager")) {
			String cellName = cell.getKeyProperty("cell");			
			
			String name="";
		    TargetProperties prop = new TargetProperties();	
		    String keyStoreFile = System.getProperty("javax.net.ssl.trustStore");
		    if(keyStoreFile==null)
		    	keyStoreFile ="";		    
		    String svrName = cell.getKeyProperty("name");
		    String nodeName = cell.getKeyProperty("node");
		    prop.setValue("KeyStoreFile", keyStoreFile);		    
		    prop.setValue("version", cell.getKeyProperty("version"));		    
		    prop
		    .setValue("Node", nodeName);
		    prop
		    .setValue("UserName", userName);
		    prop
		    .setValue("password", passwd,true);
		    prop
		    .setValue("jarpath", wasHome);
		    prop
		    .setValue("DOMAIN_HOME", wasHome);
		    // Result slots: 0 is the admin_host port, 1 is the SOAP connector host, 2 is the SOAP
		    // connector port; each may be null.
		    Object[] portAndHost = getPortAndHost(adminClient, svrName, cellName, nodeName);
		    if(portAndHost[0] !=null) {
		    	// Overwrites the static port and host that main uses for the next connection.
		    	port = portAndHost[0].toString();
		    	prop
				.setValue("Port", port);
		    }
		    if(portAndHost[1] !=null) {
		    	host = portAndHost[1].toString();
		    	prop
		    	.setValue("MachineName",host);
		    	prop
		    	.setValue("OnHost",host);
		    }
		    if(portAndHost[2] !=null) {
		    	portAndHost[2].toString();
		    }
		    name = cellName;
		    String lKey = createKey(name, "websphere_cell");
			// The early return comes after the config lookups, so getPortAndHost runs and the
			// static host and port change even for a known cell.
			if (targets.containsKey(lKey)) {
				return;
			}
		    TargetInstance Tgt = new TargetInstance("websphere_cell",name);
		    
		    Tgt.setProperties(prop);
		    addTarget(Tgt);
		}
	}
	
	/**
	 * Builds a websphere_j2eeserver named "node.server", for example node01 and server1 give
	 * "node01.server1"; isAdminServer is YES only for the DeploymentManager.
	 */
	private  static void addServer(ObjectName svr, AdminClient adminClient, TargetInstance parent) throws Exception{
	
		String procType = svr.getKeyProperty("processType");
			
			TargetProperties prop = new TargetProperties();
			if(procType.equals("DeploymentManager"))
				prop.setValue("isAdminServer","YES");
			else
				prop.setValue("isAdminServer","NO");
			String svrName = svr.getKeyProperty("name");
			String keyStoreFile = System.getProperty("javax.net.ssl.trustStore");
			if(keyStoreFile==null)
				keyStoreFile ="";
			String cellName = svr.getKeyProperty("cell");
			String nodeName = svr.getKeyProperty("node");
			Object[] portAndHost = getPortAndHost(adminClient, svrName, cellName, nodeName);
			prop.setValue("KeyStoreFile", keyStoreFile);
			prop.setValue("version", svr.getKeyProperty("version"));
			prop
	    	.setValue("Node", nodeName);
			prop
	    	.setValue("UserName", userName);
			prop
	    	.setValue("password", passwd,true);
			prop
	    	.setValue("jarpath", wasHome);
			prop
	    	.setValue("DOMAIN_HOME", wasHome);
			String display_name = svrName;
			String name="";
		    if(portAndHost[0] !=null) {
		    	port = portAndHost[0].toString();
		    	prop
				.setValue("Port", port);
		    }
		    if(portAndHost[1] !=null) {
		    	host = portAndHost[1].toString();
		    	prop
		    	.setValue("MachineName",host);
		    	prop
		    	.setValue("OnHost",host);
		    }
		    if(portAndHost[2] !=null) {
		    	String soapport = portAndHost[2].toString();
		    	prop.setValue("SoapPort", soapport);
		    }
		    name = svrName;
		    // The key uses the node-qualified name, so servers with the same name on different
		    // nodes stay distinct.
		    String lKey = createKey(nodeName+"."+name, "websphere_j2eeserver");
			if (targets.containsKey(lKey)) 
				return;
			TargetInstance Tgt = new TargetInstance("websphere_j2eeserver",nodeName+"."+name);
			Tgt.setProperties(prop);
			// Without a parent, the server joins the cell of its cell key property if that cell is
			// already registered; otherwise it joins the given parent, normally a cluster.
			if(parent == null) {
				String parentName = cellName;
				lKey = createKey(cellName, "websphere_cell");
				if (targets.containsKey(lKey)) {
					TargetInstance cell = targets.get(lKey);
					Member mem = new Member(Tgt.getType(),Tgt.getName(), "member");
					cell.addMember(mem);
					    
					    // Each link is written on both sides: a member entry on the parent, a
					    // parent membership and a managedBy association on the server.
					    CompositeTarget comp = new CompositeTarget(cell.getType(), cell.getName(), "parent");
					    Tgt.addMembership(comp);
					    setManagedAssociation(cell, Tgt);
				}
				
				
			} else {
				Member mem = new Member(Tgt.getType(),Tgt.getName(), "member");
				parent.addMember(mem);
				
			    CompositeTarget comp = new CompositeTarget(parent.getType(), parent.getName(), "parent");
			    Tgt.addMembership(comp);
			    setManagedAssociation(parent, Tgt);
			}
			addTarget(Tgt);
		
	}
	
	// To check port is of a Websphere server
	private static boolean isWebsphere(String p) throws Exception {
		try {			
			Socket s = new Socket("localhost", Integer.parseInt(p));
			s.setTcpNoDelay(true);
			s.setSoTimeout(8000);	
			
			InputStream in = s.getInputStream();
			OutputStream o = s.getOutputStream();
			o.write("GET / HTTP/1.1\r\n".getBytes());
			o.write("Connection: close\r\n".getBytes());
			o.write("\r\n".getBytes());
			o.flush();
			byte[] b = new byte[1024];
			in.read(b);
			String res = new String(b);
			in.close();
			o.close();
			s.close();
			
			int i = res.indexOf("Server: WebSphere");
			if(i==-1) {
				return false;
			}
			else { 
				return true;
			}
			
		}
		catch(Exception e) {
			return false;
		}		
	}
	
	
	/**
	 * Invokes getServerState with server and node name strings on the given MBean; returns null on
	 * any failure after printing the stack trace.
	 */
	private static  String getServerClusterState(AdminClient aClient, ObjectName objName, String serverName, String nodeName)
	  {
	    try
	    {
	      String operationName = "getServerState";
	      String[] params = 
	        { serverName, nodeName };
	      String[] signature = 
	        { "java.lang.String", "java.lang.String" };

	      return (String)aClient.invoke(objName, operationName, params, signature);
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }return null;
	  }
	
	/**
	 * Invokes retrieveClusters with no arguments; any failure gives null, which main treats as
	 * having no clusters.
	 */
	private static  ClusterData[] getClusterDataArray(AdminClient aClient, ObjectName objName) 
	  {
	    try
	    {
	      String operationName = "retrieveClusters";
	      Object[] params = 
	        new Object[0];
	      String[] signature = 
	        new String[0];

	      return (ClusterData[])(ClusterData[])aClient.invoke(objName, operationName, params, signature);
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	    return null;
	  }
	
	/**
	 * Returns the first ClusterMgr MBean for the cell, or null. Errors are printed to stdout, the
	 * same stream as the XML.
	 */
	private static  ObjectName getClusterMgrMBean(AdminClient adminClient, String cellName)
	  {
	    ObjectName clusterMgrMBean = null;
	    try {
	      String query = "WebSphere:type=ClusterMgr,cell=" + cellName + ",*";
	      ObjectName queryName = new ObjectName(query);
	      Set s = adminClient.queryNames(queryName, null);

	      if (!s.isEmpty())
	        clusterMgrMBean = (ObjectName)s.iterator().next();
	    }
	    catch (MalformedObjectNameException e)
	    {
	      System.out.println(e);
	    } catch (ConnectorException e) {
	      System.out.println(e);
	    }
	    return clusterMgrMBean;
	  }
	
	/**
	 * Finds the first Cluster MBean whose name key matches, or returns null when none is
	 * registered or the query fails.
	 */
	private static  ObjectName getClusterMBean(AdminClient adminClient, String clname){
		
		ObjectName clusterMBean = null;
		try {
		      String query = "WebSphere:type=Cluster,name="+clname+",*";
		      ObjectName queryName = new ObjectName(query);
		      Set clMBean = adminClient.queryNames(queryName, null);
		      
		      if (clMBean != null && !clMBean.isEmpty())
		        clusterMBean = (ObjectName)clMBean.iterator().next();
		    }
		    catch (MalformedObjectNameException e)
		    {
		      System.out.println(e);
		    } catch (ConnectorException e) {
		      System.out.println(e);
		    }
		 return clusterMBean;   
	}
	
	/**
	 * True when any MBean in nodes has a process key equal to serverName and a node key equal to
	 * nodeName.
	 */
	private static boolean isServerMemberOfCluster(Set nodes, String serverName, String nodeName){
		
		ObjectName objName;
		boolean clusterServerFound = false;
	      
	      if(nodes != null && nodes.size() > 0){
	           Iterator iter = nodes.iterator();
	           while(iter.hasNext()){
	              objName = (ObjectName) iter.next();
	              String procName = objName.getKeyProperty("process");
	              String node = objName.getKeyProperty("node");
	              
	              
	              if(procName.equals(serverName) && node.equals(nodeName)) {               
	                  clusterServerFound = true;
	                  break;
	              }
	           }
	      }
	      return clusterServerFound;
	}
	  
	
		
	/**
	 * True when at least one MBean in the set has processType DeploymentManager; an empty or null
	 * set gives false.
	 */
	private static boolean checkForDeploymentManager(Set nodes){
		
		ObjectName objName;
		boolean depMgrFound = false;
	      
	      if(nodes != null && nodes.size() > 0){
	           Iterator iter = nodes.iterator();
	           while(iter.hasNext()){
	              objName = (ObjectName) iter.next();
	              String procType = objName.getKeyProperty("processType");
	              
	              if(procType.equals("DeploymentManager")) {               
	                  depMgrFound = true;
	                  break;
	              }
	           }
	      }
	      return depMgrFound;
	}
	
	// Innermost cause of the exception, or the exception itself when it has no cause
	private static Throwable getRootCause(Exception e)
	  {
	    Throwable rootCause = e;
	    // For an exception A caused by B caused by C, the loop ends with C.
	    for (Throwable e1 = e.getCause(); e1 != null;e1 = e1.getCause()) {
	    rootCause = e1;
	    } 
	    return rootCause;
	}
	
	/**
	 * Opens a config session, resolves the server and cell objects (first match of each), and
	 * reads the first alias port of the cell's admin_host virtual host. It then reads host and
	 * port from the server's first SOAPConnector's SOAP_CONNECTOR_ADDRESS.
	 */
	private static Object[] getPortAndHost(AdminClient adminClient, String serverName, String cellName, String nodeName) throws Exception {
		

	    Object portNum = null;
	    Object soapPortNum = null;
	    Object host = null;
	    ConfigService configService = new ConfigServiceProxy(adminClient);
	    Session session = new Session();
	    ObjectName server1 = configService.resolve(session,"Node=" + nodeName + ":Server=" + serverName)[0];
	    ObjectName cellObjName = configService.resolve(session,"Cell=" + cellName)[0];
	    ObjectName virtualHostPattern = ConfigServiceHelper.createObjectName(null, "VirtualHost");
	    ObjectName[] virtualHosts = configService.queryConfigObjects(session, cellObjName,virtualHostPattern, null);
	    if(virtualHosts!=null){
	    	for(int i=0; i<virtualHosts.length; i++){
	    		Object obj = configService.getAttribute(session,virtualHosts[i], "name");
				if("admin_host".equals(obj.toString())){
					Object aliases = configService.getAttribute(session,virtualHosts[i], "aliases");
					// Only the first alias is read, so an admin_host with several aliases reports
					// the port of the first.
					AttributeList attrList = (AttributeList)((ArrayList)aliases).get(0);
					portNum = ConfigServiceHelper.getAttributeValue(attrList,"port");
				break;
				}
			}
	    }
	    ObjectName patternSoap = ConfigServiceHelper.createObjectName(null, "SOAPConnector");
	    ObjectName soap = configService.queryConfigObjects(session, server1,patternSoap, null)[0];
	    AttributeList soapAddress = (AttributeList)configService.getAttribute(session,soap, "SOAP_CONNECTOR_ADDRESS");
	    host = ConfigServiceHelper.getAttributeValue(soapAddress,"host");
	    soapPortNum = ConfigServiceHelper.getAttributeValue(soapAddress,"port");
	    Object[] result = new Object[3];
	    result[0] = portNum;
	    result[1] = host;
	    result[2] = soapPortNum;
	    // The session is discarded only on this path; any exception above leaves it open.
	    configService.discard(session);
	    return result;
	}
	
	
}
