package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.RectF;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.ComputableLiveData;
import androidx.palette.graphics.Palette;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Cache;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Protocol;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

// A plain Application: the helpers need no more of the program.
@Config(application = android.app.Application.class)
@RunWith(RobolectricTestRunner.class)
public class MiscHelpersTest {
    private static final int BACKGROUND = 0xFF303030;

    @Test
    public void switchOrderDropsFlashLightAndFallsBackToTheDefaults() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(10, MiscHelpers.loadSwitchOrder(7, context).size());
        assertEquals("Wifi", MiscHelpers.loadSwitchOrder(7, context).get(0));
        context.getSharedPreferences("switch_order", Context.MODE_MULTI_PROCESS).edit()
                .putString("7", "Wifi,FlashLight,GPS,").commit();
        assertEquals(Arrays.asList("Wifi", "GPS"), MiscHelpers.loadSwitchOrder(7, context));
    }

    @Test
    public void readableTextColorPrefersASaturatedSwatchAndSkipsLowContrast() {
        // The pale grey has the larger population, but a low-saturation light swatch always loses
        // to one that is not; the yellow is readable on the background and comes back as it is.
        int yellow = 0xFFFFD54F;
        int picked = MiscHelpers.pickReadableTextColor(Palette.from(Arrays.asList(
                new Palette.Swatch(0xFFE0E0E0, 50), new Palette.Swatch(yellow, 10))));
        assertEquals(yellow, picked);
        assertTrue(ColorUtils.calculateContrast(picked, BACKGROUND) >= 4.5);
        // A swatch of the background's own colour never passes: the fixed light grey is used.
        assertEquals(-526345, MiscHelpers.pickReadableTextColor(
                Palette.from(Collections.singletonList(new Palette.Swatch(BACKGROUND, 100)))));
    }

    @Test
    public void httpHelpersWorkOnOkHttpTypes() throws Exception {
        assertEquals(Protocol.HTTP_2, MiscHelpers.parseProtocol("h2"));
        assertNull(MiscHelpers.parseProtocol("H2"));
        Headers headers = Headers.of("Vary", "Accept-Encoding, User-Agent", "vary", "accept-encoding");
        assertEquals(2, MiscHelpers.varyFields(headers).size());
        HttpUrl url = HttpUrl.get("http://127.0.0.1/themes/config.json");
        assertEquals(Cache.key(url), MiscHelpers.md5Digest(url));
        assertEquals(42, MiscHelpers.readStrictInt(new Buffer().writeUtf8("42\n")));
        assertThrows(java.io.IOException.class, () -> MiscHelpers.readStrictInt(new Buffer().writeUtf8("x1\n")));
        assertEquals("a%20b%2A~", MiscHelpers.urlEncodeRfc3986("a b*~"));
    }

    @Test
    public void svgArcIsDrawnAsCurvesThroughItsEndPoints() {
        // A half circle of radius 5 from (0,0) to (10,0), swept upwards: its bounds reach y = -5.
        RectF bounds = new RectF();
        MiscHelpers.parseSvgPath("M0 0A5 5 0 0 1 10 0").computeBounds(bounds, true);
        assertEquals(0f, bounds.left, 0.01f);
        assertEquals(10f, bounds.right, 0.01f);
        assertEquals(-5f, bounds.top, 0.01f);
    }

    @Test
    public void dispatchStartAndStopHandTheArgumentsToEachPlantedDelegate() {
        ActivityDelegate[] planted = DebugLog.delegates;
        DebugLog.delegates = new ActivityDelegate[]{new ActivityDelegate(0)};
        try {
            DebugLog.delegate.setTag("IconPackManager");
            ActivityDelegate.dispatchStart("started");
            ActivityDelegate.dispatchStop("stopped");
        } finally {
            DebugLog.delegates = planted;
        }
        assertEquals("[started]", ShadowLog.getLogsForTag("IconPackManager").get(0).msg);
        assertEquals("[stopped]", ShadowLog.getLogsForTag("IconPackManager").get(1).msg);
    }

    @Test
    public void liveDataTaskOfMode1RunsTheRefresh() {
        AtomicInteger computed = new AtomicInteger();
        ComputableLiveData<Integer> liveData = new ComputableLiveData<Integer>(Runnable::run) {
            @Override
            protected Integer compute() {
                return computed.incrementAndGet();
            }
        };
        new LiveDataTask(liveData, 1).run();
        assertEquals(1, computed.get());
    }
}
