/*
 * Turns the "name" field of a click-action JSON object into typed actions and can store a tracking
 * pair from one of them. parseActions splits the name on semicolons, gives each piece the first
 * kind whose prefix it starts with, and drops pieces that match no kind. It then pulls the quoted
 * arguments between the outer parentheses into segments, and applyTrackingId acts on those
 * segments.
 */
package app.tracking;

import a6.ActionKinds;

import android.content.Context;
import android.text.TextUtils;

import com.airbnb.lottie.c0_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import x0.AppHolder;

import y0.Tracker;

public final class TrackingAction {

    public int kind;
    public String[] segments;

    public TrackingAction(int kind) {
        this.kind = kind;
    }

    /**
     * Returns an empty list, never null, when the object is null, the name is missing or empty, or
     * no piece matches a kind.
     */
    public static List<TrackingAction> parseActions(JSONObject clickAction) {

        List<TrackingAction> actions = new ArrayList();
        if(clickAction == null){
            return actions;
        }

        String name = clickAction.optString("name", "");

        String[] itemSegments = null;
        if(!TextUtils.isEmpty(name)) {
            // split drops trailing empty pieces, and empty pieces in the middle, such as the gap
            // in "a;;b", are skipped below.
            itemSegments = name.split(";");
        }
        if(itemSegments == null){
            return actions;
        }

        for(int i=0;i<itemSegments.length;i++){

            // 1 marks a segment whose kind is not recognised
            int kind = 1;
            String actionKindNameString = itemSegments[i];

            if(!TextUtils.isEmpty(actionKindNameString)){
                // Kinds are tried in array order and the first matching prefix wins, so a prefix
                // that begins another prefix hides the longer one if it comes first.
                int[] allActionKinds = c0_2.c(6);
                int actionKindCount = allActionKinds.length;
                for(int kk = 0; kk < actionKindCount; kk++){
                    int actionKind = allActionKinds[kk];
                    if(actionKindNameString.startsWith(ActionKinds.prefixOf(actionKind))){
                        kind = actionKind;
                        break;
                    }
                }

            }else{
                continue;
            }

            if(kind == 1){
                continue;
            }

            String call = itemSegments[i];
            TrackingAction action = new TrackingAction(kind);

            String[] segments = null;
            List<String> segmentList = new ArrayList<>();
            int beginIndex = call.indexOf('(');
            int endIndex = call.lastIndexOf(')');
            if (beginIndex != -1 && endIndex != -1 && endIndex > beginIndex) {
                String parameterString = call.substring(beginIndex + 1, endIndex);
                // Splits on quote, optional spaces, comma, optional spaces, quote. For example,
                // ('tid', 'k', 'v') gives "'tid", "k" and "v'", and the quote stripping below
                // yields tid, k and v. The -1 limit keeps empty trailing arguments.
                String[] p = parameterString.split("' *, *'", -1);
                for (String str2 : p) {
                    segmentList.add(
                            str2.trim()
                                    .replaceAll("'", "")
                                    .replaceAll("\"", "")
                    );
                }
                // A piece without a '(' before its last ')' keeps segments null, and
                // applyTrackingId then ignores that action.
                segments = segmentList.toArray(new String[0]);
            }

            action.segments = segments;
            actions.add(action);
        }

        return actions;
    }

    public static void applyTrackingId(TrackingAction action) {
        // Acts only on exactly three segments whose first is "tid". Both remaining segments must
        // be non-empty before they are handed to Tracker.save.
        if (action.segments == null || action.segments.length != 3) {
            return;
        }

        if (TextUtils.equals("tid", action.segments[0])) {
            Context context = (Context) AppHolder.getInstance().context;
            Tracker tracker = Tracker.getInstance(context);
            if (!TextUtils.isEmpty(action.segments[1]) && !TextUtils.isEmpty(action.segments[2])) {
                tracker.save(action.segments[1], action.segments[2]);
            }
        }
    }
}
