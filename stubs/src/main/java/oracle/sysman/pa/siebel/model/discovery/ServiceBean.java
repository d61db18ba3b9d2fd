// Stand-in for a class of the project's own package pa.siebel.model.discovery (part 092) that is not in this source tree: 191's ServiceBean under 092's name; it keeps the web servers, beacons, test user, password and enterprise set on it.
package oracle.sysman.pa.siebel.model.discovery;

public class ServiceBean extends oracle.sysman.siebel.discovery.service.ServiceBean {
}
