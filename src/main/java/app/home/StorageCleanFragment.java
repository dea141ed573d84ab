/*
 * Shows a storage-cleaning dashboard whose values all come from the MMKV store held in CleanStats.
 * onCreateView inflates the layout and builds the binding that both later callbacks rely on, so it
 * has to run first. onViewCreated records a first-use stamp, resets the per-check counters once 30
 * minutes have passed and attaches the click listeners. onResume then runs on every return to the
 * screen: it refreshes the stored junk size and rewrites the header rows, labels and progress bar
 * from the counters. Because onViewCreated runs before the first onResume, a reset made there
 * shows up as warning states at once.
 */
package app.home;

import android.os.Bundle;
import android.os.StatFs;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.HeaderInfoBinding;
import app.ui.binding.ProgressInfoBinding;
import app.ui.binding.ScrollDialogBinding;

import app.core.CleanStats;
import app.core.FileSizeFormatter;
import cleaner.IconAnimator;
import app.core.RubbishCacheStore;

import clicks.OnCleanClickListener;
import clicks.OnPreviewClickListener;
import clicks.OnSettingsClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.tencent.mmkv.MMKV;

import app.events.MultiActionClickListener;
import app.events.OnActionClickListener;

import java.util.Random;

import spans.HighlightTextBuilder;

import util.ViewBinder;

import view.IconView;
import com.game.fast.recycle.master.R;

public class StorageCleanFragment extends ActivityAwareFragment {
    public static final int DEFAULT_FLAGS;
    public ScrollDialogBinding binding;

