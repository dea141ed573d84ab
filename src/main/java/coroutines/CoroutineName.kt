package coroutines

class CoroutineName : vi.a_2(CoroutineName) {
    /**
     * Name of the coroutine.
     */
    val name: String = "LaunchLoadWeb"

    /**
     * Key for [CoroutineName] instance in the coroutine context.
     */
    companion object Key : vi.f_2.c_2<CoroutineName>

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CoroutineName) return false
        return name == other.name
    }

    override fun hashCode(): Int = name.hashCode()

    /**
     * Returns a string representation of the object.
     */
    override fun toString(): String = "CoroutineName($name)"
}
