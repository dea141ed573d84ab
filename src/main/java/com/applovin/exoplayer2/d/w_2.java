/*
 * Gathers unrelated single-method adapters and static helpers in one class. The adapters cover:
 * triggering b on a g_2.a_2 dispatcher, rebuilding Player.Commands from a Bundle, concatenating
 * cursor blobs, and passing decoder queries to MediaCodecUtil. The rest supply a single-extractor
 * factory, forward a rendered-first-frame event and store a native token. The helpers share no
 * state.
 */
package com.applovin.exoplayer2.d;

import android.database.Cursor;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;
import com.google.android.exoplayer2.util.ListenerSet;
import com.mbridge.msdk.foundation.tools.aa_2;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import persistence.EventStore;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class w_2 implements com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.g_2.a_2, EventStore.Function, ListenerSet.Event,
        Bundleable.Creator, INativeTokenGeneratorListener, ExtractorsFactory, MediaCodecSelector {

    @Override
    public void accept(Object o) {
        ((g_2.a_2) o).b();
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        return com.applovin.exoplayer2.x_2.c(bundle);
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws MediaCodecUtil.DecoderQueryException {
        return MediaCodecUtil.getDecoderInfos(mimeType, secure, tunneling);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        // A missing "0" key yields Commands.EMPTY. Otherwise each integer in the list is added in
        // order, so [1, 3] gives commands containing 1 and 3.
        ArrayList<Integer> commandList = bundle.getIntegerArrayList("0");
        Player.Commands commands;
        if (commandList == null) {
            commands = Player.Commands.EMPTY;
        } else {
            Player.Commands.Builder flags = new Player.Commands.Builder();
            for (int i = 0; i < commandList.size(); i++) {
                flags.add(commandList.get(i).intValue());
            }
            commands = flags.build();
        }
        return commands;
    }

    public static com.applovin.impl.sdk.c.b_2 a(TimeUnit unit, long duration, String key) {
        // The duration is converted to milliseconds before being passed on, so SECONDS with 5
        // sends 5000 under the key.
        return com.applovin.impl.sdk.c.b_2.a(key, Long.valueOf(unit.toMillis(duration)));
    }

    public static void c(Throwable error, StringBuilder builder, String tag) {
        // Appends to the caller's builder, so it keeps the message afterwards. A null message is
        // appended as the text "null".
        builder.append(error.getMessage());
        aa_2.a(tag, builder.toString());
    }

    // Joins the blobs of the first column of all rows into one array.
    @Override
    public Object apply(Object o) {
        // Two passes: the first collects blobs and sums their lengths, so the result is allocated
        // once at its exact size. The second copies each blob at a running offset. Blobs of 3 and
        // 5 bytes give an 8-byte array with the second blob starting at index 3. No rows give an
        // empty array.
        Cursor cursor = (Cursor) o;
        ArrayList<byte[]> chunks = new ArrayList<>();
        int totalLength = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            chunks.add(blob);
            totalLength += blob.length;
        }
        byte[] result = new byte[totalLength];
        int offset = 0;
        for (int i = 0; i < chunks.size(); i++) {
            byte[] chunk = chunks.get(i);
            System.arraycopy(chunk, 0, result, offset, chunk.length);
            offset += chunk.length;
        }
        return result;
    }

    @Override
    public void invoke(Object listener) { ((Player.Listener) listener).onRenderedFirstFrame(); }

    @Override
    public void onReady(String str) { InMemoryTokenStorage.a(str); }

    public static String d(int status) {
        // Codes other than 1, 2 and 3 return the literal string "null", not a null reference.
        if (status == 1) {
            return "OK";
        } else if (status == 2) {
            return "BAD_CONFIG";
        } else if (status == 3) {
            return "AUTH_ERROR";
        } else {
            return "null";
        }
    }

    @Override
    public Extractor[] createExtractors() {
        // Each call returns a new array holding a new Mp4Extractor.
        return new Extractor[] { new Mp4Extractor() };
    }
}
