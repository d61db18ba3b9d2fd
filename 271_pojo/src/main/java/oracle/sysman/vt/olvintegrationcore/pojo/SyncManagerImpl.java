/*
 * Reads inventory and change events from an oVirt engine through its Java SDK
 * (org.ovirt.engine.sdk4) and repackages them for the calling agent. Each of the four interface
 * methods calls init() before it touches the inherited olv_api connection or the shared
 * EMOLVIntegrationContext, and calls cleanup() in a finally block, so the connection is released
 * on both success and failure. getOlvMgrSnapshot builds lists of data centers, clusters, hosts and
 * VMs plus one event id, and getOlvMgrEvents turns a fixed set of event codes into a string table.
 * getOlvMgrUuid and getOlvMgrVersion return single values and also print them to standard output
 * between fixed markers. Failures are rethrown as EMOLVCommunicationServiceException with a
 * numeric code per method.
 */
package oracle.sysman.vt.olvintegrationcore.pojo;

import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationErrorCodes;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVCommunicationServiceException;
import oracle.sysman.vt.olvintegration.pojo.api.EMOLVIntegrationContext;
import oracle.sysman.vt.olvintegration.pojo.api.SyncManager;
import oracle.sysman.vt.olvintegration.pojo.beans.sync.OlvMgrSnapshot;
import oracle.sysman.vt.olvintegration.pojo.beans.sync.OlvObject;
import oracle.sysman.vt.olvintegrationcore.pojo.collections.MetricManagersUtil;

import org.ovirt.engine.sdk4.services.EventsService;
import org.ovirt.engine.sdk4.services.SystemService;
import org.ovirt.engine.sdk4.types.Cluster;
import org.ovirt.engine.sdk4.types.DataCenter;
import org.ovirt.engine.sdk4.types.Event;
import org.ovirt.engine.sdk4.types.Host;
import org.ovirt.engine.sdk4.types.Vm;

/**
 * Relies on AbstractCoreManager for init(), cleanup() and the olv_api handle; the methods keep no
 * state of their own between calls, apart from the static logger.
 */
public class SyncManagerImpl extends AbstractCoreManager implements SyncManager {

    /** The logger. */
	private static final Logger LOGGER = LoggerFactory.getLogger(SyncManagerImpl.class);

