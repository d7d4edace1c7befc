/*
 * Scans the processes the ActivityManager reports in error state for a not-responding entry with
 * this app's uid. For each match it turns the main thread's stack into a JSON array of frame
 * strings and saves that array as instrument data with the process's short message. Saving happens
 * only when the trace differs from lastReport and at least one frame qualifies under the package
 * and method filter. lastReport is static state shared by all calls, so each distinct stuck stack
 * is saved once and not on every scan.
 */
package app.anr;

import android.app.ActivityManager;
import android.os.Looper;
import android.os.Process;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import app.melmeto.tasks.MaintenanceTask;
import app.text.StringUtils;

import com.facebook.internal.instrument.InstrumentData;
import com.facebook.internal.instrument.InstrumentUtility;

import org.json.JSONArray;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class AnrDetector {
    // Compared against each new trace and replaced only after a save, so a trace that failed the
    // frame filter is checked again on the next call.
    public static String lastReport = "";
    public static final MaintenanceTask logger = MaintenanceTask.TRIM_MEMORY;
    public static final AnrDetector instance = new AnrDetector();
    // Read once when the class loads; error entries whose uid differs are skipped, so other apps'
    // not-responding processes never produce a report.
    public static final int myUid = Process.myUid();
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @VisibleForTesting
    public static final void detectAnr(ActivityManager activityManager) {
        List<ActivityManager.ProcessErrorStateInfo> processesInErrorState;
        // The platform returns null instead of an empty list when no process is in error state, so
        // the null check ends the scan with nothing saved.
        if ((processesInErrorState = activityManager.getProcessesInErrorState()) != null) {
            for (ActivityManager.ProcessErrorStateInfo processErrorStateInfo : processesInErrorState) {
                // condition 2 is ProcessErrorStateInfo.NOT_RESPONDING
                if (processErrorStateInfo.condition == 2 && processErrorStateInfo.uid == myUid) {
                    // The short message goes to the report builder as its first argument, next to
                    // the trace.
                    String str = processErrorStateInfo.shortMsg;
                    Thread thread = Looper.getMainLooper().getThread();
                    // The stack is read while the not-responding state is listed, so it shows
                    // where the main thread is at the moment of this call.
                    StackTraceElement[] stackTrace = thread.getStackTrace();
                    JSONArray jsonArray = new JSONArray();
                    for (StackTraceElement stackTraceElement : stackTrace) {
                        jsonArray.put(stackTraceElement.toString());
                    }

                    // The same string is both the key that stops repeats and the payload that gets
                    // saved.
                    String trace = jsonArray.toString();
                    if (!Objects.equals(trace, lastReport)) {
                        // The stack is read again for the filter, so the frames checked may differ
                        // from the serialized ones if the main thread moved between the two reads.
                        StackTraceElement[] stackTrace2 = thread.getStackTrace();
                        boolean shouldReport = false;
                        if (stackTrace2 != null) {
                            int length = stackTrace2.length;
                            int i2 = 0;
                            while (i2 < length) {
                                StackTraceElement stackTraceElement2 = stackTrace2[i2];
                                i2++;
                                // If no frame passes this check, shouldReport stays false and the
                                // trace is neither saved nor stored in lastReport.
                                if (!InstrumentUtility.isFromFbOrMeta(stackTraceElement2)) {
                                    continue;
                                } else {
                                    // frames of these packages only count outside click and touch handlers
                                    String className = stackTraceElement2.getClassName();
                                    // For example, a frame in com.facebook.appevents.codeless
                                    // named onClick is skipped, one named run sets shouldReport,
                                    // and any other frame that passes the check above decides at
                                    // once.
                                    if (!StringUtils.startsWith(className, "com.facebook.appevents.codeless", false) && !StringUtils.startsWith(className, "com.facebook.appevents.suggestedevents", false)) {
                                        shouldReport = true;
                                        break;
                                    }
                                    String methodName = stackTraceElement2.getMethodName();
                                    if (StringUtils.startsWith(methodName, "onClick", false)) {
                                        continue;
                                    } else {
                                        String methodName2 = stackTraceElement2.getMethodName();
                                        if (StringUtils.startsWith(methodName2, "onItemClick", false)) {
                                            continue;
                                        } else {
                                            String methodName3 = stackTraceElement2.getMethodName();
                                            if (StringUtils.startsWith(methodName3, "onTouch", false)) {
                                                continue;
                                            } else {
                                                shouldReport = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        if (shouldReport) {
                            lastReport = trace;
                            // The saved report holds the first serialized trace, not the second
                            // stack read used by the filter.
                            InstrumentData.Builder.build(str, trace).save();
                        }
                    }
                }
            }
        }
    }
}
