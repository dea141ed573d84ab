/*
 * Holds the nine tile views of the home screen, each a non-null LinearLayout set once by the
 * constructor.
 */
package app.ui.binding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * The function tiles of the home screen.
 */
public final class HomeContentBinding {
  @NonNull
  public final LinearLayout audio;

  @NonNull
  public final LinearLayout document;

  @NonNull
  public final LinearLayout store;

  @NonNull
  public final LinearLayout vip;

  @NonNull
  public final LinearLayout picture;

  @NonNull
  public final LinearLayout recentFile;

  @NonNull
  public final LinearLayout recycleBin;

  @NonNull
  public final LinearLayout repair;

  @NonNull
  public final LinearLayout video;

  /**
   * Nine parameters of one type in a fixed sequence: swapping two still compiles, so callers must
   * pass them exactly in the order audio, document, store, vip, picture, recentFile, recycleBin,
   * repair, video.
   */
  public HomeContentBinding(@NonNull LinearLayout audio, @NonNull LinearLayout document,
      @NonNull LinearLayout store, @NonNull LinearLayout vip, @NonNull LinearLayout picture,
      @NonNull LinearLayout recentFile, @NonNull LinearLayout recycleBin,
      @NonNull LinearLayout repair, @NonNull LinearLayout video) {
    this.audio = audio;
    this.document = document;
    this.store = store;
    this.vip = vip;
    this.picture = picture;
    this.recentFile = recentFile;
    this.recycleBin = recycleBin;
    this.repair = repair;
    this.video = video;
  }
}