    /**
     * Gets the olv mgr snapshot.
     *
     * @return the olv mgr snapshot
     * @throws EMOLVCommunicationServiceException
     * 			the EM OLV communication service exception
     */
    @Override
    public OlvMgrSnapshot getOlvMgrSnapshot() throws
        EMOLVCommunicationServiceException {

        // Assigned only on the success path; if errCtx.throwException returns instead of throwing,
        // the method returns null rather than a partly filled snapshot.
        OlvMgrSnapshot olvMgrSnapshot;
        // The error context is updated with fixParams before each inventory section, so a failure
        // is reported against the object type being listed.
        EmOlvErrCtx errCtx = new EmOlvErrCtx(14033, "GetOlvMgrSnapshot", null, "?" );
        try {

            // init() has to run before any olv_api call below, and the matching cleanup() in
            // finally runs even when a list call fails halfway through.
            init();
            String olvMgrUuid = EMOLVIntegrationContext.getContext().getOlvManagerUuid();

            olvMgrSnapshot = new OlvMgrSnapshot();

            // The locale only selects the calendar system; getTime() still yields the current
            // instant, which is stamped on the snapshot before any remote call is made.
            Date agentTimeStamp = Calendar.getInstance( Locale.getDefault() ).getTime();
            olvMgrSnapshot.setAgentTimeStamp( agentTimeStamp );
            olvMgrSnapshot.setOlvMgrUuid( olvMgrUuid );

            /**
             * Fill Data Center List
             */
            ArrayList<OlvObject> emDatacenters = new ArrayList<OlvObject>();

            // Fill objectNames now
            errCtx.fixParams( "Datacenter" );
            // Each list() call fetches the whole collection in one request. Every object becomes
            // an OlvObject holding its name, id and runtime class simple name; unlike the event
            // rows, this type name is not cut at "Container".
            for( DataCenter datacenter : olv_api
                .systemService().dataCentersService().list()
                .send().dataCenters()) {

                        OlvObject emDatacenter = new OlvObject();
                        emDatacenter.setName( datacenter.name() );
                        emDatacenter.setType( datacenter.getClass().getSimpleName() );
                        emDatacenter.setUuid( datacenter.id() );
                        emDatacenters.add( emDatacenter );

            }
            // Set the data center list within the snapshot
            olvMgrSnapshot.setDatacenterList( emDatacenters );

            /**
             * Fill Cluster List
             */
            ArrayList<OlvObject> emClusters = new ArrayList<OlvObject>();


            // Switching the error context here means a failure while listing clusters is reported
            // as "Cluster", not as the earlier "Datacenter".
            errCtx.fixParams( "Cluster" );
            // Fill objectNames now
            for( Cluster cluster : olv_api.systemService().clustersService().list()
                .send().clusters()) {
                    OlvObject emCluster = new OlvObject();
                    emCluster.setName( cluster.name() );
                    emCluster.setType( cluster.getClass().getSimpleName() );
                    emCluster.setUuid( cluster.id() );
                    emClusters.add( emCluster );
            }
            // Set the cluster list within the snapshot
            olvMgrSnapshot.setClusterList( emClusters );

            /**
             * Fill Server list
             */
            ArrayList<OlvObject> emServers = new ArrayList<OlvObject>();
            // Hosts are stored in the snapshot's server list, so "server" in the names below means
            // an engine host.
            errCtx.fixParams( "Host" );

            // Fill objectNames now
            for( Host srv : olv_api.systemService().hostsService().list()
                .send().hosts()) {
                    OlvObject emServer = new OlvObject();
                    emServer.setName( srv.name() );
                    emServer.setType( srv.getClass().getSimpleName());
                    emServer.setUuid(srv.id());
                    emServers.add( emServer );
            }
            // Set the server list within the snapshot
            olvMgrSnapshot.setServerList( emServers );

            /**
             * Fill Guest VM List
             */
            ArrayList<OlvObject> emGuestVms = new ArrayList<OlvObject>();
            // This label stays in effect through the event lookup that follows, so a failure there
            // is also reported as "Vm".
            errCtx.fixParams( "Vm" );
            // Fill objectNames now
            for( Vm serv : olv_api.systemService().vmsService().list()
                .send().vms()) {
                OlvObject emGuestVm = new OlvObject();
                emGuestVm.setName( serv.name() );
                emGuestVm.setType( serv.getClass().getSimpleName() );
                emGuestVm.setUuid( serv.id() );
                emGuestVms.add( emGuestVm );
            }
            // Set the guest VM list within the snapshot
            olvMgrSnapshot.setGuestVMList( emGuestVms );

            EventsService eventsService = olv_api.systemService().eventsService();
            // Requests at most one event and stores its id. If the engine returns no events,
            // get(0) throws IndexOutOfBoundsException, which the catch below passes to errCtx like
            // any other failure.
            List<Event> events = eventsService.list().max( 1 ).send().events();
            olvMgrSnapshot.setEventId( events.get( 0 ).id() );

            LOGGER.info("OLV Manager Data collected successfully.");

        } catch( Exception e ) {
            // Every Exception, including runtime ones from the SDK, is routed through the error
            // context, whose code (14033), operation name and current object type describe the
            // failure.
            errCtx.throwException( e );
            return null;

        } finally {
            cleanup();
        }

        return olvMgrSnapshot;
    }

    /**
     * Builds one row of the event table.
     */
    public static String[] getEventRow(String id , String code , String name , String object , String object_type , String object_id)

    {
        // Column layout shared by every row of the event table: 0 event id, 1 event code, 2 action
        // (CREATE, UPDATE or DELETE), 3 object name, 4 object type, 5 object id. Width 6 matches
        // the summary row and tableArray.
        String[] row = new String[6];
        row[0] = id;
        row[1] = code;
        row[2] = name;
        row[3] = object;
        row[4] = object_type;
        row[5] = object_id;
        return row;
    }


