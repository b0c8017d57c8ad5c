/*
 * Checks that AdControlCache turns a control JSON into one slot's ad entities. The first group
 * whose region and version range fit the device is the one used, and a filter can close a slot or
 * drop blocked ad ids. A control that cannot be parsed yields nothing. The helpers build group
 * JSON from short arguments and feed it either through saveControl or straight into setControl.
 */
package com.rentetec.common.adsdk.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.data.DataHolder;
import com.rentetec.common.adsdk.a.a.AdEntity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * The stored control JSON, parsed by DataHolder.Utils.parseAdConfig, picks a slot's entities for
 * this device's region ("us") and version code (1, from the manifest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdControlCacheTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The cache matches groups against the SIM country, so the country is fixed before any
        // test builds a cache.
        shadowOf(context.getSystemService(TelephonyManager.class)).setSimCountryIso("us");
    }

    /**
     * Builds one group object. attrs is pasted in raw, so a non-empty attrs must end with a comma.
     * For ids "1,2" it gives two ads under the one slot, with ad_ids 1 and 2, ad_name "mopub" and
     * placement_ids "p1" and "p2".
     */
    private static String group(String attrs, String slotId, String ids) {
        StringBuilder ads = new StringBuilder();
        for (String id : ids.split(",")) {
            // A comma goes before every ad except the first.
            ads.append(ads.length() == 0 ? "" : ",")
                    .append("{\"ad_id\":").append(id).append(",\"ad_name\":\"mopub\",\"placement_id\":\"p").append(id).append("\"}");
        }
        return "{" + attrs + "\"slots\":[{\"slot_id\":" + slotId + ",\"ads\":[" + ads + "]}]}";
    }

    private static List<Integer> ids(ArrayList<AdEntity> entities) {
        List<Integer> ids = new ArrayList<>();
        for (AdEntity e : entities) {
            ids.add(e.getAdId());
        }
        return ids;
    }

    private AdControlCache cacheWith(String json) throws Exception {
        AdControlCache cache = new AdControlCache(context);
        // Skips saveControl and its storage, handing the parsed control to this one instance only.
        cache.setControl(DataHolder.Utils.parseAdConfig(new JSONObject(json)));
        return cache;
    }

    @Test
    public void savedControlGivesTheSlotsEntitiesWithoutBlockedIds() throws Exception {
        // The control is saved through one instance and read through another, so it must outlive
        // the object that saved it.
        new AdControlCache(context).saveControl(new JSONObject("{\"groups\":["
                + group("\"region\":\"us\",\"min_version\":1,\"max_version\":3,"
                + "\"filters\":[{\"slot_id\":7,\"allowed\":true,\"blocked_ids\":[2]}],", "7", "1,2,3") + "]}"));

        ArrayList<AdEntity> entities = new AdControlCache(context).getEntities(7);

        // The filter on slot 7 blocks ad 2, which leaves 1 and 3 in their stored order, so index 1
        // is ad 3.
        assertEquals(List.of(1, 3), ids(entities));
        assertEquals("p3", entities.get(1).getPlacementId());
        assertEquals("mopub", entities.get(1).getAdName());
    }

    @Test
    public void firstGroupMatchingRegionAndInclusiveVersionBoundsWins() throws Exception {
        // The device is region us, version 1. Group de misses the region, the range 2–5 starts
        // above 1, and max_version 0 ends below it. The range 1–1 matches because both bounds are
        // inclusive. The last group has no limits and would also match, but it comes later.
        AdControlCache cache = cacheWith("{\"groups\":["
                + group("\"region\":\"de\",", "1", "10") + ","
                + group("\"region\":\"us\",\"min_version\":2,\"max_version\":5,", "1", "20") + ","
                + group("\"max_version\":0,", "1", "30") + ","
                + group("\"region\":\"us\",\"min_version\":1,\"max_version\":1,", "1", "40") + ","
                + group("", "1", "50") + "]}");

        assertEquals(List.of(40), ids(cache.getEntities(1)));
        // The matching group has no slot 2; later groups are not asked.
        assertNull(cache.getEntities(2));
    }

    @Test
    public void filterClosesSlotOrBlocksIds() throws Exception {
        AdControlCache cache = cacheWith("{\"groups\":[{\"filters\":["
                + "{\"slot_id\":1,\"allowed\":false},{\"slot_id\":2,\"blocked_ids\":[5,6]}],"
                + "\"slots\":[{\"slot_id\":1,\"ads\":[{\"ad_id\":1}]},"
                + "{\"slot_id\":2,\"ads\":[{\"ad_id\":4},{\"ad_id\":5},{\"ad_id\":6},{\"ad_id\":7}]},"
                + "{\"slot_id\":3,\"ads\":[{\"ad_id\":8}]},{\"slot_id\":4,\"ads\":[]}]}]}");

        // allowed false closes slot 1 entirely, giving null rather than an empty list.
        assertNull(cache.getEntities(1));
        assertEquals(List.of(4, 7), ids(cache.getEntities(2)));
        assertEquals(List.of(8), ids(cache.getEntities(3)));
        // A slot whose ads array is empty also gives null, not an empty list.
        assertNull(cache.getEntities(4));
    }

    @Test
    public void unparsableControlGivesNoEntities() throws Exception {
        AdControlCache cache = new AdControlCache(context);
        // The only slot has no slot_id, and the test expects the whole control to be rejected.
        cache.saveControl(new JSONObject("{\"groups\":[{\"slots\":[{\"ads\":[]}]}]}"));

        assertNull(cache.getControl());
        assertNull(cache.getEntities(1));
    }
}
