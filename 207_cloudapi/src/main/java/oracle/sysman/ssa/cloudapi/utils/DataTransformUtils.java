/*
 * Converts objects between the REST entities of the cloud API and the internal cloud SDK objects,
 * in both directions, for zones, software pools, service templates, configuration parameters and
 * service executable metadata. Every method is static, and no state is shared beyond the logger.
 * Incoming templates go through convertServiceTemplateEntity, which converts roles, pool ids and
 * executable metadata; each configuration parameter is then routed by convertConfigParam to one of
 * three descriptor builders. Outgoing templates go through convertServiceTemplate,
 * convertServiceExecutableMetaData and the recursive convertValueDescriptor. Zone details are the
 * one place that calls out to SoftwarePoolManager, and a failure there is logged and tolerated
 * rather than passed on.
 */
package oracle.sysman.ssa.cloudapi.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import oracle.sysman.emInternalSDK.cloud.exception.SSADataValidationException;
import oracle.sysman.emInternalSDK.cloud.rsc.LocalizableString;
import oracle.sysman.emInternalSDK.cloud.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cloud.xaas.Role;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.PayloadDescriptor;
import oracle.sysman.emInternalSDK.cloud.xaas.executable.ServiceExecutableMetaData;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePool;
import oracle.sysman.emInternalSDK.cloud.xaas.pool.SoftwarePoolManager;
import oracle.sysman.emInternalSDK.cloud.xaas.servicepojo.SoftwarePoolTargetInfo;
import oracle.sysman.emInternalSDK.cloud.xaas.template.Template;
import oracle.sysman.emInternalSDK.cloud.xaas.zone.PaasZone;
import oracle.sysman.emInternalSDK.ssa.pojo.service.UserPool;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.cloudapi.pojo.common.SSARestApiResourceEntity;
import oracle.sysman.ssa.cloudapi.pojo.pool.SoftwarePoolEntity;
import oracle.sysman.ssa.cloudapi.pojo.template.PayloadDescriptorEntity;
import oracle.sysman.ssa.cloudapi.pojo.template.Pool;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceExecutableMetaEntity;
import oracle.sysman.ssa.cloudapi.pojo.template.ServiceTemplateEntity;
import oracle.sysman.ssa.cloudapi.pojo.template.TemplateConfigParam;
import oracle.sysman.ssa.cloudapi.pojo.template.Zone;
import oracle.sysman.ssa.cloudapi.pojo.zone.PaasZoneEntity;
import oracle.sysman.ssa.cloudapi.serializers.PaasZoneGetDetailsEnum;
import oracle.sysman.ssa.cloudapi.serializers.SoftwarePoolGetDetailsEnum;

public class DataTransformUtils {

    /**
     * Shared by all methods; only convertZoneDetails writes to it, as a warning when the pool
     * lookup fails.
     */
    private static Logger s_log = Logger.getLogger(DataTransformUtils.class);

    public static final String SSA_RESTSERVICE_PROPERTIES_FILE = "oracle.sysman.ssa.cloudapi.SsaRestapicloudservicesPojoMsg";

    /**
     * Passes the seven fields of the entity straight to the PaasZone constructor with no checks or
     * defaults here; a null zoneEntity ends in a NullPointerException.
     */
    public static PaasZone convertZoneEntity2Zone(PaasZoneEntity zoneEntity)
    throws SSADataValidationException {
        PaasZone zone = new PaasZone(zoneEntity.getName(),
                                     zoneEntity.getDescription(),
                                     zoneEntity.getMemberType(),
                                     zoneEntity.getMembers(),
                                     zoneEntity.getCredential(),
                                     zoneEntity.getRoles(),
                                     zoneEntity.getConstraints());

        return zone;
    }

