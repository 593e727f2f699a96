/*
 * Room DAO that updates one or more trackUI rows by primary key.
 */
package unnamed

import androidx.room.Dao
import androidx.room.Update

@Dao
interface TrackUiDao {

    @Update
    fun update(vararg stepEntities: TrackUiEntity)
}
