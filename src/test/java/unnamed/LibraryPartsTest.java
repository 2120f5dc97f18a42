/*
 * Unit-checks small library pieces directly: lite message parsing and defaults, AES-GCM-SIV prefix
 * mapping, field arithmetic on a curve point, and checksum encoding. It also covers crash stats,
 * load timing, value suppliers, a reference cache, message recycling, one-time ML Kit context
 * setup, and a dialog layout's touch and key handling. The class doubles as the DialogHost for
 * that layout, recording which panel state it was asked to close. big turns limbs into a number,
 * and sums runs one checksum list through three callbacks.
 */
package unnamed;

import static org.junit.Assert.*;

import android.content.*;
import android.content.pm.ApkChecksum;
import android.os.*;
import android.view.*;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest implements DialogHost {
    Object closed;

    public void closePanel(Object state, boolean doCallback) {
        // Recorded so dialogLayout can see whether the layout closed the panel, and with what
        // state.
        closed = state;
    }

    public Object getPanelState(int id) {
        return "panel" + id;
    }

    public boolean dispatchKeyEvent(KeyEvent e) {
        return e.getKeyCode() == KeyEvent.KEYCODE_BACK;
    }

    /**
     * 2^255 − 19, the modulus every big() result is reduced by.
     */
    static final BigInteger P = BigInteger.TWO.pow(255).subtract(BigInteger.valueOf(19));

    static BigInteger big(long[] a) {
        BigInteger r = BigInteger.ZERO;
        // Limbs alternate 26 and 25 bits, so they sit at shifts 0, 26, 51, 77 and so on. Signed
        // limbs work because the sum is reduced mod P.
        for (int i = 0, s = 0; i < 10; s += 26 - (i++ & 1)) r = r.add(BigInteger.valueOf(a[i]).shiftLeft(s));
        return r.mod(P);
    }

    static String[] sums(List<ApkChecksum> list) {
        ChecksumCallback a = new ChecksumCallback();
        ChecksumSinkImpl hex = new ChecksumSinkImpl();
        String[] r = new String[3];
        a.onChecksumsReady(list);
        // The preset "x" shows whether the hex callback overwrote it; when there is no usable
        // checksum it becomes null.
        hex.value = "x";
        new ChecksumCallback(1, hex).onChecksumsReady(list);
        // Kind 2 reports through a listener, and its text matches the default callback's.
        new ChecksumCallback(2, (ChecksumListener) s -> r[2] = s).onChecksumsReady(list);
        r[0] = ((ChecksumSinkImpl) a.target).value;
        r[1] = hex.value;
        return r;
    }

    @Test
    public void liteMessages() {
        ClientRequest r = (ClientRequest) ClientRequest.newBuilder().build();
        assertSame(Endpoint.getDefaultInstance(), r.getEndpoint());
        // varint, "hi", fixed32, group holding a fixed64
        byte[] ok = {8, (byte) 0x96, 1, 0x12, 2, 'h', 'i', 0x1d, 0, 0, 0, 0, 0x23, 0x29, 0, 0, 0, 0, 0, 0, 0, 0, 0x24};
        ClientRequest p = ClientRequest.parseFrom(new Bytes(ok), new ParseRegistry());
        assertSame(Bytes.EMPTY, p.getPayload());
        assertEquals(0, p.getVersion());
        // dynamicMethod(6, null) returns the shared default instance.
        LiteMessage ad = (LiteMessage) new AdConfigMessage().dynamicMethod(6, null);
        assertSame(ad, LiteMessage.getDefaultInstance(AdConfigMessage.class));
        assertTrue(ad.createBuilder() instanceof AdConfigMessageBuilder);
        assertTrue(LiteMessage.parseMessage(ad, Bytes.EMPTY, null) instanceof AdConfigMessage);
        LiteMessage ds = (LiteMessage) new DeviceSettingsMessage().dynamicMethod(6, null);
        assertTrue(ds.createBuilder() instanceof DeviceSettingsMessageBuilder);
        LiteMessage built = new ConfigBuilder(ds).build();
        // Building from the default instance gives a new message, not the default itself.
        assertTrue(built instanceof DeviceSettingsMessage && built != ds);
    }

    @Test
    public void aesGcmSivVariants() throws Exception {
        for (OutputVariant v : OutputVariant.values())
            assertSame(v, AesGcmSivSerialization.toVariant(AesGcmSivSerialization.toOutputPrefixType(v)));
        // LEGACY has no variant of its own and maps to CRUNCHY, so it is the one prefix type that
        // does not round-trip.
        assertSame(OutputVariant.CRUNCHY, AesGcmSivSerialization.toVariant(OutputPrefixType.LEGACY));
    }

    @Test
    public void curvePoint() {
        Random rnd = new Random(7);
        long[][] v = new long[4][10];
        for (long[] a : v) for (int i = 0; i < 10; i++) a[i] = rnd.nextInt(1 << 26);
        CurvePoint c = new CurvePoint(new PrecomputationInput(new ExtendedPointData(v[0], v[1], v[2]), v[3]));
        BigInteger x = big(v[0]), y = big(v[1]);
        // d2 is −243330 divided by 121666 mod P, and t2d must equal v[3] times it.
        BigInteger d2 = BigInteger.valueOf(-243330).multiply(BigInteger.valueOf(121666).modInverse(P));
        assertEquals(big(v[3]).multiply(d2).mod(P), big(c.t2d));
        long[] out = new long[10];
        // Checked against plain BigInteger math: multiplying by yMinusX gives (y − x)·z with z
        // from v[2], and yMinusX times yPlusX gives y² − x².
        c.multiplyInto(out, c.yMinusX);
        assertEquals(y.subtract(x).multiply(big(v[2])).mod(P), big(out));
        FieldArithmetic.multiply(out, c.yMinusX, c.yPlusX);
        assertEquals(y.pow(2).subtract(x.pow(2)).mod(P), big(out));
        // Products must come back carried, so every limb stays within 2^26 in magnitude.
        for (long l : out) assertTrue(Math.abs(l) <= 1 << 26);
    }

    @Test
    public void checksums() {
        List<ApkChecksum> list = List.of(new ApkChecksum(null, 1, new byte[] {9}),
                new ApkChecksum(null, 8, new byte[] {(byte) 0xfb, (byte) 0xff, 1, 16}));
        // Only the type-8 entry's bytes are encoded. The second result is their lowercase hex, and
        // the first and third match each other.
        assertArrayEquals(new String[] {"+/8BEA", "fbff0110", "+/8BEA"}, sums(list));
    }

    @Test
    public void statsTimingsValuesMessages() {
        Bundle b = new Bundle();
        // A negative first argument writes nothing; otherwise crashes_without_flags takes the
        // second argument.
        new CrashStats(-1, 2).populateBundle(b);
        assertTrue(b.isEmpty());
        new CrashStats(3, 1).populateBundle(b);
        assertEquals(1, b.getInt("crashes_without_flags"));
        assertFalse(b.containsKey("did_reset"));
        // did_reset appears only while the shared config state says a reset happened. The flag is
        // cleared again so other tests see false.
        ConfigManager.instance.state.didReset = true;
        new CrashStats(3, 1).populateBundle(b);
        ConfigManager.instance.state.didReset = false;
        assertTrue(b.getBoolean("did_reset"));

        TimingRegistry reg = new TimingRegistry();
        LatencyTracker t = new LatencyTracker(new SystemClockSource(), reg, new AdRequestInfo("r1"), "k");
        // A finish before any start does not disturb the later result.
        t.onLoadFinished();
        t.onLoadStarted();
        // Robolectric's simulated clock makes sleep advance time by exactly 250 ms, so the
        // duration can be compared exactly.
        SystemClock.sleep(250);
        t.onLoadFinished();
        assertEquals(Map.of("r1", 250L), reg.durations);
        assertTrue(reg.startTimes.isEmpty());

        ProtoOwner o = new ProtoOwner() {
            public Object build() {
                return "built";
            }
        };
        Object[] want = {o.primary = new PrimaryValue(), o.name = "n", "built", o.secondary = new SecondaryValue()};
        // Indices 0 to 3 return primary, name, the built object and secondary, in that order.
        for (int i = 0; i < 4; i++) assertSame(want[i], new ValueSupplier(o, i).get());
        o.primary = null;
        // A null primary makes index 0 throw rather than return null.
        assertThrows(NullPointerException.class, () -> new ValueSupplier(o, 0).get());

        RefCache cache = new RefCache();
        assertSame(cache.getOrCreateRef("a"), cache.getOrCreateRef("a"));

        List<Integer> got = new ArrayList<>();
        MessageSender sender = new MessageSender();
        sender.pendingMessage = new Handler(Looper.getMainLooper(), m -> got.add(m.what)).obtainMessage(5);
        // After the message is delivered, the sender itself is back in MessagePool.pool.
        sender.sendAndRecycle();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(List.of(5), got);
        assertTrue(MessagePool.pool.contains(sender));
    }

    @Test
    public void mlKitContextOnce() {
        // The instance is static, so it is cleared first to start from nothing.
        MlKitContext.instance = null;
        Context app = RuntimeEnvironment.getApplication();
        assertThrows(IllegalStateException.class, MlKitContext::getInstance);
        MlKitContext k = MlKitContext.initialize(new ContextWrapper(app), Runnable::run);
        assertSame(k, MlKitContext.getInstance());
        // The wrapper is unwrapped to the application context, and a second initialize is refused.
        assertSame(app, k.getApplicationContext());
        assertThrows(IllegalStateException.class, () -> MlKitContext.initialize(app, Runnable::run));
    }

    @Test
    public void dialogLayout() {
        DialogContentLayout l = new DialogContentLayout(this, new ThemedContext(RuntimeEnvironment.getApplication()));
        // In a 100 by 100 layout, a touch at y 104 passes through, while one at y 106 is
        // intercepted and closes the panel state for id 0.
        l.layout(0, 0, 100, 100);
        assertFalse(l.onInterceptTouchEvent(MotionEvent.obtain(0, 0, 0, 50, 104, 0)));
        assertNull(closed);
        assertTrue(l.onInterceptTouchEvent(MotionEvent.obtain(0, 0, 0, 50, 106, 0)));
        assertEquals("panel0", closed);
        // Key events are handed to the host, so only back is reported handled.
        assertTrue(l.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_BACK)));
        assertFalse(l.dispatchKeyEvent(new KeyEvent(0, KeyEvent.KEYCODE_A)));
    }

    @Test
    public void errorPaths() {
        // Each of these inputs must be rejected with IllegalArgumentException.
        for (byte[] bad : new byte[][] {{8, (byte) 0x96}, {0x12, 5, 'h'}, {0x0f}, {0x23}, {0x24}, {0}})
            assertThrows(IllegalArgumentException.class, () -> ClientRequest.parseFrom(new Bytes(bad), null));
        assertThrows(GeneralSecurityException.class, () -> AesGcmSivSerialization.toOutputPrefixType(null));
        assertEquals("Unable to parse OutputPrefixType: UNKNOWN_PREFIX", assertThrows(GeneralSecurityException.class,
                () -> AesGcmSivSerialization.toVariant(OutputPrefixType.UNKNOWN_PREFIX)).getMessage());
        // With no list, or no type-8 entry, both text outputs are empty and the hex sink's preset
        // value is replaced by null.
        String[] none = {"", null, ""};
        assertArrayEquals(none, sums(null));
        assertArrayEquals(none, sums(List.of(new ApkChecksum(null, 1, new byte[] {9}))));
        // Each encoder rejects a null message and a message of the wrong type.
        for (Encoder e : new Encoder[] {ProtoEncoder.INSTANCE, FailingSerializer.INSTANCE, FailingSerializer2.INSTANCE}) {
            assertThrows(NullPointerException.class, () -> e.encode(null, null));
            assertThrows(ClassCastException.class, () -> e.encode("x", null));
        }
    }
}
