package com.game.fast.recycle.master.main.ui.file.bean;

import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;

import entity.FileBean;

/**
 * An installed app the app scan found; cacheSize holds its estimated cache.
 */
public class FileAppBean extends FileBean {
    public String appName;
    public String packageName;
    public String sourceDir;
    public String publicSourceDir;
    public ApplicationInfo appInfo;
    public Drawable appIcon;
    public long apkSize;
}
