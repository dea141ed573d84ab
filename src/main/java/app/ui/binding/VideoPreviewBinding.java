package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * The preview page: a FrameLayout root holding the image view and the video player view.
 */
public final class VideoPreviewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final StyledPlayerView playerView;

  public VideoPreviewBinding(@NonNull FrameLayout root, @NonNull ImageView previewImage,
      @NonNull StyledPlayerView playerView) {
    this.root = root;
    this.previewImage = previewImage;
    this.playerView = playerView;
  }
}
