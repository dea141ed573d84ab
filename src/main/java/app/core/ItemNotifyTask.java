package app.core;

/** 同时充当临界区任务与消费者回调的包装类 */
public final class ItemNotifyTask implements d9.b_2.a_2, db.q_2.a_2 {
  public final Object payload;
  public ItemNotifyTask(Object payload) { this.payload = payload; }

  @Override public final void invoke(Object value) {
    ((h9.b_2) value).getClass();
  }

  /**
   * The payload must be a b9.n_2. Each entry of b.I() is passed to c.b with 1.
   */
  @Override public final Object execute() {
    b9.n_2 parallelTask = ((b9.n_2) payload);
    for (v8.s_2 entry : parallelTask.b.I()) {
      parallelTask.c.b(entry, 1);
    }
    return null;
  }
  
}
