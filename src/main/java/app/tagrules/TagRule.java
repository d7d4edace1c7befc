/*
 * Parses tag rules from a JSON object into a process-wide registry. Each top-level key maps to an
 * object whose "k" field is a comma-separated tag list and whose "v" field is a value.
 * RuleParser.parse turns each usable entry into a TagRule and adds it to the shared set.
 */
package app.tagrules;

import androidx.annotation.RestrictTo;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import markers.ConstructorMarker;

import org.json.JSONObject;

import text.StringSplitter;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class TagRule {

    public static final RuleParser parser = new RuleParser();
    /**
     * TagRule defines no equals, so every parsed rule is a separate element even when its fields
     * match one already present.
     */
    public static final CopyOnWriteArraySet<TagRule> registry = new CopyOnWriteArraySet<>();

    public final String key;
    public final List<String> tags;
    public final String value;

    /**
     * The marker argument is ignored.
     */
    public TagRule(String key, List<String> tags, String value, ConstructorMarker marker) {
        this.key = key;
        this.tags = tags;
        this.value = value;
    }

    public static final class RuleParser {

        public final void parse(JSONObject json)
        {
            Iterator<String> iterator = json.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                JSONObject obj = json.optJSONObject(key);
                // Values that are not JSON objects are skipped.
                if (null == obj) {
                    continue;
                }

                // optString returns an empty string for missing fields, so entries without "k" are
                // dropped while an absent "v" is kept as empty.
                String k = obj.optString("k");
                String v = obj.optString("v");

                if (k.length() == 0) {
                    continue;
                }
                // For example, key "a" with {"k":"x,y","v":"z"} adds a rule with key "a", value
                // "z" and tags split from "x,y" on commas.
                TagRule.registry.add(new TagRule(key, StringSplitter.split(k, new String[]{","}, 0, 6), v, null));
            }
        }
    }

}
