package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity stored in the trackUI table.
 */
@Entity(tableName = "trackUI")
class TrackUiEntity{
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
