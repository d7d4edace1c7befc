/*
 * Builds the dial-code list for a country picker from the bundled asset country_code.json.
 * loadCountryCodes reads the whole asset and turns each JSON object into a CountryCodeBean whose
 * name and sort key follow the current app language. It sorts the list with PinyinComparator, then
 * cuts each sort key to its first character so the key can serve as an index letter. When asked,
 * it also puts copies of the popularCodes entries at the front, each keyed by the localized
 * "popular areas" title. Any failure, including a malformed asset, escapes unchecked through
 * sneakyThrow.
 */
package com.melmeto.melmeto.login.viewmodel;

import kotlin.jvm.internal.Intrinsics;

import collections.CollectionUtils;

import com.bianxie.bianxie.R;
import com.melmeto.melmeto.AppConfigManager;
import com.melmeto.melmeto.base.BaseViewModel;
import com.melmeto.melmeto.bean.CountryCodeBean;

import comparators.ComparatorAdapter;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import org.json.JSONArray;
import org.json.JSONObject;

import runtime.KotlinUtils;

import streams.CloseableUtils;

import text.CharsetConstants;

import app.network.ErrorUtils;

public final class CountyCodePickViewModel extends BaseViewModel {

    /**
     * Order matters: each match is inserted at index 0, so the last code here ends up first ("CN"
     * heads the list and "CA" is ninth). Every code must exist in the loaded list, or
     * loadCountryCodes throws NoSuchElementException.
     */
    public final ArrayList<String> popularCodes = (ArrayList<String>) KotlinUtils.mutableListOf(new String[]{"CA", "GB", "SG", "US", "MY", "TW", "MO", "HK", "CN"});

    /**
     * When z is true, the popular-region section is added at the front. Each call rereads the
     * asset and returns a new list.
     */
    public final ArrayList<CountryCodeBean> loadCountryCodes(boolean z) {
        try {
            ArrayList<CountryCodeBean> arrayList = new ArrayList<>();
            InputStream open = AppConfigManager.instance.getAppContext().getAssets().open("country_code.json");
            try {
                InputStream inputStream = open;
                Intrinsics.checkNotNullExpressionValue(inputStream, "it");
                // The capacity is the larger of 8192 and the available() estimate. The loop still
                // reads until -1, so a low estimate only costs buffer growth, not data.
                ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.max(8192, inputStream.available()));
                byte[] chunk = new byte[8192];
                for (int read = inputStream.read(chunk); read >= 0; read = inputStream.read(chunk)) {
                    buffer.write(chunk, 0, read);
                }
                String readText = new String(buffer.toByteArray(), CharsetConstants.UTF_8);
                JSONArray jSONArray = new JSONArray(readText);
                int length = jSONArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jSONObject = jSONArray.getJSONObject(i);
                    // getString and getInt throw JSONException if a key is missing or has the
                    // wrong type, which aborts the whole load rather than skipping that entry.
                    String string = jSONObject.getString("country_code");
                    String string2 = jSONObject.getString("simple_chinese_name");
                    String string3 = jSONObject.getString("traditional_chinese_name");
                    String string4 = jSONObject.getString("english_name");
                    int i2 = jSONObject.getInt("phone_code");
                    String string5 = jSONObject.getString("pinyin");
                    // EN uses the English name as both the display name and the sort key, so
                    // English lists sort alphabetically. HANS and HANT sort by the pinyin field.
                    // Any other language adds nothing, so the list stays empty.
                    switch (AppConfigManager.instance.getLanguage()) {
                        case EN:
                            arrayList.add(new CountryCodeBean(string, string4, i2, string4));
                            break;
                        case HANS:
                            arrayList.add(new CountryCodeBean(string, string2, i2, string5));
                            break;
                        case HANT:
                            arrayList.add(new CountryCodeBean(string, string3, i2, string5));
                            break;
                        default:
                            break;
                    }
                }
            } catch (Throwable th) {
                CloseableUtils.closeFinally(open, th);
                throw th;
            }
            CloseableUtils.closeFinally(open, null);
            // Sorting happens before the keys are truncated, so the full key decides the order.
            CollectionUtils.sortWith(arrayList, new ComparatorAdapter(PinyinComparator.INSTANCE));
            for (CountryCodeBean countryCodeBean : arrayList) {
                String pinyin = countryCodeBean.getPinyin();
                Intrinsics.checkNotNullExpressionValue(pinyin, "it.pinyin");
                // An empty key makes substring throw StringIndexOutOfBoundsException. A key of
                // "Canada" becomes "C".
                String substring = pinyin.substring(0, 1);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                countryCodeBean.setPinyin(substring);
            }
            // Popular entries are new beans, so those regions also stay in the sorted body and
            // appear twice.
            if (z) {
                // Prepend popular regions, using the section title as their index entry.
                Iterator<String> it2 = this.popularCodes.iterator();
                while (it2.hasNext()) {
                    String next = it2.next();
                    Iterator<CountryCodeBean> it3 = arrayList.iterator();
                    while (true) {
                        if (it3.hasNext()) {
                            CountryCodeBean next2 = it3.next();
                            if (Intrinsics.areEqual(next2.getCountryCode(), next)) {
                                String name = next2.getName();
                                int code = next2.getCode();
                                String f = ErrorUtils.getString(R.string.popular_areas);
                                // Inserting at 0 reverses popularCodes order. Every popular entry
                                // gets the same section title as its key, so they group under one
                                // header.
                                arrayList.add(0, new CountryCodeBean(next, name, code, f));
                                break;
                            }
                        } else {
                            // Reached when a popular code has no entry, for example when an
                            // unhandled language left the list empty.
                            throw new NoSuchElementException("Collection contains no element matching the predicate.");
                        }
                    }
                }
            }
            return arrayList;
        } catch (Throwable th) {
            // Rethrows the original throwable unwrapped. The method always throws, so its return
            // value is never used.
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no ClassCastException occurs here, and checked exceptions
        // pass without being declared.
        throw (T) thrown;
    }
}
