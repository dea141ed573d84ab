package com.game.fast.recycle.master.main.ui.file.bean;

import entity.FileBean;

/**
 * A file a scan found: its absolute path, with its length in cacheSize.
 */
public class FileInfoBean extends FileBean {
    public String filePath;
}