    /**
     * Builds a summary entity for each pool, with its name, type and guid and a null description.
     * The link is uriInfo + "/softwarepools/" + guid, so "…/zones/z1" with guid "AB12" gives
     * "…/zones/z1/softwarepools/AB12". An empty input list gives an empty result, and a null list
     * throws.
     */
    public static List<SSARestApiResourceEntity> convertSoftwarePoolToRestEntity(List<SoftwarePoolTargetInfo> poolList,
                                                                                 String uriInfo) {
        List<SSARestApiResourceEntity> restEntityList =
                new ArrayList<SSARestApiResourceEntity>();
        for (SoftwarePoolTargetInfo pool : poolList) {
            SSARestApiResourceEntity entity =
                new SSARestApiResourceEntity(pool.getName(), null,
                                             pool.getType(), pool.getGuid());
            entity.setCanonicalLink(uriInfo + "/softwarepools/" +
                                    pool.getGuid());
            restEntityList.add(entity);
        }

        return restEntityList;
    }

    /**
     * Builds the full zone entity: each sub-resource link (members, roles, constraints, pools) is
     * zoneUri plus a suffix joined by CloudAPIUtils.formURI, and the canonical, zone-canonical and
     * self links are all zoneUri itself.
     */
    public static PaasZoneEntity convertZoneDetails(PaasZone paasZone,
                                                    String zoneId,
                                                    String zoneUri,
                                                    PaasZoneGetDetailsEnum.PaasZoneGetDetailsMethod detailsMethod) {
        PaasZoneEntity pze =
            new PaasZoneEntity(paasZone.getName(), paasZone.getDescription(),
                               paasZone.getType(), zoneId,
                               paasZone.getHostCredName());
        // Computed before the lookup so the pools link is always set, even when the pool items
        // below stay null.
        String poolUri = CloudAPIUtils.formURI(zoneUri, "pools");

        pze.setMembers(paasZone.getMembers());
        pze.setMembersCanonicalLink(CloudAPIUtils.formURI(zoneUri, "members"));
        pze.setMemberType(paasZone.getMemberType());
        pze.setRolesCanonicalLink(CloudAPIUtils.formURI(zoneUri, "roles"));
        pze.setRoles(paasZone.getRoles());
        pze.setConstraints(paasZone.getConstraints());
        pze.setConstraintsCanonicalLink(CloudAPIUtils.formURI(zoneUri,
                                                              "constraints"));

        // Stays null if the lookup or the conversion throws, so callers must accept a zone entity
        // with null pool items.
        List<SSARestApiResourceEntity> poolsForZone = null;
        // Any exception is caught, including one raised inside convertSoftwarePoolToRestEntity, so
        // a failed pool query never fails the whole zone request. Pool links are nested under
        // zoneUri, not under poolUri.
        try {
            poolsForZone =
                    convertSoftwarePoolToRestEntity(SoftwarePoolManager.getAllSoftwarePoolsForZone(zoneId),
                                                    zoneUri);
        } catch (Exception ex) {
            s_log.warning("Exception thrown when getting software pools for zone :" +
                          zoneId, ex);
            //ignore
        }
        pze.setPoolsCanonicalLink(poolUri);
        pze.setPoolsItems(poolsForZone);
        pze.setCanonicalLink(zoneUri);
        pze.setPaasZoneCanonicalLink(zoneUri);
        pze.setSelfLink(zoneUri);
        pze.setDetailsMethod(detailsMethod);

        return pze;
    }

    /**
     * Converts a software pool into its REST entity, with links below the
     * given pool URI.
     */
    public static SoftwarePoolEntity convertPoolDetails(SoftwarePool pool,
                                                        String poolId,
                                                        String poolUri,
                                                        SoftwarePoolGetDetailsEnum.SoftwarePoolGetDetailsMethod detailsMethod) {
        // The zone the pool belongs to comes from pool.getPaasZone(); no remote lookup is made
        // here, so nothing is caught, unlike in convertZoneDetails.
        SoftwarePoolEntity spe =
            new SoftwarePoolEntity(pool.getName(), pool.getDescription(),
                                   pool.getTargetType(), poolId,
                                   pool.getPaasZone());
        // Each sub-resource link is poolUri plus a fixed suffix, so poolUri "…/softwarepools/p1"
        // gives "…/softwarepools/p1/filters", and likewise for properties, members and
        // constraints.
        spe.setFiltersCanonicalLink(CloudAPIUtils.formURI(poolUri, "filters"));
        spe.setFilters(pool.getFilters());
        spe.setProperties(pool.getProperties());
        spe.setPropertiesCanonicalLink(CloudAPIUtils.formURI(poolUri,
                                                             "properties"));
        spe.setMembers(pool.getMembers());
        spe.setMembersCanonicalLink(CloudAPIUtils.formURI(poolUri, "members"));
        spe.setConstraints(pool.getConstraints());
        spe.setConstraintsCanonicalLink(CloudAPIUtils.formURI(poolUri,
                                                              "constraints"));
        spe.setCanonicalLink(poolUri);
        spe.setSoftwarePoolCanonicalLink(poolUri);
        spe.setSelfLink(poolUri);
        spe.setDetailsMethod(detailsMethod);

        return spe;
    }

