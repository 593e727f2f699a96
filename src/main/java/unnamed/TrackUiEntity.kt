package unnamed

import androidx.room.Entity

/**
 * Room entity stored in the trackUI table.
 */
@Entity(tableName = "trackUI")
class TrackUiEntity{
}