    static {
        DEFAULT_FLAGS = 0;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_storage_clean, container, false);
        // id is moved to each resource just before that resource's lookup, so the exception at the
        // end names the first view not found.
        int id = R.id.clean_button;
        ShapeTextView btnClean = (ShapeTextView) ViewBinder.findChildView(R.id.clean_button, rootView);
        if (btnClean != null) {
            // The status, shield and header views are only checked for presence, but the layout
            // must still contain them or this method throws.
            id = R.id.clean_status;
            TextView connectStatus = (TextView) ViewBinder.findChildView(R.id.clean_status, rootView);
            if (connectStatus != null) {
                id = R.id.clean_divider;
                View divider = ViewBinder.findChildView(R.id.clean_divider, rootView);
                if (divider != null) {
                    id = R.id.clean_info;
                    View infoBlock = ViewBinder.findChildView(R.id.clean_info, rootView);
                    if (infoBlock != null) {
                        HeaderInfoBinding infoBinding = HeaderInfoBinding.bind(infoBlock);
                        id = R.id.clean_shield;
                        LottieAnimationView shield = (LottieAnimationView) ViewBinder.findChildView(R.id.clean_shield, rootView);
                        if (shield != null) {
                            id = R.id.clean_header;
                            ConstraintLayout header = (ConstraintLayout) ViewBinder.findChildView(R.id.clean_header, rootView);
                            if (header != null) {
                                id = R.id.clean_progress_info;
                                View progressBlock = ViewBinder.findChildView(R.id.clean_progress_info, rootView);
                                if (progressBlock != null) {
                                    ProgressInfoBinding progInfoBinding = ProgressInfoBinding.bind(progressBlock);
                                    id = R.id.clean_icon_view;
                                    IconView settingBind = (IconView) ViewBinder.findChildView(R.id.clean_icon_view, rootView);
                                    if (settingBind != null) {
                                        id = R.id.clean_junk_size;
                                        AppCompatTextView subtitle = (AppCompatTextView) ViewBinder.findChildView(R.id.clean_junk_size, rootView);
                                        if (subtitle != null) {
                                            // The cast requires the layout's root to be a
                                            // ScrollView; it is both returned as the fragment view
                                            // and held by the binding.
                                            ScrollView sv = (ScrollView) rootView;
                                            this.binding = new ScrollDialogBinding(sv, btnClean, divider, infoBinding, progInfoBinding, settingBind, subtitle);
                                            return sv;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the last id tried into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Runs on every resume: first refreshes the stored junk size, then fills each widget from the
     * stored counters, so the binding from onCreateView must already exist.
     */
    @Override
    public final void onResume() {
        super.onResume();

        TextView subtitle = this.binding.subtitle;
        MMKV mmkv = CleanStats.mmkv;
        long rubbish = mmkv.decodeLong("RUBBISH_SIZE", 0L);
        long lastUpdate = mmkv.decodeLong("RUBBISH_SET_TIME", 0L);
        // A zero size with the cleared flag set (true when the key is absent) takes this branch:
        // more than 30 minutes after RUBBISH_SET_TIME a large random size is saved, otherwise a
        // small one. Since lastUpdate defaults to 0, a first run takes the large branch.
        if (rubbish == 0L && mmkv.decodeBool("IS_RUBBISH_VALUE_CLEARED", true)) {
            long now = System.currentTimeMillis();
            if (now - lastUpdate > 1800000L) {
                // nextDouble is in [0, 1), so this yields 1073741824 to 10737418240 bytes (1 GiB
                // to 10 GiB); for example 0.5 gives 4831838208 + 1073741824 = 5905580032.
                RubbishCacheStore.saveRubbishInfo((long) (new Random().nextDouble() * 9663676417L) + 1073741824L, false);
            } else {
                // Same pattern with a range of 15728640 to 47185920 bytes (15 MiB to 45 MiB).
                RubbishCacheStore.saveRubbishInfo((long) (new Random().nextDouble() * 31457281L) + 15728640L, false);
            }
        } else {
            // A non-zero size, or a cleared flag of false, is kept until 30 minutes have passed,
            // then replaced by a new large random size.
            long now = System.currentTimeMillis();
            if (now - lastUpdate > 1800000L) {
                RubbishCacheStore.saveRubbishInfo((long) (new Random().nextDouble() * 9663676417L) + 1073741824L, false);
            }
        }

        // Read again instead of reusing rubbish, so the label shows whatever saveRubbishInfo
        // stored under this key just above.
        long rubbish2 = mmkv.decodeLong("RUBBISH_SIZE", 0L);
        subtitle.setText(FileSizeFormatter.formatSizeDecimal(rubbish2));
        // Exactly 100 gives the good icon and green text; any other value, including 0 after a
        // reset in onViewCreated, gives the warning icon and red text with the number.
        if (CleanStats.getPercent() == 100) {
            this.binding.infoHeader.icon1.setImageResource(R.drawable.clean_state_good);
            this.binding.infoHeader.label2.setText("100%");
            this.binding.infoHeader.label2.setTextColor(0xFF04E52E);
        } else {
            this.binding.infoHeader.icon1.setImageResource(R.drawable.clean_state_warn);
            TextView label = this.binding.infoHeader.label2;
            label.setText(CleanStats.getPercent() + "%");
            this.binding.infoHeader.label2.setTextColor(0xFFDF1E1E);
        }

        // A positive count shows icon2 and hides label1; otherwise icon2 is hidden and label1 gets
        // a greater-than sign followed by the formatted maximum large-file size.
        long largeFileCount = mmkv.decodeInt("COUNT_LARGE_FILE", 0);
        if (largeFileCount > 0) {
            this.binding.infoHeader.icon2.setVisibility(0);
            this.binding.infoHeader.label1.setVisibility(8);
        } else {
            this.binding.infoHeader.icon2.setVisibility(8);
            TextView label = this.binding.infoHeader.label1;
            StringBuilder sb = new StringBuilder();
            sb.append(">");
            sb.append(FileSizeFormatter.formatSizeDecimal(CleanStats.getMaxLargeFileSize()));
            label.setText(sb.toString());
        }

        // A positive count shows a green 100%; otherwise the figure is worked out from the
        // filesystem holding the external storage path.
        long spaceFileCount = mmkv.decodeInt("COUNT_SPACE", 0);
        if (spaceFileCount > 0) {
            this.binding.infoHeader.label3.setText("100%");
            this.binding.infoHeader.label3.setTextColor(0xFF04E52E);
            this.binding.infoHeader.icon3.setImageResource(R.drawable.clean_state_good);
        } else {
            String c = PathUtils.getExternalStoragePath();
            long totalBytes = 0L;
            // An empty storage path leaves totalBytes at 0 and no StatFs is created.
            if (!TextUtils.isEmpty(c)) {
                StatFs statFs = new StatFs(c);
                // Total size is block size times block count, for example 4096-byte blocks times
                // 15625000 blocks gives 64000000000 bytes.
                totalBytes = statFs.getBlockSizeLong() * statFs.getBlockCountLong();
            }

            double totalBytesD = totalBytes;
            // Despite its name this is the free share, truncated to an int: with 16000000000 of
            // 64000000000 bytes free it is 25, and the label shows 100 - 25 = 75%.
            int usedPercent = (int) ((((double) FileUtils.getFsAvailableSize(PathUtils.getExternalStoragePath())) / totalBytesD) * 100.0);
            this.binding.infoHeader.label3.setText((100 - usedPercent) + "%");
            this.binding.infoHeader.label3.setTextColor(0xFFDF1E1E);
            this.binding.infoHeader.icon3.setImageResource(R.drawable.clean_state_warn);
        }
        // Each of the four progress texts is built the same way: format or join the string, then
        // highlight its variable part before setting the spanned result.
        String sizeText = CleanStats.getSizeText();
        Object[] arr = {sizeText};
        String title = StringUtils.getString(R.string.clean_junk_record, arr);
        HighlightTextBuilder builder = new HighlightTextBuilder();
        builder.append(title);
        builder.highlight(20, sizeText);
        SpannedString titleSpan = builder.build();
        this.binding.progressInfo.countText.setText(titleSpan);


        // RECORD_CACHE is shown as a plain integer count inserted into the clean_cache_record
        // string.
        String cacheCountText = String.valueOf(mmkv.decodeInt("RECORD_CACHE", 0));
        Object[] percentArr = {cacheCountText};
        String percentTitle = StringUtils.getString(R.string.clean_cache_record, percentArr);
        HighlightTextBuilder builder2 = new HighlightTextBuilder();
        builder2.append(percentTitle);
        builder2.highlight(20, cacheCountText);
        SpannedString percentSpan = builder2.build();
        this.binding.progressInfo.percentText.setText(percentSpan);

        long largeSize = mmkv.decodeLong("RECORD_LARGE_FILE", 0L);
        // formatWholeSize must return two or more parts; element 0 is highlighted, and elements 0
        // and 1 joined form the shown text.
        String[] largeFileSizeSplit = FileSizeFormatter.formatWholeSize(largeSize);
        String largeText = largeFileSizeSplit[0] + largeFileSizeSplit[1];
        HighlightTextBuilder builder3 = new HighlightTextBuilder();
        builder3.append(largeText);
        builder3.highlight(20, largeFileSizeSplit[0]);
        SpannedString largeSpan = builder3.build();
        this.binding.progressInfo.titleText.setText(largeSpan);

        long spaceSize = mmkv.decodeLong("RECORD_SPACE", 0L);
        String[] spaceSizeSplit = FileSizeFormatter.formatWholeSize(spaceSize);
        String spaceText = spaceSizeSplit[0] + spaceSizeSplit[1];
        HighlightTextBuilder builder4 = new HighlightTextBuilder();
        builder4.append(spaceText);
        builder4.highlight(20, spaceSizeSplit[0]);
        SpannedString spaceSpan = builder4.build();
        this.binding.progressInfo.detailText.setText(spaceSpan);

        ProgressBar bar = this.binding.progressInfo.progressBar;
        int progress = CleanStats.getProgress();
        bar.setProgress(progress);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // If RECORD_DAYS_STAMP is still 0, store the current time
        MMKV mmkv = CleanStats.mmkv;
        long daysStamp = mmkv.decodeLong("RECORD_DAYS_STAMP", 0L);
        if (daysStamp == 0L) {
            mmkv.encode("RECORD_DAYS_STAMP", System.currentTimeMillis());
        }

        binding.shapeText.setOnClickListener(new MultiActionClickListener(this, 2));

        // If current time - RECORD_SECURITY_TIME >= 1800000 (30 minutes), reset counters
        long currentTime = System.currentTimeMillis();
        // A missing RECORD_SECURITY_TIME reads as 0, so the first launch always resets; the stamp
        // written at the end of the block holds off the next reset for another 30 minutes.
        long securityTime = mmkv.decodeLong("RECORD_SECURITY_TIME", 0L);
        if (currentTime - securityTime >= 1800000L) {
            // Zeroing COUNT_LARGE_FILE and COUNT_SPACE and setting the percent to 0 makes the
            // following onResume show the warning state for those rows.
            mmkv.encode("PERCENT_CACHE", -1);
            mmkv.encode("COUNT_CACHE", 0);
            mmkv.encode("COUNT_LARGE_FILE", 0);
            mmkv.encode("COUNT_SPACE", 0);
            CleanStats.setPercent(0);
            mmkv.encode("RUBBISH_PROGRESS_SET", false);

            long nowTime = System.currentTimeMillis();
            mmkv.encode("RECORD_SECURITY_TIME", nowTime);
        }

        IconAnimator.start(binding.iconView);

        // Each header row gets its own listener type, all built with this fragment plus an int
        // whose meaning lies in those listener classes.
        binding.infoHeader.row4.setOnClickListener(new OnPreviewClickListener(this, 1));

        binding.infoHeader.row2.setOnClickListener(new OnCleanClickListener(this, 1));

        binding.infoHeader.row1.setOnClickListener(new OnActionClickListener(this, 2));

        binding.infoHeader.row3.setOnClickListener(new OnSettingsClickListener(this, 1));
    }

}
