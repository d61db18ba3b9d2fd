/*
 * Maps fixed string keys to English display text for a monitoring plug-in, packaged as a Java
 * resource bundle. The texts are metric and column labels, short descriptions, property prompts,
 * and alert message templates whose numbered placeholders a caller fills in. A caller asks
 * ResourceBundle for a key, and ListResourceBundle calls getContents on the first lookup to build
 * its key-to-text map. After that, lookups read that map, so the table is read once per bundle
 * instance rather than on every call.
 */
package oracle.sysman.sdkfa.resources.pojo.metadata;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle with no locale suffix in its class name, this is the base bundle for its
 * name, so any locale-specific bundle with the same base name falls back to it for keys that
 * bundle lacks. A key that appears in neither makes ResourceBundle.getString throw
 * MissingResourceException rather than return null, so every key that calling code asks for must
 * exist as a row here.
 */
public class fusion_apps_pf_commonMsg extends ListResourceBundle
{

    /**
     * ListResourceBundle reads this result when it first needs to look up a key, and it requires
     * an array of two-element rows. Element 0 of each row must be a non-null String key and
     * element 1 a non-null value. A null in either place throws NullPointerException while the
     * lookup map is being built, and a key that is not a String throws ClassCastException. Rows go
     * into the map in array order, so if a key were repeated, the later row's text would win.
     */
    public Object[][] getContents()
    {
        // Hands back the static array itself, shared by every instance of this bundle, rather than
        // building a new table on each call.
        return contents;
    }

