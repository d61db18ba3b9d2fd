// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; getRequestAction answers the action of the name and service type asked; getRequestContext makes a request from the service template given (for a service instance a new one, a deployment procedure's, as the template manager answers; the request and the operation info it hands the handlers keep that instance) carrying that template's configuration, and for an action adds to it, and declares to its procedure data, the fields the executable handler declares, from the template's payloads, for a REQUEST of the action's operation (the handler of the executable factory the tree's handler factory registers for the service type; for WLAAS, which registers none, 008's executable factory); where that handler is a job's, or the service's job handler declares fields for the action, the request's configuration is a job's holding the template's values and the job handler's fields; the request's details keep the template; registerServiceInstance keeps the instances given (with the resource provider they are registered under and, where they have none, the service type of the request of the id given), which getServiceInstances(name) answers and checkInstanceNameAvailability refuses the names of, and getAssociatedProvider answers the target registered under a kept instance's provider GUID (null for an instance it does not keep or a provider no target of this run has); submitRequest(context[, flag]) keeps the request and answers, under the name of its current action, its execution data with a request id (1, 2, … in the order submitted), fetchRequest answers the details of the request kept under an id, getRequests the summaries of the kept requests the filter's ids, statuses and service type (where set) match, rescheduleRequest gives a kept request its new start schedule (false for an id it does not keep), cancelRequests cancels the kept requests of the ids given (an id it does not keep is passed over), and updateRequestStatus gives the kept request of the id given the status given (an id it does not keep is passed over); the rest does no real work.
package oracle.sysman.emInternalSDK.cfw.core.request;

