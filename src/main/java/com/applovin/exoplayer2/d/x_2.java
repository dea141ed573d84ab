package com.applovin.exoplayer2.d;

import android.os.Bundle;

import audio.AudioAttributes;

import media.Bundleable;
import media.HeartRating;
import media.PercentageRating;
import media.Rating;
import media.StarRating;
import media.ThumbRating;

public final class x_2 implements com.applovin.exoplayer2.l.h_2, Bundleable.Creator {
    public final int c;

    public x_2(int type) {
        this.c = type;
    }

    @Override
    public final void accept(Object o) { ((g_2.a_2) o).a(); }

    @Override
    public final Bundleable fromBundle(Bundle bundle) {
        if (c != 1) {

            String key = AudioAttributes.KEY_CONTENT_TYPE;
            boolean hasContentType = bundle.containsKey(key);
            int spatializationBehavior = 0;
            int contentType;
            if (hasContentType) {
                contentType = bundle.getInt(key);
            } else {
                contentType = 0;
            }

            key = AudioAttributes.KEY_FLAGS;
            int flags;
            if (bundle.containsKey(key)) {
                flags = bundle.getInt(key);
            } else {
                flags = 0;
            }

            key = AudioAttributes.KEY_USAGE;
            int capturePolicy = 1;
            int usage;
            if (bundle.containsKey(key)) {
                usage = bundle.getInt(key);
            } else {
                usage = 1;
            }

            key = AudioAttributes.KEY_CAPTURE_POLICY;
            if (bundle.containsKey(key)) {
                capturePolicy = bundle.getInt(key);
            }

            key = AudioAttributes.KEY_SPATIALIZATION;
            if (bundle.containsKey(key)) {
                spatializationBehavior = bundle.getInt(key);
            }

            return new AudioAttributes(contentType, flags, usage, capturePolicy, spatializationBehavior);

        } else {
            int ratingType = bundle.getInt(Rating.KEY_RATING_TYPE, -1);
            switch (ratingType) {
            case 0:
                return (Rating) HeartRating.CREATOR.fromBundle(bundle);
            case 1:
                return (Rating) PercentageRating.CREATOR.fromBundle(bundle);
            case 2:
                return (Rating) StarRating.CREATOR.fromBundle(bundle);
            case 3:
                return (Rating) ThumbRating.CREATOR.fromBundle(bundle);
            default:
                throw new IllegalArgumentException(android.support.v4.media.a_2.b("Unknown RatingType: ", ratingType));
            }
        }
    }
}
