/*
 * Backs the server's service-processor configuration region. regionPreTask must run first: it
 * records the target, sets the localized region title and loads the server model. The two list
 * getters then build firmware and alert rows from that server, sort them by normalized key and
 * cache them for later calls.
 */
package oracle.sysman.si.server.ui.region;

import java.io.Serializable;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.ResourceBundle;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.si.target.metrics.FirmwareInfoConfig;
import oracle.sysman.emInternalSDK.si.target.server.metrics.SPAlertConfig;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.error.EMRuntimeException;
import oracle.sysman.emSDK.core.uifwk.view.region.RegionUtil;
import oracle.sysman.emSDK.util.mtrx.TargetMetricUtil;
import oracle.sysman.emSDK.util.rsc.ProxyUtil;
import oracle.sysman.si.extension.model.server.XServer;
import oracle.sysman.si.server.model.service.impl.SiServerSF;

public class SiServerSpConfigRegionModel implements Serializable {
    private static final ADFLogger LOGGER = ADFLogger.createADFLogger(SiServerSpConfigRegionModel.class);

    private static final long serialVersionUID = -6308910752389513950L;

    protected String targetName;

    protected String targetType;

    private XServer server;
    private List<FirmwareConfig> firmwareConfigs;
    private List<AlertConfig> alertConfigs;
    

    /**
     * Throws on a null name or type or an unknown server; a successful call returns "init_model".
     */
    public String regionPreTask(Object tn, Object tp) {
        LOGGER.fine("Init the server SP configuration task flow for: " + tn);

        if (tn == null) {
            throw new EMRuntimeException("tn == null");
        }
         if (tp == null) {
            throw new EMRuntimeException("tp == null");
        }
        targetName = tn.toString();
        targetType = tp.toString();

        ResourceBundle sdkRB =
            ProxyUtil.getBundle("oracle.sysman.emSDK.eml.SDKUIMsg", EMExecutionContext.getExecutionContext().getLocale());
        // The title combines the target name with the localized label of its type.
        String title = MessageFormat.format(sdkRB.getString("TARGET_CONTEXT_HEADER_TEXT"), targetName, 
                                            TargetMetricUtil.getLocalizedTargetTypeLabel(targetType));
        RegionUtil.setRegionTitle(title);
        
        SiServerSF sf = new SiServerSF();

        // Later getters dereference this field, so they depend on this method having succeeded.
        server = sf.findServerByTargetName(targetName);
        if(server == null) {
            throw new EMRuntimeException("Server not found: " + targetName);
        }
        return "init_model";
    }

    public List<FirmwareConfig> getFirmwareConfigs() {
        
        // The cached list is returned on repeat calls, so the server's firmware data is read once
        // per model instance.
        if (firmwareConfigs != null) {
            return  firmwareConfigs;
        }
        
        List<FirmwareInfoConfig> cfgs = server.getFirmwareInfoConfigList();
        // A null source list is not cached, so the next call asks the server again.
        if (cfgs == null) {
            return Collections.emptyList();
        }
        
        firmwareConfigs = new ArrayList<FirmwareConfig>(cfgs.size());
        for (FirmwareInfoConfig cfg : cfgs) {
            firmwareConfigs.add(new FirmwareConfig(cfg.getComponentId(), cfg.getFirmwareComponentName(),
                                                   cfg.getType(), cfg.getDescription(), cfg.getVersion(),
                                                   cfg.getInstallationDate(), cfg.getProvider(),
                                                   cfg.getPartNumber(), cfg.getReleaseDate()));
        }
        
        // Sorts by normalized component identifier; entries without an identifier sort first.
        Collections.sort(firmwareConfigs, new Comparator<FirmwareConfig>() {
            public int compare(FirmwareConfig o1, FirmwareConfig o2) {
                return o1.getNormalizedComponentId().compareTo(o2.getNormalizedComponentId());
            }
        });
        return firmwareConfigs;
    }


    public List<AlertConfig> getAlertConfigs() {

        if (alertConfigs != null) {
            return alertConfigs;
        }
        
        // Mirrors the firmware getter: cached after the first successful build, re-read while the
        // source is null, sorted by normalized alert name.
        List<SPAlertConfig> cfgs = server.getSPAlertConfigList();
        if (cfgs == null) {
            return Collections.emptyList();
        }
        
        alertConfigs = new ArrayList<AlertConfig>(cfgs.size());
        for (SPAlertConfig cfg : cfgs) {
            alertConfigs.add(new AlertConfig(cfg.getAlertName(), cfg.getAlertType(), cfg.getAlertLevel(),
                                             cfg.getDestinationAddress(), cfg.getDestinationPort(),
                                             cfg.getSNMPVersion(), cfg.getCommunity()));
        }
        
        Collections.sort(alertConfigs, new Comparator<AlertConfig>() {
            public int compare(AlertConfig o1, AlertConfig o2) {
                return o1.getNormalizedAlertName().compareTo(o2.getNormalizedAlertName());
            }
        });
        
        return alertConfigs;
    }

}
