package com.game.fast.recycle.master.main.ui.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the app's screens.
 */
public class BaseActivity extends AppCompatActivity {
}
