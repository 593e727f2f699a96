/*
 * Opens a ChatGroupFragment through BaseReplaceFragmentActivity, passing the group type, the name
 * and a true legal-jump flag in its arguments.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import com.garrilix.feed.chat_group.ui.fragment.ChatGroupFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity

object ChatGroupLauncher {
fun openChatGroup(activity: Activity?, groupType: Int, groupName: String, launcher: ActivityResultLauncher<Intent>? = null) {
    // When ClickThrottle rejects the "jump2ChatGroup" key, the call returns without opening
    // anything.
    if (!ClickThrottle.isAllowed("jump2ChatGroup", 800)) return
    // A new fragment is built per call; the launcher is optional.
    BaseReplaceFragmentActivity.startFragment(
            ChatGroupFragment(),
            activity,
            bundleOf(
                    "chat_group_type" to groupType,
                    "chat_group_name" to groupName,
                    "chat_group_is_legal_jump" to true// 标记可跳转
            ),
            launcher = launcher
    )
}
}
