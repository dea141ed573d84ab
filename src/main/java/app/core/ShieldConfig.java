/*
 * Static holders: the external storage path, read once at class load, plus a freely reassignable
 * country list.
 */
package app.core;

import com.game.fast.recycle.master.main.model.RemoteAdShieldCountry;

import java.util.List;

public final class ShieldConfig {
  public static final String deviceFlag = com.blankj.utilcode.util.PathUtils.getExternalStoragePath();
  public static List<RemoteAdShieldCountry.Data> shieldCountries;

}
