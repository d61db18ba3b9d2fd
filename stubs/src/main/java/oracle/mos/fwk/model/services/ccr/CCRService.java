// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.fwk.model.services.ccr;

public class CCRService {
    public CCRService() {}
    public javax.persistence.EntityManagerFactory getEMF_FOR_UI() { return null; }
}
