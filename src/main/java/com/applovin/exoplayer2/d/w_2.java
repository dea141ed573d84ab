package com.applovin.exoplayer2.d;

import android.database.Cursor;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import codec.CodecLookup;
import codec.CodecSelector;

import com.mbridge.msdk.foundation.tools.aa_2;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;

import extractor.Extractor;
import extractor.ExtractorsFactory;

import formats.ContainerExtractor;

import media.Bundleable;
import media.Player;

import persistence.EventStore;

import util.FlagSet;
import util.ListenerSet;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class w_2 implements com.applovin.exoplayer2.l.h_2, com.applovin.exoplayer2.g_2.a_2, EventStore.Function, ListenerSet.Event,
        Bundleable.Creator, INativeTokenGeneratorListener, ExtractorsFactory, CodecSelector {

    @Override
    public void accept(Object o) {
        ((g_2.a_2) o).b();
    }

    @Override
    public com.applovin.exoplayer2.g_2 fromBundle_2(Bundle bundle) {
        return com.applovin.exoplayer2.x_2.c(bundle);
    }

    @Override
    public List getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws CodecLookup.QueryException {
        return CodecLookup.getDecoderInfos(mimeType, secure, tunneling);
    }

    @Override
    public Bundleable fromBundle(Bundle bundle) {
        ArrayList<Integer> commandList = bundle.getIntegerArrayList(Player.Commands.KEY_COMMANDS);
        Player.Commands commands;
        if (commandList == null) {
            commands = Player.Commands.EMPTY;
        } else {
            SparseBooleanArray flags = new SparseBooleanArray();
            for (int i = 0; i < commandList.size(); i++) {
                flags.append(commandList.get(i).intValue(), true);
            }
            commands = new Player.Commands(new FlagSet(flags));
        }
        return commands;
    }

    public static com.applovin.impl.sdk.c.b_2 a(TimeUnit unit, long duration, String key) {
        return com.applovin.impl.sdk.c.b_2.a(key, Long.valueOf(unit.toMillis(duration)));
    }

    public static void c(Throwable error, StringBuilder builder, String tag) {
        builder.append(error.getMessage());
        aa_2.a(tag, builder.toString());
    }

    // Joins the blobs of the first column of all rows into one array.
    @Override
    public Object apply(Object o) {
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
        return new Extractor[] { new ContainerExtractor() };
    }
}
