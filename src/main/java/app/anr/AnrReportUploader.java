/*
 * Loads each stored ANR report file from the report directory and keeps only the valid reports. It
 * sorts them with SortComparator.reportOrder and sends the first few as a JSON array under the key
 * anr_reports. The full sorted list, not just the part sent, goes to the ReportCallback. Nothing
 * is read or sent while the processing policy is restricted.
 */
package app.anr;

import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.collections.IntValueIterator;
import app.collections.ListUtils;
import app.internal.ProcessingPolicy;
import app.logging.AnrLogFilter;
import app.logging.InstrumentSession;
import app.logging.ReportStore;
import app.sdk.ReportCallback;
import app.util.Ranges;

import org.json.JSONArray;

@RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
public final class AnrReportUploader {
    public static final AnrReportUploader instance = new AnrReportUploader();
    public static final AtomicBoolean uploadInProgress = new AtomicBoolean(false);

    @VisibleForTesting
    public static final void uploadReports() {
        if (ProcessingPolicy.isRestricted()) {
            return;
        }
        File reportDirectory = ReportStore.getReportDirectory();
        // A missing directory and a failed listing both give null here, which becomes an empty
        // array, so the send below still runs with an empty JSON array.
        File[] listFiles = reportDirectory == null ? null : reportDirectory.listFiles(AnrLogFilter.instance);
        if (listFiles == null) {
            listFiles = new File[0];
        }

        ArrayList arrayList = new ArrayList(listFiles.length);
        int length = listFiles.length;
        int i2 = 0;
        while (i2 < length) {
            File file = listFiles[i2];
            i2++;
            arrayList.add(InstrumentSession.Loader.load(file));
        }

        Collection validReports = new ArrayList();
        Iterator iterator = arrayList.iterator();
        while (iterator.hasNext()) {
            Object report = iterator.next();
            // Invalid reports are dropped before sorting, so they are neither sent nor passed to
            // the callback.
            if (((InstrumentSession) report).isValid()) {
                validReports.add(report);
            }
        }
        List sortedReports = ListUtils.sortedWith(validReports, SortComparator.reportOrder);
        JSONArray jsonArray = new JSONArray();
        // at most five reports
        Iterator indices = Ranges.until(0, Math.min(sortedReports.size(), 5)).iterator();
        while (indices.hasNext()) {
            jsonArray.put(sortedReports.get(((IntValueIterator) indices).nextInt()));
        }
        // The callback gets every sorted valid report together with the constant 1, even when more
        // than five exist.
        ReportStore.sendReports("anr_reports", jsonArray, new ReportCallback(sortedReports, 1));
    }
}