    @Override
    public String[][] getOlvMgrEvents( int lastEventId )
        throws EMOLVCommunicationServiceException {

        // Stays null unless the whole try block completes; every failure leaves through the throw
        // in the catch.
        String tableArray[][] = null;
        try {
            init();
            LOGGER.info("Connected to OLV Manager.");
            ArrayList<String[]> table = new ArrayList<String[]>();


            //950- DC creation;
            List<Event> create_dc_eventsList = MetricManagersUtil.getEventList( "950" , new Integer( lastEventId ) , olv_api.systemService());
            // Creation rows do not take the object id from the event. They search the engine by
            // the event's object name and use the first match. An event whose search returns null
            // or an empty list is dropped, so with two creation events where one object no longer
            // exists, only one row is added. Rows are grouped by code (all creations, then
            // updates, then deletes), not ordered by event id.
            for( Event ev1 : create_dc_eventsList ) {
                String dataCenterId = null;
                List<DataCenter> dcList = olv_api.systemService().dataCentersService().list().search("name="+ev1.dataCenter().name()).send().dataCenters();

                if (null!= dcList && !dcList.isEmpty()) {
                        dataCenterId = dcList.get( 0 ).id();
                        // The type column is the simple class name cut at its first "Container": a
                        // class named "DataCenterContainer" gives "DataCenter", and a name without
                        // "Container" is kept whole.
                        table.add( getEventRow( ev1.id() , "950" , "CREATE" , ev1.dataCenter().name() , ev1.dataCenter().getClass().getSimpleName().split( "Container" )[0] ,  dataCenterId ) );

                }
            }

            //809- Cluster creation;
            List<Event> create_cluster_eventsList = MetricManagersUtil.getEventList( "809" , new Integer( lastEventId ) , olv_api.systemService());
            for( Event ev1 : create_cluster_eventsList ) {
                String clusterId = null;
                List<Cluster> clList = olv_api.systemService().clustersService().list().search("name="+ev1.cluster().name()).send().clusters();

                if ( null!=clList && !clList.isEmpty()) {
                    clusterId = clList.get( 0 ).id();
                    table.add( getEventRow( ev1.id() , "809" , "CREATE" , ev1.cluster().name() , ev1.cluster().getClass().getSimpleName().split( "Container" )[0] , clusterId ) );

                }
            }

            //42- Host creation
            List<Event> create_server_eventsList = MetricManagersUtil.getEventList( "42" , new Integer( lastEventId ) , olv_api.systemService());
            for( Event ev1 : create_server_eventsList ) {
                String hostId = null;
                List<Host> hList = olv_api.systemService().hostsService().list().search("name="+ev1.host().name()).send().hosts();

                if (null!=hList && !hList.isEmpty()) {
                    hostId = hList.get( 0 ).id();
                    table.add( getEventRow( ev1.id() , "42" , "CREATE" , ev1.host().name() , ev1.host().getClass().getSimpleName().split( "Container" )[0] , hostId ) );

                }
            }

            //34- Vm Creation
            List<Event> create_vm_eventsList = MetricManagersUtil.getEventList( "34" , new Integer( lastEventId ) , olv_api.systemService());
            for( Event ev1 : create_vm_eventsList ) {
                String vmId = null;
                List<Vm> vList = olv_api.systemService().vmsService().list().search("name="+ev1.vm().name()).send().vms();

                if (null!=vList && !vList.isEmpty()) {
                    vmId = vList.get( 0 ).id();
                    table.add( getEventRow( ev1.id() , "34" , "CREATE" , ev1.vm().name() , ev1.vm().getClass().getSimpleName().split( "Container" )[0] , vmId ) );

                }
            }

            //952- DC update in Manager
            List<Event> update_dc_eventsList = MetricManagersUtil.getEventList( "952" , new Integer( lastEventId ) , olv_api.systemService());
            // Update rows skip the name search and take the id directly from the event's embedded
            // object, so each returned update event yields a row even if the object has since
            // changed.
            for(Event ev1 : update_dc_eventsList) {
                table.add(getEventRow(ev1.id() , "952" , "UPDATE" , ev1.dataCenter().name() , ev1.dataCenter().getClass().getSimpleName().split("Container")[0], ev1.dataCenter().id()));
            }

            //811- Cluster update in Manager
            List<Event> update_cluster_eventsList = MetricManagersUtil.getEventList( "811" , new Integer( lastEventId ) , olv_api.systemService());
            for(Event ev1 : update_cluster_eventsList) {
                table.add(getEventRow(ev1.id() , "811" , "UPDATE" , ev1.cluster().name() , ev1.cluster().getClass().getSimpleName().split("Container")[0], ev1.cluster().id()));
            }

            //43- Host update
            List<Event> update_server_eventsList = MetricManagersUtil.getEventList( "43" , new Integer( lastEventId ) , olv_api.systemService());
            for(Event ev1 : update_server_eventsList) {
                table.add(getEventRow(ev1.id() , "43" , "UPDATE" , ev1.host().name() , ev1.host().getClass().getSimpleName().split("Container")[0], ev1.host().id()));
            }

            //35- Vm Update
            List<Event> update_vm_eventsList = MetricManagersUtil.getEventList( "35" , new Integer( lastEventId ) , olv_api.systemService());
            for(Event ev1 : update_vm_eventsList) {
                table.add(getEventRow(ev1.id() , "35" , "UPDATE" , ev1.vm().name() , ev1.vm().getClass().getSimpleName().split("Container")[0], ev1.vm().id()));
            }

            //954- DC delete in Manager
            List<Event> delete_dc_eventsList = MetricManagersUtil.getEventList( "954" , new Integer( lastEventId ) , olv_api.systemService());
            // Delete rows, like updates, read name and id from the event itself rather than
            // querying the engine for the object.
            for(Event ev1 : delete_dc_eventsList) {
                table.add(getEventRow(ev1.id() , "954" , "DELETE" , ev1.dataCenter().name() , ev1.dataCenter().getClass().getSimpleName().split("Container")[0], ev1.dataCenter().id()));
            }

            //813- Cluster delete in Manager
            List<Event> delete_cluster_eventsList = MetricManagersUtil.getEventList( "813" , new Integer( lastEventId ) , olv_api.systemService());
            for(Event ev1 : delete_cluster_eventsList) {
                table.add(getEventRow(ev1.id() , "813" , "DELETE" , ev1.cluster().name() , ev1.cluster().getClass().getSimpleName().split("Container")[0], ev1.cluster().id()));
            }

            //44- Host delete
            List<Event> delete_server_eventsList = MetricManagersUtil.getEventList( "44" , new Integer( lastEventId ) , olv_api.systemService());
            for(Event ev1 : delete_server_eventsList) {
                table.add(getEventRow(ev1.id() , "44" , "DELETE" , ev1.host().name() , ev1.host().getClass().getSimpleName().split("Container")[0], ev1.host().id()));
            }

            //113- Vm delete
            List<Event> delete_vm_eventsList = MetricManagersUtil.getEventList( "113" , new Integer( lastEventId ) , olv_api.systemService());
            for(Event ev1 : delete_vm_eventsList) {
                table.add(getEventRow(ev1.id() , "113" , "DELETE" , ev1.vm().name() , ev1.vm().getClass().getSimpleName().split("Container")[0], ev1.vm().id()));
            }


            // Write index for copying the list into tableArray below.
            int i = 0;
            int collectionCount = table.size();

            // The count is taken before the summary row is appended, so it covers only real event
            // rows.
            LOGGER.info("Number of event filtered in =" + collectionCount);
            // Trailing summary row with id -1
            String[] row = new String[6];
            // The summary row sets only columns 0 and 2; the other four stay null. With 3 rows
            // collected, column 2 reads "Number of Events uploaded:3"; with none it reads
            // "EMPTY_EVENT". The returned table therefore always has at least one row, and that
            // row is always last.
            row[0] = String.valueOf(-1);

            if(collectionCount >0)
            {
            row[2] = "Number of Events uploaded:"+table.size();}
            else
            row[2] = "EMPTY_EVENT";

            table.add(row);


            // Rows are copied by reference in list order, so the summary row lands in the final
            // slot.
            tableArray = new String[table.size()][6];
            for( String[] rowValue : table ) {
                tableArray[ i++ ] = rowValue;
            }

        } catch( Exception e ) {
            // Every failure in this method, whatever its cause, becomes code 1014; the original
            // exception's message fills placeholder {0} and the exception is kept as the cause.
            String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation"
                                                                                 + ": " + "Connection to the remote OLV Manager URL {0} failed. Ensure that the OLV Manager version is 4.2 or greater and the service URL and the credentials are correct."
                                                                                 + "Check exception cause and logs for more details.",new String[] {e.getMessage()});
            LOGGER.error(errMsg, e);
            throw new EMOLVCommunicationServiceException(1014,errMsg,e);
        } finally {
            cleanup();
        }
        return tableArray;
    }

    /**
     * Fills placeholder {0} of the given pattern with the target name from the integration
     * context; used only by the generic failure path of getOlvMgrUuid.
     */
    private String prepareErrorMessage(String msg){
        String olvMgrTargetName = EMOLVIntegrationContext.getContext().getTargetName();
        return EMOLVCommunicationErrorCodes.messageFormatWithParams( msg, new Object[] {olvMgrTargetName});

    }

    @Override
    public String getOlvMgrUuid() throws
        EMOLVCommunicationServiceException {

        String uuid = null;
        try {
            init();
            URL url = new URL ( EMOLVIntegrationContext.getContext().getOlvURL()  );
            uuid = url.getHost();
            // The value is written to standard output between fixed begin and end markers,
            // separate from the logger.
            System.out.println("OLV_MGR_UUID_BEGIN"+uuid+  "OLV_MGR_UUID_END");
    }
        catch (EMOLVCommunicationServiceException ove){
            // Service exceptions whose message mentions an SSL handshake failure are rewrapped as
            // 11014 with instructions for exporting the engine certificate and importing it into
            // the agent keystore. All other service exceptions are rethrown unchanged and keep
            // their original code.
            if( ove.getMessage().contains( "javax.net.ssl.SSLHandshakeException" ))
            {
              String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation" + ": "
                                                                                   + "Unable to set Web Services SSL Context [{0}]"
                                                                                   + "\n\n" + "Ensure that OLV Manager certificate is imported to Agent Keystore"
                                                                                   + "\n\n" + "1. Steps for exporting OLV Manager certificate:"
                                                                                   + "\n\n" + "  a. "+"Open a new Browser with the "+ " Console URL. Accept the certificate presented."
                                                                                   + "\n" + "  b. "+"Export this Certificate from your browser's list of certificates by going to:"
                                                                                   + "\n" + "     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file"
                                                                                   + "\n" + "\n" + "2. Steps for importing OLV Manager certificate to Agent Keystore:"
                                                                                   + "\n" + "\n" + "  a.  " + "<AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>"
                                                                                   + "\n" + "\n",new String[] {ove.getMessage()});

              throw new EMOLVCommunicationServiceException( 11014, errMsg , ove );
            }

            else {
                throw ove;
            }
        }
        catch( Exception e ) {
            // A failure with no message skips the certificate check and is reported below.
            if( e.getMessage() != null && e.getMessage().contains( "javax.net.ssl.SSLHandshakeException" ))
            {
              // Same certificate guidance as above, applied to exceptions that are not service
              // exceptions, such as those from the SDK or the network stack.
              String errMsg = EMOLVCommunicationErrorCodes.messageFormatWithParams("Error while performing the operation" + ": "
                                                                                   + "Unable to set Web Services SSL Context [{0}]"
                                                                                   + "\n\n" + "Ensure that OLV Manager certificate is imported to Agent Keystore"
                                                                                   + "\n\n" + "1. Steps for exporting OLV Manager certificate:"
                                                                                   + "\n\n" + "  a. "+"Open a new Browser with the "+ " Console URL. Accept the certificate presented."
                                                                                   + "\n" + "  b. "+"Export this Certificate from your browser's list of certificates by going to:"
                                                                                   + "\n" + "     (Options/Preferences->Advanced->Encryption->View Certificates->Servers->Locate your server Certificate->Export into a file"

                                                                                   + "\n" + "\n" + "2. Steps for importing OLV Manager certificate to Agent Keystore:"
                                                                                   + "\n" + "\n" + "  a.  " + "<AGENT_INSTANCE_HOME>/bin/emctl secure add_trust_cert_to_jks -trust_certs_loc <file_loc_for_certificate> -alias <alias_name>"
                                                                                   + "\n" + "\n",new String[] {e.getMessage()});

              throw new EMOLVCommunicationServiceException( 11014, errMsg , e );
            }

        // Reached for every remaining Exception, including MalformedURLException when the
        // configured URL cannot be parsed; it is logged and reported as 6001 naming the target.
        String errMsg = prepareErrorMessage( "Error getting data from the Oracle VM Manager {0}. Check the logs for more details." );
        LOGGER.error(errMsg,e);
        throw new EMOLVCommunicationServiceException( 6001, errMsg,e);
        } finally {
            cleanup();
        }

        // Reached only when no exception occurred; cleanup() in finally has already run.
        return uuid;
    }

    @Override
    public String getOlvMgrVersion() throws EMOLVCommunicationServiceException {


        try {
            init();
            // Walks from the system service's get() response to the API summary, product info and
            // full version string. A null at any step raises NullPointerException, which the catch
            // reports as 1003 like any other failure.
            String version    = olv_api.systemService().get().send().api().productInfo().version().fullVersion();
            // Printed between fixed markers on standard output, as getOlvMgrUuid does for its
            // value.
            System.out.println("OLV_MGR_VER_BEGIN"+version+  "OLV_MGR_VER_END");
            return version;
        }
        catch( Throwable e ){
            // Any Throwable is reported with code 1003, and the cause line names the real cause.
            throw new EMOLVCommunicationServiceException( 1003,
                "Error while getting the OLV Manager version.", e );
        } finally {
            // Runs after the return value has been computed, so the version is returned only after
            // cleanup() completes.
            cleanup();
        }



    }

}
