// Stand-in for the program-guide library (a fork of egeniq's android-tv-program-guide; not served): one programme in a channel's row; id -1 and no programme mark a gap.
package schedule

data class Program(
    val id: Long,
    val start: Long,
    val end: Long,
    val originalTimes: TimeSlot,
    val isClickable: Boolean,
    val displayTitle: String?,
    val program: Any?,
)
