package app.core;

import java.util.Random;

/**
 * One Random is shared by all callers. java.util.Random is thread-safe, but calls from many
 * threads contend on it.
 */
public final class RandomHolder {

  // 全局 Random 实例
  public static final Random random = new Random();

}
