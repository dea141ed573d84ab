/*
 * Shows one local media file, either playing it as video or loading it as an image, as chosen by
 * the arguments read in onAttach. onCreateView builds a binding holding both the image view and
 * the player view, and onViewCreated shows the matching one. For video it owns an ExoPlayer
 * created with each view. onPause and onResume only toggle playWhenReady, and onDestroyView
 * releases the player and clears the field, so all three do nothing when no player exists, as for
 * images.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ui.binding.VideoPreviewBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.common.collect.ImmutableList;

import java.io.File;

import util.ViewBinder;
import com.game.fast.recycle.master.R;

public class VideoPreviewFragment extends Fragment {
    public static final int DEFAULT_FLAGS;
    public String mediaPath;
    public VideoPreviewBinding binding;
    public ExoPlayer player;
    public boolean mediaIsVideo;
    public Activity activity;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.activity = (Activity) context;
        // Without arguments mediaPath stays null and mediaIsVideo false, which later takes the
        // image branch and loads nothing because the path is empty.
        Bundle args = getArguments();
        if (args != null) {
            this.mediaPath = args.getString("key_media_data");
            this.mediaIsVideo = args.getBoolean("key_media_type");
        }
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so layout_ attributes on the layout's root are not applied.
        View rootView = inflater.inflate(R.layout.fragment_video_preview, null, false);
        // id tracks the view being looked up so the exception names whichever one was not found;
        // the root must be a FrameLayout.
        int id = R.id.preview_image;
        ImageView imageView = (ImageView) ViewBinder.findChildView(R.id.preview_image, rootView);
        if (imageView != null) {
            id = R.id.preview_player;
            StyledPlayerView playerView = (StyledPlayerView) ViewBinder.findChildView(R.id.preview_player, rootView);
            if (playerView != null) {
                FrameLayout root = (FrameLayout) rootView;
                this.binding = new VideoPreviewBinding(root, imageView, playerView);
                return root;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (this.player != null) {
            // Pausing only stops playback; the player keeps its media and position, so onResume
            // can continue from there.
            this.player.setPlayWhenReady(false);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.player != null) {
            this.player.setPlayWhenReady(true);
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The player is made with each view, so it is released with it.
        if (this.player != null) {
            this.player.release();
            this.player = null;
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.mediaIsVideo) {
            this.binding.playerView.setVisibility(View.VISIBLE);
            this.binding.previewImage.setVisibility(View.GONE);

            String path = this.mediaPath;
            // The player is built from the activity stored in onAttach, so attachment must come
            // first; a null mediaPath would make new File throw.
            ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this.activity);
            // build() makes the builder single-use.
            this.player = playerBuilder.build();
            this.binding.playerView.setPlayer(this.player);
            // Uri.fromFile gives a file-scheme URI for the local path.
            Uri uri = Uri.fromFile(new File(path));
            MediaItem.Builder builder = new MediaItem.Builder();
            builder.setUri(uri);
            MediaItem mediaItem = builder.build();
            // The playlist holds the single item; prepare starts loading it and playWhenReady
            // makes playback begin once it is ready.
            this.player.setMediaItems(ImmutableList.of(mediaItem));
            this.player.prepare();
            this.player.setPlayWhenReady(true);
        } else if (!TextUtils.isEmpty(this.mediaPath)) {
            if (getContext() == null) {
                throw new NullPointerException("You cannot start a load on a fragment before it is attached or after it is destroyed");
            }
            RequestManager requestManager;
            // Off the main thread the request is bound to the application context and ignores this
            // fragment's lifecycle; on the main thread Glide.with(this) ties it to the fragment,
            // so it pauses and clears with it.
            if (!(Looper.myLooper() == Looper.getMainLooper())) {
                requestManager = Glide.with(getContext().getApplicationContext());
            } else {
                requestManager = Glide.with(this);
            }

            String path = this.mediaPath;
            // getClass() throws NullPointerException if requestManager is null, acting as a null
            // check.
            requestManager.getClass();

            // asDrawable then load(path) builds a Drawable request for the file path, and into()
            // starts it targeting the preview image view.
            RequestBuilder<Drawable> builder = requestManager.asDrawable();
            builder = builder.load(path);
            builder.into(this.binding.previewImage);
        }
    }
}
