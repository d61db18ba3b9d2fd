/*
 * Holds one published software-library assembly as a row for the console. The URN and Exalogic
 * flag are captured when it is built from a ComponentSummary, and display name, localized type,
 * internal type, version and description are read live from that summary. Share type, published
 * date, agent and import flags are set from outside. A failure while building is logged and leaves
 * the object partly filled. Equality and hashing use the URN string alone.
 */
package oracle.sysman.ssa.console.model;

import java.util.Date;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibAssemblyManager;
import oracle.sysman.emInternalSDK.vt.service.provisioning.component.api.VtSwlibComponentsManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;

public class SSAPublishedAssemblyData {

    /**
     * Set once by the summary constructor or by setComponentUrn; equals and hashCode depend on it.
     */
    private String               componentUrn;
    /**
     * Explicit false; emAgentConfigured on the next lines gets the same default implicitly.
     */
    private boolean              shareType             = false;
    private Date                 publishedDate;
    private ComponentSummary     componentSummary;
    private boolean              emAgentConfigured;
    private boolean              exalogicAssembly      = false;
    private boolean              importStatus          = false;
    private static final Logger  s_log                 = Logger.getLogger(SSAPublishedAssemblyData.class);



    public SSAPublishedAssemblyData(){

    }

    //publishedAssemblyData from component Summary
    public SSAPublishedAssemblyData(final ComponentSummary comp) {
        // With a null comp nothing is set, so the URN and summary stay null, every component
        // getter returns "" and hashCode returns 0.
        if (comp != null) {
            try {

                // If getUrn throws, no field is set; otherwise URN and summary are kept before the
                // manager lookup, so a failure there leaves exalogicAssembly at false.
                componentUrn = comp.getUrn().toString();
                componentSummary = comp;
                VtSwlibAssemblyManager assemblyMgr = VtSwlibComponentsManagerFactory.getFactoryInstance().getVtAssemblyManager();
                exalogicAssembly = assemblyMgr.isExalogicAssembly(comp);


            }
            catch (final Exception e) {
                // The exception is logged as severe and swallowed, so the constructor still
                // returns normally with whatever fields were set before the failure.
                s_log.severe("An error occurred in SSAPublishedAssemblyData", e);
            }
        }
    }

    public void setComponentUrn(final String componentUrn) {
        this.componentUrn = componentUrn;
    }

    public String getComponentUrn() {
        return componentUrn;
    }

    public void setShareType(final boolean shareType) {
        this.shareType = shareType;
    }

    public boolean isShareType() {
        return shareType;
    }

    /**
     * Replaces only the summary: componentUrn and exalogicAssembly are not recomputed, so equals
     * and hashCode keep using the earlier URN while the display getters follow the new summary.
     */
    public void setComponentSummary(final ComponentSummary componentSummary) {
        this.componentSummary = componentSummary;
    }

    public ComponentSummary getComponentSummary() {
        return componentSummary;
    }

    public void setPublishedDate(final Date publishedDate) {
        this.publishedDate = publishedDate;
    }

    public Date getPublishedDate() {
        return publishedDate;
    }


    /**
     * Each component getter reads the current componentSummary and returns "" rather than null
     * when none is held.
     */
    public String getComponentDispName() {
        if (componentSummary != null) {
            return componentSummary.getDisplayName();
        }
        else {
            return "";
        }

    }

    public String getComponentType() {
        if (componentSummary != null) {
            // The subtype name is localized with the client locale from NLSUtil, whereas
            // getComponentInternalType returns the subtype's internal name with no localization.
            final Locale locale = NLSUtil.getClientLocale();
            return componentSummary.getSubtype().getDisplayName(locale);
        }
        else {
            return "";
        }
    }

    public String getComponentInternalType(){
        if (componentSummary != null) {
            return componentSummary.getSubtype().getInternalName();
        }
        else {
            return "";
        }

    }

    public String getComponentVersion() {
        if (componentSummary != null) {
             return componentSummary.getVersion();
        }
        else {
               return "";
         }
    }

    public String getComponentDesc() {
        if (componentSummary != null) {
            return componentSummary.getDescription();
        }
        else {
            return "";
        }
   }




    /**
     * Equality rests only on componentUrn, so two entries with the same URN but other flags or
     * dates are treated as the same assembly. A null URN on this side throws NullPointerException.
     * hashCode is derived from the same URN.
     */
    @Override
    public boolean equals(final Object o) {
        if (o != null && o instanceof SSAPublishedAssemblyData) {
            final SSAPublishedAssemblyData obj = (SSAPublishedAssemblyData) o;
            return (componentUrn.equals(obj.componentUrn));
        }

        return false;

    }

    @Override
    public int hashCode() {
        // A null URN hashes to 0, so instances without a URN share one bucket.
        return (componentUrn == null) ? 0 : componentUrn.hashCode();
    }


    public void setEmAgentConfigured(final boolean emAgentConfigured) {
        this.emAgentConfigured = emAgentConfigured;
    }

    public boolean isEmAgentConfigured() {
        return emAgentConfigured;
    }

    public void setExalogicAssembly(final boolean exalogicAssembly) {
        this.exalogicAssembly = exalogicAssembly;
    }

    public boolean isExalogicAssembly() {
        return exalogicAssembly;
    }

    public void setImportStatus(final boolean importStatus)
    {
      this.importStatus = importStatus;
    }

    /**
     * Returns false until setImportStatus is called; note the get prefix rather than is.
     */
    public boolean getImportStatus()
    {
      return this.importStatus;
    }
}