    /**
     * Converts a descriptor into its REST form and calls itself for nested descriptors. Only the
     * default text of the localizable description is kept.
     */
    public static TemplateConfigParam convertValueDescriptor(ValueDescriptor vd) {
        TemplateConfigParam p = new TemplateConfigParam();
        if (vd.getDescription() != null) {
            p.setDescription(vd.getDescription().getDefault());
        }

        if (vd.getDefaultValue() != null) {
            // A first pass: any default becomes its toString text. A String default is written
            // again below, while a collection default keeps this toString text next to its
            // subconfigurations.
            p.setValue(vd.getDefaultValue().toString());
        }

        if (vd.getId() != null) {
            p.setId(vd.getId().toString());
        }

        if (vd.getDisplayName() != null) {
            p.setName(vd.getDisplayName().toString());
        }

        p.setRequired(vd.isRequiredValue());
        p.setSecret(vd.isSecretValue());

        // Only the value of each selectable entry is copied, in the set's iteration order;
        // anything else held in the entry is dropped.
        if (vd.getValues() != null) {
            //for list 
            List<String> svalues = new LinkedList<String>();
            Set<ValueDescriptor.SelectableValue<String>> values =
                vd.getValues();
            for (ValueDescriptor.SelectableValue<String> s : values) {
                svalues.add(s.getValue());
            }
            p.setValues(svalues);
        }

        //for subconfigurations
        if (vd.getDefaultValue() instanceof Collection) {
            Collection collection = (Collection)vd.getDefaultValue();
            List<TemplateConfigParam> subconfigurations =
                new LinkedList<TemplateConfigParam>();
            for (Object o : collection) {
                if (o instanceof ValueDescriptor) {
                    subconfigurations.add(convertValueDescriptor((ValueDescriptor)o));
                }
            }
            p.setSubconfigurations(subconfigurations);
        } else if (vd.getDefaultValue() instanceof String) {
            // A secret String default is replaced by a fixed mask, overwriting the text set above,
            // so the real value is not put into the REST parameter.
            if (vd.isSecretValue()) {
                p.setValue("***********");
            } else {
                p.setValue((String)vd.getDefaultValue());
            }
        }

        return p;

    }

    /**
     * Picks the builder in a fixed order: a non-empty subconfiguration list comes first, then any
     * non-null values list (even an empty one), then the simple form. For example, values
     * ["a","b"] with an empty subconfiguration list goes to listVD.
     */
    public static ValueDescriptor convertConfigParam(TemplateConfigParam p) {
        ValueDescriptor vd = null;
        if (p.getSubconfigurations() != null &&
            !p.getSubconfigurations().isEmpty()) {
            vd = subconfigurationsVD(p);
        } else if (p.getValues() != null) {
            vd = listVD(p);
        } else {
            vd = simpleVD(p);
        }

        return vd;
    }

    /**
     * Builds a plain descriptor whose default is the parameter's value string; name and
     * description are wrapped as constant localizable strings. The trailing constructor arguments
     * are the same fixed values in all three builders.
     */
    private static ValueDescriptor simpleVD(TemplateConfigParam p) {
        return new ValueDescriptor(p.getId(),
                                   LocalizableString.getConstant(p.getName()),
                                   LocalizableString.getConstant(p.getDescription()),
                                   p.getValue(), null, null, true, false, null,
                                   new int[] { });
    }

