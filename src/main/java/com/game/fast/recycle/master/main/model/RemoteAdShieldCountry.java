package com.game.fast.recycle.master.main.model;

/** The remote list of countries where ads are shielded; nothing reads its fields yet. */
public final class RemoteAdShieldCountry {

    /** One shielded country. */
    public static final class Data {
    }
}
