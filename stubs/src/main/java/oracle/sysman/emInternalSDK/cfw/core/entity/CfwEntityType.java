// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.entity;

public enum CfwEntityType {
    EMAIL_SERVICE_NOTIFICATION, ENTITY_ACTION, EXECUTABLE, INSTANCE_SIZE, QUOTA, REQUEST, REQUEST_SETTING, RESOURCE_PROVIDER, SERVICE_FAMILY, SERVICE_INSTANCE, SERVICE_TEMPLATE, SERVICE_TYPE, USER_PORTAL, USER_PREFERENCE, VIRTUALIZATION_INFRA_ADAPTER, WORKFLOW;
}