    /**
     * The values are copied into a new list that becomes the default value, not a set of
     * selectable values; converting back with convertValueDescriptor then sees a Collection of
     * strings, which gives no subconfigurations.
     */
    private static ValueDescriptor listVD(TemplateConfigParam p) {
        LinkedList<String> vds = new LinkedList<String>();
        for (String s : p.getValues()) {
            vds.add(s);
        }
        ValueDescriptor vvd =
            new ValueDescriptor(p.getId(),
                                LocalizableString.getConstant(p.getName()),
                                LocalizableString.getConstant(p.getDescription()),
                                vds, null, null, true, false, null,
                                new int[] { });
        return vvd;
    }

    /**
     * Recursive: a child with its own non-empty subconfigurations recurses, and any other child
     * goes through simpleVD, so a nested child's values list is not carried over. Children are
     * gathered in a HashSet, so their order is lost and children that are equal by
     * ValueDescriptor.equals collapse into one.
     */
    private static ValueDescriptor subconfigurationsVD(TemplateConfigParam p) {
        HashSet<ValueDescriptor> vds = new HashSet<ValueDescriptor>();

        for (TemplateConfigParam tcfg : p.getSubconfigurations()) {
            ValueDescriptor vdchild = null;
            if (tcfg.getSubconfigurations() != null &&
                !tcfg.getSubconfigurations().isEmpty()) {
                vdchild = subconfigurationsVD(tcfg);
            } else {
                vdchild = simpleVD(tcfg);
            }

            vds.add(vdchild);
        }
        ValueDescriptor vvd =
            new ValueDescriptor(p.getId(),
                                LocalizableString.getConstant(p.getName()),
                                LocalizableString.getConstant(p.getDescription()),
                                vds, null, null, true, false, null,
                                new int[] { });
        return vvd;
    }

    /**
     * Returns null for null input. The type string must match one of four names exactly, case
     * included; anything else leaves the type null rather than failing.
     */
    public static ServiceExecutableMetaData convertServiceExecutableMetaEntity(ServiceExecutableMetaEntity metaentity) {
        ServiceExecutableMetaData metadata = null;

        if (metaentity != null) {
            ServiceExecutableMetaData.TYPE type = null;
            if ("CDP".equals(metaentity.getType())) {
                type = ServiceExecutableMetaData.TYPE.CDP;
            } else if ("DP".equals(metaentity.getType())) {
                type = ServiceExecutableMetaData.TYPE.DP;
            } else if ("JOB".equals(metaentity.getType())) {
                type = ServiceExecutableMetaData.TYPE.JOB;
            } else if ("PROFILE".equals(metaentity.getType())) {
                type = ServiceExecutableMetaData.TYPE.PROFILE;
            }

            // Always non-null, so metadata built here has an empty configuration list when the
            // entity has none.
            List<ValueDescriptor> configs = new LinkedList<ValueDescriptor>();
            List<TemplateConfigParam> params =
                metaentity.getConfigurations();
            if (params != null && !params.isEmpty()) {
                for (TemplateConfigParam tcfg : params) {
                    configs.add(convertConfigParam(tcfg));
                }
            }

            // Stays null when the entity has no payloads, so "none" is null here, not an empty
            // list. Only the id and name of each payload are carried over.
            List<PayloadDescriptor> payloads = null;
            List<PayloadDescriptorEntity> pls = metaentity.getPayloads();
            if (pls != null && !pls.isEmpty()) {
                payloads = new LinkedList<PayloadDescriptor>();
                for (PayloadDescriptorEntity pe : pls) {
                    PayloadDescriptor pld = new PayloadDescriptor();
                    pld.setId(pe.getId());
                    pld.setName(pe.getName());
                    payloads.add(pld);
                }
            }
            // Family and type are taken from the meta entity here;
            // convertServiceExecutableMetaTemplate callers such as convertServiceTemplateEntity
            // overwrite them afterwards.
            metadata =
                    new ServiceExecutableMetaData(metaentity.getName(), type,
                                                  metaentity.getServiceFamily(),
                                                  metaentity.getServiceType(),
                                                  configs);
            metadata.setPayloadDescriptors(payloads);
        }
        return metadata;
    }


