/*
 * Exercises the ads binder and parcel classes in one process. send writes a transaction the way a
 * remote caller would and reads the reply. Stubs must answer their codes and refuse a wrong token,
 * unknown codes or trailing data. Parcels must round-trip exactly, and callbacks, streams and
 * releases must act only once.
 */
package unnamed;

import static org.junit.Assert.*;

import android.os.BadParcelableException;
import android.os.Binder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdBinderParcelTest {
    static final String LOADER = "com.google.android.gms.ads.internal.client.IAdLoader";
    static final String LISTENER = "com.google.android.gms.ads.internal.client.IAdListener";
    final List<Object> calls = new ArrayList<>();

    /**
     * Writes the interface token, then each argument as an int or a parcelable, and transacts; a
     * false return from transact gives null.
     */
    Parcel send(Binder binder, String token, int code, Object... args) throws Exception {
        Parcel data = Parcel.obtain(), reply = Parcel.obtain();
        data.writeInterfaceToken(token);
        for (Object a : args) {
            if (a instanceof Integer) data.writeInt((Integer) a);
            else ParcelHelper.writeParcelable(data, (Parcelable) a);
        }
        if (!binder.transact(code, data, reply, 0)) return null;
        // Rethrows any exception the stub wrote into the reply before the caller reads its
        // results.
        reply.readException();
        return reply;
    }

    @Test
    public void loaderProxyReachesStubWhichAnswersItsCodes() throws Exception {
        AdLoaderStub stub = new AdLoaderStub() {
            public void loadAd(AdRequestData r) { calls.add(r.contentUrl); }
            public String getMediationAdapterClassName() { return "Mediation"; }
            public boolean isLoading() { return true; }
            public String getAdapterResponseInfo() { return "info"; }
            public void loadAds(AdRequestData r, int n) { calls.add(r.contentUrl + "*" + n); }
        };
        new AdLoaderProxy(stub, LOADER, 0).loadAd(new AdRequestData("a"));
        assertEquals("Mediation", send(stub, LOADER, 2).readString());
        assertEquals(1, send(stub, LOADER, 3).readInt());
        assertEquals("info", send(stub, LOADER, 4).readString());
        send(stub, LOADER, 5, new AdRequestData("b"), 3);
        assertEquals(List.of("a", "b*3"), calls);
        assertNull(send(stub, LOADER, 6));
        // A mismatched interface token is refused with SecurityException.
        assertThrows(SecurityException.class, () -> send(stub, LISTENER, 1));
    }

    @Test
    public void listenerStubDispatchesNineCodesAndRejectsTrailingData() throws Exception {
        AdListenerStub stub = new AdListenerStub() {
            public void onAdClosed() { calls.add("closed"); }
            public void onAdFailedToLoad(int c) { calls.add("failed" + c); }
            public void onAdLoaded() { calls.add("loaded"); }
            public void onAdOpened() { calls.add("opened"); }
            public void onAdClicked() { calls.add("clicked"); }
            public void onAdImpression() { calls.add("impression"); }
            public void onAdFailedToLoadWithError(AdErrorInfo e) { calls.add(e.code + e.message + e.domain); }
            public void onAdSwipeGestureClicked() { calls.add("swipe"); }
        };
        // Code 2 carries the int 3, code 8 carries an AdErrorInfo, and the other codes carry
        // nothing.
        for (int code = 1; code <= 9; code++) {
            assertNotNull(send(stub, LISTENER, code, code == 2 ? new Object[] {3}
                    : code == 8 ? new Object[] {new AdErrorInfo(3, "no fill", "ads")} : new Object[0]));
        }
        // Nine codes give eight entries: code 7 is answered but records nothing.
        assertEquals(List.of("closed", "failed3", "loaded", "opened", "clicked", "impression", "3no fillads", "swipe"), calls);
        // An extra int after code 2's argument is refused, and the unchanged count below shows no
        // call was recorded.
        assertThrows(BadParcelableException.class, () -> send(stub, LISTENER, 2, 4, 5));
        assertNull(send(stub, LISTENER, 10));
        assertEquals(8, calls.size());
    }

    @Test
    public void pipeParcelRoundTripsAndGivesItsStreamOnce() throws Exception {
        Parcel p = Parcel.obtain();
        // 1L << 40, which is 1099511627776, exceeds the int range, so the check shows that size
        // travels as a long.
        new PipeParcel(null, true, false, 1L << 40, true).writeToParcel(p, 0);
        // The trailing 99 must read back right after the parcel, which shows createFromParcel
        // consumes exactly what writeToParcel wrote.
        p.writeInt(99);
        p.setDataPosition(0);
        PipeParcel back = PipeParcel.CREATOR.createFromParcel(p);
        assertEquals(99, p.readInt());
        assertEquals(1L << 40, back.size);
        assertTrue(back.reusable && back.isStreamed() && !back.isEncrypted() && !back.hasDescriptor());
        PipeParcel parcel = new PipeParcel(descriptor(), false, false, 0, false);
        assertNotNull(parcel.takeInputStream());
        // The stream is handed over once, after which the parcel no longer holds its descriptor.
        assertNull(parcel.takeInputStream());
        assertFalse(parcel.hasDescriptor());
    }

    static ParcelFileDescriptor descriptor() throws Exception {
        return ParcelFileDescriptor.open(File.createTempFile("pipe", null), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Test
    public void streamCallbackAndResponseTaskDeliverOnce() throws Exception {
        ResultSink failed = new ResultSink(), ok = new ResultSink();
        StreamInfo info = new StreamInfo(7);
        new ParcelStreamCallback(new StreamSession(failed, info)).onEventReceived(new StreamStatus(13, "gone"));
        // The failure reaches the failed sink as a StreamException carrying code 13 and message
        // gone.
        assertEquals("13gone", ((StreamException) failed.error).code + failed.error.getMessage());
        new ParcelStreamCallback(new StreamSession(ok, info)).onFileReceived(descriptor());
        // A received file completes the ok sink with a StreamResult holding the same StreamInfo
        // object.
        assertSame(info, ((StreamResult) ok.result).info);

        ResponseInfo response = new ResponseInfo();
        ResponseTask task = new ResponseTask(4, (id, i) -> calls.add(id + ":" + (i == response)), "u", null, null, null);
        // With no call set yet, report does nothing and no handle exists.
        task.report();
        assertNull(task.getHandle());
        task.call = new TaskCall() {
            public void release() { calls.add("released"); }
            public ResponseInfo getResponseInfo() { return response; }
        };
        // Now the reporter gets id 4 and the very ResponseInfo the call returns.
        task.report();
        assertNotNull(task.getHandle());
        task.release();
        // The second release and the report after it add nothing, so each expected entry appears
        // once.
        task.release();
        task.report();
        assertEquals(List.of("4:true", "released"), calls);
        ResponseRecord record = new ResponseRecord(new CallException(404, "missing", "body", response));
        // A record built from the exception equals one built from its fields, so equality is by
        // value.
        assertEquals(new ResponseRecord(404, "missing", "body", record.response), record);
        assertSame(response, record.response.info);
        assertNull(new ResponseRecord(new CallException(1, "m", "d", null)).response);
    }
}