    /**
     * Each row pairs a lookup key with its text, and the key suffix marks how the text is used:
     * _id, _cid and _cd rows are labels, _d rows are descriptions, and _cond rows are alert
     * templates. A _cond_clear row repeats its _cond text behind a "CLEARED - " prefix. A
     * template's placeholders are numbered by argument position, so the caller must pass its
     * values in that order. For example, LongRunningJobs_ElapsedTime_cond with request 7, job
     * definition A, product B and 900 reads "Request 7 for job definition A, product B id has been
     * running for 900 milliseconds." Values built with + are constant expressions that the
     * compiler joins into a single string, so the LearningCloudServiceHostedNamedUsers_cond row
     * holds "The value of Hosted Named Users for Learning Cloud Service is {0}.", and with {0} set
     * to 42 it ends "is 42.". Row order matters only if a key repeats.
     */
    static final Object[][] contents = new Object[][]{

            {"EMAGENT_DEFAULT_MESSAGE","The value of {0} is {1}"},
            {"EMAGENT_DEFAULT_MESSAGE_WITH_KEY","The value of {0} for {1} is {2}"},

            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE","Alert for {0} is cleared"},
            {"EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY","Alert for {0} for {1} is cleared"},


            {"fusion_apps_pf_common_name", "Fusion Applications Common Product Family"},

        //Job Timeline Metrics
             {"CompletedJobsSummary24Hours", "Completed Job Summary (last day)"},
             {"JobDefinition_id", "Job Definition"},
             {"Product_id", "Product"},
             {"CompletedJobs", "Completed Job Summary"},
             {"CompletedRequests_id", "Completed Requests"},
             {"FailedRequests_id", "Failed Requests"},
             {"SuccessfulCompletionPercentage_id", "Successful Completions (%)"},
             {"TotalElapsedTime_id", "Total Elapsed Time (ms)"},
             {"AverageTime_id", "Average Elapsed Time (ms)"},
             {"LongRunningJobs", "Long Running Jobs"},
             {"RequestId_id", "Request ID"},
             {"RequestElapsedTime_id", "Elapsed Time (ms)"},
             {"ReadyJobsInfo_id", "Ready Jobs Information"},
             {"ReadyJobs_id", "Ready Jobs"},

        // Global Properties
             {"MetricWebServiceURL_id", "URL on which the metrics web service is deployed"},
             {"SecurityPolicy_id", "The security policy to use when accessing the business metrics"},
             {"version_id", "The version of product family"},
             {"DbConnectString_id", "The JDBC URL for the connection to the Fusion Applications Repository"},
             {"ODFUrl_id", "Fusion Application Diagnostic Dashboard Application URL"},
             {"ESSHostingApp_id", "The name of the ESS Hosting Application for this product family"},

        //Job Timeline Conditions
             {"CompletedJobsSummary_SuccessfulCompletionPercentage_cond", "{0}% of requests for job definition {1}, product {2} id completed successfully."},
             {"CompletedJobsSummary_SuccessfulCompletionPercentage_cond_clear", "CLEARED - {0}% of requests for job definition {1}, product {2} id completed successfully."},
             {"CompletedJobsSummary_AverageTime_cond", "The average request processing time for job definition {0}, product {1} id is {2} milliseconds."},
             {"CompletedJobsSummary_AverageTime_cond_clear", "CLEARED - The average request processing time for job definition {0}, product {1} id is {2} milliseconds."},
             {"ReadyJobs_ReadyJobs_cond", "The number of ready jobs for job definition {0}, product {1} id is {2}."},
             {"ReadyJobs_ReadyJobs_cond_clear", "CLEARED - The number of ready jobs for job definition {0}, product {1} id is {2}."},
             {"LongRunningJobs_ElapsedTime_cond", "Request {0} for job definition {1}, product {2} id has been running for {3} milliseconds."},
             {"LongRunningJobs_ElapsedTime_cond_clear", "CLEARED - Request {0} for job definition {1}, product {2} id has been running for {3} milliseconds."},

        // Global Properties
             {"JPSConfig_id", "Java Platform Security configuration file (defines and configures security objects)"},
             {"RecipientKeyAlias_id", "Metric web service's public key"},
             {"oraclehome_iprop", "Oracle Home"},
             {"applTop_id", "Application Top Directory"},

             {"ModuleKey_id", "Unique Identifier for the Module"},
             {"EssServerNames_id", "A list of servers hosting the ESS application"},
             {"SharedAppConfigDir_id", "Shared Application Configuration Directory"},
             {"AdminServerHost_id", "Admin Server Host Name"},

             {"IsMainPf_id","Is Main Product Family"},

             {"CSFCredType_id","CSF-Key Credential Type"},
             {"CSFCredTypeCSFKey_id", "Credential key for the alias"},

             {"AliasCredType_id","Alias Credential Type"},
             {"AliasCredTypeAlias_id", "Alias (i.e. username, encryption key, signature key, etc)"},
             {"AliasCredTypeAliasPassword_id", "Password for the alias"},

             {"MetricWebServiceBaseURL_id", "Base URL on which metrics web services are deployed"},

             {"RunningJobDetails_id", "Running Job Details"},
             {"RootRequestId_id", "Root Request ID"},
             {"ElapsedTime_id", "Elapsed Time (min)"},
             {"JobDisplayName_id", "Job Name"},
             {"ReadyJobDetails_id", "Ready Job Details"},
             {"ReadyTime_id", "Ready Time (min)"},
             {"RunningJobDetails_ElapsedTime_cond", "Request {0} for job {1}, product {2} has been running for {3} minutes."},
             {"ReadyJobDetails_ReadyTime_cond", "Request {0} for job {1}, product {2} id has been ready for {3} minutes."},
             {"RunningJobDetails_d","information about currently running job"},
             {"Product_d","Fusion Apps product"},
             {"RootRequestId_d","ID of the root ESS job request"},
             {"ElapsedTime_d","time job has been running"},
             {"JobDisplayName_d","job name"},
             {"ReadyJobDetails_d","information about currently waiting to run job"},
             {"ReadyTime_d","time job has been waiting to run"},
             {"StatisticDateJava_id", "Timestamp"},


        // Sales Cloud Service Business Metrics
             {"ProductHubCloudServiceHosted1000Records_id", "Product Hub Cloud Service - Hosted 1,000 Records"},
             {"ProductHubCloudServiceHosted1000Records_cd", "Hosted 1,000 Records"},
             {"ProductHubPortalCloudServiceHosted1000Records_id", "Product Hub Portal Cloud Service - Hosted 1,000 Records"},
             {"OrderManagementCloudServiceHosted1000Records_id", "Order Management Cloud Service - Hosted 1,000 Records"},
             {"ConfiguratorCloudServiceHosted1000Records_id", "Configurator Cloud Service - Hosted 1,000 Records"},
             {"GlobalOrderPromisingCloudServiceHosted1000Records_id", "Global Order Promising Cloud Service - Hosted 1,000 Records"},
             {"PlanningCentralCloudServiceHosted1000Records_id", "Planning Central Cloud Service - Hosted 1,000 Records"},
             {"SalesCloudServiceAccountsCreated_id", "Account Records Created Metrics"},
             {"SalesCloudServiceAccountsCreated_cid", "Accounts Created"},
             {"SalesCloudServiceAccountsModified_id", "Account Records Modified Metrics"},
             {"SalesCloudServiceAccountsModified_cid", "Accounts Modified"},
             {"SalesCloudServiceSalesForecastsCreated_id", "Sales Forecast Records Created Metrics"},
             {"SalesCloudServiceSalesForecastsCreated_cid", "Sales Forecasts Created"},
             {"SalesCloudServiceSalesForecastsModified_id", "Sales Forecast Records Modified Metrics"},
             {"SalesCloudServiceSalesForecastsModified_cid", "Sales Forecasts Modified"},
             {"SalesCloudServiceContactsCreated_id", "Contact Records Created Metrics"},
             {"SalesCloudServiceContactsCreated_cid", "Contacts Created"},
             {"SalesCloudServiceContactsModified_id", "Contact Records Modified Metrics"},
             {"SalesCloudServiceContactsModified_cid", "Contacts Modified"},
             {"SalesCloudServiceTotalAccounts_id", "Account Records Metrics"},
             {"SalesCloudServiceTotalAccounts_cid", "Sales Cloud Service - Accounts"},
             {"SalesCloudServiceTotalAccounts_cd", "Total Accounts"},
             {"SalesCloudServiceTotalContacts_id", "Contact Records Metrics"},
             {"SalesCloudServiceTotalContacts_cid", "Sales Cloud Service - Contacts"},
             {"SalesCloudServiceTotalContacts_cd", "Total Contacts"},
             {"SalesCloudServiceTotalActivities_id", "Activity Records Metrics"},
             {"SalesCloudServiceTotalActivities_cid", "Sales Cloud Service - Activities"},
             {"SalesCloudServiceTotalActivities_cd", "Total Activities"},
             {"SalesCloudServiceTotalOpportunities_id", "Opportunity Records Metrics"},
             {"SalesCloudServiceTotalOpportunities_cid", "Sales Cloud Service - Opportunities"},
             {"SalesCloudServiceTotalOpportunities_cd", "Total Opportunities"},
             {"SalesCloudServiceLeads_id", "Lead Records Metrics"},
             {"SalesCloudServiceLeads_cid", "Sales Cloud Service - Leads"},
             {"SalesCloudServiceLeads_cd", "Leads"},
             {"SalesCloudServiceSalesForecasts_id", "Sales Forecast Records Metrics"},
             {"SalesCloudServiceSalesForecasts_cid", "Sales Cloud Service - Sales Forecasts"},
             {"SalesCloudServiceSalesForecasts_cd", "Sales Forecasts"},
             {"ExpensesCloudServiceHostedExpenseReport_id", "Expenses Cloud Service - Hosted Expense Report"},
             {"AutomatedInvoiceProcessingCloudServiceHosted1000Records_id", "Automated Invoice Processing Cloud Service-Hosted 1,000 Records"},
             {"ProjectResourceManagementCloudServiceManagedResources_id", "Project Resource Management Cloud Service - Managed Resources"},
             {"UniqueUsersDaily_id", "Unique Users - Daily"},
             {"UniqueUsersDaily_cd", "Daily"},
             {"UniqueUsersWeekly_id", "Unique Users - Weekly"},
             {"UniqueUsersWeekly_cd", "Weekly"},
        //HCM Metrics
             {"GlobalHumanResourcesBaseCloudServiceHostedEmployees_id", "Global Human Resources Base Cloud Service - Hosted Employees"},
             {"GlobalHumanResourcesBaseCloudServiceHostedEmployees_cd", "Hosted Employees"},
             {"CareerDevelopmentCloudServiceHostedNamedUsers_id", "Career Development Cloud Service - Hosted Named Users"},
             {"CareerDevelopmentCloudServiceHostedNamedUsers_cid", "Career Development Cloud Service"},
             {"CareerDevelopmentCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"GlobalPayrollCloudServiceHostedNamedUsers_id", "Global Payroll Cloud Service - Hosted Named Users"},
             {"GlobalPayrollCloudServiceHostedNamedUsers_cid", "Global Payroll Cloud Service"},
             {"GoalManagementCloudServiceHostedNamedUsers_id", "Goal Management Cloud Service - Hosted Named Users"},
             {"GoalManagementCloudServiceHostedNamedUsers_cid", "Goal Management Cloud Service"},
             {"PerformanceManagementCloudServiceHostedNamedUsers_id", "Performance Management Cloud Service - Hosted Named Users"},
             {"PerformanceManagementCloudServiceHostedNamedUsers_cid", "Performance Management Cloud Service"},
             {"TalentReviewandSuccessionManagementCloudServiceUsers_id", "Talent Review and Succession Management Cloud Service - Users"},
             {"TimeandLaborCloudServiceHostedNamedUsers_id", "Time and Labor Cloud Service - Hosted Named Users"},
             {"TimeandLaborCloudServiceHostedNamedUsers_cid", "Time and Labor Cloud Service"},
             {"WorkforceCompensationCloudServiceHostedNamedUsers_id", "Workforce Compensation Cloud Service - Hosted Named Users"},
             {"WorkforceCompensationCloudServiceHostedNamedUsers_cid", "Workforce Compensation Cloud Service"},
             {"WorkforceReputationManagementCloudServiceUsers_id", "Workforce Reputation Management Cloud Service - Users"},

        //Procurement Cloud Service Metrics
             {"SourcingCloudServiceHostedNamedUsers_id", "Sourcing Cloud Service - Hosted Named Users"},
             {"SourcingCloudServiceHostedNamedUsers_cid", "Sourcing Cloud Service"},
             {"PurchasingOrSelfServiceProcurementCloudServiceUsers_id", "Purchasing or Self Service Procurement Cloud Service - Users"},
             {"PurchasingOrSelfServiceProcurementCloudServiceUsers_cid", "Purchasing or Self Service Procurement Cloud Service"},
             {"SupplierPortalCloudServiceHostedNamedUsers_id", "Supplier Portal Cloud Service - Hosted Named Users"},
             {"SupplierPortalCloudServiceHostedNamedUsers_cid", "Supplier Portal Cloud Service"},
             {"SupplierQualificationManagementCloudServiceUsers_id", "Supplier Qualification Management Cloud Service - Users"},
             {"PurchasingCloudServiceHostedNamedUsers_id", "Purchasing Cloud Service - Hosted Named Users"},
             {"PurchasingCloudServiceHostedNamedUsers_cid", "Purchasing Cloud Service"},

        //Projects Cloud Service Metrics
             {"FinancialsCloudServiceHostedNamedUsers_id", "Financials Cloud Service - Hosted Named Users"},
             {"FinancialsCloudServiceHostedNamedUsers_cid", "Financials Cloud Service"},
             {"AdvancedCollectionsCloudServiceHostedNamedUsers_id", "Advanced Collections Cloud Service - Hosted Named Users"},
             {"AdvancedCollectionsCloudServiceHostedNamedUsers_cid", "Advanced Collections Cloud Service"},
             {"ProjectCostingCloudServiceHostedNamedUsers_id", "Project Financials Cloud Service - Hosted Named Users"},
             {"ProjectCostingCloudServiceHostedNamedUsers_cid", "Project Financials Cloud Service"},
             {"ProjectBillingCloudServiceHostedNamedUsers_id", "Project Contract Billing Cloud Service - Hosted Named Users"},
             {"ProjectBillingCloudServiceHostedNamedUsers_cid", "Project Contract Billing Cloud Service"},
             {"ProjectManagementCloudServiceHostedNamedUsers_id", "Project Management Cloud Service - Hosted Named Users"},
             {"ProjectManagementCloudServiceHostedNamedUsers_cid", "Project Management Cloud Service"},
             {"TaskManagementCloudServiceHostedNamedUsers_id", "Task Management Cloud Service - Hosted Named Users"},
             {"TaskManagementCloudServiceHostedNamedUsers_cid", "Task Management Cloud Service"},
             {"GrantsManagementCloudServiceHostedNamedUsers_id", "Grants Management Cloud Service - Hosted Named Users"},
             {"GrantsManagementCloudServiceHostedNamedUsers_cid", "Grants Management Cloud Service"},

        //SCM Cloud Service Metrics
             {"InventoryManagementCloudServiceHostedNamedUsers_id", "Inventory Management Cloud Service - Hosted Named Users"},
             {"InventoryManagementCloudServiceHostedNamedUsers_cid", "Inventory Management Cloud Service"},
             {"ManufacturingCloudServiceHostedNamedUsers_id", "Manufacturing Cloud Service - Hosted Named Users"},
             {"ManufacturingCloudServiceHostedNamedUsers_cid", "Manufacturing Cloud Service"},
             {"InnovationManagementIdeationCloudServiceUsers_id", "Innovation Management Ideation Cloud Service - Users"},
             {"InnovationManagementCloudServiceHostedNamedUsers_id", "Innovation Management Cloud Service - Hosted Named Users"},
             {"InnovationManagementCloudServiceHostedNamedUsers_cid", "Innovation Management Cloud Service"},
             {"OrderManagementUserCloudServiceHostedNamedUsers_id", "Order Management User Cloud Service - Hosted Named Users"},
             {"OrderManagementUserCloudServiceHostedNamedUsers_cid", "Order Management User Cloud Service"},
             {"ConfiguratorModelingCloudServiceHostedNamedUsers_id", "Configurator Modeling Cloud Service - Hosted Named Users"},
             {"ConfiguratorModelingCloudServiceHostedNamedUsers_cid", "Configurator Modeling Cloud Service"},
             {"PlanningCentralCloudServiceHostedNamedUsers_id", "Planning Central Cloud Service - Hosted Named Users"},
             {"PlanningCentralCloudServiceHostedNamedUsers_cid", "Planning Central Cloud Service"},
             {"GlobalOrderPromisingUserCloudServiceHostedNamedUsers_id", "Global Order Promising User Cloud Service - Hosted Named Users"},
             {"GlobalOrderPromisingUserCloudServiceHostedNamedUsers_cid", "Global Order Promising User Cloud Service"},
             {"ProductDevelopmentCloudServiceHostedNamedUsers_id", "Product Development Cloud Service - Hosted Named Users"},
             {"ProductDevelopmentCloudServiceHostedNamedUsers_cid", "Product Development Cloud Service"},

        //Business Metrics Monitoring Credentials
            {"BUS_MON_CRED_SET", "Business Metrics Monitoring Credential Set"},

        // Sales Cloud Service Business Metrics Conditions
             {"ProductHubHosted1000Records_cond", "The value for Product Hub Cloud Service - Hosted 1,000 Records is {0}."},
             {"ProductHubPortalHosted1000Records_cond", "The value for Product Hub Portal Cloud Service - Hosted 1,000 Records is {0}."},
             {"OrderManagementHosted1000Records_cond", "The value for Order Management Cloud Service - Hosted 1,000 Records is {0}."},
             {"ConfiguratorHosted1000Records_cond", "The value for Configurator Cloud Service - Hosted 1,000 Records is {0}."},
             {"GlobalOrderPromisingHosted1000Records_cond", "The value for Global Order Promising Cloud Service - Hosted 1,000 Records is {0}."},
             {"PlanningCentralHosted1000Records_cond", "The value for Planning Central Cloud Service - Hosted 1,000 Records is {0}."},
             {"AccountsCreated_cond", "The value for Accounts Created is {0}."},
             {"AccountsModified_cond", "The value for Accounts Modified is {0}."},
             {"SalesForecastsCreated_cond", "The value for Sales Forecasts Created is {0}."},
             {"SalesForecastsModified_cond", "The value for Sales Forecasts Modified is {0}."},
             {"ContactsCreated_cond", "The value for Contacts Created is {0}."},
             {"ContactsModified_cond", "The value for Contacts Modified is {0}."},
             {"TotalAccounts_cond", "The value for Sales Cloud Service - Accounts is {0}."},
             {"TotalContacts_cond", "The value for Sales Cloud Service - Contacts is {0}."},
             {"TotalActivities_cond", "The value for Sales Cloud Service - Activities is {0}."},
             {"TotalOpportunities_cond", "The value for Sales Cloud Service - Opportunities is {0}."},
             {"Leads_cond", "The value for Sales Cloud Service - Leads is {0}."},
             {"SalesForecasts_cond", "The value for Sales Cloud Service - Sales Forecasts is {0}."},
             {"HostedExpenseReport_cond", "The value for Expenses Cloud Service - Hosted Expense Report is {0}."},
             {"AutomatedInvoiceProcessingHosted1000Records_cond", "The value for Automated Invoice Processing Cloud Service - Hosted 1,000 Records is {0}."},
             {"ManagedResources_cond", "The value for Project Resource Management Cloud Service - Managed Resources is {0}."},
             {"Daily_cond", "The value for Unique Users - Daily is {0}."},
             {"Weekly_cond", "The value for Unique Users - Weekly is {0}."},

        //HCM Metrics Conditions
             {"HostedEmployees_cond", "The value for Global Human Resources Base Cloud Service - Hosted Employees is {0}."},
             {"CareerDevelopmentHostedNamedUsers_cond", "The value for Career Development Cloud Service is {0}."},
             {"GlobalPayrollHostedNamedUsers_cond", "The value for Global Payroll Cloud Service is {0}."},
             {"GoalManagementHostedNamedUsers_cond", "The value for Goal Management Cloud Service is {0}."},
             {"PerformanceManagementHostedNamedUsers_cond", "The value for Performance Management Cloud Service is {0}."},
             {"TalentReviewandSuccessionManagementHostedNamedUsers_cond", "The value for Talent Review and Succession Management Cloud Service - Users is {0}."},
             {"TimeandLaborHostedNamedUsers_cond", "The value for Time and Labor Cloud Service is {0}."},
             {"WorkforceCompensationHostedNamedUsers_cond", "The value for Workforce Compensation Cloud Service is {0}."},
             {"WorkforceReputationManagementHostedNamedUsers_cond", "The value for Workforce Reputation Management Cloud Service - Users is {0}."},

        //Procurement Cloud Service Metrics Conditions
             {"SourcingHostedNamedUsers_cond", "The value for Sourcing Cloud Service is {0}."},
             {"PurchasingOrSelfServiceProcurementHostedNamedUsers_cond", "The value for Purchasing Or Self Service Procurement Cloud Service is {0}."},
             {"SupplierPortalHostedNamedUsers_cond", "The value for Supplier Portal Cloud Service is {0}."},
             {"SupplierQualificationManagementHostedNamedUsers_cond", "The value for Supplier Qualification Management Cloud Service - Users is {0}."},
             {"PurchasingHostedNamedUsers_cond", "The value for Purchasing Cloud Service is {0}."},

        //Projects Cloud Service Metrics Conditions
             {"FinancialsHostedNamedUsers_cond", "The value for Financials Cloud Service is {0}."},
             {"AdvancedCollectionsHostedNamedUsers_cond", "The value for Advanced Collections Cloud Service is {0}."},
             {"ProjectCostingHostedNamedUsers_cond", "The value for Project Financials Cloud Service is {0}."},
             {"HostedNamedUsers_cond", "The value for Project Contract Billing Cloud Service is {0}."},
             {"ProjectManagementHostedNamedUsers_cond", "The value for Project Management Cloud Service is {0}."},
             {"TaskManagementHostedNamedUsers_cond", "The value for Task Management Cloud Service is {0}."},
             {"GrantsManagementHostedNamedUsers_cond", "The value for Grants Management Cloud Service is {0}."},

        //SCM Cloud Service Metrics Conditions
             {"InventoryManagementHostedNamedUsers_cond", "The value for Inventory Management Cloud Service is {0}."},
             {"ManufacturingHostedNamedUsers_cond", "The value for Manufacturing Cloud Service is {0}."},
             {"InnovationManagementIdeationHostedNamedUsers_cond", "The value for Innovation Management Ideation Cloud Service - Users is {0}."},
             {"InnovationManagementHostedNamedUsers_cond", "The value for Innovation Management Cloud Service is {0}."},
             {"OrderManagementHostedNamedUsers_cond", "The value for Order Management User Cloud Service is {0}."},
             {"ConfiguratorModelingHostedNamedUsers_cond", "The value for Configurator Modeling Cloud Service is {0}."},
             {"PlanningCentralHostedNamedUsers_cond", "The value for Planning Central Cloud Service is {0}."},
             {"GlobalOrderPromisingUserHostedNamedUsers_cond", "The value for Global Order Promising User Cloud Service is {0}."},
             {"ProductDevelopmentHostedNamedUsers_cond", "The value for Product Development Cloud Service is {0}."},

             {"StatisticDateJava_d", "Timestamp"},

             {"ProductHubCloudServiceHosted1000Records_cid", "Product Hub Cloud Service - Hosted 1,000 Records"},
             {"ProductHubPortalCloudServiceHosted1000Records_cid", "Product Hub Portal Cloud Service - Hosted 1,000 Records"},
             {"ProductHubPortalCloudServiceHosted1000Records_cd", "Hosted 1,000 Records"},
             {"OrderManagementCloudServiceHosted1000Records_cid", "Order Management Cloud Service - Hosted 1,000 Records"},
             {"OrderManagementCloudServiceHosted1000Records_cd", "Hosted 1,000 Records"},
             {"ConfiguratorCloudServiceHosted1000Records_cid", "Configurator Cloud Service - Hosted 1,000 Records"},
             {"ConfiguratorCloudServiceHosted1000Records_cd", "Hosted 1,000 Records"},
             {"GlobalOrderPromisingCloudServiceHosted1000Records_cid", "Global Order Promising Cloud Service - Hosted 1,000 Records"},
             {"GlobalOrderPromisingCloudServiceHosted1000Records_cd", "Hosted 1,000 Records"},
             {"PlanningCentralCloudServiceHosted1000Records_cid", "Planning Central Cloud Service - Hosted 1,000 Records"},
             {"PlanningCentralCloudServiceHosted1000Records_cd", "Hosted 1,000 Records"},

             {"SalesCloudServiceAccountsCreated_cd", "Accounts Created"},
             {"SalesCloudServiceAccountsModified_cd", "Accounts Modified"},
             {"SalesCloudServiceSalesForecastsCreated_cd", "Sales Forecasts Created"},
             {"SalesCloudServiceSalesForecastsModified_cd", "Sales Forecasts Modified"},
             {"SalesCloudServiceContactsCreated_cd", "Contacts Created"},
             {"SalesCloudServiceContactsModified_cd", "Contacts Modified"},

             {"ExpensesCloudServiceHostedExpenseReport_cid", "Expenses Cloud Service - Hosted Expense Report"},
             {"ExpensesCloudServiceHostedExpenseReport_cd", "Expenses Cloud Service - Hosted Expense Report"},
             {"AutomatedInvoiceProcessingCloudServiceHosted1000Records_cid", "Automated Invoice Processing Cloud Service-Hosted 1,000 Records"},
             {"AutomatedInvoiceProcessingCloudServiceHosted1000Records_cd", "Automated Invoice Processing Cloud Service-Hosted 1,000 Records"},
             {"ProjectResourceManagementCloudServiceManagedResources_cid", "Project Resource Management Cloud Service - Managed Resources"},
             {"ProjectResourceManagementCloudServiceManagedResources_cd", "Project Resource Management Cloud Service - Managed Resources"},
             {"UniqueUsersDaily_cid", "Unique Users - Daily"},
             {"UniqueUsersWeekly_cid", "Unique Users - Weekly"},
             {"GlobalHumanResourcesBaseCloudServiceHostedEmployees_cid", "Global Human Resources Base Cloud Service - Hosted Employees"},
             {"GlobalPayrollCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"GoalManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"PerformanceManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"TalentReviewandSuccessionManagementCloudServiceUsers_cid", "Talent Review and Succession Management Cloud Service - Users"},
             {"TalentReviewandSuccessionManagementCloudServiceUsers_cd", "Hosted Named Users"},

             {"TimeandLaborCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"WorkforceCompensationCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"WorkforceReputationManagementCloudServiceUsers_cid", "Workforce Reputation Management Cloud Service - Users"},
             {"WorkforceReputationManagementCloudServiceUsers_cd", "Hosted Named Users"},
             {"SourcingCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"PurchasingOrSelfServiceProcurementCloudServiceUsers_cd", "Hosted Named Users"},
             {"SupplierPortalCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"SupplierQualificationManagementCloudServiceUsers_cid", "Supplier Qualification Management Cloud Service - Users"},
             {"SupplierQualificationManagementCloudServiceUsers_cd", "Hosted Named Users"},
             {"PurchasingCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"FinancialsCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"AdvancedCollectionsCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"ProjectCostingCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"ProjectBillingCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"ProjectManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"TaskManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"GrantsManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"InventoryManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"ManufacturingCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"InnovationManagementIdeationCloudServiceUsers_cid", "Innovation Management Ideation Cloud Service - Users"},
             {"InnovationManagementIdeationCloudServiceUsers_cd", "Hosted Named Users"},

             {"InnovationManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"OrderManagementUserCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"ConfiguratorModelingCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"PlanningCentralCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"GlobalOrderPromisingUserCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"ProductDevelopmentCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},

        // Sales Cloud Service File Attachments Metrics
             {"SalesCloudServiceTotalFileAttachments_id", "Sales Cloud Service - Total File Attachments"},
             {"TotalFileAttachments_cd", "Total File Attachments"},
             {"SalesCloudServiceTotalFileAttachmentsByType_id", "Sales Cloud Service - Total File Attachments By Type"},
             {"FileAttachmentType_cid", "File Attachment Type"},
             {"TotalFileAttachmentsByType_cd", "Total File Attachments By Type"},
             {"SalesCloudServiceTotalSizeOfFileAttachments_id", "Sales Cloud Service - Total Size of File Attachments"},
             {"SalesCloudServiceTotalSizeOfFileAttachments_cid", "Sales Cloud Service - Total Size of File Attachments (MB)"},
             {"TotalSizeOfFileAttachments_cd", "Total Size of File Attachments (MB)"},
             {"SalesCloudServiceTotalSizeOfFileAttachmentsByType_id", "Sales Cloud Service - Total Size of File Attachments By Type"},
             {"SalesCloudServiceTotalSizeOfFileAttachmentsByType_cid", "Sales Cloud Service - Total Size of File Attachments By Type (MB)"},
             {"TotalSizeOfFileAttachmentsByType_cd", "Total Size of File Attachments By Type (MB)"},

        // Sales Cloud Service Custom Objects Metrics
             {"ObjectType_cid", "Object Type"},
             {"SalesCloudServiceCustomObjectsCreated_id", "Sales Cloud Service - Custom Objects Created"},
             {"CustomObjectsCreated_cid", "Custom Objects Created"},
             {"SalesCloudServiceCustomObjectsModified_id", "Sales Cloud Service - Custom Objects Modified"},
             {"CustomObjectsModified_cid", "Custom Objects Modified"},

        // Sales Cloud Service File Attachments and Custom Objects Metrics Conditions
             {"TotalFileAttachments_cond", "The value for Sales Cloud Service Total File Attachments is {0}."},
             {"TotalFileAttachmentsByType_cond", "The value for Sales Cloud Service Total File Attachments By Type for {0} is {1}."},
             {"TotalSizeOfFileAttachments_cond", "The value for Sales Cloud Service Total Size Of File Attachments is {0} (MB)."},
             {"TotalSizeOfFileAttachmentsByType_cond", "The value for Sales Cloud Service Total Size Of File Attachments By Type for {0} is {1} (MB)."},
             {"CustomObjectsCreated_cond", "The value for Sales Cloud Service Custom Objects Created for {0} is {1}."},
             {"CustomObjectsModified_cond", "The value for Sales Cloud Service Custom Objects Modified for {0} is {1}."},

        //Job Timeline - cancelling and stuck jobs
             {"CancellingJobDetails", "Cancelling Job Details"},
             {"CancellingTime_id", "Cancelling Time (min)"},
             {"JobProgress", "Job Progress"},
             {"ElapsedUpdateTime_id", "Elapsed Update Time (min)"},

             {"CancellingJobDetails_CancellingTime_cond", "Request {0} for job {1}, product {2} id has been cancelling for {3} minutes."},
             {"JobProgress_ElapsedUpdateTime_cond", "Request {0} for job {1}, product {2} id hasn't reported progress for {3} minutes."},

        //Job Timeline - Delta Style Metrics
             {"CompletedJobsDetailsByDisplayNameDelta","Completed Jobs Details By Display Name Delta"},
             {"DeltaCompletions_id","Delta Completions"},
             {"DeltaFailures_id","Delta Failures"},
             {"DeltaElapsedTime_id","Delta Elapsed Time (ms)"},

        // Supply Chain Cloud Service Business Metrics
             {"DemandManagementCloudServiceHosted1000Records_id", "Demand Management Cloud Service - Hosted 1,000 Records"},
             {"DemandManagementCloudServiceHosted1000Records_cd", "Hosted 1,000 Records"},
             {"DemandManagementCloudServiceHosted1000Records_cid", "Demand Management Cloud Service - Hosted 1,000 Records"},
             {"SupplyPlanningCloudServiceHosted1000Records_id", "Supply Planning Cloud Service - Hosted 1,000 Records"},
             {"SupplyPlanningCloudServiceHosted1000Records_cd", "Hosted 1,000 Records"},
             {"SupplyPlanningCloudServiceHosted1000Records_cid", "Supply Planning Cloud Service - Hosted 1,000 Records"},
             {"SalesOpsPlanningCloudServiceHosted1000Records_id", "Sales Operations Planning Cloud Service - Hosted 1,000 Records"},
             {"SalesOpsPlanningCloudServiceHosted1000Records_cd", "Hosted 1,000 Records"},
             {"SalesOpsPlanningCloudServiceHosted1000Records_cid", "Sales Operations Planning Cloud Service - Hosted 1,000 Records"},
        //SCM Cloud Service Metrics
             {"SupplyChainCollaborationCloudServiceHostedNamedUsers_id", "Supply Chain Collaboration Cloud Service - Hosted Named Users"},
             {"SupplyChainCollaborationCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"SupplyChainCollaborationCloudServiceHostedNamedUsers_cid", "Supply Chain Collaboration Cloud Service - Hosted Named Users"},
             {"MaintenanceCloudServiceHostedNamedUsers_id", "Maintenance Cloud Service - Hosted Named Users"},
             {"MaintenanceCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"MaintenanceCloudServiceHostedNamedUsers_cid", "Maintenance Cloud Service - Hosted Named Users"},
             {"DemandManagementCloudServiceHostedNamedUsers_id", "Demand Management Cloud Service - Hosted Named Users"},
             {"DemandManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"DemandManagementCloudServiceHostedNamedUsers_cid", "Demand Management Cloud Service - Hosted Named Users"},
             {"SupplyPlanningCloudServiceHostedNamedUsers_id", "Supply Planning Cloud Service - Hosted Named Users"},
             {"SupplyPlanningCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"SupplyPlanningCloudServiceHostedNamedUsers_cid", "Supply Planning Cloud Service - Hosted Named Users"},
             {"SalesOpsPlanningCloudServiceHostedNamedUsers_id", "Sales Operations Planning Cloud Service - Hosted Named Users"},
             {"SalesOpsPlanningCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"SalesOpsPlanningCloudServiceHostedNamedUsers_cid", "Sales Operations Planning Cloud Service - Hosted Named Users"},
        // Supply Chain Cloud Service Business Metrics Conditions
             {"DemandManagementCloudServiceHosted1000Records_cond", "The value for Demand ManagementCloud Service - Hosted 1,000 Records is {0}."},
             {"SupplyPlanningCloudServiceHosted1000Records_cond", "The value for Supply Planning Cloud Service - Hosted 1,000 Records is {0}."},
             {"SalesOpsPlanningCloudServiceHosted1000Records_cond", "The value for Sales Operations Planning Cloud Service - Hosted 1,000 Records is {0}."},
        //SCM Cloud Service Metrics Conditions
             {"SupplyChainCollaborationCloudServiceHostedNamedUsers_cond", "The value for Supply Chain Collaboration Cloud Service is {0}."},
             {"MaintenanceCloudServiceHostedNamedUsers_cond", "The value for Maintenance Cloud Service is {0}."},
             {"DemandManagementCloudServiceHostedNamedUsers_cond", "The value for Demand Management Cloud Service is {0}."},
             {"SupplyPlanningCloudServiceHostedNamedUsers_cond", "The value for Supply Planning Cloud Service is {0}."},
             {"SalesOpsPlanningCloudServiceHostedNamedUsers_cond", "The value for Sales Operations Planning Cloud Service is {0}."},


        //SCS Metrics
             {"CRMCloudServiceHostedNamedUsers_id", "CRM Cloud Service - Hosted Named Users"},
             {"CRMCloudServiceHostedNamedUsers_cid", "CRM Cloud Service - Hosted Named Users"},
             {"CRMCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"CRMCloudServiceHostedNamedUsers_cond", "The value for CRM Cloud Service Hosted Named Users is {0}."},

             {"CRMCloudServiceVerticalInstalled_id", "CRM Cloud Service - Vertical Installed"},
             {"CRMCloudServiceVerticalInstalled_cid", "CRM Cloud Service - Vertical Installed"},
             {"CRMCloudServiceVerticalInstalled_cd", "Vertical Installed"},
             {"CRMCloudServiceVerticalInstalled_cond", "The value for CRM Cloud Service Vertical Installed is {0}."},

             {"CRMCloudServiceVerticalHostedNamedUsers_id", "CRM Cloud Service Vertical - Hosted Named Users"},
             {"CRMCloudServiceVerticalHostedNamedUsers_cid", "CRM Cloud Service Vertical - Hosted Named Users"},
             {"CRMCloudServiceVerticalHostedNamedUsers_cd", "Vertical Hosted Named Users"},
             {"CRMCloudServiceVerticalHostedNamedUsers_cond", "The value for CRM Cloud Service Vertical - Hosted Named Users is {0}."},

             {"CRMCloudServicePRMForPartnersHostedNamedUsers_id", "CRM Cloud Service PRM for Partners - Hosted Named Users"},
             {"CRMCloudServicePRMForPartnersHostedNamedUsers_cid", "CRM Cloud Service PRM for Partners - Hosted Named Users"},
             {"CRMCloudServicePRMForPartnersHostedNamedUsers_cd", "PRM for Partners Hosted Named Users"},
             {"CRMCloudServicePRMForPartnersHostedNamedUsers_cond", "The value for CRM Cloud Service PRM For Partners - Hosted Named Users is {0}."},

             {"CRMCloudServicePRMForChannelManagersHostedNamedUsers_id", "CRM Cloud Service PRM for Channel Managers - Hosted Named Users"},
             {"CRMCloudServicePRMForChannelManagersHostedNamedUsers_cid", "CRM Cloud Service PRM for Channel Managers - Hosted Named Users"},
             {"CRMCloudServicePRMForChannelManagersHostedNamedUsers_cd", "PRM for Channel Managers Hosted Named Users"},
             {"CRMCloudServicePRMForChannelManagersHostedNamedUsers_cond", "The value for CRM Cloud Service PRM For Channel Managers - Hosted Named Users is {0}."},

             {"CRMCloudServiceCDMHostedNamedUsers_id", "CRM Cloud Service CDM - Hosted Named Users"},
             {"CRMCloudServiceCDMHostedNamedUsers_cid", "CRM Cloud Service CDM - Hosted Named Users"},
             {"CRMCloudServiceCDMHostedNamedUsers_cd", "CDM Hosted Named Users"},
             {"CRMCloudServiceCDMHostedNamedUsers_cond", "The value for CRM Cloud Service CDM - Hosted Named Users is {0}."},

             {"CRMCloudServiceCobrowseHostedNamedUsers_id", "CRM Cloud Service Co-browse - Hosted Named Users"},
             {"CRMCloudServiceCobrowseHostedNamedUsers_cid", "CRM Cloud Service Co-browse - Hosted Named Users"},
             {"CRMCloudServiceCobrowseHostedNamedUsers_cd", "Co-browse Hosted Named Users"},
             {"CRMCloudServiceCobrowseHostedNamedUsers_cond", "The value for CRM Cloud Service Co-browse - Hosted Named Users is {0}."},

             {"CRMCloudServiceChatHostedNamedUsers_id", "CRM Cloud Service Chat - Hosted Named Users"},
             {"CRMCloudServiceChatHostedNamedUsers_cid", "CRM Cloud Service Chat - Hosted Named Users"},
             {"CRMCloudServiceChatHostedNamedUsers_cd", "Chat Hosted Named Users"},
             {"CRMCloudServiceChatHostedNamedUsers_cond", "The value for CRM Cloud Service Chat - Hosted Named Users is {0}."},

             {"QualityManagementCloudServiceHostedNamedUsers_id", "Quality Management Cloud Service - Hosted Named Users"},
             {"QualityManagementCloudServiceHostedNamedUsers_cid", "Quality Management Cloud Service - Hosted Named Users"},
             {"QualityManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"QualityManagementCloudServiceHostedNamedUsers_cond", "The value for Quality Management Cloud Service is {0}."},


        //PSCR Cloud Service
             {"PSCRCloudServiceHostedNamedUsers_id", "PSCR Cloud Service - Hosted Named Users"},
             {"PSCRCloudServiceHostedNamedUsers_cid", "PSCR Cloud Service - Hosted Named Users"},
             {"PSCRCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"PSCRCloudServiceHostedNamedUsers_cond", "The value for PSCR Cloud Service is {0}."},

             {"PSCRCloudServiceCitizenAccountsCreatedDaily_id", "PSCR Cloud Service - Citizen Accounts Created Daily Metrics"},
             {"PSCRCloudServiceCitizenAccountsCreatedDaily_cid", "PSCR Cloud Service - Citizen Accounts Created Daily"},
             {"PSCRCloudServiceCitizenAccountsCreatedDaily_cd", "PSCR Cloud Service - Citizen Accounts Created Daily"},

             {"PSCRCloudServicePermitTypesCreatedDaily_id", "PSCR Cloud Service - Permit Types Created Daily Metrics"},
             {"PSCRCloudServicePermitTypesCreatedDaily_cid", "PSCR Cloud Service - Permit Types Created Daily"},
             {"PSCRCloudServicePermitTypesCreatedDaily_cd", "PSCR Cloud Service - Permit Types Created Daily"},

             {"PSCRCloudServicePermitApplicationsSubmittedDaily_id", "PSCR Cloud Service - Permit Applications Submitted Daily Metrics"},
             {"PSCRCloudServicePermitApplicationsSubmittedDaily_cid", "PSCR Cloud Service - Permit Applications Submitted Daily"},
             {"PSCRCloudServicePermitApplicationsSubmittedDaily_cd", "PSCR Cloud Service - Permit Applications Submitted Daily"},

             {"PSCRCloudServicePermitInspectionsCompletedDaily_id", "PSCR Cloud Service - Permit Inspections Completed Daily Metrics"},
             {"PSCRCloudServicePermitInspectionsCompletedDaily_cid", "PSCR Cloud Service - Permit Inspections Completed Daily"},
             {"PSCRCloudServicePermitInspectionsCompletedDaily_cd", "PSCR Cloud Service - Permit Inspections Completed Daily"},

             {"PSCRCloudServiceAveragePermitCompletionTime_id", "PSCR Cloud Service - Average Permit Completion Time Metrics"},
             {"PSCRCloudServiceAveragePermitCompletionTime_cid", "PSCR Cloud Service - Average Permit Completion Time (days)"},
             {"PSCRCloudServiceAveragePermitCompletionTime_cd", "PSCR Cloud Service - Average Permit Completion Time (days)"},


             {"CitizenAccountsCreatedDaily_cond","The value for PSCR Cloud Service Citizen Accounts Created Daily is {0}."},
             {"PermitTypesCreatedDaily_cond","The value for PSCR Cloud Service Permit Types Created Daily is {0}."},
             {"PermitApplicationsSubmittedDaily_cond","The value for PSCR Cloud Service Permit Applications Submitted Daily is {0}."},
             {"PermitInspectionsCompletedDaily_cond","The value for PSCR Cloud Service Permit Inspections Completed Daily is {0}."},
             {"AveragePermitCompletionTime_cond","The value for PSCR Cloud Service Average Permit Completion Time is {0}."},


        //Financials Cloud Service
             {"RevenueManagementCloudServiceHostedNamedUsers_id", "Revenue Management Cloud Service - Hosted Named Users"},
             {"RevenueManagementCloudServiceHostedNamedUsers_cid", "Revenue Management Cloud Service"},
             {"RevenueManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"RevenueManagementCloudServiceHostedNamedUsers_cond", "The value for Revenue Management Cloud Service is {0}."},

             {"EnterpriseResourcePlanningCloudServiceHostedNamedUsers_id", "Enterprise Resource Planning Cloud Service - Hosted Named Users"},
             {"EnterpriseResourcePlanningCloudServiceHostedNamedUsers_cid", "Enterprise Resource Planning Cloud Service"},
             {"EnterpriseResourcePlanningCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"EnterpriseResourcePlanningCloudServiceHostedNamedUsers_cond", "The value for Enterprise Resource Planning Cloud Service is {0}."},

             {"EnterpriseResourcePlanningforSSCloudServiceUsers_id", "Enterprise Resource Planning for Self Service Cloud Service - Hosted Named Users"},
             {"EnterpriseResourcePlanningforSSCloudServiceUsers_cid", "Enterprise Resource Planning for Self Service Cloud Service"},
             {"EnterpriseResourcePlanningforSSCloudServiceUsers_cd", "Hosted Named Users"},
             {"EnterpriseResourcePlanningforSSCloudServiceUsers_cond", "The value for Enterprise Resource Planning for Self Service Cloud Service is {0}."},

             {"FinancialReportingComplianceCloudServiceHostedNamedUsers_id", "Financial Reporting Compliance Cloud Service - Hosted Named Users"},
             {"FinancialReportingComplianceCloudServiceHostedNamedUsers_cid", "Financial Reporting Compliance Cloud Service"},
             {"FinancialReportingComplianceCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"FinancialReportingComplianceCloudServiceHostedNamedUsers_cond", "The value for Financial Reporting Compliance Cloud Service is {0}."},

             {"TimeandLaborforProjectsCloudServiceHostedNamedUsers_id", "Time and Labor for Projects Cloud Service - Hosted Named Users"},
             {"TimeandLaborforProjectsCloudServiceHostedNamedUsers_cid", "Time and Labor for Projects Cloud Service"},
             {"TimeandLaborforProjectsCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"TimeandLaborforProjectsCloudServiceHostedNamedUsers_cond", "The value for Time and Labor for Projects Cloud Service is {0}."},

             {"CRMCloudServiceLimitedHostedNamedUsers_id", "CRM Cloud Service Limited Users - Hosted Named Users"},
             {"CRMCloudServiceLimitedHostedNamedUsers_cid", "CRM Cloud Service - Limited Users"},
             {"CRMCloudServiceLimitedHostedNamedUsers_cd", "Hosted Named Users"},
             {"CRMCloudServiceLimitedHostedNamedUsers_cond", "The value for CRM Cloud Service Limited Users is {0}."},

             {"CRMCloudServiceAdaptiveIntelligentAppsforCXHostedNamedUsers_id", "CRM Cloud Service Adaptive Intelligent Apps for CX - Hosted Named Users"},
             {"CRMCloudServiceAdaptiveIntelligentAppsforCXHostedNamedUsers_cid", "CRM Cloud Service - Adaptive Intelligent Apps for CX"},
             {"CRMCloudServiceAdaptiveIntelligentAppsforCXHostedNamedUsers_cd", "Hosted Named Users"},
             {"CRMCloudServiceAdaptiveIntelligentAppsforCXHostedNamedUsers_cond", "The value for CRM Cloud Service Adaptive Intelligent Apps for CX is {0}."},

             {"CRMCloudServiceSalesPerformanceManagementHostedNamedUsers_id", "CRM Cloud Service Sales Performance Management Cloud Service - Hosted Named Users"},
             {"CRMCloudServiceSalesPerformanceManagementHostedNamedUsers_cid", "CRM Cloud Service - Sales Performance Management Cloud Service"},
             {"CRMCloudServiceSalesPerformanceManagementHostedNamedUsers_cd", "Hosted Named Users"},
	         {"CRMCloudServiceSalesPerformanceManagementHostedNamedUsers_cond", "The value of Hosted Named Users"
	             + " for CRM Cloud Service"
	             + " Sales Performance Management Cloud Service"
	             + " is {0}."},

        // Sales Cloud Service Custom Objects Metrics
        	 {"SalesCloudServiceCustomObjects_id", "Sales Cloud Service - Custom Objects"},
        	 {"SalesCloudServiceCustomObjects_cid", "Sales Cloud Service - Custom Objects"},
        	 {"SalesCloudServiceCustomObjects_cd", "Custom Objects"},
        	 {"SalesCloudServiceCustomObjects_cond", "The value for Sales Cloud Service Custom Objects is {0}."},

        // Sales Cloud Service IC Transactions Metrics
        	 {"SalesCloudServiceICTransactions_id", "Sales Cloud Service - IC Transactions"},
        	 {"SalesCloudServiceICTransactions_cid", "Sales Cloud Service - IC Transactions"},
        	 {"SalesCloudServiceICTransactions_cd", "IC Transactions"},
        	 {"SalesCloudServiceICTransactions_cond", "The value for Sales Cloud Service IC Transactions is {0}."},

        //Procurement Cloud Service
             {"ProcurementCloudServiceHostedNamedUsers_id", "Procurement Cloud Service - Hosted Named Users"},
             {"ProcurementCloudServiceHostedNamedUsers_cid", "Procurement Cloud Service"},
             {"ProcurementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"ProcurementCloudServiceHostedNamedUsers_cond", "The value of Hosted Named Users"
	             + " for Procurement Cloud Service"
	             + " is {0}."},

             {"ProcurementForSelfServiceCloudServiceHostedNamedUsers_id", "Procurement for Self Service Cloud Service - Hosted Named Users"},
             {"ProcurementForSelfServiceCloudServiceHostedNamedUsers_cid", "Procurement for Self Service Cloud Service"},
             {"ProcurementForSelfServiceCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
             {"ProcurementForSelfServiceCloudServiceHostedNamedUsers_cond", "The value of Hosted Named Users"
	             + " for Procurement for Self Service Cloud Service"
	             + " is {0}."},

        //SCM Cloud Service
        	 {"OFOrderManagementCloudServiceHostedNamedUsers_id", "Oracle Fusion Order Management Cloud Service - Hosted Named Users"},
        	 {"OFOrderManagementCloudServiceHostedNamedUsers_cid", "Oracle Fusion Order Management Cloud Service"},
        	 {"OFOrderManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
        	 {"OFOrderManagementCloudServiceHostedNamedUsers_cond", "The value of Hosted Named Users"
	             + " for Oracle Fusion Order Management Cloud Service"
	             + " is {0}."},

        	 {"OFSupplyPlanningCloudServiceHostedNamedUsers_id", "Oracle Fusion Supply Planning Cloud Service - Hosted Named Users"},
        	 {"OFSupplyPlanningCloudServiceHostedNamedUsers_cid", "Oracle Fusion Supply Planning Cloud Service"},
        	 {"OFSupplyPlanningCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
        	 {"OFSupplyPlanningCloudServiceHostedNamedUsers_cond", "The value of Hosted Named Users"
	             + " for Oracle Fusion Supply Planning Cloud Service"
	             + " is {0}."},

        	 {"OFSalesOpsPlanningCloudServiceHostedNamedUsers_id", "Oracle Fusion Sales and Operations Planning Cloud Service - Hosted Named Users"},
        	 {"OFSalesOpsPlanningCloudServiceHostedNamedUsers_cid", "Oracle Fusion Sales and Operations Planning Cloud Service"},
        	 {"OFSalesOpsPlanningCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
        	 {"OFSalesOpsPlanningCloudServiceHostedNamedUsers_cond", "The value of Hosted Named Users"
	             + " for Oracle Fusion Sales and Operations Planning Cloud Service"
	             + " is {0}."},

        	 {"OFDemandManagementCloudServiceHostedNamedUsers_id", "Oracle Fusion Demand Management Cloud Service - Hosted Named Users"},
        	 {"OFDemandManagementCloudServiceHostedNamedUsers_cid", "Oracle Fusion Demand Management Cloud Service"},
        	 {"OFDemandManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
        	 {"OFDemandManagementCloudServiceHostedNamedUsers_cond", "The value of Hosted Named Users"
	             + " for Oracle Fusion Demand Management Cloud Service"
	             + " is {0}."},

        	 {"OFProductManagementCloudServiceHostedNamedUsers_id", "Oracle Fusion Product Management Cloud Service - Hosted Named Users"},
        	 {"OFProductManagementCloudServiceHostedNamedUsers_cid", "Oracle Fusion Product Management Cloud Service"},
        	 {"OFProductManagementCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
        	 {"OFProductManagementCloudServiceHostedNamedUsers_cond", "The value of Hosted Named Users"
	             + " for Oracle Fusion Product Management Cloud Service"
	             + " is {0}."},

        	 {"OFSupplyChainManagementLimitedCloudServiceHostedNamedUsers_id", "Oracle Fusion Supply Chain Management Limited Cloud Service - Hosted Named Users"},
        	 {"OFSupplyChainManagementLimitedCloudServiceHostedNamedUsers_cid", "Oracle Fusion Supply Chain Management Limited Cloud Service"},
        	 {"OFSupplyChainManagementLimitedCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
        	 {"OFSupplyChainManagementLimitedCloudServiceHostedNamedUsers_cond", "The value of Hosted Named Users"
	             + " for Oracle Fusion Supply Chain Management Limited Cloud Service"
	             + " is {0}."},

        	 {"OFSupplyChainExecutionCloudServiceHostedNamedUsers_id", "Oracle Fusion Supply Chain Execution Cloud Service - Hosted Named Users"},
        	 {"OFSupplyChainExecutionCloudServiceHostedNamedUsers_cid", "Oracle Fusion Supply Chain Execution Cloud Service"},
        	 {"OFSupplyChainExecutionCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
        	 {"OFSupplyChainExecutionCloudServiceHostedNamedUsers_cond", "The value of Hosted Named Users"
        	     + " for Oracle Fusion Supply Chain Execution Cloud Service"
        	     + " is {0}."},

        //Learning Cloud Service
        	 {"LearningCloudServiceHostedNamedUsers_id", "Learning Cloud Service - Hosted Named Users"},
        	 {"LearningCloudServiceHostedNamedUsers_cid", "Learning Cloud Service"},
        	 {"LearningCloudServiceHostedNamedUsers_cd", "Hosted Named Users"},
        	 {"LearningCloudServiceHostedNamedUsers_cond", "The value of Hosted Named Users"
        	     + " for Learning Cloud Service"
        	     + " is {0}."},

    };


}
