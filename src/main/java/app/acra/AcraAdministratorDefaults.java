package app.acra;

import android.content.Context;

import org.acra.builder.LastActivityManager;
import org.acra.builder.ReportBuilder;
import org.acra.config.CoreConfiguration;
import org.acra.config.ReportingAdministrator;
import org.acra.data.CrashReportData;

import qe.b_2;

/**
 * Default ReportingAdministrator behaviour. Each check passes its arguments to b_2.i with their
 * parameter names, then allows the step. The reportingAdministrator argument is never used.
 */
public abstract class AcraAdministratorDefaults {
    /**
     * Always returns true once the three arguments pass b_2.i.
     */
    public static boolean canBuildReport(ReportingAdministrator reportingAdministrator, Context context, CoreConfiguration coreConfiguration, ReportBuilder reportBuilder) {
        b_2.i(context, "context");
        b_2.i(coreConfiguration, "config");
        b_2.i(reportBuilder, "reportBuilder");
        return true;
    }

    /**
     * crashReportData is not passed to b_2.i here, unlike in canSendReport. The result is always
     * true.
     */
    public static boolean canPrepareReport(ReportingAdministrator reportingAdministrator, Context context, CoreConfiguration coreConfiguration, ReportBuilder reportBuilder, CrashReportData crashReportData) {
        b_2.i(context, "context");
        b_2.i(coreConfiguration, "config");
        b_2.i(reportBuilder, "reportBuilder");
        return true;
    }

    public static boolean canSendReport(ReportingAdministrator reportingAdministrator, Context context, CoreConfiguration coreConfiguration, CrashReportData crashReportData) {
        b_2.i(context, "context");
        b_2.i(coreConfiguration, "config");
        b_2.i(crashReportData, "crashReportData");
        return true;
    }

    /**
     * lastActivityManager is passed to b_2.i along with context and config; the result is always
     * true.
     */
    public static boolean canStartCollecting(ReportingAdministrator reportingAdministrator, Context context, CoreConfiguration coreConfiguration, LastActivityManager lastActivityManager) {
        b_2.i(context, "context");
        b_2.i(coreConfiguration, "config");
        b_2.i(lastActivityManager, "lastActivityManager");
        return true;
    }

    /**
     * Returns nothing; it only passes context and config to b_2.i.
     */
    public static void checkInit(ReportingAdministrator reportingAdministrator, Context context, CoreConfiguration coreConfiguration) {
        b_2.i(context, "context");
        b_2.i(coreConfiguration, "config");
    }
}
