package app.acra;

import android.content.Context;

import org.acra.builder.LastActivityManager;
import org.acra.builder.ReportBuilder;
import org.acra.config.CoreConfiguration;
import org.acra.config.ReportingAdministrator;
import org.acra.data.CrashReportData;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default ReportingAdministrator behaviour. Each check passes its arguments to Intrinsics.checkNotNullParameter with their
 * parameter names, then allows the step. The reportingAdministrator argument is never used.
 */
public abstract class AcraAdministratorDefaults {
    /**
     * Always returns true once the three arguments pass Intrinsics.checkNotNullParameter.
     */
    public static boolean canBuildReport(ReportingAdministrator reportingAdministrator, Context context, CoreConfiguration coreConfiguration, ReportBuilder reportBuilder) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coreConfiguration, "config");
        Intrinsics.checkNotNullParameter(reportBuilder, "reportBuilder");
        return true;
    }

    /**
     * crashReportData is not passed to Intrinsics.checkNotNullParameter here, unlike in canSendReport. The result is always
     * true.
     */
    public static boolean canPrepareReport(ReportingAdministrator reportingAdministrator, Context context, CoreConfiguration coreConfiguration, ReportBuilder reportBuilder, CrashReportData crashReportData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coreConfiguration, "config");
        Intrinsics.checkNotNullParameter(reportBuilder, "reportBuilder");
        return true;
    }

    public static boolean canSendReport(ReportingAdministrator reportingAdministrator, Context context, CoreConfiguration coreConfiguration, CrashReportData crashReportData) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coreConfiguration, "config");
        Intrinsics.checkNotNullParameter(crashReportData, "crashReportData");
        return true;
    }

    /**
     * lastActivityManager is passed to Intrinsics.checkNotNullParameter along with context and config; the result is always
     * true.
     */
    public static boolean canStartCollecting(ReportingAdministrator reportingAdministrator, Context context, CoreConfiguration coreConfiguration, LastActivityManager lastActivityManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coreConfiguration, "config");
        Intrinsics.checkNotNullParameter(lastActivityManager, "lastActivityManager");
        return true;
    }

    /**
     * Returns nothing; it only passes context and config to Intrinsics.checkNotNullParameter.
     */
    public static void checkInit(ReportingAdministrator reportingAdministrator, Context context, CoreConfiguration coreConfiguration) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(coreConfiguration, "config");
    }
}
