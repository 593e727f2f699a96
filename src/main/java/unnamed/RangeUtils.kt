package unnamed

private fun floorModDiff(a: Int, b: Int, step: Int): Int {
    fun Int.floorMod(y: Int): Int {
        val mod = this % y
        // % keeps the sign of the dividend, so a negative remainder is shifted into 0 until y, for
        // a positive y.
        return if (mod < 0) mod + y else mod
    }

    // Both operands are reduced before subtracting, so the difference stays between -step and step
    // and cannot overflow.
    return (a.floorMod(step) - b.floorMod(step)).floorMod(step)
}

/**
 * Returns the last value reached when stepping from [start] towards [end] by [step].
 */
fun clampToProgression(start: Int, end: Int, step: Int): Int = when {
    // If start is not below end, the progression is empty and end is returned unchanged. For start
    // 0, end 10, step 3: 10 - 1 = 9.
    step > 0 -> if (start < end) end - floorModDiff(end, start, step) else end
    // For start 10, end 0, step -3: 0 + 1 = 1, the last of 10, 7, 4, 1.
    step < 0 -> if (start > end) end + floorModDiff(start, end, -step) else end
    else -> throw IllegalArgumentException("Step is zero.")
}
private fun floorModDiffLong(a: Long, b: Long, step: Long): Long {
    fun Long.floorModLong(y: Long): Long {
        val mod = this % y
        return if (mod < 0L) mod + y else mod
    }

    return (a.floorModLong(step) - b.floorModLong(step)).floorModLong(step)
}

/**
 * Returns the last value reached when stepping from [start] towards [end] by [step].
 */
fun clampToProgressionLong(start: Long, end: Long, step: Long): Long = when {
    step > 0L -> if (start < end) end - floorModDiffLong(end, start, step) else end
    step < 0L -> if (start > end) end + floorModDiffLong(start, end, -step) else end
    else -> throw IllegalArgumentException("Step is zero.")
}