    /**
     * Returns null for null metadata. Service family and type come from the arguments, not from
     * the metadata object, so the caller decides them.
     */
    public static ServiceExecutableMetaEntity convertServiceExecutableMetaData(ServiceExecutableMetaData serviceExecutableMetaData,
                                                                               String serviceFamily,
                                                                               String serviceType) {
        ServiceExecutableMetaEntity e = null;
        if (serviceExecutableMetaData != null) {
            e = new ServiceExecutableMetaEntity();
            e.setServiceFamily(serviceFamily);
            e.setServiceType(serviceType);
            e.setName(serviceExecutableMetaData.getName());

            if (serviceExecutableMetaData.getType() != null) {
                e.setType(serviceExecutableMetaData.getType().toString());
            }

            List<ValueDescriptor> configurations =
                serviceExecutableMetaData.getConfigurations();
            // Configurations are set only when the metadata has a list; otherwise the entity's
            // configurations are left untouched.
            if (configurations != null) {
                List<TemplateConfigParam> params =
                    new LinkedList<TemplateConfigParam>();
                for (ValueDescriptor vd : configurations) {
                    params.add(convertValueDescriptor(vd));
                }
                e.setConfigurations(params);
            }

            // An empty payload list is treated like null and leaves payloads unset, so an empty
            // list does not survive a round trip.
            if (serviceExecutableMetaData.getPayloadDescriptors() != null &&
                !serviceExecutableMetaData.getPayloadDescriptors().isEmpty()) {
                List<PayloadDescriptorEntity> ples =
                    new LinkedList<PayloadDescriptorEntity>();
                for (PayloadDescriptor pld : serviceExecutableMetaData.getPayloadDescriptors()) {
                    PayloadDescriptorEntity ple =
                        new PayloadDescriptorEntity();
                    ple.setId(pld.getId());
                    ple.setName(pld.getName());
                    ples.add(ple);
                }
                e.setPayloads(ples);
            }
        }

        return e;
    }

    /**
     * Only the pool id is filled in; every other field is null, since an incoming template carries
     * no more than pool ids.
     */
    public static UserPool getUserPool(String poolId) {
        return new UserPool(null, null, poolId, null, null, null, null, null,
                            null);
    }

    /**
     * Null or empty input gives null, not an empty list, and getRoles follows the same rule; this
     * lets an absent added or removed list stay null on the template.
     */
    public static List<UserPool> getUserPools(List<String> poolIds) {
        List<UserPool> list = null;
        if (poolIds != null && !poolIds.isEmpty()) {
            list = new LinkedList<UserPool>();
            for (String poolId : poolIds) {
                list.add(getUserPool(poolId));
            }
        }
        return list;
    }

    /**
     * A null role maps to null, and getRoles keeps that null as a list element rather than
     * dropping it.
     */
    public static Role convertRoleEntity(oracle.sysman.ssa.cloudapi.pojo.template.Role r) {
        if (r != null) {
            return new Role(r.getName(), r.getDescription());
        }
        return null;
    }

    public static List<Role> getRoles(List<oracle.sysman.ssa.cloudapi.pojo.template.Role> rlist) {
        List<Role> list = null;
        if (rlist != null && !rlist.isEmpty()) {
            list = new LinkedList<Role>();
            for (oracle.sysman.ssa.cloudapi.pojo.template.Role r : rlist) {
                list.add(convertRoleEntity(r));
            }
        }
        return list;
    }

    /**
     * templateEntity must not be null. Roles and pools are converted three times each, for the
     * full, added and removed lists, with the null-for-empty rule of getRoles and getUserPools.
     */
    public static Template convertServiceTemplateEntity(ServiceTemplateEntity templateEntity) {
        Template template = new Template();
        template.setId(templateEntity.getId());
        template.setDescription(templateEntity.getDescription());
        template.setName(templateEntity.getName());
        template.setServiceFamily(templateEntity.getServiceFamily());
        template.setServiceType(templateEntity.getServiceType());
        template.setServiceTemplateType(templateEntity.getServiceTemplateType());

        template.setRoles(getRoles(templateEntity.getRoles()));
        template.setRolesAdded(getRoles(templateEntity.getRolesAdded()));
        template.setRolesRemoved(getRoles(templateEntity.getRolesRemoved()));

        template.setPools(getUserPools(templateEntity.getPoolIds()));
        template.setPoolsAdded(getUserPools(templateEntity.getPoolIdsAdded()));
        template.setPoolsRemoved(getUserPools(templateEntity.getPoolIdsRemoved()));

        //metadata
        ServiceExecutableMetaData metadata =
            convertServiceExecutableMetaEntity(templateEntity.getServiceExecutableMeta());
        // Overwrites the family and type that came from the meta entity, so the template entity's
        // values win when the two differ.
        if (metadata != null) {
            metadata.setServiceFamily(templateEntity.getServiceFamily());
            metadata.setServiceType(templateEntity.getServiceType());
        }


        template.setServiceExecutableMetaData(metadata);
        return template;
    }