public class RequestManager {
    private static final java.util.Map<java.lang.Integer, oracle.sysman.emInternalSDK.cfw.core.request.RequestContext> SUBMITTED = new java.util.concurrent.ConcurrentHashMap<>();
    private static final java.util.concurrent.atomic.AtomicInteger LAST_ID = new java.util.concurrent.atomic.AtomicInteger();
    private static final java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> INSTANCES = new java.util.concurrent.CopyOnWriteArrayList<>();
    public RequestManager() {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.OperationResult> cancelRequests(java.util.List<java.lang.Integer> argList, boolean a1) {
        for (java.lang.Integer id : argList) if (SUBMITTED.containsKey(id)) SUBMITTED.get(id).getCurrentRequestDetails().status = oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus.CANCELLED;
        return new java.util.ArrayList<>();
    }
    public void changeOwnerShip(oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance selectedInstance, java.lang.String userName) {}
    public boolean checkInstanceNameAvailability(oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance cfwServiceInstance, boolean a1, boolean a2, java.lang.Object a3, boolean a4) {
        for (oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance kept : INSTANCES) {
            if (kept.getTargetName().equals(cfwServiceInstance.getTargetName())) return false;
        }
        return true;
    }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.OperationResult> deleteRequests(java.util.List<java.lang.Integer> requestsToDelete, boolean a1) { return new java.util.ArrayList<>(); }
    public void deregisterInstances(java.util.List<java.lang.String> reqs) {}
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.common.Property> fetchProperties(int requestId) { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails fetchRequest(int requestId) { oracle.sysman.emInternalSDK.cfw.core.request.RequestContext kept = SUBMITTED.get(requestId); return kept != null ? kept.getCurrentRequestDetails() : new oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails(); }
    public oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic fetchRscProvInstanceCharacteristics(java.lang.String zonetargetType) { return new oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic(); }
    public oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[] getAccessPolicies(java.lang.String guid) { return new oracle.sysman.emSDK.core.sec.authz.EMAccessPolicy[0]; }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo getAssociatedProvider(oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance cfwSI) {
        for (oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance kept : INSTANCES) {
            if (kept.getTargetName().equals(cfwSI.getTargetName()) && kept.getTargetType().equals(cfwSI.getTargetType())) {
                oracle.sysman.emSDK.core.target.ManageableEntity provider = oracle.sysman.emSDK.core.target.EntityManager.registeredByGuid((java.lang.String) kept.getResourceProviderGuid());
                if (provider == null) return null;
                oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo info = new oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo(provider.getName(), provider.getType());
                info.setTargetGuid(provider.getEntityGuid());
                return info;
            }
        }
        return null;
    }
    public oracle.sysman.emInternalSDK.cfw.core.request.execution.RequestExecutionInfoCtx getExecutionContext(oracle.sysman.emSDK.job.CommandManager a0, java.lang.String a1) { return new oracle.sysman.emInternalSDK.cfw.core.request.execution.RequestExecutionInfoCtx(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestAction getRequestAction(java.lang.String serviceType, java.lang.String action) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.cfw.core.request.RequestAction(serviceType, action); }
    public java.util.Map<oracle.sysman.emInternalSDK.cfw.core.action.CfwActionCategory, java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestAction>> getRequestActions(java.lang.String serviceType, java.lang.Object a1) throws java.sql.SQLException { return new java.util.HashMap<>(); }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestContext getRequestContext(java.lang.Object instance, final oracle.sysman.emInternalSDK.cfw.core.request.RequestAction reqAction) {
        oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance serviceInstance = instance instanceof oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance ? (oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance) instance : null;
        oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate template = instance instanceof oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate ? (oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate) instance : new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplate();
        oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration configuration = new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration(template.getConfiguration());
        oracle.sysman.emInternalSDK.cfw.core.executable.handler.AbstractExecutableFactoryHandler factory = reqAction != null ? executableFactory(reqAction.serviceType) : null;
        oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableHandler handler = factory != null ? factory.getExecutableHandler(configuration.getDefinition().getExecutable()) : null;
        oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo opInfo = reqAction == null ? null : new oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo(operationType(reqAction), oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType.REQUEST,
            new oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary() { public java.lang.String getName() { return reqAction.getName(); } }, new java.util.ArrayList<>(), serviceInstance);
        oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableHandler jobHandler = factory != null ? factory.getExecutableHandler(new oracle.sysman.emInternalSDK.cfw.core.executable.Executable(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType.JOB)) : null;
        oracle.sysman.emSDK.job.model.Job job = new oracle.sysman.emSDK.job.model.Job();
        java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> jobFields = jobHandler instanceof oracle.sysman.emInternalSDK.cfw.core.executable.JobExecutableHandler
            ? ((oracle.sysman.emInternalSDK.cfw.core.executable.JobExecutableHandler) jobHandler).fetchUserConfiguration(template.getPayloads(), null, job, opInfo) : new java.util.HashMap<>();
        if (handler instanceof oracle.sysman.emInternalSDK.cfw.core.executable.JobExecutableHandler || !jobFields.isEmpty()) {
            oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration values = configuration;
            configuration = new oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration(oracle.sysman.emInternalSDK.cfw.core.executable.ExecutableType.JOB, job);
            configuration.getConfigurationMap().putAll(values.getConfigurationMap());
            configuration.getConfiguration().addAll(values.getConfiguration());
            configuration.getConfigurationMap().putAll(jobFields);
            configuration.getConfiguration().addAll(jobFields.values());
        } else if (handler instanceof oracle.sysman.emInternalSDK.cfw.core.executable.DPExecutableHandler) {
            oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration procedure = (oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration) configuration.getConfigDataObject();
            java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> fields = ((oracle.sysman.emInternalSDK.cfw.core.executable.DPExecutableHandler) handler).fetchUserConfiguration(template.getPayloads(), null, procedure, opInfo);
            configuration.getConfigurationMap().putAll(fields);
            configuration.getConfiguration().addAll(fields.values());
            for (java.lang.String field : fields.keySet()) procedure.getConfigData().declareVariable(field);
        }
        return new oracle.sysman.emInternalSDK.cfw.core.request.RequestContext(reqAction != null ? reqAction : new oracle.sysman.emInternalSDK.cfw.core.request.RequestAction(), new oracle.sysman.emInternalSDK.cfw.core.request.RequestDetails(configuration, template), serviceInstance);
    }
    /** The executable factory of the service type: the one the tree's handler factory registers for it (008's for WLAAS, which registers none), null for a type none registers. */
    private static oracle.sysman.emInternalSDK.cfw.core.executable.handler.AbstractExecutableFactoryHandler executableFactory(java.lang.String serviceType) {
        if ("WLAAS".equals(serviceType)) return new oracle.sysman.emas.mwc.wlaas.model.handler.WlaasExecutableFactoryHandler();
        for (oracle.sysman.emInternalSDK.cfw.core.handler.HandlerFactory factory : new oracle.sysman.emInternalSDK.cfw.core.handler.HandlerFactory[] {
                new oracle.sysman.emas.mwc.soaaas.handler.SOAFactoryHandler(), new oracle.sysman.ssa.dbaas.model.pdb.factory.PdbaasHandlerFactory(),
                new oracle.sysman.ssa.dbaas.model.sch.factory.SchaasHandlerFactory(), new oracle.sysman.vi.iaasconsole.ui.ViIaasconsoleHandlerFactory() }) {
            for (oracle.sysman.emInternalSDK.cfw.core.handler.HandlerType type : factory.getSupportedHandlerTypes()) {
                if (type.getHandlerType() == oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType.EXECUTABLE && type.getKey().equals(serviceType)) {
                    return (oracle.sysman.emInternalSDK.cfw.core.executable.handler.AbstractExecutableFactoryHandler) factory.getHandler(type);
                }
            }
        }
        return null;
    }
    /** The operation of the action: the type of its name (CREATE for a "Create" action), none for others. */
    private static oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE operationType(oracle.sysman.emInternalSDK.cfw.core.request.RequestAction action) {
        for (oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE type : oracle.sysman.emInternalSDK.cfw.core.common.OperationContext.OPERATION_TYPE.values()) {
            if (type.name().equalsIgnoreCase(action.getName())) return type;
        }
        return null;
    }
    public oracle.sysman.emInternalSDK.cfw.core.request.RequestContext getRequestContextForDiscovery(java.lang.String serviceType, java.lang.Object a1) throws java.sql.SQLException { return new oracle.sysman.emInternalSDK.cfw.core.request.RequestContext(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestSummary> getRequests(oracle.sysman.emInternalSDK.cfw.core.request.CfwRequestFilterParam reqFilterParam) {
        java.util.List<oracle.sysman.emInternalSDK.cfw.core.request.RequestSummary> requests = new java.util.ArrayList<>();
        for (java.util.Map.Entry<java.lang.Integer, oracle.sysman.emInternalSDK.cfw.core.request.RequestContext> kept : new java.util.TreeMap<>(SUBMITTED).entrySet()) {
            oracle.sysman.emInternalSDK.cfw.core.request.RequestSummary summary = new oracle.sysman.emInternalSDK.cfw.core.request.RequestSummary(kept.getValue());
            if ((reqFilterParam.requestIds == null || reqFilterParam.requestIds.contains(kept.getKey()))
                && (reqFilterParam.requestStatus == null || reqFilterParam.requestStatus.contains(summary.getStatus()))
                && (reqFilterParam.serviceType == null || reqFilterParam.serviceType.equals(kept.getValue().getCurrentRequestAction().serviceType))) {
                requests.add(summary);
            }
        }
        return requests;
    }
    public oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance getServiceInstance(java.lang.String orchestrationGuid) { return new oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance(); }
    public java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> getServiceInstances(java.lang.String serviceInstanceName) throws java.sql.SQLException {
        java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> named = new java.util.ArrayList<>();
        for (oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance kept : INSTANCES) {
            if (kept.getTargetName().equals(serviceInstanceName)) named.add(kept);
        }
        return named;
    }
    public void grantAccessOnServiceInstances(java.util.Set instances, java.lang.String a1, java.util.Set a2, boolean a3) {}
    public void registerExecutionId(java.lang.Object a0, java.lang.Object requestId) {}
    @SuppressWarnings("unchecked")
    public void registerServiceInstance(java.lang.Object requestId, java.lang.Object insts) throws java.sql.SQLException {
        oracle.sysman.emInternalSDK.cfw.core.request.RequestContext request = SUBMITTED.get(requestId);
        java.util.Map<java.lang.String, java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance>> byProvider = insts instanceof java.util.Map
            ? (java.util.Map<java.lang.String, java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance>>) insts : java.util.Collections.singletonMap(null, (java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance>) insts);
        for (java.util.Map.Entry<java.lang.String, java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance>> e : byProvider.entrySet()) {
            for (oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance instance : e.getValue()) {
                if (e.getKey() != null) instance.setResourceProviderGuid(e.getKey());
                if (instance.getServiceType() == null && request != null) instance.setServiceType(request.getCurrentRequestAction().serviceType);
                INSTANCES.add(instance);
            }
        }
    }
    public void relocateServiceInstance(java.util.List<java.lang.String> obsoleteServiceInstanceGUIDs, int ssaRequestId, java.util.List<oracle.sysman.emInternalSDK.cfw.core.entity.CfwManagedEntityInfo> rscProvEntities, java.util.Map<java.lang.String, java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance>> rscProvGuidToServices) {}
    public boolean rescheduleRequest(int deletionId, java.lang.Object newSchedule) {
        oracle.sysman.emInternalSDK.cfw.core.request.RequestContext kept = SUBMITTED.get(deletionId);
        if (kept != null) kept.setStartSchedule(newSchedule);
        return kept != null;
    }
    public void revokeAccessOnServiceInstances(java.util.HashSet<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance> instances, java.lang.String privToRevoke, java.util.Set<java.lang.String> grantees, boolean a3) {}
    public java.util.Map submitRequest(oracle.sysman.emInternalSDK.cfw.core.request.RequestContext reqContext) {
        final int requestId = LAST_ID.incrementAndGet();
        reqContext.getCurrentRequestDetails().requestId = requestId;
        reqContext.getCurrentRequestDetails().submitted = new java.util.Date();
        SUBMITTED.put(requestId, reqContext);
        java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionData> executionDetails = new java.util.HashMap<>();
        executionDetails.put(reqContext.getCurrentRequestAction().getName(), new oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionData() {
            public java.lang.Integer getRequestId() { return requestId; }
        });
        return executionDetails;
    }
    @SuppressWarnings("unchecked")
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.request.RequestExecutionData> submitRequest(oracle.sysman.emInternalSDK.cfw.core.request.RequestContext requestContext, boolean a1) { return submitRequest(requestContext); }
    public void syncConfiguration(oracle.sysman.emInternalSDK.cfw.core.request.RequestContext reqContext) {}
    public void updateRequestStatus(java.lang.Object requestId, oracle.sysman.emInternalSDK.cfw.core.request.RequestStatus requestStatus) { if (SUBMITTED.containsKey(requestId)) SUBMITTED.get(requestId).getCurrentRequestDetails().status = requestStatus; }
    public void updateServiceInstanceAssocs(int a0, java.util.Map<java.lang.String, java.util.Set<oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance>> rscProvGuidToServices, boolean isScaleUp) {}
    public void writeCfwRequestLog(int a0, oracle.sysman.emInternalSDK.cfw.core.request.execution.RequestExecutionInfoCtx executionInfoCtx, oracle.sysman.emInternalSDK.cfw.core.request.RequestStepLog stepLog) {}
}
