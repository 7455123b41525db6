package com.fentefen.mobile.phone.number.chat.latestappstudio;

import android.net.Uri;
import android.os.Looper;

import com.google.android.gms.common.util.IOUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The HTTP server that the tests start, as a rule, on 127.0.0.1 at the port that the base-URL strings name:
 * each path answers what a test gave it, and the last body posted to it is kept.
 */
public class TestApi extends ExternalResource {

    /**
     * Path of a bundled image; before() stores IMAGE_BYTES under it, so any test can point an
     * image URL at url(IMAGE) without calling answer().
     */
    public static final String IMAGE = "/images/promo.png";
    /** A 1x1 red PNG. */
    public static final byte[] IMAGE_BYTES = java.util.Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGP4z8AAAAMBAQDJ/pLvAAAAAElFTkSuQmCC");

    private HttpServer server;
    /**
     * Response bodies keyed by request path. The server's thread reads this map while the test
     * thread writes it, hence the concurrent map.
     */
    private final Map<String, byte[]> answers = new ConcurrentHashMap<>();
    /**
     * Last request body for each path; a later request to the same path overwrites it.
     */
    private final Map<String, String> requests = new ConcurrentHashMap<>();

    @Override
    protected void before() throws IOException {
        // Only the port of the app's base URL is used, so the app's requests land here; the server
        // itself always binds 127.0.0.1.
        int port = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.is_MoreApps)).getPort();
        // A backlog of 0 leaves the queue length to the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The body is read on every request before answering; for a GET it is an empty string.
            requests.put(path, new String(IOUtils.readInputStreamFully(exchange.getRequestBody()), StandardCharsets.UTF_8));
            byte[] body = answers.get(path);
            // A length of -1 tells HttpServer that no body follows, which is what the 404 case
            // needs; a 200 sends the exact byte count.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (body != null) {
                    out.write(body);
                }
            }
        });
        server.start();
        answers.put(IMAGE, IMAGE_BYTES);
    }

    @Override
    protected void after() {
        // A delay of 0 stops the server at once, without waiting for exchanges still running.
        server.stop(0);
    }

    /**
     * Stores json.toString() as UTF-8 bytes, so a JsonObject goes out as compact JSON. A later
     * call for the same path replaces the earlier answer, and the call returns this so calls can
     * chain.
     */
    public TestApi answer(String path, Object json) {
        answers.put(path, json.toString().getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** The last body posted to the path, or null. */
    public String request(String path) {
        return requests.get(path);
    }

    public static String url(String path) {
        return "http://127.0.0.1:" + Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.is_MoreApps)).getPort() + path;
    }

    /** Lenient JSON: single quotes are fine. */
    public static JsonObject json(String text) {
        // getAsJsonObject throws when the top level is an array or a primitive, so the text must
        // be a single object.
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** A config of the config API: dialogs on, two apps in each list, two developers, two ads. */
    public static JsonObject config() {
        JsonObject config = json("{'ResponseCode':1,'ResponseMsg':'Success','data':{"
                + "'developer_name':'Dev One','developer_name_second':'Dev Two','is_ad_dialog':true,"
                + "'ad_dialog_time':'5','is_rate_dialog':true,'is_user_dialog':true,'user_dialog_text':'Promo text',"
                + "'user_dialog_url':'https://play.google.com/store/apps/details?id=com.example.promo',"
                + "'usr_dialog_btn':'Get it','rate_text':'developer_name','is_play_store':'1','user_dialog_img':'',"
                + "'home':[{'app_name':'Home A','app_url':'com.example.home.a'},{'app_name':'Home B','app_url':'com.example.home.b'}],"
                + "'exit':[{'app_name':'Exit A','app_url':'com.example.exit.a'},{'app_name':'Exit B','app_url':'com.example.exit.b'}]},"
                + "'dev_data':[{'dev_name':'Dev One'},{'dev_name':'Dev Two'}],"
                + "'package_data':[{'is_play_store':'1','full_url':'https://play.google.com/store/apps/details?id=com.example.promo.a','img':''},"
                + "{'is_play_store':'1','full_url':'https://play.google.com/store/apps/details?id=com.example.promo.b','img':''},"
                + "{'is_play_store':'0','full_url':'https://example.com/promo','img':''}]}");
        // The adid entries are built by ad(), so every ad entry gets the same set of fields.
        JsonArray ads = new JsonArray();
        ads.add(ad("las_home_bann_ADS_ID", "Banner", "home-banner"));
        ads.add(ad("las_spl_ini_ADS_ID", "Interstitial", "splash-interstitial"));
        config.add("adid", ads);
        return config;
    }

    /**
     * key, type and id are pasted into the text unescaped, so none may hold a single quote.
     * account_no is derived from id: for example, id home-banner gives acc-home-banner.
     */
    public static JsonObject ad(String key, String type, String id) {
        return json("{'key':'" + key + "','add_type':'" + type + "','account_type':'2','id':'" + id
                + "','account_no':'acc-" + id + "','add_size':'3'}");
    }

    /** Runs the main looper, with real time for background work, until the condition holds. */
    public static void waitFor(BooleanSupplier condition) {
        // The condition is checked first, so one that already holds returns without idling. The
        // loop allows at most 500 rounds of 20 ms real sleep, about 10 s of real time, before
        // failing.
        for (int i = 0; !condition.getAsBoolean(); i++) {
            if (i == 500) {
                fail("timed out");
            }
            // Advances the paused main looper's clock, so posted and delayed main-thread work
            // runs; the sleep after it gives background threads real time to finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt fails the test instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