    /**
     * Owner is copied only in this direction. Each non-empty pool list is converted through
     * convertUserPool; an empty or null list leaves the entity's field unset.
     */
    public static ServiceTemplateEntity convertServiceTemplate(Template template) {
        if (template == null) {
            return null;
        }

        ServiceTemplateEntity entity = new ServiceTemplateEntity();
        entity.setName(template.getName());
        entity.setDescription(template.getDescription());
        entity.setId(template.getId());
        entity.setOwner(template.getOwner());
        entity.setServiceFamily(template.getServiceFamily());
        entity.setServiceType(template.getServiceType());

        List<UserPool> tpools = template.getPools();
        List<UserPool> tapools = template.getPoolsAdded();
        List<UserPool> trpools = template.getPoolsRemoved();
        if (tpools != null && !tpools.isEmpty()) {

            List<Pool> pools = new LinkedList<Pool>();
            for (UserPool up : tpools) {
                Pool p = convertUserPool(up);
                pools.add(p);
            }
            entity.setPools(pools);
        }

        if (tapools != null && !tapools.isEmpty()) {
            List<Pool> pools = new LinkedList<Pool>();
            for (UserPool up : tapools) {
                Pool p = convertUserPool(up);
                pools.add(p);
            }
            entity.setPoolsAdded(pools);
        }

        if (trpools != null && !trpools.isEmpty()) {
            List<Pool> pools = new LinkedList<Pool>();
            for (UserPool up : trpools) {
                Pool p = convertUserPool(up);
                pools.add(p);
            }
            entity.setPoolsRemoved(pools);
        }

        // Only the full role list is converted outward; the template's added and removed roles are
        // not copied to the entity.
        List<Role> roles = template.getRoles();
        if (roles != null && !roles.isEmpty()) {
            List<oracle.sysman.ssa.cloudapi.pojo.template.Role> eroles =
                new LinkedList<oracle.sysman.ssa.cloudapi.pojo.template.Role>();
            for (Role ur : roles) {
                oracle.sysman.ssa.cloudapi.pojo.template.Role r =
                    new oracle.sysman.ssa.cloudapi.pojo.template.Role();
                // Name and description take the default text of each localizable string, and each
                // is left unset when the string is null.
                if (ur.getDisplayName() != null) {
                    r.setName(ur.getDisplayName().getDefault());
                }
                if (ur.getDescription() != null) {
                    r.setDescription(ur.getDescription().getDefault());
                }

                eroles.add(r);
            }
            entity.setRoles(eroles);
        }


        ServiceExecutableMetaData metadata =
            template.getServiceExecutableMetaData();
        // Null metadata gives null here, because convertServiceExecutableMetaData returns null for
        // null input.
        entity.setServiceExecutableMeta(convertServiceExecutableMetaData(metadata,
                                                                         template.getServiceFamily(),
                                                                         template.getServiceType()));

        return entity;
    }

    /**
     * up must not be null. A Zone object is always attached, even when the pool has no zone guid
     * or name, in which case its fields are null.
     */
    private static Pool convertUserPool(UserPool up) {
        Pool p = new Pool();
        p.setDescription(up.getPoolDesc());
        p.setName(up.getPoolName());
        p.setId(up.getPoolTargetGuid());
        p.setType(up.getPoolType());

        Zone zone = new Zone();
        zone.setId(up.getZoneTargetGuid());
        zone.setName(up.getZoneName());

        p.setZone(zone);

        return p;
    }

}
