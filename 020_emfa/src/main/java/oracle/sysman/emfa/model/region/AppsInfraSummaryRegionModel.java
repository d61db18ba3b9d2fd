/*
 * Resolves the farm and WebLogic domain that the page's target belongs to, plus a problem count,
 * for a summary region; the replication fields are plain properties set from outside.
 * Initialization branches on repository-less mode. With a repository, FarmAndDomainNameRepoFetcher
 * supplies both names, the domain becomes the root when no farm name comes back, and the problem
 * count is then fetched. Without a repository, target associations are walked through
 * TargetManager and the count stays at -1. getFarmTargetName and getFarmTargetType return this
 * root, which may therefore be the domain.
 */
package oracle.sysman.emfa.model.region;

import java.util.Collection;
import java.util.Iterator;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.sdkas.general.pojo.model.EMASObject;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.events.EventAccessManager;
import oracle.sysman.emSDK.svlt.EMServletUtil;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emfa.model.util.FarmAndDomainNameRepoFetcher;

public class AppsInfraSummaryRegionModel extends EMASObject {
    public static final String BEAN_NAME = "pageFlowScope.AppsInfraSummaryRegionModel";

    private static Logger s_log = Logger.getLogger(AppsInfraSummaryRegionModel.class);

    private String m_replEnabled;
    private String m_replDomainName;
    private String m_replDomainUrl;
    private String m_replDomainNameLink;

    // If target is running in a farm, farm attributes will be set, otherwise, domain attributes will be shown
    private String m_rootTargetName; // Farm target name or domain name if not in farm
    private static final String m_farmTargetType = "oracle_ias_farm";
    private String m_rootTargetType; // oracle_ias_farm or weblogic_domain
    private String m_domainTargetName;
    private static final String m_domainTargetType = "weblogic_domain";

    /**
     * -1 means no count was obtained, which is the case in repository-less mode or when the lookup
     * fails.
     */
    private int m_swbProblems = -1;

    public int getSwbProblems() {
        return m_swbProblems;
    }

    @Override
    @PostConstruct
    public void initializeData() {
        boolean isRepolessMode = EMServletUtil.isEMRepositoryless();
        if (isRepolessMode) {
            getFarmAndDomainNameRepoless(getTargetName(), getTargetType());
        }
        else {
            FarmAndDomainNameRepoFetcher fetcher =
                new FarmAndDomainNameRepoFetcher(getTargetName(), getTargetType());

            fetcher.invoke();
            m_domainTargetName = fetcher.getDomainTargetName();
            // The farm is assumed as root first, then replaced by the domain below if the fetcher
            // found no farm name.
            m_rootTargetType = m_farmTargetType;
            m_rootTargetName = fetcher.getFarmTargetName();
            if (m_rootTargetName == null) {
                m_rootTargetName = m_domainTargetName;
                m_rootTargetType = m_domainTargetType;
            }

            try {
                m_swbProblems =
                        EventAccessManager.getProblemCounts(getTargetName(), getTargetType(), 0, getConnection());
            } catch (Exception e) {
                // A failure is logged only at fine level, and the count keeps its -1 value.
                if (s_log.isFineEnabled()) {
                    s_log.fine("Error getting Support Workbench Problems count for target: " + getTargetName(), e);
                }
            }
        }
    }

    // Gets farm target name and domain name for repository-less mode
    public void getFarmAndDomainNameRepoless(String tgtName, String tgtType) {
        // Takes the first target associated under "farm" as the domain, then scans that domain's
        // "secureTarget" associations for the first oracle_ias_farm. Unlike the repository path,
        // when no farm is found the root name and type stay as they were, typically null, instead
        // of falling back to the domain.
        try {
            TargetManager tgtMgr = TargetManager.getInstance();
            Collection<TargetInstance> assocTargets = tgtMgr.getAssociatedTargets(tgtName, tgtType, "farm");
            TargetInstance domainInstance = null;
            // With no associations, the domain stays null and none of the fields are set.
            if (!assocTargets.isEmpty())
                domainInstance = assocTargets.iterator().next();
            if (domainInstance != null) {
                m_domainTargetName = domainInstance.getName();

                Collection<TargetInstance> tgts =
                    tgtMgr.getAssociatedTargets(domainInstance.getName(), domainInstance.getType(), "secureTarget");
                for (TargetInstance inst : tgts) {
                    if (m_farmTargetType.equals(inst.getType())) {
                        m_rootTargetName = inst.getName();
                        m_rootTargetType = inst.getType();
                        // The first farm-type association wins; any later ones are ignored.
                        break;
                    }
                }
            }
        } catch (TargetException e) {
            s_log.severe("Error getting domain & farm name", e);
        }
    }

    public void setReplEnabled(String replEnabled) {
        m_replEnabled = replEnabled;
    }

    public String getReplEnabled() {
        return m_replEnabled;
    }

    public void setReplDomainName(String replDomainName) {
        m_replDomainName = replDomainName;
    }

    public String getReplDomainName() {
        return m_replDomainName;
    }

    public void setReplDomainUrl(String replDomainUrl) {
        this.m_replDomainUrl = replDomainUrl;
    }

    public String getReplDomainUrl() {
        return m_replDomainUrl;
    }

    public void setReplDomainNameLink(String replDomainNameLink) {
        m_replDomainNameLink = replDomainNameLink;
    }

    public String getReplDomainNameLink() {
        return m_replDomainNameLink;
    }

    public String getFarmTargetName() {
        return m_rootTargetName;
    }

    public String getFarmTargetType() {
        return m_rootTargetType;
    }

    public String getDomainTargetName() {
        return m_domainTargetName;
    }

    public String getDomainTargetType() {
        return m_domainTargetType;
    }

}
