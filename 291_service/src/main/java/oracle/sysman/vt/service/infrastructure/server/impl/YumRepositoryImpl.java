/*
 * Adapts an EMYumRepository bean to the YumRepository interface and forwards each property to the
 * bean, including name, base URL, GPG key settings and package signature fields. The bean can be
 * supplied, created empty, or swapped later through setEmrepo, and every accessor works on
 * whichever bean is current at the time of the call.
 */
package oracle.sysman.vt.service.infrastructure.server.impl;

import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.YumRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMYumRepository;

public class YumRepositoryImpl implements YumRepository {
    public void setUuid(String uuid) {
        emrepo.setUuid(uuid);
    }

    public String getUuid() {
        return emrepo.getUuid();
    }
    
    /**
     * The wrapped bean, which is the only state this class keeps.
     */
    private EMYumRepository emrepo;
    public  YumRepositoryImpl(){
        emrepo = new EMYumRepository();
    }
    
    /**
     * Stores the given bean by reference; a null bean makes every accessor throw
     * NullPointerException until setEmrepo supplies a bean.
     */
    public YumRepositoryImpl(EMYumRepository emrepos){
        emrepo = emrepos ;
    }
    
    public void setDescription(String description) {
        getEmrepo().setDescription(description);
    }

    public String getDescription() {
        return getEmrepo().getDescription();
    }

    public void setName(String name) {
        getEmrepo().setName(name);
    }

    public String getName() {
        return getEmrepo().getName();
    }

    public void setPackageSignatureType(String packageSignatureType) {
        getEmrepo().setPackageSignatureType(packageSignatureType);
    }

    public String getPackageSignatureType() {
        return getEmrepo().getPackageSignatureType();
    }

    public void setPackageSignatureKey(String packageSignatureKey) {
        getEmrepo().setPackageSignatureKey(packageSignatureKey);
    }

    public String getPackageSignatureKey() {
        return getEmrepo().getPackageSignatureKey();
    }

    public boolean isEnabled() {
        return getEmrepo().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        emrepo.setEnabled(enabled);
    }

    public void setRepoName(String repoName) {
        getEmrepo().setRepoName(repoName);
    }

    public String getRepoName() {
        return getEmrepo().getRepoName();
    }

    public void setBaseUrl(String baseUrl) {
        getEmrepo().setBaseUrl(baseUrl);
    }

    public String getBaseUrl() {
        return getEmrepo().getBaseUrl();
    }

    public void setGpgKeyCheck(boolean gpgKeyCheck) {
        getEmrepo().setGpgKeyCheck(gpgKeyCheck);
    }

    public boolean isGpgKeyCheck() {
        return getEmrepo().isGpgKeyCheck();
    }

    public void setGpgKey(String gpgKey) {
        getEmrepo().setGpgKey(gpgKey);
    }

    public String getGpgKey() {
        return getEmrepo().getGpgKey();
    }

    public List < String > getJobDetailsList() {
        return getEmrepo().getJobs();
    }

    /**
     * Replaces the backing bean outright without copying anything from the previous one, so all
     * later reads and writes go to the new bean.
     */
    public void setEmrepo(EMYumRepository emrepo) {
        this.emrepo = emrepo;
    }

    public EMYumRepository getEmrepo() {
        return emrepo;
    }
}
