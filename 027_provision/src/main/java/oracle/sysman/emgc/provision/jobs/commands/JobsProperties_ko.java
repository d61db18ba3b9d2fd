package oracle.sysman.emgc.provision.jobs.commands;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the lookup work itself, so the only duty of this subclass is to hand
 * over the table from getContents. The class adds no constructor or state of its own.
 */
public class JobsProperties_ko extends ListResourceBundle
{
    /**
     * Each inner array must hold exactly two elements: a non-null String key and a non-null value.
     * ListResourceBundle rejects a null key or value when it loads the table. Several values, such
     * as ERR_GettingConnection, INFO_errURN, INFO_finishedExport, ERR_expCleanup, INFO_zipFiles
     * and INFO_createDir, contain {0} or {1} with doubled single quotes. If such a value is passed
     * through java.text.MessageFormat, each ''{0}'' turns into the argument wrapped in one pair of
     * literal quotes. Used as a plain string, the doubled quotes and braces stay as they are. Many
     * other values end in a colon, a space or \n, so any text placed after them continues the same
     * line or starts a new one.
     */
    private static final Object[][] CONTENTS =
            {
                    {
                            "ERR_GettingConnection",
                            "''{1}'' \uc791\uc5c5\uc5d0\uc11c \ud638\ucd9c\ub41c ''{0}'' \uba85\ub839\uc73c\ub85c \ub370\uc774\ud130\ubca0\uc774\uc2a4 \uc811\uc18d\uc744 \uc5bb\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingAssignmentRef",
                            "\uc9c0\uc815 \ucc38\uc870\ub97c \uc5bb\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingStagingRef",
                            "\uc2a4\ud14c\uc774\uc9c0 \ucc38\uc870 \uc5bb\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_StagingJobExecution",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc791\uc5c5 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_DiagnosticJobExecution",
                            "\uc9c4\ub2e8 \uc791\uc5c5 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CompJobExecution",
                            "\uad6c\uc131 \uc694\uc18c \uc2a4\ud14c\uc774\uc9c0 \uba85\ub839 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_linkJobExecution",
                            "\uad6c\uc131 \uc694\uc18c \ub9c1\ud06c \uba85\ub839 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ImgJobExecution",
                            "\uc774\ubbf8\uc9c0 \uc2a4\ud14c\uc774\uc9c0\ub97c \uc704\ud55c \uba85\ub839 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ResetJobExecution",
                            "\uc7ac\uc124\uc815 \uc791\uc5c5 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UpdateStageProgressJobExecution",
                            "\uac31\uc2e0 \uc900\ube44 \uc9c4\ud589\ub960 \uba85\ub839 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UpdateClusterStatus",
                            "\ud074\ub7ec\uc2a4\ud130 \uc0c1\ud0dc \uac31\uc2e0\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UpdateSuiteStatus",
                            "Suite \uc778\uc2a4\ud134\uc2a4 \uc0c1\ud0dc \uac31\uc2e0\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_SetParam",
                            "\uc791\uc5c5\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\ub97c \uc124\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uc9c0\uc815\uc774 \uc815\ud655\ud55c\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "ERR_ParamsInvalid",
                            "\uc791\uc5c5 \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingCompList",
                            "\uad6c\uc131 \uc694\uc18c \ubaa9\ub85d \uc0dd\uc131\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_StagingComp",
                            "\uad6c\uc131 \uc694\uc18c \uc900\ube44\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_fetchComp",
                            "\uad6c\uc131 \uc694\uc18c \uc778\ucd9c\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CreateCompDir",
                            "\uad6c\uc131 \uc694\uc18c \ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ExecuteRemoteCmd",
                            "\uc6d0\uaca9 \uba85\ub839 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_LinkCacheableComp",
                            "\uce90\uc2dc\uc5d0 \uc800\uc7a5\ud560 \uc218 \uc788\ub294 \uad6c\uc131 \uc694\uc18c\ub97c \ub9c1\ud06c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_LinkNonCacheableComp",
                            "\uce90\uc2dc\uc5d0 \uc800\uc7a5\ud560 \uc218 \uc5c6\ub294 \uad6c\uc131 \uc694\uc18c\ub97c \ub9c1\ud06c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_LinkCompDir",
                            "\ub9c1\ud06c\ub97c \uc0dd\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_StagingImg",
                            "\uc774\ubbf8\uc9c0\ub97c \uc900\ube44\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CreateImgDir",
                            "\uc774\ubbf8\uc9c0 \ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ResetHW",
                            "\ud558\ub4dc\uc6e8\uc5b4\ub97c \uc7ac\uc124\uc815\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UpdateProgress",
                            "\uc900\ube44 \uc9c4\ud589\ub960\uc744 \uac31\uc2e0\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingSuiteAssignmentRef",
                            "Suite \uc9c0\uc815 \ucc38\uc870\ub97c \uc5bb\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_NotASuiteAssignment",
                            "\uc801\ud569\ud55c Suite \uc9c0\uc815\uc774 \uc544\ub2d9\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ErrorInGettingUrn",
                            "URN\uc744 \uc5bb\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_SuiteJobFailed",
                            "Suite \uc791\uc5c5 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CheckSuiteJobFailed",
                            "Suite \ud655\uc778 \uc791\uc5c5 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingTargetStatusFailed",
                            "\ub300\uc0c1 \uc0c1\ud0dc\ub97c \uc5bb\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_NoTargetFound",
                            "\ub300\uc0c1\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingNextAssignmentFailed",
                            "\ub2e4\uc74c \uc9c0\uc815 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ReportKey",
                            "\uc624\ub958 \ubcf4\uace0 \uc911..."
                    },
                    {
                            "ERR_ResetFailed",
                            "\ub300\uc0c1 \ud558\ub4dc\uc6e8\uc5b4 \uc11c\ubc84\uac00 \uc7ac\uc124\uc815 \ud6c4 \uc2dc\uc791\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CopyPropertiesFailed",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84\uc5d0 \uc18d\uc131 \ud30c\uc77c \ubcf5\uc0ac\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_FailedToGetComponentManager",
                            "ComponentManager \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_FailedToGetComponentURN",
                            "\uad6c\uc131 \uc694\uc18c URN \uc5bb\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_FailedToGetComponentFromURN",
                            "URN\uc5d0\uc11c \uad6c\uc131 \uc694\uc18c \uc5bb\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ExceptionInCopyCompBinData",
                            "\uad6c\uc131 \uc694\uc18c\uc5d0\uc11c \uc774\uc9c4 \ub370\uc774\ud130\ub97c \ubcf5\uc0ac\ud558\ub294 \uc911 RemoteOperationException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CommExceptionInCopyCompBinData",
                            "\uad6c\uc131 \uc694\uc18c\uc5d0\uc11c \uc774\uc9c4 \ub370\uc774\ud130\ub97c \ubcf5\uc0ac\ud558\ub294 \uc911 CommException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_NullInput",
                            "\ub110 InputStream"
                    },
                    {
                            "ERR_AdvProp",
                            "\uad6c\uc131 \uc694\uc18c\uc5d0 \uace0\uae09 \uc18d\uc131 \ucd94\uac00\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_AddBinFileToComp",
                            "\uad6c\uc131 \uc694\uc18c\uc5d0 \uc774\uc9c4 \ud30c\uc77c \ucd94\uac00\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_IOExceptionInCopyCompyData",
                            "\uad6c\uc131 \uc694\uc18c\uc758 \uc774\uc9c4 \ub370\uc774\ud130\ub97c \ubcf5\uc0ac\ud558\ub294 \uc911 IOException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UpdateJobParam",
                            "\uc791\uc5c5 \uc5d4\uc9c4\uc744 \uc0ac\uc6a9\ud558\uc5ec \uc791\uc5c5 \ub9e4\uac1c\ubcc0\uc218\ub97c \uac31\uc2e0\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetCompManager",
                            "\uad6c\uc131 \uc694\uc18c \uad00\ub9ac\uc790 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetLinuxOsUrn",
                            "Linux OS \uad6c\uc131 \uc694\uc18c\uc758 URN \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetLinuxOsFromUrn",
                            "URN\uc5d0\uc11c Linux OS \uad6c\uc131 \uc694\uc18c \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetDefaultImageStageDirectUrn",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0 \uc2a4\ud14c\uc774\uc9c0 \uc9c0\uc2dc\uc5b4 URN \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetDefaultImagesUrn",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0 URN \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetImagesState",
                            "URN\uc5d0\uc11c \uc774\ubbf8\uc9c0 \uc0c1\ud0dc \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_NoHardwareServerFound",
                            "\uc785\ub825 URN\uc5d0 \ub300\ud55c HardwareServer\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetAssignmentFromHardware",
                            "\ud558\ub4dc\uc6e8\uc5b4\uc5d0\uc11c \uc9c0\uc815\uc744 \uac00\uc838\uc624\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_NoImageAssignment",
                            "\uc81c\uacf5\ub41c HardwareServer\uc640 \uc5f0\uad00\ub41c \uc774\ubbf8\uc9c0 \uc9c0\uc815\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RetrievingAssgnHardwareTgt",
                            "\uc9c0\uc815 \ud558\ub4dc\uc6e8\uc5b4 \ub300\uc0c1\uc744 \uac80\uc0c9\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParameterInvalidForClone",
                            "CloneDataCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CommandFailed",
                            "\uba85\ub839 \uc2e4\ud589 \uc2e4\ud328:"
                    },
                    {
                            "ERR_HardwareException",
                            "\uc791\uc5c5 \ub9e4\uac1c\ubcc0\uc218 \uc124\uc815 \uc911 HardwareException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_SettingJobParam",
                            "\uc791\uc5c5 \ub9e4\uac1c\ubcc0\uc218 \uc124\uc815 \uc911 \uc608\uc678 \uc0ac\ud56d \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ProvisionTargeturnNotFound",
                            "\uc911\ub2e8 \uc911... \ud504\ub85c\ube44\uc804 \ub300\uc0c1 URN\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_InstallFailure",
                            "\uc124\uce58 \uc2e4\ud328\uac00 \uac10\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub178\ub4dc \uc0c1\ud0dc\uac00 \uac31\uc2e0\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc885\ub8cc \uc911..."
                    },
                    {
                            "ERR_SQLUpdateJobParam",
                            "\uc791\uc5c5 \ub9e4\uac1c\ubcc0\uc218\ub97c \uac31\uc2e0\ud558\ub294 \uc911 SQLException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc885\ub8cc \uc911..."
                    },
                    {
                            "ERR_NoClusterNodesFound",
                            "\ud074\ub7ec\uc2a4\ud130\uc5d0 \ub300\ud55c \ub178\ub4dc\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForCheckCluster",
                            "CheckClusterCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_NotAClusterAssignment",
                            "\ud074\ub7ec\uc2a4\ud130 \uc9c0\uc815\uc774 \uc544\ub2d9\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UnableToGetClusterNodes",
                            "\uc911\ub2e8 \uc911... \ud074\ub7ec\uc2a4\ud130 \ub178\ub4dc \uc815\ubcf4\ub97c \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParameterInvalidForCheckDiagnostic",
                            "CheckDiagnosticCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CheckHWInstallStatus",
                            "\ud558\ub4dc\uc6e8\uc5b4 \uc124\uce58 \uc0c1\ud0dc\ub97c \ud655\uc778\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RetryAssignmentHWTgt",
                            "\uc9c0\uc815 \ud558\ub4dc\uc6e8\uc5b4 \ub300\uc0c1\uc744 \uac80\uc0c9\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_AddJobParam",
                            "\uc791\uc5c5 \ub9e4\uac1c\ubcc0\uc218\ub97c \ucd94\uac00\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForCheckClone",
                            "CheckCloneCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingInstallCredentials",
                            "\uc124\uce58 \uc778\uc99d\uc11c\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_NoTargetWithAssignment",
                            "\uc81c\uacf5\ub41c \uc9c0\uc815\uc73c\ub85c \ub300\uc0c1\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_NoNodesFoundForCluster",
                            "\ud074\ub7ec\uc2a4\ud130\uc5d0 \ub300\ud55c \ub178\ub4dc\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForCheckSuite",
                            "CheckSuiteCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CleanUpStagedDataFromRepository",
                            "\uc800\uc7a5\uc18c\uc5d0\uc11c \uc2a4\ud14c\uc774\uc9c0\ub41c \ub370\uc774\ud130 \uc815\ub9ac \uc2e4\ud328:"
                    },
                    {
                            "ERR_GettingHWRefFromHW",
                            "UpdateStageProgressCommand: \ud558\ub4dc\uc6e8\uc5b4\uc5d0 \ub300\ud55c \ud558\ub4dc\uc6e8\uc5b4 \ucc38\uc870\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForCleanupStage",
                            "CleanUpStageCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForCheckClone",
                            "CheckCloneDoneCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RetryAssignmentHardwareTGT",
                            "\uc9c0\uc815 \ud558\ub4dc\uc6e8\uc5b4 \ub300\uc0c1\uc744 \uac80\uc0c9\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForCloneData",
                            "CloneDataCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingClusterAssignment",
                            "\ud074\ub7ec\uc2a4\ud130 \uc9c0\uc815\uc744 \uac00\uc838\uc624\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_NoImageAssignment",
                            "\uc81c\uacf5\ub41c HardwareServer\uc640 \uc5f0\uad00\ub41c \uc774\ubbf8\uc9c0 \uc9c0\uc815\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetComponentManager",
                            "\uad6c\uc131 \uc694\uc18c \uad00\ub9ac\uc790 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingImage",
                            "\uc774\ubbf8\uc9c0\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetimageFromAssignment",
                            "\uc9c0\uc815\uc5d0\uc11c \uc774\ubbf8\uc9c0\ub97c \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingStagingStorage",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc800\uc7a5 \uc601\uc5ed\uc744 \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingStagingServerHostname",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84 \ud638\uc2a4\ud2b8 \uc774\ub984\uc744 \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingBaseImageDir",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84\uc5d0\uc11c \uae30\ubcf8 \uc774\ubbf8\uc9c0 \ub514\ub809\ud1a0\ub9ac\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CallingGetStageImageTempDir",
                            "getStageImageTempDir\uc744 \ud638\ucd9c\ud558\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CallGetImageUrl",
                            "getimageHwUrl\uc744 \ud638\ucd9c\ud558\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingStageTopLevel",
                            "\uc2a4\ud14c\uc774\uc9c0 \ucd5c\uc0c1\uc704 \ub808\ubca8 \ub514\ub809\ud1a0\ub9ac\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc2e4\ud328:"
                    },
                    {
                            "ERR_GettingImageComponent",
                            "\uc774\ubbf8\uc9c0 \uad6c\uc131 \uc694\uc18c\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_FailedUpdateJobParam",
                            "\uc791\uc5c5 \ub9e4\uac1c\ubcc0\uc218\ub97c \uac31\uc2e0\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_AssignmentUrnParamNotFound",
                            "\uc9c0\uc815 URN \ub9e4\uac1c\ubcc0\uc218\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_TgtNameParamNotFound",
                            "\ub300\uc0c1 \uc774\ub984 \ub9e4\uac1c\ubcc0\uc218\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ActionParamNotFound",
                            "\uc791\uc5c5 \ub9e4\uac1c\ubcc0\uc218\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParaminvalidForClusterProv",
                            "ClusterProvisionCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemoteOperationExceptionInCopyProp",
                            "\uc18d\uc131 \ud30c\uc77c\uc744 \ubcf5\uc0ac\ud558\ub294 \uc911 RemoteOperationException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CommonExcepInCopyProp",
                            "\uc18d\uc131 \ud30c\uc77c\uc744 \ubcf5\uc0ac\ud558\ub294 \uc911 CommException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_IOExcepCopyProp",
                            "\uc18d\uc131 \ud30c\uc77c\uc744 \ubcf5\uc0ac\ud558\ub294 \uc911 IOException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ExcepCopyProp",
                            "\uc18d\uc131 \ud30c\uc77c\uc744 \ubcf5\uc0ac\ud558\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CopyPropertyFile",
                            "\uc18d\uc131 \ud30c\uc77c \ubcf5\uc0ac\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForCopyProvision",
                            "CopyProvisionProperties \uba85\ub839\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParameterInvalidForClone",
                            "CloneDataCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ErrorCreatingLinuxOsComp",
                            "Linux OS \uad6c\uc131 \uc694\uc18c\ub97c \uc0dd\uc131\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemoteOpExcepFetchingCompBinData",
                            "\uad6c\uc131 \uc694\uc18c\uc758 \uc774\uc9c4 \ub370\uc774\ud130\ub97c \uc778\ucd9c\ud558\ub294 \uc911 RemoteOperationException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ComExcepFetchingCompBinData",
                            "\uad6c\uc131 \uc694\uc18c\uc758 \uc774\uc9c4 \ub370\uc774\ud130\ub97c \uc778\ucd9c\ud558\ub294 \uc911 CommException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_IOExcepFetchingCompBinData",
                            "\uad6c\uc131 \uc694\uc18c\uc758 \uc774\uc9c4 \ub370\uc774\ud130\ub97c \uc778\ucd9c\ud558\ub294 \uc911 IOException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ExcepFetchingCompBinData",
                            "\uad6c\uc131 \uc694\uc18c\uc758 \uc774\uc9c4 \ub370\uc774\ud130\ub97c \uc778\ucd9c\ud558\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_IOExcepCopyRPMHeader",
                            "RPM \ud5e4\ub354 \ud30c\uc77c \ubcf5\uc0ac \uc911 IOException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_RemOPExcepCopyRPMHeader",
                            "RPM \ud5e4\ub354 \ud30c\uc77c \ubcf5\uc0ac \uc911 RemoteOperationException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_CommExcepCopyRPMHeader",
                            "RPM \ud5e4\ub354 \ud30c\uc77c \ubcf5\uc0ac \uc911 CommException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_FailedCopyRPMHeader",
                            "RPM \ud5e4\ub354 \ud30c\uc77c\uc744 \ubcf5\uc0ac\ud558\ub294 \uc911 \uc2e4\ud328:"
                    },
                    {
                            "ERR_NoUserNameForTgt",
                            "\ub300\uc0c1\uc5d0 \ub300\ud55c \uc0ac\uc6a9\uc790 \uc774\ub984 \ub610\ub294 \ube44\ubc00\ubc88\ud638\uac00 \uc81c\uacf5\ub418\uc9c0 \uc54a\uc74c:"
                    },
                    {
                            "ERR_ParamInvalidForDiagnostic",
                            "DiagnosticCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetProvAssignForUrn",
                            "\uc9c0\uc815 \uac1d\uccb4 \ucc38\uc870 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetCompForGivenURN",
                            "\uc81c\uacf5\ub41c URN \ub9e4\uac1c\ubcc0\uc218\uc5d0 \ub300\ud55c \uad6c\uc131 \uc694\uc18c \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetDirectiveCompFroGivenUrn",
                            "\uc9c0\uc2dc\uc5b4 \uc5d4\ud2f0\ud2f0 \ucc38\uc870 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetCompRef",
                            "\uad6c\uc131 \uc694\uc18c \ucc38\uc870 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetImage",
                            "\uc774\ubbf8\uc9c0 \uac00\uc838\uc624\uae30 \uc2e4\ud328:"
                    },
                    {
                            "ERR_GetDirectivRef",
                            "\uc9c0\uc2dc\uc5b4 \ucc38\uc870 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UnsupportedtopLevelPropPath",
                            "\uc9c0\uc6d0\ub418\uc9c0 \uc54a\ub294 \ucd5c\uc0c1\uc704 \ub808\ubca8 \uc18d\uc131 \uacbd\ub85c: \ubd80\uc801\ud569\ud55c \uc785\ub825 \ucd5c\uc0c1\uc704 \ub808\ubca8 \uc18d\uc131"
                    },
                    {
                            "ERR_GettingDirectiveComponentProp",
                            "\uc9c0\uc2dc\uc5b4 \uc18d\uc131 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetPrivledgedUserDirectiveCompProp",
                            "\uc9c0\uc2dc\uc5b4 \uc2e4\ud589 \uad8c\ud55c\uc774 \uc788\ub294 \uc0ac\uc6a9\uc790\uc5d0 \ub300\ud55c \uc18d\uc131 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_FetchCompForGivenCompUrn",
                            "\uc81c\uacf5\ub41c \uad6c\uc131 \uc694\uc18c URN\uc5d0 \ub300\ud55c \uad6c\uc131 \uc694\uc18c\ub97c \uc778\ucd9c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_MissingScripts",
                            "\uc77c\ubd80 \ubca0\uc5b4 \uba54\ud0c8 \ud504\ub85c\ube44\uc804 \uc2a4\ud06c\ub9bd\ud2b8\uac00 \ub204\ub77d\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ubca0\uc5b4 \uba54\ud0c8 \ud504\ub85c\ube44\uc804 PAR\uc744 \uc7ac\ubc30\uce58\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "ERR_GetAdminManager",
                            "\uc6b4\uc601 \uad00\ub9ac\uc790 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetHWManager",
                            "\ud558\ub4dc\uc6e8\uc5b4 \uad00\ub9ac\uc790 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetHWUrn",
                            "HW URN \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetIPAddressForGivenHost",
                            "\uc81c\uacf5\ub41c \ud638\uc2a4\ud2b8\uc5d0 \ub300\ud55c IP \uc8fc\uc18c \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetDeleteIPAddressFromPool",
                            "\ub124\ud2b8\uc6cc\ud06c \ud480\uc5d0\uc11c IP \uc8fc\uc18c \uc0ad\uc81c\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetTheAssignUrn",
                            "\uc9c0\uc815 URN \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetTheAdminManager",
                            "AdminManager \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetTheAssignMgr",
                            "AssignmentManager \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetTheAssignmentFromUrn",
                            "\uc81c\uacf5\ub41c URN\uc5d0\uc11c \uc9c0\uc815 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetNWComp",
                            "\ub124\ud2b8\uc6cc\ud06c \uad6c\uc131 \uc694\uc18c \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetNWProp",
                            "\ub124\ud2b8\uc6cc\ud06c \uc18d\uc131 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetAssignProp",
                            "\uc9c0\uc815 \uc18d\uc131 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForFreeIP",
                            "\uac12\uc744 \uac00\uc9c4 FreeIPAddressCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RmoteCommandFailed",
                            "\uc6d0\uaca9 \uba85\ub839 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemOpExcepWhileExcecRemCommand",
                            "\uc6d0\uaca9 \uba85\ub839\uc744 \uc2e4\ud589\ud558\ub294 \uc911 RemoteOperationException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ComExcepOnRemCommand",
                            "\uc6d0\uaca9 \uba85\ub839\uc744 \uc2e4\ud589\ud558\ub294 \uc911 CommException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetDefRpmName",
                            "\uae30\ubcf8 RPM \uc774\ub984\uc744 \uac00\uc838\uc624\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \uc608\uc678 \uc0ac\ud56d:"
                    },
                    {
                            "ERR_GetDefRPMPropFile",
                            "\uae30\ubcf8 RPM \uc18d\uc131 \ud30c\uc77c\uc744 \uac00\uc838\uc624\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetCompInvalidparam",
                            "\uad6c\uc131 \uc694\uc18c \uac00\uc838\uc624\uae30 \uc2e4\ud328: \ubd80\uc801\ud569\ud55c \ub9e4\uac1c\ubcc0\uc218"
                    },
                    {
                            "ERR_ExcepGettingComp",
                            "\uad6c\uc131 \uc694\uc18c\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CreateCompEntry",
                            "\uad6c\uc131 \uc694\uc18c \ud56d\ubaa9\uc744 \uc0dd\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UploadBinDataToSWLib",
                            "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ub77c\uc774\ube0c\ub7ec\ub9ac\uc5d0 \uc774\uc9c4 \ub370\uc774\ud130\ub97c \uc5c5\ub85c\ub4dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetRpmRepoInfo",
                            "RPM \uc800\uc7a5\uc18c \uc815\ubcf4 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetRpmTemFolder",
                            "RPM \uc784\uc2dc \ud3f4\ub354 \uc704\uce58 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GotRpmUrl",
                            "RPM URL\uc744 \uc131\uacf5\uc801\uc73c\ub85c \uac00\uc838\uc634:"
                    },
                    {
                            "ERR_GetRpmUrlFailed",
                            "RPM URL \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetRpmListFromRH",
                            "\ucc38\uc870 \ud638\uc2a4\ud2b8\uc5d0\uc11c RPM \ubaa9\ub85d \uac00\uc838\uc624\uae30 \uc2e4\ud328:"
                    },
                    {
                            "ERR_CommitInstallJob",
                            "\uc124\uce58 \uc791\uc5c5\uc744 \ucee4\ubc0b\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemOpExcepFetchCompBinDat",
                            "\uad6c\uc131 \uc694\uc18c\uc758 \uc774\uc9c4 \ub370\uc774\ud130\ub97c \uc778\ucd9c\ud558\ub294 \uc911 RemoteOperationException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ComExcepFetchCompBinData",
                            "\uad6c\uc131 \uc694\uc18c\uc758 \uc774\uc9c4 \ub370\uc774\ud130\ub97c \uc778\ucd9c\ud558\ub294 \uc911 CommException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_IOExcepFetchCompBinData",
                            "\uad6c\uc131 \uc694\uc18c\uc758 \uc774\uc9c4 \ub370\uc774\ud130\ub97c \uc778\ucd9c\ud558\ub294 \uc911 IOException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UploadBinDatForItem",
                            "\uc774\uc9c4 \ub370\uc774\ud130\ub97c \uc5c5\ub85c\ub4dc\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ChangeJobStatusSuccess",
                            "\uc791\uc5c5 \uc0c1\ud0dc\ub97c \uc131\uacf5\uc73c\ub85c \ubcc0\uacbd\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_InsBinDatToComp",
                            "\uad6c\uc131 \uc694\uc18c\uc5d0 BinaryData \uc0bd\uc785 \uc2e4\ud328:"
                    },
                    {
                            "ERR_ExcepGetReferencingComponent",
                            "\ucc38\uc870\ub41c \uad6c\uc131 \uc694\uc18c\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetReferencingComponent",
                            "\ucc38\uc870\ub41c \uad6c\uc131 \uc694\uc18c\ub97c \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetCompInstallDirective",
                            "\uad6c\uc131 \uc694\uc18c \uc124\uce58 \uc9c0\uc2dc\uc5b4\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_NullTgtFileNameForInstallDirective",
                            "\uc124\uce58 \uc9c0\uc2dc\uc5b4\uc5d0 \ub300\ud574 \ub110 TargetFileName\uc774 \ubc1c\uacac\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetImgPostInstallDirective",
                            "\uc774\ubbf8\uc9c0 \uc0ac\ud6c4 \uc124\uce58 \uc9c0\uc2dc\uc5b4\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_NullFileNameImgPostInsDirective",
                            "\uc774\ubbf8\uc9c0 PostInstall \uc9c0\uc2dc\uc5b4\uc5d0 \ub300\ud574 \ub110 TargetFileName\uc774 \ubc1c\uacac\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GethackedInstallCred",
                            "\ud574\ud0b9\ub41c \uc124\uce58 \uc778\uc99d\uc11c\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GethackedInstallCredFromHackedFile",
                            "\ud574\ud0b9\ub41c \ud30c\uc77c\uc5d0\uc11c \ud574\ud0b9\ub41c \uc124\uce58 \uc778\uc99d\uc11c\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetListOfDirectivesAndProps",
                            "\uc9c0\uc2dc\uc5b4\uc640 \ud574\ub2f9 \uc18d\uc131 \ubaa9\ub85d\uc744 \uac00\uc838\uc624\ub294 \uc911 \ub0b4\ubd80 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_HWUrnParmaNotFound",
                            "\ud558\ub4dc\uc6e8\uc5b4/\uc9c0\uc815 URN \ub9e4\uac1c\ubcc0\uc218\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RetriveClustertarget",
                            "\ud074\ub7ec\uc2a4\ud130 \ub300\uc0c1\uc744 \uac80\uc0c9\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForPostAndRemove",
                            "PostAddRemoveNodeCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_FailureStepEncountered",
                            "\uc54c \uc218 \uc5c6\ub294 \uc2e4\ud328 \ub2e8\uacc4\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc911\ub2e8 \uc911..."
                    },
                    {
                            "ERR_ExecPostInstallFailAction",
                            "\uc0ac\ud6c4 \uc124\uce58 \uc2e4\ud328 \ub3d9\uc791\uc744 \uc2e4\ud589\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForPostInst",
                            "PostInstallCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForPostStage",
                            "PostStageCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_PurgeDepLib",
                            "\ubc30\uce58 \ub77c\uc774\ube0c\ub7ec\ub9ac \ube44\uc6b0\uae30 \uc2e4\ud328:"
                    },
                    {
                            "ERR_RecdNullInputstreamOfBinFil",
                            "\uc774\uc9c4 \ud30c\uc77c\uc758 \ub110 \uc785\ub825 \uc2a4\ud2b8\ub9bc\uc774 \uc218\uc2e0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemOpExcepTransBinStr",
                            "\ud638\uc2a4\ud2b8 \ub300\uc0c1\uc5d0 \ud56d\ubaa9\uc758 \uc774\uc9c4 \uc2a4\ud2b8\ub9bc\uc744 \uc804\uc1a1\ud558\ub294 \uc911 RemoteOperationException\uc774"
                    },
                    {
                            "ERR_ToHostTgt",
                            "\ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_StramWrittenInto",
                            "\uc2a4\ud2b8\ub9bc\uc744 \ub2e4\uc74c\uc73c\ub85c \uc4f0\ub294 \uc911:"
                    },
                    {
                            "ERR_AvailSpcOnTgtAndWriPerm",
                            "\ud638\uc2a4\ud2b8 \ub300\uc0c1\uc5d0\uc11c \uc0ac\uc6a9 \uac00\ub2a5\ud55c \uacf5\uac04\uc744 \ud655\uc778\ud558\uace0 \uc0c1\uc704 \ub514\ub809\ud1a0\ub9ac\uc5d0\uc11c \uc4f0\uae30 \uad8c\ud55c\uc744 \ud655\uc778\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "ERR_ComExcepTransBinStr",
                            "\ud56d\ubaa9\uc758 \uc774\uc9c4 \uc2a4\ud2b8\ub9bc\uc744 \uc804\uc1a1\ud558\ub294 \uc911 CommException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_IoExcepTransBinStram",
                            "\ud56d\ubaa9\uc758 \uc774\uc9c4 \uc2a4\ud2b8\ub9bc\uc744 \uc804\uc1a1\ud558\ub294 \uc911 IOException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_FailTransBinFile",
                            "\uc2dd\ubcc4\ub41c \ud56d\ubaa9\uc758 \uc774\uc9c4 \ud30c\uc77c\uc744"
                    },
                    {
                            "ERR_OfItemIdentfiedBy",
                            "\uc804\uc1a1\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CopyBinFile",
                            "\uc6d0\uaca9 \ud638\uc2a4\ud2b8\uc5d0 \ud56d\ubaa9\uc758 \uc774\uc9c4 \ud30c\uc77c\uc774"
                    },
                    {
                            "ERR_ToRemHost",
                            "\uc131\uacf5\uc801\uc73c\ub85c \ubcf5\uc0ac\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_FailPrereqRun",
                            "\ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud589\ud558\ub294 \uc911 \uc2e4\ud328:"
                    },
                    {
                            "ERR_HWMgrNull",
                            "HardwareManager\uac00 \ub110\uc785\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetHWSvrUrnInvParam",
                            "\ud558\ub4dc\uc6e8\uc5b4 \uc11c\ubc84 URN \uac00\uc838\uc624\uae30 \uc2e4\ud328: \ubd80\uc801\ud569\ud55c \ub9e4\uac1c\ubcc0\uc218"
                    },
                    {
                            "ERR_FindHWSvrEntry",
                            "HardwareServer \ud56d\ubaa9 \ucc3e\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CreateHWSvrEntry",
                            "HardwareServer \ud56d\ubaa9\uc744 \uc0dd\uc131\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_FindAssignEntry",
                            "\uc9c0\uc815 \ud56d\ubaa9\uc744 \ucc3e\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UpdateHWServerStatustoEror",
                            "HardwareServer \uc0c1\ud0dc\ub97c ERROR\ub85c \uac31\uc2e0\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_FindHWSvrIsCluster",
                            "\ud558\ub4dc\uc6e8\uc5b4 \uc11c\ubc84\uac00 \ud074\ub7ec\uc2a4\ud130 \ub178\ub4dc\uc778 \uacbd\uc6b0 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UpdtClusterNode",
                            "\ud074\ub7ec\uc2a4\ud130 \ub178\ub4dc \uc0c1\ud0dc\ub97c \uac31\uc2e0\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UpdatesuiteStatus",
                            "Suite \uc0c1\ud0dc\ub97c \uac31\uc2e0\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UpdateClusterStatus",
                            "\ud074\ub7ec\uc2a4\ud130 \uc0c1\ud0dc\ub97c \uac31\uc2e0\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForResetInit",
                            "ResetInitialCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_paramInvalidForCheckClone",
                            "CheckCloneCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UserNameOrPasswordNotProvidedForStageStageServer",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84\uc5d0 \ub300\ud55c \uc0ac\uc6a9\uc790 \uc774\ub984 \ub610\ub294 \ube44\ubc00\ubc88\ud638\uac00 \uc81c\uacf5\ub418\uc9c0 \uc54a\uc74c:"
                    },
                    {
                            "ERR_ParamInvalidForStage",
                            "\uc2a4\ud14c\uc774\uc9c0 \uba85\ub839\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemOpExcepCreatCompDir",
                            "\uad6c\uc131 \uc694\uc18c \ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud558\ub294 \uc911 RemoteOperationException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ComExcepCreatCompDir",
                            "\uad6c\uc131 \uc694\uc18c \ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud558\ub294 \uc911 CommException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ExcepCreatCompDir",
                            "\uad6c\uc131 \uc694\uc18c \ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud558\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_CreatDir",
                            "\ub514\ub809\ud1a0\ub9ac \uc0dd\uc131 \uc2e4\ud328:"
                    },
                    {
                            "ERR_ParamInvalidForStageComp",
                            "StageComponentCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemOpExcepRemOp",
                            "\uc6d0\uaca9 \uc791\uc5c5\uc744 \uc218\ud589\ud558\ub294 \uc911 RemoteOperationException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ComExcepRemOp",
                            "\uc6d0\uaca9 \uc791\uc5c5\uc744 \uc218\ud589\ud558\ub294 \uc911 CommException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ExcepRemOp",
                            "\uc6d0\uaca9 \uc791\uc5c5\uc744 \uc218\ud589\ud558\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_RemOpFail",
                            "\uc6d0\uaca9 \uc791\uc5c5 \uc218\ud589 \uc2e4\ud328:"
                    },
                    {
                            "ERR_ParamInvForStagCompLink",
                            "StageComponentLinkCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemOpExcepCreatImgDir",
                            "\uc774\ubbf8\uc9c0 \ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud558\ub294 \uc911 RemoteOperationException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ComExcepCreateimgDir",
                            "\uc774\ubbf8\uc9c0 \ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud558\ub294 \uc911 CommException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ExcepCreateimgDir",
                            "\uc774\ubbf8\uc9c0 \ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud558\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_CreateimgDirFail",
                            "\uc774\ubbf8\uc9c0 \ub514\ub809\ud1a0\ub9ac \uc0dd\uc131 \uc2e4\ud328:"
                    },
                    {
                            "ERR_ParamInvforStgImg",
                            "StageImageCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemOpExcepCreatNWDir",
                            "NW \ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud558\ub294 \uc911 RemoteOperationException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ComExcepCreatNWDir",
                            "NW \ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud558\ub294 \uc911 CommException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ExcepCreatNWDir",
                            "NW \ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud558\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_CreatNWDirFail",
                            "NW \ub514\ub809\ud1a0\ub9ac \uc0dd\uc131 \uc2e4\ud328:"
                    },
                    {
                            "ERR_ParamInvForStgNWComp",
                            "StageNetworkCompCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetProvAssign",
                            "ProvisioningAssignment \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \uc624\ub958:"
                    },
                    {
                            "ERR_InvOMSRegPwd",
                            "\ubd80\uc801\ud569 \ub610\ub294 \ub110 OMS \ub4f1\ub85d \ube44\ubc00\ubc88\ud638\uc785\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemOpExcepStgOmsInf",
                            "OMS \uc815\ubcf4\ub97c \uc2a4\ud14c\uc774\uc9c0\ud558\ub294 \uc911 RemoteOperationException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ComExcepStgOmsInf",
                            "OMS \uc815\ubcf4\ub97c \uc2a4\ud14c\uc774\uc9c0\ud558\ub294 \uc911 CommException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_IoExcepStgOmsInf",
                            "OMS \uc815\ubcf4\ub97c \uc2a4\ud14c\uc774\uc9c0\ud558\ub294 \uc911 IOException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_StgOmsInfo",
                            "OMS \uc815\ubcf4\ub97c \uc2a4\ud14c\uc774\uc9c0\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_InvInstPwd",
                            "\ubd80\uc801\ud569 \ub610\ub294 \ub110 \uc124\uce58 \ube44\ubc00\ubc88\ud638:"
                    },
                    {
                            "ERR_RemOpExcepInCCCIC",
                            "\uc0ac\uc6a9\uc790 \uc815\uc758 \uc774\ubbf8\uc9c0 \ucf00\uc774\uc2a4\uc5d0\uc11c createInstallInfo.pl\uc744 \ud638\ucd9c\ud558\ub294 \uc911 RemoteOperationException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ComExcepInCCCIC",
                            "\uc0ac\uc6a9\uc790 \uc815\uc758 \uc774\ubbf8\uc9c0 \ucf00\uc774\uc2a4\uc5d0\uc11c createInstallInfo.pl\uc744 \ud638\ucd9c\ud558\ub294 \uc911 CommException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_IOExcepInCCCIC",
                            "\uc0ac\uc6a9\uc790 \uc815\uc758 \uc774\ubbf8\uc9c0 \ucf00\uc774\uc2a4\uc5d0\uc11c createInstallInfo.pl\uc744 \ud638\ucd9c\ud558\ub294 \uc911 IOException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ExcecutingCCCIC",
                            "\uc0ac\uc6a9\uc790 \uc815\uc758 \uc774\ubbf8\uc9c0 \ucf00\uc774\uc2a4\uc5d0\uc11c createInstallInfo.pl\uc744 \ud638\ucd9c\ud558\uae30 \uc704\ud574 \uc6d0\uaca9 \uba85\ub839\uc744 \uc2e4\ud589\ud558\ub294 \uc911 \uc2e4\ud328:"
                    },
                    {
                            "ERR_RemOpExcepInCCDIC",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0 \ucf00\uc774\uc2a4\uc5d0\uc11c createInstallInfo.pl\uc744 \ud638\ucd9c\ud558\ub294 \uc911 RemoteOperationException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ComExcepInCCDIC",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0 \ucf00\uc774\uc2a4\uc5d0\uc11c createInstallInfo.pl\uc744 \ud638\ucd9c\ud558\ub294 \uc911 CommException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_IOExcepInCCDIC",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0 \ucf00\uc774\uc2a4\uc5d0\uc11c createInstallInfo.pl\uc744 \ud638\ucd9c\ud558\ub294 \uc911 IOException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ExcecutingCCDIC",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0 \ucf00\uc774\uc2a4\uc5d0\uc11c createInstallInfo.pl\uc744 \ud638\ucd9c\ud558\uae30 \uc704\ud574 \uc6d0\uaca9 \uba85\ub839\uc744 \uc2e4\ud589\ud558\ub294 \uc911 \uc2e4\ud328:"
                    },
                    {
                            "ERR_ExecRemCmdAddInstUserInfo",
                            "\uc124\uce58 \uc0ac\uc6a9\uc790\ub97c \ucd94\uac00\ud558\ub294 \uc911 \uc6d0\uaca9 \uba85\ub839 \uc2e4\ud589\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvForStagReset",
                            "StageResetCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemOpExcepRenBinFil",
                            "\uc774\uc9c4 \ud30c\uc77c\uc758 \uc774\ub984\uc744 \ubc14\uafb8\ub294 \uc911 RemoteOperationException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ComExcepRenBinFil",
                            "\uc774\uc9c4 \ud30c\uc77c\uc758 \uc774\ub984\uc744 \ubc14\uafb8\ub294 \uc911 CommException \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_ExcepRenBinFil",
                            "\uc774\uc9c4 \ud30c\uc77c\uc758 \uc774\ub984\uc744 \ubc14\uafb8\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d \ubc1c\uc0dd:"
                    },
                    {
                            "ERR_RenBinFileFail",
                            "\uc774\uc9c4 \ud30c\uc77c\uc758 \uc774\ub984 \ubc14\uafb8\uae30 \uc2e4\ud328:"
                    },
                    {
                            "ERR_ParamInvalidForStagExecutor",
                            "StagingExecutor\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParaminvForSuite",
                            "SuiteAddRemoveHW\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemOpExcepCopSuiProFil",
                            "Suite \uc18d\uc131 \ud30c\uc77c\uc744 \ubcf5\uc0ac\ud558\ub294 \uc911 RemoteOperationException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ComExcepCopSuiProFil",
                            "Suite \uc18d\uc131 \ud30c\uc77c\uc744 \ubcf5\uc0ac\ud558\ub294 \uc911 CommException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_IOExcepCopSuiProFil",
                            "Suite \uc18d\uc131 \ud30c\uc77c\uc744 \ubcf5\uc0ac\ud558\ub294 \uc911 IOException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ExcepCopSuiProFil",
                            "Suite \uc18d\uc131 \ud30c\uc77c\uc744 \ubcf5\uc0ac\ud558\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvForSuiteProv",
                            "SuiteProvisionCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetInstallCred",
                            "\uc124\uce58 \uc778\uc99d\uc11c\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc608\uc678 \uc0ac\ud56d\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvalidForSuitpostInstall",
                            "SuitePostInstallCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UpdateStatusToSuccessFail",
                            "\uc0c1\ud0dc\ub97c \uc131\uacf5\uc73c\ub85c \uac31\uc2e0\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_paraminvForHWUpdateCommand",
                            "UpdateHardwareStatusCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_HWInErrorState",
                            "\ud558\ub4dc\uc6e8\uc5b4\uac00 \uc774\ubbf8 \uc624\ub958 \uc0c1\ud0dc\uc785\ub2c8\ub2e4."
                    },
                    {
                            "ERR_InvalidParamHWUrn",
                            "\ubd80\uc801\ud569\ud55c \ub9e4\uac1c\ubcc0\uc218: \ud558\ub4dc\uc6e8\uc5b4 URN"
                    },
                    {
                            "ERR_UpdateinstallProgress",
                            "\uc124\uce58 \uc9c4\ud589\ub960\uc744 \uac31\uc2e0\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetOrCreateHWServerEntry",
                            "HardwareServer \ud56d\ubaa9\uc744 \uac00\uc838\uc624\uac70\ub098 \uc0dd\uc131\ud558\ub294 \uc911 \uc2e4\ud328:"
                    },
                    {
                            "ERR_HWServerinProvsionedState",
                            "\uba85\ub839\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc2e4\ud589\ub428: \ud558\ub4dc\uc6e8\uc5b4 \uc11c\ubc84\uac00 \uc774\ubbf8 PROVISIONED \uc0c1\ud0dc\uc785\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GetResetJobId",
                            "\uc7ac\uc124\uc815 \uc791\uc5c5 ID\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc2e4\ud328:"
                    },
                    {
                            "ERR_HWServwerInResetStateError",
                            "\ud558\ub4dc\uc6e8\uc5b4 \uc11c\ubc84\uac00 \uc7ac\uc124\uc815 \uc0c1\ud0dc\uc784: \n \uc7ac\uc124\uc815 \uc2e4\ud328 \uc791\uc5c5 ID\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc74c: \uc77c\ubd80 \ub0b4\ubd80 \uc791\uc5c5 \uc81c\ucd9c/\uc0ad\uc81c \uc624\ub958"
                    },
                    {
                            "ERR_GetDBConnection",
                            "DB \uc811\uc18d\uc744 \uac00\uc838\uc624\ub294 \uc911 \uc2e4\ud328:"
                    },
                    {
                            "ERR_StopResetJob",
                            "\uc7ac\uc124\uc815 \uc791\uc5c5\uc744 \uc815\uc9c0/\uc81c\uac70\ud558\ub294 \uc911 \uc2e4\ud328:"
                    },
                    {
                            "ERR_SubmitInstallJob",
                            "\uc124\uce58 \uc791\uc5c5\uc744 \uc81c\ucd9c\ud558\ub294 \uc911 \uc2e4\ud328:"
                    },
                    {
                            "ERR_UpdateStatus",
                            "\uc0c1\ud0dc\ub97c \uac31\uc2e0\ud558\ub294 \uc911 \uc2e4\ud328:"
                    },
                    {
                            "ERR_ParamInvForUpdateStage",
                            "UpdateStageCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ParamInvForUpdtSuiteStat",
                            "UpdateSuiteStatusCommand\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218\uac00 \ubd80\uc801\ud569/\ubd88\uc644\uc804\ud569\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CreatRPMListFile",
                            "RPM \ubaa9\ub85d \ud30c\uc77c\uc744 \uc0dd\uc131\ud558\ub294 \uc911 \uc2e4\ud328:"
                    },
                    {
                            "ERR_GetCompMgrSWLibPurge",
                            "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ub77c\uc774\ube0c\ub7ec\ub9ac \ube44\uc6b0\uae30\ub97c \uc2e4\ud589\ud558\uae30 \uc704\ud574 ComponentManager\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_DelCompPurge",
                            "\ube44\uc6b0\uae30\ud560 \uc0ad\uc81c\ub41c \uad6c\uc131 \uc694\uc18c\ub97c \uc778\ucd9c\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_PurgeSL",
                            "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ub77c\uc774\ube0c\ub7ec\ub9ac \ube44\uc6b0\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_CompLeftInSL",
                            "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ub77c\uc774\ube0c\ub7ec\ub9ac \ube44\uc6b0\uae30 \ud6c4 \uc0ad\uc81c\ub41c \uad6c\uc131 \uc694\uc18c\uac00 \ub0a8\uc544 \uc788\ub294\uc9c0 \ud655\uc778\ud558\ub294 \ub3d9\uc548 \uad6c\uc131 \uc694\uc18c\ub97c \uc778\ucd9c\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_prefCredNotCorrect",
                            "\uc120\ud638 \uc778\uc99d\uc11c \uc9d1\ud569\uc774 \uc815\ud655\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_ClearTSonRefMach",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc2dc\uac04 \uae30\ub85d\uc744 \uc9c0\uc6b8 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RefACFilNotAvail",
                            "\ucc38\uc870 \uc544\ub098\ucf58\ub2e4 \ud30c\uc77c :/root/anaconda-ks.cfg\ub97c \ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_RefAIFilNotAvail",
                            "\ucc38\uc870 autoinst.xml \ud30c\uc77c :/root/autoinst.xml\uc744 \ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_ACFileNotAvail",
                            "\uc544\ub098\ucf58\ub2e4 \ud30c\uc77c anaconda-ks.cfg\ub294 \ucc38\uc870 \uc2dc\uc2a4\ud15c\uc758 /root \ub514\ub809\ud1a0\ub9ac\uc5d0\uc11c \uc0ac\uc6a9\ud560 \uc218 \uc788\uc5b4\uc57c \ud569\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_AccessRPMRepoFromRefMach",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c RPM \uc800\uc7a5\uc18c\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_RetrivOSTypeFromRefMach",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c OS \uc720\ud615\uc744 \uac80\uc0c9\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_AgentNotWorkingPrereqFail",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc5d0\uc774\uc804\ud2b8\uac00 \uc81c\ub300\ub85c \uc791\ub3d9\ud558\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_NotCompWithOMS",
                            "\uc740(\ub294) OMS \ubc84\uc804\uacfc \ud638\ud658\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_PrereqFail",
                            ". \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_RetriveAgtVerFail",
                            "\uc5d0\uc774\uc804\ud2b8 \ubc84\uc804\uc744 \uac80\uc0c9\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_SudoNotAvailInPathEnv",
                            "\uc5d0\uc774\uc804\ud2b8 \ud658\uacbd\uc758 PATH \ubcc0\uc218\uc5d0\uc11c sudo\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n/usr/local/bin \ub610\ub294 /usr/bin\uc5d0\uc11c sudo\ub97c \uac80\uc0c9\ud558\ub294 \uc911\uc785\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_SudoNotAvil",
                            "PATH, /usr/local/bin, /usr/bin\uc5d0\uc11c sudo\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_EnsureSudoAvail",
                            "PATH \ub610\ub294 /usr/local/bin \ub610\ub294 /usr/bin\uc5d0\uc11c sudo\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_SudoChek",
                            "sudo \uad8c\ud55c \uac80\uc0ac\ub97c \uc2e4\ud589\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_CouldNotObtainGrp",
                            "oraInst.loc\uc5d0\uc11c \uadf8\ub8f9\uc744 \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \uadf8\ub8f9\uc774 dba\ub85c \uae30\ubcf8 \uc124\uc815\ub429\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_StagUserdoesNotBelong",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc0ac\uc6a9\uc790\uac00 \ub2e4\uc74c\uc5d0 \uc18d\ud558\uc9c0 \uc54a\uc74c:"
                    },
                    {
                            "ERR_EnsurStagUsrbelongTo",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc0ac\uc6a9\uc790\uac00 \ub2e4\uc74c\uc5d0 \uc18d\ud558\ub294\uc9c0 \ud655\uc778:"
                    },
                    {
                            "ERR_ErroStagUserGroupCheck",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc0ac\uc6a9\uc790 \uadf8\ub8f9 \uac80\uc0ac\ub97c \uc2e4\ud589\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_NoSudoAccess",
                            "\uc0ac\uc6a9\uc790\uac00 \uc2dc\uc2a4\ud15c\uc5d0\uc11c sudo \uc561\uc138\uc2a4 \uad8c\ud55c\uc774 \uc5c6\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_GrantUserSudo",
                            "\uc0ac\uc6a9\uc790\uc5d0\uac8c \uc2dc\uc2a4\ud15c\uc5d0 \ub300\ud55c sudo \uc561\uc138\uc2a4 \uad8c\ud55c\uc744 \ubd80\uc5ec\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_AccessRPMRepoFromStagServ",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84\uc5d0\uc11c RPM \uc800\uc7a5\uc18c\uc5d0 \uc561\uc138\uc2a4\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_EnsureRPMRepoAccess",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84\uc5d0\uc11c RPM \uc800\uc7a5\uc18c\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_RpmRepoAccessChek",
                            "RPM \uc800\uc7a5\uc18c \uc561\uc138\uc2a4 \uac80\uc0ac\ub97c \uc2e4\ud589\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_AgentNotWorkingOnStagServr",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84\uc5d0\uc11c \uc5d0\uc774\uc804\ud2b8\uac00 \uc81c\ub300\ub85c \uc791\ub3d9\ud558\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_BootDirNotAccessToSS",
                            "\ubd80\ud2b8 \ub514\ub809\ud1a0\ub9ac\uac00 \uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84\ub85c \uc561\uc138\uc2a4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_BootServNotAccToSS",
                            "\ubd80\ud2b8 \ub514\ub809\ud1a0\ub9ac\uac00 \uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84\ub85c \uc561\uc138\uc2a4\ud560 \uc218 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_BootServerChek",
                            "\ubd80\ud2b8 \uc11c\ubc84 \uac80\uc0ac\ub97c \uc2e4\ud589\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_AgtNotWorkOnBS",
                            "\ubd80\ud2b8 \uc11c\ubc84\uc5d0\uc11c \uc5d0\uc774\uc804\ud2b8\uac00 \uc81c\ub300\ub85c \uc791\ub3d9\ud558\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_StagDirWriPermChek",
                            "\n\uc2a4\ud14c\uc774\uc9c0 \ub514\ub809\ud1a0\ub9ac \uc4f0\uae30 \uad8c\ud55c \uac80\uc0ac \uc2e4\ud589 \uc911:\n"
                    },
                    {
                            "ERR_RepoNotCompWithRefMach",
                            " \uc800\uc7a5\uc18c\uac00 \ucc38\uc870 \uc2dc\uc2a4\ud15c\uacfc \ud638\ud658\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_SelectCorrectRepo",
                            " \ucc38\uc870 \uc2dc\uc2a4\ud15c\uacfc \ud638\ud658\ub418\ub294 \uc815\ud655\ud55c \uc800\uc7a5\uc18c URL\uc744 \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624. \uc608\ub97c \ub4e4\uc5b4, Linux \ucc38\uc870 \uc0c1\uc790\uc5d0 \ub300\ud574 Linux \uc800\uc7a5\uc18c\ub97c \uc120\ud0dd\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_AccessRepoBootDir",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \ubd80\ud2b8 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_RepoBootDirNotAccess",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \ubd80\ud2b8 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_AccessRepoSetupDir",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \uc124\uc815 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_RepoSetupDirNotAccess",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \uc124\uc815 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_AccessRepoBaseDir",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \uae30\ubcf8 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_RepoBaseDirNotAccess",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \uae30\ubcf8 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_AccessRepoRpmDir",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c RPMS \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_RepoRpmDirAccess",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c RPMS \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_AccessRepoImgDir",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \uc774\ubbf8\uc9c0 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_RepoImgDirNotAccess",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \uc774\ubbf8\uc9c0 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_StgDirNotWri",
                            "\uc0ac\uc6a9\uc790\uac00 \uc2a4\ud14c\uc774\uc9c0 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc4f0\uae30\ub97c \uc218\ud589\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_NoWriPermOnStagDir",
                            "\uc0ac\uc6a9\uc790\uc5d0\uac8c \uc2a4\ud14c\uc774\uc9c0 \ub514\ub809\ud1a0\ub9ac\uc5d0 \ub300\ud55c \uc4f0\uae30 \uad8c\ud55c\uc744 \ubd80\uc5ec\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RunStagDirPermChek",
                            "\uc2a4\ud14c\uc774\uc9c0 \ub514\ub809\ud1a0\ub9ac \uc4f0\uae30 \uad8c\ud55c \uac80\uc0ac\ub97c \uc2e4\ud589\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_AgentNotWorkinOnstgServer",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84\uc5d0\uc11c \uc5d0\uc774\uc804\ud2b8\uac00 \uc81c\ub300\ub85c \uc791\ub3d9\ud558\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_RunNRSCheckFail",
                            "no_root_squash \uac80\uc0ac\ub97c \uc2e4\ud589\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc2a4\ud14c\uc774\uc9c0 \ub514\ub809\ud1a0\ub9ac\uac00 \ub9c8\uc6b4\ud2b8\ub41c \ub514\ub809\ud1a0\ub9ac\uc778 \uacbd\uc6b0 \uc2a4\ud14c\uc774\uc9c0 \ub514\ub809\ud1a0\ub9ac\ub97c \uc775\uc2a4\ud3ec\ud2b8\ud558\ub824\uba74 /etc/exports \ud30c\uc77c\uc5d0 \"no_root_squash\" \uc635\uc158\uc774 \uc9c0\uc815\ub418\uc5b4 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_RunNRSCheck",
                            "no_root_squash \uac80\uc0ac\ub97c \uc2e4\ud589\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_AgtRpmNotPresetnOnSD",
                            "\uc5d0\uc774\uc804\ud2b8 RPM\uc774 \uc2a4\ud14c\uc774\uc9c0 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n\ucd9c\ub825:"
                    },
                    {
                            "ERR_AgentRPMCheck",
                            "\uc5d0\uc774\uc804\ud2b8 RPM \uc874\uc7ac \uc5ec\ubd80 \uac80\uc0ac\ub97c \uc2e4\ud589\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_RunGetVerCheck",
                            "\uc5d0\uc774\uc804\ud2b8 \ubc84\uc804 \uac80\uc0ac\ub97c \uc2e4\ud589\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "ERR_SysLinRPMNotFound",
                            "SYSLinux RPM\uc744 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_EnsureSysLinRPMInstalled",
                            "SYSLinux RPM\uc774 \uc2dc\uc2a4\ud15c\uc5d0 \uc124\uce58\ub418\uc5c8\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "ERR_GettingProperties",
                            "\uc18d\uc131\uc744 \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingDHCPParams",
                            "DHCP \ub9e4\uac1c\ubcc0\uc218 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_SettingDHCPParams",
                            "DHCP \ub9e4\uac1c\ubcc0\uc218 \uc124\uc815\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingBootParams",
                            "BOOT \ub9e4\uac1c\ubcc0\uc218 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_GettingNetworkParams",
                            "\ub124\ud2b8\uc6cc\ud06c \uc18d\uc131 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_TimeoutHostUp",
                            "\ud638\uc2a4\ud2b8 \uc2dc\uc791\uc744 \uae30\ub2e4\ub9ac\ub294 \uc911 \uc2dc\uac04\uc774 \ucd08\uacfc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_TimeourDHCPLock",
                            "DHCP \uc7a0\uae08 \ud574\uc81c\ub97c \uae30\ub2e4\ub9ac\ub294 \uc911 \uc2dc\uac04\uc774 \ucd08\uacfc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_DHCPConfigFailed",
                            "DHCP \uad6c\uc131\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_PingFailed",
                            "\ud638\uc2a4\ud2b8 \uc2dc\uc791\uc744 \uae30\ub2e4\ub9ac\ub294 \uc911 \uc911\ub2e8\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_LockClearFailed",
                            "\uc7a0\uae08 \ud574\uc81c\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RestartDHCPFailed",
                            "DHCP \uc11c\ubc84 \uc7ac\uc2dc\uc791\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_OSTypeMismatch",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uac10\uc9c0\ub41c OS \uc720\ud615\uc774 \uad6c\uc131 \uc694\uc18c/\uc774\ubbf8\uc9c0 \uc0dd\uc131 \uc911 \uc120\ud0dd\ud55c OS\uc640 \ub2e4\ub985\ub2c8\ub2e4."
                    },
                    {
                            "INFO_DetectedOSRefMachine",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uac10\uc9c0\ub41c OS \uc720\ud615:"
                    },
                    {
                            "INFO_SelectedOS",
                            "\uc0ac\uc6a9\uc790\uac00 \uc120\ud0dd\ud55c OS \uc720\ud615:"
                    },
                    {
                            "INFO_OracleComponents",
                            "Oracle \uad6c\uc131 \uc694\uc18c"
                    },
                    {
                            "INFO_OracleDirectives",
                            "Oracle \uc9c0\uc2dc\uc5b4"
                    },
                    {
                            "INFO_StagetDefaultRedhatLinuxOS",
                            "\uae30\ubcf8 Redhat Linux OS \uc900\ube44"
                    },
                    {
                            "INFO_StagetRedhatLinuxOSDesc",
                            "\uae30\ubcf8 Redhat Linux OS \uad6c\uc131 \uc694\uc18c\uc5d0 \ub300\ud55c \uc9c0\uc2dc\uc5b4\ub97c \uc900\ube44\ud558\ub294 \uc911"
                    },
                    {
                            "INFO_StageDefaultRedhatDiskLayout",
                            "\uae30\ubcf8 Redhat \ub514\uc2a4\ud06c \ub808\uc774\uc544\uc6c3 \uc900\ube44"
                    },
                    {
                            "INFO_StageDefaultRedhatDiskLayoutDesc",
                            "\uae30\ubcf8 Redhat \ub514\uc2a4\ud06c \ub808\uc774\uc544\uc6c3\uc5d0 \ub300\ud55c \uc9c0\uc2dc\uc5b4\ub97c \uc900\ube44\ud558\ub294 \uc911"
                    },
                    {
                            "INFO_StageDefaultRedhatImage",
                            "\uae30\ubcf8 Redhat \uc774\ubbf8\uc9c0 \uc900\ube44"
                    },
                    {
                            "INFO_StageDefaultRedhatImageDesc",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0\uc5d0 \ub300\ud55c \uc9c0\uc2dc\uc5b4\ub97c \uc900\ube44\ud558\ub294 \uc911"
                    },
                    {
                            "INFO_DefaultRedhatDiskLayout",
                            "\uae30\ubcf8 Redhat \ub514\uc2a4\ud06c \ub808\uc774\uc544\uc6c3"
                    },
                    {
                            "INFO_DefaultRedhatDiskLayoutDesc",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0\uc5d0 \ub300\ud55c \uae30\ubcf8 Redhat \ub514\uc2a4\ud06c \ub808\uc774\uc544\uc6c3 \uad6c\uc131 \uc694\uc18c"
                    },
                    {
                            "INFO_DefaultRedhatLinuxOS",
                            "\uae30\ubcf8 Linux OS"
                    },
                    {
                            "INFO_DefaultRedhatLinuxOSDesc",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0\uc5d0 \ub300\ud55c \uae30\ubcf8 Linux OS \uad6c\uc131 \uc694\uc18c"
                    },
                    {
                            "INFO_NotASuiteAssignment",
                            "Suite \uc9c0\uc815\uc774 \uc544\ub2d8 ... \uc131\uacf5\uc801\uc73c\ub85c \ubc18\ud658 \uc911\uc785\ub2c8\ub2e4."
                    },
                    {
                            "INFO_NotTheLastNodeOfCluster",
                            "\ud074\ub7ec\uc2a4\ud130\uc758 \ub9c8\uc9c0\ub9c9 \ub178\ub4dc\uac00 \uc544\ub2d8 ... \uc131\uacf5\uc801\uc73c\ub85c \ubc18\ud658 \uc911\uc785\ub2c8\ub2e4."
                    },
                    {
                            "INFO_InstallFailureDetected",
                            "\uc124\uce58 \uc2e4\ud328\uac00 \uac10\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uba64\ubc84 \uc0c1\ud0dc\uac00 \uac31\uc2e0\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc885\ub8cc \uc911..."
                    },
                    {
                            "INFO_InsideAgentProp",
                            "\ub0b4\ubd80 getAgentProperties -----"
                    },
                    {
                            "INFO_CommandSuccess",
                            "\uba85\ub839\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc2e4\ud589\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_UpdateClusterStatus",
                            "\uc774\ubbf8\uc9c0\uc5d0 \uc9c0\uc815\ub41c \ub178\ub4dc \ucd94\uac00 \uc9c0\uc2dc\uc5b4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4. \ud074\ub7ec\uc2a4\ud130 \uc0c1\ud0dc\ub97c \ud504\ub85c\ube44\uc804\ub428\uc73c\ub85c \uac31\uc2e0\ud558\ub294 \uc911\uc785\ub2c8\ub2e4."
                    },
                    {
                            "INFO_SetParamForAddNodeJob",
                            "ProvisionAddNode \uc791\uc5c5\uc5d0 \ub300\ud55c \ub9e4\uac1c\ubcc0\uc218 \uc124\uc815 \uc911..."
                    },
                    {
                            "INFO_ClusreNodeInstallSucess",
                            "\ubaa8\ub4e0 \ud074\ub7ec\uc2a4\ud130 \ub178\ub4dc\uac00 \uc131\uacf5\uc801\uc73c\ub85c \uc124\uce58\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_PropName",
                            "propertyFilename:"
                    },
                    {
                            "INFO_NoActionParamSet",
                            "\uc124\uc815\ub41c \uc791\uc5c5 \ub9e4\uac1c\ubcc0\uc218\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_AddNodeDirPath",
                            "addNodeDirPath:"
                    },
                    {
                            "INFO_TargetPath",
                            "targetFilePath:"
                    },
                    {
                            "INFO_RemNodeDirPath",
                            "remNodeDirPath:"
                    },
                    {
                            "INFO_SuccessCopyProp",
                            "\ub2e4\uc74c \uc18d\uc131 \ud30c\uc77c\uc774 \uc131\uacf5\uc801\uc73c\ub85c \ubcf5\uc0ac\ub428:"
                    },
                    {
                            "INFO_DefFolderCreated",
                            "\uae30\ubcf8 \ud3f4\ub354\uac00 \uc131\uacf5\uc801\uc73c\ub85c \uc0dd\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_StagingOsForLinuxOs",
                            "Linux OS \uad6c\uc131 \uc694\uc18c\uc5d0 \ub300\ud55c \uc2a4\ud14c\uc774\uc9c0 \uc9c0\uc2dc\uc5b4\uac00 \uc131\uacf5\uc801\uc73c\ub85c \uc0dd\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_StagingDirectiveForDefaultImage",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0\uc5d0 \ub300\ud55c \uc2a4\ud14c\uc774\uc9c0 \uc9c0\uc2dc\uc5b4\uac00 \uc131\uacf5\uc801\uc73c\ub85c \uc0dd\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_LinuxOsCompCreated",
                            "Linux OS \uad6c\uc131 \uc694\uc18c\uac00 \uc131\uacf5\uc801\uc73c\ub85c \uc0dd\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_DefaultImgCompCreated",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0\uc5d0 \ub300\ud55c \uad6c\uc131 \uc694\uc18c\uac00 \uc131\uacf5\uc801\uc73c\ub85c \uc0dd\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_CreateRPMList",
                            "RPM \ubaa9\ub85d \ud30c\uc77c\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc0dd\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_GotPathDefImageDirective",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0 \uc9c0\uc2dc\uc5b4\uc5d0 \ub300\ud55c \uacbd\ub85c\ub97c \uc131\uacf5\uc801\uc73c\ub85c \uac00\uc838\uc654\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_CreatedRpmList",
                            "Linux OS \ubc0f EM \uc5d0\uc774\uc804\ud2b8\uc5d0 \ud544\uc694\ud55c RPM \ubaa9\ub85d\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc0dd\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_UploadCompBinDataInSL",
                            "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ub77c\uc774\ube0c\ub7ec\ub9ac\uc5d0\uc11c \uad6c\uc131 \uc694\uc18c\uc758 \uc774\uc9c4 \ub370\uc774\ud130\uac00 \uc131\uacf5\uc801\uc73c\ub85c \uc5c5\ub85c\ub4dc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_CreateTempFolder",
                            "\uc784\uc2dc \ud3f4\ub354\uac00 \uc131\uacf5\uc801\uc73c\ub85c \uc0dd\uc131\ub418\uc5b4 RPM \uc800\uc7a5 \uc601\uc5ed\uc5d0 \ub300\ud55c \uacbd\ub85c\ub97c \uac00\uc838\uc654\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_NoInstallDirectiveforImg",
                            "\uc774\ubbf8\uc9c0\uc5d0 \uc2e4\ud589\ud560 \uc124\uce58 \uc9c0\uc2dc\uc5b4\uac00 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_ExcecutedInstallCommand",
                            "\uc124\uce58 \uba85\ub839\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc2e4\ud589\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_ExecPostInstlCMD",
                            "\uc0ac\ud6c4 \uc124\uce58 \uba85\ub839\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc2e4\ud589\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_StagedOmsInfo",
                            "OMS \uc815\ubcf4\ub97c \uc131\uacf5\uc801\uc73c\ub85c \uc2a4\ud14c\uc774\uc9c0\ud569\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_BinCopiedByAnotherAssignment",
                            "\uba85\ub839\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc2e4\ud589\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ub2e4\ub978 \uc9c0\uc815\uc5d0\uc11c \uc774\uc9c4\uc744 \uc774\ubbf8 \ubcf5\uc0ac\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_CheckForHWStatusUpdate",
                            "\ud558\ub4dc\uc6e8\uc5b4 \uc0c1\ud0dc \uac31\uc2e0\uc744 \ud655\uc778\ud558\ub294 \uc911\uc785\ub2c8\ub2e4."
                    },
                    {
                            "INFO_UpdateHWStatusToSuccess",
                            "\ud558\ub4dc\uc6e8\uc5b4 \uc0c1\ud0dc\ub97c \uc131\uacf5\uc73c\ub85c \uac31\uc2e0\ud558\ub294 \uc911\uc785\ub2c8\ub2e4."
                    },
                    {
                            "INFO_HWServerInResetStat",
                            "\uba85\ub839\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc2e4\ud589\ub428: \ud558\ub4dc\uc6e8\uc5b4 \uc11c\ubc84\uac00 RESET \uc0c1\ud0dc\uc785\ub2c8\ub2e4."
                    },
                    {
                            "INFO_HWServerInstallStatus",
                            "\uba85\ub839\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc2e4\ud589\ub428: \ud558\ub4dc\uc6e8\uc5b4 \uc11c\ubc84\uac00 INSTALL \uc0c1\ud0dc\uc785\ub2c8\ub2e4.\n \uc774 \uc0c1\ud0dc\ub294 Linux \ud504\ub85c\ube44\uc804 \uc751\uc6a9 \ud504\ub85c\uadf8\ub7a8\uc5d0\uc11c\ub9cc \uc2dc\uc791\ub41c \uc124\uce58 \uc791\uc5c5\uc758 \uacb0\uacfc\uc785\ub2c8\ub2e4."
                    },
                    {
                            "INFO_HWserverError",
                            "\uba85\ub839\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc2e4\ud589\ub428: \ud558\ub4dc\uc6e8\uc5b4 \uc11c\ubc84\uac00 ERROR \uc0c1\ud0dc\uc784:"
                    },
                    {
                            "INFO_SubTypeOs",
                            " OS\uc758 \ud558\uc704 \uc720\ud615:"
                    },
                    {
                            "INFO_AssignBinFilToComp",
                            "\uad6c\uc131 \uc694\uc18c\uc5d0 \uc774\uc9c4 \ud30c\uc77c\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc9c0\uc815\ub428:"
                    },
                    {
                            "INFO_AddReftoDefaultImg",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0\uc5d0 \ucc38\uc870\uac00 \uc131\uacf5\uc801\uc73c\ub85c \ucd94\uac00\ub428:"
                    },
                    {
                            "INFO_Starting",
                            "\uc2dc\uc791 \uc911..."
                    },
                    {
                            "INFO_CurrentState",
                            "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ub77c\uc774\ube0c\ub7ec\ub9ac\uc758 \ud604\uc7ac \uc0c1\ud0dc\ub97c \ud655\uc778\ud558\ub294 \uc911\uc785\ub2c8\ub2e4."
                    },
                    {
                            "INFO_DeletedComp",
                            "\ubc1c\uacac\ud55c \uc0ad\uc81c\ub41c \uad6c\uc131 \uc694\uc18c \uc218:"
                    },
                    {
                            "INFO_NothingToPurge",
                            "\ube44\uc6b8 \uac83\uc774 \uc5c6\uc2b5\ub2c8\ub2e4. \uc885\ub8cc \uc911..."
                    },
                    {
                            "INFO_StartingPurge",
                            "\ube44\uc6b0\uae30 \uc2dc\uc791 \uc911..."
                    },
                    {
                            "INFO_FinishedPurge",
                            "\ube44\uc6b0\uae30 \uc644\ub8cc\ub428..."
                    },
                    {
                            "INFO_Completed",
                            "\ube44\uc6b0\uae30\uac00 \uc131\uacf5\uc801\uc73c\ub85c \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_PurgeMsg",
                            "\ube44\uc6b0\uae30 \ud6c4 \uc18c\ud504\ud2b8\uc6e8\uc5b4 \ub77c\uc774\ube0c\ub7ec\ub9ac\uc5d0\uc11c \uc0ad\uc81c\ub41c \uc5d4\ud2f0\ud2f0\uac00 \ubc1c\uacac\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ube44\uc6b0\uae30\uac00 \uc9c4\ud589 \uc911\uc778 \ub3d9\uc548 \uc0ac\uc6a9\uc790\uac00 \uad6c\uc131 \uc694\uc18c\ub97c \uc0ad\uc81c\ud588\uc744 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \uc0ad\uc81c\ub41c \uad6c\uc131 \uc694\uc18c\ub97c \ubaa8\ub450 \ube44\uc6b0\ub824\uba74 \ube44\uc6b0\uae30 \uc791\uc5c5\uc744 \ub2e4\uc2dc \uc81c\ucd9c\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "INFO_PrereqResult",
                            "\ud544\uc694 \uc870\uac74 \uacb0\uacfc:\n"
                    },
                    {
                            "INFO_RunPrereqOnRefMach",
                            "\n \ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \ud544\uc694 \uc870\uac74 \uc2e4\ud589 \uc911"
                    },
                    {
                            "INFO_RunPrefCredCheck",
                            "\n \uc120\ud638 \uc778\uc99d\uc11c \uac80\uc0ac \uc2e4\ud589 \uc911: \n"
                    },
                    {
                            "INFO_PrefCredCorrect",
                            "\uc120\ud638 \uc778\uc99d\uc11c \uc9d1\ud569\uc774 \uc815\ud655\ud569\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_RunRefACAvaiCheck",
                            "\n \ucc38\uc870 \uc544\ub098\ucf58\ub2e4 \uac00\uc6a9\uc131 \uac80\uc0ac \uc2e4\ud589 \uc911: \n"
                    },
                    {
                            "INFO_RunRefAIAvaiCheck",
                            "\n \ucc38\uc870 autoinst.xml \uac00\uc6a9\uc131 \uac80\uc0ac \uc2e4\ud589 \uc911: \n"
                    },
                    {
                            "INFO_RefAnaCondAvailOnRafMach",
                            "\ucc38\uc870 \uc544\ub098\ucf58\ub2e4 \ud30c\uc77c\uc744 \ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_RefAutoInstAvailOnRafMach",
                            "\ucc38\uc870 autoinst.xml \ud30c\uc77c\uc744 \ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_RunRepoCheck",
                            "\n RPM \uc800\uc7a5\uc18c \uc561\uc138\uc2a4 \uac80\uc0ac \uc2e4\ud589 \uc911:\n"
                    },
                    {
                            "INFO_RPMRepoAceessibleFromRM",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c RPM \uc800\uc7a5\uc18c\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_AccessRPMRepofromRefMach",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c RPM \uc800\uc7a5\uc18c\uc5d0 \uc561\uc138\uc2a4\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_RunRPMRepoRefMachCompChek",
                            "\n RPM \uc800\uc7a5\uc18c-\ucc38\uc870 \uc2dc\uc2a4\ud15c \ud638\ud658\uc131 \uac80\uc0ac \uc2e4\ud589 \uc911:\n"
                    },
                    {
                            "INFO_RPMRepoCompatible",
                            "RPM \uc800\uc7a5\uc18c\uac00 \ucc38\uc870 \uc2dc\uc2a4\ud15c OS \uc720\ud615\uacfc \ud638\ud658\ub428:"
                    },
                    {
                            "INFO_PreReqSuccess",
                            "\ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_AgentVersion",
                            "\uc5d0\uc774\uc804\ud2b8 \ubc84\uc804"
                    },
                    {
                            "INFO_CompatibleWithOms",
                            "\uc740(\ub294) OMS \ubc84\uc804\uacfc \ud638\ud658\ub429\ub2c8\ub2e4."
                    },
                    {
                            "INFO_RunSudoChek",
                            "\n Sudo \uc874\uc7ac \uc5ec\ubd80 \uac80\uc0ac \uc2e4\ud589 \uc911:\n"
                    },
                    {
                            "INFO_SudoAvailinPathEnv",
                            "\ud658\uacbd\uc758 PATH \ubcc0\uc218\uc5d0\uc11c sudo\ub97c \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_SudoFoundPreReqSuccess",
                            "/usr/local/bin/sudo\uc5d0\uc11c sudo\ub97c \ucc3e\uc558\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_SudoFoundPRSucc",
                            "/usr/bin/sudo\uc5d0\uc11c sudo\ub97c \ucc3e\uc558\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_GroupObtained",
                            "oraInst.loc\uc5d0\uc11c \uac00\uc838\uc628 \uadf8\ub8f9:"
                    },
                    {
                            "INFO_StagUser",
                            "\uc2a4\ud14c\uc774\uc9c0 \uc0ac\uc6a9\uc790\uac00 \ub2e4\uc74c\uc5d0 \uc18d\ud568:"
                    },
                    {
                            "INFO_UserHasSudo",
                            "\uc0ac\uc6a9\uc790\uac00 \uc2dc\uc2a4\ud15c\uc5d0\uc11c sudo \uc561\uc138\uc2a4 \uad8c\ud55c\uc774 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_RunPreReqOnStagServr",
                            "\n\uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84\uc5d0\uc11c \ud544\uc694 \uc870\uac74 \uc2e4\ud589 \uc911"
                    },
                    {
                            "INFO_RunBootServerChek",
                            "\n\ubd80\ud2b8 \uc11c\ubc84 \uac80\uc0ac \uc2e4\ud589 \uc911:\n"
                    },
                    {
                            "INFO_BotDirAccessibleToSS",
                            "\ubd80\ud2b8 \ub514\ub809\ud1a0\ub9ac\uac00 \uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84\ub85c \uc561\uc138\uc2a4\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_StagDirhasWriPerm",
                            "\uc2a4\ud14c\uc774\uc9c0 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc4f0\uae30 \uad8c\ud55c\uc774 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_RunRepoBootDirChek",
                            "\n \uc800\uc7a5\uc18c \ubd80\ud2b8 \ub514\ub809\ud1a0\ub9ac \uac80\uc0ac \uc2e4\ud589 \uc911:\n"
                    },
                    {
                            "INFO_RepoBootDirAccess",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \ubd80\ud2b8 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_RepoSetupDirAccessible",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \uc124\uc815 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_RunRepoBaseDirCheck",
                            "\n\uc800\uc7a5\uc18c \uae30\ubcf8 \ub514\ub809\ud1a0\ub9ac \uac80\uc0ac \uc2e4\ud589 \uc911:\n"
                    },
                    {
                            "INFO_RepobaseDirAccessible",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \uae30\ubcf8 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_RpmDriAccessFromRefMach",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c RPMS \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_RunRepoImgDirCheck",
                            "\n\uc800\uc7a5\uc18c \uc774\ubbf8\uc9c0 \ub514\ub809\ud1a0\ub9ac \uac80\uc0ac \uc2e4\ud589 \uc911:\n"
                    },
                    {
                            "INFO_RepoImgDirAccess",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \uc774\ubbf8\uc9c0 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_RunRepoImgDirCheck",
                            "\n\uc800\uc7a5\uc18c \uc774\ubbf8\uc9c0 \ub514\ub809\ud1a0\ub9ac \uac80\uc0ac \uc2e4\ud589 \uc911:\n"
                    },
                    {
                            "INFO_RepoImgDirAccessFromRefmach",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc800\uc7a5\uc18c \uc774\ubbf8\uc9c0 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_RunAgentVerCompCheck",
                            "\n\uc5d0\uc774\uc804\ud2b8 \ubc84\uc804 \ud638\ud658\uc131 \uac80\uc0ac \uc2e4\ud589 \uc911:\n"
                    },
                    {
                            "INFO_RunNRCchek",
                            "\nno_root_squash \uac80\uc0ac \uc2e4\ud589 \uc911:\n"
                    },
                    {
                            "INFO_CheckSuccess",
                            " \uac80\uc0ac\ub97c \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_AgentRPMChekONSS",
                            "\n\uc2a4\ud14c\uc774\uc9c0 \uc11c\ubc84\uc5d0\uc11c \uc5d0\uc774\uc804\ud2b8 RPM \uc874\uc7ac \uc5ec\ubd80 \uac80\uc0ac \uc2e4\ud589 \uc911:\n"
                    },
                    {
                            "INFO_AgentRPMPresentOnSS",
                            "\uc5d0\uc774\uc804\ud2b8 RPM\uc774 \uc2a4\ud14c\uc774\uc9c0 \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc874\uc7ac\ud569\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4.\n"
                    },
                    {
                            "INFO_SysLinuxRpmFound",
                            "SYSLinux RPM\uc744 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \ucc3e\uc558\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_RunPreReqOn",
                            "\n\ud544\uc694 \uc870\uac74 \uc2e4\ud589 \uc911"
                    },
                    {
                            "INFO_SetSudoPath",
                            "\nSudo \uacbd\ub85c \uc124\uc815 \uc911"
                    },
                    {
                            "INFO_Results",
                            "\uacb0\uacfc"
                    },
                    {
                            "INFO_Editing",
                            "\ud3b8\uc9d1 \uc911"
                    },
                    {
                            "INFO_NotSingleServer",
                            "\ub2e8\uc77c \uc11c\ubc84 \uc774\ubbf8\uc9c0\uac00 \uc544\ub2d9\ub2c8\ub2e4. DHCP \uad6c\uc131\uc774 \ud544\uc694\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_DynamicNetwork",
                            "\ub3d9\uc801 \ub124\ud2b8\uc6cc\ud06c \uc720\ud615\uc774 \uc120\ud0dd\ub418\uc5c8\uc2b5\ub2c8\ub2e4. DHCP \uad6c\uc131\uc774 \ud544\uc694\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_NotPreventReImage",
                            "[\uc7ac\uc774\ubbf8\uc9c0\ud654 \ubc29\uc9c0] \uccb4\ud06c \ubc15\uc2a4\uac00 \uc120\ud0dd\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc73c\ubbc0\ub85c \uc7ac\uc774\ubbf8\uc9c0\ud654 \ubc29\uc9c0 \uc791\uc5c5\uc774 \uc2e4\ud589\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_PrereqsSucceded",
                            "DHCP \ud544\uc694 \uc870\uac74\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_UpdatedSuccessfully",
                            "\uc774(\uac00) \uc131\uacf5\uc801\uc73c\ub85c \uac31\uc2e0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_RestartDHCP",
                            "DHCP \uc11c\ubc84 \uc7ac\uc2dc\uc791 \uc911..."
                    },
                    {
                            "INFO_DHCPConfigSuccessful",
                            "DHCP \uad6c\uc131\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_CheckingHostStatus",
                            "\ud638\uc2a4\ud2b8 \uc0c1\ud0dc \ud655\uc778 \uc911..."
                    },
                    {
                            "INFO_CheckingLockStatus",
                            "\ud638\uc2a4\ud2b8 \uc0c1\ud0dc \ud655\uc778 \uc911..."
                    },
                    {
                            "INFO_HostUp",
                            "\ud638\uc2a4\ud2b8\uac00 \uc791\ub3d9 \uc911\uc785\ub2c8\ub2e4."
                    },
                    {
                            "INFO_HostDown",
                            "\ud638\uc2a4\ud2b8\uc758 \uc791\ub3d9\uc774 \uc911\uc9c0\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_RetryAttemptsLeft",
                            "\ub0a8\uc740 \uc7ac\uc2dc\ub3c4 \ud69f\uc218:"
                    },
                    {
                            "INFO_IsAvailable",
                            "\uc744(\ub97c) \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_IsNotAvailable",
                            "\uc744(\ub97c) \uc0ac\uc6a9\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_LockCreate",
                            "\uc7a0\uae08\uc744 \uc0dd\uc131\ud558\ub294 \uc911\uc785\ub2c8\ub2e4."
                    },
                    {
                            "INFO_LockRemove",
                            "\uc7a0\uae08\uc744 \uc81c\uac70\ud558\ub294 \uc911\uc785\ub2c8\ub2e4."
                    },
                    {
                            "INFO_StagetDefaultSuseLinuxOS",
                            "\uae30\ubcf8 Suse Linux OS \uc900\ube44"
                    },
                    {
                            "INFO_StagetSuseLinuxOSDesc",
                            "\uae30\ubcf8 Suse Linux OS \uad6c\uc131 \uc694\uc18c\uc5d0 \ub300\ud55c \uc9c0\uc2dc\uc5b4\ub97c \uc900\ube44\ud558\ub294 \uc911"
                    },
                    {
                            "INFO_StageDefaultSuseDiskLayout",
                            "\uae30\ubcf8 Suse \ub514\uc2a4\ud06c \ub808\uc774\uc544\uc6c3 \uc900\ube44"
                    },
                    {
                            "INFO_StageDefaultSuseDiskLayoutDesc",
                            "\uae30\ubcf8 Suse \ub514\uc2a4\ud06c \ub808\uc774\uc544\uc6c3\uc5d0 \ub300\ud55c \uc9c0\uc2dc\uc5b4\ub97c \uc900\ube44\ud558\ub294 \uc911"
                    },
                    {
                            "INFO_StageDefaultSuseImage",
                            "\uae30\ubcf8 Suse \uc774\ubbf8\uc9c0 \uc900\ube44"
                    },
                    {
                            "INFO_DefaultSuseDiskLayout",
                            "\uae30\ubcf8 Suse \ub514\uc2a4\ud06c \ub808\uc774\uc544\uc6c3"
                    },
                    {
                            "INFO_DefaultSuseDiskLayoutDesc",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0\uc5d0 \ub300\ud55c \uae30\ubcf8 Suse \ub514\uc2a4\ud06c \ub808\uc774\uc544\uc6c3 \uad6c\uc131 \uc694\uc18c"
                    },
                    {
                            "INFO_DefaultSuseLinuxOS",
                            "\uae30\ubcf8 Suse Linux OS"
                    },
                    {
                            "INFO_DefaultSuseLinuxOSDesc",
                            "\uae30\ubcf8 \uc774\ubbf8\uc9c0\uc5d0 \ub300\ud55c \uae30\ubcf8 Suse Linux OS \uad6c\uc131 \uc694\uc18c"
                    },
                    {
                            "INFO_DhcpNotConfigured",
                            "DHCP \uc11c\ubc84\uac00 \uad6c\uc131\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "STATUS_InstallFailed",
                            "\ub300\uc0c1\uc5d0\uc11c \uc124\uce58\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "STATUS_StageFailed",
                            "\uc900\ube44 \uc791\uc5c5\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_startExp",
                            "\uc775\uc2a4\ud3ec\ud2b8 \ud504\ub85c\uc138\uc2a4 \uc2dc\uc791 \uc911"
                    },
                    {
                            "INFO_validatingParms",
                            "\uc785\ub825 \ub9e4\uac1c\ubcc0\uc218 \uac80\uc99d \uc911..."
                    },
                    {
                            "INFO_doneValidatingParms",
                            "\uc785\ub825 \ub9e4\uac1c\ubcc0\uc218 \uac80\uc99d\uc744 \uc644\ub8cc\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_errURN",
                            "''{0}'' \ubb38\uc790\uc5f4\uc5d0\uc11c \uad6c\uc131 \uc694\uc18c URN\uc744 \uac80\uc0c9\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_finishedExport",
                            "\uc18c\ud504\ud2b8\uc6e8\uc5b4 \ub77c\uc774\ube0c\ub7ec\ub9ac \uc5d4\ud2f0\ud2f0\ub97c \uc131\uacf5\uc801\uc73c\ub85c \uc775\uc2a4\ud3ec\ud2b8\ud588\uc2b5\ub2c8\ub2e4. PAR \ud30c\uc77c \uc704\uce58\ub294 ''{0}''\uc785\ub2c8\ub2e4."
                    },
                    {
                            "ERR_expCleanup",
                            "\uacbd\uace0: ''{0}'' \ub514\ub809\ud1a0\ub9ac\uc5d0\uc11c \ud30c\uc77c\uc744 \uc0ad\uc81c\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uacf5\uac04\uc744 \ud655\ubcf4\ud558\ub824\uba74 \uc774 \ub514\ub809\ud1a0\ub9ac\ub97c \uc218\ub3d9\uc73c\ub85c \uc0ad\uc81c\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "ERR_createParFile",
                            "PAR(xml) \ud30c\uc77c\uc744 \uc0dd\uc131\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 $OMS_ORACLE_HOME/sysman/log/emoms.log\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "INFO_zipFiles",
                            "''{0}'' \ub514\ub809\ud1a0\ub9ac\uc5d0\uc11c \uc0dd\uc131\ub41c \ud30c\uc77c\uc744 \uc555\ucd95\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 $OMS_ORACLE_HOME/sysman/log/emoms.log\ub97c \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "INFO_createDir",
                            "''{0}'' \ub514\ub809\ud1a0\ub9ac\ub97c \uc0dd\uc131\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc0c1\uc704 \ub514\ub809\ud1a0\ub9ac\uc5d0 \ub300\ud55c \uc4f0\uae30 \uad8c\ud55c\uc774 \uc788\uace0 \ub514\uc2a4\ud06c\uc5d0 \uc0ac\uc6a9 \uac00\ub2a5\ud55c \uacf5\uac04\uc774 \uc788\ub294\uc9c0 \ud655\uc778\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "INFO_errorExport",
                            "\uc775\uc2a4\ud3ec\ud2b8 \ud504\ub85c\uc138\uc2a4 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 $OMS_ORACLE_HOME/sysman/log/emoms.log \ud30c\uc77c\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "INFO_errorImport",
                            "\uc784\ud3ec\ud2b8 \ud504\ub85c\uc138\uc2a4 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. \uc790\uc138\ud55c \ub0b4\uc6a9\uc740 $OMS_ORACLE_HOME/sysman/log/emoms.log \ud30c\uc77c\uc744 \ucc38\uc870\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "INFO_errMesg",
                            "\uc624\ub958 \uba54\uc2dc\uc9c0:"
                    },
                    {
                            "INFO_startImp",
                            "\uc784\ud3ec\ud2b8 \ud504\ub85c\uc138\uc2a4 \uc2dc\uc791 \uc911"
                    },
                    {
                            "INFO_finishedImport",
                            "PAR \ud30c\uc77c\uc744 \uc131\uacf5\uc801\uc73c\ub85c \uc784\ud3ec\ud2b8\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_osdirmissing",
                            "OS \uc2a4\ud14c\uc774\uc9c0 \uc9c0\uc2dc\uc5b4\uac00 \uae30\ubcf8 \uc774\ubbf8\uc9c0\uc640 \uc5f0\uad00\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_imagedirmissing",
                            "\uc774\ubbf8\uc9c0 \uc2a4\ud14c\uc774\uc9c0 \uc9c0\uc2dc\uc5b4\uac00 \uae30\ubcf8 \uc774\ubbf8\uc9c0\uc640 \uc5f0\uad00\ub418\uc5b4 \uc788\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_SucAssignBinToComp",
                            "\uad6c\uc131 \uc694\uc18c\uc5d0 \uc774\uc9c4 \ud30c\uc77c\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc9c0\uc815\ub428:"
                    },
                    {
                            "INFO_GotNFSFile",
                            "NFS \ud30c\uc77c\uc744 \uac00\uc838\uc634:"
                    },
                    {
                            "ERR_ExceptionIs",
                            "\uc608\uc678 \uc0ac\ud56d:"
                    },
                    {
                            "INFO_AgentHomeIs",
                            "\uc5d0\uc774\uc804\ud2b8 \ud648:"
                    },
                    {
                            "INFO_AgentUserIs",
                            "\uc5d0\uc774\uc804\ud2b8 \uc0ac\uc6a9\uc790:"
                    },
                    {
                            "INFO_AgentGroupIs",
                            "\uc5d0\uc774\uc804\ud2b8 \uadf8\ub8f9:"
                    },
                    {
                            "ERR_ErrCleanupStagedData",
                            "\uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc2a4\ud14c\uc774\uc9c0\ub41c \ub370\uc774\ud130\ub97c \uc815\ub9ac\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ErrSetInstallCreds",
                            "\uc124\uce58 \uc778\uc99d\uc11c\ub97c \uc124\uc815\ud558\ub294 \uc911 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ErrClusterAddNodeDirective",
                            "\uc774\ubbf8\uc9c0\uc5d0\uc11c \ub178\ub4dc \ucd94\uac00 \uc9c0\uc2dc\uc5b4\ub97c \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ErrClusterRemoveNodeDirective",
                            "\uc774\ubbf8\uc9c0\uc5d0\uc11c \ub178\ub4dc \uc81c\uac70 \uc9c0\uc2dc\uc5b4\ub97c \uac00\uc838\uc62c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_UsernameNotFound",
                            "\uc0ac\uc6a9\uc790 \uc774\ub984\uc744 \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_PasswordNotFound",
                            "\ube44\ubc00\ubc88\ud638\ub97c \ucc3e\uc744 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RemoteOpExceptionInCreation",
                            "\uc0dd\uc131 \uc911 RemoteOperationException\uc774 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4. "
                    },
                    {
                            "INFO_CreateRPMList",
                            "\uc0ac\uc6a9\uc790 \uc815\uc758 RPM \ubaa9\ub85d \ud30c\uc77c\uc774 \uc131\uacf5\uc801\uc73c\ub85c \uc0dd\uc131\ub418\uc5c8\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ErrObtainAddRPM",
                            "\ucd94\uac00 RPM \uc18d\uc131\uc744 \uc5bb\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ErrObtainDenyRPM",
                            "\uac70\ubd80 RPM \uc18d\uc131\uc744 \uc5bb\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ErrObtainCompProps",
                            "\uad6c\uc131 \uc694\uc18c \uc18d\uc131 \uc5bb\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ErrObtainPrivSecretProps",
                            "\uad8c\ud55c\uc774 \ubd80\uc5ec\ub41c \uc0ac\uc6a9\uc790\uc5d0 \ub300\ud55c \ubcf4\uc548 \uc18d\uc131 \uc5bb\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_InsuffParamsRefRPMS",
                            "\ubd80\uc871\ud55c \ub9e4\uac1c\ubcc0\uc218: \ucc38\uc870 \uc2dc\uc2a4\ud15c RPM"
                    },
                    {
                            "ERR_InsuffParamsPropsFile",
                            "\ubd80\uc871\ud55c \ub9e4\uac1c\ubcc0\uc218: \uc18d\uc131 \ud30c\uc77c \uacbd\ub85c"
                    },
                    {
                            "ERR_ErrReadingRPMFile",
                            "RPM \ubaa9\ub85d\uc744 \ud3ec\ud568\ud558\ub294 \ud30c\uc77c \uc77d\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ErrRPMDirInfo",
                            "RPM \ub514\ub809\ud1a0\ub9ac \uc815\ubcf4 \uc5bb\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ErrUpdateCompStatus",
                            "\uad6c\uc131 \uc694\uc18c\uc758 \uc5c5\ub85c\ub4dc \uc0c1\ud0dc \ubcc0\uacbd\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_ErrChangeDirPerms",
                            "\ub514\ub809\ud1a0\ub9ac \uad8c\ud55c \ubcc0\uacbd \uc2e4\ud328:"
                    },
                    {
                            "INFO_CheckSudoPerl",
                            "sudo Perl \uacbd\ub85c \ud655\uc778 \uc911..."
                    },
                    {
                            "INFO_SudoPerlFine",
                            "Perl \uacbd\ub85c\uac00 \uc801\uc808\ud569\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_SudoPerlFail",
                            "Perl \ub77c\uc774\ube0c\ub7ec\ub9ac \uacbd\ub85c\uac00 \ubd80\uc801\uc808\ud569\ub2c8\ub2e4. \uc2dc\uc2a4\ud15c\uc5d0\uc11c /etc/sudoers\uc5d0 PERL5LIB, PERLLIB \ubc0f PERL5OPT\ub97c \ucd94\uac00\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "ERR_SudoPerlRunErr",
                            "sudo Perl \uacbd\ub85c\ub97c \ud655\uc778\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_AgentPatched",
                            "\uc5d0\uc774\uc804\ud2b8\uc5d0 \ud328\uce58\uac00 \uc801\uc6a9\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_AgentNotPatched",
                            "\uc5d0\uc774\uc804\ud2b8\uc5d0 \ud328\uce58\uac00 \uc801\uc6a9\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4. \uc2dc\uc2a4\ud15c\uc5d0\uc11c \uc5d0\uc774\uc804\ud2b8\uc5d0 \ud328\uce58\ub97c \uc801\uc6a9\ud558\uc2ed\uc2dc\uc624."
                    },
                    {
                            "ERR_AgentPatchCheckErr",
                            "\uc5d0\uc774\uc804\ud2b8 \ud328\uce58\ub97c \ud655\uc778\ud558\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_LOG",
                            "\ub85c\uadf8:"
                    },
                    {
                            "INFO_RPMCheckRun",
                            "RPM \ub514\ub809\ud1a0\ub9ac \uac80\uc0ac \uc2e4\ud589 \uc911:"
                    },
                    {
                            "INFO_RPMCheckPass",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc131\uacf5\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "ERR_RPMCheckFail",
                            "\ucc38\uc870 \uc2dc\uc2a4\ud15c\uc5d0\uc11c \ub514\ub809\ud1a0\ub9ac\uc5d0 \uc561\uc138\uc2a4\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4. \ud544\uc694 \uc870\uac74\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."
                    },
                    {
                            "INFO_isAccesible",
                            "\uc561\uc138\uc2a4\ud560 \uc218 \uc788\uc74c"
                    },
                    {
                            "INFO_isNotAccesible",
                            "\uc561\uc138\uc2a4\ud560 \uc218 \uc5c6\uc74c"
                    },
            };

    /**
     * ListResourceBundle calls this to build its key lookup. Keys are matched exactly and are
     * case-sensitive, so ERR_UpdateSuiteStatus and ERR_UpdatesuiteStatus are separate entries.
     */
    @Override
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so any change a caller makes to it
        // changes the table for every later reader.
        return CONTENTS;
    }
}
